/*
 * Evaluates phi'(z)/(1 - omega(z)) on a circle of radius r about (centerX, centerY) and multiplies
 * it by dz/dθ. A solver stepping theta therefore integrates the quantity around the arc as a pair
 * (real, imaginary). The parsers and r must be set before f is called, or the parser calls throw a
 * NullPointerException. f takes all its inputs from theta and the fields, not from y.
 */
package com.bribefen.sheartool;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.multiodesolver.MultiDerivFuncAbstractClass;

public class HMinusGThetaIntegrandFunc extends MultiDerivFuncAbstractClass
{
 private FunctionParser omegaParser = null;
 private FunctionParser phiParser = null;
 private double r = 0.;
 private Complex zIn = null;
 private Complex zOut = null;
 private Complex zPhiDot = null;
 private Complex zOmega = null;
 private double centerX = 0.;
 private double centerY = 0.;
 private double denom = 0.;
 
 private double epsilon = 0.;
 
 public void setEpsilon(double e){epsilon = e;}
 public double getEpsilon(){return epsilon;}
 
 public void setCenterX(double xCenter){centerX = xCenter;}
 public double getCenterX(){return centerX;}
 public void setCenterY(double yCenter){centerY = yCenter;}
 public double getCenterY(){return centerY;}
 
 public void setR(double rIn){r = rIn;}
 public double getR(){return r;}
 
 public void setOmegaParser(FunctionParser omegaParserIn){omegaParser = omegaParserIn;}
 public FunctionParser getOmegaParser(){return omegaParser;}
 public void setPhiParser(FunctionParser phiParserIn){phiParser = phiParserIn;}
 public FunctionParser getPhiParser(){return phiParser;}
 
 
 public HMinusGThetaIntegrandFunc()
 {
  zIn = new Complex();
  zOut = new Complex();
 }
 /**
  * Here z = center + r·e^{iθ}. zIn and zOut are reused between calls, so only the returned array
  * keeps a call's result.
  */
 public double[] f(double theta, double[] y)
 {
  double[] answer = new double[2];
  
  zIn.set(centerX + r*Math.cos(theta), centerY + r*Math.sin(theta));
  zPhiDot = phiParser.evalDeriv(zIn);
  zOmega = omegaParser.evalFunc(zIn);

  // zOut = phi' * conj(1 - omega) / |1 - omega|^2
  denom = (1. - zOmega.re()) * (1. - zOmega.re()) + zOmega.im() * zOmega.im();
  // Where omega equals 1, denom is 0 and the real and imaginary parts become infinite or NaN.
  zOut.setRe((zPhiDot.re() * (1. - zOmega.re()) - zPhiDot.im() * zOmega.im())/denom);
  zOut.setIm((zPhiDot.re() * zOmega.im() + zPhiDot.im() * (1. - zOmega.re()))/denom);
  
  // Multiplies zOut by dz/dθ = i·r·e^{iθ}; e.g. r = 2, θ = 0, zOut = 1 give answer (0, 2), and r =
  // 0 gives (0, 0) whatever zOut is.
  answer[0] = -r *(zOut.re() * Math.sin(theta) + zOut.im() * Math.cos(theta));
  answer[1] = r * (zOut.re() * Math.cos(theta) - zOut.im() * Math.sin(theta));
  
  return answer;
 }

    
}
