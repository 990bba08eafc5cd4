package com.bribefen.datagrapher2d;

import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.plotstuff2d.PolarGrid;
import com.bribefen.plotstuff2d.RectGrid;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.util.Arrays;

/**
 * A Grapher2D that draws each trace as its points joined by lines, a PolarGrid as its rays and
 * circles, and a RectGrid as its sides and hatches, each in its own colour.
 */
public class DataGrapher2D extends Grapher2D
{

	@Override
	protected void plotData(PlotStuff plotStuff, Graphics2D g2)
	{
		// Grids are split into pieces and each piece is drawn as its own trace. Anything else is
		// drawn as one trace.
		if (plotStuff instanceof PolarGrid)
		{
			PolarGrid grid = (PolarGrid) plotStuff;
			for (PlotStuff ray : grid.getRays())
			{
				// Rays are drawn before circles, so circles lie on top where they cross.
				drawTrace(ray, g2);
			}
			for (PlotStuff circle : grid.getCircles())
			{
				drawTrace(circle, g2);
			}
		}
		else if (plotStuff instanceof RectGrid)
		{
			RectGrid grid = (RectGrid) plotStuff;
			// Sides go first, then vertical and then horizontal hatches over them.
			for (PlotStuff side : new PlotStuff[] { grid.getTopSide(), grid.getBottomSide(), grid.getLeftSide(), grid.getRightSide() })
			{
				drawTrace(side, g2);
			}
			for (PlotStuff hatch : grid.getVertHatches())
			{
				drawTrace(hatch, g2);
			}
			for (PlotStuff hatch : grid.getHorizHatches())
			{
				drawTrace(hatch, g2);
			}
		}
		else
		{
			drawTrace(plotStuff, g2);
		}
	}

	/**
	 * Joins consecutive points by lines; a point that is not finite breaks the line.
	 */
	private void drawTrace(PlotStuff trace, Graphics2D g2)
	{
		double[] x = trace.getDataX();
		double[] y = trace.getDataY();
		// The shorter array sets the count, so arrays of unequal length never index past either
		// end.
		int numPoints = Math.min(x.length, y.length);
		// A count of zero or less is ignored. A positive count can only shorten the trace, never
		// lengthen it.
		if (trace instanceof PlotStuff2D && ((PlotStuff2D) trace).getNumPoints() > 0)
		{
			numPoints = Math.min(numPoints, ((PlotStuff2D) trace).getNumPoints());
		}
		g2.setColor(trace.getPlotColor());
		g2.setStroke(new BasicStroke(trace.getPlotSize()));
		for (int i = 1; i < numPoints; i++)
		{
			// One non-finite point drops both segments that touch it, leaving a gap.
			if (Double.isFinite(x[i - 1]) && Double.isFinite(y[i - 1]) && Double.isFinite(x[i]) && Double.isFinite(y[i]))
			{
				g2.drawLine(getXPixel(x[i - 1]), getYPixel(y[i - 1]), getXPixel(x[i]), getYPixel(y[i]));
			}
		}
	}

	/**
	 * This grapher has no picture of its own, so the background image is its background colour.
	 */
	@Override
	protected void createBackgroundImage()
	{
		Arrays.fill(pixelColors, getBackground().getRGB());
	}
}
