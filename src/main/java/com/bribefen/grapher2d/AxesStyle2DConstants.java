package com.bribefen.grapher2d;

/**
 *
 * Interface containing <i>static final int</i> data used to create an
 * enhanced property editor table in the
 * <i>Grapher2D</i> graphics package for
 * the Processing API.
 *
 * @see com.bribefen.grapher2d.Grapher2D
 * @see com.bribefen.grapher2d.AxesStyle2DPropertyEditor
 */
public interface AxesStyle2DConstants {
    /**
    * specifies to draw crossed axes (default style)
    * @see com.bribefen.grapher2d.Grapher2D
    * @see com.bribefen.grapher2d.Grapher2D#axesStyle
    * @see com.bribefen.grapher2d.Axes2D
    */
  public static final int CROSSED_AXES =0;
  /** 
  * specifies to draw boxed axes
  * @see com.bribefen.grapher2d.Grapher2D
  * @see com.bribefen.grapher2d.Grapher2D#axesStyle 
  * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int BOXED_AXES =1;
   /** 
  * specifies to draw no axes
  * @see com.bribefen.grapher2d.Grapher2D
  * @see com.bribefen.grapher2d.Grapher2D#axesStyle 
  * @see com.bribefen.grapher2d.Axes2D 
  */

  public static final int NO_AXES =2;
  /**
   * used when axes are crossed and the title appears to the left
   * of the y-axis at the top of the display window.
   * @see com.bribefen.grapher2d.Axes2D
  */
  public static final int LEFT =3;
  /**
   * used when axes are crossed and the title appears
   * to the right of the y-axis at the top of
   * display window.
   * @see com.bribefen.grapher2d.Axes2D 
   */
  public static final int RIGHT=4;
  /**
  * used when axes are crossed and the title appears to the right and
  * above, then to the left of the y-axis at the top of the display window.
  * @see com.bribefen.grapher2d.Axes2D 
  */
  public static final int RIGHT_ABOVE=5;
  /**
  * used when axes are crossed and the title appears to the right and below,
  * then to the left of the y-axis at the top of the display window.
  * @see com.bribefen.grapher2d.Axes2D 
  */
  public static final int RIGHT_BELOW=6;
  /**
  * used when axes are crossed and the title appears to the left and above,
  * then to the right of the y-axis at the top of the display window.
  * @see com.bribefen.grapher2d.Axes2D 
  */
  public static final int LEFT_ABOVE=7;
  /**
  * used when axes are crossed and the title appears to  the left and below,
  * then to the right of the y-axis at the top of the display window.
  * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int LEFT_BELOW=8;
   /**
  * used to turn off display of an axis title or of tic labels.
  * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int NO_LABEL = 9;
   /**
    * used to locate the y axis title at the top
    * of the display window
     * @see com.bribefen.grapher2d.Axes2D 
    */
   public static final int TOP=10;
  /**
  * used to locate the y axis title at the bottom
  * of the display window
  * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int BOTTOM=11;
  /**
  * used to locate the y axis title at the top-right
  * of the display window
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int TOP_RIGHT=12;
  /**
  * used to locate the y axis title at the top-left
  * of the display window
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int TOP_LEFT=13;
  /**
  * used to locate the y axis title at the bottom-right
  * of the display window
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int BOTTOM_RIGHT=14;
  /**
  * used to locate the y axis title at the bottom-left
  * of the display window
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int BOTTOM_LEFT=15;
  /**
  * places value labels above x axis
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int ABOVE=16;
  /**
  * places value labels below x axis
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int BELOW=17;
  /**
  * places value labels inside the x-y axes
    * @see com.bribefen.grapher2d.Axes2D 
  */

   public static final int INSIDE=18;
  /**
  * places value labels outside the x-y axes
    * @see com.bribefen.grapher2d.Axes2D 
  */
   public static final int OUTSIDE=19;
}
