/*
 * Advances a system of ordinary differential equations with a six-stage fifth-order Runge–Kutta
 * step of fixed size h, keeping component i of point n in y[i][n] and its time in t[n]. The solve
 * methods seed point 0 from initialT and initialY, then call takeNextStep repeatedly, either for a
 * fixed number of points or until constraints.isTimeToStop returns true. The error-checking
 * variants stop after the first step that produces an infinite or NaN component and store that
 * step in errorStepNum.
 */
package com.bribefen.multiodesolver;

public class RungeKutta5 extends MultiODESolver {
	private double[] k1 = null, k2 = null, k3 = null, k4 = null, k5 = null, k6 = null;
	
	public RungeKutta5() {	}
	
	public RungeKutta5(int dim, MultiDerivFunc func) {
		this.dimension = dim;
		this.func = func;
	}

	public RungeKutta5(int dim, double t0, double[] y0, MultiDerivFunc func) {
		this.dimension = dim;
		initialT = t0; initialY = y0;
		this.func = func;
	}

	public void setDimension(int newDimension) {
		dimension = newDimension;
		k1 = new double [newDimension];
		k2 = new double [newDimension];
		k3 = new double [newDimension];
		k4 = new double [newDimension];
		k5 = new double [newDimension];
		k6 = new double [newDimension];
	}
	
	/**
	 * Stages are evaluated at t, t+h/4, t+h/4, t+h/2, t+3h/4 and t+h. Each k is the array func.f
	 * returns, scaled in place by h, and localTempY is reused as scratch for the next stage input.
	 */
	private void takeNextStep(int nextStepNum, double[] localTempY) { 
		// **** Calculate y's for the next step ****
		k1 = func.f(t[nextStepNum-1],localTempY);
		for (int j=0; j<=dimension-1; j++) { k1[j] = h*k1[j];
			localTempY[j] = y[j][nextStepNum-1] + k1[j]/4; 
		}
		
		k2 = func.f(t[nextStepNum-1]+h/4,localTempY);
		for (int j=0; j<=dimension-1; j++) { k2[j] = h*k2[j]; 
			localTempY[j] = y[j][nextStepNum-1] + (k1[j]+k2[j])/8;
		}
		
		k3 = func.f(t[nextStepNum-1]+h/4,localTempY);
		for (int j=0; j<=dimension-1; j++) { k3[j] = h*k3[j];
			// The stage coefficients sum to -1/2+1=1/2, matching the t+h/2 time used for k4.
			// Likewise (3+9)/16=3/4 for k5 and (-3+2+12-12+8)/7=1 for k6.
			localTempY[j] = y[j][nextStepNum-1] - k2[j]/2 + k3[j];
		}
		
		k4 = func.f(t[nextStepNum-1]+h/2,localTempY);
		for (int j=0; j<=dimension-1; j++) { k4[j] = h*k4[j];
			localTempY[j] = y[j][nextStepNum-1] + (3*k1[j] + 9*k4[j])/16;
		}
            
		k5 = func.f(t[nextStepNum-1]+h*3/4,localTempY);
		for (int j=0; j<=dimension-1; j++) { k5[j] = h*k5[j];
			localTempY[j] = y[j][nextStepNum-1] + (-3*k1[j] + 2*k2[j] + 12*k3[j] - 12*k4[j] + 8*k5[j])/7;
		}
            
		k6 = func.f(t[nextStepNum-1]+h,localTempY);
		for (int j=0; j<=dimension-1; j++) { k6[j] = h*k6[j];
			// k2 feeds only the later stages and has no weight here. The weights 7+32+12+32+7 sum
			// to 90, so for a constant derivative of 2 with h=0.5 every k is 1 and y grows by
			// exactly 1.
			y[j][nextStepNum] = y[j][nextStepNum-1] + (7*k1[j] + 32*k3[j] + 12*k4[j] + 32*k5[j] + 7*k6[j])/90;
		}
		// Time is computed from the step index, which assumes h is constant for the whole run.
		t[nextStepNum] = initialT + nextStepNum*h;
	}

	public void solveODE() {
		solveODE(numPoints);
	}

	public void solveODEWithErrorChecking() {
		solveODEWithErrorChecking(numPoints);
	}

	/**
	 * The arrays are sized by numPoints, so localNumPoints must not exceed it.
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
			// The previous point is reloaded each step because takeNextStep leaves stage values in
			// tempY.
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
				// The scan covers every component, but setting error only ends the loop after this
				// step, leaving later points uncomputed.
				if (Double.isInfinite(y[k][stepNum]) || Double.isNaN(y[k][stepNum])) {
					error = true;
					errorStepNum = stepNum;
                }
            }
			stepNum = stepNum+1;
        }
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
		// The clone keeps the copy-backs into tempY from altering initialY.
		tempY = initialY.clone();
		
		// **** Calculate y's for each step ****
		while (!constraints.isTimeToStop(numSteps,t[numSteps],tempY)) {
			// Capacity is grown before the step writes index numSteps+1.
			if (numSteps >= currentCapacity-1) { addCapacityToArrays(numSteps+1); }
			numSteps = numSteps+1;
			takeNextStep(numSteps,tempY);
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numSteps]; }
        }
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
			numSteps = numSteps + 1;
			takeNextStep(numSteps,tempY);
              
			// **** Check if the y value just calculated was infinite or NaN ****
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numSteps];
				if (Double.isInfinite(y[j][numSteps]) || Double.isNaN(y[j][numSteps])) {
					error = true;  errorStepNum = numSteps;
                }
            }
        }
		// The count includes the initial point, so an immediate stop leaves numPoints at 1.
		numPoints = numSteps+1;
	}
}
