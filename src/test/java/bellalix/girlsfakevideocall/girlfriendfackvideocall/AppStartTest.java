/*
 * Checks start-up end to end: the startup initializers and the app's posted work run, and the
 * manifest's launch intent must then resolve to OpningAct.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: KrnlApp from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndOpensTheLauncher() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        KrnlApp app = (KrnlApp) RuntimeEnvironment.getApplication();
        // Idling runs the callbacks posted during start-up, including the first interstitial load,
        // before the asserts read their results.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(HttpResponseCache.getInstalled());
        assertNotNull(app.admobInterstitial);

        // The launcher class is taken from the package's launch intent and loaded by name, so the
        // check follows the manifest instead of naming the activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(OpningAct.class, launcher.getClass());
        System.out.println("Started " + app.getClass().getSimpleName() + " and the launcher " + launcher.getClass().getSimpleName());
    }
}
