/*
 * The application class starts the ad SDKs at launch and switches interstitial ads between AdMob
 * and AppLovin. AdMob is tried first. If an AdMob load fails, AppLovin takes over. Dismissals and
 * failures post reloadTask on the main-thread handler after a delay. The shared flags canLoadAd
 * and interstitialReady decide which network reloadTask may request. Process foreground and
 * background events queue or cancel that task. Activity callbacks track the front activity, which
 * AppLovin loading needs.
 */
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
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import e3.c_2;

import bellalix.girlsfakevideocall.girlfriendfackvideocall.xtra.AppOpenManager;

import java.io.IOException;

import app.util.Bootstrapper;

public class KrnlApp extends Application {

    /**
     * Set when an activity starts or resumes, and cleared only when that same activity is
     * destroyed, so a stopped activity stays referenced.
     */
    private static Activity currentActivity;
    private static KrnlApp instance = new KrnlApp();

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    private static int maxCount = 3;

    InterstitialAd admobInterstitial;

    public MaxInterstitialAd applovinInterstitial;
    Handler handler;
    boolean adEnabled = true;
    /**
     * Delay in milliseconds before reloading after an AdMob ad is dismissed (62 s).
     */
    int reloadDelay = 62000;
    /**
     * Delay in milliseconds after a show failure, an AppLovin load failure or hide, or a
     * foreground event (35 s).
     */
    int retryDelay = 35000;
    /**
     * True while a new AdMob request may start. It is cleared as soon as a request is sent, and
     * also when AppLovin loading begins.
     */
    boolean canLoadAd = true;
    /**
     * Gates AppLovin loading: loadApplovinAd proceeds only while this is true. It is cleared while
     * an AppLovin request is in flight.
     */
    public static boolean interstitialReady = false;
    private static int countLimit = 5;
    public static AppOpenManager appOpenManager;
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    public class AppLifecycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onEnterForeground() {
            // A reload is queued only when no AdMob ad is held and no request is in flight.
            if (admobInterstitial == null) {
                if (canLoadAd || interstitialReady) {
                    // Example: returning to the app while no AdMob ad is held queues reloadTask to
                    // run 35 s later.
                    handler.postDelayed(reloadTask, retryDelay);
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onEnterBackground() {
            // Removes every pending post of reloadTask, so nothing loads while the app is in the
            // background.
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
        // instance is assigned before AppLovinSdk.initializeSdk, which receives it.
        instance = this;

        {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
            // The completion listener of MobileAds.initialize ignores the result, and this setup
            // runs without waiting for it.
            appOpenManager = new AppOpenManager(this);
            AppLovinSdk.initializeSdk(instance);
            AudienceNetworkAds.initialize(this);
            // Created on the main thread before loadAdmobAd and the observer are set up, because
            // their callbacks post reloadTask to this handler.
            handler = new Handler();
            loadAdmobAd();
            AppLifecycleObserver observer = new AppLifecycleObserver();
            // ProcessLifecycleOwner reports app-wide foreground and background, not the events of
            // each activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
            // Replaces the VM policy with one that detects nothing.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Bootstrapper b = new Bootstrapper(getApplicationContext());
            try {
                // A failing initialize is logged and startup continues.
                b.initialize();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadApplovinAd() {
        Activity currentActivity = getCurrentActivity();
        // With no front activity nothing happens, and both flags keep their values.
        if (currentActivity != null) {
            // This is cleared even when interstitialReady then blocks the AppLovin load, which
            // also stops reloadTask from starting AdMob.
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
                        // Dropping the reference lets reloadTask request a new AppLovin ad 35 s
                        // later.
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
       // Cleared on every call, including calls where canLoadAd blocks the request.
       interstitialReady = false;

       // canLoadAd stops overlapping AdMob requests. Only dismissal of a shown ad, or its failure
       // to show, sets it back to true.
       if(canLoadAd) {
           canLoadAd = false;
           AdRequest adRequest = new AdRequest.Builder().build();

           InterstitialAd.load(this, AdUnitIds.admobInterstitialId, adRequest, new InterstitialAdLoadCallback() {
               @Override
               public void onAdLoaded(InterstitialAd interstitialAd) {
                   // Holding the ad makes showInterstitial pick AdMob and keeps foreground events
                   // from queuing reloads.
                   admobInterstitial = interstitialAd;
                   admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                       @Override
                       public void onAdDismissedFullScreenContent() {
                           admobInterstitial = null;
                           canLoadAd = true;
                           // Example: after dismissal, reloadTask runs 62 s later and, because
                           // canLoadAd is true and no ad is held, loads AdMob again.
                           handler.postDelayed(reloadTask, reloadDelay);
                       }

                       @Override
                       public void onAdFailedToShowFullScreenContent(AdError adError) {
                           super.onAdFailedToShowFullScreenContent(adError);
                           // Called when fullscreen content failed to show.
                           admobInterstitial = null;
                           canLoadAd = true;
                           handler.postDelayed(reloadTask, retryDelay);
                       }

                       @Override
                       public void onAdShowedFullScreenContent() {
                           Log.d("TAG", "The ad was shown.");
                       }
                   });
               }

               @Override
               public void onAdFailedToLoad(LoadAdError loadAdError) {
                   admobInterstitial = null;
                   // After an AdMob load failure, AdMob requests stay blocked and AppLovin becomes
                   // the source. Setting interstitialReady lets loadApplovinAd proceed.
                   canLoadAd = false;
                   interstitialReady = true;
                   loadApplovinAd();
               }
           });
       }
    }

    /**
     * Prefers a held AdMob ad, then an AppLovin ad that reports ready. It returns the name of the
     * network whose ad was shown, or "Admob" when nothing is shown.
     */
    public String showInterstitial(Activity activity) {
        if(admobInterstitial != null) {
            admobInterstitial.show(activity);
            return "Admob";
        } else if(applovinInterstitial != null && applovinInterstitial.isReady()) {
            applovinInterstitial.showAd();
            return "Applovin";
        } else {
            return "Admob";
        }
    }

    public Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            // AdMob is tried first. AppLovin is requested only when AdMob cannot load, no AppLovin
            // ad is held and interstitialReady allows it.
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
        // Pauses the shared player at any trim level. Playback is not resumed here.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }
}
