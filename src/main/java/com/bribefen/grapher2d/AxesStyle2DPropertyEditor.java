package com.bribefen.grapher2d;

import com.bribefen.taggedintpropertyeditor.TaggedIntPropertyEditor;

/**
 *
 * Creates an enhanced property editor table allowing
 * a graphics application user to specify properties of a
 * Grapher2D object in the
 * <i>Grapher2D</i> graphics package for
 * the Processing API.
 *
 * Allows the user to select a tag (String) specifying a<br>
 * major axes style of Grapher2D.
 * @see com.bribefen.grapher2d.Grapher2D
 * @see com.bribefen.grapher2d.AxesStyle2DPropertyEditor
 */

public class AxesStyle2DPropertyEditor extends TaggedIntPropertyEditor {

  /**
   * Assigns a tag and value with links to resources for
   * use and documentation for the Grapher2D
   * major axes style options.
   *
   * @see com.bribefen.grapher2d.Grapher2D
   */

  private static TaggedInt[] tags = null;
  static{
    // Each entry pairs the label shown in the editor with its AxesStyle2DConstants value and the
    // code text for that value. Here the code text names Grapher2D constants rather than
    // AxesStyle2DConstants.
    tags =  new TaggedInt[] {
    new TaggedInt("Crossed axes", (AxesStyle2DConstants.CROSSED_AXES), "Grapher2D.CROSSED_AXES"),
    new TaggedInt("Boxed axes", (AxesStyle2DConstants.BOXED_AXES), "Grapher2D.BOXED_AXES"),
    new TaggedInt("No axes", (AxesStyle2DConstants.NO_AXES), "Grapher2D.NO_AXES")
    };
  }

  /**
   * Simply instantiates the TaggedIntPropertyEditor with the
   * major axes style options.
   */
  public AxesStyle2DPropertyEditor(){
    // The static block has already filled tags, so every instance shares this one array.
    super(tags);
  }

}
