/*
 * Builds a Swing panel that edits a database sync model's notifier settings: whether notification
 * is on, which remote table it watches, a polling interval chosen from a fixed list or entered as
 * hours, minutes and seconds, and an isolation level from 0 to 3. loadFromMemory fills the
 * controls from the NotifierSettings and the model's table mappings while _isLoading is set, so
 * the listeners ignore those programmatic changes. saveToMemory writes the controls back, and only
 * after a load has happened. The focus, item, change and document listeners track the focused
 * control for the clipboard commands and raise a modified flag that callers read and clear.
 * _enableComponents keeps each control's enabled state in step with the checkbox and the polling
 * radio buttons, and destroy detaches every listener and drops the references.
 */
package com.sybase.mobilink.plugin;

import com.sybase.mobilink.IntervalHelper;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.ClipboardManager;
import com.sybase.util.Dbg;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.notifier.NotifierSettings;
import welredex.ml.design.schema.DTableReference;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * The panel registers itself as the listener on its own controls, so every event handler compares
 * the event source against the fields to find out which control fired.
 */
class MLNotificationEditor extends SQLAnyGridBagPanel implements FocusListener, ItemListener, ChangeListener,
		DocumentListener {
	/**
	 * Used only by {@link #canPaste}.
	 */
	private static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

	/**
	 * The owning panel, kept only so getNotificationEditorPanel can return it.
	 */
	private NotificationEditorPanel _notificationEditorPanel;
	private SyncModelBO _syncModelBO;
	/**
	 * Cast from syncModelBO.getSyncModel() in the constructor, so the business object must hold a
	 * DatabaseSyncModel or construction throws ClassCastException.
	 */
	private DatabaseSyncModel _databaseSyncModel;
	/**
	 * Read once at construction and possibly null; loadFromMemory then treats notification as off,
	 * and saveToMemory returns without writing.
	 */
	private NotifierSettings _notifierSettings;
	
	private SybCheckBox _enableNotificationCheckBox;
	private SybMultiLineLabel _enableNotificationMultiLineLabel;
	private SybLabel _remoteTableTextLabel;
	private SQLAnyComboBox _remoteTableComboBox;
	private SybLabel _pollingIntervalTextLabel;
	private SybRadioButton _predefinedPollingRadioButton;
	private SQLAnyComboBox _predefinedPollingComboBox;
	private SybRadioButton _customPollingRadioButton;
	private SQLAnyGridBagPanel _customPollingPanel;
	private SybLabel _everyTextLabel;
	private SQLAnyIntegerSpinner _hoursSpinner;
	private SybLabel _hoursTextLabel;
	private SQLAnyIntegerSpinner _minutesSpinner;
	private SybLabel _minutesTextLabel;
	private SQLAnyIntegerSpinner _secondsSpinner;
	private SybLabel _secondsTextLabel;
	private SybLabel _isolationLevelTextLabel;
	private SybRadioButton _level0RadioButton;
	private SybRadioButton _level1RadioButton;
	private SybRadioButton _level2RadioButton;
	private SybRadioButton _level3RadioButton;

	/**
	 * Exposed through getFocusEventSources; it lists the spinners themselves but not their text
	 * fields, which are kept in _caretEventSources.
	 */
	private Component[] _focusEventSources;
	private JTextComponent[] _caretEventSources;
	/**
	 * The listed control that last gained focus, or null once it loses focus; the clipboard
	 * methods act only when this is a JTextComponent.
	 */
	private Component _currentFocusedComponent;
	/**
	 * True only while loadFromMemory runs, so the item, change and document handlers return early
	 * and filling the controls does not count as a user edit.
	 */
	private boolean _isLoading;
	/**
	 * Set at the end of loadFromMemory and through setLoaded; saveToMemory writes nothing until it
	 * is true.
	 */
	private boolean _isLoaded;
	/**
	 * Set by the event handlers on any user change and reset only by clearModified.
	 */
	private boolean _isModified;

	MLNotificationEditor(NotificationEditorPanel notificationEditorPanel, SyncModelBO syncModelBO) {
		super(SQLAnyPanelConstants.INSETS_NONE);

		_notificationEditorPanel = notificationEditorPanel;
		_syncModelBO = syncModelBO;
		// The model and its notifier settings are fetched here, before _init, because the controls
		// read them later during loadFromMemory.
		_databaseSyncModel = (DatabaseSyncModel) syncModelBO.getSyncModel();
		_notifierSettings = _databaseSyncModel.getNotifierSettings();

		_init();
	}

	/**
	 * Builds every control, lays them out in grid rows, runs _enableComponents once and registers
	 * this panel as their listener. At this point the table combo box is empty, so the checkbox
	 * and every dependent control start disabled.
	 */
	private void _init() {
		_enableNotificationCheckBox = new SybCheckBox(Support.getString("NOTIFYEDIT_CHKB_ENABLE_NOTIFICATION"));
		_enableNotificationMultiLineLabel = new SybMultiLineLabel(Support.getString("NOTIFYEDIT_SENT_ENABLE_NOTIFICATION"));
		this.add(_enableNotificationCheckBox, 0, 0, 0, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_FIRST);
		this.add(_enableNotificationMultiLineLabel, 0, 1, 0, 1, 1.0D, 0.0D, 17,
			2, SQLAnyPanelConstants.INSETS_INDENT);

		_remoteTableComboBox = new SQLAnyComboBox();
		_remoteTableTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LBCM_DOWNLOAD_CURSOR"));
		_remoteTableTextLabel.setLabelFor(_remoteTableComboBox);
		this.add(_remoteTableTextLabel, 0, 2, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_INDENT);
		this.add(_remoteTableComboBox, 1, 2, 0, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS);

		_pollingIntervalTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LABC_POLLING_INTERVAL"));
		_predefinedPollingRadioButton = new SybRadioButton(Support.getString("NOTIFYEDIT_RADC_POLLING_PREDEFINED"));
		// Each entry pairs a localized label with a NotifierBO.POLL_* value as user data.
		// loadFromMemory looks entries up by an Integer of seconds and saveToMemory casts the
		// selected user data to Integer, so these values have to be Integers in seconds.
		_predefinedPollingComboBox = new SQLAnyComboBox(new Object[] {
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_30SEC"),
				NotifierBO.POLL_30SEC),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_1MIN"),
				NotifierBO.POLL_1MIN),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_5MIN"),
				NotifierBO.POLL_5MIN),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_10MIN"),
				NotifierBO.POLL_10MIN),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_15MIN"),
				NotifierBO.POLL_15MIN),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_20MIN"),
				NotifierBO.POLL_20MIN),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_30MIN"),
				NotifierBO.POLL_30MIN),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_1HR"),
				NotifierBO.POLL_1HR),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_2HR"),
				NotifierBO.POLL_2HR),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_4HR"),
				NotifierBO.POLL_4HR),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_8HR"),
				NotifierBO.POLL_8HR),
			new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_12HR"),
				NotifierBO.POLL_12HR)
		});
		_customPollingRadioButton = new SybRadioButton(Support.getString("NOTIFYEDIT_RADC_POLLING_CUSTOM"));
		_customPollingPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
		_everyTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LABL_POLLING_EVERY"));
		_hoursSpinner = new SQLAnyIntegerSpinner(0, 0, 23);
		_hoursTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LBLM_POLLING_HOURS"));
		_hoursTextLabel.setLabelFor(_hoursSpinner);
		_minutesSpinner = new SQLAnyIntegerSpinner(0, 0, 59);
		_minutesTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LBLM_POLLING_MINUTES"));
		_minutesTextLabel.setLabelFor(_minutesSpinner);
		_secondsSpinner = new SQLAnyIntegerSpinner(0, 0, 59);
		_secondsTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LBLM_POLLING_SECONDS"));
		_secondsTextLabel.setLabelFor(_secondsSpinner);
		// Groups the two polling radio buttons, which _enableComponents reads to decide whether
		// the list or the spinners are active.
		SQLAnyButtonGroup.createButtonGroup(
			new SybRadioButton[] {
			_predefinedPollingRadioButton,
			_customPollingRadioButton
		});
		this.add(_pollingIntervalTextLabel, 0, 3, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
		this.add(_predefinedPollingRadioButton, 1, 3, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_FIRST);
		this.add(_predefinedPollingComboBox, 2, 3, 0, 1, 1.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_FIRST);
		this.add(_customPollingRadioButton, 1, 4, 0, 1, 1.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_MIDDLE);
		// The spinners and their labels sit in a nested panel, so the whole hours-minutes-seconds
		// row can span the columns beside the radio buttons.
		this.add(_customPollingPanel, 1, 5, 0, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_NONE);
		_customPollingPanel.add(_everyTextLabel, 0, 0, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_INDENT_LAST);
		_customPollingPanel.add(_hoursSpinner, 1, 0, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);
		_customPollingPanel.add(_hoursTextLabel, 2, 0, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);
		_customPollingPanel.add(_minutesSpinner, 3, 0, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);
		_customPollingPanel.add(_minutesTextLabel, 4, 0, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);
		_customPollingPanel.add(_secondsSpinner, 5, 0, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);
		_customPollingPanel.add(_secondsTextLabel, 6, 0, 0, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);

		_isolationLevelTextLabel = new SybLabel(Support.getString("NOTIFYEDIT_LABC_ISOLATION_LEVEL"));
		_level0RadioButton = new SybRadioButton(Support.getString("NOTIFYEDIT_RADB_ISOLATION_LEVEL_0"));
		_level1RadioButton = new SybRadioButton(Support.getString("NOTIFYEDIT_RADB_ISOLATION_LEVEL_1"));
		_level2RadioButton = new SybRadioButton(Support.getString("NOTIFYEDIT_RADB_ISOLATION_LEVEL_2"));
		_level3RadioButton = new SybRadioButton(Support.getString("NOTIFYEDIT_RADB_ISOLATION_LEVEL_3"));
		SQLAnyButtonGroup.createButtonGroup(
			new SybRadioButton[] {
			_level0RadioButton,
			_level1RadioButton,
			_level2RadioButton,
			_level3RadioButton
		});
		this.add(_isolationLevelTextLabel, 0, 6, 1, 1, 0.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
		this.add(_level0RadioButton, 1, 6, 0, 1, 1.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_FIRST);
		this.add(_level1RadioButton, 1, 7, 0, 1, 1.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_MIDDLE);
		this.add(_level2RadioButton, 1, 8, 0, 1, 1.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_MIDDLE);
		this.add(_level3RadioButton, 1, 9, 0, 1, 1.0D, 0.0D, 17,
			0, SQLAnyPanelConstants.INSETS_LAST);
		this.add(Box.createGlue(), 0, 10, 0, 1, 0.0D, 1.0D, 10,
			3, SQLAnyPanelConstants.INSETS_NONE);

		// Called before the listeners are attached, so this first pass cannot set _isModified.
		_enableComponents();

		_enableNotificationCheckBox.addFocusListener(this);
		_enableNotificationCheckBox.addItemListener(this);
		_remoteTableComboBox.addFocusListener(this);
		_remoteTableComboBox.addItemListener(this);
		_predefinedPollingRadioButton.addFocusListener(this);
		_predefinedPollingRadioButton.addItemListener(this);
		_predefinedPollingComboBox.addFocusListener(this);
		_predefinedPollingComboBox.addItemListener(this);
		_customPollingRadioButton.addFocusListener(this);
		_customPollingRadioButton.addItemListener(this);
		_hoursSpinner.addFocusListener(this);
		_hoursSpinner.addChangeListener(this);
		// Both the spinner and its text field get a focus listener, because focus can land on
		// either; only the text field qualifies for the clipboard commands.
		_hoursSpinner.getTextField().addFocusListener(this);
		// A document listener on each text field catches typed edits as they happen, alongside the
		// spinner's own change listener.
		_hoursSpinner.getTextField().getDocument().addDocumentListener(this);
		_minutesSpinner.addFocusListener(this);
		_minutesSpinner.addChangeListener(this);
		_minutesSpinner.getTextField().addFocusListener(this);
		_minutesSpinner.getTextField().getDocument().addDocumentListener(this);
		_secondsSpinner.addFocusListener(this);
		_secondsSpinner.addChangeListener(this);
		_secondsSpinner.getTextField().addFocusListener(this);
		_secondsSpinner.getTextField().getDocument().addDocumentListener(this);
		_level0RadioButton.addFocusListener(this);
		_level0RadioButton.addItemListener(this);
		_level1RadioButton.addFocusListener(this);
		_level1RadioButton.addItemListener(this);
		_level2RadioButton.addFocusListener(this);
		_level2RadioButton.addItemListener(this);
		_level3RadioButton.addFocusListener(this);
		_level3RadioButton.addItemListener(this);

		_focusEventSources = new Component[] {
				_enableNotificationCheckBox, _remoteTableComboBox, _predefinedPollingRadioButton,
				_predefinedPollingComboBox, _customPollingRadioButton, _hoursSpinner, _minutesSpinner,
				_secondsSpinner, _level0RadioButton, _level1RadioButton, _level2RadioButton, _level3RadioButton
		};
		_caretEventSources = new JTextComponent[] {
			_hoursSpinner.getTextField(), _minutesSpinner.getTextField(), _secondsSpinner.getTextField()
		};
	}

	/**
	 * Removes exactly the listeners added in _init and then nulls the references, so it must be
	 * the last call; afterwards any method that touches these fields throws NullPointerException.
	 */
	public void destroy() {
		_enableNotificationCheckBox.removeFocusListener(this);
		_enableNotificationCheckBox.removeItemListener(this);
		_remoteTableComboBox.removeFocusListener(this);
		_remoteTableComboBox.removeItemListener(this);
		_predefinedPollingRadioButton.removeFocusListener(this);
		_predefinedPollingRadioButton.removeItemListener(this);
		_predefinedPollingComboBox.removeFocusListener(this);
		_predefinedPollingComboBox.removeItemListener(this);
		_customPollingRadioButton.removeFocusListener(this);
		_customPollingRadioButton.removeItemListener(this);
		_hoursSpinner.removeFocusListener(this);
		_hoursSpinner.removeChangeListener(this);
		_hoursSpinner.getTextField().removeFocusListener(this);
		_hoursSpinner.getTextField().getDocument().removeDocumentListener(this);
		_minutesSpinner.removeFocusListener(this);
		_minutesSpinner.removeChangeListener(this);
		_minutesSpinner.getTextField().removeFocusListener(this);
		_minutesSpinner.getTextField().getDocument().removeDocumentListener(this);
		_secondsSpinner.removeFocusListener(this);
		_secondsSpinner.removeChangeListener(this);
		_secondsSpinner.getTextField().removeFocusListener(this);
		_secondsSpinner.getTextField().getDocument().removeDocumentListener(this);
		_level0RadioButton.removeFocusListener(this);
		_level0RadioButton.removeItemListener(this);
		_level1RadioButton.removeFocusListener(this);
		_level1RadioButton.removeItemListener(this);
		_level2RadioButton.removeFocusListener(this);
		_level2RadioButton.removeItemListener(this);
		_level3RadioButton.removeFocusListener(this);
		_level3RadioButton.removeItemListener(this);

		_notificationEditorPanel = null;
		_syncModelBO = null;
		_databaseSyncModel = null;
		_notifierSettings = null;
		_enableNotificationCheckBox = null;
		_remoteTableTextLabel = null;
		_remoteTableComboBox = null;
		_pollingIntervalTextLabel = null;
		_predefinedPollingRadioButton = null;
		_predefinedPollingComboBox = null;
		_customPollingRadioButton = null;
		_customPollingPanel = null;
		_everyTextLabel = null;
		_hoursSpinner = null;
		_hoursTextLabel = null;
		_minutesSpinner = null;
		_minutesTextLabel = null;
		_secondsSpinner = null;
		_secondsTextLabel = null;
		_isolationLevelTextLabel = null;
		_level0RadioButton = null;
		_level1RadioButton = null;
		_level2RadioButton = null;
		_level3RadioButton = null;
		_focusEventSources = null;
		_caretEventSources = null;
		_currentFocusedComponent = null;
	}

	NotificationEditorPanel getNotificationEditorPanel() {
		return _notificationEditorPanel;
	}

	SyncModelBO getSyncModelBO() {
		return _syncModelBO;
	}

	DatabaseSyncModel getDatabaseSyncModel() {
		return _databaseSyncModel;
	}

	Component[] getFocusEventSources() {
		return _focusEventSources;
	}

	JTextComponent[] getCaretEventSources() {
		return _caretEventSources;
	}

	boolean isLoaded() {
		return _isLoaded;
	}

	void setLoaded(boolean loaded) {
		_isLoaded = loaded;
	}

	boolean isModified() {
		return _isModified;
	}

	void clearModified() {
		_isModified = false;
	}

	/**
	 * The combo box is cleared and refilled on every call, so running it again reflects any change
	 * to the table mappings. Every selection below happens while _isLoading is true, and the flag
	 * is cleared only after the final _enableComponents.
	 */
	void loadFromMemory() {
		_isLoading = true;

		_remoteTableComboBox.clear();

		// upload-only and snapshot table mappings cannot be notified
		SyncSettings syncSettings;
		// The assignment to syncSettings runs only when the direction is not UPLOAD. A mapping
		// whose sync settings are null is kept, since the SNAPSHOT test is then skipped.
		for (TableMapping tableMapping : _databaseSyncModel.getTableMappings()) {
			if (tableMapping.getDirection().equals(MappingDirection.UPLOAD)
				|| (syncSettings = tableMapping.getSyncSettings()) != null
				&& syncSettings.getDownloadType().equals(DownloadType.SNAPSHOT)) {
				continue;
			}
			DTableReference remoteTable = tableMapping.getRemoteTable();
			// The DTableReference is stored as user data, so the saved table can be found with
			// findUserData and written back with getSelectedUserData.
			_remoteTableComboBox.addItem(
				new SQLAnyIconTextUserData(TableScriptBO.ICON_TABLESCRIPT,
					remoteTable.getTableName(), remoteTable));
		}

		// With no settings, or notification off, only the checkbox and level 1 are set; the
		// polling controls keep whatever they held before.
		if (_notifierSettings == null || !_notifierSettings.isEnabled()) {
			_enableNotificationCheckBox.setSelected(false);
			_level1RadioButton.setSelected(true);
		} else {
			boolean checkBoxValue;
			int index;

			DTableReference tableName = _notifierSettings.getTableName();
			// If the saved table is missing from the filtered list, the checkbox stays unchecked
			// even though the settings say enabled, so a later saveToMemory writes enabled as
			// false.
			if (tableName != null && (index = _remoteTableComboBox.findUserData(tableName)) != -1) {
				// this check box is not enabled unless listbox has >0 items
				checkBoxValue = true;
				_remoteTableComboBox.setSelectedIndex(index);
			} else {
				checkBoxValue = false;
			}
			_enableNotificationCheckBox.setSelected(checkBoxValue);

			String pollInterval = _notifierSettings.getPollInterval();
			// The interval is read two ways: as total seconds to match a predefined entry, and as
			// components for the spinners.
			int pollIntervalSeconds = IntervalHelper.intervalToSeconds(pollInterval);
			int[] pollIntervalComponents = IntervalHelper.intervalToComponents(pollInterval);

			// The predefined radio is chosen only when the total seconds equal some entry's user
			// data exactly. A value that matches none selects the custom radio, for example one
			// with components 1, 30 and 0.
			if ((index = _predefinedPollingComboBox.findUserData(new Integer(pollIntervalSeconds))) != -1) {
				_predefinedPollingRadioButton.setSelected(true);
				_predefinedPollingComboBox.setSelectedIndex(index);
			} else {
				_customPollingRadioButton.setSelected(true);
			}
			// The spinners are filled in both cases, so switching to custom afterwards shows the
			// same interval; components index 0, 1 and 2 are taken as hours, minutes and seconds.
			_hoursSpinner.setValue(pollIntervalComponents[0]);
			_minutesSpinner.setValue(pollIntervalComponents[1]);
			_secondsSpinner.setValue(pollIntervalComponents[2]);

			// An isolation level outside 0 to 3 falls to the default case and leaves the current
			// radio selection as it was.
			switch (_notifierSettings.getIsolationLevel()) {
				case 0:
					_level0RadioButton.setSelected(true);
					break;
				case 1:
					_level1RadioButton.setSelected(true);
					break;
				case 2:
					_level2RadioButton.setSelected(true);
					break;
				case 3:
					_level3RadioButton.setSelected(true);
					break;
				default:
					break;
			}
		}
		// Runs after the selections so that enabling matches the loaded checkbox and radio state;
		// a non-empty combo box enables the checkbox here.
		_enableComponents();

		_isLoading = false;

		_isLoaded = true;
	}

	/**
	 * Nothing is written before the first load, because the untouched controls would overwrite
	 * real settings with defaults.
	 */
	void saveToMemory() {
		if (!_isLoaded) {
			return;
		}

		if (_notifierSettings == null) {
			return;
		}

		// With the box unchecked, only the enabled flag is cleared; the table, interval and
		// isolation level keep their earlier values in the settings.
		if (_enableNotificationCheckBox.isSelected()) {
			_notifierSettings.setEnabled(true);
			// The checkbox can be enabled only while the combo box has items, so in normal use a
			// table is selected here.
			_notifierSettings.setTableName((DTableReference) _remoteTableComboBox.getSelectedUserData());

			String pollInterval;

			// When the predefined radio is selected the list wins even though the spinners also
			// hold a value; otherwise the spinner values are combined, for example 0, 5 and 0 from
			// the hours, minutes and seconds spinners.
			if (_predefinedPollingRadioButton.isSelected()) {
				pollInterval = IntervalHelper.secondsToInterval(
					((Integer) _predefinedPollingComboBox.getSelectedUserData()).intValue());
			} else {
				pollInterval = IntervalHelper.componentsToInterval(
					_hoursSpinner.getIntValue(), _minutesSpinner.getIntValue(), _secondsSpinner.getIntValue());
			}
			_notifierSettings.setPollInterval(pollInterval);

			// If no level radio is selected, setIsolationLevel is not called and the stored level
			// stays unchanged.
			if (_level0RadioButton.isSelected()) {
				_notifierSettings.setIsolationLevel(0);
			} else if (_level1RadioButton.isSelected()) {
				_notifierSettings.setIsolationLevel(1);
			} else if (_level2RadioButton.isSelected()) {
				_notifierSettings.setIsolationLevel(2);
			} else if (_level3RadioButton.isSelected()) {
				_notifierSettings.setIsolationLevel(3);
			}
		} else {
			_notifierSettings.setEnabled(false);
		}
	}

	/**
	 * Always accepts; the spinners are trusted to stay within the bounds given when they were
	 * created.
	 */
	boolean verify() {
		return true;
	}

	void cut() {
		if (_currentFocusedComponent instanceof JTextComponent) {
			((JTextComponent) _currentFocusedComponent).cut();
		}
	}

	void copy() {
		if (_currentFocusedComponent instanceof JTextComponent) {
			((JTextComponent) _currentFocusedComponent).copy();
		}
	}

	/**
	 * replaceSelection with null removes the selected text without touching the clipboard.
	 */
	void delete() {
		if (_currentFocusedComponent instanceof JTextComponent) {
			((JTextComponent) _currentFocusedComponent).replaceSelection(null);
		}
	}

	void paste() {
		if (_currentFocusedComponent instanceof JTextComponent) {
			((JTextComponent) _currentFocusedComponent).paste();
		}
	}

	void selectAll() {
		if (_currentFocusedComponent instanceof JTextComponent) {
			((JTextComponent) _currentFocusedComponent).selectAll();
		}
	}

	/**
	 * Setting the caret to position 0 collapses any selection in the focused text field.
	 */
	void invertSelection() {
		if (_currentFocusedComponent instanceof JTextComponent) {
			((JTextComponent) _currentFocusedComponent).setCaretPosition(0);
		}
	}

	/**
	 * True only for a focused text field with a non-empty selection, measured as an end offset
	 * greater than the start offset.
	 */
	boolean canCutCopyDelete() {
		if (!(_currentFocusedComponent instanceof JTextComponent)) {
			return false;
		}

		JTextComponent component = (JTextComponent) _currentFocusedComponent;

		return component.getSelectionEnd() > component.getSelectionStart();
	}

	/**
	 * Returns true only when a text field has focus and the clipboard wrapper, its contents and a
	 * string flavor are all present; any missing link gives false.
	 */
	boolean canPaste() {
		if (!(_currentFocusedComponent instanceof JTextComponent)) {
			return false;
		}

		ClipboardManager clipboard;
		Transferable transferable;
		if (((clipboard = ClipboardManager.getContents(TOOLKIT.getSystemClipboard())) == null)
			|| ((transferable = clipboard.contents) == null)
			|| !transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			return false;
		}

		return true;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		_enableComponents();
	}

	// FocusListener

	public void focusGained(FocusEvent focusEvent) {
		Object component = focusEvent.getSource();
		if (component == _enableNotificationCheckBox
			|| component == _remoteTableComboBox
			|| component == _predefinedPollingRadioButton
			|| component == _predefinedPollingComboBox
			|| component == _customPollingRadioButton
			|| component == _hoursSpinner
			|| component == _hoursSpinner.getTextField()
			|| component == _minutesSpinner
			|| component == _minutesSpinner.getTextField()
			|| component == _secondsSpinner
			|| component == _secondsSpinner.getTextField()
			|| component == _level0RadioButton
			|| component == _level1RadioButton
			|| component == _level2RadioButton
			|| component == _level3RadioButton) {
			_currentFocusedComponent = (Component) component;
		}
	}

	/**
	 * Clears the record when a listed control loses focus, so the clipboard methods do nothing
	 * until focus returns to a text field.
	 */
	public void focusLost(FocusEvent focusEvent) {
		Object component = focusEvent.getSource();
		if (component == _enableNotificationCheckBox
			|| component == _remoteTableComboBox
			|| component == _predefinedPollingRadioButton
			|| component == _predefinedPollingComboBox
			|| component == _customPollingRadioButton
			|| component == _hoursSpinner
			|| component == _hoursSpinner.getTextField()
			|| component == _minutesSpinner
			|| component == _minutesSpinner.getTextField()
			|| component == _secondsSpinner
			|| component == _secondsSpinner.getTextField()
			|| component == _level0RadioButton
			|| component == _level1RadioButton
			|| component == _level2RadioButton
			|| component == _level3RadioButton) {
			_currentFocusedComponent = null;
		}
	}

	// ItemListener

	public void itemStateChanged(ItemEvent itemEvent) {
		if (_isLoading) {
			return;
		}

		Object component = itemEvent.getSource();
		if (component == _enableNotificationCheckBox
			|| component == _predefinedPollingRadioButton
			|| component == _customPollingRadioButton) {
			_enableComponents();

			_isModified = true;
		} else if (component == _remoteTableComboBox
			|| component == _predefinedPollingComboBox
			|| component == _level0RadioButton
			|| component == _level1RadioButton
			|| component == _level2RadioButton
			|| component == _level3RadioButton) {
			_isModified = true;
		}
	}

	// ChangeListener

	public void stateChanged(ChangeEvent changeEvent) {
		if (_isLoading) {
			return;
		}

		Object component = changeEvent.getSource();
		if (component == _hoursSpinner
			|| component == _minutesSpinner
			|| component == _secondsSpinner) {
			_isModified = true;
		}
	}

	// DocumentListener

	public void changedUpdate(DocumentEvent documentEvent) {
		_handleDocumentEvent(documentEvent);
	}

	public void insertUpdate(DocumentEvent documentEvent) {
		_handleDocumentEvent(documentEvent);
	}

	public void removeUpdate(DocumentEvent documentEvent) {
		_handleDocumentEvent(documentEvent);
	}

	/**
	 * Shared by all three DocumentListener callbacks; the document identity check tells the three
	 * spinner fields apart from any other document.
	 */
	private void _handleDocumentEvent(DocumentEvent documentEvent) {
		if (_isLoading) {
			return;
		}

		Document document = documentEvent.getDocument();
		if (document == _hoursSpinner.getTextField().getDocument()
			|| document == _minutesSpinner.getTextField().getDocument()
			|| document == _secondsSpinner.getTextField().getDocument()) {
			_isModified = true;
		}
	}

	/**
	 * The checkbox itself is enabled only when at least one table can be chosen. The other
	 * controls follow the checkbox; the predefined list also needs its radio selected, and the
	 * custom row needs that radio not selected. For example, with the box checked and neither
	 * radio selected, the spinners are enabled and the list is not.
	 */
	private void _enableComponents() {
		boolean enabled = _enableNotificationCheckBox.isSelected();
		boolean predefinedPollingIsSelected = _predefinedPollingRadioButton.isSelected();

		_enableNotificationCheckBox.setEnabled(_remoteTableComboBox.getItemCount() > 0);
		_remoteTableTextLabel.setEnabled(enabled);
		_remoteTableComboBox.setEnabled(enabled);

		_pollingIntervalTextLabel.setEnabled(enabled);
		_predefinedPollingRadioButton.setEnabled(enabled);
		_predefinedPollingComboBox.setEnabled(enabled && predefinedPollingIsSelected);
		_customPollingRadioButton.setEnabled(enabled);
		_customPollingPanel.setEnabled(enabled && !predefinedPollingIsSelected);
		_everyTextLabel.setEnabled(enabled && !predefinedPollingIsSelected);
		_hoursSpinner.setEnabled(enabled && !predefinedPollingIsSelected);
		_hoursTextLabel.setEnabled(enabled && !predefinedPollingIsSelected);
		_minutesSpinner.setEnabled(enabled && !predefinedPollingIsSelected);
		_minutesTextLabel.setEnabled(enabled && !predefinedPollingIsSelected);
		_secondsSpinner.setEnabled(enabled && !predefinedPollingIsSelected);
		_secondsTextLabel.setEnabled(enabled && !predefinedPollingIsSelected);

		_isolationLevelTextLabel.setEnabled(enabled);
		_level0RadioButton.setEnabled(enabled);
		_level1RadioButton.setEnabled(enabled);
		_level2RadioButton.setEnabled(enabled);
		_level3RadioButton.setEnabled(enabled);
	}

	/**
	 * Reports whether Dbg has enabled the message type named for this class's load and save.
	 */
	private boolean _isLoadSaveDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLNotificationEditor.+loadSave");
	}

}
