package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import ads.nativeview.NativeAdHolder;
import ads.nativeview.NativeAdViewPopulator;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The app's own ad helper: native ads into a frame, and interstitials.
 */
public final class AdHelper {
  // One holder for the app, so that a new native ad releases the one shown before.
  private static NativeAdHolder holder;

  private AdHelper() {}

  /** Loads a native ad into the frame; the shimmer runs until the ad is shown. */
  public static void loadNativeAd(
      Activity activity, ShimmerFrameLayout shimmer, FrameLayout frame, int layoutId, String adUnitId) {
    if (holder == null) {
      holder = new NativeAdHolder(activity.getApplicationContext());
    }
    if (shimmer != null) {
      shimmer.startShimmer();
    }
    NativeAdViewPopulator populator = new NativeAdViewPopulator(holder, layoutId, frame, ad -> {
      if (shimmer != null) {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
      }
    });
    new AdLoader.Builder(activity, adUnitId).forNativeAd(populator).build()
        .loadAd(new AdRequest.Builder().build());
  }

  /** Loads an interstitial and shows it over the activity. */
  public static void showInterstitial(Activity activity, String adUnitId) {
    InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(),
        new InterstitialAdLoadCallback() {
          @Override
          public void onAdLoaded(InterstitialAd interstitialAd) {
            interstitialAd.show(activity);
          }
        });
  }
}
