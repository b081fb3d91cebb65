package app.util;

import android.content.Context;
import android.net.http.HttpResponseCache;

import java.io.File;
import java.io.IOException;

/**
 * Installs an HTTP response cache in the app's cache dir, so HttpURLConnection requests such as
 * DeviceHelper.fetchUrl are cached.
 */
public class Bootstrapper {
    private Context context;

    public Bootstrapper(Context context) {
        this.context = context;
    }

    public void initialize() throws IOException {
        HttpResponseCache.install(new File(context.getCacheDir(), "http"), 10 * 1024 * 1024);
    }
}
