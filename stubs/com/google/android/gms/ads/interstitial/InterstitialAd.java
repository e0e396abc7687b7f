// Stand-in for the Google Mobile Ads interstitial (stubs/, see README): loads nothing from a
// network; load hands a new ad to the callback at once, and showing it displays nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Synchronous here; the real load calls back asynchronously.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
    }
}
