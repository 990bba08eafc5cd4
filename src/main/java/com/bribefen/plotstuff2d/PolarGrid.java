package com.bribefen.plotstuff2d;

import com.bribefen.myclasses.MachineEpsilon;

import java.awt.Color;

/**
 * Builds a polar grid of rays from (centerX, centerY) and circles of evenly spaced radii, sharing
 * one set of backing arrays per piece that createData refills.
 */
public class PolarGrid extends PlotStuff {



	private boolean needCircleBoundaries = false;
	
	private double theta = 0.;
	private double deltaTheta = 0.;
	private double deltaRadius = 0.;
	private double deltaThetaRay = 0.;
	private double deltaRadiusTheta = 0.;
	
	private boolean needToCreateRayData= true;
	private boolean needToCreateCircleData= true;
	 
	private double radius = 0.;
	
	private double [][] raysDataX = null;
	private double [][] raysDataY = null;
	
	private double [][] circlesDataX = null;
	private double [][] circlesDataY = null;

	private MachineEpsilon myEpsilon = null;
	
	private double epsilon = 0.;
	
	public PolarGrid () {
	   
		// Epsilon is used in createData to tell a full turn (thetaMax - thetaMin equal to 2 pi)
		// from a partial sector.
		myEpsilon = new MachineEpsilon();
	    epsilon = myEpsilon.getEpsilon();
	    
		plotSize = 1;
		plotStyle = 10;
	 }
	

	
	
	/**
	 * @return the centerX
	 */
	private double centerX = 0.;
	public double getCenterX() {
		return centerX;
	}


	/**
	 * @param centerX the centerX to set
	 */
	public void setCenterX(double centerX) {
		this.centerX = centerX;
	}


	/**
	 * @return the centerY
	 */
	private double centerY = 0.;
	
	private double thetaMin;
	
	
	
	
	public double getCenterY() {
		return centerY;
	}


	/**
	 * @param centerY the centerY to set
	 */
	public void setCenterY(double centerY) {
		this.centerY = centerY;
	}


	/**
	 * @return the thetaMin
	 */
	public double getThetaMin() {
		 // Resets the stored thetaMin to 0 and always returns 0, so a value given to setThetaMin
		 // is dropped the next time this getter runs.
		 thetaMin = 0.;
		 return 0.;  // should always be 0
	}


	/**
	 * @param thetaMin the thetaMin to set
	 */
	public void setThetaMin(double thetaMin) {
		this.thetaMin = thetaMin;
		// Both data sets are rebuilt because the angular range changes the circle step and the
		// boundary-ray count.
		needToCreateCircleData= true;
		needToCreateRayData= true;
	}

	
	/**
	 * @return the thetaMax
	 */
	private double thetaMax = Math.PI * 2.;
	public double getThetaMax() {
		return thetaMax;
	}


	/**
	 * @param thetaMax the thetaMax to set
	 */
	public void setThetaMax(double thetaMax) {
		this.thetaMax = thetaMax;
		needToCreateCircleData= true;
		needToCreateRayData= true;
	}


	/**
	 * @return the numRays
	 */
	private int numRays= 6;
	
	public int getNumRays() {
		return numRays;
	}


	/**
	 * @param numRays the numRays to set
	 */
	public void setNumRays(int numRays) {
		this.numRays = numRays;
		needToCreateRayData= true;
	}

	/**
	 * @return the numCircles
	 */
	private int numCircles= 3;
	public int getNumCircles() {
		return numCircles;
	}


	/**
	 * @param numCircles the numCircles to set
	 */
	public void setNumCircles(int numCircles) {
		this.numCircles = numCircles;
		needToCreateCircleData= true;
	}


	/**
	 * @return the numCirclePoints
	 */
	private int numCirclePoints= 100;
	public int getNumCirclePoints() {
		return numCirclePoints;
	}


	/**
	 * @param numCirclePoints the numCirclePoints to set
	 */
	public void setNumCirclePoints(int numCirclePoints) {
		this.numCirclePoints = numCirclePoints;
		needToCreateCircleData= true;
	}


	/**
	 * @return the numRayPoints
	 */
	private int numRayPoints= 2;
	public int getNumRayPoints() {
		return numRayPoints;
	}


	/**
	 * @param numRayPoints the numRayPoints to set
	 */
	public void setNumRayPoints(int numRayPoints) {
		this.numRayPoints = numRayPoints;
		needToCreateRayData = true;
	}


	/**
	 * @return the radiusMax
	 */
	private double radiusMax= 3.;
	public double getRadiusMax() {
		return radiusMax;
	}


	/**
	 * @param radiusMax the radiusMax to set
	 */
	public void setRadiusMax(double radiusMax) {
		this.radiusMax = radiusMax;
		needToCreateCircleData= true;
		needToCreateRayData= true;
	}


	/**
	 * Rebuilds point arrays only when a setter flagged them, but always recomputes every
	 * coordinate, so a center change takes effect on the next call. numRayPoints and
	 * numCirclePoints must be at least 2, or the last-point index goes below zero.
	 */
	public void createData () {
		
		int j, i;
		
		//The rays; a partial sector also gets its two boundary rays
		if( Math.abs(thetaMax - thetaMin - 2. * Math.PI) <= 2. * epsilon) {

			// On a full turn, rays at thetaMin and thetaMin + 2 pi would coincide, so no extra
			// boundary rays are added.
			numTotalRays = numRays;
			
		}
		else {
			// This count is set before the flag check, so narrowing the range after allocation
			// with no setter call would index past the ray arrays.
			numTotalRays = numRays + 2;
		}
		
		
		if( needToCreateRayData) {
			
			raysDataX = new double [numTotalRays][numRayPoints];
			raysDataY = new double [numTotalRays][numRayPoints];
			
			// New PlotStuff objects replace any set through setRays, and each shares its row of
			// raysDataX/Y, so the coordinates written below reach them directly.
			rays= new PlotStuff [numTotalRays];
			for( i = 0; i <= numTotalRays -1; i++) {
				
				rays[i] = new PlotStuff();
				
				rays[i].setDataX( raysDataX[i]);
				rays[i].setDataY( raysDataY[i]);
				rays[i].setPlotColor( rayColor);
				rays[i].setPlotStyle( plotStyle);
			}
			needToCreateRayData= false;
			// Example: radiusMax 3 with 2 points gives a step of 3, so the ray has only its center
			// and tip.
			deltaRadius = radiusMax / (double)(numRayPoints -1);
  
		}
		
		
		//The circles
		if( needToCreateCircleData) {
			
			circles = new PlotStuff[numCircles];
			
			circlesDataX = new double [numCircles][numCirclePoints];
			circlesDataY = new double [numCircles][numCirclePoints];
			for( i = 0; i <=numCircles -1; i++) {
				
				circles[i] = new PlotStuff ();
				
				circles[i].setDataX( circlesDataX[i]);
				circles[i].setDataY( circlesDataY[i]);
				circles[i].setPlotColor( circleColor);
				circles[i].setPlotStyle( plotStyle);
				
				
			}
			
			needToCreateCircleData= false;
			
			// The points include both ends of the angle range, so they are numCirclePoints - 1
			// steps apart.
			deltaTheta = (thetaMax - thetaMin ) / (double) (numCirclePoints -1);
		}

		if( numTotalRays == numRays) {
			// full 0 to 2 pi
			deltaThetaRay = (thetaMax - thetaMin) /(double)(numTotalRays);
		}
		else {
			// Boundary rays land on both ends: 6 + 2 rays over pi gives pi/7 steps, from thetaMin
			// through thetaMax.
			deltaThetaRay = (thetaMax - thetaMin) /(double)(numTotalRays -1);
		}
		 // Circles sit at radiusMax/numCircles, 2 of those, up to radiusMax; none at radius 0.
		 // Example: radiusMax 3, 3 circles gives radii 1, 2, 3.
		 deltaRadiusTheta = radiusMax/ (double) (numCircles);
	
		
		for( i = 0; i <= numTotalRays -1; i++) {
			
			theta = thetaMin + (double) i * deltaThetaRay;
			
			
			raysDataX[i][0] =centerX;
			raysDataY[i][0] = centerY;
			
			for(j=1; j <= numRayPoints -2; j++) {
				
				radius = (double) j * deltaRadius ;
				raysDataX[i][j] = centerX + radius * Math.cos( theta);
				raysDataY[i][j] = centerY + radius * Math.sin( theta);
			}
			
			// The tip uses radiusMax itself rather than a multiple of deltaRadius, so rounding in
			// the step cannot shorten the ray.
			raysDataX[i][numRayPoints -1 ] = centerX + radiusMax * Math.cos( theta);
			raysDataY[i][numRayPoints -1 ] = centerY + radiusMax * Math.sin( theta);
			
		}
		
		
		for( i =0; i <= numCircles -1; i++) {
			
			radius =  (double) (i+1) * deltaRadiusTheta;
			
			
			circlesDataX[i][0] = centerX + radius * Math.cos( thetaMin);
			circlesDataY[i][0] = centerY + radius * Math.sin( thetaMin);
			
			for( j =1; j <=numCirclePoints -2; j++) {
				
				theta = thetaMin + (double) j * deltaTheta;
				
				circlesDataX[i][j] = centerX + radius * Math.cos( theta);
				circlesDataY[i][j]= centerY + radius * Math.sin( theta);
			}
			
			// The last point uses thetaMax exactly, so a full circle closes on its first point.
			circlesDataX[i][numCirclePoints -1] = centerX + radius * Math.cos( thetaMax);
			circlesDataY[i][numCirclePoints -1] = centerY + radius * Math.sin( thetaMax);
			
		}

	}
	

	/**
	 * @return the numTotalRays
	 */
	private int numTotalRays = 3;
	/**
	 * Valid only after createData; until then it holds its initial value, 3.
	 */
	public int getNumTotalRays() {
		return numTotalRays;
	}
	
	
	
	
	
	private PlotStuff [] rays;
	
	private PlotStuff [] circles;
	
	

	/**
	 * @return the rays
	 */
	public PlotStuff getRays (int index) {
		return rays[index];
	}
	
	public PlotStuff[] getRays () {
		return rays;
	}

	/**
	 * @param rays the rays to set
	 */
	public void setRays( int index, PlotStuff rays) {
		this.rays[index] = rays;
	}
	
	public void setRays( PlotStuff[] rays) {
		this.rays = rays;
	}

	/**
	 * @return the circles
	 */
	public PlotStuff getCircles( int index) {
		return circles[index];
	}
	
	public PlotStuff[] getCircles() {
		return circles;
	}

	/**
	 * @param circles the circles to set
	 */
	public void setCircles( int index, PlotStuff circles) {
		this.circles[index] = circles;
	}
	
	public void setCircles( PlotStuff [] circles) {
		this.circles = circles;
	}

	/**
	 * Writes into the shared backing array, and the next createData overwrites the value.
	 */
	public void setCirclesDataX( int numCircle, int numPoint, double dataVal) {
		circles[numCircle].setDataX( numPoint, dataVal);
	}
	
	public void setCirclesDataY( int numCircle, int numPoint, double dataVal) {
		circles[numCircle].setDataY(numPoint, dataVal);
	}
	
	public void setRaysDataX( int numRay, int numPoint, double dataVal) {
		rays[numRay].setDataX( numPoint, dataVal);
	}
	
	public void setRaysDataY( int numRay, int numPoint, double dataVal) {
		rays[numRay].setDataY( numPoint, dataVal);
	}
	

	
	/**
	 * @return the rayColor
	 */
	private Color rayColor = new Color( 0,102,0);
	public Color getRayColor() {
		return rayColor;
	}




	/**
	 * @param rayColor the rayColor to set
	 */
	public void setRayColor(Color rayColor) {
		this.rayColor = rayColor;
	}




	/**
	 * @return the circleColor
	 */
	private Color circleColor = Color.RED;
	public Color getCircleColor() {
		return circleColor;
	}




	/**
	 * @param circleColor the circleColor to set
	 */
	public void setCircleColor(Color circleColor) {
		this.circleColor = circleColor;
	}

	
	
}
