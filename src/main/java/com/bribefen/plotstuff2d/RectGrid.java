/*
 * Builds the point data for a rectangular grid as separate polylines: a frame of four sides plus
 * evenly spaced horizontal and vertical hatch lines inside it. Count setters only mark the
 * horizontal or vertical group as stale, and createData then rebuilds the stale PlotStuff objects
 * and their backing arrays before it recomputes every coordinate from the center, width and
 * height. The grid keeps the coordinate arrays and writes into them on each createData call, and
 * the PlotStuff objects share those arrays, so callers must call createData before reading any
 * side or hatch.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.myclasses.MachineEpsilon;

import java.awt.Color;

public class RectGrid extends PlotStuff   {

	/**
	 * The hatches copy plotStyle when they are built, so style 11 set here becomes their default,
	 * while the four sides keep their own style.
	 */
	public RectGrid () {
		
		myEpsilon = new MachineEpsilon();
		epsilon = myEpsilon.getEpsilon ();
		plotSize=1; 
		plotStyle = 11;
	}
	

	private double deltaVert = 0.;
	private double deltaHoriz = 0.;
	
	/**
	 * These flags start true so the first createData call allocates everything; the count setters
	 * set them again to force a new allocation of the matching group.
	 */
	private boolean needToCreateHorizData = true;
	private boolean needToCreateVertData = true;
	
	private double xVal = 0.;
	private double yVal = 0.;
	
	/**
	 * Each row is shared by reference with one hatch's PlotStuff, so createData updates the
	 * plotted hatches by writing into these arrays rather than handing over new data.
	 */
	private double [][] vertHatchesDataX = null;
	private double [][] vertHatchesDataY = null;
	
	private double [][] horizHatchesDataX = null;
	private double [][] horizHatchesDataY = null;
	
	
	private double [] leftSideDataX = null;
	private double [] leftSideDataY = null;
	
	private double [] rightSideDataX = null;
	private double [] rightSideDataY = null;
	
	private double [] topSideDataX = null;
	private double [] topSideDataY = null;
	
	private double [] bottomSideDataX = null;
	private double [] bottomSideDataY = null;
	
	private MachineEpsilon myEpsilon = null;
	
	private double epsilon = 0.;
	
	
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
	 * @return the numVertPoints
	 */
	private int numVertPoints= 2;
	public int getNumVertPoints() {
		return numVertPoints;
	}


	/**
	 * @param numVertPoints the numVertPoints to set
	 */
	public void setNumVertPoints(int numVertPoints) {
		this.numVertPoints = numVertPoints;
		needToCreateVertData = true;
	}


	/**
	 * At least 2 points are needed: the spacing divides by numHorizPoints - 1, and with 1 point
	 * the right end is written into the same slot as the left end.
	 */
	private int numHorizPoints= 2;
	
	
	
	

	private PlotStuff [] vertHatches;
	

	
	private PlotStuff[] horizHatches;
	
	

	/**
	 * @return the topSide
	 */
	private PlotStuff topSide;
	public PlotStuff getTopSide() {
		return topSide;
	}


	/**
	 * @param topSide the topSide to set
	 */
	public void setTopSide(PlotStuff topSide) {
		this.topSide = topSide;
	}


	/**
	 * @return the bottomSide
	 */
	private PlotStuff bottomSide;
	public PlotStuff getBottomSide() {
		return bottomSide;
	}


	/**
	 * @param bottomSide the bottomSide to set
	 */
	public void setBottomSide(PlotStuff bottomSide) {
		this.bottomSide = bottomSide;
	}

	
	
	/**
	 * @return the leftSide
	 */
	private PlotStuff leftSide;
	public PlotStuff getLeftSide() {
		return leftSide;
	}


	/**
	 * @param leftSide the leftSide to set
	 */
	public void setLeftSide(PlotStuff leftSide) {
		this.leftSide = leftSide;
	}


	/**
	 * @return the rightSide
	 */
	private PlotStuff rightSide;
	public PlotStuff getRightSide() {
		return rightSide;
	}


	/**
	 * @param rightSide the rightSide to set
	 */
	public void setRightSide(PlotStuff rightSide) {
		this.rightSide = rightSide;
	}


	/**
	 * @return the numVertHatches
	 */
	private int numVertHatches= 3;
	public int getNumVertHatches() {
		return numVertHatches;
	}


	/**
	 * @param numVertHatches the numVertHatches to set
	 */
	public void setNumVertHatches(int numVertHatches) {
		this.numVertHatches = numVertHatches;
		needToCreateVertData = true;
	}


	
	/**
	 * @return the numHorizPoints
	 */
	public int getNumHorizPoints() {
		return numHorizPoints;
	}


	/**
	 * @param numHorizPoints the numHorizPoints to set
	 */
	public void setNumHorizPoints(int numHorizPoints) {
		this.numHorizPoints = numHorizPoints;
		needToCreateHorizData = true;
	}

	
	
	
	/**
	 * @return the numHorizHatches
	 */
	private int numHorizHatches= 3;
	public int getNumHorizHatches() {
		return numHorizHatches;
	}


	/**
	 * @param numHorizHatches the numHorizHatches to set
	 */
	public void setNumHorizHatches(int numHorizHatches) {
		this.numHorizHatches = numHorizHatches;
		needToCreateHorizData = true;
	}
	
	
	
	
	
	
	
	/**
	 * @return the width
	 */
	private double width= 6.;
	public double getWidth() {
		return width;
	}


	/**
	 * @param width the width to set
	 */
	public void setWidth(double width) {
		// No rebuild flag is needed here, because width only moves coordinates and every
		// createData call recomputes them all.
		this.width = width;
	}


	/**
	 * @return the height
	 */
	private double height= 6.;
	public double getHeight() {
		return height;
	}


	/**
	 * @param height the height to set
	 */
	public void setHeight(double height) {
		this.height = height;
	}

	
/**
 * The horizontal rebuild sizes the top and bottom sides and the horizontal hatches, and the
 * vertical rebuild sizes the left and right sides and the vertical hatches, so each count setter
 * only reallocates its own group. deltaVert and deltaHoriz are reused for several spacings in
 * turn, so each section sets them again just before use.
 */
public void createData() {
	
	int i = 0;
	int j =0;
	
	double xVal = 0.;
	double xRight = 0.;
	double yVal = 0.;
	double yTop = 0.;
	
	
	if (  needToCreateHorizData ) {
		
		topSide = new PlotStuff();
		topSideDataX = new double [numHorizPoints];
		topSideDataY = new double [numHorizPoints];
		
		topSide.setDataX( topSideDataX);
		topSide.setDataY( topSideDataY);
		// The sides take the grid's own plotColor from PlotStuff and are given no plot style,
		// unlike the hatches, which use horizColor or vertColor and plotStyle.
		topSide.setPlotColor( plotColor);
		
		bottomSide = new PlotStuff();
		bottomSideDataX = new double [numHorizPoints];
		bottomSideDataY = new double [numHorizPoints];
	
		bottomSide.setDataX( bottomSideDataX);
		bottomSide.setDataY( bottomSideDataY);
		bottomSide.setPlotColor( plotColor);
		
		horizHatchesDataX = new double [numHorizHatches][numHorizPoints];
		horizHatchesDataY = new double [numHorizHatches][numHorizPoints];
		
		horizHatches = new PlotStuff[ numHorizHatches];
		
		for( i = 0; i <= numHorizHatches -1; i++) {
			
			horizHatches[i] = new PlotStuff();
			
			horizHatches[i].setDataX( horizHatchesDataX[i]);
			horizHatches[i].setDataY( horizHatchesDataY[i]);
			horizHatches[i].setPlotColor( horizColor);
			horizHatches[i].setPlotStyle( plotStyle);
		}
		
		needToCreateHorizData = false;
		
	}
	
	if ( needToCreateVertData) {
		
		leftSide= new PlotStuff();
		leftSideDataX = new double [numVertPoints];
		leftSideDataY = new double [numVertPoints];
		
		leftSide.setDataX( leftSideDataX);
		leftSide.setDataY( leftSideDataY);
		leftSide.setPlotColor( plotColor);
		
		rightSide= new PlotStuff();
		rightSideDataX = new double [numVertPoints];
		rightSideDataY = new double [numVertPoints];
	
		rightSide.setDataX( rightSideDataX);
		rightSide.setDataY( rightSideDataY);
		rightSide.setPlotColor( plotColor);
		
		
		vertHatchesDataX = new double [numVertHatches][numVertPoints];
		vertHatchesDataY = new double [numVertHatches][numVertPoints];
		
		vertHatches = new PlotStuff[ numVertHatches];
		
		for( i = 0; i <= numVertHatches-1; i++) {
			
			vertHatches[i] = new PlotStuff();
			
			vertHatches[i].setDataX( vertHatchesDataX[i]);
			vertHatches[i].setDataY( vertHatchesDataY[i]);
			vertHatches[i].setPlotColor( vertColor);
			vertHatches[i].setPlotStyle( plotStyle);
		}
		
		needToCreateVertData = false;
		
	}
		
		
	//Horizontal hatches
		deltaVert = height / (double) (numHorizHatches +1);
		// Points along one hatch span the full width, so they are numHorizPoints - 1 steps apart.
		deltaHoriz = width / (double) (numHorizPoints -1);
		
		// Dividing the height by numHorizHatches + 1 keeps the hatches off the top and bottom
		// sides. With centerY 0, height 6 and 3 hatches, the step is 1.5 and the hatches sit at y
		// = -1.5, 0 and 1.5.
		for( i = 0; i <=numHorizHatches -1; i++) {
			
			yVal = centerY - height/2. + (double) (i+1) * deltaVert;
			xVal = centerX - width/2.;
			
			horizHatchesDataX[i][0] = xVal;
			horizHatchesDataY[i][0] = yVal;
			
			xVal = centerX + width/2.;
			horizHatchesDataX[i][numHorizPoints -1] = xVal;
			horizHatchesDataY[i][numHorizPoints -1] = yVal;
			
			// The two end points are set exactly above, so only interior points are interpolated;
			// with the default 2 points this loop does not run.
			for( j = 1; j <= numHorizPoints -2; j++) {
				
				xVal = centerX - width/2. + (double) j * deltaHoriz;
				horizHatchesDataX[i][j] = xVal;
				horizHatchesDataY[i][j] = yVal;
			
				
			}
			
			
		}
		
		//vertical hatches
		
		deltaHoriz = width/ (double) (numVertHatches +1);
		// The vertical hatches mirror the horizontal ones: with centerX 0, width 6 and 3 hatches,
		// x = -1.5, 0 and 1.5, each running from y = -3 to y = 3.
		deltaVert = height/(double) (numVertPoints -1);
		
		for( i = 0; i <= numVertHatches -1; i++) {
			
			xVal = centerX - width/2. + (double) (i+1) * deltaHoriz;
			yVal = centerY - height/2.;
			vertHatchesDataX[i][0] = xVal;
			vertHatchesDataY[i][0] = yVal;
			
			
			yVal = centerY + height/2.;
			vertHatchesDataX[i][numVertPoints -1] = xVal;
			vertHatchesDataY[i][numVertPoints -1] = yVal;
			
			for( j = 1; j <= numVertPoints -2; j++) {
				
				yVal = centerY - height/2. + (double) j * deltaVert;
				vertHatchesDataX[i][j] = xVal;
				vertHatchesDataY[i][j] = yVal;
				
		
			}
			
		}
		
		
		//top and bottom
		
		
	yVal = centerY - height/2.;
	yTop = centerY + height/2.;
	
	// deltaHoriz still holds the vertical hatch spacing at this point, so it must be recomputed as
	// the point spacing along a side.
	deltaHoriz = width/ (double) (numHorizPoints -1);
		
	xVal = centerX - width/2.;
	
	
	
	bottomSideDataX[0] = xVal; 
	bottomSideDataY[0] = yVal;  
	
	topSideDataX [0] = xVal ;
	topSideDataY[0] = yTop;
	
	xVal= centerX  + width/2.;
	
	
	bottomSideDataX[numHorizPoints -1] = xVal; 
	bottomSideDataY[numHorizPoints -1] = yVal;  
	
	topSideDataX [numHorizPoints -1] = xVal ;
	topSideDataY[numHorizPoints -1] = yTop;
	
	
	
	
	
	for( i = 1; i <= numHorizPoints -2; i++) {
	
		xVal = centerX - width/2. + (double) i * deltaHoriz;
		
		bottomSideDataX[i] = xVal; 
		bottomSideDataY[i] = yVal;
		
		topSideDataX[i] = xVal;
		topSideDataY[i] = yTop;
	}
	
	
	//Left and right
	
	
			xVal = centerX - width/2. ;
			xRight = centerX + width/2.;
			
			// The vertical hatch section set deltaVert to this same value, but it is set again so
			// this section does not depend on that order.
			deltaVert = height/ (double) (numVertPoints -1);
	    	yVal= centerY - height/2.;
	    	
	    	leftSideDataX[0] = xVal; 
	    	leftSideDataY[0] = yVal;  
			
			rightSideDataX[0] = xRight; 
	    	rightSideDataY[0] = yVal;  
	    	
	    	yVal = centerY + height/2.;
	    	
	    	leftSideDataX[numVertPoints -1] = xVal; 
	    	leftSideDataY[numVertPoints -1] = yVal;  
			
			rightSideDataX[numVertPoints -1] = xRight; 
	    	rightSideDataY[numVertPoints -1] = yVal;  
	    	
	    	
	    	for( i = 1; i <= numVertPoints -2; i++) {
	    		
	    		yVal=  centerY - height/2. + (double) i * deltaVert;
	    		
	    		leftSideDataX[i] = xVal; 
		    	leftSideDataY[i] = yVal;
		    	
		    	
		    	rightSideDataX[i] = xRight; 
		    	rightSideDataY[i] = yVal;
		    	
		    	
	    		
	    	}
	    	
	}

	
	/**
	 * @return the vertHatches
	 */
	public PlotStuff getVertHatches( int index) {
		// The hatch arrays are null until the first createData call, so this throws before then.
		return vertHatches[index];
	}


	public PlotStuff[] getVertHatches() {
		return vertHatches;
	}

	
	/**
	 * @param vertHatches the vertHatches to set
	 */
	public void setVertHatches( int index, PlotStuff vertHatches) {
		// The replaced object keeps its own data; later createData calls write only into this
		// grid's arrays, so it is not moved, and the next vertical rebuild discards it.
		this.vertHatches[index] = vertHatches;
	}
	
	public void setVertHatches( PlotStuff [] vertHatches) {
		this.vertHatches = vertHatches;
	}
	
	
	
	
	/**
	 * @return the horizHatches
	 */
	public PlotStuff getHorizHatches( int index) {
		return horizHatches[index];
	}
	
	public PlotStuff[] getHorizHatches() {
		return horizHatches;
	}


	/**
	 * @param horizHatches the horizHatches to set
	 */
	public void setHorizHatches( int index, PlotStuff horizHatches) {
		this.horizHatches[index] = horizHatches;
	}
	
	/**
	 * As with the single-index setter, the new hatches are not refreshed by createData, and a
	 * change to numHorizHatches or numHorizPoints replaces them again.
	 */
	public void setHorizHatches( PlotStuff [] horizHatches) {
		this.horizHatches = horizHatches;
	}


	/**
	 * The vertical hatches read this color only when they are rebuilt, so a later setVertColor has
	 * no effect until a vertical count changes.
	 */
	private Color vertColor= new Color( 0,102,0);

	
	
	/**
	 * @return the vertColor
	 */
	public Color getVertColor() {
		return vertColor;
	}


	/**
	 * @param vertColor the vertColor to set
	 */
	public void setVertColor(Color vertColor) {
		this.vertColor = vertColor;
	}


	/**
	 * @return the horizColor
	 */
	public Color getHorizColor() {
		return horizColor;
	}


	/**
	 * @param horizColor the horizColor to set
	 */
	public void setHorizColor(Color horizColor) {
		this.horizColor = horizColor;
	}


	private Color horizColor = Color.RED;
	
	
}
