package com.sybase.asa;

import com.sybase.central.DefaultSCDialogController2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * The controller of a dialog of property or wizard pages.
 */
public class ASABaseDialogController extends DefaultSCDialogController2
{
    public ASABaseDialogController( SCDialogSupport dialogSupport, SCPageController[] pageControllers,
                                    int dialogType )
    {
        super( dialogSupport, pageControllers, dialogType );
    }
}
