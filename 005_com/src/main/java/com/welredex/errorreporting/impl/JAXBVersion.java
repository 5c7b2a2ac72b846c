/*
 * Declares the runtime version string that generated binding classes reference.
 */
package com.welredex.errorreporting.impl;

public class JAXBVersion {

    public final static String version = "1.0.4";
}
