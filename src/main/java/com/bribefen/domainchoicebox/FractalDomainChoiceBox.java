/*
 * Offers ten fixed viewing windows on the complex plane as a Swing drop-down. The constructor
 * installs their labels as the model, and putDomainRangeVals turns the current selected index into
 * four bounds plus matching display strings. It then hands them to the inherited
 * updateRegisteredObjects, which writes them into whichever grapher, range array and min/max
 * fields were registered. The label array and the switch cases are linked only by position, so
 * both must change together.
 */
package com.bribefen.domainchoicebox;

import javax.swing.DefaultComboBoxModel;

public class FractalDomainChoiceBox extends DomainChoiceBox {

	/**
	 * super() runs first and leaves domainRange at [-3,3] x [-3,3]. Those defaults stay until
	 * putDomainRangeVals is called, even though index 1 is selected below.
	 */
	public FractalDomainChoiceBox () {

	  super();
    domainOptions = new String[] { "Re: [-2.1,0.7]   Im: [-1.4,1.4]",
                               "Re: [0,4]   Im: [-2,2]",
                               "Re: [0.3,3.3]   Im: [-1.5,1.5]",
                               "Re: [-0.5,0.5]   Im: [-0.5,0.5]",
                               "Re: [-1.2,1.2]   Im: [-1.2,1.2]",
                               "Re: [-1.5,1.5]   Im: [-1.5,1.5]",
                               "Re: [-2,2]   Im: [-2,2]",
                               "Re: [-3.2,3.2]   Im: [-3.2,3.2]",
                               "Re: [-4,4]   Im: [-4,4]",
                               "Re: [-4.5,4.5]   Im: [-4.5,4.5]"
                            };
    // Each label's array position becomes its selection index, which is the case number used in
    // putDomainRangeVals.
    this.setModel( new DefaultComboBoxModel(domainOptions) );
    // This only changes the shown choice; it does not itself call putDomainRangeVals or touch
    // registered objects.
    this.setSelectedIndex(1);
  }


  @Override
  public void putDomainRangeVals() 
  {

	    // If the selected index matches no case, these zeros and empty strings are passed on
	    // unchanged. For example, getSelectedIndex returns -1 when nothing is selected.
	    double xMin         = 0;
			double xMax         = 0;		
			double yMin         = 0;
			double yMax         = 0;		
			String xMinString   = "";		
			String xMaxString   = "";		
			String yMinString   = "";		
			String yMaxString   = "";	
      // Switch cases are selection indices: 0 is first selection on list,
			// 1 is second selection, 2 is third, etc.
			// Selections should agree with the domain options set in the constructor.
			
			switch ( this.getSelectedIndex() ) {
			
      // Every window has equal real and imaginary spans. Here the real span is 0.7 - (-2.1) = 2.8
      // and the imaginary span is 1.4 - (-1.4) = 2.8.
      case 0: // "Re: [-2.1,0.7]   Im: [-1.4,1.4]",
    		  // Each field receives both the string (via setText) and the double (via
    		  // setDoubleVal), so the two must state the same number.
    		  xMin         = -2.1;
			    xMinString   = "-2.1";		
			    xMax         = 0.7;
			    xMaxString   = "0.7";		
			    yMin         = -1.4;
			    yMinString   = "-1.4";		
			    yMax         = 1.4;		
			    yMaxString   = "1.4";
			  break;
      // This is the selection the constructor makes by default.
      case 1: // "Re: [0,4]   Im: [-2,2]",
    		  xMin         = 0;
			    xMinString   = "0";		
			    xMax         = 4;
			    xMaxString   = "4";		
			    yMin         = -2;
			    yMinString   = "-2";		
			    yMax         = 2;		
			    yMaxString   = "2";
			  break;
      case 2: // "Re: [0.3,3.3]   Im: [-1.5,1.5]",
    		  xMin         = 0.3;
			    xMinString   = "0.3";		
			    xMax         = 3.3;
			    xMaxString   = "3.3";		
			    yMin         = -1.5;
			    yMinString   = "-1.5";		
			    yMax         = 1.5;		
			    yMaxString   = "1.5";
			  break;
      case 3: // "Re: [-0.5,0.5]   Im: [-0.5,0.5]",
    		  xMin         = -0.5;
			    xMinString   = "-0.5";		
			    xMax         = 0.5;
			    xMaxString   = "0.5";		
			    yMin         = -0.5;
			    yMinString   = "-0.5";		
			    yMax         = 0.5;		
			    yMaxString   = "0.5";
			  break;
      case 4: // "Re: [-1.2,1.2]   Im: [-1.2,1.2]",
    		  xMin         = -1.2;
			    xMinString   = "-1.2";		
			    xMax         = 1.2;
			    xMaxString   = "1.2";		
			    yMin         = -1.2;
			    yMinString   = "-1.2";		
			    yMax         = 1.2;		
			    yMaxString   = "1.2";
			  break;
      case 5: // "Re: [-1.5,1.5]   Im: [-1.5,1.5]",
    		  xMin         = -1.5;
			    xMinString   = "-1.5";		
			    xMax         = 1.5;
			    xMaxString   = "1.5";		
			    yMin         = -1.5;
			    yMinString   = "-1.5";		
			    yMax         = 1.5;		
			    yMaxString   = "1.5";
			  break;
      case 6: // "Re: [-2,2]   Im: [-2,2]",
    		  xMin         = -2;
			    xMinString   = "-2";		
			    xMax         = 2;
			    xMaxString   = "2";		
			    yMin         = -2;
			    yMinString   = "-2";		
			    yMax         = 2;		
			    yMaxString   = "2";
			  break;
      case 7: // "Re: [-3.2,3.2]   Im: [-3.2,3.2]",
    		  xMin         = -3.2;
			    xMinString   = "-3.2";		
			    xMax         = 3.2;
			    xMaxString   = "3.2";		
			    yMin         = -3.2;
			    yMinString   = "-3.2";		
			    yMax         = 3.2;		
			    yMaxString   = "3.2";
			  break;
      case 8: // "Re: [-4,4]   Im: [-4,4]",
    		  xMin         = -4;
			    xMinString   = "-4";		
			    xMax         = 4;
			    xMaxString   = "4";		
			    yMin         = -4;
			    yMinString   = "-4";		
			    yMax         = 4;		
			    yMaxString   = "4";
			  break;
      // This is the highest case and matches the tenth and last label; adding a label without a
      // case here falls through to the zero defaults.
      case 9: // "Re: [-4.5,4.5]   Im: [-4.5,4.5]",
    		  xMin         = -4.5;
			    xMinString   = "-4.5";		
			    xMax         = 4.5;
			    xMaxString   = "4.5";		
			    yMin         = -4.5;
			    yMinString   = "-4.5";		
			    yMax         = 4.5;		
			    yMaxString   = "4.5";
			  break;


			}//end switch
	
		  // Updates fields in registered objects (grapher2D and text fields) if they exist
			updateRegisteredObjects( xMin, xMax, yMin, yMax, xMinString, xMaxString,
			                         yMinString, yMaxString );

	}//end

} // end class
