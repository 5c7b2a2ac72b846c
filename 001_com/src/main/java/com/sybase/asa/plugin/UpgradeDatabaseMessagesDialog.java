/*
 * Shows a modal messages dialog that starts work as soon as it is built: on a background
 * SwingWorker it backs up the database if a backup directory was given, upgrades it, and shuts it
 * down if requested. The dialog object holds the arguments and outcome flags that the worker reads
 * and writes. Its single page owns the worker, a 100 ms timer that advances a pulse animation, and
 * the cancel/close button. A failing step is reported through onError and the worker goes on to
 * the next step. Closing, whether through the button or cancel, goes through _closeDialog, which
 * cancels the running statement unless _hasCompleted is set, saves the close-when-completed
 * preference and closes with _wasSuccessful.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.SwingWorker;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class UpgradeDatabaseMessagesDialog
extends ASADialogController
{
    /**
     * Values for _operation: the worker sets SHUTDOWN before the shutdown step, and cancel refuses
     * to close while the value is UPGRADE.
     */
    static final byte  BACKUP = 0;
    static final byte  UPGRADE = 1;
    static final byte  SHUTDOWN = 2;
    
    static final String STR_UNC_CONN_PARM = ";UNC=YES";
    
    
    // arguments/results
    Database  _database;
  	String    _backupDirectory;
  	boolean   _installJConnect;
  	boolean   _installJava;
  	byte      _jdkVersion;
  	boolean   _removeJava;
    boolean   _doShutdown;
    /**
     * All three start false in the constructor; _wasSuccessful is the result passed to
     * closeDialog, and the page's _cancel sets _wasCancelled.
     */
    boolean   _hasCompleted;
    boolean   _wasSuccessful;
    boolean   _wasCancelled;
    
  	// controls
  	private UpgradeDatabaseMessagesDialogPage  _page;
    
    // state
    byte  _operation;
    
    /**
     * The standard buttons are turned off because the page supplies its own cancel/close button;
     * the result of render is returned.
     */
    static boolean
    showDialog(
    		Container  parentWindow,
    		Database   database,
    		String     backupDirectory,
			boolean    installJConnect,
			boolean    installJava,
			byte       jdkVersion,
			boolean    removeJava,
    		boolean    doShutdown)
    {
    	SCDialogSupport                 dialogSupport = Support.createDialogSupport(parentWindow);
    	UpgradeDatabaseMessagesDialog  dialog =
            new UpgradeDatabaseMessagesDialog(dialogSupport,
    				  database,
    				  backupDirectory,
    				  installJConnect,
    				  installJava,
    				  jdkVersion,
    				  removeJava,
    				  doShutdown);

        dialogSupport.setDialogController(dialog);
        dialogSupport.setTitle(Support.getString("UPGRADE_MESSAGES_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);
    	
    	return(dialogSupport.render());
        
    }// showDialog()

    
    UpgradeDatabaseMessagesDialog(
        SCDialogSupport  dialogSupport,
        Database         database,
        String           backupDirectory,
    	boolean          installJConnect,
    	boolean          installJava,
    	byte             jdkVersion,
    	boolean          removeJava,
    	boolean          doShutdown)
    {
        super(dialogSupport, new SCPageController[1]);
        
        _database = database;
        _backupDirectory = backupDirectory;
    	_installJConnect = installJConnect;
    	_installJava = installJava;
    	_jdkVersion = jdkVersion;
    	_removeJava = removeJava;
        _doShutdown = doShutdown;
        _hasCompleted = false;
        _wasSuccessful = false;
        _wasCancelled = false;
        
        // Building the page starts the worker right away, so every argument field above must
        // already be assigned before this line.
        _pageControllers[0] = _page = new UpgradeDatabaseMessagesDialogPage(
        	this, dialogSupport, new UpgradeDatabaseMessagesDialogPageGO());
        
    }// ctor()

    
    /**
     * Returns false and leaves the dialog open while _operation equals UPGRADE; otherwise it
     * closes through _closeDialog and returns true.
     */
    public boolean
    cancel()
  	{
    	if(_operation == UPGRADE)
      	{
    	    // the dialog cannot be cancelled while the upgrade is running
      		return(false);
      		
      	}// if(...)
      	
      	_closeDialog();

        return(true);
  	}
    
    
    /**
     * Order matters: the running statement is cancelled while the page still exists, the
     * preference is saved from the page's check box, and only then is the dialog closed and its
     * resources released.
     */
    final void _closeDialog()
    {
    	if(!_hasCompleted)
    	{
    		_page._cancel();
    	}
        
        _page._saveProfileSetting();
        
        _dialogSupport.closeDialog(_wasSuccessful);
        _dialogSupport.releaseResources();
        
    }// _closeDialog()

    
    public void
    releaseResources()
    {
    	_database = null;
    	_backupDirectory = null;
    	_page = null;

        super.releaseResources();
        
    }// releaseResources()
    
    
	// ---------------------------------------------------------------------------------
	// inner class representing dialog page

	static
    class UpgradeDatabaseMessagesDialogPage
    extends ASAPageController
    implements ActionListener
    {
    	/**
    	 * Back reference used by the worker, by _cancel and by the button handler to reach the
    	 * shared fields and _closeDialog.
    	 */
    	final UpgradeDatabaseMessagesDialog  dialog;
      UpgradeDatabaseMessagesDialogPageGO  _go;
        
        // controls
        private SwingWorker  _worker;
        Timer                _timer;
        
        UpgradeDatabaseMessagesDialogPage(
    		UpgradeDatabaseMessagesDialog dialog, SCDialogSupport dialogSupport, UpgradeDatabaseMessagesDialogPageGO go)
        {
            super(dialogSupport, go);

            this.dialog = dialog;
        	  _go = go;
            // _init runs before _startWorker, so the check box and the button listener are set up
            // before the first timer tick or worker message.
            _init();
            _startWorker();
            
        } // ctor()
       
        
        private void
        _init()
        {
        	// The preference defaults to false, so the check box starts unticked the first time.
        	boolean  closeWindow = ASAUtils.getBooleanPreference(Support.getProfile(),
                                                        "CloseWizMessagesWindow",
                                                        false);

        	_go.closeWhenCompletedCheckBox.setSelected(closeWindow);
            _go.cancelCloseButton.addActionListener(this);
        }

        
        private void
        _startWorker()
        {
        	SCDialogSupport dialogSupport = _dialogSupport;
        	
            // nothing received yet?
            _go.statusLabel.setText(Support.getString("UTILITY_MESSAGES_DLG_SENE_WORKING"));

            // launch worker & timer
            _worker = new SwingWorker(dialogSupport, 1, false)
        	{
            	public void
            	doWork()
            	{
                  // backup
                  if(dialog._backupDirectory != null)
                  {
                  	  MessageText  text = new MessageText(
                        Support.getString("UPGRADE_MESSAGES_DLG_BACKING_UP_DATABASE_INTO_MESSAGE"),
                        dialog._backupDirectory);
                	  dialog.onMessage(text.toString());

                      try
                      {
                    	  dialog._database.backup(dialog._backupDirectory);
						
                      }catch(ASAException e)
                      {
                      	  MessageText errorText = new MessageText(
                              Support.getString("UPGRADE_MESSAGES_DLG_ERRM_BACKUP_FAILED"));
					
                          dialog.onError(errorText.toString(), e.getMessage());
                          
					  }
					
                      dialog.onMessage(Support.getString("UPGRADE_MESSAGES_DLG_BACKING_UP_COMPLETED_MESSAGE"));
                  }
                  
        		// upgrade database
                  try
                  {
                      dialog.onMessage(Support.getString("UPGRADE_MESSAGES_DLG_UPGRADING_DATABASE_MESSAGE"));

                      dialog._database.upgrade();

                  } catch(ASAException e)
                  {
                      MessageText errorText = new MessageText(
                        Support.getString("UPGRADE_MESSAGES_DLG_ERRM_UPGRADE_FAILED"),
                        dialog._database.getName());

                      dialog.onError(errorText.toString(), e.getMessage());
                      
                  }// catch(...)
                      
                  // The state moves to SHUTDOWN whether the upgrade succeeded or failed, so cancel
                  // can close the dialog again from this point on.
                  dialog._operation = SHUTDOWN;
        		 
                  // shutdown server
                  if(dialog._doShutdown)
                  {
                  		try
      				      {
                  			dialog.onMessage(Support.getString("UPGRADE_MESSAGES_DLG_SHUTTING_DOWN_DATABASE_MESSAGE"));
      				
                  			dialog._database.shutdown(true);
      				
                      }catch(ASAException e)
                      {
      				    MessageText errorText = new MessageText(Support.getString("UPGRADE_MESSAGES_DLG_ERRM_SHUTDOWN_FAILED"));
                        dialog.onError(errorText.toString(), e.getMessage());
                      }
                  }

        		  return;

                }// doWork()
        		
            };// new SwingWorker()
            
            _worker.start();
            
            // Every 100 ms the timer calls actionPerformed on this page, where the tick advances
            // the pulse animation.
            _timer = new Timer(100, this);
            _timer.start();
            
        }// _startWorker()
        
        
        /**
         * Any Throwable from the animation is swallowed, so a failing image step cannot break the
         * timer callback.
         */
        private void
        _updatePulseLabel()
        {
      		// update animation
      		try
      		{
      			_go.pulseLabel.nextImage();
      			
      		} catch(Throwable t)
      		{
      			// ignore all exceptions (and possibly errors)
      		}
          
        } // _updatePulseLabel()

        
        final void
        _saveProfileSetting()
        {
            ASAUtils.setBooleanPreference(Support.getProfile(),
                     "CloseWizMessagesWindow",
                     _go.closeWhenCompletedCheckBox.isSelected());
            
        } // _saveProfileSetting()
        
        			
		/**
		 * Stops the animation, asks the database to cancel its current statement and sets the
		 * cancelled flag; it is synchronized on the page object.
		 */
		final synchronized  void
		_cancel()
		{
            // stop timer
            _timer.stop();
            
            // cancel database command
            dialog._database.cancelCurrentStatement();
            
            // flag as 'cancelled'
            dialog._wasCancelled = true;
            
		}
        
        public void
        releaseResources()
        {
            // remove listener
            _go.cancelCloseButton.removeActionListener(this);

            // clear GUI objects
            _go = null;

            // clear memory
            _worker = null;

            super.releaseResources();

        } // releaseResources()
        

        /**
         * The timer and the button share this listener and are told apart by the event source. The
         * button always closes through _closeDialog, which also cancels the work unless it has
         * completed.
         */
        public void
        actionPerformed(ActionEvent event)
        {
            Object  source = event.getSource();
            
            // timer updates?
            if(source == _timer)
            {
                _updatePulseLabel();
                
            } else
                // button hit?
                if(source == _go.cancelCloseButton)
                {
                	dialog._closeDialog();
                    return;
                }// if(button hit)
                
        }// actionPerformed()

    } // class UpgradeDatabaseMessagesDialogPage

} // class UpgradeDatabaseMessagesDialog
