/*
 * Checks that Slider maps its integer position onto a double range and back, including the value a
 * pending key press leads to and the floor at the minimum.
 */
package com.bribefen.slider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class SliderTest {

  @Test
  void theDoubleValueFollowsTheSlidersPosition() {
    Slider slider = new Slider();
    slider.setDoubleMin(-1);
    slider.setDoubleMax(2);
    slider.setDoubleVal(0.5);
    // 0.5 lies 1.5 above the minimum of -1, and position 150 means 100 positions per unit in this
    // range.
    assertEquals(150, slider.getValue());
    slider.setValue(200);
    assertEquals(1, slider.getDoubleVal(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false)), 1e-12);
    KeyEvent right = new KeyEvent(slider, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
    // At position 200 the right arrow yields 1.01, one hundredth past the current value, so the
    // key's step is counted in.
    assertEquals(1.01, slider.getDoubleVal(right), 1e-12);
    KeyEvent down = new KeyEvent(slider, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
    slider.setValue(0);
    // Never below the minimum.
    assertEquals(-1, slider.getDoubleVal(down), 1e-12);
    assertEquals(0, slider.getValue());
  }
}
