package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.DialogUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The plugin dialog
 */
class PluginDlg extends DefaultSCPageController
        implements ScjResourceConstants, IHelpConstants, ActionListener,
        ListSelectionListener {

    // the ordering of these columns are hardcoded,
    // relative to the order in which they appear
    // in the panel
    private final int NAME_COL = 0;
    /**
     * These indices must match the order in which fillPluginList adds values to each row, and the
     * order of the column headings and widths set in the constructor.
     */
    private final int VERSION_COL = 1;
    private final int STATUS_COL = 2;
    private final int STARTUP_COL = 3;
    private final int LOADER_COL = 4;
    private final int CLASSPATH_COL = 5;

    // This attribute name in the jar manifest must map to the Plugin class
    private final String MANIFEST_CLASS = "SybaseCentral-PluginClass";

    private ScjSession _session = null;
    private ScjViewerSupport _viewerSupport = null;

    private SCButton _jcb_load;
    private SCButton _jcb_unload;
    private SCButton _jcb_register;
    private SCButton _jcb_unregister;
    private SCButton _jcb_close;
    private SCButton _jcb_properties;
    private SCButton _jcb_help;
    private SCMultiList _scmultil_list;

    private Providers _providers;

    private MouseListener _mouseListener = null;

    /**
     * Constructor
     */
    PluginDlg(SCDialogSupport dialogSupport, ScjSession session,
            ScjViewerSupport viewerSupport) {
        // The panel is created here and handed to the superclass; its components are read back
        // through getJPanel below.
        super(dialogSupport, new PluginDlgJPanel());

        this._session = session;
        this._viewerSupport = viewerSupport;

        _providers = viewerSupport.getProviders();

        // get the components from the panel and set the text and other
        // properties
        PluginDlgJPanel jPanel = (PluginDlgJPanel) getJPanel();

        JLabel jlabel_label = jPanel.jlabel_label;
        _jcb_load = jPanel.jcb_load;
        _jcb_unload = jPanel.jcb_unload;
        _jcb_register = jPanel.jcb_register;
        _jcb_unregister = jPanel.jcb_unregister;
        _jcb_close = jPanel.jcb_close;
        _jcb_properties = jPanel.jcb_properties;
        _jcb_help = jPanel.jcb_help;
        _scmultil_list = jPanel.scmultil_list;

        jlabel_label.setText(_session.getString("STR_PLUGIN_LABEL"));
        jlabel_label.setLabelFor(_scmultil_list);

        _jcb_load.setText(_session.getString("STR_PLUGIN_LOAD_BTN"));
        _jcb_unload.setText(_session.getString("STR_PLUGIN_UNLOAD_BTN"));
        _jcb_register.setText(_session.getString("STR_PLUGIN_REG_BTN"));
        _jcb_unregister.setText(_session.getString("STR_PLUGIN_UNREG_BTN"));
        _jcb_close.setText(_session.getString("STR_PLUGIN_CLOSE_BTN"));
        _jcb_properties.setText(_session.getString("STR_PLUGIN_PROP_BTN"));
        _jcb_help.setText(_session.getString("STR_DLG_HELP_BUTTON"));

        // Registering and unregistering both change the repository, so they start disabled when it
        // is read-only. enableButtons later re-applies this rule to unregister only, so register
        // keeps the state set here.
        _jcb_register.setEnabled(_session.isSCRepositoryWriteable());
        _jcb_unregister.setEnabled(_session.isSCRepositoryWriteable());

        DialogUtils.makeComponentsSameWidth(new JComponent[] { _jcb_load, _jcb_unload,
                _jcb_register, _jcb_unregister, _jcb_close, _jcb_properties,
                _jcb_help });

        // set up the SCMultiList: single selection, no auto resize
        _scmultil_list.setSelectionMode(0);
        _scmultil_list
                .setAutoResizeMode(0);
        _scmultil_list.setColumnHeadings(new StringBuffer(session
                .getString("STR_PLUGIN_NAME")).append(", ").append(
                session.getString("STR_PLUGIN_VERSION")).append(", ").append(
                session.getString("STR_PLUGIN_STATUS")).append(", ").append(
                session.getString("STR_PLUGIN_STARTUP")).append(", ").append(
                session.getString("STR_PLUGIN_CLASSLOADER")).append(", ")
                .append(session.getString("STR_PLUGIN_CLASSPATH"))
                .toString());
        // Six widths, one per column in the heading order. They add up to 980 pixels, wider than
        // the 515-pixel preferred viewport below, so with auto resize off the table scrolls
        // horizontally.
        _scmultil_list.setColumnWidths("195, 120, 85, 70, 110, 400");
        _scmultil_list.getScrollPane().setPreferredSize(
                new Dimension(515, 200));
        // Column 0 holds icon-and-text cells from addRowWithIcon. Any value later written to
        // NAME_COL must also be an SCIconTextData, or the icon is lost.
        _scmultil_list.setColumnHasIconTextData(0, true);

        // set the listeners
        _jcb_load.addActionListener(this);
        _jcb_unload.addActionListener(this);
        _jcb_register.addActionListener(this);
        _jcb_unregister.addActionListener(this);
        _jcb_close.addActionListener(this);
        _jcb_properties.addActionListener(this);
        _jcb_help.addActionListener(this);

        _scmultil_list.addListSelectionListener(this);

        // The mouse listener is kept in a field so releaseResources can remove this same instance.
        initMouseListener();
    }

    /**
     * Called when the Dialog is initialized. The plugin list is filled and
     * the buttons are enabled or disabled accordingly.
     */
    public void onInitDialog() {
        fillPluginList();
        // Enter opens the register wizard, even though focus starts on Close.
        _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                _jcb_register);

        // give the close button the initial focus
        _jcb_close.requestFocusInWindow();
    }

    /**
     * Shows the help index for this dialog
     */
    public void onHelp() {
        _session.showHelpIndex("HELP_PLUGINDLG_INDEX", _dialogSupport);
    }

    /**
     * Clean up the resources
     */
    public void releaseResources() {
        _jcb_load.removeActionListener(this);
        _jcb_unload.removeActionListener(this);
        _jcb_register.removeActionListener(this);
        _jcb_unregister.removeActionListener(this);
        _jcb_close.removeActionListener(this);
        _jcb_properties.removeActionListener(this);
        _jcb_help.removeActionListener(this);
        _scmultil_list.removeMouseListener(_mouseListener);
        _scmultil_list.removeListSelectionListener(this);
        _scmultil_list.releaseResources();
        super.releaseResources();
    }

    /**
     * Fills the list with the registered plugins
     */
    private void fillPluginList() {

        ProviderEntry temp;
        String pluginName, pluginVersion, pluginsClasspath, classloader;
        String loadSetting, autoLaunchSetting;

        // fill the list with the information
        Vector rowData;

        // The enumeration order is the provider entry order. getProviderEntryIndexForTableIndex
        // relies on rows being added in exactly this order, before sorting.
        Enumeration providerList = _providers.getProviderList();

        // temporarily remove the listener so that clear() does not
        // trigger valueChanged()
        _scmultil_list.removeListSelectionListener(this);

        // store the old index
        int oldSelectedIndex = _scmultil_list.getSelectedRow();

        // oldSelectedIndex is a table row position, read before clear() discards it.
        _scmultil_list.clear();

        while (providerList.hasMoreElements()) {

            temp = (ProviderEntry) providerList.nextElement();

            pluginName = temp.getName();
            pluginVersion = temp.getVersion();

            if (temp.isLoaded())
                loadSetting = _session.getString("STR_PLUGIN_LOADED");
            else
                loadSetting = _session.getString("STR_PLUGIN_UNLOADED");

            pluginsClasspath = temp.getClasspath();

            if (temp.isClassloaderUsed()) {
                classloader = _session.getString("STR_SCJ_YES");
            } else {
                classloader = _session.getString("STR_SCJ_NO");
            }

            if (_session.getUserPrefRepositoryInfo().isProviderAutoload(temp
                    .getProviderId())) {
                autoLaunchSetting = _session.getString("STR_PLUGIN_AUTOMATIC");
            } else {
                autoLaunchSetting = _session.getString("STR_PLUGIN_MANUAL");
            }

            // A new Vector per row, with elements in column-constant order: name, version, status,
            // startup, loader, classpath.
            rowData = new Vector();

            rowData.addElement(pluginName);
            rowData.addElement(pluginVersion);
            rowData.addElement(loadSetting);
            rowData.addElement(autoLaunchSetting);
            rowData.addElement(classloader);
            rowData.addElement(pluginsClasspath);

            // add the row with its icon
            _scmultil_list.addRowWithIcon(SCImageLoader.getImageIcon("plugin16",
                    1006), rowData);
        }

        // After sorting, table rows no longer follow provider order, so every lookup from a row
        // goes through getProviderEntryIndexForTableIndex.
        _scmultil_list.sort();

        // if the row was valid, then reselect the old index here
        if ((oldSelectedIndex >= 0)
                && (oldSelectedIndex < _providers.getProviderCount()))
            _scmultil_list.selectRow(oldSelectedIndex);
        else if (_scmultil_list.getRowCount() > 0)
            _scmultil_list.selectRow(0);

        // re-add the listener
        _scmultil_list.addListSelectionListener(this);

        // The selection listener was off while rows were selected above, so the buttons are
        // updated explicitly here.
        enableButtons();

        ((ViewerManager) _viewerSupport.getViewerManager()).getMainPanel().getTaskPane()
                .updateTasks();
    }

    /**
     * Initialize the mouse listener
     */
    private void initMouseListener() {
        // A double click on a row opens the same dialog as the Properties button. The press has
        // already selected the row by the time the release arrives.
        _mouseListener = new MouseAdapter() {

            public void mouseReleased(MouseEvent evt) {

                // check if it is double click
                if (evt.getClickCount() > 1) {

                    // make sure the click was on some row, not on the
                    // window behind the table
                    if (_scmultil_list.rowAtPoint(new Point(evt.getX(),
                            evt.getY())) > -1) {

                        // show the properties of the plugin
                        propertiesButtonPressed();
                    }
                }
            }
        };

        _scmultil_list.addMouseListener(_mouseListener);
    }

    /**
     * internal routine to en/disable the buttons based on selected item in
     * list.
     */
    private void enableButtons() {

        // disable the properties button if
        // there are no selected items
        if (_scmultil_list.getSelectedRow() < 0) {

            // Register is not touched here, because it does not depend on a selection.
            _jcb_load.setEnabled(false);
            _jcb_unload.setEnabled(false);
            _jcb_unregister.setEnabled(false);
            _jcb_properties.setEnabled(false);

        } else if (_scmultil_list.getSelectedRow() >= 0) {

            // get the selected plugin
            ProviderEntry entry;
            // The selected row is a position in the sorted table and is mapped to the provider
            // entry index.
            int providerIndex = _scmultil_list.getSelectedRow();
            entry = _providers.getProviderEntry(
                    getProviderEntryIndexForTableIndex(providerIndex));

            _jcb_unregister.setEnabled(_session.isSCRepositoryWriteable());
            _jcb_load.setEnabled(!entry.isLoaded());
            _jcb_unload.setEnabled(entry.isLoaded());
            _jcb_properties.setEnabled(true);
        }
        
        // This runs on every selection change and every list refill.
        _session.updateConnectionOptions();
    }

    /**
     * internal routine called when the Properties button is pressed.
     */
    private void propertiesButtonPressed() {

        // get the selected plugin
        ProviderEntry entry;
        // The row index is used for setValueAt below, while the entry comes from the mapped index.
        // This is only reached with a selected row, because Properties is disabled otherwise and a
        // double click must hit a row.
        int index = _scmultil_list.getSelectedRow();
        entry = _providers.getProviderEntry(
                getProviderEntryIndexForTableIndex(index));

        // The dialog result is ignored. The entry is read again below in every case.
        PluginPropertyDlg.displayPropertyDialog(_dialogSupport.getJDialog(),
                _session, _viewerSupport, entry);

        // need to update the auto-launch, classloader, and classpath columns
        // for this plugin
        String autoLaunchSetting;
        if (_session.getUserPrefRepositoryInfo().isProviderAutoload(
                entry.getProviderId()))
            autoLaunchSetting = _session.getString("STR_PLUGIN_AUTOMATIC");
        else
            autoLaunchSetting = _session.getString("STR_PLUGIN_MANUAL");

        // Only startup, classloader and classpath are refreshed. The name, version and status
        // cells keep their current values, and the row is not re-sorted.
        _scmultil_list.setValueAt(autoLaunchSetting, index, STARTUP_COL);

        String classloader;

        if (entry.isClassloaderUsed()) {
            classloader = _session.getString("STR_SCJ_YES");
        } else {
            classloader = _session.getString("STR_SCJ_NO");
        }


        _scmultil_list.setValueAt(classloader, index, LOADER_COL);

        String classpath = entry.getClasspath();

        _scmultil_list.setValueAt(classpath, index, CLASSPATH_COL);
    }

    /**
     * This dialog pops up the add plugin screen
     */
    private void registerButtonPressed() {
        // The list is rebuilt only when the wizard reports a registration.
        if (RegisterPlugInWizard.displayWizardDialog(
                _dialogSupport.getJDialog(), _session, _viewerSupport))
            fillPluginList();
    }

    /**
     * method to remove the current plugin from the list
     */
    private void unregisterButtonPressed() {

        // Only a result of 0 from the confirmation box goes ahead.
        if (_viewerSupport.messageBoxString(
                _dialogSupport.getJDialog(), _session
                        .getString("STR_PLUGIN_UNREGISTER"), 0,
                3) == 0) {

            ProviderEntry temp;
            int index = _scmultil_list.getSelectedRow();
            temp = _providers.getProviderEntry(
                    getProviderEntryIndexForTableIndex(index));

            // unload the provider first
            if (temp.isLoaded()) {
                // If the user declines, or a sharing plugin vetoes its shutdown, the entry stays
                // registered and the list is unchanged.
                if (!unloadProvider(temp, true))
                    return;
            }

            // remove the selected index from the list
            _providers.removeProviderEntry(temp);
            // Listeners are notified after the entry is removed from _providers.
            _session.providerEntryChanged(temp);

            // refill the display
            fillPluginList();
        }
    }

    /**
     * Load the given provider and display the appropriate messages
     * 
     * @param entry the provider to load
     * @return true if the provider was loaded successfully, false otherwise
     */
    private boolean loadProvider(ProviderEntry entry) {

        // if an exception happens, whether to shutdown the provider
        boolean shutdown = false;

        // There are three levels of handling. The outer catch takes any Throwable from class
        // loading, including Errors. The inner two take Exceptions from initialize and startup,
        // each with its own message. An Error thrown by initialize or startup skips them and
        // reaches the outer catch.
        try {

            entry.loadProvider(_session.isApplet());
            SCProvider provider = entry.getProvider();

            // call the plugins initialize method
            try {

                // The dialog's parent is cast to JFrame. A parent of any other type throws
                // ClassCastException, which the catch below reports as an initialize failure.
                if (!provider.initialize((JFrame) _dialogSupport
                        .getJDialog().getParent(), _viewerSupport)) {

                    _viewerSupport.messageBoxString(_dialogSupport
                            .getJDialog(), Utilities
                            .formatMessage(_session
                                    .getString("ERR_PROVIDER_INIT"), entry
                                    .getName()), 0);
                    // A provider that refuses to initialize is unloaded, so isLoaded is false
                    // again.
                    entry.unloadProvider();
                    return false;
                }

                // call the plugins startup method
                try {
                    if (provider.startup(
                            (JFrame) _dialogSupport.getJDialog().getParent(),
                            entry.getProviderProfile(), 
                            entry.getProviderLoader())) {

                        // Listeners are notified only on full success. Every failure path unloads
                        // the entry instead.
                        _session.providerEntryChanged(entry);

                        // success
                        return true;
                    } else {

                        // When startup returns false, the entry is unloaded without any message.
                        entry.unloadProvider();

                        return false;
                    }

                } catch (Exception ex) {

                    _viewerSupport
                            .showDetailsErrorDialog(
                                    _dialogSupport.getJDialog(),
                                    Utilities.formatMessage(
                                            _session
                                                    .getString("ERR_PROVIDER_STARTUP"),
                                            entry.getName()),
                                    ex);

                    entry.unloadProvider();

                    return false;
                }

            } catch (Exception ex) {
                _viewerSupport.showDetailsErrorDialog(_dialogSupport
                        .getJDialog(), Utilities.formatMessage(_session
                        .getString("ERR_PROVIDER_INIT"), entry
                        .getName()), ex);

                entry.unloadProvider();
                return false;
            }

        } catch (Throwable ex) {

            // ask the plugin to shutdown
            if (entry.isLoaded()) {
                if (shutdown)
                    entry.getProvider().shutdown();
                entry.unloadProvider();
            }
            
            // This message names class loading for anything that reaches this catch, including
            // Errors thrown from initialize or startup.
            _viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
                    Utilities.formatMessage(_session
                            .getString("ERR_LOADING_PROVIDER_CLASS"),
                            entry.getName()), ex);

            return false;
        }
    }

    /**
     * Internal method called when the Load button is pressed
     * Loads the plugin and reflects the changes in the UI
     */
    private void loadButtonPressed() {

        ProviderEntry entry;
        int index = _scmultil_list.getSelectedRow();
        entry = _providers.getProviderEntry(
                getProviderEntryIndexForTableIndex(index));

        // On success, the row is updated in place rather than refilled. The table is not
        // re-sorted, so index still refers to this row.
        if (loadProvider(entry)) {
            // load successful, update the entry, and refresh the UI
            entry.setName(entry.getProvider().getDisplayName());
            _scmultil_list.setValueAt(new SCIconTextData(SCImageLoader
                    .getImageIcon("plugin16", 1006),
                    entry.getProvider().getDisplayName()), index, NAME_COL);

            entry.setVersion(entry.getProvider().getDisplayVersion());
            _scmultil_list.setValueAt(entry.getProvider().getDisplayVersion(),
                    index, VERSION_COL);
            _scmultil_list.setValueAt(_session
                    .getString("STR_PLUGIN_LOADED"), index, STATUS_COL);
            enableButtons();
            ((ViewerManager) _viewerSupport.getViewerManager()).getMainPanel().getTaskPane()
                    .updateTasks();
        }
    }

    /**
     * Returns a list of all ProviderEntry items in the Providers collection
     * that are currently loaded using the same classloader.
     * 
     * @param entry the entry for which to get other providers.
     * @return a list of all providers currently loaded using the same classloader.
     */
    private ProviderEntry[] getLoadedSharedClassloaderProviders(ProviderEntry entry) {

        Enumeration providerList = _providers.getProviderList();
        String loaderId = "";
        ArrayList toReturn = new ArrayList();

        while (providerList.hasMoreElements()) {
            ProviderEntry providerEntry = (ProviderEntry) providerList.nextElement();
            loaderId = providerEntry.getClassloaderId();
            // An entry with a null or empty loader id shares with nothing and is never matched.
            // The entry itself and unloaded entries are excluded.
            if (loaderId != null && loaderId.length() > 0 && 
                    loaderId.equals(entry.getClassloaderId()) && 
                    providerEntry.isLoaded() && 
                    providerEntry != entry) {
                toReturn.add(providerEntry);
            }
        }

        // This returns an empty array, never null, when nothing shares the loader. unloadProvider
        // relies on that when it loops over the result.
        return (ProviderEntry[]) toReturn.toArray(new ProviderEntry[toReturn.size()]);
    }

    /**
     * method called when the Unload button is pressed
     */
    private void unloadButtonPressed() {

        int index = _scmultil_list.getSelectedRow();
        ProviderEntry entry = _providers.getProviderEntry(
                getProviderEntryIndexForTableIndex(index));

        // update the list
        if (unloadProvider(entry, false))
            fillPluginList();
    }

    /**
     * unloads the given plugin
     * 
     * @param entry the entry for the plugin to unload
     * @param unregistering
     *            true if the code is being called as part of an unregistering
     *            process, false otherwise
     * @return true if the provider was unloaded, false otherwise
     */
    private boolean unloadProvider(ProviderEntry entry, 
            boolean unregistering) {
        // The order is as follows. Ask the user, if other plugins share the loader. Collect every
        // veto before anything is shut down. Shut down all of them, then unload all of them, then
        // reload the others.
        ProviderEntry[] loadedSharedClassloaderProviders = null;

        // other loaded plugins share this plugin's classloader; unloading
        // it affects their classes too, so ask the user first
        if ((loadedSharedClassloaderProviders = 
            getLoadedSharedClassloaderProviders(entry)).length > 0) {
            int choice = 0;
            if (unregistering) {
                choice = _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                    _session.getString("STR_PLUGIN_WARN_UNREG"), 
                    0, 3);
            } else {
                choice = _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                    _session.getString("STR_PLUGIN_WARN_UNLOAD"),
                    0, 3);
            }
            // Only 1 cancels. Any other result from the warning box continues with the unload.
            if (choice == 1) {
                return false;
            }

            // check that each of the other plugins can be shut down
            // before shutting anything down
            for (int i = 0; i < loadedSharedClassloaderProviders.length; i++) {
                SCProvider nextProvider = loadedSharedClassloaderProviders[i]
                        .getProvider();
                if (!nextProvider.isOkToShutdown(
                    (JFrame) _dialogSupport.getJDialog().getParent())) {
                    return false;
                }
            }
        }

        SCProvider provider = entry.getProvider();
        // The entry's own veto is checked after the sharing plugins' vetoes. A refusal at either
        // point returns before anything has been shut down.
        if (!provider.isOkToShutdown((JFrame) _dialogSupport
                .getJDialog().getParent()))
            return false;

        // Every affected provider is shut down before any is unloaded, so none is still running
        // when the classloader state changes.
        provider.shutdown();

        // shut down any other providers that are using the same classloader
        for (int i = 0; i < loadedSharedClassloaderProviders.length; i++) {
            loadedSharedClassloaderProviders[i].getProvider()
                .shutdown();
        }

        entry.unloadProvider();

        _session.providerEntryChanged(entry);

        // also unload any other providers that are using the same classloader
        for (int i = 0; i < loadedSharedClassloaderProviders.length; i++) {
            loadedSharedClassloaderProviders[i].unloadProvider();
            _session.providerEntryChanged(
                    loadedSharedClassloaderProviders[i]);
        }

        // load the other providers again
        for (int i = 0; i < loadedSharedClassloaderProviders.length; i++) {
            // The reload result is ignored. A plugin that fails to reload stays unloaded, with
            // loadProvider's error shown, and this method still returns true. providerEntryChanged
            // is called even when the reload fails.
            loadProvider(loadedSharedClassloaderProviders[i]);
            _session.providerEntryChanged(
                    loadedSharedClassloaderProviders[i]);
        }

        return true;
    }

    /**
     * Override onCancel method to save the preferences
     */
    public boolean onCancel() {
        // Preferences are saved on cancel as well as on Close, so settings changed through the
        // property dialog persist however this dialog is dismissed.
        _session.saveSCPreferences();
        _session.saveUserPreferences();
        return super.onCancel();
    }

    /**
     * Method called when the close button is pressed
     */
    private void closeButtonPressed() {
        _session.saveSCPreferences();
        _session.saveUserPreferences();
        _dialogSupport.closeDialog(true);
        // The dialog support is released right after closing, so it must not be used again.
        _dialogSupport.releaseResources();
    }

    /**
     * Returns the index of the provider entry that corresponds to the selected
     * row in the MultiList
     */
    private int getProviderEntryIndexForTableIndex(int tableIndex) {
        // A negative row (no selection) is passed through as -1 rather than mapped.
        if (tableIndex < 0)
            return -1;

        // This converts a sorted table row to the row's position before sorting. That position
        // equals the provider entry index, because fillPluginList adds rows in provider list
        // order.
        return ((SCSortingTableModel) _scmultil_list.getModel())
                .getDataIndexForTableIndex(tableIndex);
    }

    /**
     * method called when the buttons are pressed
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _jcb_load) {
            loadButtonPressed();
        } else if (e.getSource() == _jcb_unload) {
            unloadButtonPressed();
        } else if (e.getSource() == _jcb_close) {
            closeButtonPressed();
        } else if (e.getSource() == _jcb_register) {
            registerButtonPressed();
        } else if (e.getSource() == _jcb_unregister) {
            unregisterButtonPressed();
        } else if (e.getSource() == _jcb_properties) {
            propertiesButtonPressed();
        } else if (e.getSource() == _jcb_help) {
            // Help is handled here directly, since the button is wired to this listener.
            onHelp();
        }
    }

    /**
     * method called when the list selection changes
     */
    public void valueChanged(ListSelectionEvent e) {
        // Events from any other source are ignored.
        if (e.getSource() == _scmultil_list.getSelectionModel()) {
            enableButtons();
        }
    }
}
