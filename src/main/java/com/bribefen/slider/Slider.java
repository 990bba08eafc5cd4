/*
 * Wraps a JSlider so its integer position maps linearly onto a double range [doubleMin,
 * doubleMax]. intMin and intMax mirror the slider's own bounds through the overridden setters.
 * They feed the same linear formula in both directions: the getDoubleVal overloads turn the
 * position into a double, and setDoubleVal turns a double back into a position. doubleVal caches
 * the last value computed or set.
 */
package com.bribefen.slider;

import com.bribefen.convert.Convert;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;

/**********************************************************************
 * class Slider
 * 
 * Provides a JSlider functionality; with getDoubleVal(), can return
 * slider value as a double (maybe something other than integer 0-300)
 * 
 *********************************************************************/
public class Slider extends JSlider
{
 /************************************************************
  * allow changing min and max values for slider
  ***********************************************************/
 private int intMax = 300;
 /**
  * Keeps intMax in step with the model's maximum; changing the bound on the model directly would
  * leave the scaling formula using the old value.
  */
 @Override
public void setMaximum(int maxIn) {intMax = maxIn; super.setMaximum(intMax);}
 private int intMin = 0;
 @Override
public void setMinimum(int minIn) {intMin = minIn; super.setMinimum(intMin);}
 
 /***************************************************************
  * returns value of slider as a double, scaled between doubleMin
  * and doubleMax
  * 
  ***************************************************************/
 public double getDoubleVal(MouseEvent evt)
 {
   // The event is not read. With the defaults (positions 0..300, range 0..1), position 150 gives 0
   // + 150·1/300 = 0.5. If intMax equals intMin, the division yields infinity or NaN.
   doubleVal = doubleMin + (Convert.toDouble(getValue()) - intMin) * (doubleMax - doubleMin)/(intMax - intMin);
   return doubleVal;
 }
 /***********************************************************************
  * nudge slider using arrow keys and get new slider value
  *********************************************************************/
  public double getDoubleVal(KeyEvent evt)
 {
   // Left/down steps one tick lower and right/up one tick higher, each only while the position
   // stays inside [intMin, intMax]. Any other key leaves the position as is and just recomputes
   // the value.
   if( (evt.getKeyCode() == KeyEvent.VK_LEFT || evt.getKeyCode() == KeyEvent.VK_KP_LEFT || evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode()== KeyEvent.VK_KP_DOWN) && getValue()>intMin){setValue(getValue()-1);}
   if( (evt.getKeyCode() == KeyEvent.VK_RIGHT  || evt.getKeyCode() == KeyEvent.VK_KP_RIGHT|| evt.getKeyCode() == KeyEvent.VK_UP  || evt.getKeyCode() == KeyEvent.VK_KP_UP) && getValue()<intMax){setValue(getValue()+1);}
   doubleVal = doubleMin + (Convert.toDouble(getValue()) - intMin) * (doubleMax - doubleMin)/(intMax - intMin);
   return doubleVal;
 }
 
 /*****************************************************************
  * Default constructor
  *****************************************************************/
  public Slider() 
  {
    // These calls go through the overrides, so intMin and intMax match the model; the start value
    // 150 agrees with doubleVal's initial 0.5.
    setMaximum(300);
    setMinimum(0);    
    setValue(150);
    setPreferredSize(new Dimension(100, 20));
    setBackground(Color.white);
  
  }
 
 private double doubleMax = 1.;
 public double getDoubleMax(){return doubleMax;}
 public void setDoubleMax(double doubleMaxIn)
 {
  doubleMax = doubleMaxIn;
 }
 private double doubleMin = 0.;
 public double getDoubleMin(){return doubleMin;}
 public void setDoubleMin(double doubleMinIn)
 {
  doubleMin = doubleMinIn;
 }
 /**
  * Holds the requested double unrounded, so getDoubleVal() can differ slightly from the value the
  * slider position maps back to.
  */
 private double doubleVal = .5;
 public double getDoubleVal(){return doubleVal;}
 public void setDoubleVal(double doubleValIn)
 {
  doubleVal = doubleValIn;
  // Inverse of the getDoubleVal mapping; e.g. 0.333 in range 0..1 over positions 0..300 gives 99.9
  // before conversion to an int position. If doubleMax equals doubleMin, the division yields NaN
  // or infinity.
  setValue(Convert.toRoundedInt(  ((doubleVal-doubleMin)/(doubleMax - doubleMin)*(intMax - intMin)) + intMin   )); 
 }
}
