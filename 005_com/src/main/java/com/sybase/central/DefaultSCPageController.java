package com.sybase.central;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * This is the default implementation of SCPageController.
 */
public class DefaultSCPageController implements SCPageController {
  /**
   * The SCDialogSupport for this page
   *
   */
  protected SCDialogSupport _dialogSupport;
  /**
   * The JPanel for this page
   *
   */
  protected JPanel _jpanel;
  /**
   * this page's (tab) title value can be null
   *
   */
  protected String _pageTitle = null;

  /**
   * construct a page controller with a page title.
   *
   */
  public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel jpanel, String pageTitle) {
    _dialogSupport = dialogSupport;
    _jpanel = jpanel;
    _pageTitle = pageTitle;
  }


  /**
   * simple constructor
   *
   */
  public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel jpanel) {
    // The page title stays null with this constructor.
    _dialogSupport = dialogSupport;
    _jpanel = jpanel;
  }


  /**
   *   @param fieldName
   *   @return Object
   */
  protected Object getField(String fieldName) {
    // Needs _dialogSupport, so this fails after releaseResources has cleared it.
    return _dialogSupport.getField(_jpanel, fieldName);
  }

  /**
   *   @param fieldName
   *   @return JLabel
   */
  protected JLabel getLabel(String fieldName) {
    // Each typed getter casts the looked-up field; a field of another type throws
    // ClassCastException.
    return (JLabel)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JTextField
   */
  protected JTextField getTextField(String fieldName) {
    return (JTextField)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JButton
   */
  protected JButton getButton(String fieldName) {
    return (JButton)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JList
   */
  protected JList getList(String fieldName) {
    return (JList)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JComboBox
   */
  protected JComboBox getComboBox(String fieldName) {
    return (JComboBox)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JRadioButton
   */
  protected JRadioButton getRadioButton(String fieldName) {
    return (JRadioButton)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JCheckBox
   */
  protected JCheckBox getCheckBox(String fieldName) {
    return (JCheckBox)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JPasswordField
   */
  protected JPasswordField getPasswordField(String fieldName) {
    return (JPasswordField)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JTextArea
   */
  protected JTextArea getTextArea(String fieldName) {
    return (JTextArea)getField(fieldName);
  }

  /**
   *   @param fieldName
   *   @return JPanel
   */
  protected JPanel getPanel(String fieldName) {
    return (JPanel)getField(fieldName);
  }

  /**
   *  return this page's title; may be null
   *   @return String
   */
  public String getPageTitle() {
    return _pageTitle;
  }

  /**
   *   @return JPanel
   */
  public JPanel getJPanel() {
    return _jpanel;
  }


  /**
   *  <p>
   *  return the standard button bar standard buttons enabled and shown if
   *  any. This is not used by wizards.
   *  </p>
   *   @return int
   */
  public int getEnabledStandardButtons() {
    return 0;
  }

  /**
   *  Invoked to determine if there have been any modifications made. If
   *  there have, then this method will return <B>true</B>.
   *   @return boolean
   */
  public boolean isModified() {
    // Reports no changes; subclasses that track edits override this.
    return false;
  }

  /**
   *  The dialog is about to be initialized.
   *   @return void
   */
  public void onInitDialog() {
  }

  /**
   * Back is pressed..  return false if you don't want to actually go back
   *   @return boolean
   */
  public boolean onWizardBack() {
    // The default answers of true let the wizard or dialog go on; subclasses return false to stop
    // it.
    return true;
  }

  /**
   * Next is invoked.  If you wish to not be on the default next page,
   * return the pageNum of the page you want to be on.  This is only used
   * on wizards
   *   @return int
   */
  public int onWizardNext() {
    return 0;
  }

  /**
   * return true OK to finish or false to not.
   *   @return boolean
   */
  public boolean onWizardFinish() {
    return true;
  }

  /**
   * return true OK to end the dialog or false to not end the dialog.
   *   @return boolean
   */
  public boolean onOk() {
    return true;
  }

  /**
   * return true OK to end the dialog or false to not end the dialog.
   *   @return boolean
   */
  public boolean onCancel() {
    return true;
  }

  /**
   *  help is pressed
   *   @return void
   */
  public void onHelp() {
  }

  /**
   *  the page is about to be displayed. return false if you don't want
   *  the page displayed
   *   @return boolean
   */
  public boolean onSetActive() {
    return true;
  }


  /**
   *  the page is about to be undisplayed. return false if you don't want
   *  the page to be left
   *   @return boolean
   */
  public boolean onKillActive() {
    return true;
  }

  /**
   * release any data structures involved in this SCPageController
   *   @return void
   */
  public void releaseResources() {
    // After this, getField and every typed getter fail, and getJPanel and getPageTitle return
    // null. DefaultSCDialogController calls this on each page when it releases its own resources.
    _dialogSupport = null;
    _jpanel = null;
    _pageTitle = null;
  }
}
