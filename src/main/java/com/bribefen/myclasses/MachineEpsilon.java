package com.bribefen.myclasses;

/**
 * The machine epsilon of double: the gap between 1 and the next larger double.
 */
public class MachineEpsilon {

  public static double getEpsilon() {
    // For double this is 2 to the power -52, about 2.22e-16.
    return Math.ulp(1.0);
  }
}
