/*
 * Shows a modal single-page dialog that copies an existing event under a new name. The constructor
 * caches the event and the database from the business objects passed in, and the page's _init
 * fills in the original name and a suggested copy name. If that setup throws SQLAnyException, the
 * error is reported and showDialog returns false without showing the dialog. On OK, the page's
 * deploy duplicates the event, assigns the database and the trimmed new name, and creates it. It
 * then adds a wrapping EventBO to the database's event set and hands that EventBO back through the
 * caller's ObjectRef.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Event;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybLabel;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class EventDuplicateDialog
    extends SQLAnyBaseDialogController
{
    //##################################################################################
    //############################### STATIC #############################################
    //##################################################################################

    static boolean showDialog(Window parent, EventBO eventBO,
                              DatabaseBO databaseBO, ObjectRef newItem)
    {
        // Returns false when building the controller fails; otherwise it returns the result of
        // render.
        SCDialogSupport support = Support.createDialogSupport(parent);
        String title = Support.getString("EVENT_DUP_DLG_WINT");

        try{
            // Constructing the dialog also builds its page, whose _init may throw SQLAnyException.
            support.setDialogController(new EventDuplicateDialog(support, eventBO, databaseBO, newItem));
        }catch(SQLAnyException e){
            Support.handleSQLAnyException(parent, e);
            return false;
        }
        support.setTitle(title);
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setHelpButton(false);
        support.setModal(true);

        return support.render();
    }

    //##################################################################################
    //############################# NON-STATIC #############################################
    //##################################################################################

    private EventBO _eventBO;
    private Event _event;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * Out-parameter: deploy places the new EventBO in its object field for the caller.
     */
    private ObjectRef _newItem;

    private EventDuplicateDialog(SCDialogSupport support,
                                   EventBO eventBO, DatabaseBO databaseBO, ObjectRef newItem)
        throws SQLAnyException
    {
        // A single page, stored at index 0.
        super(support, new SCPageController[1]);

        // remember as arguments
        _eventBO = eventBO;
        _event = eventBO.getEvent();
        _databaseBO = databaseBO;
        _database = databaseBO.getDatabase();

        _newItem = newItem;

        // create controller for main page
        _pageControllers[0] = new EventDuplicateDialogPage(support);
    }

    /**
     * Clears the references kept by the constructor before the base class releases the page.
     */
    public void releaseResources()
    {
        // remove values set in constructor:
        _eventBO = null;
        _event = null;
        _databaseBO = null;
        _database = null;

        _newItem = null;

        super.releaseResources();
    }

    //##################################################################################
    //############################### INNER CLASSES ####################################
    //##################################################################################

    private class EventDuplicateDialogPage
        extends SQLAnyBasePageController
        implements DocumentListener
    {
        private SybLabel eventIconLabel;
        private SQLAnyGroupBoxGridBagPanel originalPanel;
        private SybLabel originalNameTextLabel;
        private SybLabel originalNameLabel;
        private SQLAnyGroupBoxGridBagPanel copyPanel;
        private SybLabel copyNameTextLabel;
        /**
         * Holds the new event's name; its document listener drives the OK button.
         */
        private SQLAnyTextField copyNameTextField;

        private EventDuplicateDialogPage(SCDialogSupport support) throws SQLAnyException
        {
            super(support);
            eventIconLabel = new SybLabel();
            _panel.add(eventIconLabel,
                       0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS, 0, 0);

            originalPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_ORIGINAL"));
            originalNameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            originalNameLabel = new SybLabel();
            originalPanel.add(originalNameTextLabel,
                              0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(originalNameLabel,
                              1, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                              SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            originalPanel.add(Box.createGlue(),
                              2, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                              SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(originalPanel,
                       1, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            copyPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TPNL_COPY"));
            copyNameTextField = new SQLAnyTextField();
            copyNameTextField.setPreferredWidth(200);
            copyNameTextLabel = new SybLabel(Support.getString("EVENT_DUP_DLG_LBCM_NAME"));
            copyNameTextLabel.setLabelFor(copyNameTextField);
            copyPanel.add(copyNameTextLabel,
                          0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE,
                          SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            copyPanel.add(copyNameTextField,
                          1, 0, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                          SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _panel.add(copyPanel,
                       1, 1, 1, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(),
                       0, 2, 1, 1, 0.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
        }

        private void _init() throws SQLAnyException
        {
            EventSetBO eventSetBO = _databaseBO.getEventSetBO();
            String oldName = _event.getName();
            eventIconLabel.setIcon(_eventBO.getLargeImage());
            originalNameLabel.setText(oldName);
            // The suggested name comes from the event set's generateCopyName, called with 1, the
            // original name and the localized copy suffix.
            copyNameTextField.setText(eventSetBO.generateCopyName(1, oldName, Support.getString("SUBT_COPY_SUFFIX")));

            // The listener is added last, so setting the initial text above does not call
            // enableComponents.
            copyNameTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents()
        {
            // OK is enabled only when the trimmed name is non-empty, so "   " disables it.
            boolean enable = (copyNameTextField.getText().trim().length()>0);
            setOkButtonEnabled(enable);
        }

        public boolean deploy()
        {
            try{
                // The copy is a duplicate of the original event, moved to this database and given
                // the trimmed name. The EventBO is built and added only after create() returns
                // without an SAException.
                Event newEvent = _event.duplicate();
                newEvent.setDatabase(_database);
                newEvent.setName(copyNameTextField.getText().trim());
                newEvent.create();

                EventSetBO eventSetBO = _databaseBO.getEventSetBO();
                EventBO newEventBO = new EventBO(eventSetBO, newEvent);
                eventSetBO.addItem(newEventBO, true);
                // The caller reads the new EventBO from this reference after showDialog returns
                // true.
                _newItem.object = newEventBO;

            }catch(SAException e){
                // An SAException from any step between duplicate and addItem shows an error and
                // keeps the dialog open, and _newItem is left unchanged.
                Support.showSAException(getJDialog(), e, Support.getString("EVENT_ERRM_CREATE_FAILED"));
                return false;
            }
            return true;
        }

        public void releaseResources()
        {
            // Removes the listener added in _init.
            copyNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Every edit re-checks whether OK may be enabled.
         */
        public void changedUpdate(DocumentEvent event)
        {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event)
        {
            enableComponents();
        }
    }

}
