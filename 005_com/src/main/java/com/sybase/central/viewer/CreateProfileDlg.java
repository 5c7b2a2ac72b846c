/*
 * Builds and runs a dialog page that creates a connection profile, either new for a chosen
 * provider or copied from an existing profile, stored for the current user or for all users. The
 * constructor takes its widgets from a CreateProfileDlgJPanel, labels them from session strings
 * and registers the dialog as listener on the name text, both radio buttons, the all-users
 * checkbox and the profile list. onInitDialog fills the provider combo and profile list, then
 * calls enableButtons; every listener callback also funnels into enableButtons, which recomputes
 * which controls and standard buttons are enabled. onOk checks the name, resolves the provider,
 * creates the profile, opens the provider's editor and removes the profile again if that editor
 * returns false. releaseResources detaches the listeners and drops the references.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CreateProfileDlg
                 extends DefaultSCPageController
                 implements ScjResourceConstants,
                            ItemListener,
                            DocumentListener,
                            ListSelectionListener,
                            IConstants,
                            IHelpConstants
{
    /**
     * access to viewer session for resources
     *
     */
    private ScjSession        _session;

    /**
     * access to the viewer support for utilities
     */
    private ScjViewerSupport  _viewerSupport;

    /**
     * label name
     */
    private JLabel            _jlabel_name;

    /**
     * text field for name
     */
    private SCTextField       _jtextf_name;

    /**
     * label description
     */
    private JLabel            _jlabel_description;

    /**
     * text area for description field
     */
    private SCTextArea        _jtexta_description;

    /**
     * radio button: new profile
     */
    private JRadioButton      _jradiob_newProfile;

    /**
     * label plugin
     */
    private JLabel            _jlabel_provider;

    /**
     * combo box of providers
     */
    private JComboBox         _jcombo_provider;

    /**
     * radio button of copy profile
     */
    private JRadioButton      _jradiob_copyProfile;

    /**
     * label list of existing profiles
     */
    private JLabel            _jlabel_list;

    /**
     * multi list of existing profiles
     */
    private SCMultiList       _scmultil_list;

    /**
     * checkbox scope: global
     */
    private JCheckBox         _jcheckb_allUsers;

    /**
     * checkbox: first time start
     */
    private JCheckBox         _jcheckb_firstTimeStart;


    /**
     *  List of known connection providers
     */
    private Providers _providers;

    /**
     * One-slot output array owned by the caller: onOk writes the created profile's name into
     * element 0 only when it returns true, so the caller must pass an array of length at least one
     * and reads it after the dialog closes.
     */
    private String []         _newProfileName;

    /**
     * constructor
     *
     * @param dlgSupport access to dlg stuff
     * @param session the viewer session
     * @param viewSupport the viewer support
     * @param newName receives the new profile's name
     */
    CreateProfileDlg( SCDialogSupport dlgSupport, ScjSession session,
                      ScjViewerSupport viewSupport, String[] newName)
    {
        // The panel created here is what getJPanel returns, which is why the cast just below is
        // valid.
        super(dlgSupport, new CreateProfileDlgJPanel());

        _session              = session;
        _viewerSupport        = viewSupport;
        _providers               = viewSupport.getProviders();
        _newProfileName       = newName;

        // connect the inner gui
        CreateProfileDlgJPanel jp
                      = (CreateProfileDlgJPanel) getJPanel();

        _jlabel_name          = jp.jlabel_name;
        _jtextf_name          = jp.jtextf_name;
        _jlabel_description   = jp.jlabel_description;
        _jtexta_description   = jp.jtexta_description;
        // Gives the description area the same font as its label so both read alike.
        _jtexta_description.setFont(_jlabel_description.getFont());

        _jradiob_newProfile   = jp.jradiob_newProfile;
        _jlabel_provider      = jp.jlabel_provider;
        _jcombo_provider      = jp.jcombo_provider;
        _jradiob_copyProfile  = jp.jradiob_copyProfile;
        _jlabel_list          = jp.jlabel_list;
        _scmultil_list        = jp.scmultil_list;
        _jcheckb_allUsers     = jp.jcheckb_allUsers;
        _jcheckb_firstTimeStart = jp.jcheckb_firstTimeStart;


        _jlabel_name.setText(_session.getString("STR_CREATE_PROF_NAME"));
        _jlabel_name.setLabelFor(_jtextf_name);

        _jlabel_description.setText(
                       _session.getString("STR_CREATE_PROF_DESC"));
        _jlabel_description.setLabelFor(_jtexta_description);
        _jlabel_provider.setText(
                       _session.getString("STR_CREATE_PROF_PLUGIN"));
        _jlabel_provider.setLabelFor(_jcombo_provider);
        _jradiob_newProfile.setText(
                       _session.getString("STR_CREATE_PROF_NEW_BTN"));
        _jradiob_copyProfile.setText(
                       _session.getString("STR_CREATE_PROF_CPY_BTN"));
        _jlabel_list.setText(
                       _session.getString("STR_CREATE_PROF_EXIST_LBL"));
        _jlabel_list.setLabelFor(_scmultil_list);


        _scmultil_list.setSelectionMode(0);
        _scmultil_list.setAutoResizeMode(0);
        // Headings go in as one comma-separated string; the four headings line up with the four
        // values each row vector gets in fillProfileList and with the four widths below.
        _scmultil_list.setColumnHeadings(
                new StringBuffer( _session.getString("STR_CONNPROF_CONNPROF"))
                    .append(", ")
                    .append(_session.getString("STR_CONNPROF_PLUGIN"))
                    .append(", ")
                    .append(_session.getString("STR_CONNPROF_ACCESS"))
                    .append(", ")
                    .append(_session.getString("STR_CONNPROF_DESCRIPTION"))
                    .toString()
                );

        _scmultil_list.setColumnWidths("150, 180, 100, 200");

        // Column 0 shows an icon beside the text, matching the icon that addRowWithIcon attaches
        // to each row.
        _scmultil_list.setColumnHasIconTextData(0,true);
        _scmultil_list.getScrollPane().setPreferredSize(new Dimension(300,100));

        _jcheckb_allUsers.setText(
                      _session.getString("STR_CREATE_PROF_ALL_USERS"));
        // All-users profiles are only offered when the repository is writable; onOk checks this
        // again before creating a system profile.
        _jcheckb_allUsers.setEnabled(_session.isSCRepositoryWriteable());


        _jcheckb_firstTimeStart.setText(
                      _session.getString("STR_CREATE_PROF_FIRST_TIME"));
        // Starts disabled; enableButtons then keeps it enabled exactly while the all-users
        // checkbox is selected.
        _jcheckb_firstTimeStart.setEnabled(false);        

        // Without this renderer the combo would show ProviderEntry's own string form instead of
        // the provider display name.
        _jcombo_provider.setRenderer(new DropDownRenderer());

        // connect self as listener
        _jtextf_name.getDocument().addDocumentListener(this);
        // Each of these registrations leads back to enableButtons, so the OK state follows every
        // edit, toggle and selection change.
        _jcheckb_allUsers.addItemListener(this);
        _jradiob_newProfile.addItemListener(this);
        _jradiob_copyProfile.addItemListener(this);
        _scmultil_list.addListSelectionListener(this);
    }

    /**
     * superclass call-back when first showing
     */
    public void onInitDialog()
    {
        // The combo must be filled before enableButtons runs so the initial state reflects the
        // real content.
        fillProviderCombo();

        //initialize profile list
        fillProfileList();

        //disable buttons?
        enableButtons();

        _jtextf_name.requestFocusInWindow();
    }

    public void onHelp()
    {
        _session.showHelpIndex("HELP_CREATEPROFILEDLG_INDEX",
                               _dialogSupport);
    }


    /**
     *  helper method to completely fill the profile list
     */
    private void fillProfileList()
    {
        // Clearing first keeps a second fill from adding every profile twice.
        _scmultil_list.clear();
        // iterate on profiles and fill into lists
        ConnectionProfilesKey profKey =
                              _session.getConnectionProfilesKey();

        // Rows are added in this enumeration's order, and that order becomes each row's data
        // index, which onOk relies on when it walks the same enumeration to find the profile to
        // copy.
        Enumeration profiles = profKey.getConnectionProfiles();
        while( profiles.hasMoreElements())
        {
            ConnectionProfile profile =
                   (ConnectionProfile) profiles.nextElement();

            String scope =  _session.getString("STR_CONNPROF_THIS_USER");

            if( profile.isSystemProfile())
                scope = _session.getString("STR_CONNPROF_ALL_USERS");

            // Value order name, provider, scope, description must match the column headings set in
            // the constructor.
            Vector vec = new Vector();
            vec.addElement(profile.getName());
            vec.addElement(profile.getProviderName());
            vec.addElement(scope);
            vec.addElement(profile.getDescription());
            _scmultil_list.addRowWithIcon(JCOMP_CONN_PROFILE_ICON, vec);
        }

        // Sorting changes the visible row order, so visible row numbers no longer equal data
        // indexes; onOk converts the selected row back through getDataIndexForTableIndex.
        _scmultil_list.sort();

        if( _scmultil_list.getRowCount() > 0)
        {
            // Preselecting the first row means choosing "copy" already has a source, so OK can be
            // enabled without the user clicking the list.
            _scmultil_list.setRowSelectionInterval(0,0);
        }

    }

    /**
     *   Get the list of providers and add those that support connection profiles
     */
    private void fillProviderCombo()
    {
         // get the list of providers
        Enumeration enums = _providers.getProviderList();
        // Only providers that are loaded and report connection profile support are listed, so the
        // combo can end up empty.
        while (enums.hasMoreElements())
        {
            ProviderEntry entry = (ProviderEntry) enums.nextElement();

            // Add entry only if plugin is loaded 
            if ( entry.isLoaded() )
            {
                // only add if plugin supports connection profiles
                SCProvider prov = entry.getProvider();
                if (prov.supportsConnectionProfiles())
                    _jcombo_provider.addItem(entry);
            }

        }
    }

    /**
     *  check enabled state of controls
     */
    private void enableButtons()
    {
        // check preconditions
        if( _scmultil_list.getRowCount() < 1)
        {
            // nothing there to copy from
            _jradiob_copyProfile.setEnabled(false);
            // These two settings are recomputed a few lines below from the copy radio button; the
            // copy radio button itself stays disabled when the list has no rows.
            _jlabel_list        .setEnabled(false);
            _scmultil_list       .setEnabled(false);
        }

        _jcheckb_firstTimeStart.setEnabled(_jcheckb_allUsers.isSelected());

        _jlabel_provider.setEnabled(_jradiob_newProfile.isSelected());
        _jcombo_provider.setEnabled(_jradiob_newProfile.isSelected());
        _jlabel_list    .setEnabled(_jradiob_copyProfile.isSelected());
        _scmultil_list   .setEnabled(_jradiob_copyProfile.isSelected());

        // OK needs a name that is not blank after trimming plus a source: either "new" is
        // selected, or "copy" is selected with a row chosen. For example, a name of three spaces
        // trims to length 0 and takes the else branch.
        if( (_jtextf_name.getText().trim().length() > 0)
          &&( _jradiob_newProfile.isSelected()
               || (_jradiob_copyProfile.isSelected()
                        && _scmultil_list.getSelectedRow() >= 0)))
        {
            // enable ok button
            _dialogSupport.setEnabledStandardButtons(11);

        }
        else
        {
            // disable
            _dialogSupport.setEnabledStandardButtons(10);
        }
    }

    /**
     *  superclass call-back on ok action
     */
    public boolean onOk()
    {
        String name = _jtextf_name.getText().trim();
        String descrip = _jtexta_description.getText().trim();
        // Descriptions longer than 256 characters are cut to their first 255; one of exactly 256
        // characters is kept whole, and a 300-character one becomes 255.
        if( descrip != null && descrip.length() > 256)
            descrip = descrip.substring(0,255);

        // look for uniqueness of name
        ConnectionProfilesKey profKey =
                              _session.getConnectionProfilesKey();
        // Duplicate names are rejected with an error message and false, before any profile is
        // created.
        if( profKey.hasConnectionProfile(name))
        {
            _viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
                             _session.getString("ERR_NEWCONN_DUPLICATE_PROFILE"),
                             JOptionPane.ERROR_MESSAGE);
            return false;
        }

        SCProvider provider = null;
        String provName     = null;
        String providerId   = null;
        ConnectionProfile proFrom = null;
        // Copy path: find the source profile and the provider that owns it.
        if( !_jradiob_newProfile.isSelected())
        {
            // copy

            int i = 0;
            // Converts the selected visible row into the data index it had before sorting, i.e.
            // its position in the profile enumeration.
            int index = ((SCSortingTableModel) _scmultil_list.getModel())
                                   .getDataIndexForTableIndex(
                                   _scmultil_list.getSelectedRow());

            Enumeration profs = _session.
                                   getConnectionProfilesKey().getConnectionProfiles();
            // Advances through the profiles until the counter reaches the data index; with index 2
            // the loop stops on the third profile.
            while( profs.hasMoreElements())
            {
                proFrom = (ConnectionProfile) profs.nextElement();
                if( i == index)
                    break;
                i++;
            }

            if( proFrom != null)
            {
                // Column 1 holds the provider name, which is matched against the names of the
                // known providers.
                provName = (String)_scmultil_list.getValueAt(index,1);
                Enumeration enums = _providers.getProviderList();
                while (enums.hasMoreElements())
                {
                    ProviderEntry entry = (ProviderEntry) enums.nextElement();
                    // When several entries share the name, the last one found wins; when none
                    // matches, provider stays null and the error below is shown.
                    if (entry.getName().equals(provName))
                    {
                        provider = entry.getProvider();
                        providerId = entry.getProviderId();
                    }
                }
            }
        }
        else
        {
            // new
            provider = ((ProviderEntry)_jcombo_provider.getSelectedItem()).getProvider();
            // New path: both the display name and the id come from the entry chosen in the combo.
            provName = provider.getDisplayName();
            providerId = ((ProviderEntry)_jcombo_provider.getSelectedItem()).getProviderId();
        }

        // Reached when the copy source's provider could not be matched, which is reported as a
        // plugin that is not loaded.
        if( provider == null)
        {
            _viewerSupport.messageBoxString(
                      _dialogSupport.getJDialog() ,
                      _session.getString("ERR_CONNPROF_PLUGIN_NOT_LOADED"),
                      JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Now try to create the connection
        ConnectionProfile conProfile = null;

        // create it, either as system profile or user profile
        if( _jcheckb_allUsers.isSelected())
        {
            // Checked again because the writable state is only read into the checkbox once, in the
            // constructor.
            if( !_session.isSCRepositoryWriteable())
                return false;


            // create system profile
            conProfile = profKey.createSystemConnectionProfile( name, descrip,
                                                              false, provName,
                                                              providerId,
                                                              proFrom, _jcheckb_firstTimeStart.isSelected());
        }
        else
        {
            // create user profile
            conProfile = profKey.createUserConnectionProfile( name, descrip,
                                                              false, provName,
                                                              providerId,
                                                              proFrom);
        }

        // now bring up the dialog
        boolean res = provider.editConnection(getJFrameParent(),
                             conProfile.getDataProfilesKey() );
        // When the provider's editor returns false the freshly created profile is removed, so
        // cancelling leaves no half-made profile behind.
        if( !res)
        {
            // unset the object
            profKey.removeConnectionProfile( conProfile);
            return false;
        }

        // Reported to the caller only after the provider editor has accepted the profile.
        _newProfileName[0] = name;

        return true;

    }

    /**
     *  help method to retrieve JFrame
     */
    private JFrame getJFrameParent()
    {
         // Climbs the parent chain from the dialog to the nearest JFrame; if none is found the
         // loop ends at null and null is returned.
         Container cont = _dialogSupport.getJDialog().getParent();
         while ((cont != null) && (!(cont instanceof JFrame)))
         {
             cont = cont.getParent();
         }

         return (JFrame)cont;
    }

    public void releaseResources()
    {
        _jcheckb_allUsers.removeItemListener(this);
        _jtextf_name.getDocument().removeDocumentListener(this);
        _jradiob_newProfile.removeItemListener(this);
        _jradiob_copyProfile.removeItemListener(this);
        _scmultil_list.removeListSelectionListener(this);

        _session              = null;
        _viewerSupport        = null;
        _jlabel_name          = null;
        _jtextf_name          = null;
        _jlabel_description   = null;
        _jtexta_description   = null;
        _jradiob_newProfile   = null;
        _jlabel_provider      = null;
        _jcombo_provider      = null;
        _jradiob_copyProfile  = null;
        _jlabel_list          = null;

        // The list releases its own resources before this reference is dropped.
        _scmultil_list.releaseResources();
        _scmultil_list        = null;
        _jcheckb_allUsers     = null;
        _providers              = null;

        _newProfileName       = null;

        // The superclass cleanup runs last, after this class no longer listens to any widget.
        super.releaseResources();
    }


// *************** event handling ***********************

    //**  DocumentListener

    public void changedUpdate(DocumentEvent e)
    {
        enableButtons();
    }

    public void insertUpdate(DocumentEvent e)
    {
        // Insert and remove events take the same path as attribute changes: all just re-evaluate
        // the OK state.
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
        changedUpdate(e);
    }

    //**  ItemListener

    public void itemStateChanged(ItemEvent e)
    {
        // The enabled states are updated first so focus is only moved to a control that has just
        // been enabled.
        enableButtons();

        if( _jradiob_newProfile.isSelected())
        {
            _jcombo_provider.requestFocusInWindow();
        }
        else if( _jradiob_copyProfile.isSelected())
            _scmultil_list.requestFocusInWindow();

        // A toggle of the all-users checkbox also selects a radio button, so without this the
        // focus would jump to the combo or list instead of staying on the checkbox.
        if( e.getSource() == _jcheckb_allUsers)
        {
            // user wants a system wide profile
            _jcheckb_allUsers.requestFocusInWindow();
        }
    }

    //**  ListSelectionListener

    public void valueChanged(ListSelectionEvent e)
    {
        // Only events from the list's own selection model trigger a recheck.
        if(e.getSource() == _scmultil_list.getSelectionModel())
            enableButtons();
    }


// ***************** support classes *******************

    /**
     *  simple renderer class for drop down list
     */
    static class DropDownRenderer
                 extends JLabel
                 implements ListCellRenderer
    {

        /**
         * constructor
         */
        public DropDownRenderer()
        {
            setOpaque(true);
        }

        /**
         * component call-back
         */
        public Component getListCellRendererComponent( JList list, Object value,
                                                       int index, boolean isSelected,
                                                       boolean cellHasFocus )
        {
            // A selected or focused cell uses the text field selection colours; otherwise the
            // normal text field background with label foreground.
            if( isSelected || cellHasFocus )
            {
                setBackground( UIManager.getColor("TextField.selectionBackground"));
                setForeground( UIManager.getColor("TextField.selectionForeground"));
            }
            else
            {
                setBackground( UIManager.getColor("TextField.background"));
                setForeground( UIManager.getColor("Label.foreground"));
            }

            if( value != null)
            {
                // The combo only holds ProviderEntry objects added in fillProviderCombo, so this
                // cast holds for its items; every row gets the same plugin icon.
                setText( ( (ProviderEntry)value).getProvider().getDisplayName());
                setIcon( SCImageLoader.getImageIcon(
                          "plugin16",
                          1006));
            }

            return this;
        }

    }
}
