// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): any ad.
package com.facebook.ads;

public interface Ad {
}
