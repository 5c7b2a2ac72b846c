package com.sybase.mobilink.plugin;

// inner class
