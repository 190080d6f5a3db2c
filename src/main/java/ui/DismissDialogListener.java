/*
 * Dialog button handler that closes its own dialog; it keeps no state, so one shared instance
 * suffices.
 */
package ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener instance = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
