// Stand-in for the ad SDK's interstitial (not served by any registry): loading succeeds at once
// and showing only logs; no real ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "intersticial cargado (stand-in)");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void show() {
        Log.i("InterstitialAd", "intersticial mostrado (stand-in)");
    }
}
