/*
 * Reads and writes the viewer's saved preferences as named boolean, integer and string values
 * under one repository key, which the constructor opens once and every simple accessor then
 * shares. Per-provider and per-connection-profile settings live in their own sub-keys, named by
 * appending "/" and the provider or profile name to a fixed prefix. When a value is absent, each
 * getter returns a default. Many boolean getters also write that default back, so later reads find
 * a stored value. The constructor stamps the current repository version on every start.
 */
package com.sybase.central.viewer;

import java.awt.Frame;
import java.awt.Rectangle;
import java.util.StringTokenizer;

import javax.swing.SwingConstants;

/*
 * This class represents the values stored in the user preference 
 * repository. This repository stores useful information about the viewer  
 * so that when the viewer starts up, the user doesn't have 
 * to set it up each time (for example, the viewer's location on his screen). 
 */
class UserPrefRepositoryInfo {
    /**
     * Source of the sub-keys opened for provider and connection-profile settings.
     */
    private UserPrefRepository _upRepository;
    /**
     * Shared by every accessor except the provider and profile ones; it is set once in the
     * constructor.
     */
    private RepositoryKey _key; // viewer's RepositoryKey

    private boolean _isNewUser;

    // default location of the splitter between
    // the left and right panes in the viewer
    private static final int SPLITTER_DEFAULT = 265;

    // default location of the toolbar splitter
    private static final int TOOLBAR_SPLITTER_DEFAULT = 200;

    // default location of the bottom splitter
    private static final int BOTTOM_SPLITTER_DEFAULT = 200;

    // the version of the user preference repository
    private static final int REPOSITORY_VERSION = 4;

    // the repository information key
    static final String REP_INFO_KEY = "UserPrefRepositoryInfo"; //$NON-NLS-1$

    private static final String REP_INFO_PANE = "Pane"; //$NON-NLS-1$

    private static final String REP_INFO_PREVIOUS_SEARCHES = "Searches"; //$NON-NLS-1$

    private static final String REP_INFO_MATCH_CASE = "SearchMatchCase"; //$NON-NLS-1$

    private static final String REP_INFO_WHOLE_WORD = "SearchWholeWord"; //$NON-NLS-1$

    private static final String REP_INFO_BOTTOM_SPLITTER = "BottomSplitter"; //$NON-NLS-1$

    private static final String REP_INFO_TOOLBAR = "ToolbarVisible"; //$NON-NLS-1$

    private static final String REP_INFO_CONTEXT_COMBOBOX = "ContextBarVisible"; //$NON-NLS-1$

    private static final String REP_INFO_CONTEXT_LABEL = "ContextLabelVisible"; //$NON-NLS-1$

    private static final String REP_INFO_STATUSBAR = "StatusbarVisible"; //$NON-NLS-1$

    private static final String REP_INFO_SPLITTER = "Splitter"; //$NON-NLS-1$

    private static final String REP_INFO_LOCATION = "Location"; //$NON-NLS-1$

    private static final String REP_INFO_STATE = "State"; //$NON-NLS-1$

    private static final String REP_INFO_VERSION = "Version"; //$NON-NLS-1$

    private static final String REP_INFO_TAB_PLACEMENT = "TabPlacement"; //$NON-NLS-1$

    private static final String REP_INFO_MRU_CONN_PROF = "MRUConnectionProfiles"; //$NON-NLS-1$

    private static final String REP_INFO_BROWSE_DIR = "LastBrowseDir"; //$NON-NLS-1$

    private static final String REP_INFO_WELCOME_TASK = "ShowWelcomeTaskDialog"; //$NON-NLS-1$

    private static final String REP_INFO_STARTUP_TIPS = "ShowStartupTips"; //$NON-NLS-1$

    private static final String REP_INFO_LAST_TIP_PROVIDER_ID = "LastTipProviderId"; //$NON-NLS-1$

    private static final String REP_INFO_TIP_COUNT = "TipCount"; //$NON-NLS-1$

    private static final String REP_INFO_NEXT_TIP_NUMBER = "NextTipNumber"; //$NON-NLS-1$

    private static final String REP_INFO_SEARCH_COL_WIDTHS = "SearchColumnWidths"; //$NON-NLS-1$

    static final String REP_INFO_PROVIDER_KEY = "ProviderData"; //$NON-NLS-1$

    static final String REP_INFO_PROVIDERS_AUTOLOAD = "Autoload"; //$NON-NLS-1$

    static final String REP_INFO_CP_KEY = "ConnectionProfileData"; //$NON-NLS-1$

    static final String REP_INFO_CP_AUTOSTART = "Autostart"; //$NON-NLS-1$

    // Use this default tab placement when we find no preference
    public static final int DEFAULT_TAB_PLACEMENT = SwingConstants.TOP;

    static final String SEARCH = "search"; //$NON-NLS-1$

    static final String TASKS = "tasks"; //$NON-NLS-1$

    static final String FOLDERS = "folders"; //$NON-NLS-1$

    static final String NONE = "none"; //$NON-NLS-1$

    // create a new UserPrefRepositoryInfo with the given UserPrefRepository
    UserPrefRepositoryInfo(UserPrefRepository userPrefRep, boolean newUser) {
        _upRepository = userPrefRep;
        _isNewUser = newUser;

        // With the flag false, the result is used without a null check, in the same way
        // setProviderAutoload treats it. The calls that pass true are the ones that allow for a
        // null key.
        _key = _upRepository.openKey(REP_INFO_KEY, false);
        // Overwrites whatever version was stored before. getRepositoryVersion relies on this value
        // being present, because it unboxes without checking for null.
        setRepositoryVersion(REPOSITORY_VERSION);
    }

    /**
     * This is the pattern for most boolean preferences. A missing value is stored as its default
     * and then returned, so the first start writes true here.
     */
    boolean isToolBarVisible() {
        Boolean toolbar = _key.getBooleanValue(REP_INFO_TOOLBAR);

        if (toolbar == null) {
            setToolBarVisible(true);

            return true;
        }

        return toolbar.booleanValue();
    }

    void setToolBarVisible(boolean visible) {
        _key.setBooleanValue(REP_INFO_TOOLBAR, visible);
    }

    boolean isContextComboBoxVisible() {
        Boolean contextBar = _key.getBooleanValue(REP_INFO_CONTEXT_COMBOBOX);

        if (contextBar == null) {
            setContextComboBoxVisible(true);

            return true;
        }

        return contextBar.booleanValue();
    }

    void setContextComboBoxVisible(boolean visible) {
        _key.setBooleanValue(REP_INFO_CONTEXT_COMBOBOX, visible);
    }

    boolean isContextLabelVisible() {
        Boolean contextLabel = _key.getBooleanValue(REP_INFO_CONTEXT_LABEL);

        if (contextLabel == null) {
            setContextLabelVisible(true);

            return true;
        }

        return contextLabel.booleanValue();
    }

    void setContextLabelVisible(boolean visible) {
        _key.setBooleanValue(REP_INFO_CONTEXT_LABEL, visible);
    }

    // Indicates what is supposed to be displayed first (that is,
    // as you're selecting an item in the tree, what will be
    // appearing in the first tab)
    String getVisiblePane() {
        // The checks run in order, and each one reads the stored pane afresh. When nothing is
        // stored, isSearchPaneVisible writes TASKS and returns false, and isTaskPaneVisible then
        // reads "tasks", so TASKS is returned. A stored value that matches none of the three names
        // gives NONE.
        if (isSearchPaneVisible()) {
            return SEARCH;
        } else if (isTaskPaneVisible()) {
            return TASKS;
        } else if (isFolderPaneVisible()) {
            return FOLDERS;
        }

        return NONE;
    }

    private boolean isSearchPaneVisible() {
        String pane = _key.getStringValue(REP_INFO_PANE);

        // Storing TASKS here is what makes the next check in getVisiblePane succeed on a fresh
        // repository.
        if (pane == null) {
            setPaneVisible(TASKS);

            return false;
        }

        return pane.equals(SEARCH);
    }

    private boolean isTaskPaneVisible() {
        String pane = _key.getStringValue(REP_INFO_PANE);

        if (pane == null) {
            setPaneVisible(TASKS);

            return false;
        }

        return pane.equals(TASKS);
    }

    private boolean isFolderPaneVisible() {
        String pane = _key.getStringValue(REP_INFO_PANE);

        if (pane == null) {
            // Unlike the other two pane checks, a missing value counts as visible here.
            setPaneVisible(TASKS);

            return true;
        }

        return pane.equals(FOLDERS);
    }

    void setPaneVisible(String pane) {
        _key.setStringValue(REP_INFO_PANE, pane);
    }

    /**
     * Returns null when no searches have been stored; no default is written.
     */
    String getPreviousSearches() {
        return _key.getStringValue(REP_INFO_PREVIOUS_SEARCHES);
    }

    void setPreviousSearches(String searches) {
        _key.setStringValue(REP_INFO_PREVIOUS_SEARCHES, searches);
    }

    boolean isSearchMatchCase() {
        Boolean matchCase = _key.getBooleanValue(REP_INFO_MATCH_CASE);

        if (matchCase == null) {
            setSearchMatchCase(false);

            return false;
        }

        return matchCase.booleanValue();
    }

    void setSearchMatchCase(boolean matchCase) {
        _key.setBooleanValue(REP_INFO_MATCH_CASE, matchCase);
    }

    boolean isSearchWholeWord() {
        Boolean wholeWord = _key.getBooleanValue(REP_INFO_WHOLE_WORD);

        if (wholeWord == null) {
            setSearchWholeWord(false);

            return false;
        }

        return wholeWord.booleanValue();
    }

    void setSearchWholeWord(boolean wholeWord) {
        _key.setBooleanValue(REP_INFO_WHOLE_WORD, wholeWord);
    }

    boolean isStatusBarVisible() {
        Boolean statusbar = _key.getBooleanValue(REP_INFO_STATUSBAR);

        if (statusbar == null) {
            setStatusBarVisible(true);

            return true;
        }

        return statusbar.booleanValue();
    }

    void setStatusBarVisible(boolean visible) {
        _key.setBooleanValue(REP_INFO_STATUSBAR, visible);
    }

    Rectangle getViewerBounds() {
        String bounds = _key.getStringValue(REP_INFO_LOCATION);
        // Defaults of 10, 10, 800 by 570 stay in place for any field that the stored text does not
        // supply.
        Rectangle rect = new Rectangle();

        rect.x = 10;
        rect.y = 10;
        rect.width = 800;
        rect.height = 570;

        // Parses up to four space-separated integers in the order x, y, width, height. A missing
        // entry makes the tokenizer throw on null, which the empty catch turns into the full
        // defaults. A bad number stops parsing, and the fields already read are kept. Example: "50
        // -20 1024" gives x 50, y 0, width 1024, height 570, while "50 abc" gives x 50 and
        // defaults for the rest.
        try {
            StringTokenizer st = new StringTokenizer(bounds);

            if (st.hasMoreTokens())
                rect.x = Integer.parseInt(st.nextToken());

            if (st.hasMoreTokens()) {
                rect.y = Integer.parseInt(st.nextToken());

                // A negative y is raised to 0, the same bound that setViewerBounds applies when
                // saving.
                if (rect.y < 0)
                    rect.y = 0;
            }

            if (st.hasMoreTokens())
                rect.width = Integer.parseInt(st.nextToken());

            if (st.hasMoreTokens())
                rect.height = Integer.parseInt(st.nextToken());
        } catch (Exception e) {
        }

        return rect;
    }

    void setViewerBounds(Rectangle bounds) {
        // This changes the caller's Rectangle as well as the stored text.
        if (bounds.y < 0)
            bounds.y = 0;

        String x = Integer.toString(bounds.x);
        String y = Integer.toString(bounds.y);
        String width = Integer.toString(bounds.width);
        String height = Integer.toString(bounds.height);
        // Stored as "x y width height", the exact layout that getViewerBounds tokenizes.
        String b = x.trim() + " " + y.trim() + " " + width.trim() + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                + height.trim();

        _key.setStringValue(REP_INFO_LOCATION, b);
    }

    int getViewerState() {
        Integer storedState = _key.getIntegerValue(REP_INFO_STATE);

        // With no stored state, the frame opens in the normal state.
        if (storedState == null)
            return Frame.NORMAL;

        int state = storedState.intValue();

        // MAXIMIZED_BOTH must be tested first because its bits include both MAXIMIZED_HORIZ and
        // MAXIMIZED_VERT, and testing HORIZ first would turn 6 into 2. Other bits such as
        // ICONIFIED are dropped, so a stored 7 comes back as MAXIMIZED_BOTH.
        if ((state & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH)
            return Frame.MAXIMIZED_BOTH;
        else if ((state & Frame.MAXIMIZED_HORIZ) == Frame.MAXIMIZED_HORIZ)
            return Frame.MAXIMIZED_HORIZ;
        else if ((state & Frame.MAXIMIZED_VERT) == Frame.MAXIMIZED_VERT)
            return Frame.MAXIMIZED_VERT;

        return Frame.NORMAL; // default
    }

    void setViewerState(int state) {
        // Reduces the frame state to one maximize value or NORMAL by the same precedence as
        // getViewerState, so an iconified window is saved as NORMAL.
        if ((state & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH)
            _key.setIntegerValue(REP_INFO_STATE, Frame.MAXIMIZED_BOTH);
        else if ((state & Frame.MAXIMIZED_HORIZ) == Frame.MAXIMIZED_HORIZ)
            _key.setIntegerValue(REP_INFO_STATE, Frame.MAXIMIZED_HORIZ);
        else if ((state & Frame.MAXIMIZED_VERT) == Frame.MAXIMIZED_VERT)
            _key.setIntegerValue(REP_INFO_STATE, Frame.MAXIMIZED_VERT);
        else
            _key.setIntegerValue(REP_INFO_STATE, Frame.NORMAL);

    }

    int getBottomSplitterLocation() {
        // Unlike the boolean getters, the splitter and tab getters return their defaults without
        // storing them.
        Integer loc = _key.getIntegerValue(REP_INFO_BOTTOM_SPLITTER);

        if (loc == null)
            return BOTTOM_SPLITTER_DEFAULT;

        return loc.intValue();
    }

    void setBottomSplitterLocation(int width) {
        _key.setIntegerValue(REP_INFO_BOTTOM_SPLITTER, width);
    }

    int getSplitterLocation() {
        Integer splitter = _key.getIntegerValue(REP_INFO_SPLITTER);

        if (splitter == null)
            return SPLITTER_DEFAULT;

        return splitter.intValue();
    }

    void setSplitterLocation(int width) {
        _key.setIntegerValue(REP_INFO_SPLITTER, width);
    }

    int getRepositoryVersion() {
        return _key.getIntegerValue(REP_INFO_VERSION).intValue();
    }

    void setRepositoryVersion(int version) {
        _key.setIntegerValue(REP_INFO_VERSION, version);
    }

    /*
     * Returns the stored tab placement (a SwingConstants value), or
     * DEFAULT_TAB_PLACEMENT when no value is stored.
     */
    int getTabPlacement() {
        Integer tp = _key.getIntegerValue(REP_INFO_TAB_PLACEMENT);

        if (tp == null)
            return DEFAULT_TAB_PLACEMENT;

        return tp.intValue();
    }

    void setTabPlacement(int value) {
        _key.setIntegerValue(REP_INFO_TAB_PLACEMENT, value);
    }

    /* MRU Connection Profiles */
    String getMRUConnectionProfiles() {
        // Returns an empty string rather than null when nothing is stored, so callers can parse
        // the result directly; the empty value is not written back.
        String mruProfiles = _key.getStringValue(REP_INFO_MRU_CONN_PROF);

        if (mruProfiles == null)
            return ""; // nothing in MRU //$NON-NLS-1$

        return mruProfiles;
    }

    void setMRUConnectionProfiles(String value) {
        _key.setStringValue(REP_INFO_MRU_CONN_PROF, value);
    }

    /* Last Browse Directory for open/save. */
    String getLastBrowseDir() {
        String dir = _key.getStringValue(REP_INFO_BROWSE_DIR);

        if (dir == null)
            return ""; // no dir //$NON-NLS-1$

        return dir;
    }

    void setLastBrowseDir(String value) {
        _key.setStringValue(REP_INFO_BROWSE_DIR, value);
    }

    // Return value.booleanValue().  Defaults to true
    boolean isWelcomeTaskDialogShown() {
        Boolean show = _key.getBooleanValue(REP_INFO_WELCOME_TASK);

        if (show == null) {
            setWelcomeTaskDialogShown(true);

            return true;
        }

        return show.booleanValue();
    }

    void setWelcomeTaskDialogShown(boolean value) {
        _key.setBooleanValue(REP_INFO_WELCOME_TASK, value);
    }

    // *** Startup tips ***
    // Should the help tips be automatically shown? (Default = true)
    boolean areStartupTipsShown() {
        Boolean show = _key.getBooleanValue(REP_INFO_STARTUP_TIPS);

        if (show == null) {
            setStartupTipsShown(true);

            return true;
        }

        return show.booleanValue();
    }

    void setStartupTipsShown(boolean value) {
        _key.setBooleanValue(REP_INFO_STARTUP_TIPS, value);
    }

    // Which tip provider was used last? (Default = empty string).
    String getLastTipProviderId() {
        String id = _key.getStringValue(REP_INFO_LAST_TIP_PROVIDER_ID);

        if (id == null)
            return ""; // default = empty string

        return id;
    }

    void setLastTipProviderId(String id) {
        _key.setStringValue(REP_INFO_LAST_TIP_PROVIDER_ID, id);
    }

    // How many tips are contained in the last provider queried? (Default = 0).
    int getTipCount() {
        // Any negative value read here is clamped to 0, and nothing is written back.
        int count = _key.getIntValue(REP_INFO_TIP_COUNT);

        if (count < 0)
            count = 0; //default = 0

        return count;
    }

    void setTipCount(int value) {
        _key.setIntegerValue(REP_INFO_TIP_COUNT, value);
    }

    // Which tip number should we show next time the viewer opens tips? (Default = 0)
    int getNextTipNumber() {
        // Same handling as getTipCount: a negative value becomes 0, meaning the first tip.
        int next = _key.getIntValue(REP_INFO_NEXT_TIP_NUMBER);

        if (next < 0)
            next = 0; // default = 0 (first tip in the set)

        return next;
    }

    void setNextTipNumber(int value) {
        _key.setIntegerValue(REP_INFO_NEXT_TIP_NUMBER, value);
    }

    // *** Search Pane ***
    // What are the previous column widths for each column in the search
    // tab. (Default = "170,80,800").
    String getSearchColumnWidths() {
        String widths = _key.getStringValue(REP_INFO_SEARCH_COL_WIDTHS);

        // The default is returned but not stored, so the key stays absent until
        // setSearchColumnWidths is called.
        if (widths == null)
            widths = "170,80,800"; // reasonable initial values

        return widths;
    }

    void setSearchColumnWidths(String value) {
        _key.setStringValue(REP_INFO_SEARCH_COL_WIDTHS, value);
    }

    // *** Plugin Settings ***
    // Should the given provider be autoloaded? (Default = true)
    boolean isProviderAutoload(String providerName) {
        // Example: provider "Foo" maps to the sub-key "ProviderData/Foo".
        String providerId = REP_INFO_PROVIDER_KEY + "/" + providerName; //$NON-NLS-1$
        // With the flag true, a missing sub-key comes back as null, and both the missing-key and
        // missing-value cases store true before returning it.
        RepositoryKey key = _upRepository.openKey(providerId, true);

        if (key != null) {
            Boolean autoload = key.getBooleanValue(REP_INFO_PROVIDERS_AUTOLOAD);

            if (autoload != null)
                return autoload.booleanValue();

            setProviderAutoload(providerName, true);
        } else {
            setProviderAutoload(providerName, true);
        }

        // default = true
        return true;
    }

    void setProviderAutoload(String providerName, boolean autoLoad) {
        String providerId = REP_INFO_PROVIDER_KEY + "/" + providerName; //$NON-NLS-1$
        // Opened with false and used without a null check, so this call is also what brings the
        // provider's sub-key into existence on first use.
        RepositoryKey key = _upRepository.openKey(providerId, false);

        key.setBooleanValue(REP_INFO_PROVIDERS_AUTOLOAD, autoLoad);
    }

    // Should the given connection profile be autostarted? (Default = defaultAutostart)
    boolean isConnProfAutostart(String profileName, boolean defaultAutostart) {
        String profileId = REP_INFO_CP_KEY + "/" + profileName; //$NON-NLS-1$
        // Works like isProviderAutoload, but the default is the caller's. It is written on the
        // first call, so later calls return the stored value even if they pass a different
        // default.
        RepositoryKey key = _upRepository.openKey(profileId, true);

        if (key != null) {
            Boolean autostart = key.getBooleanValue(REP_INFO_CP_AUTOSTART);

            if (autostart != null)
                return autostart.booleanValue();

            setConnProfAutostart(profileName, defaultAutostart);
        } else {
            setConnProfAutostart(profileName, defaultAutostart);
        }

        // default = defaultAutostart
        return defaultAutostart;
    }

    void setConnProfAutostart(String profileName, boolean autostart) {
        String profileId = REP_INFO_CP_KEY + "/" + profileName; //$NON-NLS-1$
        // Opened with false and used unchecked, the same way setProviderAutoload opens its
        // sub-key.
        RepositoryKey key = _upRepository.openKey(profileId, false);

        key.setBooleanValue(REP_INFO_CP_AUTOSTART, autostart);
    }
}
