/*
 * Edits a sync model's authentication settings in a Swing panel: an enable check box, a
 * POP3/IMAP/LDAP choice, and host, port and URL fields. The constructor reads the settings object
 * once, loadFromMemory copies it into the controls, and saveToMemory writes the controls back to
 * the same object. The panel listens to its own controls: item and document events set a modified
 * flag, and focus events track the focused control so the cut, copy, paste and select commands can
 * act on it. A loading flag is raised while values are filled in, so that filling them in does not
 * count as a user edit. destroy removes every listener that _init added.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.ClipboardManager;
import com.sybase.util.Dbg;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.auth.AuthSettings;
import welredex.ml.design.auth.AuthType;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * The panel is its own focus, item and document listener, so each handler first checks the event
 * source against its own controls.
 */
class MLAuthenticationEditor extends SQLAnyGridBagPanel implements FocusListener, ItemListener, DocumentListener {
    private static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();
    private AuthenticationEditorPanel _authenticationEditorPanel;
    private SyncModelBO _syncModelBO;
    private DatabaseSyncModel _databaseSyncModel;
    private AuthSettings _authenticationSettings;
    private SybCheckBox _enableAuthenticationCheckBox;
    private SybMultiLineLabel _enableNotificationMultiLineLabel;
    private SybLabel _authenticationTypeTextLabel;
    private SybRadioButton _pop3RadioButton;
    private SybRadioButton _imapRadioButton;
    private SybRadioButton _ldapRadioButton;
    private SybLabel _hostTextLabel;
    private SQLAnyTextField _hostTextField;
    private SybLabel _portTextLabel;
    private SQLAnyIntegerTextField _portIntegerTextField;
    private SybLabel _urlTextLabel;
    private SQLAnyTextField _urlTextField;
    /**
     * Holds the seven controls that get focus listeners; a caller reads it through
     * getFocusEventSources.
     */
    private Component[] _focusEventSources;
    /**
     * Holds the three text fields (host, port and URL); a caller reads it through
     * getCaretEventSources.
     */
    private JTextComponent[] _caretEventSources;
    /**
     * Holds the control of this panel that has focus, or null once it loses focus; the edit
     * commands do nothing while it is null or is not a text component.
     */
    private Component _currentFocusedComponent;
    /**
     * Set only while loadFromMemory fills the controls, so the listeners ignore those changes and
     * do not set _isModified.
     */
    private boolean _isLoading;
    /**
     * Guards both transfers: loading happens once until setLoaded(false), and saving is skipped
     * until a load has run.
     */
    private boolean _isLoaded;
    private boolean _isModified;

    MLAuthenticationEditor(AuthenticationEditorPanel authenticationEditorPanel, SyncModelBO syncModelBO) {
        super(SQLAnyPanelConstants.INSETS_NONE);
        this._authenticationEditorPanel = authenticationEditorPanel;
        this._syncModelBO = syncModelBO;
        // The cast assumes the business object wraps a DatabaseSyncModel; any other model fails
        // here with a ClassCastException. The settings fetched on the next line may be null, and
        // load and save check for that.
        this._databaseSyncModel = (DatabaseSyncModel)syncModelBO.getSyncModel();
        this._authenticationSettings = this._databaseSyncModel.getAuthSettings();
        this._init();
    }

    private void _init() {
        this._enableAuthenticationCheckBox = new SybCheckBox(Support.getString("AUTHEDIT_CHKB_ENABLE_AUTHENTICATION"));
        this._enableNotificationMultiLineLabel = new SybMultiLineLabel(Support.getString("AUTHEDIT_SENT_ENABLE_AUTHENTICATION"));
        this.add(this._enableAuthenticationCheckBox, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        this.add(this._enableNotificationMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT);
        this._authenticationTypeTextLabel = new SybLabel(Support.getString("AUTHEDIT_LABC_AUTHENTICATION_TYPE"));
        this._pop3RadioButton = new SybRadioButton(Support.getString("AUTHEDIT_RADB_POP3"));
        this._imapRadioButton = new SybRadioButton(Support.getString("AUTHEDIT_RADB_IMAP"));
        this._ldapRadioButton = new SybRadioButton(Support.getString("AUTHEDIT_RADB_LDAP"));
        // Grouping the three radio buttons makes them mutually exclusive, so selecting one fires a
        // deselect event on the previous one as well as a select event on the new one.
        SQLAnyButtonGroup.createButtonGroup(new AbstractButton[]{this._pop3RadioButton, this._imapRadioButton, this._ldapRadioButton});
        this.add(this._authenticationTypeTextLabel, 0, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT_FIRST, 0, 0);
        this.add(this._pop3RadioButton, 1, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
        this.add(this._imapRadioButton, 1, 3, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
        this.add(this._ldapRadioButton, 1, 4, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        this._hostTextField = new SQLAnyTextField();
        this._hostTextLabel = new SybLabel(Support.getString("AUTHEDIT_LBCM_HOST"));
        this._hostTextLabel.setLabelFor(this._hostTextField);
        this._portIntegerTextField = new SQLAnyIntegerTextField();
        // The port field is sized for six digits, enough for any TCP port up to 65535; alignment 2
        // is SwingConstants.LEFT.
        this._portIntegerTextField.setPreferredWidthToDigits(6);
        this._portIntegerTextField.setHorizontalAlignment(2);
        this._portTextLabel = new SybLabel(Support.getString("AUTHEDIT_LBCM_PORT"));
        this._portTextLabel.setLabelFor(this._portIntegerTextField);
        this._urlTextField = new SQLAnyTextField();
        this._urlTextLabel = new SybLabel(Support.getString("AUTHEDIT_LBCM_URL"));
        this._urlTextLabel.setLabelFor(this._urlTextField);
        this.add(this._hostTextLabel, 0, 5, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        this.add(this._hostTextField, 1, 5, 1, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this._portTextLabel, 2, 5, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this._portIntegerTextField, 3, 5, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(this._urlTextLabel, 0, 6, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
        this.add(this._urlTextField, 1, 6, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
        this.add(Box.createGlue(), 0, 7, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        // Runs before any listener is attached, so the initial enabled states are set without
        // raising modification events.
        this._enableComponents();
        this._enableAuthenticationCheckBox.addFocusListener(this);
        this._enableAuthenticationCheckBox.addItemListener(this);
        this._pop3RadioButton.addFocusListener(this);
        this._pop3RadioButton.addItemListener(this);
        this._imapRadioButton.addFocusListener(this);
        this._imapRadioButton.addItemListener(this);
        this._ldapRadioButton.addFocusListener(this);
        this._ldapRadioButton.addItemListener(this);
        this._hostTextField.addFocusListener(this);
        this._hostTextField.getDocument().addDocumentListener(this);
        this._portIntegerTextField.addFocusListener(this);
        this._portIntegerTextField.getDocument().addDocumentListener(this);
        this._urlTextField.addFocusListener(this);
        this._urlTextField.getDocument().addDocumentListener(this);
        // Lists the same seven controls that focusGained and focusLost compare against; if a
        // control is added to one list, add it to the other as well.
        this._focusEventSources = new Component[]{this._enableAuthenticationCheckBox, this._pop3RadioButton, this._imapRadioButton, this._ldapRadioButton, this._hostTextField, this._portIntegerTextField, this._urlTextField};
        this._caretEventSources = new JTextComponent[]{this._hostTextField, this._portIntegerTextField, this._urlTextField};
    }

    /**
     * Undoes each listener registration made in _init and drops references to the model and
     * controls; the editor cannot be used after this call.
     */
    public void destroy() {
        this._enableAuthenticationCheckBox.removeFocusListener(this);
        this._enableAuthenticationCheckBox.removeItemListener(this);
        this._pop3RadioButton.removeFocusListener(this);
        this._pop3RadioButton.removeItemListener(this);
        this._imapRadioButton.removeFocusListener(this);
        this._imapRadioButton.removeItemListener(this);
        this._ldapRadioButton.removeFocusListener(this);
        this._ldapRadioButton.removeItemListener(this);
        this._hostTextField.removeFocusListener(this);
        this._hostTextField.getDocument().removeDocumentListener(this);
        this._portIntegerTextField.removeFocusListener(this);
        this._portIntegerTextField.getDocument().removeDocumentListener(this);
        this._urlTextField.removeFocusListener(this);
        this._urlTextField.getDocument().removeDocumentListener(this);
        this._authenticationEditorPanel = null;
        this._syncModelBO = null;
        this._databaseSyncModel = null;
        this._authenticationSettings = null;
        this._enableAuthenticationCheckBox = null;
        this._authenticationTypeTextLabel = null;
        this._pop3RadioButton = null;
        this._imapRadioButton = null;
        this._ldapRadioButton = null;
        this._hostTextLabel = null;
        this._hostTextField = null;
        this._portTextLabel = null;
        this._portIntegerTextField = null;
        this._urlTextLabel = null;
        this._urlTextField = null;
        this._focusEventSources = null;
        this._caretEventSources = null;
        this._currentFocusedComponent = null;
    }

    AuthenticationEditorPanel getAuthentucationEditorPanel() {
        return this._authenticationEditorPanel;
    }

    SyncModelBO getSyncModelBO() {
        return this._syncModelBO;
    }

    DatabaseSyncModel getDatabaseSyncModel() {
        return this._databaseSyncModel;
    }

    Component[] getFocusEventSources() {
        return this._focusEventSources;
    }

    JTextComponent[] getCaretEventSources() {
        return this._caretEventSources;
    }

    boolean isLoaded() {
        return this._isLoaded;
    }

    void setLoaded(boolean isLoaded) {
        this._isLoaded = isLoaded;
    }

    boolean isModified() {
        return this._isModified;
    }

    void clearModified() {
        this._isModified = false;
    }

    /**
     * Fills the controls from the settings. A second call does nothing until setLoaded(false) is
     * called.
     */
    void loadFromMemory() {
        if (this._isLoaded) {
            return;
        }
        this._isLoading = true;
        // A null or disabled settings object clears the check box and all three fields. The radio
        // selection is left as it was.
        if (this._authenticationSettings != null && this._authenticationSettings.isEnabled()) {
            this._enableAuthenticationCheckBox.setSelected(true);
            AuthType authType = this._authenticationSettings.getType();
            // For POP3, a host of "mail" and a port of "110" become host "mail", port "110" and an
            // empty URL. For LDAP, the stored host is shown in the URL field and host and port are
            // cleared. Any other type leaves the radio buttons and fields unchanged.
            if (authType == AuthType.POP3) {
                this._pop3RadioButton.setSelected(true);
                this._hostTextField.setText(this._authenticationSettings.getHost());
                this._portIntegerTextField.setText(this._authenticationSettings.getPort());
                this._urlTextField.setText("");
            } else if (authType == AuthType.IMAP) {
                this._imapRadioButton.setSelected(true);
                this._hostTextField.setText(this._authenticationSettings.getHost());
                this._portIntegerTextField.setText(this._authenticationSettings.getPort());
                this._urlTextField.setText("");
            } else if (authType == AuthType.LDAP) {
                this._ldapRadioButton.setSelected(true);
                this._hostTextField.setText("");
                this._portIntegerTextField.setText("");
                this._urlTextField.setText(this._authenticationSettings.getHost());
            }
        } else {
            this._enableAuthenticationCheckBox.setSelected(false);
            this._hostTextField.setText("");
            this._portIntegerTextField.setText("");
            this._urlTextField.setText("");
        }
        // Enabling has to follow the restored selections, because it depends on the check box and
        // LDAP button states that were just set.
        this._enableComponents();
        this._isLoading = false;
        // Loading does not clear _isModified; callers use clearModified for that.
        this._isLoaded = true;
    }

    /**
     * Writes the controls back into the same settings object that was read in the constructor. It
     * does nothing before a load or when there are no settings.
     */
    void saveToMemory() {
        if (!this._isLoaded) {
            return;
        }
        if (this._authenticationSettings == null) {
            return;
        }
        // Text is trimmed before storing. LDAP stores its URL as the host with an empty port. If
        // no radio button is selected, only the enabled flag is written.
        if (this._enableAuthenticationCheckBox.isSelected()) {
            this._authenticationSettings.setEnabled(true);
            if (this._pop3RadioButton.isSelected()) {
                this._authenticationSettings.setType(AuthType.POP3);
                this._authenticationSettings.setHost(this._hostTextField.getText().trim());
                this._authenticationSettings.setPort(this._portIntegerTextField.getText().trim());
            } else if (this._imapRadioButton.isSelected()) {
                this._authenticationSettings.setType(AuthType.IMAP);
                this._authenticationSettings.setHost(this._hostTextField.getText().trim());
                this._authenticationSettings.setPort(this._portIntegerTextField.getText().trim());
            } else if (this._ldapRadioButton.isSelected()) {
                this._authenticationSettings.setType(AuthType.LDAP);
                this._authenticationSettings.setHost(this._urlTextField.getText().trim());
                this._authenticationSettings.setPort("");
            }
        } else {
            // When authentication is turned off, only the flag changes, so the stored type, host
            // and port are kept.
            this._authenticationSettings.setEnabled(false);
        }
    }

    /**
     * Always accepts; no field values are checked.
     */
    boolean verify() {
        return true;
    }

    void cut() {
        if (this._currentFocusedComponent instanceof JTextComponent) {
            ((JTextComponent)this._currentFocusedComponent).cut();
        }
    }

    void copy() {
        if (this._currentFocusedComponent instanceof JTextComponent) {
            ((JTextComponent)this._currentFocusedComponent).copy();
        }
    }

    /**
     * Replacing the selection with null removes the selected text without putting it on the
     * clipboard.
     */
    void delete() {
        if (this._currentFocusedComponent instanceof JTextComponent) {
            ((JTextComponent)this._currentFocusedComponent).replaceSelection(null);
        }
    }

    void paste() {
        if (this._currentFocusedComponent instanceof JTextComponent) {
            ((JTextComponent)this._currentFocusedComponent).paste();
        }
    }

    void selectAll() {
        if (this._currentFocusedComponent instanceof JTextComponent) {
            ((JTextComponent)this._currentFocusedComponent).selectAll();
        }
    }

    void invertSelection() {
        if (this._currentFocusedComponent instanceof JTextComponent) {
            ((JTextComponent)this._currentFocusedComponent).setCaretPosition(0);
        }
    }

    /**
     * True only for a text component with a non-empty selection. For example, start 2 and end 5
     * gives true, while a bare caret (start equal to end) gives false.
     */
    boolean canCutCopyDelete() {
        if (!(this._currentFocusedComponent instanceof JTextComponent)) {
            return false;
        }
        JTextComponent jTextComponent = (JTextComponent)this._currentFocusedComponent;
        return jTextComponent.getSelectionEnd() > jTextComponent.getSelectionStart();
    }

    /**
     * The clipboard is read through ClipboardManager. Paste is offered only when its contents
     * exist and can be read as a string.
     */
    boolean canPaste() {
        if (!(this._currentFocusedComponent instanceof JTextComponent)) {
            return false;
        }
        Clipboard clipboard = TOOLKIT.getSystemClipboard();
        ClipboardManager clipboardManager = ClipboardManager.getContents(clipboard);
        if (clipboardManager == null) {
            return false;
        }
        Transferable transferable = clipboardManager.contents;
        if (transferable == null) {
            return false;
        }
        return transferable.isDataFlavorSupported(DataFlavor.stringFlavor);
    }

    /**
     * After the panel's own state changes, each child's enabled state is recomputed from the check
     * box and the LDAP selection, not from the argument.
     */
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        this._enableComponents();
    }

    /**
     * Only the seven controls of this panel are recorded; focus changes on other components are
     * ignored.
     */
    public void focusGained(FocusEvent focusEvent) {
        Object source = focusEvent.getSource();
        if (source == this._enableAuthenticationCheckBox || source == this._pop3RadioButton || source == this._imapRadioButton || source == this._ldapRadioButton || source == this._hostTextField || source == this._portIntegerTextField || source == this._urlTextField) {
            this._currentFocusedComponent = (Component)source;
        }
    }

    /**
     * Clears the record when one of this panel's controls loses focus, so a command issued after
     * focus leaves these controls finds nothing to act on.
     */
    public void focusLost(FocusEvent focusEvent) {
        Object source = focusEvent.getSource();
        if (source == this._enableAuthenticationCheckBox || source == this._pop3RadioButton || source == this._imapRadioButton || source == this._ldapRadioButton || source == this._hostTextField || source == this._portIntegerTextField || source == this._urlTextField) {
            this._currentFocusedComponent = null;
        }
    }

    /**
     * Events fired by loadFromMemory are skipped. A user change to the check box or to any radio
     * button updates the enabled states and marks the editor as modified. A radio switch delivers
     * two events, which only repeat the same idempotent work.
     */
    public void itemStateChanged(ItemEvent itemEvent) {
        if (this._isLoading) {
            return;
        }
        Object source = itemEvent.getSource();
        if (source == this._enableAuthenticationCheckBox) {
            this._enableComponents();
            this._isModified = true;
        } else if (source == this._pop3RadioButton || source == this._imapRadioButton || source == this._ldapRadioButton) {
            this._enableComponents();
            this._isModified = true;
        }
    }

    public void changedUpdate(DocumentEvent documentEvent) {
        this._handleDocumentEvent(documentEvent);
    }

    public void insertUpdate(DocumentEvent documentEvent) {
        this._handleDocumentEvent(documentEvent);
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        this._handleDocumentEvent(documentEvent);
    }

    /**
     * All three document callbacks come here. Any insert, remove or attribute change in the host,
     * port or URL document marks the editor as modified, unless a load is running. setText during
     * a load fires these events too, which is why the loading check comes first.
     */
    private void _handleDocumentEvent(DocumentEvent documentEvent) {
        if (this._isLoading) {
            return;
        }
        Document document = documentEvent.getDocument();
        if (document == this._hostTextField.getDocument() || document == this._portIntegerTextField.getDocument() || document == this._urlTextField.getDocument()) {
            this._isModified = true;
        }
    }

    /**
     * With the check box off, every control except the check box is disabled. With it on, LDAP
     * enables only the URL row. POP3, IMAP or no selection enables only the host and port row.
     */
    private void _enableComponents() {
        boolean enabled = this._enableAuthenticationCheckBox.isSelected();
        boolean ldapSelected = this._ldapRadioButton.isSelected();
        this._authenticationTypeTextLabel.setEnabled(enabled);
        this._pop3RadioButton.setEnabled(enabled);
        this._imapRadioButton.setEnabled(enabled);
        this._ldapRadioButton.setEnabled(enabled);
        this._hostTextLabel.setEnabled(enabled && !ldapSelected);
        this._hostTextField.setEnabled(enabled && !ldapSelected);
        this._portTextLabel.setEnabled(enabled && !ldapSelected);
        this._portIntegerTextField.setEnabled(enabled && !ldapSelected);
        this._urlTextLabel.setEnabled(enabled && ldapSelected);
        this._urlTextField.setEnabled(enabled && ldapSelected);
    }

    /**
     * Asks Dbg whether messages of the load/save debug type are turned on.
     */
    private boolean _isLoadSaveDebuggingEnabled() {
        return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLAuthenticationEditor.+loadSave");
    }
}
