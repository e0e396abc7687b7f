// Stand-in for the AppLovin SDK entry point (stubs/, see README): reaches no server; initialising
// it reports back to the listener at once.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            // Called synchronously here; the real SDK calls back asynchronously.
            listener.onSdkInitialized();
        }
    }

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }
}
