package com.sybase.central.viewer;

/*
 * This class represents the values stored in the shared repository about
 * the repository itself, such as the configuration the viewer starts with.
 */
class SCRepositoryInfo {
    private RepositoryKey _key;

    // the repository information key
    static final String REP_INFO_KEY = "SCRepositoryInfo"; //$NON-NLS-1$

    private static final String REP_INFO_CURRENT_CONFIG = "CurrentConfiguration"; //$NON-NLS-1$

    // the configuration used when the repository names none
    static final String DEFAULT_CONFIGURATION = "Default"; //$NON-NLS-1$

    SCRepositoryInfo(SCRepository scRepository) {
        _key = scRepository.openKey(REP_INFO_KEY, true);
    }

    String getCurrentConfigurationName() {
        String name = null;

        if (_key != null)
            name = _key.getStringValue(REP_INFO_CURRENT_CONFIG);

        if (name == null)
            return DEFAULT_CONFIGURATION;

        return name;
    }
}
