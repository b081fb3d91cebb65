package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import android.app.Activity;

/**
 * Opened by BroadcastReceiverClass in a new, cleared task.
 */
public class RecPhoneAct extends Activity {
}
