package com.sybase.mobilink;

/**
 * Class IntervalHelper converts the interval text of notification properties
 * ("1H30M", "45S", "90", ...: hours H, minutes M, seconds S; a bare number is
 * seconds) to seconds or to hours, minutes and seconds, and back.
 */
public class IntervalHelper {

	private IntervalHelper()
	{
	}

	/** Returns the interval in seconds, or -1 when the text is empty or not an interval. */
	public static int intervalToSeconds( String interval )
	{
		if ( interval == null ) {
			return -1;
		}
		String text = interval.trim().toUpperCase();
		if ( text.length() == 0 ) {
			return -1;
		}
		int seconds = 0;
		int number = -1;
		for ( int i = 0; i < text.length(); i++ ) {
			char c = text.charAt( i );
			if ( Character.isDigit( c ) ) {
				number = ( number < 0 ? 0 : number * 10 ) + ( c - '0' );
			} else if ( c == ' ' ) {
				continue;
			} else {
				if ( number < 0 ) {
					return -1;
				}
				switch ( c ) {
				case 'H':
					seconds += number * 3600;
					break;
				case 'M':
					seconds += number * 60;
					break;
				case 'S':
					seconds += number;
					break;
				default:
					return -1;
				}
				number = -1;
			}
		}
		if ( number >= 0 ) {
			seconds += number;
		}
		return seconds;
	}

	/** Returns { hours, minutes, seconds } of the interval; all 0 when it is not an interval. */
	public static int[] intervalToComponents( String interval )
	{
		int seconds = intervalToSeconds( interval );
		if ( seconds < 0 ) {
			seconds = 0;
		}
		return new int[] { seconds / 3600, ( seconds % 3600 ) / 60, seconds % 60 };
	}

	/** Writes seconds as an interval, e.g. 5400 as "1H30M". */
	public static String secondsToInterval( int seconds )
	{
		return componentsToInterval( 0, 0, seconds );
	}

	/** Writes hours, minutes and seconds as an interval, normalized, e.g. 0, 2, 90 as "3M30S". */
	public static String componentsToInterval( int hours, int minutes, int seconds )
	{
		int total = hours * 3600 + minutes * 60 + seconds;
		if ( total <= 0 ) {
			return "0S";
		}
		StringBuilder sb = new StringBuilder();
		if ( total / 3600 > 0 ) {
			sb.append( total / 3600 ).append( 'H' );
		}
		if ( ( total % 3600 ) / 60 > 0 ) {
			sb.append( ( total % 3600 ) / 60 ).append( 'M' );
		}
		if ( total % 60 > 0 ) {
			sb.append( total % 60 ).append( 'S' );
		}
		return sb.toString();
	}
}
