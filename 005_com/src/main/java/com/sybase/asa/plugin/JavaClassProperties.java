/*
 * Modal property dialogs for Java class objects. showDialogs opens one dialog per class in an
 * enumeration, and the caller's ObjectRef records whether any dialog changed its class. The
 * controller's constructor calls beginModify on the JavaClass and builds a single General page.
 * That page shows read-only details, an editable comment and an Update Now button. The page's
 * deploy writes the comment into the JavaClass, the controller's deploy commits pending changes
 * with doModify, and cancel discards them with cancelModify.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.JavaClass;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Enumeration;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class JavaClassProperties extends SQLAnyBasePropertiesDialogController
{
   /**
    * Shows a dialog for each class in turn, then refreshes the owning Java object set at most
    * once, after all dialogs have closed.
    */
   static void showDialogs( Window parent, Enumeration javaClassEnum )
   {
      ObjectRef    wasModified = new ObjectRef();
      JavaClassBO  javaClassBO = null;
      boolean      modifiedOne = false;
      
      while( javaClassEnum.hasMoreElements() )
      {
         javaClassBO = (JavaClassBO)javaClassEnum.nextElement();
         // Reset before each dialog so that a TRUE left by an earlier class is not read as a
         // change to this one.
         wasModified.object = Boolean.FALSE;
         
         showDialog( parent, javaClassBO, wasModified );
         if( wasModified.object == Boolean.TRUE )
            modifiedOne = true;
      }
      
      // With an empty enumeration modifiedOne stays false, so the null javaClassBO is never
      // dereferenced. Otherwise the refresh goes through the last class's object set.
      if( modifiedOne == true )
         javaClassBO.getJavaObjectSetBO().refresh();
   }
   
   /**
    * Builds a resizable modal dialog with the standard buttons around a new controller. The title
    * is a formatted message with the class's display name filled in. Returns whatever render
    * reports.
    */
   static boolean showDialog( Window parent, JavaClassBO javaClassBO, 
                              ObjectRef wasModified )
   {
      String title;
      SCDialogSupport dialog = Support.createDialogSupport( parent );

      // The controller constructor calls beginModify, so every dialog created here must end in
      // deploy or cancel on that JavaClass.
      dialog.setDialogController( new JavaClassProperties(dialog, javaClassBO, 
                                                          wasModified) );
      title = MessageText.format( Support.getString("JAVACLASS_PROP_WINT"),
                                  new Object[]{ javaClassBO.getDisplayName() } );
      dialog.setTitle( title );
      dialog.setResizable( true );
      dialog.setStandardButtons( true );
      dialog.setModal( true );

      return dialog.render();
   }

   //--------------------------------------------------------------------------

   private class JavaClassPropGeneralPage extends SQLAnyBasePropertiesPageController
                                       implements ActionListener, DocumentListener
   {
      /**
       * The one tab of the dialog. It lays out a two-column grid: a caption in column 0 and a
       * value in column 1, rows 0 to 11, with separators between the groups. Its deploy, help and
       * listener methods work on the outer controller's _javaClass and _wasModified.
       */
      private JavaClassPropGeneralPage( SCDialogSupport dialogSupport )
      {
         super( dialogSupport, Support.getString("TABP_GENERAL") );
         
         javaClassNameLabel = new SybLabel();
         
         // javaClassIconLabel is built by its field initializer, which runs before this
         // constructor body, so it already exists here.
         _panel.add( javaClassIconLabel, 0, 0, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         _panel.add( javaClassNameLabel, 1, 0, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each separator spans the rest of
         // its row.
         _panel.add( new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         
         typeTextLabel = new SybLabel( Support.getString("LABC_TYPE") );
         typeLabel     = new SybLabel( Support.getString("LABL_JAVA_CLASS") );
         
         _panel.add( typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         _panel.add( typeLabel, 1, 2, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );

         creatorTextLabel = new SybLabel( Support.getString("LABC_CREATOR") );
         creatorLabel = new SybLabel();
         
         _panel.add( creatorTextLabel, 0, 3, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         _panel.add( creatorLabel, 1, 3, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         
         jarFileTextLabel = new SybLabel( Support.getString("LABC_JAR_FILE") );
         jarFileLabel = new SybLabel();
         
         _panel.add( jarFileTextLabel, 0, 4, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         _panel.add( jarFileLabel, 1, 4, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         
         _panel.add( new JSeparator(), 0, 5, 0, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
              SQLAnyPanelConstants.INSETS, 0, 0 );

         dateCreatedTextLabel = new SybLabel( Support.getString("LABC_DATE_CREATED") );
         dateCreatedLabel     = new SybLabel();
         
         _panel.add( dateCreatedTextLabel, 0, 6, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         _panel.add( dateCreatedLabel, 1, 6, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );

         dateModifiedTextLabel = new SybLabel( Support.getString("LABC_DATE_MODIFIED") );
         dateModifiedLabel     = new SybLabel();
         
         _panel.add( dateModifiedTextLabel, 0, 7, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         _panel.add( dateModifiedLabel, 1, 7, 1, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );

         _panel.add( new JSeparator(), 0, 8, 0, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
              SQLAnyPanelConstants.INSETS, 0, 0 );

         commentTextArea = new SQLAnyTextArea();
         // The preferred size is set on the scroll pane, not on the text area, because the scroll
         // pane is what gets added to the panel.
         commentTextArea.getScrollPane().setPreferredSize( new Dimension(300, 100) );
         commentTextLabel = new SybLabel( Support.getString("JAVACLASS_PROP_LBCM_COMMENT") );
         commentTextLabel.setLabelFor( commentTextArea );

         // Anchored NORTHWEST so the caption lines up with the top of a multi-line comment area
         // instead of its middle.
         _panel.add( commentTextLabel, 0, 9, 1, 1, 0.0, 0.0, 
              GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         // Weights of 1.0 and fill BOTH make the comment area the only cell that takes up extra
         // space when the resizable dialog grows.
         _panel.add( commentTextArea.getScrollPane(), 1, 9, 1, 1, 1.0, 1.0, 
              GridBagConstraints.WEST, GridBagConstraints.BOTH,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         
         _panel.add( new JSeparator(), 0, 10, 0, 1, 0.0, 0.0, 
              GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
              SQLAnyPanelConstants.INSETS, 0, 0 );
         
         updateNowButton = new SybButton( Support.getString("JAVACLASS_PROP_BTTE_UPDATE_NOW") );
         
         // Placed in the value column and anchored EAST, so the button sits at the right edge
         // under the comment area.
         _panel.add( updateNowButton, 1, 11, 1, 1, 0.0, 0.0, 
              GridBagConstraints.EAST, GridBagConstraints.NONE,
              SQLAnyPanelConstants.INSETS, 0, 0 );

         // Called last, because _init writes into labels and attaches listeners that must all
         // exist by then.
         _init();
      }
      
      private void _init()
      {
         String jarName    = _javaClass.getJarName();
         String jarCreator = _javaClass.getJarCreator();
         
         javaClassNameLabel.setText( _javaClass.getName() );
         
         creatorLabel.setText( _javaClass.getCreator() );

         // The jar row is filled only when both the jar name and its creator are known. Otherwise
         // the label keeps its empty text.
         if( (jarName != null) && (jarCreator != null) )
         {
            jarFileLabel.setText( SQLAnyUtils.buildNameWithOwner( jarName,
                                                                  jarCreator ) );
         }

         // DATE_FORMAT uses the default locale's date-and-time style.
         dateCreatedLabel.setText( DATE_FORMAT.format(_javaClass.getCreateTime()) );
         dateModifiedLabel.setText( DATE_FORMAT.format(_javaClass.getUpdateTime()) );

         commentTextArea.setText( _javaClass.getComment() );
         // The listener is attached only after setText loads the stored comment, so loading it
         // does not mark the page as modified.
         commentTextArea.getDocument().addDocumentListener( this );
         
         updateNowButton.addActionListener( this );
      }
      
      /**
       * Opens the update dialog as a child of this dialog with a fresh flag set to FALSE. It
       * passes a change on to the caller's flag, and never clears a TRUE that is already there.
       */
      private void _updateNow()
      {
         ObjectRef wasModified = new ObjectRef( Boolean.FALSE );
         
         JavaClassUpdateDialog.showDialog( getJDialog(), _javaClassBO, wasModified );
         
         // The check is by identity with Boolean.TRUE, so the update dialog must store that exact
         // constant to count as a change.
         if( wasModified.object == Boolean.TRUE )
            _wasModified.object = Boolean.TRUE;
      }
      
      /**
       * Only copies the edited comment into the JavaClass. Nothing reaches the database until the
       * controller's deploy calls doModify.
       */
      @Override
      public boolean deploy()
      {
         _javaClass.setComment( commentTextArea.getText() );
         return true;
      }
      
      public void showHelp( boolean isHelpKey )
      {
         Support.showHelpIndex( "HELP_SA_JAVACLASS_PROP_GENERAL", _dialogSupport,
                                isHelpKey );
      }
      
      @Override
      public void releaseResources()
      {
         // Listeners are removed before the base class releases the page, so no late events reach
         // a released page.
         commentTextArea.getDocument().removeDocumentListener( this );
         updateNowButton.removeActionListener( this );
         
         super.releaseResources();
      }

      public void actionPerformed( ActionEvent actionEvent ) { _updateNow(); }
      /**
       * Any edit to the comment, including typing and then deleting, marks the page as modified.
       */
      public void changedUpdate( DocumentEvent docEvent )    { setModified(true); }
      public void insertUpdate( DocumentEvent docEvent )     { setModified(true); }
      public void removeUpdate( DocumentEvent docEvent )     { setModified(true); }
      
      /**
       * Created when the page is constructed, using the large class icon.
       */
      private SybLabel        javaClassIconLabel = new SybLabel( JavaClassBO.ICON_JAVACLASS_L );
      private SybLabel        javaClassNameLabel;

      private SybLabel        typeTextLabel;
      private SybLabel        typeLabel;
      private SybLabel        creatorTextLabel;
      private SybLabel        creatorLabel;
      private SybLabel        jarFileTextLabel;
      private SybLabel        jarFileLabel;
      private SybLabel        dateCreatedTextLabel;
      private SybLabel        dateCreatedLabel;
      private SybLabel        dateModifiedTextLabel;
      private SybLabel        dateModifiedLabel;
      private SybLabel        commentTextLabel;
      private SQLAnyTextArea  commentTextArea;
      private SybButton       updateNowButton;
   }
   
   /**
    * Commits the pending changes. If doModify reports a change, the tree item is redisplayed and
    * the caller's flag is set. On SAException an error message is shown, false is returned and the
    * modified state is kept.
    */
   public boolean deploy()
   {
      try
      {
         if( _javaClass.doModify() == true )
         {
            _javaClassBO.redisplay();
            _wasModified.object = Boolean.TRUE;
         }
         
         // Reached whenever no exception is thrown, even when doModify reports no change, so the
         // dialog no longer counts as edited.
         clearModified();
         
         return true;
      }
      catch( SAException saException )
      {
         Support.showSAException( getJDialog(), saException,
              Support.getString("JAVACLASS_ERRM_MODIFY_FAILED") );
         return false;
      }
   }
   
   /**
    * Discards everything begun by beginModify in the constructor, and always allows the dialog to
    * close.
    */
   public boolean cancel()
   {
      _javaClass.cancelModify();
      return true;
   }

   /**
    * Drops the references to the business object, the class and the caller's flag, then lets the
    * base class release its pages.
    */
   public void releaseResources()
   {
      _javaClassBO  = null;
      _javaClass    = null;
      _wasModified  = null;

      super.releaseResources();
   }

   /**
    * The fields must be assigned before the page is built, because the page's _init reads
    * _javaClass from this outer instance.
    */
   private JavaClassProperties( SCDialogSupport dialogSupport, 
                                JavaClassBO javaClassBO, ObjectRef wasModified )
   {
      // Reserves exactly one page slot, which is filled below.
      super( dialogSupport, new SCPageController[1] );

      _javaClassBO = javaClassBO;
      _javaClass   = javaClassBO.getJavaClass();
      _wasModified = wasModified;
      
      _pageControllers[0] = new JavaClassPropGeneralPage( dialogSupport );
      
      // Begins the edit session that deploy ends with doModify or cancel ends with cancelModify.
      _javaClass.beginModify();
   }
   
   //--------------------------------------------------------------------------
   
   private static final
   DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();
   
   /**
    * The tree item for the class. It is redisplayed after a commit that changes something.
    */
   private JavaClassBO _javaClassBO;
   private JavaClass   _javaClass;
   /**
    * Owned by the caller. It is only ever set to TRUE here, never reset.
    */
   private ObjectRef   _wasModified;
}
