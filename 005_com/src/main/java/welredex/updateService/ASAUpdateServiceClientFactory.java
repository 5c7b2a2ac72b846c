package welredex.updateService;

/**
 * Holds only a static factory; the private constructor blocks instantiation.
 */
public class ASAUpdateServiceClientFactory
{
	/**
	 * System property that names the update service URL in place of the built-in one.
	 */
	public static final String URL_PROPERTY = "welredex.updateService.url";

	private ASAUpdateServiceClientFactory()
	{
	}

	public static UpdateServiceClient getInstance(String displayName, boolean canAlwaysCheck)
	{
		return new UpdateServiceClient(
			displayName,
			System.getProperty(URL_PROPERTY, "http://updates.example/update_checker/updateservice"),
			"Example Vendor",
			"SQL Anywhere",
			10,
			0,
			0,
			2465,
			canAlwaysCheck);
	}
}
