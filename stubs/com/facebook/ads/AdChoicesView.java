// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): the AdChoices mark, a plain view.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    /**
     * Ignores the ad and expandable, unlike the real view, which shows the ad's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
