// Stand-in for AppLovin MAX's error (ad services are not rebuilt).
package com.applovin.mediation;

/**
 * The real MaxError has getCode and getMessage; this has neither.
 */
public interface MaxError {
}
