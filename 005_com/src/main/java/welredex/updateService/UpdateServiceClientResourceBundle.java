/*
 * An English message table for the update service, looked up by key. The customization page reads
 * its CUSTOMIZER_ keys through UpdateServiceClient.getI18NMessage.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

public class UpdateServiceClientResourceBundle extends ListResourceBundle {

	/**
	 * Returns the static array itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row pairs a key with its text. A key must match the string passed to getI18NMessage
	 * exactly, as the customization page's labels, title and border headings do. The two ERROR_
	 * texts end with a colon and a space.
	 */
	static final Object[][] contents = {


	 {"THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME",
	  "There are no updates available at this time"},
	 {"UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING",
	  "Unable to contact update server, quiting"},
	 {"CHECKING_FOR_UPDATES_TITLE",
	  "Checking For Updates"},
	 {"CHECKING_FOR_UPDATES",
	  "Checking for updates"},
	 {"CONTACTING_SERVER",
	  "Contacting server"},
	 {"CHECKING_FOR_LATEST_VERSIONS",
	  "Checking for latest versions"},
	 {"ERROR_MALFORMED_URL",
	  "ERROR: Malformed URL: "},
	 {"ERROR_COULD_NOT_ESTABLISH_CONNECTION",
	  "ERROR: Could not establish a connection to: "},
	 {"FETCHING_UPDATE_MESSAGE",
	  "Fetching update message"},
	 {"BROWSER_TITLE",
	  "Update Service"},
	 {"CANCEL_BUTTON",
	  "Cancel"},
	 {"OK_BUTTON",
	  "OK"},
	 {"DETAILS_LABEL",
	  "Details"},


	 {"CUSTOMIZER_TITLE",
	  "Check for updates"},


	 {"CUSTOMIZER_WHEN_TO_CHECK",
	  "When to check for updates?"},
	 {"CUSTOMIZER_ON_APPLICATION_STARTUP",
	  "&On application startup"},
	 {"CUSTOMIZER_DAILY",
	  "&Daily"},
	 {"CUSTOMIZER_WEEKLY",
	  "&Weekly"},
	 {"CUSTOMIZER_MONTHLY",
	  "&Monthly"},
	 {"CUSTOMIZER_NEVER",
	  "&Never"},


	 {"CUSTOMIZER_WHAT_TO_CHECK_FOR",
	  "What to check for?"},
	 {"CUSTOMIZER_EXPRESS_BUG_FIX",
	  "&Express Bug Fix"},
	 {"CUSTOMIZER_MAINTENANCE_RELEASE",
	  "Maintenance &Release"},
	 {"CUSTOMIZER_OTHER_INFORMATION",
	  "Other &Information (May include product or other news.)"}
	};
}
