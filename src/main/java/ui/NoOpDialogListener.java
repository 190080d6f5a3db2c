/*
 * Dialog button handler that does nothing, kept as one shared stateless instance.
 */
package ui;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
  public static final NoOpDialogListener instance = new NoOpDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // intentionally empty
  }
}
