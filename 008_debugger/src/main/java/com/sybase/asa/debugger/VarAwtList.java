/*
 * Shows variable tree nodes as rows of an AWT list: expand marker, two spaces per depth level,
 * short name, then the value fetched through the debugger. StartUpdate hides and clears the list,
 * and EndUpdate shows it again and restores the selection.
 */
package com.sybase.asa.debugger;

import java.awt.List;

public class VarAwtList extends List
	implements IVarList
{
	public VarAwtList(SybaseVMAPI debug)
	{
		_debugger = debug;
	}

	public int Selected()
	{
		return getSelectedIndex();
	}

	public void Add(IVarTreeNode node)
		throws DebugException
	{
		String temp = Gadget(node.GetState()) +
			Indent(node.GetDepth()) +
			node.GetShortName() +
			"   ";
		// Pads the value column: a 14-character prefix gets 6 spaces to reach column 20, while a
		// 23-character one gets 7 to reach 30, the next multiple of ten.
		int index = temp.length();
		String align;
		if (index < 20)
			align = "                    ".substring(0, 20 - index);
		else
			align = "          ".substring(0, 10 - index % 10);
		add(temp + align + node.GetValue(_debugger));
	}

	public void StartUpdate()
	{
		_selection = getSelectedIndex();
		setVisible(false);
		removeAll();
	}

	public void EndUpdate()
	{
		setVisible(true);
		// The refill may have fewer rows, so the saved index is clamped to the last row; -1 means
		// nothing to select.
		if (_selection >= getItemCount())
			_selection = getItemCount() -1;
		if (_selection == -1)
			return;
		select(_selection);
	}

	public void CurrentlyUpdating(int nIndex)
	{
	}

	// State 1 is expanded, state 2 is collapsed
	String Gadget(int state)
	{
		switch (state)
		{
		case 1:
			return " - ";
		case 2:
			return " + ";
		}
		return "   ";
	}

	String Indent(int depth)
	{
		String pad = "";
		while (--depth >= 0)
			pad += "  ";
		return pad;
	}

	int _selection;
	SybaseVMAPI _debugger;
}
