package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybOptionPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The <CODE>SCPageController</CODE> class for the Import Connection Profile
 * dialog box.
 */
class ImportConnectionProfileDlg
    extends DefaultSCPageController
    implements IConstants, ActionListener, ItemListener, DocumentListener
{

    /**
     * Constructor for the dialog box.
     *
     * @param dialogSupport <CODE>SCDialogSupport</CODE> object for the
     *            dialog box.
     * @param session The session that the plugin is working in.
     * @param viewerSupport The <CODE>ScjViewerSupport</CODE> instance.
     */
    ImportConnectionProfileDlg(
        SCDialogSupport dialogSupport, ScjSession session, ScjViewerSupport viewerSupport)
    {
        // passes the data we need to save up to the superclass
        super(dialogSupport, new ImportConnectionProfileDlgJPanel(session));

        // save off local references
        _session = session;
        _viewerSupport = viewerSupport;
        _panel = (ImportConnectionProfileDlgJPanel) getJPanel();

        // install event handlers that we use
        _panel.browse.addActionListener(this);
        // The shared checkbox drives whether startup is enabled; see itemStateChanged.
        _panel.shared.addItemListener(this);

        // disable the startup checkbox (enabled only when shared chosen) 
        _panel.startup.setEnabled(false);
        // Every edit of the file name re-evaluates whether OK is enabled.
        _panel.fileName.getDocument().addDocumentListener(this);
    }

    /**
     * Invoked when dialog is launched.
     */
    public void onInitDialog()
    {
        // only the cancel button is enabled until a file name is entered
        _dialogSupport.setEnabledStandardButtons(2);
        _panel.fileName.requestFocusInWindow();
    }

    /**
     * Import the file.
     */
    public boolean onOk()
    {
        RepositoryKey conns = null;
        ConnectionProfile connDesc = null;

        BaseRepository rep = new BaseRepository(false);
        rep.setFileName(_panel.fileName.getText());

        try 
        {
            // A load failure throws IOException. The catch below reports it and keeps the dialog
            // open.
            rep.load();
            
            conns = rep.getRepositoryKey().openKey("ConnectionProfiles", false);

            // must have at least one entry in the file
            Enumeration names = conns.getKeyNames();
            // A file with no profiles is rejected with a format error, and returning false keeps
            // the dialog open.
            if (!names.hasMoreElements())
            {
                SybOptionPane.showMessageDialog(_dialogSupport.getJDialog(),
                    _session.getString("ERR_CONN_PROF_IMPORT_FORMAT"), _session.getString("STR_APP_NAME"),
                    0);
                _panel.fileName.requestFocusInWindow();

                return false;
            }
            
            while (names.hasMoreElements())
            {
                String name = ((String)names.nextElement());

                connDesc = new ConnectionProfile(conns, name, false);

                // A profile whose name already exists is reported and skipped. The remaining
                // profiles are still imported.
                if (_session.getConnectionProfilesKey().hasConnectionProfile(connDesc.getName()))
                {
                    String msg = Utilities.formatMessage(_session.getString("ERR_CONN_PROF_IMPORT_EXISTS"), 
                                                         connDesc.getName());
                    _viewerSupport.messageBoxString(_dialogSupport.getJDialog(), msg, 
                                                    0);
                    _panel.fileName.requestFocusInWindow();
                }
                else
                {
                    // Startup is honoured only while it is enabled, that is, while shared is
                    // selected. A checked but disabled startup box is ignored.
                    if (_panel.shared.isSelected())
                        _session.getConnectionProfilesKey().createSystemConnectionProfile(
                            connDesc.getName(), connDesc.getDescription(), false, 
                            connDesc.getProviderName(), connDesc.getProviderId(), connDesc,
                            (_panel.startup.isEnabled() && _panel.startup.isSelected()));
                    else
                        _session.getConnectionProfilesKey().createUserConnectionProfile(
                            connDesc.getName(), connDesc.getDescription(), 
                            false, connDesc.getProviderName(), connDesc.getProviderId(), connDesc);
                }
            }

            // This returns true even if every profile was a duplicate, so the dialog closes after
            // the messages.
            return true;
        }
        catch (IOException e)
        {
            SybOptionPane.showMessageDialog(_dialogSupport.getJDialog(), 
                _session.getString("ERR_CONN_PROF_IMPORT"), _session.getString("STR_APP_NAME"),
                0);
            _panel.fileName.requestFocusInWindow();

            return false;
        }
    }

    /**
     * Invoked when the browse button is pressed. This method pops up a file
     * chooser so that the user can specify a file name.
     */
    private void browseButtonPressed()
    {
        // create the file chooser filters
        SybFileFilter filters[] = new SybFileFilter[] {
            new SybFileFilter("cpr", _session.getString("STR_CPR_FILTER"))};

        int buttonType = 0;
        
        File ret = Utilities.showFileChooser(_dialogSupport.getJDialog(),
                                             _session.getUserPrefRepositoryInfo().getLastBrowseDir(),
                                             IConstants.EMPTY_STRING,
                                             filters, buttonType, false);

        // if the user didn't hit cancel
        if (ret != null)
        {
            // Setting the text fires the document listener, which enables OK.
            _panel.fileName.setText(ret.getPath());
        }
    }

    /**
     * Release any data that we've saved off.
     */
    public void releaseResources()
    {
        // release all local references
        _session = null;
        _viewerSupport = null;

        // release all event listeners registered
        _panel.browse.removeActionListener(this);
        _panel.shared.removeItemListener(this);
        _panel.fileName.getDocument().removeDocumentListener(this);

        // _panel is cleared only after the listeners are removed, since their removal goes through
        // it.
        _panel = null;

        // let the superclass tidy up
        super.releaseResources();
    }

    // ActionListener
    /**
     * Invoked when an action occurs. If the browse button was pressed, its
     * associated method is invoked.
     *
     * @param ae An <code>ActionEvent</code> object.
     */
    public void actionPerformed(ActionEvent ae)
    {
        if (ae.getSource() == _panel.browse)
            browseButtonPressed();
    }

    // ItemListener
    /**
     * Invoked when an item has been selected or deselected. The UI is updated
     * accordingly as a result of the selection or deselection of items.
     *
     * @param ie An <code>ItemEvent</code> object.
     */
    public void itemStateChanged(ItemEvent ie)
    {
        // Unchecking shared disables startup but leaves its checked state; onOk ignores it through
        // the isEnabled test.
        _panel.startup.setEnabled(_panel.shared.isSelected());    
    }

    // DocumentListener
    /**
     * Gives notification that an attribute or set of attributes changed.
     *
     * @param e the <code>DocumentEvent</code>.
     */
    public void changedUpdate(DocumentEvent e)
    {
        // Trimming keeps OK disabled for a name made only of spaces.
        if (_panel.fileName.getText().trim().length() > 0)
        {
            // enable the ok and cancel buttons
            _dialogSupport.setEnabledStandardButtons(3);
        }
        else
        {
            // enable only the cancel button
            _dialogSupport.setEnabledStandardButtons(2);
        }
    }

    /**
     * Gives notification that there was an insert into the document.
     *
     * @param e the <code>DocumentEvent</code>.
     */
    public void insertUpdate(DocumentEvent e)
    {
        // Insert and remove go through the same check, so any edit keeps the OK button in step
        // with the text.
        changedUpdate(e);
    }

    /**
     * Gives notification that a portion of the document has been removed.
     *
     * @param e the <code>DocumentEvent</code>.
     */
    public void removeUpdate(DocumentEvent e)
    {
        changedUpdate(e);
    }

    /**
     * Supplies the localized strings and the connection profiles key used on import.
     */
    private ScjSession _session;

    // viewer support used to show message boxes
    private ScjViewerSupport _viewerSupport;

    // the local representation of our JPanel.
    private ImportConnectionProfileDlgJPanel _panel;
}
