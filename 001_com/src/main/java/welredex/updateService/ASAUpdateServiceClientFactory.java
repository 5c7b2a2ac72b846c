/*
 * Builds UpdateServiceClient objects preset with a fixed service URL, product names and the
 * version numbers from ASAVersion, leaving only the configuration string and the automatic flag to
 * the caller.
 */
package welredex.updateService;

import welredex.util.ASAVersion;

public class ASAUpdateServiceClientFactory
{
    /**
     * Private so the class is used only through getInstance.
     */
    private ASAUpdateServiceClientFactory()
    {}

    public static UpdateServiceClient getInstance( String iWebConfig, boolean isAutomatic )
    {
        return new UpdateServiceClient( iWebConfig, "http://updates.example/update_checker/updateservice", "welreDex", "SQL Anywhere",
                ASAVersion.ASA_MAJOR, ASAVersion.ASA_MINOR, ASAVersion.ASA_PATCH, ASAVersion.ASA_BUILD_NUM, isAutomatic );
    }
}
