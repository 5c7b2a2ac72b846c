package com.sybase.asa.plugin;

import com.sybase.asa.ASABasePageController;
import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.util.MemoryComboBox;
import com.sybase.util.MemoryComboBoxUpdater;

import java.awt.Container;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog controller for adding a watch to the debugger
 */
class AddWatchDialog extends ASADialogController implements MemoryComboBoxUpdater {
    
    private SCDialogSupport _ds;
    
    private AddWatchDialogPageGO _pageGo;
    
    /**
     * Profile key shared by the constructor, which reads the history, and AddWatchDialogPage.onOk,
     * which writes it.
     */
    static String PREVIOUS_WATCHES = "PreviousWatches";
    
    /**
     * Constructs the dialog controller
     * 
     * @param ds dialog support
     * @param expression receives the watch expression
     */
    AddWatchDialog(SCDialogSupport ds, String[] expression) {
        // The single page slot is filled below, after _pageGo exists, because the page is built
        // from it.
        super(ds, new SCPageController[1]);
        _ds = ds;
        String prevWatches = Support.getProfile().readString(PREVIOUS_WATCHES);
        Vector valuesVector = null;
        
        // With no saved history a null vector is passed and the combo starts empty.
        if (prevWatches != null) {
            valuesVector = MemoryComboBox.convertToVector(prevWatches);
        }
        _pageGo = new AddWatchDialogPageGO(this, valuesVector);
        
        // Create our page
        ((DefaultSCDialogController) this)._pageControllers[0] = new AddWatchDialogPage(ds, _pageGo, expression);
    }
    
    /**
     * Shows the dialog
     *
     * @param parent the dialog parent
     * @param expression receives the watch expression
     */
    static boolean showDialog(Container parent, String[] expression) {
        // The dialog support
        SCDialogSupport ds = Support.createDialogSupport(parent);
        
        // Initialize the controller
        ds.setDialogController(new AddWatchDialog(ds, expression));
        
        // Set attributes of the page
        ds.setTitle(Support.getString("WINT_ADD_WATCH"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        // expression[0] is written only by the page's onOk, so it stays unchanged when the dialog
        // is cancelled.
        ds.setModal(true);
        
        // Render the page
        return ds.render();
    }
    
    /**
     * Release internal objects.
     */
    public void releaseResources() {
        _pageGo = null;
        _ds = null;
        super.releaseResources();
    }
    
    // MemoryComboBoxUpdater overrides
    public void enterPressed(MemoryComboBox memoryComboBox) {
        // Enter adds the entry to the combo's history only when it is not blank. The history
        // reaches the profile only in onOk.
        if (memoryComboBox.getValue().trim().length() > 0) {
            _pageGo.expressionComboBox.saveItem();
        }
    }
    
    public void otherKeyPressed(MemoryComboBox memoryComboBox) {
        // do nothing
    }
    
    public void escapePressed(MemoryComboBox memoryComboBox) {
        // do nothing
    }
    
    /**
     * Dialog page controller.
     */
    static class AddWatchDialogPage extends ASAPageController implements DocumentListener {
        
        private AddWatchDialogPageGO _go;
        
        private String[] _newWatch;
        
        /**
         * Constructor.
         * 
         * @param ds dialog support
         * @param go the dialog GO 
         * @param newWatch receives the watch to be added
         */
        AddWatchDialogPage(SCDialogSupport ds, AddWatchDialogPageGO go, String[] newWatch) {
            super(ds, go);
            _go = go;
            _newWatch = newWatch;
        }
        
        /**
         * OK stays disabled until the document listener sees non-blank text.
         */
        public void onInitDialog() {
            // disables OK button
            ((ASABasePageController) this).setOkButtonEnabled(false);
            // The value is cleared before the listener is attached, so the clearing itself does
            // not trigger an OK-button update.
            _go.expressionComboBox.setValue(null);
            _go.expressionComboBox.requestFocus();
            ((JTextField) ((JComboBox) _go.expressionComboBox.getComponent()).getEditor().getEditorComponent())
                    .getDocument().addDocumentListener(this);
            super.onInitDialog();
        }
        
        public boolean onOk() {
            // Saved before reading all values, so the accepted expression is part of the history
            // written to the profile.
            _go.expressionComboBox.saveItem();
            // Surrounding whitespace is trimmed. OK can only be enabled for non-blank text, so the
            // result is never empty.
            _newWatch[0] = _go.expressionComboBox.getValue().trim();
            
            Support.getProfile().writeString(AddWatchDialog.PREVIOUS_WATCHES, _go.expressionComboBox.getAllValuesAsString());
            
            return super.onOk();
        }
        
        /**
         * The listener is removed before the combo is destroyed and _go is cleared, because the
         * listener methods dereference _go.
         */
        public void releaseResources() {
            ((JTextField) ((JComboBox) _go.expressionComboBox.getComponent()).getEditor().getEditorComponent())
                    .getDocument().removeDocumentListener(this);
            _go.expressionComboBox.destroy();
            _go = null;
            super.releaseResources();
        }
        
        public String getHelpIndex() {
            return "HELP_DEBUGGER_ADD_WATCH_DLG";
        }
        
        // DocumentListener overrides
        /**
         * Document attributes have changed
         * 
         * @param evt the document event
         */
        public void changedUpdate(DocumentEvent evt) {
            ((ASABasePageController) this).setOkButtonEnabled(_go.expressionComboBox.getValue().trim().length() > 0);
        }
        
        /**
         * Text has been added
         * 
         * @param evt the document event
         */
        public void insertUpdate(DocumentEvent evt) {
            ((ASABasePageController) this).setOkButtonEnabled(_go.expressionComboBox.getValue().trim().length() > 0);
        }
        
        /**
         * Text has been removed
         * 
         * @param evt the document event
         */
        public void removeUpdate(DocumentEvent evt) {
            ((ASABasePageController) this).setOkButtonEnabled(_go.expressionComboBox.getValue().trim().length() > 0);
        }
    }
}
