package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.util.Platform;
import com.sybase.util.SybOptionPane;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.Transferable;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JFrame;

class ScjSession implements ClipboardOwner, IConstants, WindowListener {

  //Session information
  private JApplet _applet = null;
  private RootContainer _rootCont = null;
  private ScjBundleManager _bundleManager = null;
  private SCRepository _scRepository = null;
  private UserPrefRepository _upRepository = null;
  private SCRepositoryInfo _scRepInfo = null;
  private UserPrefRepositoryInfo _upRepInfo = null;
  private ConnectionProfilesKey _connProfKey = null;
  private Configuration _configuration = null;
  private Vector<SessionListener> _sessionListeners = new Vector(10);

  private String _args[] = null;
  private Properties _cmdLineProperties = new Properties();
  private Clipboard _clipboard = null;
  private Locale _scjLocale = null;
  private String _lang = null;
  private boolean _newUser = true;
  private Vector<Viewer> _viewers = new Vector(5);
  private Viewer _currentlyActiveViewer = null;
  private SCHelpManager _helpManager = new SCHelpManager(this);

  // Indicator that SC is starting up and should ignore waits.
  static boolean startup = true;

  // Command-line argument constants
  final static String LOCATION = "screpository";
  final static String AUTOLOAD_PROVIDER_ID = "loadprovider";
  final static String INSTALL_DIRECTORY = "installdir";
  final static String SAFE_MODE = "safemode";
  final static String APPLICATION_NAME = "Sybase Central";


  //constructor
  ScjSession(JApplet applet, String[] args) {
    _applet = applet;
    _args = args;

	//creating root container
    _rootCont = new RootContainer(this);

    //reading command line args for applet or standalone application
    if (isApplet()) {
      // Arguments must be read before setLocale and the repositories, which take _lang and the
      // repository location from them.
      readAppletArgs();
	} else {
      readApplicationArgs();
    }

	//applications take the locale from the command line, applets use the default one
    if (!isApplet()) {
      setLocale();
	} else {
      // An applet keeps the JVM default and never calls Locale.setDefault.
      _scjLocale = Locale.getDefault();
    }

	//loading bundles
    try {
      _bundleManager = new ScjBundleManager();
	} catch (Exception e) {/* do nothing */}

	//loading shared repository
    _scRepository = new SCRepository(isApplet(), getSharedFileLocation());
    try {
      _scRepository.load();
	} catch (IOException e) {
      // No viewer has been added yet, so getViewerFrame returns null here and the dialog has no
      // parent frame.
      SybOptionPane.showMessageDialog(getViewerFrame(),
        getString("ERR_SC_REPOSITORY_READ"), getString("STR_APP_NAME"),
        0);
    }

	//loading user repository
    _upRepository = new UserPrefRepository(isApplet(), getUserFileLocation(),
      getSharedFileLocation());
    try {
      // A false result from load marks a new user. If load throws, _newUser keeps its initial
      // true.
      _newUser = !_upRepository.load();
	} catch (IOException e) {
      SybOptionPane.showMessageDialog(getViewerFrame(),
        getString("ERR_USER_REPOSITORY_READ"), getString("STR_APP_NAME"),
        0);
    }
  }


  // Get location of shared repository file
  String getSharedFileLocation() {
    String sharedFileLocation = null;
    sharedFileLocation = _cmdLineProperties.getProperty(LOCATION); //as specified by command line argument

    return sharedFileLocation;
  }


  // Get location of user preferences directory
  static String getUserFileLocation() {
    return Platform.getUserConfigurationDirectory(getSCDirectoryName());
  }


  //create the 'generic' name of directory used for user preference repository files
  private static String getSCDirectoryName() {
    StringBuilder sb = new StringBuilder();
    // This gives a directory name of the form "<APPLICATION_NAME> 5.0.0".
    String vmajor = Integer.toString(5);
    String vminor = Integer.toString(0);
    String vmicro = Integer.toString(0);
	

    sb.append(APPLICATION_NAME).append(" ").append(vmajor).append(".").append(vminor)
      .append(".").append(vmicro);
    return sb.toString();
  }


  //release session level resources
  public void releaseResources() {
    _applet = null;
    _rootCont.releaseResources();
    _rootCont = null;
    _bundleManager = null;
    _scRepository = null;
    _upRepository = null;
    _scRepInfo = null;
    _upRepInfo = null;
    _connProfKey = null;
    _configuration = null;
    _sessionListeners.removeAllElements();
    _sessionListeners = null;
    _args = null;
    _cmdLineProperties = null;
    _clipboard = null;
    _scjLocale = null;
    _lang = null;
    _viewers.removeAllElements();
    _viewers = null;
    _currentlyActiveViewer = null;
    _helpManager = null;

    // Reset the startup flag
    startup = true;
  }


  //return true if startup flag is set
  boolean isStartup() {
    return startup;
  }


  //return locale
  Locale getLocale() {
    return _scjLocale;
  }


  //return root container
  RootContainer getRootContainer() {
    return _rootCont;
  }


  /**
   * Sets the locale for this session, taking into consideration
   * the current values and command line arguments.
   */
  private void setLocale() {
    if ((_lang != null) && (_lang.length() > 0)) {

      // A "-lang" value is split on underscores. "en_US_WIN" gives language en, country US and
      // variant WIN, "en_US" gives en and US, and "fr" gives just fr. Everything after the second
      // underscore becomes the variant.
      int pos1 = _lang.indexOf('_');
      if (pos1 < 0) {
        _scjLocale = new Locale(_lang, "");

      } else {
        // Parse string into its parts
        String lang = "";
        String country = "";
        String variant = "";

        lang = _lang.substring(0, pos1);
        int pos2 = _lang.indexOf('_', pos1 + 1);
        if (pos2 < 0) {
          pos2 = _lang.length();

        } else {
          variant = _lang.substring(pos2 + 1, _lang.length());
        }
        country = _lang.substring(pos1 + 1, pos2);

        _scjLocale = new Locale(lang, country, variant);
      }
    }

    // Make sure we have a valid locale object
    if (_scjLocale == null || !(_scjLocale instanceof Locale)) {
      _scjLocale = Locale.getDefault();
    }

	//value of CHINESE_TW constant is refer to locale zh_TW(chinese,taiwan)
    //if this locale is found,then we are setting it as ENGLISH
    Locale CHINESE_TW = new Locale("zh", "TW", "");
    // Any zh_TW locale, whatever its variant, is replaced by English before it becomes the
    // default.
    if ((_scjLocale.getLanguage().equals(CHINESE_TW.getLanguage())) && (_scjLocale.getCountry().equals(CHINESE_TW.getCountry()))) {
      _scjLocale = Locale.ENGLISH;
    }

    // Set the default Locale so every other caller gets the right behaviour
    Locale.setDefault(_scjLocale);

  }

  
  //return clipboard object
  Clipboard getClipboard() {
    if (_clipboard == null) {
      // This is a private named clipboard, created on first use, not the system clipboard.
      _clipboard = new Clipboard("Sybase Central");
    }

    return _clipboard;
  }


  //return true if applet flag is set
  boolean isApplet() {
    return _applet != null;
  }


  //return true if new user flag is set
  boolean isNewUser() {
    return _newUser;
  }
  

  JApplet getApplet() {
    return _applet;
  }


  ScjBundleManager getBundleManager() {
    return _bundleManager;
  }


  // Returns the string associated with the specified key
  public String getString(String key) {
    return _bundleManager.getString(key);
  }


  // Returns the mnemonic char associated with the specified key
  public char getMnemonic(String key) {
    // Only the first character of the bundle string is used, so an empty string would throw.
    return _bundleManager.getString(key).charAt(0);
  }


  // Returns the formatted string associated with the specified key
  public String getString(String key, String value) {
    return _bundleManager.getFormattedString(key, value);
  }


  SCRepositoryInfo getSCRepositoryInfo() {
    if (_scRepInfo == null) {
      _scRepInfo = new SCRepositoryInfo(_scRepository);
    }

    return _scRepInfo;
  }


  UserPrefRepositoryInfo getUserPrefRepositoryInfo() {
    if (_upRepInfo == null) {
      // The new-user flag is taken once, when the info object is first created.
      _upRepInfo = new UserPrefRepositoryInfo(_upRepository, isNewUser());
    }

    return _upRepInfo;
  }


  // Fires a SessionEvent to all registered listeners
  private void doNotification(SessionEvent evt) {
    Enumeration listeners = _sessionListeners.elements();
    while (listeners.hasMoreElements()) {
      ((SessionListener)listeners.nextElement()).sessionChanged(evt);
    }

  }


  void updateConnectionOptions() {
    doNotification(SessionEvent.CONNECTION_OPTIONS_CHANGE);
  }


  void updateOptions() {
    doNotification(SessionEvent.OPTIONS_CHANGE);
  }


  void providerEntryChanged(ProviderEntry pe) {
    doNotification(new SessionEvent(pe, SessionEvent.PROVIDER_CHANGE_ID));
  }


  Configuration getConfiguration() {
    if (_configuration == null) {
      // The configuration named as current on the first call is cached for the rest of the
      // session.
      _configuration = new Configuration(_scRepository,
        getSCRepositoryInfo().getCurrentConfigurationName());
    }

    return _configuration;
  }


  SCRepository getSCRepository() {
    return _scRepository;
  }


  boolean isSCRepositoryWriteable() {
    return _scRepository.hasWriteAccess();
  }


  UserPrefRepository getUserPrefRepository() {
    return _upRepository;
  }


  void saveSCPreferences() {
    try {
      _scRepository.save();
	} catch (IOException e) {
      SybOptionPane.showMessageDialog(getViewerFrame(),
        getString("ERR_SC_REPOSITORY_SAVE"), getString("STR_APP_NAME"),
        0);
    }
  }


  void saveUserPreferences() {
    try {
      _upRepository.save();
	} catch (IOException e) {
      SybOptionPane.showMessageDialog(getViewerFrame(),
        getString("ERR_USER_REPOSITORY_SAVE"), getString("STR_APP_NAME"),
        0);
    }
  }


  ConnectionProfilesKey getConnectionProfilesKey() {
    if (_connProfKey == null) {
      _connProfKey = new ConnectionProfilesKey(_scRepository, _upRepository,
        getUserPrefRepositoryInfo());
    }

    return _connProfKey;
  }


  //  Adds a session listener to the collection of session listeners.
  //  All session listeners are notified when a session change happens.
  void addSessionListener(SessionListener sl) {
    _sessionListeners.addElement(sl);
  }


  //remove the specified session listener
  //from the collection of session listeners
  void removeSessionListener(SessionListener sl) {
    // These null checks let listeners and viewers be removed after releaseResources.
    if (_sessionListeners != null) {
      _sessionListeners.removeElement(sl);
    }
  }


  //add specified viewer object to a collection of viewers
  //and add window listener
  void addViewer(Viewer viewer) {
    _viewers.addElement(viewer);

    viewer.getFrame().addWindowListener(this);
  }


  //remove specified viewer from a collection of viewers
  //and remove window listener
  void removeViewer(Viewer viewer) {
    if (_viewers != null) {
      _viewers.removeElement(viewer);
    }

    // This still needs a non-null viewer, even after the viewer list has been released.
    viewer.getFrame().removeWindowListener(this);
  }


  //return currentlyActive viewer frame
  JFrame getViewerFrame() {
    // Falls back to the first registered viewer, and returns null when there is none.
    if (_currentlyActiveViewer != null) {
      return _currentlyActiveViewer.getFrame();
    }

    if (_viewers.size() > 0) {
      return _viewers.firstElement().getFrame();
    }

    return null;
  }


  // Checks if OS is Windows
  boolean isWindows() {
    // Matches any os.name containing "Windows".
    return (System.getProperty("os.name").indexOf("Windows") != -1);
  }


  void showOnlineBooks(JFrame source) {
    _helpManager.showOnlineBooks(source);
  }


  void showHelpIndex(String locId, SCDialogSupport source) {
    source.startWait();
    _helpManager.showHelpIndex(locId, source.getJDialog());
    source.endWait();
  }


  void showHelpIndex(String id, JFrame source) {

    // Unlike the dialog overload, the wait here is announced to all session listeners rather than
    // to the source.
    startWait();
    _helpManager.showHelpIndex(id, source);
    endWait();

  }


  //return the array containing command line arguments
  String[] getArgs() {
    return _args;
  }


  //return properties object containing command line properties
  Properties getCommandLineProperties() {
    return _cmdLineProperties;
  }


  // Reads and interprets applet arguments
  protected void readAppletArgs() {
    String value = null;

    // Procure location of repository file from applet
    value = _applet.getParameter(LOCATION);
    if (value != null) {
      //append a file separator if there isn't any
      if (!value.endsWith(File.separator)) {
        value = value + File.separator;
      }

      _cmdLineProperties.put(LOCATION, value);
    }

    // Procure names of autoload provider from applet
    value = _applet.getParameter(AUTOLOAD_PROVIDER_ID);
    if (value != null) {
      _cmdLineProperties.put(AUTOLOAD_PROVIDER_ID, value);
    }

  }


  // Reads and interprets application arguments
  private void readApplicationArgs() {
    String property = null;
    String value = null;

    for (int i = 0; i < _args.length; i++) {

      // This matches any argument starting with "-lang" and keeps whatever follows the first '='.
      if (_args[i].startsWith("-lang")) {
        _lang = _args[i].substring(_args[i].indexOf("=") + 1).trim();

      } else if (_args[i].startsWith("-")) {
        // The tokenizer splits on every '=' and skips empty tokens, so "-a=b=c" stores b and
        // "-screpository=" stores nothing.
        StringTokenizer st = new StringTokenizer(_args[i].substring(1), "=");
        if (st.hasMoreTokens()) {
          property = st.nextToken();
          if (st.hasMoreTokens()) {
            value = st.nextToken();
          }
        }

        // property and value are cleared only after a store. An argument with no value leaves
        // property set until the next argument replaces it.
        if (property != null && value != null) {
          if (property.equals(LOCATION)) {
            // Locations and install directories always end with a separator, so callers can append
            // file names directly.
            if (!value.endsWith(File.separator)) {
              value = value + File.separator;
            }

          } else if (property.equals(INSTALL_DIRECTORY)) {
            if (!value.endsWith(File.separator)) {
              value = value + File.separator;
            }
          }

          _cmdLineProperties.put(property, value);
          property = null;
          value = null;
		}
      }
    }
  }


  // Indicator to see if safe mode is turned on
  boolean isInSafeMode() {
    String valid = null;
    String safeMode = getCommandLineProperties().getProperty(SAFE_MODE);
    if (safeMode != null) {
      valid = "Y";
      // Safe mode is on for "y" or "yes" in any case. Any other value, or none, leaves it off.
      if (safeMode.equalsIgnoreCase(valid) || safeMode.equalsIgnoreCase("YES")) {
        return true;
      }
    }
    return false;
  }


  //notify listeners that a wait has started
  void startWait() {
    doNotification(SessionEvent.START_WAIT);
  }


  //notify listeners that the wait has ended, unless starting up
  void endWait() {
    // While starting up, START_WAIT is still sent but END_WAIT is not.
    if (!startup) {
      doNotification(SessionEvent.END_WAIT);
    }
  }


  /**
   * This is a convenience method that returns a list of MRU Connection Profiles.
   *
   * Any one profile in the list will be represented by two entries, one for
   * the connection profile name and one entry for the provider name.
   *
   * This method is given the list of "last opened" connection profiles (stored by name
   * in the UserPrefRepositoryInfo object), and returns a list that is a subset
   * of those connection profiles based on the fact that the provider was loaded
   * into SC (if the provider wasn't loaded then the corresponding connection
   * profile was not in the list).
   *
   * The other condition that results in a connection profile name not being
   * in the returned list is if the connection profile name wasn't found in the
   * defined list of connection profiles.
   *
   * This list is also checked for validity (if any connection profiles were removed
   * from the bigger list).  Any connection profile name and its loaded provider
   * that aren't found in their respective lists are removed from the "last opened"
   * list, and the list is stored to the UserPrefRepositoryInfo object when
   * the method has finished.
   */
  ArrayList<String> getConnectionProfileMRUList(ScjViewerSupport vsupport) {

    // Get the list of "last opened" connection profiles,
    // and use it to populate our array list
    String mruConnectionProfiles;
    String foundName;
    String foundProvName;
    Object lp;
    ConnectionProfile cp;
	boolean foundConnection;
    boolean rebuild = false;
    mruConnectionProfiles = getUserPrefRepositoryInfo().getMRUConnectionProfiles();
    ArrayList<String> aList = Utilities.parseProfileStringListIntoArrayList(mruConnectionProfiles);

    // Entries come in pairs, a profile name at an even index followed by its provider name.
    // Walking from the last pair down lets a pair be removed without shifting the pairs still to
    // be visited. For example, with [A, p1, B, p2] cnt takes 2 then 0. With an odd size, element 0
    // is never visited and is kept.
    for (int cnt = aList.size() - 2; cnt >= 0; cnt = cnt - 2) {
      // Loop through list from the end (since we may need to remove entries
      // from the middle of the list).
      // Remember, the connection profile name is a field on EVEN entries
      // in the list.
      foundName = (String)aList.get(cnt);
      foundConnection = false;  // Assume we didn't find the connection

      // Check if the provider was loaded into the SC tree.  If it was,
      // look for the connection profile name among the defined profiles.
      // Otherwise, the entry is treated as not found.
      foundProvName = (String)aList.get(cnt + 1);
      // A pair whose provider is not loaded is dropped even if the profile still exists.
      lp = vsupport.getLoadedSCProviderByName(foundProvName);
      if (lp != null) {


        // Loop through the defined connection profiles.
        Enumeration en = getConnectionProfilesKey().getConnectionProfiles();
        while (en.hasMoreElements()) {
          cp = (ConnectionProfile)en.nextElement();
          if (cp.getName().equals(foundName)) {
            foundConnection = true;
            break;
          }
        }                                                 // end while
      }

      if (!foundConnection) {

        // Connection profile no longer exists in stored options, so
        // remove it from the list, and remember to rebuild the MRU
        // list when finished.
        aList.remove(cnt + 1);
        aList.remove(cnt);
        rebuild = true;
      }
	}  // end for

    // If we did remove any entries from stored preferences,
    // rebuild the user preference from the ArrayList
    if (rebuild) {
      // The stored MRU string is rewritten only when a pair was dropped, so an unchanged list
      // never touches the preferences.
      getUserPrefRepositoryInfo().setMRUConnectionProfiles(
                   Utilities.buildProfileStringList(aList));
    }
    return aList;
  }


  public void windowActivated(java.awt.event.WindowEvent evt) {
    for (int x = 0; x < _viewers.size(); x++) {
      Viewer viewer = _viewers.elementAt(x);
      // Frames are compared by identity. Activation of a window that belongs to no registered
      // viewer leaves the current viewer unchanged.
      if (evt.getSource() == viewer.getFrame()) {
        _currentlyActiveViewer = viewer;
        break;
      }
    }
  }
  public void windowClosing(java.awt.event.WindowEvent evt) {
	  };
  public void windowDeactivated(java.awt.event.WindowEvent evt) {
	  };
  public void windowDeiconified(java.awt.event.WindowEvent evt) {
	  };
  public void windowOpened(java.awt.event.WindowEvent evt) {}
  public void windowClosed(java.awt.event.WindowEvent evt) {
	  };
  public void windowIconified(java.awt.event.WindowEvent evt) {
	  };
  public void lostOwnership(Clipboard clip, Transferable contents) {
	  };

}
