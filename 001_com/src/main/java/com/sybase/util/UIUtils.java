/*
 * Installs and tunes the Swing look and feel once per JVM. It takes the class named by
 * swing.defaultlaf, or the system look and feel, and then edits UIDefaults. With the Windows look
 * and feel it swaps colors, borders, key bindings, UI delegate class names and fonts, each group
 * gated by a system property. With Metal, on Mac OS, and on every platform, it also swaps in other
 * UI delegates. The other public methods keep popup menus and windows inside the screen work area,
 * using Win32 when the native library is loaded and the toolkit screen size otherwise. Shared
 * state is the install flag and a set of lazily cached Class objects used by both
 * installLookAndFeel and showJPopupMenu.
 */
package com.sybase.util;

import com.sun.java.swing.plaf.windows.WindowsBorders;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;
import com.sybase.util.win32.WindowsSystemFont;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.FontUIResource;

public class UIUtils  {

    /**
     * Set only as the last step of installLookAndFeel and never cleared, so later calls return at
     * once. This holds even when earlier steps threw and were swallowed.
     */
    private static boolean _lafInstalled = false;
    

    /**
     * Steps run in order: the Windows 7 theme override, then setting the look and feel with its
     * per-look-and-feel fixes, then the tooltip switch, then the Toolkit resource bundle wrap.
     * UIDefaults are read when a component's UI is created, so components built before this call
     * keep their earlier UI.
     */
    public static void installLookAndFeel() { 
        if(_lafInstalled)
            return;
        
        // On Windows 7, turn off the XP theme through the non-public
        // Toolkit.setDesktopProperty method, looked up reflectively.
        //
        if ( Platform.isWindows7() ) {
            // The Class caches are filled on first use here and reused by later code; the method
            // lookup below reads the cache fields directly, which is why each one is assigned
            // before that lookup.
            try {
                Toolkit tk = Toolkit.getDefaultToolkit();
                Class c = toolkitClass;
                if( null == c ) {
                    c = classForName("java.awt.Toolkit");
                    toolkitClass = c;
                }
                
                Class string = stringClass;
                if (null == string) {
                    string = classForName("java.lang.String");
                    stringClass = string;
                } 
                Class object = objectClass;
                if (null == object) {
                    object = classForName("java.lang.Object");
                    objectClass = object;
                }
                // getDeclaredMethod finds the method even though it is not public, and
                // setAccessible on the next line lets invoke call it.
                Method m = c.getDeclaredMethod( "setDesktopProperty", new Class[]{ stringClass, objectClass});
                if ( null != m ) {
                    m.setAccessible(true);
                    // This runs before setLookAndFeel below, so the property already holds FALSE
                    // when the look and feel is installed.
                    m.invoke( tk, new Object[] { "win.xpstyle.themeActive", Boolean.FALSE});
                }
            } catch (Throwable ex) {
                // If anything fails here, just continue on as we always have.
            }
        }
        
        try { 
            /*
             * Fall back to the system look & feel when swing.defaultlaf
             * is not set.
             */
            String currentLaf = System.getProperty("swing.defaultlaf");
            // For example, running with -Dswing.defaultlaf=javax.swing.plaf.metal.MetalLookAndFeel
            // selects Metal here and skips all the Windows-only fixes below.
            if(currentLaf==null)
                currentLaf = UIManager.getSystemLookAndFeelClassName();
            UIManager.setLookAndFeel(currentLaf);
                
            // The test is an exact class-name match, so a subclass of the Windows look and feel
            // named in swing.defaultlaf gets none of these fixes.
            if (currentLaf.equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel") ) {
                String useWinSystemColors=System.getProperty("com.sybase.util.windowsSystemColors");
                // For this and the next two switches, an unset property or any value other than
                // "0" turns the feature on; only the exact string "0" turns it off.
                if((useWinSystemColors==null) || (useWinSystemColors.equals("0")==false))
                    installSystemColors();
                
                String useWinSystemFonts=System.getProperty("com.sybase.util.windowsSystemFonts");
                if((useWinSystemFonts==null) || (useWinSystemFonts.equals("0")==false))
                    installSystemFonts();
                
                String winFocusManager=System.getProperty("com.sybase.util.windowsFocusManager");
                if((winFocusManager==null) || (winFocusManager.equals("0")==false))
                    WindowsFocusManager.install();
            } 
                
            /*
             * For the Metal look & feel, install our own root pane and
             * option pane UIs.
             */
            if(currentLaf.equals("javax.swing.plaf.metal.MetalLookAndFeel")) {
                // putDefaults takes a flat array of alternating keys and values, so entries must
                // be added in pairs.
                ArrayList fixups=new ArrayList();
                fixups.add("RootPaneUI");
                fixups.add("com.sybase.util.SybMetalRootPaneUI");
                fixups.add("OptionPaneUI");
                fixups.add("com.sybase.util.OptionPaneUI");
                // Replacing the delegate class names makes components created afterwards use these
                // UI classes.
                UIManager.getDefaults().putDefaults(fixups.toArray());
            }
            
            /*
             * On Mac OS, install our own root pane UI.
             */
            if (Platform.isMacOS())
                installMacFixes();
            
            /*
             * On every platform, install our own table UI.
             */
            installCrossPlatformFixes();
        } catch(Exception ex) {
            // ignored
        }
    
        // System properties may override the installation of tool tips.
        String bshowtooltips = System.getProperty("sybase.util.showtooltips");
        
        // Only the exact value "0" disables tooltips; an unset property or any other value leaves
        // the shared ToolTipManager unchanged.
        if(bshowtooltips != null && bshowtooltips.equals("0") ) {
            ToolTipManager.sharedInstance().setEnabled(false);
        }
    
        /*
         * Wrap the Toolkit's resource bundle in one that maps "AWT.cancel"
         * to "Break".
         */
        try {
            // The same cached Toolkit class is reused if the Windows 7 block above already loaded
            // it.
            Class c = toolkitClass;
            if( null == c ) {
                c = classForName("java.awt.Toolkit");
                toolkitClass = c;
            }
            // The field is static, so get and set below pass null as the instance.
            Field f = c.getDeclaredField("resources");
            if(null != f) {
                f.setAccessible(true);
                ResourceBundle rb = (ResourceBundle)f.get(null);
                // If we've already replaced it, then don't replace it again.
                if(null == rb || !(rb instanceof BreakClearResourceBundle)) {
                    // The bundle found there becomes the parent, so every key other than
                    // AWT.cancel still resolves through it.
                    BreakClearResourceBundle bcrb = new BreakClearResourceBundle(rb);
                    f.set(null, bcrb);
                }
            }
        } catch(Exception ex) {
            // We're here to attempt an optional fix.  If we should fail
            // to touch the resources for any reason, then just continue 
            // on.
        }
        // Reached even when any of the guarded blocks above threw, because each exception is
        // caught and ignored.
        _lafInstalled = true;
    }
    
    /**
     * Compares the exact runtime class name of the current look and feel, so subclasses do not
     * count.
     */
    static boolean isWindowsLAF() {
        String currentLAFName = UIManager.getLookAndFeel().getClass().getName();
        return currentLAFName.equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
    }

    /**
     * Delegates directly to WindowsLookAndFeel, so that class must be loadable wherever this is
     * called.
     */
    static boolean isClassicWindows() {
        return WindowsLookAndFeel.isClassicWindows();
    }
       
    /**
     * The previous RootPaneUI value is saved under Default_RootPaneUI before being replaced, so
     * the earlier delegate class stays reachable by that key.
     */
    static void installMacFixes() {
        UIDefaults d = UIManager.getDefaults();
        Object[] oa = new Object[] {
                "Default_RootPaneUI",
                d.get("RootPaneUI"),
                "RootPaneUI",
                "com.sybase.util.MacRootPaneUI"};
        d.putDefaults(oa);
    }
    
    /**
     * Returns false when the property is missing or is not a Boolean, so on non-Windows toolkits
     * the answer is false.
     */
    static boolean isXP() {
        // This code reads an undocumented desktop property of the Toolkit.
        //
        Toolkit tk = Toolkit.getDefaultToolkit();
        boolean isXP= false;
        Object o = tk.getDesktopProperty("win.xpstyle.themeActive");
        if ( null != o && o instanceof Boolean) {
            isXP=((Boolean)o).booleanValue();
        }
        return isXP;
    }

    /**
     * This runs after installSystemColors in installLookAndFeel. On Windows, Default_TableUI
     * therefore receives com.sybase.util.WindowsTableUI, which was installed there, and TableUI
     * then becomes SybTableUI.
     */
    static void installCrossPlatformFixes() {
        UIDefaults d = UIManager.getDefaults();
        Object[] oa = new Object[] {
                "Default_TableUI",
                d.get("TableUI"),
                "TableUI",
                "com.sybase.util.SybTableUI"};
        d.putDefaults(oa);
    }
    
   /**
     * Shows a JPopupMenu, kept inside the work area.
     * 
     * @param p The popup menu.
     * @param c The component to which the popup is anchored.
     * @param clickPoint Click location, relative to c.
     */
    public static void showJPopupMenu(JPopupMenu p, JComponent c, Point clickPoint) {
        // The preferred size is read before showing, because the clamping below needs the menu's
        // full extent.
        Dimension menuSize = p.getPreferredSize();
        Point desktopTopLeftCorner = new Point(0,0);
        // Converting (0,0) gives the component's top-left corner in screen coordinates, which is
        // the offset added to the component-relative click point.
        SwingUtilities.convertPointToScreen(desktopTopLeftCorner, c);
        
        Point absClickPoint = new Point( desktopTopLeftCorner.x + clickPoint.x, 
                                         desktopTopLeftCorner.y + clickPoint.y );

        // A separate copy is adjusted, so absClickPoint keeps the original location.
        Point absPopupPoint = new Point( absClickPoint.x, absClickPoint.y );
        
        // Use the Win32 work area when it is available, otherwise
        // estimate the desktop rect by using the toolkit's screen size.
        //
        Rectangle visDesktopArea=null;
        String os = System.getProperty("os.name");
        boolean onWindows = (os != null && os.length() > 0 && os.indexOf("Windows") != -1);
        // On Windows the work area is asked for at the click location. Elsewhere, or without the
        // native library, the whole screen from (0,0) is used.
        if (onWindows && DLLLoader.isInstalled())
            visDesktopArea = Win32Util.getWorkArea(absPopupPoint.x,absPopupPoint.y);
        else {
            Dimension s = c.getToolkit().getScreenSize();
            visDesktopArea = new Rectangle(0,0,s.width,s.height);
        }
        
        // Example: with a work area of (0,0,1920,1040), a click at screen (1800,1000) and a
        // 200x150 menu, x becomes 1720 and y becomes 890, so the menu ends at the area's right and
        // bottom edges.
        if(absPopupPoint.x + menuSize.width > visDesktopArea.x + visDesktopArea.width)
            absPopupPoint.x = visDesktopArea.x + visDesktopArea.width - menuSize.width;
        
        if(absPopupPoint.y + menuSize.height > visDesktopArea.y + visDesktopArea.height)
            absPopupPoint.y = visDesktopArea.y + visDesktopArea.height - menuSize.height;
        
        // These left and top clamps run after the right and bottom ones. A menu taller or wider
        // than the area therefore keeps its top-left edge visible: a 1200-pixel-high menu in a
        // 1040-pixel area first gets y = -160, then 0.
        if(absPopupPoint.x < visDesktopArea.x)
            absPopupPoint.x = visDesktopArea.x;
        
        if(absPopupPoint.y < visDesktopArea.y)
            absPopupPoint.y = visDesktopArea.y;
        
        // p.show expects coordinates relative to c, so the clamped screen point is converted back.
        SwingUtilities.convertPointFromScreen(absPopupPoint, c);
        
        TabSelectionHandler cleanMeUp = null;
        /*
         * If the component is inside a tabbed pane, hide the popup menu
         * when the user changes tabs, so it is not left behind.
         */
        Class tp = tabbedPaneClass;
        if( null == tp ) {
            tp = classForName("javax.swing.JTabbedPane");
            tabbedPaneClass = tp;
        }
        // Only the nearest enclosing JTabbedPane is found; a null result means c is not inside one
        // and no listener is added.
        JTabbedPane tabbedPane = (JTabbedPane)(SwingUtilities.getAncestorOfClass(tp,c));
        if(null != tabbedPane) {
            if(null == cleanMeUp)
                cleanMeUp = new TabSelectionHandler(p);
            // Each call inside a tabbed pane adds a new handler, and each handler removes itself
            // on the first tab change.
            tabbedPane.addChangeListener(cleanMeUp);
        }
        p.show(c, absPopupPoint.x, absPopupPoint.y);
    }
    
    /**
     * Move a window so that it lies within the work area.
     * 
     * @param w the window to check
     */
    public static void ensureWindowIsVisible(Window w) {       
        // The screen position of the window's own origin picks which work area is used.
        Point windowTop = new Point(0,0);
        SwingUtilities.convertPointToScreen(windowTop, w);
        
        int xWindow=windowTop.x;
        int yWindow=windowTop.y;

        int xDesktop=xWindow;
        int yDesktop=yWindow;
        
        Rectangle visDesktopArea=null;
        String os = System.getProperty("os.name");
        boolean onWindows = (os != null && os.length() > 0 && os.indexOf("Windows") != -1);
        if (onWindows && DLLLoader.isInstalled())
            visDesktopArea = Win32Util.getWorkArea(xDesktop,yDesktop);
        else {
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            visDesktopArea = new Rectangle(0,0,s.width,s.height);
        }
        
        // Move the window back inside the visible desktop area.
        boolean windowPositionChanged=false;
        Rectangle movedDialogLocation = w.getBounds();
        // Left and top are clamped first, then right and bottom. Example: a 900x600 window at
        // (1500,-20) in a (0,0,1920,1040) area first gets y = 0, then x = 1920 - 900 = 1020.
        if(movedDialogLocation.x < visDesktopArea.x) {
            movedDialogLocation.x = visDesktopArea.x;
            windowPositionChanged = true;
        }
        if(movedDialogLocation.y < visDesktopArea.y) {
            movedDialogLocation.y = visDesktopArea.y;
            windowPositionChanged = true;
        }
        if(movedDialogLocation.x + movedDialogLocation.width > visDesktopArea.x + visDesktopArea.width) {
            // A window wider than the area is placed at the area's left edge instead, so its left
            // part, not its right part, stays visible.
            if(movedDialogLocation.width <= visDesktopArea.width)
                movedDialogLocation.x = visDesktopArea.x + visDesktopArea.width - movedDialogLocation.width;
            else
                movedDialogLocation.x = visDesktopArea.x;
                
            windowPositionChanged = true;
        }
        if(movedDialogLocation.y + movedDialogLocation.height > visDesktopArea.y + visDesktopArea.height) {
            if(movedDialogLocation.height <= visDesktopArea.height)
                movedDialogLocation.y = visDesktopArea.y + visDesktopArea.height - movedDialogLocation.height;
            else
                movedDialogLocation.y = visDesktopArea.y;
                
            windowPositionChanged = true;
        }
        // setBounds is called only when some edge was moved, so a window already inside the area
        // is not touched.
        if(windowPositionChanged)
            w.setBounds(movedDialogLocation);
    }
    
    /**
     * Same test as the other work-area methods, but the Win32 query always uses the screen point
     * (0,0).
     */
    public static Rectangle getWorkArea() {
        Rectangle visDesktopArea=null;
        String os = System.getProperty("os.name");
        boolean onWindows = (os != null && os.length() > 0 && os.indexOf("Windows") != -1);
        if (onWindows && DLLLoader.isInstalled())
            visDesktopArea = Win32Util.getWorkArea(0,0);
        else {
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            visDesktopArea = new Rectangle(0,0,s.width,s.height);
        }
        return visDesktopArea;
    }
    
    /**
     * Returns the work area that belongs to the given screen location.
     * Without the Win32 support, the full screen size is returned.
     * @param xScreen Screen's x-coordinate relative to the origin.
     * @param yScreen Screen's y-coordinate relative to the origin.
     * @return A rectangle representing the work area associated with
     *         the given screen coordinate.
     */
    public static Rectangle getWorkArea(int xScreen, int yScreen) {
        Rectangle visDesktopArea=null;
        String os = System.getProperty("os.name");
        boolean onWindows = (os != null && os.length() > 0 && os.indexOf("Windows") != -1);
        // The OS-name test is the same as in onWindows; both it and the native library being
        // loaded are required before Win32Util is called.
        if (onWindows && DLLLoader.isInstalled())
            visDesktopArea = Win32Util.getWorkArea(xScreen,yScreen);
        else {
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            visDesktopArea = new Rectangle(0,0,s.width,s.height);
        }
        return visDesktopArea;
    }
    
    /**
     * Parses os.version as a number. For example, "5.0" returns true, "4.0" returns false, and
     * "6.1" returns true only when the XP theme property is missing or false. A version string
     * that does not parse returns false.
     */
    static boolean isWindows2000LAF() {
        if (!Platform.isWindows())
            return false;
        String v1 = System.getProperty("os.version");
        try {
            double d = Double.parseDouble(v1);
            if(d==5.0)
                return true;
            if(d<5.0)
                return false;
            // Above 5.0, the answer depends on the win.xpstyle.themeActive desktop property, read
            // the same way isXP reads it.
            if(d>5.0) {
                boolean xpThemeIsActive=false;
                Toolkit tk = Toolkit.getDefaultToolkit();
                Object o = tk.getDesktopProperty("win.xpstyle.themeActive");
                if ( null != o && o instanceof Boolean) {
                    xpThemeIsActive=((Boolean)o).booleanValue();
                }
                // Not Windows 2000 style if the XP theme is active
                return !xpThemeIsActive;
            }
            return false;
        } catch ( NumberFormatException ex ) {
            // ignore it
        }
        return false;
    }
   
    /**
     *  Returns true except on Windows versions older than 5.1.
     */
    public static boolean shouldDrawSolidSortArrow() {
        // Examples: non-Windows returns true, "5.0" returns false, "6.1" and "10.0" return true,
        // and a version that does not parse as a double returns true.
        if (!Platform.isWindows())
            return true;
            
        String v1 = System.getProperty("os.version");
        try {
                    double d = Double.parseDouble(v1);
                    if(d >= 5.1)
                        return true;
                    return false;
        } catch (NumberFormatException ex) {
                    // If we can't figure out what this is, then assume true.
                    // 
                    return true;
        }
    }
    /**
     * Matches any os.name that contains "Windows", such as "Windows 10"; a null or empty name
     * gives false.
     */
    static boolean onWindows() {
	final String os = System.getProperty("os.name");
        return ( os != null && os.length() > 0 && os.indexOf("Windows") != -1);
    }    
    static void printInstalledFonts(PrintStream out) {
    }
    
    static void printSystemColors(PrintStream out) {
    }

    static void printSystemFonts(PrintStream out) {
    }
    
    static void printDesktopProperties(PrintStream out) {
    }
    
    /**
     * Called only when the Windows look and feel was set. It collects key/value pairs into fixups
     * and applies them in one putDefaults call at the end; a few entries (input maps,
     * MenuBar.windowBindings, Button.showMnemonics) are changed directly instead.
     */
    private static void installSystemColors() {
        Insets marginInsets = new Insets(1,1,1,1);
        // Despite the variable names, this bevel border is installed as ScrollPane.border, and the
        // etched border below is installed as TitledBorder.border.
        Border etchedButton = BorderFactory.createBevelBorder(
                                    BevelBorder.LOWERED,
                                    SystemColor.controlLtHighlight,
                                    SystemColor.controlHighlight,
                                    SystemColor.controlDkShadow,
                                    SystemColor.controlShadow);
        Border emptyButton = BorderFactory.createEtchedBorder(
                                    EtchedBorder.LOWERED,
                                    SystemColor.controlHighlight,
                                    SystemColor.controlShadow);
        Border tooltipBorder = BorderFactory.createLineBorder(
                                    SystemColor.controlText, 1);
        
        // A single dashed-border instance is shared by the table and list focus-cell entries
        // below.
        Border tableDashedLine =
            new WindowsBorders.DashedBorder(SystemColor.controlText);
        /*
         * Collect key/value pairs of UI defaults that replace the Windows
         * look and feel's own values.
         */
        UIDefaults d = UIManager.getDefaults();
        // Keys and values must keep strict alternation in this list, since putDefaults pairs
        // element 2n with element 2n+1.
        ArrayList fixups=new ArrayList();
        fixups.add("TabbedPaneUI");
        fixups.add("com.sybase.util.WindowsTabbedPaneUI");
        fixups.add("Button.disabledForeground");
        fixups.add(SystemColor.controlShadow);
        fixups.add("Button.disabledBackground");
        fixups.add(SystemColor.controlLtHighlight);
        fixups.add("Button.focus");
        fixups.add(SystemColor.controlText);
        
        fixups.add("Label.disabledForeground");
        fixups.add(SystemColor.controlShadow);
        fixups.add("Label.disabledShadow");
        fixups.add(SystemColor.controlLtHighlight);
        fixups.add("LabelUI");
        fixups.add("com.sybase.util.SybWindowsLabelUI");
        
        fixups.add("CheckBox.focus");
        fixups.add(SystemColor.controlText);
        fixups.add("RadioButton.focus");
        fixups.add(SystemColor.controlText);
        
        fixups.add("TextFieldUI");
        fixups.add("com.sybase.util.SybWindowsTextFieldUI");
        
        fixups.add("PasswordFieldUI");
        fixups.add("com.sybase.util.SybWindowsPasswordFieldUI");
        
        fixups.add("FormattedTextFieldUI");
        fixups.add("com.sybase.util.SybWindowsFormattedTextFieldUI");
        
        fixups.add("TextArea.margin");
        fixups.add(marginInsets);
        fixups.add("TextAreaUI");
        fixups.add("com.sybase.util.SybWindowsTextAreaUI");
        
        // The two key strokes stand for a backspace character arriving as a typed key and the
        // Backspace key being pressed.
        KeyStroke typedBackspace = KeyStroke.getKeyStroke("typed \b");
        KeyStroke pressedBackspace = KeyStroke.getKeyStroke("pressed BACK_SPACE");
        InputMap im = null;
        
        // In the text components' input maps, move the backspace action
        // from the typed key stroke to the pressed key stroke.
        im = (InputMap)d.get("TextField.focusInputMap");
        // The action is read before the binding is removed, so it can then be rebound to the
        // pressed key stroke. The same three steps repeat for each text component below.
        Object textFieldBackspaceKeyAction = im.get(typedBackspace);
        im.remove(typedBackspace);
        im.put(pressedBackspace, textFieldBackspaceKeyAction);
     
        im = (InputMap)d.get("PasswordField.focusInputMap");
        Object passwordFieldBackspaceKeyAction = im.get(typedBackspace);
        im.remove(typedBackspace);
        im.put(pressedBackspace, passwordFieldBackspaceKeyAction);

        im = (InputMap)d.get("TextArea.focusInputMap");
        Object textAreaBackspaceKeyAction = im.get(typedBackspace);
        im.remove(typedBackspace);
        im.put(pressedBackspace, textAreaBackspaceKeyAction);

        im = (InputMap)d.get("TextPane.focusInputMap");
        Object textPaneBackspaceKeyAction = im.get(typedBackspace);
        im.remove(typedBackspace);
        im.put(pressedBackspace, textPaneBackspaceKeyAction);

        im = (InputMap)d.get("EditorPane.focusInputMap");
        Object editorPaneBackspaceKeyAction = im.get(typedBackspace);
        im.remove(typedBackspace);
        im.put(pressedBackspace, editorPaneBackspaceKeyAction);
        
        fixups.add("ComboBoxUI");
        fixups.add("com.sybase.util.SybWindowsComboBoxUI");
        
        /*
         * Drop the menu bar's window bindings.
         */
        d.remove("MenuBar.windowBindings");
        
        /*
         * These fix the colors of all disabled menu items.
         */
        fixups.add("MenuItem.disabledForeground");
        fixups.add(SystemColor.controlShadow);
        fixups.add("RadioButtonMenuItem.disabledForeground");
        fixups.add(SystemColor.controlShadow);
        fixups.add("CheckBox\u2039enuItem.disabledForeground");
        fixups.add(SystemColor.controlShadow);
        
        /*
         * The scroll bar track is the average of the control and
         * light highlight colors.
         */
        Color c1 = SystemColor.control;
        // Integer division averages each channel. For example, control (212,208,200) and light
        // highlight (255,255,255) give a track color of (233,231,227).
        Color c2 = SystemColor.controlLtHighlight;
        fixups.add("ScrollBar.track");
        fixups.add(new Color((c1.getRed()+c2.getRed())/2, 
                             (c1.getGreen()+c2.getGreen())/2, 
                             (c1.getBlue()+c2.getBlue())/2));
        
        fixups.add("ScrollPane.border");
        fixups.add(etchedButton);
        fixups.add("TitledBorder.border");
        fixups.add(emptyButton);   
        fixups.add("Viewport.background");
        fixups.add(SystemColor.window);
        
        fixups.add("TableUI");
        fixups.add("com.sybase.util.WindowsTableUI");
        
        fixups.add("Table.foreground");
        fixups.add(SystemColor.windowText);
        
        fixups.add("TableHeaderUI");
        fixups.add("com.sybase.util.SybWindowsTableHeaderUI");
        
        fixups.add("Table.focusCellHighlightBorder");
        fixups.add(tableDashedLine);
        fixups.add("List.focusCellHighlightBorder");
        fixups.add(tableDashedLine);
        fixups.add("ListUI");
        fixups.add("com.sybase.util.WindowsListUI");
        
        fixups.add("Tree.hash");
        fixups.add(SystemColor.textInactiveText);
        fixups.add("TreeUI");
        fixups.add("com.sybase.util.WindowsTreeUI");
        
        fixups.add("Tree.expandedIcon");
        // Each call creates new icon instances for the expanded and collapsed tree states.
        fixups.add(new ExpandedTreeIcon());
        fixups.add("Tree.collapsedIcon");
        fixups.add(new CollapsedTreeIcon());
        
        fixups.add("Tree.selectionBorderColor");
        fixups.add(SystemColor.textInactiveText);
        
        fixups.add("ToolTip.border");
        fixups.add(tooltipBorder);
        
        // Install a fresh shared popup factory.
        PopupFactory pf = new PopupFactory();
        // The new factory takes effect for popups shown after this call.
        PopupFactory.setSharedInstance(pf);
        
        fixups.add("OptionPaneUI");
        fixups.add("com.sybase.util.OptionPaneUI");
        
        /*
         * Always show mnemonics on buttons.
         */
        UIManager.put("Button.showMnemonics", Boolean.TRUE);
        
        // All collected pairs are applied here at once, replacing the Windows look and feel's own
        // values for those keys.
        d.putDefaults(fixups.toArray());
    }    
    
    /**
     * Runs three steps: it checks whether system fonts apply for the user's language, installs
     * Windows system fonts, then scales every Font in UIDefaults by the display's LogPixels
     * setting. Both font steps need the native library.
     */
    private static void installSystemFonts() {
        /*
         * For Japanese, Korean and Chinese, the system fonts are only used
         * if the registry asks for it.
         */
        try {
            String lang = System.getProperty("user.language");
            // For these three languages, the method returns early unless the native library is
            // loaded and the registry value is exactly "1". Other languages go straight on to the
            // font install.
            if ( lang.equals("ja") || lang.equals("ko") || lang.equals("zh") ) {
                if(!DLLLoader.isInstalled())
                    return;
                String val = Registry.getValue(0, "SOFTWARE\\Sybase\\Adaptive Server Anywhere",
                        "AlwaysUseSystemFonts");
                if ( !"1".equals(val))
                    return;
            }
        } catch (SecurityException se) {
            return;
        }
            
        // installWindowsFonts only appends to the list, so nothing is applied when it adds no
        // pairs.
        if(DLLLoader.isInstalled())
        {
            ArrayList fixups = new ArrayList();
            installWindowsFonts(fixups);
            if (fixups.size() > 0)
                UIManager.getDefaults().putDefaults(fixups.toArray());
        }
        
        /*
         * Scale all installed fonts according to the LogPixels registry value.
         */
        if (DLLLoader.isInstalled()) {
            final String FONT_DPI_SETTING_KEY = "SYSTEM\\CurrentControlSet\\Hardware Profiles\\Current\\Software\\Fonts";            
            // A null or empty result leaves all font sizes unchanged.
            String lpixels = Registry.getValue(0, FONT_DPI_SETTING_KEY, "LogPixels");
            if (lpixels != null && lpixels.length() != 0) {
                try {
                    // The registry string is parsed as hexadecimal, so "78" gives 120.
                    int lpy = Integer.parseInt(lpixels, 16);

                    UIDefaults defaults = UIManager.getDefaults();
                    Enumeration keys = defaults.keys();
                    
                    // A LogPixels value of 96 gives a factor of 100 (no scaling).
                    float factor = 21 * (float)lpy/72 + 72;
                    // With lpy = 96 the factor is 21*96/72 + 72 = 100 and nothing is scaled. With
                    // lpy = 120 it is 35 + 72 = 107, so a 12-point font becomes 12.84 points.
                    if(factor!=100) {
                        while (keys.hasMoreElements()) {
                            String key = keys.nextElement().toString();
                            Object obj = defaults.get(key);
                            if(obj instanceof Font) {
                                Font font = (Font)obj;
                                // The loop covers every Font value in the defaults, including the
                                // fonts installWindowsFonts put there just before.
                                float size = (font.getSize2D() * factor) / 100;
                                font = font.deriveFont(font.getStyle(), size);
                                // Wrapping in FontUIResource keeps the value marked as a UI
                                // resource, so the look and feel still treats it as a default.
                                defaults.put(key, new FontUIResource(font));
                            }
                        }
                    }
                } catch (NumberFormatException ex) {
                    // just don't scale the font
                }
            }
        }
    }
    
    /**
     * Appends key/value pairs to the caller's list and changes nothing itself; the caller applies
     * them. The two WindowsSystemFont objects provide the font for the general component keys and
     * the one for the menu and toolbar keys.
     */
    private static void installWindowsFonts(ArrayList fixups) {
        UIDefaults d = UIManager.getDefaults();
        WindowsSystemFont smallCaption = new WindowsSystemFont(15);
        WindowsSystemFont menu = new WindowsSystemFont(12);
        
        /*
         * Component font keys that get the first system font.
         */
        final String[] smallCaptionKeys = {"Button.font","CheckBox.font","ComboBox.font",
                                           "EditorPane.font","Label.font","List.font",
                                           "RadioButton.font","Panel.font",
                                           "ProgressBar.font","ScrollPane.font",
                                           "TabbedPane.font","Table.font","TableHeader.font",                                           
                                           "TextField.font","TextPane.font",
                                           "TitledBorder.font","ToggleButton.font","Tree.font",
                                           "Viewport.font"};
        
        // One FontUIResource instance is shared as the value for every key in the group.
        FontUIResource smallCaptionFont = new FontUIResource(smallCaption.getFont());
        String comp = null;
        for(int i=0; i < smallCaptionKeys.length;i++) {
            comp = smallCaptionKeys[i];
            fixups.add(comp);
            fixups.add(smallCaptionFont);
        }
        
        final String[] passwordFontKey={"PasswordField.font"};
        
        /*
         * The password field keeps its own font face, but takes the style
         * and size of the system font.
         */
        Font f = null;
        // Reads the current PasswordField font from the defaults. When one exists, only its style
        // and size are replaced; otherwise the system font is used as it is.
        f = (Font)d.get(passwordFontKey[0]);
        if(null != f)
            f = f.deriveFont(smallCaption.getFont().getStyle(),smallCaption.getFont().getSize2D());
        else
            f = smallCaption.getFont();
        fixups.add(passwordFontKey[0]);
        fixups.add(new FontUIResource(f));
        
        final String[] menuCaptionKeys = {"CheckBoxMenuItem.font","PopupMenu.font","Menu.font","MenuBar.font",
                                          "MenuItem.font", "MenuItem.acceleratorFont", "RadioButtonMenuItem.font",
                                          "ToolBar.font"};
        // As with the component keys, one shared menu FontUIResource goes to every menu and
        // toolbar key.
        FontUIResource menuFont = new FontUIResource(menu.getFont());
        for(int i =0; i < menuCaptionKeys.length;i++) {
            comp = menuCaptionKeys[i];
            fixups.add(comp);
            fixups.add(menuFont);
        }
    }
    
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
     * message, so callers need no checked-exception handling.
     */
    private static Class classForName(String name) {
        Class cl=null;
        try {
            cl = Class.forName(name);
        }
        catch(ClassNotFoundException ex) {
            String text = ex.getMessage();
            throw new NoClassDefFoundError(text);
        }
        return cl;
    }
    
    /**
     * These four caches are filled lazily on first use by installLookAndFeel and showJPopupMenu
     * and are kept for the life of the class.
     */
    private static Class toolkitClass;
    private static Class stringClass;
    private static Class objectClass;
    private static Class tabbedPaneClass;
    
    /**
     * A ListResourceBundle that defines only AWT.cancel. Every other key falls through to the
     * parent bundle given in the constructor.
     */
    static class BreakClearResourceBundle extends ListResourceBundle {
        /**
         * This one entry maps AWT.cancel to "Break" and overrides whatever the parent holds for
         * that key.
         */
        static final Object[][] contents = {{"AWT.cancel", "Break" }};

        BreakClearResourceBundle(ResourceBundle parent) {
            // A null parent is accepted; lookups for other keys then find nothing here.
            setParent(parent);
        }

        public Object[][] getContents() {
            return contents;
        }
    }
    
    // this is used for popup menus which are associated with a specific tab in a tabbed pane
    private static class TabSelectionHandler implements ChangeListener
    {
        /**
         * Cleared after the first tab change, so the handler no longer holds the menu.
         */
        JPopupMenu _popup;
        
        TabSelectionHandler(JPopupMenu popup) {
            _popup = popup;
        }
        
        /**
         * A one-shot listener: on the first change it hides the popup if it is still visible,
         * drops its reference, and unregisters itself from the tabbed pane that fired the event.
         */
        public void stateChanged(ChangeEvent e)
        {
            if(_popup!=null && _popup.isVisible())
                _popup.setVisible(false);
            _popup = null;
            JTabbedPane tabbedPane = (JTabbedPane)e.getSource();
            // The event source is cast to JTabbedPane, which holds because showJPopupMenu
            // registers this listener only on a JTabbedPane.
            tabbedPane.removeChangeListener(this);
        }
    }
}
