package com.bribefen.multiodesolver;

/**
 * <p>Title: AdamsBashforthMoulton4</p>
 *
 * The Adams-Bashforth-Moulton fourth order predictor-corrector equation solver.
 * You must make a call to setDimension() and setInitialY() before solving,
 * unless a constructor has set them.
 * Note that the right side of the derivative function (y'(t)) must be a Y vector.
 * The first four points for y and t are taken from the Runge Kutta 4 method for equation solving.
 */

public class AdamsBashforthMoulton4 extends MultiODESolver{

  /**
   * Start-up solver for the first four points; each solve method reconfigures it fully, so its
   * constructor arguments only matter until then.
   */
  private RungeKutta4 rungeKutta4 = null;
  /**
   * Rows 0..3 hold f at the four latest steps, oldest first (row 3 newest); row 4 holds f at the
   * predicted point and is set by corrector(). Null until allocateArrays() runs.
   */
  private double [][] funcVals = null;
  
  /**
   * Adams-Bashforth weights over 24: 55-59+37-9 = 24, so a constant f gives exactly y + h*f.
   */
  private static final double predict55 = 55.0/24.0;
  private static final double predictMinus59 = -59.0/24.0;
  private static final double predict37 = 37.0/24.0;
  private static final double predictMinus9 = -9.0/24.0;
  
  /**
   * Adams-Moulton weights over 24: 9+19-5+1 = 24, again exact for constant f.
   */
  private static final double correct1 = 1.0/24.0;
  private static final double correctMinus5 = -5.0/24.0;
  private static final double correct19 = 19.0/24.0;
  private static final double correct9 = 9.0/24.0;
  
  /**
   * Factor for the predictor-corrector difference in the fourth order error estimate, used as
   * |corrector - predictor| * 19/270.
   */
  private static final double nineteenOver270 = 19.0/270.0;
  
  /**
   * Replaced by allocateArrays() with one slot per dimension; the length 4 here only holds until
   * then.
   */
  private double [] correctorTempY = new double [4];
  
  private double [] predictorVal = null;
  private double [] correctorVal = null;
  
  //// Constructors

  /**
   * Default constructor
   */
  public AdamsBashforthMoulton4() {
    super();
    rungeKutta4 = new RungeKutta4();
  } //end constructor

  /**
   *
   * @param d int dimension of y(t) (number of rows in Y array.
   * @param f MultiDerivFunc function for y'(t)=f(t,y)
   */
  public AdamsBashforthMoulton4(int d,MultiDerivFunc f) {
    super();
    dimension = d;
    // Work arrays must match the dimension before any solve, or predictor() and corrector() index
    // past their end.
    allocateArrays(d);
    func = f;
    rungeKutta4 = new RungeKutta4(dimension,f);
  } //end constructor AdamsBashforthMoulton4

  /**
   * Constructor
   * @param d dimension of y(t) (number of rows in Y array.
   * @param initTime Initial time point
   * @param yInit Initial y array value
   * @param f MultiDerivFunc function for y'(t)=f(t,y)
   */
  public AdamsBashforthMoulton4(int d, double initTime, double [] yInit,
                                MultiDerivFunc f) {
    super();
    dimension = d;
    allocateArrays(d);
    initialT = initTime;
    initialY = yInit;
    func = f;
    rungeKutta4 = new RungeKutta4(dimension,initTime,yInit,f);                                  
  }  //End constructor AdamsBashforthMoulton4

  /**
   * Set the dimension of y(t) (number of rows in Y array.
   * @param d int dimension
   */
  public void setDimension(int d) {
    // Reallocates every work array, dropping any stored function values; call before solving
    // whenever the default constructor was used.
    dimension = d;
    allocateArrays(d);
  } //end setDimension

  //predictor
  private void predictor(int nextStepNum) {
    // Explicit step: y[n] = y[n-1] + h/24*(55 f3 - 59 f2 + 37 f1 - 9 f0), where f3 is the newest
    // derivative. Needs nextStepNum >= 4 and funcVals rows 0..3 filled.
    for (int i=0;i<=dimension-1;++i) {
      y[i][nextStepNum] = y[i][nextStepNum-1] + h*(predict55*funcVals[3][i]+
                                                   predictMinus59*funcVals[2][i]+
                                                   predict37*funcVals[1][i]+
                                                   predictMinus9*funcVals[0][i]);
      // Kept apart from y so the corrector result can be compared with it afterwards.
      predictorVal[i] = y[i][nextStepNum];
    } //end for i
  } //End predictor
  
  //corrector
  private void corrector(int nextStepNum) {
    //y at next time step at this point is the predictor value
    //use it for next return of func
    for (int j=0;j<=dimension-1;++j) {
      // Copied into a separate array so func sees the predicted state without getting a reference
      // into y.
      correctorTempY[j] = y[j][nextStepNum];
    } //end for j
    // Replaces row 4 with whatever array func returns; the shift loops copy its values into row 3
    // element by element, so row 3 does not depend on that array once the next corrector call
    // replaces row 4.
    funcVals[4] = func.f(t[nextStepNum],correctorTempY);
    for (int i=0;i<=dimension-1;++i) {
      // Implicit step applied once: y[n] = y[n-1] + h/24*(9 f4 + 19 f3 - 5 f2 + f1), using f at
      // the predicted point.
      y[i][nextStepNum] = y[i][nextStepNum-1] + h*(correct9*funcVals[4][i] +
                                                     correct19*funcVals[3][i] +
                                                     correctMinus5*funcVals[2][i] +
                                                     correct1*funcVals[1][i]);
      correctorVal[i] = y[i][nextStepNum];
    } //end for i
  } //end corrector
  
  private void allocateArrays(int localDimension)  {
    // Five rows: four past derivatives plus one for the predicted point.
    funcVals = new double[5][localDimension];
    predictorVal = new double[localDimension];
    correctorVal = new double[localDimension];
    correctorTempY = new double[localDimension];
  } //end allocateArrays

  //// solver methods
  /**
   * Solve by calling solveODE(numPoints).
   */
  public void solveODE()  {
    solveODE(numPoints);
  } //end solveODE

  /**
   * Solve by calling solveODEWithErrorChecking(numPoints).
   */
  public void solveODEWithErrorChecking()  {
    solveODEWithErrorChecking(numPoints);
  } //end solveODEWithErrorChecking


  /**
   *
   * @param localNumPoints not used; the number of points along the t axis is numPoints.
   * Note that the predictor-corrector method uses a Runge Kutta method for the first 4 data points.
   */
  public void solveODE(int localNumPoints) {
    // Sizes t and y from numPoints unless createCapacity() has run; numPoints must be at least 4,
    // because t[3] and y[..][3] are always written.
    int stepSizeLevel = 0;
    double relativeError = 0;
    if (!capacityCreated) {
      tempY = new double[dimension];
      t = new double[numPoints];
      y = new double [dimension][numPoints];
    } //End capacity not created     
    t[0] = initialT;
    // Times follow from the step count, t[i] = initialT + i*h; with initialT 0 and h 0.1, t[3] =
    // 0.3.
    for (int i=1;i<=3;++i) {
      t[i] = initialT+ i*h;
    } //end for i
    rungeKutta4.setDimension(dimension);
    rungeKutta4.setInitialT(initialT);
    rungeKutta4.setInitialY(initialY);
    rungeKutta4.setFinalT(t[3]);
    rungeKutta4.setH(h);
    // Four points cover t[0]..t[3], the history the four-step predictor needs.
    rungeKutta4.setNumPoints(4);
    rungeKutta4.setFunc(func);
    rungeKutta4.solveODE();
    // Derivatives at the four start-up points seed funcVals rows 0..3 in time order.
    for (int i=0;i<=3;++i) {
      for (int j=0;j<=dimension-1;++j) {
        y[j][i] = rungeKutta4.getYVals(j,i);
        //copy the current y values into tempY for the call of func
        tempY[j] = y[j][i];
      } //end for j
      //get four function values to pass to the
      //predictor-corrector function. 
      funcVals[i] = func.f(t[i],tempY);
    } //end for i = 0 to 3
    
    if (usingAdaptiveStepSize) {
      for (int i=4;i<=numPoints-1;++i) {
        t[i] = initialT + i*h;
        predictor(i);
        corrector(i);
        // Relative error estimate: 19/270 times the predictor-corrector distance, divided by
        // |corrector| + small so a zero solution does not divide by zero. For distance 2.7e-4 and
        // norm 1, about 1.9e-5.
        relativeError = nineteenOver270*normAMinusB(correctorVal,predictorVal)/(norm(correctorVal)+small);

        // Shift the history one step older; the order matters, since going from row 3 down would
        // overwrite values before they are copied.
        for (int j=0;j<=dimension-1;++j) {
          funcVals[0][j] = funcVals[1][j];
          funcVals[1][j] = funcVals[2][j];
          funcVals[2][j] = funcVals[3][j];
          funcVals[3][j] = funcVals[4][j];
        } //end for j
      } //end for i
    } else {
      for (int i=4;i<=numPoints-1;++i) {
        t[i] = initialT + i*h;
        predictor(i);
        corrector(i);
        for (int j=0;j<=dimension-1;++j) {
          funcVals[0][j] = funcVals[1][j];
          funcVals[1][j] = funcVals[2][j];
          funcVals[2][j] = funcVals[3][j];
          funcVals[3][j] = funcVals[4][j];
        } //end for j
      } //end for i
    } //end if-else usingAdaptiveStepSize
  } //end solveODE

  /**
   * Euclidean norm over the first dimension entries only.
   */
  private double norm(double [] vec) {
    double answer = 0;
    for (int i=0;i<=dimension-1;++i) {
      answer += vec[i]*vec[i];
    } //end for i
    answer = Math.sqrt(answer);
    return answer;
  } //end norm

  private double normAMinusB(double [] a, double [] b) {
    double answer = 0;
    for (int i=0;i<=dimension-1;++i) {
      answer += (a[i]-b[i])*(a[i]-b[i]);
    } //end for i
    answer = Math.sqrt(answer);
    return answer;
  } //end normAMinusB

  //intentionally empty
  void doNothing() {
  }
  
  /**
   * Check for infinity or nan return values of Y. If that occurred
   * set error = true and set the step number where the error occurred.
   * @param localNumPoints
   */
  public void solveODEWithErrorChecking(int localNumPoints) {
    // After the loop stepNum is one past the last step solved.
    int stepNum = 1;
    if (!capacityCreated) {
      tempY = new double[dimension];
      t = new double[numPoints];
      y = new double [dimension][numPoints];
    } //End capacity not created     
    // Cleared on every call so a previous run's failure is not reported again.
    error = false;
    errorStepNum = 0;
    
    t[0] = initialT;
    if (t.length==2) {
      doNothing();
    }
    for (int i=1;i<=3;++i) {
      t[i] = initialT+ i*h;
    } //end for i
    rungeKutta4.setDimension(dimension);
    rungeKutta4.setInitialT(initialT);
    rungeKutta4.setInitialY(initialY);
    rungeKutta4.setFinalT(t[3]);
    rungeKutta4.setH(h);
    rungeKutta4.setNumPoints(4);
    rungeKutta4.setFunc(func);
    rungeKutta4.solveODE();
    for (int i=0;i<=3;++i) {
      for (int j=0;j<=dimension-1;++j) {
        y[j][i] = rungeKutta4.getYVals(j,i);
        //copy the current y values into tempY for the call of func
        tempY[j] = y[j][i];
      } //end for j
      //get four function values to pass to the
      //predictor-corrector function. 
      funcVals[i] = func.f(t[i],tempY);
    } //end for i = 0 to 3

    // Runs only while no NaN or infinite value has been found, so at most one step is taken past
    // the first bad value.
    for (stepNum = 4;!error && stepNum<=localNumPoints-1;++stepNum) {
      t[stepNum] = initialT + stepNum*h;
      predictor(stepNum);
      corrector(stepNum);
      for (int j=0;j<=dimension-1;++j) {
        funcVals[0][j] = funcVals[1][j];
        funcVals[1][j] = funcVals[2][j];
        funcVals[2][j] = funcVals[3][j];
        funcVals[3][j] = funcVals[4][j];
      } //end for j
      for (int k=0;k<=dimension-1;++k) {
        // Flags a step if any component is infinite or NaN; errorStepNum keeps the index of the
        // step checked.
        if (Double.isInfinite(y[k][stepNum]) || Double.isNaN(y[k][stepNum])) {
          error = true;
          errorStepNum = stepNum;
        } //end if y is nan or infinite
      } //end for k Check for error
    } //end for stepNum
  } //end solveODEWithErrorChecking

  /**
   * Solve the equation until one of the numeric
   * constraints is met. See MultiTimeToStopAbstractClass implementations
   * for conditions required for ending.
   */
  public void solveODEUntil() {
    int numSteps = 0;
    // Unlike the fixed-length solvers, arrays here start at currentCapacity and grow as needed.
    if (!capacityCreated) {
      tempY = new double[dimension];
      t = new double[currentCapacity];
      y = new double [dimension][currentCapacity];
    } //End capacity not created     

    t[0] = initialT;
    for (int i=1;i<=3;++i) {
      t[i] = initialT+ i*h;
    } //end for i

    rungeKutta4.setDimension(dimension);
    rungeKutta4.setInitialT(initialT);
    rungeKutta4.setInitialY(initialY);
    rungeKutta4.setFinalT(t[3]);
    rungeKutta4.setH(h);
    rungeKutta4.setNumPoints(4);
    rungeKutta4.setFunc(func);
    rungeKutta4.solveODE();
    for (int i=0;i<=3;++i) {
      for (int j=0;j<=dimension-1;++j) {
        y[j][i] = rungeKutta4.getYVals(j,i);
        //copy the current y values into tempY for the call of func
        tempY[j] = y[j][i];
      } //end for j
      //get four function values to pass to the
      //predictor-corrector function. 
      funcVals[i] = func.f(t[i],tempY);
    } //end for i = 0 to 3

    // Indices 0..3 are filled by the start-up phase, so stepping continues from index 3.
    numSteps = 3;
    while (!constraints.isTimeToStop(numSteps,t[numSteps],tempY)) {
      // Grows the arrays before ++numSteps when the next index would reach currentCapacity; with
      // capacity 100, growth happens at numSteps 99, keeping indices 0..99 and enlarging to 200.
      if (numSteps >= currentCapacity-1){
        addCapacityToArrays(numSteps+1);
      } //end if we need more capacity
      ++numSteps;
      t[numSteps] = initialT + numSteps*h;
      predictor(numSteps);
      corrector(numSteps);
      for (int j=0;j<=dimension-1;++j) {
        funcVals[0][j] = funcVals[1][j];
        funcVals[1][j] = funcVals[2][j];
        funcVals[2][j] = funcVals[3][j];
        funcVals[3][j] = funcVals[4][j];
        tempY[j] = y[j][numSteps];
      } //end for j
    } //end while not time to stop   
    // Points stored = last index + 1.
    numPoints = numSteps+1;
  } //end solveODEUntil

  /**
   * Solve the equation until one of the numeric
   * constraints is met. See MultiTimeToStopAbstractClass implementations
   * for conditions required for ending.
   * Check for infinity or nan y values. If found set error = true and
   * set errorStepNum. Stop solving if error occurs.
   */
  public void solveODEUntilWithErrorChecking() {
    int numSteps = 0;

    if (!capacityCreated) {
      tempY = new double[dimension];
      t = new double[currentCapacity];
      y = new double [dimension][currentCapacity];
    } //End capacity not created     

    // Reset on each call; the loop also tests this flag and stops after the step that set it.
    error = false;
    errorStepNum = 0;
    t[0] = initialT;
    for (int i=1;i<=3;++i) {
      t[i] = initialT+ i*h;
    } //end for i
    rungeKutta4.setDimension(dimension);
    rungeKutta4.setInitialT(initialT);
    rungeKutta4.setInitialY(initialY);
    rungeKutta4.setFinalT(t[3]);
    rungeKutta4.setH(h);
    rungeKutta4.setNumPoints(4);
    rungeKutta4.setFunc(func);
    rungeKutta4.solveODE();
    for (int i=0;i<=3;++i) {
      for (int j=0;j<=dimension-1;++j) {
        y[j][i] = rungeKutta4.getYVals(j,i);
        //copy the current y values into tempY for the call of func
        tempY[j] = y[j][i];
      } //end for j
      //get four function values to pass to the
      //predictor-corrector function. 
      funcVals[i] = func.f(t[i],tempY);
    } //end for i = 0 to 3

    numSteps = 3;
    // Stops on either the constraint or a detected NaN or infinite value; the step flagged is kept
    // and counted in numPoints.
    while (!constraints.isTimeToStop(numSteps,t[numSteps],tempY) &&
           !error) {
      if (numSteps >= currentCapacity-1){
        addCapacityToArrays(numSteps+1);
      } //end if we need more capacity
      ++numSteps;
      t[numSteps] = initialT + numSteps*h;
      predictor(numSteps);
      corrector(numSteps);
      for (int j=0;j<=dimension-1;++j) {
        funcVals[0][j] = funcVals[1][j];
        funcVals[1][j] = funcVals[2][j];
        funcVals[2][j] = funcVals[3][j];
        funcVals[3][j] = funcVals[4][j];
        tempY[j] = y[j][numSteps];
      } //end for j

      for (int k=0;k<=dimension-1;++k) {
        if (Double.isInfinite(y[k][numSteps]) || Double.isNaN(y[k][numSteps])) {
          error = true;
          errorStepNum = numSteps;
        } //end if y is nan or infinite
      } //end for k Check for error

    } //end while not time to stop   
    numPoints = numSteps+1;
  } //end solveODEUntilWithErrorChecking

  //Adaptive step size variables   
  /**
   * hMax - the maximum step size the adaptive step size methods are allowed
   * to assign. The default maximum step size is Double.POSITIVE_INFINITY.
   */
  private double hMax = Double.POSITIVE_INFINITY;
  /**
   * hMax - the maximum step size the adaptive step size methods are allowed
   * to assign.
   *
   * @return Returns the hMax.
   */
  public double getHMax() {
    return hMax;
  }
  /**
   * hMax - the maximum step size the adaptive step size methods are allowed
   * to assign. The default maximum step size is Double.POSITIVE_INFINITY.
   *
   * @param newHMax The hMax to set.
   */
  public void setHMax(double newHMax) {
    hMax = newHMax;
  }

  /**
   * hMin - the minimum step size the adaptive step size methods are allowed
   * to assign. The default minimum step size is 0.0
   */
  private double hMin = 0;
  /**
   * hMin - the minimum step size the adaptive step size methods are allowed
   * to assign.
   *
   * @return Returns the hMin.
   */
  public double getHMin() {
    return hMin;
  }
  /**
   * hMin - the minimum step size the adaptive step size methods are allowed
   * to assign.
   *
   * @param newHMin The hMin to set.
   */
  public void setHMin(double newHMin) {
    hMin = newHMin;
  }

  /**
   * small - the quantity added to the denominator of the relative error
   * estimate to avoid division by zero in the adaptive step size formula.
   */
  protected double small = 1.0e-5;

  /**
   * small - the quantity added to the denominator of the relative error
   * estimate to avoid division by zero in the adaptive step size formula.
   *
   * @return Returns the small.
   */
  public double getSmall() {
    return small;
  }
  /**
   * small - the quantity added to the denominator of the relative error
   * estimate to avoid division by zero in the adaptive step size formula.
   *
   * @param s The small to set. Default value is 1.0e-5
   */
  public void setSmall(double s) {
    small = s;
  }

   //Step size tolerances
  /**
   * errorTolerance - the relative error tolerance for the adaptive step size methods.
   */
  protected double errorTolerance = .000005;

  /**
   * errorTolerance - the relative error tolerance for the adaptive step size methods.
   *
   * @return Returns the errorTolerance.
   */
  public double getErrorTolerance() {
    return errorTolerance;
  }
  /**
   * errorTolerance - the relative error tolerance for the adaptive step size methods.
   *
   * @param err The errorTolerance to set.
   */
  public void setErrorTolerance(double err) {
    errorTolerance = err;
  }

  /**
   * Flag specifying whether adaptive step size methods should be used
   * or the faster constant step size methods.
   */
  protected boolean usingAdaptiveStepSize = false;

  /**
   * Flag specifying whether adaptive step size methods should be used
   * or the faster constant step size methods.
   *
   * @return Returns the usingAdaptiveStepSize.
   */
  public boolean isUsingAdaptiveStepSize() {
    return usingAdaptiveStepSize;
  }

  /**
   * Flag specifying whether adaptive step size methods should be used
   * or the faster constant step size methods.
   *
   * @param usingAdaptiveStepSize The usingAdaptiveStepSize to set.
   */
  public void setUsingAdaptiveStepSize(boolean usingAdaptiveStepSize) {
    this.usingAdaptiveStepSize = usingAdaptiveStepSize;
  }

  
} //end class AdamsBashforthMoulton4
