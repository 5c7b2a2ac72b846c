/*
 * Runs a modal wizard that collects a target server, an original database file name, an optional
 * encryption key and a new file name, then hands them to UncompressDatabaseMessagesDialog to do
 * the work. showDialog builds the dialog support and the wizard, and the constructor fills the
 * page array in order: an optional intro page, then a server page, then a file-names page. The
 * pages write their results straight into fields of the shared wizard object. The server page's
 * verify sets _useLocalEngine, _server and _isStrongEncryptionSupported, which the file-names page
 * reads in refresh, enableComponents and verify, and the file-names page's deploy stores the names
 * and key that the wizard's own deploy passes on. When the local machine is chosen, deploy starts
 * a local engine on first use and stops it after a successful run, and cancel stops it if it is
 * still running.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASABaseWizardPageController;
import com.sybase.asa.ASAConnection;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class UncompressDatabaseWizard
extends ASAWizardDialogController
{
    /**
     * Row icons for the server list built in the server page's _init: ICON_SERVER for servers
     * whose isNetworkServer is true, ICON_ENGINE for all others.
     */
    static final ImageIcon ICON_ENGINE = 
        ASAPluginImageLoader.getImageIcon("engine", 1001);
    static final ImageIcon ICON_SERVER = 
            ASAPluginImageLoader.getImageIcon("server", 1001);

    /**
     * Used by the file-names page's refresh to clear the encryption key field when the chosen
     * server lacks strong encryption support.
     */
    static final String STR_EMPTY = "";

    // pages
    ASABaseWizardPageController  _fileNamesPage;
    
    // arguments/results
    boolean  _useLocalEngine;
    /**
     * Database returned by Support.startLocalEngine; it is kept so the same object can later be
     * passed to stopLocalEngine, and its server becomes _localEngine.
     */
    private Database _utilityDatabase;
    /**
     * Non-null only from a successful local start in deploy until the stop in deploy or cancel;
     * the null check in deploy makes a second deploy reuse the running engine instead of starting
     * another.
     */
    private Server _localEngine;
    /**
     * Starts as the server passed by the caller, used to preselect a row on the server page, and
     * is replaced in the server page's verify when another machine is chosen.
     */
    Server   _server;
    /**
     * True for the local engine; otherwise copied from the chosen server in the server page's
     * verify, and it enables or clears the encryption key field on the file-names page.
     */
    boolean  _isStrongEncryptionSupported;
    /**
     * These three are filled by the file-names page's deploy, with both file names trimmed, and
     * passed unchanged to the messages dialog.
     */
    String   _originalFileName;
    String   _encryptionKey;
    String   _newFileName;

    /**
     * The ShowUncompressDatabaseWizIntro preference, which defaults to true, decides whether the
     * intro page is built; the wizard is shown modally and the result of render is returned.
     */
    static boolean showDialog(
        Container  parentWindow,
        Server     server)
    {
        SCDialogSupport  dialogSupport = Support.createDialogSupport(parentWindow);
        boolean          showIntro = ASAUtils.getBooleanPreference(
                                        Support.getProfile(),
                                        "ShowUncompressDatabaseWizIntro",
                                        true);
        
        dialogSupport.setDialogController(
            new UncompressDatabaseWizard(dialogSupport, server, showIntro));
        dialogSupport.setTitle(Support.getString("UNCOMPRESS_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        return(dialogSupport.render());
    }

    UncompressDatabaseWizard(
        SCDialogSupport  dialogSupport,
        Server           server,
        boolean          showIntro)
    {

        // The page array is sized before any page exists: three slots with the intro page and two
        // without, so the counter i below has to fill every slot exactly once.
        super(dialogSupport, new SCPageController[showIntro ? 3 : 2]);

        int  i;
        
        _server = server;
        i = 0;
        if(showIntro)
        {
            // The intro page takes slot 0 only when shown, so the server page and file-names page
            // land in slots 1 and 2, or 0 and 1.
            _pageControllers[i++] =
                new UncompressDatabaseWizIntroPage(dialogSupport,
                new UncompressDatabaseWizIntroPageGO());
        }
        
        _pageControllers[i++] =
            new UncompressDatabaseWizServerPage(this, dialogSupport,
            new UncompressDatabaseWizServerPageGO());
        
        // The file-names page is also kept in _fileNamesPage so the server page's listeners can
        // call setRefresh on it when the server choice changes.
        _pageControllers[i++] =
            _fileNamesPage = new UncompressDatabaseWizFileNamesPage(this, dialogSupport,
            new UncompressDatabaseWizFileNamesPageGO());

    }// ctor()

    /**
     * For the local machine it starts a local engine once and returns false if that start yields
     * no database. It then runs the uncompress against the local engine or the selected server,
     * returns false at once if that run returns false, and otherwise stops the local engine and
     * lets closeOnSuccess produce the result.
     */
    public boolean
    deploy()
    {
    	if (_useLocalEngine) {
	        if (_localEngine == null) {
	        	_utilityDatabase = Support.startLocalEngine(_dialogSupport);
	
	        	if (_utilityDatabase == null)
	        		return false;
	
	        	_localEngine = _utilityDatabase.getServer();
	        }
    	}
    	
    	boolean GOResult = UncompressDatabaseMessagesDialog.showDialog(
            getJDialog(),
            _useLocalEngine ? _localEngine : _server,
            _originalFileName,
            _encryptionKey,
            _newFileName);
    	if (GOResult == false)
    		return false;
    	// The field is cleared after stopping so that a later cancel does not try to stop the same
    	// engine again.
    	if (_localEngine != null) {
    		Support.stopLocalEngine(_utilityDatabase);
    		_localEngine = null;
    	}
        return ASAUtils.closeOnSuccess(_dialogSupport, GOResult);
    } // deploy()

    
    /**
     * Stops a local engine still running, for instance one started by a deploy whose run returned
     * false, and always lets the wizard close.
     */
    public boolean
    cancel()
    {
    	if (_localEngine != null) {
    		Support.stopLocalEngine(_utilityDatabase);
    		_localEngine = null;
    	}
        return(true);
    }

    
    public void
    releaseResources()
    {
        _utilityDatabase = null;
        _localEngine = null;
        _server = null;
        _originalFileName = null;
        _encryptionKey = null;
        _newFileName = null;
        _fileNamesPage = null;

        super.releaseResources();
    }

    // ---------------------------------------------------------------------------------
    // inner classes representing wizard pages

    static
    class UncompressDatabaseWizIntroPage
    extends ASAWizardPageController
    {
        /**
         * Kept so deploy can read the do-not-show-again check box; cleared in releaseResources.
         */
        private UncompressDatabaseWizIntroPageGO  _go;

        
        UncompressDatabaseWizIntroPage(
            SCDialogSupport                dialogSupport,
            UncompressDatabaseWizIntroPageGO go)
        {
            super(dialogSupport, go);

            _go = go;

        }// ctor()

        /**
         * Stores the inverse of the check box, so a ticked box saves false and the next showDialog
         * builds a two-page wizard without this page.
         */
        public boolean
        deploy()
        {
            ASAUtils.setBooleanPreference(Support.getProfile(),
                                     "ShowUncompressDatabaseWizIntro",
                                     !_go.doNotShowAgainCheckBox.isSelected());
                                             
            return(true);
            
        }// deploy()

        
        public void
        releaseResources()
        {
            _go = null;

            super.releaseResources();
            
        } // releaseResources()
            
    } // class UncompressDatabaseWizIntroPage


    static
    class UncompressDatabaseWizServerPage
    extends ASAWizardPageController
    implements ItemListener, ListSelectionListener
    {
        /**
         * Shared result holder: verify writes the server choice into it, and the listeners reach
         * the file-names page through it.
         */
        private final UncompressDatabaseWizard wizard;
    	private UncompressDatabaseWizServerPageGO  _go;

        
        UncompressDatabaseWizServerPage(
            UncompressDatabaseWizard wizard,
        	SCDialogSupport                 dialogSupport,
            UncompressDatabaseWizServerPageGO go)
        {
            super(dialogSupport, go);

            this.wizard = wizard;
            _go = go;
            _init();
            
        } // ctor()

        
        /**
         * Adds one row per connected server. Column 0 is an icon-and-text cell whose user data is
         * the Server object, which verify later reads back. Column 1 is the machine name, or a
         * localized unknown label when the name is null or empty.
         */
        private void
        _init()
        {
            // populate "other machines" multi-list
            Iterator  serverList = ASAConnection.getConnectedServers();
            for(; serverList.hasNext(); )
            {
                Server  server = (Server)serverList.next();
                String  machineName = server.getMachineName();
                
                _go.serversMultiList.addRow(
                    new Object[]
                    {
                        new ASAIconTextUserData(
                                server.isNetworkServer() ? ICON_SERVER : ICON_ENGINE,
                                server.getName(),
                                server),
                        (machineName != null && machineName.length() > 0) ? machineName :
                                Support.getString("LABL_UNKNOWN_PARENTHESIZED")
                    });
            }
            // The list is sorted before findRow so that the row index used for the preselection
            // matches the sorted order.
            _go.serversMultiList.sort();

            // select server (if applicable)
            int  serverRow;
            
            // Preselects the wizard's starting server by name; findRow returns -1 when it is not
            // in the list, and in that case neither the radio button nor the row is changed here.
            if(wizard._server != null
               && (serverRow = _go.serversMultiList.findRow(wizard._server.getName())) != -1)
            {
                _go.otherMachineRadioButton.setSelected(true);
                _go.serversMultiList.selectRow(serverRow);
            }

            // register listeners
            _go.localMachineRadioButton.addItemListener(this);
            _go.otherMachineRadioButton.addItemListener(this);
            _go.serversMultiList.addListSelectionListener(this);
            
        } // _init()

        
        public void
        refresh()
        {
            // scroll selection to visible
            int  selRow;

            // getSelectedRow returns -1 when nothing is selected, and in that case there is
            // nothing to scroll to.
            if((selRow = _go.serversMultiList.getSelectedRow()) != -1)
            {
                _go.serversMultiList.scrollRectToVisible(
                    _go.serversMultiList.getCellRect(selRow, 0, true));
            }
                
        } // refresh()

        
        /**
         * The other-machine radio button is disabled when the list has no rows. Proceeding is
         * allowed when the local machine is chosen or a row is selected; for example, with other
         * machine chosen and no row selected the proceed buttons stay disabled.
         */
        public void
        enableComponents()
        {
            boolean  localMachineSelected = _go.localMachineRadioButton.isSelected();

            // enable/disable components
            _go.localMachineTextLabel.setEnabled(localMachineSelected);
            _go.otherMachineRadioButton.setEnabled(_go.serversMultiList.getRowCount() > 0);
            _go.serversMultiList.setEnabled(!localMachineSelected);

            // enable/disable proceed buttons
            setProceedButtonsEnabled(localMachineSelected ||
                                  _go.serversMultiList.getSelectedRow() != -1);
            
        } // enableComponents()

        
        /**
         * With the local machine chosen, only the flags are set and _server keeps its old value.
         * Otherwise the Server is read from column 0 of the selected row, which enableComponents
         * ensures exists before proceeding is possible, and strong encryption support is asked
         * from it.
         */
        public boolean
        verify()
        {
            if(_go.localMachineRadioButton.isSelected())
            {
                wizard._useLocalEngine = true;
                wizard._isStrongEncryptionSupported = true;
                    //
                    // strong encryption is assumed to be supported for the
                    // local engine
                    
            } else
            {
                wizard._useLocalEngine = false;
                wizard._server = (Server)_go.serversMultiList.getUserDataAt(_go.serversMultiList.getSelectedRow(), 0);
                wizard._isStrongEncryptionSupported = wizard._server.isStrongEncryptionSupported();
            }
            
        	return(true);
            
        } // verify()
        
        
        /**
         * Listeners are removed while _go is still set, because it is cleared right after.
         */
        public void
        releaseResources()
        {
            // remove listeners
            _go.localMachineRadioButton.removeItemListener(this);
            _go.otherMachineRadioButton.removeItemListener(this);
            _go.serversMultiList.removeListSelectionListener(this);

            // release resources
            _go.serversMultiList.releaseResources();

            // clear GUI object
            _go = null;

            super.releaseResources();
            
        } // releaseResources()

        
        /**
         * Either radio button changing marks the file-names page for refresh, since its
         * local/remote mode and encryption field depend on the server choice.
         */
        public void
        itemStateChanged(ItemEvent event)
        {
        	wizard._fileNamesPage.setRefresh();
            enableComponents();
            
        } // itemStateChanged()
        

        /**
         * A new list selection can change the chosen server, so the file-names page is marked for
         * refresh for the same reason as a radio button change.
         */
        public void
        valueChanged(ListSelectionEvent event)
        {
        	wizard._fileNamesPage.setRefresh();
            enableComponents();
            
        } // valueChanged()
        
    } // class UncompressDatabaseWizServerPage

    
    static
    class UncompressDatabaseWizFileNamesPage
    extends ASAWizardPageController
    implements DocumentListener
    {
        private final UncompressDatabaseWizard wizard;
    	private UncompressDatabaseWizFileNamesPageGO  _go;

        
        UncompressDatabaseWizFileNamesPage(
                UncompressDatabaseWizard wizard,
                SCDialogSupport                   dialogSupport,
                UncompressDatabaseWizFileNamesPageGO go)
        {
            super(dialogSupport, go, 16777280);

            this.wizard = wizard;
            _go = go;
            _init();
            
        } // ctor()

        
        /**
         * Each editor gets the dialog support and reports text edits to this page, so
         * enableComponents runs again on every keystroke.
         */
        private void
        _init()
        {
            // initialize text fields
            _go.originalFileNameEditor.setDialogSupport(_dialogSupport);
            _go.newFileNameEditor.setDialogSupport(_dialogSupport);
            
            // register listeners
            _go.originalFileNameEditor.addDocumentListener(this);
            _go.newFileNameEditor.addDocumentListener(this);
            
        } // _init()

        
        /**
         * The connection counts as local when the local engine is used or the chosen server is
         * local; the || stops before _server is read in the local-engine case. Both editors are
         * told which mode applies, and an entered key is cleared when strong encryption is not
         * supported.
         */
        public void
        refresh()
        {
            boolean  useLocalEngineConnection = (wizard._useLocalEngine ||
            		wizard._server.isLocal());

            // update text file name editor for suggested file names
            _go.originalFileNameEditor.setConnectionLocal(useLocalEngineConnection);
            
            if(!wizard._isStrongEncryptionSupported)
                _go.encryptionKeyTextField.setText(STR_EMPTY);
            
            _go.newFileNameEditor.setConnectionLocal(useLocalEngineConnection);

        } // refresh()

        
        /**
         * Proceeding needs both trimmed file names to be non-empty; a name made only of spaces
         * counts as empty.
         */
        public void
        enableComponents()
        {
            // update encryption components
            _go.encryptionKeyTextLabel.setEnabled(wizard._isStrongEncryptionSupported);
            _go.encryptionKeyTextField.setEnabled(wizard._isStrongEncryptionSupported);

            // update proceed buttons
            setProceedButtonsEnabled(_go.originalFileNameEditor.getFileName().trim().length() > 0 &&
                                  _go.newFileNameEditor.getFileName().trim().length() > 0);
            
        } // enableComponents()

        
        /**
         * Checks run only when the files are on this machine; for a remote server verify returns
         * true without touching the file system. Locally, the original file must exist, the new
         * file's directory must exist or be created after the user says yes, and the new file must
         * not exist yet. Each failure returns false, and all of them except a "no" answer show an
         * error and move focus to the relevant field.
         */
        public boolean
        verify()
        {
            String  originalFileName;
            String  newFileName;
            String  newDatabaseDirectory;
            
            originalFileName = _go.originalFileNameEditor.getFileName().trim();
            newFileName = _go.newFileNameEditor.getFileName().trim();
            // The directory is derived from the trimmed new path, so it is checked and created
            // before the new file itself is checked.
            newDatabaseDirectory = ASAUtils.getDirectoryFromPath(newFileName);
            if(wizard._useLocalEngine
               || wizard._server.isLocal())
            {
            	String  textMessage;
            	
        		// check if original database file exists
        		if(!ASAUtils.isExistingFile(originalFileName))
            	{
        			Support.showError(
        				getJDialog(),
        				new MessageText(Support.getString("ERRM_FILE_DOES_NOT_EXIST"),
        						originalFileName).toString());
        			((JComponent)_go.originalFileNameEditor.getTextField()).requestFocusInWindow();
        			return(false);
            	}
        		
            	// check if directory of new database files exists; if not, create directory
            	if(!ASAUtils.isExistingDirectory(newDatabaseDirectory))
            	{
                    textMessage = new MessageText(
            			Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
            			newDatabaseDirectory).toString();
            		// A result of 0 is taken as yes; any other answer returns false without
            		// creating anything or showing an error.
            		if(Support.showQuestionYesNo(getJDialog(),
            					     textMessage) == 0)
                	{
                        if(!ASAUtils.createDirectory(newDatabaseDirectory))
                        {
                			Support.showError(
                					getJDialog(),
                					new MessageText(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                							newDatabaseDirectory).toString());
                			((JComponent)_go.newFileNameEditor.getTextField()).requestFocusInWindow();
                			return(false);
                        }
                	} else
                		return(false);
            	}
            	
        		// check if new database file already exists
        		if(ASAUtils.isExistingFile(newFileName))
    			{
            		Support.showError(
            			getJDialog(),
            			new MessageText(Support.getString("ERRM_FILE_EXISTS"),
            					newFileName).toString());
            		((JComponent)_go.newFileNameEditor.getTextField()).requestFocusInWindow();
            		return(false);
            	}
            }
	        	
            return(true);
            
        } // verify()

        
        /**
         * Runs after verify has passed and copies the trimmed names and the key into the wizard,
         * where the wizard's deploy reads them.
         */
        public boolean deploy()
        {
            // commit entered data directly to arguments
            wizard._originalFileName = _go.originalFileNameEditor.getFileName().trim();
            wizard._encryptionKey = _go.encryptionKeyTextField.getPasswordString();
            wizard._newFileName = _go.newFileNameEditor.getFileName().trim();

            return(true);
            
        } // deploy()
        
        
        public void
        releaseResources()
        {
            // remove listeners
            _go.originalFileNameEditor.removeDocumentListener(this);
            _go.newFileNameEditor.removeDocumentListener(this);

            // clear GUI references
            _go = null;

            super.releaseResources();
            
        } // releaseResources()

        
        /**
         * All three document callbacks only re-evaluate whether proceeding is allowed.
         */
        public void
        changedUpdate(DocumentEvent event)
        {
            enableComponents();
            
        } // changedUpdate()
        

        public void
        insertUpdate(DocumentEvent event)
        {
            enableComponents();
            
        } // insertUpdate()
        

        public void
        removeUpdate(DocumentEvent event)
        {
            enableComponents();
            
        } // removeUpdate()
        
    } // class UncompressDatabaseWizFileNamesPage

} // class UncompressDatabaseWizard
