package com.sybase.helpManager;

/**
 * Told of the errors of a help viewer.
 */
public interface HelpErrorListener
{
    /** the helpset could not be loaded */
    public void HelpViewerError(HelpViewerException e);

    /** a page could not be shown */
    public void TurnPageError(PageException e);
}
