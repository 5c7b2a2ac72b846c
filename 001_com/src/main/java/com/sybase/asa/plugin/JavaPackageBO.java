/*
 * Shows one Java package as a folder listing its direct subpackages and classes, built from the
 * class list held by the enclosing JavaObjectSetBO rather than from a query of its own. The
 * constructor finds that ancestor and keeps its shared JavaClassSetBO. open calls populate when
 * the node is unopened or its timestamp is not newer than that set's. populate filters class names
 * by this package's dotted prefix and adds a nested JavaPackageBO for each next name segment, so
 * each opened folder builds one more level.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAHeader;
import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.asa.JavaClass;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.Dbg;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class is the business object representing a Java package in a
 * database.
 */
class JavaPackageBO extends ASABaseContainer
{
    // Static Class references.
    private static Class javaObjectSetBOClass;

    // Icons.
    static final ImageIcon ICON_JAVAPACK =
	ASAPluginImageLoader.getImageIcon("javapackage", 1001);

    // Parents.
    private JavaObjectSetBO                     _javaObjectSetBO;

    // Variables.
    private String                              _packageName;

    // Business objects.
    private JavaClassSetBO                      _javaClassSetBO;

    /**
     * Returns the last dot-separated segment of a qualified name, or the whole name when it has no
     * dot; for example "java.util" gives "util" (lastIndexOf finds 4), and "java" stays "java".
     */
    static String getDisplayName(String fullName)
    {
	int index = fullName.lastIndexOf('.');
	return (index == -1) ? fullName : fullName.substring(index + 1);
    }

    /**
     * Creates a new business object representing a Java package.
     *
     * @param parent The parent of this object.
     * @param packageName The fully-qualified name of the package.
     */
    JavaPackageBO(ASABaseContainer parent, String packageName)
    {
	// The tree label is only the last segment, while the full name stays in _packageName for
	// prefix matching and getItemScript.
	super(getDisplayName(packageName), true, parent);
	// The ancestor class is looked up by name once and cached in the static field for later
	// instances.
	if(javaObjectSetBOClass == null) {
	    javaObjectSetBOClass = classForName("com.sybase.asa.plugin.JavaObjectSetBO");
	}
	// Both parents built in this code, JavaPackageSetBO and JavaPackageBO, have a JavaObjectSetBO
	// above them, and the cast and the class-set fetch below depend on finding it.
	_javaObjectSetBO = (JavaObjectSetBO)this.getAncestor(javaObjectSetBOClass);
	_packageName = packageName;
	_javaClassSetBO = _javaObjectSetBO.getJavaClassSetBO();

	setHeadingInfo(
	    new ASAHeader[]{
		new ASAHeader(Support.getString("TBLH_NAME"),
			      Support.getString("TBLH_NAME_TTIP"), 
			      1, 300),
		new ASAHeader(Support.getString("TBLH_ID"),
			      Support.getString("TBLH_ID_TTIP"), 
			      2, 50, true),
		new ASAHeader(Support.getString("TBLH_CREATOR"),
			      Support.getString("TBLH_CREATOR_TTIP"), 
			      3, 100),
		new ASAHeader(Support.getString("TBLH_JAR_FILE_NAME"),
			      Support.getString("TBLH_JAR_FILE_NAME_TTIP"), 
			      4, 100),
		new ASAHeader(Support.getString("TBLH_JAR_FILE_CREATOR"),
			      Support.getString("TBLH_JAR_FILE_CREATOR_TTIP"), 
			      5, 100),
		new ASAHeader(Support.getString("TBLH_DATE_CREATED"),
			      Support.getString("TBLH_DATE_CREATED_TTIP"), 
			      6, 150),
		new ASAHeader(Support.getString("TBLH_DATE_MODIFIED"),
			      Support.getString("TBLH_DATE_MODIFIED_TTIP"), 
			      7, 150),
		new ASAHeader(Support.getString("TBLH_COMMENT"),
			      Support.getString("TBLH_COMMENT_TTIP"), 
			      8, 150)},
	    new int[]{1, 3, 7},
	    1);
    }


    JavaObjectSetBO getJavaObjectSetBO()
    {
	return _javaObjectSetBO;
    }

    String getPackageName()
    {
	return _packageName;
    }


    /**
     * Opens this folder in the object tree.
     *
     * @return True if there were no problems opening the folder.
     */
    boolean open()
    {
	// Rebuilds when never opened or when the shared class set's timestamp is at least as new as
	// this folder's; a failed load is reported against the parent's database and yields false.
	if (!this.isOpened() || this.getTimestamp() <= _javaClassSetBO.getTimestamp()) {
	    try {
		populate();
	    } catch (SQLException e) {
		Support.handleSQLException(e,
                                        _javaObjectSetBO.getDatabaseBO().
                                            getDatabase(),
					Support.getString("JAVACLASS_ERRM_LOAD_SET_FAILED"));
		return false;
	    }
	}
	return true;
    }


    void populate()
	throws SQLException
    {
	if (!this.isOpened() || this.getTimestamp() <= _javaClassSetBO.getTimestamp()) {
	    this.clearItems();

	    if (_D && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate")) {
		Dbg.println("populate(): " + this.getDisplayName());
	    }

	    // The trailing dot keeps packages with a common name start apart: with _packageName
	    // "com.a", class "com.ab.E" fails the prefix test, while "com.a.D" passes with
	    // prefixLength 6.
	    String packagePrefix = _packageName + '.';
	    int prefixLength = packagePrefix.length();

	    String lastItem= null;
	    Iterator it = _javaObjectSetBO.getJavaClassSetBO().getItems(1);
	    while (it.hasNext()) {
		JavaClass javaClass = ((JavaClassBO)it.next()).getJavaClass();
		String  className = javaClass.getName();
		ASABaseItem item;

		if (!className.startsWith(packagePrefix)) continue;
		String baseName = className.substring(prefixLength);
		int dotIndex = baseName.indexOf('.');
		// A further dot after the prefix means a subpackage: for "com.a.b.C" baseName is "b.C" and
		// dotIndex 1, so a folder for "com.a.b" is added, while "com.a.D" gives baseName "D" and
		// becomes a class row here.
		if (dotIndex != -1) {
		    String shortPackageName = baseName.substring(0, dotIndex);
		    // A new folder is made only when the name differs from the previous subpackage, so
		    // duplicates are avoided only when one subpackage's classes come consecutively from
		    // getItems(1).
		    if (!shortPackageName.equals(lastItem)) {
			item = new JavaPackageBO(this, packagePrefix + shortPackageName);
			item.setSortingType(10);
			this.addItem(item);
			lastItem = shortPackageName;
		    }
		} else {
		    item = new JavaClassBO(this, javaClass);
		    item.setSortingType(20);
		    this.addItem(item);
		}
	   }
	    this.setOpened(true);
	    this.setTimestamp();
	}
    }

    // CONTAINER methods
    public void close()
    {
	_javaClassSetBO.resetTimestamp();
	super.close();
    }


    public SCMenu getCreationMenu()
    {
	if (_creationMenu != null) {
	    return _creationMenu;
	}

	_creationMenu = new ASAMenu();
	_creationMenu.addItem(
	    new ASAMenuItem(
		JavaObjectSetBO.NEW_JAVA_CLASS,
		Support.getString("JAVAOBJ_FOLD_CREA_MENE_JAVA_CLASS"),
		Support.getString("JAVAOBJ_FOLD_CREA_MHNT_JAVA_CLASS")));

	return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
	if (_creationToolBar != null) {
	    return _creationToolBar;
	}

	_creationToolBar = new ASAToolBarButton[] {
	    new ASAToolBarButton(
		JavaObjectSetBO.NEW_JAVA_CLASS,
		JavaObjectSetBO.ICON_NEW_JAVA_CLASS,
		Support.getString("JAVAOBJ_FOLD_CREA_TTIP_NEW_JAVA_CLASS"))
	};
	return _creationToolBar;
    }

    public Object[] getDetailsPanels(JFrame frame)
    {
	if (_detailsPanels != null) {
	    return _detailsPanels;
	}

	_detailsPanels = new Object[] {
	    Support.createDetailsListPanel(Support.getString("TABP_CONTENTS"))
	};

	return _detailsPanels;
    }

    public Icon getImage(boolean onRightSide)
    {
	return ICON_JAVAPACK;
    }

    public String getDisplayName(int columnIndex)
    {
	switch (columnIndex) {
	  // Only column 0 and the name column give text; the other seven headed columns are blank for
	  // package rows.
	  case 1:
	  case 0:
	    return getDisplayName();
	}

	return "";
    }


    public void onCommand(JFrame frame, int menuId, Enumeration items, int count)
    {
	switch (menuId) {
	  case JavaObjectSetBO.NEW_JAVA_CLASS:
	    // The wizard receives the top-level JavaObjectSetBO, not this package; any other menu id
	    // is ignored.
	    JavaClassWizard.showDialog(frame, _javaObjectSetBO);
	    return;
 	}
    }

    public String getItemScript()
    {
	// Returns the fully qualified name, such as "com.a.b", not the display segment.
	return _packageName;
    }

    public void releaseResources ()
    {
	_javaObjectSetBO = null;
	_packageName = null;
	_javaClassSetBO = null;

	super.releaseResources ();
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so the constructor needs no throws clause.
     */
    private static Class classForName(String className) {
	try {
	    return Class.forName(className);
	}
	catch (ClassNotFoundException cnfe) {
	    String message = cnfe.getMessage();
	    throw new NoClassDefFoundError(message);
	}
    }

}
