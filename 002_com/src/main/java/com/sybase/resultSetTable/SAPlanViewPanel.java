/*
 * Feeds the value's text to the access plan viewer through a reader and puts the viewer itself in
 * the panel.
 */
package com.sybase.resultSetTable;

import com.sybase.asa.planview.AccessPlanViewer;

import java.io.StringReader;

/**
 * An access plan value shown by the plan viewer.
 */
class SAPlanViewPanel extends LongValueViewPanel
{
    SAPlanViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        AccessPlanViewer viewer = new AccessPlanViewer( dialog, null, null, null );
        viewer.setPlan( new StringReader( getText() ) );
        add( viewer );
    }

    String getTitle()
    {
        return "Plan";
    }
}
