package com.bribefen.grapher2d;

import com.bribefen.convert.Convert;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base panel that draws reference axes, tic marks and axis titles into a buffered image.
 * Subclasses implement plotData(PlotStuff, Graphics2D) to draw their traces on top of the axes.
 * <p>
 * The plot area is set by:
 * <ul>
 * <li><b>leftPad,topPad,rightPad,bottomPad:</b> pixel padding around the plot area</li>
 * <li><b>xMin,xMax,yMin,yMax:</b> the coordinate range shown</li>
 * </ul>
 * <p>
 * Method Summary:
 * <ul>
 * <li><b>getXPixel(double x)</b></li>
 * <li><b>getYPixel(double y)</b></li>
 * <li><b>getXVal(int xPixel)</b></li>
 * <li><b>getYVal(int yPixel)</b></li>
 * <li><b>locateAxes()</b></li>
 * <li><b>plotData(PlotStuff[] traces)</b></li>
 * <li><b>drawLabels()</b></li>
 * </ul>
 */

abstract public class Grapher2D extends JPanel implements AxesStyle2DConstants
{

	private int xx1;
	private int xy1;
	private int xx2;
	private int xy2;
	private int vx1;
	private int vx2;
	private int vy1;
	private int vy2;
	private int hx1;
	private int hx2;
	private int hy1;
	private int hy2;
	private int ticLength = 2; // This is half the length of a tic

	/**
	 * This is the x pixel of the coordinate origin
	 */
	protected int originX = 0;
	/**
	 * This is the y pixel of the coordinate origin
	 */
	protected int originY = 0;
	private int oldOriginX = 0;
	private int oldOriginY = 0;
	private double doubleOldOriginX = 0;
	private double doubleOldOriginY = 0;
	private double currentX = 0;
	private double currentY = 0;
	private int mousePressedXPixel = 0;
	private int mousePressedYPixel = 0;
	/**
	 * This is the x pixel where the axes cross
	 */
	protected int axesIntersectXPix = 0;

	/**
	 * This is the y pixel where the axes cross
	 */
	protected int axesIntersectYPix;
	/**
	 * This is the width of the x axis in pixels
	 */
	protected int xAxisLength = 0;
	/**
	 * This is the height of the y axis in pixels
	 */
	protected int yAxisLength = 0;
	private double xTicGap = 0;
	private double yTicGap = 0;
	private JLabel xAxisTitleLabel = new JLabel();
	private JLabel yAxisTitleLabel = new JLabel();
	/**
	 * True while the user drags out a zoom rectangle.
	 */
	protected boolean draggingToZoom = false;
	private double slope = 0.0;

	/**
	 * This is the off-screen image the graph is drawn into.
	 */
	protected BufferedImage bufferedImage = null;
	/**
	 * This is the image raster
	 */
	protected WritableRaster raster = null;

	/**
	 * This is the Graphics 2D component for drawing into the raster/buffered image.
	 */
	protected Graphics2D gBI = null;
	/**
	 * This is to determine whether to redraw the axes
	 */
	protected boolean needToRedrawAxes = false;
	/**
	 * This is to determine whether to resize the axes and flag a redraw.
	 */
	protected boolean grapherHasBeenResized = false;
	protected Raster axesRaster = null;
	/**
	 * The transparency channel color value
	 */
	protected int alpha = 255;
	/**
	 * The red channel color value
	 */
	protected int red = 0;
	/**
	 * The green channel color value
	 */
	protected int green = 0;
	/**
	 * The blue channel color value
	 */
	protected int blue = 0;

	/**
	 * Use this to get the alpha transparency value (0 for full transparency, 255 for opaque)
	 */
	public int getAlpha()
	{
		return this.alpha;
	}

	public Grapher2D()
	{
		super();

		setBackground(Color.white);
		setPreferredSize(new Dimension(100, 100));
		setSize(100, 100);
		setLayout(null); // absolute positioning, no layout manager
		xAxisTitleLabel.setText(xAxisTitle);
		xAxisTitleLabel.setFont(xAxisTitleFont);
		yAxisTitleLabel.setText(yAxisTitle);
		yAxisTitleLabel.setFont(yAxisTitleFont);
		// The image has to exist before locateAxes and drawAxesAndLabels, which draw through gBI.
		makeNewBufferedImage();
		this.locateAxes();
		this.drawAxesAndLabels();

		// setSize above set the resize flag. It is cleared here because the constructor has
		// already built the image at that size.
		needToRedrawAxes = false;
		grapherHasBeenResized = false;
	}

	/**
	 * Rebuilds the image and redraws the axes if the panel was resized or the axes need
	 * redrawing.
	 */
	public void init()
	{
		// The resize flag is set by every setSize and setBounds override. The image is rebuilt
		// lazily here or in plotData, not in those setters.
		if (grapherHasBeenResized)
		{
			// Grapher Panel has been resized or re-located

			makeNewBufferedImage();
			this.locateAxes();
			this.drawAxesAndLabels();
			grapherHasBeenResized = false;
		}

		// Pad and tic-style changes only set needToRedrawAxes. This branch restores the background
		// and redraws the axes at their new positions.
		if (needToRedrawAxes)
		{
			// Pad or tic settings have changed
			raster.setDataElements(0, 0, getSize().width, getSize().height, pixelColors);
			this.locateAxes();
			this.drawAxesAndLabels();
			needToRedrawAxes = false;
		}
	}

	/**
	 * This method recolors the background pixels to the current background color. With a
	 * background image only the padding around the plot area is recolored.
	 */
	public void reColorBackground()
	{
		// pixelColors is row-major with one int per pixel, so pixel (i, j) is at i + j * width.
		int height = getSize().height;
		int width = getSize().width;
		int color = 0;
		// The color is written only to pixelColors. It reaches the screen when the next plot
		// copies pixelColors into the raster.
		red = getBackground().getRed();
		green = getBackground().getGreen();
		blue = getBackground().getBlue();
		// The channels are packed as ARGB. For example, opaque white gives 0xFFFFFFFF and opaque
		// black gives 0xFF000000.
		color = (alpha << 24) | (red << 16) | (green << 8) | blue;

		// With a background image, only the pad strips are overwritten, so the image inside the
		// plot area is kept.
		if (usingBackgroundImage)
		{
			if (topPad > 0 || bottomPad > 0)
			{
				for (int i = 0; i < width; i++)
				{
					for (int j = 0; j < topPad; j++)
					{
						pixelColors[i + j * width] = color;
					}

					for (int j = height - bottomPad; j < height; j++)
					{
						pixelColors[i + j * width] = color;
					}
				}
			}

			if (leftPad > 0 || rightPad > 0)
			{
				// Rows already filled by the top and bottom strips are skipped here.
				for (int j = topPad; j < height - bottomPad; j++)
				{
					for (int i = 0; i < leftPad; i++)
					{
						pixelColors[i + j * width] = color;
					}

					for (int i = width - rightPad; i < width; i++)
					{
						pixelColors[i + j * width] = color;
					}
				}
			}
		}
		else
		{
			// Fill the whole panel with the background color
			for (int i = 0; i <= (getWidth() * getHeight() - 1); i++)
			{
				pixelColors[i] = color;
			}
		}
	}

	/**
	 * This is for making a new buffered image when the panel is made larger or smaller.
	 */
	private void makeNewBufferedImage()
	{
		// ARGB so the image supports transparency
		bufferedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		// gBI is replaced together with the image. Rendering hints set on the old one, such as
		// antialiasing, are not carried over.
		gBI = (Graphics2D) bufferedImage.getGraphics();

		raster = bufferedImage.getRaster();
		// The pixel array is reallocated to the new size. Any reference held by a caller through
		// getPixelColors then points to the old array.
		pixelColors = new int[getWidth() * getHeight()];

		if (usingBackgroundImage)
		{
			createBackgroundImage();
		}
		else
		{
			reColorBackground();
		}

		// The background is written into the raster before any axes are drawn over it.
		raster.setDataElements(0, 0, getSize().width, getSize().height, pixelColors);
	}

	/**
	 * Draws one trace into the buffered image.
	 * 
	 * @param plotStuff
	 *            the PlotStuff object holding the data, plot color and plot size of the trace
	 * @param g2
	 *            the graphics of the buffered image (gBI)
	 */

	protected abstract void plotData(PlotStuff plotStuff, Graphics2D g2);

	/**
	 * Fills pixelColors with the background image; used instead of reColorBackground() when
	 * usingBackgroundImage is set.
	 */
	protected abstract void createBackgroundImage();

	/**
	 * Draws a line segment on screen from (lastX, lastY) to (ix, iy) with the sketch trace's size
	 * and color, then stores (ix, iy) as the new last point.
	 * 
	 * @param ix
	 *            new x location of sketch point
	 * @param iy
	 *            new y location of sketch point
	 */
	public void sketchData(double ix, double iy)
	{
		Graphics g = getGraphics();
		Graphics2D g2 = (Graphics2D) g;
		// The stroke width comes from the sketch trace, which must be set through setSketchTrace
		// first.
		g2.setStroke(new BasicStroke(sketchTrace.getPlotSize()));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(sketchTrace.getPlotColor());
		// The line is drawn straight onto the component's screen graphics. It is not stored in the
		// buffered image, so the next repaint of the image erases it.
		g2.drawLine(getXPixel(lastX), getYPixel(lastY), getXPixel(ix), getYPixel(iy));

		// This stores the new end point, so consecutive calls draw a connected polyline in graph
		// coordinates.
		lastX = ix;
		lastY = iy;
		g.dispose(); // drawn on screen only, not into the buffered image
	}

	/**
	 * Records the press point, either as the center of a drag zoom or as the start of moving the
	 * origin.
	 * 
	 * @param evt
	 *            the mouse press event
	 */
	public void mousePressed(MouseEvent evt)
	{
		if (usingDragZoom)
		{
			// In drag zoom mode the old origin fields hold the press pixel, which is the zoom
			// rectangle's center, not the graph origin.
			oldOriginX = evt.getX();
			oldOriginY = evt.getY();
			doubleOldOriginX = getXVal(oldOriginX);
			doubleOldOriginY = getYVal(oldOriginY);
			// The slope is fixed at press time from the current axis lengths.
			// findCornersOfZoomRect divides by it, so a zero yAxisLength makes those divisions
			// non-finite.
			slope = Convert.toDouble(yAxisLength) / Convert.toDouble(xAxisLength);
		}
		else
		{
			mousePressedXPixel = evt.getX();
			mousePressedYPixel = evt.getY();
			// The origin is saved at press time so that each drag event moves it by the total
			// mouse offset since the press, rather than adding up the per-event moves.
			oldOriginX = originX;
			oldOriginY = originY;
		}
	}
	
	/**
	 * Updates the zoom rectangle when drag zooming, otherwise moves the origin with the mouse.
	 * @param evt
	 * the mouse drag event
	 */
	 public void mouseDragged(MouseEvent evt)
    {
         if (usingDragZoom)
         {
              // This flag makes plotData draw the rectangle and makes mouseReleased apply the
              // zoom.
              draggingToZoom = true;
              findCornersOfZoomRect(evt);
         }
         else
         {
              // setOriginX and setOriginY shift the range. The registered fields are updated
              // before locateAxes recomputes the pixel layout.
              setOriginX(oldOriginX + (evt.getX() - mousePressedXPixel));
              setOriginY(oldOriginY + (evt.getY() - mousePressedYPixel));
              updateRegisteredObjects();
              locateAxes();
         }
    }
	 
    /**
     * This method assigns the zoom rectangle coords for the current mouse position.
     * @param evt 
     * The mouse event with current mouse dragged coords.
     */
    private void findCornersOfZoomRect(MouseEvent evt){

        /* The rectangle keeps the plot area's aspect ratio and is centered on the press point.
         */        
        if (evt.getY() > oldOriginY + Convert.toRoundedInt(slope * (evt.getX() - oldOriginX)))
        {
             // Both tests compare the drag point against the two diagonals through the press
             // point. These diagonals have slope yAxisLength / xAxisLength, and together they
             // split the panel into four wedges.
             if (evt.getY() > oldOriginY + Convert.toRoundedInt(-slope * (evt.getX() - oldOriginX)))
             {
                  // Below both diagonals
                  zoomRectY = 2 * oldOriginY - evt.getY();
                  // Below both diagonals, the drag point is mirrored to the top and its row is
                  // projected onto a diagonal to find the left column. The rectangle therefore
                  // keeps the plot's aspect ratio.
                  zoomRectX = Convert.toRoundedInt((zoomRectY - oldOriginY) / slope) + oldOriginX;
             }
             else
             {
                  // Left of the center
                  zoomRectX = evt.getX();
                  // The drag column is kept and the row is taken from the diagonal through the
                  // press point.
                  zoomRectY = Convert.toRoundedInt(slope * (zoomRectX - oldOriginX)) + oldOriginY;
             }
        }
        else
        {
             if (evt.getY() > oldOriginY + Convert.toRoundedInt(-slope * (evt.getX() - oldOriginX)))
             {
                  // Right of the center
                  zoomRectX = 2 * oldOriginX - evt.getX();
                  // The drag column is mirrored about the press point before projecting, so the
                  // stored corner is always the mirrored point.
                  zoomRectY = Convert.toRoundedInt(slope * (zoomRectX - oldOriginX)) + oldOriginY;
             }
             else
             {
                  // Above both diagonals
                  zoomRectY = evt.getY();
                  zoomRectX = Convert.toRoundedInt((zoomRectY - oldOriginY) / slope) + oldOriginX;
             }
        }
        // Width and height are twice the distance from the press point to the corner, so the
        // rectangle is centered on the press point. For example, with slope 1, a press at (50,50)
        // and a drag to (70,60), the right-wedge branch gives the corner (30,30) and a 40 x 40
        // rectangle.
        zoomRectHeight = 2 * (oldOriginY - zoomRectY);
        zoomRectWidth = 2 * (oldOriginX - zoomRectX);
    }
    
    /**
     * This method is called by a mouse motion listener, such as inside mouseMoved(MouseEvent evt);
     */
    public void mouseMoved(MouseEvent evt)
    {
        // The cursor label is optional. Without one, mouse motion does nothing.
        if (numberLabel != null)
        {
             numberLabel.setCursorLocation(getXVal(evt.getX()), getYVal(evt.getY()));
        }
    }
    
    /**
     * This method is called by a mouse listener, such as inside mouseReleased(MouseEvent evt);
     * 
     * @return false if a drag zoom rectangle was too small to zoom, true otherwise
     */
    public boolean mouseReleased(MouseEvent evt)
    {
         boolean didZoom = true;

         double tempXMin = 0;
         double tempXMax = 0;
         double tempYMin = 0;
         double tempYMax = 0;
         if (draggingToZoom)
         {
             // The corners are recomputed from the release point, because the last drag event may
             // differ from it.
             findCornersOfZoomRect(evt);

             // Widths of minZoomPixels or less, including zero or negative ones, leave the range
             // unchanged and return false.
             if (zoomRectWidth > minZoomPixels)
             {
                  tempXMin = getXVal(zoomRectX);
                  tempXMax = getXVal(zoomRectX + zoomRectWidth);
                  // The rectangle's top row maps to yMax and its bottom row to yMin, because rows
                  // grow downward.
                  tempYMax = getYVal(zoomRectY);
                  tempYMin = getYVal(zoomRectY + zoomRectHeight);
                  // All four temporary values are read through getXVal and getYVal before any
                  // range field is assigned. Assigning xMin first would change nothing here,
                  // because those conversions depend only on originX and originY and the range
                  // width. Even so, this order keeps the conversions consistent.
                  xMin = tempXMin;
                  xMax = tempXMax;
                  yMin = tempYMin;
                  yMax = tempYMax;
                  updateRegisteredObjects();
                  locateAxes();
             }
             else
             {
                  didZoom = false;
             }
             // The flag is cleared whether or not the zoom happened, so the next plotData stops
             // drawing the rectangle.
             draggingToZoom = false;
         }
         
         return didZoom;
    }
	
	
	/**
	 * Redraws the background, the axes and all traces into the buffered image, draws the zoom
	 * rectangle while drag zooming, and repaints the panel.
	 */
	public void plotData()
	{
		if (grapherHasBeenResized)
		{
			// Grapher Panel has been resized or re-located

			makeNewBufferedImage();
			this.locateAxes();
			this.drawAxesAndLabels();
			grapherHasBeenResized = false;
		}

		if (needToRedrawAxes)
		{
			// Pad or tic settings have changed
			raster.setDataElements(0, 0, getSize().width, getSize().height, pixelColors);
			this.locateAxes();
			this.drawAxesAndLabels();
			needToRedrawAxes = false;
		}

		// The stored background is copied over the whole image on every plot. This erases the
		// previous traces and the old zoom rectangle before anything new is drawn.
		raster.setDataElements(0, 0, getSize().width, getSize().height, pixelColors);

		if (antiAliasing)
		{
			// The hint is set on every plot because gBI is replaced whenever the image is rebuilt
			// after a resize.
			gBI.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		
		/*
		 * Draw axes and borders, then Redraw the data
		 */
		drawAxesAndLabels();

		// The single trace is used only when numTraces is 1 and it is non-null. Otherwise the
		// traces array is plotted, using numTraces as its count.
		if (numTraces == 1 && trace != null)
		{
			gBI.setColor(trace.getPlotColor());
			plotData(trace, gBI);
		}
		else if (traces != null)
		{
			if (usingOrderTraces)
			{
				// Entries of orderTraces are indices into traces. numTraces entries of orderTraces
				// are read, so both arrays must hold at least that many.
				for (int i = 0; i <= numTraces - 1; i++)
				{
					gBI.setColor(traces[orderTraces[i]].getPlotColor());
					plotData(traces[orderTraces[i]], gBI);
				}
			}
			else
			{
				// This relies on numTraces, which plotData(PlotStuff[]) does not set. The caller
				// must keep it in step with the array length.
				for (int i = 0; i <= numTraces - 1; i++)
				{
					gBI.setColor(traces[i].getPlotColor());
					plotData(traces[i], gBI);
				}
			}
		}
		
		if (draggingToZoom)
		{
			// The rectangle is drawn last so it sits above the axes and traces.
			gBI.setColor(zoomRectangleColor);
			gBI.drawRect(zoomRectX, zoomRectY, zoomRectWidth, zoomRectHeight);
		}

		// The image is only shown on the next paintComponent, which repaint schedules.
		repaint();
	}
	
	/**
	 * Plots the traces in the order given by an index array.
	 * 
	 * @param orderTraces
	 * This holds the indices into allData in plotting order
	 * @param allData
	 * This is the PlotStuff data set object holder that will be the origin of data for each drawing
	 */
	public void plotData(int[] orderTraces, PlotStuff[] allData)
	{
		// The arrays are stored by reference, so later changes to them appear on the next plot.
		this.orderTraces = orderTraces;
		this.traces = allData;
		usingOrderTraces = true;
		this.plotData();
	}

	/**
	 * Plots an array of traces in array order.
	 * 
	 * @param traces
	 * An array of PlotStuff objects containing all the individual data for the plotting of points,
	 *            lines, and surfaces however labeled
	 */
	public void plotData(PlotStuff[] traces)
	{
		// numTraces is left unchanged here. It must already equal the number of traces to plot.
		usingOrderTraces = false;
		this.traces = traces;
		this.plotData();
	}

	/**
	 * Plots a single trace.
	 * 
	 * @param trace
	 * A PlotStuff object containing the data for the plotting of points, surfaces, and lines
	 */
	public void plotData(PlotStuff trace)
	{
		usingOrderTraces = false;
		this.trace = trace;
		// Forcing numTraces to 1 selects the single-trace branch in plotData().
		numTraces = 1;
		this.plotData();
	}

	/**
	 * setSize(int w,int h) ...
	 * 
	 * @param width
	 *            new width of object
	 * @param height
	 *            new height of object
	 */
	@Override
	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		// The flag defers rebuilding the image to init or plotData, which may run many times
		// between resizes.
		grapherHasBeenResized = true;
	}

	/**
	 * setSize(Dimension d) ...
	 * 
	 * @param d
	 *            dimension (in pixels) of paint region
	 */
	@Override
	public void setSize(Dimension d)
	{
		super.setSize(d);
		grapherHasBeenResized = true;
	}

	/**
	 * setBounds(int x,int y,int width,int height) ...
	 * 
	 * @param x
	 *            the leftmost position of image
	 * @param y
	 *            the topmost position of image
	 * @param width
	 *            new width of object
	 * @param height
	 *            new height of object
	 */
	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		grapherHasBeenResized = true;
	}

	/**
	 * setBounds(Rectangle r) ...
	 * 
	 * @param r
	 *            rectangle containing coords
	 */
	@Override
	public void setBounds(Rectangle r)
	{
		super.setBounds(r);
		grapherHasBeenResized = true;
	}

	/**
	 * setBackground(Color bg) ...
	 * 
	 * @param bg
	 *            color for background
	 */
	@Override
	public void setBackground(Color bg)
	{
		super.setBackground(bg);
		// Only pixelColors is recolored. The image shows the new color after the next plotData
		// copies it into the raster; after a resize that plotData rebuilds and recolors it.
		if (!grapherHasBeenResized)
		{
			reColorBackground();
		}
	}
	
	/**
	 * Paints the buffered image onto the panel.
	 * 
	 * @param g
	 *            Graphics element
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Only the buffered image is painted. Drawing done straight to the screen, such as by
		// sketchData, is lost on repaint.
		g.drawImage(bufferedImage, 0, 0, this);
	}

	/**
	 * <DL>
	 * <DT><B>Description</B>
	 * <DD>Draws the chosen reference axes and labels over the chosen background image.
	 * <p>
	 */

	public void drawAxesAndLabels()
	{
		/*
		 * Draw axes and borders, then tic marks
		 */
		gBI.setColor(axesColor);
		// A zero-width stroke draws the thinnest line the device allows. This is used when
		// lineWidth is below 1.
		gBI.setStroke(new BasicStroke(0.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL));

		// Style 0 draws crossing axes at the axes crossing point. Style 1 draws a box around the
		// plot area. Any other style draws no lines but still draws labels.
		switch (getAxesStyle())
		{
		case CROSSED_AXES:
			if (lineWidth >= 1)
			{
				// A filled rectangle 2 * lineWidth wide and centered on the axis gives thick lines
				// without stroke end caps.
				gBI.fillRect(vx1 - lineWidth, vy1, 2 * lineWidth, yAxisLength);
			}
			else
			{
				gBI.drawLine(vx1, vy1, vx2, vy2);
			}
			// tic marks on the vertical axis
			if (usingIntegerTics)
			{
				if (lineWidth >= 1)
				{
					// Integer tics go at every whole value from the rounded min to the rounded
					// max. A wide range therefore draws one tic per unit, however crowded.
					for (int i = Convert.toRoundedInt(yMin); i <= Convert.toRoundedInt(yMax); i++)
					{
						gBI.fillRect(axesIntersectXPix - lineWidth - ticLength, getYPixel(Convert.toDouble(i))
								- lineWidth, 2 * lineWidth + 2 * ticLength, 2 * lineWidth);
					}
				}
				else
				{
					for (int i = Convert.toRoundedInt(yMin); i <= Convert.toRoundedInt(yMax); i++)
					{
						gBI.drawLine(axesIntersectXPix - ticLength, getYPixel(Convert.toDouble(i)), axesIntersectXPix
								+ ticLength, getYPixel(Convert.toDouble(i)));
					}
				}
			}
			else
			// Evenly spaced tics from the top to the bottom of the axis
			{
				if (numYTics == 1)
				{
					if (lineWidth >= 1)
					{
						gBI.fillRect(axesIntersectXPix - lineWidth - ticLength, axesIntersectYPix - lineWidth, 2
								* lineWidth + 2 * ticLength, 2 * lineWidth);
					}
					else
					{
						gBI.drawLine(axesIntersectXPix - ticLength, axesIntersectYPix, axesIntersectXPix + ticLength,
								axesIntersectYPix);
					}
				}
				if (numYTics > 1)
				{
					if (lineWidth >= 1)
					{
						for (int i = 0; i <= numYTics - 1; i++)
						{
							// Evenly spaced tics start at the top of the plot area and step by
							// yTicGap, so the last one lands on the bottom pad edge.
							gBI.fillRect(axesIntersectXPix - lineWidth - ticLength, vy1
									+ Convert.toRoundedInt(i * yTicGap) - lineWidth, 2 * lineWidth + 2 * ticLength,
									2 * lineWidth);
						}
					}
					else
					{
						for (int i = 0; i <= numYTics - 1; i++)
						{
							gBI.drawLine(axesIntersectXPix - ticLength, vy1 + Convert.toRoundedInt(i * yTicGap),
									axesIntersectXPix + ticLength, vy1 + Convert.toRoundedInt(i * yTicGap));
						}
					}
				}
			}
			if (lineWidth >= 1)
			{
				gBI.fillRect(hx1, hy1 - lineWidth, xAxisLength, 2 * lineWidth);
			}
			else
			{
				gBI.drawLine(hx1, hy1, hx2, hy2);
			}
			// tic marks on the horizontal axis
			if (usingIntegerTics)
			{
				if (lineWidth >= 1)
				{
					for (int i = Convert.toRoundedInt(xMin); i <= Convert.toRoundedInt(xMax); i++)
					{
						gBI.fillRect(getXPixel(i) - lineWidth, axesIntersectYPix - ticLength - lineWidth,
								2 * lineWidth, 2 * lineWidth + 2 * ticLength);
					}
				}
				else
				{
					for (int i = Convert.toRoundedInt(xMin); i <= Convert.toRoundedInt(xMax); i++)
					{
						gBI.drawLine(getXPixel(i), axesIntersectYPix - ticLength, getXPixel(i), axesIntersectYPix
								+ ticLength);
					}
				}
			}
			else
			// Evenly spaced tics from the left to the right end of the axis
			{
				if (numXTics == 1)
				{
					if (lineWidth >= 1)
					{
						gBI.fillRect(axesIntersectXPix - lineWidth, axesIntersectYPix - ticLength - lineWidth, 2
								* lineWidth, 2 * lineWidth + 2 * ticLength);
					}
					else
					{
						gBI.drawLine(axesIntersectXPix, axesIntersectYPix - ticLength, axesIntersectXPix, axesIntersectYPix
								+ ticLength);
					}
				}
				if (numXTics > 1)
				{
					if (lineWidth >= 1)
					{
						for (int i = 0; i <= numXTics - 1; i++)
						{
							gBI.fillRect(hx1 + Convert.toRoundedInt(i * xTicGap) - lineWidth, axesIntersectYPix - ticLength
									- lineWidth, 2 * lineWidth, 2 * lineWidth + 2 * ticLength);
						}
					}
					else
					{
						for (int i = 0; i <= numXTics - 1; i++)
						{
							gBI.drawLine(hx1 + Convert.toRoundedInt(i * xTicGap), axesIntersectYPix - ticLength, hx1
									+ Convert.toRoundedInt(i * xTicGap), axesIntersectYPix + ticLength);
						}
					}
				}
			}
			break;
		case BOXED_AXES:
			if (lineWidth >= 1)
			{
				gBI.fillRect(hx1 - lineWidth, vy1 - lineWidth, 2 * lineWidth, yAxisLength + 2 * lineWidth);
				gBI.fillRect(hx2 - lineWidth, vy1 - lineWidth, 2 * lineWidth, yAxisLength + 2 * lineWidth);
				gBI.fillRect(hx1, vy2 - lineWidth, xAxisLength, 2 * lineWidth);
				gBI.fillRect(hx1, vy1 - lineWidth, xAxisLength, 2 * lineWidth);
			}
			else
			{
				gBI.drawLine(hx1, vy1, hx1, vy2);
				gBI.drawLine(hx2, vy1, hx2, vy2);
				gBI.drawLine(hx1, vy2, hx2, vy2);
				gBI.drawLine(hx1, vy1, hx2, vy1);
			}
			// draw tic marks
			if (usingIntegerTics)
			{
				if (lineWidth >= 1)
				{
					for (int i = Convert.toRoundedInt(yMin); i <= Convert.toRoundedInt(yMax); i++)
					{
						// In box style the tics start on each side and point inward by 2 *
						// ticLength, which is the full tic length.
						gBI.fillRect(hx1 - lineWidth, getYPixel(Convert.toDouble(i)) - lineWidth, 2 * lineWidth
								+ 2 * ticLength, 2 * lineWidth);
						gBI.fillRect(hx2 - lineWidth - 2 * ticLength, getYPixel(Convert.toDouble(i)) - lineWidth, 2
								* lineWidth + 2 * ticLength, 2 * lineWidth);
					}
				}
				else
				{
					for (int i = Convert.toRoundedInt(yMin); i <= Convert.toRoundedInt(yMax); i++)
					{
						int yPixel = getYPixel(Convert.toDouble(i));
						gBI.drawLine(hx1, yPixel, hx1 + 2 * ticLength, yPixel);
						gBI.drawLine(hx2, yPixel, hx2 - 2 * ticLength, yPixel);
					}
				}
				if (lineWidth >= 1)
				{
					for (int i = Convert.toRoundedInt(xMin); i <= Convert.toRoundedInt(xMax); i++)
					{
						gBI.fillRect(getXPixel(i) - lineWidth, vy1 - lineWidth, 2 * lineWidth, 2 * lineWidth + 2
								* ticLength);
						gBI.fillRect(getXPixel(i) - lineWidth, vy2 - 2 * ticLength - lineWidth, 2 * lineWidth, 2
								* lineWidth + 2 * ticLength);
					}
				}
				else
				{
					for (int i = Convert.toRoundedInt(xMin); i <= Convert.toRoundedInt(xMax); i++)
					{
						int xPixel = getXPixel(i);
						gBI.drawLine(xPixel, vy1, xPixel, vy1 + 2 * ticLength);
						gBI.drawLine(xPixel, vy2, xPixel, vy2 - 2 * ticLength);
					}
				}
			}
			else
			// Evenly spaced tics along each side of the box
			{
				if (numYTics == 1)
				{
					if (lineWidth >= 1)
					{
						gBI.fillRect(hx1 - lineWidth, axesIntersectYPix - lineWidth, 2 * lineWidth + 2 * ticLength, 2
								* lineWidth);
						gBI.fillRect(hx2 - lineWidth - 2 * ticLength, axesIntersectYPix - lineWidth, 2 * lineWidth + 2
								* ticLength, 2 * lineWidth);
					}
					else
					{
						gBI.drawLine(hx1, axesIntersectYPix, hx1 + 2 * ticLength, axesIntersectYPix);
						gBI.drawLine(hx2 - 2 * ticLength, axesIntersectYPix, hx2, axesIntersectYPix);
					}
				}
				if (numYTics > 1)
				{
					if (lineWidth >= 1)
					{
						for (int i = 0; i <= numYTics - 1; i++)
						{
							gBI.fillRect(hx1 - lineWidth, vy1 + Convert.toRoundedInt(i * yTicGap) - lineWidth, 2
									* lineWidth + 2 * ticLength, 2 * lineWidth);
							gBI.fillRect(hx2 - lineWidth - 2 * ticLength, vy1 + Convert.toRoundedInt(i * yTicGap)
									- lineWidth, 2 * lineWidth + 2 * ticLength, 2 * lineWidth);
						}
					}
					else
					{
						for (int i = 0; i <= numYTics - 1; i++)
						{
							gBI.drawLine(hx1, vy1 + Convert.toRoundedInt(i * yTicGap), hx1 + 2 * ticLength, vy1
									+ Convert.toRoundedInt(i * yTicGap));
							gBI.drawLine(hx2 - 2 * ticLength, vy1 + Convert.toRoundedInt(i * yTicGap), hx2, vy1
									+ Convert.toRoundedInt(i * yTicGap));
						}
					}
				}
				if (numXTics == 1)
				{
					if (lineWidth >= 1)
					{
						gBI.fillRect(axesIntersectXPix - lineWidth, vy1 - lineWidth, 2 * lineWidth, 2 * lineWidth + 2
								* ticLength);
						gBI.fillRect(axesIntersectXPix - lineWidth, vy2 - 2 * ticLength - lineWidth, 2 * lineWidth, 2
								* lineWidth + 2 * ticLength);
					}
					else
					{
						gBI.drawLine(axesIntersectXPix, vy1, axesIntersectXPix, vy1 + 2 * ticLength);
						gBI.drawLine(axesIntersectXPix, vy2, axesIntersectXPix, vy2 - 2 * ticLength);
					}
				}
				if (numXTics > 1)
				{
					if (lineWidth >= 1)
					{
						for (int i = 0; i <= numXTics - 1; i++)
						{
							gBI.fillRect(hx1 - lineWidth + Convert.toRoundedInt(i * xTicGap), vy1 - lineWidth, 2
									* lineWidth, 2 * lineWidth + 2 * ticLength);
							gBI.fillRect(hx1 - lineWidth + Convert.toRoundedInt(i * xTicGap), vy2 - 2 * ticLength
									- lineWidth, 2 * lineWidth, 2 * lineWidth + 2 * ticLength);
						}
					}
					else
					{
						for (int i = 0; i <= numXTics - 1; i++)
						{
							gBI.drawLine(hx1 + Convert.toRoundedInt(i * xTicGap), vy1,
									hx1 + Convert.toRoundedInt(i * xTicGap), vy1 + 2 * ticLength);
							gBI.drawLine(hx1 + Convert.toRoundedInt(i * xTicGap), vy2,
									hx1 + Convert.toRoundedInt(i * xTicGap), vy2 - 2 * ticLength);
						}
					}
				}
			}
			break;
		default:
			break;
		}
		// Labels are drawn after the axes so the titles sit on top of the lines.
		drawLabels(); // These will always be drawn.
	}

	/**
	 * <DL>
	 * <DT><B>Description</B>
	 * <DD>Draws the x and y axis titles at their chosen locations.
	 */

	public void drawLabels()
	{
		switch (getAxesStyle())
		{
		// Titles are drawn only for style 0. Box style draws none.
		case CROSSED_AXES:
			gBI.setColor(xAxisTitleColor);
			gBI.setFont(xAxisTitleFont);

			switch (getXAxisTitleLocation())
			{
			// The x title is placed relative to axesIntersectYPix, so it moves with the horizontal
			// axis. Adding a third of the label height lowers the baseline, so the text sits
			// roughly centered on the axis line.
			case LEFT:
				gBI.drawString(
						xAxisTitle,
						2,
						axesIntersectYPix
								+ Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getHeight() / 3));
				break;
			case RIGHT:
				// Right-edge placements subtract the label's preferred width, so the text ends 2
				// px from the panel edge. The label must have the current title and font, which
				// the setters keep in step.
				gBI.drawString(xAxisTitle, getWidth() - Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getWidth())
						- 2, axesIntersectYPix
						+ Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getHeight() / 3));
				break;
			case RIGHT_ABOVE:
				gBI.drawString(xAxisTitle, getWidth() - Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getWidth())
						- 2, axesIntersectYPix - ticLength);
				break;
			case RIGHT_BELOW:
				gBI.drawString(xAxisTitle, getWidth() - Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getWidth())
						- 2, axesIntersectYPix
						+ Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getHeight()) - ticLength);
				break;
			case LEFT_ABOVE:
				gBI.drawString(xAxisTitle, 2, axesIntersectYPix - ticLength);
				break;
			case LEFT_BELOW:
				gBI.drawString(xAxisTitle, 2, axesIntersectYPix
						+ Convert.toRoundedInt(xAxisTitleLabel.getPreferredSize().getHeight()) - ticLength);
				break;
			default:
				break;
			}

			gBI.setColor(yAxisTitleColor);
			gBI.setFont(yAxisTitleFont);

			switch (getYAxisTitleLocation())
			{
			case TOP:
				// The y title is centered on the vertical axis. The font size serves as the
				// baseline so the text sits just inside the top edge.
				gBI.drawString(
						yAxisTitle,
						axesIntersectXPix
								- Convert.toRoundedInt(yAxisTitleLabel.getPreferredSize().getWidth() / 2), yAxisTitleFont
								.getSize());
				break;
			case BOTTOM:
				gBI.drawString(
						yAxisTitle,
						axesIntersectXPix
								- Convert.toRoundedInt(yAxisTitleLabel.getPreferredSize().getWidth() / 2), getHeight()
								- 2);
				break;
			case TOP_RIGHT:
				// A 10 pt font gives a baseline 10 px from the top, just right of the axis by
				// ticLength.
				gBI.drawString(yAxisTitle, axesIntersectXPix + ticLength, yAxisTitleFont.getSize());
				break;
			case TOP_LEFT:
				gBI.drawString(
						yAxisTitle,
						axesIntersectXPix - Convert.toRoundedInt(yAxisTitleLabel.getPreferredSize().getWidth())
								- ticLength, yAxisTitleFont.getSize());
				break;
			case BOTTOM_RIGHT:
				gBI.drawString(yAxisTitle, axesIntersectXPix + ticLength, getHeight() - 2);
				break;
			case BOTTOM_LEFT:
				gBI.drawString(
						yAxisTitle,
						axesIntersectXPix - Convert.toRoundedInt(yAxisTitleLabel.getPreferredSize().getWidth())
								- ticLength, getHeight() - 2);
				break;
			default:
				break;
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Returns the int determining which axes style should be drawn.
	 * 
	 * @return int, the type of axes & gridlines to be drawn inside the drawAxesAndLabels()
	 *         (crosshairs, box, etc.)
	 * @see #BOX_WITH_TICS
	 * @see #BOX_ONLY
	 * @see #CROSSHAIRS_WITH_TICS
	 * @see #CENTERED_CROSSHAIRS_WITH_TICS
	 * @see #DOTS
	 */
	public int getAxesStyle()
	{
		return axesStyle;
	}

	/**
	 * Gets the pixel number for paddding under the plot window -- this pushes the plot area
	 * up (the number of bottom pixels are not to be included in the height of the planned plot).
	 * 
	 * @return int the pixel value of padding.
	 */
	public int getBottomPad()
	{
		return bottomPad;
	}

	/**
	 * This will get the graph title
	 * 
	 * @return String containing title text
	 */
	public String getGraphTitle()
	{
		return graphTitle;
	}

	/**
	 * This will get the graph title text location (a constant defined for future use or use in
	 * overridden methods)
	 * 
	 * @return int flag for location of title
	 */
	public int getGraphTitleLocation()
	{
		return graphTitleLocation;
	}

	/**
	 * Gets the pixel number for paddding to the left side of the plot window -- this pushes
	 * the plot area to the right. (the number of destination pixels are not to be included in the
	 * width of the planned plot).
	 * 
	 * @return int the pixel value of the padding.
	 */
	public int getLeftPad()
	{
		return leftPad;
	}

	/**
	 * This will get the line width used for drawing the axes and tics
	 * 
	 * @return int the line width in pixels
	 */
	public int getLineWidth()
	{
		return lineWidth;
	}

	/**
	 * Returns the int number of traces to plot
	 * 
	 * @return int number of plots to plot
	 */
	public int getNumTraces()
	{
		return numTraces;
	}

	/**
	 * getNumXTics ...
	 * 
	 * @return int the number of x tics
	 */
	public int getNumXTics()
	{
		return numXTics;
	}

	/**
	 * getNumYTics ...
	 * 
	 * @return int the number of y tics
	 */
	public int getNumYTics()
	{
		return numYTics;
	}

	/**
	 * Gets the pixel number for paddding to the right side of the plot window -- this pushes
	 * the plot area to the left (the number of destination pixels are not to be included in the
	 * width of the planned plot).
	 * 
	 * @return int the pixel number for padding
	 */
	public int getRightPad()
	{
		return rightPad;
	}

	/**
	 * Gets the pixel number for paddding above the plot window -- this pushes the plot area
	 * down (the number of destination pixels are not to be included in the height of the planned
	 * plot).
	 * 
	 * @return int the pixel value of the padding.
	 */
	public int getTopPad()
	{
		return topPad;
	}

	/**
	 * This will get the x axis title to use for xAxisTitleLabel
	 * 
	 * @return String containing x axis title text
	 */
	public String getXAxisTitle()
	{
		return xAxisTitle;
	}

	/**
	 * This will get the color to use for xAxisTitleLabel
	 * 
	 * @return Color for display
	 */
	public Color getXAxisTitleColor()
	{
		return xAxisTitleColor;
	}

	/**
	 * This will get the font to use for xAxisTitleLabel
	 * 
	 * @return Font for x axis title label
	 */
	public Font getXAxisTitleFont()
	{
		return xAxisTitleFont;
	}

	/**
	 * This will get the x axis title text location
	 * 
	 * @return int flag for location
	 */
	public int getXAxisTitleLocation()
	{
		return xAxisTitleLocation;
	}

	/**
	 * Gets the value of the double xMax, the maximum double x value in reference axes coordinates
	 * for defining the plotting area.
	 * 
	 * @return double the maximum double x value for the axis scale.
	 */
	public double getXMax()
	{
		return xMax;
	}

	/**
	 * Gets the value of the double xMin, the minimum double x value in reference axes coordinates
	 * for defining the plotting area.
	 * 
	 * @return double the minimum double x value for the axis scale.
	 */
	public double getXMin()
	{
		return xMin;
	}

	/**
	 * getXPixel(double x) ...
	 * 
	 * @param x
	 *            x point on reference coordinate plane
	 * @return int xPixel on image
	 */
	public int getXPixel(double x)
	{
		// Maps a graph x value to an image column, relative to the origin pixel. With the defaults
		// (100 px wide, pads of 12, x from -3 to 3), xAxisLength is 76 and originX is 50, so x = 1
		// gives 50 + 76/6 = 62.67, which rounds to 63.
		return Convert.toRoundedInt(originX + x / (xMax - xMin) * xAxisLength);
	}

	/**
	 * This will get the color to use for displaying the x tic number labels
	 * 
	 * @return Color for number labels of x axis
	 */
	public Color getXTicLabelsColor()
	{
		return xTicLabelsColor;
	}

	/**
	 * This will get the font to use for the x tic labels
	 * 
	 * @return Font for x labels
	 */
	public Font getXTicLabelsFont()
	{
		return xTicLabelsFont;
	}

	/**
	 * This will get the x tic label text location (a constant defined for future use or use in
	 * overridden methods)
	 * 
	 * @return int flag indicating location of x label
	 */
	public int getXTicLabelsLocation()
	{
		return xTicLabelsLocation;
	}

	/**
	 * getXVal(int xPixel) ...
	 * 
	 * @param xPixel
	 *            pixel value to be transformed to reference coordinate value on image
	 * @return double the x value of xPixel.
	 */
	public double getXVal(int xPixel)
	{
		// This is the inverse of getXPixel but is not rounded. Pixel 63 gives (63 - 50) * 6 / 76 =
		// 1.026 rather than exactly 1.
		return (xPixel - originX) * (xMax - xMin) / xAxisLength;
	}

	/**
	 * This will get the Y axis title to use for yAxisTitleLabel
	 * 
	 * @return String containing Y axis title text
	 */
	public String getYAxisTitle()
	{
		return yAxisTitle;
	}

	/**
	 * This will get the Y axis title color to use for yAxisTitleLabel
	 * 
	 * @return Color for Y axis title label
	 */
	public Color getYAxisTitleColor()
	{
		return yAxisTitleColor;
	}

	/**
	 * This will get the font to use for yAxisTitleLabel
	 * 
	 * @return Font for Y axis title label
	 */
	public Font getYAxisTitleFont()
	{
		return yAxisTitleFont;
	}

	/**
	 * This will get the y axis Title text location
	 * 
	 * @return int flag indicating location of y title
	 */
	public int getYAxisTitleLocation()
	{
		return yAxisTitleLocation;
	}

	/**
	 * This will get the maximum double y needed to scale the points on the axis
	 * 
	 * @return double y maximum range value
	 */
	public double getYMax()
	{
		return yMax;
	}

	/**
	 * This will get the minimum double y needed to scale the points on the y axis
	 * 
	 * @return double y minimum range value
	 */
	public double getYMin()
	{
		return yMin;
	}

	/**
	 * This will get the y pixel value for the y axis.
	 * 
	 * @param y
	 *            y point on reference coordinate plane
	 * @return int yPixel for the coordinate screen location
	 */
	public int getYPixel(double y)
	{
		// Image rows grow downward, so the y value is subtracted from originY. With the defaults
		// originY is 50, so y = 1 gives 50 - 12.67 = 37.33, which rounds to 37.
		return Convert.toRoundedInt(originY - y / (yMax - yMin) * yAxisLength);
	}

	/**
	 * This will get the y axis tic label color to use for the number labels
	 * 
	 * @return Color
	 */
	public Color getYTicLabelsColor()
	{
		return yTicLabelsColor;
	}

	/**
	 * This will get the y tic label font to use for the number labels
	 * 
	 * @return Font
	 */
	public Font getYTicLabelsFont()
	{
		return yTicLabelsFont;
	}

	/**
	 * This will get the y axis tic label location (a constant defined for future use or use in
	 * overridden methods)
	 * 
	 * @return int location flag
	 */
	public int getYTicLabelsLocation()
	{
		return yTicLabelsLocation;
	}

	/**
	 * getYVal(int yPixel) ...
	 * 
	 * @param yPixel
	 *            pixel value on screen image
	 * @return the y value of yPixel.
	 */
	public double getYVal(int yPixel)
	{
		// The sign is flipped as in getYPixel, so pixels above originY give positive values.
		return (originY - yPixel) * (yMax - yMin) / yAxisLength;
	}

	/**
	 * isUsingIntegerTics ...
	 * 
	 * @return boolean usingIntegerTics
	 */
	public boolean isUsingIntegerTics()
	{
		return usingIntegerTics;
	}

	/**
	 * This will get the x pixel of the origin
	 * 
	 * @return int xOrigin
	 */
	public int getOriginX()
	{
		return originX;
	}

	/**
	 * This will get the y pixel of the origin
	 * 
	 * @return int yOrigin
	 */
	public int getOriginY()
	{
		return originY;
	}

	/**
	 * This will get the x axis length in pixels.
	 * 
	 * @return int xLength
	 */
	public int getXAxisLength()
	{
		return xAxisLength;
	}

	/**
	 * 
	 * This will get the y axis length in pixels.
	 * 
	 * @return int yLength
	 */
	public int getYAxisLength()
	{
		return yAxisLength;
	}

	/**
	 * This will set the x pixel of the origin and shift xMin and xMax to match
	 * 
	 * @param originX
	 *            the new x pixel of the origin
	 */
	public void setOriginX(int originX)
	{
		// xMin must be saved before it is overwritten, because xMax is shifted by the same amount
		// below. That keeps the x range width, and so the scale, unchanged while panning.
		double oldXMin = xMin;
		this.originX = originX;
		// The new xMin is the graph value at the left pad edge for the new origin. With a range of
		// 6 over 76 px, moving originX to 60 gives xMin = 6 * (12 - 60) / 76 = -3.79.
		this.xMin = ((xMax - xMin) * (leftPad - originX)) / xAxisLength;
		// This uses the new xMin just computed. Swapping these two lines would shift xMax by zero.
		this.xMax = xMax + (xMin - oldXMin);
	}

	/**
	 * This will set the y pixel of the origin and shift yMin and yMax to match
	 * 
	 * @param originY
	 *            the new y pixel of the origin
	 */
	public void setOriginY(int originY)
	{
		double oldYMax = yMax;
		this.originY = originY;
		// yMax is the graph value at the top pad edge, where originY - topPad pixels lie above the
		// origin. yMin is then shifted by the same change, so the y range height stays fixed.
		this.yMax = (yMax - yMin) * (originY - topPad) / yAxisLength;
		this.yMin = yMin + (yMax - oldYMax);
	}

	/**
	 * This determines the pixel coordinates of all the items to be drawn below. You must set the
	 * pad values and range values before calling this method.
	 */
	protected void locateAxes()
	{
		// The axis lengths are the panel size minus the pads. Every pixel/value conversion divides
		// by these, so a pad total equal to or larger than the panel gives a zero or negative
		// length.
		xAxisLength = getSize().width - leftPad - rightPad;
		yAxisLength = getSize().height - topPad - bottomPad;

		// This finds origin values to assign
		originX = Convert.toRoundedInt(leftPad - xAxisLength * xMin / (xMax - xMin));
		// This uses yMax rather than yMin because rows count down from the top pad. For -3..3 it
		// gives 12 + 76 * 3 / 6 = 50.
		originY = Convert.toRoundedInt(topPad + yAxisLength * yMax / (yMax - yMin));

		// The axes cross at the origin only when 0 is strictly inside the range. Otherwise they
		// are pinned to the plot edge nearest to 0, so they stay visible.
		if ((xMin < 0) && (xMax > 0))
		{
			axesIntersectXPix = originX;
		}
		else if (xMin >= 0)
		{
			axesIntersectXPix = leftPad;
		}
		else if (xMax <= 0)
		{
			axesIntersectXPix = leftPad + xAxisLength;
		}
		// When yMax <= 0 the horizontal axis sits on the top pad edge. When yMin >= 0 it sits on
		// the bottom pad edge.
		if ((yMin < 0) && (yMax > 0))
		{
			axesIntersectYPix = originY;
		}
		else if (yMax <= 0)
		{
			axesIntersectYPix = topPad;
		}
		else if (yMin >= 0)
		{
			axesIntersectYPix = topPad + yAxisLength;
		}
		// this assigns tic gap values, the pixel spacings between tics
		if (numXTics < 0)
		{
			numXTics = 0;
			xTicGap = 0;
		}
		else if (numXTics == 1)
		{
			// A single tic is drawn at the axes crossing, not at this gap.
			xTicGap = xAxisLength / 2.0;
		}
		else
		{
			// With n tics the gap spans n - 1 intervals, so the first and last tics land on both
			// pad edges. For example, 76 px with 5 tics gives a gap of 19 and tics at 0, 19, 38,
			// 57 and 76.
			xTicGap = (double) xAxisLength / (numXTics - 1);
			// Notice that the last tic always ends at a pad edge.
		}
		if (numYTics < 0)
		{
			numYTics = 0;
			yTicGap = 0;
		}
		else if (numYTics == 1)
		{
			yTicGap = yAxisLength / 2.0;
		}
		else
		{
			yTicGap = (double) yAxisLength / (numYTics - 1);
			// Notice that the last tic always ends at a pad edge.
		}
		// axis line end points
		vy1 = topPad;
		vy2 = topPad + yAxisLength;
		vx1 = axesIntersectXPix;
		vx2 = axesIntersectXPix;
		hx1 = leftPad;
		hx2 = leftPad + xAxisLength;
		hy1 = axesIntersectYPix;
		hy2 = axesIntersectYPix;
	}

	/**
	 * This method sets the value of axesStyle to newAxesStyle.
	 * <p>
	 * 
	 * @param newAxesStyle
	 *            the type of axes and reference lines to be drawn.
	 * @see #CROSSHAIRS_WITH_TICS
	 * @see #BOX_ONLY
	 * @see #BOX_WITH_TICS
	 * @see #CENTERED_CROSSHAIRS_WITH_TICS
	 * @see #DOTS
	 */
	public void setAxesStyle(int newAxesStyle)
	{
		this.axesStyle = newAxesStyle;
	}

	/**
	 * Sets the pixel number for paddding the bottom of the plot window -- this pushes the plot area up (the
	 * number of bottom pixels are not to be included in the height of the planned plot).
	 * <p>
	 * 
	 * @param bottomPad
	 *            pixel number for padding under the plot area.
	 * @see #setRightPad
	 * @see #setTopPad
	 * 
	 */
	public void setBottomPad(int bottomPad)
	{
		// This only flags a redraw. locateAxes runs on the next init or plotData, so the pixel
		// fields stay stale until then.
		this.bottomPad = bottomPad;
		needToRedrawAxes = true;
	}

	/**
	 * This will set the graph title
	 * 
	 * @param newGraphTitle
	 *            String containing title text
	 */
	public void setGraphTitle(String newGraphTitle)
	{
		this.graphTitle = newGraphTitle;
	}

	/**
	 * This will set the graph title text location (a constant defined for future use or use in
	 * overridden methods)
	 * 
	 * @param newGraphTitleLocation
	 *            int flag for locating the title
	 */
	public void setGraphTitleLocation(int newGraphTitleLocation)
	{
		this.graphTitleLocation = newGraphTitleLocation;
	}

	/**
	 * This will set the pad pixels for the right side of the plotting window -- this pushes plot
	 * points mostly to the left.
	 * <p>
	 * 
	 * @param rightPad
	 *            the pixel padding beside the right side of the plot window.
	 * @see #setBottomPad
	 * @see #setTopPad
	 */
	public void setRightPad(int rightPad)
	{
		this.rightPad = rightPad;
		needToRedrawAxes = true;
	}

	/**
	 * This will set the pad pixels for the left side of the plotting window -- this pushes plot
	 * points mostly to the right.
	 * <p>
	 * 
	 * @param leftPad
	 *            the pixel padding beside the left side of the plot window.
	 * @see #setBottomPad
	 * @see #setRightPad
	 * 
	 */
	public void setLeftPad(int leftPad)
	{
		this.leftPad = leftPad;
		needToRedrawAxes = true;
	}

	/**
	 * This will set the line width used for drawing the axes and tics
	 * 
	 * @param lineWidth
	 *            the int size in pixels
	 */
	public void setLineWidth(int lineWidth)
	{
		this.lineWidth = lineWidth;
	}

	/**
	 * This will set the number of traces to plot.
	 * 
	 * @param newNumTraces
	 *            int number of traces to be plotted
	 */
	public void setNumTraces(int newNumTraces)
	{
		this.numTraces = newNumTraces;
	}

	/**
	 * This will set the number of x axis tics.
	 * <p>
	 * 
	 * @param numXTics
	 *            the int quantity of tics for the xAxis.
	 */
	public void setNumXTics(int numXTics)
	{
		this.numXTics = numXTics;
		// The tic gaps are recomputed at once, but the image is not redrawn until the next plot.
		locateAxes();
	}

	/**
	 * This will set the number of y axis tics.
	 * <p>
	 * 
	 * @param numYTics
	 *            the int quantity of tics for the yAxis.
	 */
	public void setNumYTics(int numYTics)
	{
		this.numYTics = numYTics;
		locateAxes();
	}

	/**
	 * This will set the pad pixels for the top side of the plotting window -- this pushes plot
	 * points downward.
	 * <p>
	 * 
	 * @param topPad
	 *            the pixel padding above the plot window.
	 * @see #setBottomPad
	 * @see #setRightPad
	 */
	public void setTopPad(int topPad)
	{
		this.topPad = topPad;
		needToRedrawAxes = true;
	}

	/**
	 * This will set a boolean indicating whether to put tics at every integer value instead of
	 * using numXTics and numYTics evenly spaced tics.
	 * 
	 * @param usingIntegerTics
	 *            boolean set to true for integer tics.
	 */
	public void setUsingIntegerTics(boolean usingIntegerTics)
	{
		// This flags a redraw because the tic positions change completely between the two modes.
		this.usingIntegerTics = usingIntegerTics;
		needToRedrawAxes = true;
	}

	/**
	 * This will set the x axis title to use for xAxisTitleLabel
	 * 
	 * @param xAxisTitle
	 *            String containing title text
	 */
	public void setXAxisTitle(String xAxisTitle)
	{
		this.xAxisTitle = xAxisTitle;
		xAxisTitleLabel.setText(xAxisTitle);
	}

	/**
	 * This will set the color to use for xAxisTitleLabel
	 * 
	 * @param xAxisTitleColor
	 *            Color for X axis title label
	 */
	public void setXAxisTitleColor(Color xAxisTitleColor)
	{
		this.xAxisTitleColor = xAxisTitleColor;
	}

	/**
	 * This will set the font to use for xAxisTitleLabel
	 * 
	 * @param xAxisTitleFont
	 *            Font for X axis title label
	 */
	public void setXAxisTitleFont(Font xAxisTitleFont)
	{
		this.xAxisTitleFont = xAxisTitleFont;
		xAxisTitleLabel.setFont(xAxisTitleFont);
	}

	/**
	 * This will set the x axis title text location
	 * 
	 * @param xAxisTitleLocation
	 */
	public void setXAxisTitleLocation(int xAxisTitleLocation)
	{
		this.xAxisTitleLocation = xAxisTitleLocation;
	}

	/**
	 * This will set the maximum double x value for the right end of the x axis.
	 * <p>
	 * 
	 * @param xMax
	 *            the maximum double x value for the axis scaling.
	 * @see #setXMin
	 * @see #setYMax
	 * @see #setYMin
	 */
	public void setXMax(double xMax)
	{
		// Setting xMax below or equal to xMin makes the conversions divide by zero or flip
		// direction. Set the bounds in an order that keeps xMin < xMax.
		this.xMax = xMax;
		locateAxes();
	}

	/**
	 * This will set the minimum double x value of the x axis.
	 * <p>
	 * 
	 * @param xMin
	 *            the minimum x value to be used to define the left side of the axis.
	 */
	public void setXMin(double xMin)
	{
		this.xMin = xMin;
		locateAxes();
	}

	/**
	 * This will set the color to use for displaying the x coordinate number labels
	 * 
	 * @param xTicLabelsColor
	 *            Color
	 */
	public void setXTicLabelsColor(Color xTicLabelsColor)
	{
		this.xTicLabelsColor = xTicLabelsColor;
	}

	/**
	 * This will set the font to use for the x tic labels
	 * 
	 * @param xTicLabelsFont
	 *            Font
	 */
	public void setXTicLabelsFont(Font xTicLabelsFont)
	{
		this.xTicLabelsFont = xTicLabelsFont;
	}

	/**
	 * This will set the x axis tic label location (a constant defined for future use or use in
	 * overridden methods)
	 * 
	 * @param xTicLabelsLocation
	 *            int flag for location of label
	 */
	public void setXTicLabelsLocation(int xTicLabelsLocation)
	{
		this.xTicLabelsLocation = xTicLabelsLocation;
	}

	/**
	 * This will set the y axis title to use for yAxisTitleLabel
	 * 
	 * @param yAxisTitle
	 *            String containing title text
	 */
	public void setYAxisTitle(String yAxisTitle)
	{
		this.yAxisTitle = yAxisTitle;
		yAxisTitleLabel.setText(yAxisTitle);
	}

	/**
	 * This will set the y axis title color to use for yAxisTitleLabel
	 * 
	 * @param yAxisTitleColor
	 *            Color for Y axis title label
	 */
	public void setYAxisTitleColor(Color yAxisTitleColor)
	{
		this.yAxisTitleColor = yAxisTitleColor;
	}

	/**
	 * This will set the font to use for the yAxisTitleLabel
	 * 
	 * @param yAxisTitleFont
	 *            the Font
	 */
	public void setYAxisTitleFont(Font yAxisTitleFont)
	{
		this.yAxisTitleFont = yAxisTitleFont;
		yAxisTitleLabel.setFont(yAxisTitleFont);
	}

	/**
	 * This will set the y axis title text location
	 * 
	 * @param yAxisTitleLocation
	 */
	public void setYAxisTitleLocation(int yAxisTitleLocation)
	{
		this.yAxisTitleLocation = yAxisTitleLocation;
	}

	/**
	 * This will set the maximum double y value for the top of the y axis scale.
	 * <p>
	 * 
	 * @param yMax
	 *            the double maximum for the y axis
	 * @see #setYMin
	 * @see #setXMin
	 * @see #setXMax
	 */
	public void setYMax(double yMax)
	{
		this.yMax = yMax;
		locateAxes();
	}

	/**
	 * This will set the minimum double y value for the y axis scale.
	 * <p>
	 * 
	 * @param yMin
	 *            the minimum y double value for the y axis
	 */
	public void setYMin(double yMin)
	{
		this.yMin = yMin;
		locateAxes();
	}

	/**
	 * This will set the y axis tic label color to use for the number labels
	 * 
	 * @param yTicLabelsColor
	 *            Color
	 */
	public void setYTicLabelsColor(Color yTicLabelsColor)
	{
		this.yTicLabelsColor = yTicLabelsColor;
	}

	/**
	 * This will set the font to use for the y axis coordinate numbers
	 * 
	 * @param yTicLabelsFont
	 *            Font
	 */
	public void setYTicLabelsFont(Font yTicLabelsFont)
	{
		this.yTicLabelsFont = yTicLabelsFont;
	}

	/**
	 * This will set the y axis tic label text location (a constant defined for future use or use in
	 * overridden methods)
	 * 
	 * @param yTicLabelsLocation
	 *            int flag for location of number labels
	 */
	public void setYTicLabelsLocation(int yTicLabelsLocation)
	{
		this.yTicLabelsLocation = yTicLabelsLocation;
	}

	/**
	 * Draw axes modes
	 */
	protected int axesStyle; // This indicates which type of axes to draw (crosshairs, box)

	/**
	 * Padding pixels between the graph panel borders and the xEnd and yEnd values.
	 */
	protected int topPad = 12;
	/**
	 * Padding pixels between the graph panel borders and the xEnd and yEnd values.
	 */
	protected int bottomPad = 12;
	/**
	 * Padding pixels between the graph panel borders and the xEnd and yEnd values.
	 */
	protected int leftPad = 12;

	/**
	 * Padding pixels between the graph panel borders and the xEnd and yEnd values.
	 */
	protected int rightPad = 12;

	/**
	 * Whether tics are put at every integer value instead of evenly spaced tics.
	 */
	protected boolean usingIntegerTics = true;

	/**
	 * Line width of the axes and tics; below 1 thin lines are drawn
	 */
	protected int lineWidth = 0;

	/**
	 * The x value at the left side of the axes
	 */
	protected double xMin = -3;
	/**
	 * The x value at the right side of the axes.
	 */
	protected double xMax = 3;
	/**
	 * The y value at the bottom of the axes.
	 */
	protected double yMin = -3;
	/**
	 * The y value at the top of the axes.
	 */
	protected double yMax = 3;
	
	/**
	 * This is the number of data traces (PlotStuff objects)
	 */
	protected int numTraces = 0;

	/**
	 * This is the String title of the graph
	 */
	protected String graphTitle;
	/**
	 * The String text for the x axis title text label
	 */
	protected String xAxisTitle = "x";
	/**
	 * The String text for the y axis title text label
	 */
	protected String yAxisTitle = "y";

	/**
	 * integer describing the location of the graph title
	 */
	protected int graphTitleLocation;

	/**
	 * integer describing the location of xAxisTitleLabel
	 */
	protected int xAxisTitleLocation = RIGHT_BELOW;

	/**
	 * integer describing the location of yAxisTitleLabel
	 */
	protected int yAxisTitleLocation = TOP_RIGHT;

	/**
	 * Number of evenly spaced x tics
	 */
	protected int numXTics;
	/**
	 * Number of evenly spaced y tics
	 */
	protected int numYTics;
	
	/**
	 * color for x axis title text label
	 */
	protected Color xAxisTitleColor = Color.BLACK;
	/**
	 * color for y axis title text label
	 */
	protected Color yAxisTitleColor = Color.BLACK;

	/**
	 * Font used for labeling (change when resizing graphs to maximize panel usage)
	 */
	protected Font xAxisTitleFont = new Font("Lucida Sans", Font.PLAIN, 10);

	/**
	 * This is the Font used for labeling (change when resizing graphs to maximize panel usage)
	 */
	protected Font yAxisTitleFont = new Font("Lucida Sans", Font.PLAIN, 10);

	/**
	 * Font used for labeling (change when resizing graphs to maximize panel usage)
	 */
	protected Font xTicLabelsFont = new Font("Lucida Sans", Font.PLAIN, 8);

	/**
	 * This is the Font used for labeling (change when resizing graphs to maximize panel usage)
	 */
	protected Font yTicLabelsFont = new Font("Lucida Sans", Font.PLAIN, 8);

	/**
	 * color for x axis tic labels
	 */
	protected Color xTicLabelsColor = Color.BLACK;
	/**
	 * color for y axis tic labels
	 */
	protected Color yTicLabelsColor = Color.BLACK;

	/**
	 * integer describing the location of xTicLabels
	 */
	protected int xTicLabelsLocation = NO_LABEL;
	/**
	 * integer describing the location of yTicsLabels
	 */
	protected int yTicLabelsLocation = NO_LABEL;

	/*
	 * ------------- GATEWAY METHODS FOR GRAPHER to handle PLOTSTUFF ----------------------
	 */
	/**
	 * A single trace to be plotted
	 */
	protected PlotStuff trace;

	/**
	 * An array of objects to be plotted
	 */
	protected PlotStuff[] traces;

	/**
	 * This is the trace used by sketchData. You must start by calling
	 * grapher.setSketchTrace(new PlotStuff())
	 */
	protected PlotStuff sketchTrace;

	/**
	 * Last sketched point in graph coordinates
	 */
	private double lastX, lastY;

	/**
	 * Gets the single trace, plotted when numTraces is 1.
	 */
	public PlotStuff getTrace()
	{
		return trace;
	}

	/**
	 * Sets the trace PlotStuff object to a new PlotStuff object.
	 * <p>
	 * 
	 * @param trace
	 *            the new PlotStuff object to plot
	 */
	public void setTrace(PlotStuff trace)
	{
		this.trace = trace;
	}

	/**
	 * gets a specific PlotStuff object contained in the traces array
	 * <p>
	 * 
	 * @param index
	 *            the array index of the desired PlotStuff object to plot
	 * @return traces[index]
	 */
	public PlotStuff getTraces(int index)
	{
		// The index is not checked against numTraces.
		return traces[index];
	}

	/**
	 * Holder for an array of PlotStuff object traces to be plotted
	 */
	public PlotStuff[] getTraces()
	{
		return traces;
	}

	/**
	 * Sets a single PlotStuff object in the traces array.
	 * <p>
	 * 
	 * @param index
	 *            the array index of the desired PlotStuff object to plot
	 */
	public void setTraces(int index, PlotStuff trace)
	{
		// This writes into the current traces array, which must already be set and long enough.
		this.traces[index] = trace;
	}

	/**
	 * Sets the traces PlotStuff object array to a new set of objects
	 * <p>
	 * 
	 * @param traces
	 *            the new array of PlotStuff objects to plot
	 */
	public void setTraces(PlotStuff[] traces)
	{
		this.traces = traces;
	}

	/**
	 * Gets the sketch PlotStuff object
	 * <p>
	 * 
	 * @return the sketchTrace to plot while mouse sketching
	 */
	public PlotStuff getSketchTrace()
	{
		return sketchTrace;
	}

	/**
	 * Sets the sketchTrace to plot PlotStuff data to a new PlotStuff object
	 * <p>
	 * 
	 * @param sketchTrace
	 *            the new sketchTrace PlotStuff object to plot
	 */
	public void setSketchTrace(PlotStuff sketchTrace)
	{
		this.sketchTrace = sketchTrace;
	}

	public double getLastX()
	{
		return lastX;
	}

	public void setLastX(double lastX)
	{
		this.lastX = lastX;
	}

	public double getLastY()
	{
		return lastY;
	}

	public void setLastY(double lastY)
	{
		this.lastY = lastY;
	}

	/*
	 * These are for multiple data traces plotting
	 */
	/**
	 * int array of data traces plotting order
	 */
	protected int[] orderTraces;

	/**
	 * Gets a single orderTraces entry, the index into traces plotted at that place in the order
	 * <p>
	 * 
	 * @param index
	 *            the place in plotting order
	 * @return orderTraces[index]
	 */
	public int getOrderTraces(int index)
	{
		return orderTraces[index];
	}

	/**
	 * Gets the int orderTraces array holder.
	 * <p>
	 * 
	 * @return the array of trace indices in plotting order
	 */
	public int[] getOrderTraces()
	{
		return orderTraces;
	}

	/**
	 * Sets a single int to index a PlotStuff object to be plotted within an array
	 * <p>
	 * 
	 * @param index
	 *            the place in plotting order
	 * @param traceIndex
	 *            the index into traces to plot at that place
	 */
	public void setOrderTraces(int index, int traceIndex)
	{
		// The stored value is an index into traces, not a trace itself.
		this.orderTraces[index] = traceIndex;
	}

	/**
	 * Sets the array of trace indices in plotting order
	 * <p>
	 * 
	 * @param orderTraces
	 *            the new array of PlotStuff objects order to plot
	 */
	public void setOrderTraces(int[] orderTraces)
	{
		this.orderTraces = orderTraces;
	}

	/*
	 * See plotData(int[] orderTraces, PlotStuff[] allData) gets PlotStuff
	 * objects one by one from the array allData according to the index from
	 * orderTraces.
	 */
	protected boolean usingOrderTraces = false;

	/**
	 * Returns true if use order traces is the current plotting mode being used.
	 */
	public boolean isUsingOrderTraces()
	{
		return usingOrderTraces;
	}

	/**
	 * Sets the mode for plotting orderTraces when there is a set of 2 or more plot traces
	 * <p>
	 * 
	 * @param usingOrderTraces
	 *            boolean set true to for plotting in an order using the int orderTraces array
	 */
	public void setUsingOrderTraces(boolean usingOrderTraces)
	{
		this.usingOrderTraces = usingOrderTraces;
	}

	/**
	 * Color of the axes and tic markings
	 */
	private Color axesColor = Color.BLACK;

	/**
	 * Get the Color of the axes and tic markings
	 */
	public Color getAxesColor()
	{
		return axesColor;
	}

	/**
	 * Sets the Color of the axes and tic markings
	 * <p>
	 * 
	 * @param axesColor
	 *            Color of the axes
	 */
	public void setAxesColor(Color axesColor)
	{
		this.axesColor = axesColor;
	}

	/**
	 * Set the length of the tic marks in pixels
	 * <p>
	 * 
	 * @param ticLength
	 *            pixel length
	 */
	public void setTicLength(int ticLength)
	{
		this.ticLength = ticLength;
	}

	/**
	 * Get the pixel length of the tic marks
	 */
	public int getTicLength()
	{
		return ticLength;
	}

	/**
	 * Whether the buffered image is drawn anti aliased
	 */
	protected boolean antiAliasing = false;

	/**
	 * isAntiAliasing ...
	 * 
	 * @return boolean antiAliasing indictor
	 */
	public boolean isAntiAliasing()
	{
		return antiAliasing;
	}

	/**
	 * setAntiAliasing(boolean antiAliasing) will set the renderingHint for the bufferedImage to anti
	 * alias
	 * 
	 * @param antiAliasing
	 *            boolean setting for antialiasing
	 */
	public void setAntiAliasing(boolean antiAliasing)
	{
		this.antiAliasing = antiAliasing;
		if (antiAliasing)
		{
			// gBI must already exist. The constructor creates it, so calling this from a subclass
			// constructor is fine. A rebuilt image gets the hint again in plotData only while this
			// flag is on.
			gBI.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		else
		{
			gBI.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		}
	}

	/**
	 * Indicator for whether to use click dragging to zoom
	 */
	protected boolean usingDragZoom = false;

	/**
	 * isUsingDragZoom ...
	 * 
	 * @return boolean usingDragZoom
	 */
	public boolean isUsingDragZoom()
	{
		return usingDragZoom;
	}

	/**
	 * setUsingDragZoom(boolean usingDragZoom) ...
	 * 
	 * @param usingDragZoom
	 *            boolean set to zoom by dragging a rectangle instead of moving the origin
	 */
	public void setUsingDragZoom(boolean usingDragZoom)
	{
		this.usingDragZoom = usingDragZoom;
	}

	/**
	 * This is the color of the drawn zoom rectangle.
	 */
	protected Color zoomRectangleColor = Color.BLACK;

	/**
	 * This is the color of the drawn zoom rectangle.
	 */
	public Color getZoomRectangleColor()
	{
		return zoomRectangleColor;
	}

	/**
	 * This is the color of the drawn zoom rectangle.
	 */
	public void setZoomRectangleColor(Color zoomRectangleColor)
	{
		this.zoomRectangleColor = zoomRectangleColor;
	}

	/**
	 * Whether createBackgroundImage() supplies the background instead of a plain color
	 */
	protected boolean usingBackgroundImage = false;

	/**
	 * isUsingBackgroundImage returns the current boolean indicator assignment of usingBackgroundImage
	 */
	public boolean isUsingBackgroundImage()
	{
		return usingBackgroundImage;
	}

	/**
	 * setUsingBackgroundImage sets the boolean which chooses to use the graph background image
	 * instead of a plain background color.
	 * 
	 * @param usingBackgroundImage
	 *            background image boolean indicator
	 */
	public void setUsingBackgroundImage(boolean usingBackgroundImage)
	{
		this.usingBackgroundImage = usingBackgroundImage;
	}

	/**
	 * Background pixel colors, one ARGB int per pixel of the panel.
	 */
	protected int pixelColors[] = null;
	/**
	 * This is the leftmost x pixel of the zoom rectangle region located by the user
	 */
	private int zoomRectX;
	/**
	 * This is highest y pixel of the rectangle located by the user for zooming
	 */
	private int zoomRectY;
	/**
	 * This is the height of the zoom rectangle
	 */
	private int zoomRectHeight;
	/**
	 * This is the width of the zoom rectangle
	 */
	private int zoomRectWidth;

	/**
	 * Gets a single background pixel color
	 * <p>
	 * 
	 * @return int pixelColors[index]
	 */
	public int getPixelColors(int index)
	{
		return pixelColors[index];
	}

	/**
	 * Gets a pixelColors array holder
	 * <p>
	 * 
	 * @return the background pixel colors
	 */
	public int[] getPixelColors()
	{
		return pixelColors;
	}

	/**
	 * Sets a single background pixel color.
	 * <p>
	 * 
	 * @param index
	 *            the array index of the pixel
	 */
	public void setPixelColors(int index, int pixelColor)
	{
		// This changes the background only. It takes effect on the next plot and is lost when the
		// image is rebuilt for a new size.
		this.pixelColors[index] = pixelColor;
	}

	/**
	 * Sets the background pixel colors array
	 * <p>
	 * 
	 * @param pixelColors
	 *            the new array of pixel colors
	 */
	public void setPixelColors(int[] pixelColors)
	{
		this.pixelColors = pixelColors;
	}

	/**
	 * getZoomRectX ...
	 * 
	 * @return int pixel value of left side of zoom rect
	 */
	public int getZoomRectX()
	{
		return zoomRectX;
	}

	/**
	 * zoomRectX set integer ...
	 * 
	 * @param zoomRectX
	 *            int pixel value of left side of zoom rect
	 */
	public void setZoomRectX(int zoomRectX)
	{
		this.zoomRectX = zoomRectX;
	}

	/**
	 * getZoomRectY ...
	 * 
	 * @return int pixel value of top side of zoom rect
	 */
	public int getZoomRectY()
	{
		return zoomRectY;
	}

	/**
	 * zoomRectY set integer ...
	 * 
	 * @param zoomRectY
	 *            int pixel value of top side of zoom rect
	 */
	public void setZoomRectY(int zoomRectY)
	{
		this.zoomRectY = zoomRectY;
	}

	/**
	 * This is getZoom Rectangle height ...
	 * 
	 * @return int pixel value of height of zoom rect
	 */
	public int getZoomRectHeight()
	{
		return zoomRectHeight;
	}

	/**
	 * This is setZoom Rectangle height ...
	 * 
	 * @param zoomRectHeight
	 *            int pixel value of height of zoom rect
	 */
	public void setZoomRectHeight(int zoomRectHeight)
	{
		this.zoomRectHeight = zoomRectHeight;
	}

	/**
	 * This is getZoom Rectangle width ...
	 * 
	 * @return int pixel value of width of zoom rect
	 */
	public int getZoomRectWidth()
	{
		return zoomRectWidth;
	}

	/**
	 * This is setZoom Rectangle width ...
	 * 
	 * @param zoomRectWidth
	 *            int pixel value of width of zoom rect
	 */
	public void setZoomRectWidth(int zoomRectWidth)
	{
		this.zoomRectWidth = zoomRectWidth;
	}

	/**
	 * The zoom rectangle must be wider than this many pixels, otherwise zooming will not occur.
	 */
	private int minZoomPixels = 2;

	/**
	 * Gets the minimum allowed zoom value in pixels
	 */
	public int getMinZoomPixels()
	{
		return minZoomPixels;
	}

	/**
	 * Sets the minimum allowed zoom value in pixels
	 */
	public void setMinZoomPixels(int minZoomPixels)
	{
		// mouseReleased requires the zoom rectangle to be strictly wider than this.
		this.minZoomPixels = minZoomPixels;
	}

	/**
	 * Label that shows the cursor's graph coordinates
	 */
	protected NumberLabel numberLabel = null;

	/**
	 * Gets the numberLabel
	 */
	public NumberLabel getNumberLabel()
	{
		return numberLabel;
	}

	/**
	 * Sets the numberLabel label object reference
	 */
	public void setNumberLabel(NumberLabel numberLabel)
	{
		this.numberLabel = numberLabel;
	}

	/**
	 * Linear range [xMin, xMax, yMin, yMax] array for holding domain range
	 */
	protected double domainRange[] = null;

	/**
	 * Gets the array of range double values
	 */
	public double[] getDomainRange()
	{
		return domainRange;
	}

	/**
	 * Sets an array of range double values
	 */
	public void setDomainRange(double[] domainRange)
	{
		// The array is kept by reference, and updateRegisteredObjects writes the current range
		// back into it. It must hold at least 4 entries in the order xMin, xMax, yMin, yMax.
		this.domainRange = domainRange;
		this.xMin = domainRange[0];
		this.xMax = domainRange[1];
		this.yMin = domainRange[2];
		this.yMax = domainRange[3];
		this.locateAxes();
	}

	/**
	 * DoubleField for holding xMin value
	 */
	protected DoubleField xMinField = null;

	/**
	 * Gets the xMin field
	 */
	public DoubleField getXMinField()
	{
		return xMinField;
	}

	/**
	 * Sets the xMin field
	 */
	public void setXMinField(DoubleField xMinField)
	{
		this.xMinField = xMinField;
	}

	/**
	 * DoubleField for holding xMax value
	 */
	protected DoubleField xMaxField = null;

	/**
	 * Gets the xMax field
	 */
	public DoubleField getXMaxField()
	{
		return xMaxField;
	}

	/**
	 * Sets the xMax field
	 */
	public void setXMaxField(DoubleField xMaxField)
	{
		this.xMaxField = xMaxField;
	}

	/**
	 * DoubleField for holding yMin value
	 */
	protected DoubleField yMinField = null;

	/**
	 * Gets the yMin field
	 */
	public DoubleField getYMinField()
	{
		return yMinField;
	}

	/**
	 * Sets the yMin field
	 */
	public void setYMinField(DoubleField yMinField)
	{
		this.yMinField = yMinField;
	}

	/**
	 * DoubleField for holding yMax value
	 */
	protected DoubleField yMaxField = null;

	/**
	 * Gets the yMax field
	 */
	public DoubleField getYMaxField()
	{
		return yMaxField;
	}

	/**
	 * Sets the yMax field
	 */
	public void setYMaxField(DoubleField yMaxField)
	{
		this.yMaxField = yMaxField;
	}

	/**
	 * Takes the range from domainRange and registers the array and fields so that
	 * updateRegisteredObjects() keeps them in step with this grapher.
	 * 
	 * @param domainRange
	 *            The array of xMin, xMax, yMin and yMax values by which this grapher's scaling is
	 *            determined.
	 * @param xMinField
	 *            The DoubleField holding the minimum x value.
	 * @param xMaxField
	 *            The DoubleField holding the maximum x value.
	 * @param yMinField
	 *            The DoubleField holding the minimum y value.
	 * @param yMaxField
	 *            The DoubleField holding the maximum y value.
	 */
	public void registerObjects(double[] domainRange, DoubleField xMinField, DoubleField xMaxField, DoubleField yMinField,
			DoubleField yMaxField)
	{
		// The range is copied from the array before the fields are stored. The fields are not
		// written here, only by later updates.
		this.setDomainRange(domainRange);
		this.xMinField = xMinField;
		this.xMaxField = xMaxField;
		this.yMinField = yMinField;
		this.yMaxField = yMaxField;
	}

	/**
	 * This method writes the current range into all the registered objects.
	 * 
	 * @see #registerObjects
	 */
	public void updateRegisteredObjects()
	{
		// Every registered object is optional. Null ones are skipped.
		if (domainRange != null)
		{
			domainRange[0] = xMin;
			domainRange[1] = xMax;
			domainRange[2] = yMin;
			domainRange[3] = yMax;
		}

		if (xMinField != null)
		{
			// The displayed text and the stored value are both set, so the two agree.
			xMinField.setDoubleText(xMin);
			xMinField.setDoubleVal(xMin);
		}

		if (xMaxField != null)
		{
			xMaxField.setDoubleText(xMax);
			xMaxField.setDoubleVal(xMax);
		}

		if (yMinField != null)
		{
			yMinField.setDoubleText(yMin);
			yMinField.setDoubleVal(yMin);
		}

		if (yMaxField != null)
		{
			yMaxField.setDoubleText(yMax);
			yMaxField.setDoubleVal(yMax);
		}
	}

	/*
	 * ------------------------------------------------------------------------
	 * ------------------------- ZOOM METHODS---------------------------------
	 * ------------------------------------------------------------------------
	 */
	// zoomIn uses min = center -(range / 2^(zoomMag+1))
	// and max = center +(range / 2^(zoomMag+1))
	// zoomOut uses min = center -(range * 2^(zoomMag-1))
	// and max = center +(range * 2^(zoomMag-1))
	/**
	 * Indicator flagging that the zoom will be done along the x axis
	 */
	public static final int X_DIRECTION = 0;
	/**
	 * Indicator flagging that the zoom will be done along the y axis
	 */
	public static final int Y_DIRECTION = 1;
	/**
	 * Indicator flagging that the zoom will be done both directions
	 */
	public static final int BOTH_DIRECTIONS = 2;

	/**
	 * This method will zoom in, dividing the range by 2^zoomMagnitude about the zoom center.
	 */
	public void zoomIn(int direction)
	{
		// The widths are taken before any bound changes, so the x update cannot affect the y
		// computation.
		double xWidth = xMax - xMin;
		double yHeight = yMax - yMin;
		if (direction == X_DIRECTION || direction == BOTH_DIRECTIONS)
		{
			// The new half-width is range / 2^(zoomMagnitude + 1), so the range shrinks by
			// 2^zoomMagnitude. For example, a range of 6 with magnitude 1 becomes center ± 1.5, a
			// range of 3.
			xMin = zoomCenterX - xWidth / Math.pow(2, zoomMagnitude + 1);

			xMax = zoomCenterX + xWidth / Math.pow(2, zoomMagnitude + 1);
		}
		if (direction == Y_DIRECTION || direction == BOTH_DIRECTIONS)
		{
			yMin = zoomCenterY - yHeight / Math.pow(2, zoomMagnitude + 1);

			yMax = zoomCenterY + yHeight / Math.pow(2, zoomMagnitude + 1);
		}

		// The pixels are relocated before the registered objects are updated, so both see the same
		// new range.
		this.locateAxes();
		updateRegisteredObjects();
	}

	/**
	 * This method will zoom out, multiplying the range by 2^zoomMagnitude about the zoom center.
	 */
	public void zoomOut(int direction)
	{
		double xWidth = xMax - xMin;
		double yHeight = yMax - yMin;
		if (direction == X_DIRECTION || direction == BOTH_DIRECTIONS)
		{
			// The new half-width is range * 2^(zoomMagnitude - 1), so the range grows by
			// 2^zoomMagnitude. For example, a range of 6 with magnitude 1 becomes center ± 6, a
			// range of 12.
			xMin = zoomCenterX - xWidth * Math.pow(2, zoomMagnitude - 1);

			xMax = zoomCenterX + xWidth * Math.pow(2, zoomMagnitude - 1);
		}
		if (direction == Y_DIRECTION || direction == BOTH_DIRECTIONS)
		{
			yMin = zoomCenterY - yHeight * Math.pow(2, zoomMagnitude - 1);

			yMax = zoomCenterY + yHeight * Math.pow(2, zoomMagnitude - 1);
		}
		// The range is centered on zoomCenterX and zoomCenterY, not on the old center, so zooming
		// out can also pan.
		this.locateAxes();
		updateRegisteredObjects();
	}

	/**
	 * This is the magnitude of a zoom in or zoom out
	 */
	private double zoomMagnitude = 1;
	/**
	 * This is the x center of a zoom
	 */
	private double zoomCenterX = 0;
	/**
	 * This is the y center of a zoom
	 */
	private double zoomCenterY = 0;

	/**
	 * Gets the zoom magnitude, or step increase or decrease in zoom.
	 *
	 * Acts as a power of 2 for scaling the axes to be zoomed
	 */
	public double getZoomMagnitude()
	{
		return zoomMagnitude;
	}

	/**
	 * Sets the zoom magnitude, or step increase or decrease in zoom.
	 *
	 * Acts as a power of 2 for scaling the axes to be zoomed.
	 */
	public void setZoomMagnitude(double zoomMagnitude)
	{
		this.zoomMagnitude = zoomMagnitude;
	}

	/**
	 * Gets the zoom x center point,
	 *
	 * the point about which the zoom spreads evenly along the x axis.
	 */
	public double getZoomCenterX()
	{
		return zoomCenterX;
	}

	/**
	 * Sets the zoom x center point,
	 * 
	 * the point about which the zoom spreads evenly along the x axis.
	 */
	public void setZoomCenterX(double zoomCenterX)
	{
		this.zoomCenterX = zoomCenterX;
	}

	/**
	 * Gets the zoom y center point,
	 *
	 * the point about which the zoom spreads evenly along the y axis.
	 */
	public double getZoomCenterY()
	{
		return zoomCenterY;
	}

	/**
	 * Sets the zoom y center point,
	 *
	 * the point about which the zoom spreads evenly along the y axis.
	 */
	public void setZoomCenterY(double zoomCenterY)
	{
		this.zoomCenterY = zoomCenterY;
	}

}
