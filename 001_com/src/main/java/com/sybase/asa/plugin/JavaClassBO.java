/*
 * Shows a single Java class stored in the database as a leaf node in the tree, under a jar,
 * package or all-classes folder. The constructor finds the enclosing JavaObjectSetBO, which
 * deleteItems later refreshes. Details appear in a description panel, plus a source panel in
 * debugging mode; both are created lazily and released on close. Column values are given by
 * numeric key, and context-menu commands open the update dialog, delete the class, or show its
 * properties.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.JavaClass;
import com.sybase.asa.SAException;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class JavaClassBO extends SQLAnyBaseContainer
{
    /**
     * 0xbb9 equals 3001, the id of the update command in the context menu and in onCommand.
     */
    static final int UPDATE = 0xbb9;
    private CodeDetailsPanel _descriptionDetailsPanel;
    private CodeDetailsPanel _sourceDetailsPanel;
    private JavaObjectSetBO _javaObjectSetBO;
    private JavaClass _javaClass;
    static final ImageIcon ICON_JAVACLASS = ASAPluginImageLoader.getImageIcon("javaclass", 1001);
    static final ImageIcon ICON_JAVACLASS_L = ASAPluginImageLoader.getImageIcon("javaclass", 1002);
    private static final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();
    /**
     * Holds the JavaObjectSetBO Class object after its first lookup, so later constructors skip
     * Class.forName.
     */
    private static Class javaObjectSetBOClass;

    JavaClassBO(SQLAnyBaseContainer asabasecontainer, JavaClass javaclass)
    {
        super(javaclass.getName(), false, asabasecontainer);
        // The first JavaClassBO loads the class by name and stores it in the static field; each
        // later one reuses it.
        Class ancestorClass = javaObjectSetBOClass != null ? javaObjectSetBOClass : (javaObjectSetBOClass = classForName("com.sybase.asa.plugin.JavaObjectSetBO"));
        // The ancestor is looked up after super has set the parent, which is why this follows the
        // super call.
        _javaObjectSetBO = (JavaObjectSetBO)getAncestor(ancestorClass);
        _javaClass = javaclass;
    }

    JavaObjectSetBO getJavaObjectSetBO()
    {
        return _javaObjectSetBO;
    }

    JavaClass getJavaClass()
    {
        return _javaClass;
    }

    /**
     * Built on first request; the instance is kept until close releases it.
     */
    CodeDetailsPanel getDescriptionDetailsPanel()
    {
        if(_descriptionDetailsPanel != null)
        {
            return _descriptionDetailsPanel;
        } else
        {
            _descriptionDetailsPanel = new CodeDetailsPanel(true);
            return _descriptionDetailsPanel;
        }
    }

    CodeDetailsPanel getSourceDetailsPanel()
    {
        if(_sourceDetailsPanel != null)
        {
            return _sourceDetailsPanel;
        } else
        {
            _sourceDetailsPanel = new CodeDetailsPanel(false);
            return _sourceDetailsPanel;
        }
    }

    /**
     * Under a JavaPackageBO parent the value comes from getClassName; under any other parent it
     * comes from getName.
     */
    String getDisplayClassName()
    {
        JavaClass javaclass = getJavaClass();
        if(getParent() instanceof JavaPackageBO)
            return javaclass.getClassName();
        else
            return javaclass.getName();
    }

    /**
     * Keys 6 and 7 return the raw create and update times, matching the keys getDisplayName
     * formats as dates; any other key gives null.
     */
    public Comparable getComparable(int i)
    {
        switch(i)
        {
        case 6:
            return _javaClass.getCreateTime();

        case 7:
            return _javaClass.getUpdateTime();

        default:
            return null;
        }
    }

    /**
     * Follows the same pattern as the jar node: optional confirmation, then delete each database
     * object before removing its node, stopping at the first SAException.
     */
    public void deleteItems(JFrame jframe, ArrayList list, boolean flag)
    {
        if(flag && !DeleteObjectsDialog.showDialog(jframe, list))
            return;
        try
        {
            int i = list.size();
            for(int j = 0; j < i; j++)
            {
                JavaClassBO javaclassbo = (JavaClassBO)list.get(j);
                JavaClass javaclass = javaclassbo.getJavaClass();
                javaclass.delete();
                javaclassbo.remove();
            }

        }
        catch(SAException saexception)
        {
            Support.handleSAException(jframe, saexception, Support.getString("JAVACLASS_ERRM_DELETE_FAILED"));
        }
        // Runs whether or not deletion failed, so the enclosing java-object folder reloads in both
        // cases.
        _javaObjectSetBO.refresh();
    }

    /**
     * A class node has no children to load, so opening always succeeds and populate does nothing.
     */
    public boolean open()
    {
        return true;
    }

    public void populate()
    {
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * Each panel's resources are released and its field cleared, so the next request builds a
     * fresh panel.
     */
    public void close()
    {
        if(_descriptionDetailsPanel != null)
        {
            _descriptionDetailsPanel.releaseAllResources();
            _descriptionDetailsPanel = null;
        }
        if(_sourceDetailsPanel != null)
        {
            _sourceDetailsPanel.releaseAllResources();
            _sourceDetailsPanel = null;
        }
        super.close();
    }

    /**
     * The array is rebuilt on every call, unlike the jar node's cached array, so a change in
     * debugging mode takes effect at the next request.
     */
    public Object[] getDetailsPanels(JFrame jframe)
    {
        if(ModeManager.isDebugging())
            _detailsPanels = new Object[] {
                getDescriptionDetailsPanel(), getSourceDetailsPanel()
            };
        else
            _detailsPanels = new Object[] {
                getDescriptionDetailsPanel()
            };
        return _detailsPanels;
    }

    public Icon getImage(boolean flag)
    {
        return ICON_JAVACLASS;
    }

    /**
     * Keys 1 to 8 match JavaClassSetBO's COL_ constants; for example key 4, COL_JAR_FILE_NAME,
     * gives the jar name. Key 0 gives the node's label, and any other key gives an empty string.
     */
    public String getDisplayName(int i)
    {
        switch(i)
        {
        case 0:
            return getDisplayName();

        case 1:
            return getDisplayClassName();

        case 2:
            return String.valueOf(_javaClass.getId());

        case 3:
            return _javaClass.getCreator();

        case 4:
            return _javaClass.getJarName();

        case 5:
            return _javaClass.getJarCreator();

        case 6:
            return DATE_FORMAT.format(_javaClass.getCreateTime());

        case 7:
            return DATE_FORMAT.format(_javaClass.getUpdateTime());

        case 8:
            return SQLAnyUtils.compressWhitespace(_javaClass.getComment());
        }
        return "";
    }

    /**
     * The menu is built once and cached; neither the flag nor the enumeration changes its
     * contents.
     */
    public SCMenu getContextMenu(boolean flag, Enumeration enumeration)
    {
        if(_contextMenu != null)
        {
            return _contextMenu;
        } else
        {
            _contextMenu = new SQLAnyMenu();
            _contextMenu.addItem(new SQLAnyMenuItem(3001, Support.getString("JAVACLASS_CTXT_MENE_UPDATE"), Support.getString("MHNT_UPDATE")));
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(106, Support.getString("JAVACLASS_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(107, Support.getString("JAVACLASS_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
            return _contextMenu;
        }
    }

    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        return 96;
    }

    public void onCommand(JFrame jframe, int i, Enumeration enumeration, int j)
    {
        switch(i)
        {
        case 3001:
            // Each dialog receives a new ObjectRef that starts at Boolean.FALSE.
            JavaClassUpdateDialog.showDialog(jframe, this, new ObjectRef(Boolean.FALSE));
            break;

        case 106:
            deleteItems(jframe, enumeration);
            break;

        case 107:
            JavaClassProperties.showDialog(jframe, this, new ObjectRef(Boolean.FALSE));
            break;
        }
    }

    /**
     * This only drops references; releasing the panels' own resources is done in close.
     */
    public void releaseResources()
    {
        _descriptionDetailsPanel = null;
        _sourceDetailsPanel = null;
        _javaObjectSetBO = null;
        _javaClass = null;
        super.releaseResources();
    }

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
     * message, so the constructor does not have to declare it.
     */
    private static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            String message = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }
}
