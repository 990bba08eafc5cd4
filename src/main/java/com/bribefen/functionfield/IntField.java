package com.bribefen.functionfield;

/**
 * A text field holding a whole number; an entry that is not a whole number is an error.
 */
public class IntField extends DoubleField {

  @Override
  protected boolean isGoodValue(double value) {
    // Whole numbers only: 3.0 passes, 3.5 fails.
    return super.isGoodValue(value) && value == Math.rint(value);
  }

  public int getIntVal() {
    return (int) getDoubleVal();
  }
}
