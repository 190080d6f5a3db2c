/*
 * Logs a "help" select_item analytics event, then opens a dialog with usage instructions and a
 * single Back button.
 */
package ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import simple.CrowdCalculatorAreafinder.MapsActivity;

public final class HelpClickListener implements View.OnClickListener {
  public final MapsActivity mapsActivity;

  public HelpClickListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(View view) {
    MapsActivity activity = mapsActivity;
    Bundle bundle = new Bundle();
    bundle.putString("item_id", "help");
    bundle.putString("item_name", "Help");
    activity.firebaseAnalytics.logEvent("select_item", bundle);
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("Help");
    builder.setMessage("Kindly mark the corners or touch the edges of crowded are or field ,cover it from all sides then click on crowd calculator or area calculator button to see results.");
    // The listener does nothing itself; an AlertDialog button press still closes the dialog, so
    // Back simply dismisses it.
    builder.setPositiveButton("Back", NoOpDialogListener.instance);
    builder.show();
  }
}
