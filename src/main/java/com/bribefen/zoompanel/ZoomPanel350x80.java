package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

/**
 * A 350 x 80 panel that zooms its registered grapher: a click zooms in about the clicked point
 * (shift-click or the right button zooms out), the mouse wheel zooms about the pointer, and the
 * slider zooms about the centre in its x and y fields. A slider move fires the property change
 * "zoomSliderHasMoved"; a field that gets focus fires "focusField".
 */
public class ZoomPanel350x80 extends JPanel {

  private static final Color FIELD_COLOR = new Color(235, 235, 235);

  private Grapher2D grapher = null;
  private Slider slider = new Slider();
  private DoubleField xCenterField = new DoubleField();
  private DoubleField yCenterField = new DoubleField();
  private JTextComponent focusField = null;

  /**
   * The slider's level when it last zoomed; each step of 1 is a factor of 2.
   */
  private double sliderLevel = 0;

  public ZoomPanel350x80() {
    // With no layout manager, each child keeps the bounds set for it below.
    setLayout(null);
    setPreferredSize(new Dimension(350, 80));
    setSize(350, 80);
    Font font = new Font("Lucida Sans", Font.PLAIN, 10);

    addLabel("Zoom: click in, shift-click out, or wheel", font.deriveFont(Font.BOLD), 8, 4, 330, 14);

    addLabel("out", font, 8, 24, 25, 20);
    // Each level is a factor of 2, so from 0 the slider reaches at most 2^5 = 32 in either
    // direction.
    slider.setDoubleMin(-5);
    slider.setDoubleMax(5);
    slider.setDoubleVal(0);
    add(slider);
    slider.setBounds(32, 24, 270, 20);
    addLabel("in", font, 306, 24, 25, 20);
    slider.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent evt) {
        zoomBySlider(slider.getDoubleVal(evt));
      }
    });
    slider.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent evt) {
        // The slider's own arrow-key step is replaced by the one getDoubleVal takes.
        zoomBySlider(slider.getDoubleVal(evt));
        evt.consume();
      }
    });

    addLabel("Zoom center   x:", font, 8, 52, 90, 18);
    add(xCenterField);
    xCenterField.setBounds(100, 52, 90, 18);
    addLabel("y:", font, 200, 52, 15, 18);
    add(yCenterField);
    yCenterField.setBounds(215, 52, 90, 18);
    for (final DoubleField field : new DoubleField[] { xCenterField, yCenterField }) {
      field.setFont(font);
      field.setBackground(FIELD_COLOR);
      field.setDoubleText(0);
      field.addFocusListener(new FocusAdapter() {
        @Override
        public void focusGained(FocusEvent evt) {
          // The old field is kept first so the event carries both the previous and the new focus
          // field.
          JTextComponent oldField = focusField;
          focusField = field;
          firePropertyChange("focusField", oldField, field);
        }
      });
    }
  }

  private void addLabel(String text, Font font, int x, int y, int width, int height) {
    JLabel label = new JLabel(text);
    label.setFont(font);
    add(label);
    label.setBounds(x, y, width, height);
  }

  /**
   * Sets the grapher that the clicks, the wheel and the slider zoom.
   */
  public void register(Grapher2D grapher) {
    this.grapher = grapher;
  }

  /**
   * Zooms the registered grapher by a factor of 2 about the clicked point: in, or out with shift
   * or the right button.
   */
  public void zoomByClicking(MouseEvent evt) {
    zoomAbout(evt, evt.isShiftDown() || evt.getButton() == MouseEvent.BUTTON3 ? -1 : 1);
  }

  /**
   * Zooms the registered grapher about the pointer: in when the wheel turns away from the user,
   * out when it turns toward the user, by a factor of 2 a notch.
   */
  public void zoomByMouseWheel(MouseWheelEvent evt) {
    // getWheelRotation is negative when the wheel turns away from the user, so it is negated: a
    // rotation of -2 zooms in 2 levels.
    zoomAbout(evt, -evt.getWheelRotation());
  }

  private void zoomAbout(MouseEvent evt, double levels) {
    double x = grapher.getXVal(evt.getX());
    double y = grapher.getYVal(evt.getY());
    xCenterField.setDoubleText(x);
    xCenterField.setDoubleVal(x);
    yCenterField.setDoubleText(y);
    yCenterField.setDoubleVal(y);
    zoom(x, y, levels);
  }

  /**
   * Zooms by the slider's move since its last zoom, about the centre in the fields.
   */
  private void zoomBySlider(double level) {
    // While either centre field has an error, nothing zooms and sliderLevel stays unchanged. The
    // whole move since the last zoom is then applied once both fields are valid.
    if (!xCenterField.hasError() && !yCenterField.hasError()) {
      // Only the change counts: going from sliderLevel 1 to level 3 zooms in 2 levels about the
      // centre in the fields.
      zoom(xCenterField.getDoubleVal(), yCenterField.getDoubleVal(), level - sliderLevel);
      double oldLevel = sliderLevel;
      sliderLevel = level;
      // When the old and new levels are equal, no event is fired.
      firePropertyChange("zoomSliderHasMoved", oldLevel, level);
    }
  }

  private void zoom(double x, double y, double levels) {
    // A zero change is skipped, so releasing the slider where it last zoomed leaves the grapher
    // untouched.
    if (grapher == null || levels == 0) {
      return;
    }
    grapher.setZoomCenterX(x);
    grapher.setZoomCenterY(y);
    // The magnitude is always non-negative; the sign of levels alone chooses between zoomIn and
    // zoomOut.
    grapher.setZoomMagnitude(Math.abs(levels));
    if (levels > 0) {
      grapher.zoomIn(Grapher2D.BOTH_DIRECTIONS);
    } else {
      grapher.zoomOut(Grapher2D.BOTH_DIRECTIONS);
    }
  }

  /**
   * The centre field that had focus last, or null before either had it.
   */
  public JTextComponent getFocusField() {
    return focusField;
  }

  /**
   * Clears the error marks of the centre fields.
   */
  public void clearLabels() {
    xCenterField.setBackground(FIELD_COLOR);
    yCenterField.setBackground(FIELD_COLOR);
  }

  public DoubleField getXCenterField() {
    return xCenterField;
  }

  public DoubleField getYCenterField() {
    return yCenterField;
  }
}
