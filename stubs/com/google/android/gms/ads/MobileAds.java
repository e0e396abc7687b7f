// Stand-in for the Google Mobile Ads SDK entry point (stubs/, see README): loads nothing and
// reaches no server; initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
