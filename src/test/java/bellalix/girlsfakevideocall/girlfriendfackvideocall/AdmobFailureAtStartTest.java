/*
 * Checks the AppLovin fallback when AdMob fails before any activity exists: nothing loads until
 * OpningAct is in the foreground, and AppLovin is then ready within 35 seconds.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// Apart from ForegroundTest: androidx.startup attaches ProcessLifecycleOwner once per process.
@RunWith(RobolectricTestRunner.class)
public class AdmobFailureAtStartTest {

    @Test
    public void applovinLoadsOnceAnActivityIsInTheForeground() {
        // Running the androidx.startup provider attaches ProcessLifecycleOwner, so foreground
        // changes reach the app.
        Robolectric.setupContentProvider(InitializationProvider.class);
        KrnlApp app = (KrnlApp) RuntimeEnvironment.getApplication();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The first AdMob request fails while no activity is up, so AppLovin can't load yet.
        InterstitialAd.fill = false;
        // Idling runs the posted AdMob load, which fails because fill is false.
        looper.idle();
        assertNull(app.applovinInterstitial);

        Robolectric.buildActivity(OpningAct.class).setup();
        // Thirty-five seconds covers the delayed reload that runs once the activity is up.
        looper.idleFor(Duration.ofSeconds(35));
        assertTrue(app.applovinInterstitial.isReady());
    }
}
