/*
 * Tests FunctionParser in real and complex mode. A parsed expression is evaluated with one or more
 * variables. Calling computeDeriv again gives the next higher derivative, while evalFunc keeps the
 * function itself. funcHasError reports a bad parse, and a later good parseExpression clears it.
 */
package com.bribefen.functionparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.bribefen.complex.Complex;

class FunctionParserTest {

  @Test
  void realFunctionAndItsDerivatives() {
    FunctionParser parser = new FunctionParser("x^3 + sin(x)", "x");
    assertFalse(parser.funcHasError());
    assertEquals(8 + Math.sin(2), parser.evalFunc(2.0), 1e-12);
    parser.computeDeriv();
    // d/dx (x^3 + sin x) = 3x^2 + cos x, which is 12 + cos 2 at x = 2.
    assertEquals(12 + Math.cos(2), parser.evalDeriv(2.0), 1e-12);
    parser.computeDeriv();
    // The second computeDeriv differentiates the stored derivative: 6x - sin x, which is 12 - sin
    // 2 at x = 2.
    assertEquals(12 - Math.sin(2), parser.evalDeriv(2.0), 1e-12);
    // The function itself is untouched by the derivatives.
    assertEquals(1 + Math.sin(1), parser.evalFunc(1), 1e-12);
  }

  @Test
  void severalVariables() {
    FunctionParser parser = new FunctionParser("x*y + y^2", new String[] { "x", "y" });
    // Values go to the variables in the order of the names array: x = 3, y = 2 gives 6 + 4.
    assertEquals(3 * 2 + 4, parser.evalFunc(3, 2), 1e-12);
    assertEquals(1 * 5 + 25, parser.evalFunc(new double[] { 1, 5 }), 1e-12);
  }

  @Test
  void complexValueAndDerivative() {
    FunctionParser parser = new FunctionParser();
    parser.setComplex(true);
    parser.setVariable("z");
    parser.parseExpression("z - z^2/2");
    Complex z = new Complex();
    z.set(0.5, 0.25);
    // z - z^2/2 with z^2 = 0.1875 + 0.25i
    Complex value = parser.evalFunc(z);
    // z^2/2 = 0.09375 + 0.125i, so z - z^2/2 = 0.40625 + 0.125i.
    assertEquals(0.5 - 0.09375, value.re(), 1e-12);
    assertEquals(0.25 - 0.125, value.im(), 1e-12);
    parser.computeDeriv();
    Complex deriv = parser.evalDeriv(z);
    // The derivative is 1 - z = 0.5 - 0.25i.
    assertEquals(0.5, deriv.re(), 1e-12);
    assertEquals(-0.25, deriv.im(), 1e-12);
  }

  @Test
  void aBadExpressionIsReported() {
    FunctionParser parser = new FunctionParser("2*(x+", "x");
    assertTrue(parser.funcHasError());
    parser.parseExpression("2*(x+1)");
    assertFalse(parser.funcHasError());
    // After the good parse, 2*(2+1) = 6.
    assertEquals(6, parser.evalFunc(2.0), 1e-12);
  }
}
