/*
 * Shows one jar file stored in the database as a folder node whose children are the Java classes
 * that belong to that jar. When the node opens, it takes the items already loaded in the
 * all-classes folder (JavaClassSetBO) and wraps each class whose jar name matches this jar's name,
 * ignoring case, in a new JavaClassBO. Reloading is decided by comparing this node's timestamp
 * with the all-classes folder's timestamp, and closing the node resets that folder's timestamp.
 * Context-menu commands open the update dialog, delete the jar with its node, or show its
 * properties.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAHeader;
import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.JarFile;
import com.sybase.asa.JavaClass;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.Dbg;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class JarFileBO extends ASABaseContainer
{
    /**
     * 0xbb9 is 3001 in decimal, the same command id the context menu's update entry uses and
     * onCommand handles.
     */
    static final int UPDATE = 0xbb9;
    private JarFileSetBO _jarFileSetBO;
    private JarFile _jarFile;
    private JavaClassSetBO _javaClassSetBO;
    /**
     * Loaded once when the class initializes and shared by every jar node; getImage returns it
     * whatever flag is passed.
     */
    static final ImageIcon ICON_JARFILE = ASAPluginImageLoader.getImageIcon("jarfile", 1001);
    /**
     * A single static formatter shared by all jar nodes; DateFormat is not synchronized, so
     * formatting is expected to happen on one thread at a time.
     */
    private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();

    JarFileBO(JarFileSetBO jarfileSetBO, JarFile jarfile)
    {
        // The jar's name becomes the node's label, so jarfile must be non-null before any field is
        // set.
        super(jarfile.getName(), true, jarfileSetBO);
        _jarFileSetBO = jarfileSetBO;
        _jarFile = jarfile;
        // Caches the all-classes folder, reached through the parent's JavaObjectSetBO; populate
        // reads its items and open compares against its timestamp.
        _javaClassSetBO = _jarFileSetBO.getJavaObjectSetBO().getJavaClassSetBO();
        // Six columns, each with a localized title, a tooltip, a column id and a width; the ID
        // header passes an extra true.
        setHeadingInfo(new ASAHeader[] {
            new ASAHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 300), new ASAHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), 2, 50, true), new ASAHeader(Support.getString("TBLH_CREATOR"), Support.getString("TBLH_CREATOR_TTIP"), 3, 100), new ASAHeader(Support.getString("TBLH_DATE_CREATED"), Support.getString("TBLH_DATE_CREATED_TTIP"), 6, 150), new ASAHeader(Support.getString("TBLH_DATE_MODIFIED"), Support.getString("TBLH_DATE_MODIFIED_TTIP"), 7, 150), new ASAHeader(Support.getString("TBLH_COMMENT"), Support.getString("TBLH_COMMENT_TTIP"), 8, 150)
        }, 
        new int[] {
            1, 3, 7
        }, 1);
    }

    JarFileSetBO getJarFileSetBO()
    {
        return _jarFileSetBO;
    }

    JarFile getJarFile()
    {
        return _jarFile;
    }

    /**
     * Returns raw time objects for keys 4 and 5, the same keys getDisplayName formats as date
     * strings; any other key gives null.
     */
    public Comparable getComparable(int i)
    {
        switch(i)
        {
        case 4:
            return _jarFile.getCreateTime();

        case 5:
            return _jarFile.getUpdateTime();

        default:
            return null;
        }
    }

    /**
     * With flag true the user must confirm in DeleteObjectsDialog first, and cancelling returns
     * without deleting anything; with flag false the deletion starts at once.
     */
    void deleteItems(JFrame jframe, ArrayList list, boolean flag)
    {
        if(flag && !DeleteObjectsDialog.showDialog(jframe, list))
            return;
        // The parent java-object folder is refreshed after the try, whether every deletion
        // succeeded or not.
        try
        {
            int i = list.size();
            for(int j = 0; j < i; j++)
            {
                JarFileBO jarfilebo = (JarFileBO)list.get(j);
                JarFile jarfile = jarfilebo.getJarFile();
                // The database object is deleted before the tree node is removed, so a failed
                // delete leaves its node in place.
                jarfile.delete();
                jarfilebo.remove();
            }

        }
        catch(SQLException sqlexception)
        {
            // The first SQLException ends the loop, so jars later in the list are neither deleted
            // nor removed.
            Support.handleSQLException(jframe, sqlexception, _jarFile, Support.getString("JARFILE_ERRM_DELETE_FAILED"));
        }
        ((ASABaseContainer)_jarFileSetBO.getJavaObjectSetBO()).refresh();
    }

    /**
     * Returns true when the children are current or load without error, and false once a load
     * error has been reported.
     */
    boolean open()
    {
        // Example: if this node was stamped after the all-classes folder was last stamped, its own
        // timestamp is the larger one and the existing children are kept.
        if(isOpened() && super.getTimestamp() > _javaClassSetBO.getTimestamp())
            return true;
        try
        {
            populate();
        }
        catch(SQLException sqlexception)
        {
            Support.handleSQLException(sqlexception, _jarFile, Support.getString("JAVACLASS_ERRM_LOAD_SET_FAILED"));
            return false;
        }
        return true;
    }

    void populate()
        throws SQLException
    {
        // Repeats open's freshness check so that direct callers of populate also skip an unneeded
        // reload.
        if(isOpened() && super.getTimestamp() > _javaClassSetBO.getTimestamp())
            return;
        // Old children are cleared first; otherwise each reload would add a second JavaClassBO for
        // every class.
        clearItems();
        if(false && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate"))
            Dbg.println("populate(): " + getDisplayName());
        String jarFileName = _jarFile.getName();
        // Pick the classes of this jar out of the folder of all Java classes
        for(Iterator iterator = _jarFileSetBO.getJavaObjectSetBO().getJavaClassSetBO().getItems(1); iterator.hasNext();)
        {
            JavaClass javaclass = ((JavaClassBO)iterator.next()).getJavaClass();
            String jarName = javaclass.getJarName();
            // Classes with no jar name are skipped; a class whose jar name is "LIB.JAR" is listed
            // under a jar named "lib.jar".
            if(jarName != null && jarName.equalsIgnoreCase(jarFileName))
                addItem(new JavaClassBO(this, javaclass));
        }

        // Marking the node opened and stamping it only after the loop means that an exception part
        // way through leaves the node unmarked for the next open.
        setOpened(true);
        super.setTimestamp();
    }

    public void close()
    {
        // Both JavaClassSetBO.open and this node's freshness check read the all-classes folder's
        // timestamp, so closing a jar resets it before the node itself closes.
        _javaClassSetBO.resetTimestamp();
        super.close();
    }

    /**
     * Built on first request and cached in the inherited field; later calls return the same menu.
     */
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
                Support.createDetailsListPanel(Support.getString("TABP_JAVA_CLASSES"))
            };
            return _detailsPanels;
        }
    }

    public Icon getImage(boolean flag)
    {
        return ICON_JARFILE;
    }

    /**
     * Keys 0 and 1 both give the jar name; keys 4 and 5 format the create and update times with
     * the shared formatter; an unknown key gives an empty string.
     */
    public String getDisplayName(int i)
    {
        switch(i)
        {
        case 0:
        case 1:
            return _jarFile.getName();

        case 2:
            return String.valueOf(_jarFile.getId());

        case 3:
            return _jarFile.getCreator();

        case 4:
            return DATE_FORMAT.format(_jarFile.getCreateTime());

        case 5:
            return DATE_FORMAT.format(_jarFile.getUpdateTime());

        case 6:
            return ASAUtils.compressWhitespace(_jarFile.getComment());

        default:
            return "";
        }
    }

    public SCMenu getContextMenu()
    {
        if(_contextMenu != null)
        {
            return _contextMenu;
        } else
        {
            _contextMenu = new ASAMenu();
            _contextMenu.addItem(new ASAMenuItem(3001, Support.getString("JARFILE_CTXT_MENE_UPDATE"), Support.getString("MHNT_UPDATE")));
            _contextMenu.addItem(new ASAMenuItem());
            _contextMenu.addItem(new ASAMenuItem(106, Support.getString("JARFILE_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
            _contextMenu.addItem(new ASAMenuItem());
            _contextMenu.addItem(new ASAMenuItem(107, Support.getString("JARFILE_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
            return _contextMenu;
        }
    }

    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        return 96;
    }

    /**
     * Only ids 3001, 106 and 107 are handled; any other command is ignored.
     */
    public void onCommand(JFrame jframe, int i, Enumeration enumeration, int j)
    {
        switch(i)
        {
        case 3001:
            JarFileUpdateDialog.showDialog(jframe, this);
            break;

        case 106:
            deleteItems(jframe, enumeration);
            break;

        case 107:
            JarFileProperties.showDialog(jframe, this);
            break;
        }
    }

    /**
     * After this call the getters return null, so the node must not be used again.
     */
    public void releaseResources()
    {
        _jarFileSetBO = null;
        _jarFile = null;
        _javaClassSetBO = null;
        super.releaseResources();
    }
}
