package com.sybase.asa.plugin;

/*synthetic*/ class MobiLinkSubscriptionProperties$1 {
}
