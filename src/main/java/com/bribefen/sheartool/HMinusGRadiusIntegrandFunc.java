/*
 * Evaluates phi'(z)/(1 - omega(z)) at points on a ray from (centerX, centerY) at the fixed angle
 * theta. It then rotates that value by the ray direction, so a solver stepping s integrates the
 * complex quantity along the ray as a pair (real, imaginary). Both parsers and theta must be set
 * before f is called, or the parser calls throw a NullPointerException. f takes its inputs from s
 * and the fields only, never from y.
 */
package com.bribefen.sheartool;

import com.bribefen.complex.Complex;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.multiodesolver.MultiDerivFuncAbstractClass;

public class HMinusGRadiusIntegrandFunc extends MultiDerivFuncAbstractClass
{
 private FunctionParser phiParser = null;
 private FunctionParser omegaParser = null;
 private double theta = 0.;
 private Complex zIn = null;
 private Complex zOut = null;
 private Complex zPhiDot = null;
 private Complex zOmega = null;
 private double denom = 0.;
 private double centerX = 0.;
 private double centerY = 0.;
 private double epsilon = 0.;
 public void setEpsilon(double e){epsilon = e;}
 public double getEpsilon(){return epsilon;}
 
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

 
 public HMinusGRadiusIntegrandFunc()
 {
  zIn = new Complex();
  zOut = new Complex();
 }
 /**
  * For a step s, z = center + s·e^{iθ}; e.g. center (1,2), θ = 0, s = 3 gives z = 4+2i. zIn and
  * zOut are overwritten on every call, so one instance must not be evaluated from two threads at
  * once.
  */
 public double[] f(double s, double[] y)
 {
  double[] answer = new double[2];
  
  zIn.set(centerX + s*Math.cos(theta), centerY + s*Math.sin(theta));
  zPhiDot = phiParser.evalDeriv(zIn);
  zOmega = omegaParser.evalFunc(zIn);

  // zOut = phi' * conj(1 - omega) / |1 - omega|^2
  denom = (1. - zOmega.re()) * (1. - zOmega.re()) + zOmega.im() * zOmega.im();
  // There is no guard here: where omega equals 1, denom is 0 and both parts come out infinite or
  // NaN.
  zOut.setRe((zPhiDot.re() * (1. - zOmega.re()) - zPhiDot.im() * zOmega.im())/denom);
  zOut.setIm((zPhiDot.re() * zOmega.im() + zPhiDot.im() * (1. - zOmega.re()))/denom);
  
  // Multiplies zOut by dz/ds = e^{iθ}; e.g. zOut = 2+i and θ = π/2 give answer (-1, 2).
  answer[0] = zOut.re() * Math.cos(theta) - zOut.im() * Math.sin(theta);
  answer[1] = zOut.im() * Math.cos(theta )+zOut.re() * Math.sin(theta );
  
  return answer;
 }

    
}
