package com.sybase.customization;

import javax.swing.Icon;

/**
 * A component with customization pages shown in the CustomizeDialog.
 */
public interface Customizable
{
    public CustomizationPage[] getCustomizationPages();

    public Icon getCustomizationGroupIcon();

    public String getCustomizationGroupTitle();

    /** keep the changes made on the pages */
    public void acceptChanges();

    /** undo the changes made on the pages */
    public void rejectChanges();

    public CustomizerHost getCustomizerHost();

    public void setCustomizerHost( CustomizerHost host );
}
