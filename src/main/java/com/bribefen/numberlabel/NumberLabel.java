package com.bribefen.numberlabel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JLabel;

/**
 * A label showing a point's graph coordinates, such as the cursor's.
 */
public class NumberLabel extends JLabel {

  /**
   * US symbols keep a dot as the decimal separator in any default locale. Four decimals are always
   * shown, so 1.5 prints as 1.5000.
   */
  private DecimalFormat numberFormat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));

  public void setCursorLocation(double x, double y) {
    setText("(" + numberFormat.format(x) + ", " + numberFormat.format(y) + ")");
  }
}
