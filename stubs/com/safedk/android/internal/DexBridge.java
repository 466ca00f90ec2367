// Stand-in for SafeDK's start hook (ad services are not rebuilt): nothing to set up.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    public static void appClassOnCreateBefore(Application application) {
    }
}
