// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): what an ad reports to.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
