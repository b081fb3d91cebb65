/*
 * Checks that the receiver shows a toast and starts RecPhoneAct in a new, cleared task, given an
 * intent with an arbitrary action.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BroadcastReceiverClassTest {

    @Test
    public void receiveToastsAndOpensRecPhoneActInANewClearedTask() {
        Application app = RuntimeEnvironment.getApplication();
        // Called directly with the application context; no broadcast is sent, so no registration
        // is involved.
        new BroadcastReceiverClass().onReceive(app, new Intent("any"));
        assertEquals("Received an intent.", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RecPhoneAct.class.getName(), started.getComponent().getClassName());
        // Masking checks that both flags are set without requiring that no other flag is.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, started.getFlags() & flags);
    }
}
