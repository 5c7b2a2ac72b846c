/*
 * Empty class with no fields, methods or behavior of its own.
 */
package com.sybase.asa.plugin;

class UserRemoveMembershipsDialog$1 {
}
