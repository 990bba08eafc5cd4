/*
 * Checks the four shear integrands on phi(z) = z - z^2/2 with omega = 0. Integrating each with
 * RungeKutta5, along a ray from the origin or around a circle, must give back the real and
 * imaginary parts of phi along that path. Each integrand gets the same phi parser, the omega
 * parser, and a fixed theta for rays or a fixed radius for circles. The solver's two components
 * are the real and imaginary parts.
 */
package com.bribefen.sheartool;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.multiodesolver.MultiDerivFuncAbstractClass;
import com.bribefen.multiodesolver.RungeKutta5;

class ShearIntegrandTest {

  /** A complex parser in z, set up as ShearTool sets up its phi and omega fields. */
  private static FunctionParser parser(String expression) {
    FunctionParser parser = new FunctionParser();
    parser.setComplex(true);
    // Removing x leaves z as the only variable.
    parser.removeVariable("x");
    parser.setVariable("z");
    parser.parseExpression(expression);
    return parser;
  }

  /**
   * Evaluates phi at x + iy.
   */
  private static Complex phi(FunctionParser phiParser, double x, double y) {
    Complex z = new Complex();
    z.set(x, y);
    return phiParser.evalFunc(z);
  }

  @Test
  void withOmegaZeroRaysAndCirclesReproducePhi() {
    FunctionParser phiParser = parser("z - z^2/2");
    // The derivative is set up once, before the parser is shared by all four integrands.
    phiParser.computeDeriv();
    // With omega = 0, the checks below expect h - g and h + g both to equal phi along each path.
    FunctionParser omegaParser = parser("0");
    double theta = 0.7;
    double radius = 0.8;

    HMinusGRadiusIntegrandFunc minusRay = new HMinusGRadiusIntegrandFunc();
    minusRay.setTheta(theta);
    minusRay.setPhiParser(phiParser);
    minusRay.setOmegaParser(omegaParser);
    HPlusGRadiusIntegrandFunc plusRay = new HPlusGRadiusIntegrandFunc();
    plusRay.setTheta(theta);
    plusRay.setPhiParser(phiParser);
    plusRay.setOmegaParser(omegaParser);
    HMinusGThetaIntegrandFunc minusCircle = new HMinusGThetaIntegrandFunc();
    minusCircle.setR(radius);
    minusCircle.setPhiParser(phiParser);
    minusCircle.setOmegaParser(omegaParser);
    HPlusGThetaIntegrandFunc plusCircle = new HPlusGThetaIntegrandFunc();
    plusCircle.setR(radius);
    plusCircle.setPhiParser(phiParser);
    plusCircle.setOmegaParser(omegaParser);

    RungeKutta5 solver = new RungeKutta5();
    // Two components: the real part and the imaginary part.
    solver.setDimension(2);
    // Rays: r from 0 to radius in 50 points, starting at h(0) = 0.
    for (MultiDerivFuncAbstractClass ray
        : new MultiDerivFuncAbstractClass[] { minusRay, plusRay }) {
      solver.setFunc(ray);
      solver.setNumPoints(50);
      // A step of radius/49 brings point 49 to r = 0.8 exactly, about 0.0163 per step.
      solver.setH(radius / 49);
      solver.setInitialT(0);
      // phi(0) = 0, so each ray starts at zero.
      solver.setInitialY(new double[] { 0, 0 });
      solver.solveODEWithErrorChecking();
      for (int i = 0; i < 50; i++) {
        double r = solver.getTVals()[i];
        Complex expected = phi(phiParser, r * Math.cos(theta), r * Math.sin(theta));
        assertEquals(expected.re(), solver.getYVals(0, i), 1e-9);
        assertEquals(expected.im(), solver.getYVals(1, i), 1e-9);
      }
    }
    // Circles: theta from 0 to 2 pi in 150 points, starting at h(radius) = phi(radius).
    Complex start = phi(phiParser, radius, 0);
    for (MultiDerivFuncAbstractClass circle
        : new MultiDerivFuncAbstractClass[] { minusCircle, plusCircle }) {
      solver.setFunc(circle);
      solver.setNumPoints(150);
      // 149 steps of 2pi/149 bring theta to 2pi at point 149, closing the circle.
      solver.setH(2 * Math.PI / 149);
      solver.setInitialT(0);
      solver.setInitialY(new double[] { start.re(), start.im() });
      solver.solveODEWithErrorChecking();
      for (int i = 0; i < 150; i++) {
        double t = solver.getTVals()[i];
        Complex expected = phi(phiParser, radius * Math.cos(t), radius * Math.sin(t));
        assertEquals(expected.re(), solver.getYVals(0, i), 1e-8);
        assertEquals(expected.im(), solver.getYVals(1, i), 1e-8);
      }
    }
  }
}
