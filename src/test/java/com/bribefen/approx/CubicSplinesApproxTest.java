package com.bribefen.approx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CubicSplinesApproxTest {

  @Test
  void splineThroughSamplesOfACubic() {
    // Knots 0, 0.05, ..., 1 in arrays longer than numPoints, as the solvers hand them over.
    int n = 21;
    double[] x = new double[40];
    double[] y = new double[40];
    for (int i = 0; i < n; i++) {
      x[i] = i / 20.0;
      y[i] = cubic(x[i]);
    }
    CubicSplinesApprox spline = new CubicSplinesApprox();
    spline.setDataX(x);
    spline.setDataY(y);
    spline.setNumPoints(n);
    spline.findCoeffs();
    // A spline passes through its knots, so each knot gives back its sample up to rounding.
    for (int i = 0; i < n; i++) {
      assertEquals(y[i], spline.evalFunc(x[i]), 1e-12);
    }
    // Between the knots, away from the natural ends, the spline is close to the cubic.
    for (double t = 0.2; t <= 0.8; t += 0.0125) {
      assertEquals(cubic(t), spline.evalFunc(t), 1e-5);
    }
  }

  private static double cubic(double t) {
    return 2 * t * t * t - t * t + 3 * t - 1;
  }
}
