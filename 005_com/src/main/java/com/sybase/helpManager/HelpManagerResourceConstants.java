package com.sybase.helpManager;

/**
 * Marks the resource bundles of the help manager.
 */
public interface HelpManagerResourceConstants
{
}
