package com.sybase.asa.debugger;

/**
 * A node of a variable tree: expanded (1) or collapsed (2) state, depth, name and value.
 */
interface IVarTreeNode {
	public int GetState();
	public int GetDepth();
	public String GetShortName() throws DebugException;
	public String GetValue(SybaseVMAPI debugger) throws DebugException;
}
