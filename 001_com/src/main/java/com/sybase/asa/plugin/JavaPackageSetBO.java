/*
 * Builds the top level of the package tree: a folder under JavaObjectSetBO showing one
 * JavaPackageBO per first name segment of the database's Java classes, plus the classes whose
 * names have no dot. It reads the class list from the JavaClassSetBO it shares with its parent and
 * rebuilds when it is unopened or that set's timestamp is not older than its own. The
 * JavaPackageBO children repeat the same filtering one level down when opened.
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

import javax.swing.JFrame;

/**
 * This class is the folder representing a set of Java packages in a
 * database.
 */
class JavaPackageSetBO extends ASABaseContainer
{
    // Parents.
    private JavaObjectSetBO  _javaObjectSetBO;

    // Business objects.
    private JavaClassSetBO   _javaClassSetBO;

    /**
     * Creates a new business object representing a package folder.
     *
     * @param javaObjectSetBO The parent of this folder.
     */
    JavaPackageSetBO(JavaObjectSetBO javaObjectSetBO)
    {
	super(Support.getString("JAVAPACK_FOLD_FLDR_PACKAGES"), true, javaObjectSetBO);
	_javaObjectSetBO = javaObjectSetBO;
	// The class set comes from the parent and is shared; its timestamp drives the refresh checks
	// in open and populate.
	_javaClassSetBO = javaObjectSetBO.getJavaClassSetBO();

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

    boolean open()
    {
	// A load failure goes to handleSQLException with the parent's database and makes open return
	// false; otherwise it returns true, also when nothing needed rebuilding.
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

    
    /**
     * Causes this package folder to populate the object tree.
     *
     * @exception SQLException Thrown if there was a problem reading the java package objects
     *                         from the database.
     */
    void populate()
	throws SQLException
    {
	// Repeats the check made in open, so a direct call also skips work while the folder is
	// current.
	if (!this.isOpened() || this.getTimestamp() <= _javaClassSetBO.getTimestamp()) {
	    this.clearItems();

	    if (_D && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate")) {
		Dbg.println("populate(): " + this.getDisplayName());
	    }

	    ASABaseItem item;
	    Iterator it = _javaObjectSetBO.getJavaClassSetBO().getItems(1);
	    String lastItem = null;
	    while (it.hasNext()) {
		JavaClass javaClass = ((JavaClassBO)it.next()).getJavaClass();
		String className = javaClass.getName();
		// The first dot splits off the top-level package: "java.util.Map" has dotIndex 4 and
		// yields a "java" folder, whose JavaPackageBO then lists "util" beneath it.
		int dotIndex = className.indexOf('.');
		if (dotIndex != -1) {
		    String packageName = className.substring(0, dotIndex);
		    // A folder is added only when the name differs from the last one, so one folder per
		    // package relies on getItems(1) returning a package's classes next to each other;
		    // names without a dot, such as "Foo", become class rows here.
		    if (!packageName.equals(lastItem)) {
			item = new JavaPackageBO(this, packageName);
			// Packages use sorting type 10 and classes 20, the same values JavaObjectSetBO gives
			// its package and class folders.
			item.setSortingType(10);
			this.addItem(item);
			lastItem = packageName;
		    }
		} else {
		    item = new JavaClassBO(this, javaClass);
		    item.setSortingType(20);
		    this.addItem(item);
		}
	    }
	    // Marking opened and stamping the time make later opens skip rebuilding until the class
	    // set's timestamp reaches this one.
	    this.setOpened(true);
	    this.setTimestamp();
	}
    }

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

    public String getDisplayName(int columnIndex)
    {
	switch (columnIndex) {
	  // Only column 0 and COL_FOLDERS give the folder name; every other column is blank.
	  case JavaObjectSetBO.COL_FOLDERS:
	  case 0:
	    return getDisplayName();
	}

	return "";
    }


    public void onCommand(JFrame frame, int menuId, Enumeration items, int count)
    {
	switch (menuId) {
	  case JavaObjectSetBO.NEW_JAVA_CLASS:
	    // New Java class opens the wizard on the parent JavaObjectSetBO; other menu ids do
	    // nothing.
	    JavaClassWizard.showDialog(frame, _javaObjectSetBO);
	    return;
 	}
    }

    public String getItemScript()
    {
        // Unlike JavaPackageBO, which returns its package name, this folder gives no item script.
        return null;
    }

    public void releaseResources ()
    {
	_javaObjectSetBO = null;
	_javaClassSetBO = null;

	super.releaseResources ();
    }
}
