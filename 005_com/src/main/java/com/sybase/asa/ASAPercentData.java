package com.sybase.asa;

/**
 * A cell value holding a percentage; such cells sort by the value.
 */
public class ASAPercentData
{
    public double value;

    public ASAPercentData( double value )
    {
        this.value = value;
    }

    public String toString()
    {
        return String.valueOf( Math.round( value ) );
    }
}
