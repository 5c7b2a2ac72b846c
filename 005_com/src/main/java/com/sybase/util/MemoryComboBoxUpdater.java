package com.sybase.util;

/**
 * An updater for a memory combobox
 *
 * @deprecated Use <code>com.sybase.util.MemoryComboBoxModel</code>
 *             and <code>com.sybase.util.SybComboBox</code>
 */
@Deprecated
public interface MemoryComboBoxUpdater {
    /**
     * One callback per key kind, each given the memory combo box concerned.
     */
    public void enterPressed(MemoryComboBox mwc);

    public void otherKeyPressed(MemoryComboBox mwc);

    public void escapePressed(MemoryComboBox mwc);
}
