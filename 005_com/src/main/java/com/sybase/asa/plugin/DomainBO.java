/*
 * Wraps one database Domain as a browsable item that supplies column texts, icons and a cached
 * context menu, and that routes cut, copy, delete and properties commands. The item's name comes
 * from the domain, and its parent set is kept so duplicates can be placed in the same set.
 * Deleting removes each domain from the database and then removes its item. Duplicating copies the
 * domain and wraps the copy in a new item.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Domain;
import com.sybase.asa.SAException;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class DomainBO extends SQLAnyBaseItem
{
    /**
     * Small and large icons; getImage returns the small one whatever the selection state, and
     * getLargeImage returns the large one.
     */
    final static ImageIcon ICON_DOMAIN =
            SQLAnyImageLoader.getImageIcon("domain", 1001); //$NON-NLS-1$
    final static ImageIcon ICON_DOMAIN_L =
            SQLAnyImageLoader.getImageIcon("domain", 1002); //$NON-NLS-1$

    private DomainSetBO _domainSetBO;
    private Domain      _domain;

    DomainBO (DomainSetBO domainSetBO, Domain domain)
    {
        // Passes the domain's name and a scriptable wrapper of the domain to the base item.
        super(domain.getName(), domainSetBO, new ASAScriptable(domain));
        _domainSetBO = domainSetBO;
        _domain = domain;
    }

    DomainSetBO getDomainSetBO()
    {
        return (_domainSetBO);
    }

    Domain getDomain()
    {
        return (_domain);
    }

    /**
     * Maps the domain's nulls code to display text: 0 to yes, 1 to no, 2 to uses-database-default,
     * and any other code to unknown. The label flag selects the LABL_ keys for labels or the TBLC_
     * keys for table cells; for example, code 2 with label false looks up
     * TBLC_USES_DATABASE_DEFAULT.
     */
    String getDisplayNulls(boolean label)
    {
        switch (_domain.getNulls())
        {
            case 0:
                return (Support.getString(label ?
                    "LABL_YES" : //$NON-NLS-1$
                    "TBLC_YES")); //$NON-NLS-1$
            case 1:
                return (Support.getString(label ?
                    "LABL_NO" : //$NON-NLS-1$
                    "TBLC_NO")); //$NON-NLS-1$
            case 2:
                return (Support.getString(label ?
                    "LABL_USES_DATABASE_DEFAULT" : //$NON-NLS-1$
                    "TBLC_USES_DATABASE_DEFAULT")); //$NON-NLS-1$
            default:
                return (Support.getString(label ?
                    "LABL_UNKNOWN_PARENTHESIZED" : //$NON-NLS-1$
                    "TBLC_UNKNOWN_PARENTHESIZED")); //$NON-NLS-1$
        }
    }

    public Icon getLargeImage()
    {
        return (ICON_DOMAIN_L);
    }

    /**
     * Asks for confirmation only for context-menu commands and returns if the user declines; other
     * callers delete without a prompt. Every item must be a DomainBO. Each domain is deleted in
     * the database before its item is removed. The first SAException is reported and stops the
     * loop, so later items are left untouched.
     */
    public void deleteItems(JFrame frame, ArrayList items,
                            boolean isContextMenuCommand)
    {
        if (isContextMenuCommand &&
            !DeleteObjectsDialog.showDialog(frame, items))
        {
            return;
        }

        try
        {
            int        numItems = items.size();
            DomainBO domainBO;

            for (int i = 0; i < numItems; i++)
            {
                domainBO = (DomainBO)items.get(i);
                domainBO.getDomain().delete();
                domainBO.remove();
            }
        }
        catch (SAException e)
        {
            Support.handleSAException(frame, e,
                Support.getString("DOMAIN_ERRM_DELETE_FAILED")); //$NON-NLS-1$
        }
    }

    public Icon getImage(boolean isSelected)
    {
        return (ICON_DOMAIN);
    }

    /**
     * Columns 0 and 1 both show the name, column 5 uses the table-cell nulls text, and any column
     * outside 0 to 6 returns an empty string.
     */
    public String getDisplayName(int column)
    {
        switch (column)
        {
            case 0:
            case 1:
                return (_domain.getName());
            case 2:
                return (_domain.getCreator());
            case 3:
                return (String.valueOf(_domain.getId()));
            case 4:
                return (_domain.getDisplayBaseType());
            case 5:
                return (getDisplayNulls(false));
            case 6:
                return (_domain.getValue());
        }
        return ("");
    }

    /**
     * Built on the first call and cached in _contextMenu; later calls return the same menu
     * whatever the arguments. Its command codes 101, 102, 106 and 107 match the cases in
     * onCommand.
     */
    public SCMenu getContextMenu(boolean isForMenuBar, Enumeration items)
    {
        if (_contextMenu != null)
        {
            return (_contextMenu);
        }

        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
            Support.getString("DOMAIN_CTXT_MENU_CUT"), //$NON-NLS-1$
            Support.getString("MHNT_CUT"))); //$NON-NLS-1$
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
            Support.getString("DOMAIN_CTXT_MENU_COPY"), //$NON-NLS-1$
            Support.getString("MHNT_COPY"))); //$NON-NLS-1$
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
            Support.getString("DOMAIN_CTXT_MENU_DELETE"), //$NON-NLS-1$
            Support.getString("MHNT_DELETE"))); //$NON-NLS-1$
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
            Support.getString("DOMAIN_CTXT_MENU_PROPERTIES"), //$NON-NLS-1$
            Support.getString("MHNT_PROPERTIES"))); //$NON-NLS-1$
        return (_contextMenu);
    }

    public int getEnabledViewerToolBarButtons(Enumeration itemsEnum)
    {
        return (108);
    }

    /**
     * Command 100 opens the properties dialog just as 107 does; any other unlisted command is
     * ignored.
     */
    public void onCommand(JFrame frame, int command, Enumeration itemsEnum,
                          int modifiers)
    {
        switch (command)
        {
            case 101: //CUT
                cutItems(frame, itemsEnum);
                break;
            case 102: //COPY
                copyItems(frame, itemsEnum);
                break;
            case 106: //DELETE
                deleteItems(frame, itemsEnum);
                break;
            case 100:
            case 107: //PROPERTIES
                DomainProperties.showDialog(frame, this);
                break;
        }
    }

    /**
     * Returns a new item wrapping a copy of the domain in the same set, or returns null after
     * reporting a failed copy.
     */
    public SCItem4 getDuplicateItem()
    {
        try
        {
            Domain domain = _domain.duplicate();
            return (new DomainBO(_domainSetBO, domain));
        }
        catch (SAException e)
        {
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED")); //$NON-NLS-1$
            return (null);
        }
    }

    public String getSCItemType()
    {
        return (Support.getString("TBLC_DOMAIN")); //$NON-NLS-1$
    }

    /**
     * Drops the references to the parent set and the domain before the base cleanup runs.
     */
    public void releaseResources()
    {
        _domainSetBO = null;
        _domain      = null;
        super.releaseResources();
    }
}
