package com.sybase.util;

import java.util.ListResourceBundle;

/**
 * Base class of the MiscResources_?? bundles.
 */
public abstract class MiscResourcesBase extends ListResourceBundle
{
}
