package com.sybase.saisqlplugin;

import java.util.ListResourceBundle;

/**
 * Base class of the SABundle_?? bundles.
 */
public abstract class SABundleBase extends ListResourceBundle
{
}
