// Stand-in for the initialiser of an ad SDK that the code doesn't name: it only takes the context.
package e3;

import android.content.Context;

public class c_2 {
    public static void a(Context context) {
    }
}
