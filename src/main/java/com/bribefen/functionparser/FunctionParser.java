package com.bribefen.functionparser;

import com.bribefen.complex.Complex;

import org.lsmp.djep.djep.DJep;
import org.nfunk.jep.function.Factorial;

/**
 *
 * FunctionParser - class to provide simple access to some powerful
 * capabilities of the <i>JEP</i> and <i>DJeP</i> mathematical parsing
 * classes.
 * 
 * <p>These packages are used for parsing and symbolically differentiating expressions. 
 * 
 * <p>I have tried to keep the interface as simple as possible, hiding most of
 * the details of the complicated stuff. </p>
 * 
 * <p>Example usage:</p>
 * <pre>
 * <code>  FunctionParser parser;
 *
 *   int iterations = 2;
 *
 *   parser = new FunctionParser("x^2 + 1" , "x");     
 *
 *   for (int i = 0; i <= iterations -1; i++){
 *   
 *      println(parser.getDeriv()); 
 *      parser.computeDeriv();   
 *   }
 *   
 *   println(parser.getDeriv()); 
 *
 *   println(parser.evalDeriv(2));</code></pre>
 * 
* <p>This class closely parallels methods of the  
* <i>JEP</i> and <i>DJeP</i> classes.</p>
 *  
 */

public  class FunctionParser {

  /**
   * If true, implicit multiplication is allowed to
   * occur for all expressions
   */
  private boolean implicitMultiplication = true;

  /**
   * DJeP class defined object that parses and evaluates the function
   * and computes its symbolic derivatives.
   */
  private DJep funcParser = null;

    /**
   * DJeP class defined object holding a copy of the current derivative
   * expression, used for evaluating derivative expressions without
   * affecting the function's expression tree.
   */
  private DJep derivParser = null;

  /**
   * String input by the user defining a function
   * to be manipulated.
   */
  private String funcInput = null;

  /**
   * The name of the variable about which the function funcInput is defined
   * when it can only have exactly one variable.
   */
  private String variable = null;

  /**
   * An array of variable names (Strings) when the 
   * function can have multiple variables.
   */
  private String[] variables = null;

  /**
   * Set internally to true when the function can have multiple variables
   */
  private boolean multiDimensional = false;

  /**
   * True when the function uses the primary variable and all of the
   * multiple variables at the same time ala x+x*y+y.
   */
  private boolean useAllVariables = false;

  /**
   * The value of the variable
   */
  private double variableValue = 0;

  /**
   * String referencing the symbolic derivative of the
   * function funcInput.
   */
  private String derivInput = null;

  private boolean funcHasError = false;

  private boolean derivHasError = false;

  private String funcErrorInfo = null;

  private String derivErrorInfo = null;

  private int whichDeriv = 0;

  /**
   * If true, complex numbers are allowed in definitions of functions
   */
  private boolean complex;

  /**
   * Extremely basic constructor
   */
  public FunctionParser(){
    // This constructor parses nothing; the variable defaults to "x", and an expression must be
    // supplied through parseExpression(String) before evaluating.
    funcParser = new DJep();
		funcParser.addStandardFunctions();
		funcParser.addStandardConstants();
		funcParser.setAllowUndeclared(true);
		funcParser.setAllowAssignment(true);
		funcParser.setImplicitMul(true);
		funcParser.addStandardDiffRules();
		// Both parsers get the same set-up, including "fact", so anything the function uses is
		// also known when its derivatives are parsed.
		funcParser.addFunction("fact", new Factorial());

    // A second parser holds the derivative, so evaluating or re-parsing the derivative never
    // replaces the function's parsed tree.
    derivParser = new DJep();
		derivParser.addStandardFunctions();
		derivParser.addStandardConstants();
		derivParser.setAllowUndeclared(true);
		derivParser.setAllowAssignment(true);
		derivParser.setImplicitMul(true);
		derivParser.addStandardDiffRules();
		derivParser.addFunction("fact", new Factorial());
    variable = "x";
  }

  /**
   * Constructor for FunctionParser class for one dimensional functions
   * @param funcInput expression to be differentiated symbolically by <i>JEP</i>
   * @param variable name of variable in funcInput
   * @see com.bribefen.functionparser.FunctionParser
   */
  public FunctionParser(String funcInput, String variable){
    this.funcInput = funcInput;
    this.variable = variable;
    funcParser = new DJep();
		funcParser.addStandardFunctions();
		funcParser.addStandardConstants();
		funcParser.setAllowUndeclared(true);
		funcParser.setAllowAssignment(true);
		funcParser.setImplicitMul(true);
		funcParser.addStandardDiffRules();
		funcParser.addFunction("fact", new Factorial());

    derivParser = new DJep();
		derivParser.addStandardFunctions();
		derivParser.addStandardConstants();
		derivParser.setAllowUndeclared(true);
		derivParser.setAllowAssignment(true);
		derivParser.setImplicitMul(true);
		derivParser.addStandardDiffRules();
		derivParser.addFunction("fact", new Factorial());

    // useAllVariables is still false here, so only the single variable is declared before parsing.
    parseExpression(funcInput);
  }

  /**
   * Constructor for FunctionParser class for multi-dimensional functions
   * @param funcInput expression to be differentiated symbolically by <i>JEP</i>
   * @param variables names of variables in funcInput
   * @see com.bribefen.functionparser.FunctionParser
   */
  public FunctionParser(String funcInput, String[] variables){
    this.funcInput = funcInput;
    this.variables = variables;
    // This must be set before parseExpression so that the names in the array, not the single
    // variable, are declared.
    multiDimensional = true;
    funcParser = new DJep();
		funcParser.addStandardFunctions();
		funcParser.addStandardConstants();
		funcParser.setAllowUndeclared(true);
		funcParser.setAllowAssignment(true);
		funcParser.setImplicitMul(true);
		funcParser.addStandardDiffRules();
		funcParser.addFunction("fact", new Factorial());

    derivParser = new DJep();
	  derivParser.addStandardFunctions();
    derivParser.addStandardConstants();
		derivParser.setAllowUndeclared(true);
		derivParser.setAllowAssignment(true);
		derivParser.setImplicitMul(true);
		derivParser.addStandardDiffRules();
    derivParser.addFunction("fact", new Factorial());
    parseExpression(funcInput);
  }

  /**
   * This special method attempts to simplify the expression, then
   * reparses it so that it can still be evaluated after
   * simplification.
   */
  public void simplifyFunc(){
    try {
      // Parse, simplify, then print back to a string. If parsing throws, funcInput keeps its old
      // text and only the flag is set.
      funcInput = funcParser.toString(funcParser.simplify(funcParser.parse(funcInput)));
    }
    catch(org.nfunk.jep.ParseException e) {
      funcHasError=true;
    }
    // The variable is declared at 0 before re-parsing so the simplified string can be evaluated.
    funcParser.addVariable(variable, 0);
    funcParser.parseExpression(funcInput);
  }

  /**
   * Parses funcInput and maintains it in funcParser. Resets derivInput to
   * funcInput and parses it in derivParser, recording any errors.
   */
  public void parseExpression(){
    // Resetting derivInput discards any derivative computed so far; the next computeDeriv starts
    // again from the function.
    derivInput=funcInput;
    funcHasError=false;
    funcErrorInfo=null;
    derivHasError=false;
    derivErrorInfo=null;
    // useAllVariables is tested first, so it wins over multiDimensional. In these two modes
    // variables must be non-null, or the loop throws a NullPointerException.
    if (useAllVariables){
      funcParser.addVariable(variable, 0);
      derivParser.addVariable(variable, 0);
      for (int i=0; i<=variables.length-1; i++){
         funcParser.addVariable(variables[i], 0);
         derivParser.addVariable(variables[i], 0);
      }
    }

    else if (multiDimensional){
      for (int i=0; i<=variables.length-1; i++){
         funcParser.addVariable(variables[i], 0);
         derivParser.addVariable(variables[i], 0);
      }
    }
    else{
         funcParser.addVariable(variable, 0);
         derivParser.addVariable(variable, 0);
    }
    // A null getErrorInfo() means the parse succeeded; otherwise the message is kept in the error
    // fields.
    funcParser.parseExpression(funcInput);
    if (funcParser.getErrorInfo()!=null) {
      funcHasError=true;
      funcErrorInfo=funcParser.getErrorInfo();
    }
    // Until computeDeriv runs, derivParser holds the function itself, so evalDeriv returns
    // function values.
    derivParser.parseExpression(derivInput);
    if (derivParser.getErrorInfo()!=null) {
      derivHasError=true;
      derivErrorInfo=derivParser.getErrorInfo();
    }
  }

  /**
   * Initializes or reinitializes the expression to be evaluated
   * @param funcInput string to be parsed by funcParser and derivParser
   */
  public void parseExpression(String funcInput){
    // funcInput is replaced before parsing, so later simplifyFunc and funcHasVariable calls work
    // on this string.
    this.funcInput = funcInput;
    derivInput=funcInput;
    funcHasError=false;
    funcErrorInfo=null;
    derivHasError=false;
    derivErrorInfo=null;
    if (useAllVariables){
      funcParser.addVariable(variable, 0);
      derivParser.addVariable(variable, 0);
      for (int i=0; i<=variables.length-1; i++){
         funcParser.addVariable(variables[i], 0);
         derivParser.addVariable(variables[i], 0);
      }
    }
    else if (multiDimensional){
      for (int i=0; i<=variables.length-1; i++){
         funcParser.addVariable(variables[i], 0);
         derivParser.addVariable(variables[i], 0);
      }
    }
    else{
         funcParser.addVariable(variable, 0);
         derivParser.addVariable(variable, 0);
    }
    funcParser.parseExpression(funcInput);
    if (funcParser.getErrorInfo()!=null) {
      funcHasError=true;
      funcErrorInfo=funcParser.getErrorInfo();
    }
    derivParser.parseExpression(derivInput);
    if (derivParser.getErrorInfo()!=null) {
      derivHasError=true;
      derivErrorInfo=derivParser.getErrorInfo();
    }
  }

  /**
   * Evaluates the previously set expression in funcParser for a double valued argument
   * @param x a double valued argument
   * @return a double value of the expression in funcParser
   */
  public double evalFunc(double x){
    // addVariable overwrites the value bound to the name; getValue then evaluates the tree parsed
    // last.
    funcParser.addVariable(variable, x);
    return funcParser.getValue();
  }

/**
   * Evaluates the previously set expression in funcParser for two double valued arguments
   * @param x value of the first of the multiple variables
   * @param y value of the second of the multiple variables
   * @return a double value of the expression in funcParser
   */
  public double evalFunc(double x,double y){
    // This needs at least two names in variables; x binds to the first and y to the second.
    funcParser.addVariable(variables[0], x);
    funcParser.addVariable(variables[1], y);
    return funcParser.getValue();
  }

  /**
   * Evaluates the previously set expression in funcParser for a complex valued argument
   * @param z a complex valued argument
   * @return a complex value of the expression in funcParser
   */
  public Complex evalFunc(Complex z) {
    funcParser.addVariable(variable, z);
    return new Complex(funcParser.getComplexValue()); 
    
  }

  /**
   * Evaluates the previously set expression in funcParser for a integer valued argument
   * @param x an integer valued argument
   * @return a double value of the expression in funcParser
   */
  public double evalFunc(int x){
    funcParser.addVariable(variable, (double)x);
    return funcParser.getValue();
  }

/**
   * Evaluates the previously set expression in funcParser for the multiple variables
   * @param variableVals values of the multiple variables, in order
   * @return a double value of the expression in funcParser
   */
  public double evalFunc(double [] variableVals){

// Values bind to names by position. A longer array than variables throws
// ArrayIndexOutOfBoundsException; names beyond its length keep their earlier values.
for(int i=0; i<= variableVals.length -1; i++){
    funcParser.addVariable(variables[i], variableVals[i]);
}
    return funcParser.getValue();
  }

/**
   * Evaluates the previously set expression in funcParser for the primary variable
   * and the multiple variables
   * @param t value of the primary variable
   * @param variableVals values of the multiple variables, in order
   * @return a double value of the expression in funcParser
   */
  public double evalFunc(double t, double [] variableVals){
// The primary variable is bound first, then the names in the array.
funcParser.addVariable(variable, t);
for(int i=0; i<= variableVals.length -1; i++){
    funcParser.addVariable(variables[i], variableVals[i]);
}
    return funcParser.getValue();
  }

  /**
   * Sets the boolean value as to whether or not implicit multiplication is allowed.
   * For instance the expression 4x can be evaluated as 4*x or as
   * the single name of a variable.
   * @param value a boolean value specifying whether implicit multiplication is allowed (true) or not (false).
   */
  public void setImplicitMultiplication(boolean value){
    // Only funcParser changes, and only for expressions parsed after this call; derivParser keeps
    // implicit multiplication on.
    funcParser.setImplicitMul(value);
    implicitMultiplication = value;
  }

  /**
   * Returns the boolean value as to whether or not implicit multiplication is allowed.
   * For instance the expression 4x can be evaluated as 4*x or as
   * the single name of a variable.
   * @return a boolean value specifying whether implicit multiplication is allowed (true) or not (false).
   */
  public boolean getImplicitMultiplication(){
    return implicitMultiplication;
  }

  /**
   * Sets the variable name for this expression class when working with one variable.
   * @param variable a variable name (String) for this expression class.
   */
  public void setVariable(String variable){
    // The name is declared only in funcParser; derivParser receives it at the next parseExpression
    // or computeDeriv.
    this.variable=variable;
    multiDimensional=false;
    funcParser.addVariable(variable, 0.0);

  }

  /**
   * Returns the variable name for this expression class when working with one variable.
   * @return  a variable name (String) for this expression class.
   */
  public String getVariable(){
    return variable;
  }

/**
   * Sets the array of variable names for this expression class when working with multiple variables.
   * @param variables an array of variable names of this expression class.
   */
  public void setVariables(String[] variables){
    this.variables=variables;
    // useAllVariables is left unchanged and still takes precedence over this flag in
    // parseExpression.
    multiDimensional=true;
    for (int i=0; i<=variables.length-1; i++){
       funcParser.addVariable(variables[i], 0.0);
     }

  }

  /**
   * Sets the array of variable names when working with multiple variables and a primary variable.
   * @param variable the primary variable name.
   * @param variables an array of variable names of this expression class.
   */
  public void setVariables(String variable, String[] variables){
    this.variable=variable;
    this.variables=variables;
    // With useAllVariables set, parseExpression declares the primary variable together with every
    // name in the array.
    multiDimensional=false;
    useAllVariables=true;
    funcParser.addVariable(variable, 0.0);
    for (int i=0; i<=variables.length-1; i++){
       funcParser.addVariable(variables[i], 0.0);
     }
  }

  /**
   * Removes a variable from the variables maintained by funcParser.
   * Has no effect if the variable is not present.
   * @param variable name of variable to be removed.
   */
  public void removeVariable(String variable){
    // Only funcParser is affected; derivParser keeps the name.
    funcParser.removeVariable(variable);
  }

  /**
   * Removes the multiple variables from the variables maintained by funcParser.
   * Has no effect if the variables not present.
   * @param variables an array of variable names to be removed.
   */
  public void removeVariables(String[] variables){
    for (int i=0; i<=variables.length-1; i++){
       funcParser.removeVariable(variables[i]);
     }
  }

  /**
   * Removes the multiple variables from the variables maintained by funcParser.
   * Has no effect if the variables not present.
   * @param variable a primary variable name to be removed.
   * @param variables an array of variable names to be removed.
   */
  public void removeVariables(String variable, String[] variables){
    funcParser.removeVariable(variable);
    for (int i=0; i<=variables.length-1; i++){
       funcParser.removeVariable(variables[i]);
     }
  }

/**
   * Returns an array of names (Strings) of the multiple variables for this expression class.
   * @return  an array of variable names for this expression class.
   */
  public String[] getVariables(){
    return variables;
  }

  /**
   * Sets a generic variable value for this expression class.
   * @param variableValue double value to be assigned.
   */
  public void setVariableValue(double variableValue){
    // The value is only stored here; no evaluation method reads it.
    this.variableValue=variableValue;
  }

  /**
   * Gets a generic variable value for this expression class.
   * @return the previously set variable value
   */
  public double getVariableValue(){
    return variableValue;
}

  /**
   * This reads funcParser's own state rather than the funcHasError field.
   */
  public boolean funcHasError(){
    return funcParser.hasError();
  }

  public String getFuncErrorInfo(){
    return funcParser.getErrorInfo();
  }

  /**
   * The field is set by parseExpression and by a computeDeriv whose parse throws.
   */
  public boolean derivHasError(){
    return derivHasError;
  }

  public String getDerivErrorInfo(){
    return derivParser.getErrorInfo();
  }

  /**
   * This counts computeDeriv calls since construction.
   */
  public int getWhichDeriv(){
    return whichDeriv;
  }

  /**
   * Computes the symbolic derivative of derivInput by a call to DJep.differentiate(node, variable) which returns a node.
   * The simplified node is then turned into a String object for parsing by derivParser.parseExpression(derivInput).
   */
  public void computeDeriv(){
    try {
      // Each call differentiates the previous result with respect to the primary variable only.
      // For example, x^2 + 1 becomes a form of 2*x after one call and 2 after the second.
      derivInput = funcParser.toString(funcParser.simplify(funcParser.differentiate(funcParser.parse(derivInput),variable)));
    }
    catch(org.nfunk.jep.ParseException e) {
      // On failure derivInput keeps its old text, but the steps below still run and whichDeriv
      // still increments.
      derivHasError=true;
    }
    // The variable is declared before parsing so the new derivative can be evaluated right away.
    derivParser.addVariable(variable, 0.0);
    derivParser.parseExpression(derivInput);
    whichDeriv++;
  }

  /**
   * Return the symbolic derivative of funcInput.
   */
  public String getDeriv(){
    return derivInput;
  }

  /**
   * Evaluates the symbolic derivative of funcInput as set by computeDeriv().
   * @param x a double valued argument
   * @return a double value of the derivative expression
   */
  public double evalDeriv(double x){
    // This evaluates whatever derivParser last parsed: the function itself until computeDeriv
    // runs.
    derivParser.addVariable(variable, x);
    return derivParser.getValue();
  }

    public Complex evalDeriv(Complex z) {
    derivParser.addVariable(variable, z);
    return new Complex(derivParser.getComplexValue());
  }

  /**
   * Evaluates the symbolic derivative of funcInput as set by computeDeriv().
   * @param x an integer valued argument
   * @return a double value of the derivative expression
   */
  public double evalDeriv(int x){
    derivParser.addVariable(variable, (double)x);
    return derivParser.getValue();
  }

  /**
   *  Tests whether a particular variable name appears in the expression.
   * @param testVariable the variable name to look for
   * @return true if testVariable appears in funcInput, false if it does not.
   */
  public boolean funcHasVariable(String testVariable){
    boolean found = false;
    // Removing the name and re-parsing with undeclared names allowed means getVar is non-null only
    // if the expression itself uses the name.
    funcParser.removeVariable(testVariable);
    // This replaces the parsed tree with one built from funcInput.
    funcParser.parseExpression(funcInput);
    if (funcParser.getVar(testVariable)!=null){
      found=true;
      // A name that is found is re-declared at 0.0, so its earlier value is lost. A name that is
      // not found stays removed.
      funcParser.addVariable(testVariable, 0.0);
    }
    return found;
  }

   public void setUseAllVariables(boolean useAllVariables){
      this.useAllVariables=useAllVariables;
  }

  public boolean getUseAllVariables(){
    return useAllVariables;
  }

  public boolean isComplex()
  {
    return complex;
  }

  public void setComplex(boolean complex)
  {
    this.complex = complex;
    // Complex support is only ever added; passing false does not remove it from either parser.
    if (complex == true)
    {
      funcParser.addComplex();
      derivParser.addComplex();
    }
  }

  public void setFuncInput(String funcInput)
  {
    // This only stores the string; call parseExpression() to parse it into both parsers.
    this.funcInput = funcInput;
  }

  public String getFuncInput()
  {
    return this.funcInput;
  }

  public void setDerivInput(String derivInput)
  {
    // The next computeDeriv differentiates this string; derivParser is not re-parsed until then.
    this.derivInput = derivInput;
  }

  public String getDerivInput()
  {
    return derivInput;
  }

}
