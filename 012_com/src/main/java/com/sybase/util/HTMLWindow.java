/*
 * Opens a URL in a native browser when one can be found, and otherwise in a Swing frame that
 * renders HTML itself. open asks isBrowserSupported, which probes once and caches its answer and,
 * for the command-line route, the browser command in static fields that openNativeBrowser then
 * reads. The native path uses Desktop when available, else runs the stored command, and falls back
 * to the Swing frame if that command throws. The Swing frame shows itself first and loads the page
 * on a later event-queue pass, and clicked links reload the same pane.
 */
package com.sybase.util;

import com.sybase.util.win32.Registry;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Open a HTML document in a native browser (preferred) or
 *  a window containing simple Swing HTML browser (if a native
 *  browser is not available).
 */

public class HTMLWindow extends JFrame implements HyperlinkListener {

    private static final int UNKNOWN=0;
    private static final int YES=1;
    private static final int NO=2;
    /**
     * Cached probe result: UNKNOWN until the first isBrowserSupported call, then YES or NO for the
     * rest of the run.
     */
    private static int _canUseNative=UNKNOWN;
    /**
     * Browser command found by the probe; stays null when Desktop browsing is used.
     */
    private static String _cmdLine;

    public static void open(String url, String title, Image icon,
			    int width, int height) {

	if (isBrowserSupported()) {
	    openNativeBrowser(url, title, icon, width, height);
	} else {
	    openJavaBrowser(url, title, icon, width, height);
	}
    }

    public static boolean isBrowserSupported() {
	
	// check if we've been here before
	
	if (_canUseNative == YES) {
	    return true;
	} else if (_canUseNative == NO) {
	    return false;
	}
	
	// Set NO up front so every early false return below is cached, and later calls skip the
	// registry or PATH scan.
	_canUseNative = NO;

	if (Desktop.isDesktopSupported()) {
	    Desktop desktop = Desktop.getDesktop();
	    if (desktop.isSupported(Desktop.Action.BROWSE)) {
		_canUseNative = YES;
		return true;
	    }
	}
	
	// Otherwise look for a platform-specific browser command

	if (Platform.isWindows()) {
	    try {
		// Returns false if the Registry class cannot be loaded, before any of its methods are
		// called.
		Class.forName("com.sybase.util.win32.Registry");
	    } catch (ClassNotFoundException ex) {
		return false;
	    }

	    if (!Registry.isInstalled()) {
		return false;
	    }

	    // The .htm lookup is tried first, then .html; whichever gives a non-empty key is used to
	    // build the open-command lookup.
	    String key = Registry.getValue(2,
					   ".htm", null);
	    if (key == null || key.isEmpty()) {
		key = Registry.getValue(2,
					".html", null);
		if (key == null || key.isEmpty()) {
		    return false;
		}
	    }

	    _cmdLine = Registry.getValue(2,
					 key + "\\shell\\open\\command", null);

	    if (_cmdLine != null && !_cmdLine.isEmpty()) {
		_canUseNative = YES;
		return true;
	    } else {
		return false;
	    }            

	} else if (Platform.isMacOS()) {

	    // "open" will almost always work
	    _cmdLine = "open";
	    _canUseNative = YES;
	    return true;

	} else {
	    
	    // Unix class platform...

	    String[] names = { "firefox",
                               "mozilla", "safari", 
                               "opera", "netscape", 
			       "epiphany", "galeon", 
			       "kfmclient", "konqueror"};
	    String path = System.getenv("PATH");
	    
	    if (path != null) {

                path = Fortify.cleanse(path);

	    	StringTokenizer st 
	    	    = new StringTokenizer(path, File.pathSeparator);

		// Directory order wins over name order: a mozilla in an earlier PATH directory is chosen
		// over a firefox in a later one.
		while (st.hasMoreElements()) {
		    String dir = st.nextElement().toString();
		    for (int i=0; i<names.length; i++) {
			File cmd = new File(dir, names[i]);
			if (cmd.exists() 
			    && cmd.isFile() 
			    && cmd.canExecute()) {
			    _cmdLine = cmd.getAbsolutePath();
			    _canUseNative = YES;
			    return true;
			}
		    }
		}
	    }

	    // Fixed location checked only after no PATH directory held a listed browser.
	    File cmd = new File("/usr/sfw/bin/mozilla");
	    if (cmd.exists() 
		&& cmd.isFile() 
		&& cmd.canExecute()) {
		_cmdLine = cmd.getAbsolutePath();
		_canUseNative = YES;
		return true;
	    }
	    
	    return false;
	}
    }

    private static void openNativeBrowser(final String url, String title, 
					  Image icon,
					  int width, int height) {

	if (Desktop.isDesktopSupported()) {
	    try {
                String realUrl = url;
		
		//
		// Local file paths (which may contain backslashes or
		// spaces) are converted into a file:/// URI with forward
		// slashes and escaped spaces before being browsed.
		//
		    
		if (realUrl.regionMatches(true, 0, "file://", 0,  
					  "file://".length())) {
		    realUrl = "file:///" + realUrl.substring("file://".length());
		    realUrl = realUrl.replaceAll("\\\\", "/");
		    realUrl = realUrl.replaceAll(" ", "%20");
		}
		File f =  new File(realUrl);
                    
		if (f.exists() && f.isFile()) {
                    realUrl = "file:///" 
                        + realUrl.replaceAll("\\\\", "/").replaceAll(" ", "%20");
		}
		Desktop.getDesktop().browse(new URI(realUrl));
	    } 
	    catch (URISyntaxException e) {}
	    catch (IOException e) {}
	} else {

	    // Command-line route; relies on isBrowserSupported having set _cmdLine, which open
	    // guarantees by calling it first.
	    String cl = url;

	    // Quotes a URL containing spaces unless it already starts with a quote; a space implies a
	    // non-empty string, so charAt(0) is in range.
	    if (cl.indexOf(' ') != -1 && cl.charAt(0) != '"') {
		cl = '"' + url + '"';
	    }

	    try {
		if (Platform.isWindows()) {
		    int ix = _cmdLine.indexOf("%1");
		    if (ix != -1) {
			cl = _cmdLine.substring(0, ix) + url
			    + _cmdLine.substring(ix+2);
		    } else {
			cl = _cmdLine + " " + cl;
		    }
		    Fortify.checkedExec(cl);
		}
		// On MacOS, pass command and URL as a string array
		else if (Platform.isMacOS()) {
		    // The array form passes the URL as one argument, so spaces in it need no quoting.
		    Fortify.checkedExec(new String[] {_cmdLine, url});
		}
		// On other unix platforms, just add the command line
		else {
                    Fortify.checkedExec(_cmdLine + " " + cl);
		}
	    } catch (Exception ex) {
		// Any failure to launch the command falls back to the built-in Swing viewer.
		openJavaBrowser(url, title, icon, width, height);
	    }
	}
    }

    private static void openJavaBrowser(final String url, String title, 
					Image icon,
					int width, int height) {
	new HTMLWindow(url, title, icon, width, height);
    }

    private HTMLWindow(String url, String title, Image icon, 
		       int width, int height) {

	JEditorPane p = new JEditorPane();
	p.setEditable(false);
	p.addHyperlinkListener(this);

	// Under a Japanese default locale the pane is told to read pages as SJIS.
	if (Locale.getDefault().getLanguage().equals("ja")) {
	    p.setContentType("text/html; charset=SJIS");
	} else {
	    p.setContentType("text/html");
	}

	JScrollPane scroller = new JScrollPane(p);
	getContentPane().add(scroller);

	if (icon != null) {
	    setIconImage(icon);
	}
	setTitle(title);

	Toolkit tk = Toolkit.getDefaultToolkit();
	Dimension sd = tk.getScreenSize();

	setSize(width, height);
	// Centres the frame; on a 1920x1080 screen an 800x600 window lands at (560, 240).
	setLocation((sd.width-width)/2,(sd.height-height)/2);

        setVisible(true);
        p.paintImmediately(0, 0, p.getWidth(), p.getHeight());
        repaint();

        // Loading is queued after the frame is shown and painted, so the empty window appears
        // before the page is fetched.
        SwingUtilities.invokeLater(new PageFetcher(url, p));
    }
    
    static class PageFetcher implements Runnable {

        private String       _url;
        private JEditorPane  _editor;

        PageFetcher(String url, JEditorPane p) {
            _url = url;
            _editor = p;
        }

        @Override
        public void run() {
            try {
                setPage(_editor, _url, null);
            } catch (Exception ex) {
            }
            // References are cleared after the single load so this runnable does not keep the
            // editor alive.
            _url = null;
            _editor = null;
        }
    }
    
    @Override
    public void hyperlinkUpdate(HyperlinkEvent e) {

	// Only clicks load a page; hover enter and exit events are ignored.
	if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
	    setPage((JEditorPane)e.getSource(), null, e.getURL());
	}
    }

    /**
     * Loads u when given, else the string s, showing a wait cursor meanwhile; load errors are
     * swallowed, so the earlier cursor is always restored afterwards.
     */
    private static void setPage(JEditorPane editor, String s, URL u) {
	
	Cursor c = editor.getCursor();
	editor.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	try {
	    if (u != null) {
		editor.setPage(u);
	    } else {
		editor.setPage(s); 
	    }
	} 
	catch (Exception ex) {} 

	editor.setCursor(c);
    }   
}
