package com.sybase.util;

/**
 * Told when the help button of a DetailsErrorDialog is pressed.
 */
public interface DetailsErrorDialogHelpListener
{
    public void helpButtonPressed();
}
