package ui;

import android.content.DialogInterface;

import simple.CrowdCalculatorAreafinder.MapsActivity;

/**
 * Shared stateless listener; the help dialog's button uses it.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
  public static final NoOpDialogListener instance = new NoOpDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // intentionally empty
    int gdprState = MapsActivity.NO_STATE;
  }
}
