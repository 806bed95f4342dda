// Stand-in for the Google Mobile Ads SDK (no registry here serves it): an ad request, built empty.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
