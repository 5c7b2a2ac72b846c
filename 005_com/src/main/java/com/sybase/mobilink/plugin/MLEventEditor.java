/*
 * Shows the connection and table event scripts of a DatabaseSyncModel as consecutive sections of
 * one Swing text document, with combo boxes and labels that follow the caret. loadFromMemory
 * regenerates scripts, fills the group and event combo boxes, and inserts one section per event
 * that has a script. Each section is a marked header line, the script text and a newline footer,
 * tracked by document Position objects in a sorted list plus a key map. Caret moves drive the
 * combo boxes, and a closed combo popup moves the caret in turn, with flags keeping the two from
 * feeding each other. saveToMemory writes user-script sections back to the model, and section
 * queries need loadFromMemory to have run first.
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.common.StatusReport;
import welredex.ml.design.event.MLConnectionEvent;
import welredex.ml.design.event.MLEvent;
import welredex.ml.design.event.MLEventID;
import welredex.ml.design.event.MLScript;
import welredex.ml.design.event.MLScriptType;
import welredex.ml.design.event.MLTableEvent;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DTableReference;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JColorChooser;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position;

/**
 * Acts as its own listener for combo selection and popups, caret moves and mouse clicks, so every
 * handler below shares the same flags and section state.
 */
class MLEventEditor extends SQLAnyGridBagPanel
		implements
			ItemListener,
			PopupMenuListener,
			CaretListener,
			MouseListener,
			StatusCallback {

	/**
	 * A single character placed at both ends of a header line, so headers can be told apart from
	 * script text.
	 */
	static final char FORMAL_COMMENT_CHAR = (char) 8203;

	private static final String HEADER_COMMENT_BEGIN = String
			.valueOf(FORMAL_COMMENT_CHAR);

	/**
	 * The end marker carries the newline, so a header always ends a line and the script text
	 * starts on the next one.
	 */
	private static final String HEADER_COMMENT_END = String
			.valueOf(FORMAL_COMMENT_CHAR)
			+ "\n";

	/**
	 * Each section ends with this one-character footer, so the footer begin and end offsets are
	 * the same position.
	 */
	private static final String FOOTER = "\n";

	/**
	 * Orders table mappings for both the group combo box and the section insertion order built in
	 * loadFromMemory.
	 */
	private static final MLEventEditorTableMappingComparator TABLE_COMPARATOR = new MLEventEditorTableMappingComparator();

	private static final List<MLEventID> CONNECTION_EVENTS = MLEventID
			.getConnectionEventsAsList();

	private static final List<MLEventID> TABLE_EVENTS = MLEventID
			.getTableEventsAsList();

	/**
	 * Static models are shared by every editor instance, and they are measured once to fix the
	 * event combo box width.
	 */
	private static final DefaultComboBoxModel CONNECTION_EVENTS_MODEL = createEventComboBoxModel(CONNECTION_EVENTS);

	private static final DefaultComboBoxModel TABLE_EVENTS_MODEL = createEventComboBoxModel(TABLE_EVENTS);

	private static final String STR_NEWLINE = "\n";

	/**
	 * Builds a combo model of icon-text items, one per event ID, with the event ID as user data.
	 * The TreeSet sorts the items by their natural order and drops any that compare equal.
	 * Connection events get the connection-script icon and all others get the table-script icon.
	 */
	private static DefaultComboBoxModel createEventComboBoxModel(
			List<MLEventID> eventIDs) {
		TreeSet<SQLAnyIconTextUserData> treeSet = new TreeSet<SQLAnyIconTextUserData>();
		for (MLEventID eventID : eventIDs) {
			treeSet.add(new SQLAnyIconTextUserData(
					eventID.isConnectionEvent()
							? ConnectionScriptBO.ICON_CONNSCRIPT
							: TableScriptBO.ICON_TABLESCRIPT, eventID
							.getEventName(), eventID));
		}
		return new DefaultComboBoxModel(treeSet
				.toArray(new SQLAnyIconTextUserData[treeSet.size()]));
	}

	/**
	 * Renders each model entry through the given renderer into a throwaway JList and keeps the
	 * widest preferred width. An empty model gives 0.
	 */
	private static int calculateRequiredComboBoxWidth(
			ListCellRenderer renderer, DefaultComboBoxModel model) {
		int maxWidth = 0;
		JList list = new JList();
		for (int i = 0, count = model.getSize(); i < count; i++) {
			Component component = renderer.getListCellRendererComponent(list,
					model.getElementAt(i), 0, false, false);
			maxWidth = Math.max(component.getPreferredSize().width, maxWidth);
		}
		return maxWidth;
	}

	/**
	 * Holds MLEventEditorColorListener registrations for fireEventEditorColorChanged.
	 */
	private EventListenerList _listeners;

	/**
	 * Scratch key reused by _getSection for map lookups. It is changed on every lookup, so it must
	 * never be stored.
	 */
	private MLEventEditorSectionKey _key;

	/**
	 * Remembers the group and event selected at the last saveToMemory, so loadFromMemory can put
	 * the caret back on that section.
	 */
	private MLEventEditorSectionKey _prevKey;

	private EventEditorPanel _eventEditorPanel;

	private SyncModelBO _syncModelBO;

	private DatabaseSyncModel _databaseSyncModel;

	private SybLabel _groupLabel;

	private SQLAnyComboBox _groupComboBox;

	private SybLabel _eventLabel;

	private SQLAnyComboBox _eventComboBox;

	private MLEventEditorEventListCellRenderer _eventComboBoxRenderer;

	private SybLabel _typeTextLabel;

	private SybLabel _typeColorLabel;

	private SybLabel _typeLabel;

	private SybLabel _languageTextLabel;

	private SybLabel _languageLabel;

	private SQLAnyEditor _editor;

	private MLEventEditorLineHeader _lineHeader;

	/**
	 * Table mappings sorted by TABLE_COMPARATOR. The group combo box and _populateEditor both walk
	 * them in this order.
	 */
	private TreeSet<TableMapping> _tableMappings;

	/**
	 * Finds a section by its table and event key. It must always hold the same sections as
	 * _sectionsList.
	 */
	private HashMap<MLEventEditorSectionKey, MLEventEditorSection> _sectionsMap;

	/**
	 * Sections in document order, which is also key order, because _insertSection places each one
	 * with a binary search on its key.
	 */
	private ArrayList<MLEventEditorSection> _sectionsList;

	/**
	 * Index returned by the last findSectionIndexAtOffset call, or -1. Lookups try it and its two
	 * neighbours before searching.
	 */
	private int _prevSectionsListIndex;

	/**
	 * True while this class itself edits the document, so that document-side code can tell section
	 * restructuring from user typing.
	 */
	private boolean _isAdjustingSections;

	/**
	 * Set when a popup is canceled and cleared when it opens again. A canceled popup must not move
	 * the caret.
	 */
	private boolean _wasGroupPopupCanceled;

	private boolean _isProcessingGroupPopup;

	private boolean _wasEventPopupCanceled;

	private boolean _isProcessingEventPopup;

	/**
	 * True while caret handling sets combo selections, so popup close events raised by those
	 * programmatic changes are ignored.
	 */
	private boolean _isProcessingCaretUpdate;

	private boolean _isLoaded;

	private int _1stHitFindSectionCount;

	private int _2ndHitFindSectionCount;

	private int _3rdHitFindSectionCount;

	private int _binarySearchFindSectionCount;

	/**
	 * The model must be a DatabaseSyncModel, because the cast here fails otherwise. Sections stay
	 * unset until loadFromMemory runs.
	 */
	MLEventEditor(EventEditorPanel eventEditorPanel, SyncModelBO syncModelBO) {
		super(SQLAnyPanelConstants.INSETS_NONE);

		_listeners = new EventListenerList();
		// Both keys start empty. An event ID of null in _prevKey means there is no earlier
		// selection to restore.
		_key = new MLEventEditorSectionKey(null, null);
		_prevKey = new MLEventEditorSectionKey(null, null);
		_eventEditorPanel = eventEditorPanel;
		_syncModelBO = syncModelBO;
		_databaseSyncModel = (DatabaseSyncModel) _syncModelBO.getSyncModel();

		_init();
	}

	/**
	 * Lays out three grid rows: group and event pickers, then type and language labels, then the
	 * editor filling the remaining space.
	 */
	private void _init() {
		_groupComboBox = new SQLAnyComboBox();
		_groupComboBox.setMaximumRowCount(16);
		_groupComboBox.setPopupExpandable(true);
		// A fixed minimum width keeps the group combo box from shrinking to nothing when the row
		// gets narrow. Its horizontal fill lets it take the extra width.
		_groupComboBox.setMinimumSize(new Dimension(100, _groupComboBox
				.getPreferredSize().height));

		_groupLabel = new SybLabel(Support.getString("EVENTEDIT_LBCM_EVENT_GROUP"));
		_groupLabel.setLabelFor(_groupComboBox);

		_eventComboBox = new SQLAnyComboBox();
		_eventComboBox.setMaximumRowCount(16);
		_eventComboBoxRenderer = new MLEventEditorEventListCellRenderer(this);
		_eventComboBox.setRenderer(_eventComboBoxRenderer);
		// Runs after the renderer is set, because the width is measured through that renderer.
		_setEventComboBoxSize();

		_eventLabel = new SybLabel(Support.getString("EVENTEDIT_LBCM_EVENT"));
		_eventLabel.setLabelFor(_eventComboBox);

		add(_groupLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0,
				0);
		add(_groupComboBox, 1, 0, 2, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST,
				0, 0);
		add(_eventLabel, 3, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0,
				0);
		add(_eventComboBox, 4, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0,
				0);

		_typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
		// A one-space label whose background shows the colour of the current section type. It is
		// made square using its own text height.
		_typeColorLabel = new SybLabel(" ");
		{
			int size = _typeColorLabel.getPreferredSize().height;
			_typeColorLabel.setMinimumSize(new Dimension(size, size));
			_typeColorLabel.setOpaque(true);
			_typeColorLabel.setBorder(new LineBorder(Color.BLACK, 1));
		}
		_typeLabel = new SybLabel();

		_languageTextLabel = new SybLabel(Support.getString("LABC_LANGUAGE"));
		_languageLabel = new SybLabel();

		add(_typeTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		add(_typeColorLabel, 1, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		add(_typeLabel, 2, 1, 1, 1, 1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
		add(_languageTextLabel, 3, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
		add(_languageLabel, 4, 1, 1, 1, 0, 0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

		_editor = new SQLAnyEditor(_eventEditorPanel);
		// The document filter is created with this editor, so every document edit goes through
		// code that can see the section layout.
		_editor.setEditorType(MLEventEditorParser.getInstance());
		((AbstractDocument) _editor.getDocument())
				.setDocumentFilter(new MLEventEditorDocumentFilter(this));

		_lineHeader = new MLEventEditorLineHeader(this, _editor);
		// The line header shows per-line section information beside the text, and it scrolls with
		// it as the row header.
		_editor.getScrollPane().setRowHeaderView(_lineHeader);

		add(_editor.getScrollPane(), 0, 2, GridBagConstraints.REMAINDER, 1, 1,
				1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		// These registrations are undone one by one in destroy.
		_typeColorLabel.addMouseListener(this);
		_groupComboBox.addItemListener(this);
		_groupComboBox.addPopupMenuListener(this);
		_eventComboBox.addItemListener(this);
		_eventComboBox.addPopupMenuListener(this);
		_editor.addCaretListener(this);
		_lineHeader.addMouseListener(this);
	}

	/**
	 * Gives the event combo box the width of its widest entry across both event models, plus
	 * insets and a fixed 20 pixels. Setting the minimum and maximum to the same size keeps the box
	 * from resizing when the group switches between connection and table events.
	 */
	private void _setEventComboBoxSize() {
		int width = Math.max(calculateRequiredComboBoxWidth(
				_eventComboBoxRenderer, CONNECTION_EVENTS_MODEL),
				calculateRequiredComboBoxWidth(_eventComboBoxRenderer,
						TABLE_EVENTS_MODEL));
		Insets insets = _eventComboBox.getInsets();
		if (insets != null) {
			width = width + insets.left + insets.right;
		}
		width = width + 20;
		Dimension size = new Dimension(width, _eventComboBox
				.getPreferredSize().height);
		_eventComboBox.setMinimumSize(size);
		_eventComboBox.setMaximumSize(size);
	}

	/**
	 * Removes every listener added in _init, releases the editor and line header, then drops
	 * references. The editor should not be used afterwards.
	 */
	void destroy() {
		_typeColorLabel.removeMouseListener(this);
		_groupComboBox.removeItemListener(this);
		_groupComboBox.removePopupMenuListener(this);
		_eventComboBox.removeItemListener(this);
		_eventComboBox.removePopupMenuListener(this);
		_editor.removeCaretListener(this);
		_lineHeader.removeMouseListener(this);

		_editor.destroy();
		_lineHeader.destroy();

		_key = null;
		_prevKey = null;
		_eventEditorPanel = null;
		_syncModelBO = null;
		_databaseSyncModel = null;
		_groupComboBox = null;
		_eventComboBox = null;
		_eventComboBoxRenderer = null;
		_editor = null;
		_lineHeader = null;
		_tableMappings = null;
		_sectionsMap = null;
		_sectionsList = null;
	}

	EventEditorPanel getEventEditorPanel() {
		return _eventEditorPanel;
	}

	SyncModelBO getSyncModelBO() {
		return _syncModelBO;
	}

	DatabaseSyncModel getDatabaseSyncModel() {
		return _databaseSyncModel;
	}

	SQLAnyComboBox getGroupComboBox() {
		return _groupComboBox;
	}

	SQLAnyComboBox getEventComboBox() {
		return _eventComboBox;
	}

	SQLAnyEditor getEditor() {
		return _editor;
	}

	MLEventEditorLineHeader getLineHeader() {
		return _lineHeader;
	}

	boolean isLoaded() {
		return _isLoaded;
	}

	void setLoaded(boolean aFlag) {
		_isLoaded = aFlag;
	}

	/**
	 * The changed flag belongs to the editor, so _populateEditor puts it back after loading text
	 * so that a reload does not count as a change.
	 */
	boolean isModified() {
		return _editor.isChanged();
	}

	void clearModified() {
		_editor.setChanged(false);
	}

	/**
	 * Only valid after loadFromMemory, because _sectionsList is null before that.
	 */
	boolean isEmpty() {
		return _sectionsList.size() == 0;
	}

	boolean isAdjustingSections() {
		return _isAdjustingSections;
	}

	/**
	 * Does nothing if regeneration reports failure, which leaves _isLoaded and the current
	 * sections untouched. Otherwise it rebuilds all section state from scratch, so any earlier
	 * sections and offsets are thrown away.
	 */
	void loadFromMemory() {
		if (!SyncModelBO.regenerateEventScripts(Support.getViewerFrame(),
				_databaseSyncModel, this)) {
			return;
		}

		_tableMappings = new TreeSet<TableMapping>(TABLE_COMPARATOR);
		for (TableMapping tableMapping : _databaseSyncModel.getTableMappings()) {
			_tableMappings.add(tableMapping);
		}

		_sectionsMap = new HashMap<MLEventEditorSectionKey, MLEventEditorSection>();
		_sectionsList = new ArrayList<MLEventEditorSection>();
		// The cached lookup index must be reset along with the list, or it could point into the
		// old sections.
		_prevSectionsListIndex = -1;

		_populateGroupComboBox();
		_populateEventComboBox();
		_populateEditor();

		// The previously selected section is preferred. If it no longer exists, the caret goes to
		// the first section, and with no sections the caret is left alone.
		MLEventEditorSection section;
		if (_prevKey.getEventID() != null
				&& (section = _sectionsMap.get(_prevKey)) != null) {
			_setCaretPosition(section);
		} else if (_sectionsList.size() > 0) {
			_setCaretPosition(_sectionsList.get(0));
		}

		_isLoaded = true;
	}

	/**
	 * Writes the script text of every user-script section, type 1 or 2, back to its model event,
	 * creating the event if the model lacks it. Type 0 sections hold only generated text and are
	 * skipped. It does nothing before the first load.
	 */
	void saveToMemory() {
		if (!_isLoaded) {
			return;
		}

		List<MLEvent> eventsToSave = new ArrayList<MLEvent>();

		// Records the current selection so that a later loadFromMemory can return the caret there.
		_prevKey.initialize(
				(DTableReference) _groupComboBox.getSelectedUserData(),
				(MLEventID) _eventComboBox.getSelectedUserData());

		for (int i = 0, count = _sectionsList.size(); i < count; i++) {
			MLEventEditorSection section = _sectionsList.get(i);
			switch (section.getType()) {
				case 1 :
				case 2 : {
					DTableReference dtm = section.getTable();
					MLEventID eventID = section.getEventID();
					MLScriptType language = section.getLanguage();
					MLEvent event;
					if (dtm == null) {
						// Connection event
						event = _databaseSyncModel.getConnectionEvent(eventID);
						if (event == null) {
							event = new MLConnectionEvent(eventID);
							_databaseSyncModel.updateEvent(event);
						}
					} else {
						// Table event
						event = _databaseSyncModel.getTableEvent(eventID, dtm);
						if (event == null) {
							event = new MLTableEvent(eventID, dtm);
							_databaseSyncModel.updateEvent(event);
						}
					}
					// The script text lies between the header's last character and the footer. For
					// a header spanning 0 to 9 and a footer at 14, it reads 4 characters starting
					// at offset 10.
					int headerEndOffset = getHeaderEndOffset(i);
					int footerBeginOffset = getFooterBeginOffset(i);
					try {
						String text = _editor.getText(headerEndOffset + 1,
								footerBeginOffset - headerEndOffset - 1);
						event.setUserScript(new MLScript(text, language));
						eventsToSave.add(event);
					} catch (BadLocationException e) {
						// ignored
					}
					break;
				}
			}
		}
	}

	boolean verify() {
		return true;
	}

	/**
	 * Returns the index of the section containing offset, or -1. It first tries the cached index
	 * and its next and previous neighbours, which covers caret moves within or across one section
	 * boundary, and updates the cache on a neighbour hit. Otherwise it runs a binary search.
	 */
	int findSectionIndexAtOffset(int offset) {

		if (_sectionsList == null) {
			return -1;
		}

		if (_prevSectionsListIndex != -1) {
			if (_isOffsetWithinSection(offset, _prevSectionsListIndex)) {
				return _prevSectionsListIndex;
			}
			if (_isOffsetWithinSection(offset, _prevSectionsListIndex + 1)) {
				return ++_prevSectionsListIndex;
			}
			if (_isOffsetWithinSection(offset, _prevSectionsListIndex - 1)) {
				return --_prevSectionsListIndex;
			}
		}

		// Binary search over header begin offsets. Any offset at or past the last section's header
		// maps to the last section. An offset before the first header, or an empty list where high
		// starts at -1, gives -1. Example: with sections at 0–14, 15–29 and 30–44, offset 20 sets
		// mid to 1, which passes 20 >= 15 and 20 <= 29, so it returns 1.
		int index = -1;
		int last = _sectionsList.size() - 1;
		int low = 0;
		int high = last;
		while (low <= high) {
			int mid = (low + high) >> 1;
			if (offset < getHeaderBeginOffset(mid)) {
				high = mid - 1;
			} else if (mid == last) {
				index = last;
				break;
			} else if (offset <= getFooterEndOffset(mid)) {
				index = mid;
				break;
			} else {
				low = mid + 1;
			}
		}
		_prevSectionsListIndex = index;
		return index;
	}

	int getHeaderBeginOffset(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getHeaderBeginOffset();
	}

	int getHeaderEndOffset(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getHeaderEndOffset();
	}

	int getFooterBeginOffset(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getFooterBeginOffset();
	}

	int getFooterEndOffset(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getFooterEndOffset();
	}

	String getSectionScriptDisplayName(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getDisplayName();
	}

	byte getSectionType(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getType();
	}

	void setSectionType(int sectionIndex, byte type) {
		_sectionsList.get(sectionIndex).setType(type);
	}

	MLScriptType getSectionLanguage(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getLanguage();
	}

	void setSectionLanguage(int sectionIndex, MLScriptType language) {
		_sectionsList.get(sectionIndex).setLanguage(language);
	}

	boolean isSectionModified(int sectionIndex) {
		return _sectionsList.get(sectionIndex).isModified();
	}

	void setSectionModified(int sectionIndex, boolean aFlag) {
		_sectionsList.get(sectionIndex).setModified(aFlag);
	}

	String getSectionToolTip(int sectionIndex) {
		return _sectionsList.get(sectionIndex).getToolTipText();
	}

	/**
	 * Before loading or after destroy it answers true. Otherwise it reports whether the selected
	 * group has a section for eventID, which decides bold versus normal font in the event combo
	 * box.
	 */
	boolean isEventImplemented(MLEventID eventID) {
		if (_groupComboBox == null || _key == null || _sectionsMap == null) {
			return true;
		} else {
			return _getSection(
					(DTableReference) _groupComboBox.getSelectedUserData(),
					eventID) != null;
		}
	}

	/**
	 * Gives a name only when the whole selection lies in one section. A selection spanning
	 * sections, or touching no section, gives null.
	 */
	String getSelectedScriptName() {
		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (beginIndex == -1 || endIndex == -1 || beginIndex != endIndex) {
			return null;
		} else {
			return _sectionsList.get(beginIndex).getDisplayName();
		}
	}

	/**
	 * Returns the language shared by every section the selection touches. It gives null if they
	 * differ or if either end lies outside all sections.
	 */
	MLScriptType getSelectedScriptsLanguage() {
		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (beginIndex == -1 || endIndex == -1) {
			return null;
		} else {
			MLScriptType language = null;
			for (int i = beginIndex; i <= endIndex; i++) {
				MLEventEditorSection section = _sectionsList.get(i);
				if (language == null) {
					language = section.getLanguage();
				} else if (language != section.getLanguage()) {
					return null;
				}
			}
			return language;
		}
	}

	/**
	 * Applying a language turns a generated-only section (type 0) into type 1, so saveToMemory
	 * will then store it as a user script. The line header table is refreshed so its per-line
	 * markers pick up the change.
	 */
	void setSelectedScriptsLanguage(MLScriptType language) {
		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (beginIndex == -1 || endIndex == -1) {
			return;
		} else {
			for (int i = beginIndex; i <= endIndex; i++) {
				MLEventEditorSection section = _sectionsList.get(i);
				section.setLanguage(language);
				if (section.getType() == 0) {
					section.setType((byte) 1);
				}
				section.setModified(true);
			}
			_updateComboBoxesAndLabels();
			((MLEventEditorLineHeaderTableModel) _lineHeader.getModel())
					.fireTableChanged(new TableModelEvent(_lineHeader.getModel()));
		}
	}

	/**
	 * Restoring is offered only when every touched section is type 1, a user script that has a
	 * generated script to fall back on.
	 */
	boolean canRestoreSelectedScripts() {
		return _isSelectionOfType((byte) 1);
	}

	/**
	 * Removing is offered only when every touched section is type 2, a user script with no
	 * generated script.
	 */
	boolean canRemoveSelectedScripts() {
		return _isSelectionOfType((byte) 2);
	}

	/**
	 * Each touched section gets its generated script back, and the caret then moves to the first
	 * of them.
	 */
	void restoreSelectedScripts() {
		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (beginIndex == -1 || endIndex == -1) {
			return;
		} else {
			for (int i = beginIndex; i <= endIndex; i++) {
				_replaceSection(i);
			}
			_setCaretPosition(_sectionsList.get(beginIndex));
		}
	}

	void removeSelectedScripts() {
		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (beginIndex == -1 || endIndex == -1) {
			return;
		} else {
			// Deleting from the highest index down keeps the lower indices valid while the list
			// shrinks.
			for (int i = endIndex; i >= beginIndex; i--) {
				_deleteSection(i);
			}
			if (_sectionsList.size() > 0) {
				// The caret goes to the section that now occupies beginIndex, or to the new last
				// section if that index is past the end.
				_setCaretPosition(_sectionsList.get(Math.min(beginIndex,
						_sectionsList.size() - 1)));
			} else {
				_updateComboBoxesAndLabels();
			}
		}
	}

	void undo() {
		_editor.getUndoManager().undo();
	}

	void redo() {
		_editor.getUndoManager().redo();
	}

	void cut() {
		_editor.cutActionPerformed();
	}

	void copy() {
		_editor.copyActionPerformed();
	}

	void delete() {
		_editor.deleteSelection();
	}

	void paste() {
		_editor.pasteActionPerformed();
	}

	void selectAll() {
		_editor.selectAll();
	}

	/**
	 * With no selection it selects everything. Otherwise it collapses the selection to the caret.
	 */
	void invertSelection() {
		if (_editor.getSelectionStart() == _editor.getSelectionEnd()) {
			_editor.selectAll();
		} else {
			_editor.setCaretPosition(_editor.getCaretPosition());
		}
	}

	/**
	 * Jumps to the first section for remoteTable. Focus is requested later on the event thread so
	 * that it takes effect after the current event is handled. If the table has no sections, only
	 * the group combo box changes, which swaps the event list.
	 */
	void goToEvents(DTableReference remoteTable) {
		for (MLEventEditorSection section : _sectionsList) {
			DTableReference table;
			if ((table = section.getTable()) != null && table.equals(remoteTable)) {
				_setCaretPosition(section);
				final SQLAnyEditor editor = _editor;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						editor.requestFocusInWindow();
					}
				});
				return;
			}
		}
		_groupComboBox.setSelectedUserData(remoteTable);
	}

	/**
	 * Saves edits first because customizing may rebuild the editor's text. The filter is installed
	 * again on the editor's current document, and _isLoaded is cleared so loadFromMemory starts
	 * fresh.
	 */
	void customize() {
		saveToMemory();
		_editor.customizeActionPerformed();
		((AbstractDocument) _editor.getDocument())
				.setDocumentFilter(new MLEventEditorDocumentFilter(this));
		_isLoaded = false;
		loadFromMemory();
	}

	/**
	 * The colour applies to a section type, not to one section, so every section of that type
	 * changes colour in the line header.
	 */
	void setSectionTypeColor(byte type, Color color) {
		((MLEventEditorLineHeaderTableModel) _lineHeader.getModel())
				.setSectionTypeColor(type, color);
		_updateComboBoxesAndLabels();
	}

	void addEventEditorColorListener(MLEventEditorColorListener listener) {
		_listeners.add(MLEventEditorColorListener.class, listener);
	}

	void removeEventEditorColorListener(MLEventEditorColorListener listener) {
		_listeners.remove(MLEventEditorColorListener.class, listener);
	}

	/**
	 * Walks the listener array from the end in class-and-listener pairs, which is the
	 * EventListenerList convention. The event object is built only when a matching listener
	 * exists.
	 */
	protected void fireEventEditorColorChanged(byte type, Color color) {
		Object[] list = _listeners.getListenerList();
		MLEventEditorColorEvent event = null;
		for (int i = list.length - 2; i >= 0; i -= 2) {
			if (list[i] == MLEventEditorColorListener.class) {
				if (event == null) {
					event = new MLEventEditorColorEvent(this, type, color);
				}
				((MLEventEditorColorListener) list[i + 1])
						.colorChanged(event);
			}
		}
	}

	/**
	 * A group change swaps the event model between connection and table events. Either change
	 * refreshes the bold or normal font of the shown event.
	 */
	public void itemStateChanged(ItemEvent evt) {
		Object source = evt.getSource();
		if (source == _groupComboBox) {
			_populateEventComboBox();
			_updateEventComboBoxFont();
		} else if (source == _eventComboBox) {
			_updateEventComboBoxFont();
		}
	}

	/**
	 * A popup closed by a choice moves the caret to the chosen section. Only the event popup may
	 * insert an empty section when none exists. The flag set around the call stops the caret
	 * update it causes from rewriting the combo boxes.
	 */
	public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
		Object source = evt.getSource();
		if (source == _groupComboBox) {
			if (_wasGroupPopupCanceled || _isProcessingCaretUpdate) {
				return;
			}
			_isProcessingGroupPopup = true;
			_updateCaretPosition(false);
			_isProcessingGroupPopup = false;
		} else if (source == _eventComboBox) {
			if (_wasEventPopupCanceled || _isProcessingCaretUpdate) {
				return;
			}
			_isProcessingEventPopup = true;
			_updateCaretPosition(true);
			_isProcessingEventPopup = false;
		}
	}

	/**
	 * Clears the cancel flag at each opening, so one canceled popup does not block the next real
	 * choice.
	 */
	public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
		Object source = evt.getSource();
		if (source == _groupComboBox) {
			_wasGroupPopupCanceled = false;
		} else if (source == _eventComboBox) {
			_wasEventPopupCanceled = false;
		}
	}

	public void popupMenuCanceled(PopupMenuEvent evt) {
		Object source = evt.getSource();
		if (source == _groupComboBox) {
			_wasGroupPopupCanceled = true;
		} else if (source == _eventComboBox) {
			_wasEventPopupCanceled = true;
		}
	}

	/**
	 * While a popup is placing the caret, the combo boxes already show the target, so no update is
	 * needed here. The flag set around the update stops popup events raised by the programmatic
	 * selection from moving the caret back.
	 */
	public void caretUpdate(CaretEvent evt) {
		if (_isProcessingGroupPopup || _isProcessingEventPopup) {
			return;
		}

		_isProcessingCaretUpdate = true;
		_updateComboBoxesAndLabels();
		_isProcessingCaretUpdate = false;
	}

	/**
	 * The popup trigger is checked on both press and release because platforms differ in which of
	 * the two reports it.
	 */
	public void mousePressed(MouseEvent evt) {
		if (evt.getSource() == _lineHeader && evt.isPopupTrigger()) {
			_showPopupMenu(evt);
		}
	}

	public void mouseReleased(MouseEvent evt) {
		if (evt.getSource() == _lineHeader && evt.isPopupTrigger()) {
			_showPopupMenu(evt);
		}
	}

	public void mouseClicked(MouseEvent evt) {
		if (evt.getSource() == _typeColorLabel) {
			_showColorChooser();
		}
	}

	public void mouseEntered(MouseEvent evt) {
		// Nothing to do
	}

	public void mouseExited(MouseEvent evt) {
		// Nothing to do
	}

	/**
	 * Status reports from script regeneration are ignored.
	 */
	public void reportStatus(StatusReport report, Object o) {
	}

	/**
	 * Changes the colour of the type of the section under the caret, then tells color listeners. A
	 * canceled dialog returns null and changes nothing.
	 */
	private void _showColorChooser() {
		int index = findSectionIndexAtOffset(_editor.getCaret().getDot());
		if (index == -1) {
			return;
		}

		Color color = JColorChooser.showDialog(this, Support.getViewerName(),
				_typeColorLabel.getBackground());
		if (color != null) {
			byte type = getSectionType(index);
			setSectionTypeColor(type, color);
			fireEventEditorColorChanged(type, color);
		}
	}

	/**
	 * Maps the clicked header row to a line offset and then to a section, and leaves quietly if
	 * any step finds nothing. If the clicked section is outside the sections covered by the
	 * current selection, the caret moves there first, so menu actions apply to what was clicked.
	 */
	private void _showPopupMenu(MouseEvent evt) {
		int row = _lineHeader.rowAtPoint(evt.getPoint());
		if (row == -1) {
			return;
		}

		int lineOffset = _lineHeader.getOffsetAtLine(row);
		if (lineOffset == -1) {
			return;
		}

		int sectionIndex = findSectionIndexAtOffset(lineOffset);
		if (sectionIndex == -1) {
			return;
		}

		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		if (beginIndex == -1) {
			return;
		}

		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (endIndex == -1) {
			return;
		}

		if (sectionIndex < beginIndex || sectionIndex > endIndex) {
			_setCaretPosition(_sectionsList.get(sectionIndex));
		}

		_eventEditorPanel.showPopupMenu(evt);
	}

	private void _populateGroupComboBox() {
		_groupComboBox.clear();

		// The first entry has null user data, which stands for connection events throughout this
		// class, for example in _populateEventComboBox and saveToMemory.
		_groupComboBox.addItem(new SQLAnyIconTextUserData(Support.ICON_BLANK,
				Support.getString("EVENTEDIT_CMBO_CONNECTION_EVENTS"), null));

		for (TableMapping tableMapping : _tableMappings) {
			DTableReference dtm = tableMapping.getRemoteTable();
			_groupComboBox.addItem(new SQLAnyIconTextUserData(
					SyncModelBO.ICON_REMTABLE, MessageText.format(Support
							.getString("EVENTEDIT_CMBO_TABLE_EVENTS"),
							new Object[]{SQLAnyUtils.buildNameWithOwner(dtm.getTableName(),
									dtm.getOwnerName())}), dtm));
		}
	}

	private void _populateEventComboBox() {
		_eventComboBox
				.setModel(_groupComboBox.getSelectedUserData() == null
						? CONNECTION_EVENTS_MODEL
						: TABLE_EVENTS_MODEL);
	}

	/**
	 * Clears the document under the adjusting flag, so document-side handling treats it as
	 * internal. The previous changed flag is put back at the end, so loading alone never marks the
	 * editor modified.
	 */
	private void _populateEditor() {
		boolean isChanged = _editor.isChanged();
		_isAdjustingSections = true;
		_editor.setText("");
		_isAdjustingSections = false;

		for (MLEventID eventID : CONNECTION_EVENTS) {
			_populateEditorSection(null, eventID);
		}
		for (TableMapping tableMapping : _tableMappings) {
			for (MLEventID eventID : TABLE_EVENTS) {
				_populateEditorSection(tableMapping.getRemoteTable(), eventID);
			}
		}
		_editor.setChanged(isChanged);
	}

	/**
	 * Chooses the section type from which scripts exist: 2 for a user script alone, 1 for a user
	 * script over a generated one, 0 for a generated script alone. An event with no scripts, or
	 * missing from the model, gets no section.
	 */
	private void _populateEditorSection(DTableReference table, MLEventID eventID) {
		MLEvent event;
		if (table == null) {
			// Connection event
			event = _databaseSyncModel.getConnectionEvent(eventID);
		} else {
			// Table event
			event = _databaseSyncModel.getTableEvent(eventID, table);
		}
		if (event == null) {
			return;
		}

		MLScript userScript = event.getUserScript();
		MLScript generatedScript = event.getGeneratedScript();
		if (userScript != null) {
			if (generatedScript == null) {
				// Userscript with no generated script
				_insertSection(table, eventID, (byte) 2, userScript);
			} else {
				// Userscript with a generated script
				_insertSection(table, eventID, (byte) 1, userScript);
			}
		} else if (generatedScript != null) {
			// Generated script with no userscript
			_insertSection(table, eventID, (byte) 0, generatedScript);
		}
	}

	/**
	 * Scrolls so the whole section, from its header start to its footer end, is visible when both
	 * positions can be mapped to the view. It then puts the caret on the first character after the
	 * header and syncs the combo boxes and labels. A layout that is not ready yet skips only the
	 * scrolling.
	 */
	private void _setCaretPosition(MLEventEditorSection section) {
		try {
			Rectangle beginRect = _editor.modelToView(section
					.getHeaderBeginOffset());
			Rectangle endRect;
			if (beginRect != null
					&& (endRect = _editor.modelToView(section
							.getFooterEndOffset())) != null) {
				_editor.scrollRectToVisible(new Rectangle(beginRect.x,
						beginRect.y, beginRect.width, endRect.y - beginRect.y
								+ beginRect.height));
			}
		} catch (BadLocationException e) {
			// ignored
		}
		_editor.setCaretPosition(section.getHeaderEndOffset() + 1);
		_editor.requestFocusInWindow();
		_updateComboBoxesAndLabels();
	}

	/**
	 * The bounds check lets callers pass a neighbour index of -1 or the list size without failing.
	 */
	private boolean _isOffsetWithinSection(int offset, int sectionIndex) {
		return sectionIndex >= 0
				&& sectionIndex < _sectionsList.size() && offset >= getHeaderBeginOffset(sectionIndex) && offset <= getFooterEndOffset(sectionIndex);
	}

	private MLEventEditorSection _getSection(DTableReference table,
			MLEventID eventID) {
		_key.initialize(table, eventID);
		return _sectionsMap.get(_key);
	}

	private boolean _isSelectionOfType(byte type) {
		int beginIndex = findSectionIndexAtOffset(_editor.getSelectionStart());
		int endIndex = findSectionIndexAtOffset(_editor.getSelectionEnd());
		if (beginIndex == -1 || endIndex == -1) {
			return false;
		} else {
			for (int i = beginIndex; i <= endIndex; i++) {
				if (_sectionsList.get(i).getType() != type) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Builds the marker, an optional table name followed by ": ", the event name, then the marker
	 * and a newline. Connection events, which have a null table, leave out the table part.
	 */
	private String _buildSectionHeader(DTableReference table, MLEventID eventID) {
		StringBuilder buffer = new StringBuilder(64);
		buffer.append(HEADER_COMMENT_BEGIN);
		if (table != null) {
			buffer.append(SQLAnyUtils.buildNameWithOwner(table.getTableName(), table
					.getOwnerName()));
			buffer.append(": ");
		}
		buffer.append(eventID.getEventName());
		buffer.append(HEADER_COMMENT_END);

		return buffer.toString();
	}

	/**
	 * Discarding undo history at the start means a cancel undoes only the edits of the current
	 * operation.
	 */
	private void _beginSectionAdjustment() {
		_isAdjustingSections = true;
		_editor.getUndoManager().discardAllEdits();
	}

	/**
	 * Discarding again at the end keeps section restructuring out of the user's undo history, so
	 * undo cannot leave headers and footers out of step with the section list.
	 */
	private void _endSectionAdjustment() {
		_editor.getUndoManager().discardAllEdits();
		_isAdjustingSections = false;
	}

	/**
	 * Undoes everything recorded since _beginSectionAdjustment, which reverts a partly applied
	 * section edit.
	 */
	private void _cancelSectionAdjustment() {
		while (_editor.getUndoManager().canUndo()) {
			_editor.getUndoManager().undo();
		}
	}

	/**
	 * Inserts header, script text and footer at the place that keeps sections in key order, and
	 * records Position objects for its four boundaries. The content is the script with trailing
	 * space trimmed plus one newline, or just a newline with SQL as the language when script is
	 * null. It returns null if the insert fails.
	 */
	private MLEventEditorSection _insertSection(DTableReference table,
			MLEventID eventID, byte type, MLScript script) {
		String content = script != null ? SQLAnyUtils.trimEnd(script
				.getText())
				+ STR_NEWLINE : STR_NEWLINE;
		int contentLength = content.length();
		MLScriptType language = script != null ? script.getType() : MLScriptType.SQL;
		String header = _buildSectionHeader(table, eventID);
		String footer = FOOTER;

		MLEventEditorSection newSection = null;
		MLEventEditorSectionKey key = new MLEventEditorSectionKey(table, eventID);
		// A key not yet in the list yields -(insertion point) - 1, so negating and subtracting one
		// gives the sorted index. For example, -3 gives 2.
		int sectionIndex = -Collections.binarySearch(_sectionsList, key) - 1;
		int offset;
		boolean fixupHeaderBeginOffsetOfFirstSection = false;
		// Inserting in front of an existing first section happens at offset 0, the same offset
		// that section began at, which is why its begin position is reset after the insert.
		if (sectionIndex == 0) {
			offset = 0;
			fixupHeaderBeginOffsetOfFirstSection = _sectionsList.size() > 0;
		} else if (sectionIndex == _sectionsList.size()) {
			offset = _editor.getDocument().getLength();
		} else {
			offset = getHeaderBeginOffset(sectionIndex);
		}

		try {
			_beginSectionAdjustment();
			int headerBeginOffset = offset;
			// Example: a 10-character header, a 4-character content and a 1-character footer at
			// offset 0 give a header at 0–9, content at 10–13 and the footer at 14.
			int headerEndOffset = headerBeginOffset + header.length() - 1;
			int footerBeginOffset = headerEndOffset + contentLength + 1;
			int footerEndOffset = footerBeginOffset + FOOTER.length() - 1;
			_editor.insert(header + content + footer, headerBeginOffset);
			newSection = new MLEventEditorSection(key, _editor.getDocument()
					.createPosition(headerBeginOffset), _editor.getDocument()
					.createPosition(headerEndOffset), _editor.getDocument()
					.createPosition(footerBeginOffset), _editor.getDocument()
					.createPosition(footerEndOffset), type, language);
			// The former first section now begins right after the new
			// section's footer, so its header begin position is reset.
			if (fixupHeaderBeginOffsetOfFirstSection) {
				Position position = _editor.getDocument().createPosition(
						footerEndOffset + 1);
				_sectionsList.get(0).fixupHeaderBeginPosition(position);
			}
			// The map and the list are updated only after the document insert and position
			// creation succeed, so a failure leaves both unchanged.
			_sectionsMap.put(key, newSection);
			_sectionsList.add(sectionIndex, newSection);
		} catch (Exception e) {
			Support.showDetailsError(e,
					Support.getString("EVENTEDIT_ERRM_INSERT_SCRIPT_FAILED"));
			_cancelSectionAdjustment();
		} finally {
			_endSectionAdjustment();
		}

		return newSection;
	}

	/**
	 * Replaces the section's content with the event's generated script, or a bare newline if there
	 * is none, and marks it type 0. The event's user script is then cleared and saveToMemory runs,
	 * so the remaining user sections are written to the model.
	 */
	private void _replaceSection(int sectionIndex) {
		MLEventEditorSection section = _sectionsList.get(sectionIndex);
		MLEventEditorSectionKey key = section.getKey();
		DTableReference table = key.getTable();
		MLEventID eventID = key.getEventID();
		MLEvent event = table == null
				? _databaseSyncModel.getConnectionEvent(eventID)
				: _databaseSyncModel.getTableEvent(eventID, table);
		MLScript script = event.getGeneratedScript();
		String content = script != null ? SQLAnyUtils.trimEnd(script
				.getText())
				+ STR_NEWLINE : STR_NEWLINE;
		MLScriptType language = script != null ? script.getType() : MLScriptType.SQL;

		try {
			_beginSectionAdjustment();
			int offsetBegin = getHeaderEndOffset(sectionIndex) + 1;
			int offsetEnd = getFooterBeginOffset(sectionIndex);
			_editor.select(offsetBegin, offsetEnd);
			_editor.replaceSelection(content);
			section.setType((byte) 0);
			section.setLanguage(language);
			section.setModified(true);
			event.setUserScript(null);
			saveToMemory();
		} catch (Exception e) {
			Support.showDetailsError(e,
					Support.getString("EVENTEDIT_ERRM_REPLACE_SCRIPT_FAILED"));
			_cancelSectionAdjustment();
		} finally {
			_endSectionAdjustment();
		}
	}

	/**
	 * Removes the section's text from header begin through footer end. The selection end is
	 * exclusive, hence the +1. It then removes the section from the map and the list, and clears
	 * the model's user script if the event exists.
	 */
	private void _deleteSection(int sectionIndex) {
		MLEventEditorSectionKey key = _sectionsList.get(sectionIndex).getKey();
		DTableReference table = key.getTable();
		MLEventID eventID = key.getEventID();
		MLEvent event = table == null
				? _databaseSyncModel.getConnectionEvent(eventID)
				: _databaseSyncModel.getTableEvent(eventID, table);
		int offsetBegin = getHeaderBeginOffset(sectionIndex);
		int offsetEnd = getFooterEndOffset(sectionIndex);
		try {
			_beginSectionAdjustment();
			_editor.select(offsetBegin, offsetEnd + 1);
			_editor.deleteSelection();
			_sectionsMap.remove(key);
			_sectionsList.remove(sectionIndex);
			if (event != null) {
				event.setUserScript(null);
				saveToMemory();
			}
		} catch (Exception e) {
			Support.showDetailsError(e,
					Support.getString("EVENTEDIT_ERRM_DELETE_SCRIPT_FAILED"));
			_cancelSectionAdjustment();
		} finally {
			_endSectionAdjustment();
		}
	}

	/**
	 * Moves the caret to the section for the selected group and event. When allowed and no such
	 * section exists, it first inserts an empty user section of type 2.
	 */
	private void _updateCaretPosition(boolean canInsertEmptySection) {
		DTableReference table = (DTableReference) _groupComboBox
				.getSelectedUserData();
		MLEventID eventID = (MLEventID) _eventComboBox.getSelectedUserData();
		MLEventEditorSection section = _getSection(table, eventID);
		if (section == null && canInsertEmptySection) {
			section = _insertSection(table, eventID, (byte) 2, null);
		}
		if (section != null) {
			_setCaretPosition(section);
		}
	}

	/**
	 * With the caret outside every section it resets both combo boxes to their first entries and
	 * hides the type swatch. Otherwise it shows the group, event, type colour, type and language
	 * of the section under the caret.
	 */
	private void _updateComboBoxesAndLabels() {
		int sectionIndex = findSectionIndexAtOffset(_editor.getCaret().getDot());
		if (sectionIndex == -1) {
			_groupComboBox.setSelectedIndex(0); // Connection events
			_eventComboBox.setSelectedIndex(0); // First event
			_updateEventComboBoxFont();
			_typeColorLabel.setVisible(false);
			_typeLabel.setText("");
			_languageLabel.setText("");
		} else {
			MLEventEditorSection section = _sectionsList.get(sectionIndex);
			_groupComboBox.setSelectedUserData(section.getTable());
			_eventComboBox.setSelectedUserData(section.getEventID());
			_updateEventComboBoxFont();
			_typeColorLabel.setVisible(true);
			_typeColorLabel
					.setBackground(((MLEventEditorLineHeaderTableModel) _lineHeader
							.getModel()).getSectionTypeColor(section.getType()));
			_typeLabel.setText(MLEventEditorSection.getDisplayType(section
					.getType()));
			_languageLabel.setText(MLEventEditorSection.getDisplayLanguage(section
					.getLanguage()));
		}
	}

	/**
	 * Bold marks events that already have a section in the selected group.
	 */
	private void _updateEventComboBoxFont() {
		MLEventID eventID = (MLEventID) _eventComboBox.getSelectedUserData();
		_eventComboBox
				.setFont(isEventImplemented(eventID)
						? MLEventEditorEventListCellRenderer.FONT_BOLD
						: MLEventEditorEventListCellRenderer.FONT_NORMAL);
	}

	/* DEBUG */

	private boolean _isLoadSaveDebuggingEnabled() {
		// Each of these checks whether one debug message category under this class name is
		// enabled.
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLEventEditor.+loadSave");
	}

	private boolean _isCaretDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLEventEditor.+caret");
	}

	private boolean _isSectionsMapDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLEventEditor.+sectionsMap");
	}

	private boolean _isSectionsListDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLEventEditor.+sectionsList");
	}

	private boolean _isScriptDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLEventEditor.+scripts");
	}

	private boolean _isFindSectionDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLEventEditor.+findSection");
	}

	private void _checkSections() {
	}

	private void _dumpSectionsMap() {
	}

	private void _dumpSectionsList() {
	}

	private void _dumpScripts() {
	}

	private void _dumpFindSectionHitPercentages(String finder) {
	}
}
