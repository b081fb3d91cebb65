package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import e3.c_2;

import bellalix.girlsfakevideocall.girlfriendfackvideocall.xtra.AppOpenManager;

import java.io.IOException;

import app.util.Bootstrapper;

import k5.l_2;
import k5.m_2;

import u5.b_2;

/**
 * Sets up the ad SDKs, holds one AdMob and one AppLovin interstitial, and reloads them on a timer
 * while the app is in the foreground.
 */
public class KrnlApp extends Application {

    private static Activity currentActivity;
    /**
     * onCreate replaces this with the running application. Until then it is not attached to any
     * context.
     */
    private static KrnlApp instance = new KrnlApp();

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    private static int maxCount = 3;

    u5.a_2 admobInterstitial;

    public MaxInterstitialAd applovinInterstitial;
    Handler handler;
    boolean adEnabled = true;
    /**
     * Delays in milliseconds: 62 s after an AdMob ad is dismissed, 35 s for other reloads.
     */
    int reloadDelay = 62000;
    int retryDelay = 35000;
    boolean canLoadAd = true;
    public static boolean interstitialReady = false;
    private static int countLimit = 5;
    public static AppOpenManager appOpenManager;
    /**
     * One player is shared across the process and created at class load.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    public class AppLifecycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onEnterForeground() {
            // A reload is queued only when no AdMob ad is held and no request is in flight.
            if (admobInterstitial == null) {
                if (canLoadAd || interstitialReady) {
                    handler.postDelayed(reloadTask, retryDelay);
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onEnterBackground() {
            // Drops queued reloads so no ad loads while the app is in the background.
            handler.removeCallbacks(reloadTask);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Records the activity in front for getCurrentActivity().
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { currentActivity = a; }
            @Override public void onActivityResumed(Activity a) { currentActivity = a; }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { if (currentActivity == a) currentActivity = null; }
        });
        c_2.a(this);
        // Must be assigned before AppLovinSdk.initializeSdk(instance) below.
        instance = this;

        {
            MobileAds.a(this, new p5.c_2() {
                @Override
                public void a(p5.b_2 initializationStatus) {

                }
            });
            appOpenManager = new AppOpenManager(this);
            AppLovinSdk.initializeSdk(instance);
            AudienceNetworkAds.initialize(this);
            // Created before loadAdmobAd, whose callbacks post to it. It uses the main looper
            // because onCreate runs there.
            handler = new Handler();
            loadAdmobAd();
            AppLifecycleObserver observer = new AppLifecycleObserver();
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            // An empty VmPolicy turns off all VM-level StrictMode checks for the process.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Bootstrapper b = new Bootstrapper(getApplicationContext());
            try {
                b.initialize();
            } catch (IOException e) {
                // Bootstrapper failure is only logged, and startup goes on.
                e.printStackTrace();
            }
        }
    }

    private void loadApplovinAd() {
        Activity currentActivity = getCurrentActivity();
        // Does nothing until an activity is known.
        if (currentActivity != null) {
            // Keeps the AdMob path blocked, so reloadTask keeps choosing AppLovin.
            canLoadAd = false;
            if(interstitialReady) {
                interstitialReady = false;
                applovinInterstitial = new MaxInterstitialAd(AdUnitIds.applovinInterstitialId, currentActivity);
                applovinInterstitial.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(final MaxAd ad) {
                        interstitialReady = true;
                    }

                    @Override
                    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                        applovinInterstitial = null;
                        interstitialReady = true;
                        handler.postDelayed(reloadTask, retryDelay);
                    }

                    @Override
                    public void onAdDisplayed(final MaxAd ad) {
                    }

                    @Override
                    public void onAdHidden(final MaxAd ad) {
                        applovinInterstitial = null;
                        interstitialReady = true;
                        // Because canLoadAd stays false, this reload takes the AppLovin branch of
                        // reloadTask.
                        handler.postDelayed(reloadTask, retryDelay);
                    }

                    @Override
                    public void onAdClicked(final MaxAd ad) {
                    }

                    @Override
                    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                        applovinInterstitial = null;
                        handler.postDelayed(reloadTask, retryDelay);
                    }
                });
                applovinInterstitial.loadAd();
            }
        }
    }

    private void loadAdmobAd() {
       interstitialReady = false;

       // canLoadAd stops overlapping AdMob requests. Only dismissal of a shown ad, or its failure
       // to show, sets it back to true.
       if(canLoadAd) {
           canLoadAd = false;
           k5.f_2 adRequest = new k5.f_2.a_2().c();

           u5.a_2.b(this, AdUnitIds.admobInterstitialId, adRequest, new u5.b_2() {
               @Override
               public void b(u5.a_2 interstitialAd) {
                   admobInterstitial = interstitialAd;
                   admobInterstitial.c(new l_2() {
                       @Override
                       public void b() {
                           admobInterstitial = null;
                           canLoadAd = true;
                           handler.postDelayed(reloadTask, reloadDelay);
                       }

                       @Override
                       public void c(k5.a_2 adError) {
                           super.c(adError);
                           // Called when fullscreen content failed to show.
                           admobInterstitial = null;
                           canLoadAd = true;
                           handler.postDelayed(reloadTask, retryDelay);
                       }

                       @Override
                       public void e() {
                           Log.d("TAG", "The ad was shown.");
                       }
                   });
               }

               @Override
               public void a(m_2 loadAdError) {
                   admobInterstitial = null;
                   canLoadAd = false;
                   interstitialReady = true;
                   // On AdMob load failure, AdMob stays blocked and AppLovin is tried instead.
                   loadApplovinAd();
               }
           });
       }
    }

    public String showInterstitial(Activity activity) {
        String adName = "Admob";
        if(admobInterstitial != null) {
            // The ad reference is cleared only by the dismissal or show-failure callback.
            admobInterstitial.e(activity);
            return "Admob";
        } else if(applovinInterstitial != null && applovinInterstitial.isReady()) {
            applovinInterstitial.showAd();
            return "Applovin";
        } else {
            // Returns "Admob" even when no ad was shown, so the result does not confirm a display.
            return  adName;
        }
    }

    public Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            // Prefers AdMob whenever a request is allowed and no AdMob ad is held.
            if(admobInterstitial == null && canLoadAd) {
                loadAdmobAd();
            } else if(applovinInterstitial == null && interstitialReady){
                loadApplovinAd();
            }
        }
    };

    @Override
    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Pauses the shared player at every trim level.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }
}
