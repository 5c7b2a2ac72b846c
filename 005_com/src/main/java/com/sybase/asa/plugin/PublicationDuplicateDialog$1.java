package com.sybase.asa.plugin;
