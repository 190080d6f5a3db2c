package ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import appcodevalley.crowd.calculator.area.location.people22.R;

import ads.AdHelper;
import simple.CrowdCalculatorAreafinder.MapsActivity;

/**
 * Dialog button listener bound to one MapsActivity, which is used as the launch context.
 */
public final class OpenMapsAfterAdListener implements DialogInterface.OnClickListener {
  public final MapsActivity mapsActivity;

  public OpenMapsAfterAdListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = mapsActivity;
    // Launches a fresh MapsActivity on top of this one, which is not finished, then hands the
    // InterstisialId string to AdHelper.showInterstitial.
    Intent intent = new Intent(activity, MapsActivity.class);
    activity.startActivity(intent);
    String adUnitId = activity.getString(R.string.InterstisialId);
    AdHelper.showInterstitial(activity, adUnitId);
  }
}
