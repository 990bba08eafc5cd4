/*
 * Checks DataGrapher2D by painting it into an image and reading single pixels, and by feeding it
 * synthetic mouse events and zoom calls. Each test starts from a fresh 212 x 212 grapher over
 * [-2,2] x [-2,2], so one unit is 47 px and 0 sits at pixel 106. The expected pixels below come
 * from that mapping. The pan and zoom test runs its steps in order on one shared range array, so
 * each expected value depends on the steps before it.
 */
package com.bribefen.datagrapher2d;

import static com.bribefen.SwingTestSupport.grapher;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PolarGrid;
import com.bribefen.plotstuff2d.RectGrid;

class DataGrapher2DTest {

  /**
   * Paints the grapher into an image of its own size so the tests can read the colour at any
   * pixel.
   */
  private static BufferedImage shown(Grapher2D grapher) {
    BufferedImage image = new BufferedImage(212, 212, BufferedImage.TYPE_INT_ARGB);
    grapher.paint(image.getGraphics());
    return image;
  }

  /**
   * A plain left-button event at (x, y) with no modifiers and a click count of 1.
   */
  private static MouseEvent mouse(Grapher2D grapher, int id, int x, int y) {
    return new MouseEvent(grapher, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
  }

  @Test
  void aTraceIsDrawnAsItsPointsJoinedInItsColour() {
    DataGrapher2D grapher = grapher();
    grapher.setAxesStyle(Grapher2D.NO_AXES);
    PlotStuff trace = new PlotStuff();
    trace.setPlotColor(Color.MAGENTA);
    trace.setDataX(new double[] { -1, 1, 1 });
    trace.setDataY(new double[] { 1, 1, -1 });
    // With NO_AXES set, the only coloured pixels should come from this trace.
    grapher.plotData(trace);
    BufferedImage image = shown(grapher);
    // Along y = 1 (row 59) from x = -1 to 1, then down x = 1 (column 153).
    for (int x = 59; x <= 153; x += 2) {
      assertEquals(Color.MAGENTA.getRGB(), image.getRGB(x, 59), "column " + x);
    }
    for (int y = 59; y <= 153; y += 2) {
      assertEquals(Color.MAGENTA.getRGB(), image.getRGB(153, y), "row " + y);
    }
    // Nothing joins the last point back to the first.
    assertEquals(Color.WHITE.getRGB(), image.getRGB(106, 106));
  }

  @Test
  void aBackgroundSetAfterAResizeFillsTheNewSize() {
    DataGrapher2D grapher = grapher();
    grapher.setAxesStyle(Grapher2D.NO_AXES);
    // Pixels (10, 10) and (290, 290) are checked below; the second lies outside the first 212 x
    // 212 area, so it shows whether the background fills the new size.
    grapher.setSize(300, 300);
    grapher.setBackground(Color.YELLOW);
    grapher.plotData();
    BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
    grapher.paint(image.getGraphics());
    assertEquals(Color.YELLOW.getRGB(), image.getRGB(10, 10));
    assertEquals(Color.YELLOW.getRGB(), image.getRGB(290, 290));
  }

  @Test
  void aPolarGridIsDrawnAsItsRaysAndCirclesInTheirColours() {
    DataGrapher2D grapher = grapher();
    grapher.setAxesStyle(Grapher2D.NO_AXES);
    PolarGrid grid = new PolarGrid();
    grid.setRadiusMax(1.5);
    grid.setNumRays(4);
    grid.setNumCircles(1);
    grid.setNumCirclePoints(200);
    grid.setRayColor(Color.GREEN);
    grid.setCircleColor(Color.BLUE);
    grid.createData();
    grapher.plotData(grid);
    BufferedImage image = shown(grapher);
    // The ray along the positive x axis, and the circle of radius 1.5 where it crosses the y axis.
    assertEquals(Color.GREEN.getRGB(), image.getRGB(130, 106));
    assertTrue(image.getRGB(106, 35) == Color.BLUE.getRGB() || image.getRGB(106, 36) == Color.BLUE.getRGB());
  }

  @Test
  void aRectGridIsDrawnAsItsSidesAndHatchesInTheirColours() {
    DataGrapher2D grapher = grapher();
    grapher.setAxesStyle(Grapher2D.NO_AXES);
    RectGrid grid = new RectGrid();
    grid.setPlotColor(Color.MAGENTA);
    grid.setWidth(2);
    grid.setHeight(2);
    grid.setNumVertHatches(1);
    grid.setNumHorizHatches(1);
    grid.setVertColor(Color.BLUE);
    grid.setHorizColor(Color.GREEN);
    grid.createData();
    grapher.plotData(grid);
    BufferedImage image = shown(grapher);
    // The left side at x = -1, the vertical hatch at x = 0 and the horizontal hatch at y = 0.
    assertEquals(Color.MAGENTA.getRGB(), image.getRGB(59, 80));
    assertEquals(Color.BLUE.getRGB(), image.getRGB(106, 80));
    assertEquals(Color.GREEN.getRGB(), image.getRGB(80, 106));
  }

  @Test
  void axesStylesDrawCrossedBoxedOrNoAxes() {
    DataGrapher2D grapher = grapher();
    grapher.setAxesStyle(Grapher2D.CROSSED_AXES);
    grapher.plotData();
    BufferedImage crossed = shown(grapher);
    grapher.setAxesStyle(Grapher2D.BOXED_AXES);
    grapher.plotData();
    BufferedImage boxed = shown(grapher);
    grapher.setAxesStyle(Grapher2D.NO_AXES);
    grapher.plotData();
    BufferedImage none = shown(grapher);
    int black = Color.BLACK.getRGB();
    // A point on the x axis, and one on the box's left side.
    assertEquals(black, crossed.getRGB(80, 106));
    // Column 12 is 106 - 2 * 47, which is x = -2, the left edge of the plot area.
    assertEquals(Color.WHITE.getRGB(), crossed.getRGB(12, 80));
    assertEquals(black, boxed.getRGB(12, 80));
    assertEquals(Color.WHITE.getRGB(), boxed.getRGB(80, 106));
    assertEquals(Color.WHITE.getRGB(), none.getRGB(80, 106));
    assertEquals(Color.WHITE.getRGB(), none.getRGB(12, 80));
  }

  @Test
  void panningAndZoomingKeepTheRegisteredRangeAndFieldsInStep() {
    DataGrapher2D grapher = grapher();
    double[] range = { -2, 2, -2, 2 };
    DoubleField xMin = new DoubleField();
    DoubleField xMax = new DoubleField();
    DoubleField yMin = new DoubleField();
    DoubleField yMax = new DoubleField();
    grapher.registerObjects(range, xMin, xMax, yMin, yMax);

    // Drag 47 px right and 47 px up: the plot follows the mouse, so the view shows one unit more
    // to the left and one unit more below.
    grapher.mousePressed(mouse(grapher, MouseEvent.MOUSE_PRESSED, 100, 100));
    grapher.mouseDragged(mouse(grapher, MouseEvent.MOUSE_DRAGGED, 147, 53));
    assertEquals(-3, range[0], 1e-9);
    assertEquals(1, range[1], 1e-9);
    assertEquals(-3, range[2], 1e-9);
    assertEquals(1, range[3], 1e-9);
    assertEquals("-3", xMin.getText());
    assertEquals(1, yMax.getDoubleVal(), 1e-9);

    // Zoom in about (0.5, 0.5) by 2^1: each side halves to 2 about the centre.
    grapher.setZoomCenterX(0.5);
    grapher.setZoomCenterY(0.5);
    grapher.setZoomMagnitude(1);
    grapher.zoomIn(Grapher2D.BOTH_DIRECTIONS);
    // The view is [-3,1], 4 units wide. Zooming in by 2^1 about 0.5 makes it 2 wide, giving [-0.5,
    // 1.5]; y changes the same way.
    assertEquals(-0.5, range[0], 1e-9);
    assertEquals(1.5, range[1], 1e-9);
    assertEquals("1.5", xMax.getText());
    // Only x grows back to 4 units about 0.5. y stays at [-0.5, 1.5], which range[2] confirms.
    grapher.zoomOut(Grapher2D.X_DIRECTION);
    assertEquals(-1.5, range[0], 1e-9);
    assertEquals(2.5, range[1], 1e-9);
    assertEquals(-0.5, range[2], 1e-9);

    // A drag zoom: press at the centre, drag out a 94 px square, release.
    grapher.setDomainRange(range);
    grapher.setUsingDragZoom(true);
    int cx = grapher.getXPixel(0.5);
    int cy = grapher.getYPixel(0.5);
    grapher.mousePressed(mouse(grapher, MouseEvent.MOUSE_PRESSED, cx, cy));
    grapher.mouseDragged(mouse(grapher, MouseEvent.MOUSE_DRAGGED, cx + 47, cy + 47));
    assertTrue(grapher.mouseReleased(mouse(grapher, MouseEvent.MOUSE_RELEASED, cx + 47, cy + 47)));
    // A 47 px half-side is one unit, so the new x range is 2 wide about 0.5. The 0.05 tolerance
    // allows for whole-pixel rounding.
    assertEquals(0.5, (range[0] + range[1]) / 2, 0.05);
    assertEquals(2, range[1] - range[0], 0.05);
    assertEquals(range[0], xMin.getDoubleVal(), 1e-9);
    // Too small a rectangle zooms nothing.
    grapher.mousePressed(mouse(grapher, MouseEvent.MOUSE_PRESSED, cx, cy));
    // A 1 px drag makes mouseReleased return false, and the asserted result is that nothing zooms.
    grapher.mouseDragged(mouse(grapher, MouseEvent.MOUSE_DRAGGED, cx + 1, cy + 1));
    assertFalse(grapher.mouseReleased(mouse(grapher, MouseEvent.MOUSE_RELEASED, cx + 1, cy + 1)));
  }

  @Test
  void theCursorLabelAndTheSketchFollowTheMouseInAWindow() throws Exception {
    DataGrapher2D grapher = grapher();
    NumberLabel label = new NumberLabel();
    grapher.setNumberLabel(label);
    PlotStuff sketch = new PlotStuff();
    sketch.setPlotColor(Color.RED);
    grapher.setSketchTrace(sketch);
    JFrame frame = new JFrame();
    // The grapher is placed in a visible frame on the event thread, so the cursor and sketch code
    // has a displayed component to work with.
    SwingUtilities.invokeAndWait(() -> {
      frame.getContentPane().setLayout(null);
      frame.getContentPane().add(grapher);
      frame.setSize(260, 260);
      frame.setVisible(true);
    });
    try {
      // Pixel (153, 59) maps to (1, 1), which NumberLabel formats to four decimals.
      grapher.mouseMoved(mouse(grapher, MouseEvent.MOUSE_MOVED, 153, 59));
      assertEquals("(1.0000, 1.0000)", label.getText());

      // Sets the sketch's last point to (-1, 0). After sketchData it must be (1, 0).
      grapher.setLastX(-1);
      grapher.setLastY(0);
      SwingUtilities.invokeAndWait(() -> grapher.sketchData(1, 0));
      assertEquals(1, grapher.getLastX(), 0);
      assertEquals(0, grapher.getLastY(), 0);
    } finally {
      // Disposing the frame in finally closes the window even when an assertion fails.
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }
}
