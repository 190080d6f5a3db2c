/*
 * On click, closes the given dialog and then shuts down the maps activity, its task and every
 * activity below it in the same affinity.
 */
package ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import simple.CrowdCalculatorAreafinder.MapsActivity;

public final class ExitAppClickListener implements View.OnClickListener {
  public final AlertDialog alertDialog;
  public final MapsActivity mapsActivity;

  public ExitAppClickListener(AlertDialog alertDialog, MapsActivity mapsActivity) {
    this.alertDialog = alertDialog;
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(View view) {
    AlertDialog dialog = alertDialog;
    Activity activity = mapsActivity;
    // Dismissing first keeps the dialog's window from staying attached to an activity that is
    // finishing.
    dialog.dismiss();
    activity.finishAndRemoveTask();
    activity.finishAffinity();
  }
}
