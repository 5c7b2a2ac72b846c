package welredex.updateService;

/**
 * Holds only a static factory; the private constructor blocks instantiation.
 */
public class ASAUpdateServiceClientFactory
{
	private ASAUpdateServiceClientFactory()
	{
	}

	public static UpdateServiceClient getInstance(String displayName, boolean canAlwaysCheck)
	{
		return new UpdateServiceClient(
			displayName,
			"http://updates.example/update_checker/updateservice",
			"Example Vendor",
			"SQL Anywhere",
			10,
			0,
			0,
			2465,
			canAlwaysCheck);
	}
}
