/*
 * A panel for entering a file, directory or device name, built from a text field, a browse button
 * (left out for DEVICE) and a note label. Each constructor stores its settings and then calls
 * _init, which creates the components and lays them out by button position. The machine setting
 * decides whether the button is enabled and which note the label shows. Clicking the button runs
 * _browse, which opens a chooser on the dialog from setDialogSupport, so that must be set first.
 * The chosen path goes into the text field and into a last-directory value shared by every editor.
 */
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentListener;

/**
 * Convenience edit (text box, button and note label) for selecting a file name.
 */
public class SQLAnyFileNameEditor extends SQLAnyGridBagPanel implements
        ActionListener {

    // The edit type.
    public static final byte FILE = 1;
    /**
     * Edit types: DEVICE edits get no browse button, and every method that touches _button checks
     * for it.
     */
    public static final byte DIRECTORY = 2;
    public static final byte DEVICE = 3;

    // The associated machine.
    public static final byte LOCAL = 1;
    /**
     * Machine constants: only LOCAL keeps the browse button enabled and hides the note label.
     */
    public static final byte SERVER = 2;
    public static final byte WINDOWS_CE = 3;

    private static final Border BORDER =
        new EmptyBorder(SQLAnyPanelConstants.INSETS_NONE);

    /**
     * Shared by every editor instance; used as the chooser's starting point when the text field is
     * empty, and null until a browse first returns a path.
     */
    private static String _lastDirectory;

    private SCDialogSupport _ds;
    private byte _type;
    private String _buttonText;
    /**
     * Only 3 and 4 are laid out by _init and measured by alignLeftLabel; the default is 3.
     */
    private int _buttonPosition = 3;
    private byte _machine = LOCAL;
    private boolean _fileMustExist = false;
    /**
     * Bitmask of SQLAnyFileFilter type flags passed to the file choosers.
     */
    private long _fileFilter = SQLAnyFileFilter.ALL_FILES;
    private String _defaultExtension;
    /**
     * Cached length of _defaultExtension, or 0 when it is null; the constructors and
     * setDefaultExtension keep the two in step for getFileName.
     */
    private int _defaultExtensionLength;
    private SQLAnyTextField _textField;
    private SybButton _button;
    private SybMultiLineLabel _multiLineLabel;
    /**
     * Tracked apart from the component state so that isEnabled reports exactly the last value
     * given to setEnabled.
     */
    private boolean _isEnabled = true;

    /**
     * Leaves the button text null.
     */
    public SQLAnyFileNameEditor(byte type) {
        _type = type;

        _init();
    }

    public SQLAnyFileNameEditor(byte type, String buttonText) {
        _type = type;
        _buttonText = buttonText;

        _init();
    }

    public SQLAnyFileNameEditor(
            byte type,
            String buttonText,
            int buttonPosition) {

        _type = type;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;

        _init();
    }

    /**
     * The constructors from here on always make a FILE edit.
     */
    public SQLAnyFileNameEditor(
            String buttonText,
            int buttonPosition,
            boolean fileMustExist) {

        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = fileMustExist;

        _init();
    }

    public SQLAnyFileNameEditor(
            String buttonText,
            int buttonPosition,
            boolean fileMustExist,
            long fileFilter) {

        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = fileMustExist;
        _fileFilter = fileFilter;

        _init();
    }

    /**
     * This form always allows new files, since it sets _fileMustExist to false.
     */
    public SQLAnyFileNameEditor(
            String buttonText,
            int buttonPosition,
            long fileFilter,
            String defaultExtension) {

        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = false;
        _fileFilter = fileFilter;
        _defaultExtension = defaultExtension;
        _defaultExtensionLength = (defaultExtension == null)
            ? 0 : defaultExtension.length();

        _init();
    }

    public SQLAnyFileNameEditor(
            String buttonText,
            int buttonPosition,
            long fileFilter,
            String defaultExtension,
            boolean fileMustExist) {

        _type = FILE;
        _buttonText = buttonText;
        _buttonPosition = buttonPosition;
        _fileMustExist = fileMustExist;
        _fileFilter = fileFilter;
        _defaultExtension = defaultExtension;
        _defaultExtensionLength = (defaultExtension == null)
            ? 0 : defaultExtension.length();

        _init();
    }

    /**
     * Sets the note text before layout, so the label starts hidden because _machine is still
     * LOCAL; the button listener is attached last, once the button exists.
     */
    private void _init() {
        setBorder(BORDER);

        _textField = new SQLAnyTextField();

        // For DEVICE, _button stays null.
        if (_type != DEVICE) {
            _button = new SybButton(_buttonText);
        }

        _multiLineLabel = new SybMultiLineLabel();
        _setMultiLineLabelText();

        // A device edit has only two rows: the text field above the note.
        if (_type == DEVICE) {
            add(_textField, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
            add(_multiLineLabel, 0, 1, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
        } else {
            // Layout 3 puts the button in column 1 of the note's row; layout 4 puts it in column 1
            // of the text field's row, with the note below.
            switch (_buttonPosition) {
                case 3:
                    add(_textField, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
                    add(_multiLineLabel, 0, 1, 1, 1, 1, 0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_LAST, 0, 0);
                    add(_button, 1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST,
                        GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS, 0, 0);
                    break;
                case 4:
                    add(_textField, 0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS, 0, 0);
                    add(_button, 1, 0, 1, 1, 0, 0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS, 0, 0);
                    add(_multiLineLabel, 0, 1, 0, 1, 1, 0,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_LAST, 0, 0);
                    break;
            }
        }

        if (_type != DEVICE) {
            _button.addActionListener(this);
        }
    }

    /**
     * LOCAL or an unknown machine hides the note. SERVER and WINDOWS_CE pick a resource key by
     * edit type, and an unknown type falls back to the file-name key.
     */
    private void _setMultiLineLabelText() {
        switch (_machine) {
            case LOCAL:
                _multiLineLabel.setVisible(false);
                break;
            case SERVER:
                {
                    String key;

                    switch (_type) {
                        case FILE:
                            key =
                                "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
                            break;
                        case DIRECTORY:
                            key =
                                "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER";
                            break;
                        case DEVICE:
                            key =
                                "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER";
                            break;
                        default:
                            key =
                                "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER";
                            break;
                    }

                    String string = SQLAnySupport.getString(key);

                    _multiLineLabel.setText(string);
                    _multiLineLabel.setVisible(true);
                }
                break;
            case WINDOWS_CE:
                {
                    String key;
                    switch (_type) {
                        case FILE:
                            key =
                                "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE";
                            break;
                        case DIRECTORY:
                            key =
                                "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE";
                            break;
                        case DEVICE:
                            key =
                                "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE";
                            break;
                        default:
                            key =
                                "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE";
                            break;
                    }

                    String string = SQLAnySupport.getString(key);

                    _multiLineLabel.setText(string);
                    _multiLineLabel.setVisible(true);
                }
                break;
            default:
                _multiLineLabel.setVisible(false);
                break;
        }
    }

    /**
     * Must be the last call on the editor: afterwards the component fields are null, and methods
     * that use them would throw.
     */
    public void releaseResources() {
        if (_type != DEVICE) {
            _button.removeActionListener(this);
        }

        _ds = null;
        _textField = null;
        _button = null;
        _multiLineLabel = null;
    }

    public SCDialogSupport getDialogSupport() {
        return _ds;
    }

    public void setDialogSupport(SCDialogSupport ds) {
        _ds = ds;
    }

    public byte getType() {
        return _type;
    }

    /**
     * Only refreshes the note text; the components and layout made by _init are not rebuilt.
     */
    public void setType(byte type) {
        _type = type;

        _setMultiLineLabelText();
    }

    public int getButtonPosition() {
        return _buttonPosition;
    }

    /**
     * Only stores the value; the layout is already built, but alignLeftLabel reads it.
     */
    public void setButtonPosition(int position) {
        _buttonPosition = position;
    }

    public boolean getFileMustExist() {
        return _fileMustExist;
    }

    /**
     * Read by _browse to choose between the existing-file and new-file choosers.
     */
    public void setFileMustExist(boolean flag) {
        _fileMustExist = flag;
    }

    public long getFileFilter() {
        return _fileFilter;
    }

    public void setFileFilter(long filter) {
        _fileFilter = filter;
    }

    public String getDefaultExtension() {
        return _defaultExtension;
    }

    public void setDefaultExtension(String ext) {
        _defaultExtension = ext;
        _defaultExtensionLength = (ext == null) ? 0 : ext.length();
    }

    public byte getMachine() {
        return _machine;
    }

    /**
     * Enables the button only for LOCAL, then refreshes the note to match the machine.
     */
    public void setMachine(byte machine) {
        _machine = machine;

        if (_type != DEVICE) {
            _button.setEnabled(machine == LOCAL);
        }

        _setMultiLineLabelText();
    }

    public boolean isConnectionLocal() {
        return (_machine == LOCAL);
    }

    /**
     * False maps to SERVER, never to WINDOWS_CE.
     */
    public void setConnectionLocal(boolean flag) {
        setMachine((flag) ? LOCAL : SERVER);
    }

    public SQLAnyTextField getTextField() {
        return _textField;
    }

    public SybButton getButton() {
        return _button;
    }

    public SybMultiLineLabel getMultiLineLabel() {
        return _multiLineLabel;
    }

    /**
     * Returns the trimmed text with the default extension appended when it is not already there,
     * ignoring case. With extension "db": "demo" becomes "demo.db", "demo.DB" is kept, "db"
     * becomes "db.db", and "x.adb" becomes "x.adb.db" because the character before "db" is 'a',
     * not '.'. Empty text stays empty.
     */
    public String getFileName() {
        String fileName = _textField.getText().trim();
        int length = fileName.length();

        if (_defaultExtension != null && length > 0) {
            // The extension counts as present only if the name is longer than it, a dot comes just
            // before it, and the tail matches it ignoring case.
            if (length <= _defaultExtensionLength ||
                fileName.charAt(length - _defaultExtensionLength - 1) != '.' ||
                !fileName.regionMatches(true,
                    length - _defaultExtensionLength,
                    _defaultExtension,
                    0,
                    _defaultExtensionLength)) { // must add extension

                fileName += '.' +  _defaultExtension;
            }
        }

        return fileName;
    }

    public void setFileName(String fileName) {
        _textField.setText(fileName);
    }

    public boolean isEnabled() {
        return _isEnabled;
    }

    /**
     * The button needs both the flag and a LOCAL machine to be enabled.
     */
    public void setEnabled(boolean flag) {
        super.setEnabled(flag);

        _isEnabled = flag;
        _textField.setEnabled(flag);

        if (_type != DEVICE) {
            _button.setEnabled(flag && _machine == LOCAL);
        }

        _multiLineLabel.setEnabled(flag);
    }

    /**
     * Gives the label the preferred height of the text field (layout 3) or the button (layout 4)
     * so that it lines up with that row; any other position sets a height of 0.
     */
    public void alignLeftLabel(SybLabel label) {
        int height = 0;

        switch (_buttonPosition) {
            case 3:
                 height = _textField.getPreferredSize().height;
                 break;
            case 4:
                 height = _button.getPreferredSize().height;
                 break;
        }

        label.setPreferredSize(
            new Dimension(label.getPreferredSize().width, height));
    }

    /**
     * Empty text starts the chooser at _lastDirectory. A directory browse remembers the chosen
     * directory itself, while a file browse remembers the directory part of the chosen path.
     */
    private void _browse() {
        String text = _textField.getText().trim();

        if (text.length() == 0) {
            text = _lastDirectory;
        }

        String s;

        if (_type == DIRECTORY) {
            s = SQLAnySupport.browseForDirectory(_ds.getJDialog(), text);

            if (s != null) {
                _lastDirectory = s;
            }
        } else {
            // Both choosers get the _fileFilter bitmask; _fileMustExist picks the chooser for
            // existing files or the one for new files.
            if (_fileMustExist) {
                s = SQLAnySupport.browseForFile(_ds.getJDialog(), text,
                    _fileFilter);
            } else {
                s = SQLAnySupport.browseForNewFile(_ds.getJDialog(), text,
                    _fileFilter);
            }

            if (s != null) {
                _lastDirectory = SQLAnyUtils.getDirectoryFromPath(s);
            }
        }

        // A null result leaves the text field unchanged.
        if (s != null) {
            _textField.setText(s.trim());
        }
    }

    /**
     * Listens to the text field's document, so text set through setFileName or a browse also
     * raises the events.
     */
    public void addDocumentListener(DocumentListener dl) {
        _textField.getDocument().addDocumentListener(dl);
    }

    public void removeDocumentListener(DocumentListener dl) {
        _textField.getDocument().removeDocumentListener(dl);
    }

    public void actionPerformed(ActionEvent ae) {
        Object obj = ae.getSource();

        // Ignores any source other than the browse button.
        if (obj == _button) {
            _browse();
        }
    }
}
