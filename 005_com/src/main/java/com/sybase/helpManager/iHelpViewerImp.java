package com.sybase.helpManager;

import java.awt.Window;

/**
 * A help viewer implementation for one kind of online books.
 */
interface iHelpViewerImp extends iUniqueID
{
    /** show the home page */
    public void turnPage();

    /** show the page of the id; with show set, bring the window up */
    public void turnPage(String id, boolean show);

    /** the help window has no parent */
    public void resetParent();

    /** the help window belongs to the parent */
    public void resetParent(Window parent);

    public void launchOnlineBooks(LinkLauncher link);

    public void addHelpErrorListener(HelpErrorListener hel);

    public void removeHelpErrorListener(HelpErrorListener hel);
}
