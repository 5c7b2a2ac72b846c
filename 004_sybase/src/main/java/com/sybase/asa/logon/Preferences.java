/*
 * Keeps per-panel string settings in one Properties table shared by all callers, read lazily from
 * a file in the user's home directory and written back only on request. Both load and save build
 * the table on first use and address entries as "panel.key"; save marks the table dirty, and
 * makePermanent writes it only when it exists and has changed.
 */
package com.sybase.asa.logon;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.Properties;

public class
	Preferences
{
	static Properties	_settings	= null;
	static boolean		_needsSaving= false;

	public static String
		load(
			String		panel,
			String		key)
	{
		if (_settings == null)
		{
			loadSettingsFile();
		}
		// For panel "login" and key "user" the lookup name is "login.user"; a missing entry gives
		// null.
		StringBuffer key_buffer = new StringBuffer();
		key_buffer.append(panel);
		key_buffer.append(".");
		key_buffer.append(key);
		return _settings.getProperty(key_buffer.toString());
	}

	public static void
		save(
			String		panel,
			String		key,
			String		value)
	{
		if (_settings == null)
		{
			loadSettingsFile();
		}
		StringBuffer key_buffer = new StringBuffer();
		key_buffer.append(panel);
		key_buffer.append(".");
		key_buffer.append(key);
		_settings.setProperty(key_buffer.toString(), value);
		// Properties is a Hashtable, so a null value throws NullPointerException before the flag
		// is set.
		_needsSaving = true;
	}

	static void
		makePermanent()
	{
		if (_settings != null && _needsSaving)
		{
			try
			{
				FileOutputStream	fos = new FileOutputStream(getSettingsFileName());
				FilterOutputStream	fis = new BufferedOutputStream(fos);
				_settings.store(fis, "");
				fis.close();
			}
			catch (IOException ex)
			{
			}
			_needsSaving = false;
		}
	}

	private static void
		loadSettingsFile()
	{
		// A missing or unreadable file leaves an empty table, so every load then returns null.
		_settings = new Properties();
		try
		{
			FileInputStream		fis = new FileInputStream(getSettingsFileName());
			BufferedInputStream	bis = new BufferedInputStream(fis);
			_settings.load(bis);
			bis.close();
		}
		catch (FileNotFoundException ex)
		{
		}
		catch (IOException ex)
		{
		}
		_needsSaving = false;
	}

	private static String
		getSettingsFileName()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(System.getProperty("user.home"));
		buffer.append(System.getProperty("file.separator"));
		buffer.append(".jlogon");
		buffer.append(Integer.toString(9));
		return buffer.toString();
	}
}
