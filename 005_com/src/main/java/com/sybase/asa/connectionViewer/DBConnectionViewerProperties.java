package com.sybase.asa.connectionViewer;

import com.sybase.util.SybOptionPane;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

/**
 * <p>
 * This class encapsulates user preferences for the DBConnectionViewer.
 * It is used by both the viewer and the customizer.
 *
 * @see DBConnectionViewer
 * @see DBConnectionViewerCustomizationPage
 */
class DBConnectionViewerProperties  {

  /* path of the user's user preference file */
  private static String _propertyFileName = System.getProperty("user.home")
                                            + System.getProperty("file.separator")
                                            + ".DBConnectionViewer10";

  private static String _pathSeparator = System.getProperty("path.separator");

  /* dirty bit. set dirty each time a change to a property is made */
  private static boolean _dirty = false;

  /* load bit. set once the user preference file has been loaded */
  private static boolean _loaded = false;

  /**
   * A static method that sets up the initial values of the DBConnectionViewer
   * properties from the user preference file.
   */
  static void load() {
    if (!_loaded) {
      _loaded = true;
    } else {
      return;
    }
    // Values from the file override the current system properties, which serve as defaults. The
    // merged set then replaces the JVM's system properties, and reset() picks up the result.
    Properties newProperties = new Properties(System.getProperties());
    BufferedInputStream bis = null;
    try {
      bis = new BufferedInputStream(new FileInputStream(_propertyFileName));
      newProperties.load(bis);
    } catch (Exception e) {
      // don't care. User preferences just won't be used
    }

    System.setProperties(newProperties);
    reset();
  }

  /**
   * A static method that stores the DBConnectionViewer properties onto the
   * user preference file for this user in his home directory
   */
  static void store() {
    // Writes only after a change. The flag is cleared first, so a failed write is not retried
    // until the next change.
    if (_dirty == false) {
      return;
    }
    _dirty = false;
    FileOutputStream fos = null;
    Properties p = null;
    try {
      // First, set the property in the system Properties
      System.setProperty("DBConnectionViewer.connectionProperties",
                         _connectionProperties);
      System.setProperty("DBConnectionViewer.refreshRate",
                         String.valueOf(_refreshRate));

      // This code copies just the values for the DBConnectionViewer properties
      // to a Properties object that ends up getting written to the
      // properties file, instead of all the system properties.
      p = new Properties(System.getProperties());
      p.setProperty("DBConnectionViewer.connectionProperties",
                    System.getProperty("DBConnectionViewer.connectionProperties"));
      p.setProperty("DBConnectionViewer.refreshRate",
                    System.getProperty("DBConnectionViewer.refreshRate"));

      // The file is overwritten on each store. Properties.store writes only p's own entries, not
      // its defaults.
      fos = new FileOutputStream(_propertyFileName);
      p.store(fos, "DBConnectionViewer user prefrerences");
      fos.close();
    } catch (IOException e) {
      // the user should be notified
      Object[] objs = new Object[1];
      objs[0] = _propertyFileName;
      // Shows the file path in the error dialog. Nothing is retried.
      SybOptionPane.showConfirmDialog(null, MessageFormat
          .format(DBConnectionViewer.getI18NMessage("customizer.property.error"), objs),
                                      DBConnectionViewer
                                          .getI18NMessage("customizer.property.error.title"),
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.ERROR_MESSAGE);
      return;
    } catch (ClassCastException e) {
      return;
    } catch (NullPointerException e) {
      return;
    }
  }

  /**
   * A static method to reset the properties to a default system value, if
   * they exist; if they don't exist, these values are reset to an initial value
   */
  static void reset() {
    // Fallback values apply when no stored value exists. Integer.getInteger also returns 4000 when
    // the value is not a number.
    _connectionProperties = System.getProperty("DBConnectionViewer.connectionProperties",
        "userid,dbname,reqtype,lastreqtime,blockedon,commlink,name");
    _refreshRate = Integer.getInteger("DBConnectionViewer.refreshRate", 4000)
        .intValue();
    // The list is rebuilt from the string so both hold the same names, and the result counts as
    // unchanged.
    setConnectionPropertyList(_connectionProperties);
    _dirty = false;
  }

  /**
   * Returns the currently saved connection properties for the DBConnectionViewer
   * in a comma-delimited String.
   * @return the connection properties in a String
   * @see DBConnectionViewer
   */
  static String getConnectionProperties() {
    if (_loaded == false) {
      load();
    }
    return _connectionProperties;
  }

  // This data member is used to store the user preferences for default
  // connection properties.
  static private String _connectionProperties;

  /**
   * Sets the connection properties.
   * @param connectionProperties the connection properties in a String
   * @see DBConnectionViewer
   * @see #getConnectionProperties
   */
  static void setConnectionProperties(String connectionProperties) {
    _connectionProperties = connectionProperties;
    _dirty = true;
  }

  /**
   * Add a connection property to the default user preference for connection
   * properties.
   * @param propertyToAdd the name of the property to add
   */
  static void addConnectionProperty(String propertyToAdd) {
    // add the property name in lower case
    String propertyName = propertyToAdd.toLowerCase();
    // add it to the list
    _connectionPropertyList.add(propertyName);

    // append without rebuilding the whole connection property string
    _connectionProperties += ("," + propertyName);

    _dirty = true;
    return;
  }

  /**
   * Remove a connection property from the list of the default connection
   * properties.
   * @param propertyName the name of the property to remove
   */
  static void removeConnectionProperty(String propertyName) {
    // The lookup ignores case, since the list holds lower-case names.
    int index = checkConnectionProperty(propertyName);

    if (index > -1) {
      _connectionPropertyList.remove(index);
      // The string is rebuilt from the list so both stay in step.
      propertyListToString(); // re-write the connection properties
      _dirty = true;
    }
    return;
  }

  // Move the connection property at fromIndex to toIndex.
  // IndexOutOfBoundsException is thrown and caught if parameters reference
  // invalid index values. Exception is ignored.
  static void moveConnectionProperty(int fromIndex, int toIndex) {
    try {
      // toIndex counts positions after the removal: moving 0 to 2 in [a, b, c] gives [b, c, a].
      String propertyName = (String) _connectionPropertyList.get(fromIndex);
  
      // delete from old location
      _connectionPropertyList.remove(fromIndex);
      
      // insert into new location
      _connectionPropertyList.add(toIndex, propertyName);
  
      propertyListToString(); // re-write the connection properties
      _dirty = true;
    } catch (IndexOutOfBoundsException ex) {
      /* Ignore. No action needed */
    }
  }

  /*
   * Transform the _connectionPropertyList into the _connectionProperties
   * string
   */
  private static void propertyListToString() {
    int size = 0;
    StringBuffer sb;
    size = _connectionPropertyList.size();
    // Capacity guesses about 20 characters per name.
    sb = new StringBuffer(20 * size);
    for (int i = 0; i < size; i++) {
      sb.append((String) _connectionPropertyList.get(i)).append(",");
    }
    // The trailing comma is dropped: [a, b] gives "a,b", and an empty list gives "".
    if (sb.length() > 0) {
      _connectionProperties = sb.substring(0, sb.length() - 1);
    } else {
      _connectionProperties = "";
    }
  }

  /**
   * Check the existence of the property with the name specified in the
   * list of default connection properties.
   * @param propertyName the name of the property to check for
   * @return the index of propertyName in the list of default properties,
   * or -1 if it is not there
   */
  static int checkConnectionProperty(String propertyName) {
    // Lower-cases the name before searching. A null name throws.
    return _connectionPropertyList.indexOf(propertyName.toLowerCase());
  }

  /**
   * Set up the default list of connection properties to be these names
   * from the comma-delimited String specified as the commaDelimitedNames
   * parameter, by converting them to lower-case Strings in the
   * _connectionPropertyList.
   * @param commaDelimitedNames the list of connection properties
   * in a comma-delimited String
   */
  static void setConnectionPropertyList(String commaDelimitedNames) {
    // The default size of the java.util.ArrayList is 10... 
    _connectionPropertyList = new ArrayList<>(20);

    StringTokenizer st;
    // StringTokenizer skips empty tokens, so ",," adds nothing. Names are not trimmed.
    st = new StringTokenizer(commaDelimitedNames, ",");
    while (st.hasMoreTokens()) {
      //add this property name in lower case
      _connectionPropertyList.add(st.nextToken().toLowerCase());
    }
  }

  // The connection property names in lower case.
  static private ArrayList<String> _connectionPropertyList;

  static ArrayList<String> getConnectionPropertyList() {
    if (_loaded == false) {
      load();
    }

    // returns a copy of the list. The connection property list
    // must not be updated with usual ArrayList access but instead
    // by the use of the moveConnectionProperty method
    return new ArrayList<>(_connectionPropertyList);
  }

  // This member stores the refresh rate of the dbconnectionviewer
  // in milliseconds.
  static private int _refreshRate;

  /**
   * Returns the currently saved refresh rate for the DBConnectionViewer
   * @return the refresh rate in milliseconds
   * @see DBConnectionViewer
   */
  static int getRefreshRate() {
    if (_loaded == false) {
      load();
    }
    return _refreshRate;
  }

  /**
   * Sets the refresh rate.
   * @param refreshRate the refresh rate in milliseconds
   * @see DBConnectionViewer
   * @see #getRefreshRate
   */
  static void setRefreshRate(int refreshRate) {
    // No range check; the value is in milliseconds.
    _refreshRate = refreshRate;
    _dirty = true;
  }
}
