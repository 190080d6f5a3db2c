/*
 * Enum-style conversions between shape codes 1 and 2 and the names POLYGON and POLYLINE.
 */
package ui;

import java.util.Objects;

public final class ShapeTypes {
  public static int[] values() {
    return new int[] {1, 2};
  }

  public static String nameOf(int type) {
    if (type == 1) {
      return "POLYGON";
    } else if (type == 2) {
      return "POLYLINE";
    } else {
      // Unknown codes give the four-letter text "null", not a null reference.
      return "null";
    }
  }

  public static int valueOf(String name) {
    // A null name throws NullPointerException here; any name other than the two throws
    // IllegalArgumentException below.
    Objects.requireNonNull(name, "Name is null");
    if (name.equals("POLYGON")) {
      return 1;
    }
    if (!name.equals("POLYLINE")) {
      throw new IllegalArgumentException("No enum constant simple.CrowdCalculatorAreafinder.ShapeType.".concat(name));
    }
    return 2;
  }
}
