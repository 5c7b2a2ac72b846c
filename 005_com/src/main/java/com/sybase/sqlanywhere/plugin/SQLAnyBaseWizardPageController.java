package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController2;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * Class that contains basic wizard page functionality.
 * 
 */
public abstract class SQLAnyBaseWizardPageController
        extends SQLAnyBasePageController implements SCPageController2 {

	/**
	 * Icon for the wizard page.
	 */
    private Icon _icon;
    
    /**
     * Name for the wizard page.
     */
    protected String _pageName;
    
    /**
     * Description for the wizard page.
     */
    protected String _pageDescription;

    /**
     * Indicates if the wizard page needs to be refreshed before it can be
     * used.
     */
    private boolean _needsRefresh;

    /**
     * Mask of wizard buttons that should be displayed when this page is shown.
     * Uses standard button ids as bit flags.
     */
    private int _proceedButtonMask;

    /**
     * Constructs a <code>SQLAnyBaseWizardPageController</code> object.
     * 
     * @param dialogSupport  the support for the enclosing dialog
     * @param pageIcon       the icon for the page that displays to the left of the
     *                       page name in the list of pages in the wizard dialog
     * @param pageName       the display title for this wizard step
     * @param pageDescription the text description of this wizard step
     */
    public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport,
                Icon pageIcon,
                String pageName, String pageDescription) {
        // The default mask is 32, which is bit 0x20.
        super(dialogSupport, new SQLAnyGridBagPanel());
        
        // These defaults are overwritten just below by the arguments, even null ones.
        _pageName = "";
        _pageDescription = "";
        _needsRefresh = true;
        _proceedButtonMask = 32;
        
        _icon = pageIcon;
        _pageName = pageName;
        _pageDescription = pageDescription;
    }

	/**
	 * This is the same as the constructor above, with a caller-chosen proceed button mask.
	 */
	public SQLAnyBaseWizardPageController(
			SCDialogSupport dialogSupport,
			Icon pageIcon,
			String pageName, 
			String pageDescription, 
			int proceedButtonMask) {
		super(dialogSupport, new SQLAnyGridBagPanel());
        
        _pageName = "";
        _pageDescription = "";
        _needsRefresh = true;
        
        _icon = pageIcon;
        _pageName = pageName;
        _pageDescription = pageDescription;
    	_proceedButtonMask = proceedButtonMask;
	}

	/**
     * Constructs a <code>SQLAnyBaseWizardPageController</code> object.<br>
     * 
     * NOTE:  Child classes should call this method whenever they use a different
     * panel besides a <code>SQLAnyGridBagPanel</code>.
     * 
     * @param dialogSupport supports the enclosing dialog
     * @param panel         the actual panel displayed to the user
     */
    public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport, JPanel panel) {
        // Panel-based pages get no icon and an empty name and description.
        super(dialogSupport, panel);
        _pageName = "";
        _pageDescription = "";
        _needsRefresh = true;
        _proceedButtonMask = 32;
    }

	public SQLAnyBaseWizardPageController(SCDialogSupport dialogSupport,
			JPanel panel,
			int proceedButtonMask) {
		super(dialogSupport, panel);
        _pageName = "";
        _pageDescription = "";
        _needsRefresh = true;
        _proceedButtonMask = proceedButtonMask;
	}
	
	/**
	 * Get the proceed button display mask.
	 * @return wizard button display mask.
	 * @see SQLAnyBaseWizardPageController#setProceedButtonMask(int)
	 */
	public int getProceedButtonMask() {
		return _proceedButtonMask;
	}
	
	/**
	 * Set the proceed button display mask.
	 * @param mask
	 * @see SQLAnyBaseWizardPageController#getProceedButtonMask()
	 */
	public void setProceedButtonMask(int mask) {
		_proceedButtonMask = mask;

		JDialog dialog;
		JRootPane rootPane;
		if ((dialog = _dialogSupport.getJDialog()) != null 
				&& (rootPane = dialog.getRootPane()) != null) {
			// Button 32 becomes the default when bit 0x20 is set; otherwise button 16777280 does.
			// This is skipped when no dialog or root pane exists yet.
			rootPane.setDefaultButton(
				(mask & 0x20) != 0 
					? _dialogSupport.getStandardButtonById(32) 
					: _dialogSupport.getStandardButtonById(16777280)
						);
		}	
	}
	
	/**
	 * Enable or disable the proceed buttons according to the proceed button mask.
	 * @param enabled
	 */
	public void setProceedButtonsEnabled(boolean enabled) {			
		// Button 32 needs bit 0x20. Button 16777280 (0x1000040) is enabled when any bit of
		// 0x1000040 is set. With the default mask of 32 it stays disabled.
		_dialogSupport.getStandardButtonById(32).setEnabled(
			enabled && (_proceedButtonMask & 0x20) > 0
		);
		_dialogSupport.getStandardButtonById(16777280).setEnabled(
			enabled && (_proceedButtonMask & 0x1000040) > 0
		);		
	}
	/**
	 * Returns if the wizard page needs to be refreshed before it can be used. 
	 * Set to <code>true</code> by default and cleared after {@link #refresh()}
	 * is called when the page is activated or finished.
	 * 
	 * @return <code>true</code> if the wizard page needs to be refreshed; otherwise, <code>false</code>
	 */
	public boolean needsRefresh() {
		return _needsRefresh;
	}
	
	/**
	 * Set the wizard page to refresh before it can be used.
	 */
	public void setRefresh() {
		_needsRefresh = true;
	}

	/**
	 * Refreshes the page contents. Does nothing by default.
	 */
	public void refresh() {
	}
    
    /**
     * Validates the fields on the page before the user proceeds to the next
     * step or a final time before the dialog completes.  This method should
     * not be called before {@link #refresh()}.  If the fields on this page
     * are valid then it returns true, otherwise it shows an error dialog
     * for the user listing the specific fields that are invalid. 
     * 
     * @return true if the fields on this page are valid and false otherwise
     */
	public boolean verify() {
		return true;
	}
	
    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.central.SCPageController#onSetActive()
     */
    public boolean onSetActive() {
		// refresh() runs once per setRefresh(), not on every activation.
		if (_needsRefresh) {
			refresh();
			_needsRefresh = false;
        }
		
		// The mask is reapplied on every activation so the default button and enabled buttons
		// match this page rather than the previous one.
		setProceedButtonMask(_proceedButtonMask);
		setProceedButtonsEnabled(true);	
        
        return super.onSetActive();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.sybase.central.SCPageController2#onWizardNext()
     */
    public int onWizardNext() {
    	if (! verify()) {
    		return -1;
    	}
		return 0;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.sybase.central.SCPageController2#onWizardFinish()
     */
    public boolean onWizardFinish() {
		// Finish can be reached without this page being activated, and verify() must not run
		// before refresh().
		if (_needsRefresh) {
			refresh();
			_needsRefresh = false;
		}        
		if (verify()) {
			// deploy() runs only after verify() passes; otherwise finishing is refused.
			return deploy();
		}
		return false;
    }
    
    public Icon getQuickWizardPageIcon() {
        return _icon;
    }
    
    public String getQuickWizardPageTitleToolTip() {
        return null;
    }
    
    public String getQuickWizardPageName() {
        return _pageName;
    }

    public String getQuickWizardPageDescription() {
        return _pageDescription;
    }
    
    public boolean canQuickWizardPageBeShown() {
        return false;
    }

    public boolean doesQuickWizardPageContainManditoryInformation() {    	
        return true;
    }
}
