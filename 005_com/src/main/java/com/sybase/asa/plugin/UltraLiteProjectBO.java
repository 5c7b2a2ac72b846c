/*
 * Represents one UltraLite project as a container node whose children are UltraLiteStatementBO
 * items loaded from the project's statement set. The node is created by its UltraLiteProjectSetBO
 * parent and fills its child list lazily through open and populate. It builds its creation menu,
 * toolbar, details panel and context menu once, caching them in inherited fields. onCommand is the
 * single dispatcher for menu, toolbar and task ids: it handles copy, paste, delete, properties and
 * wizards itself, and forwards database and provider commands to the database node or the
 * provider. Paste and drop are limited to the class names in PASTABLE_CLASS_NAMES.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.UltraLiteProject;
import com.sybase.asa.UltraLiteStatement;
import com.sybase.asa.UltraLiteStatementSet;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class UltraLiteProjectBO
    extends SQLAnyBaseContainer
{
    /**
     * Column ids for the heading table; getDisplayName answers only COL_NAME (and column 0) and
     * COL_ID for this node, and returns an empty string for the other two.
     */
    final static int    COL_NAME                        = 1;
    final static int    COL_ID                          = 2;
    final static int    COL_SQL_STMT                    = 3;
    final static int    COL_CODE_SEG                    = 4;

    /**
     * Command ids for the tasks, menu entries and toolbar buttons created here; onCommand switches
     * on the same values, so each must stay distinct from the fixed ids 102 to 107, 210, 211 and
     * 3100 upward that it also handles.
     */
    final static int    NEW_ULSTMT                      = 3001;
    final static int    NEW_ULPROJ                      = 3002;
    final static int    HELP_ON_UL_PROJS                = 3003;
    final static int    HELP_ON_UL_STMTS                = 3004;
    final static int    WORK_WITH_ANOTHER_UL_PROJ       = 3005;
    final static int    WORK_WITH_DB                    = 3006;
    /**
     * ICON_ULPROJ is returned by getImage whatever the expansion state, and ICON_ULPROJ_L serves
     * getLargeImage and the properties page.
     */
    final static ImageIcon      ICON_ULPROJ             = SQLAnyImageLoader.getImageIcon("ulproj", 1001);
    final static ImageIcon      ICON_ULPROJ_L           = SQLAnyImageLoader.getImageIcon("ulproj", 1002);
    final static ImageIcon      ICON_NEW_ULSTMT         = SQLAnyImageLoader.getImageIcon("newulstmt", 1000);
    /**
     * Fully qualified names of the classes that may be pasted or dropped onto this node; the cast
     * in pasteItem relies on this list holding only the statement node class.
     */
    final static String[]       PASTABLE_CLASS_NAMES = { "com.sybase.asa.plugin.UltraLiteStatementBO" };
	
    private UltraLiteProjectSetBO       _projectSetBO;
    private UltraLiteProject            _project;
    /**
     * Kept so that getContextMenu can enable or disable paste on every call without rebuilding the
     * cached menu.
     */
    private SQLAnyMenuItem              _pasteMenuItem;
	
    UltraLiteProjectBO(UltraLiteProjectSetBO projectSetBO, UltraLiteProject project)
    {
        // The node label is taken from the project name once, here; the parent set node and an
        // ASAScriptable wrapper of the project go to the base container.
        super(project.getName(), false, projectSetBO, new ASAScriptable(project));
        _projectSetBO = projectSetBO;
        _project = project;
        // Four headings with widths 100, 50, 450 and 100; each carries the COL_ constant that
        // identifies its column, and only the ID heading gets the extra true flag.
        setHeadingInfo(new SQLAnyHeader[] { new SQLAnyHeader(Support.getString("TBLH_NAME"),
                                                             Support.getString("TBLH_NAME_TTIP"),
                                                             UltraLiteProjectBO.COL_NAME, 100),
                                            new SQLAnyHeader(Support.getString("TBLH_ID"),
                                                             Support.getString("TBLH_ID_TTIP"),
                                                             UltraLiteProjectBO.COL_ID, 50, true),
                                            new SQLAnyHeader(Support.getString("TBLH_SQL_STATEMENT"),
                                                             Support.getString("TBLH_SQL_STATEMENT_TTIP"),
                                                             UltraLiteProjectBO.COL_SQL_STMT, 450),
                                            new SQLAnyHeader(Support.getString("TBLH_CODE_SEGMENT"),
                                                             Support.getString("TBLH_CODE_SEGMENT_TTIP"),
                                                             UltraLiteProjectBO.COL_CODE_SEG, 100) },
                          new int[] { UltraLiteProjectBO.COL_NAME, UltraLiteProjectBO.COL_SQL_STMT },
                          UltraLiteProjectBO.COL_NAME);
    }

    UltraLiteProjectSetBO getUltraLiteProjectSetBO()
    {
        return _projectSetBO;
    }

    UltraLiteProject getUltraLiteProject()
    {
        return _project;
    }

    public Icon getLargeImage()
    {
        return UltraLiteProjectBO.ICON_ULPROJ_L;
    }
	
    /**
     * Every item is cast to UltraLiteProjectBO, so all selected items must be project nodes. When
     * the UI is in use, a cancelled confirmation dialog returns before anything is deleted.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean isUIBeingUsed)
    {
        if(isUIBeingUsed && !DeleteObjectsDialog.showDialog(frame, items)) {
            return;
        }
        try {
            int  size = items.size();
            for(int i = 0; i < size; i++) {
                // Each project is deleted in the database before its node is removed, so a node
                // disappears only after its delete succeeded. A failure ends the loop: projects
                // already processed stay deleted, later ones are left as they were, and a single
                // error is shown.
                UltraLiteProjectBO bo = (UltraLiteProjectBO) items.get(i);
                bo.getUltraLiteProject().delete();
                bo.remove();
            }
        } catch(SAException e) {
            Support.handleSAException(frame, e, Support.getString("ULPROJ_ERRM_DELETE_FAILED"));
        }
    }

    public boolean pasteItem(JFrame frame, Object pastedItem, ObjectRef ref)
    {
        // The pasted object is cast to UltraLiteStatementBO, the one class in
        // PASTABLE_CLASS_NAMES; the duplicate dialog decides the outcome, and its result is
        // returned as the paste result.
        return UltraLiteStatementDuplicateDialog.showDialog(frame, (UltraLiteStatementBO) pastedItem, this, ref);
    }

    /**
     * Returns true at once for an already opened node; otherwise it loads the children through
     * populate, reports a load failure to the user and returns false, leaving the node unopened.
     */
    public boolean open()
    {
        if(isOpened()) {
            return true;
        }
        try {
            populate();
            return true;
        } catch(SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }
	
    public void populate()
        throws SQLAnyException
    {
        if(isOpened()) {
            return;
        }
        // Children are cleared first so that a retry after a failed load does not keep duplicates
        // from the partial earlier attempt.
        clearItems();
        UltraLiteStatementSet set = _project.getUltraLiteStatements();
        try {
            set.open();
            while(set.hasNext()) {
                // Each statement becomes a child node that keeps this project node as its parent.
                UltraLiteStatement statement = (UltraLiteStatement) set.next();
                addItem(new UltraLiteStatementBO(this, statement));
            }
            // close runs only when iteration succeeded; an SAException from open, hasNext or next
            // skips it and is rethrown wrapped with a load-failure message.
            set.close();
        } catch(SAException e) {
            throw new SQLAnyException(Support.getString("ULSTMT_ERRM_LOAD_SET_FAILED"), e);
        }
        // Marked opened only after every statement was added, so a failed load is tried again on
        // the next open.
        setOpened(true);
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu()
    {
        // Built on the first request and cached in an inherited field; later calls return the same
        // menu object.
        if(_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_ULSTMT, ICON_NEW_ULSTMT,
                                                 Support.getString("ULSTMT_TABP_CREA_MENE_ULTRALITE_STATEMENT"),
                              Support.getString("CREA_MHNT_NEW_ULTRALITE_STATEMENT")));
        // A blank item placed between the statement entry and the project entry.
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_ULPROJ, UltraLiteProjectSetBO.ICON_NEW_ULPROJ,
                                                 Support.getString("ULSTMT_TABP_CREA_MENE_ULTRALITE_PROJECT"),
                              Support.getString("CREA_MHNT_NEW_ULTRALITE_PROJECT")));
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        if(_creationToolBar != null) {
            return _creationToolBar;
        }
        // Project button first, then a null slot, then the statement button, which is the reverse
        // of the creation menu's order.
        _creationToolBar = new SQLAnyToolBarButton[] {
                               new SQLAnyToolBarButton(NEW_ULPROJ, UltraLiteProjectSetBO.ICON_NEW_ULPROJ,
                                                       Support.getString("CREA_TTIP_NEW_ULTRALITE_PROJECT")),
                               null,
                               new SQLAnyToolBarButton(NEW_ULSTMT, ICON_NEW_ULSTMT,
                                               Support.getString("CREA_TTIP_NEW_ULTRALITE_STATEMENT")) };
        return _creationToolBar;
    }

    public Object[] getDetailsPanels(JFrame frame)
    {
        if(_detailsPanels != null) {
            return _detailsPanels;
        }
        // A single list panel titled for UltraLite statements, cached like the menus.
        _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_ULTRALITE_STATEMENTS")) };
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists()
    {
        // In debug or profile mode the database node supplies the first task list and may return
        // null; otherwise a design list offering only statement creation is built, so the list is
        // never null on that path.
        DefaultSCTaskList dscDebugTaskList;
        if(ModeManager.isDebugging() || ModeManager.isProfiling()) {
            dscDebugTaskList = DatabaseBO.getDebugOrProfileModeTaskList(_projectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
        } else {
            dscDebugTaskList = new DefaultSCTaskList(Support.getString("TSKL_ULPROJ_DESIGN"), new SCTaskItem[] { new DefaultSCTaskItem(NEW_ULSTMT, Support.getString("TASK_CREATE_ULSTMT"),
                                                                                                                                        SQLAnyImageLoader.getImageIcon("newulstmt", 1001), null) }, null, getTaskListExpansionState(0));
        }
        // Expansion-state indexes follow each list's position in the returned array: without a
        // first list, connected databases use 0 and the others list uses 1; with one, the first
        // list uses 0, connected databases 1 and others 2.
        if(dscDebugTaskList == null) {
            DefaultSCTaskList dscAllConnectedDb = ProviderBO.getAllConnectedDatabasesTaskList(_projectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(0));
            // Both branches build the same four tasks: go to the project set, go to the owning
            // database named in the label, and the two help topics, all handled in onCommand.
            DefaultSCTaskList dscOthers = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                                                                      new DefaultSCTaskItem(WORK_WITH_ANOTHER_UL_PROJ,
                                                                                            Support.getString("TASK_WORK_WITH_UL_PROJ"),
                                                                                            _projectSetBO.getImage(true),
                                                                                            null),
                                                                      new DefaultSCTaskItem(WORK_WITH_DB,
                                                                                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                                                               new Object[] { _projectSetBO.getDatabaseBO().getDatabase().getName()}),
                                                                                            _projectSetBO.getDatabaseBO().getImage(true),
                                                                                            null),
                                                                      new DefaultSCTaskItem(HELP_ON_UL_STMTS,
                                                                                            Support.getString("TASK_HELP_ON_UL_STMTS"),
                                                                                            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                                            null),
                                                                      new DefaultSCTaskItem(HELP_ON_UL_PROJS,
                                                                                            Support.getString("TASK_HELP_ON_UL_PROJS"),
                                                                                            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                                            null) }, getTaskListExpansionState(1));
            return new DefaultSCTaskList[] { dscAllConnectedDb, dscOthers };
        } else {
            DefaultSCTaskList dscAllConnectedDb = ProviderBO.getAllConnectedDatabasesTaskList(_projectSetBO.getDatabaseBO().getDatabase(), getTaskListExpansionState(1));
            DefaultSCTaskList dscOthers = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                                                                      new DefaultSCTaskItem(WORK_WITH_ANOTHER_UL_PROJ,
                                                                                            Support.getString("TASK_WORK_WITH_UL_PROJ"),
                                                                                            _projectSetBO.getImage(true),
                                                                                            null),
                                                                      new DefaultSCTaskItem(WORK_WITH_DB,
                                                                                            MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                                                               new Object[] { _projectSetBO.getDatabaseBO().getDatabase().getName()}),
                                                                                            _projectSetBO.getDatabaseBO().getImage(true),
                                                                                            null),
                                                                      new DefaultSCTaskItem(HELP_ON_UL_STMTS,
                                                                                            Support.getString("TASK_HELP_ON_UL_STMTS"),
                                                                                            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                                            null),
                                                                      new DefaultSCTaskItem(HELP_ON_UL_PROJS,
                                                                                            Support.getString("TASK_HELP_ON_UL_PROJS"),
                                                                                            SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                                            null) }, getTaskListExpansionState(2));
            return new DefaultSCTaskList[] { dscDebugTaskList, dscAllConnectedDb, dscOthers };
        }
    }
	
    public Icon getImage(boolean isExpanded)
    {
        return UltraLiteProjectBO.ICON_ULPROJ;
    }

    public String getDisplayName(int column)
    {
        // Column 0 and COL_NAME both give the project name, and COL_ID gives the numeric id as
        // text, so id 7 yields "7". Any other column, including COL_SQL_STMT and COL_CODE_SEG,
        // falls through to an empty string.
        switch(column)
        {
        case 0:
        case UltraLiteProjectBO.COL_NAME:
            return _project.getName();
        case UltraLiteProjectBO.COL_ID:            
            return String.valueOf(_project.getId());
        }
        return "";
    }
    
    public SCMenu getContextMenu(boolean isUIBeingUsed, Enumeration selectedItems)
    {
        // Built only once; ids 102, 106, 103 and 107 match the copy, delete, paste and properties
        // cases in onCommand.
        if(_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();
            _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
                                                    Support.getString("ULPROJ_CTXT_MENU_COPY"),
                                                    Support.getString("MHNT_COPY")));
            _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                                                    Support.getString("ULPROJ_CTXT_MENU_DELETE"),
                                                    Support.getString("MHNT_DELETE")));
            _contextMenu.addItem(new SQLAnyMenuItem());
            _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
                                                Support.getString("ULPROJ_CTXT_MENU_PASTE"),
                                                Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                                                    Support.getString("ULPROJ_CTXT_MENU_PROPERTIES"),
                                                    Support.getString("MHNT_PROPERTIES")));
        }
        // Recomputed on every call because the selection changes while the cached menu does not.
        _pasteMenuItem.setEnabled(arePastable(selectedItems, UltraLiteProjectBO.PASTABLE_CLASS_NAMES));
        return _contextMenu;
    }
		
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        // Passes the viewer paste id 104, which onCommand also treats as paste, together with the
        // pastable class list.
        return addPasteToMask(104, selectedItems, UltraLiteProjectBO.PASTABLE_CLASS_NAMES);
    }

    public void onCommand(JFrame frame, int mid, Enumeration selectedItems, int mask)
    {
        // Position counter used only by the default branch to find the nth connected database.
        int         i = 0;

        switch(mid) {
        case 102:
            copyItems(frame, selectedItems);
            break;
        // The paste ids from the context menu and the toolbars all run the same paste; a failure
        // is shown in a dialog rather than thrown to the caller.
        case 103:
        case 104:
        case 105:
            try {
                pasteItems(frame, selectedItems, UltraLiteProjectBO.PASTABLE_CLASS_NAMES);
            } catch(SQLAnyException ex) {
                Support.showSQLAnyException(frame, ex);
            }
            break;
        case 106:
            // Calls the two-argument inherited overload, not the three-argument deleteItems
            // defined above.
            deleteItems(frame, selectedItems);
            break;
        case 107:
            UltraLiteProjectProperties.showDialog(frame, this);
            break;

        // Task list expansion toggles; the mask goes through to the inherited state update.
        case 210:
        case 211:
            updateTaskListExpansionStates(mid, mask);
            break;

        case NEW_ULSTMT:
            UltraLiteStatementWizard.showDialog(frame, this);
            break;
        case NEW_ULPROJ:
            // The project wizard is opened on the parent set node rather than on this project.
            UltraLiteProjectWizard.showDialog(frame, _projectSetBO, (byte) 1);
            break;
            
        case HELP_ON_UL_PROJS:
            Support.showHelpIndex("HELP_SA_ULPROJ_TASK", frame, true);
            break;
        case HELP_ON_UL_STMTS:
            Support.showHelpIndex("HELP_SA_ULSTMT_TASK", frame, true);
            break;
        case WORK_WITH_ANOTHER_UL_PROJ:
            _projectSetBO.select();
            break;
        case WORK_WITH_DB:
            // Selects the owning database node first, then switches the details view to the
            // contents tab.
            _projectSetBO.getDatabaseBO().select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
            break;

        /* Database commands are handled by the database node. */
        case 3100:
        case 3101:
        case 3102:
        case 3103:
        case 3104:
        case 3105:
        case 3106:
        case 3107:
            _projectSetBO.getDatabaseBO().onCommand(frame, mid, selectedItems, mask);
            break;

        case 3150:
        case 3151:
        case 3152:
            // Provider-level commands are forwarded to the provider node.
            Support.getProviderBO().onCommand(frame, mid, selectedItems, mask);
            break;

        default:
            /* Commands from 3153 on select a connected database by its position. */
            if(mid >= 3153) {
                // Iteration order of the connected databases decides the mapping: mid 3153 picks
                // the first database and 3155 the third. An id past the end matches nothing, and a
                // database with no node for its display name is skipped without selecting
                // anything.
                for(Database db : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                    if(i == mid - 3153) {
                        DatabaseBO  bo = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(db));
                        if(bo != null) {
                            bo.select();
                        }
                        break;
                    }
                    i++;
                }
            }
        }
    }

    public int queryDropItems(int dragAction, DataFlavor[] dragFlavors,
                                 Enumeration draggedItems)
    {
        // Drag action and flavors are ignored; the answer depends only on arePastable accepting
        // the dragged items, giving 1 for yes and 0 for no.
        return arePastable(draggedItems, PASTABLE_CLASS_NAMES) ? 1 : 0;
    }
	
    public SCItem4 getDuplicateItem()
    {
        // The project node itself serves as its duplicate item.
        return this;
    }

    public String getSCItemType()
    {
        return Support.getString("TBLC_ULTRALITE_PROJECT");
    }
	
    public void releaseResources()
    {
        // References held here are cleared before the base class releases its own resources.
        _projectSetBO = null;
        _project = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }
}
