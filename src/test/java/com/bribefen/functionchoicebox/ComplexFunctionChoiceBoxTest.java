/*
 * Checks that ComplexFunctionChoiceBox writes the chosen entry at a text field's caret. Every
 * entry after the first must parse and evaluate to a value other than NaN in a complex parser in
 * z. Entry 0, or a null field, must leave everything unchanged.
 */
package com.bribefen.functionchoicebox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.bribefen.complex.Complex;
import com.bribefen.functionfield.FunctionFieldWithWrapping;

class ComplexFunctionChoiceBoxTest {

  @Test
  void aChosenFunctionIsWrittenAtTheFieldsCaretAndParses() {
    ComplexFunctionChoiceBox box = new ComplexFunctionChoiceBox();
    FunctionFieldWithWrapping field = new FunctionFieldWithWrapping();
    field.getParser().setComplex(true);
    // With x removed and z set, the entries, which are written in z, parse with no other variable
    // present.
    field.getParser().removeVariable("x");
    field.getParser().setVariable("z");
    field.setText("z+");
    // Caret 2 falls just after "z+", so the chosen entry is added there, giving z+exp(z).
    field.setCaretPosition(2);
    box.setSelectedItem("exp(z)");
    box.setFunctionString(field);
    assertEquals("z+exp(z)", field.getText());
    // Each entry is a function the complex parser knows.
    Complex z = new Complex();
    z.set(0.3, 0.2);
    // The loop starts at 1 because entry 0 writes nothing, as checked below.
    for (int i = 1; i < box.getItemCount(); i++) {
      field.setText(box.getItemAt(i));
      assertFalse(field.hasError(), box.getItemAt(i));
      assertFalse(field.getParser().evalFunc(z).isNaN(), box.getItemAt(i));
    }
    // The first entry and a null field write nothing.
    JTextField other = new JTextField("z");
    box.setSelectedIndex(0);
    box.setFunctionString(other);
    assertEquals("z", other.getText());
    box.setSelectedIndex(1);
    // Passes as long as a null field throws nothing.
    box.setFunctionString(null);
  }
}
