package com.bribefen.complex;

/**
 * A complex number that the JEP parsers compute with, as they take only their own Complex.
 */
public class Complex extends org.nfunk.jep.type.Complex {

  public Complex() {
    super();
  }

  /**
   * Lets a JEP result be returned as this package's Complex.
   */
  public Complex(org.nfunk.jep.type.Complex z) {
    super(z);
  }
}
