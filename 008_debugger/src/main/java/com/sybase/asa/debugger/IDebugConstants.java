package com.sybase.asa.debugger;

/**
 * Constants of the Java debug protocol.
 */
public interface IDebugConstants {
}
