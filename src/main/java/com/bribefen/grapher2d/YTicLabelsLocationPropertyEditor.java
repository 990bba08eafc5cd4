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
 * location for the y axis tic labels of Grapher2D objects.
 * @see com.bribefen.grapher2d.Grapher2D
 * @see com.bribefen.grapher2d.AxesStyle2DPropertyEditor
 */

public class YTicLabelsLocationPropertyEditor extends TaggedIntPropertyEditor {

  /**
   * Assigns a tag and value with links to resources for
   * use and documentation for the Grapher2D location options
   * of the y-axis tic labels
   *
   * @see com.bribefen.grapher2d.Grapher2D
   */

  private static TaggedInt[] tags = null;
  static{
    // RIGHT and LEFT reuse values 4 and 3 from the title placements, and INSIDE and OUTSIDE reuse
    // 18 and 19 from the x tic label options. Each value's meaning depends on the property it is
    // set on.
    tags =  new TaggedInt[] {
    new TaggedIntPropertyEditor.TaggedInt("No label", (AxesStyle2DConstants.NO_LABEL), "AxesStyle2DConstants.NO_LABEL"),
    new TaggedIntPropertyEditor.TaggedInt("Right", (AxesStyle2DConstants.RIGHT), "AxesStyle2DConstants.RIGHT"),
    new TaggedIntPropertyEditor.TaggedInt("Left", (AxesStyle2DConstants.LEFT), "AxesStyle2DConstants.LEFT"),
    new TaggedIntPropertyEditor.TaggedInt("Inside", (AxesStyle2DConstants.INSIDE), "AxesStyle2DConstants.INSIDE"),
    new TaggedIntPropertyEditor.TaggedInt("Outside", (AxesStyle2DConstants.OUTSIDE), "AxesStyle2DConstants.OUTSIDE")
    };
  }

  /**
   * Simply instantiates the TaggedIntPropertyEditor with the
   * y axis tic labels location options.
   */
  public YTicLabelsLocationPropertyEditor(){
    // Every instance shares the one static tags array filled by the block above.
    super(tags);
  }

}
