package com.zerog.ia.api.pub;

import javax.swing.JPanel;

/**
 * Stand-in for the installer host's CustomCodePanel (com.zerog.ia.api.pub): a step of the graphical
 * installer. The host calls setupUI before showing it (false skips it), then panelIsDisplayed, and
 * okToContinue when the user presses Next.
 */
public abstract class CustomCodePanel extends JPanel
{
    public abstract boolean setupUI(CustomCodePanelProxy customCodePanelProxy);

    public abstract String getTitle();

    public void panelIsDisplayed()
    {
    }

    public boolean okToContinue()
    {
        return true;
    }
}
