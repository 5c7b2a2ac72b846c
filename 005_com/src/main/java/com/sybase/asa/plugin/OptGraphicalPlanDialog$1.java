/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.sybase.asa.plugin;

class OptGraphicalPlanDialog$1 {
}
