package com.sybase.asa.debugger;

/**
 * Fills an IVarList with the variables of the current frame.
 */
interface IVarManager {
}
