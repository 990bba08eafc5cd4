package com.bribefen.convert;

/**
 * Conversions between int and double.
 */
public class Convert {

  /**
   * Rounds to the nearest int: 62.67 gives 63, 37.33 gives 37, -2.6 gives -3.
   */
  public static int toRoundedInt(double value) {
    // Halves round up, so -2.5 gives -2 and 2.5 gives 3.
    return (int) Math.round(value);
  }

  public static double toDouble(int value) {
    return value;
  }
}
