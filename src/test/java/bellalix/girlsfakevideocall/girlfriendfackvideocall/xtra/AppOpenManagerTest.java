/*
 * Checks that an app-open ad loaded at start-up is shown when an activity first comes to the
 * front, and is then replaced by a newly loaded one.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall.xtra;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bellalix.girlsfakevideocall.girlfriendfackvideocall.KrnlApp;
import bellalix.girlsfakevideocall.girlfriendfackvideocall.OpningAct;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    @Test
    public void showsOnForegroundAndLoadsTheNext() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Idling lets the constructor's load finish before the first ad is read.
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = KrnlApp.appOpenManager.appOpenAd;
        assertNotNull(first);
        Robolectric.buildActivity(OpningAct.class).setup();
        // The first ad shows and closes at once, and idling runs the reload it queues.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(KrnlApp.appOpenManager.appOpenAd);
        assertNotSame(first, KrnlApp.appOpenManager.appOpenAd);
    }
}
