package com.sybase.asa.plugin;

import com.sybase.asa.ProfileSummary;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * This class represents the ProfileSummary object
 *
 */
class ProfileSummaryBO extends SQLAnyBaseItem {

    /**
     * ID for the go to trigger menu item.
     */
    static final int GO_TO_TRIGGER = 3001;

    /**
     * ID for the go to system trigger menu item.
     */
    static final int GO_TO_SYSTEM_TRIGGER = 3002;

    /**
     * ID for the go to procedure menu item.
     */
    static final int GO_TO_PROCEDURE = 3003;

    /**
     * ID for the go to function menu item.
     */
    static final int GO_TO_FUNCTION = 3004;

    /**
     * ID for the go to event menu item.
     */
    static final int GO_TO_EVENT = 3005;

    /**
     * ID for the profile settings menu item.
     */
    static final int PROFILE_SETTINGS = 3006;
    
    /** 
     * The owner ProfileSummarySetBO.
     */
    private ProfileSummarySetBO _profileSummarySetBO;
    
    /** 
    * The associated ProfileSummary data element.
    */
    private ProfileSummary _profileSummary;
    
    /** 
     * The type of the profiled object: 1 trigger, 2 system trigger,
     * 3 procedure, 4 function, 5 event.
     */
    private byte _type;    

    /**
     * Constructor.
     * 
     * @param   psumSetBO       The ProfileSummarySetBO.
     * @param   psum            The associated ProfileSummary data element.
     */
    ProfileSummaryBO(ProfileSummarySetBO psumSetBO, ProfileSummary psum) {
        // The object name doubles as the item's name in the base item. The type is cached once
        // here, so every switch below sees the type the summary had at construction.
        super(psum.getObjectName(), psumSetBO);

        _profileSummarySetBO = psumSetBO;
        _profileSummary = psum;
        _type = _profileSummary.getType();
    }

    /**
     * Returns the ProfileSummarySetBO.
     * 
     * @return  The ProfileSummarySetBO.
     */
    ProfileSummarySetBO getProfileSummarySetBO() {
        return _profileSummarySetBO;
    }

    /**
     * Returns the ProfileSummary data element.
     * 
     * @return  The ProfileSummary data element.
     */
    ProfileSummary getProfileSummary() {
        return _profileSummary;
    }

    String getDisplayEvent() {
        // Only system triggers (type 2) carry an event. Every other type shows an empty cell
        // rather than "unknown".
        if (_type != 2) {
            return "";
        }
        else {
            // Only event codes 2 and 8 have labels here. Any other code shows the parenthesized
            // unknown text.
            switch (_profileSummary.getEvent()) {
                case 2:
                    return Support.getString("TBLC_DELETE");
                case 8:
                    return Support.getString("TBLC_UPDATE_COLUMNS");
                default:
                    return Support.getString("TBLC_UNKNOWN_PARENTHESIZED");
            }
        }
    }

    /**
     * This also supplies getSCItemType. Types outside 1 to 5 get the unknown label instead of
     * failing.
     */
    String getDisplayType() {
        switch (_type) {
            case 1:
                return Support.getString("TBLC_TRIGGER");
            case 2:
                return Support.getString("TBLC_SYSTEM_TRIGGER");
            case 3:
                return Support.getString("TBLC_PROCEDURE");
            case 4:
                return Support.getString("TBLC_FUNCTION");
            case 5:
                return Support.getString("TBLC_EVENT");
            default:
                return Support.getString("TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    /**
     * Returns the associated image associated with the item.
     * 
     * @return  The associated image.
     */
    public Icon getLargeImage() {
        // Types outside 1 to 5 have no icon and return null. The small-image switch below follows
        // the same mapping and must be kept in step with this one.
        switch (_type) {
            case 1:
                return TriggerBO.ICON_TRIGGER_L;
            case 2:
                return SystemTriggerBO.ICON_SYSTRIG_L;
            case 3:
                return ProcedureBO.ICON_PROC_L;
            case 4:
                return ProcedureBO.ICON_FUNC_L;
            case 5:
                return EventBO.ICON_EVENT_L;
            default:
                return null;
        }
    }

    /**
     * Returns the associated image associated with the item.
     * 
     * @param   selected    Boolean indicating whether the item is currently selected.
     * @return  The associated image.
     */
    public Icon getImage(boolean selected) {
        switch (_type) {
            case 1:
                return TriggerBO.ICON_TRIGGER;
            case 2:
                return SystemTriggerBO.ICON_SYSTRIG;
            case 3:
                return ProcedureBO.ICON_PROC;
            case 4:
                return ProcedureBO.ICON_FUNC;
            case 5:
                return EventBO.ICON_EVENT;
            default:
                return null;
        }
    }

    /**
     * Returns the string displayed in the given column.
     * 
     * @param   column  The column for which the string is to be displayed.
     * @return  The string displayed in the given column.
     */
    public String getDisplayName(int column) {
        // Columns 0 and 1 both show the object name. For system triggers, columns 2 and 3 switch
        // to the foreign table's owner and name. Columns 4 and 5 always show the object's own
        // owner and table. Any column past 11 is blank.
        switch (column) {
            case 0:
            case 1:
                return _profileSummary.getObjectName();
            case 2:
                return (_type == 2) ? _profileSummary.getForeignTableOwner() : 
                                      _profileSummary.getObjectOwner();
            case 3:
                return (_type == 2) ? _profileSummary.getForeignTableName() : 
                                      _profileSummary.getTableName();
            case 4:
                return _profileSummary.getObjectOwner();
            case 5:
                return _profileSummary.getTableName();
            case 6:
                return getDisplayEvent();
            case 7:
                return getDisplayType();
            case 8:
                return String.valueOf(_profileSummary.getExecutions());
            case 9:
                return String.valueOf(_profileSummary.getExecutionsChange());
            case 10:
                return String.valueOf(_profileSummary.getMillisecs());
            case 11:
                return String.valueOf(_profileSummary.getMillisecsChange());
            default:
                return "";
        }
    }

    /**
     * Returns the context menu.
     * 
     * @param   selected    Boolean indicating whether the item is currently selected.
     * @param   items       Enumeration of items for which a context menu is requested.
     * @return  The menu structure.
     */
    public SCMenu getContextMenu(boolean selected, Enumeration items) {
        // The menu is built on the first request and reused afterwards. Later calls ignore the
        // selected flag and the items passed in.
        if (_contextMenu != null) {
            return _contextMenu;
        } else {
            _contextMenu = new SQLAnyMenu();
        }

        int menuId;
        String menuText;
        String menuHint;
        
        // Each type gets its own go-to command and resource keys. A type outside 1 to 5 gets no
        // menu.
        switch (_type) {
            case 1:
                menuId = GO_TO_TRIGGER;
                menuText = "PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER";
                menuHint =  "PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER";
                break;
            case 2:
                menuId = GO_TO_SYSTEM_TRIGGER;
                menuText = "PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER";
                menuHint = "PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER";
                break;
            case 3:
                menuId = GO_TO_PROCEDURE;
                menuText = "PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE";
                menuHint = "PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE";
                break;
            case 4:
                menuId = GO_TO_FUNCTION;
                menuText = "PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION";
                menuHint = "PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION";
                break;
            case 5:
                menuId = GO_TO_EVENT;
                menuText = "PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT";
                menuHint = "PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT";
                break;
            default:
                return null;
        }
        
        _contextMenu.addItem(new SQLAnyMenuItem(menuId, 
                                                            Support.getString(menuText),
                                                            Support.getString(menuHint),
                                                            KeyStroke.getKeyStroke(KeyEvent.VK_G,
                                                                                   Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        
        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(PROFILE_SETTINGS, 
                                                            Support.getString("PROC_FOLD_CTXT_MENU_PROF_SETTINGS"),
                                                            Support.getString("PROC_FOLD_MHNT_PROF_SETTINGS")));

        return _contextMenu;
    }

    /**
     * Returns the enabled viewer toolbar buttons.
     * 
     * @param   items   Enumeration of the selected items.
     * @return  0 None of the standard viewer buttons enabled.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // None of the standard viewer toolbar buttons apply to a profile summary.
        return 0;
    }

    /**
     * Called when a menu or toolbar command has been selected.
     * 
     * @param   frame       The current JFrame .
     * @param   commandId   The command id.
     * @param   items       Enumeration of items for which a context menu is requested.
     * @param   viewType    An int containing the current view type.
     */
    public void onCommand(JFrame frame, int commandId, Enumeration items, int viewType) {
        switch (commandId) {
            // default action: go to the profiled object
            case 100:
                switch (_type) {
                    case 1:
                        onCommand(frame, GO_TO_TRIGGER, items, viewType);
                        break;
                    case 2:
                        onCommand(frame, GO_TO_SYSTEM_TRIGGER, items, viewType);
                        break;
                    case 3:
                        onCommand(frame, GO_TO_PROCEDURE, items, viewType);
                        break;
                    case 4:
                        onCommand(frame, GO_TO_FUNCTION, items, viewType);
                        break;
                    case 5:
                        onCommand(frame, GO_TO_EVENT, items, viewType);
                        break;
                }
                break;
            case GO_TO_TRIGGER:
                try {
                    TriggerSetBO triggerSetBO = _profileSummarySetBO.getDatabaseBO().getTriggerSetBO();
                    // A trigger is found by the display name built from its name, table and owner.
                    // If no item matches, nothing is expanded or selected.
                    TriggerBO triggerBO = (TriggerBO)triggerSetBO.getItem(TriggerBO.getDisplayName(_profileSummary.getObjectName(),
                                                                                                      _profileSummary.getTableName(),
                                                                                                      _profileSummary.getObjectOwner()));
                    if (triggerBO != null) {
                        // The folder is expanded before the item is selected.
                        triggerSetBO.expand();
                        triggerBO.select();
                    }
                } catch (SQLAnyException e) {
                    Support.handleSQLAnyException(e);
                }
                break;
            case GO_TO_SYSTEM_TRIGGER:
                try {
                    SystemTriggerSetBO systemTriggerSetBO = _profileSummarySetBO.getDatabaseBO().getSystemTriggerSetBO();
                    // System triggers are matched on the foreign table's name and owner plus the
                    // event, the same values that columns 2 and 3 show.
                    SystemTriggerBO systemTriggerBO = (SystemTriggerBO)systemTriggerSetBO.getItem(SystemTriggerBO.getDisplayName(_profileSummary.getObjectName(),
                                                                                                                           _profileSummary.getForeignTableName(),
                                                                                                                           _profileSummary.getForeignTableOwner(),
                                                                                                                           SystemTriggerBO.getDisplayEvent(_profileSummary.getEvent())));

                    if (systemTriggerBO != null) {
                        systemTriggerSetBO.expand();
                        systemTriggerBO.select();
                    }
                } catch (SQLAnyException e) {
                    Support.handleSQLAnyException(e);
                }
                break;
            case GO_TO_PROCEDURE:
            case GO_TO_FUNCTION:
                try {
                    // Procedures and functions both live in the procedure folder and are found by
                    // name and owner.
                    ProcedureSetBO procedureSetBO = _profileSummarySetBO.getDatabaseBO().getProcedureSetBO();
                    ProcedureBO procedureBO = (ProcedureBO)procedureSetBO.getItem(ProcedureBO.getDisplayName(_profileSummary.getObjectName(),
                                                                                                             _profileSummary.getObjectOwner()));
                    
                    if (procedureBO != null) {
                        procedureSetBO.expand();
                        procedureBO.select();
                    }
                } catch (SQLAnyException e) {
                    Support.handleSQLAnyException(e);
                }
                break;
            case GO_TO_EVENT:
                try {
                    EventSetBO eventSetBO = _profileSummarySetBO.getDatabaseBO().getEventSetBO();
                    // Events are matched on the bare object name, with no owner.
                    EventBO eventBO = (EventBO)eventSetBO.getItem(_profileSummary.getObjectName());
                    
                    if (eventBO != null) {
                        eventSetBO.expand();
                        eventBO.select();
                    }
                } catch (SQLAnyException e) {
                    Support.handleSQLAnyException(e);
                }
                break;
            case PROFILE_SETTINGS:
                // This opens the database properties dialog for the owning database. The 4 is
                // passed through unchanged.
                DatabaseProperties.showDialog(frame, _profileSummarySetBO.getDatabaseBO(), 4);
                break;
        }
    }

    /**
     * Returns the item type, shown as the display type.
     * 
     * @return  The display type of the item.
     */
    public String getSCItemType() {
        return getDisplayType();
    }

    /**
     * Releases the resources used.
     */
    @Override
    public void releaseResources() {
        // Once released, any method that reads the summary throws NullPointerException. The cached
        // type is kept.
        _profileSummarySetBO = null;
        _profileSummary      = null;
        super.releaseResources();
    }
}
