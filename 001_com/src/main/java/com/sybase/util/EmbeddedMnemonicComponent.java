package com.sybase.util;

/**
 * A component whose text may carry an embedded mnemonic ("&File").
 */
public interface EmbeddedMnemonicComponent
{
    /** the mnemonic parsed from the component's text, or null */
    public EmbeddedMnemonic getEmbeddedMnemonic();
}
