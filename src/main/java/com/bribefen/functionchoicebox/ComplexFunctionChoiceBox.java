package com.bribefen.functionchoicebox;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * A drop-down of complex functions that the function parser knows. Choosing one writes it into
 * a text field at the field's caret.
 */
public class ComplexFunctionChoiceBox extends JComboBox<String> {

  /**
   * Index 0 is a prompt, not a function, and setFunctionString never inserts it.
   */
  private static final String[] FUNCTIONS = { "Insert a function", "sin(z)", "cos(z)", "tan(z)",
      "sinh(z)", "cosh(z)", "tanh(z)", "asin(z)", "acos(z)", "atan(z)", "exp(z)", "ln(z)",
      "log(z)", "sqrt(z)", "conj(z)", "abs(z)", "arg(z)", "re(z)", "im(z)" };

  public ComplexFunctionChoiceBox() {
    setModel(new DefaultComboBoxModel<String>(FUNCTIONS));
  }

  /**
   * Writes the chosen function into field, in place of its selected text; the first entry, or a
   * null field, writes nothing.
   */
  public void setFunctionString(JTextComponent field) {
    if (field != null && getSelectedIndex() > 0) {
      // With no text selected, this inserts at the caret.
      field.replaceSelection((String) getSelectedItem());
    }
  }
}
