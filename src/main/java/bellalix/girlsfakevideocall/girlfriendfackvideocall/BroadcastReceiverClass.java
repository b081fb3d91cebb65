/*
 * Reacts to any broadcast it receives by showing a toast and launching RecPhoneAct at the root of
 * a fresh task.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

public class BroadcastReceiverClass extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Received an intent.", Toast.LENGTH_SHORT).show();
        Intent recPhoneIntent = new Intent(context, RecPhoneAct.class);
        // Combined with the new-task flag, this clears any activities already in the target task,
        // so RecPhoneAct becomes its only activity.
        recPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A receiver's context needs a new task to start an activity.
        recPhoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(recPhoneIntent);
    }

    @Override
    public IBinder peekService(Context myContext, Intent service) {
        // Defers to the default lookup of an already running service.
        return super.peekService(myContext, service);
    }
}
