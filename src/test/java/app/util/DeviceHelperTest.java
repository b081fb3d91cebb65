/*
 * Robolectric tests for DeviceHelper, DepthPageTransformer and SecretKeyProvider, driven through
 * OpningAct, the application context or a loopback HTTP server. Each check builds what it needs
 * itself; rtlLayoutFollowsTheLocaleResource also changes the resource qualifiers for the rest of
 * that test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import bellalix.girlsfakevideocall.girlfriendfackvideocall.OpningAct;
import bellalix.girlsfakevideocall.girlfriendfackvideocall.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs create, start and resume, so the activity's window and content view are attached before
     * a helper touches them.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(OpningAct.class).setup().get();
    }

    /**
     * Only creates the activity, then applies applyRtlLayout and reads back the decor view's
     * direction; each call builds a new activity, so it picks up the qualifiers current at that
     * moment.
     */
    private static int decorDirectionAfterRtlLayout() {
        Activity created = Robolectric.buildActivity(OpningAct.class).create().get();
        Window window = created.getWindow();
        new DeviceHelper(created).applyRtlLayout(window);
        return window.getDecorView().getLayoutDirection();
    }

    @Test
    public void rtlLayoutFollowsTheLocaleResource() {
        assertEquals(View.LAYOUT_DIRECTION_LTR, decorDirectionAfterRtlLayout());
        // The ldrtl qualifier makes the configuration right-to-left, so the same helper on a
        // freshly created activity must now yield RTL.
        RuntimeEnvironment.setQualifiers("ar-ldrtl");
        assertEquals(View.LAYOUT_DIRECTION_RTL, decorDirectionAfterRtlLayout());
    }

    @Test
    public void formatsCounts() {
        DeviceHelper helper = new DeviceHelper(app);
        // Below 1000 the number is printed as is; 1500 becomes 1.5 with k, and 1234567 becomes 1.2
        // with M, one decimal each.
        assertEquals("999", helper.formatCount(999));
        assertEquals("1.5k", helper.formatCount(1500));
        assertEquals("1.2M", helper.formatCount(1234567));
    }

    @Test
    public void networkAvailableOnlyWhenConnected() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network counts as available; a disconnected one and no active network
        // at all both count as unavailable.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(new DeviceHelper(app).isNetworkAvailable());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(new DeviceHelper(app).isNetworkAvailable());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(new DeviceHelper(app).isNetworkAvailable());
    }

    @Test
    public void statusBarIsTransparentAndLaidUnder() {
        Window window = activity().getWindow();
        new DeviceHelper(app).setTransparentStatusBar(window);
        assertEquals(Color.TRANSPARENT, window.getStatusBarColor());
        // Masking with the two flags checks that both are set while ignoring any other system UI
        // bits.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        assertEquals(flags, window.getDecorView().getSystemUiVisibility() & flags);
    }

    @Test
    public void snackbarShowsOnThePlaceholderBackground() {
        ViewGroup content = activity().findViewById(android.R.id.content);
        new DeviceHelper(app).showSnackbar(content, "Saved");
        // The snackbar is added by a message posted to the main looper, so the looper must idle
        // before the bar appears as the content view's last child.
        shadowOf(Looper.getMainLooper()).idle();
        View bar = content.getChildAt(content.getChildCount() - 1);
        assertEquals(R.drawable.vct_bg_gradient_toolbar, shadowOf(bar.getBackground()).getCreatedFromResId());
        TextView text = bar.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Saved", text.getText().toString());
    }

    /** Robolectric 4.18.1's own WallpaperManager shadow needs an API 36 class that SDK 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class WallpaperManagerOnSdk35 {
    }

    @Test
    @Config(shadows = WallpaperManagerOnSdk35.class)
    public void liveWallpaperChooserNamesTheService() {
        Activity activity = activity();
        // The helper is static and starts the chooser itself; the started intent must name the
        // service by the activity's package and the given class name.
        DeviceHelper.setLiveWallpaper(activity, "x.WallService");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, "x.WallService"),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void fetchUrlGivesTheBodyOnlyOn200() throws Exception {
        // Port 0 lets the system pick a free port. The handler answers every path with the same
        // body but gives 200 only for /ok, so a null for /missing shows the body is dropped on any
        // other status.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            int status = exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404;
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertEquals("hello", DeviceHelper.fetchUrl(base + "/ok"));
            assertNull(DeviceHelper.fetchUrl(base + "/missing"));
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binding and then closing a socket yields a port with nothing listening, so the request
        // is refused and fetchUrl must return null rather than throw.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        assertNull(DeviceHelper.fetchUrl("http://127.0.0.1:" + closedPort + "/ok"));
    }

    @Test
    public void depthTransformScalesFadesAndShifts() {
        View page = new View(app);
        // Laid out 200 wide and 100 high, so the expected pivotY of 50 is half the height.
        page.layout(0, 0, 200, 100);
        DepthPageTransformer transformer = new DepthPageTransformer();
        // At 0.1 the page scales to 0.9, fades to two thirds and moves 7.5 left; at -0.1 the shift
        // is the same size to the right; at 0.5 the scale is 0.85 and the alpha 0.5.
        transformer.transformPage(page, 0.1f);
        assertEquals(50f, page.getPivotY(), 1e-4);
        assertEquals(0.9f, page.getScaleY(), 1e-4);
        assertEquals(2f / 3, page.getAlpha(), 1e-4);
        assertEquals(-7.5f, page.getTranslationX(), 1e-4);
        transformer.transformPage(page, -0.1f);
        assertEquals(7.5f, page.getTranslationX(), 1e-4);
        transformer.transformPage(page, 0.5f);
        assertEquals(0.85f, page.getScaleX(), 1e-4);
        assertEquals(0.5f, page.getAlpha(), 1e-4);
    }

    @Test
    public void secretKeyIsTheStoredTextUndecoded() {
        // The loaded key must equal the stored bytes read as UTF-8, with no transform applied.
        assertEquals(new String(SecretKeyProvider.keyBytes, StandardCharsets.UTF_8), SecretKeyProvider.loadSecretKey(app));
    }
}
