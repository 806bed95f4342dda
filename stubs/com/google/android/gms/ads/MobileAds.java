// Stand-in for the Google Mobile Ads SDK (no registry here serves it): initialising only logs the app id.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        // Only logs, where the real SDK starts itself.
        Log.i("MobileAds", "initialize " + applicationCode);
    }
}
