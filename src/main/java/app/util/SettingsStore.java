/*
 * Opens the private preferences file "prnk_setting" and keeps it along with one editor. Both are
 * created when the store is constructed.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    private Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public SettingsStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("prnk_setting", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
