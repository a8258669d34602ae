/*
 * Each load call builds a new InterstitialAd with the unit id from
 * R.string.interstitial_ad_unit_id, sends a default request and shows the ad from its onAdLoaded
 * callback.
 */
package effects2017.tabsoft.com.photolabeffect.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import effects2017.tabsoft.com.photolabeffect.R;

/**
 * Loads an interstitial ad and shows it once it has loaded. Needs no Looper, so any thread may call load.
 */
public class AdLoader {
    Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void load() {
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only onAdLoaded is overridden, so a failed load shows nothing and reports
                // nothing.
                ad.show();
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
    }
}
