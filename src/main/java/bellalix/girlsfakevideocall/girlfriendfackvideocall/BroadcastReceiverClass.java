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
        Intent intent2 = new Intent(context, RecPhoneAct.class);
        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, which clears the target task before the
        // activity starts.
        intent2.addFlags(32768);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a receiver's context needs in order to
        // start an activity.
        intent2.addFlags(268435456);
        context.startActivity(intent2);
    }

    @Override // android.content.BroadcastReceiver
    public IBinder peekService(Context myContext, Intent service) {
        return super.peekService(myContext, service);
    }
}
