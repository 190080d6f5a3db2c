/*
 * Closes the map screen's drawer on every item tap. The rate item shows a dialog built around the
 * inflated rating layout, and the exit item shows a confirmation. Both dialogs are built without a
 * positive-button listener and shown first. Only then does the positive button get
 * RateAppClickListener or ExitAppClickListener, each of which is handed the dialog. Cancel on
 * either dialog uses the shared DismissDialogListener.
 */
package navigation;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import appcodevalley.crowd.calculator.area.location.people22.R;

import com.google.android.material.navigation.NavigationView;

import simple.CrowdCalculatorAreafinder.MapsActivity;
import ui.DismissDialogListener;
import ui.ExitAppClickListener;
import ui.RateAppClickListener;

/**
 * The drawer's menu: Rate us and Exit, each a dialog whose positive button decides itself whether
 * the dialog closes.
 */
public final class NavigationMenuListener implements NavigationView.OnNavigationItemSelectedListener {
  public final MapsActivity mapsActivity;

  public NavigationMenuListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    MapsActivity activity = mapsActivity;
    ((DrawerLayout) activity.findViewCached(R.id.drawer1)).closeDrawer(GravityCompat.START);
    // Any other item id only closes the drawer, and the method still reports it as handled.
    if (item.getItemId() == R.id.nav_rate) {
      View view = activity.getLayoutInflater().inflate(R.layout.dialog_rate, null);
      AlertDialog dialog = new AlertDialog.Builder(activity)
          .setTitle(R.string.rate_us)
          .setView(view)
          .setPositiveButton("Submit", null)
          .setNegativeButton("Cancel", DismissDialogListener.instance)
          .show();
      // Set once the dialog shows, so that a tap no longer closes it by itself.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
          new RateAppClickListener(view.findViewById(R.id.ratingBar), activity, dialog));
    } else if (item.getItemId() == R.id.nav_exit) {
      AlertDialog dialog = new AlertDialog.Builder(activity)
          .setMessage("Are you sure to exit?")
          .setPositiveButton(R.string.exit, null)
          .setNegativeButton("Cancel", DismissDialogListener.instance)
          .show();
      // getButton returns the button only once show() has created the dialog's views, so this call
      // must stay after show().
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
          new ExitAppClickListener(dialog, activity));
    }
    // Returning true tells the navigation view that the item was handled and may be shown as
    // selected.
    return true;
  }
}
