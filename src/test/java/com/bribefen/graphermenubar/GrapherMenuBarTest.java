package com.bribefen.graphermenubar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com.bribefen.plotstuff2d.PlotStuff;

class GrapherMenuBarTest {

  @Test
  void aNewColourRecoloursItsObjectsAndIsReported() throws Exception {
    GrapherMenuBar menuBar = new GrapherMenuBar();
    PlotStuff single = new PlotStuff();
    PlotStuff[] several = { new PlotStuff(), new PlotStuff() };
    PlotStuff other = new PlotStuff();
    other.setPlotColor(Color.RED);
    menuBar.addDefaultColor(Color.RED);
    menuBar.addDefaultColor(Color.BLUE);
    menuBar.addObject(0, other);
    menuBar.addObject(1, single);
    menuBar.addObject(1, several);
    menuBar.addObject(1, (PlotStuff[]) null);
    List<Color> reported = new ArrayList<>();
    menuBar.addPropertyChangeListener("colorChange", evt -> {
      assertEquals(1, menuBar.getColorChange());
      reported.add(menuBar.getNewColor());
    });
    JFrame frame = new JFrame();
    SwingUtilities.invokeAndWait(() -> {
      menuBar.setContainer(frame.getContentPane());
      menuBar.init();
      frame.setJMenuBar(menuBar);
      frame.setSize(300, 200);
      frame.setVisible(true);
    });
    try {
      JMenuItem item = menuBar.getMenu(0).getItem(1);
      SwingUtilities.invokeLater(item::doClick);
      JDialog dialog = waitForDialog();
      SwingUtilities.invokeAndWait(() -> {
        find(dialog, JColorChooser.class).setColor(Color.ORANGE);
        for (AbstractButton button : findAll(dialog, AbstractButton.class)) {
          if ("OK".equals(button.getText())) {
            button.doClick();
          }
        }
      });
      SwingUtilities.invokeAndWait(() -> { });
      assertEquals(List.of(Color.ORANGE), reported);
      assertEquals(Color.ORANGE, single.getPlotColor());
      assertEquals(Color.ORANGE, several[0].getPlotColor());
      assertEquals(Color.ORANGE, several[1].getPlotColor());
      assertEquals(Color.RED, other.getPlotColor());
    } finally {
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }

  private static JDialog waitForDialog() throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) {
          return (JDialog) window;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no colour chooser shown");
  }

  private static <T> T find(Container container, Class<T> type) {
    List<T> found = findAll(container, type);
    assertNotNull(found.isEmpty() ? null : found.get(0));
    return found.get(0);
  }

  private static <T> List<T> findAll(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) {
        found.add(type.cast(component));
      }
      if (component instanceof Container) {
        found.addAll(findAll((Container) component, type));
      }
    }
    return found;
  }
}
