/*
 * Handles the splash Start button by opening the maps screen and requesting an interstitial ad.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import appcodevalley.crowd.calculator.area.location.people22.R;

import ads.AdHelper;
import simple.CrowdCalculatorAreafinder.MapsActivity;
import simple.CrowdCalculatorAreafinder.Splash;

/**
 * Holds the splash activity so the click can launch the next screen from it and pass it to the ad
 * helper.
 */
public final class SplashStartClickListener implements View.OnClickListener {
  public final Splash splashActivity;

  public SplashStartClickListener(Splash splashActivity) {
    this.splashActivity = splashActivity;
  }

  @Override
  public final void onClick(View view) {
    Activity activity = splashActivity;
    // Starts MapsActivity without finishing the splash, then passes the InterstisialId string to
    // AdHelper.showInterstitial.
    Intent intent = new Intent(activity, MapsActivity.class);
    activity.startActivity(intent);
    String adUnitId = activity.getString(R.string.InterstisialId);
    AdHelper.showInterstitial(activity, adUnitId);
  }
}
