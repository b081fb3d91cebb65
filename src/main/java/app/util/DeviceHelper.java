/*
 * Collects helpers that activities call for layout direction, count formatting, the network check,
 * status bar styling, snackbars, live wallpaper selection and a blocking HTTP GET. Instance
 * methods work through the context passed to the constructor. logAndRefresh also needs the
 * CountCallback, which the one-argument constructor leaves null. The ad counting in logAndRefresh
 * reads and writes AdFrequencyManager's static enabled, counter and interval, so every instance
 * advances one shared count.
 */
package app.util;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.snackbar.Snackbar;

import bellalix.girlsfakevideocall.girlfriendfackvideocall.OpningAct;
import bellalix.girlsfakevideocall.girlfriendfackvideocall.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import y8.CountCallback;

public class DeviceHelper {
    private Context context;
    /**
     * Receives each call forwarded by logAndRefresh. It is null when the helper is built with the
     * one-argument constructor.
     */
    private CountCallback listener;

    public DeviceHelper(Context context, CountCallback countCallback) {
        this.context = context;
        this.listener = countCallback;
    }

    public DeviceHelper(Context context) {
        this.context = context;
    }

    public void applyRtlLayout(Window window) {
        // Only the exact string "true" in the isRTL resource switches the decor view to
        // right-to-left. Any other value leaves the direction unchanged.
        if (context.getResources().getString(R.string.isRTL).equals("true")) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    public String formatCount(Number count) {
        char[] SUFFIXES = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long num = count.longValue();
        // This is the digit count minus one. Example: 1,234,567 gives log10 ≈ 6.09, so value is 6
        // and base is 2, and the result is "1.2M".
        int value = (int) Math.floor(Math.log10(num));
        int base = value / 3;
        // Counts below 1000 (value < 3) are printed whole with grouping, so 999 stays "999". The
        // base check keeps the index inside SUFFIXES.
        if (value >= 3 && base < SUFFIXES.length) {
            return new DecimalFormat("#0.0").format(num / Math.pow(10.0, base * 3)) + SUFFIXES[base];
        } else {
            return new DecimalFormat("#,##0").format(num);
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The device counts as online only when an active network exists and reports itself
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void setTransparentStatusBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar, which is then made transparent. Below
            // Lollipop nothing changes.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The listener gets the same arguments on every path. The only difference between paths is
     * whether an ad follows.
     */
    public void logAndRefresh(int i, String str) {
        if (AdFrequencyManager.enabled) {
            AdFrequencyManager.counter++;
            // Each call advances the shared counter. With an interval of 3, the 3rd, 6th and 9th
            // calls also show an ad after the listener runs. The cast requires the context to be
            // an OpningAct.
            if (AdFrequencyManager.counter % AdFrequencyManager.interval == 0) {
                listener.onCount(i, str);
                ((OpningAct) context).showAd();
            } else {
                listener.onCount(i, str);
            }
        } else {
            listener.onCount(i, str);
        }
    }

    public void showSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundResource(R.drawable.vct_bg_gradient_toolbar);
        snackbar.show();
    }

    public static void setLiveWallpaper(Context context, String liveWallpaperService) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            // Clears the current wallpaper first. An IOException is only logged, and the picker
            // still opens.
            wallpaperManager.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent liveWallPaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // Preselects the named service class in this package inside the system live-wallpaper
        // picker.
        liveWallPaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, liveWallpaperService));
        liveWallPaper.putExtra("SET_LOCKSCREEN_WALLPAPER", true);
        context.startActivity(liveWallPaper);
    }

    /**
     * This is a blocking GET, so it must run off the main thread, because Android rejects network
     * access on the UI thread.
     */
    public static String fetchUrl(String url) {
        String result = null;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            // A status other than 200 returns null, and so does any exception. The finally block
            // disconnects whenever a connection was opened.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream responseStream = urlConnection.getInputStream();
                ByteArrayOutputStream responseByteStream = new ByteArrayOutputStream();
                int next;
                // Copies the body one byte at a time, then decodes it with the platform default
                // charset.
                while ((next = responseStream.read()) != -1) {
                    responseByteStream.write(next);
                }
                result = new String(responseByteStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }
}
