// Stand-in for the AppLovin MAX ad handle (stubs/, see README): the interstitial stand-in hands one
// to its listener.
package com.applovin.mediation;

public interface MaxAd {
}
