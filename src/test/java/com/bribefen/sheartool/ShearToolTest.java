/*
 * Runs ShearTool end to end in a frame on screen. start finds its three graphers by name and its
 * phi and omega fields by order. Each test types entries, presses buttons or sends mouse events
 * through the tool's own components, then reads back the traces. graph sets both fields on the
 * event thread and then clicks Graph. assertFuncGrid compares each point of the f grid with a
 * formula applied at the same point of the domain grid. deltoid is the f expected for phi = z -
 * z^2/2 with omega = z, which several tests use.
 */
package com.bribefen.sheartool;

import static com.bribefen.SwingTestSupport.all;
import static com.bribefen.SwingTestSupport.chooseColor;
import static com.bribefen.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.function.BiFunction;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.FunctionFieldWithWrapping;
import com.bribefen.functionfield.IntField;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PolarGrid;

/**
 * Drives ShearTool built as its main builds it, through its own components.
 */
class ShearToolTest {

  private ShearTool tool;
  private JFrame frame;
  private DataGrapher2D domainGrapher;
  private DataGrapher2D phiGrapher;
  private DataGrapher2D funcGrapher;
  private FunctionFieldWithWrapping phiField;
  private FunctionFieldWithWrapping omegaField;

  @BeforeEach
  void start() {
    tool = new ShearTool();
    tool.init();
    onEdt(() -> {
      frame = new JFrame("ShearTool");
      frame.setContentPane(tool);
      // The pixel formula in the sketch test depends on the grapher sizes that this content size
      // leads to.
      tool.getContentPane().setPreferredSize(new Dimension(700, 726));
      frame.pack();
      frame.setVisible(true);
    });
    List<DataGrapher2D> graphers = all(tool.getContentPane(), DataGrapher2D.class);
    for (DataGrapher2D grapher : graphers) {
      if ("h\u00B1g graph".equals(grapher.getName())) {
        phiGrapher = grapher;
      } else if ("f(z) graph".equals(grapher.getName())) {
        funcGrapher = grapher;
      } else {
        domainGrapher = grapher;
      }
    }
    List<FunctionFieldWithWrapping> fields = all(tool.getContentPane(), FunctionFieldWithWrapping.class);
    // Fields are taken in component order: the first is phi, the second omega.
    phiField = fields.get(0);
    omegaField = fields.get(1);
  }

  @AfterEach
  void stop() throws Exception {
    // Each test's frame is disposed on the event thread.
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  private AbstractButton button(String text) {
    for (AbstractButton button : all(tool.getContentPane(), AbstractButton.class)) {
      // The first button whose label matches is used, and a label that matches none fails the
      // test.
      if (text.equals(button.getText())) {
        return button;
      }
    }
    throw new AssertionError(text);
  }

  /** The grid-settings field that shows this text at the start, such as "9" interior circles. */
  private IntField intField(String startText) {
    for (IntField field : all(tool.getContentPane(), IntField.class)) {
      // Fields are found by the text they show, so this is called before that text is changed, and
      // the text must pick out one field.
      if (startText.equals(field.getText())) {
        return field;
      }
    }
    throw new AssertionError(startText);
  }

  private static void mouse(Component component, int id, int x, int y) {
    // Dispatched on the event thread as button 1 with a click count of 1, at (x, y) in the
    // component's own coordinates.
    onEdt(() -> component.dispatchEvent(new MouseEvent(component, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1)));
  }

  private static void click(Component component) {
    // Press, release and click are sent in that order, as a real click arrives.
    mouse(component, MouseEvent.MOUSE_PRESSED, 5, 5);
    mouse(component, MouseEvent.MOUSE_RELEASED, 5, 5);
    mouse(component, MouseEvent.MOUSE_CLICKED, 5, 5);
  }

  private void graph(String phi, String omega) {
    onEdt(() -> {
      phiField.setText(phi);
      omegaField.setText(omega);
    });
    click(button("Graph"));
  }

  /** Checks every point of the f grid against the value expected at the matching domain point. */
  private void assertFuncGrid(BiFunction<Double, Double, double[]> expected, double tolerance) {
    PolarGrid domain = (PolarGrid) domainGrapher.getTrace();
    PolarGrid func = (PolarGrid) funcGrapher.getTrace();
    // Domain and f pieces alternate in the list, so kind 0 pairs the rays and kind 2 pairs the
    // circles.
    List<PlotStuff[]> pieces = List.of(domain.getRays(), func.getRays(), domain.getCircles(), func.getCircles());
    for (int kind = 0; kind < 4; kind += 2) {
      // Both grids must hold the same number of pieces, so that points match by index.
      assertEquals(pieces.get(kind).length, pieces.get(kind + 1).length);
      for (int i = 0; i < pieces.get(kind).length; i++) {
        PlotStuff from = pieces.get(kind)[i];
        PlotStuff to = pieces.get(kind + 1)[i];
        for (int j = 0; j < from.getDataX().length; j++) {
          double[] f = expected.apply(from.getDataX(j), from.getDataY(j));
          assertEquals(f[0], to.getDataX(j), tolerance, "piece " + i + " point " + j);
          assertEquals(f[1], to.getDataY(j), tolerance, "piece " + i + " point " + j);
        }
      }
    }
  }

  /** f = z + conj(z^2/2): h = z and g = z^2/2, the shear of z -+ z^2/2 with dilatation z. */
  private static double[] deltoid(double x, double y) {
    // For z = x + iy, z^2/2 = (x^2 - y^2)/2 + ixy, so z + conj(z^2/2) = x + (x^2 - y^2)/2 + i(y -
    // xy).
    return new double[] { x + (x * x - y * y) / 2, y - x * y };
  }

  @Test
  void graphMapsTheGridUnderPhiAndTheShear() {
    graph("z-z^2/2", "z");
    PolarGrid phi = (PolarGrid) phiGrapher.getTrace();
    PolarGrid domain = (PolarGrid) domainGrapher.getTrace();
    // Circle 4, point 30 is a sample point, and the phi grid must hold phi of it: x - (x^2 -
    // y^2)/2 and y - xy.
    double x = domain.getCircles(4).getDataX(30);
    double y = domain.getCircles(4).getDataY(30);
    assertEquals(x - (x * x - y * y) / 2, phi.getCircles(4).getDataX(30), 1e-12);
    assertEquals(y - x * y, phi.getCircles(4).getDataY(30), 1e-12);
    // f comes from integration, so the tolerance is 1e-8 and not 1e-12.
    assertFuncGrid(ShearToolTest::deltoid, 1e-8);
  }

  @Test
  void withOmegaZeroTheShearIsPhi() {
    graph("z+z^3/3", "0");
    // With omega = 0, f is phi itself: z^3/3 has real part (x^3 - 3xy^2)/3 and imaginary part
    // (3x^2y - y^3)/3.
    assertFuncGrid((x, y) -> new double[] { x + (x * x * x - 3 * x * y * y) / 3, y + (3 * x * x * y - y * y * y) / 3 }, 1e-6);
  }

  @Test
  void switchingToHPlusGRecomputes() {
    // h+g = z+z^2/2 with omega = z has the same shear as h-g = z-z^2/2.
    graph("z+z^2/2", "z");
    // Switching to h+g recomputes f without pressing Graph again.
    onEdt(() -> button("h+g").doClick());
    assertFuncGrid(ShearToolTest::deltoid, 1e-8);
    onEdt(() -> button("h-g").doClick());
    // Back to h-g: now h' = (1+z)/(1-z), so f is no longer the deltoid.
    PolarGrid func = (PolarGrid) funcGrapher.getTrace();
    // A point on ray 0, the positive real axis, must differ by more than 1e-3 from the deltoid's
    // value at 0.5.
    assertNotEquals(deltoid(0.5, 0)[0], func.getRays(0).getDataX(24), 1e-3);
  }

  @Test
  void aSketchOnTheDomainIsMappedOnceGraphed() {
    graph("z-z^2/2", "z");
    // Press at (0.5, 0.25) and drag to (-0.4, 0.6): pixel = 12 + (value + 1) * 138.
    int[] press = { 219, 116 };
    int[] drag = { 95, 67 };
    mouse(domainGrapher, MouseEvent.MOUSE_PRESSED, press[0], press[1]);
    mouse(domainGrapher, MouseEvent.MOUSE_DRAGGED, drag[0], drag[1]);
    // The drag's domain point is read back, not taken as (-0.4, 0.6), because pixels round it.
    double x = domainGrapher.getLastX();
    double y = domainGrapher.getLastY();
    assertEquals(domainGrapher.getXVal(drag[0]), x, 1e-12);
    // The phi grapher's last point must be phi of that domain point.
    assertEquals(x - (x * x - y * y) / 2, phiGrapher.getLastX(), 1e-12);
    assertEquals(y - x * y, phiGrapher.getLastY(), 1e-12);
    // f along the sketch comes from integration, so the looser 1e-6 is used.
    assertEquals(deltoid(x, y)[0], funcGrapher.getLastX(), 1e-6);
    assertEquals(deltoid(x, y)[1], funcGrapher.getLastY(), 1e-6);
  }

  @Test
  void aBadEntryIsMarkedAndNothingIsGraphed() {
    IntField rays = intField("16");
    // An empty ray count is an error, so Graph draws nothing.
    onEdt(() -> rays.setText(""));
    graph("z-z^2/2", "z");
    assertNull(funcGrapher.getTrace());
    // The bad field's background differs from that of a field holding a valid count.
    assertNotEquals(rays.getBackground(), intField("9").getBackground());

    onEdt(() -> rays.setText("16"));
    // An unclosed bracket in phi likewise stops the graph and gives the phi field its error
    // colour.
    graph("z-(", "z");
    assertNull(funcGrapher.getTrace());
    assertSame(phiField.getErrorColor(), phiField.getBackground());
  }

  @Test
  void clearThenGraphWithChangedCounts() {
    IntField circles = intField("9");
    IntField circlePoints = intField("150");
    onEdt(() -> {
      circles.setText("4");
      circlePoints.setText("101");
    });
    graph("z-z^2/2", "z");
    // Four interior circles give five circles in the f grid.
    assertEquals(5, ((PolarGrid) funcGrapher.getTrace()).getCircles().length);
    // Clear empties the function fields, puts the counts back to their start values and removes
    // the f grapher's traces.
    click(button("Clear"));
    assertEquals("", phiField.getText());
    assertEquals("9", circles.getText());
    assertEquals(0, funcGrapher.getNumTraces());
    graph("z-z^2/2", "z");
    // Back at nine interior circles, the f grid has ten circles.
    assertEquals(10, ((PolarGrid) funcGrapher.getTrace()).getCircles().length);
    assertFuncGrid(ShearToolTest::deltoid, 1e-8);
  }

  @Test
  void aColourFromTheMenuReachesTheGridsOfAllGraphers() throws Exception {
    // The ray count is set to 8, and each of the three grids must then hold 8 rays.
    onEdt(() -> intField("16").setText("8"));
    graph("z-z^2/2", "z");
    // Menu item 0 sets the circle colour and item 2 the ray colour, as the checks below show.
    chooseColor(tool.getJMenuBar().getMenu(0).getItem(0), Color.ORANGE);
    chooseColor(tool.getJMenuBar().getMenu(0).getItem(2), Color.CYAN);
    for (DataGrapher2D grapher : List.of(domainGrapher, phiGrapher, funcGrapher)) {
      PolarGrid grid = (PolarGrid) grapher.getTrace();
      assertEquals(8, grid.getRays().length);
      assertEquals(Color.ORANGE, grid.getCircles(3).getPlotColor());
      assertEquals(Color.CYAN, grid.getRays(5).getPlotColor());
    }
    // The f grid's own circle colour changes as well as each circle piece.
    assertEquals(Color.ORANGE, ((PolarGrid) funcGrapher.getTrace()).getCircleColor());
  }
}
