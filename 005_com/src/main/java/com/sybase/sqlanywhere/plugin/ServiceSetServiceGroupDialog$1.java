package com.sybase.sqlanywhere.plugin;

// Synthetic class generated for access to the private inner page class

class ServiceSetServiceGroupDialog$1 {
}
