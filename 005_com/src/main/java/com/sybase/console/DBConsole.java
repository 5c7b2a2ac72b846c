/*
 * Starts the database console: it parses the command line, opens a JDBC connection (falling back
 * to a logon dialog), and creates the main frame titled with the database name. It then refreshes
 * the frame once and again every four seconds on a Swing timer. It also supplies the package's
 * localized strings from DBConsoleResourceBundle and the help folder, prefix and suffix the logon
 * dialog uses. State is shared through four instance fields: _connInfo is filled by the command
 * line and read by both connection paths, and _connection, _frame and _timer are set in that order
 * and released by shutDown.
 */
package com.sybase.console;

import com.welredex.errorreporting.ExceptionHandler;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.util.CommandLineOption;
import com.sybase.util.CommandLineOptionMetaData;
import com.sybase.util.CommandLineParser;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

public class DBConsole {

  //----------------------------------------------------------------------
  public static void main(String[] args) {
    // Mac-specific setup runs before the look and feel is installed.
    if (Platform.isMacOS()) {
      Platform.setupMac();
    }

    UIUtils.installLookAndFeel();

    // The constructor does all the work. main returns once it has built the frame or exited.
    new DBConsole(args);
  }

  //----------------------------------------------------------------------
  public DBConsole(String[] args) {
    // Installed first so that any Throwable escaping the steps below reaches
    // ExceptionHandler.handleException in the outer catch.
    ExceptionHandler.init(new DBConsoleExceptionHandlerClient(this));

    try {
      // Parse the command line, which might tell us to get outa Dodge at this
      // time.
      if (parseCommandLine(args)) {
        DBConsoleProperties.load();
        // After this returns, _connection is null only if both the direct connect and the logon
        // dialog produced nothing. Both exit paths then call shutDown.
        connectToDatabase();
        if (_connection != null) {
          // Create the main frame.
          _frame = new DBConsoleFrame(this);
          // Let the frame fill itself in.
          try {
            // The database's name property forms the title: a database named "demo" gives "demo -
            // " followed by the localized frame title.
            PreparedStatement ps =
                _connection.prepareStatement("SELECT property( 'name' )");
            ResultSet rs = ps.executeQuery();
            rs.next();
            _frame
                .setTitle(rs.getString(1)
                    + " - " + DBConsole.getI18NMessage("dbconsoleframe.title"));
            ps.close();

            // Refreshes once immediately, then every 4000 ms. A Swing Timer fires on the event
            // dispatch thread, so the refresh runs there.
            _frame.refreshActionPerformed();
            _timer = new Timer(4000, new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                _frame.refreshActionPerformed();
              }
            });
            _timer.start();

          }
          catch (Exception e) {
            // Falls back to toString when the localized message is null or blank, so the dialog
            // never shows empty text.
            String message = e.getLocalizedMessage();
            if ((message == null) || (message.trim().length() == 0))
              message = e.toString();
            if (_frame != null) {
              SybOptionPane.showMessageDialog(_frame, message,
                  getI18NMessage("Error Message Title"), JOptionPane.ERROR_MESSAGE);
            } else {
              SybOptionPane.showMessageDialog(null, message, getI18NMessage("Error Message Title"),
                  JOptionPane.ERROR_MESSAGE);
            }
          }

        } else {
          shutDown();
        }
      } else {
        shutDown();
      }
    } catch (Throwable t) {
      ExceptionHandler.handleException(t);
    }
  }

  /**
   * Tries a direct connection from the command-line settings, then sets session options, and falls
   * back to the logon dialog when no connection was made.
   */
  private void connectToDatabase() {
    if (_connInfo.canAttemptConnection()) {
      try {
        // Tags the connection with a fixed name so it can be told apart on the server.
        _connInfo.connectionName = "PDBJDBC_DBCONSOLE";
        // When called from the constructor, _frame is still null here.
        _connection = JDBCDrivers.connect(_connInfo, _frame, true);

        // Make sure TEMP options are set the same way no matter where dbconsole is run.
        // TEMP options last only for the lifetime of the connection so this is safe.
        String dbName = _connection.getMetaData().getDatabaseProductName();
        // Don't set options if connected to a version that doesn't support it
        if (dbName.equals("Adaptive Server Anywhere") || dbName.equals("Sybase SQL Anywhere")) {
          String optionsStringArray[] = { "Allow_nulls_by_default='ON'",
                                          "Ansi_blanks='off'",
                                          "Ansinull='ON'",
                                          "Automatic_timestamp='OFF'",
                                          "Chained='ON'",
                                          "Close_on_endtrans='ON'",
                                          "Date_format='yyyy-mm-dd'",
                                          "Date_order='YMD'",
                                          "Escape_character='ON'",
                                          "Float_as_double='OFF'",
                                          "Isolation_level='0'",
                                          "On_tsql_error='CONDITIONAL'",
                                          "Return_java_as_string='ON'",
                                          "Time_format='hh:nn:ss'",
                                          "Timestamp_format='yyyy-mm-dd hh:nn:ss.ssssss'",
                                          "TSQL_VARIABLES='OFF'"
                                        };
          Statement stmt = null;
          try {
            try {
              // Asks for a forward-only, read-only statement and falls back to a default statement
              // if the driver throws UnsupportedOperationException.
              stmt = _connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            } catch (UnsupportedOperationException e) {
              stmt = _connection.createStatement();
            }
            // Each option has its own try, so one rejected option does not stop the rest from
            // being set.
            for (String optionString : optionsStringArray) {
              try {
                stmt.execute("SET TEMPORARY OPTION " + optionString);
              } catch (SQLException e) {
                // We don't worry about exception here but just go to the next option
              }
            }
          } catch (SQLException e) {
            // Just eat any SQLExceptions around the option setting
          } finally {
            if (stmt != null) {
              try {
                stmt.close();
              } catch (SQLException e) {
                // Do nothing
              }
            }
          }

        }
      } catch (ClassNotFoundException cnfe) {
        // Just try to get a logon dialog
      } catch (SQLException se) {
        // Just try to get a logon dialog
      } catch (Exception e) {
        // Just try to get a logon dialog
      }
    }
    // Also reached when canAttemptConnection is false, without any connect attempt.
    if (_connection == null) {
      // Didn't connect properly, try again with a logon dialog.
      showLogonDialog();
    }
  }

  //--------------------------------------------------------------------
  static final class MyClient implements LogonDialogClient {
    //----------------------------------------------------------------------
    public boolean handleOK(JDialog dialog, LogonSource source) {
      // Called when the user confirms the logon dialog. It connects through the chosen source with
      // a fresh connection info carrying the console's connection name, and reports success to the
      // dialog as a non-null connection.
      ArrayList<SQLWarning> alreadyReportedErrors = new ArrayList<SQLWarning>();
      ASAConnectionInfo connDefn = new ASAConnectionInfo();
      connDefn.connectionName = "PDBJDBC_DBCONSOLE";
      connection = source.connect(alreadyReportedErrors, connDefn);
      return connection != null;
    }

    /**
     * Read by showLogonDialog after the dialog returns. It stays null unless handleOK connected.
     */
    Connection connection = null;
  }

  void showLogonDialog() {
    // Clear any host and port before showing the logon dialog.
    _connInfo.host = null;
    // Host and port from the command line are cleared (port -1) so the logon dialog does not start
    // with them.
    _connInfo.port = -1;

    MyClient client = new MyClient();
    ASADatabaseSource ds = new ASADatabaseSource();
    ds.setInitialConnectionInfo(_connInfo);
    ds.setHelpFolder(getHelpFolder(), getHelpPrefix(), getHelpSuffix());
    LogonDialogFactory.create(_frame, null, null, new LogonSource[] {ds}, 0, client,
        0);
    // Null when the user cancelled or every attempt failed.
    _connection = client.connection;
  }

  //----------------------------------------------------------------------
  private boolean parseCommandLine(String[] args) {
    boolean everythingOK = true;
    // The third argument is the ID that the switch below matches on. Unknown options come back
    // with ID -1.
    CommandLineOptionMetaData options[] = {
        new CommandLineOptionMetaData("c", 1, 0),
        new CommandLineOptionMetaData("dataSource", 1, 1),
        new CommandLineOptionMetaData("host", 1, 2),
        new CommandLineOptionMetaData("jconnect", 0, 3),
        new CommandLineOptionMetaData("locale", 1, 4),
        new CommandLineOptionMetaData("odbc", 0, 5),
        new CommandLineOptionMetaData("port", 2, 6) };
    try {
      CommandLineOption[] cl = CommandLineParser.parse("dbconsole", args, options);

      if (cl != null) {
        for (int i = 0; i < cl.length; i++) {
          switch (cl[i].getID()) {
          case 0:
            // -c values are merged into the existing connection info instead of replacing it.
            _connInfo.mergeConnectionString(cl[i].getValue());
            break;
          case -1:
            // Unknown option
            printCommandLineSyntax();
            // Stops at the first unknown option after printing the syntax. The caller then shuts
            // down.
            return false;
          case 1:
            _connInfo.dsn = cl[i].getValue();
            break;
          case 2:
            _connInfo.host = cl[i].getValue();
            break;
          case 4: {
            Locale locale;
            String localeSpec = cl[i].getValue();
            // "en_US" splits at index 2 into Locale("en", "US"), and "de" becomes Locale("de",
            // ""). The result becomes the JVM default, which the bundle lookup falls back to.
            int idx = localeSpec.indexOf("_");
            if (idx == -1) {
              locale = new Locale(localeSpec, "");
            } else {
              locale = new Locale(localeSpec.substring(0, idx), localeSpec.substring(idx + 1));
            }
            Locale.setDefault(locale);
            break;
          }
          case 6:
            _connInfo.port = cl[i].getIntValue();
            break;
          }
        }
      }
    } catch (IllegalArgumentException ia) {
      System.err.println(ia.getMessage());
      printCommandLineSyntax();
      everythingOK = false;
    }
    return everythingOK;
  }

  //----------------------------------------------------------------------
  private static void printCommandLineSyntax() {
    System.err.println("DBConsole 10.0.0.2465");
    System.err.println(getI18NMessage("commandLineHelp"));
  }

  //----------------------------------------------------------------------
  void shutDown() {
    try {
      // Any exception here, including one from a field that was never set, is ignored so
      // System.exit is always reached.
      _timer.stop();
      _connection.close();
    } catch (Exception e) {
      //we're closing, so just quit
    }
    System.exit(0);
  }

  //----------------------------------------------------------------------
  private static ResourceBundle getResourceBundle() {
    // Tries three lookups in order: the "language"/"country" properties (falling back to
    // user.language and user.region), then the default locale, then getBundle without a locale.
    // Each failure is swallowed and the next lookup is tried.
    ResourceBundle rb = null;
    String language = System.getProperty("language", System.getProperty("user.language", null));
    String country = System.getProperty("country", System.getProperty("user.region", null));

    if (language != null && country != null) {
      try {
        rb = ResourceBundle.getBundle("com.sybase.console.DBConsoleResourceBundle", new Locale(
            language, country), (ClassLoader) null);
      } catch (Exception e) {
      }
    }

    if (rb == null) {
      try {
        rb = ResourceBundle.getBundle("com.sybase.console.DBConsoleResourceBundle", Locale
            .getDefault(), (ClassLoader) null);
      } catch (Exception e) {
      }
    }

    if (rb == null) {
      try {
        rb = ResourceBundle.getBundle("com.sybase.console.DBConsoleResourceBundle");
      } catch (Exception e) {
      }
    }

    // Only when all three lookups failed. getI18NMessage catches this.
    if (rb == null) {
      throw new MissingResourceException(
          "Can't find resource for base name com.sybase.console.DBConsoleResourceBundle",
          "", "");
    }

    return rb;
  }

  //--------------------------------------------------------------------
  final static String getI18NMessage(String key) {
    // Returns "" for any key that cannot be found or any bundle that cannot be loaded. Callers get
    // no exception.
    String message = "";
    try {
      message = (String) getResourceBundle().getObject(key);
    } catch (MissingResourceException mre) {
      //just silently absorb.  Return the default values.
    }
    return message;
  }

  //-------------------------------------------------------------------
  static String getHelpFolder() {
    // use OEMSupport to override default values
    String helpFolder = OEMSupport.getOEMSupport().getHelpDirectory();
    // Order of precedence: the OEM help directory, then the dbconsole.helpFolder system property,
    // then the current directory.
    if (helpFolder == null || helpFolder.length() == 0) {
      helpFolder = System.getProperty("dbconsole.helpFolder");
    }
    if (helpFolder == null || helpFolder.length() == 0) {
      helpFolder = ".";
    }

    // Ensures a trailing separator so a file name can be appended directly, for example "."
    // becomes "./" on Unix.
    if (!helpFolder.endsWith(System.getProperty("file.separator"))) {
      helpFolder += System.getProperty("file.separator");
    }

    return helpFolder;
  }

  //-------------------------------------------------------------------
  static String getHelpPrefix() {
    // use OEMSupport to override default values
    String prefix = OEMSupport.getOEMSupport().getHelpPrefix();
    if (prefix == null || prefix.length() == 0) {
      prefix = "dbma";
    }
    return prefix;
  }

  //-------------------------------------------------------------------
  static String getHelpSuffix() {
    // use OEMSupport to override default values
    String suffix = OEMSupport.getOEMSupport().getHelpSuffix();
    // Let this be an empty string if someone wants it that way
    if (suffix == null) {
      // Only null is replaced, giving "10". An empty OEM suffix is kept as "".
      suffix = Long.toString(10L);
    }
    return suffix.trim();
  }

  //-------------------------------------------------------------------
  ASAConnectionInfo _connInfo = new ASAConnectionInfo();
  Connection _connection = null;
  /**
   * Null until the constructor creates the frame after a connection succeeds.
   */
  DBConsoleFrame _frame;
  Timer _timer;

  //-------------------------------------------------------------------
  static final String CUSTOMIZER_DISPLAY = "customizer.display";
  static final String CUSTOMIZER_PROPERTY_NAME = "customizer.propertyName";
  static final String CUSTOMIZER_PROPERTY_DESCRIPTION = "customizer.propertyDescription";
  static final String CUSTOMIZER_SELECT = "customizer.select";
  static final String CUSTOMIZER_REFRESH_RATE = "customizer.refreshRate";
  static final String CUSTOMIZER_REFRESH_RATE_TIP = "customizer.refreshRateTip";
  static final String CUSTOMIZER_SECONDS = "customizer.seconds";
  static final String CONSOLE = "dbconsole.console";
}
