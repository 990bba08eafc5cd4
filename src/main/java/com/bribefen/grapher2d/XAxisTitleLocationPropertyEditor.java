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
 * location for the title of the x axis of Grapher2D objects.
 * @see com.bribefen.grapher2d.Grapher2D
 * @see com.bribefen.grapher2d.AxesStyle2DPropertyEditor
 */

public class XAxisTitleLocationPropertyEditor extends TaggedIntPropertyEditor {

  /**
   * Assigns a tag and value with links to resources for
   * use and documentation for the Grapher2D x axis title
   * location options.
   *
   * @see com.bribefen.grapher2d.Grapher2D
   */

  private static TaggedInt[] tags = null;
  static{
    // Only NO_LABEL and the title placements LEFT through LEFT_BELOW are offered. RIGHT and LEFT
    // reuse the values 4 and 3, which the y tic label editor also offers, so the same number means
    // different things depending on the property it is set on.
    tags =  new TaggedInt[] {
    new TaggedIntPropertyEditor.TaggedInt("No label", (AxesStyle2DConstants.NO_LABEL), "AxesStyle2DConstants.NO_LABEL"),
    new TaggedIntPropertyEditor.TaggedInt("Right", (AxesStyle2DConstants.RIGHT), "AxesStyle2DConstants.RIGHT"),
    new TaggedIntPropertyEditor.TaggedInt("Left", (AxesStyle2DConstants.LEFT), "AxesStyle2DConstants.LEFT"),
    new TaggedIntPropertyEditor.TaggedInt("Right and above",(AxesStyle2DConstants.RIGHT_ABOVE), "AxesStyle2DConstants.RIGHT_ABOVE"),
    new TaggedIntPropertyEditor.TaggedInt("Right and below", (AxesStyle2DConstants.RIGHT_BELOW), "AxesStyle2DConstants.RIGHT_BELOW"),
    new TaggedIntPropertyEditor.TaggedInt("Left and above", (AxesStyle2DConstants.LEFT_ABOVE), "AxesStyle2DConstants.LEFT_ABOVE"),
    new TaggedIntPropertyEditor.TaggedInt("Left and below", (AxesStyle2DConstants.LEFT_BELOW), "AxesStyle2DConstants.LEFT_BELOW")
    };
  }

  /**
   * Simply instantiates the TaggedIntPropertyEditor with the
   * x axis title location options.
   */
  public XAxisTitleLocationPropertyEditor(){
    // Every instance shares the one static tags array filled by the block above.
    super(tags);
  }

}
