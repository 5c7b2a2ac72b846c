/*
 * Shows a modal, resizable picker that lists either every service or every service group, and
 * copies the chosen rows into a list the caller supplies. showDialog builds the dialog support and
 * hands it this controller, which creates its single page. The page fills the list in _init and
 * keeps OK enabled only while something is selected. On OK or a double click, it appends each
 * selected row's user data to the shared _selectedDependencies list. The display mode decides the
 * caption, the rows and the help key.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.util.Service;
import com.sybase.asa.util.ServiceUtils;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.SybLabel;

import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ServiceAddDependenciesDialog
        extends ASADialogController {
    /**
     * Display modes passed to showDialog. Any other value makes the page's _init and getHelpIndex
     * throw IllegalArgumentException.
     */
    static final int SERVICES = 0;
    static final int SERVICE_GROUPS = 1;

    static final ImageIcon ICON_SERVICE = ASAPluginImageLoader.getImageIcon("service16", 1004);
    static final ImageIcon ICON_SERVICE_GROUP = ASAPluginImageLoader.getImageIcon("servicegroup16", 1004);

    private Service _service;
    int _displayMode;
    /**
     * Caller-owned list that deploy appends to. It is never cleared here, so entries already
     * present stay ahead of the new ones.
     */
    ArrayList _selectedDependencies;

    static boolean showDialog(Container parent,
                              Service service,
                              int displayMode,
                              ArrayList selectedDependencies) {
        // The title falls back to the service-group key for any mode other than SERVICES. However,
        // the page built inside the controller constructor rejects unknown modes before setTitle
        // is ever reached.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new ServiceAddDependenciesDialog(dialogSupport, service, displayMode, selectedDependencies));
        dialogSupport.setTitle(Support.getString(displayMode == SERVICES ? "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES" : "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        // Returns whatever render reports once the modal dialog closes; the caller reads the picks
        // from the list it passed in.
        return dialogSupport.render();
    }

    ServiceAddDependenciesDialog(SCDialogSupport dialogSupport,
                                 Service service,
                                 int displayMode,
                                 ArrayList selectedDependencies) {
        // The base class receives an empty one-slot page array, which is filled only after the
        // fields are set, because the page's _init reads _displayMode.
        super(dialogSupport, new SCPageController[1]);

        _service = service;
        _displayMode = displayMode;
        _selectedDependencies = selectedDependencies;

        _pageControllers[0] = new ServiceAddDependenciesDialogPage(this, dialogSupport, new ServiceAddDependenciesDialogPageGO());
    }

    public void releaseResources() {
        _service = null;
        // Drops the references to the caller's service and list before the base class releases the
        // page.
        _selectedDependencies = null;

        super.releaseResources();
    }

    static class ServiceAddDependenciesDialogPage
            extends ASAPageController
            implements ListSelectionListener,
            MouseListener {
        private final ServiceAddDependenciesDialog dialog;
        private ServiceAddDependenciesDialogPageGO _go;

        ServiceAddDependenciesDialogPage(ServiceAddDependenciesDialog dialog,
                                         SCDialogSupport support,
                                         ServiceAddDependenciesDialogPageGO go) {
            super(support, go);

            this.dialog = dialog;
            _go = go;

            _init();
        }

        private void _init() {
            switch (dialog._displayMode) {
                case SERVICES:
                    ((SybLabel) _go.dependenciesTextLabel).setText(Support.getString("SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES"));

                    Vector allServices = ServiceUtils.getAllServices();

                    int numAllServices = allServices.size();
                    for (int i = 0; i < numAllServices; i++) {
                        String[] serviceInfo = (String[]) allServices.get(i);

                        // Each row stores the service's whole String array as user data, and shows
                        // its first element as the row text.
                        _go.dependenciesMultiList.addRow(new Object[]{new ASAIconTextUserData(ICON_SERVICE, serviceInfo[0],
                                serviceInfo)});
                    }
                    break;

                case SERVICE_GROUPS:
                    ((SybLabel) _go.dependenciesTextLabel).setText(Support.getString("SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS"));

                    Vector allGroups = ServiceUtils.getAllGroups();

                    int numAllGroups = allGroups.size();
                    for (int i = 0; i < numAllGroups; i++) {
                        String group = (String) allGroups.get(i);

                        // Groups get a two-element array {name, null}, so that, as for services,
                        // element 0 of the stored data is the displayed name.
                        _go.dependenciesMultiList.addRow(new Object[]{new ASAIconTextUserData(ICON_SERVICE_GROUP, group,
                                new String[]{group, null})});
                    }
                    break;

                default:
                    throw new IllegalArgumentException();
            }

            // Listeners are attached only after every row is added; releaseResources removes both
            // of them again.
            _go.dependenciesMultiList.addListSelectionListener(this);
            _go.dependenciesMultiList.addMouseListener(this);
        }

        public void enableComponents() {
            // Called on each selection change, so OK is enabled only while at least one row is
            // selected.
            setOkButtonEnabled(_go.dependenciesMultiList.getSelectedRowCount() > 0);
        }

        public boolean deploy() {
            // Rows are copied in the order getSelectedRows returns them. With nothing selected,
            // nothing is added, and the method reports success either way.
            int[] selectedRows = _go.dependenciesMultiList.getSelectedRows();

            for (int selectedRow : selectedRows) {
                dialog._selectedDependencies.add(_go.dependenciesMultiList.getUserDataAt(selectedRow, 0));
            }

            return true;
        }

        public String getHelpIndex() {
            String helpIndex;

            switch (dialog._displayMode) {
                case SERVICES:
                    helpIndex = "HELP_SERVICE_ADD_DEPENDENCIES_DLG_SERVICES";
                    break;

                case SERVICE_GROUPS:
                    helpIndex = "HELP_SERVICE_ADD_DEPENDENCIES_DLG_SERVICE_GROUPS";
                    break;

                default:
                    throw new IllegalArgumentException();
            }

            return helpIndex;
        }

        public void releaseResources() {
            _go.dependenciesMultiList.removeListSelectionListener(this);
            _go.dependenciesMultiList.removeMouseListener(this);
            _go.dependenciesMultiList.releaseResources();
            _go = null;

            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

        public void mouseClicked(MouseEvent e) {
            // A double click accepts the selection and closes the dialog
            if ((e.getClickCount() > 1) && (_go.dependenciesMultiList.getSelectedRowCount() > 0)) {
                deploy();

                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }
    }
}
