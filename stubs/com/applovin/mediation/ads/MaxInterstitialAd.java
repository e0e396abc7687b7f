// Stand-in for the AppLovin MAX interstitial (stubs/, see README): loads nothing from a network.
// loadAd makes it ready at once; showAd, when ready, reports the ad displayed and then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final MaxAd ad = new MaxAd() {
    };

    private MaxAdListener listener;

    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        if (listener != null) {
            // The real SDK reports hidden only when the ad is closed.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        }
    }
}
