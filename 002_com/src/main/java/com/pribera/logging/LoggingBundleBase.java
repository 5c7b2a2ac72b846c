package com.pribera.logging;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Base class of the profiler's resource bundles: looks a text up and fills in
 * its arguments ({0}, {1}, ...).
 */
abstract class LoggingBundleBase extends ListResourceBundle
{
	/**
	 * Returns the text of the key with the arguments filled in.
	 */
	String get(String key, Object... args)
	{
		String text = getString(key);
		if (args.length == 0)
			return text;
		return MessageFormat.format(text, args);
	}
}
