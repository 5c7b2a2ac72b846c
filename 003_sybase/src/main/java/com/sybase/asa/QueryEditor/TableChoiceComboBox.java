package com.sybase.asa.QueryEditor;


import javax.swing.JComboBox;

/**
 * The choice of a left or right table expression in the join page: the query's tables and a
 * nested join. _ignoreTableChange is set while an editor loads a cell's value, so that
 * selection is not taken as the user's choice.
 */
class TableChoiceComboBox extends JComboBox
{
    boolean _ignoreTableChange = false;

    TableChoiceComboBox( QueryEditor editor )
    {
    }

    protected void fireActionEvent()
    {
        if ( _ignoreTableChange ) {
            _ignoreTableChange = false;
            return;
        }
        super.fireActionEvent();
    }
}
