/*
 * Shows a modal properties dialog for a QAnywhere client store, with a read-only General tab and a
 * Properties tab where store properties can be filtered, added, edited and deleted. showDialog
 * builds the dialog support and installs this controller, and the controller's constructor builds
 * both pages. The pages read the client store through the enclosing instance's fields, so those
 * fields must be set before the pages are built. Property edits go into a PropertySet loaded once
 * when the Properties page is built. They are passed to the client store only when that page's
 * deploy runs.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.qanywhere.ClientStore;
import com.sybase.qanywhere.Property;
import com.sybase.qanywhere.QAException;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
  * This is the properties dialog that displays and edits information about
  * a client store.
  *
  */
class ClientStoreProperties extends SQLAnyBasePropertiesDialogController
{
    /**
     * Returns the result of render, or false when building the controller throws SQLAnyException.
     * That happens, for example, when the Properties page cannot read the store's properties; the
     * exception is passed to the shared handler and no dialog is shown.
     */
    static boolean showDialog(Window window_, ClientStoreBO bo_)
    {
        boolean saved = false;

        // The dialog support is created before the controller because the controller's constructor
        // and both pages take it as an argument.
        SCDialogSupport dSup = Support.createDialogSupport(window_);
        try
        {
            dSup.setDialogController(
                new ClientStoreProperties(dSup, bo_));
            // The window title is the PROPERTIES_WINT pattern with the business object's display
            // name substituted as its only argument.
            dSup.setTitle(MessageText.format(
                Support.getString("PROPERTIES_WINT"),
                new Object[] {bo_.getDisplayName()}));
            dSup.setResizable(false);
            dSup.setStandardButtons(true);
            dSup.setModal(true);

            // Because the dialog is modal, render returns only once the user closes it.
            saved = dSup.render();
        }
        catch (SQLAnyException ex)
        {
            Support.handleSQLAnyException(ex);
        }

        return saved;
    }

    ////////////////////////////////////////////////////////////////
    //
    // Private constructor
    //
    ////////////////////////////////////////////////////////////////

    private ClientStoreProperties(SCDialogSupport dSup_,
                                  ClientStoreBO bo_)
    throws SQLAnyException
    {
        // No second argument is passed to the base controller; the page controllers are supplied
        // through _pageControllers instead.
        super(dSup_, null);

        // These two fields must be assigned before the pages below are constructed, because
        // GeneralPage.createUI and the PropertiesPage constructor read them; reordering would make
        // those constructors fail on null fields.
        _clientStoreBO = bo_;
        // The cast assumes the business object's database is a ClientStore; any other type raises
        // ClassCastException here, before any page exists.
        _clientStore = (ClientStore) bo_.getDatabase();

        // The array order sets the tab order: General first, then Properties.
        _pageControllers = new SCPageController[] {
            new GeneralPage(dSup_),
            new PropertiesPage(dSup_)
        };
    }

    ////////////////////////////////////////////////////////////////
    //
    // ClientStoreProperties implementation
    //
    ////////////////////////////////////////////////////////////////

    public boolean deploy()
    {
        // Clear the modified flag; the pages commit their own changes.
        clearModified();
        // The dialog-level deploy does no saving of its own and always reports success.
        return true;
    }

    public void releaseResources()
    {
        // The references are dropped before the base class releases its resources, so this
        // controller no longer holds the business object or the store once the dialog is torn
        // down.
        _clientStoreBO = null;
        _clientStore = null;

        super.releaseResources();
    }

    ////////////////////////////////////////////////////////////////
    //
    // Members
    //
    ////////////////////////////////////////////////////////////////

    private ClientStoreBO _clientStoreBO;
    /**
     * Holds the same object as _clientStoreBO.getDatabase(), already cast, so the pages can call
     * ClientStore methods such as getProperties and getClientID directly.
     */
    private ClientStore _clientStore;

    ////////////////////////////////////////////////////////////////
    //
    // GeneralPage class
    //
    ////////////////////////////////////////////////////////////////

    private class GeneralPage extends SQLAnyBasePropertiesPageController
    {
        private GeneralPage(SCDialogSupport dSup_)
        {
            // createUI runs in the constructor, so the page's content is fixed when the dialog is
            // built and is not refreshed while it stays open.
            super(dSup_, Support.getString("TABP_GENERAL"));

            createUI();
        }

        /**
         * Lays out caption/value pairs down the page. y is post-incremented only on the component
         * that ends a row, so a caption and its value share the same y and the next pair starts on
         * the following row.
         */
        private void createUI()
        {
            // Local Variables
            int y = 0;
            // inset_topless leaves only a 5-pixel bottom gap; inset_lessright adds a 5-pixel right
            // gap as well, separating each caption from its value.
            Insets inset_topless =
                new Insets(0, 0, 5, 0);
            Insets inset_lessright =
                new Insets(0, 0, 5, 5);

            // Initialize default border
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

            // Object Image
            SybLabel image = new SybLabel(_clientStoreBO.getLargeImage());
            _panel.add(image, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_lessright);

            // Create object label
            SybLabel object = new SybLabel(_clientStore.getDisplayName());
            _panel.add(object, 1, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Add Separator
            _panel.add(new JSeparator(), 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Create Type label
            SybLabel typeCategory =
                new SybLabel(Support.getString("LABC_TYPE"));
            _panel.add(typeCategory, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                inset_lessright);

            // Create Type value label
            SybLabel type =
                new SybLabel(Support.getString("CSTORE_PROP_TYPE_MSG_LABL"));
            _panel.add(type, 1, y++, 1, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Create Product Name label
            SybLabel productNameCategory =
                new SybLabel(Support.getString("LABC_PRODUCT"));
            _panel.add(productNameCategory, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                inset_lessright);

            // Create Product Name value label
            SybLabel productName =
                new SybLabel(_clientStore.getProductName());
            _panel.add(productName, 1, y++, 1, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Create Product Version label
            SybLabel productVersionCategory =
                new SybLabel(Support.getString("LABC_VERSION"));
            _panel.add(productVersionCategory, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                inset_lessright);

            // Create Product Version value label
            SybLabel productVersion =
                new SybLabel(_clientStore.getProductVersion());
            _panel.add(productVersion, 1, y++, 1, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Create ClientId label
            String clientID = null;
            try
            {
                // A QAException from getClientID is not fatal; the row then shows the localized
                // "unknown" text instead, and the rest of the page is still built.
                clientID = _clientStore.getClientID();
            }
            catch (QAException ex)
            {
                clientID = Support.getString("LABL_UNKNOWN_PARENTHESIZED");
            }
            SybLabel clientIDCategory =
                new SybLabel(Support.getString("LABC_CLIENTID"));
            _panel.add(clientIDCategory, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                inset_lessright);

            // Create ClientId value label
            SybLabel clientIDLabel = new SybLabel(clientID);
            _panel.add(clientIDLabel, 1, y++, 1, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Add another separator
            _panel.add(new JSeparator(), 0, y++, 0, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Computer
            SybLabel computerCategory =
                new SybLabel(Support.getString("LABC_COMPUTER"));
            _panel.add(computerCategory, 0, y, 1, 1, 0.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE,
                inset_lessright);
            SybLabel computer =
                new SybLabel(_clientStore.getDatabaseHost());
            _panel.add(computer, 1, y++, 1, 1, 1.0, 0.0,
                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL,
                inset_topless);

            // Pad unused space
            _panel.add(Box.createVerticalGlue(), 0, y++, 1, 1, 0.0, 1.0,
                GridBagConstraints.LINE_START, GridBagConstraints.VERTICAL,
                inset_topless);
        }

        public void releaseResources()
        {
            super.releaseResources();
        }

        /**
         * Each page opens its own help topic; modal_ is passed through unchanged.
         */
        public void showHelp(boolean modal_)
        {
            Support.showHelpIndex("HELP_QA_CLIENT_PS_GENERAL_PAGE",
                _dialogSupport, modal_);
        }
    }

    ////////////////////////////////////////////////////////////////
    //
    // PropertiesPage class
    //
    ////////////////////////////////////////////////////////////////

    private class PropertiesPage
        extends SQLAnyBasePropertiesPageController
        implements TableWithEditingButtonsPanel.Client,
                   ValueEditorDialog.Validator,
                   ActionListener
    {
        /**
         * If the properties cannot be read, the QAException is wrapped in SQLAnyException and
         * escapes the outer constructor, so showDialog shows no dialog at all.
         */
        private PropertiesPage(SCDialogSupport dSup_)
        throws SQLAnyException
        {
            super(dSup_, Support.getString("TABP_PROPERTIES"));

            Property[] props = null;
            try
            {
                props = _clientStore.getProperties(null);
                                                // null means get all properties,
                                                // then filter based on
                                                // name_pattern and system_properties
                                                // later
            }
            catch (QAException ex)
            {
                throw new SQLAnyException(
                    Support.getString("ERRM_COULD_NOT_GET_PROP"), ex);
            }
            // Every later add, delete and edit goes to this set; the store is not touched until
            // deploy commits it.
            _properties = new PropertySet(props);

            createUI();
        }

        ////////////////////////////////////////////////////////////////
        //
        // Public implementation
        //
        ////////////////////////////////////////////////////////////////

        public void showHelp(boolean modal_)
        {
            // Opens the help topic for this page; the General page opens a different one.
            Support.showHelpIndex("HELP_QA_CLIENT_STORE_PS_PROPERTIES_PAGE",
                _dialogSupport, modal_);
        }

        /**
         * The page's own deploy hands all accumulated property changes to the client store through
         * the PropertySet; the result of commit is not checked, and the page always reports
         * success.
         */
        public boolean deploy()
        {
            // commit any property changes to the Client Store
            _properties.commit(_clientStore);
            return true;
        }

        public void releaseResources()
        {
            // The UI is torn down before the base class releases its resources, so listeners are
            // detached while the components still exist.
            destroyUI();
            super.releaseResources();
        }

        ////////////////////////////////////////////////////////////////
        //
        // Private UI implementation
        //
        ////////////////////////////////////////////////////////////////

        private void createUI()
        {
            // Initialize default border
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

            // Register UI elements within the panel
            GridBagConstraints gbc = new GridBagConstraints();
            // Builds a two-row grid: the filter panel on row 0 and the table panel on row 1. The
            // same constraints object is reused, so gridwidth stays REMAINDER for the table as
            // well and only the fields set again change between the two adds.
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;

            // Property filter panel
            JPanel filterPanel = createFilterPanel();

            // Add table with editing buttons panel
            _twebPanel = new TableWithEditingButtonsPanel(this);

            // The filter row has weighty 0, from the constraints' default, and a 10-pixel bottom
            // gap, so it keeps its preferred height.
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.gridwidth  = GridBagConstraints.REMAINDER;
            gbc.fill       = GridBagConstraints.BOTH;
            gbc.weightx    = 1.0;
            gbc.insets.bottom = 10;
            _panel.add(filterPanel, gbc);

            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.fill       = GridBagConstraints.BOTH;
            gbc.weightx    = 1.0;
            // weighty 1.0 on the table row gives the table all of the page's extra vertical space,
            // and the bottom gap is reset to 0.
            gbc.weighty    = 1.0;
            gbc.insets.bottom = 0;
            _panel.add(_twebPanel, gbc);
        }

        /**
         * Lays out the name field on row 0 and the system-property checkbox on row 1, spanning two
         * columns, with the Apply/Reset button column at gridx 2 spanning both rows.
         */
        private JPanel createFilterPanel()
        {
            JPanel panel = new JPanel(new GridBagLayout());
            panel.setBorder(BorderFactory.createTitledBorder(
                Support.getString("CSTORE_PROP_FILTER_LABL")));

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.FIRST_LINE_START;
            gbc.gridy = 0;

            SybLabel nameLabel =
                new SybLabel(Support.getString("CSTORE_PROP_LABC_PROP_NAME"));
            _propertyName = new JTextField(20);
            nameLabel.setLabelFor(_propertyName);
            gbc.gridx = 0;
            gbc.weightx = 0.0;
            panel.add(nameLabel, gbc);
            gbc.gridx = 1;
            // The 5-pixel left inset set for the text field is cleared again before the checkbox
            // is added, because the constraints object is shared.
            gbc.insets.left = 5;
            gbc.weightx = 1.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            panel.add(_propertyName, gbc);
            gbc.gridy++;

            _showSystemProperties =
                new SybCheckBox(Support.getString("CSTORE_PROP_SHOW_SYS_CHKB"));
            gbc.gridx = 0;
            gbc.weightx = 0.0;
            gbc.gridwidth = 2;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets.left = 0;
            panel.add(_showSystemProperties, gbc);
            gbc.gridy++;

            // Filter Button panel
            JPanel filterButtonPanel = createFilterButtonPanel();
            gbc.gridx = 2;
            // gridheight is set to 1 and then overwritten with REMAINDER, so the button panel
            // spans from row 0 down to the last row; gridy is set back to 0 after the increments
            // above.
            gbc.gridheight = 1;
            gbc.gridwidth = 1;
            gbc.weightx = 0.0;
            gbc.gridy = 0;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.weighty = 1.0;
            gbc.insets.left = 10;
            panel.add(filterButtonPanel, gbc);

            return panel;
        }

        /**
         * Stacks Apply and Reset vertically with a 5-pixel strut between them. The trailing glue
         * keeps them at the top when the panel is taller than they need.
         */
        private JPanel createFilterButtonPanel()
        {
            JPanel panel = new JPanel();
            panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

            _apply = new SybButton(
                Support.getString("CSTORE_PROP_APPLY_BTTN"));
            // The page itself listens to both buttons; actionPerformed tells them apart by
            // comparing the event source with these fields.
            _apply.addActionListener(this);
            _reset = new SybButton(
                Support.getString("CSTORE_PROP_RESET_BTTN"));
            _reset.addActionListener(this);

            panel.add(_apply);
            panel.add(Box.createVerticalStrut(5));
            panel.add(_reset);
            panel.add(Box.createVerticalGlue());

            return panel;
        }

        /**
         * Listeners are removed before the button references are dropped so the buttons keep no
         * reference back to this page. The table panel is released only if it was created.
         */
        private void destroyUI()
        {
            _apply.removeActionListener(this);
            _apply = null;

            _reset.removeActionListener(this);
            _reset = null;

            _propertyName = null;
            _showSystemProperties = null;

            if (_twebPanel != null) {
                _twebPanel.releaseResources();
                _twebPanel = null;
            }
        }

        ////////////////////////////////////////////////////////////////
        //
        // ActionListener implementation
        //
        ////////////////////////////////////////////////////////////////

        public void actionPerformed(ActionEvent evt_)
        {
            // Both buttons end in a refresh of the table. The filter values are read again in
            // getTableData, so Apply needs no other step than refreshing.
            Object event = evt_.getSource();

            if (event == _apply) {
                _twebPanel.refresh();
            } else if (event == _reset) {
                // Reset clears the name pattern and hides system properties before refreshing,
                // returning the table to the unfiltered, non-system view.
                _propertyName.setText("");
                _showSystemProperties.setSelected(false);
                _twebPanel.refresh();
            }
        }

        ////////////////////////////////////////////////////////////////
        //
        // TableWithEditingButtonsPanel.Client implementation
        //
        ////////////////////////////////////////////////////////////////

        public String getTableLabelText()
        {
            // No label text is supplied for the table.
            return null;
        }

        /**
         * Builds the table rows from the current filter each time it is called: column 0 holds the
         * property name and column 1 its value. For example, three matching properties give a 3x2
         * array.
         */
        public Object[][] getTableData()
        {
            Object[][] data = null;

            String name_pattern = _propertyName.getText();
            // An empty name field is passed as null rather than as an empty string.
            if (name_pattern.length() == 0) name_pattern = null;
            boolean show_system_properties = _showSystemProperties.isSelected();

            Property[] filteredProperties = _properties.getFilteredProperties(
                                                null, name_pattern,
                                                show_system_properties);

            // When the filter returns null, a zero-row, two-column array is returned instead, so
            // the table always receives a non-null array.
            if (filteredProperties != null)
            {
                data = new Object[filteredProperties.length][2];

                for (int i=0; i < filteredProperties.length; i++)
                {
                    data[i][0] = filteredProperties[i].getName();
                    data[i][1] = filteredProperties[i].getValue();
                }
            }
            else data = new Object[0][2]; // a zero entry array

            return data;
        }

        /**
         * The column order must match getTableData, because handleDelete and handleEdit read the
         * name from column 0 and the value from column 1.
         */
        public Object[] getTableColumnNames()
        {
            return new String[] {
                Support.getString("LABL_NAME"),
                Support.getString("LABL_VALUE")
            };
        }

        /**
         * Adds one property through a two-field dialog: a single-line name and a multi-line value.
         * Passing this as the validator routes the entered values through
         * validateValueEditorDialogContents.
         */
        public void handleNew()
        {
            // Query the current selection and table model (results unused)
            _twebPanel.getSelectedRow();
            _twebPanel.getTableModel();

            // Create ValueEditorDialog
            JDialog owner = (JDialog) SwingUtilities.getAncestorOfClass(
                JDialog.class, _panel);
            ValueEditorDialog valueEditorDialog =
                new ValueEditorDialog(
                    owner,
                    Support.getString("CSTORE_PROP_ADD_PROP_WINT"));

            // Show ValueEditorDialog
            boolean clickedOK = valueEditorDialog.create(
                    null,
                    new String[] {
                        Support.getString("CSTORE_PROP_PROP_LABC"),
                        Support.getString("CSTORE_PROP_VALUE_LABC")
                    },
                    null,
                    new ValueEditorDialog.FieldType[] {
                        ValueEditorDialog.FieldType.SINGLE_LINE,
                        ValueEditorDialog.FieldType.MULTI_LINE
                    },
                    this);

            // Only an OK result changes anything. The new pair is added to the set, the table is
            // rebuilt from it, and the page is marked modified so that deploy will commit it.
            if (clickedOK) {
                String newProperty = valueEditorDialog.getNewValue(0);
                String newValue = valueEditorDialog.getNewValue(1);

                // add this new property to the property set
                _properties.add(null, newProperty, newValue);

                _twebPanel.refresh();

                setModified(true);
            }
        }

        /**
         * Returns 0 when the name is accepted and 1 otherwise. Each failed check shows its own
         * error on dlg_, and both checks always run. The blank test trims the name, but the
         * system-property test uses the name as typed.
         */
        public int validateValueEditorDialogContents(ValueEditorDialog dlg_,
                                                     String[] values_)
        {
            int rc = 0;

            // Check property name is not blank
            if (values_[0].trim().length() == 0) {
                Support.showError(dlg_,
                                  Support.getString("ERRM_PROP_NAME_EMPTY"));
                rc = 1;
            }

            // Check property name is not one of the system properties
            if (Support.isSystemProperty(values_[0]))
            {
                Support.showError(dlg_,
                                  Support.getString("ERRM_PROP_NAME_INVALID"));
                rc = 1;
            }

            return rc;
        }

        /**
         * Deletes every selected row, by name, from the property set. The table is refreshed only
         * after the loop, so the selected row indices stay valid for the table model throughout.
         * For example, with rows {1, 3} selected, both names are read from the unchanged model and
         * there is one refresh at the end.
         */
        public void handleDelete()
        {
            // The table is only refreshed and the page flagged as
            // modified if a property is actually removed.
            //
            boolean propertyRemoved = false;

            // Find all rows currently selected in the table
            int[] rows = _twebPanel.getSelectedRows();
            DefaultTableModel tableModel = _twebPanel.getTableModel();

            // owner dialog for the confirmation prompts, looked up lazily
            JDialog propDialog = null;

            // Each row is handled on its own, so declining the warning for one system property
            // skips only that row while the other selected rows are still deleted.
            for (int i = 0; i < rows.length; i++) {
                // Get the property for this row
                String property = (String)tableModel.getValueAt(rows[i], 0);

                // If there's a system property selected, display message
                // asking if this is what the user really wants.
                //
                if (Support.isSystemProperty(property))
                {
                    // propDialog is only looked up once.
                    //
                    if (propDialog == null) {
                        propDialog = (JDialog) SwingUtilities.
                                                  getAncestorOfClass(
                                                      JDialog.class, _panel);
                    }

                    // Only an answer equal to NO_OPTION skips the row; any other result falls
                    // through to the delete.
                    if (SybOptionPane.showConfirmDialog(
                            propDialog,
                            MessageText.format(
                                Support.getString("CSTORE_PROP_WARN_DEL_SYSPROPERTY"),
                                new Object[]{property}),
                            Support.getString("CSTORE_PROP_DEL_PROPERTY"),
                            SybOptionPane.YES_NO_OPTION,
                            SybOptionPane.WARNING_MESSAGE)
                        == SybOptionPane.NO_OPTION)
                    continue;
                }

                // delete the selected property
                _properties.delete(null, property);
                // Set only after a real delete, so a selection made up only of declined system
                // properties leaves the page unmodified and the table unrefreshed.
                propertyRemoved = true;
            }

            // if anything was removed, update the modified flag and
            // update the screen
            if (propertyRemoved) {
                setModified(true);
                _twebPanel.refresh();
            }
        }

        /**
         * Edits the value of the selected row. The name is shown read-only so the property cannot
         * be renamed here, and no validator is passed, so the new value is taken as entered.
         */
        public void handleEdit()
        {
            // Find the row currently selected in the table
            int row = _twebPanel.getSelectedRow();
            DefaultTableModel tableModel = _twebPanel.getTableModel();

            // Get the property and value for the currently selected row
            String property = (String)tableModel.getValueAt(row, 0);
            String value = (String)tableModel.getValueAt(row, 1);

            // Create ValueEditorDialog
            JDialog owner = (JDialog) SwingUtilities.getAncestorOfClass(
                JDialog.class, _panel);
            ValueEditorDialog valueEditorDialog =
                new ValueEditorDialog(
                    owner,
                    Support.getString("CSTORE_PROP_EDIT_PROP_WINT"));

            // Show ValueEditorDialog
            boolean clickedOK = valueEditorDialog.create(
                    null,
                    new String[] {
                        Support.getString("LABC_PROPERTY"),
                        Support.getString("LABC_VALUE"),
                    },
                    new String[] {
                        property,
                        value
                    },
                    new ValueEditorDialog.FieldType[] {
                        ValueEditorDialog.FieldType.READ_ONLY,
                        ValueEditorDialog.FieldType.MULTI_LINE
                    });

            if (clickedOK) {
                // edit property value
                String newValue = valueEditorDialog.getNewValue(1);

                // The warning comes after the user clicks OK. Answering NO discards the new value,
                // leaving the set, the table and the modified flag untouched.
                if (Support.isSystemProperty(property)) {
                    // display a confirm dialog if you are going to modify
                    // the value of a system property.
                    if (SybOptionPane.showConfirmDialog(
                            (JDialog) SwingUtilities.getAncestorOfClass(
                                JDialog.class, _panel),
                            MessageText.format(
                                Support.getString("CSTORE_PROP_WARN_EDIT_SYSPROPERTY"),
                                new Object[] {property}),
                            Support.getString("CSTORE_PROP_EDIT_PROPERTY"),
                            SybOptionPane.YES_NO_OPTION,
                            SybOptionPane.WARNING_MESSAGE)
                        == SybOptionPane.NO_OPTION)
                    return;
                }

                // edit this new property with the newly changed value.
                _properties.editProperty(null, property, newValue);
                // The page is marked modified only after the set is changed, so deploy will commit
                // the edit.
                setModified(true);

                _twebPanel.refresh();
            }
        }

        ////////////////////////////////////////////////////////////////
        //
        // Members
        //
        ////////////////////////////////////////////////////////////////

        private PropertySet _properties;

        /**
         * The filter buttons and the filter inputs below are created in createFilterPanel and set
         * back to null in destroyUI.
         */
        private SybButton _apply = null;
        private SybButton _reset = null;

        /**
         * The name pattern read by getTableData; an empty field means no name pattern.
         */
        private JTextField _propertyName = null;

        /**
         * When unchecked, system properties are left out of the filtered rows that getTableData
         * builds.
         */
        private SybCheckBox _showSystemProperties = null;

        /**
         * Owns the table and its New/Edit/Delete actions, and calls back into this page through
         * the Client interface for data, column names and edits.
         */
        private TableWithEditingButtonsPanel _twebPanel;
    }
}
