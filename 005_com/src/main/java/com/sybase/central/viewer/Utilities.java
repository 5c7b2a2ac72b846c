/*
 * Holds static helpers for the viewer: file dialogs parented to the window that contains a
 * component, message formatting that keeps apostrophes, conversion between string lists and
 * comma-joined double-quoted text, a titled header panel wrapped around a component, and reading
 * of a keyed plugin description file. The list helpers form a pair: buildProfileStringList applies
 * quote to each entry, and parseProfileStringListIntoArrayList finds each quoted token with
 * REGEXP_PROFILE_STRING and passes it to unquote. formatMessage passes through doubleUpSQ before
 * MessageFormat, and readJPRFile cleans its path values with stripExtraBackslashes.
 */
package com.sybase.central.viewer;

import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class Utilities
{
	private static final String DELIMETER = ",";
	private static final char SINGLE_QUOTE_CHAR = (char) 39;
	private static final char QUOTE_CHAR = (char) 34;
	private static final char ESC_CHAR = (char) 0;
	/**
	 * Matches one double-quoted token whose doubled inner quotes stay part of the match, so "a""b"
	 * is one token and not two.
	 */
	private static final String REGEXP_PROFILE_STRING = 
		"\"([^\"]+|(\"\"))*\"";

	/**
	 * Adds one of three bits to the base flag 0x1 for filDialogStyle 0, 1 or 2; any other style
	 * keeps only 0x1. An existing directory name opens the dialog there with no file. An existing
	 * file is passed as the file with no directory. A missing name uses its parent if that parent
	 * exists, and otherwise defaultDir, with the name as the default file. An empty name opens
	 * defaultDir. Cancelling returns null.
	 */
	static File showFileChooser(Component component, String defaultDir, 
		String defaultFileName, SybFileFilter[] filters, 
		int filDialogStyle, boolean isInclusiveFilters)
	{
		int dialogType = 0x1;
				
		if (filDialogStyle == 0)
			dialogType |= 0x10;
		else
		if (filDialogStyle == 1)
			dialogType |= 0x20;
		else
		if (filDialogStyle == 2)
			dialogType |= 0x30;

		SybFileChooser fileChooser = new SybFileChooser(dialogType);

		fileChooser.setFilters(filters, 0);

		File defaultFile = null;
		File defaultDirectory = null;

		if (defaultFileName != null && defaultFileName.length() > 0)
		{
			defaultDirectory = new File(defaultFileName);

			if (!defaultDirectory.exists())
			{
				defaultDirectory = defaultDirectory.getParentFile();

				if (defaultDirectory == null || !defaultDirectory.exists())
					defaultDirectory = new File(defaultDir);

				defaultFile = new File(defaultFileName);
			}
			else if (defaultDirectory.isFile())
			{
				defaultFile = defaultDirectory;
				defaultDirectory = null;
			}
		}
		else
			defaultDirectory = new File(defaultDir);

		File result;

		// The owner is the nearest Window ancestor of component, looked up at call time.
		if (fileChooser.showDialog((Window) SwingUtilities.getAncestorOfClass(
			Window.class, component), defaultDirectory, defaultFile))
			result = fileChooser.getSelectedFile();
		else
			result = null;

		return result;
	}

   /**
    * Builds the chooser with type 2 and passes the default name in the slot the other overload
    * uses for the directory, with no default file; cancelling returns null.
    */
   static File showFileChooser(Component component, String defaultFileName,
      SybFileFilter[] filters, boolean isInclusiveFilters)
   {
      SybFileChooser fileChooser = new SybFileChooser(2);

      fileChooser.setFilters(filters, 0);

      File defaultFile = null;

      if (defaultFileName != null && defaultFileName.length() != 0)
         defaultFile = new File(defaultFileName);

      File result;

      if (fileChooser.showDialog((Window) SwingUtilities.getAncestorOfClass(Window.class, component), defaultFile, null))
         result = fileChooser.getSelectedFile();
      else
         result = null;

      return result;
   }

	/** Fills in a message pattern with a single replacement parameter and
	  * returns the resulting message.
	  *
	  * @param pattern the basic message text with replacement parameters,
	  *                formatted according to MessageFormat (which is
	  *                badly described in its class's API documentation,
	  *                but you can use java.text.ChoiceFormat as a resource).
	  * @param parm1 The string that gets inserted into pattern. */
	static String formatMessage(String pattern, String parm1)
	{
		return format(pattern, new String[] { parm1 });
	}

   static String formatMessage(String pattern, String parm1, String parm2)
   {
      return format(pattern, new String[] { parm1, parm2 });
   }

   private static String format(String pattern, String[] substitution)
   {
		// MessageFormat treats a single quote as the start of literal text, so doubling each quote
		// first keeps apostrophes: "Can't open {0}" with "x" becomes "Can''t open {0}" and then
		// "Can't open x".
		return MessageFormat.format(doubleUpSQ(pattern), (Object[]) 
			substitution);
   }

   private static String doubleUpSQ(String pattern)
   {
      // A pattern with no single quote is returned without being copied.
      if (pattern.indexOf(SINGLE_QUOTE_CHAR) == -1)
      	return pattern;

      StringBuffer buffer = new StringBuffer();

      for (int i = 0; i < pattern.length(); i++)
      {
         char c = pattern.charAt(i);

         // Everything from the first NUL character onward is dropped from the copied pattern.
         if (c == ESC_CHAR)
            break;

         buffer.append(c);

         if (c == SINGLE_QUOTE_CHAR)
            buffer.append(c);
      }
      
      return buffer.toString();
   }

   /**
    * Any exception thrown while building or checking the File, such as a null name, gives false,
    * the same as a missing file.
    */
   static boolean doesFileExist(String fileName)
   {
		File file = null;

		try
		{
			file = new File(fileName);

         if (file.exists())
         	return true;
		}
		catch (Exception e)
      {}

      file = null;
		return false;
	}

	/**
	 * Null and empty entries are skipped and the rest are quoted and joined by commas, so ["a",
	 * "", "b\"c"] gives "a","b""c". An empty list gives an empty string.
	 */
	static String buildProfileStringList(ArrayList<String> arrayList)
	{
		String[] values = null;

		StringBuffer result = new StringBuffer();

		values = (String[]) arrayList.toArray(
			new String[arrayList.size()]);

		for (String value : values)
		{
			if (value != null && value.length() != 0)
			{
				if (result.length() > 0)
					result.append(DELIMETER);

				result.append(quote(value));
			}
		}

		return result.toString();
	}

	/**
	 * Text between matches, such as the commas, is ignored, so "a","b""c" parses back to [a, b"c].
	 * Input with no quoted token gives an empty list.
	 */
	static ArrayList<String> parseProfileStringListIntoArrayList(
		String profileStringList)
	{
		ArrayList<String> arrayList = new ArrayList<String>();

		Pattern pattern = Pattern.compile(REGEXP_PROFILE_STRING);
		Matcher matcher = pattern.matcher(profileStringList);

		while(matcher.find())
			arrayList.add(unquote(matcher.group()));

		return arrayList;
	}

	static String quote(String s)
	{
		if (s == null)
			return s;

		int len = 0;

		if (s != null)
			len = s.length();

		// Sized for the worst case, where every character is a quote and is doubled, plus the two
		// enclosing quotes; p holds the length actually used.
		char[] result = new char[len * 2 + 2];
		int p = 0;

		result[p++] = QUOTE_CHAR;

		for (int i = 0; i < len; i++)
		{
			char c = s.charAt(i);

			result[p++] = c;

			if (c == QUOTE_CHAR)
				result[p++] = QUOTE_CHAR;
		}

		result[p++] = QUOTE_CHAR;
		return new String(result, 0, p);
   }

	static String unquote(String s)
	{
		// Null, strings of at most one character, and strings with neither a double quote nor a
		// NUL are returned unchanged.
		if (s == null || s.length() <= 1 || (s.indexOf(QUOTE_CHAR) == -1 && 
			s.indexOf(ESC_CHAR) == -1))
		{
			return s;
		}

		int start, end, len = s.length();

		// Outer quotes are stripped only when the first quote is at index 0 and the last is at the
		// final index; otherwise the whole string is scanned.
		if (s.indexOf(QUOTE_CHAR) == 0 && s.lastIndexOf(QUOTE_CHAR) == len - 1)
		{
			start = 1;
			end = len - 1;
		}
		else
		{
			start = 0;
			end = len;
		}

		char[] result = new char[end - start];

		int p = 0;

		for (int i = start; i < end; i++)
		{
			char c = s.charAt(i);

			// The i < end - 1 guard keeps the lookahead inside the scanned range, so a lone quote
			// is copied as is and each "" pair becomes one quote: "b""c" gives b"c.
			if (c == QUOTE_CHAR && i < end - 1 && s.charAt(i + 1) == 
				QUOTE_CHAR)
			{
				result[p++] = QUOTE_CHAR;
				i++;
			}
			else
				result[p++] = c;
		}

		String res = new String(result, 0, p);
		return res;
   }

	static ArrayList<JComponent> addHeaderToComponent(JComponent comp,
		String title)
	{
   	// Delegates with no header button.
   	return addHeaderToComponent(comp, title, null);
   }

	/** This method add a header above the given JComponent.
	  *
	  * @param comp JComponent to add a header to
	  * @param title String to display in the header
	  * @param button Button to display on the right side of the header (can be null) */
	static ArrayList<JComponent> addHeaderToComponent(final JComponent comp,
		String title, SCViewerToolBarButton button)
	{
		// Returns the outer panel first and the title label second. The outer panel passes focus
		// requests to comp, so focusing the wrapper focuses the wrapped component.
		final GridBagLayout gridbag = new GridBagLayout();
		GridBagLayout headerGridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();

		ArrayList<JComponent> components = new ArrayList<JComponent>();

		JPanel result = new JPanel(gridbag)
		{
			public void requestFocus()
			{
				comp.requestFocus();
			}

			public boolean requestFocusInWindow()
			{
				return comp.requestFocusInWindow();
			}
		};

		components.add(result);

		JPanel header = new JPanel(headerGridbag);

		SCLabel titleLabel = new SCLabel(title);
		components.add(titleLabel);

		titleLabel.setForeground(header.getForeground());

		header.setBorder(BorderFactory.createEtchedBorder());
		header.add(titleLabel);

		if (button != null)
			header.add(button);

		// The title takes column 0 with weightx 1.0, so it absorbs the extra width and pushes the
		// button into column 1 at the east edge; gridy stays 0 for both.
		c.anchor = GridBagConstraints.WEST;
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 1.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 1, 0, 0);

		// GridBagLayout stores a copy of the constraints, which is why the same object c can be
		// changed and reused for each component.
		headerGridbag.setConstraints(titleLabel, c);

		c.anchor = GridBagConstraints.EAST;
		c.gridx = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.weightx = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0, 0, 0, 0);

		if (button != null)
			headerGridbag.setConstraints(button, c);

		result.add(header);
		result.add(comp);

		// Done with the header.
      c.anchor = GridBagConstraints.NORTH;
      c.gridx = 0;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.weightx = 1.0;
      c.weighty = 0.0;
      c.fill = GridBagConstraints.HORIZONTAL;

		// The header takes row 0 and stretches only horizontally with weighty 0, so it keeps its
		// preferred height.
		gridbag.setConstraints(header, c);

      c.gridy = 1;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.fill = GridBagConstraints.BOTH;
 		c.weightx = 1.0;
 		c.weighty = 1.0;

 		// comp takes row 1 and fills both ways with weighty 1.0, so it gets all the remaining
 		// height.
 		gridbag.setConstraints(comp, c);
 		return components;
	}

   /**
    * Fills an eight-slot array in key order: name, id, class, file, additional classpath,
    * classloader id, grant statements, initial load order. Each value is the text after the key
    * plus one separator character. A key that never appears leaves its slot null, and a repeated
    * key keeps its last value. I/O failures propagate to the caller.
    */
   static String[] readJPRFile(String jprFileName)
   throws Exception
   {
      String line;
      String[] jprData = {null, null, null, null, null, null, null, null};
      BufferedReader reader = new BufferedReader(new FileReader(
         jprFileName));

      line = reader.readLine();
      line = line.trim();

      while (line != null)
      {
         if (line.startsWith("PluginName"))
         {
            jprData[0] = line.substring(
               "PluginName".length() + 1,
               line.length());
         }
         else if (line.startsWith("PluginId"))
         {
            jprData[1] = line.substring(
               "PluginId".length() + 1,
               line.length());
         }
         else if (line.startsWith("PluginClass"))
         {
            jprData[2] = line.substring(
               "PluginClass".length() + 1,
               line.length());
         }
         else if (line.startsWith("PluginFile"))
         {
            jprData[3] = line.substring(
               "PluginFile".length() + 1,
               line.length());

            jprData[3] = stripExtraBackslashes(jprData[3]);
         }
         else if (line.startsWith("AdditionalClasspath"))
         {
            jprData[4] = line.substring(
               "AdditionalClasspath".length() + 1,
               line.length());

            jprData[4] = stripExtraBackslashes(jprData[4]);
         }
         else if (line.startsWith("ClassloaderId"))
         {
            jprData[5] = line.substring(
               "ClassloaderId".length() + 1,
               line.length());
         }
         else if (line.startsWith("GrantStatements"))
         {
            jprData[6] = line.substring(
               "GrantStatements".length() + 1,
               line.length());

            // A blank GrantStatements value is stored as null, the same as an absent key.
            if (jprData[6].trim().length() == 0)
               jprData[6] = null;
         }
         else if (line.startsWith("InitialLoadOrder"))
         {
            jprData[7] = line.substring(
               "InitialLoadOrder".length() + 1,
               line.length());
         }

         line = reader.readLine();
      }

      reader.close();
      return jprData;
   }

   /**
    * Collapses each doubled backslash to one and keeps single ones, so C:\\dir\\a.jar becomes
    * C:\dir\a.jar and C:\dir stays C:\dir.
    */
   static String stripExtraBackslashes(String path)
   {
      StringBuffer strippedPathBuf = new StringBuffer();
      int origIndex = 0;
      int nextIndex;

      while ((nextIndex = path.indexOf('\\', origIndex)) >= 0)
      {
         strippedPathBuf.append(path.substring(origIndex, nextIndex));

         if (path.length() <= nextIndex + 1)
            break;

         if (path.charAt(nextIndex + 1) == '\\')
            origIndex = nextIndex + 2;
         else
            origIndex = nextIndex + 1;

         strippedPathBuf.append('\\');
      }

      strippedPathBuf.append(path.substring(origIndex, path.length()));
      return strippedPathBuf.toString();
   }
}
