package com.bribefen.multiodesolver;

import com.bribefen.convert.Convert;

/**
 *
 * <p>
 * Title: MultiODESolver - the base solver for solving sets of ordinary differential
 * equations in one independent variable, e.g., time.
 * The equation solution is of the following form: y'(t) = f(t,y(t))
 * Note y(t) could be a vector. In that case the parameter "dimension"
 * is greater than 1.
 * </p>
 *
 */

public abstract class MultiODESolver {
  
  /**
   * When true, solve methods reuse t, y and tempY as created by createCapacity() instead of
   * reallocating them.
   */
  protected boolean capacityCreated = false;
  protected boolean capacityIncremented = false;
  protected double [] tempY = null;
  protected int numPoints = 0;
  protected int dimension = 0;
    
  protected double [] t = null;
  protected double [][] y = null;
  protected double initialT = 0;
  protected double finalT = 0;
  protected double [] initialY = null;
  protected double h = 0;
  
  protected MultiDerivFuncAbstractClass func = null;
  protected MultiTimeToStopAbstractClass constraints = null;
  
  /**
   * Starting length of t and y for the solve-until methods; incrementCapacity is added each time
   * they run out of room.
   */
  protected int currentCapacity = 100;
  protected int incrementCapacity = 100;
  
  /**
   * Set by the error-checking solvers when a y value is infinite or NaN; errorStepNum holds that
   * step's index.
   */
  protected boolean error = false;
  protected int errorStepNum = 0;
  
  /**
   * State whether an error occurred in the recent solution of the ODE.
   * @return true if an error occurred
   */
  public boolean hasError() {
    return error;
  }

  /**
   * State whether an error occurred in the recent solution of the ODE.
   * @param error
   */
  public void setError(boolean error) {
    this.error = error;
  }
   /**
   * Get the number of the step in the solution of the ODE where
   * the error in the solution occurred.
   *
   * @return the error step number
   */
  public int getErrorStepNum() {
    return errorStepNum;
  }

  /**
   * Set the number of the step in the solution of the ODE where
   * the error in the solution occurred.
   *
   * @param errorStepNum
   */
  public void setErrorStepNum(int errorStepNum) {
    this.errorStepNum = errorStepNum;
  }

  /**
   * The instance of the MultiTimeToStopAbstractClass that is used to decide
   * whether it is time to stop the ODE solution.
   *
   * @return MultiTimeToStopAbstractClass
   */
  public MultiTimeToStopAbstractClass getConstraints() {
    return constraints;
  }
  /**
   * The current number of values (capacity) of time that the solver saved for the independent
   * variable t. It is the capacity of y as well. See method getNumPoints() for the
   * number of elements that have actually been put into y.
   *
   * @return int
   */
  public int getCurrentCapacity() {
    return currentCapacity;
  }
  /**
   * The dimension of y(t) (number of rows in y).
   * @return int
   */
  public int getDimension() {
    return dimension;
  }
  /**
   * The final time value of the independent variable t.
   * @return double
   */
  public double getFinalT() {
    return finalT;
  }
  /**
   * The differential equation function f in y'(t) = f(t,y(t))
   * @return MultiDerivFuncAbstractClass
   */
  public MultiDerivFuncAbstractClass getFunc() {
    return func;
  }
  /**
   * The number of points added to capacity when
   * more capacity is needed.
   * @return int
   */
  public int getIncrementCapacity() {
    return incrementCapacity;
  }
  /**
   * The initial time value of the independent variable t for
   * the condition required to initialize the solution to the ODE.
   * @return double
   */
  public double getInitialT() {
    return initialT;
  } //end getInitialT
  
  /**
   * The array of initial values required to be set to initialize the
   * solution of the ODE.
   * @return double []
   */
  public double [] getInitialY() {
    return initialY;
  } //end getInitialY
  /**
   * The step size h.
   * @return double
   */
  public double getH() {
    return h;
  }
  
  /**
   * Get the number of points along each of the dimensions of the ODE solution.
   * Not the entire capacity is necessarily used.
   * @return int
   */
  public int getNumPoints() {
    return numPoints;
  }
  
  /**
   * Get the array of time points at which the y(t[i]) values were determined.
   * @return double []
   */
  public double [] getTVals() {
    // Returns the stored array itself, so later solves overwrite what the caller holds, and its
    // length is the capacity, not numPoints.
    return t;
  }
  /**
   * Get the y(t) vector solution to the ODE.
   * @return double [][]
   */
  public double [][] getYVals() {
    return y;
  }

  /**
   * Row i of y: component i of the solution over all stored time points.
   */
  public double [] getYVals(int i) {
    return y[i];
  }
  /**
   * Component i at time index j.
   */
  public double getYVals(int i, int j) {
    return y[i][j];
  }
  /**
   * Flag for whether the capacity arrays have been initialized.
   * @return boolean
   */
  public boolean isCapacityCreated() {
    return capacityCreated;
  }
  /**
   * Whether the capacity array sizes have been increased
   * by adding the increment capacity.
   * @return boolean
   */
  public boolean isCapacityIncremented() {
    return capacityIncremented;
  }
  /**
   * The object whose class must implement the MultiTimeToStopAbstractClass class
   * methods to determine whether it's time to stop the ODE solution.
   *
   * @param constraints
   */
  public void setConstraints(MultiTimeToStopAbstractClass constraints) {
    this.constraints = constraints;
  }
  /**
   * Set the current number of values (capacity) of time that the solver saves for the independent
   * variable t and the (dimension x currentCapacity) array of the ODE solution.
   *
   * @param newCapacity int
   */
  public void setCurrentCapacity(int newCapacity) {
    currentCapacity = newCapacity;
  }
  /**
   * Set the new capacity and create the arrays.
   *
   * @param newCapacity int
   */
  public void createCapacity(int newCapacity) {
    // Marks the arrays as created so the solvers keep these sizes; they must hold every point the
    // solve writes.
    currentCapacity = newCapacity;
    capacityCreated = true;
    tempY = new double[dimension];
    t = new double [currentCapacity];
    y = new double [dimension][currentCapacity];
  } //end createCapacity
  /**
   * Set whether the capacity arrays have been created.
   * For speed only boolean insertion and extraction
   * is made. User must set value to correct value.
   * @param capacityCreated
   */
  public void setCapacityCreated(boolean capacityCreated) {
    this.capacityCreated = capacityCreated;
  }
  /**
   * State whether capacity has been incremented.
   * For speed only boolean insertion and extraction
   * is made. User must set value to correct value.
   * @param capacityIncremented
   */
  public void setCapacityIncremented(boolean capacityIncremented) {
    this.capacityIncremented = capacityIncremented;
  }
  /**
   * Set the dimension of y(t) (number of rows in y).
   * @param theDimension int
   */
  public abstract void setDimension(int theDimension);
    /**
   * The final time value of the independent variable t.
   * @param theFinalT double
   */
  public void setFinalT(double theFinalT) {
    finalT = theFinalT;
  }
  /**
   * The differential equation function f in y'(t) = f(t,y(t))
   * @param theFunc MultiDerivFuncAbstractClass
   */
  public void setFunc(MultiDerivFuncAbstractClass theFunc) {
    func = theFunc;
  }
  /**
   * The number of data points to add to capacity when
   * more capacity is needed.
   * @param theIncrementCapacity
   */
  public void setIncrementCapacity(int theIncrementCapacity) {
    incrementCapacity = theIncrementCapacity;
  }
  /**
   * The initial time value of the independent variable t for
   * the condition required to initialize the solution to the ODE.
   * @param theInitialT double
   */
  public void setInitialT(double theInitialT) {
    initialT = theInitialT;
  } //end setInitialT
  
  /**
   * The array of initial values required to be set to initialize the
   * solution of the ODE.
   * @param theInitialY
   */
  public void setInitialY(double [] theInitialY) {
    initialY = theInitialY;
  } //end setInitialY
  
  /**
   * Set the number of points along each of the dimensions of the ODE solution.
   * @param theNumPoints
   */
  public void setNumPoints(int theNumPoints) {
    numPoints = theNumPoints;
  }
  

     /**
         * Set the step size h.
         * @param initH
         */
  public void setH(double initH) {

    h = initH;
    
  } //end setH

  /**
   * Keeps the first localNumPoints entries of t and y and grows both by incrementCapacity;
   * localNumPoints must not exceed the current array length.
   */
  protected void addCapacityToArrays(int localNumPoints) {
    double [] tempT = null;
    double [][] localTempY = null;
    localTempY = new double [dimension][localNumPoints];
    tempT = new double [localNumPoints];
    for (int i=0;i<=localNumPoints-1;++i) {
      tempT[i] = t[i];
      for (int j=0;j<=dimension-1;++j) {
        localTempY[j][i] = y[j][i];
      } //end for j
    } //end for i
    // Growth is additive: capacity 100 with increment 100 becomes 200, then 300.
    currentCapacity += incrementCapacity;
    t = new double [currentCapacity];
    y = new double [dimension][currentCapacity];
    for (int i=0;i<=localNumPoints-1;++i) {
      t[i] = tempT[i];
      for (int j=0;j<=dimension-1;++j) {
        y[j][i] = localTempY[j][i];
      } //end for j
    } //end for i
  } //end addCapacityToArrays              
  
  public abstract void solveODE();
  /**
   * Check the solution for errors as the solution progresses.
   */
  public abstract void solveODEWithErrorChecking();
          
          
  public abstract void solveODE(int localNumPoints);
  /**
   * Solve with error checking.
   * @param localNumPoints
   */
  public abstract void solveODEWithErrorChecking(int localNumPoints);
       
  
  /**
   * Solve until some time to stop condition is met.
   */
  public abstract void solveODEUntil();
  /**
   * Solve until a time to stop condition is met and check for error conditions that stop the solution.
   */
  public abstract void solveODEUntilWithErrorChecking();

  /**
   * Keeps the other settings and replaces only the initial state.
   */
  public void solveODE(double [] theInitialY) {
    initialY = theInitialY;
    solveODE();
  } //end solveODE
  /**
   * Solve the ODE with error checking with the new initial Y conditions.
   * @param theInitialY
   */
  public void solveODEWithErrorChecking(double [] theInitialY) {
    initialY = theInitialY;
    solveODEWithErrorChecking();
  } //end solveODEWithErrorChecking

  public void solveODE(double theFinalT, double theH) {
    finalT = theFinalT;
    h = theH;
    // Point count includes both ends: initialT 0, finalT 1, h 0.1 gives round(10) + 1 = 11 points.
    // The absolute value means a negative ratio still gives a positive count.
    numPoints = Convert.toRoundedInt(Math.abs((theFinalT - initialT) / theH)) + 1;
    solveODE();
  } //end solveODE


  public void solveODEUntil(double [] theInitialY) {
    initialY = theInitialY;
    solveODEUntil();
  } //end solveODEUntil

  /**
   * Sets the start and then derives numPoints from the span and step size through solveODE(double,
   * double).
   */
  public void solveODE(double theInitialT, double [] theInitialY, double theFinalT,
                       double theH) {
    initialT = theInitialT;
    initialY = theInitialY;
    solveODE(theFinalT,theH);
  } //end solveODE                  
  
}
