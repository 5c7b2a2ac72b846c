package com.sybase.central.viewer;

import com.welredex.errorreporting.ExceptionHandler;
import com.welredex.errorreporting.ExceptionHandlerClient;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.lang.ScjResourceConstants;
import com.sybase.util.AppCounter;
import com.sybase.util.Fortify;
import com.sybase.util.ImageUtils;
import com.sybase.util.JREUtils;
import com.sybase.util.Platform;
import com.sybase.util.SplashScreen;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class contains the main() which is used to start Sybase Central
 */
public class SybaseCentral implements ExceptionHandlerClient, ScjResourceConstants {

  private String[] _args                                       = null;
  ScjSession                           session;
  private ScjViewerSupport        _vs;
  protected Viewer                   _viewer;
  private static AppCounter           _appCounter = null;

  /**
   * The first call stores the arguments in _args, minus any demo-connect option. A later call with
   * an empty array reuses that stored list instead of its own.
   */
  public void initialize(String[] args) {
    if ((args.length == 0) && (_args != null)) {
      args = _args;
    } else if (_args == null) { //we receive the argument list at startup
      _args = args;

      /*
       *  Remove the connect to demonstration database option of the
       *  SQL Anywhere plugin from the saved argument list.
       */
      if ( (_args != null) && (_args.length > 0) ){
        ArrayList newArgs = new ArrayList();
        String connect_To_Demo = "-sqlanywhere1600:connect_to_demo";
        for (int i = 0; i < _args.length; i++) {
          // The argument is trimmed and lowercased before the search, so the pattern must stay
          // lowercase. indexOf matches anywhere, so "-SQLAnywhere1600:connect_to_demo=yes" is
          // dropped too.
          if (_args[i].trim().toLowerCase().indexOf( connect_To_Demo ) == -1 ) {
            newArgs.add( _args[i] );
          }
        }

        // If every argument was filtered out, _args becomes null. The next call then stores and
        // filters its own arguments again.
        _args = (String[])newArgs.toArray( new String[newArgs.size()] );
        if (_args.length == 0) {
          _args = null;
        }
      }
    }

    // The session is built from this call's args, not from the filtered _args. On the first call
    // the demo-connect option still reaches the session.
    session = new ScjSession(args);
  }

  /**
   * Here is where we put Sybase Central up on the screen
   */
  public void run() {
    // Feature counts are recorded and submitted before any window is created.
    SCFeatureTracker.incrementViewerFeature("launch");
    if (System.getenv("sqlconnect") != null) {
      SCFeatureTracker.incrementViewerFeature("sqlconnect");
    }
    if (System.getenv("ulconnect") != null) {
      SCFeatureTracker.incrementViewerFeature("ulconnect");
    }
    SCFeatureTracker.autosubmit();

    Configuration configuration = session.getConfiguration();
    SplashScreen splashScreen = null;
    JLabel progressLabel = null;
    // With no custom splash image, a default splash is built. The icon falls back to "scj64" and
    // the title falls back to STR_APP_NAME.
    if (configuration.isSplashscreenEnabled()) {
      Image splashscreenImage = configuration.getSplashscreenImage(session);
      if (splashscreenImage == null) {
        Image iconImage = configuration.getIconImage(session);
        if (iconImage == null) {
          iconImage = SCImageLoader.getImage("scj64", 1006);
        }
        String title = configuration.getTitle();
        if (title == null) {
          title = session.getString("STR_APP_NAME");
        }
        splashScreen = new SplashScreen(
            SCImageLoader.getImage("splashscreen", 1006), null, "",
            iconImage, title, Color.black, Color.white);

        // create a panel with a label and a text area so that we can use
        // a layered pane to draw text on top of the splash screen
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        progressLabel = new JLabel();
        panel.add(progressLabel, BorderLayout.CENTER);
        panel.add(new SybMultiLineLabel(session.getString("STR_COPYRIGHT")),
            BorderLayout.SOUTH);
        // The panel sits at x 110, y 65 and is 380 by 140 pixels. This places the text over the
        // built-in splash image, drawn above it on the popup layer.
        panel.setBounds(110, 65, 380, 140);

        JLayeredPane pane = splashScreen.getLayeredPane();
        pane.add(panel, JLayeredPane.POPUP_LAYER);
        panel.validate();
      } else {
        splashScreen = new SplashScreen(splashscreenImage);
      }
    }
    // The label exists only for the default splash. A custom splash image gets its status through
    // setStatusMessage instead.
    if (progressLabel != null) {
      progressLabel.setText(session.getString("STR_SPLASH_INIT"));
    } else if (splashScreen != null) {
      splashScreen.setStatusMessage(session.getString("STR_SPLASH_INIT"));
    }

    // create viewer support and instantiate the viewer
    _vs = new ScjViewerSupport(session, _appCounter);
    // AppStarted is called before the Viewer is constructed, which receives this support object.
    _vs.AppStarted();
    _viewer = new Viewer(session, _vs);

    // Paired with endWait below. The error paths in main and getApplicationInformation also call
    // endWait so a failure does not leave the wait state on.
    session.startWait();
    _viewer.getFrame().setVisible(true);

    // Hiding and showing the splash again brings it back in front of the viewer frame that was
    // just made visible.
    if (splashScreen != null) {
      // re-activate the splash screen window so that it shows
      // over the viewer window
      splashScreen.setVisible(false);
      splashScreen.setVisible(true);
    }

    // Viewer support reports its progress through the splash screen and label. The splash must
    // stay open until this returns.
    _vs.initialize(_viewer, splashScreen, progressLabel);

    if (splashScreen != null) {
      SplashScreen.close();
    }
    session.updateConnectionOptions();

    // show the default pane within the viewer to get things started
    _viewer.getViewerManager().getMainPanel().open();

    // This static flag is cleared only after the main panel is open, so everything above still
    // runs in startup mode.
    ScjSession.startup = false; // done with startup processing

    session.endWait();

    // invokeLater defers this until the current event, which opened the main panel, has finished.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
         doMenuMergeTest();
      }
    });
  }

private void doMenuMergeTest() {
}

  private void postPassOrFail(boolean shouldPass, int requiredResponse){
  }

  /**
   * entry point of this program with an application counter
   *
   * @param counterObject
   * @param args
   */
  public static void main(AppCounter counterObject, String[] args) {
      // The counter must be set before main(args), because run reads it when creating the viewer
      // support.
      _appCounter = counterObject;
      main(args);
  }

  //cut the "" from the args for each real option, so we can just do a startsWith.
  private static String stripQuotes(String val) {
    // Only a quote pair at both ends is removed. "\"abc\"" becomes abc, while "\"abc" and a lone
    // "\"" come back unchanged.
    if (val.length() >= 2 && val.charAt(0) == '"'
                    && val.charAt(val.length() - 1) == '"') {
      val = val.substring(1, val.length() - 1);
    }
    return val;
  }

  /**
   * Handles install-time options before any UI exists. If any action option is found, every option
   * is processed first and then the process exits with status 0, so the viewer never starts.
   */
  private static void processInstallerOptions(String[] args) {
    String dir = null;

    // see if the repository location was specified.
    String screpPrefex = "-screpository=";
    for (int i = 0; i < args.length; i++) {
      if (args[i].startsWith(screpPrefex)) {
        // Only the first -screpository= argument counts.
        dir = stripQuotes(args[i].substring(screpPrefex.length()));
        break;
      }
    }

    // A value from -screpository= is used exactly as given. It needs its own trailing separator
    // for "dir + SC_REP_NAME" below, while the default directory already ends with one.
    if (dir == null || dir.length() == 0) {
      dir = Platform.getApplicationConfigurationDirectory(ScjSession.getSCDirectoryName()).getPath() + File.separator;
    }

    // checks if any options have been passed to the installer
    boolean quitAfterActions = false;
    // Option names match case-insensitively. Each handler advances i past the values it consumes,
    // and the checks that follow in the same pass then test the new args[i].
    for (int i = 0; i < args.length; i++) {
      // attempt to parse all the options from the command line
      /*
                                '-register <plugin class>'
                                        to add a provider information.
                                '-unregister <plugin class>'
                                        to remove a provider.
                                '-register_sqlanywhere -screpository <sc directory>'
                                        to register SQL Anywhere
                                '-writeuser key value'
                                        to write a user preference key.
                                '-write key value'
                                        to write a key.
                                '-writeenc key value'
                                        to write an encrypted key.
                                '-writeuserenc key value'
                                        to write an encrypted user preference key.
                        */

      if (args[i].equalsIgnoreCase("-register")) {
        String[] params = new String[3];
        params[0] = "-p";
        params[1] = dir;
        params[2] = stripQuotes(args[++i]);
        Register.main(params);
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-unregister")) {
        String[] params = new String[3];
        params[0] = "-pu";
        params[1] = dir;
        params[2] = stripQuotes(args[++i]);
        Register.main(params);
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-write")) {
        // Example: with 4 arguments, "-write" at index 2 has only one value after it, since 2 > 4
        // - 3. It is skipped without any action.
        if (i > args.length - 3) {
          /*
           * There are less than two args remaining.
           */
          continue;
        }
        String key = stripQuotes(args[++i]);
        String val = stripQuotes(args[++i]);
        Register.main(new String[] { "-r", dir, key, val });
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-writeuser")) {
        if (i > args.length - 3) {
          /*
           * There are less than two args remaining.
           */
          continue;
        }
        String key = stripQuotes(args[++i]);
        String val = stripQuotes(args[++i]);
        Register.main(new String[] { "-u", key, val });
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-writeenc")) {
        if (i > args.length - 3) {
          /*
           * There are less than two args remaining.
           */
          continue;
        }
        String key = stripQuotes(args[++i]);
        String val = stripQuotes(args[++i]);
        Register.main(new String[] { "-re", dir, key, val });
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-writeuserenc")) {
        if (i > args.length - 3) {
          /*
           * There are less than two args remaining.
           */
          continue;
        }
        String key = stripQuotes(args[++i]);
        String val = stripQuotes(args[++i]);
        Register.main(new String[] { "-ue", key, val });
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-importconnectionprofiles")) {
        // Four values must follow, in args[i + 1] to args[i + 4]. With 6 arguments, only an option
        // at index 0 or 1 qualifies.
        if (i > args.length - 5) {
          /*
           * There are less than four args remaining.
           */
          continue;
        }

        // The second value is a configuration directory. A separator is added only if it does not
        // already end with one before the repository name is appended.
        String configdir = stripQuotes(args[i + 2]);
        String screpr;
        char lastChar = configdir.charAt(configdir.length() - 1);
        if (lastChar != File.separatorChar)
          screpr = configdir + File.separatorChar + SCRepository.SC_REP_NAME;
        else
          screpr = configdir + SCRepository.SC_REP_NAME;
        Register.main(new String[] { "-ccp", stripQuotes(args[i + 1]), screpr, stripQuotes(args[i + 3]),
                                     stripQuotes(args[i + 4]), dir + SCRepository.SC_REP_NAME });
        // Steps past the four consumed values. The loop's own increment then moves on to the next
        // option.
        i += 4;
        quitAfterActions = true;
      }

      // Builds a full session from the whole argument list to reach both repositories.
      if (args[i].equalsIgnoreCase("-register_sqlanywhere")) {
        ScjSession session = new ScjSession(args);
        Providers providers = new Providers(session.getSCRepository(),
                                            ScjSession.getUserPrefRepository(), session
                                            .getUserPrefRepositoryInfo());
        ScjViewerSupport.registerSAPlugins(session, providers, true);
        quitAfterActions = true;
      }

      if (args[i].equalsIgnoreCase("-unregister_sqlanywhere")) {
        ScjViewerSupport.unregisterSAPlugins(dir);
        quitAfterActions = true;
      }
    }

    if (quitAfterActions == true) {
      System.exit(0);
    }
  }

  public static void main(String[] args) {

    // check if any of the installer specific options have been passed
    // through to us
    processInstallerOptions(args);

    // Installer options may already have exited the process. JRE fixes are applied before any
    // window or look and feel is created.
    Platform.installJREFixes();

    _program = new SybaseCentral();

    try {
      // The handler gets this instance as its client before anything else that can throw, so
      // failures below are reported with its application details.
      ExceptionHandler.init(_program);
      ExceptionHandler.install();

      UIUtils.installLookAndFeel();

      if (JREUtils.getJDKVersion() < 1.4) {
        System.out.println(
            "The viewer requires at least version 1.4 of the Java VM to run.");
        return;
      }

      _program.initialize(args);

        //java file security - if sc.policy is available then use it as policy file.
        String sPolFile = _program.session.getSCRepository().getLocation() + "sc.policy";
        sPolFile = Fortify.cleanse(sPolFile);
        File poly = new File(sPolFile);
        // If sc.policy exists in the repository location, a security manager is installed for the
        // rest of the process, using that file as the policy.
        if (poly.exists()) {
            System.setProperty("java.security.policy", poly.getCanonicalPath());
            System.setSecurityManager(new SecurityManager());
        }

      // run executes later on the event thread, so exceptions thrown there are not caught by the
      // catch below.
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            _program.run();
          }
        });

    } catch (Throwable throwable) {
        if (_program != null && _program.session != null) {
            _program.session.endWait();
        }
        ExceptionHandler.handleException(throwable);
    }

  }

  public boolean useGUI() {
    return true;
  }

  public String getDefaultFileName() {
    return "scj_errors";
  }

  protected static SybaseCentral _program = null;

  public JFrame getParent() {
    // Returns null until initialize has created the session.
    return (session != null ? session.getViewerFrame() : null);
  }

  static private Boolean IQInstallation = null;
  public String getApplicationInformation() {
    StringBuffer buffer = new StringBuffer(1 << 10);
    // Ends any wait state so it does not stay on while an error is being reported.
    if (session != null) {
      session.endWait();
    }

    buffer.append(ExceptionHandler.printBox("Sybase Central", 80)).append("\n");
    buffer.append("Sybase Central Version: ").append(Version.getVersionString()).append("\n");
    buffer.append(Calendar.getInstance().getTime()).append("\n");
    buffer.append("\n");

    // Plug-in details appear only after run has created the viewer support. Earlier reports hold
    // just the header.
    if (_vs != null) {
      Providers plugins = _vs.getProviders();

      Enumeration providerList = plugins.getProviderList();

      if (providerList.hasMoreElements()) {
        buffer.append("Registered Plug-ins:").append("\n");
        buffer.append("--------------------").append("\n");


        // send information about each plugin
        while (providerList.hasMoreElements()) {
          ProviderEntry pe = (ProviderEntry)providerList.nextElement();
          buffer.append("Plug-in: ").append(pe.getName()).append("\n");
          buffer.append("Plug-in Version: ").append(pe.getVersion()).append("\n");
          buffer.append("Plug-in Classpath: ").append(pe.getClasspath()).append("\n");

          // send physical file information about classpath entries
          StringTokenizer tok = new StringTokenizer(pe.getClasspath(), File.pathSeparator);

          while (tok.hasMoreTokens()) {
            String entry = tok.nextToken();
            File file = new File(entry);

            // Only existing regular files are listed. Directories and missing entries are skipped.
            boolean isFile = file.isFile();
            if (isFile) {
              buffer.append("    Classpath File: ").append(entry).append("\n");
              buffer.append("            Length: ").append(file.length()).append("\n");
              buffer.append("         Timestamp: ").append(new Timestamp(file.lastModified())).append("\n\n");
            }
          }

          buffer.append("Plug-in Additional Classpath: ").append(pe.getAdditionalClasspath()).append("\n");

          tok = new StringTokenizer(pe.getAdditionalClasspath(), File.pathSeparator);

          while (tok.hasMoreTokens()) {
            String file = tok.nextToken();
            File f = new File(file);
            boolean isFile = f.isFile();
            if (isFile) {
              buffer.append("    Additional Classpath File: ").append(file).append("\n");
              buffer.append("                       Length: ").append(f.length()).append("\n");
              buffer.append("                    Timestamp: ").append(new Timestamp(f.lastModified())).append("\n\n");
            }
          }
          buffer.append("\n");
        }
      }
    }

    return buffer.toString();
  }

  public String getApplicationName() {
    return "Sybase Central";
  }

  public int getApplicationVersionMajor() {
    return VersionDetail.MAJOR;
  }

  public int getApplicationVersionMinor() {
    return VersionDetail.MINOR;
  }

  public int getApplicationVersionPatch() {
    return VersionDetail.PATCH;
  }

  public int getApplicationVersionBuild() {
    return VersionDetail.BUILD_NUM;
  }

  public Image getIconImage() {
    return ImageUtils.loadImage(this.getClass(), "SybaseCentral64.png");
  }

  public String getCheckForUpdatesURL() {
    return null;
  }
  
 /** 
  * return dummy ScjViewerSupport for unit testing only
  */ 
  public static SCViewerSupport5 getDummySCViewerSupport5ForTestingOnly(String[] args) {
  	// This support object gets no application counter.
  	ScjSession session = new ScjSession(args); 
  	ScjViewerSupport vs = new ScjViewerSupport(session, null);
  	return vs;
  }

}
