/*
 * Shows a modal welcome dialog that lists tasks from the loaded providers, grouped by provider.
 * showDialog gathers one HypertextButtonListener per task, keeps one listener array for each
 * provider name, and builds a one-page dialog whose page controller is this class. Clicking the
 * close button or any task button closes the dialog. After render returns true, the do-not-show
 * check box decides whether the dialog appears on the next start.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider2;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;

class WelcomeTaskDlg extends DefaultSCPageController implements 
	ScjResourceConstants, IConstants, ActionListener
{
   private ScjSession _session = null;
   private ScjViewerSupport _viewerSupport = null;
   private ArrayList<HypertextButtonListener[]> _hbListeners = null;

   private SCButton _closeBtn = null;
 
   /**
    * Package-visible so that showDialog can read the check box after the dialog has been rendered.
    */
   SCCheckBox doNotShowBtn = null;

	static void showDialog(ScjSession session, ScjViewerSupport viewerSupport, 
		ViewerManager viewerManager, JFrame jframe)
	{
		SCTaskItem[] tasks = null;
		SCProvider provider = null;
		SCTaskList taskList = null;
		HypertextButtonListener hbListener = null;
		ArrayList<String> providerNames = new ArrayList<String>();
		ArrayList<HypertextButtonListener> thisProviderHbListeners = new ArrayList<HypertextButtonListener>();
		ArrayList<HypertextButtonListener[]> hbListeners = new ArrayList<HypertextButtonListener[]>();
		ArrayList<HypertextButtonListener> hbListenersToRelease = new ArrayList<HypertextButtonListener>();

		// When the preference says the dialog should not be shown, nothing is gathered or shown.
		if (session.getUserPrefRepositoryInfo().isWelcomeTaskDialogShown())
		{
		   Enumeration enum1 = viewerSupport.getProviders().getProviderList();
		   ProviderEntry pInfo = null;

		   while (enum1.hasMoreElements())
		   {
		      pInfo = (ProviderEntry) enum1.nextElement();
	
		      if (pInfo.isLoaded())
		      {
		         provider = pInfo.getProvider();
	
		         // Both interfaces are required: the tasks come from SCWelcomeTaskDialog, while
		         // each listener takes an SCProvider2.
		         if (provider instanceof SCWelcomeTaskDialog && provider instanceof SCProvider2)
		         {
		         	taskList = ((SCWelcomeTaskDialog) provider).getWelcomeTasks();
			
		         	if (taskList != null)
						{
							tasks = taskList.getTasks();
							// A provider whose task list or task array is null adds neither a name
							// nor a listener array, so providerNames and hbListeners stay aligned
							// index by index.
							if (tasks != null)
							{
								providerNames.add(provider.getDisplayName());

								// The scratch list is reused for every provider, so it is cleared
								// first and copied into a new array, giving each provider its own
								// entry.
								thisProviderHbListeners.clear();
								for (int i = 0; i < tasks.length; ++i)
								{
			               	hbListener = new HypertextButtonListener(jframe, viewerManager, 
			               		(SCProvider2) provider, tasks[i], 600, null);
			               	thisProviderHbListeners.add(hbListener);
								}
	
								hbListeners.add(thisProviderHbListeners.toArray(
									new HypertextButtonListener[thisProviderHbListeners.size()]));
							}
		         	}
		         }
		      }
		   }

		   // The dialog appears only if at least one provider contributed tasks.
		   if (providerNames.size() > 0)
		   {
			   SCDialogSupport dialogSupport = viewerSupport.getDialogSupport(jframe);

			   WelcomeTaskDlg dialogController = new WelcomeTaskDlg(dialogSupport, session, viewerSupport,
			   	providerNames.toArray(new String[providerNames.size()]), hbListeners);
			   
			   SCPageController[] pageControllers = new SCPageController[] { dialogController };
			   DefaultSCDialogController scDialogController = new DefaultSCDialogController(
		   		dialogSupport, pageControllers, 0);
			   
			   dialogSupport.setDialogController(scDialogController);
		      dialogSupport.setTitle(session.getString("STR_APP_NAME"));
			   dialogSupport.setStandardButtons(false);
			   dialogSupport.setResizable(true);
			   dialogSupport.setModal(true);
			   dialogSupport.setHelpButton(false);
			   
			 	// The preference is updated only when render returns true, and it is stored as the
			 	// inverse of the check box.
			 	if (dialogSupport.render())
			 		session.getUserPrefRepositoryInfo().setWelcomeTaskDialogShown(!dialogController.doNotShowBtn.isSelected());

				for (HypertextButtonListener hbListenerToRelease : hbListenersToRelease)
				{
				   hbListenerToRelease.releaseResources();
				}
				hbListenersToRelease.clear();
				hbListenersToRelease = null;
		   }
		}
	}
	
	/**
	 * Takes the close button and the check box from the panel built here, and registers this
	 * controller on the close button and on every task button, so a task click also closes the
	 * dialog. releaseResources removes exactly these registrations.
	 */
	WelcomeTaskDlg(SCDialogSupport dialogSupport, ScjSession session, ScjViewerSupport viewerSupport, 
		String[] providerNames, ArrayList<HypertextButtonListener[]> hbListeners)
	{
		super(dialogSupport, new WelcomeTaskDlgJPanel(session, providerNames, hbListeners));

		_session = session;
		_viewerSupport = viewerSupport;

		_hbListeners = hbListeners;

		WelcomeTaskDlgJPanel jp = (WelcomeTaskDlgJPanel) getJPanel();

		_closeBtn = jp.closeBtn;
	 	doNotShowBtn = jp.doNotShowBtn;
		_closeBtn.addActionListener(this);
		
		for (HypertextButtonListener[] hbListenerList : hbListeners)
		{
			for (int i = 0; i < hbListenerList.length; ++i)
			{
				hbListenerList[i].getButton().addActionListener(this);
			}
		}
	}

	public void onInitDialog()
	{
		// Makes the close button the default button, so pressing Enter closes the dialog.
		_dialogSupport.getJDialog().getRootPane().setDefaultButton(_closeBtn);
	}

	public void releaseResources()
	{
		_closeBtn.removeActionListener(this);
		
		for (HypertextButtonListener[] hbListenerList : _hbListeners)
		{
			for (int i = 0; i < hbListenerList.length; ++i)
			{
				hbListenerList[i].getButton().removeActionListener(this);
			}
		}
		
   	_session = null;
   	_viewerSupport = null;
   	_hbListeners = null;

   	_closeBtn = null;
   	super.releaseResources();
   }

	void close()
	{
		// Closes the dialog through its support object and then releases that support.
		_dialogSupport.closeDialog(true);
		_dialogSupport.releaseResources();
	}

	public void actionPerformed(ActionEvent e)
   {
		close();
	}
}
