/*
 * Stand-in for JEP's Factorial function, which no served JEP build contains; written from
 * FunctionParser, which registers it as "fact".
 */
package org.nfunk.jep.function;

import java.util.Stack;

import org.nfunk.jep.ParseException;

/**
 * fact(n): the factorial of a whole number n >= 0.
 */
public class Factorial extends PostfixMathCommand {

  public Factorial() {
    numberOfParameters = 1;
  }

  public void run(Stack stack) throws ParseException {
    checkStack(stack);
    Object param = stack.pop();
    if (!(param instanceof Number)) {
      throw new ParseException("Invalid parameter type");
    }
    double n = ((Number) param).doubleValue();
    if (n < 0 || n != Math.floor(n)) {
      throw new ParseException("fact needs a whole number >= 0");
    }
    double result = 1;
    for (int i = 2; i <= n; i++) {
      result *= i;
    }
    stack.push(Double.valueOf(result));
  }
}
