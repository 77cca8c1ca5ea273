/*
 * Holds every texture, atlas region, animation, font, sound and music track as static fields that
 * the rest of the game reads directly, all backed by one shared libGDX AssetManager. Loading has a
 * required order: loadAllAssets only queues files with the manager, and getAllAssets may run only
 * after the manager has finished loading them, because AssetManager.get throws for an asset that
 * is not yet loaded. setSkeletonData reads the atlas fields that getAllAssets fills, so it has to
 * run after getAllAssets. The play and pause helpers check the sound-enabled flag in the shared
 * preferences before touching audio; stopMusic does not check it.
 */
package com.mellalin.zombiegames.sniperkill;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;

public class Assets {


    /**
     * Spine skeleton data for the menu, character, zombie and witch rigs; these stay null until
     * setSkeletonData has run.
     */
    static SkeletonData menuSkeletonData;
    static SkeletonData charSkeletonData;
    static SkeletonData skeletonDataZombie;
    static SkeletonData skeletonDataWitch;

    // texture assets
    static Texture googleServices;
    /**
     * Full-screen textures that are fetched in getAllAssets and given linear filtering there.
     */
    static Texture mainMenuBackground;
    static Texture cloud;
    static Texture backGround1;
    static Texture backGround2;
    static Texture backGround3;

    // common assets
    static TextureAtlas mainMenuAtlas;
    /**
     * Atlases fetched by getAllAssets. Regions and animations are cut from them, and
     * setSkeletonData also uses them to resolve skeleton attachments.
     */
    static TextureAtlas characterKnifeAtlas;
    static TextureAtlas powerupAtlas;
    static TextureAtlas obstaclesAtlas;
    static TextureAtlas dialogueAtlas;

    /**
     * Each region here comes from TextureAtlas.findRegion in getAllAssets. findRegion returns null
     * when an atlas has no region with that name, so a misspelled or renamed region only fails
     * later, when something tries to draw it.
     */
    static TextureRegion exit;
    static TextureRegion resume;
    static TextureRegion retry;
    static TextureRegion gameOver;
    static TextureRegion gamePaused;
    static TextureRegion gameOverBoard;
    static TextureRegion score;
    static TextureRegion next;
    static TextureRegion payNowHeading;
    static TextureRegion loveit;
    static TextureRegion improvement;
    static TextureRegion later;
    static TextureRegion payNow;

    static TextureRegion facebook;
    static TextureRegion swipeHand;
    static TextureRegion tapOnScreen;
    static TextureRegion useAccelometerText;
    static TextureRegion swipeScreenText;
    static TextureRegion levelTimeLimit;
    static TextureRegion getBonus;

    static TextureRegion pause;
    static TextureRegion mainMenuSelectionButtons;
    static TextureRegion mainMenuIcon;
    static TextureRegion tutorial;
    static TextureRegion play;
    static TextureRegion blueBar;
    static TextureRegion lightgreenBar;
    static TextureRegion darkgreenBar;
    static TextureRegion knife;
    static TextureRegion stone;
    static TextureRegion characterleftframe1;
    static TextureRegion characterleftframe2;
    static TextureRegion characterright;
    static TextureRegion characterMovementArrow;
    static TextureRegion bomb;
    static TextureRegion shield;
    static TextureRegion monsterBird;
    static TextureRegion target;
    static TextureRegion targetText;
    static TextureRegion scoreText;
    static TextureRegion timeText;
    static TextureRegion emptybar;
    static TextureRegion fillbar;
    static TextureRegion levelCompleted;

    static TextureRegion removeAdds;
    static TextureRegion morefungames;
    static TextureRegion goooglePlus;
    static TextureRegion whatsApp;
    static TextureRegion sound;
    static TextureRegion mute;
    static TextureRegion phone;
    static TextureRegion highscores;
    static TextureRegion local;
    static TextureRegion global;

    static TextureRegion one;
    static TextureRegion two;
    static TextureRegion three;
    static TextureRegion four;
    static TextureRegion five;

    static TextureRegion zeroLevel;
    static TextureRegion oneLevel;
    static TextureRegion twoLevel;
    static TextureRegion threeLevel;
    static TextureRegion fourLevel;
    static TextureRegion fiveLevel;
    static TextureRegion sixLevel;
    static TextureRegion sevenLevel;
    static TextureRegion eightLevel;
    static TextureRegion nineLevel;

    /**
     * Every animation is built in getAllAssets with 0.1 s per frame and LOOP mode, so a key frame
     * can be requested at any ever-growing state time. PanBloodSplatter and PanBloodSplatterSpline
     * both read bloodSplatter.
     */
    static Animation birdFunkyAnime;
    static Animation flyingMonsterAnime1;
    static Animation flyingMonsterAnime2;
    static Animation birdStone;
    static Animation bloodSplatter;
    static Animation bombAnimation;
    static Animation starAnimation;

    // Fonts
    static BitmapFont scoreFont;
    /**
     * Fonts fetched by path from the manager in getAllAssets.
     */
    static BitmapFont targetFont;
    static BitmapFont countingFont;

    // sounds and music
    static Music bgmusic;
    /**
     * Short effects are Sound objects, which are played through playSound so that the preference
     * is honoured. The background track is a streamed Music object.
     */
    static Sound blast;
    static Sound bonus;
    static Sound click;
    static Sound gameOverSound;
    static Sound health_down;
    static Sound knifeSound;
    static Sound level_up;
    static Sound zombie_die;

    /**
     * The single manager behind every load and get helper. An asset is keyed by its path string,
     * so the get call must use exactly the path that was loaded.
     */
    static AssetManager assetManager = new AssetManager();
    /**
     * Provides getSoundEnabled, which every play and pause helper consults.
     */
    static SharedPreference preferences = new SharedPreference();

    /**
     * Only queues the file. The manager loads it when it is updated, so calling getTexture
     * straight afterwards fails.
     */
    public static void loadTexture(String fileName) {
        assetManager.load(fileName, Texture.class);
    }

    /**
     * Throws if the file was never queued or has not finished loading; this is why getAllAssets
     * depends on loading being complete.
     */
    public static Texture getTexture(String fileName) {
        return assetManager.get(fileName, Texture.class);
    }

    public static void loadTextureAtlas(String fileName) {
        assetManager.load(fileName, TextureAtlas.class);
    }

    /**
     * Same rule as getTexture: the atlas must already be loaded under this exact path.
     */
    public static TextureAtlas getTextureAtlas(String fileName) {
        return assetManager.get(fileName, TextureAtlas.class);
    }

    public static void loadFont(String fileName) {
        assetManager.load(fileName, BitmapFont.class);
    }

    public static BitmapFont getFont(String fileName) {
        return assetManager.get(fileName, BitmapFont.class);
    }

    public static void loadSound(String file) {
        assetManager.load(file, Sound.class);
    }

    public static void loadMusic(String file) {
        assetManager.load(file, Music.class);
    }

    /**
     * Queues every file and returns immediately. The caller must then drive the manager, for
     * example by calling update each frame until it returns true, or by calling finishLoading,
     * before it calls getAllAssets. The paths here must match the ones used in getAllAssets.
     */
    public static void loadAllAssets() {
        loadTexture("data/background1.jpg");
        loadTexture("data/background2.jpg");
        loadTexture("data/background3.jpg");
        loadTexture("data/google-service.jpg");
        loadTexture("data/fog_image.png");
        loadTexture("data/background.jpg");
        loadTexture("data/dialogue.png");

        loadTextureAtlas("data/character.txt");
        loadTextureAtlas("data/obstacles.txt");
        loadTextureAtlas("data/powerup.txt");
        loadTextureAtlas("data/main.txt");
        loadTextureAtlas("data/dialogue.txt");

        loadFont("data/score.fnt");
        loadFont("data/target.fnt");
        loadFont("data/number.fnt");

        loadSound("data/blast.ogg");
        loadSound("data/bonus.ogg");
        loadSound("data/click.ogg");
        loadSound("data/game_over.ogg");
        loadSound("data/health_down.ogg");
        loadSound("data/knife.ogg");
        loadSound("data/level_up.ogg");
        loadSound("data/zombie_die.ogg");

        loadMusic("data/bg.ogg");

    }

    /**
     * Precondition: every file queued by loadAllAssets has finished loading. Assets are pulled out
     * in this order: textures, then atlases, then regions and animations cut from those atlases,
     * then fonts and audio. The atlas fields must be assigned before any findRegion call that uses
     * them.
     */
    public static void getAllAssets() {

        backGround1 = getTexture("data/background1.jpg");
        backGround2 = getTexture("data/background2.jpg");
        backGround3 = getTexture("data/background3.jpg");
        cloud = getTexture("data/fog_image.png");
        mainMenuBackground = getTexture("data/background.jpg");
        googleServices = getTexture("data/google-service.jpg");

        // Linear filtering smooths the large backgrounds when the fixed camera view is scaled to
        // the window size.
        backGround1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        backGround2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        backGround3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        cloud.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mainMenuBackground.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        googleServices.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        characterKnifeAtlas = getTextureAtlas("data/character.txt");
        powerupAtlas = getTextureAtlas("data/powerup.txt");
        obstaclesAtlas = getTextureAtlas("data/obstacles.txt");
        mainMenuAtlas = getTextureAtlas("data/main.txt");
        dialogueAtlas = getTextureAtlas("data/dialogue.txt");

        // The region names must match the entry names inside each atlas's .txt file exactly,
        // including case (for example "RETRY" and "REMOVE-ADD").
        loveit = dialogueAtlas.findRegion("love_it");
        improvement = dialogueAtlas.findRegion("improve");
        later = dialogueAtlas.findRegion("later");
        pause = mainMenuAtlas.findRegion("pause_btn");
        play = mainMenuAtlas.findRegion("play");

        blueBar = mainMenuAtlas.findRegion("blue_bar");
        darkgreenBar = mainMenuAtlas.findRegion("green_bar");
        lightgreenBar = mainMenuAtlas.findRegion("yellow_bar");

        knife = characterKnifeAtlas.findRegion("knife");
        characterleftframe1 = characterKnifeAtlas.findRegion("frame1");
        characterleftframe2 = characterKnifeAtlas.findRegion("frame2");
        characterright = characterKnifeAtlas.findRegion("char2");
        mainMenuSelectionButtons = mainMenuAtlas.findRegion("text");
        bomb = powerupAtlas.findRegion("bomb");
        shield = dialogueAtlas.findRegion("circle");
        target = mainMenuAtlas.findRegion("bar");
        stone = dialogueAtlas.findRegion("stone");

        levelCompleted = dialogueAtlas.findRegion("level_complete");
        targetText = mainMenuAtlas.findRegion("target_text");
        scoreText = mainMenuAtlas.findRegion("score_text");
        timeText = mainMenuAtlas.findRegion("time_text");
        fillbar = dialogueAtlas.findRegion("fill-bar");
        emptybar = dialogueAtlas.findRegion("empty-bar");
        facebook = mainMenuAtlas.findRegion("fb_icon");
        payNow = dialogueAtlas.findRegion("pay-now");
        removeAdds = mainMenuAtlas.findRegion("REMOVE-ADD");
        morefungames = mainMenuAtlas.findRegion("MORE-GAMES");
        goooglePlus = mainMenuAtlas.findRegion("G_PLUS");
        whatsApp = mainMenuAtlas.findRegion("watsup_icon");
        sound = mainMenuAtlas.findRegion("sound");
        mute = mainMenuAtlas.findRegion("mute");
        phone = characterKnifeAtlas.findRegion("phone");
        swipeHand = characterKnifeAtlas.findRegion("hand");
        characterMovementArrow = characterKnifeAtlas.findRegion("arrow");
        payNowHeading = dialogueAtlas.findRegion("pay_text");

        gamePaused = dialogueAtlas.findRegion("game_paused");
        gameOverBoard = dialogueAtlas.findRegion("dialogue_box");
        exit = dialogueAtlas.findRegion("exit");
        gameOver = dialogueAtlas.findRegion("game_over");
        next = dialogueAtlas.findRegion("next");
        retry = dialogueAtlas.findRegion("RETRY");
        resume = dialogueAtlas.findRegion("RESUME");
        score = dialogueAtlas.findRegion("score_text");
        tapOnScreen = characterKnifeAtlas.findRegion("tap");
        useAccelometerText = characterKnifeAtlas.findRegion("use_text");
        swipeScreenText = characterKnifeAtlas.findRegion("swipe_text");
        levelTimeLimit = characterKnifeAtlas.findRegion("max_text");
        getBonus = characterKnifeAtlas.findRegion("get_text");
        mainMenuIcon = characterKnifeAtlas.findRegion("menu");
        tutorial = characterKnifeAtlas.findRegion("tutorial");
        highscores = dialogueAtlas.findRegion("highscore");
        local = dialogueAtlas.findRegion("LOCAL");
        global = dialogueAtlas.findRegion("GLOBAL");



        // Six frames at 0.1 s give a cycle of 0.6 s.
        birdFunkyAnime = new Animation(0.1f, powerupAtlas.findRegion("bird1"),
                powerupAtlas.findRegion("bird2"), powerupAtlas.findRegion("bird3"),
                powerupAtlas.findRegion("bird4"), powerupAtlas.findRegion("bird5"), powerupAtlas.findRegion("bird6"));
        // With LOOP mode the frame index wraps around. For example, state time 0.65 gives index
        // (int)(0.65/0.1) = 6, and 6 mod 6 = 0, which is bird1 again.
        birdFunkyAnime.setPlayMode(Animation.LOOP);

        flyingMonsterAnime1 = new Animation(0.1f, obstaclesAtlas.findRegion("fiery_ghost1"),
                obstaclesAtlas.findRegion("fiery_ghost2"), obstaclesAtlas.findRegion("fiery_ghost3"),
                obstaclesAtlas.findRegion("fiery_ghost4"), obstaclesAtlas.findRegion("fiery_ghost5"));
        flyingMonsterAnime1.setPlayMode(Animation.LOOP);

        flyingMonsterAnime2 = new Animation(0.1f, obstaclesAtlas.findRegion("flying1"),
                obstaclesAtlas.findRegion("flying2"), obstaclesAtlas.findRegion("flying3"));
        flyingMonsterAnime2.setPlayMode(Animation.LOOP);

        bloodSplatter = new Animation(0.1f, characterKnifeAtlas.findRegion("blood1"),
                characterKnifeAtlas.findRegion("blood2"), characterKnifeAtlas.findRegion("blood3"));
        bloodSplatter.setPlayMode(Animation.LOOP);

        // Eight blast frames at 0.1 s make one cycle last 0.8 s. Because the mode is LOOP, the
        // explosion keeps repeating until the caller stops drawing it.
        bombAnimation = new Animation(0.1f, obstaclesAtlas.findRegion("blast1"),
                obstaclesAtlas.findRegion("blast2"), obstaclesAtlas.findRegion("blast3"),
                obstaclesAtlas.findRegion("blast4"), obstaclesAtlas.findRegion("blast5"),
                obstaclesAtlas.findRegion("blast6"), obstaclesAtlas.findRegion("blast7"),
                obstaclesAtlas.findRegion("blast8"));
        bombAnimation.setPlayMode(Animation.LOOP);

        birdStone = new Animation(0.1f, dialogueAtlas.findRegion("ball1"),
                dialogueAtlas.findRegion("ball2"), dialogueAtlas.findRegion("ball3"));
        birdStone.setPlayMode(Animation.LOOP);

        starAnimation = new Animation(0.1f, characterKnifeAtlas.findRegion("star1"),
                characterKnifeAtlas.findRegion("star2"), characterKnifeAtlas.findRegion("star3"));
        starAnimation.setPlayMode(Animation.LOOP);

        // The font paths match those queued in loadAllAssets.
        scoreFont = getFont("data/score.fnt");
        targetFont = getFont("data/target.fnt");
        countingFont = getFont("data/number.fnt");

        // The music is fetched with Music.class, so its type must match how it was queued; a Sound
        // load under the same path would not be found here.
        bgmusic = assetManager.get("data/bg.ogg", Music.class);
        blast = assetManager.get("data/blast.ogg", Sound.class);
        bonus = assetManager.get("data/bonus.ogg", Sound.class);
        click = assetManager.get("data/click.ogg", Sound.class);
        gameOverSound = assetManager.get("data/game_over.ogg", Sound.class);
        health_down = assetManager.get("data/health_down.ogg", Sound.class);
        knifeSound = assetManager.get("data/knife.ogg", Sound.class);
        level_up = assetManager.get("data/level_up.ogg", Sound.class);
        zombie_die = assetManager.get("data/zombie_die.ogg", Sound.class);

    }

    /**
     * Must run after getAllAssets, because each reader resolves attachments against an atlas field
     * that is null before then. The menu and character rigs are read from binary .skel files and
     * the zombie and witch rigs from JSON, each against a different atlas.
     */
    public static void setSkeletonData() {
        SkeletonBinary menuBinary = new SkeletonBinary(mainMenuAtlas);
        menuSkeletonData = menuBinary.readSkeletonData(Gdx.files.internal("data/menu.skel"));

        // The character skeleton uses mainMenuAtlas rather than characterKnifeAtlas, so its
        // attachment names must exist in the main atlas.
        SkeletonBinary charBinary = new SkeletonBinary(mainMenuAtlas);
        charSkeletonData = charBinary.readSkeletonData(Gdx.files.internal("data/character.skel"));

        SkeletonJson zombieJson = new SkeletonJson(powerupAtlas);
        skeletonDataZombie = zombieJson.readSkeletonData(Gdx.files.internal("data/zombie.json"));

        SkeletonJson witchJson = new SkeletonJson(obstaclesAtlas);
        skeletonDataWitch = witchJson.readSkeletonData(Gdx.files.internal("data/witch.json"));

    }


    /**
     * Plays only when sound is enabled. The volume goes straight to Sound.play, where 0 is silent
     * and 1 is full.
     */
    static public void playSound(Sound sound, float volume) {

        if (preferences.getSoundEnabled()) {
            sound.play(volume);
        }
    }

    /**
     * Full-volume variant of the helper above, with the same preference check.
     */
    public static void playSound(Sound soundBank) {

        if (Assets.preferences.getSoundEnabled()) {
            soundBank.play(1.0f);
        }
    }


    /**
     * Sets looping before starting, so the track repeats with no restart logic. When sound is
     * disabled the call does nothing, and the track does not start by itself if sound is enabled
     * later.
     */
    static public void playMusic(Music music) {

        if (preferences.getSoundEnabled()) {
            music.setLooping(true);
            music.play();
        }
    }

    /**
     * The pause is skipped while sound is disabled.
     */
    public static void pauseMusic(Music music) {

        if (Assets.preferences.getSoundEnabled()) {
            music.pause();
        }
    }

    /**
     * Stops and rewinds the track whatever the preference says, so a later playMusic starts it
     * from the beginning.
     */
    public static void stopMusic(Music music) {

        music.stop();
    }
}
