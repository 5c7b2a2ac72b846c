/*
 * Lets the user point one or more existing Java classes at a class file, with one modal dialog per
 * class. showDialogs walks the supplied classes and hands each one to showDialog. It passes a
 * shared ObjectRef, which the controller's deploy sets to Boolean.TRUE when doModify reports a
 * change. Each controller calls beginModify on its JavaClass when it is built, and deploy ends the
 * edit with doModify or cancel ends it with cancelModify. The single page checks that the entered
 * file exists and may ask the user before using it. It then stores the trimmed name on the
 * JavaClass.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.JavaClass;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The update dialog for a single Java class.
 */
class JavaClassUpdateDialog extends SQLAnyBaseDialogController
{
   /**
    * Each element must be a JavaClassBO or the cast fails. The object set is refreshed at most
    * once, after every dialog has been shown, and only if at least one dialog saved a change.
    */
   static void showDialogs( Window owner, Enumeration javaClassBOs )
   {
      boolean wasModified = false;
      ObjectRef wasModifiedRef = new ObjectRef();
      // Stays null when the enumeration is empty; wasModified is then false, so the refresh below
      // is never reached with a null reference.
      JavaClassBO javaClassBO = null;

      while( javaClassBOs.hasMoreElements() )
      {
         javaClassBO = (JavaClassBO)javaClassBOs.nextElement();
         // The same ObjectRef is reused for every class, so it is reset here; otherwise a TRUE
         // left by an earlier class would be counted again.
         wasModifiedRef.object = Boolean.FALSE;
         showDialog( owner, javaClassBO, wasModifiedRef );

         // An identity comparison, which matches because deploy stores the Boolean.TRUE constant
         // itself.
         if( wasModifiedRef.object == Boolean.TRUE )
            wasModified = true;
      }

      // The refresh goes through the object set of the last class shown; sets reached only through
      // earlier classes are not refreshed here.
      if( wasModified )
         javaClassBO.getJavaObjectSetBO().refresh();
   }

   /**
    * Returns whatever render returns; whether a change was saved is reported separately through
    * wasModifiedRef.
    */
   static boolean showDialog( Window owner, JavaClassBO javaClassBO,
      ObjectRef wasModifiedRef )
   {
      SCDialogSupport dialogSupport = Support.createDialogSupport( owner );

      dialogSupport.setDialogController(
         new JavaClassUpdateDialog( dialogSupport, javaClassBO, wasModifiedRef ) );

      dialogSupport.setTitle( Support.getString( "JAVACLASS_UPDATE_DLG_WINT" ) );
      dialogSupport.setResizable( true );
      dialogSupport.setStandardButtons( true );
      // The dialog is modal, and showDialogs reads the flag as soon as this method returns.
      dialogSupport.setModal( true );

      return dialogSupport.render();
   }

   //--------------------------------------------------------------------------

   private JavaClassBO _javaClassBO;
   /**
    * These fields are cleared in releaseResources, so nothing may use them after that call.
    */
   private JavaClass _javaClass;
   private ObjectRef _wasModified;

   /**
    * Creates an instance of this <code>JavaClassUpdateDialog</code>. This
    * initializes the info pages and starts a modify on the <code>JavaClass</code>.
    */
   private JavaClassUpdateDialog( SCDialogSupport dialogSupport,
      JavaClassBO javaClassBO, ObjectRef wasModifiedRef )
   {
      // The page array has room for exactly one page, which is filled in just below.
      super( dialogSupport, new SCPageController[1] );
      _javaClassBO = javaClassBO;
      _javaClass = javaClassBO.getJavaClass();
      _wasModified = wasModifiedRef;
      // _javaClass is assigned above before this page is created, so the page's _init can already
      // read the class name and file name.
      _pageControllers[0] = new JavaClassUpdateDialogPage( dialogSupport );
      // Opens the edit as soon as the controller exists; deploy finishes it with doModify and
      // cancel with cancelModify.
      _javaClass.beginModify();
   }

   // SCDialogController interface methods---------------------------------------

   /**
    * Modify the <code>JavaClass</code> as it is currently defined by this dialog.
    * If the modify fails, an error message is displayed.
    *
    * @return true if the modify was successful
    */
   public boolean deploy()
   {
      try
      {
         // A false result from doModify still counts as success, but the object is then not
         // redisplayed and the flag stays FALSE.
         if( _javaClass.doModify() )
         {
            _javaClassBO.redisplay();
            _wasModified.object = Boolean.TRUE;
         }

         return true;
      }
      catch( SAException e )
      {
         // Shows the SAException under the update-failed heading and reports failure by returning
         // false.
         Support.showSAException(
            getJDialog(), e, Support.getString( "JAVACLASS_ERRM_UPDATE_FAILED" ) );

         return false;
      }
   }

   /**
    * Cancel the update.
    *
    * @return true
    */
   public boolean cancel()
   {
      // Pairs with the beginModify call in the constructor.
      _javaClass.cancelModify();
      return true;
   }

   /**
    * Frees the allocated resources in the dialog controller.
    */
   public void releaseResources()
   {
      // Drops this controller's references before the base class releases its own.
      _javaClassBO = null;
      _javaClass = null;
      _wasModified = null;
      super.releaseResources();
   }

   //--------------------------------------------------------------------------

   private class JavaClassUpdateDialogPage extends SQLAnyBasePageController
      implements DocumentListener
   {
      /**
       * Built during field initialization, before the constructor body runs, so the editor already
       * exists when the constructor sizes and places it.
       */
      private SQLAnyFileNameEditor fileNameEditor =
         new SQLAnyFileNameEditor( Support.getString(
         "JAVACLASS_UPDATE_DLG_BTTE_BROWSE" ), 4,
         true, 256L );
      private SybLabel locationTextLabel;

      /**
       * Creates an instance of <code>JavaClassUpdateDialogPage</code>.
       *
       * @param dialogSupport the dialog support in which this is a page controller
       */
      private JavaClassUpdateDialogPage( SCDialogSupport dialogSupport )
      {
         super( dialogSupport );

         fileNameEditor.getTextField().setPreferredWidth( 300 );

         locationTextLabel = new SybLabel();
         locationTextLabel.setLabelFor( fileNameEditor.getTextField() );

         // Row 0 holds the prompt and row 1 the editor, which stretches horizontally; the glue in
         // row 2 takes any spare height so both rows stay at the top.
         _panel.add( locationTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

         _panel.add( fileNameEditor, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

         _panel.add( Box.createGlue(), 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

         _init();
      }

      private void _init()
      {
         fileNameEditor.setDialogSupport( _dialogSupport );
         fileNameEditor.setConnectionLocal( true );
         // Substitutes the class name into the location prompt.
         locationTextLabel.setText( MessageText.format( Support.getString(
            "JAVACLASS_UPDATE_DLG_QUEM_LOCATION" ),
               new Object[] { _javaClass.getClassName() } ) );
         // Preloads the class's current file name so the user starts from the existing value.
         fileNameEditor.setFileName( _javaClass.getFileName() );
         // The listener is added after the name is preloaded, so setting the initial text does not
         // itself call enableComponents.
         fileNameEditor.addDocumentListener( this );
      }

      public void enableComponents()
      {
         // OK is enabled only while the trimmed text is non-empty; for example, a field holding
         // three spaces leaves it disabled.
         setOkButtonEnabled( fileNameEditor.getFileName().trim().length() > 0 );
      }

      public boolean deploy()
      {
         // Trimmed the same way as in enableComponents, so surrounding spaces never reach the
         // existence check or the JavaClass.
         String fileName = fileNameEditor.getFileName().trim();

         // On a missing file the entered text stays in place and focus returns to the field so it
         // can be corrected.
         if( !SQLAnyUtils.isExistingFile( fileName ) )
         {
            Support.showError( getJDialog(), MessageText.format(
               Support.getString( "ERRM_FILE_DOES_NOT_EXIST" ),
                  new Object[] { fileName } ) );

            fileNameEditor.getTextField().requestFocusInWindow();

            return false;
         }

         // Ask before switching to a file whose name differs from the current one
         if( !fileName.endsWith( _javaClass.getFileName() ) )
         {
            // A suffix test: with a current file name of Foo.class, an entry of /classes/Foo.class
            // ends with it and skips the question, while /classes/Bar.class asks.
            String question = MessageText.format( Support.getString(
               "JAVACLASS_UPDATE_DLG_QUES_PROCEED" ),
                  new Object[] { fileName } );

            // A result of 1 returns false, and 2 returns true without storing the new name; any
            // other result falls through and stores it.
            switch( Support.showQuestionYesNoCancel( getJDialog(), question ) )
            {
               case 1:
                 return false;

               case 2:
                 return true;
            }
         }

         // Stores the trimmed name on the JavaClass under the edit opened by beginModify.
         _javaClass.setFileName( fileName );
         return true;
      }

      public void showHelp( boolean wait )
      {
         Support.showHelpIndex( "HELP_SA_JAVACLASS_UPDATE_DLG", _dialogSupport, wait );
      }

      public void releaseResources()
      {
         // Removes the listener added in _init so the editor no longer calls back into this page.
         fileNameEditor.removeDocumentListener( this );
         super.releaseResources();
      }

      // javax.swing.event.DocumentListener interface methods--------------------

      public void changedUpdate( DocumentEvent event )
      {
         // All three kinds of document change recheck the OK button the same way.
         enableComponents();
      }

      public void insertUpdate( DocumentEvent event )
      {
         enableComponents();
      }

      public void removeUpdate( DocumentEvent event )
      {
         enableComponents();
      }
   }
}
