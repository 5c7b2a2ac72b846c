/*
 * Callback interface for reacting to Enter, Escape and other key presses in a MemoryComboBox.
 */
package com.sybase.util;

public abstract interface MemoryComboBoxUpdater
{
			
	public abstract void enterPressed(MemoryComboBox memorycombobox);

	public abstract void escapePressed(MemoryComboBox memorycombobox);
	
	public abstract void otherKeyPressed(MemoryComboBox memorycombobox);
}
