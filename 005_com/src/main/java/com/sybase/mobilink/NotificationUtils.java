/*
 * Writes PropertyBasedObjects to a UTF-8 text file and rebuilds them from it. Each object gets a
 * header line with its class simple name and escaped name, then one key=value line per non-null
 * property, sorted by key. Import creates objects by matching those simple names against KINDS, so
 * the round trip works only for the seven classes listed there. Backslash, newline and carriage
 * return are escaped so each value fits on one line. An = inside a key is written as \e, because
 * the first = on a line is read as the separator.
 */
package com.sybase.mobilink;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Class NotificationUtils writes notifiers, gateways, carriers and global
 * notification settings to a text file and reads them back. Each object is
 * a line "[kind] name" followed by "property=value" lines.
 */
public class NotificationUtils {

	/**
	 * Order matters: _newObject maps each index in this array to a constructor, and each entry
	 * must equal getSimpleName of the class it builds.
	 */
	private static final String[] KINDS = {
		"Notifier", "Carrier", "SMTPGateway", "SyncGateway", "UDPGateway", "DeviceTrackerGateway", "GlobalNotificationSettings" };

	private NotificationUtils()
	{
	}

	public static void exportObjects( String fileName, List objects ) throws IOException
	{
		BufferedWriter out = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( fileName ), "UTF-8" ) );
		try {
			for ( Object o : objects ) {
				PropertyBasedObject object = (PropertyBasedObject) o;
				String name = object.getName();
				// A null name is written as empty, leaving the header as the kind in brackets
				// followed by a single space.
				out.write( "[" + object.getClass().getSimpleName() + "] " + ( name == null ? "" : _escape( name ) ) );
				out.newLine();
				// The TreeMap makes the key order stable; null values are dropped, so those keys
				// come back absent on import.
				Map<String, String> properties = new TreeMap<String, String>();
				for ( Map.Entry<String, String> e : object.getProperties().entrySet() ) {
					if ( e.getValue() != null ) {
						properties.put( e.getKey(), e.getValue() );
					}
				}
				for ( Map.Entry<String, String> e : properties.entrySet() ) {
					// Values may keep any =, because import splits only at the first = on the
					// line.
					out.write( _escape( e.getKey() ).replace( "=", "\\e" ) + "=" + _escape( e.getValue() ) );
					out.newLine();
				}
			}
		} finally {
			out.close();
		}
	}

	public static List importObjects( String fileName ) throws IOException
	{
		ArrayList<PropertyBasedObject> objects = new ArrayList<PropertyBasedObject>();
		BufferedReader in = new BufferedReader( new InputStreamReader( new FileInputStream( fileName ), "UTF-8" ) );
		try {
			PropertyBasedObject current = null;
			String line;
			int lineNo = 0;
			while ( ( line = in.readLine() ) != null ) {
				lineNo++;
				if ( line.length() == 0 ) {
					continue;
				}
				if ( line.startsWith( "[" ) ) {
					// Example: [Notifier] N1 gives end 9, kind Notifier, and the name N1 from
					// index 11. A header with no space after ] is accepted only when ] ends the
					// line.
					int end = line.indexOf( "] " );
					if ( end < 0 && line.endsWith( "]" ) ) {
						end = line.length() - 1;
					}
					if ( end < 0 ) {
						throw new IOException( "Line " + lineNo + ": bad object header" );
					}
					current = _newObject( line.substring( 1, end ) );
					if ( current == null ) {
						throw new IOException( "Line " + lineNo + ": unknown object kind " + line.substring( 1, end ) );
					}
					// Global settings keep the empty name set by their constructor, and any text
					// after their header is ignored.
					if ( !( current instanceof GlobalNotificationSettings ) ) {
						// When the header ends at ], end + 2 exceeds the length, so the name is
						// empty.
						current.setName( end + 2 <= line.length() ? _unescape( line.substring( end + 2 ) ) : "" );
					}
					objects.add( current );
				} else {
					int eq = line.indexOf( '=' );
					// A line without = is rejected the same way as a property that comes before
					// any header.
					if ( current == null || eq < 0 ) {
						throw new IOException( "Line " + lineNo + ": property outside an object" );
					}
					// A repeated key within one object replaces the earlier value.
					current.getProperties().put( _unescape( line.substring( 0, eq ).replace( "\\e", "=" ) ), _unescape( line.substring( eq + 1 ) ) );
				}
			}
		} finally {
			in.close();
		}
		return objects;
	}

	private static PropertyBasedObject _newObject( String kind )
	{
		switch ( java.util.Arrays.asList( KINDS ).indexOf( kind ) ) {
		case 0: return new Notifier();
		case 1: return new Carrier();
		case 2: return new SMTPGateway();
		case 3: return new SyncGateway();
		case 4: return new UDPGateway();
		case 5: return new DeviceTrackerGateway();
		// Every object built here gets a null database, so it holds only what the file supplies.
		case 6: return new GlobalNotificationSettings( null );
		default: return null;
		}
	}

	private static String _escape( String s )
	{
		// Backslashes are doubled first, so the backslashes added for \n and \r are not doubled
		// again.
		return s.replace( "\\", "\\\\" ).replace( "\n", "\\n" ).replace( "\r", "\\r" );
	}

	private static String _unescape( String s )
	{
		StringBuilder sb = new StringBuilder();
		for ( int i = 0; i < s.length(); i++ ) {
			char c = s.charAt( i );
			if ( c == '\\' && i + 1 < s.length() ) {
				char n = s.charAt( ++i );
				// Any escaped character other than n or r stands for itself, so a doubled
				// backslash gives one; a lone backslash at the end of the text is kept.
				sb.append( n == 'n' ? '\n' : n == 'r' ? '\r' : n );
			} else {
				sb.append( c );
			}
		}
		return sb.toString();
	}
}
