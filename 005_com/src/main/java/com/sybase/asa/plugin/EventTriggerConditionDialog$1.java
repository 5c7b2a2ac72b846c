/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.sybase.asa.plugin;

class EventTriggerConditionDialog$1 {
}
