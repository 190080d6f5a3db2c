/*
 * Logs a "select_item" analytics event for the area button, then checks whether any polygons have
 * been drawn. With none it shows a short "Draw Marker" toast; otherwise it asks the maps activity
 * to show the total area in the DRAWING_AREA state.
 */
package ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

import kotlin.Triple;

import simple.CrowdCalculatorAreafinder.MapsActivity;

public final class CalculateAreaClickListener implements View.OnClickListener {
  public final MapsActivity mapsActivity;

  public CalculateAreaClickListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(View view) {
    MapsActivity activity = mapsActivity;
    Bundle bundle = new Bundle();
    bundle.putString("item_id", "btnCalArea");
    bundle.putString("item_name", "Cal Area");
    activity.firebaseAnalytics.logEvent("select_item", bundle);
    // Each entry holds a shape's point list, a single LatLng and the drawn Polygon; only the
    // list's emptiness is checked here.
    ArrayList<Triple<ArrayList<LatLng>, LatLng, Polygon>> polygons = activity.areaPolygon.polygons;
    if (polygons.isEmpty()) {
      Toast.makeText(activity, "Draw Marker", Toast.LENGTH_SHORT).show();
    } else {
      activity.showTotalArea(AreaPolygonManager.MapState.DRAWING_AREA);
    }
  }
}
