package com.bribefen.graphermenubar;

import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.PlotStuff;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * A menu bar with a Colors menu holding one entry for each default colour. Choosing an entry
 * shows a colour chooser; a new colour recolours every object registered for that entry, replots
 * the graphers, and fires the property change "colorChange".
 */
public class GrapherMenuBar extends JMenuBar {

  private List<Grapher2D> graphers = new ArrayList<Grapher2D>();
  private List<Color> colors = new ArrayList<Color>();
  /** For each default colour, the objects and arrays of objects that take it. */
  private List<List<Object>> objects = new ArrayList<List<Object>>();
  private Container container = null;
  private int colorChange = 0;
  private Color newColor = null;

  public void add(Grapher2D grapher) {
    graphers.add(grapher);
  }

  /**
   * The component over which the colour chooser is shown.
   */
  public void setContainer(Container container) {
    this.container = container;
  }

  /**
   * Adds the next default colour; the first one added has index 0.
   */
  public void addDefaultColor(Color color) {
    colors.add(color);
    // Keeps objects parallel to colors, so addObject needs its index added here first.
    objects.add(new ArrayList<Object>());
  }

  public void addObject(int index, PlotStuff plotStuff) {
    objects.get(index).add(plotStuff);
  }

  public void addObject(int index, PlotStuff[] plotStuff) {
    objects.get(index).add(plotStuff);
  }

  /**
   * Builds the Colors menu once the colours are added.
   */
  public void init() {
    JMenu menu = new JMenu("Colors");
    for (int i = 0; i < colors.size(); i++) {
      final int index = i;
      final JMenuItem item = new JMenuItem("Color " + (i + 1));
      item.setIcon(new Icon() {
        public void paintIcon(Component c, Graphics g, int x, int y) {
          // The colour is read at paint time, so the swatch shows the current colour after a
          // change.
          g.setColor(colors.get(index));
          g.fillRect(x, y, getIconWidth(), getIconHeight());
        }

        public int getIconWidth() {
          return 24;
        }

        public int getIconHeight() {
          return 12;
        }
      });
      item.addActionListener(evt -> {
        Color chosen = JColorChooser.showDialog(container, item.getText(), colors.get(index));
        // A null result means the chooser was cancelled, and nothing changes.
        if (chosen != null) {
          changeColor(index, chosen);
        }
      });
      menu.add(item);
    }
    add(menu);
  }

  private void changeColor(int index, Color color) {
    Color oldColor = colors.get(index);
    colors.set(index, color);
    // Each entry is a single PlotStuff or a PlotStuff array, and null entries are skipped.
    for (Object object : objects.get(index)) {
      if (object instanceof PlotStuff) {
        ((PlotStuff) object).setPlotColor(color);
      } else if (object != null) {
        for (PlotStuff plotStuff : (PlotStuff[]) object) {
          plotStuff.setPlotColor(color);
        }
      }
    }
    for (Grapher2D grapher : graphers) {
      grapher.plotData();
    }
    // Both fields are set before the event fires, so listeners calling getColorChange or
    // getNewColor see the new values.
    colorChange = index;
    newColor = color;
    // No event is sent when the chosen colour equals the old one, though the recolouring and
    // replotting above still run.
    firePropertyChange("colorChange", oldColor, color);
  }

  /**
   * The index of the default colour that changed last.
   */
  public int getColorChange() {
    return colorChange;
  }

  public Color getNewColor() {
    return newColor;
  }
}
