/*
 * Shows a modal, resizable two-tab property sheet for a single SQL Remote subscription and lets
 * the user start, stop or synchronize it. showDialog builds the dialog support and this
 * controller, sets a title built from the subscription's display name, and renders. The outer
 * constructor stores the business object and its subscription in fields that both inner page
 * classes read. The general page fills read-only labels once, when it is built. The advanced page
 * shows the status and three buttons; each button acts on the subscription, then refreshes the
 * status and the subscription set's views, or shows an error dialog if the action fails.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLRemoteSubscription;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;

/*
 * This is a property sheet dialog for SQL Remote Subscription objects.
 */
class SQLRemoteSubscriptionProperties extends SQLAnyBasePropertiesDialogController
{
 /*
  * Show the SQL Remote Subscription properties dialog.
  */
  static boolean showDialog(
    Window parentWindow, SQLRemoteSubscriptionBO subscriptionBO) {

    // The dialog support must exist before the controller, because the controller and both of its
    // pages are built against it.
    SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);
    SQLRemoteSubscriptionProperties subscriptionProperties =
      new SQLRemoteSubscriptionProperties(dialogSupport, subscriptionBO);
    // The controller is attached before render so that the dialog draws its pages. The title
    // format takes one parameter, the subscription's display name.
    dialogSupport.setDialogController(subscriptionProperties);
    dialogSupport.setTitle(
      MessageText.format(Support.getString("SRSUB_PROP_WINT"), new Object[] {subscriptionBO.getDisplayName()})); // param1: subscription name

    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setModal(true);

    // The boolean from render is passed back to the caller unchanged.
    return dialogSupport.render();
  }


 /*
  * Called by showDialog() to instantiate this property sheet dialog.
  */
  private SQLRemoteSubscriptionProperties(
    SCDialogSupport dialogSupport, SQLRemoteSubscriptionBO subscriptionBO)
  {
    // Two page slots are reserved here and filled below: index 0 holds the general page and index
    // 1 holds the advanced page.
    super(dialogSupport, new SCPageController[2]);

    // These fields must be set before the pages are built, because each page constructor calls its
    // own _init, which reads _subscriptionBO and _subscription.
    _subscriptionBO = subscriptionBO;
    _subscription = _subscriptionBO.getSubscription();
    _database = _subscription.getDatabase();

    _pageControllers[0] = new SQLRemoteSubscriptionPropGeneralPage(dialogSupport);
    _pageControllers[1] = new SQLRemoteSubscriptionPropAdvancedPage(dialogSupport);
  }


  /**
   * Clears this controller's references to the business object and the subscription, then lets the
   * base class release its own resources.
   */
  public void releaseResources()
  {
    _subscriptionBO = null;
    _subscription = null;

    super.releaseResources();
  }


  private SQLRemoteSubscriptionBO _subscriptionBO;
  private SQLRemoteSubscription   _subscription;
  private Database                _database;


 /*
  * This page controller renders the property page for the general settings page
  * in the SQL Remote subscription properties dialog.
  */
  private class SQLRemoteSubscriptionPropGeneralPage extends SQLAnyBasePropertiesPageController
  {
    private SQLRemoteSubscriptionPropGeneralPage(SCDialogSupport dialogSupport)
    {
      // The string passed to the base class is the tab title for this page.
      super(dialogSupport, Support.getString("TABP_GENERAL"));

      subscriptionNameLabel = new SybLabel();
      // subscriptionIconLabel is set by its field initializer, which runs after super() and before
      // this body, so it is not null here. Column 0 holds the captions and column 1 holds the
      // values.
      _panel.add(subscriptionIconLabel,
        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(subscriptionNameLabel,
        1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator spans the whole row.
      _panel.add(new JSeparator(),
        0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
      typeLabel = new SybLabel(Support.getString("LABL_SQL_REMOTE_SUBSCRIPTION"));
      _panel.add(typeTextLabel,
        0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(typeLabel,
        1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      publicationTextLabel = new SybLabel(Support.getString("LABC_PUBLICATION"));
      publicationLabel = new SybLabel();
      _panel.add(publicationTextLabel,
        0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(publicationLabel,
        1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      sqlRemoteUserTextLabel = new SybLabel(Support.getString("LABC_SUBSCRIBER"));
      sqlRemoteUserLabel = new SybLabel();
      _panel.add(sqlRemoteUserTextLabel,
        0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(sqlRemoteUserLabel,
        1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(new JSeparator(),
        0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      subscriptionValueTextLabel = new SybLabel(Support.getString("LABC_SUBSCRIPTION_VALUE"));
      subscriptionValueLabel = new SybLabel();
      _panel.add(subscriptionValueTextLabel,
        0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(subscriptionValueLabel,
        1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      // This glue is the only cell with a weight of 1.0 in both directions, so it takes all extra
      // space and the rows above stay at the top when the dialog is resized.
      _panel.add(Box.createGlue(),
        0, 7, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      //
      // Initialize the components
      //
      _init();
    }


    /**
     * Values are read once, when the page is built; later changes to the subscription do not
     * update these labels.
     */
    private void _init()
    {
      subscriptionNameLabel.setText(_subscriptionBO.getDisplayName());
      // The publication is shown by name and owner together, formatted by PublicationBO.
      publicationLabel.setText(PublicationBO.getDisplayName(_subscription.getPublicationName(),_subscription.getPublicationOwner()));
      sqlRemoteUserLabel.setText(_subscription.getUserName());
      subscriptionValueLabel.setText(_subscription.getSubscriptionValue());
    }


    public void showHelp(boolean isContextSensitive)
    {
      // Opens the help topic for the general page; the flag tells whether the help request is
      // context sensitive.
      Support.showHelpIndex("HELP_SA_SRSUB_PROP_GENERAL", _dialogSupport, isContextSensitive);
    }


    /**
     * Has no state of its own to release and only delegates to the base class.
     */
    public void releaseResources()
    {
      super.releaseResources();
    }

    private SybLabel subscriptionNameLabel;
    private SybLabel publicationLabel;
    private SybLabel sqlRemoteUserLabel;
    private SybLabel subscriptionValueLabel;
    private SybLabel subscriptionIconLabel = new SybLabel(SQLRemoteSubscriptionBO.ICON_SRSUB_L);
    private SybLabel typeLabel;
    private SybLabel typeTextLabel;
    private SybLabel publicationTextLabel;
    private SybLabel sqlRemoteUserTextLabel;
    private SybLabel subscriptionValueTextLabel;
  }

 /*
  * This page controller renders the property page for the advanced tab
  * in the SQL Remote subscription properties dialog.
  */
  private class SQLRemoteSubscriptionPropAdvancedPage extends SQLAnyBasePropertiesPageController implements ActionListener
  {
    private SQLRemoteSubscriptionPropAdvancedPage(SCDialogSupport dialogSupport)
    {
      super(dialogSupport, Support.getString("TABP_ADVANCED"));

      statusLabel = new SybLabel();
      // statusTextLabel is created by its field initializer, so it already exists when the
      // constructor body runs.
      _panel.add(statusTextLabel,
        0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(statusLabel,
        1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      // Each of the three group boxes uses the same layout. The icon sits top-left, and the
      // description spans the rest of row 0 with a horizontal weight so that it can widen. The
      // action button sits below it, aligned right.
      startSubscriptionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("SRSUB_PROP_TPNL_START_SUBSCRIPTION"));
      startIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("srsubstart", 1002));
      startMultiLineLabel = new SybMultiLineLabel(Support.getString("SRSUB_PROP_SENT_START_SUBSCRIPTION"));
      startSubscriptionPanel.add(startIconLabel,
        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      startSubscriptionPanel.add(startMultiLineLabel,
        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      startNowButton = new SybButton(Support.getString("SRSUB_PROP_BTTN_START_NOW"));
      startSubscriptionPanel.add(startNowButton,
        1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(startSubscriptionPanel,
        0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      stopSubscriptionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("SRSUB_PROP_TPNL_STOP_SUBSCRIPTION"));
      stopIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("srsubstop", 1002));
      stopMultiLineLabel = new SybMultiLineLabel(Support.getString("SRSUB_PROP_SENT_STOP_SUBSCRIPTION"));
      stopSubscriptionPanel.add(stopIconLabel,
        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      stopSubscriptionPanel.add(stopMultiLineLabel,
        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      stopNowButton = new SybButton(Support.getString("SRSUB_PROP_BTTN_STOP_NOW"));
      stopSubscriptionPanel.add(stopNowButton,
        1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(stopSubscriptionPanel,
        0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      synchronizeSubscriptionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("SRSUB_PROP_TPNL_SYNCH_SUBSCRIPTION"));
      synchronizeIconLabel = new SybLabel(SQLAnyImageLoader.getImageIcon("srsubsync", 1002));
      synchronizeMultiLineLabel = new SybMultiLineLabel(Support.getString("SRSUB_PROP_SENT_SYNCH_SUBSCRIPTION"));
      synchronizeSubscriptionPanel.add(synchronizeIconLabel,
        0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      synchronizeSubscriptionPanel.add(synchronizeMultiLineLabel,
        1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      synchronizeNowButton = new SybButton(Support.getString("SRSUB_PROP_BTTN_SYNCH_NOW"));
      synchronizeSubscriptionPanel.add(synchronizeNowButton,
        1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(synchronizeSubscriptionPanel,
        0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
      // The three buttons are created before this call, so all of them are given one common width.
      DialogUtils.makeComponentsSameWidth(
        new JComponent[] {startNowButton, stopNowButton, synchronizeNowButton});
      // Like the glue on the general page, this cell takes the extra space so the group boxes stay
      // at the top.
      _panel.add(Box.createGlue(),
        0, 5, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

      //
      // Initialize the components
      //
      _init();
    }


    /**
     * The status is filled in before the listeners are added, so the page shows its initial values
     * before any button can act.
     */
    private void _init()
    {
      //
      // Set the initial values in the components
      //
      _refreshStatus();

      startNowButton.addActionListener(this);
      stopNowButton.addActionListener(this);
      synchronizeNowButton.addActionListener(this);
    }

    /**
     * Reads the current status text from the business object again, so it shows the result of the
     * last action.
     */
    private void _refreshStatus()
    {
      statusLabel.setText(_subscriptionBO.getDisplayStatus(true));
    }

    /**
     * If start throws an SAException, the refresh and redisplay are skipped and an error dialog
     * appears over this page's dialog. On success, the status label and every view in the
     * subscription set show the new state.
     */
    private void _startSubscription()
    {
      try {
        _subscription.start();
        _refreshStatus();
        _subscriptionBO.getSubscriptionSetBO().redisplayInAll(_subscription);
      } catch(SAException saException) {
        Support.showSAException(
          getJDialog(), saException, Support.getString("SRSUB_ERRM_START_FAILED"));
      }
    }


    /**
     * Works like _startSubscription but stops the subscription, and uses its own failure message.
     */
    private void _stopSubscription()
    {
      try {
        _subscription.stop();
        _refreshStatus();
        _subscriptionBO.getSubscriptionSetBO().redisplayInAll(_subscription);
      } catch(SAException saException) {
        Support.showSAException(
          getJDialog(), saException, Support.getString("SRSUB_ERRM_STOP_FAILED"));
      }
    }


    /**
     * Works like _startSubscription but synchronizes the subscription, and uses its own failure
     * message.
     */
    private void _synchronizeSubscription()
    {
      try {
        _subscription.synchronize();
        _refreshStatus();
        _subscriptionBO.getSubscriptionSetBO().redisplayInAll(_subscription);
      } catch(SAException saException) {
        Support.showSAException(
          getJDialog(), saException, Support.getString("SRSUB_ERRM_SYNCHRONIZE_FAILED"));
      }
    }


    /**
     * Opens the help topic for the advanced page.
     */
    public void showHelp(boolean isContextSensitive)
    {
      Support.showHelpIndex("HELP_SA_SRSUB_PROP_ADVANCED", _dialogSupport, isContextSensitive);
    }


    /**
     * The listeners added in _init are removed before the base class releases the page, so the
     * buttons no longer call back into this page.
     */
    public void releaseResources()
    {
      startNowButton.removeActionListener(this);
      stopNowButton.removeActionListener(this);
      synchronizeNowButton.removeActionListener(this);

      super.releaseResources();
    }


    /**
     * The source is matched to a button by reference; events from any other source are ignored.
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
      Object source = actionEvent.getSource();
      if(source == startNowButton) {
        _startSubscription();
      } else if(source == stopNowButton) {
        _stopSubscription();
      } else if(source == synchronizeNowButton) {
        _synchronizeSubscription();
      }
    }

    /**
     * These fields are set in the constructor, except statusTextLabel, which gets its value when
     * it is declared.
     */
    private SybLabel statusLabel;
    private SybButton startNowButton;
    private SybButton stopNowButton;
    private SybButton synchronizeNowButton;
    private SybLabel statusTextLabel = new SybLabel(Support.getString("LABC_STATUS"));
    private SQLAnyGroupBoxGridBagPanel startSubscriptionPanel;
    private SybLabel startIconLabel;
    private SybMultiLineLabel startMultiLineLabel;
    private SQLAnyGroupBoxGridBagPanel stopSubscriptionPanel;
    private SybLabel stopIconLabel;
    private SybMultiLineLabel stopMultiLineLabel;
    private SQLAnyGroupBoxGridBagPanel synchronizeSubscriptionPanel;
    private SybLabel synchronizeIconLabel;
    private SybMultiLineLabel synchronizeMultiLineLabel;
  }


}
