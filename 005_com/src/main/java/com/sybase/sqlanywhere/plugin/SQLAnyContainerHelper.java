package com.sybase.sqlanywhere.plugin;

/** SKELETON */
public class SQLAnyContainerHelper {
}
