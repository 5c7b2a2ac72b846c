/*
 * Builds and shows a modal, resizable properties dialog for a system trigger, with the trigger's
 * details shown only in labels. showDialog creates the dialog support, builds the private
 * controller around the business object, registers that controller with the support, sets the
 * title and standard buttons, and returns what render reports. The constructor stores the business
 * object and the trigger it wraps, then fills the single page slot with the inner General page.
 * That page lays out caption and value label pairs on a grid and fills the values from both stored
 * objects. releaseResources clears both references before the base class releases its own.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SystemTrigger;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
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
 * System trigger properties dialog. This is the main method used for displaying
 * properties for a system trigger. The constructor is made private to ensure
 * the use of showDialog instead.
 *
 */
class SystemTriggerProperties extends SQLAnyBasePropertiesDialogController
{
    /**
     * Shows the properties dialog for a system trigger.
     * 
     * @param owner The owner window of the dialog.
     * @param systemTriggerBO Business Object of the system trigger.  
     * @return boolean True if user presses OK in dialog.
     */
    static boolean showDialog(Window owner, SystemTriggerBO systemTriggerBO)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // The constructor is private, so this is the only way to get the dialog; the support
        // object has to exist first because both the controller and its page take it.
        SystemTriggerProperties dialog = new SystemTriggerProperties(
                dialogSupport, systemTriggerBO);
        
        // The controller is attached before the title, buttons and modality are set, and before
        // render displays anything.
        dialogSupport.setDialogController(dialog);
        // The trigger's display name is inserted as the single argument into the localized title
        // pattern.
        dialogSupport.setTitle(MessageText.format(
                Support.getString("SYSTRIG_PROP_WINT"),
                new Object[] {systemTriggerBO.getDisplayName()}));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);       
        // Per the method's documentation, render's result is true when the user pressed OK.
        return dialogSupport.render();
    }
    
    // Prevent direct instantiation.
    private SystemTriggerProperties(SCDialogSupport dialogSupport,
            SystemTriggerBO systemTriggerBO)
    {
        // The one-element array becomes _pageControllers, and its only slot is filled at the end
        // of this constructor.
        super(dialogSupport, new SCPageController[1]);
        
        // Both fields must be set before the page is built, because the page constructor calls
        // _init, which reads them; swapping the order would dereference null.
        _systemTriggerBO = systemTriggerBO;
        _systemTrigger = systemTriggerBO.getSystemTrigger();
        _pageControllers[0] = new SystemTriggerPropGeneralPage(dialogSupport);         
    }

    @Override
    public void releaseResources()
    {
        // Dropping the references means the closed dialog no longer holds the business object or
        // the trigger; the base class then releases the page controllers.
        _systemTriggerBO = null;
        _systemTrigger = null;
        super.releaseResources();
    }
    
    private SystemTriggerBO _systemTriggerBO;
    private SystemTrigger _systemTrigger;
    
    /**
     * This is a non-static inner class, so _init can read the outer dialog's business object and
     * trigger directly.
     */
    private class SystemTriggerPropGeneralPage extends
            SQLAnyBasePropertiesPageController
    {
        private SystemTriggerPropGeneralPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("TABP_GENERAL")); //$NON-NLS-1$

            systemTriggerNameLabel = new SybLabel();
            // The icon label is created in its field initializer, which runs before this
            // constructor body, so it is non-null here.
            _panel.add(systemTriggerIconLabel, 0, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(systemTriggerNameLabel, 1, 0, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the separator runs across the
            // rest of row 1 under the icon and the name.
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Column 0 holds the captions and column 1 the values; the type value is fixed text
            // and is never read from the trigger.
            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE")); //$NON-NLS-1$
            typeLabel = new SybLabel(Support.getString("LABL_SYSTEM_TRIGGER")); //$NON-NLS-1$
            _panel.add(typeTextLabel, 0, 2, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(typeLabel, 1, 2, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);		
            // The value labels for the tables, event, timing and action start out empty and only
            // get text in _init.
            foreignTableTextLabel = new SybLabel(Support.getString("LABC_FOREIGN_TABLE")); //$NON-NLS-1$
            foreignTableLabel = new SybLabel();
            _panel.add(foreignTableTextLabel, 0, 3, 1, 1, 0, 0,                
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(foreignTableLabel, 1, 3, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE, 
                    SQLAnyPanelConstants.INSETS, 0, 0);
            primaryTableTextLabel = new SybLabel(Support.getString("LABC_PRIMARY_TABLE")); //$NON-NLS-1$
            primaryTableLabel = new SybLabel();
            _panel.add(primaryTableTextLabel, 0, 4, 1, 1, 0, 0,                
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(primaryTableLabel, 1, 4, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE, 
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // A second full-width separator in row 5 sets the two table rows apart from the event,
            // timing and action rows.
            _panel.add(new JSeparator(), 0, 5, 0, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            eventTextLabel = new SybLabel(Support.getString("LABC_EVENT")); //$NON-NLS-1$
            eventLabel = new SybLabel();
            _panel.add(eventTextLabel, 0, 6, 1, 1, 0, 0,                
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(eventLabel, 1, 6, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);		
            timingTextLabel = new SybLabel(Support.getString("LABC_TIMING")); //$NON-NLS-1$
            timingLabel = new SybLabel();
            _panel.add(timingTextLabel, 0, 7, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(timingLabel, 1, 7, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            actionTextLabel = new SybLabel(Support.getString("LABC_ACTION")); //$NON-NLS-1$
            actionLabel = new SybLabel();
            _panel.add(actionTextLabel, 0, 8, 1, 1, 0, 0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(actionLabel, 1, 8, 1, 1, 0, 0, 
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // Pad the right side
            _panel.add(Box.createRigidArea(new Dimension(300, 100)), 1, 9, 0, 1,                    
                    0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Pad the bottom of the page, forcing the data to the top.
            _panel.add(Box.createGlue(), 0, 10, 0, 1, 1, 1, GridBagConstraints.CENTER, 
                    GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE,
                    0, 0);
            // This call comes last because _init sets text on labels that are created above;
            // calling it earlier would hit null fields.
            _init();
        }
        
        private void _init()
        {
            // The name label shows the business object's constraint-style display name rather than
            // the plain display name used in the dialog title.
            systemTriggerNameLabel.setText(_systemTriggerBO.getDisplayConstraintName(true));
            // The foreign and primary tables are each shown by passing the trigger's table name
            // and owner to TableBO.getDisplayName.
            foreignTableLabel.setText(TableBO.getDisplayName(_systemTrigger.getForeignTableName(),
                    _systemTrigger.getForeignTableOwner()));
            primaryTableLabel.setText(TableBO.getDisplayName(_systemTrigger.getPrimaryTableName(),
                    _systemTrigger.getPrimaryTableOwner()));
            // Event, timing and action text all come from the business object, each with the same
            // true argument.
            eventLabel.setText(
                    _systemTriggerBO.getDisplayEvent(true));             
            timingLabel.setText(
                    _systemTriggerBO.getDisplayTiming(true));              
            actionLabel.setText(
                    _systemTriggerBO.getDisplayAction(true));
        }
            
        /**
         * The reset flag is handed on unchanged, together with this page's help key and the dialog
         * support.
         */
        public void showHelp(boolean reset)
        {
            Support.showHelpIndex("HELP_SA_SYSTRIG_PROP_GENERAL", _dialogSupport,
                    reset);
        }
        
        /**
         * Nothing is added to the base release; the labels stay referenced by this page.
         */
        @Override
        public void releaseResources()
        {
            super.releaseResources();
        }
        
        private SybLabel systemTriggerNameLabel;
        /**
         * Unlike the other labels, the icon label is built at declaration, which is why the
         * constructor can add it without creating it.
         */
        private SybLabel systemTriggerIconLabel = new SybLabel(
                SystemTriggerBO.ICON_SYSTRIG_L);
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel foreignTableTextLabel;
        private SybLabel foreignTableLabel;
        private SybLabel primaryTableTextLabel;
        private SybLabel primaryTableLabel;
        private SybLabel eventTextLabel;
        private SybLabel eventLabel;
        private SybLabel timingTextLabel;
        private SybLabel timingLabel;
        private SybLabel actionTextLabel;
        private SybLabel actionLabel;
    }
}
