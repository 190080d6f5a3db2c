package ui;

import android.view.View;

import appcodevalley.crowd.calculator.area.location.people22.R;

import ads.AdHelper;
import simple.CrowdCalculatorAreafinder.MapsActivity;

public final class ClearMapsClickListener implements View.OnClickListener {
  public final MapsActivity mapsActivity;

  public ClearMapsClickListener(MapsActivity mapsActivity) {
    this.mapsActivity = mapsActivity;
  }

  @Override
  public final void onClick(View view) {
    MapsActivity activity = mapsActivity;
    // With no drawer yet, clearing is skipped, but AdHelper.showInterstitial is still called below.
    if (activity.areaPolygon != null) {
      AreaPolygonManager p = activity.areaPolygon;
      // removes every overlay from the map
      // The map is cleared before the local lists; if it throws, the local state is left untouched.
      p.map.clear();
      p.polygons.clear();
      p.polylines.clear();
      p.markers.clear();
      p.points.clear();
      p.undoStack.clear();
      p.redoStack.clear();
      p.vertexMarkers.clear();
      // Stamps the reset and drops the in-progress shape, so drawing restarts from an empty state
      // with a zero count.
      p.lastResetTime = System.currentTimeMillis();
      p.currentShape = null;
      p.currentMarker = null;
      p.currentPoints.clear();
      p.shapeCount = 0;
      // The callback runs only after every list and counter is reset, so it sees the empty state.
      if (p.mapsClearedCallback != null) {
        p.mapsClearedCallback.onCleared();
      }
    }
    String adUnitId = activity.getString(R.string.InterstisialId);
    AdHelper.showInterstitial(activity, adUnitId);
  }
}
