package com.sybase.asa.plugin;

import com.sybase.asa.ASAHeader;
import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAToolBarButton;
import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.util.Dbg;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * This class is the folder representing a set of Java objects in a
 * database.
 */
class JavaObjectSetBO extends ASABaseContainer
{

    // Columns.

    static final int COL_FOLDERS = 1;

    // Menu commands.

    static final int NEW_JAVA_CLASS = 3001;
    static final int NEW_JAR_FILE = 3002;

    // Icons.

    static final ImageIcon ICON_NEW_JAVA_CLASS =
	ASAPluginImageLoader.getImageIcon("newjavaclass", 1000);
    static final ImageIcon ICON_NEW_JAR_FILE =
	ASAPluginImageLoader.getImageIcon("newjarfile", 1000);

    // Business objects.
    private JavaPackageSetBO   _javaPackageSetBO;
    private JavaClassSetBO     _javaClassSetBO;
    private JarFileSetBO       _jarFileSetBO;

    //business object for the Database
    private DatabaseBO _databaseBO;


    /**
     * Creates a new folder object for the specified database object.
     *
     * @param databaseBO The database object.
     */
    JavaObjectSetBO(DatabaseBO databaseBO)
    {
	super(Support.getString("JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS"), true, databaseBO);
	_databaseBO = databaseBO;

	setHeadingInfo(new ASAHeader[] {
		    new ASAHeader(Support.getString("TBLH_FOLDERS"),
				  Support.getString("TBLH_FOLDERS_TTIP"),
				  COL_FOLDERS, 550)});
    }

    DatabaseBO getDatabaseBO () {
	return _databaseBO;
    }

    /**
     * Returns the set of Java packages that this folder contains.
     *
     * @return The set of Java packages that this folder contains.
     */
    JavaPackageSetBO getJavaPackageSetBO()
    {
	if (_javaPackageSetBO != null) {
	    return _javaPackageSetBO;
	}

	// Created once and cached until close or releaseResources. The JavaPackageSetBO constructor
	// calls getJavaClassSetBO, so this also creates the class set if it does not exist yet.
	_javaPackageSetBO = new JavaPackageSetBO(this);
	// Sorting types 10, 20 and 30 give the three sets distinct values.
	_javaPackageSetBO.setSortingType(10);
	return _javaPackageSetBO;
    }


    /**
     * Returns the set of Java classes that this folder contains.
     *
     * @return The set of Java classes that this folder contains.
     */
    JavaClassSetBO getJavaClassSetBO()
    {
	if (_javaClassSetBO != null) {
	    return _javaClassSetBO;
	}

	_javaClassSetBO = new JavaClassSetBO(this);
	_javaClassSetBO.setSortingType(20);
	return _javaClassSetBO;
    }


    /**
     * Returns the set of Jar files that this folder contains.
     *
     * @return The set of Jar files that this folder contains.
     */
    JarFileSetBO getJarFileSetBO()
    {
	if (_jarFileSetBO != null) {
	    return _jarFileSetBO;
	}

	_jarFileSetBO = new JarFileSetBO(this);
	_jarFileSetBO.setSortingType(30);
	return _jarFileSetBO;
    }


    /**
     * Causes this folder to populate the object tree.
     *
     * @exception SQLException Thrown if there was a problem reading the object
     *                         from the database.
     */
    void populate()
	throws SQLException
    {
	// Rebuilds only when never opened, or when this folder's timestamp is not newer than the
	// shared class set's, so a change to the class set forces a rebuild on the next open.
	if (!this.isOpened() || this.getTimestamp() <= getJavaClassSetBO().getTimestamp()) {
	    this.clearItems();

	    if (_D && Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate")) {
		Dbg.println("populate(): " + this.getDisplayName());
	    }

	    // Children are added in a fixed order: packages, classes, then jar files.
	    this.addItem(getJavaPackageSetBO());
	    this.addItem(getJavaClassSetBO());
	    this.addItem(getJarFileSetBO());

	    this.setOpened(true);
	    this.setTimestamp();
	}
    }


    /**
     * Opens this folder in the object tree.
     *
     * @return True if there were no problems opening the folder.
     */
    boolean open()
    {
	if (!this.isOpened()
	    || this.getTimestamp() <= getJavaClassSetBO().getTimestamp())
	{
	    // A failure leaves the folder unopened, because populate sets opened only at its end, so
	    // the next open retries.
	    try {
		populate();

	    } catch (SQLException sqlEx) {
		Support.showDetailsError(sqlEx, Support.getString("ERRM_UNKNOWN_ERROR"));
		return false;
	    }
	}

	return true;
    }


    // superclass overridden methods
    public void close()
    {
	// Reset before the references are dropped. Package folders keep their own reference to this
	// class set and check its timestamp, so they rebuild too.
	getJavaClassSetBO().resetTimestamp();
	// Clearing the caches makes the getters build fresh sets after a reopen.
	_javaPackageSetBO = null;
	_javaClassSetBO = null;
	_jarFileSetBO = null;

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
		NEW_JAVA_CLASS,
		Support.getString("JAVAOBJ_FOLD_CREA_MENE_JAVA_CLASS"),
		Support.getString("JAVAOBJ_FOLD_CREA_MHNT_JAVA_CLASS")));
	_creationMenu.addItem(
	    new ASAMenuItem(
		NEW_JAR_FILE,
		Support.getString("JAVAOBJ_FOLD_CREA_MENE_JAR_FILE"),
		Support.getString("JAVAOBJ_FOLD_CREA_MHNT_JAR_FILE")));
	return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
	if (_creationToolBar != null) {
	    return _creationToolBar;
	}

	_creationToolBar = new ASAToolBarButton[] {
	    new ASAToolBarButton(
		NEW_JAVA_CLASS,
		ICON_NEW_JAVA_CLASS,
		Support.getString("JAVAOBJ_FOLD_CREA_TTIP_NEW_JAVA_CLASS")),
	    new ASAToolBarButton(
		NEW_JAR_FILE,
		ICON_NEW_JAR_FILE,
		Support.getString("JAVAOBJ_FOLD_CREA_TTIP_NEW_JAR_FILE"))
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
	  // Column 0 and COL_FOLDERS both show the folder name. Any other column shows an empty
	  // string.
	  case COL_FOLDERS:
	  case 0:
	    return getDisplayName();
	}

	return "";
    }


    public void onCommand(JFrame frame, int menuId, Enumeration items, int count)
    {
	// Unknown menu ids are ignored.
	switch (menuId) {
	  case NEW_JAVA_CLASS:
	    JavaClassWizard.showDialog(frame, this);
	    return;
	  case NEW_JAR_FILE:
	    JarFileWizard.showDialog(frame, this);
	    return;
 	}
    }

    public String getItemScript()
    {
        return null;
    }

    public void releaseResources ()
    {
	_javaPackageSetBO = null;
	_javaClassSetBO = null;
	_jarFileSetBO = null;
	// After this call, getDatabaseBO returns null.
	_databaseBO = null;

	super.releaseResources ();
    }
}
