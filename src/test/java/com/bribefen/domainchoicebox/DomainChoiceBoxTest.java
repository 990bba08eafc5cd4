/*
 * Checks three domain choice boxes. Each box is given a grapher, a four-slot range array and four
 * number fields, and then entry 3 is chosen. putDomainRangeVals must then write the same x min, x
 * max, y min and y max into all three targets. Each box gets new targets, so no value carries over
 * from one box to the next.
 */
package com.bribefen.domainchoicebox;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.DoubleField;

class DomainChoiceBoxTest {

  @Test
  void aChoiceReachesTheGrapherTheRangeAndTheFields() {
    DomainChoiceBox[] boxes = { new RealDomainChoiceBox(), new ComplexDomainChoiceBox(), new FractalDomainChoiceBox() };
    // Each box's entry 3, with the numbers and texts it must put in place.
    double[][] expected = { { -2 * Math.PI, 2 * Math.PI, -2, 2 }, { -3, 3, -3, 3 }, { -0.5, 0.5, -0.5, 0.5 } };
    String[] expectedXMaxText = { "2*pi", "3", "0.5" };
    for (int b = 0; b < boxes.length; b++) {
      DataGrapher2D grapher = new DataGrapher2D();
      double[] range = new double[4];
      DoubleField[] fields = { new DoubleField(), new DoubleField(), new DoubleField(), new DoubleField() };
      // registerObjects comes before putDomainRangeVals, which writes into the objects registered
      // here. The fields are passed as x min, x max, y min, y max, matching range[0] to range[3].
      boxes[b].registerObjects(grapher, range, fields[0], fields[1], fields[2], fields[3]);
      boxes[b].setSelectedIndex(3);
      boxes[b].putDomainRangeVals();
      assertEquals(expected[b][0], grapher.getXMin(), 1e-12);
      assertEquals(expected[b][1], grapher.getXMax(), 1e-12);
      assertEquals(expected[b][2], grapher.getYMin(), 1e-12);
      assertEquals(expected[b][3], grapher.getYMax(), 1e-12);
      for (int i = 0; i < 4; i++) {
        assertEquals(expected[b][i], range[i], 1e-12);
        assertEquals(expected[b][i], fields[i].getDoubleVal(), 1e-12);
        // The text the box writes reads back as the same number.
        fields[i].hasError();
        assertEquals(expected[b][i], fields[i].getDoubleVal(), 1e-12);
      }
      // The real box writes its x max as the expression 2*pi and not as a decimal, so the text is
      // checked on its own.
      assertEquals(expectedXMaxText[b], fields[1].getText());
      // getDomainOptions(3) must give the same item the combo box shows at index 3.
      assertEquals(boxes[b].getItemAt(3), boxes[b].getDomainOptions(3));
    }
  }
}
