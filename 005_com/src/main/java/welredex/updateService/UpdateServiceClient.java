package welredex.updateService;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.HTMLWindow;
import com.sybase.util.UIUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;

/**
 * Asks the update service whether updates are available for a product,
 * either from the command line or with a progress component.
 */
public class UpdateServiceClient {

    /**
     * Update check status passed to listeners. Updates available.
     */
    public static final int UPDATES = 0;

    /**
     * Update check status passed to listeners. No updates available.
     */
    public static final int NO_UPDATES = 1;

    /**
     * Update check status passed to listeners. Canceled.
     */
    public static final int CANCELLED = 2;

    /**
     * 
     * Update check status passed to listeners. An error occurred.
     */
    public static final int ERROR = 3;

    /**
     * Constructs a new UpdateServiceClient for the given application. 
     * @param applicationName The name of the application.
     * @param updateUrl The URL of the service used to check for updates.
     * @param vendor The vendor of this application.
     * @param product The name of the product.
     * @param versionMajor The major version number of the product.
     * @param versionMinor The minor version number of the product.
     * @param versionPatch The patch version number of the product.
     * @param versionBuild The build version number of the product.
     * @param nogui Use <code>true</code> for command line behavior instead of GUI. 
     * Used when starting from command line.
     */
    public UpdateServiceClient(String applicationName, String updateUrl, String vendor, String product, int versionMajor, 
            int versionMinor, int versionPatch, int versionBuild, boolean nogui) {
        // Both values are lower-cased before matching, and the first matching branch wins. A
        // platform with no match sends an empty operating_system parameter.
        String osName = System.getProperty("os.name").toLowerCase();
        String osArch = System.getProperty("os.arch").toLowerCase();

        // Set OS to the correct value that will be passed to the UpdateService
        if (osName.indexOf("windows") > -1 && osArch.equals("x86"))
            _operatingSystem = "WIN32";
        else if (osName.indexOf("windows") > -1 && osArch.equals("ia64"))
            _operatingSystem = "WIN_IA64";
        else if (osName.indexOf("windows") > -1 && osName.indexOf("ce") > -1 && osArch.equals("arm"))
            _operatingSystem = "WINCE";
        else if (osName.indexOf("windows") > -1 && osArch.equals("amd64"))
            _operatingSystem = "WIN_X64";
        else if (osName.indexOf("mac os x") > -1 && osArch.equals("ppc"))
            _operatingSystem = "OSX_PPC_32";
        else if (osName.indexOf("mac os x") > -1 && osArch.equals("i386"))
            _operatingSystem = "OSX_X86";
        else if (osName.indexOf("linux") > -1 && osArch.equals("i386"))
            _operatingSystem = "LINUX_X86";
        else if (osName.indexOf("linux") > -1 && osArch.equals("amd64"))
            _operatingSystem = "LINUX_X64";
        else if (osName.indexOf("linux") > -1 && osArch.equals("ia64"))
            _operatingSystem = "LINUX_IA64";
        else if (osName.indexOf("hp-ux") > -1 && (osArch.equals("pa-risc") || osArch.equals("pa_risc")))
            _operatingSystem = "HPUX_PARISC_64";
        else if (osName.indexOf("hp-ux") > -1 && osArch.equals("ia64"))
            _operatingSystem = "HPUX_IA64";
        else if (osName.indexOf("aix") > -1 && osArch.equals("power_pc"))
            _operatingSystem = "AIX_PPC_64";
        else if (osName.indexOf("digital unix") > -1 && osArch.equals("alpha"))
            _operatingSystem = "TRU64";
        else if ((osName.indexOf("solaris") > -1 || osName.indexOf("sunos") > -1) && osArch.equals("sparc"))
            _operatingSystem = "SOLARIS_SPARC_32";
        else if (osName.indexOf("sunos") > -1 && osArch.equals("sparcv9"))
            _operatingSystem = "SOLARIS_SPARC_64";
        else if (osName.indexOf("solaris") > -1 && osArch.equals("x86"))
            _operatingSystem = "SOLARIS_X86";
        else if (osName.indexOf("solaris") > -1 && osArch.equals("amd64"))
            _operatingSystem = "SOLARIS_X64";
        else {
            _operatingSystem = "";
        }

        // Record all of our parameters
        _updateUrl = updateUrl;
        _vendor = vendor;
        _product = product;
        _versionMajor = versionMajor;
        _versionMinor = versionMinor;
        _versionPatch = versionPatch;
        _versionBuild = versionBuild;
        _nogui = nogui;

        // Construct our preferences objects.
        String preferenceName = applicationName.replace(' ', '_').replace('.', '_');
        _preferences = Preferences.userRoot().node(_preferenceID + "/" + preferenceName);
    }

    /**
     * Returns <code>true</code> if the UpdateService is checking for updates and <code>false</code> if it is not.
     * @return <code>true</code> if the UpdateService is checking for updates and <code>false</code> if it is not.
     */
    public boolean isBusy() {
        return _busy;
    }

    /**
     * Returns <code>true</code> if a dialog is being shown and <code>false</code> if it is not.
     * @return <code>true</code> if a dialog is being shown and <code>false</code> if it is not.
     */
    public boolean isShowingDialog() {
        // False both before any dialog was created and after one was hidden.
        return _checkForUpdatesDialog != null && _checkForUpdatesDialog.isVisible();
    }

    /**
     * Cancels a pending update request from the UpdateService.
     */
    public void cancelCheckForUpdates() {
        _keepChecking = false;
    }

    /**
     * Returns a <code>JComponent</code> that can be placed in your application 
     * to check for updates.
     * @return A <code>JComponent</code> that can be placed in your application 
     * to check for updates.
     */
    public JComponent getCheckForUpdatesComponent() {
        if (_updateComponent == null) {
            _updateComponent = new UpdateComponent();
        }
        return _updateComponent;
    }

    /**
     * Shows a modeless dialog to check for updates.
     * @param frame A <code>Frame</code> that is the parent of this dialog.
     */
    public void showCheckForUpdatesDialog(Frame frame) {
        // A new dialog is created on each call, and the check is forced regardless of the stored
        // frequency.
        _checkForUpdatesDialog = new CheckingForUpdatesDialog(frame);
        UIUtils.ensureWindowIsVisible(_checkForUpdatesDialog);
        _checkForUpdatesDialog.setVisible(true);

        checkForUpdates(true);

    }

    /**
     * Shows a modeless dialog to check for updates.
     * @param dialog A <code>Dialog</code> that is the parent of this dialog.
     */
    public void showCheckForUpdatesDialog(Dialog dialog) {
        _checkForUpdatesDialog = new CheckingForUpdatesDialog(dialog);
        UIUtils.ensureWindowIsVisible(_checkForUpdatesDialog);
        _checkForUpdatesDialog.setVisible(true);

        checkForUpdates(true);
    }

    /**
     * Adds <code>UpdateServiceListener</code> to be notified of UpdateService status.
     * @param listener The <code>UpdateServiceListener</code> to be added as a listener.
     */
    public void addUpdateServiceClientListener(UpdateServiceClientListener listener) {
        _listenerList.add(UpdateServiceClientListener.class, listener);
    }

    /**
     * Removes <code>UpdateServiceListener</code> to be notified of UpdateService status.
     * @param listener The <code>UpdateServiceListener</code> to be removed as a listener.
     */
    public void removeUpdateServiceClientListener(UpdateServiceClientListener listener) {
        _listenerList.remove(UpdateServiceClientListener.class, listener);
    }

    public String getUpdateURL() {
        String updateServiceURL = null;
        try {
            // The three filters default to true, so a parameter is appended only when the user
            // turned a category off. For example, EXPRESS_BUG_FIX set to false adds
            // "&show_ebf=false". Version numbers are appended as plain integers. The base URL gets
            // "?", so it is expected to carry no query of its own.
            updateServiceURL = _updateUrl + "?vendor=" + URLEncoder.encode(_vendor, "UTF-8") + 
            "&product=" + URLEncoder.encode(_product, "UTF-8") + "&version_major=" +
            _versionMajor + "&version_minor=" + _versionMinor + "&version_patch=" +
            _versionPatch + "&version_build=" + _versionBuild + "&operating_system=" +
            URLEncoder.encode(_operatingSystem, "UTF-8") + (_preferences.getBoolean(EXPRESS_BUG_FIX, true) 
                ? "" : "&" + "show_ebf" + "=false") + (_preferences.getBoolean(VERIFIED_BUG_FIX, true)
                ? "" : "&" + "show_vbf" + "=false") + (_preferences.getBoolean(MAINTENANCE_RELEASE, true)
                ? "" : "&" + "show_maint" + "=false") + (_preferences.getBoolean(INFORMATION, true)
                ? "" : "&" + "show_info" + "=false");
        } catch (UnsupportedEncodingException uee) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice.
            // If it were, null would be returned.
            com.welredex.errorreporting.ExceptionHandler.handleException(uee);
        }
        return updateServiceURL;
    }

    void fireCheckForUpdatesComplete(Object source, int status) {
        // Cleared before listeners run, so a listener calling isBusy sees false.
        _busy = false;

        // Record that we've checked for updates before.
        if (status == UPDATES || status == NO_UPDATES) {
            // Only a completed check stamps the date. ERROR and CANCELLED leave the previous date,
            // so the next scheduled run tries again.
            _preferences.putLong(LAST_CHECK_DATE, System.currentTimeMillis());
            try {
                _preferences.flush();
                // A BackingStoreException is ignored. The date then stays only in the in-memory
                // node.
                _preferences.sync();
            } catch (BackingStoreException bse) {
            }
        }

        // Update the component only when we have a GUI.
        if (!_nogui) {
            // The casts rely on _updateComponent being an UpdateComponent. run() creates one
            // whenever GUI mode is on. UPDATES and CANCELLED leave the component unchanged here.
            switch (status) {
            case NO_UPDATES:
                ((UpdateComponent) _updateComponent).getProgressBar().setIndeterminate(false);
                ((UpdateComponent) _updateComponent).getProgressBar().setValue(100);
                ((UpdateComponent) _updateComponent).getDetailsLabel().setText(getI18NMessage(THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME));
                break;
            case ERROR:
                ((UpdateComponent) _updateComponent).getProgressBar().setIndeterminate(false);
                ((UpdateComponent) _updateComponent).getProgressBar().setValue(100);
                ((UpdateComponent) _updateComponent).getDetailsLabel().setText(getI18NMessage(UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING));
                break;
            }
        }

        // Fire off the event to any attached listeners.
        Object[] listeners = _listenerList.getListenerList();
        UpdateServiceClientEvent event = new UpdateServiceClientEvent(source, status);
        // EventListenerList keeps a flat array of (class, listener) pairs, so even indices hold
        // the class and the next index holds the listener. Walking backwards by two notifies the
        // most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == UpdateServiceClientListener.class) {
                ((UpdateServiceClientListener) listeners[i + 1]).checkForUpdatesComplete(event);
            }
        }

    }

    /**
     * Checks with the UpdateService in a background thread to see if there
     * are available updates.
     */
    public void checkForUpdates() {
        checkForUpdates(false);
    }

    /**
     * Checks with the UpdateService in a background thread to see if there
     * are available updates.
     */
    public void checkForUpdates(boolean checkNow) {
        // Every call starts a separate thread.
        new UpdateChecker(checkNow).start();
    }

    public void destroy() {
        // Nothing to free at this time.
    }

    /**
     * Returns the client shared by the tools that check for updates of the product
     * as a whole; ASAUpdateServiceClientFactory makes it on the first call.
     */
    public static synchronized UpdateServiceClient getInstance() {
        if (_instance == null) {
            _instance = ASAUpdateServiceClientFactory.getInstance("SQL Anywhere", false);
        }
        return _instance;
    }

    /**
     * The instance is a single static one. The first applicationKey decides which preference node
     * is used, and later keys are ignored.
     */
    public static Customizable getCustomizable(String applicationKey) {
        if (_customizableUpdateServiceClient == null) {
            _customizableUpdateServiceClient = new CustomizableUpdateServiceClient(applicationKey);
        }
        return _customizableUpdateServiceClient;
    }

    private static CustomizableUpdateServiceClient _customizableUpdateServiceClient;

    static class CustomizableUpdateServiceClient implements Customizable {

        CustomizableUpdateServiceClient(String applicationKey) {
            _applicationKey = applicationKey;

            // Load in the user's preferences for this application
            String applicationKeyEscaped = applicationKey.replace(' ', '_').replace('.', '_');
            _preferences = Preferences.userRoot().node(_preferenceID + "/" + applicationKeyEscaped);

            // The exported XML of the node is the snapshot that rejectChanges restores. It is
            // refreshed after each accepted change.
            backupPreferences();
        }

        private void backupPreferences() {
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                _preferences.exportNode(out);
                _preferenceBackup = out.toByteArray();
            } catch (IOException ioe) {
                com.welredex.errorreporting.ExceptionHandler.handleException(ioe);
            } catch (BackingStoreException bse) {
                com.welredex.errorreporting.ExceptionHandler.handleException(bse);
            }
        }

        protected Preferences getPreferences() {
            return _preferences;
        }

        // Customizer info related methods

        public CustomizationPage[] getCustomizationPages() {
            CustomizationPage[] pages = {
                    new UpdateServiceClientCustomizationPage(this) };
            return pages;
        }

        public Icon getCustomizationGroupIcon() {
            return ASAComponentsImageLoader.getImageIcon("update_service", 1001);
        }

        public String getCustomizationGroupTitle() {
            return getI18NMessage(CUSTOMIZER_TITLE);
        }

        public void acceptChanges() {
            try {
                _preferences.flush();
                _preferences.sync();
            } catch (BackingStoreException bse) {
            }
            backupPreferences();
        }

        public void rejectChanges() {
            try {
                // clear removes the node's keys before the import. The exported XML carries the
                // node's absolute path, so importPreferences writes the snapshot back into the
                // same node.
                _preferences.clear();
                ByteArrayInputStream in = new ByteArrayInputStream(_preferenceBackup);
                Preferences.importPreferences(in);
                _preferences.sync();
            } catch (IOException ioe) {
                com.welredex.errorreporting.ExceptionHandler.handleException(ioe);
            } catch (InvalidPreferencesFormatException ipfe) {
                com.welredex.errorreporting.ExceptionHandler.handleException(ipfe);
            } catch (BackingStoreException bse) {
                com.welredex.errorreporting.ExceptionHandler.handleException(bse);
            }
        }

        public CustomizerHost getCustomizerHost() {
            return null;
        }

        public void setCustomizerHost(CustomizerHost host) {
        }

        /**
         * These fields are static, so every instance shares one key, node and backup.
         */
        static String _applicationKey;
        static Preferences _preferences;
        static byte[] _preferenceBackup;
    }

    // The various possible update frequencies
    static final int ON_STARTUP = 0;

    static final int DAILY = 1;

    static final int WEEKLY = 2;

    static final int MONTHLY = 3;

    static final int NEVER = 4;

    ///////////////////////// U T I L I T Y //////////////////////////////////

    // Fetch the resource bundle
    private static ResourceBundle getResourceBundle() {
        // Three lookups are tried in turn: the language and country system properties (falling
        // back to user.language and user.region), then the default locale, then the no-argument
        // form. Each one's exceptions are swallowed, and MissingResourceException is thrown only
        // if all three fail.
        ResourceBundle rb = null;

        // Set 'language' and 'country' to values for this language,
        // default to user.language and user.region
        String language = System.getProperty("language", System.getProperty("user.language", null));
        String country = System.getProperty("country", System.getProperty("user.region", null));

        // If we know the language and country, then look for a bundle
        // specific to this combination
        if (language != null && country != null) {
            // Try to load a bundle file which matches this language and country
            try {
                // Get the ResourceBundle
                rb = ResourceBundle.getBundle("welredex.updateService.UpdateServiceClientResourceBundle", new Locale(language, country), (ClassLoader) null);
            } catch (Exception e) {
                // Ignore all exceptions, since the following fallbacks are ok..
            }

        }

        // If we couldn't load a bundle specifically for our language and country, then
        // use the default local
        if (rb == null) {

            try {
                // Get the ResourceBundle
                rb = ResourceBundle.getBundle("welredex.updateService.UpdateServiceClientResourceBundle", Locale.getDefault(), (ClassLoader) null);
            } catch (Exception e) {
                // Ignore all exceptions, since the following fallbacks are ok..
            }
        }

        if (rb == null) {

            try {
                // Get the ResourceBundle using the default no-arg method
                rb = ResourceBundle.getBundle("welredex.updateService.UpdateServiceClientResourceBundle");
            } catch (Exception e) {
                // Ignore all exceptions; a missing bundle is reported below
            }
        }

        // If we still don't have a resource bundle to work with, we're hosed..
        if (rb == null) {
            throw new MissingResourceException("Can't find resource for base name " + "welredex.updateService.UpdateServiceClientResourceBundle", "", "");
        }

        // Return the resource bundle we used
        return rb;
    }

    // Wrapper for string searching
    static final String getI18NMessage(String message_id) {
        // A missing key or bundle is reported and then yields an empty string, so callers never
        // receive null.
        String message = "";
        try {
            message = (String) getResourceBundle().getObject(message_id);
        } catch (MissingResourceException mre) {
            com.welredex.errorreporting.ExceptionHandler.handleException(mre);
        }
        return message;
    }

    // Simple thread to check for updates, so the UI isn't blocked.
    private class UpdateChecker extends Thread {

        UpdateChecker(boolean checkNow) {
            // Lowest priority keeps the network check from competing with the UI.
            setPriority(Thread.MIN_PRIORITY);
            _checkNow = checkNow;
        }

        public void run() {
            // Created here so the later casts work even if getCheckForUpdatesComponent was never
            // called.
            if (!_nogui && _updateComponent == null) {
                _updateComponent = new UpdateComponent();
            }

            // Do we need to consider the user's settings?
            if (!_checkNow) {
                // Get the frequency.
                int frequency = _preferences.getInt(FREQUENCY, NEVER);

                // Parse out the last mod date.
                long lastModDate = _preferences.getLong(LAST_CHECK_DATE, 0);
                GregorianCalendar lastCheck = new GregorianCalendar();
                lastCheck.setTime(new Date(lastModDate));
                GregorianCalendar currentCheck = new GregorianCalendar();

                // A check goes ahead when the year differs, or when the year matches but the day
                // differs. If neither holds, the last check was earlier today, so NO_UPDATES is
                // reported and the run ends. With no stored date the default of 0 falls in 1970,
                // so the first scheduled run always checks.
                switch (frequency) {
                case DAILY:
                    if (lastCheck.get(Calendar.YEAR) != currentCheck.get(Calendar.YEAR) || lastCheck.get(Calendar.YEAR) == currentCheck.get(Calendar.YEAR)
                            && lastCheck.get(Calendar.DAY_OF_YEAR) != currentCheck.get(Calendar.DAY_OF_YEAR)) {
                    }
                    // The DAY_OF_YEAR in this year is different!
                    else {
                        // Nope not time to check for updates yet!
                        fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.NO_UPDATES);
                        return;
                    }
                    break;
                case WEEKLY:
                    // WEEK_OF_YEAR is computed by the default GregorianCalendar, so where a week
                    // starts depends on the default locale. A matching year and week number means
                    // the run is skipped.
                    if (lastCheck.get(Calendar.YEAR) != currentCheck.get(Calendar.YEAR) || lastCheck.get(Calendar.YEAR) == currentCheck.get(Calendar.YEAR)
                            && lastCheck.get(Calendar.WEEK_OF_YEAR) != currentCheck.get(Calendar.WEEK_OF_YEAR)) {
                    }
                    // The WEEK_OF_YEAR in this year is different!
                    else {
                        // Nope not time to check for updates yet!
                        fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.NO_UPDATES);
                        return;
                    }
                    break;
                case MONTHLY:
                    // MONTH is compared only within the same year. For example, a last check in
                    // March 2020 and a run in March 2021 differ by year, so a check goes ahead.
                    if (lastCheck.get(Calendar.YEAR) != currentCheck.get(Calendar.YEAR) || lastCheck.get(Calendar.YEAR) == currentCheck.get(Calendar.YEAR)
                            && lastCheck.get(Calendar.MONTH) != currentCheck.get(Calendar.MONTH)) {
                    }
                    // The MONTH in this year is different!
                    else {
                        // Nope not time to check for updates yet!
                        fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.NO_UPDATES);
                        return;
                    }
                    break;
                case NEVER:
                    // Nope not time to check for updates yet!
                    fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.NO_UPDATES);
                    return;
                default:
                    // ON_STARTUP and any other value: check now.
                    break;
                }
            }

            // If we get to here, we should try to see if we have any updates.
            _busy = true;
            // The flag is reset at the start of every run, so a cancel from an earlier run does
            // not stop this one.
            _keepChecking = true;

            // Update the component with status info
            if (!_nogui) {
                ((UpdateComponent) _updateComponent).getHeaderLabel().setText(getI18NMessage(CHECKING_FOR_UPDATES));
                ((UpdateComponent) _updateComponent).getProgressBar().setStringPainted(false);
                ((UpdateComponent) _updateComponent).getDetailsLabel().setText(getI18NMessage(CONTACTING_SERVER));
                ((UpdateComponent) _updateComponent).getProgressBar().setValue(1);
                ((UpdateComponent) _updateComponent).getProgressBar().setIndeterminate(true);
            }

            // Get the URL to the UpdateService
            check: if (_keepChecking) {
                String urlString = getUpdateURL();

                // Open communications with the UpdateService
                if (_keepChecking) {

                    InputStream updateServiceStream = null;
                    boolean hasMessages = false;
                    if (!_nogui) {
                        ((UpdateComponent) _updateComponent).getProgressBar().setValue(25);
                        ((UpdateComponent) _updateComponent).getDetailsLabel().setText(getI18NMessage(CHECKING_FOR_LATEST_VERSIONS));
                    }

                    if (_keepChecking) {
                        try {
                            // The first request adds confirm=true and reads only the first line of
                            // the reply. Only the exact text "hasMessages" means updates exist. An
                            // empty reply gives null, which counts as no updates.
                            URL url = new URL(urlString + "&" + "confirm" + "=true");
                            URLConnection connection = url.openConnection();
                            connection.setDoInput(true);
                            connection.setDoOutput(true);
                            connection.setUseCaches(false);

                            updateServiceStream = connection.getInputStream();
                            BufferedReader in = new BufferedReader(new InputStreamReader(updateServiceStream));
                            String text = in.readLine(); // Should only be one line.
                            if ("hasMessages".equals(text)) {
                                hasMessages = true;
                            }
                            in.close();
                        } catch (MalformedURLException mue) {
                            System.err.println(getI18NMessage(ERROR_MALFORMED_URL) + urlString);
                            // ERROR is reported and the block left only in GUI mode. In
                            // command-line mode the message is printed and the flow goes on with
                            // hasMessages still false.
                            if (!_nogui) {
                                fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.ERROR);
                                break check;
                            }
                        } catch (IOException ioe) {
                            System.err.println(getI18NMessage(ERROR_COULD_NOT_ESTABLISH_CONNECTION) + urlString);
                            ioe.printStackTrace();
                            if (!_nogui) {
                                fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.ERROR);
                                break check;
                            }
                        }

                        // Display the updates to the user if there are any available
                        if (_keepChecking) {

                            if (hasMessages) {
                                if (_nogui) {

                                    // Read the updateService servlet while outputting to stdout.
                                    try {
                                        // The second request omits confirm=true and fetches the
                                        // full update content, which is printed line by line to
                                        // stdout.
                                        URL url = new URL(urlString);
                                        URLConnection connection = url.openConnection();
                                        connection.setDoInput(true);
                                        connection.setDoOutput(true);
                                        connection.setUseCaches(false);
                                        connection.setRequestProperty("Content-Type", "plain/text");

                                        updateServiceStream = connection.getInputStream();

                                        // Open the reader and print out the contents of the response.
                                        BufferedReader in = new BufferedReader(new InputStreamReader(updateServiceStream));
                                        String text;
                                        System.out.println();
                                        while ((text = in.readLine()) != null) {
                                            System.out.println(text);
                                        }
                                        in.close();
                                    }

                                    catch (MalformedURLException mue) {
                                        System.err.println(getI18NMessage(ERROR_MALFORMED_URL) + urlString);
                                        // In command-line mode a failure on the second request
                                        // ends the whole JVM with status -1, so listeners are not
                                        // notified.
                                        System.exit(-1);
                                    } catch (IOException ioe) {
                                        System.err.println(getI18NMessage(ERROR_COULD_NOT_ESTABLISH_CONNECTION) + urlString);
                                        ioe.printStackTrace();
                                        System.exit(-1);
                                    }
                                    fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.UPDATES);
                                } else {

                                    ((UpdateComponent) _updateComponent).getProgressBar().setValue(50);
                                    ((UpdateComponent) _updateComponent).getDetailsLabel().setText(getI18NMessage(FETCHING_UPDATE_MESSAGE));
                                    ((UpdateComponent) _updateComponent).getProgressBar().setIndeterminate(false);
                                    ((UpdateComponent) _updateComponent).getProgressBar().setValue(100);
                                    // The window is given the URL without confirm=true, so it
                                    // loads the full content directly, at 400 by 400.
                                    HTMLWindow.open(urlString, getI18NMessage(BROWSER_TITLE), null, 400, 400);
                                    fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.UPDATES);
                                }
                            } else {
                                // Command-line mode reports nothing when there are no updates.
                                if (!_nogui) {
                                    fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.NO_UPDATES);
                                }
                            }
                        }
                    }
                }
            }

            _busy = false;

            // We'd like to come here only when the user explicitly canceled our check for updates.
            if (!_keepChecking) {
                fireCheckForUpdatesComplete(UpdateServiceClient.this, UpdateServiceClient.CANCELLED);
            }
        }

        boolean _checkNow = false;
    }

    // Collection of application settings for this user
    private Preferences _preferences;

    /**
     * Part of every preference node path. Changing it leaves existing user settings behind under
     * the old path.
     */
    private static String _preferenceID = "ianywhere/updateService/10";

    private static UpdateServiceClient _instance;

    private String _updateUrl;

    private String _vendor;

    private String _product;

    private int _versionMajor;

    private int _versionMinor;

    private int _versionPatch;

    private int _versionBuild;

    private String _operatingSystem;

    private boolean _nogui;

    private boolean _busy = false;

    private boolean _keepChecking = true;

    private EventListenerList _listenerList = new EventListenerList();

    private JComponent _updateComponent;

    private CheckingForUpdatesDialog _checkForUpdatesDialog;

    // Constants used to lookup each preference value by name
    static final String LAST_CHECK_DATE = "lastCheckDate";

    static final String FREQUENCY = "frequency";

    static final String EXPRESS_BUG_FIX = "expressBugFix";

    static final String VERIFIED_BUG_FIX = "verifiedBugFix";

    static final String MAINTENANCE_RELEASE = "maintenanceRelease";

    static final String INFORMATION = "information";

    // Non-modal dialog showing the progress of an update check
    class CheckingForUpdatesDialog extends JDialog implements WindowListener, ActionListener, UpdateServiceClientListener {

        CheckingForUpdatesDialog(Frame owner) {
            // Non-modal, so setVisible returns at once and the check below starts while the dialog
            // is showing.
            super(owner, false /* non-modal */);
            init(owner);
        }

        CheckingForUpdatesDialog(Dialog owner) {
            super(owner, false /* non-modal */);
            init(owner);
        }

        private void init(Window owner) {
            // The dialog stays registered as a listener until destroy is called.
            UpdateServiceClient.this.addUpdateServiceClientListener(this);
            addWindowListener(this);
            _cancelButton.addActionListener(this);
            _cancelButton.setText(getI18NMessage(CANCEL_BUTTON)); // default

            // Set up Escape as a short-cut for button
            {
                AbstractAction escAction = new AbstractAction() {
                    public void actionPerformed(ActionEvent ae) {
                        // Escape only hides the dialog. Unlike the Cancel button, it does not stop
                        // the check.
                        windowClosing(null);
                    }
                };

                KeyStroke escStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
                // WHEN_IN_FOCUSED_WINDOW makes Escape work wherever focus sits inside the dialog.
                InputMap im = _cancelButton.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
                ActionMap am = _cancelButton.getActionMap();

                if ((im != null) && (am != null)) {
                    im.put(escStroke, "cancel");
                    am.put("cancel", escAction);
                }
            }

            setTitle(getI18NMessage(CHECKING_FOR_UPDATES_TITLE));
            // All dialogs share one component. Adding it here moves it out of any earlier parent.
            getContentPane().add(getCheckForUpdatesComponent());
            getContentPane().add(_cancelButton);

            // Set up the layout
            GridBagLayout gbl = new GridBagLayout();
            getContentPane().setLayout(gbl);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.CENTER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.gridx = 0;
            gbc.gridy = 0;
            // Widens the progress area by 200 pixels beyond its preferred size.
            gbc.ipadx = 200;
            gbc.insets = new Insets(5, 5, 5, 5);
            gbl.setConstraints(getCheckForUpdatesComponent(), gbc);
            gbc.gridy = 1;
            gbc.weightx = 0.0;
            gbc.ipadx = 0;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(10, 10, 10, 10);
            gbl.setConstraints(_cancelButton, gbc);

            pack();
            setLocationRelativeTo(owner);
        }

        // WindowListener methods
        public void windowClosed(WindowEvent we) {
        }

        public void windowOpened(WindowEvent we) {
        }

        public void windowClosing(WindowEvent we) {
            setVisible(false);
        }

        public void windowIconified(WindowEvent we) {
        }

        public void windowActivated(WindowEvent we) {
        }

        public void windowDeiconified(WindowEvent we) {
        }

        public void windowDeactivated(WindowEvent we) {
        }

        // ActionListener methods
        public void actionPerformed(ActionEvent ae) {
            if (ae.getSource() == _cancelButton) {
                cancelCheckForUpdates();
                setVisible(false);
            }
        }

        // UpdateServiceListener methods
        public void checkForUpdatesComplete(UpdateServiceClientEvent usce) {
            int status = usce.getStatus();
            // NO_UPDATES and ERROR keep the dialog open and relabel the button OK. UPDATES and
            // CANCELLED close it.
            if (status == UpdateServiceClient.NO_UPDATES || status == UpdateServiceClient.ERROR)
                _cancelButton.setText(getI18NMessage(OK_BUTTON));
            else if (status == UpdateServiceClient.UPDATES || status == UpdateServiceClient.CANCELLED) {
                setVisible(false);
            }
        }

        // Detaches the listeners; call explicitly when the dialog is no longer needed.
        void destroy() {
            UpdateServiceClient.this.removeUpdateServiceClientListener(this);
            removeWindowListener(this);
            _cancelButton.removeActionListener(this);
        }

        // GUI widgets to display our UI
        private JButton _cancelButton = new JButton();
    }

    // The message panel with a status bar
    static class UpdateComponent extends JPanel {

        UpdateComponent() {
            _progress = new JProgressBar();
            _headerLabel = new JLabel();
            JPanel detailsPanel = new JPanel();
            detailsPanel.setBorder(BorderFactory.createTitledBorder(getI18NMessage(DETAILS_LABEL)));
            _detailsLabel = new JLabel();

            _headerLabel.setText(getI18NMessage(CHECKING_FOR_UPDATES));
            // The constructor paints the progress string. run() later switches this off and puts
            // the status in the details label.
            _progress.setStringPainted(true);
            _progress.setString(getI18NMessage(CONTACTING_SERVER));
            _progress.setValue(1);
            _progress.setIndeterminate(true);

            // Create and layout our GUI elements
            GridBagLayout gbl = new GridBagLayout();
            setLayout(gbl);
            add(_headerLabel);
            add(_progress);
            add(detailsPanel);
            detailsPanel.add(_detailsLabel);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.anchor = GridBagConstraints.NORTHWEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 5, 0, 5);
            gbl.setConstraints(_headerLabel, gbc);
            gbc.gridy = 1;
            gbl.setConstraints(_progress, gbc);
            gbc.gridy = 2;
            gbl.setConstraints(detailsPanel, gbc);

            // The constraints object is reused, so every field the inner layout needs is set again
            // here.
            gbl = new GridBagLayout();
            detailsPanel.setLayout(gbl);
            gbc.anchor = GridBagConstraints.WEST;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.insets = new Insets(5, 5, 5, 5);
            gbl.setConstraints(_detailsLabel, gbc);
        }

        JProgressBar getProgressBar() {
            return _progress;
        }

        JLabel getHeaderLabel() {
            return _headerLabel;
        }

        JLabel getDetailsLabel() {
            return _detailsLabel;
        }

        JProgressBar _progress;

        JLabel _headerLabel;

        JLabel _detailsLabel;
    }

    // Location and naming of the help files
    static String _helpFolder;

    static String _helpPrefix;

    static String _helpSuffix;

    /**
     * Sets the help folder of the help files for the Help.
     * Each application can set this to be different folders
     * where the files exist.
     * @param helpFolder The folder where the html and image files exist for the help documents.
     * @param helpPrefix The help file prefix.
     * @param helpSuffix The help file suffix.
     */
    public static void setHelpFolder(String helpFolder, String helpPrefix, String helpSuffix) {
        _helpFolder = helpFolder;
        _helpPrefix = helpPrefix;
        _helpSuffix = helpSuffix;
    }

    // The various internationalized message ids
    static final String THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME = "THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME";

    static final String UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING = "UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING";

    static final String CHECKING_FOR_UPDATES_TITLE = "CHECKING_FOR_UPDATES_TITLE";

    static final String CHECKING_FOR_UPDATES = "CHECKING_FOR_UPDATES";

    static final String CONTACTING_SERVER = "CONTACTING_SERVER";

    static final String CHECKING_FOR_LATEST_VERSIONS = "CHECKING_FOR_LATEST_VERSIONS";

    static final String ERROR_MALFORMED_URL = "ERROR_MALFORMED_URL";

    static final String ERROR_COULD_NOT_ESTABLISH_CONNECTION = "ERROR_COULD_NOT_ESTABLISH_CONNECTION";

    static final String FETCHING_UPDATE_MESSAGE = "FETCHING_UPDATE_MESSAGE";

    static final String BROWSER_TITLE = "BROWSER_TITLE";

    static final String CANCEL_BUTTON = "CANCEL_BUTTON";

    static final String OK_BUTTON = "OK_BUTTON";

    static final String DETAILS_LABEL = "DETAILS_LABEL";

    static final String CUSTOMIZER_TITLE = "CUSTOMIZER_TITLE";

    static final String CUSTOMIZER_WHEN_TO_CHECK = "CUSTOMIZER_WHEN_TO_CHECK";

    static final String CUSTOMIZER_ON_APPLICATION_STARTUP = "CUSTOMIZER_ON_APPLICATION_STARTUP";

    static final String CUSTOMIZER_DAILY = "CUSTOMIZER_DAILY";

    static final String CUSTOMIZER_WEEKLY = "CUSTOMIZER_WEEKLY";

    static final String CUSTOMIZER_MONTHLY = "CUSTOMIZER_MONTHLY";

    static final String CUSTOMIZER_NEVER = "CUSTOMIZER_NEVER";

    static final String CUSTOMIZER_WHAT_TO_CHECK_FOR = "CUSTOMIZER_WHAT_TO_CHECK_FOR";

    static final String CUSTOMIZER_EXPRESS_BUG_FIX = "CUSTOMIZER_EXPRESS_BUG_FIX";

    static final String CUSTOMIZER_VERIFIED_BUG_FIX = "CUSTOMIZER_VERIFIED_BUG_FIX";

    static final String CUSTOMIZER_MAINTENANCE_RELEASE = "CUSTOMIZER_MAINTENANCE_RELEASE";

    static final String CUSTOMIZER_OTHER_INFORMATION = "CUSTOMIZER_OTHER_INFORMATION";

}
