package com.bribefen.domainchoicebox;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JComboBox;

/** Drop-down of domain choices [a,b] x [c,d].
	* When a selection is applied, registered objects are updated:
	* (0) Updates grapher limits. 
	* (1) domainRange array values to [a,b,c,d]
	* (2) puts values in X Min/Max and Y Min/Max fields
	*/
 public abstract class DomainChoiceBox extends JComboBox {

  /**
   * Sets up shared formatting and a default [-3,3] x [-3,3] range. Each subclass then sets its own
   * model and starting selection.
   */
  public DomainChoiceBox() {

	  super();
	  numberFormat = new DecimalFormat();
  	// set up pattern in numberFormat for displaying decimal
  	// values, using String datatype field variable numberFormatPattern.
  	numberFormat.applyPattern(numberFormatPattern);
  	// These setters run after applyPattern and override it. The cap of 8 places wins over the 15
  	// zeros in the pattern, so 1/3 shows as "0.33333333", 2 as "2.0" and 0.5 as "0.5".
  	numberFormat.setMinimumIntegerDigits(1);
  	numberFormat.setMinimumFractionDigits(1);
  	numberFormat.setMaximumFractionDigits(numberFormatDecimalPlaces);
    // Set the background to white 
    // so that it looks right on different platforms.
    this.setBackground(Color.WHITE);
    // Order is xMin, xMax, yMin, yMax. updateRegisteredObjects writes the same four slots in the
    // same order.
    domainRange      = new double[4];
		domainRange[0]   = -3;
		domainRange[1]   = 3;
		domainRange[2]   = -3;
		domainRange[3]   = 3;
		this.setFont(new Font("LucidaSans", Font.BOLD, 10));
  }

  protected String[] domainOptions = null;

  /**
   * Indexes into whatever array was stored in domainOptions, so it needs a non-null array with a
   * valid index.
   */
  public String getDomainOptions( int index ) { return domainOptions[index]; }
  public String[] getDomainOptions()                                            { return domainOptions; }
  public void setDomainOptions( int index, String domainOptions_i )  { domainOptions[index] = domainOptions_i; }
  public void setDomainOptions( String[] domainOptions_i )                         
  {
		return;
	};


	// The following method is adapted to the type of drop-down chosen.  IE real versus fractal versus
	// complex, etc.
  public abstract void putDomainRangeVals();

  protected DecimalFormat numberFormat;
 
  // Holds xMin, xMax, yMin, yMax.
  protected double[] domainRange = null;
  public double getDomainRange( int index ) { return domainRange[index]; }
  public double[] getDomainRange()                                    { return domainRange; }
  public void setDomainRange( int index, double domainRange_i )  { domainRange[index] = domainRange_i; }
  /**
   * Stores the caller's array itself, so later updates write into that caller's array.
   */
  public void setDomainRange( double[] domainRange_i )             { domainRange = domainRange_i; }

	// Tells which fields to update when option is changed in the drop-down.  
	public void registerObjects( Grapher2D grapher_i,
                               double[] domainRange_i,
                               DoubleField xMinField_i,
                               DoubleField xMaxField_i,
                               DoubleField yMinField_i,
                               DoubleField yMaxField_i
                             ) 
  {
    grapher     = grapher_i;
    // Replaces the internal array with the caller's, so each selection writes straight into that
    // array. Passing null stops all domainRange updates.
    domainRange = domainRange_i;
    xMinField   = xMinField_i;
    xMaxField   = xMaxField_i;
    yMinField   = yMinField_i;
    yMaxField   = yMaxField_i;
  }//end

	// Updates fields in registered objects (grapher2D and text fields) if they exist
	public void updateRegisteredObjects ( double xMin,        double xMax, double yMin,        double yMax, 
	                                      String xMinString,  String xMaxString, String yMinString, String yMaxString 
	                                    ) {
	
    // update grapher if grapher exists
    if (grapher!=null) {
			// Only the bounds are set here; nothing else on the grapher is called.
			grapher.setXMin(xMin);
			grapher.setXMax(xMax);
			grapher.setYMin(yMin);
			grapher.setYMax(yMax);
    }

    // update domainRange if exists
		if (domainRange!=null) {
			// Writes in place, so any code holding this array sees the new bounds without a
			// further call.
			domainRange[0] = xMin;
			domainRange[1] = xMax;
			domainRange[2] = yMin;
			domainRange[3] = yMax;
		}

    if (xMinField!=null) {
			// The text and the numeric value are set separately, so the field can show a symbolic
			// label such as "-pi" while holding the matching double.
			xMinField.setText(xMinString);
		  xMinField.setDoubleVal(xMin);
    }
    if (xMaxField!=null) {
			xMaxField.setText(xMaxString);
		  xMaxField.setDoubleVal(xMax);
    }
    if (yMinField!=null) {
			yMinField.setText(yMinString);
		  yMinField.setDoubleVal(yMin);
    }
    if (yMaxField!=null) {
			yMaxField.setText(yMaxString);
		  yMaxField.setDoubleVal(yMax);
    }

	}
 
  public DecimalFormat getNumberFormat() { return numberFormat; }  
  public void setNumberFormat(DecimalFormat numberFormat_i) 
    { numberFormat = numberFormat_i; }  
  
    // Decimal pattern applied to numberFormat on construction.
  protected String numberFormatPattern = "0.000000000000000";
  public String getNumberFormatPattern() { return numberFormatPattern; }  
  public void setNumberFormatPattern(String numberFormatPattern_i) 
    { numberFormatPattern = numberFormatPattern_i; }  

	/**
	 * Read only in the constructor. Changing it afterwards does not reformat numberFormat unless
	 * the format is set up again.
	 */
	protected int numberFormatDecimalPlaces =  8;
  public int getNumberFormatDecimalPlaces() 
   { return numberFormatDecimalPlaces; }  
  public void setNumberFormatDecimalPlaces(int numberFormatDecimalPlaces_i)
    { numberFormatDecimalPlaces = numberFormatDecimalPlaces_i; }
    
    
    
    
    // The following objects are the grapher and fields whose
  // values should change when a choice is made from this box.

  protected Grapher2D grapher = null;
    public Grapher2D getGrapher()                         { return grapher; }
    public void setGrapher(Grapher2D grapher_i)                       { grapher = grapher_i; }
  protected DoubleField xMinField = null;
    public DoubleField getXMinField()                         { return xMinField; }
    public void setXMinField(DoubleField xMinField_i)                       { xMinField = xMinField_i; }
  protected DoubleField xMaxField = null;
    public DoubleField getXMaxField()                         { return xMaxField; }
    public void setXMaxField(DoubleField xMaxField_i)                       { xMaxField = xMaxField_i; }
  protected DoubleField yMinField = null;
    public DoubleField getYMinField()                         { return yMinField; }
    public void setYMinField(DoubleField yMinField_i)                       { yMinField = yMinField_i; }
  protected DoubleField yMaxField = null;
    public DoubleField getYMaxField()                         { return yMaxField; }
    public void setYMaxField(DoubleField yMaxField_i)                       { yMaxField = yMaxField_i; }


} // end class
