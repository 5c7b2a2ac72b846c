/*
 * Draws each table header cell with the header's look-and-feel renderer, then sets alignment, text
 * position and enabled-state colour on the returned component, and for a sortable NullAwareTable
 * it also sets a sort arrow. Before each use, checkAndFix compares the header's current UI object
 * with the one it last saw. When they differ, as after a look-and-feel change, it installs a
 * placeholder and calls updateUI so the new UI can supply its renderer, keeps that renderer, and
 * puts the header's own renderer back.
 */
package com.sybase.resultSetTable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.TableHeaderUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class NullAwareTableHeaderRenderer implements TableCellRenderer
{
    public NullAwareTableHeaderRenderer(JTable table) {
        this(table, SwingConstants.LEFT);
    }

    public NullAwareTableHeaderRenderer(JTable table, int alignment)
    {
        // save off the default renderer
        JTableHeader th = table.getTableHeader();
        // Read while this object is still being built, so this holds the renderer the header had
        // before, not this one.
        if (th != null) _renderer = th.getDefaultRenderer();

        _alignment = alignment;
    }


    public java.awt.Component getTableCellRendererComponent(
        JTable table, Object value,
        boolean isSelected, boolean hasFocus,
        int row, int column)
    {
        // When table is not null, this result is dropped and the call is repeated below, after
        // checkAndFix may have replaced _renderer.
        Component c = _renderer.getTableCellRendererComponent(
            table, value, isSelected, hasFocus, row, column);

        if (table != null)
        {
            checkAndFix(table);
            c = _renderer.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, column);

            if (c instanceof DefaultTableCellRenderer)
            {
                DefaultTableCellRenderer r = (DefaultTableCellRenderer)c;

                // make sure everything about the cell is as we want it
                r.setHorizontalAlignment(_alignment);
                r.setHorizontalTextPosition(SwingConstants.LEFT);
                r.setForeground(table.isEnabled()
                    ? UIManager.getColor("TableHeader.foreground")
                    : UIManager.getColor("Label.disabledForeground"));
                
                // The icon is set or cleared on every call because the same renderer component can
                // serve every header cell; otherwise an arrow could carry over to other columns.
                if(table instanceof NullAwareTable)
                {
                    NullAwareTable nat = (NullAwareTable)table;
                    // The sorted column is stored one-based, with its sign giving the direction:
                    // -3 means view column 2 sorted descending, and +3 the same column ascending.
                    if(nat.isSortable() &&
                            (Math.abs(nat.getSortedColumn()) == column + 1))
                    {
                        if(nat.getSortedColumn() > 0)
                            r.setIcon(NullAwareTableArrowIcon.ICON_ASCENDING);
                        else
                            r.setIcon(NullAwareTableArrowIcon.ICON_DESCENDING);
                    }
                    else
                        r.setIcon(null);
                }
            }
        }
        
        return c;
    }

    /**
     * A UIResource, so a look and feel that swaps out UIResource renderers during updateUI treats
     * it as replaceable.
     */
    private static final TableCellRenderer DUMMY_RENDERER =
        new DefaultTableCellRenderer.UIResource();

    private void checkAndFix(JTable table)
    {
        JTableHeader header = table.getTableHeader();
        // headerUI is null on the first call, so the renderer is always refreshed once; after that
        // the UI objects are compared by identity.
        if (headerUI == null || headerUI != header.getUI())
        {
            // The header's current renderer is put back at the end, so the header keeps rendering
            // through it and not through the placeholder.
            TableCellRenderer save = header.getDefaultRenderer();
            header.setDefaultRenderer(DUMMY_RENDERER);
            header.updateUI();
            headerUI = header.getUI();
            _renderer = header.getDefaultRenderer();

            // If we got nothing, or our own dummy, or somebody is reusing
            // the old renderer, grab a fresh one from a throwaway header.
            if (_renderer == null
                || _renderer == save
                || _renderer == DUMMY_RENDERER)
            {
                _renderer = new JTableHeader().getDefaultRenderer();
            }

            header.setDefaultRenderer(save);
        }
    }

    private TableHeaderUI headerUI = null;
    private TableCellRenderer _renderer;
    private int _alignment;
}
