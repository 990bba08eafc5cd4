package com.bribefen.multiodesolver;

/**
 * The condition that ends the solveODEUntil methods.
 */
public abstract class MultiTimeToStopAbstractClass {

  /**
   * @param stepNum index of the point just computed
   * @param t the independent variable at that point
   * @param y the solution at that point
   * @return true when the solution should stop here
   */
  public abstract boolean isTimeToStop(int stepNum, double t, double[] y);
}
