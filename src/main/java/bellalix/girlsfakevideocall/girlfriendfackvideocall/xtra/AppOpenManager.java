/*
 * Ties app-open ads to the whole process rather than to one activity. The constructor registers
 * with ProcessLifecycleOwner and starts a load. A successful load stores the ad in appOpenAd,
 * onStart shows it over KrnlApp.getCurrentActivity(), and the full-screen callback clears the
 * field and loads again. A failed load leaves appOpenAd null, so onStart skips.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall.xtra;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import bellalix.girlsfakevideocall.girlfriendfackvideocall.AdUnitIds;
import bellalix.girlsfakevideocall.girlfriendfackvideocall.KrnlApp;

/**
 * Holds one app-open ad and shows it on the activity in front each time the app comes to the
 * foreground. The next ad loads once the shown one closes or fails to show.
 */
public class AppOpenManager implements LifecycleObserver {
    private final KrnlApp app;
    /**
     * Package-private, so AppOpenManagerTest, in this package, can read it; it is null whenever no
     * loaded ad is waiting.
     */
    AppOpenAd appOpenAd;
    private boolean isShowingAd = false;

    public AppOpenManager(KrnlApp app) {
        this.app = app;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        fetchAd();
    }

    private void fetchAd() {
        AppOpenAd.load(app, AdUnitIds.admobAppOpenId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Activity activity = KrnlApp.getCurrentActivity();
        // Skips when nothing is loaded, when an ad is already up, or when no activity is in front
        // to host it.
        if (appOpenAd == null || isShowingAd || activity == null) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing before fetchAd keeps the next ON_START from showing an ad that has
                // already run.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
        appOpenAd.show(activity);
    }
}
