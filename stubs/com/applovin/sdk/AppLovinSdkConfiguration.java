// Stand-in for the AppLovin SDK's configuration (ad services are not rebuilt): holds nothing.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
