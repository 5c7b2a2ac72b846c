/*
 * Builds a modal dialog, titled with the column's name, holding one tab per view class the factory
 * finds suitable for the value, in the factory's order.
 */
package com.sybase.resultSetTable;

import java.awt.BorderLayout;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/**
 * Shows a long value of the grid in every view that suits it, one tab per view.
 */
class LongValueDialog extends JDialog
{
    private final LongValue _value;

    LongValueDialog( Window owner, NullAwareTable table, LongValue value, int rowIndex, int colIndex )
    {
        super( owner, table.getModel().getColumnName( colIndex ), ModalityType.APPLICATION_MODAL );
        // Set before any panel is built, since each panel reads the value back through getValue.
        _value = value;
        JTabbedPane tabs = new JTabbedPane();
        ArrayList<Class<? extends LongValueViewPanel>> views =
            LongValueViewPanelFactory.getSuitableViews( table, value, rowIndex, colIndex );
        for ( Class<? extends LongValueViewPanel> view : views ) {
            LongValueViewPanel panel = LongValueViewPanelFactory.createViewPanel( this, view );
            tabs.addTab( panel.getTitle(), panel );
        }
        getContentPane().add( tabs, BorderLayout.CENTER );
        // A fixed 600 by 400 size, then centred on the owner.
        setSize( 600, 400 );
        setLocationRelativeTo( owner );
    }

    LongValue getValue()
    {
        return _value;
    }
}
