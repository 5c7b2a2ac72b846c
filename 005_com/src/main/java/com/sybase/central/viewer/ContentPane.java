/*
 * Builds the viewer's details area: a context label above a tabbed pane whose tabs hold the
 * details panels of the selected tree container. setContainer releases the old panels and asks the
 * container for new ones. determineDetailsPanels turns that list into SCDetailsPanel instances,
 * reusing cached DetailsList objects, and setDetailsPanels loads them as tabs. Tab switches pass
 * through two callbacks: notifyChange lets the active panel refuse to be left, and stateChanged
 * opens the new panel on its first visit and activates it. _detailsPanels, _openedPanelFlags and
 * _currentPanelIndex share the tab order, and _oldPanelName carries the last active panel's name
 * across rebuilds so a tab of the same name can be reselected.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCContainer5;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCDetailsPanel3;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCDetailsPanel5;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerDetailsPanel;
import com.sybase.central.SCViewerDetailsPanel2;
import com.sybase.central.SCViewerDetailsPanel3;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.SybChangeNotificationListener;
import com.sybase.util.SybTabbedPane;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Registered on the tabbed pane twice: as a change notification listener, asked through
 * notifyChange before the selection moves, and as a ChangeListener, told through stateChanged
 * after it moved.
 */
class ContentPane implements ScjResourceConstants, ChangeListener, SybChangeNotificationListener {

    private ScjSession _session;
    private ViewerManager _viewerManager;
    private SCContainer _currentTreeContainer = null;
    private JPanel _jpanel = null;
    private JLabel _contextLabel = null;
    private SybTabbedPane _tabbedPane;

    /**
     * Panels currently shown, in the same order as the tabs. It starts empty, so loops over it
     * before the first setDetailsPanels do nothing.
     */
    private SCDetailsPanel [] _detailsPanels = new SCDetailsPanel[0];
    /**
     * Name of the panel that was last left or activated. setDetailsPanels compares it with the new
     * panels' names to pick the tab to select after a rebuild.
     */
    private String _oldPanelName = "";
    /**
     * One flag per entry of _detailsPanels, at the same index. A flag turns true once onOpen has
     * run for that panel, which keeps onOpen to one call per panel per panel set and limits item
     * updates to opened panels.
     */
    private boolean [] _openedPanelFlags = null;
    /**
     * Reusable DetailsList instances. The first DETAILS_LIST entry of a container uses index 0,
     * the second index 1, and so on. The cache only grows, and releaseResources is the only place
     * that clears it.
     */
    private ArrayList _cachedDetailsListPanels = new ArrayList();

    /**
     * Index of the active tab. Tabs are added in array order, so it also indexes _detailsPanels
     * and _openedPanelFlags.
     */
    private int _currentPanelIndex;
    /**
     * Maps the JComponent placed in a tab back to the SCDetailsPanel2 that supplied it, so
     * getTabPage can find a panel from its tab component.
     */
    private Hashtable _jcomponents = new Hashtable(5);
    private JFrame _viewerFrame;


    /**
     * Fields are assigned before init because init uses _session and _viewerManager.
     */
    ContentPane(JFrame viewerFrame, ScjSession session, ViewerManager viewerManager) {
        _viewerFrame = viewerFrame;
        _session = session;
        _viewerManager = viewerManager;

        init();
    }

    /**
      * This method retrieves the Details List panel with the specified
      * index in the cache.
      */
    private DetailsList getCachedDetailsListPanel(int index) {
        // An index at or past the cache size yields null, and callers then create a new list. A
        // hit has its details container cleared first, so a reused list does not keep the
        // container of its earlier use.
        if ( _cachedDetailsListPanels.size() > index)  {
            ((DetailsList)_cachedDetailsListPanels.get(index)).setSCDetailsContainer(null);
            return (DetailsList)_cachedDetailsListPanels.get(index);
        }
        return null;
    }

    /**
      * Creates the details list instance and adds it to the cache. Also
      * sets its name.
      */
    private DetailsList createDetailsListAndAddToCache() {
        // Each new list starts with the session's default details list name;
        // determineDetailsPanels may rename it afterwards.
        DetailsList detailsList = new DetailsList(_session);
        detailsList.setViewerManager(_viewerManager);

        detailsList.setPanelName(_session.getString("STR_DETAILS_LIST_NAME"));

        // Appending keeps each new list at index size-1, the index that was just found missing by
        // the caller's lookup.
        _cachedDetailsListPanels.add(detailsList);
        return detailsList;
    }

    // Called before the selected tab changes; returns false if the current
    // panel refuses to be left.
    public boolean notifyChange(ChangeEvent event) {
        // The wait state brackets the panel's onKillActive work. Events from other sources, or a
        // pane with no selected tab (index -1), always allow the change.
        if ( event.getSource() == _tabbedPane 
                && _tabbedPane.getSelectedIndex() > -1) {
            _session.startWait();
            boolean canLeaveCurrentPanel = notifyCurrentPageOfOnKillActive();
            _session.endWait();
            if (!canLeaveCurrentPanel)
                return canLeaveCurrentPanel;
        }

        return true;
    }

    public void stateChanged(ChangeEvent event)  {
        if ( event.getSource() == _tabbedPane ) {
            _session.startWait();

            // An index of -1 means no tab is selected, so nothing is opened, notified or
            // activated, and only the wait state is toggled.
            int index = _tabbedPane.getSelectedIndex();
            if (index > -1) {
                _currentPanelIndex = index;

                // First visit to this tab for the current panel set: onOpen receives the tree
                // container before the panel is activated below.
                if ( !_openedPanelFlags[_currentPanelIndex] ) {
                    getTabPage(_currentPanelIndex).onOpen(_currentTreeContainer);
                    _openedPanelFlags[_currentPanelIndex] = true;
                }

                // deselect any items from the details panel
                _viewerManager.setSelectedDetailsItems(null);

                // At most one party is notified. A panel with its own details container notifies
                // that container with code 207; otherwise the tree container gets code 208 if it
                // implements SCContainer5.
                if ((getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4) )  {
                    SCDetailsContainer scDetailsContainer = 
                        ((SCDetailsPanel4)getTabPage(_currentPanelIndex)).getSCDetailsContainer();
                    if (scDetailsContainer != null)
                        NewInterfaceVersionHelper.doOnNotify(scDetailsContainer, 
                            _viewerFrame, 207, 0);
                    else if ( _currentTreeContainer instanceof SCContainer5) 
                        ((SCContainer5)_currentTreeContainer).onNotify(_viewerFrame, 
                            208, null, 0);
                }
                else if ( _currentTreeContainer instanceof SCContainer5) 
                    ((SCContainer5)_currentTreeContainer).onNotify(_viewerFrame, 
                        208, null, 0);

                // The name is recorded before onSetActive so a later rebuild of the tabs can
                // reselect this panel by name.
                _oldPanelName = getTabPage(_currentPanelIndex).getPanelName();
                getTabPage(_currentPanelIndex).onSetActive();

                // This runs last so the provider's visual elements reflect the newly active panel
                // and the cleared selection.
                _viewerManager.updateProviderVisualElements();
            }

            _session.endWait();
        }
    }

    SCContainer getTreeContainerForActiveDetailsPanel() {
        return _currentTreeContainer;
    }

    /**
     * Returns null when the active panel is not an SCDetailsPanel4 or has no separate details
     * container.
     */
    SCDetailsContainer getDetailsContainerForActiveDetailsPanel() {
        SCDetailsPanel detailsPanel = getTabPage(_currentPanelIndex);
        if ((detailsPanel instanceof SCDetailsPanel4)
                && ((SCDetailsPanel4)detailsPanel).getSCDetailsContainer() != null)
                return ((SCDetailsPanel4)detailsPanel).getSCDetailsContainer();
        else
            return null;
    }

    /**
      * This method returns the current Details panel if it's a DetailsList
      * or has a DetailsList component.
      */
    DetailsList getDetailsListForActiveDetailsPanel() {
        SCDetailsPanel selectedDetailsPanel = null;
        JComponent selectedComponent = null;

        selectedDetailsPanel = getTabPage(getCurrentPanelIndex());

        if (selectedDetailsPanel instanceof DetailsList) 
            return (DetailsList)selectedDetailsPanel;
        else if (selectedDetailsPanel instanceof SCDetailsPanel2) {
            selectedComponent = ((SCDetailsPanel2)selectedDetailsPanel).getJComponent();

            // If the panel is a split pane containing a DetailsList, return it.
            if ( selectedComponent instanceof JSplitPane ) {
                // Only a direct child of the split pane is found, and the top side is checked
                // before the bottom side. Any other panel kind falls through to null.
                Component topComponent = ((JSplitPane)selectedComponent).getTopComponent();
                if (topComponent instanceof DetailsList) 
                    return (DetailsList)topComponent;
                Component bottomComponent = ((JSplitPane)selectedComponent).getBottomComponent();
                if (bottomComponent instanceof DetailsList) 
                    return (DetailsList)bottomComponent;
            }
        }

        return null;
    }

    /**
     * Each of these three selection methods does nothing unless the active panel implements
     * SCDetailsPanel4.
     */
    void selectFirstItemInDetailsPanel() {
        if ( getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4)
            ((SCDetailsPanel4)getTabPage(_currentPanelIndex)).selectFirstItem();
    }

    void selectAllItemsInDetailsPanel() {
        if ( getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4)
            ((SCDetailsPanel4)getTabPage(_currentPanelIndex)).selectAllItems();
    }

    void invertSelectionInDetailsPanel() {
        if ( getTabPage(_currentPanelIndex) instanceof SCDetailsPanel4)
            ((SCDetailsPanel4)getTabPage(_currentPanelIndex)).invertSelectedItems();
    }

    /**
     * This method will select the item with the name <CODE>name</CODE>.
     * 
     * @return the result of the panel's selection, or true if the current
     *  panel does not support selection by name.
     */
    boolean selectDetailsItemByName(String name) {
        if ( getTabPage(_currentPanelIndex) instanceof SCDetailsPanel5)
            return ((SCDetailsPanel5)getTabPage(_currentPanelIndex)).selectItemByName(name);
        else
            return true;
    }

    void init() {
        SCDetailsPanel [] detailsPanels = null;
        int tabPlacement;
        GridBagLayout gridbagLayout = new GridBagLayout();
        GridBagConstraints constraints = null;

        // get the font of an iframe title

        Font titleFont = null;
        _contextLabel = new JLabel();

        // The internal frame title font makes the label look like a frame title. When the look and
        // feel has none, the label's own font is enlarged by 4 points with its style kept, for
        // example 12 becomes 16.
        titleFont = (Font)UIManager.getDefaults().getFont("InternalFrame.titleFont");
        if (titleFont == null) {
            Font existingFont = _contextLabel.getFont();
            titleFont = existingFont.deriveFont(existingFont.getStyle(),
                existingFont.getSize()+4);
        }
        _contextLabel.setFont(titleFont);


        // Tab placement comes from user preferences. Scroll layout keeps the tabs in one run with
        // scrolling instead of wrapping them into rows.
        tabPlacement = _session.getUserPrefRepositoryInfo().getTabPlacement();
        _tabbedPane = new SybTabbedPane(tabPlacement);
        _tabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        _tabbedPane.addChangeNotificationListener(this);
        _tabbedPane.addChangeListener(this);

        // On a fresh object the cache is empty, so the first branch creates the list that becomes
        // cache entry 0. If init runs again, the else branch reuses that entry.
        _currentPanelIndex = 0;

        if ( getCachedDetailsListPanel(_currentPanelIndex) == null) {
            detailsPanels = new SCDetailsPanel[1];
            detailsPanels[0] = createDetailsListAndAddToCache();
        }
        else {
            detailsPanels = new SCDetailsPanel[1];
            detailsPanels[0] = getCachedDetailsListPanel(_currentPanelIndex);
        }

        if (_tabbedPane.getTabCount() > 0)
            _oldPanelName = getTabPage(_currentPanelIndex).getPanelName();

        // The pane starts with a single default DetailsList tab until setContainer supplies the
        // container's own panels.
        setDetailsPanels(detailsPanels);

        _jpanel = new JPanel(gridbagLayout);
        _jpanel.setBorder(null);

        _jpanel.add(_contextLabel);
        _jpanel.add(_tabbedPane);

        // Row 0 holds the context label across the full width, stretched horizontally, with
        // 5-pixel insets.
        constraints = new GridBagConstraints();

        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = GridBagConstraints.REMAINDER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 5, 5, 5);
        gridbagLayout.setConstraints(_contextLabel, constraints);

        // The constraints object is reused, so gridx stays 0 and gridwidth stays REMAINDER. Weight
        // 1 in both directions with BOTH fill gives the tabbed pane all remaining space.
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.gridy = 1;
        constraints.gridheight = GridBagConstraints.REMAINDER;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(0,0,0,0);
        gridbagLayout.setConstraints(_tabbedPane, constraints);
    }

    int getCurrentPanelIndex() {
        return _currentPanelIndex;
    }

    JPanel getPanel() {
        return _jpanel;
    }

    SybTabbedPane getPane() {
        return _tabbedPane;
    }

    JLabel getContextLabel() {
        return _contextLabel;
    }


    /**
      * Determines whether the context label of the details tab should be
      * visible or not.
      */
    void setContextLabelVisible(boolean visiblePref) {

        _contextLabel.setVisible(visiblePref);

        // When the label is shown, the background changes only under the XP look and feel;
        // elsewhere the panel keeps its current background.
        if (visiblePref) {
            // For the XP Look and Feel, if the context label is visible, the background color
            // of the details panel should be tinted with the color of tables.
            if (UIUtils.isXPLookAndFeelActive())
                _jpanel.setBackground(UIManager.getColor("Table.background"));
        }
        else
            // Set the background to the panel background.
            _jpanel.setBackground(UIManager.getColor("Panel.background"));
    }

    private void setDetailsPanels(SCDetailsPanel[] newDetailsPanels) {
        // Dismiss the former details panels.
        _openedPanelFlags = null;
        // New flags are all false, so every new panel gets onOpen on its first activation.
        _openedPanelFlags = new boolean[newDetailsPanels.length];

        // Remove the listeners while the pages of the tabbed pane are replaced.

        _tabbedPane.removeChangeNotificationListener(this);
        // Removing the listeners keeps removeAll and setSelectedIndex below from reaching
        // notifyChange and stateChanged while the pages are replaced.
        _tabbedPane.removeChangeListener(this);

        _detailsPanels = null;
        _detailsPanels = newDetailsPanels;

        _tabbedPane.removeAll();

        // Component-to-panel entries of the old tabs are dropped along with those tabs.
        _jcomponents.clear();

        String newPanelName = "";
        // The first tab is the default. The loop moves the index to the last panel whose name
        // equals _oldPanelName; for example, with old name "B" and new names [A, B], index 1 is
        // selected.
        _currentPanelIndex = 0;

        // Now establish the pane pages from the new panel array.
        for (int ii = 0; ii < _detailsPanels.length; ii++) {
            _openedPanelFlags[ii] = false;
            newPanelName = _detailsPanels[ii].getPanelName();
            addTabPage (_detailsPanels[ii], newPanelName);

            if (newPanelName.equals(_oldPanelName))
                _currentPanelIndex = ii;
        }

        // Select the page matching the previously active panel name, or the first page
        _tabbedPane.setSelectedIndex(_currentPanelIndex);

        // Listeners come back only after the selection, so selecting here calls neither onOpen nor
        // onSetActive; setContainer makes those calls itself.
        _tabbedPane.addChangeNotificationListener(this);
        _tabbedPane.addChangeListener(this);

    }

    /**
     * This method will attempt to resolve the name of the Details Panel and then switch to it.
     */          
    boolean setSelectedDetailsTabByName(String name) {
        // The first panel with an equal name is taken. An unknown name is not treated as an error:
        // it returns true and leaves the tab unchanged.
        int selectedDetailsIndex = -1;
        for (int i = 0; i < _detailsPanels.length; i++) {
            if (name.equals(_detailsPanels[i].getPanelName())) {
                selectedDetailsIndex = i;
                break;
            }
        }

        if (selectedDetailsIndex >= 0)
            return changeToNewPanel(selectedDetailsIndex);
        else return true;
    }

    String getSelectedDetailsTabName() {
        return getTabPage(_currentPanelIndex).getPanelName();
    }

    private boolean changeToNewPanel(int newPanelIndex) {

        // Deactivate the current panel.

        boolean validateNewPanel = notifyCurrentPageOfOnKillActive();

        // The listeners are detached so setSelectedIndex does not re-enter notifyChange or
        // stateChanged. This method performs the open, select and activate steps itself, in that
        // order.
        if (validateNewPanel) {
            _tabbedPane.removeChangeNotificationListener(this);
            _tabbedPane.removeChangeListener(this);
             //  Set the current panelIndex to the new panel.
            _currentPanelIndex = newPanelIndex;

            if ( !_openedPanelFlags[_currentPanelIndex] ) {
                getTabPage(_currentPanelIndex).onOpen(_currentTreeContainer);
                _openedPanelFlags[_currentPanelIndex] = true;
            }

            // Use the current panel index to select the new active tab.
            _tabbedPane.setSelectedIndex(_currentPanelIndex);
            getTabPage(_currentPanelIndex).onSetActive();

            // Deselect details items from any other panel but the details list.
            if (! (getTabPage(_currentPanelIndex) instanceof DetailsList) )
                _viewerManager.setSelectedDetailsItems(null);
                                
            _tabbedPane.addChangeNotificationListener(this);
            _tabbedPane.addChangeListener(this);
        }
        else {
            // The user decides not to leave this panel. Reset the
            // tab the currently active panel.
            _tabbedPane.removeChangeNotificationListener(this);
            // The reset to the current index also runs with listeners detached, so it triggers no
            // callbacks.
            _tabbedPane.removeChangeListener(this);
            _tabbedPane.setSelectedIndex(_currentPanelIndex);
            _tabbedPane.addChangeNotificationListener(this);
            _tabbedPane.addChangeListener(this);

            return false;
        }
                    
        return true;
    }

    /**
     * SCDetailsPanel5 supplies an icon and a component, and SCDetailsPanel2 supplies only a
     * component; both map the component back to the panel. Any other panel is itself the tab
     * component, so it has to be a Component or the cast throws ClassCastException.
     */
    private void addTabPage(SCDetailsPanel panel, String title) {
        Icon icon = null;
        JComponent jcomponent = null;

        if (panel instanceof SCDetailsPanel5) {
            icon = ((SCDetailsPanel5)panel).getIcon();
            jcomponent = ((SCDetailsPanel5)panel).getJComponent();
            _tabbedPane.addTab(title, icon, jcomponent);

            // store the jcomponent in a hashtable
            _jcomponents.put(jcomponent, panel);
        }
        else if (panel instanceof SCDetailsPanel2) {
            jcomponent = ((SCDetailsPanel2)panel).getJComponent();
            _tabbedPane.addTab(title, jcomponent);

            // store the jcomponent in a hashtable
            _jcomponents.put(jcomponent, panel);
        }
        else
            _tabbedPane.addTab(title, (Component)panel);
    }

    SCDetailsPanel getTabPage(int index) {
        // This reverses addTabPage: a tab component that is itself a panel is returned directly,
        // and any other component is looked up in _jcomponents. getComponentAt throws
        // IndexOutOfBoundsException for an index outside the tabs.
        Component tabComponent = _tabbedPane.getComponentAt(index);
        if ( tabComponent instanceof SCDetailsPanel2 )
            return (SCDetailsPanel2)tabComponent;
        else if ( tabComponent instanceof  SCDetailsPanel)
            return (SCDetailsPanel)tabComponent;
        else
            return (SCDetailsPanel2)_jcomponents.get(tabComponent);
    }

    void setContainer(SCContainer container) {
        String newLabel = null;
        Icon contextIcon = null;

        // Close the panels of the previous container.

        _currentTreeContainer = container;

        // The old panels release their resources before their tabs are removed. The listeners are
        // detached so removeAll fires no callbacks for panels that are going away.
        for (int i = 0; i < _detailsPanels.length; i++)
            _detailsPanels[i].releaseResources();

        // Dismiss all the pages
        _tabbedPane.removeChangeNotificationListener(this);
        _tabbedPane.removeChangeListener(this);
        _tabbedPane.removeAll();
        _tabbedPane.addChangeNotificationListener(this);
        _tabbedPane.addChangeListener(this);

        // An SCContainer2 receives the viewer frame when asked for its panels, while a plain
        // SCContainer is asked without it.
        if ( _currentTreeContainer instanceof SCContainer2)
            setDetailsPanels(determineDetailsPanels(((SCContainer2)_currentTreeContainer).getDetailsPanels(_viewerFrame)));
        else
            setDetailsPanels(determineDetailsPanels(_currentTreeContainer.getDetailsPanels()));

        // Open and activate the selected tab for the new container.
        getTabPage(_currentPanelIndex).onOpen(_currentTreeContainer);
        // The selection made by setDetailsPanels ran with listeners detached, so the chosen tab is
        // opened and activated here directly. Setting its flag keeps a later stateChanged from
        // opening it a second time.
        _openedPanelFlags[_currentPanelIndex] = true;
        getTabPage(_currentPanelIndex).onSetActive();

        // The label uses SCContainer5's context string and icon first, and falls back to the
        // display name and image when those are null or the container is another type. Its
        // visibility follows the user preference.
        if ( container != null ) {
            if ( container instanceof SCContainer5 ) {
                newLabel = ((SCContainer5)container).getContextString();
                contextIcon = ((SCContainer5)container).getContextIcon();
            }

            // Use the standard getDisplayName() if getContextString is null.
            if ( newLabel == null )
                newLabel = container.getDisplayName(0);

            // Use the standard getImage() if getContextIcon is null.
            if ( contextIcon == null )
                contextIcon = container.getImage(false);

            _contextLabel.setText(newLabel);
            _contextLabel.setIcon(contextIcon);

            setContextLabelVisible(_session.getUserPrefRepositoryInfo().isContextLabelVisible());
        }
        else {
            // A null container hides the label and clears both its text and its icon.
            setContextLabelVisible(false);
            _contextLabel.setText("");
            _contextLabel.setIcon( null );
        }
    }


    void closeDetailsContainers() {
        SCDetailsContainer detailsContainer = null;

        // Only SCDetailsPanel4 panels with their own details container are handled. For each one
        // the panel releases its resources, the container receives notification 200, and then the
        // container is closed, in that order.
        for ( int i = 0; i < _detailsPanels.length; i++) {
            if( _detailsPanels[i] instanceof SCDetailsPanel4) {
                detailsContainer = ((SCDetailsPanel4)_detailsPanels[i]).getSCDetailsContainer();
                if ( detailsContainer!= null) {
                    // Will release the hidden details panel.
                    _detailsPanels[i].releaseResources();
                    NewInterfaceVersionHelper.doOnNotify(detailsContainer, _viewerFrame, 200, 0 );
                    detailsContainer.close();
                }
            }
        }
    }

    private SCDetailsPanel [] determineDetailsPanels(Object [] panels) {
        SCDetailsPanel [] newPanels;

        // With no panels given, cache entry 0 is reused under the default details list name.
        if ( panels == null || panels.length == 0) {
            newPanels = new SCDetailsPanel[1];
            newPanels[0] = getCachedDetailsListPanel(0);
            getCachedDetailsListPanel(0).setPanelName(_session.getString("STR_DETAILS_LIST_NAME"));
        }
        else {
            // panelCount counts DETAILS_LIST entries so each gets its own cached list, and lists
            // are created when the cache is short. For example, input [DETAILS_LIST, custom,
            // DETAILS_LIST] yields cached lists 0 and 1 plus the custom panel, in input order.
            int panelCount = 0;
            Vector panelVector = new Vector(10);

            for ( int i = 0; i < panels.length; i++) {
                // SCViewerDetailsPanel entries with any other panel type string are skipped, and
                // so are objects that are neither kind of panel.
                if (panels[i] instanceof SCViewerDetailsPanel) {
                    if (((SCViewerDetailsPanel)panels[i]).getPanelType().equals("DETAILS_LIST")) {
                        DetailsList d_list = getCachedDetailsListPanel(panelCount);
                        panelCount++;
                        if ( d_list == null)
                            d_list = createDetailsListAndAddToCache();

                        // Set the name of the detailsList retrieved from the cache
                        String panelName = ((SCViewerDetailsPanel)panels[i]).getPanelName();
                        // A null name from the descriptor falls back to the default details list
                        // name.
                        if (panelName != null)
                            d_list.setPanelName(panelName);
                        else
                            d_list.setPanelName(_session.getString("STR_DETAILS_LIST_NAME"));

                        // The details container is set on every pass, to null when the descriptor
                        // is not an SCViewerDetailsPanel2.
                        if (panels[i] instanceof SCViewerDetailsPanel2)
                            d_list.setSCDetailsContainer(((SCViewerDetailsPanel2)panels[i]).getSCDetailsContainer());
                        else
                            d_list.setSCDetailsContainer(null);

                        // For SCViewerDetailsPanel3 the descriptor builds a pass-through panel
                        // from its split pane, its location and the list. That wrapper goes into
                        // the tab instead of the bare list.
                        if (panels[i] instanceof SCViewerDetailsPanel3) {

                            SCDetailsPanel passThroughPanel = 
                                ((SCViewerDetailsPanel3)panels[i]).createPassthroughDetailsPanel(
                                         ((SCViewerDetailsPanel3)panels[i]).getSplitPane(),
                                        ((SCViewerDetailsPanel3)panels[i]).getLocation(),
                                        d_list);

                            panelVector.addElement(passThroughPanel);
                        }
                        else {
                            // Add this details list to the panel addon.
                            panelVector.addElement(d_list);
                        }

                    }
                }
                else if (panels[i] instanceof SCDetailsPanel) { 
                    // Panel vendor providing other completely new panel types
                    ((SCDetailsPanel)panels[i]).setViewerManager(_viewerManager);
                    // Custom panels receive the viewer manager before they are shown.
                    panelVector.addElement((SCDetailsPanel)panels[i]);
                }
            }

            // If every entry was skipped, this falls back to the single default list, as in the
            // empty case.
            if (panelVector.size() == 0) {
                newPanels = new SCDetailsPanel[1];
                newPanels[0] = getCachedDetailsListPanel(0);
                getCachedDetailsListPanel(0).setPanelName(_session.getString("STR_DETAILS_LIST_NAME"));
            }
            else {
                newPanels = new SCDetailsPanel [panelVector.size()];
                panelVector.copyInto(newPanels);
            }
        }

        return newPanels;
    }

    boolean notifyCurrentPageOfOnKillActive() {
        // If the currently active panel is a splitter, it might contain a details list
        // or a details panel 4. If the onKill active notification of the container in the
        // details panells is vetoed, fire the veto at this level for the other details panels
        // in a splitter panel.
        if ( getTabPage(_currentPanelIndex) instanceof SCDetailsPanel3 ) {
            // Only an SCDetailsPanel3 can refuse. On a refusal, neither _oldPanelName nor
            // onKillActive is touched and false is returned; otherwise the name is recorded before
            // onKillActive is called.
            if ( ((SCDetailsPanel3)getTabPage(_currentPanelIndex)).onKillActiveNotification() ) {
                _oldPanelName = getTabPage(_currentPanelIndex).getPanelName();
               getTabPage(_currentPanelIndex).onKillActive();
            }
            else
                return false;
        }
        else {
            _oldPanelName = getTabPage(_currentPanelIndex).getPanelName();
            getTabPage(_currentPanelIndex).onKillActive();
        }

        return true;
    }

    boolean redisplayItem(SCItem scItem) {
        boolean updateDone = false;

        // Update all the opened content panes with the specified item.

        for ( int i = 0; i < _detailsPanels.length; i++) {
            // Panels not yet opened for this panel set receive nothing. The result is true if at
            // least one panel received the item.
            if ( _openedPanelFlags[i] ) {
                // Don't send information to details panels that have a separate dockable container.
                if (_detailsPanels[i] instanceof SCDetailsPanel4) {
                    if (((SCDetailsPanel4)_detailsPanels[i]).getSCDetailsContainer() == null) {
                        ((SCDetailsPanel2)_detailsPanels[i]).redisplayItem(scItem);
                        updateDone = true;
                    }
                }
                else if (_detailsPanels[i] instanceof SCDetailsPanel2) {
                    ((SCDetailsPanel2)_detailsPanels[i]).redisplayItem(scItem);
                    updateDone = true;
                }
            }
        }

        return updateDone;
    }

    boolean deleteItem(SCItem scItem) {
        boolean deleteDone = false;

        for ( int i = 0; i < _detailsPanels.length; i++) {
            // Panels are filtered the same way as in redisplayItem: opened ones only, excluding
            // SCDetailsPanel4 panels that have their own details container.
            if ( _openedPanelFlags[i] ) {
                // Don't send information to details panels that have a separate dockable container.
                if (_detailsPanels[i] instanceof SCDetailsPanel4) {
                    if (((SCDetailsPanel4)_detailsPanels[i]).getSCDetailsContainer() == null) {
                        ((SCDetailsPanel2)_detailsPanels[i]).deleteItem(scItem);
                        deleteDone = true;
                    }
                }
                else if (_detailsPanels[i] instanceof SCDetailsPanel2) {
                    ((SCDetailsPanel2)_detailsPanels[i]).deleteItem(scItem);
                    deleteDone = true;
                }
            }
        }

        return deleteDone;
    }

    boolean addItem(SCItem scItem) {
        boolean addDone = false;

        for ( int i = 0; i < _detailsPanels.length; i++) {
            // Panels are filtered the same way as in redisplayItem. The result is false when no
            // panel qualifies, for example when none has been opened yet.
            if ( _openedPanelFlags[i] ) {
                // Don't send information to details panels that have a separate dockable container.
                if (_detailsPanels[i] instanceof SCDetailsPanel4) {
                    if (((SCDetailsPanel4)_detailsPanels[i]).getSCDetailsContainer() == null) {
                        ((SCDetailsPanel2)_detailsPanels[i]).addItem(scItem);
                        addDone = true;
                    }
                }
                else if (_detailsPanels[i] instanceof SCDetailsPanel2) {
                    ((SCDetailsPanel2)_detailsPanels[i]).addItem(scItem);
                    addDone = true;
                }
            }
        }

        return addDone;
    }

    void releaseResources() {
        _viewerFrame = null;
        _session = null;
        _viewerManager = null;
        _currentTreeContainer = null;
        _jpanel = null;
        _contextLabel = null;

        // Listeners are removed before removeAll so the callbacks do not run against fields such
        // as _session, which are already null.
        _tabbedPane.removeChangeNotificationListener(this);
        _tabbedPane.removeChangeListener(this);

        _tabbedPane.removeAll();

        _tabbedPane = null;

        // The shown panels are released first, then every cached list. A cached list can appear in
        // both groups because determineDetailsPanels places cached lists among the shown panels.
        for ( int i = 0; i < _detailsPanels.length; i++) {
            _detailsPanels[i].releaseResources();
        }
        _detailsPanels = null;

        for ( int i = 0; i < _cachedDetailsListPanels.size(); i++) {
            // getCachedDetailsListPanel also clears each list's details container before
            // releaseAllResources is called.
            getCachedDetailsListPanel(i).releaseAllResources();
        }
        _cachedDetailsListPanels.clear();
        _cachedDetailsListPanels = null;

        _jcomponents.clear();
        _jcomponents = null;
    }
}
