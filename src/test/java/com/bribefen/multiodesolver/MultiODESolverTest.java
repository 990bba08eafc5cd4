package com.bribefen.multiodesolver;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MultiODESolverTest {

  /** The harmonic oscillator y0' = y1, y1' = -y0; y(0) = (0, 1) gives (sin t, cos t). */
  private static final MultiDerivFunc OSCILLATOR = new MultiDerivFunc() {
    public double[] f(double t, double[] y) {
      return new double[] { y[1], -y[0] };
    }
  };

  private static List<MultiODESolver> solvers() {
    // Fresh solvers on each call, so one test's settings never carry into another.
    return List.of(new RungeKutta4(), new RungeKutta5(), new RKFehlberg45(), new AdamsBashforthMoulton4());
  }

  private static void setUp(MultiODESolver solver, MultiDerivFuncAbstractClass func) {
    solver.setDimension(2);
    solver.setFunc(func);
    solver.setInitialT(0);
    solver.setInitialY(new double[] { 0, 1 });
    solver.setH(0.01);
  }

  @Test
  void eachSolverFollowsTheOscillator() {
    for (MultiODESolver solver : solvers()) {
      setUp(solver, OSCILLATOR);
      solver.setNumPoints(201);
      solver.solveODEWithErrorChecking();
      assertFalse(solver.hasError());
      for (int i = 0; i < 201; i++) {
        // t is read back rather than taken as i * h, because RKFehlberg45 may change its step.
        double t = solver.getTVals()[i];
        assertEquals(Math.sin(t), solver.getYVals(0, i), 1e-6, solver.getClass() + " step " + i);
        assertEquals(Math.cos(t), solver.getYVals(1, i), 1e-6, solver.getClass() + " step " + i);
      }
    }
  }

  @Test
  void solveUntilStopsWhereTheConditionSays() {
    // Stops once sin t, the first component, passes 0.5: at t = pi/6.
    MultiTimeToStopAbstractClass stop = new MultiTimeToStopAbstractClass() {
      public boolean isTimeToStop(int stepNum, double t, double[] y) {
        return y[0] >= 0.5;
      }
    };
    for (MultiODESolver solver : solvers()) {
      setUp(solver, OSCILLATOR);
      double[] start = { 0, 1 };
      solver.setInitialY(start);
      solver.setConstraints(stop);
      solver.solveODEUntil();
      // solveODEUntil decides the number of points.
      int last = solver.getNumPoints() - 1;
      double end = solver.getYVals(0, last);
      assertTrue(end >= 0.5, solver.getClass().toString());
      // The point before the last is still below 0.5, so the solver stops at the first point that
      // meets the condition.
      assertTrue(solver.getYVals(0, last - 1) < 0.5, solver.getClass().toString());
      assertTrue(solver.getTVals()[last - 1] < Math.PI / 6 && Math.PI / 6 <= solver.getTVals()[last],
          solver.getClass().toString());
      // A second run starts again from the start values, which stay as the caller set them; h
      // is set again, as RKFehlberg45 adapts it.
      solver.setH(0.01);
      solver.solveODEUntilWithErrorChecking();
      // With the same start and the same h, the second run must give bit-for-bit the same end
      // value.
      assertEquals(end, solver.getYVals(0, solver.getNumPoints() - 1), 0, solver.getClass().toString());
      assertArrayEquals(new double[] { 0, 1 }, start, solver.getClass().toString());
    }
  }

  @Test
  void aNaNSetsTheErrorAndItsStep() {
    // The derivative turns NaN once t passes 0.1, so the first step to end past 0.1 is the bad one.
    MultiDerivFunc failing = new MultiDerivFunc() {
      public double[] f(double t, double[] y) {
        // The 1e-9 margin keeps a t near 0.1, reached by adding steps of 0.01, from turning NaN
        // through rounding.
        return t > 0.1 + 1e-9 ? new double[] { Double.NaN, 0 } : OSCILLATOR.f(t, y);
      }
    };
    for (MultiODESolver solver : solvers()) {
      setUp(solver, failing);
      solver.setNumPoints(50);
      solver.solveODEWithErrorChecking();
      assertTrue(solver.hasError(), solver.getClass().toString());
      int step = solver.getErrorStepNum();
      // The error step is the first whose t passes the threshold. The value stored there is NaN,
      // and the one before is not.
      assertTrue(solver.getTVals()[step - 1] <= 0.1 + 1e-9 && solver.getTVals()[step] > 0.1 + 1e-9,
          solver.getClass() + " step " + step);
      assertTrue(Double.isNaN(solver.getYVals(0, step)));
      assertFalse(Double.isNaN(solver.getYVals(0, step - 1)));
    }
  }

  @Test
  void rkf45KeepsEachStepWithinTheTolerance() {
    // y' = y from y(0) = 1 with too large a first step: the steps after it keep the local error
    // under the 1e-9 tolerance.
    RKFehlberg45 solver = new RKFehlberg45();
    solver.setDimension(1);
    solver.setFunc(new MultiDerivFunc() {
      public double[] f(double t, double[] y) {
        return new double[] { y[0] };
      }
    });
    solver.setInitialT(0);
    solver.setInitialY(new double[] { 1 });
    // Half a unit is far above what a tolerance of 1e-9 allows for y' = y.
    solver.setH(0.5);
    solver.setNumPoints(12);
    solver.solveODEWithErrorChecking();
    for (int i = 2; i < 12; i++) {
      double dt = solver.getTVals()[i] - solver.getTVals()[i - 1];
      // y[i-1] * e^dt is the exact value one step on from the previous point, so this measures
      // that step's local error alone.
      assertEquals(solver.getYVals(0, i - 1) * Math.exp(dt), solver.getYVals(0, i), 1e-9, "step " + i);
    }
    // y' = 0: both orders agree exactly, and h stays as it was.
    solver.setFunc(new MultiDerivFunc() {
      public double[] f(double t, double[] y) {
        return new double[] { 0 };
      }
    });
    // With a zero derivative the error estimate is 0 and the step never changes. Eleven steps of
    // 0.1 end at 1.1.
    solver.setH(0.1);
    solver.solveODEWithErrorChecking();
    assertFalse(solver.hasError());
    assertEquals(1.1, solver.getTVals()[11], 1e-12);
  }
}
