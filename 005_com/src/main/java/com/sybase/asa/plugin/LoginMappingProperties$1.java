package com.sybase.asa.plugin;

/* synthetic */ class LoginMappingProperties$1 {
}
