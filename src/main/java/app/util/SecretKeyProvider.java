/*
 * Builds a key string by reading the stored byte array as UTF-8 text and passing it, together with
 * the app's package name, to AdFrequencyManager.decode.
 */
package app.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public class SecretKeyProvider {


    public static final byte[] keyBytes = { 114, 84, 67, 114, 89, 74, 69, 111, 53, 80, 51, 47, 118, 122, 48, 116, 71, 113, 88, 68, 115, 57, 111, 53, 122, 76, 43, 98, 111, 114, 74, 103, 86, 116, 118, 76, 89, 111, 116, 105, 121, 112, 73, 83, 111, 82, 120, 103, 57, 117, 56, 101, 50, 103, 90, 90, 104, 79, 122, 98, 81, 49, 57, 55, 73, 113, 117, 52, 65, 71, 113, 55, 65, 79, 81, 61, 10};

    public static String loadSecretKey(Context context) {
        // Callers receive this initial value if the UTF-8 conversion throws, so the method does
        // not return null on that path.
        String sk = "";
        try {
            sk = AdFrequencyManager.decode(context.getPackageName(), new String(keyBytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sk;
    }
}
