package com.bribefen.domainchoicebox;

import javax.swing.DefaultComboBoxModel;

public class RealDomainChoiceBox extends DomainChoiceBox {

	/**
	 * Fills the drop-down with five windows. Their order must match the case numbers in
	 * putDomainRangeVals.
	 */
	public RealDomainChoiceBox () {

    super();
    domainOptions = new String[5];
		domainOptions[0] = "Domain: [-1,1]   Range: [-1,1]";
		domainOptions[1] = "Domain: [-3,3]   Range: [-3,3]";
		domainOptions[2] = "Domain: [-pi,pi]   Range: [-1,1]";
		domainOptions[3] = "Domain: [-2pi,2pi]   Range: [-2,2]";
		domainOptions[4] = "Domain: [-10,10]   Range: [-10,10]";
    this.setModel( new DefaultComboBoxModel(domainOptions) );
    // Starts on [-3,3] x [-3,3], which matches the default domainRange set by the base
    // constructor.
    this.setSelectedIndex(1);
  }


  @Override
  public void putDomainRangeVals() 
  {

	    // These zeros and empty strings are what gets sent when the selected index matches no
	    // case, such as -1 when nothing is selected.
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
			
      case 0: 
    		  xMin         = -1;
			    xMinString   = "-1";		
			    xMax         = 1;
			    xMaxString   = "1";		
			    yMin         = -1;
			    yMinString   = "-1";		
			    yMax         = 1;		
			    yMaxString   = "1";
			  break;
      case 1: 
    		  xMin         = -3;
			    xMinString   = "-3";		
			    xMax         = 3;
			    xMaxString   = "3";		
			    yMin         = -3;
			    yMinString   = "-3";		
			    yMax         = 3;		
			    yMaxString   = "3";
			  break;
      case 2: 
    		  // The numbers are exact multiples of Math.PI, while the field text stays symbolic
    		  // ("-pi", "2*pi") and not a rounded decimal.
    		  xMin         = -Math.PI;
			    xMinString   = "-pi";		
			    xMax         = Math.PI;
			    xMaxString   = "pi";		
			    yMin         = -1;
			    yMinString   = "-1";		
			    yMax         = 1;		
			    yMaxString   = "1";
			  break;
      case 3: 
    		  // Gives an x interval about 12.566 wide paired with y in [-2,2], so this window is
    		  // not square.
    		  xMin         = -2*Math.PI;
			    xMinString   = "-2*pi";		
			    xMax         = 2*Math.PI;
			    xMaxString   = "2*pi";		
			    yMin         = -2;
			    yMinString   = "-2";		
			    yMax         = 2;		
			    yMaxString   = "2";
			  break;
      case 4: 
    		  xMin         = -10;
			    xMinString   = "-10";		
			    xMax         = 10;
			    xMaxString   = "10";		
			    yMin         = -10;
			    yMinString   = "-10";		
			    yMax         = 10;		
			    yMaxString   = "10";
			  break;

			}//end switch
	
		  // Updates fields in registered objects (grapher2D and text fields) if they exist
			updateRegisteredObjects( xMin, xMax, yMin, yMax, xMinString, xMaxString,
			                         yMinString, yMaxString );

	}//end

} // end class
