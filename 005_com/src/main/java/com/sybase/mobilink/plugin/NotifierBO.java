/*
 * Wraps one Notifier as a selectable item inside a NotifierSetBO, showing its name, enabled status
 * and description in columns. Context-menu and toolbar commands arrive through onCommand and lead
 * to properties, enable or disable, cut, copy or delete. Enabling and disabling use the notifier's
 * begin, do and cancel modify cycle. Copies are made by duplicating the underlying Notifier and
 * wrapping it in a new item under the same set.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Notifier;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class NotifierBO extends SQLAnyBaseItem {

    /**
     * Poll intervals in seconds; for example, POLL_5MIN = 60 * 5 = 300 and POLL_12HR = 60 * 60 *
     * 12 = 43200.
     */
    static final Integer POLL_30SEC;
    static final Integer POLL_1MIN;
    static final Integer POLL_5MIN;
    static final Integer POLL_10MIN;
    static final Integer POLL_15MIN;
    static final Integer POLL_20MIN;
    static final Integer POLL_30MIN;
    static final Integer POLL_1HR;
    static final Integer POLL_2HR;
    static final Integer POLL_4HR;
    static final Integer POLL_8HR;
    static final Integer POLL_12HR;
    static final String EVENT_NAMES[] = {
        "begin_connection", "begin_poll", "end_connection", "end_poll", "request_cursor", "request_delete", "shutdown_query"
    };
    /**
     * These ids are read only by this item's onCommand, so 3001 means enable here, even though
     * NotificationSetBO gives the same number to NEW_NOTIFIER.
     */
    static final int ENABLE = 3001;
    static final int DISABLE = 3002;
    static final ImageIcon ICON_NOTIFIER;
    static final ImageIcon ICON_NOTIFIER_L;
    private NotifierSetBO _notifierSetBO;
    private Notifier _notifier;

    /**
     * The label is the notifier's name at construction time. Column text in getDisplayName is read
     * live from the Notifier.
     */
    NotifierBO(NotifierSetBO notifiersetbo, Notifier notifier1)
    {
        super(notifier1.getName(), notifiersetbo, new MLScriptable(notifier1));
        _notifierSetBO = notifiersetbo;
        _notifier = notifier1;
    }

    NotifierSetBO getNotifierSetBO()
    {
        return _notifierSetBO;
    }

    Notifier getNotifier()
    {
        return _notifier;
    }

    public Icon getLargeImage()
    {
        return ICON_NOTIFIER_L;
    }

    /**
     * When flag is true and the confirmation dialog is refused, nothing is deleted. Every list
     * element must be a NotifierBO. Each notifier is deleted and then its item is removed. On the
     * first MLException the loop stops, so earlier items stay deleted and later ones are left
     * alone.
     */
    public void deleteItems(JFrame jframe, ArrayList arraylist, boolean flag)
    {
        if(flag && !DeleteObjectsDialog.showDialog(jframe, arraylist))
            return;
        try
        {
            int i = arraylist.size();
            for(int j = 0; j < i; j++)
            {
                NotifierBO notifierbo = (NotifierBO)arraylist.get(j);
                Notifier notifier1 = notifierbo.getNotifier();
                notifier1.delete();
                notifierbo.remove();
            }

        }
        catch(MLException mlexception)
        {
            Support.showMLException(jframe, mlexception, Support.getString("NOTIFIER_ERRM_DELETE_FAILED"));
        }
    }

    public Icon getImage(boolean flag)
    {
        return ICON_NOTIFIER;
    }

    /**
     * Column 2 shows the enabled status text, and column 3 shows the description with whitespace
     * compressed. Columns not listed here are blank.
     */
    public String getDisplayName(int i)
    {
        switch(i)
        {
        case 0:
        case 1:
            return _notifier.getName();

        case 3:
            return SQLAnyUtils.compressWhitespace(_notifier.getDescription());

        case 2:
            return Support.getString(_notifier.isEnabled() ? "TBLC_ENABLED" : "TBLC_DISABLED");
        }
        return "";
    }

    /**
     * Rebuilt on every call so the toggle matches the current state: an enabled notifier gets
     * Disable (3002), and a disabled one gets Enable (3001).
     */
    public SCMenu getContextMenu(boolean flag, Enumeration enumeration)
    {
        _contextMenu = new SQLAnyMenu();
        if(_notifier.isEnabled())
            _contextMenu.addItem(new SQLAnyMenuItem(3002, Support.getString("NOTIFIER_CTXT_MENU_DISABLE"), Support.getString("NOTIFIER_CTXT_MHNT_DISABLE")));
        else
            _contextMenu.addItem(new SQLAnyMenuItem(3001, Support.getString("NOTIFIER_CTXT_MENU_ENABLE"), Support.getString("NOTIFIER_CTXT_MHNT_ENABLE")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT, Support.getString("NOTIFIER_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("NOTIFIER_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("NOTIFIER_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("NOTIFIER_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        return 108;
    }

    public void onCommand(JFrame jframe, int i, Enumeration enumeration, int j)
    {
        switch(i)
        {
        // A command of 100 or 107 opens the same properties dialog.
        case 100:
        case 107:
            NotifierProperties.showDialog(jframe, this);
            break;

        case 3001:
            _setEnabled(jframe, true);
            break;

        case 3002:
            _setEnabled(jframe, false);
            break;

        case 101:
            cutItems(jframe, enumeration);
            break;

        case 102:
            copyItems(jframe, enumeration);
            break;

        case 106:
            deleteItems(jframe, enumeration);
            break;

        default:
            break;
        }
    }

    /**
     * If duplication fails, an error is shown and null is returned, so callers must handle a
     * missing copy.
     */
    public SCItem4 getDuplicateItem()
    {
        try
        {
            Notifier notifier1 = (Notifier)_notifier.duplicate();
            return new NotifierBO(_notifierSetBO, notifier1);
        }
        catch(MLException mlexception)
        {
            Support.showMLException(mlexception, Support.getString("ERRM_COPY_FAILED"));
        }
        return null;
    }

    public String getSCItemType()
    {
        return Support.getString("TBLC_NOTIFIER");
    }

    public void releaseResources()
    {
        _notifierSetBO = null;
        _notifier = null;
        super.releaseResources();
    }

    /**
     * The new flag must be set between beginModify and doModify. The row is redrawn only when
     * doModify returns true. On failure, cancelModify discards the pending change after the error
     * is shown.
     */
    private void _setEnabled(JFrame jframe, boolean flag)
    {
        _notifier.beginModify();
        _notifier.setEnabled(flag);
        try
        {
            if(_notifier.doModify())
                redisplay();
        }
        catch(MLException mlexception)
        {
            Support.showMLException(jframe, mlexception, Support.getString("NOTIFIER_ERRM_MODIFY_FAILED"));
            _notifier.cancelModify();
        }
    }

    /**
     * The small icon is returned by getImage and the large one by getLargeImage.
     */
    static 
    {
        POLL_30SEC = new Integer(30);
        POLL_1MIN = new Integer(60);
        POLL_5MIN = new Integer(60 * 5);
        POLL_10MIN = new Integer(60 * 10);
        POLL_15MIN = new Integer(60 * 15);
        POLL_20MIN = new Integer(60 * 20);
        POLL_30MIN = new Integer(60 * 30);
        POLL_1HR = new Integer(60 * 60);
        POLL_2HR = new Integer(60 * 60 * 2);
        POLL_4HR = new Integer(60 * 60 * 4);
        POLL_8HR = new Integer(60 * 60 * 8);
        POLL_12HR = new Integer(60 * 60 * 12);
        ICON_NOTIFIER = SQLAnyImageLoader.getImageIcon("notifier", 1001);
        ICON_NOTIFIER_L = SQLAnyImageLoader.getImageIcon("notifier", 1002);
    }
}
