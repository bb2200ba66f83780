/*
 * Every value is a static field, so it lives as long as the process and all screens see the same
 * copy. LoadConfigTask overwrites the config and ad fields only on a successful app_details reply.
 * Until then the defaults below apply; for example isLoginOn stays true and every ad id stays "".
 * The player fields are read by BaseActivity to refresh its panel.
 */
package state;

import java.util.ArrayList;

import item.ItemAbout;
import item.ItemRadio;

/**
 * App-wide state shared by the screens: the config read from the server at launch, the ad settings,
 * the player's play list and position, and flags that one screen sets for another.
 */
public class ProfileUpdateState {

    // Flags set by one screen and read by another
    public static Boolean pendingRefresh = false, isAppOpen = false, isProfileUpdated = false;
    public static Object savedSetting;

    // Config from the server (LoadConfigTask)
    public static Boolean isUpdate = false, isMaintenance = false, isLoginOn = true, isLanguage = false;
    /**
     * Both values stay 0 until a config reply sets them.
     */
    public static int updateVersionCode = 0, maxPages = 0;
    public static ItemAbout about = new ItemAbout();

    // Ad settings (config and about table)
    public static String publisherId = "", startAppId = "", ironAppId = "", wortiseAppId = "";
    public static String bannerAdId = "", interstitialAdId = "", nativeAdId = "", adNetwork = "";
    public static Boolean isBanner = false, isInterstitial = false, isNativeAd = false;
    public static int adClickInterval = 0;

    // Search text, spaces sent as %20
    public static String searchText = "";

    // Player: the list being played, the list it came from, and the playing item
    public static ArrayList<ItemRadio> playList = new ArrayList<>();
    public static String playListKey = "";
    /**
     * playPosition indexes playList. Readers must check it against the list size, as
     * BaseActivity.onStart does, because nothing keeps the two in step.
     */
    public static int playPosition = 0;
    public static Boolean saveRecent = true;
    public static boolean isRecording = false;
}
