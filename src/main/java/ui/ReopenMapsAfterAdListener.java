package ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import appcodevalley.crowd.calculator.area.location.people22.R;

import ads.AdHelper;
import simple.CrowdCalculatorAreafinder.MapsActivity;

/**
 * Dialog button listener bound to one MapsActivity; the current activity stays on the back stack.
 */
public final class ReopenMapsAfterAdListener implements DialogInterface.OnClickListener {
  public final MapsActivity mapsActivity;

  public ReopenMapsAfterAdListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = mapsActivity;
    // Same steps as the open listener: start a new MapsActivity first, then pass the
    // InterstisialId string to AdHelper.showInterstitial.
    Intent intent = new Intent(activity, MapsActivity.class);
    activity.startActivity(intent);
    String adUnitId = activity.getString(R.string.InterstisialId);
    AdHelper.showInterstitial(activity, adUnitId);
  }
}
