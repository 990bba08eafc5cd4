/*
 * Advances a system of ordinary differential equations with classical fourth-order Runge–Kutta
 * steps of fixed size h, storing component i of point n in y[i][n] and its time in t[n]. Each
 * public solver seeds point 0 from initialT and initialY, then calls takeNextStep, which reads
 * point n-1 and writes point n, either for a fixed count, one call at a time, or until
 * constraints.isTimeToStop says so. The error-checking variants stop after the first step that
 * yields an infinite or NaN component and record that step in errorStepNum.
 */
package com.bribefen.multiodesolver;

public class RungeKutta4 extends MultiODESolver {
	private double[] k1 = null, k2 = null, k3 = null, k4 = null;
	
	public RungeKutta4() {	}
	
	public RungeKutta4(int dim, MultiDerivFunc func) {
		this.dimension = dim;
		this.func = func;
	}

	public RungeKutta4(int dim, double t0, double[] y0, MultiDerivFunc func) {
		this.dimension = dim;
		initialT = t0; 
		initialY = y0;
		this.func = func;
	}

	public void setDimension(int newDimension) {
		dimension = newDimension;
		k1 = new double [newDimension];
		k2 = new double [newDimension];
		k3 = new double [newDimension];
		k4 = new double [newDimension];
	}
	
	/**
	 * Each k holds the array func.f returns, scaled in place by h; localTempY is overwritten as
	 * scratch with the trial state fed to the next stage. Worked case y'=y, y=1, h=0.1: k1=0.1,
	 * k2=0.105, k3=0.10525, k4=0.110525, so y becomes 1.10517083.
	 */
	protected void takeNextStep(int nextStepNum, double[] localTempY) {
		// **** Calculate the first slope ****
		k1 = func.f(t[nextStepNum-1],localTempY);
		for (int j=0; j<=dimension-1; j++) {
			k1[j] = h * k1[j];
			localTempY[j] = y[j][nextStepNum-1] + k1[j]/2;
		}
		
		// **** Calculate the second slope ****
		k2 = func.f(t[nextStepNum-1]+h/2,localTempY);
		for (int j=0; j<=dimension-1; j++) {
			k2[j] = h * k2[j];
			localTempY[j] = y[j][nextStepNum-1] + k2[j]/2;
		}

		// **** Calculate the third slope ****
		k3 = func.f(t[nextStepNum-1]+h/2,localTempY);
		for (int j=0; j<=dimension-1; j++) { k3[j] = h * k3[j];
			localTempY[j] = y[j][nextStepNum-1] + k3[j];
		}
		
		// **** Calculate the fourth slope and y for the new point ****
		k4 = func.f(t[nextStepNum-1]+h, localTempY);
		for (int j=0; j<=dimension-1; j++) {
			k4[j] = h * k4[j];
			// The weights are 1,2,2,1, divided by 6 because they sum to 6.
			y[j][nextStepNum] = y[j][nextStepNum-1] + (k1[j] + 2*k2[j] + 2*k3[j] + k4[j])/6;
		}
		// Time comes from the step index rather than a running sum, so no rounding drift builds
		// up; this relies on h staying the same for the whole run.
		t[nextStepNum] = initialT + nextStepNum*h;
	}
	
	// Calculate y(t) for the assigned number of points in the solution vector.
	public void solveODE() {
		solveODE(numPoints);
	}

	public void solveODEWithErrorChecking() {
		solveODEWithErrorChecking(numPoints);
	}

	/**
	 * The arrays are sized by numPoints, so localNumPoints must not exceed it; a value of 1 or
	 * less leaves only the initial point.
	 */
	public void solveODE(int localNumPoints) {
		if (capacityCreated==false) { 
			tempY = new double [dimension];  
			t = new double [numPoints];  
			y = new double [dimension][numPoints];
		}

		// **** Calculate initial condition ****
		t[0] = initialT;
		for (int i=0; i<=dimension-1; i++) { y[i][0] = initialY[i]; }
		
		// **** Calculate y's for each step ****
		for (int i=1; i<=localNumPoints-1; i++) {
			// This reload is needed because takeNextStep overwrites tempY with stage values.
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][i-1]; }
			takeNextStep(i,tempY);
		}
	}
	
	public void solveODEWithErrorChecking(int localNumPoints) {
		int stepNum = 1;
		if (capacityCreated==false) { 
			tempY = new double [dimension];
			t = new double [numPoints];
			y = new double [dimension][numPoints];
		}
		error = false; errorStepNum = 0;

		// **** Calculate initial condition ****
		t[0] = initialT;
		for (int i=0; i<=dimension-1; i++) { y[i][0] = initialY[i]; }
		
		// **** Calculate y's for each step ****
		while ((error==false) && (stepNum<=localNumPoints-1)) {
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][stepNum-1]; }
			takeNextStep(stepNum,tempY);

			// **** Check if the y value just calculated was infinite or NaN ****
			for (int k=0; k<=dimension-1; k++) {
				// Setting error only ends the while loop, so points after errorStepNum are left
				// uncomputed.
				if (Double.isInfinite(y[k][stepNum]) || Double.isNaN(y[k][stepNum])) {
					error = true;
					errorStepNum = stepNum;
				}
			}
			stepNum = stepNum + 1;
		}
	}
	
	public void solveODEOneStep() {
		if (capacityCreated==false) {
			tempY = new double [dimension];  
			t = new double [currentCapacity];  
			y = new double [dimension][currentCapacity];
		}
		
		// A numPoints of 0 marks a fresh run, so the first call seeds point 0 and tempY before
		// stepping.
		if (numPoints==0) {
			// **** Calculate initial condition ****
			t[0] = initialT;
			for (int i=0; i<=dimension-1; i++) { y[i][0] = initialY[i]; }
			for (int i=0; i<=dimension-1; i++) { tempY[i] = initialY[i]; }
			numPoints = 1;
		}

		capacityIncremented = false;
		// Growth happens before the write to index numPoints; capacityIncremented tells the caller
		// whether this call resized the arrays.
		if (numPoints >= currentCapacity-1) {
			addCapacityToArrays(numPoints);
			capacityIncremented = true;
		}
		takeNextStep(numPoints,tempY);
		numPoints++;
		// **** Start the next step from the point just calculated ****
		for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numPoints-1]; }
	}

	public void solveODEUntil() {
		int numSteps = 0;
		if (capacityCreated==false) {
			tempY = new double [dimension];  
			t = new double [currentCapacity];  
			y = new double [dimension][currentCapacity];
		}

		// **** Calculate initial condition ****
		t[0] = initialT;
		for (int i=0; i<=dimension-1; i++) { y[i][0] = initialY[i]; }
		// The clone keeps the later copy-backs into tempY from changing initialY.
		tempY = initialY.clone();
		
		// **** Calculate y's for each step ****
		while (!constraints.isTimeToStop(numSteps,t[numSteps],tempY)) {
			// Growth is checked before numSteps is incremented, so index numSteps+1 exists when
			// takeNextStep writes it.
			if (numSteps >= currentCapacity-1) { addCapacityToArrays(numSteps+1); }
			numSteps++;
			takeNextStep(numSteps,tempY);
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numSteps]; }
		}
		// The count includes the initial point, so a stop at once leaves numPoints at 1.
		numPoints = numSteps+1;
	}
	
	public void solveODEUntilWithErrorChecking() {
		int numSteps = 0;
		if (capacityCreated==false) {
			tempY = new double [dimension];  
			t = new double [currentCapacity];  
			y = new double [dimension][currentCapacity];
        }
		error = false; errorStepNum = 0;

		// **** Calculate initial condition ****
		t[0] = initialT;
		for (int i=0; i<=dimension-1; i++) { y[i][0] = initialY[i]; }
		tempY = initialY.clone();
		
		// **** Calculate y's for each step ****
		while ((!constraints.isTimeToStop(numSteps,t[numSteps],tempY)) && (error==false)) {
			if (numSteps >= currentCapacity-1) { addCapacityToArrays(numSteps+1); }
			numSteps++;
			takeNextStep(numSteps,tempY);
            
			// **** Check if the y value just calculated was infinite or NaN ****
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numSteps]; 
				if (Double.isInfinite(y[j][numSteps]) || Double.isNaN(y[j][numSteps])) {
					error = true;
					errorStepNum = numSteps;
				}
			}
		}
		numPoints = numSteps+1;
	}
}
