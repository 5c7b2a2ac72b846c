/*
 * Shows a modal sheet with a table of a database's global notification settings, loaded through
 * the notification set. If loading fails, the error is shown and no dialog opens. The settings
 * object enters modify mode when the dialog is built. The page then copies each table row back
 * through setProperty, the dialog's deploy commits those changes with doModify, and cancel
 * discards them with cancelModify.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.GlobalNotificationSettings;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Properties sheet of the global notification settings of a database: one editable row per
 * setting, name and value. A row whose value is emptied removes the setting.
 */
class GlobalNotificationProperties extends SQLAnyBasePropertiesDialogController {

    private GlobalNotificationSettings _settings;

    static boolean showDialog(Window window, NotificationSetBO notificationSetBO) {
        GlobalNotificationSettings settings;
        try {
            settings = notificationSetBO.getGlobalNotificationSettings();
        } catch (MLException e) {
            Support.showMLException(window, e, Support.getString("NOTIFICATION_ERRM_LOAD_GLOBAL_SETTINGS_FAILED"));
            return false;
        }
        SCDialogSupport ds = Support.createDialogSupport(window);
        ds.setDialogController(new GlobalNotificationProperties(ds, settings));
        ds.setTitle(Support.getString("GLOBALNOTIFICATION_PROP_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setModal(true);
        return ds.render();
    }

    private GlobalNotificationProperties(SCDialogSupport ds, GlobalNotificationSettings settings) {
        super(ds, new SCPageController[1]);
        _settings = settings;
        // Opens the edit that doModify in deploy commits or cancelModify in cancel discards; it
        // runs before the page is built, so every setProperty from the page falls inside it.
        _settings.beginModify();
        _pageControllers[0] = new GlobalNotificationPropGeneralPage(ds);
    }

    public boolean deploy() {
        try {
            _settings.doModify();
            // Cleared only after a successful commit; on failure the sheet stays marked modified
            // and false is returned.
            clearModified();
            return true;
        } catch (MLException e) {
            Support.showMLException(getJDialog(), e, Support.getString("NOTIFICATION_ERRM_MODIFY_GLOBAL_SETTINGS_FAILED"));
            return false;
        }
    }

    public boolean cancel() {
        _settings.cancelModify();
        return true;
    }

    public void releaseResources() {
        _settings = null;
        super.releaseResources();
    }

    private class GlobalNotificationPropGeneralPage extends SQLAnyBasePropertiesPageController implements TableModelListener {
        private DefaultTableModel _model;
        private JTable _table;

        private GlobalNotificationPropGeneralPage(SCDialogSupport ds) {
            super(ds, Support.getString("TABP_GENERAL"));
            // Only column 1, the value, is editable, so a setting's name cannot change and each
            // row maps back to its original key.
            _model = new DefaultTableModel(new Object[] { Support.getString("TBLH_NAME"), Support.getString("TBLH_VALUE") }, 0) {
                public boolean isCellEditable(int row, int column) {
                    return column == 1;
                }
            };
            // Copying into a TreeMap lists the rows sorted by setting name; settings whose value
            // is null get no row.
            for (Map.Entry<String, String> e : new TreeMap<String, String>(_settings.getProperties()).entrySet()) {
                if (e.getValue() != null) {
                    _model.addRow(new Object[] { e.getKey(), e.getValue() });
                }
            }
            _table = new JTable(_model);
            _panel.add(new JScrollPane(_table), 0, 0, 0, 1, 1d, 1d, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);
            // Added after the rows are filled, so loading them does not mark the sheet modified.
            _model.addTableModelListener(this);
        }

        public void tableChanged(TableModelEvent e) {
            setModified(true);
        }

        public boolean deploy() {
            if (_table.isEditing()) {
                // Commits a cell that is still being edited; otherwise the value being typed would
                // not yet be in the model when it is read below.
                _table.getCellEditor().stopCellEditing();
            }
            for (int row = 0; row < _model.getRowCount(); row++) {
                Object value = _model.getValueAt(row, 1);
                // Every row is written back, changed or not; a null cell passes null to
                // setProperty.
                _settings.setProperty((String) _model.getValueAt(row, 0), value == null ? null : value.toString());
            }
            return true;
        }

        public void releaseResources() {
            // Detached before the model reference is dropped, so the model no longer calls back
            // into this page.
            _model.removeTableModelListener(this);
            _model = null;
            _table = null;
            super.releaseResources();
        }
    }
}
