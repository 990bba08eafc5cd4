package com.bribefen.approx;

/**
 * Natural cubic spline through the points (dataX[i], dataY[i]), i = 0..numPoints-1, with dataX
 * increasing. The data arrays may be longer than numPoints; only their first numPoints entries
 * are used.
 */
public class CubicSplinesApprox {

  private double[] dataX = null;
  private double[] dataY = null;
  private int numPoints = 0;

  /**
   * Second derivatives of the spline at the knots, set by findCoeffs().
   */
  private double[] secondDerivs = null;

  public void setDataX(double[] dataX) {
    this.dataX = dataX;
  }

  public void setDataY(double[] dataY) {
    this.dataY = dataY;
  }

  public void setNumPoints(int numPoints) {
    this.numPoints = numPoints;
  }

  /**
   * Solves the tridiagonal system for the knots' second derivatives, zero at both ends.
   */
  public void findCoeffs() {
    // Needs the knots set first. Both end values stay 0 from the new array, which is what makes
    // the spline natural. With fewer than three points neither loop runs and the spline is the
    // straight lines between points.
    int n = numPoints;
    secondDerivs = new double[n];
    double[] upper = new double[n];
    // Forward sweep of the tridiagonal (Thomas) solve. upper[0] is 0, so the first pivot is just
    // 2*(hLeft + hRight).
    for (int i = 1; i <= n - 2; i++) {
      double hLeft = dataX[i] - dataX[i - 1];
      double hRight = dataX[i + 1] - dataX[i];
      double diag = 2 * (hLeft + hRight) - hLeft * upper[i - 1];
      double rhs = 6 * ((dataY[i + 1] - dataY[i]) / hRight - (dataY[i] - dataY[i - 1]) / hLeft);
      upper[i] = hRight / diag;
      secondDerivs[i] = (rhs - hLeft * secondDerivs[i - 1]) / diag;
    }
    // Back substitution, from the last inner knot down to the first.
    for (int i = n - 2; i >= 1; i--) {
      secondDerivs[i] -= upper[i] * secondDerivs[i + 1];
    }
  }

  /**
   * The spline's value at x; outside the knots the end pieces are extended.
   */
  public double evalFunc(double x) {
    int low = 0;
    int high = numPoints - 1;
    // Needs at least two points and a prior findCoeffs. The search ends with high = low + 1. An x
    // outside the knots lands in the first or last interval.
    while (high - low > 1) {
      int mid = (low + high) / 2;
      if (dataX[mid] > x) {
        high = mid;
      } else {
        low = mid;
      }
    }
    double h = dataX[high] - dataX[low];
    double a = (dataX[high] - x) / h;
    double b = (x - dataX[low]) / h;
    return a * dataY[low] + b * dataY[high]
        + ((a * a * a - a) * secondDerivs[low] + (b * b * b - b) * secondDerivs[high]) * h * h / 6;
  }
}
