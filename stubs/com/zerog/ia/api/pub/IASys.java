package com.zerog.ia.api.pub;

import java.io.PrintStream;

/**
 * Stand-in for the installer host's IASys (com.zerog.ia.api.pub): the installer's debug output,
 * here standard error.
 */
public class IASys
{
    public static final PrintStream log = System.err;
}
