package com.bribefen.plotstuff2d;

import java.awt.Color;

/**
 * One trace for a grapher: its points, colour, style and line size. The data arrays are kept by
 * reference, so pieces can share the arrays of the grid that made them.
 */
public class PlotStuff {

	protected double[] dataX = null;
	protected double[] dataY = null;

	/**
	 * 0 line plot, 4 vector field, 10 polar grid, 11 rectangular grid
	 */
	protected int plotStyle = 0;
	protected Color plotColor = Color.BLACK;
	protected int plotSize = 1;

	/**
	 * Returns the stored array itself, so writes to it change this trace and any piece sharing it.
	 */
	public double[] getDataX() {
		return dataX;
	}

	public void setDataX(double[] dataX) {
		this.dataX = dataX;
	}

	/**
	 * Only the array bounds limit the index.
	 */
	public double getDataX(int index) {
		return dataX[index];
	}

	public void setDataX(int index, double value) {
		dataX[index] = value;
	}

	public double[] getDataY() {
		return dataY;
	}

	public void setDataY(double[] dataY) {
		this.dataY = dataY;
	}

	public double getDataY(int index) {
		return dataY[index];
	}

	public void setDataY(int index, double value) {
		dataY[index] = value;
	}

	public Color getPlotColor() {
		return plotColor;
	}

	public void setPlotColor(Color plotColor) {
		this.plotColor = plotColor;
	}

	public void setPlotStyle(int plotStyle) {
		this.plotStyle = plotStyle;
	}

	/**
	 * There is no setter here; subclasses assign plotSize directly, as the grids do in their
	 * constructors.
	 */
	public int getPlotSize() {
		return plotSize;
	}
}
