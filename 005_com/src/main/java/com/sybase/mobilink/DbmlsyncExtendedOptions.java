package com.sybase.mobilink;

import java.util.ArrayList;

/**
 * Class DbmlsyncExtendedOptions reads and writes the extended options string of
 * a subscription ("name=value;name=value", long or short names) as a table of
 * known options with their values.
 */
public class DbmlsyncExtendedOptions {

	private static final DbmlsyncExtendedOptionData[] OPTIONS = {
		new DbmlsyncExtendedOptionData( "CommunicationAddress", "adr", 2, null ),
		new DbmlsyncExtendedOptionData( "CommunicationType", "ctp", 4, new Object[] { "", "tcpip", "tls", "http", "https" } ),
		new DbmlsyncExtendedOptionData( "ConflictRetries", "cr", 3, null ),
		new DbmlsyncExtendedOptionData( "DisablePolling", "p", 1, null ),
		new DbmlsyncExtendedOptionData( "DownloadOnly", "ds", 1, null ),
		new DbmlsyncExtendedOptionData( "LockTables", "lt", 4, new Object[] { "", "ON", "OFF", "SHARE", "EXCLUSIVE" } ),
		new DbmlsyncExtendedOptionData( "ScriptVersion", "sv", 2, null ),
		new DbmlsyncExtendedOptionData( "SendColumnNames", "scn", 1, null ),
		new DbmlsyncExtendedOptionData( "UploadOnly", "uo", 1, null ),
		new DbmlsyncExtendedOptionData( "Verbose", "v", 1, null ),
	};

	private String[]			_values = new String[ OPTIONS.length ];
	private ArrayList<String>	_unknown = new ArrayList<String>();

	public DbmlsyncExtendedOptions( String options ) {
		if ( options == null ) {
			return;
		}
		for ( String option : options.split( ";" ) ) {
			option = option.trim();
			if ( option.length() == 0 ) {
				continue;
			}
			int eq = option.indexOf( '=' );
			String name = ( eq < 0 ? option : option.substring( 0, eq ) ).trim();
			String value = eq < 0 ? "" : option.substring( eq + 1 ).trim();
			int index = _find( name );
			if ( index < 0 ) {
				_unknown.add( option );
			} else {
				_values[ index ] = value;
			}
		}
	}

	private static int _find( String name ) {
		for ( int i = 0; i < OPTIONS.length; i++ ) {
			if ( OPTIONS[ i ].getLongName().equalsIgnoreCase( name ) || OPTIONS[ i ].getShortName().equalsIgnoreCase( name ) ) {
				return i;
			}
		}
		return -1;
	}

	public int getOptionCount() {
		return OPTIONS.length;
	}

	public DbmlsyncExtendedOptionData getOptionData( int index ) {
		return OPTIONS[ index ];
	}

	/** A Boolean for yes/no options, else the text (empty when not set). */
	public Object getOptionValue( int index ) {
		String value = _values[ index ];
		if ( OPTIONS[ index ].getType() == 1 ) {
			return Boolean.valueOf( value != null && ( value.equalsIgnoreCase( "ON" ) || value.equalsIgnoreCase( "yes" )
					|| value.equalsIgnoreCase( "true" ) || value.equals( "1" ) ) );
		}
		return value == null ? "" : value;
	}

	/** Yes/no options take "true"/"false" and are stored as ON/OFF; empty text clears an option. */
	public void setOptionValue( int index, String value ) {
		if ( value != null ) {
			value = value.trim();
		}
		if ( OPTIONS[ index ].getType() == 1 ) {
			boolean on = "true".equalsIgnoreCase( value ) || "ON".equalsIgnoreCase( value );
			value = on ? "ON" : null;
		}
		_values[ index ] = ( value == null || value.length() == 0 ) ? null : value;
	}

	/** The options string: set options by long name, then options this table does not know. */
	public String getOptions() {
		StringBuilder sb = new StringBuilder();
		for ( int i = 0; i < OPTIONS.length; i++ ) {
			if ( _values[ i ] != null ) {
				sb.append( OPTIONS[ i ].getLongName() ).append( '=' ).append( _values[ i ] ).append( ';' );
			}
		}
		for ( String option : _unknown ) {
			sb.append( option ).append( ';' );
		}
		return sb.toString();
	}
}
