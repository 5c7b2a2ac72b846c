package com.sybase.asa;

/**
 * A cell value that carries an object besides what it shows.
 */
public interface ASAUserData
{
    Object getUserData();

    void setUserData( Object userData );
}
