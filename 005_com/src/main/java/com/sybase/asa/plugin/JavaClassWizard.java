/*
 * Creates a new Java class in a database through a two-page modal wizard. The first page takes a
 * class file name. In verify it derives the class name, by reading the class file when the server
 * is local and from the path otherwise. Each page's deploy copies its input onto the one JavaClass
 * the wizard holds: the first page sets the name and file name, the second sets the comment. The
 * wizard's deploy then calls create on that JavaClass and refreshes the JavaObjectSetBO.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.JavaClass;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.viewer.JavaClassFileReader;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The Java class wizard used to create a <code>JavaClass</code>.
 */
class JavaClassWizard extends SQLAnyBaseWizardDialogController
{
   /**
    * Loaded once and shared as the header icon of both wizard pages.
    */
   private static final Icon ICON_JAVACLASS_WIZ =
      SQLAnyImageLoader.getImageIcon( "javaclasswiz",
         1005 );

   /**
    * Shows an instance of <code>JavaClassWizard</code>.
    *
    * @param owner the owner (parent) of the wizard
    * @param javaObjectSetBO the <code>JavaObjectSetBO</code> in which to add
    *        the <code>JavaClass</code>
    */
   static boolean showDialog( Window owner, JavaObjectSetBO javaObjectSetBO )
   {
      SCDialogSupport dialogSupport = Support.createDialogSupport( owner );

      dialogSupport.setDialogController(
         new JavaClassWizard( dialogSupport, javaObjectSetBO ) );

      dialogSupport.setTitle( Support.getString( "JAVACLASS_WIZ_WINT" ) );
      dialogSupport.setResizable( true );
      dialogSupport.setStandardButtons( true );
      // Unlike the update dialog, this wizard turns the help button off.
      dialogSupport.setHelpButton( false );
      dialogSupport.setModal( true );

      return dialogSupport.render();
   }

   //--------------------------------------------------------------------------

   private JavaObjectSetBO _javaObjectSetBO;
   /**
    * Taken from javaObjectSetBO in the constructor and cleared in releaseResources.
    */
   private Database _database;
   private JavaClass _javaClass;
   /**
    * Set once from the server at construction; verify uses it to choose between reading the class
    * file and deriving the name from the path.
    */
   private boolean _isConnectionLocal;

   /**
    * Creates an instance of <code>JavaClassWizard</code>.
    *
    * @param dialogSupport the dialog support for the dialog
    * @param javaObjectSetBO the <code>JavaObjectSetBO</code> that this dialog
    *        uses to add <code>JavaClass</code> objects to
    */
   private JavaClassWizard( SCDialogSupport dialogSupport,
      JavaObjectSetBO javaObjectSetBO )
   {
      // Room for two pages, filled just below with the file name page at index 0 and the comment
      // page at index 1.
      super( dialogSupport, new SCPageController[2] );
      _javaObjectSetBO = javaObjectSetBO;
      _database = javaObjectSetBO.getDatabaseBO().getDatabase();
      // A fresh JavaClass bound to this database; the pages' deploy methods set its name, file
      // name and comment, and deploy here creates it.
      _javaClass = new JavaClass( _database );
      _isConnectionLocal = _database.getServer().isLocal();
      _pageControllers[0] = new JavaClassWizFileNamePage( dialogSupport );
      _pageControllers[1] = new JavaClassWizCommentPage( dialogSupport );
   }

   // SCDialogController methods-------------------------------------------------

   /**
    * Create the Java class as it is currently defined by this wizard.
    * If the creation fails, an error message is displayed.
    *
    * @return true if the creation was successful
    */
   public boolean deploy()
   {
      try
      {
         // If create throws, the refresh is skipped and control goes straight to the handler.
         _javaClass.create();
         _javaObjectSetBO.refresh();
         return true;
      }
      catch( SAException e )
      {
         // Reports the failure under the create-failed heading and returns false.
         Support.showSAException(
            getJDialog(), e, Support.getString( "JAVACLASS_ERRM_CREATE_FAILED" ) );

         return false;
      }
   }

   /**
    * Frees the allocated resources for this dialog.
    */
   public void releaseResources()
   {
      // Clears the object references; _isConnectionLocal is a primitive and is left as it is.
      _javaObjectSetBO = null;
      _database = null;
      _javaClass = null;
      super.releaseResources();
   }

   //--------------------------------------------------------------------------

   private class JavaClassWizFileNamePage extends SQLAnyBaseWizardPageController
      implements DocumentListener
   {
      /**
       * Written only by a successful verify and read by deploy; it stays null until verify
       * succeeds, and a failed verify keeps the earlier value.
       */
      private String _javaClassName;
      private SybLabel fileNameTextLabel;
      /**
       * Created during field initialization, so it exists before the constructor body sizes and
       * places it.
       */
      private SQLAnyFileNameEditor fileNameEditor = new SQLAnyFileNameEditor(
         Support.getString( "JAVACLASS_WIZ_BTTE_BROWSE" ),
         3, true, 256L );

      private JavaClassWizFileNamePage( SCDialogSupport dialogSupport )
      {
         // Passes the shared icon and this page's title and description strings to the base wizard
         // page.
         super( dialogSupport, ICON_JAVACLASS_WIZ,
            Support.getString( "JAVACLASS_WIZ_WIZT_FILE_NAME" ),
            Support.getString( "JAVACLASS_WIZ_WIZD_FILE_NAME" ),
            16777312 );

         fileNameEditor.getTextField().setPreferredWidth( 500 );
         fileNameTextLabel = new SybLabel(
            Support.getString( "JAVACLASS_WIZ_QUEM_FILE_NAME" ) );
         fileNameTextLabel.setLabelFor( fileNameEditor.getTextField() );

         // Grid rows 2 and 3 hold the label and the horizontally stretching editor; the glue in
         // row 4 takes the spare height.
         _panel.add( fileNameTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

         _panel.add( fileNameEditor, 1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

         _panel.add( Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0 );

         _init();
      }

      private void _init()
      {
         fileNameEditor.setDialogSupport( _dialogSupport );
         fileNameEditor.setConnectionLocal( true );
         // Added last, so that every later text change calls enableComponents.
         fileNameEditor.addDocumentListener( this );
      }

      public void enableComponents()
      {
         // The proceed buttons are enabled only while the trimmed file name is non-empty; a name
         // made only of spaces leaves them disabled.
         setProceedButtonsEnabled( fileNameEditor.getFileName().trim().length() > 0 );
      }

      public boolean verify()
      {
         // Trimmed the same way deploy trims it, so the file that is read matches the file name
         // that is stored.
         String fileName = fileNameEditor.getFileName().trim();

         if( _isConnectionLocal )
         {
            try
            {
               // Each failure below shows its own message, puts focus back in the field and makes
               // verify return false.
               _javaClassName = JavaClassFileReader.retrieveClassNameFromFile( fileName );
            }
            catch( FileNotFoundException e )
            {
               // FileNotFoundException is a subclass of IOException, so it must be caught before
               // the general handler to get its own message.
               Support.showError( getJDialog(), MessageText.format(
                  Support.getString( "ERRM_FILE_DOES_NOT_EXIST" ),
                     new Object[] { fileName } ) );

               fileNameEditor.getTextField().requestFocusInWindow();

               return false;
            }
            catch( IOException e )
            {
               // Other read errors show the exception's details together with the file name.
               Support.showDetailsError( _dialogSupport.getJDialog(), e,
                  MessageText.format( Support.getString( "ERRM_CANT_READ_FILE" ),
                     new Object[] { fileName } ) );

               fileNameEditor.getTextField().requestFocusInWindow();

               return false;
            }
            catch( ClassFormatError e )
            {
               // ClassFormatError is an Error, not an IOException, so the reader's format failures
               // need this separate catch.
               Support.showError( getJDialog(), MessageText.format(
                  Support.getString( "JAVACLASS_ERRM_INVALID_CLASS_FILE" ),
                     new Object[] { fileName } ) );

               fileNameEditor.getTextField().requestFocusInWindow();

               return false;
            }
         }
         else
         {
            // Without a local server the class name is derived from the path by SQLAnyUtils, and
            // this branch handles no read errors.
            _javaClassName = SQLAnyUtils.getFileWithoutExtensionFromPath( fileName );
         }

         return true;
      }

      public boolean deploy()
      {
         // Uses the class name saved by verify, and reads the editor again for the file name,
         // trimmed as it was in verify.
         _javaClass.setName( _javaClassName );
         _javaClass.setFileName( fileNameEditor.getFileName().trim() );

         return true;
      }

      public void releaseResources()
      {
         fileNameEditor.removeDocumentListener( this );
         super.releaseResources();
      }

      // javax.swing.event.DocumentListener interface methods--------------------

      public void changedUpdate( DocumentEvent event )
      {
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

   private class JavaClassWizCommentPage extends SQLAnyBaseWizardPageController
   {
      /**
       * Multi-line comment input; the panel lays out its scroll pane, not the area itself.
       */
      private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();
      private SybLabel commentTextLabel;
      private SybLabel finishTextLabel;

      private JavaClassWizCommentPage( SCDialogSupport dialogSupport )
      {
         super( dialogSupport, ICON_JAVACLASS_WIZ,
            Support.getString( "JAVACLASS_WIZ_WIZT_COMMENT" ),
            Support.getString( "JAVACLASS_WIZ_WIZD_COMMENT" ),
            16777280 );

         // Sizing the scroll pane gives the area an initial visible size of 500 by 100 pixels.
         commentTextArea.getScrollPane().setPreferredSize( new Dimension( 500, 100 ) );
         commentTextLabel = new SybLabel(
            Support.getString( "JAVACLASS_WIZ_SNTM_COMMENT" ) );
         commentTextLabel.setLabelFor( commentTextArea );

         _panel.add( commentTextLabel, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0 );

         _panel.add( commentTextArea.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
               SQLAnyPanelConstants.INSETS, 0, 0 );

         // A closing sentence placed below the comment area with the wizard-finish insets.
         finishTextLabel = new SybLabel(
            Support.getString( "JAVACLASS_WIZ_SENT_FINISH" ) );

         _panel.add( finishTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0 );
      }

      public boolean deploy()
      {
         // The comment is stored as typed, without trimming.
         _javaClass.setComment( commentTextArea.getText() );
         return true;
      }
      
      public void releaseResources()
      {
         // Only defers to the base class, since this page registers no listeners of its own.
         super.releaseResources();
      }
   }
}
