/*
 * Builds the viewer's main window body: a toolbar stack at the top, a vertical split whose upper
 * half is a horizontal split between a switchable left pane and the content pane, and a status bar
 * at the bottom. The left pane is one of three cards (search, tasks or folders) under a shared
 * header, and _pane names the visible card or "none". togglePane moves between these states, while
 * showComponents attaches or detaches the left and bottom sides and remembers divider positions so
 * they can be restored. Providers feed a bottom component and a status-bar component through the
 * two updateProvider methods, and setViewSettings writes pane and divider state back to user
 * preferences. The constructor leaves the panel hidden, initialize applies preferences, and open
 * shows it; releaseResources nulls the fields, so no other method works after it.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCProvider4;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

/**
 * Acts as the listener for both close buttons; actionPerformed tells them apart by event source.
 */
class MainPanel extends JPanel implements IConstants, ScjResourceConstants,
	ActionListener {

    private ViewerManager _viewerManager = null;
    private ScjToolBar _toolBar = null;
    private ContextComboBoxPanel _contextComboBoxPanel = null;
    private ScopePane _scopePane = null;
    private SearchPane _searchPane = null;
    private TaskPane _taskPane = null;
    /**
     * _leftPanel holds the three cards in a CardLayout keyed by "search", "tasks" and "folders";
     * _leftPanelWithHeader wraps it with the header and close button and is what the splitter
     * actually holds.
     */
    private JPanel _leftPanel = null;
    private Component _leftPanelWithHeader = null;
    private JLabel _leftPanelHeaderLabel = null;
    private ContentPane _contentPane = null;

    private JLabel _statusLabel = null;
    private JPanel _statusPanel = null;
    private JComponent _providerStatusBarJComponent = null;

    /**
     * Horizontal split with the left pane (or nothing) on the left and the content pane on the
     * right.
     */
    private JSplitPane _splitter = null;

    private ScjSession _session = null;

    /**
     * Vertical split with _splitter on top and the provider bottom component, or nothing, below.
     */
    private JSplitPane _bottomSplitter = null;
    private SCViewerToolBarButton _paneCloseButton = null;
    private SCViewerToolBarButton _bottomJComponentCloseButton = null;
    private JPanel _toolBarPanel = null;
    private ProviderToolBar _providerToolBar = null;
    private ProviderEntry _providerEntry = null;

    /**
     * Divider size captured from the splitter at construction; hiding a side sets the divider size
     * to 0, and this value restores it when the side is shown again.
     */
    private int _dividerSize;
    /**
     * Last known divider positions, saved when a side is hidden with forceOperation and reapplied
     * when it is shown; while a side is hidden these are also what setViewSettings stores.
     */
    private int _splitterDividerLocation;
    private int _bottomSplitterDividerLocation;

    /**
     * _bottomJComponent is what goes into the bottom split, possibly wrapped in a header;
     * _bottomJComponentWithoutHeader is the provider's raw component, used to detect that the same
     * one is offered again.
     */
    private JComponent _bottomJComponent = null;
    private JComponent _bottomJComponentWithoutHeader = null;
    /**
     * _showPane tracks whether togglePane last showed the left pane, separately from _pane.
     */
    private boolean _showPane = true;
    private String _pane = null;
    /**
     * Overwritten by every showComponents call with its bottomComp argument.
     */
    private boolean _showBottomJComponent = false;

    private static final String ONE_SPACE = " ";

    MainPanel(ScjSession session, ViewerManager viewerManager, JFrame frame) {
	_session = session;
	_viewerManager = viewerManager;

	setLayout(new BorderLayout());

	// _pane comes from preferences and is used below as a card name; a value other than the three
	// card names, such as "none", leaves the card choice unchanged and gets the folders header
	// text.
	_pane = _session.getUserPrefRepositoryInfo().getVisiblePane();

	// inits everything
	_toolBar = new ScjToolBar(_session, viewerManager);
	_contextComboBoxPanel = new ContextComboBoxPanel(_session, viewerManager);
	_scopePane = new ScopePane(frame, _session);
	_searchPane = new SearchPane(frame, _session);
	_taskPane = new TaskPane(frame, _session);
	_contentPane = new ContentPane(frame, _session, viewerManager);

	// Both close buttons share the same icon and hint and differ only by identity.
	_paneCloseButton = new SCViewerToolBarButton(SCImageLoader.getImageIcon("close", 1006),
		_session.getString("STR_CLOSE_HINT"), null, null);
	_paneCloseButton.addActionListener(this);

	_bottomJComponentCloseButton = new SCViewerToolBarButton(SCImageLoader.getImageIcon("close", 1006),
		_session.getString("STR_CLOSE_HINT"), null, null);
	_bottomJComponentCloseButton.addActionListener(this);

	_leftPanel = new JPanel();
	_leftPanel.setLayout(new CardLayout());
	_leftPanel.add("search", _searchPane.getPane());
	_leftPanel.add("tasks", _taskPane.getPane());
	_leftPanel.add("folders", _scopePane.getPane());

	((CardLayout)_leftPanel.getLayout()).show(_leftPanel, _pane);

	String headerTitle = "";
	if (_pane.equals("search"))
	    headerTitle = _session.getString("STR_SEARCH_HEADER");
	else if (_pane.equals("tasks"))
	    headerTitle = _session.getString("STR_TASKS_HEADER");
	else
	    headerTitle = _session.getString("STR_FOLDERS_HEADER");

	// The returned list holds the wrapped component first and the header label second; the label
	// is kept so updatePaneHeaderName can retitle it later.
	ArrayList paneObjects = Utilities.addHeaderToComponent(_leftPanel, headerTitle, _paneCloseButton);
	_leftPanelWithHeader = (Component)paneObjects.get(0);
	_leftPanelHeaderLabel = (JLabel)paneObjects.get(1);
	paneObjects.clear();

	// Continuous layout is off, so the two halves are laid out again only when the divider is
	// released.
	_splitter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, false,
		_leftPanelWithHeader, _contentPane.getPanel());
	_splitter.setMinimumSize(new Dimension(70, 70));
	_dividerSize = _splitter.getDividerSize();

	// must have a vertical split with nothing in the bottom panel initially
	_bottomSplitter = new JSplitPane(JSplitPane.VERTICAL_SPLIT, false,
		_splitter, null);

	// remove the border
	_splitter.setBorder(null);

	// status bar
	_statusPanel = new JPanel();
	_statusPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
	_statusPanel.setLayout(new BoxLayout(_statusPanel, BoxLayout.X_AXIS));
	// Starts as a single space rather than empty, the same text updateStatusBarText resets it to.
	_statusLabel = new SCLabel(" ");
	_statusPanel.add(_statusLabel);

	_toolBarPanel = new JPanel();
	GridBagLayout gridBag = new GridBagLayout();
	GridBagConstraints gc = new GridBagConstraints();
	_toolBarPanel.setLayout(gridBag);

	// Children are added first and constrained afterwards through setConstraints; the same gc
	// object is reused with only gridy changing, which works because GridBagLayout copies the
	// constraints it is given.
	_toolBarPanel.add(_toolBar);
	_toolBarPanel.add(_contextComboBoxPanel);

	// create provider toolbar
	_providerToolBar = new ProviderToolBar(_session, _viewerManager);

	_toolBarPanel.add(_providerToolBar);

	// each toolbar takes a full row and fills it horizontally
	gc.fill = GridBagConstraints.HORIZONTAL;
	gc.gridx = 0;
	gc.gridy = 0;
	gc.gridwidth = GridBagConstraints.REMAINDER;
	gc.weightx = 1.0;
	gridBag.setConstraints(_toolBar, gc);

	gc.gridy = 1;
	gridBag.setConstraints(_contextComboBoxPanel, gc);

	gc.gridy = 2;
	gridBag.setConstraints(_providerToolBar, gc);

	add(_toolBarPanel, BorderLayout.NORTH);
	add(_bottomSplitter, BorderLayout.CENTER);
	add(_statusPanel, BorderLayout.SOUTH);

	// Stored here so showComponents can apply them the first time a hidden side is shown.
	_splitterDividerLocation = _session.getUserPrefRepositoryInfo().getSplitterLocation();
	_bottomSplitterDividerLocation = _session.getUserPrefRepositoryInfo().getBottomSplitterLocation();

	// forceOperation is false, so hiding the pane here does not overwrite the stored splitter
	// location with the position of a divider that has not been laid out yet.
	showComponents(!_pane.equals("none"), false, false);

	setVisible(false);

    }

    /**
     * Applies stored preferences to the already built widgets and hands the viewer manager to the
     * three panes. The provider toolbar follows the same toolbar-visible flag as the main toolbar.
     */
    void initialize() {
	_toolBar.setVisible(_session.getUserPrefRepositoryInfo().isToolBarVisible());
	_contextComboBoxPanel.setVisible(_session.getUserPrefRepositoryInfo().isContextComboBoxVisible());
	_providerToolBar.setVisible(_session.getUserPrefRepositoryInfo().isToolBarVisible());

	_splitter.setDividerLocation(_session.getUserPrefRepositoryInfo().getSplitterLocation());
	_bottomSplitter.setDividerLocation(_session.getUserPrefRepositoryInfo().getBottomSplitterLocation());
	_statusPanel.setVisible(_session.getUserPrefRepositoryInfo().isStatusBarVisible());

	_searchPane.initialize(_viewerManager);
	_taskPane.initialize(_viewerManager);
	_scopePane.initialize(_session.getRootContainer(), _viewerManager);
    }

    void open() {
	setVisible(true);

	requestPaneFocus();
    }

    /**
     * After the first layout the toolbar's height is positive, so later calls do nothing.
     */
    void initProviderToolBar() {
	// only fill the provider toolbar if it has not been laid out yet
	if (_providerToolBar.getHeight() <= 0)
	    _providerToolBar.updateProviderToolBar(null, false);
    }

    /**
     * The toolbar panel is refreshed after the provider toolbar's content changes.
     */
    void updateProviderToolBar(ProviderEntry providerEntry,
	    boolean isSelectedItemChanged) {

	_providerToolBar.updateProviderToolBar(providerEntry, isSelectedItemChanged);
	_toolBarPanel.updateUI();
    }

    void enableProviderToolBarButtonsByCommandIdList(int[] idTable) {
	_providerToolBar.enableProviderToolBarButtonsByCommandIdList(idTable);
    }

    /**
     * The three toggle methods share togglePane: asking for the pane already shown hides it, and
     * asking for another pane switches to it.
     */
    void toggleSearchPaneVisible() {
	togglePane("search");
    }

    void stopSearch() {
	_searchPane.stopSearch();
    }

    void toggleTaskPaneVisible() {
	togglePane("tasks");
    }

    void toggleFolderPaneVisible() {
	togglePane("folders");
    }

    /**
     * Retitles the header for the current card; when _pane is "none" the label is left unchanged.
     */
    private void updatePaneHeaderName() {
	String caption = null;

	if (_pane.equals("search")) {
	    caption = _session.getString("STR_SEARCH_HEADER");
	    _leftPanelHeaderLabel.setText(caption);
	}

	else if (_pane.equals("tasks")) {
	    caption = _session.getString("STR_TASKS_HEADER");
	    _leftPanelHeaderLabel.setText(caption);
	}

	else if (_pane.equals("folders")) {
	    caption = _session.getString("STR_FOLDERS_HEADER");
	    _leftPanelHeaderLabel.setText(caption);
	}

    }

    /**
     * Moves focus into the visible pane; does nothing when _pane is "none".
     */
    void requestPaneFocus() {
	if (_pane.equals("search"))
	    _searchPane.requestFocusInWindow();
	else if (_pane.equals("tasks"))
	    _taskPane.requestFocusInWindow();
	else if (_pane.equals("folders"))
	    _scopePane.requestFocusInWindow();
    }

    /**
     * Handles three transitions: from "none" to the named pane, from a shown pane to "none" when
     * the same name or "none" is asked for, and from one shown pane straight to another. Only the
     * first two change whether the left side is visible, so only they reach showComponents and the
     * focus handling at the end; the switch case returns early after swapping the card. Example:
     * with _pane "tasks", togglePane("tasks") hides the left side, while togglePane("search") only
     * shows the search card.
     */
    private void togglePane(String paneName) {
	Component permanentFocusOwner = null;
	// Any toggle while the search pane is shown stops a running search first, including a toggle
	// that hides it.
	if (_pane.equals("search"))
	    stopSearch();
	// clear status
	_viewerManager.setStatusMenuHint(null);

	if (_pane == "none") {
	    // pane "none" to splitPane
	    // display this card with given paneName
	    _pane = paneName;
	    ((CardLayout)_leftPanel.getLayout()).show(_leftPanel, _pane);
	    updatePaneHeaderName();
	    // The task list is refreshed each time the tasks card becomes visible.
	    if (_pane.equals("tasks"))
		_taskPane.updateTasks();
	    _showPane = true;
	    requestPaneFocus();
	    // Keeps the toolbar's view buttons in step with _pane.
	    _toolBar.setSelectedViewButton(_pane);

	} else if (_pane.equals(paneName) || paneName == "none") {
	    // pane 'Search', 'Tasks', or 'Folders' to none
	    // hide this card
	    _pane = "none";
	    _toolBar.setSelectedViewButton(_pane);
	    _showPane = false;
	} else {
	    // pane 'Search', 'Tasks', or 'Folders' to another
	    // display this card with given paneName
	    _pane = paneName;
	    ((CardLayout)_leftPanel.getLayout()).show(_leftPanel, _pane);
	    updatePaneHeaderName();
	    if (_pane.equals("tasks"))
		_taskPane.updateTasks();
	    requestPaneFocus();
	    _toolBar.setSelectedViewButton(_pane);
	    return;
	}

	// When the left pane is being hidden and focus is inside it, focus moves to the content pane
	// later on the event queue, after showComponents has detached the pane.
	if (!_showPane && (permanentFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner()) != null && SwingUtilities.isDescendingFrom(
		permanentFocusOwner, _leftPanelWithHeader)) {
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    _contentPane.getPane().requestFocusInWindow();
		}
	    });
	}

	// forceOperation true saves the current divider location before the left side is removed, so
	// showing it again restores the width the user left.
	showComponents(_showPane, _showBottomJComponent, true);

	// Deferred so it runs after the layout change; the earlier requestPaneFocus call in the show
	// branch ran before the left side was attached.
	if (_showPane) {

	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    if (_pane.equals("search")) {
			_searchPane.requestFocusInWindow();
		    }

		    else if (_pane.equals("tasks")) {
			_taskPane.requestFocusInWindow();
		    }

		    else if (_pane.equals("folders")) {
			_scopePane.requestFocusInWindow();
		    }
		}
	    });
	}
    }

    /**
     * These three checks read only _pane, not whether the split currently holds the left side.
     */
    boolean isFolderPaneVisible() {
	return _pane.equals("folders");
    }

    boolean isTaskPaneVisible() {
	return _pane.equals("tasks");
    }

    boolean isSearchPaneVisible() {
	return _pane.equals("search");
    }

    boolean isBottomJComponentVisible() {
	return _showBottomJComponent;
    }

    /**
     * Installs the bottom component offered by a provider entry. A call caused by a selection
     * change is ignored unless the entry belongs to the currently selected tree item. A component
     * with a menu name gets a header with the close button, follows the entry's own visible flag
     * and gets a View menu entry. A component without a menu name is shown bare and always
     * visible, and the menu entry is cleared. A null entry or null component removes whatever is
     * shown.
     */
    void updateProviderBottomJComponent(ProviderEntry providerEntry,
	    boolean isSelectedItemChanged) {
	if (!isSelectedItemChanged
		|| (isSelectedItemChanged && providerEntry == _viewerManager.getProviderEntryForSelectedTreeItem())) {
	    // Recorded before any early return, so toggleBottomComponentVisible always reports to the
	    // latest accepted entry.
	    _providerEntry = providerEntry;

	    if (providerEntry == null) {
		if (_bottomJComponent == null) {
		    return;
		}

		_bottomJComponent = null;
		_bottomJComponentWithoutHeader = null;

		showComponents(_showPane, false, true);

		_viewerManager.getMenuManager().updateViewMenu(null, null, false);

	    } else {
		JComponent jComp = providerEntry.getBottomJComponent();

		String menuName = providerEntry.getBottomJComponentMenuName();
		String menuHint = providerEntry.getBottomJComponentMenuHint();

		boolean visible = providerEntry.isBottomJComponentVisible();

		// a header is only added when there is a menu name
		// not null jComp and not null menu name
		if (jComp != null) {
		    if (menuName != null) {
			// Offering the same raw component again is a no-op, so the header wrapper is not
			// rebuilt.
			if (_bottomJComponentWithoutHeader == jComp) {
			    return;
			}
			_bottomJComponentWithoutHeader = jComp;
			// Only the wrapped component is kept; the header label is not needed here.
			_bottomJComponent = (JComponent)Utilities.addHeaderToComponent(
				jComp, menuName, _bottomJComponentCloseButton).get(
				0);

			showComponents(_showPane, visible, true);

			_viewerManager.getMenuManager().updateViewMenu(
				menuName, menuHint, visible);
		    }
		    // not null jComp and null menu name
		    else {
			if (_bottomJComponentWithoutHeader == jComp) {
			    return;
			}
			_bottomJComponent = jComp;
			_bottomJComponentWithoutHeader = jComp;

			// Shown regardless of the entry's visible flag; without a header it also has no close
			// button.
			showComponents(_showPane, true, true);

			_viewerManager.getMenuManager().updateViewMenu(null,
				null, false);

		    }
		}
		// null jComp
		else {
		    if (_bottomJComponent == null) {
			return;
		    }

		    _bottomJComponent = null;
		    _bottomJComponentWithoutHeader = null;

		    showComponents(_showPane, false, true);

		    _viewerManager.getMenuManager().updateViewMenu(null, null,
			    false);

		}
	    }
	}
    }

    /**
     * Puts either the provider's status-bar component or the plain status label into the status
     * panel, with the same selected-item filter as the bottom component. The panel holds a single
     * child in every path here and in updateStatusBarText, so checking child 0 detects that the
     * wanted component is already there and skips the rebuild.
     */
    void updateProviderStatusBarJComponent(ProviderEntry providerEntry,
	    boolean isSelectedItemChanged) {

	if (!isSelectedItemChanged
		|| (isSelectedItemChanged && providerEntry == _viewerManager.getProviderEntryForSelectedTreeItem())) {
	    _statusPanel.setVisible(_session.getUserPrefRepositoryInfo().isStatusBarVisible());

	    // if no provider entry there is no provider status bar component
	    if (providerEntry == null) {
		// if status bar panel contains statusLabel already, return
		if (_statusPanel.getComponentCount() > 0
			&& _statusPanel.getComponent(0) == _statusLabel) {
		    return;
		}

		_statusPanel.removeAll();
		_statusPanel.add(_statusLabel);

	    } else {
		// provider entry exists - get its status bar jComponent
		_providerStatusBarJComponent = providerEntry.getStatusBarJComponent();

		// if the provider status bar jComponent is already shown, return
		if (_statusPanel.getComponentCount() > 0
			&& _statusPanel.getComponent(0) == _providerStatusBarJComponent) {
		    return;
		}

		_statusPanel.removeAll();
		if (_providerStatusBarJComponent != null) {

		    // The minimum height becomes the larger of 16 and the label's preferred height; for
		    // example, a label preferring 14 gives 16, and one preferring 20 gives 20.
		    int minHeight = Math.max(16,
			    _statusLabel.getPreferredSize().height);
		    _providerStatusBarJComponent.setMinimumSize(new Dimension(
			    _providerStatusBarJComponent.getMinimumSize().width,
			    minHeight));
		    _statusPanel.add(_providerStatusBarJComponent);
		} else {
		    // provider does not have a status bar jComponent
		    _statusPanel.add(_statusLabel);
		}
	    }
	    // Painted immediately with the panel's own Graphics rather than through a queued repaint.
	    Graphics g;
	    _statusPanel.paintAll(g = _statusPanel.getGraphics());
	    g = null;
	}
    }

    /**
     * Shows text in the status label, replacing the provider component for as long as the text is
     * shown; null or blank text puts back the provider component, or the label cleared to one
     * space if there is none. Example: "Open" is shown as " Open" with a height of at least 16.
     */
    void updateStatusBarText(String text) {
	_statusLabel.setText(" ");

	_statusPanel.setVisible(_session.getUserPrefRepositoryInfo().isStatusBarVisible());
	// a menu hint overrides the provider status bar jComponent
	_statusPanel.removeAll();

	if (text == null || text.trim().length() == 0) {
	    // and add the provider status bar jcomponent
	    if (_providerStatusBarJComponent != null) {
		_statusPanel.add(_providerStatusBarJComponent);
	    }

	    else {
		_statusPanel.add(_statusLabel);
	    }
	} else {

	    _statusPanel.add(_statusLabel);
	    // Size overrides are cleared first so getPreferredSize measures the new text rather than
	    // the previous fixed size.
	    _statusLabel.setMaximumSize(null);

	    _statusLabel.setPreferredSize(null);

	    _statusLabel.setText(ONE_SPACE + text);

	    // Maximum and preferred heights are pinned to the same value so the BoxLayout bar keeps
	    // one height for any text.
	    int minHeight = Math.max(16,
		    _statusLabel.getPreferredSize().height);
	    _statusLabel.setMaximumSize(new Dimension(
		    _statusLabel.getMaximumSize().width, minHeight));
	    _statusLabel.setPreferredSize(new Dimension(
		    _statusLabel.getPreferredSize().width, minHeight));
	}

	Graphics g;

	_statusPanel.paintAll(g = _statusPanel.getGraphics());

	g = null;

    }

    /**
     * The pane close button hides the left pane directly; the bottom close button goes through the
     * viewer manager's menu handling with command id 1005.
     */
    public void actionPerformed(ActionEvent e) {
	if (e.getSource() == _paneCloseButton) {
	    togglePane("none");
	} else if (e.getSource() == _bottomJComponentCloseButton) {
	    _viewerManager.menuItemSelected(1005);
	}
    }

    /**
     * Shows or hides the bottom side without touching the provider entry or focus; the left pane
     * keeps its current state.
     */
    void showBottomComponent(boolean showBottomJComponent) {
	showComponents(_showPane, showBottomJComponent, true);
    }

    /**
     * Flips bottom visibility and records it on the current provider entry. If the component is
     * being hidden while it holds focus, focus moves to the content pane. Then the layout is
     * updated and SCProvider4 providers are notified. Focus moves into a newly shown component
     * only after the layout change.
     */
    void toggleBottomComponentVisible() {

	Component permanentFocusOwner = null;
	_showBottomJComponent = !_showBottomJComponent;

	if (_providerEntry != null) {
	    _providerEntry.setBottomJComponentVisible(_showBottomJComponent);

	}
	if (!_showBottomJComponent && _bottomJComponent != null
		&& (permanentFocusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner()) != null && SwingUtilities.isDescendingFrom(
		permanentFocusOwner, _bottomJComponent)) {
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    _contentPane.getPane().requestFocusInWindow();
		}
	    });
	}

	// update the swing components first
	showComponents(_showPane, _showBottomJComponent, true);

	// Only SCProvider4 providers receive the visibility callback, and only after the layout has
	// changed.
	if (_providerEntry != null && _providerEntry.getProvider() instanceof SCProvider4) {
	    ((SCProvider4)_providerEntry.getProvider()).bottomJComponentVisibilityChanged(_showBottomJComponent);
	}

	if (_showBottomJComponent && _bottomJComponent != null) {
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    _bottomJComponent.requestFocusInWindow();
		}
	    });
	}
    }

    /**
     * Attaches or detaches the left pane and bottom component to match the two flags, and records
     * bottomComp in _showBottomJComponent. A divider position is saved on hiding only when
     * forceOperation is true, and the saved value is reapplied when that side is shown from a
     * detached state. The left side is left alone when it is already shown. A hidden side gets a
     * divider size of 0 so no empty bar remains.
     */
    private void showComponents(boolean pane, boolean bottomComp,
	    boolean forceOperation) {
	if (pane) {
	    // make visible
	    if (_splitter.getLeftComponent() == null) {
		_splitter.setLeftComponent(_leftPanelWithHeader);
		_splitter.setDividerSize(_dividerSize);
		_splitter.setDividerLocation(_splitterDividerLocation);
	    }

	} else {
	    // make invisible
	    if (_splitter.getLeftComponent() != null) {
		if (forceOperation) {
		    _splitterDividerLocation = _splitter.getDividerLocation();
		}
		_splitter.setLeftComponent(null);
	    }
	    // no divider if no left pane
	    _splitter.setDividerSize(0);
	}

	Component oldBottomComp = _bottomSplitter.getBottomComponent();
	int position;
	if (bottomComp) {
	    // make visible

	    position = _bottomSplitter.getDividerLocation();

	    _bottomSplitter.setBottomComponent(_bottomJComponent);

	    // A first showing uses the stored position, from preferences or from the last hide;
	    // replacing an already shown component reapplies the previous position afterwards, so the
	    // new component takes the same height.
	    if (oldBottomComp == null) {
		_bottomSplitter.setDividerSize(_dividerSize);
		_bottomSplitter.setDividerLocation(_bottomSplitterDividerLocation);
	    } else {
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			_bottomSplitter.setDividerLocation(position);
		    }
		});
	    }
	} else {
	    // make invisible
	    if (oldBottomComp != null) {
		if (forceOperation)
		    _bottomSplitterDividerLocation = _bottomSplitter.getDividerLocation();
		_bottomSplitter.setBottomComponent(null);
	    }
	    _bottomSplitter.setDividerSize(0);
	}

	_showBottomJComponent = bottomComp;
    }

    /**
     * Writes pane and divider state to preferences, using the live divider position for a shown
     * side and the position saved at hiding for a hidden one. Example: with the pane hidden after
     * its divider sat at 250, 250 is stored.
     */
    void setViewSettings() {
	int value;
	_session.getUserPrefRepositoryInfo().setPaneVisible(_pane);
	value = _showPane ? _splitter.getDividerLocation()
		: _splitterDividerLocation;
	_session.getUserPrefRepositoryInfo().setSplitterLocation(value);
	value = _showBottomJComponent ? _bottomSplitter.getDividerLocation()
		: _bottomSplitterDividerLocation;
	_session.getUserPrefRepositoryInfo().setBottomSplitterLocation(value);
    }

    ScopePane getScopePane() {
	return _scopePane;
    }

    SearchPane getSearchPane() {
	return _searchPane;
    }

    TaskPane getTaskPane() {
	return _taskPane;
    }

    JPanel getToolBarPanel() {
	return _toolBarPanel;
    }

    ScjToolBar getToolBar() {
	return _toolBar;
    }

    ProviderToolBar getProviderToolBar() {
	return _providerToolBar;
    }

    ContextComboBoxPanel getContextComboBoxPanel() {
	return _contextComboBoxPanel;
    }

    ContentPane getContentPane() {
	return _contentPane;
    }

    JPanel getStatusPanel() {
	return _statusPanel;
    }

    /**
     * Forwards a highlighted menu item's hint to the status bar; null or blank restores the
     * provider component.
     */
    public void menuItemHilited(String hint) {
	updateStatusBarText(hint);
    }

    /**
     * Releases the child panes, toolbars and content pane, unhooks this panel from both close
     * buttons and nulls every reference.
     */
    void releaseResources() {
	_viewerManager = null;
	_statusLabel = null;
	_statusPanel = null;
	_providerStatusBarJComponent = null;
	_splitter = null;
	_bottomSplitter = null;
	_session = null;

	_toolBar.releaseResources();
	_toolBar = null;
	_contextComboBoxPanel.releaseResources();
	_contextComboBoxPanel = null;
	_searchPane.releaseResources();
	_searchPane = null;
	_taskPane.releaseResources();
	_taskPane = null;
	_scopePane.releaseResources();
	_scopePane = null;
	_leftPanel = null;
	_leftPanelWithHeader = null;
	_leftPanelHeaderLabel = null;
	_contentPane.releaseResources();
	_contentPane = null;
	_paneCloseButton.removeActionListener(this);
	_paneCloseButton = null;
	_bottomJComponent = null;
	_bottomJComponentWithoutHeader = null;
	_bottomJComponentCloseButton.removeActionListener(this);
	_bottomJComponentCloseButton = null;
	_toolBarPanel = null;
	_providerToolBar.releaseResources();
	_providerToolBar = null;
	_providerEntry = null;
    }

}
