/*
 * Runs a modal two-page wizard that creates a new MobiLink version in the database behind a
 * VersionSetBO. The name page and the description page each write into one shared Version object
 * in their deploy methods. The wizard's own deploy then calls create on that Version, wraps it in
 * a VersionBO and adds it to the folder. The new node is passed back through an ObjectRef so
 * showDialog can select it after the dialog returns. The name and description must be set on the
 * Version before the wizard's deploy runs, or it is created without them.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Version;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class VersionWizard
  extends SQLAnyBaseWizardDialogController
{
  private static final ImageIcon ICON_VERSION_WIZ = SQLAnyImageLoader.getImageIcon("versionwiz", 1005);
  private VersionSetBO _versionSetBO;
  private Database _database;
  /**
   * Holder shared with showDialog. It is set to the new VersionBO only after create succeeds;
   * otherwise it stays null.
   */
  private ObjectRef _newItem;
  /**
   * The single Version being built; both pages write to it and deploy creates it.
   */
  private Version _version;
  
  static boolean showDialog(Window window, VersionSetBO versionSetBO) {
    SCDialogSupport dialogSupport = Support.createDialogSupport(window);
    
    ObjectRef newItemRef = new ObjectRef();
    VersionWizard wizard = new VersionWizard(dialogSupport, versionSetBO, newItemRef);
    
    dialogSupport.setDialogController(wizard);
    dialogSupport.setTitle(Support.getString("VERSION_WIZ_WINT"));
    dialogSupport.setResizable(true);
    dialogSupport.setStandardButtons(true);
    dialogSupport.setHelpButton(false);
    dialogSupport.setModal(true);
    
    // The new node is selected only when render returns true and deploy stored an item. A failed
    // create leaves the holder null, so nothing is selected.
    boolean rendered = dialogSupport.render();
    if ((rendered) && (newItemRef.object != null)) {
      ((SQLAnyBaseItem)newItemRef.object).select((byte)2);
    }
    return rendered;
  }
  
  private VersionWizard(SCDialogSupport dialogSupport, VersionSetBO versionSetBO, ObjectRef newItemRef)
  {
    super(dialogSupport, new SCPageController[2]);
    
    _versionSetBO = versionSetBO;
    _database = versionSetBO.getVersions().getDatabase();
    _newItem = newItemRef;
    // The Version is bound to the database of the folder's VersionSet before any page fills it in.
    _version = new Version(_database);
    
    // Page order is fixed: the name page is at index 0, followed by the description page.
    _pageControllers[0] = new VersionWizNamePage(dialogSupport);
    _pageControllers[1] = new VersionWizDescriptionPage(dialogSupport);
  }
  
  public boolean deploy() {
    try {
      _version.create();
      
      VersionBO versionBO = new VersionBO(_versionSetBO, _version);
      // The node joins the folder directly. Because populate loads only once, the new version
      // would otherwise not appear in an already opened folder.
      _versionSetBO.addItem(versionBO, true);
      
      _newItem.object = versionBO;
    }
    catch (MLException e) {
      // On failure the error is shown over the wizard dialog and false is returned, so no node is
      // added and the holder stays null.
      Support.showMLException(getJDialog(), e, Support.getString("VERSION_ERRM_CREATE_FAILED"));
      return false;
    }
    return true;
  }
  
  @Override
  public void releaseResources() {
    _versionSetBO = null;
    _database = null;
    _newItem = null;
    _version = null;
    
    super.releaseResources();
  }
  
  private class VersionWizDescriptionPage
    extends SQLAnyBaseWizardPageController
  {
    private SybLabel _descriptionTextLabel;
    private SQLAnyTextArea _descriptionTextArea = new SQLAnyTextArea();
    private SybLabel _finishTextLabel;
    
    private VersionWizDescriptionPage(SCDialogSupport dialogSupport)
    {
      super(dialogSupport, VersionWizard.ICON_VERSION_WIZ, Support.getString("VERSION_WIZ_WIZT_DESCRIPTION"), Support.getString("VERSION_WIZ_WIZD_DESCRIPTION"), 16777280);
      
      _descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(600, 100));
      
      _descriptionTextLabel = new SybLabel(Support.getString("VERSION_WIZ_QUEM_DESCRIPTION"));
      _descriptionTextLabel.setLabelFor(_descriptionTextArea);
      _panel.add(_descriptionTextLabel, 0, 0, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_descriptionTextArea.getScrollPane(), 0, 1, 0, 1, 1.0D, 1.0D, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);
      
      _finishTextLabel = new SybLabel(Support.getString("VERSION_WIZ_SENT_FINISH"));
      _panel.add(_finishTextLabel, 0, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);
    }
    
    @Override
    public boolean deploy() {
      // Stores the description exactly as typed, without the trimming applied to the name.
      _version.setDescription(_descriptionTextArea.getText());
      
      return true;
    }
    
    @Override
    public void releaseResources() {
      _descriptionTextLabel = null;
      _descriptionTextArea = null;
      _finishTextLabel = null;
      
      super.releaseResources();
    }
  }
  
  private class VersionWizNamePage extends SQLAnyBaseWizardPageController implements DocumentListener
  {
    private SybLabel _versionNameTextLabel;
    private SQLAnyTextField _versionNameTextField = new SQLAnyTextField();
    
    private VersionWizNamePage(SCDialogSupport dialogSupport) {
      super(dialogSupport, VersionWizard.ICON_VERSION_WIZ, Support.getString("VERSION_WIZ_WIZT_NAME"), Support.getString("VERSION_WIZ_WIZD_NAME"), 16777312);
      
      _versionNameTextField.setPreferredWidth(600);
      
      _versionNameTextLabel = new SybLabel(Support.getString("VERSION_WIZ_QUEM_NAME"));
      _versionNameTextLabel.setLabelFor(_versionNameTextField);
      _panel.add(_versionNameTextLabel, 0, 2, 0, 1, 0.0D, 0.0D, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
      _panel.add(_versionNameTextField, 0, 3, 0, 1, 1.0D, 0.0D, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
      
      _panel.add(Box.createGlue(), 0, 4, 0, 1, 0.0D, 1.0D, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
      
      _init();
    }
    
    private void _init() {
      // Every insert, removal or attribute change in the name field re-runs enableComponents.
      _versionNameTextField.getDocument().addDocumentListener(this);
    }
    
    public void enableComponents() {
      // Proceed buttons are enabled only when the trimmed name is non-empty; for example, a name
      // of three spaces keeps them disabled.
      setProceedButtonsEnabled(_versionNameTextField.getText().trim().length() > 0);
    }
    
    public boolean verify()
    {
      String name = _versionNameTextField.getText().trim();
      try
      {
        // A null lookup means no version in the folder already uses this name, so the page may
        // proceed. Otherwise an error is shown, focus returns to the field and false is returned.
        if (_versionSetBO.getItem(name) == null)
          return true;
        Support.showError(getJDialog(), Support.getString("VERSION_ERRM_NAME_EXISTS"));
        _versionNameTextField.requestFocusInWindow();
      }
      catch (SQLAnyException e) {
        // A lookup failure is reported to the user and also yields false.
        Support.showSQLAnyException(getJDialog(), e);
      }
      return false;
    }
    
    @Override
    public boolean deploy()
    {
      // Trims the name the same way verify did, so the checked name and the saved name match.
      _version.setName(_versionNameTextField.getText().trim());
      
      return true;
    }
    
    @Override
    public void releaseResources() {
      // The listener is removed before the field is nulled, because after that the document can no
      // longer be reached.
      _versionNameTextField.getDocument().removeDocumentListener(this);
      _versionNameTextLabel = null;
      _versionNameTextField = null;
      
      super.releaseResources();
    }
    
    public void changedUpdate(DocumentEvent event) {
      enableComponents();
    }
    
    public void insertUpdate(DocumentEvent event) {
      enableComponents();
    }
    
    public void removeUpdate(DocumentEvent event) {
      enableComponents();
    }
  }
}
