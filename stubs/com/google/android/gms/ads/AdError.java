// Stand-in for Google Mobile Ads' error (ad services are not rebuilt).
package com.google.android.gms.ads;

public class AdError {
}
