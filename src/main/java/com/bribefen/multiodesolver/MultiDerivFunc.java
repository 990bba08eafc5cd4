package com.bribefen.multiodesolver;

/**
 * The derivative function handed to the solvers' constructors.
 */
public abstract class MultiDerivFunc extends MultiDerivFuncAbstractClass {
}
