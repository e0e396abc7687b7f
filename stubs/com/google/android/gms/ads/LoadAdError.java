// Stand-in for the Google Mobile Ads load error (stubs/, see README): the stand-in load never
// fails, so none is ever created.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
