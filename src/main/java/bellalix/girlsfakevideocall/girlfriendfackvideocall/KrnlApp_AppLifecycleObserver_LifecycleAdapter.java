/*
 * Dispatches process lifecycle events to AppLifecycleObserver without reflection. ON_START calls
 * onEnterForeground, ON_STOP calls onEnterBackground, and every other event does nothing.
 */
package bellalix.girlsfakevideocall.girlfriendfackvideocall;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class KrnlApp_AppLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final KrnlApp.AppLifecycleObserver observer;

    KrnlApp_AppLifecycleObserver_LifecycleAdapter(KrnlApp.AppLifecycleObserver receiver) {
        this.observer = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer has no ON_ANY handlers, so the any-event pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, it must approve the call, which keeps one method from
            // running twice for the same event. Without a logger the call always goes through.
            if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
                observer.onEnterForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {
                observer.onEnterBackground();
            }
        }
    }
}
