package com.pribera.logging;

import com.sybase.util.HTMLUtil;

import java.awt.Window;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Base class for all the entries of the FAQ tree.
 */
abstract class FAQ
{
	/** Hyperlink actions. */
	static final String CUSTOM_HYPERLINK         = "X";
	/**
	 * Collapse and expand data is the node index plus one of these suffixes, e.g. "3.collapse".
	 */
	static final String HYPERLINK_COLLAPSE       = ".collapse";
	static final String HYPERLINK_EXPAND         = ".expand";
	
	/** URL actions. */
	static final String CONFIGURE                = "config";
	static final String SET_FILTER               = "filter";
	static final String SET_TIME_INTERVAL        = "interval";
	static final String SELECT_TAB               = "tab";
	static final String SELECT_PANEL             = "panel";
	static final String SELECT_OPERATION         = "op";
	static final String SELECT_STATEMENT_PROFILE = "selectProfile";
	static final String SELECT_GRAPH_PRESET      = "selectGraphPreset";
	static final String PRESET_SERVER_REQUESTS   = "presetServerRequests";
	static final String PRESET_CPU_DISK_NETWORK  = "presetCPUDiskNetwork";
	
	/** Tabs and panels. */
	static final String OPERATIONS_TAB  = "operations";
	static final String STATEMENTS_TAB  = "statements";
	
	/** Number of entries to return for "top N" analysis. */
	protected static final int TOP_N = 5;

	/** The application's bundle. */
	protected static LoggingBundleBase _bundle = LoggingBundle.getBundle();

	/** Index of the node in the FAQ tree. */
	protected int _index;
	
	/** If <code>true</code>, the node is collapsed. */
	protected boolean _isCollapsed;
	
	/**
	 * Creates an entry of the FAQ tree.
	 * 
	 * @param index Index of the node in the FAQ tree.
	 */
	FAQ(int index)
	{
		_isCollapsed = false;
		_index = index;
	}
	
	boolean isCollapsed()
	{
		return _isCollapsed;
	}
	
	boolean isConfigurable()
	{
		return true;
	}
	
	abstract String getTitle();
	
	/**
	 * Builds the HTML of the custom hyperlinks, separated by a bar.
	 */
	String getHyperlinkBarHTML()
	{
		StringBuilder html = new StringBuilder();
		String[] custom = getCustomHyperlinkTextAndDescription();
		
		if (custom != null)
		{
			// The array alternates text and description, so its length must be even for custom[i +
			// 1] to exist.
			for (int i = 0; i < custom.length; i += 2)
			{
				if (i > 0)
					html.append("<span class='ActionSeparator'>&nbsp;|&nbsp;</span>");
				
				// The value is the node index, a dot and the description, hex-encoded under the
				// CUSTOM_HYPERLINK key.
				String url = buildURL(CUSTOM_HYPERLINK,
					Integer.toString(_index) + "." + custom[i + 1]);

				// Only the visible text is escaped. The URL holds just keys, '=', '&' and hex
				// digits.
				html.append("<a class='Action' href='" + url + "'>" + HTMLUtil.escape(custom[i]) +"</a>");
			}
		}
		
		return html.toString();
	}
	
	/**
	 * Returns pairs of hyperlink text and description, or <code>null</code> if there are none.
	 */
	protected String[] getCustomHyperlinkTextAndDescription()
	{
		return null;
	}
	
	/**
	 * Handles the collapse and expand hyperlinks of this node.
	 * 
	 * @return <code>true</code> if the hyperlink was handled.
	 */
	protected boolean handleHyperlink(ServerLogWindow window, String data)
	{
		// Only data carrying this node's own index is handled, so every node can be offered the
		// same link.
		if (data.equals(Integer.toString(_index) + HYPERLINK_COLLAPSE))
		{
			_isCollapsed = true;
			return true;
		}
		
		if (data.equals(Integer.toString(_index) + HYPERLINK_EXPAND))
		{
			_isCollapsed = false;
			return true;
		}
		
		return false;
	}

	protected void performAnalysis(ServerLogWindow window, Operations ops)
	{
	}
	
	abstract String getHTMLResult(ServerLogWindow window, Operations ops);
	
	abstract boolean configure(Window parent);

	/**
	 * Used to build a URL using <code>key-value</code> pairs. The <code>value</code>s are represented
	 * as hexadecimal values so that special characters (like whitespace and tabulations) are safely
	 * stored in the string.
	 */
	protected static String buildURL(String... params)
	{
		// Sanity checks.
		assert(params.length % 2 == 0);
		
		StringBuilder b = new StringBuilder();
		
		// Parameters alternate key and value. Keys are written raw, so they must not contain '&'
		// or '='. Each value becomes two lowercase hex digits per UTF-8 byte, e.g. "a b" becomes
		// "612062".
		for (int i = 0; i < params.length; i += 2)
		{
			if (b.length() > 0)
				b.append('&');
			
			b.append(params[i]);
			b.append('=');
			
			try
			{
				byte[] bytes = params[i + 1].getBytes("utf8");
				
				for (int j = 0; j < bytes.length; j++)
				{
					int n = bytes[j];
					
					// Java bytes are signed. Adding 256 maps -128..-1 to 128..255, so every byte
					// prints as two digits.
					if (n < 0)
						n += 256;
					
					// Pads 0x0..0xf to two digits so that parseURL can read fixed-width pairs.
					if (n < 16)
						b.append('0');
					
					b.append(Integer.toHexString(n));
				}
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}
		
		return b.toString();
	}
	
	/**
	 * Parses the URL built by {@link #buildURL(String...)}.
	 * 
	 * @param url The URL to parse.
	 * @return The elements.
	 */
	static ArrayList<String> parseURL(String url)
	{
		ArrayList<String> result = new ArrayList<String>();
		
		for (String s : url.split("&"))
		{
			String[] elements = s.split("=");
			
			// An empty value ("key=") splits to one element, so that key is dropped as well.
			if (elements.length != 2)
				continue;
			
			// The result alternates key and decoded value, in URL order.
			result.add(elements[0]);
			byte[] bytes = new byte[elements[1].length() / 2];

			for (int i = 0; i < elements[1].length() / 2; i++)
			{
				int n = Integer.parseInt(elements[1].substring(i * 2, i * 2 + 2), 16);
				
				// Reverses the unsigned mapping done in buildURL.
				if (n > 127)
					n -= 256;
				
				bytes[i] = (byte) n;
			}
			
			try
			{
				result.add(new String(bytes, "utf8"));
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}
		
		return result;
	}
}
