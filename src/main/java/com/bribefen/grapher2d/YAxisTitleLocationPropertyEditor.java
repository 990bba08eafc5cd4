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
 * location for the title of the y axis of Grapher2D objects.
 * @see com.bribefen.grapher2d.Grapher2D
 * @see com.bribefen.grapher2d.AxesStyle2DPropertyEditor
 */

public class YAxisTitleLocationPropertyEditor extends TaggedIntPropertyEditor {

  /**
   * Assigns a tag and value with links to resources for
   * use and documentation for the Grapher2D y axis title
   * location options.
   *
   * @see com.bribefen.grapher2d.Grapher2D
   */

  private static TaggedInt[] tags = null;
  static{
    // Only NO_LABEL and the y title placements, values 10 to 15, are offered. Each label is paired
    // with its AxesStyle2DConstants value and the code text for that value.
    tags =  new TaggedInt[] {
    new TaggedIntPropertyEditor.TaggedInt("No label", (AxesStyle2DConstants.NO_LABEL), "AxesStyle2DConstants.NO_LABEL"),
    new TaggedIntPropertyEditor.TaggedInt("Top", (AxesStyle2DConstants.TOP), "AxesStyle2DConstants.TOP"),
    new TaggedIntPropertyEditor.TaggedInt("Bottom", (AxesStyle2DConstants.BOTTOM), "AxesStyle2DConstants.BOTTOM"),
    new TaggedIntPropertyEditor.TaggedInt("Top and right", (AxesStyle2DConstants.TOP_RIGHT), "AxesStyle2DConstants.TOP_RIGHT"),
    new TaggedIntPropertyEditor.TaggedInt("Top and left", (AxesStyle2DConstants.TOP_LEFT), "AxesStyle2DConstants.TOP_LEFT"),
    new TaggedIntPropertyEditor.TaggedInt("Bottom and right", (AxesStyle2DConstants.BOTTOM_RIGHT), "AxesStyle2DConstants.BOTTOM_RIGHT"),
    new TaggedIntPropertyEditor.TaggedInt("Bottom and left", (AxesStyle2DConstants.BOTTOM_LEFT), "AxesStyle2DConstants.BOTTOM_LEFT")
    };
  }

  /**
   * Simply instantiates the TaggedIntPropertyEditor with the
   * y axis title location options.
   */
  public YAxisTitleLocationPropertyEditor(){
    // Every instance shares the one static tags array filled by the block above.
    super(tags);
  }

}
