package com.bribefen.multiodesolver;

/**
 * The right-hand side f of the system y'(t) = f(t, y(t)) that the solvers step through.
 */
public abstract class MultiDerivFuncAbstractClass {

  /**
   * @param t the independent variable
   * @param y the current state, of length dimension
   * @return a fresh array of length dimension holding y'(t)
   */
  public abstract double[] f(double t, double[] y);
}
