package com.bribefen.domainchoicebox;

import javax.swing.DefaultComboBoxModel;

/** Options for Complex Domain Choice Box
	*/
public class ComplexDomainChoiceBox extends DomainChoiceBox {

	/**
	 * Fills the drop-down with six square windows centred on the origin. The order of these labels
	 * must match the case numbers in putDomainRangeVals.
	 */
	public ComplexDomainChoiceBox () {

    super();
    domainOptions = new String[] { "Re: [-0.1,0.1]   Im: [-0.1,0.1]",
                               "Re: [-1,1]   Im: [-1,1]",
                               "Re: [-2,2]   Im: [-2,2]",
                               "Re: [-3,3]   Im: [-3,3]",
                               "Re: [-10,10]   Im: [-10,10]",
                               "Re: [-50,50]   Im: [-50,50]"
                            };
    this.setModel( new DefaultComboBoxModel(domainOptions) );
    // Starts on the [-1,1] window. The base constructor left domainRange at [-3,3], so registered
    // objects only get [-1,1] once putDomainRangeVals runs.
    this.setSelectedIndex(1);
  }

  @Override
  public void putDomainRangeVals() 
  {
    // These zeros and empty strings are what gets sent when the selected index matches no case,
    // such as -1 when nothing is selected.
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
		
			// Each case sets every bound twice: once as a double for the grapher and domainRange,
			// and once as the text shown in the fields.
			case 0: // Re: [-0.1,0.1]	  Im: [-0.1,0.1]	
  		  xMin         = -0.1;
		    xMinString   = "-0.1";		
		    xMax         = 0.1;
		    xMaxString   = "0.1";		
		    yMin         = -0.1;
		    yMinString   = "-0.1";		
		    yMax         = 0.1;		
		    yMaxString   = "0.1";
		  break;
			case 1: // Re: [-1,1]	  Im: [-1,1]	
  		  xMin         = -1;
		    xMinString   = "-1";		
		    xMax         = 1;
		    xMaxString   = "1";		
		    yMin         = -1;
		    yMinString   = "-1";		
		    yMax         = 1;		
		    yMaxString   = "1";
		  break;
			case 2: // Re: [-2,2]	  Im: [-2,2]	
  		  xMin         = -2;
		    xMinString   = "-2";		
		    xMax         = 2;
		    xMaxString   = "2";		
		    yMin         = -2;
		    yMinString   = "-2";		
		    yMax         = 2;		
		    yMaxString   = "2";
		  break;
			case 3: // Re: [-3,3]	  Im: [-3,3]	
  		  xMin         = -3;
		    xMinString   = "-3";		
		    xMax         = 3;
		    xMaxString   = "3";		
		    yMin         = -3;
		    yMinString   = "-3";		
		    yMax         = 3;		
		    yMaxString   = "3";
		  break;
			case 4: // Re: [-10,10]	  Im: [-10,10]	
  		  xMin         = -10;
		    xMinString   = "-10";		
		    xMax         = 10;
		    xMaxString   = "10";		
		    yMin         = -10;
		    yMinString   = "-10";		
		    yMax         = 10;		
		    yMaxString   = "10";
		  break;
			case 5: // Re: [-50,50]	  Im: [-50,50]	
  		  xMin         = -50;
		    xMinString   = "-50";		
		    xMax         = 50;
		    xMaxString   = "50";		
		    yMin         = -50;
		    yMinString   = "-50";		
		    yMax         = 50;		
		    yMaxString   = "50";
		  break;


		}//end switch

    // Updates fields in registered objects (grapher2D and text fields) if they exist
    updateRegisteredObjects( xMin, xMax, yMin, yMax, xMinString, xMaxString,
                             yMinString, yMaxString );

	}//end

} // end class
