package com.sybase.util;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;
import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;
import com.sybase.util.win32.WindowsSystemFont;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.FontUIResource;

public class UIUtils {
	private static boolean _lafInstalled;
  
  /**
   * Determines what look-and-feel (L&F) to install, based on the host operating
   * system, then installs the L&F and fine-tunes it if necessary.
   * <P>
   * Motif is forced on operating systems other than Windows and MacOS.
   */
  public static void installLookAndFeel() {
  	// A second call does nothing, which also keeps the font DPI scaling from compounding on every
  	// call.
  	if (_lafInstalled)
  		return;

    try {
			String laf = System.getProperty("swing.defaultlaf");
    	
      if (laf == null) {
      	// The system look-and-feel depends on the host operating system.
      	laf = UIManager.getSystemLookAndFeelClassName();
      }

      /*
       * Force Motif unless the platform is known to be one of the
       * supported platforms - Windows or MacOS.
       */
      if (!Platform.isMacOS() && !Platform.isWindows()) {
      	// This overrides swing.defaultlaf as well, so on other platforms that property has no
      	// effect.
      	laf = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
      }
      
      // Every fix below must follow this, since the fixes test the chosen class name and read
      // defaults of the newly installed L&F.
      UIManager.setLookAndFeel(laf);

      /*
       * Install SybFocusManager, unless the property is set to "0".
       */
      String useSybFM = System.getProperty("com.sybase.util.sybFocusManager");
      // Only the exact value "0" turns this off. Any other value, or none, leaves it on, and the
      // same rule holds for the other switches read here.
      if (useSybFM == null || !useSybFM.equals("0")) {
      	SybFocusManager.install();
      }

      if (laf.equals("com.sun.java.swing.plaf.windows.WindowsLookAndFeel")) {
        installWindowsFixes();
      }
      if (laf.equals("javax.swing.plaf.metal.MetalLookAndFeel")) {
        installMetalFixes();
      }
      if (laf.equals("com.sun.java.swing.plaf.motif.MotifLookAndFeel")) {
        installMotifFixes();
      }
      if (Platform.isMacOS()) {
        installMacFixes();
      }
      /*
       * Cross-platform fixes can be turned off, regardless of the platform.
       */
      String crossPlatformFixes = System.getProperty("com.sybase.util.crossPlatformFixes");
      // This runs after the L&F-specific fixes. On Windows it therefore replaces the
      // WindowsTableUI set there with SybTableUI and keeps WindowsTableUI reachable as
      // Default_TableUI. Running it earlier would let the Windows TableUI win.
      if (crossPlatformFixes == null || !crossPlatformFixes.equals("0")) {
        installCrossPlatformFixes();
      }
    }
    catch (Exception e) {
      // Something went wrong, just ignore it and keep the default LAF
    }
    
    // This is set even when installation threw, so a failed attempt is not retried and any fix
    // after the failing step stays skipped.
    _lafInstalled = true;
    
    // This runs outside the try, so the event monitor is installed even when the L&F setup failed.
    // It still runs only once because of the guard above.
    String useMonitor = System.getProperty("com.sybase.util.eventMonitor");
    if (useMonitor == null || !useMonitor.equals("0")) 
      EventMonitor.install();

  }
  static boolean isWindowsLAF() {
      return UIManager.getLookAndFeel().getClass().getName().equals(
          "com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
  }
  static boolean isClassicWindows() {
      return WindowsLookAndFeel.isClassicWindows();
  }

  static void installMacFixes() {
    MacRootPaneUI.install();
  }
  
  public static boolean isXPLookAndFeelActive(){
	  return UIUtils.isXP();
	  
  }
  static boolean isXP() {
  	boolean isXP_LAF = false;
  	
  	Object value = Toolkit.getDefaultToolkit().getDesktopProperty("win.xpstyle.themeActive");
  	// A missing or non-Boolean property means no XP theme.
  	if ((value != null) && (value instanceof Boolean))
  		isXP_LAF = ((Boolean)value).booleanValue();
  	
  	return isXP_LAF;
  }

  static void installCrossPlatformFixes() {
    UIDefaults uiDefaults = UIManager.getDefaults();
    
    // Synth and GTK keep their own TableUI, but the key bindings below are still removed for them.
    if (!(UIManager.getLookAndFeel().getID().equals("Synth") || UIManager.getLookAndFeel().getID().equals("GTK"))) {
      /*
       * Install SybTableUI, keeping the original TableUI available as Default_TableUI.
       */
      Object[] tableUIFix = { "Default_TableUI", uiDefaults.get("TableUI"),
          "TableUI", "com.sybase.util.SybTableUI" };
      uiDefaults.putDefaults(tableUIFix);
    }
    
    /*
     * Remove the default ctrl-H, ctrl-N and ctrl-P bindings from the
     * text component input maps.
     */
    removeKeystrokeBinding(uiDefaults, "ctrl H", "TextField.focusInputMap", "PasswordField.focusInputMap",
		"TextArea.focusInputMap", "TextPane.focusInputMap", "EditorPane.focusInputMap");
    removeKeystrokeBinding(uiDefaults, "ctrl N", "TextArea.focusInputMap", "TextPane.focusInputMap", "EditorPane.focusInputMap");
    removeKeystrokeBinding(uiDefaults, "ctrl P", "TextArea.focusInputMap", "TextPane.focusInputMap", "EditorPane.focusInputMap");
  }
  /**
   * Input map names missing from the defaults are skipped, so listing keys a L&F doesn't define
   * causes no error.
   */
  private static void removeKeystrokeBinding(UIDefaults uiDefaults, String keyString, String ... uiNames) {
	KeyStroke targetStroke = KeyStroke.getKeyStroke(keyString);
	InputMap bindingsMap = (InputMap) null;
	for (int i = 0; i < uiNames.length; i++) {
		bindingsMap = (InputMap)uiDefaults.get(uiNames[i]);
		if (bindingsMap != null) {
			bindingsMap.get(targetStroke);
			bindingsMap.remove(targetStroke);
		}
	}
  }
  // Fixes for the Metal look and feel
  private static void installMetalFixes() {
    ArrayList defaults = new ArrayList();

    defaults.add("RootPaneUI");
    defaults.add("com.sybase.util.SybMetalRootPaneUI");

    defaults.add("OptionPaneUI");
    defaults.add("com.sybase.util.OptionPaneUI");

   UIManager.getDefaults().putDefaults(defaults.toArray());
  }

  // Fixes for the Motif look and feel
  private static void installMotifFixes() {
    ArrayList defaults = new ArrayList();
    defaults.add("OptionPaneUI");
    defaults.add("com.sybase.util.OptionPaneUI");

    UIManager.getDefaults().putDefaults(defaults.toArray());
  }

  /**
   * Installs the Windows color and font fixes, unless they are turned
   * off through system properties.
   */
  private static void installWindowsFixes() {
      String systemColors = System.getProperty("com.sybase.util.windowsSystemColors");
      boolean useSystemColors = systemColors == null || !systemColors.equals("0");

      String systemFonts = System.getProperty("com.sybase.util.windowsSystemFonts");
      boolean useSystemFonts = systemFonts == null || !systemFonts.equals("0");

      if (useSystemColors) {
          fixWindowsColors();
      }

      if (useSystemFonts) {
          fixWindowsFonts();
      }
  }
  
  // Our Windows look and feel colors and borders
  private static void fixWindowsColors() {
      Insets insets = new Insets(1, 1, 1, 1);
      // A lowered bevel built from four control colors, used for ScrollPane.border.
      Border etchedBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED, SystemColor.controlLtHighlight, SystemColor.controlHighlight, SystemColor.controlDkShadow, SystemColor.controlShadow);

      // etched border for titled borders
			Border windowsEtchedBorder = BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED, SystemColor.controlHighlight,
					SystemColor.controlShadow);

      // line border for tooltips
      Border simpleLineBorder = BorderFactory.createLineBorder(
    		  SystemColor.controlText, 1);
      // One instance is shared by tables and lists.
      Border focusCellBorder = new MyFocusCellHighlightBorder();
      UIDefaults uiDefaults = UIManager.getDefaults();

      // set tabbedpane
      ArrayList defaults = new ArrayList();
      defaults.add("TabbedPaneUI");
      defaults.add("com.sybase.util.WindowsTabbedPaneUI");

      defaults.add("Button.disabledForeground");
      defaults.add(SystemColor.controlShadow);

      defaults.add("Button.disabledBackground");
      defaults.add(SystemColor.controlLtHighlight);

      defaults.add("Button.focus");
      defaults.add(SystemColor.controlText);

      // label colors in the Windows 2000 style
      if (isWindows2000LAF()){
          defaults.add("Label.foreground");
          defaults.add(SystemColor.windowText);
      }

      // disabled labels
      defaults.add("Label.disabledForeground");
      defaults.add(SystemColor.controlShadow);

      defaults.add("Label.disabledShadow");
      defaults.add(SystemColor.controlLtHighlight);

      // fix checkbox and radiobuttons regardless of w2k state
      defaults.add("CheckBox.focus");
      defaults.add(SystemColor.controlText);

      defaults.add("RadioButton.focus");
      defaults.add(SystemColor.controlText);

      defaults.add("TextFieldUI");
      defaults.add("com.sybase.util.SybWindowsTextFieldUI");

      defaults.add("FormattedTextFieldUI");
      defaults.add("com.sybase.util.SybWindowsFormattedTextFieldUI");
      
      defaults.add("TextArea.margin");
      defaults.add(insets);

      defaults.add("TextAreaUI");
      defaults.add("com.sybase.util.SybWindowsTextAreaUI");

      defaults.add("ComboBoxUI");
      defaults.add("com.sybase.util.SybWindowsComboBoxUI");

      // remove the menu bar window bindings
      uiDefaults.remove("MenuBar.windowBindings");

      // disabled menu items
      defaults.add("MenuItem.disabledForeground");
      defaults.add(SystemColor.controlShadow);

      defaults.add("RadioButtonMenuItem.disabledForeground");
      defaults.add(SystemColor.controlShadow);

      defaults.add("CheckBoxMenuItem.disabledForeground");
      defaults.add(SystemColor.controlShadow);

      defaults.add("ScrollPane.border");
      defaults.add(etchedBorder);

      // titled borders in the Windows 2000 style
      if (isWindows2000LAF()){
          defaults.add("TitledBorder.border");
          defaults.add(windowsEtchedBorder);
      }

      // titled border text in the Windows 2000 style
      if (isWindows2000LAF()){
          defaults.add("TitledBorder.titleColor");
          defaults.add(SystemColor.windowText);
      }

      // the viewport used in scrollpanes
      defaults.add("Viewport.background");
      defaults.add(SystemColor.window);

      // tables
      defaults.add("TableUI");
      defaults.add("com.sybase.util.WindowsTableUI");
      defaults.add("Table.foreground");
      defaults.add(SystemColor.windowText);

      defaults.add("Table.focusCellForeground");
      defaults.add(SystemColor.windowText);

      // focused table cells and list items get a dotted border
      defaults.add("Table.focusCellHighlightBorder");
      defaults.add(focusCellBorder);
      defaults.add("List.focusCellHighlightBorder");
      defaults.add(focusCellBorder);

      // lists
      defaults.add("ListUI");
      defaults.add("com.sybase.util.WindowsListUI");

      defaults.add("Tree.hash");
      defaults.add(SystemColor.textInactiveText);

      // trees
      defaults.add("TreeUI");
      defaults.add("com.sybase.util.WindowsTreeUI");

      // custom expand/collapse icons for trees
      defaults.add("Tree.expandedIcon");
      defaults.add(new ExpandedTreeIcon());
      defaults.add("Tree.collapsedIcon");
      defaults.add(new CollapsedTreeIcon());

      // tooltip border
      defaults.add("ToolTip.border");
      defaults.add(simpleLineBorder);

	// OptionPane fixes
	defaults.add("OptionPaneUI");
	defaults.add("com.sybase.util.OptionPaneUI");

	// always underline the mnemonics of buttons
       	UIManager.put("Button.showMnemonics", Boolean.TRUE);

    // Everything queued above takes effect here in one batch. The MenuBar.windowBindings removal
    // and Button.showMnemonics were already applied directly.
    uiDefaults.putDefaults(defaults.toArray());
}

  private static void fixWindowsFonts() {
    // Don't install windows fonts on DBCS (chinese, japanese, korean)
    // languages unless "AlwaysUseSystemFonts == 1" in the registry.
    try {
        String language = System.getProperty("user.language");
        if(language.equals("ja") || language.equals("ko") ||
	   language.equals("zh")) {

            // Without registry access the opt-in flag can't be read, so these languages keep the
            // default fonts and also skip the DPI scaling below.
            if(!Registry.isInstalled())
                return;

            String alwaysUseSystemFonts = 
                Registry.getValue(0,
                                  "SOFTWARE\\Sybase\\Adaptive Server Anywhere",
                                  "AlwaysUseSystemFonts");
            // Only the exact string "1" opts in. A missing value returns before any font change.
            if(!("1".equals(alwaysUseSystemFonts)))
                return;
        }
    } catch(SecurityException se) {
        // Denied property access also skips every font change, including the DPI scaling.
        return;
    }
        
    if (WindowsSystemFont.isInstalled())
    {
      // dbgEnabled always returns false, so the fonts are installed whenever WindowsSystemFont is
      // available.
      if (!dbgEnabled() || dbgPrompt("Install windows fonts?"))
      {
        ArrayList defaults = new ArrayList();
        installWindowsFonts(defaults);

        if (defaults.size() > 0)
          UIManager.getDefaults().putDefaults(defaults.toArray());
      }
    }

    // Scale the fonts for the logical font DPI setting
    if (Registry.isInstalled()) {
      // the value is stored as a hexadecimal string
      String fontDPI = Registry.getValue(0, 
                                     "SYSTEM\\CurrentControlSet\\Hardware Profiles\\Current\\Software\\Fonts",
                                     "LogPixels"); 
      // Scaling runs after the system fonts have been put into the defaults, so those fonts are
      // scaled as well.
      if (fontDPI != null && fontDPI.length() != 0) {
        try {
          // The value is parsed as hexadecimal: "60" is 96 DPI and "78" is 120. A value that isn't
          // hex leaves the fonts unscaled.
          int dpi = Integer.parseInt(fontDPI, 16);
          adjustForFontDPI(dpi);
        }
        catch (NumberFormatException e) {
          // ignore
        }
      }
    }
  }
	private static void installWindowsFonts(ArrayList<Object> defaults) {
		UIDefaults uiDefaults = UIManager.getDefaults();

		WindowsSystemFont windowsFont = new WindowsSystemFont(15);
		
		new WindowsSystemFont(12);

		String[] fontNames = { 
				"Button.font", 
				"CheckBox.font",
				"ComboBox.font",
				"EditorPane.font", 
				"FormattedTextField.font",
				"Label.font", 
				"List.font", 
				"RadioButton.font",
				"Panel.font", 
                "ProgressBar.font",
                "ScrollPane.font",
				"TabbedPane.font",
				"Table.font",
				"TableHeader.font",
				"TextField.font", 
				"TextPane.font", 
				"TitledBorder.font", 
				"ToggleButton.font", 
				"Tree.font", 
				"Viewport.font" 
		};

		// One FontUIResource instance serves every key. As a UIResource it is replaced when the
		// L&F changes, instead of being kept like an application setting.
		FontUIResource font = new FontUIResource(windowsFont.getFont());
		for (int i = 0; i < fontNames.length; i++) {
			defaults.add(fontNames[i]);
			defaults.add(font);
		}
		
		// set the password font to the system font style/size, keeping the default family
		Font passwordFont = (Font)uiDefaults.get("PasswordField.font");
		if (passwordFont != null) {
			// The password field keeps its own family and takes only the style and size of the
			// system font.
			passwordFont = passwordFont.deriveFont(windowsFont.getFont().getStyle(), windowsFont.getFont().getSize2D());
		} else {
			passwordFont = windowsFont.getFont();
		}
		defaults.add("PasswordField.font");
		defaults.add(new FontUIResource(passwordFont));
	}
	
    private static void adjustForFontDPI(int dpi) {
      // The scale is a percentage; a DPI of 96 gives a scale of 100
      float scale = 72f + ((dpi * 21f) / 72f);
      // Exactly 100 comes only from 96 DPI. Any other value rescales the fonts, and lower values
      // shrink them: 72 DPI gives 93.
      if (scale == 100.0) {
        return;
      }
      else if (dbgEnabled() && !dbgPrompt("Compensate for logical font size?")) {
        return;
      }
      
      UIDefaults uiDefaults = UIManager.getDefaults();
      Enumeration keys = uiDefaults.keys();
      while (keys.hasMoreElements()) {
        Object keyName = keys.nextElement();
        String key = keyName.toString();
        Object value = uiDefaults.get(key);
        if (value instanceof Font) {
          Font font = (Font)value;
          // Each font is scaled by the percentage. At 120 DPI the scale is 72 + 120 * 21 / 72 =
          // 107, so a 12 point font becomes 12.84 points. Every Font-valued default is scaled
          // here, whatever set it.
          float size = (font.getSize2D() * scale) / 100f;
          Font largerFont = font.deriveFont(font.getStyle(), size);
          uiDefaults.put(key, new FontUIResource(largerFont));
        }
      }
    }

  // Shows the popup menu at the given location relative to the invoker,
  // moved where necessary so that it stays within the screen.
  public static void showJPopupMenu(JPopupMenu menu, JComponent invoker, Point invokerXY) {
	getWorkArea(invoker.getX()+invokerXY.x, invoker.getY()+invokerXY.y);
	
	// In order to display appropriately, we need the Popupmenu's preferedSize see if the
	// popup menu will go outside of the screen.
	Dimension paneSize =  menu.getPreferredSize();
	
	// Figure out to the the absolute coordinates on the screen according to 
	// its parent component position
	Point invokerAbsoluteLoc = new Point(0, 0);
    // invokerXY is relative to the invoker. The point is moved to screen coordinates for clamping,
    // then converted back below because show() takes invoker-relative coordinates.
    SwingUtilities.convertPointToScreen(invokerAbsoluteLoc, invoker);
    
    // Get the absolute popUpMenu location based on the invokerAbsoluteLoc
    Point popUpMenuAbsoluteLoc = new Point(
			(invokerAbsoluteLoc.x + invokerXY.x), (invokerAbsoluteLoc.y + invokerXY.y));
    // Copy of the location that is corrected to fit on the screen.
	Point correctedComboPopLoc = new Point(popUpMenuAbsoluteLoc.x, popUpMenuAbsoluteLoc.y);

    // Get the screen size
    Rectangle screenSize;
	// The Win32 work area is that of the monitor under the popup point. The fallback is the
	// toolkit's full screen size, with no area taken off for taskbars.
	if (onWindows() && Win32Util.isInstalled()) { 
	    screenSize = Win32Util.getWorkArea(correctedComboPopLoc.x, correctedComboPopLoc.y);
	} else {
	    Toolkit toolkit = invoker.getToolkit();
	    Dimension screenDim = toolkit.getScreenSize();
	    screenSize = new Rectangle(0, 0, screenDim.width, screenDim.height);
	}

	// Make necessary corrections on popUpMenu Location so that it can always display 
	// within screen
	if(correctedComboPopLoc.x + paneSize.width > (screenSize.x+ screenSize.width))
		correctedComboPopLoc.x = screenSize.x + screenSize.width - paneSize.width;
	if(correctedComboPopLoc.y + paneSize.height > (screenSize.y + screenSize.height))
		correctedComboPopLoc.y = screenSize.y + screenSize.height -  paneSize.height;
	// The left and top checks come last, so a menu larger than the area is pinned to its left or
	// top edge. With an area 1024 wide at x 0, a menu 200 wide at x 900 moves to 824.
	if(correctedComboPopLoc.x < screenSize.x)
		correctedComboPopLoc.x = screenSize.x;
	if(correctedComboPopLoc.y < screenSize.y )
		correctedComboPopLoc.y = screenSize.y;

	// Get back the relative popup menu location based on its parent
    SwingUtilities.convertPointFromScreen(correctedComboPopLoc, invoker); 
	// display pop up menu
	installListeners(invoker, menu);
	invoker.requestFocusInWindow();
	menu.show(invoker, correctedComboPopLoc.x, correctedComboPopLoc.y);
  }

  public static void ensureWindowIsVisible(Window window) {
    boolean changeLocation = false;
    Point location = new Point(0, 0);
    // The window's screen origin picks the monitor whose work area is used.
    SwingUtilities.convertPointToScreen(location, window);

    Rectangle workArea = getWorkArea(location.x, location.y);
    Rectangle bounds = window.getBounds();

    if (bounds.x < workArea.x) {
      bounds.x = workArea.x;
      changeLocation = true;
    }

    if (bounds.y < workArea.y) {
      bounds.y = workArea.y;
      changeLocation = true;
    }

    // Right and bottom are checked after left and top, and a window wider than the area keeps its
    // left edge at the area's left. With an area 1280 wide at x 0, a window 300 wide at x 1200
    // moves to 980.
    if (bounds.x + bounds.width > workArea.x + workArea.width) {
      if (bounds.width <= workArea.width) {
        bounds.x = (workArea.x + workArea.width) - bounds.width;
      }
      else {
        // If the width is larger than workArea, we place it to the left
        bounds.x = workArea.x;
      }
      changeLocation = true;
    }

    if (bounds.y + bounds.height > workArea.y + workArea.height) {
      if (bounds.height <= workArea.height) {
        bounds.y = (workArea.y + workArea.height) - bounds.height;
      }
      else {
        bounds.y = workArea.y;
      }
      changeLocation = true;
    }

    // Only the location changes; the size is never reduced, and setBounds is skipped when nothing
    // moved.
    if (changeLocation) {
      window.setBounds(bounds);
    }
  }
  public static Rectangle getWorkArea() {
  	return getWorkArea(0, 0);
  }
  /**
   * x and y are used only with the Win32 helper on Windows. Otherwise the maximum window bounds of
   * the local graphics environment are returned, whatever the point.
   */
  public static Rectangle getWorkArea(int x, int y) {
      Rectangle workArea = null;

      if (onWindows() && Win32Util.isInstalled())
          workArea = Win32Util.getWorkArea(x, y);
      else {
          GraphicsEnvironment ge = GraphicsEnvironment
          	.getLocalGraphicsEnvironment();
          workArea = ge.getMaximumWindowBounds();
      }

      return workArea;
  }
    /**
     * Returns true if running on Windows with an operating system version
     * of exactly 5.0, or a later version without the XP theme active.
     */
    static boolean isWindows2000LAF() {
      if (Platform.isWindows()) {
      	String version = System.getProperty("os.version");
      	try {
            	double d = Double.parseDouble(version);
            	// A version above 5.0 counts as the Windows 2000 style whenever the XP theme is
            	// inactive. A version string that isn't a plain decimal number returns false.
            	if (d == 5.0)
      		  return true;
      	  else if (d < 5.0)
	            return false;
        
      	  // See if this is XP
              else if (d > 5.0 && !isXP())
            	return true;
      	} 
      	catch (NumberFormatException nfe) {
            	return false;
         }
      }
      return false;
    }
	
	/**
	 * Returns false only when running on Windows with an operating system
	 * version below 5.1.
	 */
	public static boolean shouldDrawSolidSortArrow(){
        if (Platform.isWindows()) {
            String version = System.getProperty("os.version");
            try {
                double d = Double.parseDouble(version);
                // version 5.1 = XP.
                if (d >= 5.1) {
                    return true;
                } else {
                    return false;
                }
            } catch (NumberFormatException nfe) {
                // An unparsable version string draws the solid arrow.
                return true;
            }
        }
        return true;
	}

  /**
   * Returns the language code stored as the named value under the registry
   * key, looked up for the current user first and then for the machine.
   * Returns null off Windows, without the native library, or if the value
   * is not set.
   */
  public static String getLanguageCode(String valueName, String keyName) {
      if (!onWindows() || !Registry.isInstalled())
          return null;
      String code = Registry.getValue(Registry.HKEY_CURRENT_USER, keyName, valueName);
      if (code == null || code.length() == 0)
          code = Registry.getValue(Registry.HKEY_LOCAL_MACHINE, keyName, valueName);
      return (code == null || code.length() == 0) ? null : code;
  }

  /**
   * Makes the locale named by the code ("de", or "en_US") the default
   * locale, so every resource bundle loaded later uses it.
   */
  public static void setLocale(String code) {
      int idx = code.indexOf('_');
      Locale locale = idx == -1 ? new Locale(code, "")
                                : new Locale(code.substring(0, idx), code.substring(idx + 1));
      Locale.setDefault(locale);
  }

  /**
   * This matches "Windows" anywhere in os.name.
   */
  static boolean onWindows() {
      String osName = System.getProperty("os.name");
      return osName != null && osName.length() > 0 && osName.indexOf("Windows") != -1;
  }

  private static void installListeners(JComponent invoker, JPopupMenu popupMenu) {
    // add listener to a parent tabbed pane (if any), to close the
    // popup menu when the selection switches to another tab
    JTabbedPane jtp = (JTabbedPane) SwingUtilities.getAncestorOfClass(
      JTabbedPane.class, invoker);
    if (jtp != null) {
      TabSelectionHandler tabListener = null;
      if (jtp != null && tabListener == null) {
        tabListener = new TabSelectionHandler(popupMenu);
      }
      jtp.addChangeListener(tabListener);
    }
  }

  /**
   * A one-shot listener: the first tab change hides the popup, drops the reference and
   * unregisters. A new one is added on every showJPopupMenu call inside a tabbed pane.
   */
  private static class TabSelectionHandler implements ChangeListener {
    JPopupMenu _popup;
    TabSelectionHandler(JPopupMenu popupMenu) {
      _popup = popupMenu;
    }

    public void stateChanged(ChangeEvent e) {
      if (_popup != null && _popup.isVisible())
        _popup.setVisible(false);

      _popup = null;

      // remove this object as a listener
      JTabbedPane jtp = (JTabbedPane)e.getSource();
      jtp.removeChangeListener(this);
    }
  }
  
  private static boolean dbgEnabled() {
    return false;
  }
  private static boolean dbgPrompt(String prompt) {
    return false;
  }
  static void printInstalledFonts(PrintStream out) {
  }

  static void printSystemColors(PrintStream out) {
  }

  private static String printColor(SystemColor color) {
    // This formats as "[r=255,g=0,b=255]".
    return "[r=" + color.getRed() + ",g=" + color.getGreen() + ",b=" + color.getBlue()+"]";
  }

  static void printSystemFonts(PrintStream out) {
  }

  static void printDesktopProperties(PrintStream out) {
  }

/**
 * Creates and returns an explorer bar-like panel.
 * <P>
 * If the XP Look-and-Feel is active, the colors will match those used in XP.
 * 
 * @see com.sybase.util.UIUtils#isXP()
 * 
 * @return a gradient explorer bar panel, if XP Look-and-Feel is active.
 *         Otherwise a plain tree panel is returned.
 */
public static JPanel createExplorerBar() {
	JPanel panel;
	
	if (isXP()) {
		// Both ends fall back to dark gray when the theme lacks the colors.
		Color color1 = getXPColor("explorerbar.gradientcolor1", Color.DARK_GRAY);
		Color color2 = getXPColor("explorerbar.gradientcolor2", Color.DARK_GRAY);
		GradientPanel gradPanel = new GradientPanel(color1, color2); 
		
		panel = gradPanel;
	} 
	else {
		panel = new JPanel();
		panel.setBackground(UIManager.getColor("Tree.background"));
	}
	
	return panel;
}

/**
 * Creates and returns a panel suitable for use as an explorer bar
 * header panel.
 * <P>
 * If the XP Look-and-Feel is active, the colors will match those used in XP.
 * 
 * @see com.sybase.util.UIUtils#isXP()
 * @see com.sybase.util.UIUtils#getExplorerBarHeaderTextColor()
 * 
 * @return a header panel to be used in the explorer bar header panel.
 */
public static JPanel createExplorerBarHeader() {
	JPanel panel = null;
	
	if (isXP()) {
		BufferedImage headerImage = getXPImage("explorerbar.normalgrouphead.imagefile");
		// Without a header image the plain panel below is used even under the XP theme. The
		// foreground is set in both cases.
		if (headerImage != null) {
			Insets margin = getXPMargin("explorerbar.normalgrouphead.sizingmargins");
			panel = new ImagePanel(headerImage, margin);
			
			panel.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
		}
	}
	
	if (panel == null) {
		panel = new JPanel();
		panel.setBackground(SystemColor.control);
		panel.setBorder(BorderFactory.createLineBorder(SystemColor.control, 2));
	}
	panel.setForeground(getExplorerBarHeaderTextColor());

	return panel;
}

/**
 * Creates and returns a panel suitable for use as an explorer bar
 * group panel, which contains the expanded information groups.
 * <P>
 * If the XP Look-and-Feel is active, the colors will match those used in XP.
 * 
 * @see com.sybase.util.UIUtils#isXP()
 * @see com.sybase.util.UIUtils#getExplorerBarGroupTextColor()
 * 
 * @return a panel to be used in the explorer bar group panel.
 */
public static JPanel createExplorerBarGroup() {
	JPanel panel = null;
	
	if (isXP()) {
		BufferedImage groupImage = getXPImage("explorerbar.normalgroupbackground.imagefile");
		if (groupImage != null) {
			Insets margin = getXPMargin("explorerbar.normalgroupbackground.sizingmargins");
			panel = new ImagePanel(groupImage, margin);

			Insets emptyBorderInsets = getXPMargin("explorerbar.normalgroupbackground.contentmargins");
			// Without content margins the image panel gets no border.
			if (emptyBorderInsets != null)
				panel.setBorder(BorderFactory.createEmptyBorder(
						emptyBorderInsets.top, 
						emptyBorderInsets.left, 
						emptyBorderInsets.bottom, 
						emptyBorderInsets.right));
		}
	}
	
	if (panel == null) {
		panel = new JPanel();
		panel.setBackground(SystemColor.window);
		panel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 1, 1, 1, SystemColor.control),
				BorderFactory.createEmptyBorder(5, 5, 5, 5)));
	}
	panel.setForeground(getExplorerBarGroupTextColor());

	return panel;
}

/**
 * Returns the text color to be associated with an explorer bar header panel
 * provided by the current XP LAF scheme, if any. If the current LAF
 * doesn't define such a color, then plain SystemColor.windowText is returned.
 * 
 * @see com.sybase.util.UIUtils#createExplorerBarHeader()
 * 
 * @return the color of text to be rendered on an explorer bar header panel.
 */
public static Color getExplorerBarHeaderTextColor() {
	// the group header uses the same text color as the group panel
	return getExplorerBarGroupTextColor();
}

/**
 * Returns the text color to be associated with an explorer bar group panel
 * provided by the current XP LAF scheme, if any. If the current LAF
 * doesn't define such a color, then plain SystemColor.windowText is returned.
 * 
 * @see com.sybase.util.UIUtils#createExplorerBarGroup()
 * 
 * @return the color of text to be rendered on an explorer bar group panel.
 */
public static Color getExplorerBarGroupTextColor() {
	Color color = null;
	
	if (isXP()) {
		color = getXPColor("explorerbar.normalgroupbackground.textcolor", null);
	}
	if (color == null)
		color = SystemColor.windowText;

	return color;
}

/**
 * Returns the "expand" group button provided by the current XP LAF scheme, if any.
 * Otherwise the "expand" icon from ImageLoader is returned.
 * 
 * @see com.sybase.util.UIUtils#getExplorerBarGroupCollapseButton()
 * 
 * @return the expand button icon.
 */
public static ImageIcon getExplorerBarGroupExpandButton() {
	ImageIcon icon = null;
	
	if (isXP()) {
		// Frame 1, the second square of the stacked image, is used for the button.
		BufferedImage image = getXPImage("explorerbar.normalgroupexpand.imagefile", 1); 
		if (image != null)
			icon = new ImageIcon(image);
	}

	if (icon == null) {
		icon = ImageLoader.getImageIcon(ImageLoader.class, "expand", 1006);
	}

	return icon;
}
/**
 * Returns the "collapse" group button provided by the current XP LAF scheme, if any.
 * Otherwise the "collapse" icon from ImageLoader is returned.
 * 
 * @see com.sybase.util.UIUtils#getExplorerBarGroupExpandButton()
 * 
 * @return the collapse button icon.
 */
public static ImageIcon getExplorerBarGroupCollapseButton() {
	ImageIcon icon = null;
	
	if (isXP()) {
		BufferedImage image = getXPImage("explorerbar.normalgroupcollapse.imagefile", 1); 
		if (image != null)
			icon = new ImageIcon(image);
	}

	if (icon == null) {
		icon = ImageLoader.getImageIcon(ImageLoader.class, "collapse", 1006);
	}

	return icon;
}

/**
 * Attempts to retrieve one frame of a multi-frame image using the argument key,
 * such as one required for a collapse/expand button icon. Each frame is a square
 * as wide as the image, stacked vertically.
 *  
 * @param key the {@link Toolkit#getDesktopProperty(String)} resource lookup key
 * @param frame the index of the frame to return
 * @return a BufferedImage holding the requested frame, or null if unable to find the image
 * or if the image has no such frame.
 * 
 * @see com.sybase.util.UIUtils#getXPImage(String)
 * 
 */
private static BufferedImage getXPImage(String key, int frame) {
	BufferedImage image = getXPImage(key);
	
	if (image != null) {
		int height = image.getHeight();
		int width = image.getWidth();
		
		// Each frame is expected to be as high as the image is wide
		int halfHeight = width;
		// Frames are squares as high as the image is wide, stacked vertically, so height / width
		// is the frame count. A 16 by 32 image holds frames 0 and 1, and frame 1 is copied from
		// rows 16 to 31. An index past the last frame gives null.
		if (frame < (height/halfHeight)) {
			BufferedImage newImage = GraphicsEnvironment
				.getLocalGraphicsEnvironment()
				.getDefaultScreenDevice()
				.getDefaultConfiguration()
				.createCompatibleImage(width, halfHeight, Transparency.BITMASK);
			int pixels[] = new int[width*halfHeight];
			
			image.getRGB(0, (frame*halfHeight), width, halfHeight, pixels, 0, width);
			newImage.setRGB(0, 0, width, halfHeight, pixels, 0, width);
			image = newImage; 
		} else {
			image = null;
		}
	}
	
	return image;
}

/**
 * Attempts to retrieve a BufferedImage using the argument key.
 *  
 * @param key the {@link Toolkit#getDesktopProperty(String)} resource lookup key. 
 * @return a BufferedImage instance for the given key, of null if unable to find the image.
 * 
 */
private static BufferedImage getXPImage(String key) {
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	
	Map<?, ?> resourceMap = (Map) toolkit.getDesktopProperty("win.xpstyle.resources.strings");
	// A ready image stored under "Image " plus the key takes precedence. Otherwise the key's
	// string value names an entry in the images map.
	BufferedImage image = (BufferedImage)resourceMap.get("Image " + key);
	if (image == null) {
		Object resourceValue = resourceMap.get(key);
		String resource = resourceValue != null ? resourceValue.toString() : null;
		// resource is the key to look up the image.
		Map<?, ?> imageMap = (Map) toolkit.getDesktopProperty("win.xpstyle.resources.images");
		image = (BufferedImage)imageMap.get(resource);

		if (image != null) {
			// Only opaque images are converted, with magenta as the transparent color since null
			// is passed.
			if (image.getColorModel().getTransparency() == Transparency.OPAQUE) {
				Color makeTransparent = null;
				image = convertToTransparent(image, makeTransparent);
			} 
		}
	}
	
	return image;
}
// Returns a copy of the image in which pixels of the given color (magenta if null) are transparent.
private static BufferedImage convertToTransparent(BufferedImage sourceImg, Color replaceColor) {
	int width = sourceImg.getWidth();
	int height = sourceImg.getHeight();
	GraphicsConfiguration gc =     GraphicsEnvironment
	.getLocalGraphicsEnvironment()
	.getDefaultScreenDevice()
	.getDefaultConfiguration();
	BufferedImage translucent = gc.createCompatibleImage(width, height, Transparency.BITMASK);

	int replacement = 0x00000000;
	int match;

	if (replaceColor != null) {
		// getRGB returns pixels with alpha, and opaque pixels have full alpha, so the match color
		// is forced to full alpha. Matching pixels become 0, which is fully transparent.
		match = replaceColor.getRGB() | 0xff000000;
	} else {
		match = 0xffff00ff;
	}
	// One row is copied at a time, so the buffer holds one image width.
	int pixels[] = new int[width];
	for (int y = 0; y < height; y++) {
		sourceImg.getRGB(0, y, width, 1, pixels, 0, width);
		for (int x=0;x<width;x++) {
			if (pixels[x] == match) {
				pixels[x] = replacement;
			}
		}
		translucent.setRGB(0, y, width, 1, pixels, 0, width);
	}
	return translucent;
}

/**
 * Retrieves using the argument key an insets describing a margin
 * returned as a string in the form "(left, right, top, bottom)" where the values are
 * 4 integers, in exactly that order.
 *  
 * @param key the {@link Toolkit#getDesktopProperty(String)} resource lookup key. 
 * @return an Insets instance for the given key containing the parsed margin, or null if 
 * the value is not available or cannot be properly interpreted. 
 * 
 */
private static Insets getXPMargin(String key) {
	Insets margin = null;
	
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	Map<?, ?> resourceMap = (Map<?, ?>) toolkit.getDesktopProperty("win.xpstyle.resources.strings");
	Object rawValue = resourceMap.get(key);
	String value = rawValue != null ? rawValue.toString() : null;
	if ((value != null) && (value.length() > 0)) {
		StringTokenizer tokenizer = new StringTokenizer(value, " \t,");
		// Any count other than four, or a non-numeric token, returns null.
		if (tokenizer.countTokens() == 4) {
			try {
				int left = Integer.parseInt(tokenizer.nextToken());
				int right = Integer.parseInt(tokenizer.nextToken());
				int top = Integer.parseInt(tokenizer.nextToken());
				int bottom = Integer.parseInt(tokenizer.nextToken());
				// The string lists left, right, top, bottom, but Insets takes top, left, bottom,
				// right, hence the reordering. "1, 2, 3, 4" gives left 1, right 2, top 3 and
				// bottom 4.
				margin = new Insets(top, left, bottom, right);
			} catch (NumberFormatException nfe) { /* swallow it */ }
		}
	}
	
	return margin;
}

/**
 * Retrieves using the argument key a Color
 * returned as a string in the form "(12 34 56)" where the values are
 * 3 integers, in exactly that order.
 *  
 * @param key the {@link Toolkit#getDesktopProperty(String)} resource lookup key. 
 * @param defaultColor the Color to use if either the value cannot be retrieved, or properly interpreted.
 * @return a Color instance for the given key containing the parsed color, or default color if 
 * the value is not available or cannot be properly interpreted. 
 * 
 */
private static Color getXPColor(String key, Color defaultColor) {
	Object color = null;
	
	Toolkit toolkit = Toolkit.getDefaultToolkit();
	Map<?, ?> resourceMap = (Map<?, ?>) toolkit.getDesktopProperty("win.xpstyle.resources.strings");
	
	// A ready Color stored under "Color " plus the key takes precedence over parsing.
	Color _color = (Color)resourceMap.get("Color " + key);
	if (_color == null) {
		String value = (String)resourceMap.get(key);
		if ((value != null) && (value.length() > 0)) {
			StringTokenizer tokenizer = new StringTokenizer(value, " \t,");
			// Exactly three integer tokens separated by spaces, tabs or commas are accepted, as in
			// "12 34 56". Any other count, or a non-numeric token, falls back to defaultColor.
			if (tokenizer.countTokens() == 3) {
				try {
					int red = Integer.parseInt(tokenizer.nextToken());
					int green = Integer.parseInt(tokenizer.nextToken());
					int blue = Integer.parseInt(tokenizer.nextToken());
					_color = new Color(red, green, blue);
				} catch (NumberFormatException nfe) { /* swallow it */ }
			}
		}
	}

	if (_color != null) {
		color = _color;
	}

	if (color == null)
		color = defaultColor;
	
	return (Color)color;
}
}
