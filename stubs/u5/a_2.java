// Stand-in for the Google Mobile Ads SDK's interstitial ad. A load fills unless fill is false; a shown
// ad reports shown and is dismissed at once; an ad that was already shown fails to show.
package u5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import k5.l_2;

public class a_2 {
    public static boolean fill = true;
    private l_2 callback;
    private boolean shown;

    public static void b(Context context, String adUnitId, k5.f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.b(new a_2());
            } else {
                loadCallback.a(new k5.m_2());
            }
        });
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (shown) {
            callback.c(new k5.a_2());
            return;
        }
        shown = true;
        callback.e();
        callback.b();
    }
}
