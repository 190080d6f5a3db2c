package ui;

/**
 * Told when the shape being drawn is no longer selected.
 */
public interface SelectionClearedListener {
  void onSelectionCleared();
}
