// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt). With no network, a
// native ad loads on the main looper with plain texts and a placeholder icon; a registered view
// reports its clicks until the ad is destroyed.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private final String placementId;
    private AdListener listener;
    private View registeredView;

    public static class Image {
    }

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        Log.i("NativeAd", "load " + placementId);
        // Always reports onAdLoaded and never onError, unlike the real SDK, which loads over the
        // network.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public String getAdTitle() {
        return "Native ad";
    }

    public String getAdSubtitle() {
        return placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public Image getAdIcon() {
        return new Image();
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(0xFFF08C1E));
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
        view.setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void destroy() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }
}
