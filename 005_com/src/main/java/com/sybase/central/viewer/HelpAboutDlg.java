package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider3;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog used to implement the Log Viewer plugin Help/About dialog.
 */
class HelpAboutDlg
        extends DefaultSCPageController
        implements ScjResourceConstants, ActionListener, ListSelectionListener, IConstants {

    private ScjSession _session;

    private ScjViewerSupport _viewerSupport;

    private SCButton _jcb_ok;

    private SCMultiList _scmultil_list;

    private SCTextArea _pluginCopyright;

    /**
     * HelpAboutDlg constructor.
     *
     * @param dialogSupport The engine object for this dialog.
     * @param session An object that represents the current session for the current Log Viewer view.
     * @param viewerSupport An object representing the current instance of the
     * plugin.
     */
    HelpAboutDlg(SCDialogSupport dialogSupport, ScjSession session,
            ScjViewerSupport viewerSupport) {
        // The panel is built here and handed to the superclass; its widgets are fetched back
        // through getJPanel below.
        super(dialogSupport, new HelpAboutDlgJPanel());

        String s;
        Vector v;
        _session = session;
        _viewerSupport = viewerSupport;
        HelpAboutDlgJPanel jP = (HelpAboutDlgJPanel) getJPanel();

        _scmultil_list = jP.scmultil_list;
        _pluginCopyright = jP.pluginCopyright;
        _jcb_ok = jP.jcb_ok;

        jP.jlabel_icon.setIcon(SCImageLoader.getImageIcon("helpabout.png", 1006));

        jP.jtexta_1.setText(session.getString("STR_HELP_ABOUT_COPYRIGHT"));
        jP.jtexta_2.setText(session.getString("STR_HELPABOUT_ADDRESS"));
        jP.jtexta_copyright.setText(session.getString("STR_HELPABOUT_COPYRIGHT_DETAILS"));

        // The version label shows the application name, a space, then the version string.
        s = (new StringBuffer(session.getString("STR_APP_NAME")))
                .append(" ").append(Version.getVersionString())
                .toString();
        jP.jlabel_version.setText(s);

        _scmultil_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _scmultil_list.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // The headings go in as one comma-separated string, which defines two columns: plug-in and
        // version.
        s = (new StringBuffer(session.getString("STR_CONNPROF_PLUGIN")))
                .append(", ").append(session.getString("STR_PLUGIN_VERSION"))
                .toString();
        _scmultil_list.setColumnHeadings(s);

        // Column 0 holds icon plus text, and the provider object is attached as user data;
        // valueChanged reads it back from that column.
        _scmultil_list.setColumnHasIconTextData(0, true);

        for (Enumeration e = viewerSupport.getProviders().getProviderList(); e.hasMoreElements();) {
            ProviderEntry providerEntry = (ProviderEntry) e.nextElement();

            // Only loaded providers are listed; unloaded entries never appear in the table.
            if (providerEntry.isLoaded()) {
                String pluginName = providerEntry.getName();
                String version = providerEntry.getVersion();

                v = new Vector();
                v.addElement(new SCIconTextUserData(
                        SCImageLoader.getImageIcon("plugin16", 1006),
                        pluginName,
                        providerEntry.getProvider()));
                v.addElement(version);
                _scmultil_list.addRow(v);
            }
        }

        // The sort runs once, after all rows are added.
        _scmultil_list.sort();
        _pluginCopyright.setWrapStyleWord(true);

        // Column sizing is queued on the event thread so it runs after the constructor returns,
        // with all rows already added and sorted.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                _scmultil_list.setInitialColumnWidths();
            }
        });

        _jcb_ok.setText(_session.getString("STR_DLG_OK_BUTTON"));

        _jcb_ok.addActionListener(this);
        _scmultil_list.addListSelectionListener(this);
    }

    /**
     * Called by the engine - a good opportunity to set this dialog's default button.
     */
    public void onInitDialog() {
        _dialogSupport.getJDialog().getRootPane().setDefaultButton(_jcb_ok);
    }

    /**
     * Provides access to the help system.
     */
    public void onHelp() {
        _session.showOnlineBooks(null);
    }

    /**
     * Releases this instance and all its resources.
     */
    public void releaseResources() {
        // Listeners are detached before the list's resources are released, so no event reaches a
        // half-released list.
        _jcb_ok.removeActionListener(this);
        _scmultil_list.removeListSelectionListener(this);

        _scmultil_list.releaseResources();
        super.releaseResources();
    }

    /**
     * Listens for pressing the OK button and releases this dialog
     *
     * @param event the ActionEvent that occurred.
     */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        // The dialog is closed first and then released; only the OK button is handled here.
        if (source == _jcb_ok) {
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
        }
    }

    /**
     * Listens for a new selection in the plug-ins table and updates the view
     * accordingly.
     *
     * @param event The ListSelectionEvent that occurred.
     */
    public void valueChanged(ListSelectionEvent event) {
        SCProvider provider = null;

        if (event.getSource() == _scmultil_list.getSelectionModel()) {
            _pluginCopyright.setText("");
            int currentRowIdx = _scmultil_list.getSelectedRow();
            if (currentRowIdx >= 0) {
                provider = (SCProvider) _scmultil_list.getUserDataAt(currentRowIdx,
                        0);
                if (provider != null && provider instanceof SCProvider3) {
                    String copyright = ((SCProvider3) provider).getCopyrightMessage();
                    if (copyright != null) {
                        _pluginCopyright.setText(copyright);
                        _pluginCopyright.setCaretPosition(0);
                    }
                }
            }
        }
    }
}
