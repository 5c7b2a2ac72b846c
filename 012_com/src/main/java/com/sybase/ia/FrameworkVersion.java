/*
 * Holds a single build identification string and prints it to standard output when the class is
 * run directly.
 */
package com.sybase.ia;

public class FrameworkVersion
{
    static public String version = "SybInstall Framework/1.3.2.1/InstallAnywhere 2010 SP1 (Build: 3972 (Designer/Runtime: IBM Hotfix A))/LAX 11.5/javac 1.6.0_06/i386/Linux 2.6.9-42.ELsmp/sybinstmain/Fri Oct 05 12 09:35:17 PDT 2012";

    public static void main(final String[] s) {
        System.out.println(FrameworkVersion.version);
    }
}
