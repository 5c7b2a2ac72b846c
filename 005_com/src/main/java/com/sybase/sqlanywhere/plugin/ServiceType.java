package com.sybase.sqlanywhere.plugin;

/**
 * A kind of service the service wizard can create: its Service type, name
 * and description, the executable the system installs for it, and the
 * executable the user chose last time (kept in the profile under
 * customDefaultKey; empty when there is none).
 */
class ServiceType {

    /** The Service type, for example Service.SERVER_SERVICE. */
    int type;

    String name;

    String description;

    /** The path of the executable installed with the product. */
    String systemDefault;

    /** The profile key of the user's own default. */
    String customDefaultKey;

    /** The user's own default executable, or an empty string. */
    String customDefaultValue;

    ServiceType(int type, String name, String description,
                String systemDefault, String customDefaultKey,
                String customDefaultValue) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.systemDefault = systemDefault;
        this.customDefaultKey = customDefaultKey;
        this.customDefaultValue = customDefaultValue == null ? "" : customDefaultValue;
    }
}
