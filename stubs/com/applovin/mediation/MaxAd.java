// Stand-in for AppLovin MAX's ad (ad services are not rebuilt).
package com.applovin.mediation;

/**
 * The real MaxAd declares getters such as getAdUnitId; this declares none.
 */
public interface MaxAd {
}
