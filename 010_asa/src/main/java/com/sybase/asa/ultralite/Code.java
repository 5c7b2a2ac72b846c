package com.sybase.asa.ultralite;

/**
  * A container class to hold much of the global state of the
  * code generation process.
  */
public class Code {
    // the code generator to use
    public static Generate	gen						= null;

    // the class for which we're generating code
    public static String	className				= null;

    // the package to place code in
    public static String	packageName				= null;

    // were we requested to generate a dumb Java translation unit?
    public static boolean	generateJava			= false;

    // true if inner classes will be used to generate code
    public static boolean	innerClasses			= false;

   	// causes code generated to use a string class with a specified name
   	public static String	stringClassName			= null;

   	// causes external references (methods, fields) to be generated in all upper case
   	public static boolean	upperCaseIdentifiers	= false;

    // should SQL strings be generated at all?
    public static boolean	generateSQLStrings		= true;
}
