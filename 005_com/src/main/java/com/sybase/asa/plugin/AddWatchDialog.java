package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.MRUComboBox;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class AddWatchDialog extends SQLAnyBaseDialogController {
    
    /**
     * Profile key under which the most-recently-used list of watch expressions is stored between
     * uses of the dialog.
     */
    private static String PREVIOUS_WATCHES = "PreviousWatches"; //$NON-NLS-1$
    
    private AddWatchDialog(SCDialogSupport dialogSupport, String newWatch[]) {
        super(dialogSupport, new SCPageController[1]);

        // newWatch is an out parameter. onOk writes the entered expression into element 0, so the
        // caller must pass an array with at least one slot.
        _pageControllers[0] = new AddWatchDialogPage(dialogSupport, newWatch);
    }

    static boolean showDialog(Window parentWindow, String newWatch[]) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parentWindow);

        dialogSupport.setDialogController(
            new AddWatchDialog(dialogSupport, newWatch));
        
        dialogSupport.setTitle(Support.getString("WINT_ADD_WATCH"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        // newWatch[0] is set only when OK is chosen. After a cancel it keeps whatever the caller
        // put there.
        return dialogSupport.render();
    }

    /**
     * Called when the resources held by the dialog should be released.
     * Releases the dialog support and the page controllers.
     */
    public void releaseResources() {
        super.releaseResources();
    }

    static class AddWatchDialogPage extends SQLAnyBasePageController
        implements DocumentListener {

        private MRUComboBox expressionComboBox;
        private SybLabel label;

        private String[] _newWatch;

        /**
         * Constructs the page.
         *
         * This page is a controller for this page.  See the JavaDoc for
         * SQLAnyBasePageController for details.
         */
        private AddWatchDialogPage(SCDialogSupport dialogSupport, String newWatch[]) {
            super(dialogSupport);

            String previousWatches = 
                Support.getProfile().readString(PREVIOUS_WATCHES);

            label =
                new SybLabel(Support.getString("LABC_ADD_WATCH"));
            _panel.add(label, 0, 0, 1, 1, 1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // The combo is seeded with the stored list of earlier expressions read above.
            expressionComboBox = new MRUComboBox(previousWatches);
            label.setLabelFor(expressionComboBox);
            _panel.add(expressionComboBox, 0, 1, 1, 1, 1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _newWatch = newWatch;
        }

        /**
         * Overridden to disable the Ok button when the page first displays.
         */
        public void onInitDialog() {
            setOkButtonEnabled(false);            

            // Clearing the selection starts the field empty, which matches the disabled OK button.
            expressionComboBox.setSelectedItem(null);
            expressionComboBox.requestFocus();
            
            JTextField textField = (JTextField)expressionComboBox.getEditor().getEditorComponent();
            // The document listener is attached only after the field is cleared. releaseResources
            // removes it from the same editor document.
            textField.getDocument().addDocumentListener(this);
            super.onInitDialog();
        }

        /**
         * Override onOk to collect the expression
         */
        public boolean onOk() {
            _newWatch[0] = expressionComboBox.getStringValue();
            
            // The MRU list is written back only on OK, so a cancel leaves the stored history
            // unchanged.
            Support.getProfile().writeString(PREVIOUS_WATCHES, 
                                expressionComboBox.getMRUList() ); 
            return super.onOk();
        }

        /**
         * Called when the resources held by the page should be released.
         */
        public void releaseResources() {
            JTextField textField = (JTextField)expressionComboBox.getEditor().getEditorComponent();
            textField.getDocument().removeDocumentListener(this); 
            super.releaseResources();
        }

        /**
         * Enable the OK button if a value has been entered.
         *
         * @param   e   Document event.
         */
        public void changedUpdate(DocumentEvent e) {
            // Attribute changes get the same non-empty check as inserts and removals.
            enableOkButton();
        }

        //------------------
        // DocumentListener interface
        //------------------
        /**
         * Enable the OK button if a value has been entered.
         *
         * @param   e   Document event.
         */
        public void insertUpdate(DocumentEvent e) {
            enableOkButton();
        }

        /**
         * Enable the OK button if a value has been entered.
         *
         * @param   e   Document event.
         */
        public void removeUpdate(DocumentEvent e) {
            enableOkButton();
        }

        /**
         * Set the enable state of the OK button based on if the user has
         * entered an expression.
         */
        private void enableOkButton() {
            // see if there is data in the field
            String num = expressionComboBox.getStringValue();

            // enable the button based on the length of the string the user
            // entered
            setOkButtonEnabled((num != null) && (num.length() > 0));
        }
    }
}
