package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem5;
import com.sybase.central.SCSearch;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.BarberPole;
import com.sybase.util.DialogUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybComboBox;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Drives the Search tab: the name and "search in" inputs, case, whole-word and plugin option check
 * boxes, the Search/Stop button and the results table. Searching runs on the event thread, one
 * container per timer tick, so the UI can repaint between containers.
 */
class SearchPane implements ScjResourceConstants, IConstants, ActionListener, DocumentListener, MouseListener,
		ItemListener {
	private JFrame _viewerFrame = null;
	private ScjSession _session = null;
	private ViewerManager _viewerManager = null;

	// Panel that contains the searchOptionPane and resultsTable.
	private JPanel _searchPanel = null;

	// Panel that contains the searchName, searchIn and searchButton.
	private JPanel _searchOptionsPanel = null;

	// Name label.
	private SybLabel _nameLabel = null;

	private MRUComboBox _nameMRUComboBox = null;

	// Container combo label.
	private SybLabel _containerComboLabel = null;

	private SybComboBox _treeItemComboBox = null;

	// CaseCheckBox.
	private SybCheckBox _caseCheckBox = null;

	// WordCheckBox.
	private SybCheckBox _wordCheckBox = null;

	// Search button.
	private SybButton _button = null;

	// Results table.
	private SCMultiList _resultsTable = null;

	private Component _resultsPane = null;

	private BarberPole _bPole = null;

	private boolean _searching = false;

	// Timer used as 'do once' timer to initiate running of next sub-container search.
	private Timer _threadTimer = null;

	private Vector<Runnable> _runnables = null;

	/**
	 * Shared by every SearchPane instance. It holds the plugin searches that have started and not
	 * yet reported completion through searchCompleted or been stopped.
	 */
	private static Vector<SCSearch> _activeSCSearchObjects = new Vector<SCSearch>();

	// ArrayList used for identifying the plugin specific search options, as well as name.
	private ArrayList<SybCheckBox> _optionCheckBoxes = new ArrayList<SybCheckBox>();

	/**
	 * Parallel to _optionCheckBoxes: the id at index i belongs to the check box at index i. Both
	 * lists are rebuilt together in updateOptions.
	 */
	private ArrayList<Integer> _optionIds = new ArrayList<Integer>();

	// GridBagConstraints for the Search name label line in the left column.
	static final Insets NAME_LABEL_INSETS = new Insets(5, 5, 5, 5);

	// GridBagConstraints for the Search button line in the left column.
	static final Insets SEARCH_BUTTON_INSETS = new Insets(5, 5, 0, 5);

	// GridBagConstraints for the Search New Name line in the left column.
	static final Insets SEARCH_NAME_INSETS = new Insets(0, 5, 5, 5);

	// GridBagConstraints for various checkboxes in the left column.
	static final Insets CHECKBOX_INSETS = new Insets(0, 5, 0, 5);

	// GridBagConstraint for the searchPanel - only used when
	// the XP LAF is active so a nice border is provided
	static final Insets XP_SEARCH_PANEL_INSETS = new Insets(10, 10, 10, 10);

	static final Insets NO_INSETS = new Insets(0, 0, 0, 0);

	private static final String ENTER_KEY_RELEASE = "ENTER_KEY_RELEASE";

	/**
	 * Grid row where plugin option check boxes begin. It is also the row the Search button takes
	 * in init when there are no options, with the barber pole one row below.
	 */
	private static final int PLUGIN_OPTIONS_INDEX = 7;

	SearchPane(JFrame viewerFrame, ScjSession session) {
		_viewerFrame = viewerFrame;
		_session = session;

		// Create ui elements that appear in the GUI.
		init();
	}

	private void init() {
		GridBagLayout gridbag = new GridBagLayout();
		GridBagLayout optionsGridBag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		_searchPanel = UIUtils.createExplorerBar();

		_searchOptionsPanel = UIUtils.createExplorerBarGroup();

		_nameLabel = new SybLabel(_session.getString("STR_SEARCH_LABEL"));

		_nameMRUComboBox = new MRUComboBox(_session.getUserPrefRepositoryInfo()
				.getPreviousSearches());
		_nameMRUComboBox.setPopupExpandable(true);
		// The prototype sizes the combo box so long remembered searches do not widen the options
		// column.
		_nameMRUComboBox.setPrototypeDisplayValue("XXXXX");

		_containerComboLabel = new SybLabel(_session
				.getString("STR_SEARCH_CTR_LABEL"));

		_treeItemComboBox = new SybComboBox();
		_treeItemComboBox.setPopupExpandable(true);

		_button = new SybButton(_session.getString("STR_SEARCH_BUTTON"));

		_caseCheckBox = new SybCheckBox(_session.getString("STR_CASE_CHECKBOX"));
		// A minimum width of 1 lets GridBagLayout narrow the column below the label width instead
		// of the check box holding it wide.
		_caseCheckBox.setMinimumSize(new Dimension(1, _caseCheckBox
				.getPreferredSize().height));
		_caseCheckBox.setSelected(_session.getUserPrefRepositoryInfo()
				.isSearchMatchCase());

		_wordCheckBox = new SybCheckBox(_session.getString("STR_WORD_CHECKBOX"));
		_wordCheckBox.setMinimumSize(new Dimension(1, _wordCheckBox
				.getPreferredSize().height));
		_wordCheckBox.setSelected(_session.getUserPrefRepositoryInfo()
				.isSearchWholeWord());

		// Create multi list for the search results.
		String[] columnNames = new String[3];
		columnNames[0] = _session.getString("STR_RESULTS_NAME");
		columnNames[1] = _session.getString("STR_RESULTS_TYPE");
		columnNames[2] = _session.getString("STR_RESULTS_CONTEXT");

		_resultsTable = new SCMultiList(columnNames);
		_resultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_resultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_resultsTable.setColumnWidths(_session.getUserPrefRepositoryInfo()
				.getSearchColumnWidths());

		// Set the first column of the table (i.e. Name) to have icons and text
		// data.
		_resultsTable.setColumnHasIconTextData(0, true);

		_button.setEnabled(false);

		// Setup the panel that will contain the name and in labels, comboboxes,
		// checkboxes and search button.
		_searchPanel.setLayout(gridbag);
		_searchOptionsPanel.setLayout(optionsGridBag);

		_nameLabel.setLabelFor(_nameMRUComboBox);
		_containerComboLabel.setLabelFor(_treeItemComboBox);
		_treeItemComboBox.setAlignmentY(0.5f);
		_treeItemComboBox.setAlignmentX(0.0f);
		_treeItemComboBox
				.setRenderer(new SCDropDownTreeItemRenderer());

		// Register as the object that is notified when the search String changes
		// in the editable ComboBox.
		((JTextField) _nameMRUComboBox.getEditor().getEditorComponent())
				.getDocument().addDocumentListener(this);

		// Register as the object that is notified when the search String
		// is selected in the editable ComboBox.
		((JTextField) _nameMRUComboBox.getEditor().getEditorComponent())
				.addActionListener(this);

		// Register as the object that is notified when the container getting
		// searched is changed in the ComboBox.
		_treeItemComboBox.addActionListener(this);

		// Register as the object that is notified when search button pressed.
		_button.addActionListener(this);

		// Register as the object that is notified when double click on table
		// row.
		_resultsTable.addMouseListener(this);
		_resultsTable
				.registerKeyboardAction(
						this,
						ENTER_KEY_RELEASE,
						KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,
								false),
						JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Begin placing components into the panel.
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = NAME_LABEL_INSETS;
		_searchOptionsPanel.add(_nameLabel, constraints);
		constraints.gridy = 2;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = SEARCH_NAME_INSETS;
		_searchOptionsPanel.add(_nameMRUComboBox, constraints);
		constraints.gridy = 3;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = NAME_LABEL_INSETS;
		_searchOptionsPanel.add(_containerComboLabel, constraints);
		constraints.gridy = 4;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = SEARCH_NAME_INSETS;
		constraints.ipady = 2;
		_searchOptionsPanel.add(_treeItemComboBox, constraints);
		constraints.gridy = 5;
		constraints.insets = CHECKBOX_INSETS;
		constraints.ipady = 0;
		_searchOptionsPanel.add(_caseCheckBox, constraints);
		constraints.gridy = 6;
		_searchOptionsPanel.add(_wordCheckBox, constraints);
		constraints.gridy = 7;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTH;
		constraints.insets = SEARCH_BUTTON_INSETS;
		constraints.weightx = 0;
		_searchOptionsPanel.add(_button, constraints);
		_bPole = new BarberPole();
		constraints.gridy = 8;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = NAME_LABEL_INSETS;
		constraints.ipadx = 5;
		constraints.ipady = 10;
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.BOTH;
		_searchOptionsPanel.add(_bPole, constraints);

		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.ipadx = 0;
		constraints.ipady = 0;

		// If the XP LAF is active then we need an inset so the nice XP border
		// is rendered
		if (UIUtils.isXPLookAndFeelActive()) {
			constraints.insets = XP_SEARCH_PANEL_INSETS;
		} else {
			constraints.insets = NO_INSETS;
		}
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		_searchPanel.add(_searchOptionsPanel, constraints);

		// Setup scrollpane for results table.
		constraints.insets = NO_INSETS;
		constraints.gridy = 1;
		constraints.weighty = 1;
		constraints.fill = GridBagConstraints.BOTH;

		// Add results table to scrollpane.
		_resultsPane = (Component) Utilities.addHeaderToComponent(_resultsTable
				.getScrollPane(), _session.getString("STR_RESULTS")).get(0);
		_searchPanel.add(_resultsPane, constraints);

		// Create timer that will be used to do actual run of search for
		// containers.
		// The Timer is used as steps in-between containers to allow GUI redraw,
		// such as
		// search barber pole and adding to results table .
		_threadTimer = new Timer(11, this);
		_threadTimer.setRepeats(false);
		_runnables = new Vector<Runnable>();

		_caseCheckBox.setOpaque(false);
		_wordCheckBox.setOpaque(false);
		_bPole.setOpaque(false);
	}

	void updateSearchInDropDown(TreeItem parentTreeItem) {
		TreeItem[] treeItems;

		// The listener is detached while the list is rebuilt so each removeAllItems, addItem and
		// setSelectedIndex does not trigger an options refresh. The refresh runs once at the end
		// instead.
		_treeItemComboBox.removeActionListener(this);
		_treeItemComboBox.removeAllItems();
		treeItems = parentTreeItem.getPath();

		int index = 0;
		for (index = 0; index < treeItems.length; index++) {
			_treeItemComboBox.addItem(treeItems[index]);
		}
		// The last path element, the deepest item, becomes the default search scope. An empty path
		// leaves nothing selected, and the scope then falls back to the root container.
		if (index > 0) {
			_treeItemComboBox.setSelectedIndex(index - 1);
		}
		_treeItemComboBox.addActionListener(this);

		searchTreeItemWasUpdated();

	}

	private void searchTreeItemWasUpdated() {
		// Only attempt to update the options pane if we got this call after the
		// SearchPane
		// was initialized
		if (_viewerManager != null) {
			SCContainer container = getSelectedSearchSCContainer();

			SCSearchOption[] options = null;
			if (container instanceof SCSearch) {
				options = ((SCSearch) container).getSCSearchOptions();
			}
			// A null array removes all plugin option check boxes.
			updateOptions(options);
		}
	}

	private void updateOptions(SCSearchOption[] options) {
		GridBagConstraints constraints = new GridBagConstraints();
		SybCheckBox checkbox = null;
		// With no options the button stays at row 7 and the pole at row 8, as laid out in init.
		// With two options they occupy rows 7 and 8, the button moves to 9 and the pole to 10.
		int _nextRow = PLUGIN_OPTIONS_INDEX;

		for (int i = 0; i < _optionCheckBoxes.size(); i++) {
			_optionCheckBoxes.get(i).removeItemListener(this);
			_searchOptionsPanel.remove(_optionCheckBoxes.get(i));
		}
		_optionCheckBoxes.clear();
		_optionIds.clear();

		// Remove the button and barberPole so they can be added back in later.
		// This is easier than trying to keep track of gridy and increment them all.
		_searchOptionsPanel.remove(_button);
		_searchOptionsPanel.remove(_bPole);

		if (options != null) {
			for (int i = 0; i < options.length; i++) {
				constraints.anchor = GridBagConstraints.NORTHWEST;
				constraints.gridwidth = GridBagConstraints.REMAINDER;
				constraints.gridheight = 1;
				constraints.weightx = 1;
				constraints.weighty = 0;
				constraints.gridx = 0;
				constraints.gridy = PLUGIN_OPTIONS_INDEX + i;
				constraints.fill = GridBagConstraints.HORIZONTAL;
				constraints.insets = CHECKBOX_INSETS;
				checkbox = new SybCheckBox(options[i].getName());
				checkbox.setOpaque(false);
				checkbox.setMinimumSize(new Dimension(1, checkbox
						.getPreferredSize().height));
				checkbox.setSelected(options[i].isSelected());
				// Set the background on each checkbox when the XP look and feel
				// is active.
				if (UIUtils.isXPLookAndFeelActive()) {
		            checkbox.setBackground(SEARCH_OPTIONS_BACKGROUND);
				}
				_searchOptionsPanel.add(checkbox, constraints);
				checkbox.addItemListener(this);
				_optionCheckBoxes.add(checkbox);
				_optionIds.add(new Integer(options[i].getOptionId()));
				_nextRow = constraints.gridy + 1;
			}
		}

		constraints.anchor = GridBagConstraints.NORTH;
		constraints.gridx = 0;
		constraints.gridy = _nextRow;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.insets = SEARCH_BUTTON_INSETS;
		_searchOptionsPanel.add(_button, constraints);
		constraints.gridy = _nextRow + 1;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = NAME_LABEL_INSETS;
		constraints.ipadx = 5;
		constraints.ipady = 10;
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.BOTH;
		_searchOptionsPanel.add(_bPole, constraints);
		_searchPanel.validate();
	}

	private SCContainer getSelectedSearchSCContainer() {
		SCContainer container = null;
		TreeItem optionSelectedTreeItem = null;

		optionSelectedTreeItem = (TreeItem) _treeItemComboBox.getSelectedItem();

		// With nothing selected in the drop-down, the search covers the whole root container.
		if (optionSelectedTreeItem == null) {
			container = _session.getRootContainer();
		} else {
			container = optionSelectedTreeItem.getContainer();
		}

		return container;

	}

	JComponent getPane() {
		return _searchPanel;
	}

	void requestFocusInWindow() {
		_nameMRUComboBox.requestFocusInWindow();

		// Set the status bar to reflect the set number of search items
		_viewerManager.setStatusMenuHint(Utilities.formatMessage(_session
				.getString("STR_RESULTS_FOUND"), String
				.valueOf(_resultsTable.getRowCount())));
	}

	/**
	 * Called right after the constructor to give this pane a reference to the
	 * viewerManager.
	 */
	void initialize(ViewerManager viewerManager) {
		_viewerManager = viewerManager;
	}

	void setSearchPreferences() {
		// Save current sizes for columns that made up the results table result
		// panel.
		_session.getUserPrefRepositoryInfo().setSearchColumnWidths(
				_resultsTable.getColumnWidths());
		_session.getUserPrefRepositoryInfo().setSearchMatchCase(
				_caseCheckBox.isSelected());
		_session.getUserPrefRepositoryInfo().setSearchWholeWord(
				_wordCheckBox.isSelected());
	}

	private void searchTextUpdate() {
		String searchString = null;

		searchString = (String) _nameMRUComboBox.getEditor().getItem();
		// The Search button is enabled only while the text is not blank; "   " counts as empty.
		_button.setEnabled(searchString.trim().length() != 0);
	}

	private void startSearch() {
		// Retrieve if matchcase and/or matchwholeword criteria that the user has
		// selected in the gui.
		boolean isMatchCase = _caseCheckBox.isSelected();
		boolean isMatchWholeWord = _wordCheckBox.isSelected();

		clearResults();

		_viewerManager.setStatusMenuHint(null);
		_bPole.start();
		_button.setText(_session.getString("STR_STOP_BUTTON"));
		enableSearchOptions(false);
		_searching = true;

		String searchString = _nameMRUComboBox.getStringValue();
		_nameMRUComboBox.addStringValue(searchString);

		_session.getUserPrefRepositoryInfo().setPreviousSearches(
				_nameMRUComboBox.getMRUList());

		// We execute a search from the currently selected _treeItemComboBox
		// selection.
		// Build path that GUI uses to currently select item (if any).
		ArrayList<Step> path = getPathToCurrentTreeItemSelection();

		// The same container is passed as both the current and the start container. The start
		// container's own name is therefore never tested as a match; only what it contains is.
		doContainerSearch(getSelectedSearchSCContainer(),
				getSelectedSearchSCContainer(), searchString, isMatchCase,
				isMatchWholeWord, path);

	}

	// Returns ArrayList containing path to currently selected item.
	// Can return empty ArrayList if no item selected in tree or Root selected.
	// The ancestors of the selected container are added, the outermost one
	// below the root first.
	private ArrayList<Step> getPathToCurrentTreeItemSelection() {
		SCContainer selectedSearchContainer = null;
		TreeItem currentTreeItem = null;
		ArrayList<Step> path = new ArrayList<Step>();

		selectedSearchContainer = getSelectedSearchSCContainer();
		// We do not add the root to the path.
		if (selectedSearchContainer == _session.getRootContainer()) {
			return path;
		}

		currentTreeItem = _viewerManager
				.getTreeItemForContainer(selectedSearchContainer);
		while (currentTreeItem != null) {
			// Do not add the container of the root SCItem we start at.
			if (currentTreeItem.getContainer() == _session.getRootContainer()) {
				break;
			}
			currentTreeItem = (TreeItem) currentTreeItem.getParent();
			if (currentTreeItem == null) {
				break;
			}
			// Do not add the container of the root SCItem we start at.
			if (currentTreeItem.getContainer() == _session.getRootContainer()) {
				break;
			}
			path.add(0, new Step(currentTreeItem.getContainer(), true));
		}

		return path;
	}

	/**
	 * Plugins report completion here. The search is finished only when no plugin search is active
	 * and no traversal step is still queued. Otherwise the last queued Runnable or a later
	 * completion ends it.
	 */
	void searchCompleted(SCSearch scSearch) {
		_activeSCSearchObjects.remove(scSearch);
		if (_activeSCSearchObjects.size() == 0) {
			if (_runnables.size() == 0) {
				// Search have really completed.
				stopSearch(false, false);
			}
		}
	}

	/**
	 * Queues the search of one container instead of running it now. A container implementing
	 * SCSearch is searched by its plugin first and falls back to a direct walk only when search()
	 * returns false. The path is copied in each Runnable because the walk appends to it.
	 */
	private void doContainerSearch(final SCContainer container,
			final SCContainer startContainer, final String searchString,
			final boolean isMatchCase, final boolean isMatchWholeWord,
			final ArrayList<Step> path2) {

		if (container instanceof SCSearch) {
			_activeSCSearchObjects.add((SCSearch) container);
			_runnables.add(new Runnable() {
				public void run() {
					boolean isSuccess = ((SCSearch) container).search(
							searchString, getSearchOptions(isMatchCase,
									isMatchWholeWord),
							buildContextStringArray(path2));
					// false means the plugin does not search itself. The container is dropped from
					// the active list so searchCompleted does not wait for it.
					if (!isSuccess) {
						_activeSCSearchObjects.remove(container);

						// Plugin does NOT implement search method, so we do the
						// search using
						// old Sybase Central API.
						doSybaseCentralSearch(container, startContainer,
								searchString, isMatchCase, isMatchWholeWord,
								new ArrayList<Step>(path2));

						if (_runnables.size() == 0) {
							stopSearch(false, false);
						}
					}
				}

			});
		} else {
			_runnables.add(new Runnable() {
				public void run() {
					doSybaseCentralSearch(container, startContainer,
							searchString, isMatchCase,
							isMatchWholeWord, new ArrayList<Step>(path2));
					if (_runnables.size() == 0) {
						stopSearch(false, false);
					}
				}
			});
		}

		// Start timer with short delay (11 ms), which will initiate
		// run() method of the first Runnable in the _runnables queue.
		if (!_threadTimer.isRunning()) {
			_threadTimer.start();
		}

	}

	private void doSybaseCentralSearch(SCContainer rootContainer,
			SCContainer startContainer, String searchString,
			boolean isMatchCase, boolean isMatchWholeWord, ArrayList<Step> path) {
		String defaultDetailsPanelName = null;
		Object[] rootContainerDetailsPanels;

		// Check that search name matches.
		if (rootContainer != startContainer) {
			String name = rootContainer.getDisplayName(0);
			if (name != null) {
				if (isAMatch(isMatchCase, isMatchWholeWord, searchString, name)) {
					addItemToResults(rootContainer, path);
				}
			}
		}

		// Add root to path in case get added as result below.
		path.add(new Step(rootContainer, false));

		// Get details panels of rootContainer to determine what items should
		// end up in
		// items list and which details containers need to be checked.
		// We do this step at this point, since some details panel plugins can
		// decide if
		// they apply based on current collection/path
		//
		if (rootContainer instanceof SCContainer2) {
			rootContainerDetailsPanels = ((SCContainer2) rootContainer)
					.getDetailsPanels(_viewerFrame);
		} else {
			rootContainerDetailsPanels = rootContainer.getDetailsPanels();
		}

		if (rootContainerDetailsPanels != null) {
			for (int i = 0; i < rootContainerDetailsPanels.length; i++) {
				if (rootContainerDetailsPanels[i] instanceof SCViewerDetailsPanel2) {
					SCDetailsContainer sc = ((SCViewerDetailsPanel2) rootContainerDetailsPanels[i])
							.getSCDetailsContainer();
					if (sc != null) {
						doContainerSearch(sc, startContainer, ((SCViewerDetailsPanel2) rootContainerDetailsPanels[i])
								.getPanelName(), searchString, isMatchCase,
								isMatchWholeWord, new ArrayList<Step>(path));
					}
				} else if (rootContainerDetailsPanels[i] instanceof SCDetailsPanel4) {
					SCDetailsContainer sc = ((SCDetailsPanel4) rootContainerDetailsPanels[i])
							.getSCDetailsContainer();
					if (sc != null) {
						doContainerSearch(sc, startContainer, ((SCDetailsPanel4) rootContainerDetailsPanels[i])
								.getPanelName(), searchString, isMatchCase,
								isMatchWholeWord, new ArrayList<Step>(path));
					}
				} else if (rootContainerDetailsPanels[i] instanceof SCViewerDetailsPanel) {
					if (((SCViewerDetailsPanel) rootContainerDetailsPanels[i])
							.getPanelType().equals("DETAILS_LIST")
							&& rootContainerDetailsPanels.length > 1) {
						// Found details panel in plugin that is of type details
						// List.
						// This is used for details tab when collecting details
						// of a SCItem.
						defaultDetailsPanelName = ((SCViewerDetailsPanel) rootContainerDetailsPanels[i])
								.getPanelName();
					}
				}

			}
		}

		// At this point if we discovered that we are using a Details List panel,
		// then we have found a panel to check and its name
		if (defaultDetailsPanelName != null) {
			path.add(new Step(2, defaultDetailsPanelName));
		}

		// When this returns false the container is skipped entirely: it is not opened, and its
		// items are neither matched nor searched.
		if (!NewInterfaceVersionHelper.doOnNotify(rootContainer,
				_viewerFrame, 100, 0)) {
			return;
		}

		// Open the container so that we can retrieve the item.
		rootContainer.open(0);

		// Get enumeration for SCItems in this container that some of them might
		// be collections.
		for (Enumeration allItems = rootContainer.getItems(); allItems
				.hasMoreElements();) {
			SCItem tmpItem = (SCItem) allItems.nextElement();

			if (tmpItem instanceof SCContainer) {
				doContainerSearch((SCContainer) tmpItem, startContainer,
						searchString, isMatchCase, isMatchWholeWord,
						new ArrayList<Step>(path));
			} else {
				String name = tmpItem.getDisplayName(0);
				if (name != null) {
					if (isAMatch(isMatchCase, isMatchWholeWord, searchString,
							name)) {
						// If the details of the container has a panel, consider adding
						// it to the path
						if (rootContainerDetailsPanels != null
								&& rootContainerDetailsPanels.length > 1) {
							// The details panel is a list, and we are still in the
							// root container, so add
							// the panel to the path so that whenever the result
							// is selected, the list
							// details panel will be shown
							if (rootContainerDetailsPanels[0] instanceof SCDetailsPanel
									&& defaultDetailsPanelName == null) {
								// Several matching items in one container would otherwise each
								// append the same panel step. Comparing with the last step adds it
								// only once. Hits already made keep their own copy of the path.
								if (!path
										.get(path.size() - 1)
										.getName()
										.equals(
												((SCDetailsPanel) rootContainerDetailsPanels[0])
														.getPanelName())) {
									path.add(new Step(2,
											((SCDetailsPanel) rootContainerDetailsPanels[0]).getPanelName()));
								}
							}
						}
						addItemToResults(tmpItem, path);
					}
				}
				// SCSearch items are asked to search themselves synchronously here and are not
				// added to _activeSCSearchObjects.
				if (tmpItem instanceof SCSearch) {
					((SCSearch) tmpItem).search(searchString, getSearchOptions(
							isMatchCase, isMatchWholeWord),
							buildContextStringArray(path));

				}
			}
		}
	}

	private void doContainerSearch(final SCDetailsContainer detailsContainer,
			final SCContainer startContainer,
			final String detailsPanelTabName, final String searchString,
			final boolean isMatchCase, final boolean isMatchWholeWord,
			final ArrayList<Step> path2) {

		if (detailsContainer instanceof SCSearch) {
			_activeSCSearchObjects.add((SCSearch) detailsContainer);
			_runnables.add(new Runnable() {
				public void run() {
					boolean isSuccess = ((SCSearch) detailsContainer).search(
							searchString, getSearchOptions(isMatchCase,
									isMatchWholeWord),
							buildContextStringArray(path2));
					if (!isSuccess) {
						_activeSCSearchObjects.remove(detailsContainer);

						// Plugin does not implement the search method.
						doSybaseCentralSearch(detailsContainer, startContainer,
								detailsPanelTabName, searchString, isMatchCase,
								isMatchWholeWord, new ArrayList<Step>(path2));

						if (_runnables.size() == 0) {
							stopSearch(false, false);
						}
					}
				}
			});
		} else {
			_runnables.add(new Runnable() {
				public void run() {
					doSybaseCentralSearch(detailsContainer, startContainer,
							detailsPanelTabName, searchString, isMatchCase,
							isMatchWholeWord, new ArrayList<Step>(path2));
					if (_runnables.size() == 0) {
						stopSearch(false, false);
					}
				}
			});
		}
		// Start timer with short delay (11 ms), which will initiate
		// run() method of the first Runnable in the _runnables queue.
		if (!_threadTimer.isRunning()) {
			_threadTimer.start();
		}

	}

	private void doSybaseCentralSearch(SCDetailsContainer detailsContainer,
			SCContainer startContainer, String detailsPanelTabName,
			String searchString, boolean isMatchCase,
			boolean isMatchWholeWord, ArrayList<Step> path) {
		if (!NewInterfaceVersionHelper.doOnNotify(detailsContainer,
				_viewerFrame, 100, 0)) {
			return;
		}
		detailsContainer.open(0);

		// Add path for results of this container.
		path.add(new Step(3, detailsPanelTabName));

		for (Enumeration allItems = detailsContainer.getItems(); allItems
				.hasMoreElements();) {
			// Get the item inside this container.
			SCItem tmpItem = (SCItem) allItems.nextElement();

			// Check that name of the item match the search String.
			String name = tmpItem.getDisplayName(0);
			if (name != null) {
				if (isAMatch(isMatchCase, isMatchWholeWord, searchString, name)) {
					addItemToResults(tmpItem, path);
				}
			}

			// If the details container holds SCSearch items, start the search
			// from within those items as well.
			if (tmpItem instanceof SCSearch) {
				((SCSearch) tmpItem).search(searchString,
						getSearchOptions(isMatchCase, isMatchWholeWord),
						buildContextStringArray(path));

			}

		}
	}

	/**
	 * Whole-word mode treats any character that is not a letter as a boundary. Example: "tab"
	 * matches "my_tab1" because '_' and '1' are not letters, but "tab" does not match "table".
	 * Without Match Case both strings are lower-cased before comparing.
	 */
	private boolean isAMatch(boolean isMatchCase, boolean isMatchWholeWord,
			String searchString, String name) {
		// A null name never matches.
		if (name == null) {
			return false;
		}

		if (!isMatchCase) {
			searchString = searchString.toLowerCase();
			name = name.toLowerCase();
		}
		int index = name.indexOf(searchString);

		// Found a match.
		if (index != -1) {
			// Only matches, but Match Whole Word not specified.
			if (!isMatchWholeWord) {
				return true;
			}

			// Check that no letter precedes the match.
			boolean atStart = true;
			int jndex = index - 1;
			if (jndex >= 0) {
				char ch = name.charAt(jndex);
				if (Character.isWhitespace(ch) || !Character.isLetter(ch)) {
					atStart = true;
				} else {
					atStart = false;
				}
			}

			// Check that no letter follows the match.
			boolean atEnd = true;
			jndex = index + searchString.length();
			if (jndex < name.length()) {
				char ch = name.charAt(jndex);
				if (Character.isWhitespace(ch) || !Character.isLetter(ch)) {
					atEnd = true;
				} else {
					atEnd = false;
				}
			}

			if (atStart && atEnd) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Match Case is sent as Integer.MAX_VALUE and Match Whole Word as Integer.MAX_VALUE - 1, ahead
	 * of the ids of checked plugin options in display order. Example: case on, word off, options 4
	 * and 9 with only 9 checked gives [2147483647, 9].
	 */
	private int[] getSearchOptions(boolean isMatchCase,
			boolean isMatchWholeWord) {
		int[] options = null;

		// Determine number of options the user has selected.
		ArrayList<Object> pluginOptions = new ArrayList<Object>();
		if (isMatchCase) {
			pluginOptions.add(new Integer(Integer.MAX_VALUE));
		}
		if (isMatchWholeWord) {
			pluginOptions.add(new Integer(Integer.MAX_VALUE - 1));
		}
		for (int i = 0; i < _optionCheckBoxes.size(); i++) {
			if ((_optionCheckBoxes.get(i)).isSelected()) {
				pluginOptions.add(_optionIds.get(i));
			}
		}
		// Copy the option ids into the array.
		options = new int[pluginOptions.size()];
		for (int i = 0; i < pluginOptions.size(); i++) {
			options[i] = ((Integer) pluginOptions.get(i)).intValue();
		}

		return options;
	}

	// Does what really needs to be done to make an entry in the results table.
	private void addItemToResults(SCItem item, ArrayList<Step> path) {
		addSCSearchHitToResults(new ResultData(item, path, this));
	}

	// Do any info for addition of resultData to results table.
	void addSCSearchHitToResults(SCSearchHit searchHit) {
		Vector<Object> dataVector = new Vector<Object>();
		SCIconTextUserData nameObject = null;

		StringBuffer pathBuffer = new StringBuffer();
		// We build the toolTipText ourselves, since we want to put the
		// info in a 3 column table type format.
		StringBuffer toolTipTextBuffer = new StringBuffer();
		// Context elements are joined with '/'. Example: ["db", "Tables"] becomes "db/Tables". A
		// null context gives an empty string.
		String[] strings = searchHit.getContext();
		if (strings != null) {
			for (int i = 0; i < strings.length; i++) {
				pathBuffer.append(strings[i]);
				if ((i + 1) < strings.length) {
					pathBuffer.append('/');
				}
			}
		}

		// Build an HTML tooltip showing the name, type and context of the hit.
		toolTipTextBuffer.append("<html><body style=\"margin:4pt\">");
		toolTipTextBuffer.append("<table border=0 cellspacing=0 cellpadding=0>");
		toolTipTextBuffer.append("<tr><td>");
		toolTipTextBuffer.append(_session.getString("STR_RESULTS_TIP_NAME"));
		toolTipTextBuffer.append("</td><td>");
		toolTipTextBuffer.append("&nbsp;</td><td>");

		// For safety, escape characters in the display items that might be
		// interpreted by the HTML parser
		toolTipTextBuffer.append(escapeHTML(searchHit.getName()));
		toolTipTextBuffer.append("</td></tr>");

		toolTipTextBuffer.append("<tr><td>");
		toolTipTextBuffer.append(_session.getString("STR_RESULTS_TIP_TYPE"));
		toolTipTextBuffer.append("</td><td>");
		toolTipTextBuffer.append("&nbsp;</td><td>");
		toolTipTextBuffer.append(escapeHTML(searchHit.getType()));
		toolTipTextBuffer.append("</td></tr>");

		toolTipTextBuffer.append("<tr><td>");
		toolTipTextBuffer.append(_session.getString("STR_RESULTS_TIP_CONTEXT"));
		toolTipTextBuffer.append("</td><td>");
		toolTipTextBuffer.append("&nbsp;</td><td>");

		toolTipTextBuffer.append(escapeHTML(pathBuffer.toString()));
		toolTipTextBuffer.append("</td></tr>");

		toolTipTextBuffer.append("</table>");
		toolTipTextBuffer.append("</body></html>");
		nameObject = new SCIconTextUserData(searchHit.getIcon(), searchHit
				.getName(), toolTipTextBuffer.toString(), searchHit);
		nameObject.comparable = searchHit.getComparable();

		dataVector.addElement(nameObject);
		dataVector.addElement(searchHit.getType());
		dataVector.addElement(pathBuffer.toString());

		// The mouse listener and the Enter action are detached while the row is added and the
		// selection restored, then registered again exactly as in init.
		_resultsTable.removeMouseListener(this);
		_resultsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(
			KeyEvent.VK_ENTER, 0, false));

		// preserve the selected row
		int selectedRow = _resultsTable.getSelectedRow();
		_resultsTable.addRow(dataVector);
		// Restore the selected row after adding the new row.
		if (selectedRow >= 0) {
			_resultsTable.getSelectionModel().setSelectionInterval(selectedRow,
					selectedRow);
		}

		_resultsTable.addMouseListener(this);
		_resultsTable
				.registerKeyboardAction(
						this,
						ENTER_KEY_RELEASE,
						KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,
								false),
						JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Set the status bar to reflect the new number of search items found
		_viewerManager.setStatusMenuHint(Utilities.formatMessage(_session
				.getString("STR_RESULTS_FOUND"), String
				.valueOf(_resultsTable.getRowCount())));
	}

	// Escape reserved XML / HTML characters.
	private String escapeHTML(String s) {
		// s must not be null. Characters are replaced one at a time, so the "&" produced by an
		// entity is never escaped again. The extra 50 chars in the buffer leave room for entity
		// growth.
		int length = s.length();
		StringBuffer buf = new StringBuffer(length + 50);
		for (int i = 0; i < length; i++) {
			char ch = s.charAt(i);
			if (ch == '&') {
				buf.append("&amp;");
			} else if (ch == '<') {
				buf.append("&lt;");
			} else if (ch == '>') {
				buf.append("&gt;");
			} else if (ch == '\"') {
				buf.append("&quot;");
			} else {
				buf.append(ch);
			}
		}
		return buf.toString();
	}

	private void clearResults() {
		SCIconTextUserData nameObject = null;
		SCSearchHit searchHit = null;

		// Release the resources held by each search hit.
		for (int i = 0; i < _resultsTable.getRowCount(); i++) {
			nameObject = (SCIconTextUserData) ((_resultsTable.getRowAsArray(i))[0]);
			searchHit = (SCSearchHit) nameObject.getUserData();
			searchHit.releaseResources();
		}

		_resultsTable.clear();

	}

	/**
	 * terminateCurrentSearch also stops and forgets active plugin searches. When it is false,
	 * those searches are kept and can still report through searchCompleted.
	 * forceOverriddenButtonName skips restoring the button label, focus, inputs and status text.
	 */
	private void stopSearch(boolean terminateCurrentSearch,
			boolean forceOverriddenButtonName) {
		// Stop timer used for invoking _runnables search method.
		_threadTimer.stop();
		_runnables.clear();
		if (terminateCurrentSearch) {
			for (SCSearch scSearch : _activeSCSearchObjects) {
				scSearch.stopSearch();
			}
			_activeSCSearchObjects.clear();
		}
		_bPole.stop();
		_searching = false;

		if (!forceOverriddenButtonName) {
			_button.setText(_session.getString("STR_SEARCH_BUTTON"));
			// If the button had focus, move the focus back to the searchName combo box
			if (_button.isFocusOwner()) {
				_nameMRUComboBox.getEditor().getEditorComponent()
						.requestFocusInWindow();
			}
			enableSearchOptions(true);
			_viewerManager.setStatusMenuHint(Utilities.formatMessage(_session
					.getString("STR_RESULTS_FOUND"), String
					.valueOf(_resultsTable.getRowCount())));
		}
	}

	// Forcibly stops the search and all active plugin searches.
	// The status bar is not updated.
	void stopSearch() {
		// Stop timer used for invoking _runnables search method.
		_threadTimer.stop();
		_runnables.clear();
		for (SCSearch scSearch : _activeSCSearchObjects) {
			scSearch.stopSearch();
		}
		_activeSCSearchObjects.clear();
		_bPole.stop();
		_button.setText(_session.getString("STR_SEARCH_BUTTON"));
		// If the button had focus, give focus back to the editable combo box
		if (_button.isFocusOwner()) {
			_nameMRUComboBox.getEditor().getEditorComponent()
					.requestFocusInWindow();
		}
		enableSearchOptions(true);
		_searching = false;
	}

	private void enableSearchOptions(boolean enable) {
		_nameMRUComboBox.setEnabled(enable);
		_treeItemComboBox.setEnabled(enable);
		_caseCheckBox.setEnabled(enable);
		_wordCheckBox.setEnabled(enable);
		for (int i = 0; i < _optionCheckBoxes.size(); i++) {
			(_optionCheckBoxes.get(i)).setEnabled(enable);
		}

	}

	/**
	 * Row -1 (no selection, or a double click below the last row) does nothing.
	 */
	private void resultsTableSelect(int row) {

		SCIconTextUserData nameObject = null;
		SCSearchHit searchHit = null;

		if (row >= 0) {
			// Get the ResultData for the corresponding found item,
			// which was stored as the user data on the Object located in the
			// table's first column.
			nameObject = (SCIconTextUserData) ((_resultsTable
					.getRowAsArray(row))[0]);

			searchHit = (SCSearchHit) nameObject.getUserData();

			if (!searchHit.show()) {
				_viewerManager.getViewerSupport().messageBoxString(
						_viewerFrame,
						_session.getString("ERR_RESULT_NOT_SHOWN"),
						0);
			}
		}
	}

	/**
	 * Replays the hit's path from the root: each container step opens the current container and
	 * moves to the first child container whose display name equals the step name. Any other panel
	 * step only records a tab name, and the last one wins. Any failed lookup makes the whole call
	 * return false.
	 */
	private boolean showResult(ResultData resultData) {
		TreeItem currentTreeItem = null;
		SCContainer currentContainer = null;
		String detailsPanelName = null;
		ArrayList<Step> path = null;
		// The path array is represented as follows:
		// first index for first child in walking over containers,
		// second index for next child under that, etc.
		Step step = null;

		// Start at rootContainer.
		currentContainer = _session.getRootContainer();

		// Find the treeItem that corresponds to the root.
		currentTreeItem = _viewerManager
				.getTreeItemForContainer(currentContainer);
		path = resultData.path;
		String name = resultData.getName();

		if (currentTreeItem == null) {
			return false;
		}

		for (Iterator iter = path.iterator(); iter.hasNext();) {
			// Get the Step corresponding to the step we are taking now.
			step = (Step) iter.next();

			// If we have more steps to take or if we got to this point and the
			// last step is a container, then we expand the tree and
			// select the corresponding child node.
			if ((iter.hasNext() || step.isSCContainer())) {
				_viewerManager.expandItem(currentTreeItem);
			}

			if (step.isSCContainer()) {
				// We are stepping into an SCContainer.
				// Find the child container that corresponds to this path step.
				SCContainer navigateTo = currentContainer;

				if (!NewInterfaceVersionHelper.doOnNotify(
						currentContainer, _viewerFrame,
						100, 0)) {
					return false;
				}
				currentContainer.open(0);
				for (Enumeration allItems = currentContainer.getItems(); allItems
						.hasMoreElements();) {
					SCItem metItem = (SCItem) allItems.nextElement();
					navigateTo = null;
					if (metItem instanceof SCContainer) {
						if (metItem.getDisplayName(0).equals(
								step.getName())) {
							navigateTo = (SCContainer) metItem;
							break;
						}
					}
				}
				currentContainer = navigateTo;

				if (currentContainer == null) {
					return false;
				} else {
					// After properly navigating into the child container,
					// select its
					// corresponding item in the Tree GUI.
					currentTreeItem = _viewerManager
							.getTreeItemForContainer(currentContainer);
					if (currentTreeItem == null) {
						return false;
					}
				}
			} else {
				if (step.isSCContainerPanel() || step.isSCDetailsContainer()) {
					detailsPanelName = step.getName();
				}
			}
		}

		// We have successfully walked down the tree finding the
		// corresponding sub-SCItem to be bring into view.
		// Now we must select the item corresponding to currentContainer
		// in the TreeGUI
		if (!_viewerManager.selectTreeItem(currentContainer)) {
			return false;
		}

		// We must also select the details tab, in case the tab was nested down
		// within a DetailsContainer2.
		if (detailsPanelName != null) {
			if (!_viewerManager.selectDetailsContainerTab(detailsPanelName)) {
				return false;
			}
		}

		// Select item on Details GUI.
		if (!_viewerManager.selectDetailsItemByName(resultData.getName())) {
			return false;
		}

		return true;
	}

	/**
	 * Only names after the first step not marked above the search start are returned; that step
	 * itself is left out. Example: [A(above), B(above), S, C, D] gives [C, D].
	 */
	String[] buildContextStringArray(ArrayList<Step> path) {
		ArrayList<String> context = new ArrayList<String>();
		boolean atStart = false;

		// Add the names of the steps that follow the search start.
		for (Step step : path) {
			if (atStart) {
				context.add(step.getName());
			}
			if (!step.isAboveSearchStart()) {
				atStart = true;
			}
		}

		return context.toArray(new String[context.size()]);
	}

	void releaseResources() {
		// Stop any running search.
		stopSearch(true, true);
		_threadTimer = null;
		_runnables = null;
		// Must run before _resultsTable is released, because it reads each row's hit.
		clearResults();
		_treeItemComboBox.removeActionListener(this);
		((JTextField) _nameMRUComboBox.getEditor().getEditorComponent())
				.getDocument().removeDocumentListener(this);
		((JTextField) _nameMRUComboBox.getEditor().getEditorComponent()).removeActionListener(this);
		_button.removeActionListener(this);
		for (int i = 0; i < _optionCheckBoxes.size(); i++) {
			_optionCheckBoxes.get(i).removeItemListener(this);
		}
		_session = null;
		DialogUtils.removeComponents(_searchPanel);
		_searchPanel = null;
		_searchOptionsPanel = null;
		_optionCheckBoxes.clear();
		_optionCheckBoxes = null;
		_optionIds.clear();
		_optionIds = null;
		_viewerFrame = null;
		_viewerManager = null;
		_nameLabel = null;
		_nameMRUComboBox = null;
		_containerComboLabel = null;
		_treeItemComboBox.setRenderer(null);
		_treeItemComboBox = null;
		_caseCheckBox = null;
		_wordCheckBox = null;
		_button = null;
		_resultsTable.removeMouseListener(this);
		_resultsTable.unregisterKeyboardAction(KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, 0, false));
		_resultsTable.releaseResources();
		_resultsTable = null;
		_resultsPane = null;
		_bPole.releaseResources();
		_bPole = null;
	}

	/**
	 * Search hit produced by the direct walk. The path is copied so later appends by the walk do
	 * not change it. The context is computed once from the path as it was when the hit was found.
	 */
	class ResultData implements SCSearchHit {
		Icon icon = null;

		String name = null;

		String type = null;

		ArrayList<Step> path = null;

		SearchPane searchPane = null;

		String[] context = null;

		ResultData(SCItem item, ArrayList<Step> path, SearchPane searchPane) {
			icon = item.getImage(false);
			name = item.getDisplayName(0);

			if (item instanceof SCItem5) {
				type = ((SCItem5) item).getSCItemType();
			} else {
				// Items that do not implement SCItem5 show an empty type.
				type = "";
			}

			this.path = new ArrayList<Step>(path);
			this.searchPane = searchPane;
			context = buildContextStringArray(path);
		}

		public Icon getIcon() {
			return icon;
		}

		public String getName() {
			return name;
		}

		public Comparable getComparable() {
			// No sort key is supplied for these hits.
			return null;
		}

		public String getType() {
			return type;
		}

		public String[] getContext() {
			return context;
		}

		public boolean show() {
			return searchPane.showResult(this);
		}

		public void releaseResources() {
			icon = null;
			name = null;
			type = null;
			path = null;
			searchPane = null;
			context = null;
		}

	}

	public void actionPerformed(ActionEvent e) {
		// Enter in the name editor goes through doClick so the button's enabled state decides
		// whether a search starts. A disabled button (blank search text) fires no action.
		if (e.getSource() == _nameMRUComboBox.getEditor().getEditorComponent() && !_searching) {
			_button.doClick();

		} else if (e.getSource() == _button && !_searching) {
			startSearch();
			// Set focus on the stop button. Focus is returned to the search name
			// combo box when the search operation concludes
			_button.requestFocusInWindow();
		} else if (e.getSource() == _button && _searching) {
			// This button is in stop-search mode.
			stopSearch(true, false);
		} else if (e.getSource() == _threadTimer) {
			// Each tick hands exactly one queued Runnable to the event queue and removes it before
			// it runs. Inside run(), an empty _runnables therefore means no other traversal step
			// is pending. The timer is restarted only while work remains. A Runnable that queues
			// more work restarts it through doContainerSearch.
			if (_runnables.size() > 0) {
				SwingUtilities.invokeLater((Runnable) _runnables.firstElement());
				_runnables.removeElementAt(0);
				// When the queue is empty the timer stays stopped until doContainerSearch queues
				// more work.
				if (_runnables.size() > 0) {
					_threadTimer.start();
				}
			}
		} else if (e.getActionCommand().equals(ENTER_KEY_RELEASE) && e.getSource() == _resultsTable) {
			resultsTableSelect(_resultsTable.getSelectedRow());
		} else if (e.getSource() == _treeItemComboBox) {
			searchTreeItemWasUpdated();
		}

	}

	public void changedUpdate(DocumentEvent e) {
		searchTextUpdate();
	}

	public void insertUpdate(DocumentEvent e) {
		searchTextUpdate();
	}

	public void removeUpdate(DocumentEvent e) {
		searchTextUpdate();
	}

	public void mouseReleased(MouseEvent e) {
		// Only a double click opens a result. The row is taken from the click position, not the
		// current selection.
		if ((e.getClickCount() > 1) && (e.getSource() == _resultsTable)) {
			resultsTableSelect(_resultsTable.rowAtPoint(new Point(e.getX(), e
					.getY())));
		}

	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Plugin option changes are reported without the case and whole-word ids because false, false
	 * is passed, and only when the scope container implements SCSearch.
	 */
	public void itemStateChanged(ItemEvent e) {
		SCContainer searchContainer = getSelectedSearchSCContainer();

		if (searchContainer instanceof SCSearch) {
			((SCSearch) searchContainer)
					.searchOptionChange(getSearchOptions(false, false));
		}
	}
}
