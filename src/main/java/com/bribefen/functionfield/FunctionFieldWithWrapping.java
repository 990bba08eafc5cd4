package com.bribefen.functionfield;

import com.bribefen.functionparser.FunctionParser;

import java.awt.Color;

import javax.swing.JTextArea;

/**
 * A wrapping text area holding a function, with the parser that reads it.
 */
public class FunctionFieldWithWrapping extends JTextArea {

  private Color errorColor = new Color(255, 175, 175);

  private FunctionParser parser = new FunctionParser();

  public FunctionFieldWithWrapping() {
    setLineWrap(true);
    setWrapStyleWord(true);
  }

  /**
   * Parses the current text anew, which also resets the parser's derivative to the function; an
   * empty or unparsable entry turns the background to the error colour.
   */
  public boolean hasError() {
    // Parsing comes before the empty check, so even empty text replaces the parser's tree.
    parser.parseExpression(getText());
    boolean error = getText().trim().isEmpty() || parser.funcHasError();
    if (error) {
      setBackground(errorColor);
    }
    return error;
  }

  /**
   * This is the field's own parser, so a caller's changes carry into the next hasError.
   */
  public FunctionParser getParser() {
    return parser;
  }

  public Color getErrorColor() {
    return errorColor;
  }
}
