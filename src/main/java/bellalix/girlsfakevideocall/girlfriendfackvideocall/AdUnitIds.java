package bellalix.girlsfakevideocall.girlfriendfackvideocall;

/**
 * AdMob's documented test units, and a placeholder AppLovin unit.
 */
public final class AdUnitIds {
    public static final String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static final String admobAppOpenId = "ca-app-pub-3940256099942544/9257395921";
    public static final String applovinInterstitialId = "applovin-interstitial-unit";
}
