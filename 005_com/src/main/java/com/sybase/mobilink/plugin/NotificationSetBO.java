/*
 * Represents a container node that groups one database's notifiers, gateways and carriers. It
 * passes itself to three child set objects, creates each one on first request, and shows them as
 * three details tabs. Viewer commands reach onCommand as integer ids and are sent to dialogs,
 * help, the provider object or paste handling. Whether a paste is allowed depends on which details
 * tab is selected, so the context menu, toolbar mask and drop query all ask
 * _getPastableClassNames. Global notification settings are loaded on first request and cached, and
 * close() releases the child sets and clears that cache, so later access reloads them.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.GlobalNotificationSettings;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;

class NotificationSetBO 
    extends SQLAnyBaseContainer
{

    /**
     * Command ids are set in the static block in declaration order, from NEW_NOTIFIER = 3001 to
     * WORK_WITH_DB = 3009. The literal ids 3004 to 3009 used in getSCTaskLists, getContextMenu and
     * onCommand are these same values.
     */
    static final int NEW_NOTIFIER;
    static final int NEW_GATEWAY;
    static final int NEW_CARRIER;
    static final int IMPORT_SETTINGS;
    static final int EXPORT_SETTINGS;
    static final int HELP_ON_NOTIFIERS;
    static final int HELP_ON_GATEWAYS;
    static final int HELP_ON_CARRIERS;
    static final int WORK_WITH_DB;
    /**
     * The three child sets stay null until their getter first runs, and close() sets them back to
     * null.
     */
    private NotifierSetBO _notifierSetBO;
    private GatewaySetBO _gatewaySetBO;
    private CarrierSetBO _carrierSetBO;
    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * Cached result of the first successful getGlobalNotificationSettings call, cleared by
     * close().
     */
    private GlobalNotificationSettings _globalNotificationSettings;
    /**
     * Assigned only when the context menu is first built, and enabled or disabled again on every
     * getContextMenu call.
     */
    private SQLAnyMenuItem _pasteMenuItem;

    /**
     * The Database is read from the DatabaseBO once and kept, so getDatabase() does not ask the
     * DatabaseBO again.
     */
    NotificationSetBO(DatabaseBO databasebo)
    {
        super(Support.getString("NOTIFICATION_FOLD_FLDR_NOTIFICATION"), false, databasebo);
        _databaseBO = databasebo;
        _database = databasebo.getDatabase();
    }

    DatabaseBO getDatabaseBO()
    {
        return _databaseBO;
    }

    Database getDatabase()
    {
        return _database;
    }

    /**
     * If the load throws MLException, nothing is cached, and the next call tries again.
     */
    GlobalNotificationSettings getGlobalNotificationSettings()
        throws MLException
    {
        if(_globalNotificationSettings != null)
            return _globalNotificationSettings;
        else
            _globalNotificationSettings = _database.getGlobalNotificationSettings(true);
        return _globalNotificationSettings;
    }

    /**
     * Lazy creation with this container as parent; getGatewaySetBO and getCarrierSetBO follow the
     * same pattern. Each instance lives until close() releases it.
     */
    NotifierSetBO getNotifierSetBO()
    {
        if(_notifierSetBO != null)
        {
            return _notifierSetBO;
        } else
        {
            _notifierSetBO = new NotifierSetBO(this);
            return _notifierSetBO;
        }
    }

    GatewaySetBO getGatewaySetBO()
    {
        if(_gatewaySetBO != null)
        {
            return _gatewaySetBO;
        } else
        {
            _gatewaySetBO = new GatewaySetBO(this);
            return _gatewaySetBO;
        }
    }

    CarrierSetBO getCarrierSetBO()
    {
        if(_carrierSetBO != null)
        {
            return _carrierSetBO;
        } else
        {
            _carrierSetBO = new CarrierSetBO(this);
            return _carrierSetBO;
        }
    }

    /**
     * Chooses the duplicate dialog from the pasted object's runtime type and returns that dialog's
     * result. Any other type is refused with false.
     */
    public boolean pasteItem(JFrame jframe, Object obj, ObjectRef objectref)
    {
        if(obj instanceof NotifierBO)
            return NotifierDuplicateDialog.showDialog(jframe, (NotifierBO)obj, _databaseBO, objectref);
        if(obj instanceof GatewayBO)
            return GatewayDuplicateDialog.showDialog(jframe, (GatewayBO)obj, _databaseBO, objectref);
        if(obj instanceof CarrierBO)
            return CarrierDuplicateDialog.showDialog(jframe, (CarrierBO)obj, _databaseBO, objectref);
        return false;
    }

    public boolean open()
    {
        return true;
    }

    /**
     * Nothing is added here; the three child sets appear only through their getters and
     * getDetailsPanels.
     */
    public void populate()
        throws SQLAnyException
    {
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * Each existing child set has its resources released before its reference is dropped, and the
     * settings cache is cleared, all before the superclass closes this node.
     */
    public void close()
    {
        if(_notifierSetBO != null)
        {
            _notifierSetBO.releaseResources();
            _notifierSetBO = null;
        }
        if(_gatewaySetBO != null)
        {
            _gatewaySetBO.releaseResources();
            _gatewaySetBO = null;
        }
        if(_carrierSetBO != null)
        {
            _carrierSetBO.releaseResources();
            _carrierSetBO = null;
        }
        _globalNotificationSettings = null;
        super.close();
    }

    /**
     * Built once and then reused. These tab titles are the same resource strings that
     * _getPastableClassNames compares against, so the two must stay in step.
     */
    public Object[] getDetailsPanels(JFrame jframe)
    {
        if(_detailsPanels != null)
            return _detailsPanels;
        _detailsPanels = (new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_NOTIFIERS"), getNotifierSetBO()), Support.createDetailsListPanel(Support.getString("TABP_GATEWAYS"), getGatewaySetBO()), Support.createDetailsListPanel(Support.getString("TABP_CARRIERS"), getCarrierSetBO())
        });
        return _detailsPanels;
    }

    /**
     * Rebuilt on every call, so the label of the work-with-database task always shows the
     * database's current display name.
     */
    public SCTaskList[] getSCTaskLists()
    {
        DefaultSCTaskItem defaultsctaskitem = new DefaultSCTaskItem(3009, MessageText.format(Support.getString("TASK_WORK_WITH_DB"), 
            new Object[] {
                _databaseBO.getDatabase().getDisplayName()
            }), _databaseBO.getImage(true), null);
        DefaultSCTaskList list = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
            defaultsctaskitem, new DefaultSCTaskItem(3006, Support.getString("TASK_HELP_ON_NOTIFIERS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null), new DefaultSCTaskItem(3007, Support.getString("TASK_HELP_ON_GATEWAYS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null), new DefaultSCTaskItem(3008, Support.getString("TASK_HELP_ON_CARRIERS"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
        });
        return (new DefaultSCTaskList[] {
            ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase()), list
        });
    }

    public Icon getImage(boolean flag)
    {
        return NotifierBO.ICON_NOTIFIER;
    }

    /**
     * Columns 0 and 1 show the node name, and every other column is blank.
     */
    public String getDisplayName(int i)
    {
        return i != 0 && i != 1 ? "" : getDisplayName();
    }

    /**
     * The menu is built only on the first call. Only the paste item's enabled state is refreshed
     * on later calls, from the current selection and tab.
     */
    public SCMenu getContextMenu(boolean flag, Enumeration enumeration)
    {
        if(_contextMenu == null)
        {
            _contextMenu = new SQLAnyMenu();
            _contextMenu.addItem(new SQLAnyMenuItem(3004, Support.getString("NOTIFICATION_FOLD_CTXT_MENE_IMPORT_SETTINGS"), Support.getString("NOTIFICATION_FOLD_CTXT_MHNT_IMPORT_SETTINGS")));
            _contextMenu.addItem(new SQLAnyMenuItem(3005, Support.getString("NOTIFICATION_FOLD_CTXT_MENE_EXPORT_SETTINGS"), Support.getString("NOTIFICATION_FOLD_CTXT_MHNT_EXPORT_SETTINGS")));
            _contextMenu.addItem(new SQLAnyMenuItem());
            _pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("NOTIFICATION_FOLD_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("NOTIFICATION_FOLD_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        }
        _pasteMenuItem.setEnabled(arePastable(enumeration, _getPastableClassNames()));
        return _contextMenu;
    }

    /**
     * Starts from the fixed mask 64 and lets addPasteToMask add the paste button when the
     * selection can be pasted into the current tab.
     */
    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        return addPasteToMask(64, enumeration, _getPastableClassNames());
    }

    /**
     * Every branch leaves through break, and ids that match no case and are below 3153 do nothing.
     */
    public void onCommand(JFrame jframe, int i, Enumeration enumeration, int j)
    {
        Object obj = null;
        switch(i)
        {
        case 107:
            GlobalNotificationProperties.showDialog(jframe, this);
            break;

        // These three ids are handled entirely by the provider object.
        case 3150: 
        case 3151: 
        case 3152: 
            Support.getProviderBO().onCommand(jframe, i, enumeration, j);
            break;

        case 3009:
            _databaseBO.select();
            break;

        case 3006:
            Support.showHelpIndex("HELP_ML_NOTIFIER_TASK", jframe, true);
            break;

        case 3007:
            Support.showHelpIndex("HELP_ML_GATEWAY_TASK", jframe, true);
            break;

        case 3008:
            Support.showHelpIndex("HELP_ML_CARRIER_TASK", jframe, true);
            break;

        case 3004:
            NotificationImportWizard.showDialog(jframe, this);
            break;

        case 3005:
            NotificationExportWizard.showDialog(jframe, this);
            break;

        // All three ids take the same paste path. A SQLAnyException is shown in a dialog and is
        // not passed on.
        case 103:
        case 104:
        case 105:
            try
            {
                pasteItems(jframe, enumeration, _getPastableClassNames());
            }
            catch(SQLAnyException sqlanyexception)
            {
                Support.showSQLAnyException(jframe, sqlanyexception);
            }
            break;

        default:
            // Commands from 3153 on select the connected database at that index
            if(i >= 3153)
            {
                // k is the position in the connected-database list. For example, command 3155
                // matches k = 2 and selects the third database. After a match, break leaves the
                // loop. If the lookup throws, the error is shown and the loop ends without another
                // match.
                int k = 0;
                java.util.List list = MLConnection.getConnectedDatabasesForRegisteredConnections();
                for(Iterator iterator = list.iterator(); iterator.hasNext();)
                {
                    Database database = (Database)iterator.next();
                    if(k == i - 3153)
                        try
                        {
                            Support.getProviderBO().getDatabaseBO(DatabaseBO.getDisplayName(database)).select();
                            break;
                        }
                        catch(SQLAnyException sqlanyexception1)
                        {
                            Support.showSQLAnyException(sqlanyexception1);
                        }
                    k++;
                }

            }
            break;
        }
    }

    /**
     * Returns 1 when the dragged items can be pasted into the selected tab, and 0 otherwise.
     */
    public int queryDropItems(int i, DataFlavor adataflavor[], Enumeration enumeration)
    {
        return !arePastable(enumeration, _getPastableClassNames()) ? 0 : 1;
    }

    public String getItemScript()
    {
        return null;
    }

    /**
     * Only drops references. Unlike close(), it does not call releaseResources on the child sets.
     */
    public void releaseResources()
    {
        _notifierSetBO = null;
        _gatewaySetBO = null;
        _carrierSetBO = null;
        _databaseBO = null;
        _database = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }

    /**
     * Returns null when no details tab is selected or its title matches none of the three tab
     * names. In that case the paste checks get null in place of a class-name list.
     */
    private String[] _getPastableClassNames()
    {
        String s = Support.getViewerSupport().getSelectedDetailsTabName();
        if(s == null)
            return null;
        if(s.equals(Support.getString("TABP_NOTIFIERS")))
            return NotifierSetBO.PASTABLE_CLASS_NAMES;
        if(s.equals(Support.getString("TABP_GATEWAYS")))
            return GatewaySetBO.PASTABLE_CLASS_NAMES;
        if(s.equals(Support.getString("TABP_CARRIERS")))
            return CarrierSetBO.PASTABLE_CLASS_NAMES;
        else
            return null;
    }

    /**
     * Pre-increment makes the first constant 3001, not 3000, and each later one is one higher.
     */
    static 
    {
        int i = 3000;
        NEW_NOTIFIER = ++i;
        NEW_GATEWAY = ++i;
        NEW_CARRIER = ++i;
        IMPORT_SETTINGS = ++i;
        EXPORT_SETTINGS = ++i;
        HELP_ON_NOTIFIERS = ++i;
        HELP_ON_GATEWAYS = ++i;
        HELP_ON_CARRIERS = ++i;
        WORK_WITH_DB = ++i;
    }
}
