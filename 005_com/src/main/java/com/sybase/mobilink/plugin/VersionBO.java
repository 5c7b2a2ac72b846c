/*
 * Wraps one Version as a browsable item, supplying its icons, its column texts, a cached context
 * menu and handlers for copy, delete and properties commands. Deletion can first ask for
 * confirmation, then reports and skips any version that still has connection or table scripts.
 * Every other version is deleted from the store and its item removed.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Version;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class VersionBO
        extends SQLAnyBaseItem
{
    /**
     * Small icon; getImage returns it for either size.
     */
    static final ImageIcon ICON_VERSION =
            SQLAnyImageLoader.getImageIcon("version",
                                          1001);

    /**
     * Large icon, also shown at the top of the properties page.
     */
    static final ImageIcon ICON_VERSION_L =
            SQLAnyImageLoader.getImageIcon("version",
                                          1002);
    
    private VersionSetBO _versionSetBO;
    private Version _version;

    VersionBO(VersionSetBO versionSetBO, Version version)
    {
        // The version's name at construction becomes the item name; VersionProperties updates the
        // display name later if the name is edited.
        super(version.getName(), versionSetBO, new MLScriptable(version));

        _versionSetBO = versionSetBO;
        _version = version;
    }

    VersionSetBO getVersionSetBO()
    {
        return _versionSetBO;
    }

    Version getVersion()
    {
        return _version;
    }

    /**
     * The small flag is ignored; both values give the same icon.
     */
    public Icon getImage(boolean small)
    {
        return ICON_VERSION;
    }

    public Icon getLargeImage()
    {
        return ICON_VERSION_L;
    }
    
    /**
     * Columns 0 and 1 both show the name, 2 the numeric id and 3 the description with its
     * whitespace compressed; any other index gets an empty string. An id of 7, for example, shows
     * as "7".
     */
    public String getDisplayName(int index)
    {
        switch(index)
        {
            case 0:
            case 1:
                return _version.getName();
            case 2:
                return String.valueOf(_version.getId());
            case 3:
                return SQLAnyUtils.compressWhitespace(_version.getDescription());
            default:
                return "";
        }
    }

    /**
     * Built on the first call and cached in _contextMenu; later calls return that same menu
     * whatever menuBar or the selected items are.
     */
    public SCMenu getContextMenu(boolean menuBar, Enumeration scItems)
    {
        if (_contextMenu != null)
            return _contextMenu;
        
        _contextMenu = new SQLAnyMenu();

        _contextMenu.addItem(new SQLAnyMenuItem(
                102,
                Support.ICON_COPY,
                Support.getString("VERSION_CTXT_MENU_COPY"),
                Support.getString("MHNT_COPY")));

        _contextMenu.addItem(new SQLAnyMenuItem(
                106,
                Support.ICON_DELETE,
                Support.getString("VERSION_CTXT_MENU_DELETE"),
                Support.getString("MHNT_DELETE")));

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(
                107,
                Support.ICON_PROPERTIES,
                Support.getString("VERSION_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration scItems)
    {
        return 104;
    }

    /**
     * Ids 100 and 107 both open the properties dialog, 102 copies and 106 deletes the given items;
     * any other id does nothing.
     */
    public void onCommand(JFrame owner, int id, Enumeration scItems, int index)
    {
        switch(id)
        {
            case 100:
            case 107:
                VersionProperties.showDialog(owner, this);
                break;
            
            case 102:
                copyItems(owner, scItems);
                break;
            
            case 106:
                deleteItems(owner, scItems);
                break;
        }
    }

    public SCItem4 getDuplicateItem()
    {
        return this;
    }

    /**
     * Returns without deleting anything when confirmation is asked for and declined.
     */
    public void deleteItems(JFrame owner, ArrayList scItems, boolean confirm)
    {
        if (confirm)
        {
            if (!DeleteObjectsDialog.showDialog(owner, scItems))
            {
                return;
            }
        }

        Version version;
        VersionBO versionBO;
        
        try
        {
            // The catch sits outside the loop, so the first MLException stops it: earlier
            // deletions stay done and later items are not tried.
            int count = scItems.size();

            for (int i = 0; i < count; i++)
            {
                versionBO = (VersionBO) scItems.get(i);
                version = versionBO.getVersion();

                // Connection scripts are checked first and table scripts only when there are none,
                // so each blocked version gets one message and is skipped.
                if (version.hasConnectionScripts())
                    Support.showError(owner, MessageText.format(Support.getString("VERSION_ERRM_CONNSCRIPTS_EXIST"),
                            new Object[]{version.getName()}));
                else if (version.hasTableScripts())
                    Support.showError(owner, MessageText.format(Support.getString("VERSION_ERRM_TABLESCRIPTS_EXIST"),
                            new Object[]{version.getName()}));
                else
                {
                    // The version is deleted in the store before its item is removed, so a failed
                    // delete leaves the item in place.
                    version.delete();
                    versionBO.remove();
                }
            }
        }
        catch(MLException mle)
        {
            Support.showMLException(owner, mle, Support.getString(
                    "VERSION_ERRM_DELETE_FAILED"));
        }
    }

    public String getSCItemType()
    {
        return Support.getString("TBLC_VERSION");
    }

    /**
     * Clears this item's references before the base class releases its own.
     */
    public void releaseResources()
    {
        _versionSetBO = null;
        _version = null;
        
        super.releaseResources();
    }
}
