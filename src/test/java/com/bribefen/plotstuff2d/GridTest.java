/*
 * Builds a PolarGrid and a RectGrid with known centres, sizes and counts, then checks the points
 * createData writes. Polar rays run out from the centre at evenly spaced angles, and the circles
 * lie at evenly spaced radii. The rectangle's sides and hatches span its width and height. A
 * second createData is checked to write into the arrays the first one made.
 */
package com.bribefen.plotstuff2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class GridTest {

  @Test
  void polarGridRaysAndCirclesLieOnTheirRadiiAndAngles() {
    PolarGrid grid = new PolarGrid();
    grid.setCenterX(0.5);
    grid.setCenterY(-0.25);
    grid.setRadiusMax(2);
    grid.setNumRays(8);
    grid.setNumCircles(4);
    grid.setNumRayPoints(5);
    grid.setNumCirclePoints(40);
    grid.createData();

    assertEquals(8, grid.getRays().length);
    for (int i = 0; i < 8; i++) {
      PlotStuff ray = grid.getRays(i);
      assertEquals(grid.getRayColor(), ray.getPlotColor());
      for (int j = 0; j < 5; j++) {
        double dx = ray.getDataX(j) - 0.5;
        double dy = ray.getDataY(j) + 0.25;
        // Point j lies at radius j * radiusMax / (numRayPoints - 1) = j * 2/4 = j/2 from the
        // centre.
        assertEquals(j * 0.5, Math.hypot(dx, dy), 1e-12);
        if (j > 0) {
          // Ray i points at angle i * 2pi/8 = i pi/4. Point 0 is the centre, where there is no
          // direction, so it is skipped.
          assertEquals(Math.cos(i * Math.PI / 4), dx / Math.hypot(dx, dy), 1e-12);
          assertEquals(Math.sin(i * Math.PI / 4), dy / Math.hypot(dx, dy), 1e-12);
        }
      }
    }
    assertEquals(4, grid.getCircles().length);
    for (int i = 0; i < 4; i++) {
      PlotStuff circle = grid.getCircles(i);
      assertEquals(grid.getCircleColor(), circle.getPlotColor());
      for (int j = 0; j < 40; j++) {
        // Circle i has radius (i+1) * radiusMax / numCircles = (i+1)/2, so the last circle lies at
        // radiusMax, 2.
        assertEquals((i + 1) * 0.5, Math.hypot(circle.getDataX(j) - 0.5, circle.getDataY(j) + 0.25), 1e-12);
      }
      // A full circle closes on its first point.
      assertEquals(circle.getDataX(0), circle.getDataX(39), 1e-12);
      assertEquals(circle.getDataY(0), circle.getDataY(39), 1e-12);
    }

    // The pieces keep the grid's arrays: a new center is written into the same arrays.
    double[] firstRayX = grid.getRays(0).getDataX();
    grid.setCenterX(0);
    grid.createData();
    assertSame(firstRayX, grid.getRays(0).getDataX());
    // With the centre moved to x = 0, the ray's first point, the centre, reads 0 in the array
    // taken before.
    assertEquals(0, firstRayX[0], 0);
  }

  @Test
  void rectGridSidesAndHatchesSpanItsRectangle() {
    RectGrid grid = new RectGrid();
    grid.setCenterX(1);
    grid.setCenterY(2);
    grid.setWidth(4);
    grid.setHeight(2);
    grid.setNumHorizHatches(3);
    grid.setNumVertHatches(1);
    grid.setNumHorizPoints(5);
    grid.setNumVertPoints(3);
    grid.createData();

    // Centre (1, 2), width 4 and height 2 give x from -1 to 3 and y from 1 to 3.
    assertEquals(-1, grid.getLeftSide().getDataX(2), 1e-12);
    assertEquals(3, grid.getRightSide().getDataX(0), 1e-12);
    assertEquals(1, grid.getBottomSide().getDataY(4), 1e-12);
    assertEquals(3, grid.getTopSide().getDataY(0), 1e-12);
    // Five points from -1 to 3 are 1 apart, so point 1 is at x = 0.
    assertEquals(0, grid.getTopSide().getDataX(1), 1e-12);
    for (int i = 0; i < 3; i++) {
      PlotStuff hatch = grid.getHorizHatches(i);
      // Three horizontal hatches split height 2 into four parts: y = 1.5, 2, 2.5.
      assertEquals(1 + (i + 1) * 0.5, hatch.getDataY(0), 1e-12);
      assertEquals(-1, hatch.getDataX(0), 1e-12);
      assertEquals(3, hatch.getDataX(4), 1e-12);
    }
    PlotStuff vertical = grid.getVertHatches(0);
    // One vertical hatch halves width 4 at x = 1, and its three points run y = 1, 2, 3.
    assertEquals(1, vertical.getDataX(1), 1e-12);
    assertEquals(1, vertical.getDataY(0), 1e-12);
    assertEquals(2, vertical.getDataY(1), 1e-12);
    assertEquals(3, vertical.getDataY(2), 1e-12);
  }
}
