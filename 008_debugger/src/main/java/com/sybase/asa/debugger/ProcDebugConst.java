package com.sybase.asa.debugger;

/**
 * Constants of the procedure debug protocol.
 */
interface ProcDebugConst {
}
