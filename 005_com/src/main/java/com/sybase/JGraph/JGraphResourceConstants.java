package com.sybase.JGraph;

/**
 * Marks the classes that use the JGraph resource bundles.
 */
public interface JGraphResourceConstants {
}
