// Stand-in for the Google Mobile Ads SDK's entry point: initialises nothing and answers on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    public static void a(Context context, p5.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new p5.b_2()));
    }
}
