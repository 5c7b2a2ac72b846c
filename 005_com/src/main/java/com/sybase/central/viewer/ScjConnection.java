package com.sybase.central.viewer;

import com.sybase.central.SCProvider;

/**
 * A connection a provider has registered with the viewer: the provider, the
 * name and description shown for it, and the provider's own connection data.
 */
class ScjConnection {
    SCProvider provider;
    String displayName;
    String description;
    Object data;
}
