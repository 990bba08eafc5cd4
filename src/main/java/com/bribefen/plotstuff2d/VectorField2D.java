/*
 * Holds a vector field sampled on a grid: two 2D arrays give the x and y components at each row
 * and column, together with the grid counts. Nothing here ties the counts to the array sizes or
 * fills the arrays, so callers supply whole arrays before using the per-element accessors.
 */
package com.bribefen.plotstuff2d;

/**
 * VectorField2D - 
 *          - info to create a vector field.
 */

public class VectorField2D extends PlotStuff {

	public VectorField2D() {
		plotStyle = 4;
		
	}
	
	/**
	 * The number of grid points in each direction
	 */
	private int numXGridPoints;
	private int numYGridPoints;
	
	public int getNumXGridPoints() {
		return numXGridPoints;
	}

	public void setNumXGridPoints(int numXGridPoints) {
		this.numXGridPoints = numXGridPoints;
	}

	public int getNumYGridPoints() {
		return numYGridPoints;
	}

	public void setNumYGridPoints(int numYGridPoints) {
		this.numYGridPoints = numYGridPoints;
	}
	
	/**
	 * Both arrays are null until set as a whole, and they are indexed [row][col].
	 */
	private double [][] slopeX;
	private double [][] slopeY;
	
	

	public double getSlopeX( int row, int col) {
		return slopeX[row][col];
	}
	

	public double[][] getSlopeX() {
		return slopeX;
	}

	
	/**
	 * setSlopeX(double[][]) must be called first, or this element write throws.
	 */
	public void setSlopeX(int row, int col, double slopeX) {
		this.slopeX[row][col] = slopeX;
	}
	
	
	public void setSlopeX(double[][] slopeX) {
		this.slopeX = slopeX;
	}

	public double getSlopeY( int row, int col) {
		return slopeY[row][col] ;
	}
	
	public double[][] getSlopeY() {
		return slopeY;
	}

	public void setSlopeY(int row, int col, double slopeY) {
		this.slopeY[row][col] = slopeY;
	}
	
	public void setSlopeY(double[][] slopeY) {
		this.slopeY = slopeY ;
	}

	
}
