package com.sybase.asa.debugger;

/**
 * A Java class as the expression evaluator sees it: its classification (0 boolean, 1 byte,
 * 2 char, 3 short, 4 int, 5 long, 6 float, 7 double, 8 array, 9 object, 10 string).
 */
public interface IDebugClass {
    public int Classify() throws DebugException;
}
