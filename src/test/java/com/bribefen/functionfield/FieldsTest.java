/*
 * Tests the numeric and function text fields. DoubleField and IntField evaluate their text as an
 * expression when hasError is called, keep their last good value, and change background when the
 * text fails. FunctionFieldWithWrapping keeps one parser and parses its text again on each
 * hasError.
 */
package com.bribefen.functionfield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;

class FieldsTest {

  @Test
  void doubleFieldReadsExpressionsAndMarksBadEntries() {
    DoubleField field = new DoubleField();
    // A known background lets the test see that it stays on good input and changes on bad input.
    field.setBackground(Color.WHITE);
    field.setText("2*pi");
    assertFalse(field.hasError());
    assertEquals(2 * Math.PI, field.getDoubleVal(), 1e-12);
    assertEquals(Color.WHITE, field.getBackground());
    // Empty text, an unclosed bracket, a division by zero and a free variable each count as an
    // error.
    for (String bad : new String[] { "", "2*(", "1/0", "x" }) {
      field.setText(bad);
      assertTrue(field.hasError(), bad);
      // On error, getDoubleVal still gives the last value that parsed, 2 pi.
      assertEquals(2 * Math.PI, field.getDoubleVal(), 1e-12);
      assertTrue(!Color.WHITE.equals(field.getBackground()));
    }
    field.setDoubleText(-0.25);
    assertEquals("-0.25", field.getText());
  }

  @Test
  void intFieldTakesWholeNumbersOnly() {
    IntField field = new IntField();
    // 3*4 is accepted because it evaluates to the whole number 12.
    field.setText("3*4");
    assertFalse(field.hasError());
    assertEquals(12, field.getIntVal());
    // 2.5 is not whole, so it is an error and the value stays 12.
    field.setText("2.5");
    assertTrue(field.hasError());
    assertEquals(12, field.getIntVal());
  }

  @Test
  void functionFieldReparsesItsTextEachTime() {
    FunctionFieldWithWrapping field = new FunctionFieldWithWrapping();
    FunctionParser parser = field.getParser();
    assertSame(parser, field.getParser());
    parser.setComplex(true);
    parser.removeVariable("x");
    parser.setVariable("z");
    Complex z = new Complex();
    z.set(2, 0);
    // Each Graph checks the field and then differentiates once: the derivative stays the first.
    field.setText("z^3");
    for (int graph = 0; graph < 2; graph++) {
      assertFalse(field.hasError());
      parser.computeDeriv();
      // d/dz z^3 = 3z^2, which is 12 at z = 2.
      assertEquals(12, parser.evalDeriv(z).re(), 1e-12);
    }
    field.setText("z^3+(");
    assertTrue(field.hasError());
    // After a failed parse, the background takes the field's own error colour.
    assertEquals(field.getErrorColor(), field.getBackground());
  }
}
