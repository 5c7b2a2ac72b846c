package com.sybase.helpManager;

import java.net.URL;
import java.util.Properties;

import javax.help.HelpSet;
import javax.help.JHelpContentViewer;
import javax.help.Map;
import javax.help.TextHelpModel;

/**
 * What a helpset is made of once loaded; shared by the viewer implementations.
 */
class HelpSetContainer
{
    URL                 urlToHelpSet = null;
    String              helpsetname  = null;
    HelpSet             helpset      = null;
    Map                 map          = null;
    JHelpContentViewer  jhcontent    = null;
    TextHelpModel       helpmodel    = null;
    /** the helpset's JHMOD_HELPSET_PROPERTIES: "olbooksname", "pagenotfound" */
    Properties          jhmodProps   = null;
    /** file of the online books: .chm, .hs or .hlp */
    String              olbooksname  = null;
    /** the viewer implementation that relays errors to its listeners */
    HelpErrorListener   errlistener  = null;
}
