package com.bribefen.functionfield;

import com.bribefen.functionparser.FunctionParser;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

/**
 * A text field holding a number. The text may be an expression such as "-pi" or "2*pi"; text and
 * value are set apart, and hasError() reads the current text into the value.
 */
public class DoubleField extends JTextField {

  private static final Color ERROR_COLOR = new Color(255, 175, 175);

  private FunctionParser parser = new FunctionParser();

  /**
   * US symbols keep '.' as the decimal mark whatever the default locale is. At most six decimals
   * are shown, so 1.0/3 shows as "0.333333" and 2.0 as "2".
   */
  private DecimalFormat numberFormat = new DecimalFormat("0.######", DecimalFormatSymbols.getInstance(Locale.US));

  private double doubleVal = 0;

  /**
   * Evaluates the text; an empty, unparsable or non-finite entry, or one that depends on the
   * variable, is an error and turns the background to the error colour.
   */
  public boolean hasError() {
    boolean error = getText().trim().isEmpty();
    if (!error) {
      parser.parseExpression(getText());
      // Only constant expressions pass, so the 0.0 given to evalFunc below never affects the
      // result.
      error = parser.funcHasError() || parser.funcHasVariable(parser.getVariable());
    }
    if (!error) {
      double value = parser.evalFunc(0.0);
      error = !isGoodValue(value);
      if (!error) {
        // On error, doubleVal keeps its last good value.
        doubleVal = value;
      }
    }
    if (error) {
      setBackground(ERROR_COLOR);
    }
    return error;
  }

  /**
   * Whether an evaluated entry is acceptable.
   */
  protected boolean isGoodValue(double value) {
    return Double.isFinite(value);
  }

  public double getDoubleVal() {
    return doubleVal;
  }

  public void setDoubleVal(double doubleVal) {
    this.doubleVal = doubleVal;
  }

  /**
   * Only the text changes; doubleVal follows at the next hasError or setDoubleVal.
   */
  public void setDoubleText(double value) {
    setText(numberFormat.format(value));
  }
}
