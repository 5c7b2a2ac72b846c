/*
 * Shows the folder of all Java classes in the database. Opening it reads the database's
 * JavaClassSet from start to end and wraps each class in a JavaClassBO; after that it skips
 * reloading while it is marked opened and its timestamp is above zero. JarFileBO builds its own
 * child lists from this folder's items and resets its timestamp, so this folder is the shared
 * source of class nodes. It can also find a loaded class node by exact name and select it, and its
 * create command opens the class wizard.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAHeader;
import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.asa.JavaClass;
import com.sybase.asa.JavaClassSet;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.Dbg;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

class JavaClassSetBO extends ASABaseContainer
{
    /**
     * Column ids 1 to 8; they are used in the headings below and match the keys that
     * JavaClassBO.getDisplayName handles.
     */
    static final int COL_NAME = 1;
    static final int COL_ID = 2;
    static final int COL_CREATOR = 3;
    static final int COL_JAR_FILE_NAME = 4;
    static final int COL_JAR_FILE_CREATOR = 5;
    static final int COL_CREATE_TIME = 6;
    static final int COL_UPDATE_TIME = 7;
    static final int COL_COMMENT = 8;
    private JavaObjectSetBO _javaObjectSetBO;
    private JavaClassSet _javaClasses;

    JavaClassSetBO(JavaObjectSetBO javaobjectsetbo)
    {
        super(Support.getString("JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES"), true, javaobjectsetbo);
        _javaObjectSetBO = javaobjectsetbo;
        // The class set is fetched once, when the folder is built, and then opened and closed
        // again on each populate.
        _javaClasses = javaobjectsetbo.getDatabaseBO().getDatabase().getJavaClasses();
        // Eight columns, numbered from COL_NAME to COL_COMMENT, each with a localized title, a
        // tooltip and a width.
        setHeadingInfo(new ASAHeader[] {
            new ASAHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 300), new ASAHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50, true), new ASAHeader(Support.getString("TBLH_CREATOR"), Support.getString("TBLH_CREATOR_TTIP"), 3, 100), new ASAHeader(Support.getString("TBLH_JAR_FILE_NAME"), Support.getString("TBLH_JAR_FILE_NAME_TTIP"), 4, 100), new ASAHeader(Support.getString("TBLH_JAR_FILE_CREATOR"), Support.getString("TBLH_JAR_FILE_CREATOR_TTIP"), 5, 100), new ASAHeader(Support.getString("TBLH_DATE_CREATED"), Support.getString("TBLH_DATE_CREATED_TTIP"), 6, 150), new ASAHeader(Support.getString("TBLH_DATE_MODIFIED"), Support.getString("TBLH_DATE_MODIFIED_TTIP"), 7, 150), new ASAHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), 8, 150)
        }, 
        new int[] {
            1, 3, 7
        }, 1);
    }

    /**
     * A linear search with a case-sensitive name match over the loaded items; it returns null when
     * no class matches, including when the folder holds no items.
     */
    JavaClassBO getJavaClassBO(String name)
        throws SQLException
    {
        for(Iterator iterator = getItems(-1); iterator.hasNext();)
        {
            JavaClassBO javaclassbo = (JavaClassBO)iterator.next();
            if(javaclassbo.getJavaClass().getName().equals(name))
                return javaclassbo;
        }

        return null;
    }

    /**
     * Returns false when no class with that name is loaded; otherwise it returns selectItem's
     * result.
     */
    boolean selectJavaClassBO(String name)
        throws SQLException
    {
        JavaClassBO javaclassbo = getJavaClassBO(name);
        if(javaclassbo == null)
            return false;
        else
            return ((ASABaseContainer)this).selectItem(javaclassbo);
    }

    JavaObjectSetBO getJavaObjectSetBO()
    {
        return _javaObjectSetBO;
    }

    JavaClassSet getJavaClasses()
    {
        return _javaClasses;
    }

    /**
     * Returns true when the items are current or load without error, and false after reporting a
     * load error.
     */
    boolean open()
    {
        // A timestamp of zero or below counts as stale and forces a reload even when the folder is
        // marked opened.
        if(((ASABaseContainer)this).isOpened() && super.getTimestamp() > 0L)
            return true;
        try
        {
            populate();
        }
        catch(SQLException sqlexception)
        {
            Support.handleSQLException(sqlexception, _javaClasses, Support.getString("JAVACLASS_ERRM_LOAD_SET_FAILED"));
            return false;
        }
        return true;
    }

    void populate()
        throws SQLException
    {
        if(((ASABaseContainer)this).isOpened() && super.getTimestamp() > 0L)
            return;
        // Clearing first keeps a reload from adding duplicate nodes.
        clearItems();
        if(false && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate"))
            Dbg.println("populate(): " + getDisplayName());
        // The set must be opened before hasNext and next are called; if any of these calls throws,
        // the folder is not marked opened or stamped, so the next open tries again.
        _javaClasses.open();
        for(; _javaClasses.hasNext(); addItem(new JavaClassBO(this, (JavaClass)_javaClasses.next()))) { }
        _javaClasses.close();
        ((ASABaseContainer)this).setOpened(true);
        super.setTimestamp();
    }

    public SCMenu getCreationMenu()
    {
        if(_creationMenu != null)
        {
            return _creationMenu;
        } else
        {
            _creationMenu = new ASAMenu();
            _creationMenu.addItem(new ASAMenuItem(3001, Support.getString("JAVAOBJ_FOLD_CREA_MENE_JAVA_CLASS"), Support.getString("JAVAOBJ_FOLD_CREA_MHNT_JAVA_CLASS")));
            return _creationMenu;
        }
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        if(_creationToolBar != null)
        {
            return _creationToolBar;
        } else
        {
            _creationToolBar = new ASAToolBarButton[] {
                new ASAToolBarButton(3001, JavaObjectSetBO.ICON_NEW_JAVA_CLASS, Support.getString("JAVAOBJ_FOLD_CREA_TTIP_NEW_JAVA_CLASS"))
            };
            return _creationToolBar;
        }
    }

    public Object[] getDetailsPanels(JFrame jframe)
    {
        if(_detailsPanels != null)
        {
            return _detailsPanels;
        } else
        {
            _detailsPanels = new Object[] {
                Support.createDetailsListPanel(Support.getString("TABP_ALL_JAVA_CLASSES"))
            };
            return _detailsPanels;
        }
    }

    /**
     * Keys 0 and 1 give the folder label; every other key gives an empty string.
     */
    public String getDisplayName(int i)
    {
        switch(i)
        {
        case 0:
        case 1:
            return getDisplayName();
        }
        return "";
    }

    /**
     * Only command 3001 is handled, by opening the wizard for the parent java-object folder; any
     * other id is ignored.
     */
    public void onCommand(JFrame jframe, int i, Enumeration enumeration, int j)
    {
        switch(i)
        {
        default:
            break;

        case 3001:
            JavaClassWizard.showDialog(jframe, _javaObjectSetBO);
            break;
        }
    }

    /**
     * Always null for this folder.
     */
    public String getItemScript()
    {
        return null;
    }

    /**
     * After this call the folder has no class set and no parent reference, so it must not be
     * opened again.
     */
    public void releaseResources()
    {
        _javaObjectSetBO = null;
        _javaClasses = null;
        super.releaseResources();
    }
}
