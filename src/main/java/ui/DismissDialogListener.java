package ui;

import android.content.DialogInterface;

import simple.CrowdCalculatorAreafinder.MapsActivity;

/**
 * Shared stateless listener that closes whichever dialog it is attached to.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener instance = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int gdprState = MapsActivity.NO_STATE;
    dialog.dismiss();
  }
}
