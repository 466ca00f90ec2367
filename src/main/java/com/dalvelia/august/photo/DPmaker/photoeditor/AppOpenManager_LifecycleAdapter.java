/*
 * Dispatches process lifecycle events to AppOpenManager, calling its onStart on ON_START and
 * ignoring every other event.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager August_AppOpenManager) {
        this.appOpenManager = August_AppOpenManager;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // With no logger there is no duplicate check, so onStart runs on every ON_START dispatch.
        boolean hasLogger = logger != null;
        // The catch-all ON_ANY pass has nothing to deliver, since the manager handles only
        // ON_START.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Call onStart only once per event: the logger records it and refuses a second call.
                boolean alreadyCalled = !logger.approveCall("onStart", 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.appOpenManager.onStart();
        }
    }
}
