package com.sybase.util;

import com.sybase.util.win32.Registry;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HTMLWindow extends JFrame implements HyperlinkListener {
   /**
    * Cached result of the browser probe: 0 not yet probed, 1 browser command found, 2 not
    * available. The probe runs at most once per JVM.
    */
   private static int _canUseNative = 0;
   /**
    * The shell open command registered for ".htm" files. It is only meaningful while _canUseNative
    * is 1.
    */
   private static String _cmdLine;

   // Display the given HTML page in the default web browser (if possible); if 
   // this is not possible, an HTML window is created to display the new page.
   // 
   // url - the page to display; must be a valid URL
   // title - the title for the window, will only be displayed if we are 
   //         forced to create a window
   // icon - the icon for the window, will only be displayed if we are forced
   //        to create a window
   // width - the width of the window (only used if we are forced to create a 
   //         window)
   // height - the height of the window (only used if we are forced to create a
   //          window)
   public static void open(String url, String title, Image icon, int width, int height) {
      boolean useNative;

      if (_canUseNative == 0) {
         // Marked unavailable before probing, so a failed probe leaves the window fallback in
         // place and is not retried.
         _canUseNative = 2;      // assume not

         try {
            // If the Registry class is absent, the ClassNotFoundException below keeps the native
            // path off.
            Class.forName("com.sybase.util.win32.Registry"); // make sure that class is available

            if (DLLLoader.isInstalled()) {
               String htmlFileInfo;
               // registry root 2 holds the file type associations
               htmlFileInfo = Registry.getValue(2, 
                     ".htm", null);

               if ((htmlFileInfo != null) && (htmlFileInfo.length() != 0)) {
                  _cmdLine = Registry.getValue(2, 
                        htmlFileInfo+"\\shell\\open\\command", null);

                  if ((_cmdLine != null) && (_cmdLine.length() != 0))
                     _canUseNative = 1;      // assume so
               }
            }
         }
         catch (ClassNotFoundException ex) {
         }
      }

      useNative = (_canUseNative == 1) ? true : false;

      if (useNative) {           // native command is available
         // "%1" marks where the document goes in a shell open command. Only its first occurrence
         // is replaced; without one, the URL is appended after a space.
         String argEx = "%1";
         int argPos = _cmdLine.indexOf(argEx);
         String exeCmdLine;

         if (argPos != -1) {    // replace argument to specify the page to open
            exeCmdLine = _cmdLine.substring(0, argPos) + 
               url + _cmdLine.substring(argPos + argEx.length());
         }
         else {     // give the url as an extra argument
            exeCmdLine = _cmdLine + " " + url;
         }

         try {     // execute the new command line
            Runtime.getRuntime().exec(exeCmdLine);
         }
         catch (Exception ex) {
            new HTMLWindow(url, title, icon, width, height);
         }
      }
      else {    // display a window to show the page
         new HTMLWindow(url, title, icon, width, height);
      }
   }

   public void hyperlinkUpdate(HyperlinkEvent e) {
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
      {
          JEditorPane pane = (JEditorPane) e.getSource();
          URL url = e.getURL();
          // Links clicked inside the window load in the same pane, not in the external browser.
          HTMLWindow.setPage(pane, null, url);
      }
   }

   /**
    * When source is non-null it wins and url is ignored. Load errors are swallowed, leaving the
    * previous content, and the original cursor is restored either way.
    */
   static final void setPage(JEditorPane editorPane, String url, URL source) {
      // We want to display a wait cursor during loading of the page
      // since it can take a bit of time
      Cursor cursor = editorPane.getCursor();
      Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
      editorPane.setCursor(waitCursor);

      try {
         if (source != null)
            editorPane.setPage(source);
         else
            editorPane.setPage(url);
      }
      catch (Exception ex) {}

      editorPane.setCursor(cursor);
   }

   private HTMLWindow(String url, String title, Image icon, int width, int height) 
   {
      JEditorPane htmlPane = new JEditorPane();
      htmlPane.setEditable(false);
      htmlPane.addHyperlinkListener(this);

      // In a Japanese locale, pages are decoded as Shift-JIS.
      if (java.util.Locale.getDefault().getLanguage().equals("ja")) {
         htmlPane.setContentType("text/html; charset=SJIS");
      } else {
         htmlPane.setContentType("text/html");
      }

      JScrollPane htmlView = new JScrollPane(htmlPane);
      getContentPane().add(htmlView);

      if (icon != null) 
         setIconImage(icon);

      setTitle(title);
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Dimension scrSize = toolkit.getScreenSize();
      
      setSize(width, height);
      // Centred on the screen. A window larger than the screen gets negative coordinates.
      setLocation((scrSize.width - width)/2, (scrSize.height - height)/2);
      setVisible(true);
      
      // The empty pane is painted at once, so the window appears before the page load, queued
      // below, occupies the event thread.
      htmlPane.paintImmediately(0, 0, htmlPane.getWidth(), 
                                htmlPane.getHeight());
      
      this.repaint();
      
      SwingUtilities.invokeLater(new PageFetcher(url, htmlPane));
   }

   // Loads a page into an editor pane
   static class PageFetcher implements Runnable {
      private String _url;
      private JEditorPane _pane;
      
      PageFetcher(String url, JEditorPane pane) {
         _url = url;
         _pane = pane;
      }
      
      public void run() {
         try {
            setPage(_pane, _url, null);
         }
         catch (Exception ex) {}
         
         // Cleared after the load so this runnable no longer references the pane.
         _url = null;
         _pane = null;
      }
   }
}
