/*
 * Checks the tagged int property editors of the 2D grapher. Each tag sets a constant of
 * AxesStyle2DConstants, and getAsText gives the tag back. getJavaInitializationString gives code
 * that names that constant, and an unknown tag throws IllegalArgumentException.
 */
package com.bribefen.grapher2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

class PropertyEditorsTest {

  @Test
  void tagsGiveTheirValuesAndCode() {
    TaggedIntPropertyEditor axes = new AxesStyle2DPropertyEditor();
    assertArrayEquals(new String[] { "Crossed axes", "Boxed axes", "No axes" }, axes.getTags());
    axes.setAsText("Boxed axes");
    assertEquals(AxesStyle2DConstants.BOXED_AXES, axes.getValue());
    // The axes editor's code names Grapher2D, so it is compared as literal text and not through
    // constant().
    assertEquals("Grapher2D.BOXED_AXES", axes.getJavaInitializationString());
    axes.setValue(AxesStyle2DConstants.NO_AXES);
    assertEquals("No axes", axes.getAsText());
    assertThrows(IllegalArgumentException.class, () -> axes.setAsText("Dotted"));

    TaggedIntPropertyEditor[] locations = { new XAxisTitleLocationPropertyEditor(), new YAxisTitleLocationPropertyEditor(),
        new XTicLabelsLocationPropertyEditor(), new YTicLabelsLocationPropertyEditor() };
    for (TaggedIntPropertyEditor editor : locations) {
      for (String tag : editor.getTags()) {
        editor.setAsText(tag);
        assertEquals(tag, editor.getAsText());
        // constant() reads the field the code names, so each tag's code must lead to the same
        // value as the tag.
        assertEquals(editor.getValue(), constant(editor.getJavaInitializationString()));
      }
    }
  }

  /** The value of the constant that a code text such as "AxesStyle2DConstants.RIGHT" names. */
  private static Object constant(String code) {
    try {
      // Takes the text after the first dot as a public field of AxesStyle2DConstants; get(null)
      // reads it as a static field.
      return AxesStyle2DConstants.class.getField(code.substring(code.indexOf('.') + 1)).get(null);
    } catch (ReflectiveOperationException e) {
      // A code text that names no such field fails the test and shows that text.
      throw new AssertionError(code, e);
    }
  }
}
