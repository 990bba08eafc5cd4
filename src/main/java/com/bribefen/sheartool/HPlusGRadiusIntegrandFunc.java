/*
 * Computes phi'(z)/(1 + omega(z)) at points z = center + r·e^{iθ} along a ray at fixed theta. It
 * then rotates the result by e^{iθ}, so a solver stepping r accumulates the line integral along
 * the ray as a pair (real, imaginary). theta and both parsers must be set through the setters
 * before f runs, or the parser calls throw a NullPointerException. The output depends on r and the
 * fields only, not on y.
 */
package com.bribefen.sheartool;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.multiodesolver.MultiDerivFuncAbstractClass;

/************************************************************************
 * class HPlusGRadiusIntegrandFunc
 * 
 * implements the integrand for
 *  dh+sigma(rcos(theta), rsin(theta))/dr
 * for a constant value of theta; varying r
 * 
 * phiParser supplies phi (its derivative is used)
 * omegaParser supplies omega
 * 
 ***********************************************************************/
public class HPlusGRadiusIntegrandFunc extends MultiDerivFuncAbstractClass
{
 private FunctionParser phiParser = null;
 private FunctionParser omegaParser = null;
 private double theta = 0.;
 private Complex zIn = null;
 private Complex zOut = null;
 private Complex zPhiDot = null;
 private Complex zOmega = null;
 private double denom = 0.;
 private double epsilon = 0.;
 public void setEpsilon(double e){epsilon = e;}
 public double getEpsilon(){return epsilon;}
 private double centerX = 0.;
 private double centerY = 0.;
 
 public void setCenterX(double x){centerX = x;}
 public double getCenterX(){return centerX;}
 public void setCenterY(double y){centerY = y;}
 public double getCenterY(){return centerY;}
 
 public void setTheta(double thetaIn){theta = thetaIn;}
 public double getTheta(){return theta;}
 
 public void setOmegaParser(FunctionParser omegaParserIn){omegaParser = omegaParserIn;}
 public FunctionParser getOmegaParser(){return omegaParser;}
 public void setPhiParser(FunctionParser phiParserIn){phiParser = phiParserIn;}
 public FunctionParser getPhiParser(){return phiParser;}

 
 public HPlusGRadiusIntegrandFunc()
 {
  zIn = new Complex();
  zOut = new Complex();
 }
 /**
  * r is the distance along the ray, so r = 0 evaluates at the center itself. A negative r walks
  * the opposite direction, because cos and sin are not adjusted.
  */
 public double[] f(double r, double[] y)
 {
  double[] answer = new double[2];
  
  zIn.set(centerX + r*Math.cos(theta), centerY + r*Math.sin(theta));
  zPhiDot = phiParser.evalDeriv(zIn);
  zOmega = omegaParser.evalFunc(zIn);

  // zOut = phi' * conj(1 + omega) / |1 + omega|^2
  denom = (1. + zOmega.re()) * (1. + zOmega.re()) + zOmega.im() * zOmega.im();
  // The real part is phi'.re·(1+ω.re) + phi'.im·ω.im and the imaginary part is phi'.im·(1+ω.re) −
  // phi'.re·ω.im. For example, phi' = 2 and omega = 1 give denom 4 and zOut = 4/4 = 1. omega = −1
  // makes denom 0 and yields infinities or NaN.
  zOut.setRe((zPhiDot.re() * (1. + zOmega.re()) + zPhiDot.im() * zOmega.im())/denom);
  zOut.setIm((-zPhiDot.re() * zOmega.im() + zPhiDot.im() * (1. + zOmega.re()))/denom);
  
  // This is the rotation by e^{iθ}, the derivative of z with respect to r; θ = 0 passes zOut
  // through unchanged.
  answer[0] = zOut.re() * Math.cos(theta) - zOut.im() * Math.sin(theta);
  answer[1] = zOut.im() * Math.cos(theta )+zOut.re() * Math.sin(theta );
  
  return answer;
 }

    
}
