/*
 * Installs MultiDex in attachBaseContext. At creation it then logs through SafeDK, calls the
 * DexBridge hook before super.onCreate, initializes Mobile Ads and creates an AppOpenManager with
 * this application.
 */
package com.dalvelia.august.photo.DPmaker.photoeditor;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class August_MyApplication extends Application {


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/dalvelia/august/photo/DPmaker/photoeditor/August_MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        MobileAds.initialize(this, new AdsInitListener());
        new AppOpenManager(this);
    }
}
