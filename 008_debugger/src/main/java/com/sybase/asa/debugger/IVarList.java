package com.sybase.asa.debugger;

/**
 * A list that shows a tree of variables, one line per node.
 */
interface IVarList {
	public int Selected();
	public void Add(IVarTreeNode node) throws DebugException;
	public void StartUpdate();
	public void EndUpdate();
	public void CurrentlyUpdating(int nIndex);
}
