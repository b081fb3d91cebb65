package app.util;

/**
 * How often DeviceHelper.logAndRefresh shows an interstitial.
 */
public class AdFrequencyManager {
    public static boolean enabled = true;
    public static int counter;
    public static int interval = 3;

    /**
     * Hands the text back as given. The key text stays as the app stores it: no decoder for it is
     * written here.
     */
    public static String decode(String key, String text) {
        return text;
    }
}
