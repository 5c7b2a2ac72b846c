/*
 * Backs the general page of the options property dialog: it shows tab placement radio buttons with
 * a preview picture, a fast loader group and two startup checkboxes, and writes them to the
 * session's user preferences. The constructor binds and localizes the panel widgets and, on
 * Windows only, reads the loader's port and inactivity timeout. onInitDialog loads the stored
 * values before it registers listeners, so only later user changes reach the listeners, which mark
 * the page modified through setModified. onOk saves only when that flag is set, and
 * releaseResources removes the same listeners that onInitDialog added.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.Loader;
import com.sybase.util.UIUtils;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The page is its own listener for every control, so action and item events from all widgets
 * arrive at the two handlers below and are told apart by event source.
 */
class OptionsPropertyPage1 extends DefaultSCPageController
implements ScjResourceConstants, SwingConstants, ActionListener,
ItemListener, IHelpConstants {

  // Tab placement constants
  private static final int _TAB_RIGHT = 4;

  // The current session.
  private ScjSession _session;
  private SCViewerSupport _viewerSupport;

  private JLabel _jlabel_picture;
  private JRadioButton _jradiob_top, _jradiob_bottom;
  private JRadioButton _jradiob_left, _jradiob_right;

  private JCheckBox _jcheckb_enableFL;
  private SCButton _jcb_configure;
  private SCButton _jcb_reset;

  private SCCheckBox _jcheckb_showTips;
  private SCCheckBox _jcheckb_showWelcome;

  // Port and inactivity timeout set in fast loader configuration dialog
  private int _fastLoaderPort;
  /**
   * Both values stay zero off Windows; on Windows they start from the loader's current settings
   * and are replaced only when the configuration dialog returns OK with at least one different
   * value.
   */
  private int _fastLoaderInactivityTimeout;

  // Set to true if the any of the settings have changed.
  private boolean _isModified;


  // Constructor
  OptionsPropertyPage1(final ScjViewerSupport viewerSupport,
                       final SCDialogSupport dialogSupport,
                       final ScjSession session) {
    super(dialogSupport, new OptionsPropJPanel1());

    // The flag is otherwise changed only through setModified, so the page starts unmodified until
    // a listener or the reset button fires.
    _isModified = false;

    _viewerSupport = viewerSupport;
    _session = session;

    // The panel's widget fields are copied into this page so the handlers can compare event
    // sources by identity against them.
    OptionsPropJPanel1 myJPanel = (OptionsPropJPanel1)getJPanel();

    _jlabel_picture = myJPanel.jlabel_picture;

    _jradiob_top = myJPanel.jradiob_top;
    _jradiob_bottom = myJPanel.jradiob_bottom;
    _jradiob_left = myJPanel.jradiob_left;
    _jradiob_right = myJPanel.jradiob_right;

    _jcheckb_enableFL = myJPanel.jcheckb_enableFL;
    _jcb_configure = myJPanel.jcb_configure;
    _jcb_reset = myJPanel.jcb_reset;

    _jcheckb_showTips = myJPanel.jcheckb_showTips;
    _jcheckb_showWelcome = myJPanel.jcheckb_showWelcome;

    // Localize the labels.
    _jradiob_top.setText(_session.getString("STR_OPTIONS_TOP"));
    _jradiob_bottom.setText(_session.getString("STR_OPTIONS_BOTTOM"));
    _jradiob_left.setText(_session.getString("STR_OPTIONS_LEFT"));
    _jradiob_right.setText(_session.getString("STR_OPTIONS_RIGHT"));

    _jcheckb_enableFL.setText(_session.getString("STR_OPTIONS_FL_JCHECKB"));
    _jcb_configure.setText(_session.getString("STR_OPTIONS_CONFIG_JCB"));

    _jcb_reset.setText(_session.getString("STR_OPTIONS_RESET_BTN"));

    _jcheckb_showTips.setText(_session.getString("STR_OPTIONS_TIPS_JCB"));
    _jcheckb_showWelcome.setText(_session.getString("STR_OPTIONS_WELCOME_JCB"));

    // Add borders to the panels
    initializeComponents();


    // Off Windows the port and timeout fields keep their default of zero and the fast loader group
    // is hidden; onOk likewise skips every loader call there.
    if (_session.isWindows()) {

      // Get the actual port number and inactivity timeout.
      _fastLoaderPort = SCLoader.getPort();
      _fastLoaderInactivityTimeout = SCLoader.getInactivityTimeout();
    } else {

      // Hide the fast loader panel if not on Windows
      myJPanel.jpanel_fastLoader.setVisible(false);
    }
  }


  // Unhook listeners and other resources.
  public void releaseResources() {

    // Removes the listeners.
    _jradiob_top.removeItemListener(this);
    _jradiob_bottom.removeItemListener(this);
    _jradiob_left.removeItemListener(this);
    _jradiob_right.removeItemListener(this);

    _jcheckb_enableFL.removeItemListener(this);
    _jcb_configure.removeActionListener(this);
    _jcb_reset.removeActionListener(this);

    _jcheckb_showTips.removeItemListener(this);
    _jcheckb_showWelcome.removeItemListener(this);

    // Listeners are removed before the superclass releases its resources, matching the set added
    // in onInitDialog.
    super.releaseResources();
  }


  // Returns the page title.
  public String getPageTitle() {
    return _session.getString("STR_PROP_GENERAL_PAGE");
  }


  // Called when initialzing the property dialog.
  public void onInitDialog() {

    // Gets the configured tab placement for the session.
    UserPrefRepositoryInfo _info = _session.getUserPrefRepositoryInfo();
    // setValues runs before the addItemListener calls below, so selecting the stored radio button
    // fires no itemStateChanged and opening the page does not mark it modified.
    setValues(_info.getTabPlacement());

    // When the loader is not installed the checkbox is left in the panel's initial state and only
    // the Configure button is disabled.
    if (Loader.isInstalled(SCLoader.ID)) {
      _jcheckb_enableFL.setSelected(true);
      _jcb_configure.setEnabled(true);
    } else {
      _jcb_configure.setEnabled(false);
    }

    _jcheckb_showTips.setSelected(_info.areStartupTipsShown());
    _jcheckb_showWelcome.setSelected(_info.isWelcomeTaskDialogShown());

    // Adds the listeners.
    _jradiob_top.addItemListener(this);
    _jradiob_bottom.addItemListener(this);
    _jradiob_left.addItemListener(this);
    _jradiob_right.addItemListener(this);

    _jcheckb_enableFL.addItemListener(this);
    _jcb_configure.addActionListener(this);
    _jcb_reset.addActionListener(this);

    _jcheckb_showTips.addItemListener(this);
    _jcheckb_showWelcome.addItemListener(this);

    // Gives the "Top" radio button the focus initially.
    _jradiob_top.requestFocusInWindow();
  }


  // Called when the Help accelerator or button is activated.
  public void onHelp() {
    _session.showHelpIndex("HELP_OPTIONSPROP_INDEX", _dialogSupport);
  }


  /**
    * Initializes the components.
    */
  private void initializeComponents() {

    // Both group panels get the same etched titled border; the title text comes from the session's
    // localized strings and the title color from the look and feel's label foreground.
    OptionsPropJPanel1 propJPanel = (OptionsPropJPanel1)getJPanel();
    JPanel myJPanel = propJPanel.jpanel_tabPlacement;
    TitledBorder el = BorderFactory.createTitledBorder(new EtchedBorder(1,
                                       SystemColor.controlLtHighlight,
                                       SystemColor.controlShadow),
                                       _session.getString
                                       ("STR_OPTIONS_TAB_PLACEMENT") , 1, 2);
    el.setTitleColor(UIManager.getColor("Label.foreground"));
    myJPanel.setBorder(el);


    myJPanel = propJPanel.jpanel_fastLoader;
    el = BorderFactory.createTitledBorder(new EtchedBorder(1,
                                       SystemColor.controlLtHighlight,
                                       SystemColor.controlShadow),
                                       _session.getString
                                       ("STR_OPTIONS_FAST_LOADER") , 1, 2);
    el.setTitleColor(UIManager.getColor("Label.foreground"));
    myJPanel.setBorder(el);

  }


  /**
    * Sets the current values for the property fields.
    */
  private void setValues(final int tabPlacement) {

    // Sets the label and radio button.
    if (tabPlacement == SwingConstants.TOP) {

      _jradiob_top.setSelected(true);
      _jlabel_picture.setIcon(SCImageLoader.getImageIcon
                              ("tabtop", 1006));

    } else if (tabPlacement == SwingConstants.BOTTOM) {

      _jradiob_bottom.setSelected(true);
      _jlabel_picture.setIcon(SCImageLoader.getImageIcon
                              ("tabbottom", 1006));

    } else if (tabPlacement == SwingConstants.LEFT) {

      _jradiob_left.setSelected(true);
      _jlabel_picture.setIcon(SCImageLoader.getImageIcon
                              ("tableft", 1006));

    } else if (tabPlacement == _TAB_RIGHT) {

      // Any value other than these four placements selects no radio button and leaves the preview
      // picture unchanged.
      _jradiob_right.setSelected(true);
      _jlabel_picture.setIcon(SCImageLoader.getImageIcon
                              ("tabright", 1006));
    }
  }


  /**
    * Returns whether any setting has changed.
    */
  public boolean isModified() {
    return _isModified;
  }


  /**
    * Enable/Disable the Ok and Apply buttons.
    */
  void setModified(final boolean value) {

    // The flag and the dialog's standard buttons are updated together, so the enabled buttons
    // follow whether there is anything to apply.
    _isModified = value;

    if (value) {
      _dialogSupport.setEnabledStandardButtons(15);
    } else {
      _dialogSupport.setEnabledStandardButtons(11);
    }
  }


  /**
    * Called when the OK or Apply button is pressed.
    */
  public boolean onOk() {

    // Nothing is written when no control changed; the method still returns true in both cases.
    if (_isModified) {

      UserPrefRepositoryInfo info = _session.getUserPrefRepositoryInfo();

      // Top is the fallback, so if no radio button is selected the placement saved is top.
      int value = SwingConstants.TOP;
      if (_jradiob_bottom.isSelected()) {
        value = SwingConstants.BOTTOM;
      } else if (_jradiob_left.isSelected()) {
        value = SwingConstants.LEFT;
      } else if (_jradiob_right.isSelected()) {
        // _TAB_RIGHT is 4, the same value as SwingConstants.RIGHT, and matches the check in
        // setValues.
        value = _TAB_RIGHT;
      }
      info.setTabPlacement(value);

      if (_session.isWindows()) {

        // Port and timeout are pushed to the loader before install, so an install and launcher
        // start made here use the values chosen in the configuration dialog.
        SCLoader.setPort(_fastLoaderPort);
        SCLoader.setInactivityTimeout(_fastLoaderInactivityTimeout);

        // The checkbox state decides between install plus launcher start and uninstall on every
        // save while modified, even if this checkbox itself was not toggled.
        if (_jcheckb_enableFL.isSelected()) {

          SCLoader.install();
          SCLoader.startLauncherProcess();

        } else {

          SCLoader.uninstall();
        }
      }

      info.setStartupTipsShown(_jcheckb_showTips.isSelected());
      info.setWelcomeTaskDialogShown(_jcheckb_showWelcome.isSelected());
    }

    return true;
  }


  // Respond to button click
  private void resetButtonPressed() {

    // Each setSelected below fires itemStateChanged when it changes a state, and actionPerformed
    // calls setModified(true) afterward anyway, so a reset marks the page modified even if every
    // value was already at its default.
    setValues(SwingConstants.TOP);
    _jcheckb_enableFL.setSelected(true);
    _jcb_configure.setEnabled(true);

    _jcheckb_showTips.setSelected(true);
    _jcheckb_showWelcome.setSelected(true);
  }


  // Handles the action events.
  public void actionPerformed(final ActionEvent event) {

    // Events are matched by source identity against the widgets bound in the constructor.
    if (event.getSource() == _jcb_reset) {

      resetButtonPressed();
      setModified(true);

    } else if (event.getSource() == _jcheckb_enableFL) {

      _jcb_configure.setEnabled(_jcheckb_enableFL.isSelected());
      setModified(true);

    } else if (event.getSource() == _jcb_configure) {

      // The dialog is seeded with the current port and timeout; the last two numeric arguments are
      // passed as fixed values.
      final FastLoaderConfigurationDialog dialog =
        new FastLoaderConfigurationDialog(_session,
                                          _dialogSupport.getJDialog(),
                                          _fastLoaderPort,
                                          _fastLoaderInactivityTimeout,
                                          6210,
                                          0);

      // The dialog is brought onto the screen before it is shown, and its result is read only
      // after setVisible returns.
      UIUtils.ensureWindowIsVisible(dialog);
      dialog.setVisible(true);

      if (dialog.isOK()) {
        // Example: if the port stays the same but the timeout changes, the page is marked modified
        // and both fields are overwritten; an OK with both values unchanged leaves the flag and
        // fields as they were.
        if ((_fastLoaderPort != dialog.getPort()) ||
              (_fastLoaderInactivityTimeout !=
               dialog.getInactivityTimeout())) {

          setModified(true);
          _fastLoaderPort = dialog.getPort();
          _fastLoaderInactivityTimeout = dialog.getInactivityTimeout();
        }
      }

      // Destroyed whether or not the user pressed OK, so each Configure click builds a fresh
      // dialog.
      dialog.destroy();
    }
  }


  // Handles the state changes of the item event generated
  // by the radio buttons and checkboxes.
  public void itemStateChanged(final ItemEvent event) {

    // Set the image displaying where the tabs will appear.
    setModified(true);
    // setModified runs for every item event before the source is checked, so any radio or checkbox
    // change enables the apply buttons; each placement button then swaps the preview to its own
    // image.
    if (event.getSource() == _jradiob_top) {

      _jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                              "tabtop", 1006));

    } else if (event.getSource() == _jradiob_bottom) {

      _jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                              "tabbottom", 1006));

    } else if (event.getSource() == _jradiob_left) {

      _jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                              "tableft", 1006));

    } else if (event.getSource() == _jradiob_right) {

      _jlabel_picture.setIcon(SCImageLoader.getImageIcon(
                              "tabright", 1006));

    } else if (event.getSource() == _jcheckb_enableFL) {

      // The fast loader checkbox only reports item events.
      _jcb_configure.setEnabled(_jcheckb_enableFL.isSelected());

    }
  }
}
