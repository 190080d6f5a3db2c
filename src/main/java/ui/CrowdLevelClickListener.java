/*
 * Handles taps on the map screen's crowd button. It logs a select_item event, then takes the area
 * of the newest shape in the AreaPolygonManager list. It offers three crowd levels, and the chosen
 * level's density times that area, rounded, is shown as a head count.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

import kotlin.Triple;

import simple.CrowdCalculatorAreafinder.MapsActivity;

public final class CrowdLevelClickListener implements View.OnClickListener {
  /** People per square metre at each crowd level. */
  public static final String[] LEVELS = {"Low", "Medium", "High"};
  /**
   * Rows of LEVELS index this array by position, so both arrays must keep the same length and
   * order. For example, 12,000 m² at High gives 12,000 × 4 = 48,000 people.
   */
  public static final int[] DENSITIES = {1, 2, 4};
  public final MapsActivity mapsActivity;

  public CrowdLevelClickListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(View view) {
    MapsActivity activity = mapsActivity;
    // The tap is logged before the check, like the area button's.
    Bundle bundle = new Bundle();
    bundle.putString("item_id", "btnCrowd");
    bundle.putString("item_name", "Crowd");
    activity.firebaseAnalytics.logEvent("select_item", bundle);
    // activity.areaPolygon must already be set, which happens once the map is ready, or this line
    // throws.
    ArrayList<Triple<ArrayList<LatLng>, LatLng, Polygon>> polygons = activity.areaPolygon.polygons;
    // A shape enters this list only from its third corner, so with fewer corners the user is only
    // asked to draw markers.
    if (polygons.isEmpty()) {
      Toast.makeText(activity, "Draw Marker", Toast.LENGTH_SHORT).show();
      return;
    }
    // The estimate is for the latest shape.
    double area = AreaPolygonManager.areaOf(polygons.get(polygons.size() - 1).getFirst());
    // The area is read before the dialogs are built, so corners added while the list is open do
    // not change the estimate. Math.round gives a whole number of people.
    new AlertDialog.Builder(activity)
        .setTitle("Crowd level")
        .setItems(LEVELS, (dialog, which) -> new AlertDialog.Builder(activity)
            .setMessage("Estimated crowd is =" + Math.round(area * DENSITIES[which]) + " people")
            .setPositiveButton("Back", DismissDialogListener.instance)
            .show())
        .show();
  }
}
