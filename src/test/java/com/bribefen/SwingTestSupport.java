package com.bribefen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import com.bribefen.datagrapher2d.DataGrapher2D;

/**
 * Builds a grapher, finds components and answers the colour chooser, for the GUI tests.
 */
public class SwingTestSupport {

  /** A 212 x 212 grapher over [-2,2] x [-2,2]: plot area 188 px, so one unit is 47 px and 0 is at 106. */
  public static DataGrapher2D grapher() {
    DataGrapher2D grapher = new DataGrapher2D();
    grapher.setBounds(0, 0, 212, 212);
    grapher.setDomainRange(new double[] { -2, 2, -2, 2 });
    grapher.init();
    return grapher;
  }

  /**
   * Collects every component of the given type at any depth below the container, parents before
   * their children. The container itself is not tested.
   */
  public static <T> List<T> all(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) {
        found.add(type.cast(component));
      }
      if (component instanceof Container) {
        found.addAll(all((Container) component, type));
      }
    }
    return found;
  }

  /**
   * Runs the action on the event thread and waits for it. Any failure or interruption becomes an
   * AssertionError, so callers need not declare checked exceptions.
   */
  public static void onEdt(Runnable action) {
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Chooses the menu item, picks the colour in the colour chooser it shows and presses OK.
   */
  public static void chooseColor(JMenuItem item, Color color) throws InterruptedException {
    // The click is queued, not waited for, so this thread stays free to find and answer the dialog
    // the click shows.
    SwingUtilities.invokeLater(item::doClick);
    JDialog dialog = null;
    // Polls every 50 ms, up to 100 times (about 5 s), for a showing JDialog. If several are
    // showing, the last one listed is taken.
    for (int i = 0; i < 100 && dialog == null; i++) {
      Thread.sleep(50);
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          dialog = (JDialog) window;
        }
      }
    }
    if (dialog == null) {
      throw new AssertionError("no colour chooser shown");
    }
    JDialog shown = dialog;
    onEdt(() -> {
      all(shown, JColorChooser.class).get(0).setColor(color);
      for (AbstractButton button : all(shown, AbstractButton.class)) {
        if ("OK".equals(button.getText())) {
          button.doClick();
        }
      }
    });
    // This empty task runs only after the events queued by the OK click, so the caller sees the
    // chosen colour in place.
    onEdt(() -> { });
  }
}
