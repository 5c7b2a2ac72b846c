package com.sybase.asa.util;

/**
 * The service helpers, as the older service screens name them: those of
 * com.sybase.sqlanywhere.util.ServiceUtils.
 */
public class ServiceUtils extends com.sybase.sqlanywhere.util.ServiceUtils
{
}
