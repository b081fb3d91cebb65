/*
 * Checks that the interstitial reload follows the process lifecycle. A reload queued while the app
 * is in front is dropped when the app goes to the background, and returning to the front queues a
 * fresh one.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    @Test
    public void backgroundDropsAndForegroundQueuesTheReload() {
        // The startup provider attaches ProcessLifecycleOwner, which supplies the background and
        // foreground events relied on here.
        Robolectric.setupContentProvider(InitializationProvider.class);
        KrnlApp app = (KrnlApp) RuntimeEnvironment.getApplication();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
        ActivityController<OpningAct> controller = Robolectric.buildActivity(OpningAct.class).setup();
        // Dismissal queues a reload after 62 s; going to the background drops it.
        app.showInterstitial(controller.get());
        controller.pause().stop();
        // Seventy seconds is past the 62-second reload, so a null here means the reload was
        // dropped, not merely late.
        looper.idleFor(Duration.ofSeconds(70));
        assertNull(app.admobInterstitial);

        // Back in the foreground, with no ad held and a request allowed, it reloads after 35 s.
        controller.restart().start().resume();
        // Checking at 34 and then at 35 seconds pins the delay to the last second.
        looper.idleFor(Duration.ofSeconds(34));
        assertNull(app.admobInterstitial);
        looper.idleFor(Duration.ofSeconds(1));
        assertNotNull(app.admobInterstitial);
    }
}
