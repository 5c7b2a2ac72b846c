package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASATextField;
import com.sybase.asa.ASAUtils;
import com.sybase.central.SCDialogSupport;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentListener;

/**
 * <p>The <b>ASAFileNameEditor</b> class defines a GUI component representing a
 * file name that can be edited. This includes a text field containing the file
 * name and a button used to browse for the file.</p>
 *
 */
class ASAFileNameEditor extends ASAGridBagPanel implements ActionListener {
    // =========================================================================
    // Constants
    // =========================================================================

    /**
     * Indicates that the user enters a file name.
     */
    static final int FILE = 1;

    /**
     * Indicates that the user enters a directory.
     */
    static final int DIRECTORY = 2;

    /**
     * Indicates that the user enters a device name and no browse button is
     * created.
     */
    static final int DEVICE = 3;

    /**
     * The empty border for this panel.
     */
    static private final Border BORDER
        = new EmptyBorder(ASAGOConstants.INSETS_NONE);

    // =========================================================================
    // Static Members
    // =========================================================================

    /**
     * Keeps track of the last directory used by all instances of this class.
     */
    static private String _lastDirectory;

    // =========================================================================
    // Member Variables
    // =========================================================================

    /**
     * The dialog support object for this editor.
     */
    private SCDialogSupport _ds;

    /**
     * The type of this file name editor (will be FILE, DIRECTORY or DEVICE).
     */
    private int _type;

    /**
     * The text for the button.
     */
    private String _buttonText;

    /**
     * The position of the button in control.
     */
    private int _buttonPosition = SwingConstants.EAST;

    /**
     * Indicates whether the user must select an existing file name (if true),
     * or whether it can specify a file name that does not exist (if false).
     */
    private boolean _fileMustExist;

    /**
     * The file filter to use when browsing for files.
     */
    private int _fileFilter;

    /**
     * The default extension as a string of text (without preceding period).
     */
    private String _defaultExtension;

    /**
     * The number of characters in the default extension string.
     */
    private int _defaultExtensionLength;

    /**
     * Indicates whether the connection associated with this panel is
     * local or remote.
     */
    private boolean _isConnectionLocal = true;

    /**
     * Built once by _init. _button stays null for DEVICE, so every use of it is guarded by a check
     * on _type.
     */
    private ASATextField _textField;
    private ASAButton _button;
    private ASAMultiLineLabel _multiLineLabel;

    /**
     * Used to keep track of whether this component is enabled.
     */
    private boolean _isEnabled = true;

    // =========================================================================
    // Constructors
    // =========================================================================

    /**
     * Constructs a new panel that can be used to enter a file name,
     * directory or device name.
     *
     * @param   type      FILE, DIRECTORY or DEVICE.
     */
    ASAFileNameEditor(int type) {
        _type = type;
        _init();
    }

    /**
     * Constructs a new panel that can be used to enter a file name,
     * directory or device name.
     *
     * @param   type         FILE, DIRECTORY or DEVICE.
     * @param   buttonText   Text for the button.
     */
    ASAFileNameEditor(int type, String buttonText) {
        _type = type;
        _buttonText = buttonText;
        _init();
    }

    /**
     * Constructs a new panel that can be used to enter a file name,
     * directory or device name.
     *
     * @param   type             FILE, DIRECTORY or DEVICE.
     * @param   buttonText       Text for the button.
     * @param   buttonPosition   SwingConstants.EAST or 4, indicating where the
     *                  button will be placed.
     */
    ASAFileNameEditor(int type, String buttonText, int buttonPosition) {
        _type = type;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _init();
    }

    /**
     * Constructs a new panel that can be used to enter a file name.
     *
     * @param   buttonText       Text for the button.
     * @param   buttonPosition   SwingConstants.EAST or 4, indicating where the
     *                  button will be placed.
     * @param   fileMustExist true if the file must already exist, else false.
     */
    ASAFileNameEditor(String buttonText, int buttonPosition,
            boolean fileMustExist) {
        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = fileMustExist;
        _init();
    }

    /**
     * Constructs a new panel that can be used to enter a file name.
     *
     * @param   buttonText       Text for the button.
     * @param   buttonPosition   SwingConstants.EAST or 4, indicating where the
     *                  button will be placed.
     * @param   fileMustExist true if the file must already exist, else false.
     * @param   fileFilter    Indicates the type of files
     *          allowed in the file browser dialog.
     */
    ASAFileNameEditor(
            String buttonText,
            int buttonPosition,
            boolean fileMustExist,
            int fileFilter) {
        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = fileMustExist;
        _fileFilter = fileFilter;
        _init();
    }

    /**
     * Constructs a new panel that can be used to enter a file name.
     *
     * @param   buttonText       Text for the button.
     * @param   buttonPosition   SwingConstants.EAST or 4, indicating where the
     *                  button will be placed.
     * @param   fileFilter    Indicates the type of files
     *          allowed in the file browser dialog.
     * @param   defaultExtension Default file extension appended to the file name
     */
    ASAFileNameEditor(
            String buttonText,
            int buttonPosition,
            int fileFilter,
            String defaultExtension) {
        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = false;
        _fileFilter = fileFilter;
        _defaultExtension = defaultExtension;
        // Keep the cached length in step with _defaultExtension; a null extension gives 0 and
        // turns off appending in getFileName.
        _defaultExtensionLength = defaultExtension == null
            ? 0 : defaultExtension.length();
        _init();
    }

    private void _init() {
        setBorder(BORDER);
        _textField = new ASATextField();
        // DEVICE editors get no browse button; later code relies on this by testing _type before
        // touching _button.
        if (_type != DEVICE) {
            _button = new ASAButton(_buttonText);
        }

        String noteText;

        switch (_type) {
        case FILE:
            noteText = Support
                .getString("FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER");
            break;
        case DIRECTORY:
            noteText = Support
                .getString("FILENAMEEDIT_NOTE_DIRECTORY_NAME_RELATIVE_TO_SERVER");
            break;
        case DEVICE:
            noteText = Support
                .getString("FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER");
            break;
        default:
            // An unknown type is rejected here, before anything has been added to the panel.
            throw new IllegalArgumentException();
        }

        _multiLineLabel = new ASAMultiLineLabel(noteText);
        // The server-relative note is hidden until setConnectionLocal(false) shows it.
        _multiLineLabel.setVisible(false);

        if (_type == DEVICE) {
            this.add(_textField, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

            this.add(_multiLineLabel, 0, 1, 0, 1, 1, 0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS_LAST, 0, 0);
        }
        else {
            switch (_buttonPosition) {
            // The text field sits alone on the first row; the note and the button share the second
            // row.
            case SwingConstants.EAST:
                this.add(_textField, 0, 0, 0, 1, 1, 0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    ASAGOConstants.INSETS, 0, 0);

                this.add(_multiLineLabel, 0, 1, 1, 1, 1, 0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    ASAGOConstants.INSETS_LAST, 0, 0);

                this.add(_button, 1, 1, 1, 1, 0, 0,
                        GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                    ASAGOConstants.INSETS, 0, 0);
                break;
            // The text field and the button share the first row; the note spans the second row.
            case 4:
                this.add(_textField, 0, 0, 1, 1, 1, 0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    ASAGOConstants.INSETS, 0, 0);

                this.add(_button, 1, 0, 1, 1, 0, 0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                    ASAGOConstants.INSETS, 0, 0);

                this.add(_multiLineLabel, 0, 1, 0, 1, 1, 0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                    ASAGOConstants.INSETS_LAST, 0, 0);
                break;
            default:
                // Only EAST and 4 are accepted as button positions at construction.
                throw new IllegalArgumentException();
            }
        }

        if (_type != DEVICE) {
            // The listener is registered last. releaseResources removes it again under the same
            // DEVICE check.
            _button.addActionListener(this);
        }
    }

    // =========================================================================
    // Methods
    // =========================================================================

    void releaseResources() {
        // Remove the listener before nulling _button. After this call, the methods that use the
        // text field, button or label can no longer be called.
        if (_type != DEVICE) {
            _button.removeActionListener(this);
        }

        _ds = null;
        _textField = null;
        _button = null;
        _multiLineLabel = null;
    }

    SCDialogSupport getDialogSupport() {
        return _ds;
    }

    void setDialogSupport(SCDialogSupport ds) {
        _ds = ds;
    }

    int getType() {
        return _type;
    }

    /**
     * The components built by _init stay as they are; only the code that reads _type later sees
     * the new value.
     */
    void setType(int _type) {
        this._type = _type;
    }

    int getButtonPosition() {
        return _buttonPosition;
    }

    /**
     * The layout is not rebuilt. alignLeftLabel throws IllegalStateException if this is set to
     * anything but EAST or 4.
     */
    void setButtonPosition(int _buttonPosition) {
        this._buttonPosition = _buttonPosition;
    }

    boolean getFileMustExist() {
        return _fileMustExist;
    }

    void setFileMustExist(boolean _fileMustExist) {
        this._fileMustExist = _fileMustExist;
    }

    int getFileFilter() {
        return _fileFilter;
    }
    void setFileFilter(int fileFilter) {
        _fileFilter = fileFilter;
    }

    String getDefaultExtension() {
        return _defaultExtension;
    }
    void setDefaultExtension(String defaultExtension) {
        _defaultExtension = defaultExtension;
        _defaultExtensionLength = defaultExtension == null
            ? 0 : defaultExtension.length();
    }

    boolean isConnectionLocal() {
        return _isConnectionLocal;
    }

    void setConnectionLocal(boolean connectionLocal) {
        _isConnectionLocal = connectionLocal;

        if (_type != DEVICE) {
            // Browsing is only possible for a local connection; for a remote one, the note is
            // shown instead.
            _button.setEnabled(connectionLocal);
        }

        _multiLineLabel.setVisible(!connectionLocal);
    }

    ASATextField getTextField() {
        return _textField;
    }

    ASAButton getButton() {
        return _button;
    }

    ASAMultiLineLabel getMultiLineLabel() {
        return _multiLineLabel;
    }

    /**
     * Returns the name of the file contained inside this control.  The returned
     * file name is guaranteed to be trimmed of surrounding whitespace and have
     * the specified default extension appended, if necessary.
     *
     * @return  The name of the file.
     */
    String getFileName() {
        String fileName = _textField.getText().trim();
        int length = fileName.length();

        // An empty or all-whitespace entry is returned as "" with no extension, so callers can
        // still tell that nothing was entered.
        if ((_defaultExtension != null) && (length > 0)) {
            // Append the extension unless the name already ends with "." plus the extension,
            // compared ignoring case. With extension "db": "sample" becomes "sample.db",
            // "sample.DB" stays, "sampledb" becomes "sampledb.db", and "db" becomes "db.db". The
            // length test comes first so the charAt index (length - extension length - 1) is never
            // negative.
            if ((length <= _defaultExtensionLength) ||
                (fileName.charAt(length - _defaultExtensionLength - 1) != '.') ||
                !fileName.regionMatches(true, length - _defaultExtensionLength,
                    _defaultExtension, 0, _defaultExtensionLength)) {

                return new StringBuffer(fileName).append('.').
                    append(_defaultExtension).toString();
            }
        }

        return fileName;
    }

    /**
     * Sets the name of the file contained inside this control.
     *
     * @param   fileName      The new file name.
     */
    void setFileName(String fileName) {
        _textField.setText(fileName);
    }

    /**
     * Returns the flag tracked by setEnabled rather than the inherited state.
     */
    public boolean isEnabled() {
        return _isEnabled;
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        _isEnabled = enabled;
        _textField.setEnabled(enabled);

        if (_type != DEVICE) {
            // The button needs both the enabled state and a local connection, so enabling the
            // editor does not reenable browsing for a remote connection.
            _button.setEnabled(enabled && _isConnectionLocal);
        }

        _multiLineLabel.setEnabled(enabled);
    }

    /**
     * Used to align the left side label with the text field inside this
     * file name editor.
     *
     * @param   label   The left side label.
     */
    void alignLeftLabel(ASALabel label) {
        int h;

        // Match the height of whatever sits on the first row: the text field alone for EAST, or
        // the button beside it for 4.
        switch (_buttonPosition) {
        case SwingConstants.EAST:
            h = _textField.getPreferredSize().height;
            break;
        case 4:
            h = _button.getPreferredSize().height;
            break;
        default:
            // Only reachable after setButtonPosition; the constructors reject other positions.
            throw new IllegalStateException();
        }

        // Only the height is changed; the label keeps its preferred width.
        label.setPreferredSize(new Dimension(label.getPreferredSize().width,
            h));
    }

    /**
     * Launches a file browser and stores the result in the text field.
     */
    private void _browse() {
        // An empty field starts the browser at the directory last chosen by any editor. Before the
        // first successful browse this is null.
        String path = _textField.getText().trim();

        if (path.length() == 0) {
            path = _lastDirectory;
        }

        String fileName;

        if (_type == DIRECTORY) {
            // setDialogSupport must have been called before the button is pressed, since the
            // browser dialogs are parented on _ds.getJDialog().
            fileName = Support.browseForDirectory(_ds.getJDialog(), path);

            if (fileName != null) {
                // For directories, the chosen path itself becomes the shared starting point.
                _lastDirectory = fileName;
            }
        }
        else {
            if (_fileMustExist) {
                fileName = Support.browseForFile(_ds.getJDialog(), path,
                    _fileFilter);
            }
            else {
                fileName = Support.browseForNewFile(_ds.getJDialog(), path,
                    _fileFilter);
            }

            if (fileName != null) {
                // For files, only the directory part is remembered, so the next browse opens in
                // the same folder.
                _lastDirectory = ASAUtils.getDirectoryFromPath(fileName);
            }
        }

        // A null result leaves the field unchanged.
        if (fileName != null) {
            _textField.setText(fileName.trim());
        }
    }

    /**
     * Adds the specified document listener.
     *
     * @param   l      A document listener object to add.
     */
    void addDocumentListener(DocumentListener l) {
        // The listener is attached to the document, so it sees typed edits as well as text set by
        // setFileName and by browsing.
        _textField.getDocument().addDocumentListener(l);
    }

    /**
     * Removes the specified document listener.
     *
     * @param   l      A document listener object to remove.
     */
    void removeDocumentListener(DocumentListener l) {
        _textField.getDocument().removeDocumentListener(l);
    }

    // =========================================================================
    // ActionListener Interface Definition
    // =========================================================================

    public void actionPerformed(ActionEvent e) {
        // Only events from the browse button start the browser.
        if (e.getSource() == _button) {
            _browse();
        }
    }
}
