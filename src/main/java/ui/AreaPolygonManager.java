package ui;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;

import simple.CrowdCalculatorAreafinder.MapsActivity;

/**
 * Draws a shape on the map from the corners marked by long presses and labels it with its area.
 */
public final class AreaPolygonManager {
  /** The Earth's mean radius in metres. */
  public static final double EARTH_RADIUS = 6371009;

  public enum MapState { DRAWING_AREA }

  public final GoogleMap map;
  public final MapsActivity activity;
  public SelectionClearedListener selectionClearedListener;
  public MapsClearedCallback mapsClearedCallback;
  public MapState mapState;
  public boolean isClicked;
  public boolean isVisible;
  // The shape being drawn: its corners, their markers, its polygon and its area label
  public final ArrayList<LatLng> points = new ArrayList<>();
  public final ArrayList<Marker> markers = new ArrayList<>();
  public Polygon polygon;
  public Marker currentMarker;
  // Every shape drawn, as (corners, centre, polygon), and its area label
  public final ArrayList<Triple<ArrayList<LatLng>, LatLng, Polygon>> polygons = new ArrayList<>();
  public final ArrayList<Pair<Polygon, Marker>> areaLabels = new ArrayList<>();
  // Reset by the clear button; drawing uses none of them
  public final ArrayList<ArrayList<LatLng>> polylines = new ArrayList<>();
  public final ArrayDeque<LatLng> undoStack = new ArrayDeque<>();
  public final ArrayDeque<LatLng> redoStack = new ArrayDeque<>();
  public final ArrayList<Marker> vertexMarkers = new ArrayList<>();
  public final ArrayList<LatLng> currentPoints = new ArrayList<>();
  public Polygon currentShape;
  public long lastResetTime;
  public int shapeCount;

  public AreaPolygonManager(GoogleMap map, MapsActivity activity) {
    this.map = map;
    this.activity = activity;
    map.setOnMapLongClickListener(this::addCorner);
  }

  /** Marks a corner; from the third on, the shape and its label are drawn anew. */
  public void addCorner(LatLng corner) {
    points.add(corner);
    markers.add(map.addMarker(new MarkerOptions().position(corner)));
    if (points.size() < 3) {
      return;
    }
    if (polygon != null) {
      Polygon old = polygon;
      polygons.removeIf(shape -> shape.getThird() == old);
      areaLabels.removeIf(label -> label.getFirst() == old);
      old.remove();
    }
    if (currentMarker != null) {
      currentMarker.remove();
    }
    double latitude = 0;
    double longitude = 0;
    for (LatLng point : points) {
      latitude += point.latitude / points.size();
      longitude += point.longitude / points.size();
    }
    LatLng centre = new LatLng(latitude, longitude);
    polygon = map.addPolygon(new PolygonOptions().addAll(points));
    currentMarker = map.addMarker(new MarkerOptions().position(centre)
        .title(String.format(Locale.US, "%.2f Sqm", areaOf(points))));
    polygons.add(new Triple<>(new ArrayList<>(points), centre, polygon));
    areaLabels.add(new Pair<>(polygon, currentMarker));
  }

  /** The area in square metres that the corners enclose on a sphere of the Earth's mean radius. */
  public static double areaOf(List<LatLng> corners) {
    double total = 0;
    LatLng previous = corners.get(corners.size() - 1);
    for (LatLng corner : corners) {
      // Each edge adds the signed area of the triangle it makes with the pole.
      double t = Math.tan(Math.toRadians(90 - previous.latitude) / 2)
          * Math.tan(Math.toRadians(90 - corner.latitude) / 2);
      double deltaLongitude = Math.toRadians(corner.longitude - previous.longitude);
      total += 2 * Math.atan2(t * Math.sin(deltaLongitude), 1 + t * Math.cos(deltaLongitude));
      previous = corner;
    }
    return Math.abs(total) * EARTH_RADIUS * EARTH_RADIUS;
  }
}
