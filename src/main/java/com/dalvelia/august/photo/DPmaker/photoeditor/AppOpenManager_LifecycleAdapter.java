package com.dalvelia.august.photo.DPmaker.photoeditor;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import logging.MethodCallsLogger;

import java.util.Map;

/**
 * Sends lifecycle events to AppOpenManager. Only ON_START is handled, and calls for ON_ANY are
 * ignored.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager August_AppOpenManager) {
        this.appOpenManager = August_AppOpenManager;
    }

    @Override
    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Call onStart only once per event
                Integer calls = (Integer) ((Map) logger.calledMethods).get("onStart");
                int mask = calls != null ? calls : 0;
                // When the same logger has already recorded onStart for this event, the method is
                // not run a second time.
                boolean alreadyCalled = (mask & 1) != 0;
                ((Map) logger.calledMethods).put("onStart", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.appOpenManager.onStart();
        }
    }
}
