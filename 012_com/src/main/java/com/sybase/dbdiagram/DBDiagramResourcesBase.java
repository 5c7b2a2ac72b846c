package com.sybase.dbdiagram;

import java.util.ListResourceBundle;

/**
 * Base class of the DBDiagramResources_?? bundles.
 */
public abstract class DBDiagramResourcesBase extends ListResourceBundle
{
}
