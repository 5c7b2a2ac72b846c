/*
 * Shows a modal, resizable properties dialog for one login mapping with a single General page. The
 * constructor opens an edit session on the mapping with beginModify. The dialog's deploy commits
 * it with doModify, and cancel drops it with cancelModify. The inner page shows the login name,
 * type and database user as plain labels and lets only the comment be edited. Any edit marks the
 * page modified, and the page's deploy copies the comment into the mapping. So the comment reaches
 * doModify only if the page's deploy has run before the dialog's deploy.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.LoginMapping;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class LoginMappingProperties extends SQLAnyBasePropertiesDialogController {
   private LoginMappingBO _loginMappingBO;
   private LoginMapping _loginMapping;

   /**
    * Formats the mapping's display name into the title resource string, attaches a new controller,
    * and returns whatever render reports.
    */
   static boolean showDialog(Window parent, LoginMappingBO loginMappingBO) {
      SCDialogSupport dialogSupport = Support.createDialogSupport(parent);

      dialogSupport.setDialogController(new LoginMappingProperties(dialogSupport, loginMappingBO));
      dialogSupport.setTitle(MessageText.format(Support.getString("LOGINMAP_PROP_WINT"), new Object[] {loginMappingBO.getDisplayName()}));
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(true);
      dialogSupport.setModal(true);

      return dialogSupport.render();
   }

   private LoginMappingProperties(SCDialogSupport dialogSupport, LoginMappingBO loginMappingBO) {
      // The array holds one page slot. It is filled only after both fields are set, because the
      // page constructor reads _loginMapping and _loginMappingBO from this outer instance.
      super(dialogSupport, new SCPageController[1]);
      _loginMappingBO = loginMappingBO;
      _loginMapping = loginMappingBO.getLoginMapping();

      _pageControllers[0] = new LoginMappingPropGeneralPage(dialogSupport);
      // Every path out of the dialog must close this session, either through doModify in deploy or
      // through cancelModify in cancel.
      _loginMapping.beginModify();
   }

   /**
    * The tree item is redisplayed only when doModify returns true. The modified flag is cleared on
    * any successful commit. On SAException the error is shown, the flag stays set and false is
    * returned.
    */
   public boolean deploy() {
      try {
         if (_loginMapping.doModify()) {
            _loginMappingBO.redisplay();
         }
         clearModified();
         return true;
      } catch (SAException e) {
         Support.showSAException(getJDialog(), e, Support.getString("LOGINMAP_ERRM_MODIFY_FAILED"));
         return false;
      }
   }

   public boolean cancel() {
      _loginMapping.cancelModify();
      return true;
   }

   /**
    * Drops both references so the dialog no longer holds the mapping or its tree item after it is
    * disposed.
    */
   public void releaseResources() {
      _loginMappingBO = null;
      _loginMapping = null;
      super.releaseResources();
   }

   private class LoginMappingPropGeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener {
      private SybLabel _loginMappingIconLabel = new SybLabel(LoginMappingBO.ICON_LOGINMAP_L);
      private SybLabel _loginMappingNameLabel;
      private SybLabel _typeTextLabel;
      private SybLabel _typeLabel;
      private SybLabel _databaseUserTextLabel;
      private SybLabel _databaseUserLabel;
      private SybLabel _commentTextLabel;
      private SQLAnyTextArea _commentTextArea;

      private LoginMappingPropGeneralPage(SCDialogSupport dialogSupport) {
         super(dialogSupport, Support.getString("TABP_GENERAL"));

         _loginMappingNameLabel = new SybLabel(_loginMapping.getLoginName());

         // The second argument sets the row. Icon and name go on row 0, separators on rows 1 and
         // 4, type on row 2, database user on row 3 and the comment on row 5.
         _panel.add(_loginMappingIconLabel, 0, 0, 1, 1, 0, 0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_loginMappingNameLabel, 1, 0, 1, 1, 0, 0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

         _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
         _typeLabel = new SybLabel(_loginMappingBO.getDisplayMode(true));

         _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_typeLabel, 1, 2, 1, 1, 0, 0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

         _databaseUserTextLabel = new SybLabel(Support.getString("LABC_DATABASE_USER"));
         _databaseUserLabel = new SybLabel(_loginMapping.getDatabaseUserName());

         _panel.add(_databaseUserTextLabel, 0, 3, 1, 1, 0, 0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_databaseUserLabel, 1, 3, 1, 1, 0, 0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(new JSeparator(), 0, 4, 0, 1, 0, 0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

         // The text area starts with the current comment, and the listener is only added later in
         // _init. So loading this initial text does not mark the page modified.
         _commentTextArea = new SQLAnyTextArea(_loginMapping.getComment());
         _commentTextArea.getScrollPane().setPreferredSize(new Dimension(250, 100));

         _commentTextLabel = new SybLabel(Support.getString("LOGINMAP_PROP_LBCM_COMMENT"));
         _commentTextLabel.setLabelFor(_commentTextArea);

         _panel.add(_commentTextLabel, 0, 5, 1, 1, 0, 0, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
         _panel.add(_commentTextArea.getScrollPane(), 1, 5, 1, 1, 1, 1, 17, 1, SQLAnyPanelConstants.INSETS, 0, 0);

         _init();
      }

      private void _init() {
         _commentTextArea.getDocument().addDocumentListener(this);
      }

      /**
       * Only the comment is written back; the other fields are shown read-only.
       */
      public boolean deploy() {
         _loginMapping.setComment(_commentTextArea.getText());
         return true;
      }

      public void showHelp(boolean topLevel) {
         Support.showHelpIndex("HELP_SA_LOGINMAP_PROP_GENERAL", _dialogSupport, topLevel);
      }

      /**
       * Unhooks this page from the document before the base class releases its own resources.
       */
      public void releaseResources() {
         _commentTextArea.getDocument().removeDocumentListener(this);
         super.releaseResources();
      }

      /**
       * Every document change sets the flag, even an edit that restores the original text.
       */
      public void changedUpdate(DocumentEvent e) {
         setModified(true);
      }

      public void insertUpdate(DocumentEvent e) {
         setModified(true);
      }

      public void removeUpdate(DocumentEvent e) {
         setModified(true);
      }
   }
}
