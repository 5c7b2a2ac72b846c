package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.SCTipOfTheDay;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybMessageFormat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * This class creates the Tip Of The Day dialog. It shows tips from the 
 * loaded plug-ins that implement the SCTipOfTheDay interface and adds 
 * itself as a Tip Of The Day with Sybase Central's own tips. It will not 
 * display tips from plug-ins which have not been loaded.
 */
class TipOfTheDayDlg
	extends DefaultSCPageController 
	implements ScjResourceConstants, IConstants, ActionListener, SCTipOfTheDay {

	private ScjSession _session = null;
	private ScjViewerSupport _viewerSupport = null;
	private TipOfTheDayDlgJPanel _panel = null;
	private SCButton _tellMeMoreBtn = null;	
	private SCButton _nextTipBtn = null;
	private SCButton _closeBtn = null;
	SCCheckBox showTipsBtn = null;
	private SCTipOfTheDay _tipOfTheDay = null;
	
	/**
	 * Same as the mandatory form with false, so the user preference decides.
	 */
	static void showDialog(ScjSession session, ScjViewerSupport vs, JFrame frame) {
		showDialog(session, vs, frame, false);
	}
	static void showDialog(ScjSession session, ScjViewerSupport vs, JFrame frame, boolean mandatory) {
	
		/*
		 * The Tip Of The Day is shown if it is mandatory or 
		 * the user preference specifies showing it
		 */
		 SCProvider provider = null;
		 ProviderEntry pe = null;
		 boolean showDlg = false;
		 int tipCnt = 0;
		 
		 // Tip count 0 means the next tip comes from Sybase Central itself.
		 if (mandatory
		 	|| session.getUserPrefRepositoryInfo().areStartupTipsShown()) {
			 
			 /* get the tip count */
			 tipCnt = session.getUserPrefRepositoryInfo().getTipCount();
			 
			 /* is SC going to show any tips from itself? */
			 if (tipCnt == 0) {
			 	showDlg = true;
			 }
			 
			 /* are there any enabled plug-ins with tips to show? */
			 if (showDlg == false) {
			 	for (Enumeration providerlist = vs.getProviders().getProviderList();
					 providerlist.hasMoreElements();) {
    
			 		pe = (ProviderEntry)providerlist.nextElement();
         
			 		/* only interested in plugins that are loaded */
			 		if (pe.isLoaded()) {
		 				provider = pe.getProvider();
        
		 				/* does it support SCTipOfTheDay? */
		 				showDlg = (provider instanceof SCTipOfTheDay);
		 				if (showDlg) break;
			 		}  
			 	}
			 }
         
			 /* 
			  * if none should be shown i.e. no plug-ins and the SC tips
			  * are all shown, show the SC tips again
			  */       
			 if (showDlg == false) {
			 	// No loaded plug-in offers tips, so the count is reset and Sybase Central's own
			 	// tips are shown.
			 	session.getUserPrefRepositoryInfo().setTipCount(0);
			 	showDlg = true;
			 }

			 /* go ahead and show the dialog */
			 if (showDlg == true) {

				 /* create controller and frame */
				 SCDialogSupport ds = vs.getDialogSupport(frame);
				 TipOfTheDayDlg tod2 = new TipOfTheDayDlg(ds, session, vs);
				 SCPageController pages[] = {tod2};
				 DefaultSCDialogController controller = new DefaultSCDialogController(
				 	ds, pages, 0);
				 ds.setDialogController(controller);
				 ds.setTitle(session.getString("STR_APP_NAME"));
				 ds.setStandardButtons(false);
				 ds.setResizable(true);
				 ds.setModal(true);
				 ds.setHelpButton(false);
    
				 /* setup the dialog */
				 tod2.showTipsBtn.setSelected(
				 	session.getUserPrefRepositoryInfo().areStartupTipsShown());
    
				 /* render it */
				 if (ds.render())  {
				 	// The checkbox state is stored only when render returns true.
				 	session.getUserPrefRepositoryInfo().setStartupTipsShown(
				 		tod2.showTipsBtn.isSelected());
				 }
    
			 } else {
				 /* 
				  * no dialog is shown, so decrement the tip count
				  */
				 session.getUserPrefRepositoryInfo().setTipCount(
				 	--tipCnt);
			 }
			 
		 }
	}
	
	TipOfTheDayDlg(SCDialogSupport ds, ScjSession session, ScjViewerSupport vs) {
		
		// The panel is created in the super call, and the fields below are read from it.
		super(ds, new TipOfTheDayDlgJPanel(session));
		
		_session = session;	
		_viewerSupport = vs;
		_panel = (TipOfTheDayDlgJPanel)getJPanel();
		showTipsBtn = _panel.showTipsBtn;
		_tellMeMoreBtn = _panel.tellMeMoreBtn;
		_nextTipBtn = _panel.nextTipBtn;
		_closeBtn = _panel.closeBtn;
		
		/* add the listeners */
		_tellMeMoreBtn.addActionListener(this);
		_nextTipBtn.addActionListener(this);
		_closeBtn.addActionListener(this);
	}
	
	public void onInitDialog() {
		
		/* set the default button to the close button */
		_dialogSupport.getJDialog().getRootPane().setDefaultButton(_closeBtn);
		setTip();
	}

	/*
	 * Set the Tip Of The Day
	 */
	private void setTip() {
	
		SCProvider provider = null;
		ProviderEntry pe = null;
		String name = null;
		int tipCnt = 0;
		String tipText = null;
		boolean justHadIt = false;
		String last = null;
		
		tipCnt = _session.getUserPrefRepositoryInfo().getTipCount();
		
		/* If the count is 0, show SC's own tips */
		if (tipCnt == 0) {
			_tipOfTheDay = this;
		} else {
    
			/* 
			 * Skip any providers as set in the userpref file must 
			 * select the last one before getting the tips of the day
			 */
			last = _session.getUserPrefRepositoryInfo().getLastTipProviderId();
    
			// A stored last provider id means plug-ins up to and including that provider are
			// skipped, and the next tip-offering one is used. A provider whose tip is null is
			// passed over the same way.
			for (Enumeration providerlist = _viewerSupport.getProviders().getProviderList();
				providerlist.hasMoreElements();) {
    
				pe = (ProviderEntry)providerlist.nextElement();
         
				/* only interested in plugins that are loaded */
				if (pe.isLoaded()) {
					provider = pe.getProvider();
        
					/* does it support SCTipOfTheDay? */
					if (provider instanceof SCTipOfTheDay) {
        
						/* 
						 * either no tip has been shown or the last tip 
						 * was from a previous plug-in
						 */           
						 if (justHadIt || last.length() == 0) {
							/* save this one as the one to show */
							_tipOfTheDay = (SCTipOfTheDay)provider;
    
							/* use this one if it has tips */
							if ((tipText = _tipOfTheDay.getTipOfTheDay()) != null) {
                
								break;
							} else {
								/* 
								 * no tips from this one, select the next 
								 */
								 justHadIt = true; 
							}
       
						 } else {

							/* if we just had one, get the requested one */
							if (justHadIt == false && provider.getId().equals(last)) {
								justHadIt = true;
							}
						 }
					}
				} 
				
				 /* 
				  * at the end of the provider list, either start over 
				  * or show the tips from SC itself.
				  */
				if (providerlist.hasMoreElements() == false)  {
    
					/* get the tip count */
					tipCnt = _session.getUserPrefRepositoryInfo().getTipCount();
    
					// At the end of the list, count 0 switches to Sybase Central's tips. Otherwise
					// the count is lowered and the list restarts. Each restart lowers the count,
					// so the loop ends at the latest when the count reaches 0.
					if (tipCnt == 0) {
						/*
						 * show SC's own tips
						 */
						_tipOfTheDay = this;
						break;   
					} else {
						/* decrement Tip counter */
						--tipCnt;
						_session.getUserPrefRepositoryInfo().setTipCount(tipCnt);
    
						/* this will reset the status */
						providerlist = _viewerSupport.getProviders().getProviderList();
						// Setting justHadIt after a restart makes the first tip-offering plug-in
						// in the list the one to use.
						justHadIt = true; 
					}
				}
			}
		}
		
		/* 
  		 * we got the tip so set the components
   		 */
		 if (_tipOfTheDay != null) { 
			
			/* set the name of the plug-in or blank it out */
			if (_tipOfTheDay instanceof SCProvider) {
				name = ((SCProvider)_tipOfTheDay).getDisplayName();
				_panel.plugInName.setText(SybMessageFormat.format(
					_session.getString("STR_TIP_OF_DAY_PLUGIN"), 
					new Object[]{name}));
					
				/* save it */
				_session.getUserPrefRepositoryInfo().setLastTipProviderId(
					((SCProvider)_tipOfTheDay).getId());
    
			} else {
				// After a Sybase Central tip, the count is set to 10 and the last provider is
				// cleared, so plug-in tips follow from the start of the list.
				_panel.plugInName.setText("");
    
				/* reset the tip count and the last provider */
				_session.getUserPrefRepositoryInfo().setTipCount(10);
				_session.getUserPrefRepositoryInfo().setLastTipProviderId("");
				// Fetched here because getTipOfTheDay advances Sybase Central's own tip number.
				tipText = _tipOfTheDay.getTipOfTheDay();
			}
  
			/* set the tip text */
			_panel.plugInTip.setText(tipText);
    
			/* enable 'Tell Me More' button if the plug-in implemented it */
			_panel.tellMeMoreBtn.setEnabled(
				_tipOfTheDay.shouldEnableTellMeMoreButton());
		}
	}
	
	/**
	 * Listeners are removed so the buttons no longer refer to this controller.
	 */
	public void releaseResources() {
	
		/* 
		 * remove the listeners
		 */
		_tellMeMoreBtn.removeActionListener(this);	
		_nextTipBtn.removeActionListener(this);
		_closeBtn.removeActionListener(this);
    
		_session = null;
		_viewerSupport = null;
		_panel = null;
		_tellMeMoreBtn = null;
		_nextTipBtn = null;
		_closeBtn = null;
		_tipOfTheDay = null;
    
		super.releaseResources();
	}
	
	public void actionPerformed(ActionEvent event) {
    
		if (event.getSource() == _tellMeMoreBtn) {
			_tipOfTheDay.tellMeMoreButtonPressed();
		} else if (event.getSource() == _nextTipBtn) {
			setTip();
		} else if (event.getSource() == _closeBtn) {
			_dialogSupport.closeDialog(true);
			_dialogSupport.releaseResources();
		}
	}
	
	/* *****************************************************************
	 * Implementation of SCTipOfTheDay
	 *******************************************************************/
	public boolean shouldEnableTellMeMoreButton() {
		return false;
	}
	
		
	public void tellMeMoreButtonPressed() {
	}
	
	
	public String getTipOfTheDay() {
		String tip = null;  
		int tipNum;
		
		tipNum = _session.getUserPrefRepositoryInfo().getNextTipNumber();
		
		// Cycles through four tips: numbers 0, 1 and 2, then any other number gives the last tip
		// and resets the number to 0.
		switch(tipNum) {
			case 0:
				_session.getUserPrefRepositoryInfo().setNextTipNumber(tipNum + 1);
				tip = _session.getString("STR_TIP_OF_DAY_CHOOSE_COLS");
				break;
			case 1:
				_session.getUserPrefRepositoryInfo().setNextTipNumber(tipNum + 1);
				tip = _session.getString("STR_TIP_OF_DAY_CONN_PROF");
				break;
			case 2:
				_session.getUserPrefRepositoryInfo().setNextTipNumber(tipNum +1);
				tip = _session.getString("STR_TIP_OF_DAY_PLUGINS");
				break;
			default:
			/* this is the last tip, reset the counter so the next 
			   tip will be the first */
			_session.getUserPrefRepositoryInfo().setNextTipNumber(0);
			tip = _session.getString("STR_TIP_OF_DAY_CONN_PROF_SAVE");
			break;
		}
    
		return tip;
	}    
}
