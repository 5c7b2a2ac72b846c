package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProviderLoader2;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCViewerSupport5;
import com.sybase.sqlanywhere.lang.SQLAnyResourceBundle;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * The services the three plug-ins share: their strings, the viewer support
 * and provider loader they were started with, dialog support, message
 * boxes, help, preferences, search options, file browsing and the utility
 * library. Each plug-in's own Support class extends this one.
 */
public class SQLAnySupport {

    private static final ResourceBundle BUNDLE =
        ResourceBundle.getBundle(SQLAnyResourceBundle.class.getName());

    public static final ImageIcon ICON_BLANK = SQLAnyImageLoader.getImageIcon("blank", 1003);
    public static final ImageIcon ICON_ISQL = SQLAnyImageLoader.getImageIcon("isql", 1003);
    public static final ImageIcon ICON_DELETE = SQLAnyImageLoader.getImageIcon("delete", 1003);
    public static final ImageIcon ICON_PROPERTIES = SQLAnyImageLoader.getImageIcon("properties", 1003);

    /** The base name of the utility library; the platform decides prefix and suffix. */
    private static final String UTILITY_DLL_NAME = "scjserv";

    /** The profile key under which the chosen search options are kept. */
    private static final String SEARCH_OPTIONS_KEY = "SearchOptions";

    private static final String STR_TRUE = "true";
    private static final String STR_FALSE = "false";

    protected static SCViewerSupport5 _viewerSupport;
    private static SCProviderLoader2 _providerLoader;
    private static String _sqlAnyDirectory;
    private static SQLAnyHelpManager _helpManager;
    private static boolean _utilityDLLLoaded;

    protected SQLAnySupport() {
    }

    /**
     * Keeps the viewer support; called first when a plug-in is created.
     */
    public static void initialize(SCViewerSupport5 viewerSupport) {
        _viewerSupport = viewerSupport;
    }

    /**
     * Keeps the provider loader and the install directory; called when a
     * plug-in starts.
     */
    public static void startup(SCProviderLoader2 providerLoader, String sqlAnyDirectory) {
        _providerLoader = providerLoader;
        _sqlAnyDirectory = sqlAnyDirectory;
        if (_helpManager == null) {
            _helpManager = new SQLAnyHelpManager(sqlAnyDirectory);
        }
    }

    public static SCViewerSupport5 getViewerSupport() {
        return _viewerSupport;
    }

    public static SCProviderLoader2 getProviderLoader() {
        return _providerLoader;
    }

    /**
     * Returns the viewer's main frame, or null before the viewer is known.
     */
    public static JFrame getViewerFrame() {
        return _viewerSupport == null ? null : _viewerSupport.getViewerFrame();
    }

    /**
     * Returns the name of the viewer program, as its frame is titled.
     */
    public static String getViewerName() {
        JFrame frame = getViewerFrame();
        String title = frame == null ? null : frame.getTitle();
        return title == null ? "" : title;
    }

    /**
     * Returns a string of the shared resource bundle.
     */
    public static String getString(String key) {
        return BUNDLE.getString(key);
    }

    //
    // Dialogs
    //

    /**
     * Returns a new dialog support whose dialog is owned by the given window,
     * or by the viewer frame when the window is neither a dialog nor a frame.
     */
    public static SCDialogSupport createDialogSupport(Window owner) {
        if (owner instanceof JDialog) {
            return _viewerSupport.getDialogSupport((JDialog)owner);
        }
        if (owner instanceof JFrame) {
            return _viewerSupport.getDialogSupport((JFrame)owner);
        }
        return _viewerSupport.getDialogSupport(getViewerFrame());
    }

    private static Component _parent(Component parent) {
        return parent != null ? parent : getViewerFrame();
    }

    public static void showError(String message) {
        showError(null, message);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(_parent(parent), message, getViewerName(),
            JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarning(String message) {
        showWarning(null, message);
    }

    public static void showWarning(Component parent, String message) {
        JOptionPane.showMessageDialog(_parent(parent), message, getViewerName(),
            JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Asks a yes or no question.
     *
     * @return 0 for yes, 1 for no (or when the box is closed)
     */
    public static int showQuestionYesNo(String question) {
        return showQuestionYesNo(null, question);
    }

    public static int showQuestionYesNo(Component parent, String question) {
        int answer = JOptionPane.showConfirmDialog(_parent(parent), question,
            getViewerName(), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer == JOptionPane.YES_OPTION ? 0 : 1;
    }

    /**
     * Asks a yes, no or cancel question.
     *
     * @return 0 for yes, 1 for no, 2 for cancel (or when the box is closed)
     */
    public static int showQuestionYesNoCancel(String question) {
        return showQuestionYesNoCancel(null, question);
    }

    public static int showQuestionYesNoCancel(Component parent, String question) {
        int answer = JOptionPane.showConfirmDialog(_parent(parent), question,
            getViewerName(), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        return answer == JOptionPane.YES_OPTION ? 0 : answer == JOptionPane.NO_OPTION ? 1 : 2;
    }

    public static void showDetailsError(Throwable e, String message) {
        showDetailsError(null, e, message);
    }

    /**
     * Shows an error message with the exception's own message as details.
     */
    public static void showDetailsError(Component parent, Throwable e, String message) {
        Component owner = _parent(parent);
        if (_viewerSupport != null) {
            _viewerSupport.showDetailsErrorDialog(
                owner instanceof Container ? (Container)owner : null, message, e);
        } else {
            String details = e == null ? null : e.getLocalizedMessage();
            showError(owner, details == null ? message : message + "\n\n" + details);
        }
    }

    /**
     * Shows an error message with the message of the innermost cause as
     * details when deep is true, otherwise as showDetailsError does.
     */
    public static void showDeepDetailsError(Component parent, Throwable e, String message,
                                            boolean deep) {
        Throwable shown = e;
        if (deep && e != null) {
            while (shown.getCause() != null) {
                shown = shown.getCause();
            }
        }
        showDetailsError(parent, shown, message);
    }

    private static Image _image(String key) {
        Icon icon = UIManager.getIcon(key);
        if (icon == null) {
            return null;
        }
        if (icon instanceof ImageIcon) {
            return ((ImageIcon)icon).getImage();
        }
        BufferedImage image = new BufferedImage(Math.max(icon.getIconWidth(), 1),
            Math.max(icon.getIconHeight(), 1), BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return image;
    }

    public static Image getWarningImage() {
        return _image("OptionPane.warningIcon");
    }

    public static Image getQuestionImage() {
        return _image("OptionPane.questionIcon");
    }

    public static Image getInformationImage() {
        return _image("OptionPane.informationIcon");
    }

    //
    // Help
    //

    /**
     * Shows a help topic over the dialog of the given dialog support.
     */
    public static void showHelpIndex(String helpID, SCDialogSupport dialogSupport,
                                     boolean showIndexPage) {
        Window owner = dialogSupport == null ? getViewerFrame() : dialogSupport.getJDialog();
        showHelpIndex(helpID, owner, showIndexPage);
    }

    public static void showHelpIndex(String helpID, Window owner, boolean showIndexPage) {
        if (_helpManager == null) {
            _helpManager = new SQLAnyHelpManager(_sqlAnyDirectory);
        }
        _helpManager.showHelpIndex(helpID, owner, showIndexPage);
    }

    //
    // Preferences
    //

    /**
     * Reads a yes or no preference, or the default when it was never written.
     */
    public static boolean getBooleanPreference(SCProfile profile, String key,
                                               boolean defaultValue) {
        String value = profile == null ? null : profile.readString(key);
        if (value == null) {
            return defaultValue;
        }
        return STR_TRUE.equalsIgnoreCase(value.trim());
    }

    public static void setBooleanPreference(SCProfile profile, String key, boolean value) {
        if (profile != null) {
            profile.writeString(key, value ? STR_TRUE : STR_FALSE);
        }
    }

    /**
     * Returns the search options of a container, selected as they were last
     * saved in its profile, or as given when nothing was saved.
     *
     * @param profile the container's profile
     * @param options the options the container offers, with their default selection
     */
    public static SCSearchOption[] loadSearchOptions(SCProfile profile, SCSearchOption[] options) {
        if (options == null) {
            return null;
        }
        String saved = profile == null ? null : profile.readString(SEARCH_OPTIONS_KEY);
        int[] selectedIds = saved == null ? null : SQLAnyUtils.parseProfileIntegerList(saved);
        SCSearchOption[] result = new SCSearchOption[options.length];
        for (int i = 0; i < options.length; i++) {
            boolean selected = selectedIds == null ? options[i].isSelected() :
                SQLAnySearchOption.isOptionSelected(options[i], selectedIds);
            result[i] = new SQLAnySearchOption(options[i].getName(), options[i].getOptionId(), selected);
        }
        return result;
    }

    /**
     * Saves which of a container's search options are selected.
     *
     * @param profile     the container's profile
     * @param options     the options the container offers
     * @param selectedIds the ids of the options now selected
     */
    public static void saveSearchOptions(SCProfile profile, SCSearchOption[] options,
                                         int[] selectedIds) {
        if (profile == null || options == null) {
            return;
        }
        int n = 0;
        int[] ids = new int[options.length];
        for (int i = 0; i < options.length; i++) {
            if (SQLAnySearchOption.isOptionSelected(options[i], selectedIds)) {
                ids[n++] = options[i].getOptionId();
            }
        }
        int[] kept = new int[n];
        System.arraycopy(ids, 0, kept, 0, n);
        profile.writeString(SEARCH_OPTIONS_KEY, SQLAnyUtils.buildProfileIntegerList(kept));
    }

    //
    // Files
    //

    /**
     * Returns the path of an executable in a directory, with the extension
     * the platform gives executables.
     */
    public static String getExecutableFileNamePath(String directory, String shortName) {
        String name = File.separatorChar == '\\' ? shortName + ".exe" : shortName;
        return SQLAnyUtils.buildFullPathName(directory, name);
    }

    public static String browseForFile(Component parent, String path, long fileFilter) {
        return _browse(parent, path, fileFilter, JFileChooser.FILES_ONLY, true);
    }

    public static String browseForNewFile(Component parent, String path, long fileFilter) {
        return _browse(parent, path, fileFilter, JFileChooser.FILES_ONLY, false);
    }

    /**
     * Lets the user name a new file, in a chooser with the given title.
     */
    public static String browseForNewFile(Component parent, String title, String path,
                                          long fileFilter) {
        return browseForNewFile(parent, title, path, fileFilter, false);
    }

    /**
     * Lets the user name a new file; when confirmOverwrite is true and the
     * file exists, the user is asked whether to replace it, and a no lets
     * the user choose again.
     */
    public static String browseForNewFile(Component parent, String title, String path,
                                          long fileFilter, boolean confirmOverwrite) {
        while (true) {
            String file = _browse(parent, title, path, fileFilter, JFileChooser.FILES_ONLY, false);
            if (file == null || !confirmOverwrite || !new File(file).exists()) {
                return file;
            }
            if (showQuestionYesNo(parent, MessageText.format(getString("QUES_REPLACE_FILE"), file)) == 0) {
                return file;
            }
            path = file;
        }
    }

    public static String browseForDirectory(Component parent, String path) {
        return _browse(parent, path, SQLAnyFileFilter.ALL_FILES, JFileChooser.DIRECTORIES_ONLY, true);
    }

    /**
     * Lets the user choose a file or directory, starting at the given path.
     *
     * @return the path chosen, or null if the user cancelled
     */
    private static String _browse(Component parent, String path, long fileFilter,
                                  int mode, boolean open) {
        return _browse(parent, null, path, fileFilter, mode, open);
    }

    private static String _browse(Component parent, String title, String path, long fileFilter,
                                  int mode, boolean open) {
        JFileChooser chooser = new JFileChooser();
        if (title != null) {
            chooser.setDialogTitle(title);
        }
        chooser.setFileSelectionMode(mode);
        if (path != null && path.length() > 0) {
            File file = new File(path);
            if (file.isDirectory()) {
                chooser.setCurrentDirectory(file);
            } else {
                chooser.setSelectedFile(file);
            }
        }
        if (mode == JFileChooser.FILES_ONLY) {
            FileFilter[] filters = SQLAnyFileFilter.createFileFilters(fileFilter);
            for (int i = 0; i < filters.length; i++) {
                chooser.addChoosableFileFilter(filters[i]);
            }
            if (filters.length > 0) {
                chooser.setFileFilter(filters[0]);
            }
        }
        Component owner = _parent(parent);
        int result = open ? chooser.showOpenDialog(owner) : chooser.showSaveDialog(owner);
        if (result != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
            return null;
        }
        return chooser.getSelectedFile().getAbsolutePath();
    }

    //
    // Utility library
    //

    public static boolean isUtilityDLLLoaded() {
        return _utilityDLLLoaded;
    }

    public static String getUtilityDLLFileName() {
        return System.mapLibraryName(UTILITY_DLL_NAME);
    }

    /**
     * Loads the utility library from the install directory, or from the
     * library path when it is not there.
     *
     * @throws UnsatisfiedLinkError if the library cannot be loaded
     */
    public static void loadUtilityDLL(String sqlAnyDirectory) {
        File file = sqlAnyDirectory == null ? null :
            new File(sqlAnyDirectory, getUtilityDLLFileName());
        if (file != null && file.isFile()) {
            System.load(file.getAbsolutePath());
        } else {
            System.loadLibrary(UTILITY_DLL_NAME);
        }
        _utilityDLLLoaded = true;
    }
}
