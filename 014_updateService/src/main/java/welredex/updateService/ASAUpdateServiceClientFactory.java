/*
 * Builds an UpdateServiceClient with a fixed endpoint and fixed identifying values; callers supply
 * only the home directory and the test-update flag.
 */
package welredex.updateService;

public class ASAUpdateServiceClientFactory {
    /**
     * Private, so callers go through getInstance.
     */
    private ASAUpdateServiceClientFactory() {
    }

    /**
     * Each call returns a new client; nothing is cached.
     */
    public static UpdateServiceClient getInstance(String homeDirectory, boolean getTestUpdates) {
        return new UpdateServiceClient(homeDirectory,
                "http://updates.vendor.example/update_checker/updateservice",
                "Example Vendor",
                "SQL Anywhere",
                9, 0, 2, 3302,
                getTestUpdates);
    }
}
