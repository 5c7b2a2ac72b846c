package com.sybase.util;

import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 *  This class installs a handler for any AWT/Swing uncaught exceptions.  The
 *  handler logs the stack trace and related information to a file and can
 *  display it in a dialog box.
 */
public class ExceptionHandler 
{
   /**
    * Default log name. showException splits it at the last '.', so "errors.txt" gives
    * "errors.txt", then "errors-2.txt", "errors-3.txt" when earlier logs exist.
    */
   final static String DEFAULT_FILENAME = "errors.txt";

   /**
    * Only the first non-null client passed to init is kept. While it is null, every method falls
    * back to showing the GUI and using the default file name.
    */
   private static ExceptionHandlerClient _client = null;
   /**
    * Set while handle() is reporting, so an exception thrown during that report is dropped instead
    * of being reported in turn.
    */
   private static boolean                _handlingException = false;

   /**
    * Install this class as the handler for uncaught exceptions.
    */
   public static void install() {
      // The AWT event thread reads this property and creates the named class by reflection, so the
      // string must stay equal to this class's name. The class also needs a public no-argument
      // constructor and the public handle(Throwable) method.
      System.setProperty("sun.awt.exception.handler", 
			 "com.sybase.util.ExceptionHandler");
   }

   /**
    * Set the client for the application that uses this exception
    * handler.
    */
   public static void init(ExceptionHandlerClient client) {
      // A later init call never replaces the client. A null argument leaves the slot open for a
      // later call.
      if (_client == null)
         _client = client;
   }

   /**
    * This method is called by the AWT/Swing framework to handle
    * uncaught exceptions.
    */
   public void handle(Throwable exception) {
      if (_handlingException)
	 return; // Avoid a loop if there is an exception in this code

      // Cleared only on the GUI path. Every other path ends in System.exit, so the flag is never
      // left set in a running process.
      _handlingException = true;

      boolean showGUI;

      // If the client did not explicitly say to show or not show the
      // GUI, we assume that the GUI should be shown.
      if (_client == null)
         showGUI = true;
      else
         showGUI = _client.useGUI();

      // The log file is written first, whatever useGUI says, so the details reach disk even when
      // no dialog follows.
      showException(exception); // to stderr

      try {
         if (showGUI) {
            try {
               // Gather the stack trace and all related information into
               // a single byte stream
               ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
               PrintStream info = new PrintStream(baos);

               gatherInformation(info, exception);

               info.flush();
               baos.flush();
               info.close();
               baos.close();

               JFrame client_frame = null;

               if (_client != null)
                  client_frame = _client.getParent();
                
               // The report is gathered a second time for the dialog, so the file and the dialog
               // each get their own copy.
               ExceptionDialog.create(client_frame, _client, baos.toString());
            }
            catch (IOException exc) {
               exc.printStackTrace(System.err);
            }
            catch (ExceptionIgnored exc) {
            }

            _handlingException = false;
            return; // keep running
         }
      }
      catch (Throwable t) {
         // The exception could not be reported; exit below
      }

      // Reached when the client turns the GUI off, or when building the dialog threw something
      // other than IOException or ExceptionIgnored.
      System.exit(-1); // can't recover from this
   }

   /**
    * Logs the given exception and, if the GUI is used, displays it
    * in a dialog box.
    */
   public static void handleException(Throwable exception) {
      // Same flow as handle() but without the re-entry flag, so it can be called directly. With
      // the GUI off it still exits the process.
      boolean showGUI;

      // If the client did not explicitly say to show or not show the
      // GUI, we assume that the GUI should be shown.
      if (_client == null)
         showGUI = true;
      else
         showGUI = _client.useGUI();

      showException(exception); // to stderr

      try {
         if (showGUI) {
            try {
               // Gather the stack trace and all related information into
               // a single byte stream
               ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
               PrintStream info = new PrintStream(baos);

               gatherInformation(info, exception);

               info.flush();
               baos.flush();
               info.close();
               baos.close();

               JFrame client_frame = null;

               if (_client != null)
                  client_frame = _client.getParent();
                
               ExceptionDialog.create(client_frame, _client, baos.toString());
            }
            catch (IOException exc) {
               exc.printStackTrace(System.err);
            }
            catch (ExceptionIgnored exc) {
            }

            return; // keep running
         }
      }
      catch (Throwable t) {
         // The exception could not be reported; exit below
      }

      System.exit(-1); // can't recover from this
   }

   /**
    *  Prints a box enclosing a title, with a total width given by 'width'
    */
   public static void printBox(PrintStream out, String title, int width) {
      // Worked example: "Stack Trace" is 11 characters, so w = 19. With width 80, margin = (80 -
      // 19) / 2 = 30. A width smaller than w gives a negative margin, and the padding loops then
      // add nothing.
      int w = title.length() + 4 + 4;  // 4 spaces on each side of title
      int margin = (width > 0) ? ((width - w)/2) : 0;   // center title

      StringBuffer topline = new StringBuffer(w);
      for (int i = 0; i < margin; ++i)
	 topline.append(' ');
      for (int i = 0; i < w; ++i)
	 if ((i == 0) || (i == (w-1)))
	    topline.append('+');
	 else
	    topline.append('-');

      StringBuffer mid = new StringBuffer(w + margin);
      for (int i = 0; i < margin; ++i)
	 mid.append(' ');
      // "|   " and "   |" add the same 8 characters counted in w, so the middle line matches the
      // border length.
      mid.append(new StringBuffer().append("|   ").append(title)
		 .append("   |").toString());			 

      out.println(topline.toString());
      out.println(mid);
      out.println(topline.toString());
      out.println();
   }

   /**
    * Writes the full report to info. It throws ExceptionIgnored before writing anything when the
    * exception is not worth reporting, and callers then skip both the file and the dialog.
    */
   static void gatherInformation(PrintStream info, Throwable exception)
      throws IOException, ExceptionIgnored 
   {
      // If it is a null-pointer exception, ignore it if the stack trace
      // does not contain any sybase/welredex packages.
      ByteArrayOutputStream  baos = new ByteArrayOutputStream(8192);
      PrintStream stream = new PrintStream(baos);
      exception.printStackTrace(stream);
      stream.flush();
      stream.close();
      baos.flush();

      String stack_trace = baos.toString();

      // The test searches the whole printed trace, causes included, so a match on either prefix
      // anywhere keeps the report.
      if ((exception instanceof NullPointerException)	&&
	  (stack_trace.indexOf("sybase.") == -1)        &&
	  (stack_trace.indexOf("welredex.") == -1))
	 throw new ExceptionIgnored();


      printBox(info, "Stack Trace", 80);

      info.println(new StringBuffer("Current thread: ")
		   .append(Thread.currentThread().getName()).toString());			 
      info.println(stack_trace);

      info.println();
      info.println();

      if (_client != null) {
         try {
            // A failure in client code is written into the report instead of aborting it.
            _client.printApplicationInformation(info);
         }
         catch (Throwable t) {
            info.println(new StringBuffer("\n*** A ")
                         .append(t.getClass().getName())
                         .append(" exception was caught while gathering application information").toString());
            info.println(new StringBuffer("  ").append(t.getLocalizedMessage()).toString());
         }

         info.println();
         info.println();
      }

      printBox(info, "Classpath", 80);

      // Any failure here, such as a missing class path property or getCanonicalPath throwing,
      // silently ends the class path listing. The remaining sections are still printed.
      try {
	 String classpath = System.getProperty("java.class.path");
	 String separator = System.getProperty("path.separator");
	 StringTokenizer t = new StringTokenizer(classpath, separator);
	 while (t.hasMoreElements()) {
	    File f = new File(t.nextToken());
	    info.println(f.getCanonicalPath());
	    if (f.exists()) {
	       info.println(new StringBuffer("    Timestamp=")
			    .append(new Timestamp(f.lastModified()))
			    .toString());
	       info.println(new StringBuffer("    Length=")
			    .append(f.length()).toString());
	    }
	    else {
	       info.println(new StringBuffer().append(f)
		.append("**** File does not exist").toString());
	    }
	    info.println();
	 }
      }
      catch (Throwable t) {}

      info.println();
      info.println();

      printBox(info, "Look and Feel", 80);

      info.println(getLAFInfo());

      info.println();
      info.println();

      printBox(info, "Java VM", 80);

      info.println(new StringBuffer("Total memory: ").append(
	 Runtime.getRuntime().totalMemory()).toString());
      info.println(new StringBuffer("Free memory: ").append(
	 Runtime.getRuntime().freeMemory()).toString());

      // Use this to sort the system properties
      Properties props = System.getProperties();
      ArrayList property_names = new ArrayList();
      Enumeration names = props.propertyNames();
      while (names.hasMoreElements()) {
	 property_names.add(names.nextElement());
      }
      // propertyNames() also returns names from the defaults. They are sorted so two reports can
      // be compared line by line.
      java.util.Collections.sort(property_names);

      info.println("System properties:");
      int size = property_names.size();
      for (int i = 0; i < size; ++i) {
	 String name = property_names.get(i).toString();
	 info.println(new StringBuffer("    ").append(name).append("=")
		      .append(props.getProperty(name)).toString());
      }

      info.println();
      info.println();

      printBox(info, "Java Packages", 80);

      Package[] packages = Package.getPackages();
      // Sorted by name so the package order is the same from run to run.
      Arrays.sort(packages, new Comparator() {
	 public final int compare(Object o1, Object o2) {
	    return ((Package)o1).getName()
	       .compareTo(((Package)o2).getName());
	 }
      });

      size = packages.length;
      for (int i = 0; i < size; ++i) {
         info.println(new StringBuffer("Package: ")
                      .append(packages[i].getName()).toString());
         info.println(new StringBuffer("    Implementation title: ")
                      .append(packages[i].getImplementationTitle()).toString());
         info.println(new StringBuffer("    Implementation vendor: ")
                      .append(packages[i].getImplementationVendor()).toString());
         info.println(new StringBuffer("    Implementation version: ")
                      .append(packages[i].getImplementationVersion()).toString());
         info.println(new StringBuffer("    Specification title: ")
                      .append(packages[i].getSpecificationTitle()).toString());
         info.println(new StringBuffer("    Specification vendor: ")
                      .append(packages[i].getSpecificationVendor()).toString());
         info.println(new StringBuffer("    Specification version: ")
                      .append(packages[i].getSpecificationVersion()).toString());
	 info.println("");
      }

      info.println();
      info.println();
   }

   /**
    * Prints the same per-package block as the "Java Packages" section of gatherInformation.
    */
   static void printPackages(PrintStream out) {
      Package[] packages = Package.getPackages();
      Arrays.sort(packages, new Comparator() {
	 public final int compare(Object o1, Object o2) {
	    return ((Package)o1).getName()
	       .compareTo(((Package)o2).getName());
	 }
      });

      int size = packages.length;

      for (int i = 0; i < size; ++i) {
         out.println(new StringBuffer("Package: ")
                      .append(packages[i].getName()).toString());
         out.println(new StringBuffer("    Implementation title: ")
                      .append(packages[i].getImplementationTitle()).toString());
         out.println(new StringBuffer("    Implementation vendor: ")
                      .append(packages[i].getImplementationVendor()).toString());
         out.println(new StringBuffer("    Implementation version: ")
                      .append(packages[i].getImplementationVersion()).toString());
         out.println(new StringBuffer("    Specification title: ")
                      .append(packages[i].getSpecificationTitle()).toString());
         out.println(new StringBuffer("    Specification vendor: ")
                      .append(packages[i].getSpecificationVendor()).toString());
         out.println(new StringBuffer("    Specification version: ")
                      .append(packages[i].getSpecificationVersion()).toString());
	 out.println("");
      }
   }

   /**
    * Gather the stack trace and related information to a log file
    * and print to stderr a message describing where we are.
    */
   static void showException(Throwable exception) {
      // If the application has not set a file name, use the default one in the current directory
      String default_filename = null;
      String fname;

      if (_client != null)
	 default_filename = _client.getDefaultFileName();

      if (default_filename == null)
	 default_filename = DEFAULT_FILENAME;

      String baseFilename = default_filename;
      String extension = null;

      // The extension keeps its dot, so "errors.txt" splits into "errors" and ".txt". A name with
      // no dot gets numbered suffixes with no extension.
      int pos = default_filename.lastIndexOf(".");
      if (pos == -1)
	 baseFilename = default_filename;
      else {
	 extension = default_filename.substring(pos);
	 baseFilename = default_filename.substring(0, pos);
      }

      fname = baseFilename;
      if (extension != null)
	 fname = fname.concat(extension);

      // Numbering starts at 2, so the first log keeps the plain name. Existing logs are never
      // overwritten.
      int i = 2;
      while ((new File(fname)).exists()) {
	 fname = baseFilename.concat("-").concat(Integer.toString(i));
	 if (extension != null)
	    fname = fname.concat(extension);
	 ++i;
      }

      try {
	 // Gather the stack trace and all related information into
	 // the log file
         FileOutputStream fos = new FileOutputStream(fname);
         PrintStream info = new PrintStream(fos);

	 gatherInformation(info, exception);

	 info.flush();
	 fos.flush();
	 info.close();
	 fos.close();

	 System.err.println("Error! This program has encountered an internal error.");
	 System.err.println(new StringBuffer("Details have been logged to ").append(fname).toString());
      }
      catch (IOException exc) {
	 System.err.println(new StringBuffer("This program has encountered an internal error (")
			    .append(exception.getClass().getName()).append(")")
			    .toString());
	 exception.printStackTrace(System.err);
      }
      catch (ExceptionIgnored exc) {}
   }

   /**
    * Shows the dialog only: no log file, no stderr message, and never exits.
    */
   static void showExceptionWithGUI(Throwable exception) {
      try {
	 // Gather the stack trace and all related information into
	 // a single byte stream
	 ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
	 PrintStream info = new PrintStream(baos);

	 gatherInformation(info, exception);

	 info.flush();
	 baos.flush();
	 info.close();
	 baos.close();

	 JFrame client_frame = null;

	 if (_client != null)
	    client_frame = _client.getParent();

	 ExceptionDialog.create(client_frame, _client, baos.toString());

	 return; // keep running
      }
      catch (IOException exc) {
	 exc.printStackTrace(System.err);
      }
      catch (ExceptionIgnored exc) {}
   }

   private static String getLAFInfo() {
      StringBuffer buf = new StringBuffer();

      LookAndFeel laf = UIManager.getLookAndFeel();

      buf.append("Look and Feel:\n");

      buf.append(new StringBuffer("  Name:").append(laf.getName()).toString());
      buf.append("\n");

      buf.append(new StringBuffer("  Description:").append(laf.getDescription()).toString());
      buf.append("\n");

      buf.append(new StringBuffer("  IsNative:").append(laf.isNativeLookAndFeel()).toString());
      buf.append("\n");

      buf.append(new StringBuffer("  IsSupported:").append(laf.isSupportedLookAndFeel()).toString());
      buf.append("\n");

      buf.append(new StringBuffer("  ID:").append(laf.getID()).toString());
      buf.append("\n");

      buf.append(new StringBuffer("  Class:").append(laf.getClass().getName()).toString());
      buf.append("\n\n");

      Toolkit tk = Toolkit.getDefaultToolkit();
      // Returns null when the toolkit does not provide this property, which leads to the "No
      // desktop properties." branch.
      String[] propNames = (String[])tk.getDesktopProperty("win.propNames");
      if (propNames != null) {
         Arrays.sort(propNames);

	 buf.append("Desktop Properties:\n");
	 for (int i = 0; i < propNames.length; ++i) {
            buf.append(new StringBuffer("  ").append(propNames[i]).append("=")
                       .append(tk.getDesktopProperty(propNames[i]).toString()).toString());
            buf.append("\n");
         }
      } else {
	 buf.append("\nNo desktop properties.\n");
      }

      return buf.toString();
   }

   // Thrown when an exception is not worth reporting
   static class ExceptionIgnored extends Throwable {}
}
