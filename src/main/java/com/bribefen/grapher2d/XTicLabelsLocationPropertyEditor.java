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
 * location for the x axis tic labels of Grapher2D objects.
 * @see com.bribefen.grapher2d.Grapher2D
 * @see com.bribefen.grapher2d.AxesStyle2DPropertyEditor
 */

public class XTicLabelsLocationPropertyEditor extends TaggedIntPropertyEditor {

  /**
   * Assigns a tag and value with links to resources for
   * use and documentation for the Grapher2D location options
   * of the x-axis tic labels
   *
   * @see com.bribefen.grapher2d.Grapher2D
   */

  private static TaggedInt[] tags = null;
  static{
    // Only NO_LABEL and the tic label placements ABOVE, BELOW, INSIDE and OUTSIDE are offered.
    // INSIDE and OUTSIDE share the values 18 and 19 with the y tic label editor.
    tags =  new TaggedInt[] {
    new TaggedIntPropertyEditor.TaggedInt("No label", (AxesStyle2DConstants.NO_LABEL), "AxesStyle2DConstants.NO_LABEL"),
    new TaggedIntPropertyEditor.TaggedInt("Above", (AxesStyle2DConstants.ABOVE), "AxesStyle2DConstants.ABOVE"),
    new TaggedIntPropertyEditor.TaggedInt("Below", (AxesStyle2DConstants.BELOW), "AxesStyle2DConstants.BELOW"),
    new TaggedIntPropertyEditor.TaggedInt("Inside", (AxesStyle2DConstants.INSIDE), "AxesStyle2DConstants.INSIDE"),
    new TaggedIntPropertyEditor.TaggedInt("Outside", (AxesStyle2DConstants.OUTSIDE), "AxesStyle2DConstants.OUTSIDE")
    };
  }

  /**
   * Simply instantiates the TaggedIntPropertyEditor with the
   * x axis tic labels location options.
   */
  public XTicLabelsLocationPropertyEditor(){
    // Every instance shares the one static tags array filled by the block above.
    super(tags);
  }

}
