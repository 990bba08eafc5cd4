/*
 * Drives ZoomPanel350x80 against a grapher from the shared test support and checks the resulting
 * axis ranges, centre fields and property events. Mouse, wheel and focus input is simulated by
 * building AWT events, then passing them to the panel's zoom methods or straight to the listeners
 * a component has registered. The worked ranges show each zoom centring on the chosen point. A
 * click or a wheel turn away from the user halves the span, and a shift-click or a turn toward the
 * user doubles it.
 */
package com.bribefen.zoompanel;

import static com.bribefen.SwingTestSupport.grapher;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.slider.Slider;

class ZoomPanel350x80Test {

  /**
   * Each bound is compared with a 1e-9 tolerance because the ranges are computed in floating
   * point.
   */
  private static void assertRange(DataGrapher2D grapher, double xMin, double xMax, double yMin, double yMax) {
    assertEquals(xMin, grapher.getXMin(), 1e-9);
    assertEquals(xMax, grapher.getXMax(), 1e-9);
    assertEquals(yMin, grapher.getYMin(), 1e-9);
    assertEquals(yMax, grapher.getYMax(), 1e-9);
  }

  @Test
  void clicksAndTheWheelZoomAboutThePointer() {
    ZoomPanel350x80 panel = new ZoomPanel350x80();
    DataGrapher2D grapher = grapher();
    panel.register(grapher);
    // A click at (1, 1): the range halves about it.
    panel.zoomByClicking(new MouseEvent(grapher, MouseEvent.MOUSE_CLICKED, 0, 0, 153, 59, 1, false, MouseEvent.BUTTON1));
    assertRange(grapher, 0, 2, 0, 2);
    // Both centre fields take the clicked point, and the Y field shows a whole value as "1".
    assertEquals(1, panel.getXCenterField().getDoubleVal(), 1e-9);
    assertEquals("1", panel.getYCenterField().getText());
    // A shift-click at the same point zooms back out.
    panel.zoomByClicking(new MouseEvent(grapher, MouseEvent.MOUSE_CLICKED, 0, InputEvent.SHIFT_DOWN_MASK,
        grapher.getXPixel(1), grapher.getYPixel(1), 1, false, MouseEvent.BUTTON1));
    // From 0..2 the span of 2 doubles to 4 around 1, giving -1..3 on both axes.
    assertRange(grapher, -1, 3, -1, 3);
    // The wheel turned toward the user at (0, 0) zooms out, away from the user zooms in.
    int x0 = grapher.getXPixel(0);
    int y0 = grapher.getYPixel(0);
    // Rotation 1 centres on (0, 0) and doubles the span from 4 to 8, so both axes become -4..4
    // rather than keeping the pointer's relative place in the old range.
    panel.zoomByMouseWheel(new MouseWheelEvent(grapher, MouseEvent.MOUSE_WHEEL, 0, 0, x0, y0, 0, false,
        MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, 1));
    assertRange(grapher, -4, 4, -4, 4);
    // Rotation -1 at (2, -2) halves the span from 8 to 4 and centres on that point, giving x 0..4
    // and y -4..0.
    panel.zoomByMouseWheel(new MouseWheelEvent(grapher, MouseEvent.MOUSE_WHEEL, 0, 0, grapher.getXPixel(2),
        grapher.getYPixel(-2), 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1));
    assertRange(grapher, 0, 4, -4, 0);
  }

  @Test
  void theSliderZoomsAboutTheCentreFieldsAndFiresItsEvent() {
    ZoomPanel350x80 panel = new ZoomPanel350x80();
    DataGrapher2D grapher = grapher();
    panel.register(grapher);
    List<String> events = new ArrayList<>();
    panel.addPropertyChangeListener(evt -> events.add(evt.getPropertyName()));
    panel.getXCenterField().setText("1");
    panel.getYCenterField().setText("-1");
    // The slider is found by type among the panel's direct child components.
    Slider slider = null;
    for (Component component : panel.getComponents()) {
      if (component instanceof Slider) {
        slider = (Slider) component;
      }
    }
    // One level up the slider's -5..5 scale is a zoom in by 2.
    slider.setDoubleVal(1);
    // The zoom is triggered by handing a release straight to every mouse listener on the slider,
    // since no real mouse is involved.
    MouseEvent release = new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1);
    for (MouseListener listener : slider.getMouseListeners()) {
      listener.mouseReleased(release);
    }
    // With the centre at (1, -1), the span of 4 halves to 2, giving x 0..2 and y -2..0.
    assertRange(grapher, 0, 2, -2, 0);
    assertTrue(events.contains("zoomSliderHasMoved"));

    // A bad centre entry is flagged and stops the zoom.
    panel.getYCenterField().setText("1/");
    slider.setDoubleVal(0);
    for (MouseListener listener : slider.getMouseListeners()) {
      listener.mouseReleased(release);
    }
    // The range is still the one from the previous zoom, so the rejected entry blocked the change.
    assertRange(grapher, 0, 2, -2, 0);
    assertTrue(!panel.getYCenterField().getBackground().equals(panel.getXCenterField().getBackground()));
    panel.clearLabels();
    // clearLabels gives the flagged field the same background as the other field again.
    assertEquals(panel.getXCenterField().getBackground(), panel.getYCenterField().getBackground());
  }

  @Test
  void aCentreFieldThatGetsFocusIsReported() {
    ZoomPanel350x80 panel = new ZoomPanel350x80();
    assertNull(panel.getFocusField());
    List<String> events = new ArrayList<>();
    panel.addPropertyChangeListener(evt -> events.add(evt.getPropertyName()));
    FocusEvent gained = new FocusEvent(panel.getYCenterField(), FocusEvent.FOCUS_GAINED);
    for (FocusListener listener : panel.getYCenterField().getFocusListeners()) {
      listener.focusGained(gained);
    }
    assertSame(panel.getYCenterField(), panel.getFocusField());
    // Exactly one property event, named focusField, is fired for the gained focus.
    assertEquals(List.of("focusField"), events);
  }
}
