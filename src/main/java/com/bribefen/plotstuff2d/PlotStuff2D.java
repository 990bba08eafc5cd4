package com.bribefen.plotstuff2d;

/**
 * A trace that plots only the first numPoints points of its arrays; 0 means all of them.
 */
public class PlotStuff2D extends PlotStuff {

	private int numPoints = 0;

	public int getNumPoints() {
		return numPoints;
	}

	/**
	 * The value is stored as given and is not compared with the data arrays here.
	 */
	public void setNumPoints(int numPoints) {
		this.numPoints = numPoints;
	}
}
