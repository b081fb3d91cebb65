// Stand-in for the Google Mobile Ads SDK's app-open ad. It loads under the interstitial stand-in's
// fill flag, and shows and closes as that one does.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import k5.f_2;
import k5.l_2;
import k5.m_2;

public class AppOpenAd extends u5.a_2 {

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
        c(callback);
    }

    public void show(Activity activity) {
        e(activity);
    }
}
