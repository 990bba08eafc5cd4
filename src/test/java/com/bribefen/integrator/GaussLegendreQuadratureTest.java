/*
 * Checks that n-point Gauss-Legendre nodes and weights integrate x^(2n-1) exactly for each n from
 * 1 to 10. The interval is given in both directions.
 */
package com.bribefen.integrator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GaussLegendreQuadratureTest {

  @Test
  void exactOnPolynomialsOfDegreeTwoNMinusOne() {
    GaussLegendreQuadrature quadrature = new GaussLegendreQuadrature();
    for (int n = 1; n <= 10; n++) {
      quadrature.setNumNodes(n);
      // Forward and backward over [0.5, 2]: x^(2n-1) integrates to (b^2n - a^2n) / 2n.
      double[][] intervals = { { 0.5, 2 }, { 2, 0.5 } };
      for (double[] ab : intervals) {
        quadrature.setA(ab[0]);
        quadrature.setB(ab[1]);
        // findNodesAndWeights runs after setA and setB, so the nodes and weights belong to the
        // interval just set.
        quadrature.findNodesAndWeights();
        double sum = 0;
        for (int i = 0; i < n; i++) {
          sum += quadrature.getWeights()[i] * Math.pow(quadrature.getNodes()[i], 2 * n - 1);
        }
        double exact = (Math.pow(ab[1], 2 * n) - Math.pow(ab[0], 2 * n)) / (2 * n);
        // The tolerance is relative because exact grows with n: n = 10 forward gives (2^20 -
        // 0.5^20)/20, about 52428.8, and backward gives its negative.
        assertEquals(exact, sum, 1e-10 * Math.abs(exact), "n = " + n);
      }
    }
  }
}
