// Stand-in for Google Mobile Ads' initialisation status (ad services are not rebuilt).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
