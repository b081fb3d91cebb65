/*
 * Tests KrnlApp's interstitial rotation between AdMob and AppLovin, its reload delays, its memory
 * trimming, and how DeviceHelper.logAndRefresh spaces interstitials through AdFrequencyManager.
 * Each test starts from a freshly idled app and a set-up OpningAct, with InterstitialAd.fill reset
 * to true. Timings are read by advancing the main looper.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.util.AdFrequencyManager;
import app.util.DeviceHelper;

@RunWith(RobolectricTestRunner.class)
public class KrnlAppTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private KrnlApp app;
    private OpningAct activity;

    @Before
    public void startApp() {
        // fill is static, so it is reset here to keep a value set by an earlier test from reaching
        // this one.
        InterstitialAd.fill = true;
        app = (KrnlApp) RuntimeEnvironment.getApplication();
        // Lets the posted initialisation and the first AdMob load finish, so admobInterstitial is
        // held when each test starts.
        looper.idle();
        activity = Robolectric.buildActivity(OpningAct.class).setup().get();
    }

    @Test
    public void admobInterstitialShowsAndReloadsAfterDismissal() {
        InterstitialAd first = app.admobInterstitial;
        assertNotNull(first);
        assertEquals("Admob", app.showInterstitial(activity));
        assertNull(app.admobInterstitial);
        // Checking at 61 and then at 62 seconds places the reload after dismissal at 62 seconds.
        looper.idleFor(Duration.ofSeconds(61));
        assertNull(app.admobInterstitial);
        looper.idleFor(Duration.ofSeconds(1));
        assertNotNull(app.admobInterstitial);

        // An ad that was already shown fails to show: it is dropped and another loads after 35 s.
        app.admobInterstitial = first;
        assertEquals("Admob", app.showInterstitial(activity));
        assertNull(app.admobInterstitial);
        looper.idleFor(Duration.ofSeconds(35));
        assertNotNull(app.admobInterstitial);
    }

    @Test
    public void applovinLoadsWhenAdmobFails() {
        InterstitialAd.fill = false;
        app.showInterstitial(activity);
        // After dismissal, the 62-second reload runs with fill false and fails, so AppLovin loads
        // instead; MaxInterstitialAd has its own fill flag, which is still true.
        looper.idleFor(Duration.ofSeconds(62));
        assertNull(app.admobInterstitial);
        assertTrue(app.applovinInterstitial.isReady());
        assertEquals("Applovin", app.showInterstitial(activity));
        assertNull(app.applovinInterstitial);
        // After an AppLovin ad closes, the next one loads 35 seconds later, as the checks at 34
        // and 35 seconds pin down.
        looper.idleFor(Duration.ofSeconds(34));
        assertNull(app.applovinInterstitial);
        looper.idleFor(Duration.ofSeconds(1));
        assertTrue(app.applovinInterstitial.isReady());
    }

    @Test
    public void trimMemoryPausesThePlayingPlayer() {
        // Setting the shadow's state to STARTED makes isPlaying true without real playback, so the
        // pause can be observed.
        shadowOf(KrnlApp.mediaPlayer).setState(ShadowMediaPlayer.State.STARTED);
        assertTrue(KrnlApp.mediaPlayer.isPlaying());
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(KrnlApp.mediaPlayer.isPlaying());
    }

    @Test
    public void everyIntervalthCountShowsAnInterstitial() {
        List<String> counts = new ArrayList<>();
        DeviceHelper helper = new DeviceHelper(activity, (i, str) -> counts.add(i + str));
        AdFrequencyManager.enabled = true;
        // interval is left at 3, so with the counter at 0 the first two calls show nothing and the
        // third shows the held AdMob ad.
        AdFrequencyManager.counter = 0;
        helper.logAndRefresh(1, "a");
        helper.logAndRefresh(2, "b");
        assertNotNull(app.admobInterstitial);
        helper.logAndRefresh(3, "c");
        assertNull(app.admobInterstitial);
        looper.idleFor(Duration.ofSeconds(62));

        // With the manager disabled no call shows an ad, yet the callback still records every
        // call.
        AdFrequencyManager.enabled = false;
        for (int i = 4; i <= 6; i++) {
            helper.logAndRefresh(i, "d");
        }
        assertNotNull(app.admobInterstitial);
        assertEquals(List.of("1a", "2b", "3c", "4d", "5d", "6d"), counts);
    }
}
