package com.bribefen.integrator;

/**
 * Nodes and weights of n-point Gauss-Legendre quadrature on [a, b], so that the integral of f
 * from a to b is about the sum of weights[i] * f(nodes[i]). For b < a the weights are negative.
 */
public class GaussLegendreQuadrature {

  private int numNodes = 10;
  private double a = -1;
  private double b = 1;
  private double[] nodes = null;
  private double[] weights = null;

  public void setNumNodes(int numNodes) {
    this.numNodes = numNodes;
  }

  public void setA(double a) {
    this.a = a;
  }

  public void setB(double b) {
    this.b = b;
  }

  public double[] getNodes() {
    return nodes;
  }

  public double[] getWeights() {
    return weights;
  }

  /**
   * Finds the roots of the Legendre polynomial P_n by Newton's method and maps them to [a, b].
   */
  public void findNodesAndWeights() {
    int n = numNodes;
    nodes = new double[n];
    weights = new double[n];
    double mid = (a + b) / 2;
    double halfLength = (b - a) / 2;
    // Roots come in pairs ±x, so half the passes fill both ends. For odd n the last pass writes
    // the middle index twice, with x near 0.
    for (int i = 0; i < (n + 1) / 2; i++) {
      // Starting guess near the i-th largest root of P_n, so Newton's method lands on a different
      // root in each pass.
      double x = Math.cos(Math.PI * (i + 0.75) / (n + 0.5));
      double deriv;
      double dx;
      do {
        double p0 = 1;
        double p1 = x;
        for (int k = 2; k <= n; k++) {
          double p2 = ((2 * k - 1) * x * p1 - (k - 1) * p0) / k;
          p0 = p1;
          p1 = p2;
        }
        // P_n' is taken from p1 = P_n and p0 = P_(n-1); the roots lie strictly inside (-1, 1), so
        // x*x - 1 is not zero there.
        deriv = n * (x * p1 - p0) / (x * x - 1);
        dx = p1 / deriv;
        x -= dx;
      } while (Math.abs(dx) > 1e-14);
      // This weight is for [-1, 1]; halfLength rescales it to [a, b] below.
      double w = 2 / ((1 - x * x) * deriv * deriv);
      nodes[i] = mid - halfLength * x;
      nodes[n - 1 - i] = mid + halfLength * x;
      weights[i] = halfLength * w;
      weights[n - 1 - i] = halfLength * w;
    }
  }
}
