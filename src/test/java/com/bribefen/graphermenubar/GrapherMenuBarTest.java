/*
 * Opens a GrapherMenuBar in a frame on screen and picks a colour through the dialog of its second
 * colour item. The objects registered under index 1 must be recoloured, and the one under index 0
 * must not. The colorChange event must report index 1 and the new colour exactly once.
 */
package com.bribefen.graphermenubar;

import static com.bribefen.SwingTestSupport.chooseColor;
import static com.bribefen.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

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
    // Index 0 holds an object that must keep its red, while single, several and a null array go
    // under index 1, the index the chosen item reports.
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
    // The menu bar is built and shown on the event dispatch thread, with setContainer called
    // before init.
    onEdt(() -> {
      menuBar.setContainer(frame.getContentPane());
      menuBar.init();
      frame.setJMenuBar(menuBar);
      frame.setSize(300, 200);
      frame.setVisible(true);
    });
    try {
      chooseColor(menuBar.getMenu(0).getItem(1), Color.ORANGE);
      // Exactly one event arrives, carrying the chosen colour.
      assertEquals(List.of(Color.ORANGE), reported);
      assertEquals(Color.ORANGE, single.getPlotColor());
      assertEquals(Color.ORANGE, several[0].getPlotColor());
      assertEquals(Color.ORANGE, several[1].getPlotColor());
      assertEquals(Color.RED, other.getPlotColor());
    } finally {
      // dispose runs in finally, so the frame closes even when an assertion fails.
      onEdt(frame::dispose);
    }
  }
}
