package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.Subscription;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;

/**
 * This class defines a controller for a property dialog on a subscription
 * object.
 */
class SubscriptionProperties extends SQLAnyBasePropertiesDialogController {
 
  /** Subscription business object */
  private SubscriptionBO _subscriptionBO;

  /** Subscription object */
  private Subscription _subscription;

  /**
   * Invokes the property window for a given subscription object.
   *
   * @param  window           The parent window.
   * @param  subscriptionBO   The subscription business object for which property 
   *                          has to be invoked.
   *
   * @return True if user clicked OK button; false, otherwise.
   */
  static boolean showDialog(Window window, SubscriptionBO subscriptionBO) {

    SCDialogSupport dialogSupport = Support.createDialogSupport(window);
    dialogSupport.setDialogController(new SubscriptionProperties(
                                                          dialogSupport,
                                                          subscriptionBO));
    
    dialogSupport.setTitle(MessageText.format(
                                      Support.getString("SUBSCRIPTION_PROP_WINT"), 
                                      new Object[] { subscriptionBO.getDisplayName() }));
    // These settings must be applied before render(), which displays the dialog.
    dialogSupport.setResizable(false);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);
    // The dialog is modal, so this blocks until it closes. It returns true only when the user
    // confirms with OK.
    return dialogSupport.render();
  }

  /**
   * Constructs a controller for the subscription's property dialog.
   *
   * @param  dialogSupport   The dialog support.
   * @param  subscriptionBO  The business object of the subscription.
   */
  private SubscriptionProperties(SCDialogSupport dialogSupport, 
                                 SubscriptionBO subscriptionBO) {

    // The base class receives an empty one-slot array, and slot 0 is filled below once the fields
    // the page depends on are set.
    super(dialogSupport, new SCPageController[1]);
    // Both fields must be set before the page is built on the next line, because the page
    // constructor calls _init(), which reads them.
    _subscriptionBO = subscriptionBO;
    _subscription = subscriptionBO.getSubscription();
    _pageControllers[0] = new SubscriptionPropGeneralPage(dialogSupport);
  }

  /**
   * Post condition:
   *  1) All resouces are released, object is in invalid state.
   *
   */
  public void releaseResources() {
    // The references are cleared before the base class releases the page controllers. After this
    // the controller is not usable.
    _subscriptionBO = null;
    _subscription = null;
    
    super.releaseResources();
  }

  /**
   * This class defines a controller for subscription properties General page.
   */
  private class SubscriptionPropGeneralPage
        extends SQLAnyBasePropertiesPageController {

    /** Subscription icon label */
    private SybLabel _subscriptionIconLabel;

    /** Subscription name label */
    private SybLabel _subscriptionNameLabel;

    /** Type text label. */
    private SybLabel _typeTextLabel;

    /** Type label */
    private SybLabel _typeLabel;

    /** Remote id text label. Shown only if the database has subscription
     * remote ids */
    private SybLabel _remoteIdTextLabel;

    /** Remote Id label */
    private SybLabel _remoteIdLabel;

    /** User name text label. */
    private SybLabel _userTextLabel;

    /** User name label. */
    private SybLabel _userLabel;

    /** Subscription id text label. */
    private SybLabel _subscriptionIdTextLabel;

    /** Subscription id label. */
    private SybLabel _subscriptionIdLabel;

    /** Progress text label. */
    private SybLabel _progressTextLabel;

    /** Progress label. */
    private SybLabel _progressLabel;

    /** Last upload time text label. */
    private SybLabel _lastUploadTimeTextLabel;

    /** Last upload time label. */
    private SybLabel _lastUploadTimeLabel;

    /** Last download time text label. */
    private SybLabel _lastDownloadTimeTextLabel;

    /** Last download time label. */
    private SybLabel _lastDownloadTimeLabel;

    /**
     * Constructs the General tabbed page for a subscription's property dialog.
     *
     * @param  dialogSupport  The dialog support to which this page belongs.
     */
    private SubscriptionPropGeneralPage(SCDialogSupport dialogSupport) {

      // The tab title comes from the TABP_GENERAL resource.
      super(dialogSupport, Support.getString("TABP_GENERAL"));

      _subscriptionIconLabel = new SybLabel();

      /* Top left */
      _panel.add(_subscriptionIconLabel, 0, 0, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);

      /* Top right */
      _subscriptionNameLabel = new SybLabel();
      // REMAINDER lets the name take the rest of the top row to the right of the icon.
      _panel.add(_subscriptionNameLabel, 1, 0, GridBagConstraints.REMAINDER, 1,
                 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);

      // Separator
      _panel.add(new JSeparator(), 0, 1, GridBagConstraints.REMAINDER, 1, 0.0,
                 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                 SQLAnyPanelConstants.INSETS, 0, 0);

      // Type
      _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
      // The type value is fixed text for any subscription; nothing in the subscription sets it.
      _typeLabel = new SybLabel(Support.getString("LABL_SUBSCRIPTION"));
      
      _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_typeLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      // Remote id

      _remoteIdTextLabel = new SybLabel(Support.getString("LABC_REMOTE_ID"));
      _remoteIdLabel = new SybLabel();

      _panel.add(_remoteIdTextLabel, 0, 3, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_remoteIdLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      // User name

      _userTextLabel = new SybLabel(Support.getString("LABC_USER"));
      _userLabel = new SybLabel();

      _panel.add(_userTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_userLabel, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      // subscription id

      _subscriptionIdTextLabel = new SybLabel(Support.getString("LABC_SUBSCRIPTION_ID"));
      _subscriptionIdLabel = new SybLabel();

      _panel.add(_subscriptionIdTextLabel, 0, 5, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_subscriptionIdLabel, 1, 5, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);

      // Separator
      _panel.add(new JSeparator(), 0, 6, GridBagConstraints.REMAINDER, 1, 0.0,
                 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                 SQLAnyPanelConstants.INSETS, 0, 0);

      // Progress

      _progressTextLabel = new SybLabel(Support.getString("LABC_PROGRESS"));
      _progressLabel = new SybLabel();

      _panel.add(_progressTextLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_progressLabel, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

      // Last upload time

      _lastUploadTimeTextLabel = new SybLabel(Support.getString("LABC_LAST_UPLOAD_TIME"));
      _lastUploadTimeLabel = new SybLabel();

      _panel.add(_lastUploadTimeTextLabel, 0, 8, 1, 1, 0.0, 0.0, 
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_lastUploadTimeLabel, 1, 8, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE, 
                 SQLAnyPanelConstants.INSETS, 0, 0);

      // Last download time

      _lastDownloadTimeTextLabel = new SybLabel(Support.getString("LABC_LAST_DOWNLOAD_TIME"));
      _lastDownloadTimeLabel = new SybLabel();

      _panel.add(_lastDownloadTimeTextLabel, 0, 9, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST,
                 GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_lastDownloadTimeLabel, 1, 9, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS, 0, 0);

      // The glue in the last row takes all spare space (weights 1.0), so the rows above stay
      // packed at the top-left when the dialog is larger than they need.
      _panel.add(Box.createGlue(), 0, 10, GridBagConstraints.REMAINDER, 1, 1.0, 1.0,
                 GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                 SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      // The 300x200 rigid area keeps the page from shrinking below that size. Widths and heights
      // of 0 equal GridBagConstraints.REMAINDER, so it spans from the top-left cell to the end of
      // the row and column, sharing cell 0,0 with the icon.
      _panel.add(Box.createRigidArea(new Dimension(300, 200)), 0, 0, 0, 0, 0.0, 0.0,
                 GridBagConstraints.CENTER, GridBagConstraints.NONE,
                 SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      // This runs last so that every label already exists when _init() sets its text or hides it.
      _init();
    }

    /**
     * Initializes the panel with information from subscription object.
     */
    private void _init() {
      // The database is read from the subscription on each call, so _subscription must not be null
      // here, which means this must not run after releaseResources.
      Database database = _subscription.getDatabase();

      _subscriptionIconLabel.setIcon(_subscriptionBO.getLargeImage());
      _subscriptionNameLabel.setText(_subscription.getPublicationName());

      // The remote id row appears only when the database reports subscription remote ids;
      // otherwise both labels are hidden and GridBagLayout leaves their row out.
      if (database.hasSubscriptionRemoteId()) {
        _remoteIdLabel.setText(_subscription.getRemoteId());
      } else {
        _remoteIdTextLabel.setVisible(false);
        _remoteIdLabel.setVisible(false);
      }
      
      _userLabel.setText(_subscription.getUserName());

      // The id and both timestamp rows depend on one capability flag, so they are always shown or
      // hidden together.
      if (database.hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes()) {
        // The id is turned into text with String.valueOf before it is shown.
        _subscriptionIdLabel.setText(String.valueOf(_subscription.
                                                    getSubscriptionId()));
        
        _lastUploadTimeLabel.setText(_subscriptionBO.
                                     getDisplayTimestamp(_subscription.
                                                         getLastUploadTime()));
        
        _lastDownloadTimeLabel.setText(_subscriptionBO.
                                       getDisplayTimestamp(_subscription.
                                                           getLastDownloadTime()));
      } else {
        _subscriptionIdTextLabel.setVisible(false);
        _subscriptionIdLabel.setVisible(false);
        _lastUploadTimeTextLabel.setVisible(false);
        _lastUploadTimeLabel.setVisible(false);
        _lastDownloadTimeTextLabel.setVisible(false);
        _lastDownloadTimeLabel.setVisible(false);
      }

      // Progress is always shown, whatever the database supports.
      _progressLabel.setText(_subscriptionBO.getDisplayProgress());
    }

    /**
     * Overridden method to handle command "Help" for general page of
     * subscription's property dialog.
     *
     * @param  contextHelp  Whether or not a context sensitive help is requested.
     */
    public void showHelp(boolean contextHelp) {
      // The help key picks the General page topic, and contextHelp is passed through unchanged.
      Support.showHelpIndex("HELP_ML_SUBSCRIPTION_PROP_GENERAL", _dialogSupport,
                            contextHelp);
    }

    /**
     * Post condition:
     *  1) All resouces are released, object is in invalid state.
     *
     */
    public void releaseResources() {
      // Only the label references are dropped, and the base class then releases the panel. After
      // this neither _init() nor showHelp should be called.
      _subscriptionIconLabel = null;
      _subscriptionNameLabel = null;
      _typeTextLabel = null;
      _typeLabel = null;
      _remoteIdTextLabel = null;
      _remoteIdLabel = null;
      _userTextLabel = null;
      _userLabel = null;
      _subscriptionIdTextLabel = null;
      _subscriptionIdLabel = null;
      _progressTextLabel = null;
      _progressLabel = null;
      _lastUploadTimeTextLabel = null;
      _lastUploadTimeLabel = null;
      _lastDownloadTimeTextLabel = null;
      _lastDownloadTimeLabel = null;

      super.releaseResources();
    }
  }
}
