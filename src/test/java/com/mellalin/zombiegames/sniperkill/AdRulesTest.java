/*
 * Checks the ad settings kept in MyPreference under Robolectric. A settings fetch that fails must
 * store fallback values, and CallIntrestitial must show each position's interstitial through the
 * network stored for it. Each test builds a fresh Player and stops its host afterwards.
 */
package com.mellalin.zombiegames.sniperkill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlatia.pushhelper.ParseJson;
import com.mivivel.meditationbanner.ApplicationConstantAppMeditation;
import com.mivivel.meditationbanner.CallIntrestitial;
import com.mivivel.meditationbanner.MyPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad settings fetch falls back to its defaults, and each position picks its stored network. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    Player player;
    MyPreference stored;

    @Before
    public void start() throws Exception {
        player = new Player(false);
        stored = new MyPreference(player.activity);
    }

    @After
    public void stop() {
        player.host.stop();
    }

    @Test
    public void aFailedFetchStoresTheDefaults() throws Exception {
        // Before any fetch, start is "admob" and back-exit is "0", so the values asserted after
        // the fetch can only have come from it.
        assertEquals("admob", stored.getAddTypeOnStart());
        assertEquals("0", stored.getAddTypeOnBackExit());
        // The fetch below runs after the host is stopped, so it cannot succeed and
        // parseJSONForAppType takes its fallback path.
        player.host.stop();
        // Clearing isLog first means the last assertion shows that the failed fetch itself
        // switched logging on.
        ApplicationConstantAppMeditation.isLog = false;
        new ParseJson(player.activity).parseJSONForAppType();
        assertEquals("startapp", stored.getAddTypeOnStart());
        assertEquals("startapp", stored.getAddTypeOnEnd());
        assertEquals("404", stored.getAddTypeOnBackExit());
        assertTrue(ApplicationConstantAppMeditation.isLog);
    }

    @Test
    public void eachPositionShowsItsStoredNetwork() {
        // Only the end position is set to admob; gift and back-exit keep their stored network,
        // which the StartApp counts below show to be startapp.
        stored.setAddTypeOnEnd("admob");
        new CallIntrestitial().callFullScreenAds("end", player.activity, player.activity);
        // idle lets work posted to the host run before the SDK logs are read.
        player.host.idle();
        // Exactly one AdMob interstitial and no StartApp "ad shown" prove the end position used
        // only its stored network.
        assertEquals(1, Player.log("AdMob").stream().filter(line -> line.startsWith("interstitial shown")).count());
        assertTrue(Player.log("StartApp").stream().noneMatch(line -> line.equals("ad shown")));

        new CallIntrestitial().callFullScreenAds("gift", player.activity, player.activity);
        player.host.idle();
        assertEquals(1, Player.log("StartApp").stream().filter(line -> line.equals("ad shown")).count());
        new CallIntrestitial().callFullScreenAds("backexit", player.activity, player.activity);
        player.host.idle();
        // The StartApp count adds up over the test: one ad from gift plus one from back-exit gives
        // 2.
        assertEquals(2, Player.log("StartApp").stream().filter(line -> line.equals("ad shown")).count());
        // The last request the host's server received names startapp, so showing an ad also
        // reports its network.
        assertTrue(player.host.server.requests.get(player.host.server.requests.size() - 1)
                .contains("<addNetwork>startapp</addNetwork>"));
    }
}
