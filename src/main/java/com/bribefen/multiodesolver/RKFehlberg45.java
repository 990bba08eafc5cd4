package com.bribefen.multiodesolver;

/**
 * Adaptive Runge-Kutta-Fehlberg stepper: each step forms a 4th-order result in y and a 5th-order
 * result in z, and their difference rescales h for the following step.
 */
public class RKFehlberg45 extends MultiODESolver {
	private double[] k1 = null, k2 = null, k3 = null, k4 = null, k5 = null, k6 = null;
	private double[] k3Coeffs = new double[] { 9.0/24, 9.0/96, 27.0/96 };
	private double[] k4Coeffs = new double[] { 12.0/13, 0.8793809740555303, -3.277196176604461, 3.3208921256258535 };
	private double[] k5Coeffs = new double[] { 1, 2.0324074074074074, -8.0, 7.173489278752436, -0.20589668615984405 };
	private double[] k6Coeffs = new double[] { 0.5, -0.2962962962962963, 2, -1.3816764132553607, 0.4529727095516569, -0.275 };
	private double[] nextStepYCoeffs = new double[] { 0.11574074074074074, 0.5489278752436647, 2197.0/4104, -0.2 };
	private double[] nextStepZCoeffs = new double[] { 0.11851851851851852, 0.5189863547758284, 0.5061314903420167, -0.18, 0.03636363636363636 };
	private double errorTolerance = 0.000000001;
	private double s = 0;
	private double norm = 0;
	private double[] z = null;
	
	public RKFehlberg45() {
	}
	
	public void setDimension(int newDimension) {
		dimension = newDimension;
		k1 = new double [newDimension];
		k2 = new double [newDimension];
		k3 = new double [newDimension];
		k4 = new double [newDimension];
		k5 = new double [newDimension];
		k6 = new double [newDimension];
        z = new double [newDimension];
	}
	
	private void takeNextStep(int nextStepNum, double[] localTempY) {
		// **** Calculate y's for the next step ****
		for (int j=0; j<=dimension-1; j++) { localTempY[j] = y[j][nextStepNum-1]; }
		// f returns a new array that replaces k1, so the arrays made in setDimension are not what
		// is used here.
		k1 = func.f(t[nextStepNum-1],localTempY);
		for (int j=0; j<=dimension-1; j++) { k1[j] = h * k1[j]; localTempY[j] = y[j][nextStepNum-1] + k1[j]/4; }
		
		k2 = func.f(t[nextStepNum-1]+h/4,localTempY);
		for (int j=0; j<=dimension-1; j++) { k2[j] = h * k2[j];  
			localTempY[j] = y[j][nextStepNum-1] + k3Coeffs[1] * k1[j] + k3Coeffs[2] * k2[j]; 
		}

		k3 = func.f(t[nextStepNum-1]+k3Coeffs[0]*h,localTempY);
		for (int j=0; j<=dimension-1; j++) { k3[j] = h * k3[j];
			localTempY[j] = y[j][nextStepNum-1] + k4Coeffs[1] * k1[j] + k4Coeffs[2] * k2[j] + k4Coeffs[3] * k3[j]; 
		}

        k4 = func.f(t[nextStepNum-1]+k4Coeffs[0]*h,localTempY);
        for (int j=0; j<=dimension-1; j++) { k4[j] = h * k4[j];
        	localTempY[j] = y[j][nextStepNum-1] + k5Coeffs[1] * k1[j] + k5Coeffs[2] * k2[j] + k5Coeffs[3] * k3[j] + k5Coeffs[4] * k4[j]; 
        }

        k5 = func.f(t[nextStepNum-1]+h,localTempY);
        for (int j=0; j<=dimension-1; j++) { k5[j] = h * k5[j];
        	localTempY[j] = y[j][nextStepNum-1] + k6Coeffs[1] * k1[j] + k6Coeffs[2] * k2[j] + k6Coeffs[3] * k3[j]
        				  + k6Coeffs[4] * k4[j] + k6Coeffs[5] * k5[j]; 
        }

        k6 = func.f(t[nextStepNum-1]+k6Coeffs[0]*h,localTempY);
        for (int j=0; j<=dimension-1; j++) {  k6[j] = h * k6[j];
        	// y keeps the 4th-order weights, so the stored solution is the lower-order result; k2
        	// and k6 carry no weight here.
        	y[j][nextStepNum] = y[j][nextStepNum-1] + nextStepYCoeffs[0]*k1[j] + nextStepYCoeffs[1]*k3[j] + nextStepYCoeffs[2]*k4[j] + nextStepYCoeffs[3]*k5[j];
        	// z is the 5th-order result, used only to measure the error of y.
        	z[j] = y[j][nextStepNum-1] + nextStepZCoeffs[0]*k1[j] + nextStepZCoeffs[1]*k3[j] + nextStepZCoeffs[2]*k4[j] + nextStepZCoeffs[3]*k5[j] + nextStepZCoeffs[4]*k6[j];
        }

		// **** Calculate the error estimate ****
        norm = 0;
		// Euclidean distance between the two results over all components.
		for (int i=0; i<=dimension-1; i++) { norm = norm + (z[i] - y[i][nextStepNum])*(z[i] - y[i][nextStepNum]); }
		// **** Calculate the time for the next step ****
		t[nextStepNum] = t[nextStepNum-1] + h;
		norm = Math.sqrt(norm);
		// **** Adjust the step size, keeping its magnitude within hMin and hMax ****
        if (h<0) { 
        	// For negative h, -h is the magnitude, so the ratio stays positive before the root;
        	// a norm of zero gives no estimate to scale by, and h is kept.
        	s = (norm==0) ? 1 : Math.pow(-h*errorTolerance/(2*norm), 0.25);
        	h = s*h;
        	// Clamping acts on the magnitude and keeps the negative sign; with the defaults hMax
        	// is infinite and hMin is zero, so only an explicit setting limits h.
        	if (-h>hMax) { h = -hMax; } if (-h<hMin) { h = -hMin; }
		} else {
			// s is (h*tol/(2*norm))^0.25: a ratio of 1e-4 gives s of 0.1, a ratio of 1e4 gives 10.
			s = (norm==0) ? 1 : Math.pow(h*errorTolerance/(2*norm), 0.25);
			h = s*h;
			if (h>hMax) { h = hMax; } if (h<hMin) { h = hMin; }
		}
	}

	// Calculate y(t) for the assigned number of points in the solution vector.
	public void solveODE() { 
		solveODE(numPoints); 
	}
	
	public void solveODEWithErrorChecking() {
		solveODEWithErrorChecking(numPoints);
	}
	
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
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][i-1]; }
			takeNextStep(i,tempY);
		}
	}

	public void solveODEWithErrorChecking(int localNumPoints) {
		int stepNum = 1;
		// Arrays sized from numPoints, so localNumPoints must not exceed numPoints unless capacity
		// was already created.
		if (capacityCreated==false) { tempY = new double [dimension];  t = new double [numPoints];  y = new double [dimension][numPoints]; }
		error = false; errorStepNum = 0;

		// **** Calculate initial condition ****
		t[0] = initialT;
		for (int i=0; i<=dimension-1; i++) { y[i][0] = initialY[i]; }
		
		while ((error==false) && (stepNum<=localNumPoints-1)) {
			// **** Calculate y for the next step ****
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][stepNum-1]; }
			takeNextStep(stepNum,tempY);

			// **** Check if the y value just calculated was infinite or NaN ****
			for (int k=0; k<=dimension-1; k++) { if (Double.isInfinite(y[k][stepNum]) || Double.isNaN(y[k][stepNum])) { error = true;  errorStepNum = stepNum; }  }
			stepNum = stepNum + 1;
		}
	}

	// Calculate y(t) until the stop condition is met.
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
		tempY = initialY.clone();
		
		// **** Calculate y's for each step ****
		while (!constraints.isTimeToStop(numSteps,t[numSteps],tempY)) {
			// Grow before the step so index numSteps+1 exists when takeNextStep writes it.
			if (numSteps >= currentCapacity-1) { addCapacityToArrays(numSteps+1); }
			numSteps++;
			takeNextStep(numSteps,tempY);
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numSteps]; }
		}
		// numPoints counts the initial point plus every step taken.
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
		
		// Calculate y's for each step until the end condition is met or until an error occurs.
		while ((!constraints.isTimeToStop(numSteps,t[numSteps],tempY)) && (error==false)) {
			if (numSteps >= currentCapacity-1) { addCapacityToArrays(numSteps+1); }
			numSteps++;
			takeNextStep(numSteps,tempY);
			for (int j=0; j<=dimension-1; j++) { tempY[j] = y[j][numSteps]; 
				if (Double.isInfinite(y[j][numSteps]) || Double.isNaN(y[j][numSteps])) { error = true; errorStepNum = numSteps; }
			}
		}
		numPoints = numSteps+1;
	}

	private double hMax = Double.POSITIVE_INFINITY;
	public double getHMax() { return hMax;	}
	public void setHMax(double newHMax) { hMax = newHMax; }

	private double hMin = 0.0;
	public double getHMin() {	return hMin; }
	public void setHMin(double newHMin) { hMin = newHMin; }
}
