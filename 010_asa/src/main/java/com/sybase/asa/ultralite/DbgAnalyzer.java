package com.sybase.asa.ultralite;

import com.sybase.asa.debug.Dbg;

import java.util.Vector;

/**
 ** Debugging helpers for the analyzer.
 **/
public class DbgAnalyzer extends Dbg {

	/**
	 * Returns the argument itself, unchanged.
	 */
	public static String[] initialize(String[] kinds) {
		return kinds;
	}

	// ---------------------------------------------------------------------------
  /**
   ** Check if a dump of the arguments is required.
   ** return true if required.
   */
  public static boolean dumpRequired(OutputSupport.Unit unit, Vector errors, Object text) {
    // Always false, whatever the arguments.
    return false;
  }

	// =========================================================================================
  /**
   ** Tracks output units for debugging.
   **/
  static class UnitTracker {
    
    /**
     * The arguments are not kept; this and the static methods below do nothing.
     */
    UnitTracker(OutputSupport.Unit u, String name) {
    }
    
    public static void release(OutputSupport.Unit u) {
    }
    public static void append(OutputSupport.Unit u, String s) {
    }
    public static void append(OutputSupport.Unit u, char c) {
    }

	}
}
