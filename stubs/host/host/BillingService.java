/*
 * Stand-in for the Play Store's billing service: the player owns nothing, and the purchase
 * screen that getBuyIntent hands out never buys anything. Each answer is written to the log.
 */
package host;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/**
 * Answers both billing calls with fixed bundles whose response code is always 0, never asking the
 * Play Store, which reports the account's real purchases and errors.
 */
public class BillingService extends IInAppBillingService.Stub {
    private final Context context;

    public BillingService(Context context) {
        this.context = context;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle owned = new Bundle();
        owned.putInt("RESPONSE_CODE", 0);
        owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
        owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        Log.i("Billing", "purchases of " + packageName + ": none");
        return owned;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("sku", sku);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        Log.i("Billing", "purchase screen for " + sku);
        return answer;
    }
}
