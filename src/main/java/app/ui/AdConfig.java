package app.ui;

/**
 * Settings that the splash's JSON config fills, each key under the field of the same name.
 */
public class AdConfig {
    /**
     * The config.url property in Launcher replaces this default.
     */
    public static String configUrl = "https://config.example/apps/main/one24.json";
    public static boolean skipSplash;
    /**
     * 0 selects AdMob and 1 ironSource; AdsTest shows that 2 gives no banner and a button that
     * does nothing.
     */
    public static int adNetwork;
    public static String admobBannerId;
    public static String admobInterstitialId;
    public static String ironSourceAppKey;
    public static String ironSourceBannerPlacement;
    public static String placement;
    public static boolean popAdsEnabled;
    public static String popAdsPackageName;
    public static String popAdsImageUrl;
    public static String popAdsName;
    public static String url;
    public static String actionButtonText;
}
