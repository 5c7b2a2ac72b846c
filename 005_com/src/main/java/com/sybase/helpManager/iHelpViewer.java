/*
 * Callers show help pages by id under a parent window or open a LinkLauncher's books; failures
 * reach registered HelpErrorListeners, and getID identifies the viewer.
 */
package com.sybase.helpManager;

import java.awt.Window;

/**
 * What a caller asks of a help viewer.
 */
public interface iHelpViewer extends iUniqueID
{
    public void turnPage();

    public void turnPage(String id, Window parent);

    public void turnPage(int id, Window parent);

    public void turnPageSilent(String id, Window parent);

    public void launchOnlineBooks(LinkLauncher launcher);

    public void addHelpErrorListener(HelpErrorListener hel);

    public void removeHelpErrorListener(HelpErrorListener hel);
}
