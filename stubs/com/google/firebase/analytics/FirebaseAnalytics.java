// Stand-in for Firebase Analytics (no registry here serves it): each event is recorded to logcat,
// name and parameters, so a run shows what was logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only logs, and nothing is sent.
        Log.i("FA", "logEvent " + name + " " + params);
    }
}
