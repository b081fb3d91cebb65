// Stand-in for the Google Mobile Ads SDK's app-open ad. A load fills unless fill is false; a shown
// ad reports shown and is dismissed at once; an ad that was already shown fails to show.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import k5.f_2;
import k5.l_2;
import k5.m_2;

public class AppOpenAd {
    public static boolean fill = true;
    private l_2 callback;
    private boolean shown;

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(m_2 loadAdError) {
        }
    }

    public static void load(Context context, String adUnitId, f_2 request, AppOpenAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(new m_2());
            }
        });
    }

    public void setFullScreenContentCallback(l_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            callback.c(new k5.a_2());
            return;
        }
        shown = true;
        callback.e();
        callback.b();
    }
}
