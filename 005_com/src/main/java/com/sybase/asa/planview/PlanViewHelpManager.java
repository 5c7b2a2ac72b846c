/*
 * Opens plan viewer help pages through one shared instance. init stores the parent window, help
 * folder, prefix and suffix, and the first page request asks FactoryHelp for a viewer built from
 * those values. changeCurrentNode and openNode build a page caption from an element's physical
 * type, and openGeneralHelp uses a fixed caption; all three go through showHelpIndex, which
 * creates the viewer lazily and turns the page either raised or silently. If no viewer can be
 * obtained, the raising calls show an error dialog once, after which getShowAsDisabled reports
 * true. init must run before the first page request, because the viewer is built from the values
 * it stores.
 */
package com.sybase.asa.planview;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpErrorListener;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.helpManager.HelpViewerException;
import com.sybase.helpManager.PageException;
import com.sybase.util.SybOptionPane;

import java.awt.Window;

final class PlanViewHelpManager
                     implements IPlanViewHelpConstants,
                                HelpErrorListener
{
    /**
     * The private constructor makes this the only instance, and init is what configures it.
     */
    public static PlanViewHelpManager INSTANCE= new PlanViewHelpManager();

    private PlanViewHelpManager()
    {
    }

    private String _helpPrefix;
    private String _helpSuffix;
    private String _helpFolder;
    private Window _parentWindow;
    private HelpViewer _helpViewer;
    /**
     * Set when FactoryHelp throws HelpNotFoundException, so later requests skip the lookup until
     * init clears it.
     */
    private boolean _notfound;

    public void init( Window parentWindow, String helpFolder, String prefix, String suffix )
    {
        _parentWindow= parentWindow;
        _helpFolder=helpFolder;
        _helpPrefix=prefix;
        _helpSuffix=suffix;
        _notfound = false;
    }

    private void initHelpViewer()
    {
        if (_notfound==false)
        {
            try
            {
                _helpViewer = FactoryHelp.getViewer( _helpFolder, _helpPrefix, _helpSuffix );
            }
            catch( HelpNotFoundException e )
            {
                _notfound = true;
            }
        }
    }

    void showHelpIndex( String pageCaption, boolean raiseViewer )
    {

        // While the viewer is null and _notfound is false, each call tries the factory again.
        if( _helpViewer == null )
        {
            initHelpViewer();
        }

        if( _helpViewer != null )
        {
            // Raised display is used for explicit opens; the silent page turn serves selection
            // changes.
            if( raiseViewer )
            {
                _helpViewer.turnPage( pageCaption, _parentWindow );
            }
            else
            {
                _helpViewer.turnPageSilent( pageCaption, _parentWindow );
            }
        }
   }

    public void HelpViewerError( HelpViewerException e )
    {
        // HelpViewerException is ignored
    }

    public void TurnPageError( PageException e )
    {
        // PageException is ignored
    }

    // Update the search string in Help
    public void changeCurrentNode(PlanElement element)
    {
        // Example: a physical type of "IndexScan" gives the caption
        // HELP_PLANVIEW_OPERATOR_INDEXSCAN.
        String dynamicHelpSearchString= "HELP_PLANVIEW_OPERATOR_" + element.getPhysicalType().toUpperCase();
        showHelpIndex( dynamicHelpSearchString, false );
    }

    // Update the search string in Help and bring up the window
    public void openNode(PlanElement element)
    {
        String dynamicHelpSearchString= "HELP_PLANVIEW_OPERATOR_" + element.getPhysicalType().toUpperCase();
        showHelpIndex( dynamicHelpSearchString, true );

        // A null viewer here means the lookup in showHelpIndex has just failed or failed earlier.
        if (_helpViewer == null)
        {
            showErrorWindow();
        }
    }

    public void openGeneralHelp()
    {
        String helpSearchString= "HELP_PLANVIEW_GENERAL";
        showHelpIndex( helpSearchString, true );

        if (_helpViewer == null)
        {
            showErrorWindow();
        }
    }

    private void showErrorWindow()
    {
        // The dialog appears at most once per instance, because nothing shown here clears the flag
        // again, and init leaves it as is.
        if( !_showAsDisabled )
        {
            SybOptionPane.showMessageDialog( _parentWindow,
                                             AccessPlanViewer.getI18NMessage( "help.error.message" ),
                                             AccessPlanViewer.getI18NMessage( "error" ),
                                             0 );
            _showAsDisabled= true;
        }
    }

    public boolean getShowAsDisabled()
    {
        return _showAsDisabled;
    }

    private boolean _showAsDisabled;
}
