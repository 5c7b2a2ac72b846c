/*
 * Builds a PropertyEditorPanel from two properties and inspects the table inside it: the model
 * should hold the plain values, while the renderer masks the password entry. The inner panel and
 * the scroll pane are found by position and type, so a changed layout breaks the lookups first.
 */
package com.sybase.qanywhere.plugin;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The property table hands its clients each value as a String, and shows password values as
 * asterisks.
 */
public class PropertyEditorPanelTest {

    @Test
    public void passwordValueReadsAsTextAndShowsAsAsterisks() throws Exception {
        Properties props = new Properties();
        props.setProperty("ianywhere.qa.server.password.e", "secret");
        props.setProperty("ianywhere.qa.server.host", "local");
        PropertyEditorPanel panel = new PropertyEditorPanel(null, props);
        // The table panel is expected to be the panel's first child.
        TableWithEditingButtonsPanel tweb = (TableWithEditingButtonsPanel) panel.getComponent(0);
        DefaultTableModel model = tweb.getTableModel();
        // the rows are sorted by name, as handleEdit reads them
        assertEquals("local", (String) model.getValueAt(0, 1));
        // ianywhere.qa.server.host sorts before ianywhere.qa.server.password.e, which puts local
        // in row 0 and secret in row 1.
        assertEquals("secret", (String) model.getValueAt(1, 1));

        JTable table = (JTable) findScrollPane(tweb).getViewport().getView();
        // prepareRenderer yields the component as it would be painted, so the asterisks come from
        // the renderer while the model keeps the text.
        JLabel cell = (JLabel) table.prepareRenderer(table.getCellRenderer(1, 1), 1, 1);
        assertEquals("********", cell.getText());
        assertEquals("local", ((JLabel) table.prepareRenderer(table.getCellRenderer(0, 1), 0, 1)).getText());
    }

    private static JScrollPane findScrollPane(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JScrollPane) {
                return (JScrollPane) child;
            }
        }
        // Null when no direct child is a scroll pane; the caller then fails with
        // NullPointerException.
        return null;
    }
}
