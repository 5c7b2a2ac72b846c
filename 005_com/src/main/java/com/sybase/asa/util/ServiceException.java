package com.sybase.asa.util;

/**
 * A failed service operation, as the older service screens name it: the same as
 * com.sybase.sqlanywhere.util.ServiceException.
 */
public class ServiceException extends com.sybase.sqlanywhere.util.ServiceException
{
    public ServiceException( int errorID )
    {
        super( errorID );
    }
}
