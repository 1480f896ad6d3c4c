package com.drasalin.testvida.testPool.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Singleton que pone la publicidad: un banner por layout y el intersticial al empezar el test.
 */
public class AdsManager {

    private static AdsManager instance = null;

    private final Context context;
    // El banner que tiene cada layout, para poder quitarlo antes de salir de la pantalla.
    private final Map<ViewGroup, AdView> banners = new WeakHashMap<>();

    private AdsManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdsManager(context);
        }
        return instance;
    }

    /**
     * Crea el banner de ese layout, y px hacia abajo y width px de ancho, listo para añadirlo.
     * Un banner anterior del mismo layout se quita antes.
     */
    public AdView addPublicidad(long y, long width, ViewGroup layout) {
        removeFromView(layout);
        AdView banner = new AdView(layout.getContext());
        banner.setAdSize(AdSize.BANNER);
        banner.setX(0);
        banner.setY(y);
        banner.setLayoutParams(new ViewGroup.LayoutParams((int) width, AdSize.BANNER.getHeightInPixels(context)));
        banner.loadAd(new AdRequest.Builder().build());
        banners.put(layout, banner);
        return banner;
    }

    public void removeFromView(ViewGroup layout) {
        AdView banner = banners.remove(layout);
        if (banner != null) {
            layout.removeView(banner);
        }
    }

    /**
     * Carga el intersticial y lo muestra en cuanto está cargado.
     */
    public void iniciarIntersitial(Activity activity) {
        final InterstitialAd interstitial = new InterstitialAd(activity);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }
}
