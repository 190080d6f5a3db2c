/*
 * Callback run once the map overlays and drawing lists have been cleared.
 */
package ui;

public interface MapsClearedCallback {
  void onCleared();
}
