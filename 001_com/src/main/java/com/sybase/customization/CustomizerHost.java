package com.sybase.customization;

import java.awt.Window;

/**
 * Something that owns the customize dialog for the Customizable
 * components it holds.
 */
public interface CustomizerHost
{
    /** the dialog in which the host's components are customized */
    public CustomizeDialog getCustomizeDialog( Window parent );
}
