package com.sybase.asa.plugin;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * <p>This is the "GO" class which represents the UI
 * controls on the Articles page of the Synchronization Definition Properties 
 * dialog.<p>
 *
 * @see ASAGridBagPanel
 */
class SyncDefinitionPropArticlesPageGO extends ASAGridBagPanel {

   //--------------------------------------------------------------------------
   // Instance variables

   /**
    * The editor used to define the articles.
    */
   ASAPublicationEditor editor;

   //--------------------------------------------------------------------------
   // Constructors

   /**
    * <p>Creates a new instance of SyncDefinitionPropArticlesPageGO.</p>
    */
   SyncDefinitionPropArticlesPageGO() {
      super();

      // 1st row
      ASALabel selectLabel = new ASALabel(Support.getString(
         "SYNCOBJ_PROP_SENC_ARTICLES_DEFINITION"));
      add(selectLabel,
         0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
         GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

      // 2nd row
      editor = new ASAPublicationEditor();
      // 550x350 sets only the editor's initial size. Both weights of 1.0 and fill BOTH let it grow
      // with the dialog.
      editor.setPreferredSize(new Dimension(550, 350));
      add(editor,
         0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
         GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);

   }    //-- end of SyncDefinitionPropArticlesPageGO()

}    //-- end of class SyncDefinitionPropArticlesPageGO
