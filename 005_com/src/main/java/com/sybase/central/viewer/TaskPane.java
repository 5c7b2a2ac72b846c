/*
 * Builds and rebuilds a scrolling column of collapsible task-list panels, each filled with
 * hypertext task buttons. updateTasks clears the panel and then fills it in one of two ways. If a
 * non-root tree item whose container is an SCContainer5 is selected, it shows that container's
 * task lists. Otherwise it shows the welcome task list of each loaded provider that implements
 * both SCWelcomeTaskDialog and SCProvider2. Every panel and button listener it creates is kept in
 * a list, so the next rebuild or releaseResources can release it. updateTasks does nothing until
 * initialize has supplied the ViewerManager, and a vertical glue filler always goes in the last
 * row.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer5;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProvider2;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.CollapsiblePanel;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

class TaskPane implements ScjResourceConstants {

    /**
     * Used as the parent frame for the task buttons and for the onCommand calls made when a panel
     * is toggled.
     */
    private JFrame _viewerFrame = null;
    private ScjSession _session = null;

    /**
     * Stays null until initialize is called; while it is null, updateTasks returns without
     * touching the panel.
     */
    private ViewerManager _viewerManager = null;
    private SCScrollPane _scrollPane = null;
    private JPanel _taskPanel = null;
    /**
     * A single label is reused across rebuilds and is added only when a rebuild placed no
     * task-list row.
     */
    private SybLabel _noneLabel = null;
    /**
     * Both lists hold the listeners behind the panel's current contents; clearTaskPanel releases
     * them and empties the lists.
     */
    private ArrayList<CollapsiblePanelListener> _panelListeners = null;
    private ArrayList<HypertextButtonListener> _buttonListeners = null;


    static final Insets INSETS = new Insets(5, 5, 5, 5);

    /**
     * Used for task-list rows and the empty-label row instead of INSETS when the XP look and feel
     * is active.
     */
    static final Insets XP_TASK_PANEL_INSETS = new Insets(10, 10, 10, 10);

    /**
     * session must be non-null, because init reads the empty-list label text from it.
     */
    TaskPane(JFrame viewerFrame, ScjSession session) {


        _viewerFrame = viewerFrame;
        _session = session;
        init();
    }

    /**
     * Returns the scroll pane that wraps the task panel; this is the component callers embed.
     */
    JComponent getPane() {


        return _scrollPane;
    }

    void requestFocusInWindow() {


        _taskPanel.requestFocusInWindow();
    }

    void initialize(ViewerManager viewerManager) {


        _viewerManager = viewerManager;
    }

    /**
     * Creates the scroll pane, puts the explorer-bar panel inside it as its view, and prepares
     * empty listener lists and the empty-list label.
     */
    private void init() {


        GridBagLayout gbLayout = new GridBagLayout();

        _scrollPane = new SCScrollPane();
        // The zero minimum width lets a surrounding layout squeeze the pane horizontally.
        _scrollPane.setMinimumSize(new Dimension(0, _scrollPane.getHeight()));
        _scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

        _taskPanel = UIUtils.createExplorerBar();

        _scrollPane.getViewport().setView(_taskPanel);

        _panelListeners = new ArrayList<CollapsiblePanelListener>();

        _buttonListeners = new ArrayList<HypertextButtonListener>();

        _noneLabel = new SybLabel(_session.getString("STR_NO_TASK_LABEL"));

        // updateTasks and both add methods cast this layout back to GridBagLayout, so the panel
        // must keep a GridBagLayout.
        _taskPanel.setLayout(gbLayout);
    }

    /**
     * Rows are counted from 0: task-list panels come first, then the empty label if no panel was
     * added, then the glue filler.
     */
    void updateTasks() {


        int row = 0;
        GridBagLayout gbLayout = null;
        SCTaskList[] taskLists = null;
        TreeItem selectedTreeItem = null;
        Enumeration<ProviderEntry> providerList = null;
        ProviderEntry providerEntry = null;
        SCProvider provider = null;
        SCTaskList taskList = null;

        GridBagConstraints gbConstraints = new GridBagConstraints();

        if ((_viewerManager != null)
            && (_viewerManager.getViewerSupport().getProviders() != null)
            && (_viewerManager.getMainPanel().isTaskPaneVisible() == true)) {

            gbLayout = (GridBagLayout)_taskPanel.getLayout();

            // Clearing first releases the listeners from the previous rebuild, so no stale panel
            // stays in the layout or keeps its action listener.
            clearTaskPanel();

            gbConstraints.anchor = GridBagConstraints.CENTER;
            gbConstraints.gridx = 0;
            gbConstraints.gridy = row;
            gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gbConstraints.gridheight = 1;

            if (UIUtils.isXPLookAndFeelActive() == true) {

                gbConstraints.insets = XP_TASK_PANEL_INSETS;

            } else {

                gbConstraints.insets = INSETS;
            }

            selectedTreeItem = _viewerManager.getSelectedTreeItem();

            // A null selection or the root container falls through to the welcome tasks of the
            // providers.
            if ((selectedTreeItem != null)
                && (selectedTreeItem.getContainer() != _session.getRootContainer())) {

                // A container that is not an SCContainer5, or one with no lists, adds nothing and
                // leaves row at 0.
                if (selectedTreeItem.getContainer() instanceof SCContainer5) {

                    taskLists = ((SCContainer5)selectedTreeItem.getContainer()).getSCTaskLists();

                    if ((taskLists != null) && (taskLists.length > 0)) {

                        // addTaskLists returns the next free row; for example, two lists starting
                        // at row 0 return 2.
                        row = addTaskLists((SCContainer5)selectedTreeItem.getContainer(), taskLists, row);
                    }
                }

            } else {

                providerList = _viewerManager.getViewerSupport().getProviders().getProviderList();

                while (providerList.hasMoreElements() == true) {

                    providerEntry = (ProviderEntry)providerList.nextElement();

                    // Providers that are not loaded are skipped and contribute no row.
                    if (providerEntry.isLoaded() == true) {

                        provider = providerEntry.getProvider();

                        // Both interfaces are needed: SCWelcomeTaskDialog supplies the list, and
                        // SCProvider2 receives the expand and collapse commands.
                        if ((provider instanceof SCWelcomeTaskDialog)
                            && (provider instanceof SCProvider2)) {

                            taskList = ((SCWelcomeTaskDialog)provider).getWelcomeTasks();

                            if (taskList != null) {

                                // addWelcomeTaskList does not return a row, so the caller advances
                                // row itself after each list it adds.
                                addWelcomeTaskList((SCProvider2)provider, taskList, row);

                                row++;
                            }
                        }
                    }
                }
            }

            // A row of 0 means no list was added; the label takes row 0 and row becomes 1, so the
            // glue lands below it.
            if (row == 0) {

                gbConstraints.anchor = GridBagConstraints.NORTHWEST;
                gbConstraints.gridx = 0;
                gbConstraints.gridy = row;
                gbConstraints.weightx = 1.0;
                gbConstraints.weighty = 0.0;
                gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
                gbConstraints.gridheight = 1;
                gbConstraints.fill = GridBagConstraints.HORIZONTAL;

                if (UIUtils.isXPLookAndFeelActive() == true) {

                    gbConstraints.insets = XP_TASK_PANEL_INSETS;

                } else {

                    gbConstraints.insets = INSETS;
                }

                _taskPanel.add(_noneLabel, gbConstraints);

                row++;
            }

            // The glue takes all the extra vertical space (weighty 1.0, fill BOTH), which keeps
            // the panels packed at the top.
            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            gbConstraints.gridx = 0;
            gbConstraints.gridy = row;
            gbConstraints.weightx = 1.0;
            gbConstraints.weighty = 1.0;
            gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gbConstraints.gridheight = GridBagConstraints.REMAINDER;
            gbConstraints.fill = GridBagConstraints.BOTH;
            gbConstraints.insets = INSETS;

            _taskPanel.add(Box.createGlue(), gbConstraints);

            // Components were added to a panel that may already be showing, so the layout is
            // revalidated and redrawn.
            _taskPanel.validate();
            _taskPanel.repaint();
        }
    }

    /**
     * Adds one collapsible panel for a provider's welcome list at the given row, with one button
     * per task.
     */
    private void addWelcomeTaskList(SCProvider2 provider, SCTaskList taskList, int row) {


        GridBagLayout gbLayout = null;
        CollapsiblePanelListener panelListener = null;
        SCTaskItem[] tasks = null;
        CollapsiblePanel panel = null;
        HypertextButtonListener buttonListener = null;
        GridBagConstraints gbConstraints = new GridBagConstraints();

        gbLayout = (GridBagLayout)_taskPanel.getLayout();

        // The listener is registered before the tasks are read, so it is released on the next
        // clear even if the list has no tasks.
        panelListener = new CollapsiblePanelListener(provider, taskList);

        _panelListeners.add(panelListener);

        tasks = taskList.getTasks();

        if (tasks != null) {

            panel = panelListener.getPanel();

            Color groupTextColor = UIUtils.getExplorerBarGroupTextColor();

            for (int i = 0; i < tasks.length; i++) {

                buttonListener = new HypertextButtonListener(
                    _viewerFrame, _viewerManager, provider, tasks[i], 200, groupTextColor);

                _buttonListeners.add(buttonListener);

                panel.add(buttonListener.getButton());
            }
        }

        // The panel's initial state comes from the list's own expanded flag and is applied even
        // when the task array is null.
        panelListener.getPanel().setExpanded(taskList.isExpanded());

        gbConstraints.anchor = GridBagConstraints.NORTHWEST;
        gbConstraints.gridx = 0;
        // weighty is left at 0, so this row never takes extra height; only the glue row does.
        gbConstraints.gridy = row;
        gbConstraints.weightx = 1.0;
        gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gbConstraints.gridheight = 1;
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;

        if (UIUtils.isXPLookAndFeelActive() == true) {

            gbConstraints.insets = XP_TASK_PANEL_INSETS;

        } else {

            gbConstraints.insets = INSETS;
        }

        _taskPanel.add(panelListener.getPanel(), gbConstraints);
    }

    /**
     * Adds one panel per list in array order, starting at row, and returns the row after the last
     * one. For example, three lists starting at row 0 fill rows 0 to 2 and return 3.
     */
    private int addTaskLists(SCContainer5 container, SCTaskList[] taskLists, int row) {


        GridBagLayout gbLayout = null;
        CollapsiblePanelListener panelListener = null;
        SCTaskItem[] tasks = null;
        CollapsiblePanel panel = null;
        HypertextButtonListener buttonListener = null;
        GridBagConstraints gbConstraints = new GridBagConstraints();

        gbLayout = (GridBagLayout)_taskPanel.getLayout();

        for (int listIndex = 0; listIndex < taskLists.length; listIndex++) {

            // The list index is stored so the panel's toggle commands tell the container which of
            // its lists changed.
            panelListener = new CollapsiblePanelListener(container, taskLists[listIndex], listIndex);

            _panelListeners.add(panelListener);

            tasks = taskLists[listIndex].getTasks();

            if (tasks != null) {

                panel = panelListener.getPanel();

                Color groupTextColor = UIUtils.getExplorerBarGroupTextColor();

                for (int i = 0; i < tasks.length; i++) {

                    buttonListener = new HypertextButtonListener(
                        _viewerFrame, _viewerManager, container, tasks[i], 200, groupTextColor);

                    _buttonListeners.add(buttonListener);

                    panel.add(buttonListener.getButton());
                }

                // Only lists that returned a task array get their expanded state applied; a list
                // without tasks keeps the panel's default state.
                panel.setExpanded(taskLists[listIndex].isExpanded());
            }

            gbConstraints.anchor = GridBagConstraints.NORTHWEST;
            gbConstraints.gridx = 0;
            gbConstraints.gridy = row;
            gbConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gbConstraints.gridheight = 1;
            gbConstraints.weightx = 1.0;
            gbConstraints.fill = GridBagConstraints.HORIZONTAL;

            if (UIUtils.isXPLookAndFeelActive() == true) {

                gbConstraints.insets = XP_TASK_PANEL_INSETS;

            } else {

                gbConstraints.insets = INSETS;
            }

            _taskPanel.add(panelListener.getPanel(), gbConstraints);

            row++;
        }

        return row;
    }

    /**
     * Components are removed from the panel before their listeners are released. Emptying the
     * lists afterwards keeps any listener from being released twice.
     */
    private void clearTaskPanel() {


        _taskPanel.removeAll();

        for (CollapsiblePanelListener panelListener : _panelListeners) {

            panelListener.releaseResources();
        }

        _panelListeners.clear();

        for (HypertextButtonListener buttonListener : _buttonListeners) {

            buttonListener.releaseResources();
        }

        _buttonListeners.clear();
    }

    /**
     * After this call, requestFocusInWindow and getPane no longer work; updateTasks stays harmless
     * because it tests _viewerManager for null first.
     */
    void releaseResources() {


        clearTaskPanel();

        _session = null;
        _viewerFrame = null;
        _viewerManager = null;

        // The scroll pane's child components are taken apart before the reference is dropped.
        DialogUtils.removeComponents(_scrollPane);
        _scrollPane = null;

        _taskPanel = null;
        _panelListeners = null;
        _buttonListeners = null;
        _noneLabel = null;
    }

    /**
     * Wraps one collapsible panel and forwards its toggle events. Exactly one of _provider or
     * _container is set, depending on which constructor was used.
     */
    class CollapsiblePanelListener implements ActionListener {

        SCProvider2 _provider = null;
        SCContainer5 _container = null;
        SCTaskList _list = null;
        /**
         * Keeps the value 0 for welcome lists, because only the container constructor sets it.
         */
        int _listIndex = 0;
        CollapsiblePanel _cPanel = null;

        CollapsiblePanelListener(SCProvider2 provider, SCTaskList list) {


            _provider = provider;
            _list = list;

            _cPanel = new CollapsiblePanel(list.getTaskListName(), list.getTaskListToolTip());
            _cPanel.addActionListener(this);
        }

        CollapsiblePanelListener(SCContainer5 container, SCTaskList list, int listIndex) {


            _container = container;
            _list = list;
            _listIndex = listIndex;

            _cPanel = new CollapsiblePanel(list.getTaskListName(), list.getTaskListToolTip());
            _cPanel.addActionListener(this);
        }

        CollapsiblePanel getPanel() {


            return _cPanel;
        }

        /**
         * Detaches this listener before releasing the panel; afterwards getPanel returns null.
         */
        void releaseResources() {


            _cPanel.removeActionListener(this);
            _cPanel.releaseResources();
            _cPanel = null;

            _provider = null;
            _container = null;
            _list = null;
        }

        /**
         * Sends the command to the provider when one is set and to the container otherwise, based
         * on the panel's current expanded state. Welcome lists always report index 0.
         */
        public void actionPerformed(ActionEvent actionEvent) {


            // Command 210 reports an expanded task list, 211 a collapsed one
            if (_provider != null) {

                if (_cPanel.isExpanded() == true) {

                    _provider.onCommand(
                        _viewerFrame, 210, _viewerManager.getCurrentlySelectedItemsToNotify(), _listIndex);

                } else {

                    _provider.onCommand(
                        _viewerFrame, 211, _viewerManager.getCurrentlySelectedItemsToNotify(), _listIndex);
                }

            } else {

                if (_cPanel.isExpanded() == true) {

                    _container.onCommand(
                        _viewerFrame, 210, _viewerManager.getCurrentlySelectedItemsToNotify(), _listIndex);

                } else {

                    _container.onCommand(
                        _viewerFrame, 211, _viewerManager.getCurrentlySelectedItemsToNotify(), _listIndex);
                }
            }
        }
    }
}
