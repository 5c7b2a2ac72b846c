/*
 * Command-line tool that edits viewer repository files. It picks one of five actions from the
 * first argument and the argument count; each action loads the repository it needs, changes it and
 * saves it. Plug-in registration and removal load both the repository at the given location and
 * the user preference repository, wrap them in a Providers object and save both afterwards, while
 * key/value entries touch only one of them. Connection profile copying works on raw repository
 * text instead, appending rewritten profile lines to a second file. A bad argument list or any
 * exception ends in usage(), which exits the process.
 */
package com.sybase.central.viewer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;

//-----------------------------------------------------------------------
public class Register
{
	/**
	 * Keys expected in a plug-in JPR file; in this class they are only printed by usage() to
	 * describe the file format.
	 */
	static final String	PLUGIN_NAME			= "PluginName";
	static final String	PLUGIN_ID 			= "PluginId";
	static final String	PLUGIN_CLASS		= "PluginClass";
	static final String	PLUGIN_FILE			= "PluginFile";
    static final String	ADDITIONAL_CLASSPATH= "AdditionalClasspath";
	static final String	CLASSLOADER_ID		= "ClassloaderId";
	static final String	GRANT_STATEMENTS	= "GrantStatements";
	static final String	INITIAL_LOAD_ORDER	= "InitialLoadOrder";
    
	/**
	 * Fragments used to recognise and rebuild connection profile lines of the form
	 * ConnectionProfiles/<profile>/Name=<name> or ConnectionProfiles/<profile>/Data/<rest>;
	 * SEPARATOR is written as its own line before each copied profile.
	 */
	static final String	CONNECTION_PROFILES = "ConnectionProfiles/";
	static final String	NAME		= "/Name=";
	static final String	PROVIDER_ID	= "/ProviderId=";
	static final String	PROVIDER	= "/Provider=";
	static final String	DATA        = "/Data/";
	static final String	SEPARATOR   = "#";

	public static void main(String[] args)
	{
		try
		{
			// Dispatch depends on both the option and the exact argument count, so a known option
			// with the wrong count also falls through to usage(). The length limits let -r and -u
			// take one extra letter such as -re or -ue, where only a trailing e changes behaviour,
			// and make -ccp match only that option; every comparison is case-insensitive.
			if(args.length < 3)
				usage();
			else if(args[0].toLowerCase().equals("-p") && args.length == 3)
				registerPlugin(args);
            else if(args[0].toLowerCase().equals("-pu") && args.length == 3)
				unregisterPlugin(args);
			else if(args[0].length() < 4 && args[0].toLowerCase().startsWith("-r") && args.length == 4)
				makeRepositoryEntry(args);
			else if(args[0].length() < 4 && args[0].toLowerCase().startsWith("-u") && args.length == 3)
				makeUserPrefEntry(args);
			else if(args[0].length() < 5 && args[0].toLowerCase().startsWith("-ccp") && args.length == 6)
				copyConnectionProfiles(args);
			else
				usage();
		}
		catch(Exception e)
		{
			// The exception is printed and followed by the usage text; usage() then exits with
			// status 0, so a caller sees status 0 here as well.
			System.out.println("EXCEPTION:\n" + e.toString());
			usage();
		}

		return;
	}

	//-----------------------------------------------------------------------
	private static void registerPlugin(String[] args)
	throws Exception
	{
		SCRepository		scRepository = null;
		String[]       		providerInfo = { null, null, null, null, null, null };
		String 				pluginName = null;
		String 				pluginId = null;
		String 				pluginClass = null;
		String 				jarFile = null;
		String 				additionalClasspath = null;
        String 				classloaderId = null;
        String 				grantStatements = null;
        String 				initialLoadOrder = null;
        String				repositoryLocation = null;

		// Adds a trailing separator when it is missing, for example /opt/sc becomes /opt/sc/ on
		// Unix-like systems; unregisterPlugin and makeRepositoryEntry repeat the same step.
		repositoryLocation = args[1];
		if(!repositoryLocation.endsWith(File.separator))
			repositoryLocation += File.separator;

		// The JPR values are read by position: indexes 0 to 3 are the four values required below,
		// and 4 to 7 are optional.
		providerInfo = Utilities.readJPRFile(args[2]);

		pluginName = providerInfo[0];
		pluginId = providerInfo[1];
		pluginClass = providerInfo[2];
		jarFile = providerInfo[3];
        additionalClasspath = providerInfo[4];
        classloaderId = providerInfo[5];
        grantStatements = providerInfo[6];
        initialLoadOrder = providerInfo[7];
        
		// usage() calls System.exit, so a JPR file lacking any of the four required values ends
		// the process here rather than continuing with nulls.
		if(pluginName == null || pluginId == null || pluginClass == null || jarFile == null)
			usage();

        // The classpath and classloader id default to empty strings, while grant statements and
        // initial load order are passed on as null when absent.
        if(additionalClasspath == null)
            additionalClasspath = "";
            
		if(classloaderId == null)
			classloaderId = "";

		// Both repositories are loaded before Providers is built, so the new entry is added to
		// their current contents.
		scRepository = new SCRepository(false, repositoryLocation);
		scRepository.load();
		UserPrefRepository userPrefRepository = new UserPrefRepository(false, ScjSession.getUserFileLocation(), "");
		userPrefRepository.load();
		UserPrefRepositoryInfo uPRepositoryInfo = new UserPrefRepositoryInfo(userPrefRepository, false);
		Providers p = new Providers(scRepository, userPrefRepository, uPRepositoryInfo);
		// The returned entry is ignored, so both repositories are saved whether or not an entry
		// was created.
		p.createProviderEntry(pluginId, pluginClass, pluginName, "", jarFile,
							  additionalClasspath, classloaderId, grantStatements, initialLoadOrder, true, true);

		// User preferences are saved before the main repository, and both saves run only if every
		// earlier step succeeded, since any exception propagates to main.
		userPrefRepository.save();
		scRepository.save();
	}

	//-----------------------------------------------------------------------
	private static void unregisterPlugin(String[] args)
	throws Exception
	{
		SCRepository		scRepository = null;
		String 				pluginName = null;
		String 				pluginId = null;
		String 				pluginClass = null;
		String 				jarFile = null;
		String 				additionalClasspath = null;
        String 				classloaderId = null;
        String 				grantStatements = null;
        String 				initialLoadOrder = null;
        String				repositoryLocation = null;

		repositoryLocation = args[1];
		if(!repositoryLocation.endsWith(File.separator))
			repositoryLocation += File.separator;

		pluginId = args[2];
		if(pluginId == null)
			usage();

		scRepository = new SCRepository(false, repositoryLocation);
		scRepository.load();
		UserPrefRepository userPrefRepository = new UserPrefRepository(false, ScjSession.getUserFileLocation(), "");
		userPrefRepository.load();
		UserPrefRepositoryInfo uPRepositoryInfo = new UserPrefRepositoryInfo(userPrefRepository, false);
		Providers providers = new Providers(scRepository, userPrefRepository, uPRepositoryInfo);
		Enumeration pe = providers.getProviderList();
		while(pe.hasMoreElements())
		{
			ProviderEntry nextElement = (ProviderEntry)pe.nextElement();
			// The id match is exact and case-sensitive, and the loop breaks right after the first
			// removal, so at most one entry goes; if no id matches, both repositories are still
			// saved.
			if(nextElement.getProviderId().equals(pluginId))
			{
				providers.removeProviderEntry(nextElement);
				break;
			}
		}
		userPrefRepository.save();
		scRepository.save();
	}

	//-----------------------------------------------------------------------
	private static void makeRepositoryEntry(String[] args)
	throws Exception
	{
		SCRepository		scRepository = null;
		boolean 			encrypt = false;
		String				key = null;
		String				value = null;
		String				repositoryLocation = null;

		// A trailing e selects encryption, so -re and -RE encrypt while -r stores the value as
		// given; the usage text states that an existing key is overwritten.
		if(args[0].toLowerCase().endsWith("e"))
			encrypt = true;

		repositoryLocation = args[1];
		if(!repositoryLocation.endsWith(File.separator))
			repositoryLocation += File.separator;

		key = args[2];
		value = args[3];

		scRepository = new SCRepository(false, repositoryLocation);
		scRepository.load();

		scRepository.addEntry(key, value, encrypt);

		scRepository.save();
	}

	//-----------------------------------------------------------------------
	private static void makeUserPrefEntry(String[] args)
	throws Exception
	{
		boolean 			encrypt = false;
		String				key = null;
		String				value = null;

		// As with -r, a trailing e turns on encryption. The key and value sit one position earlier
		// because this option takes no repository location and always writes the user preference
		// file.
		if(args[0].toLowerCase().endsWith("e"))
			encrypt = true;

		key = args[1];
		value = args[2];

		UserPrefRepository userPrefRepository = new UserPrefRepository(false, ScjSession.getUserFileLocation(), "");
		userPrefRepository.load();
		userPrefRepository.addEntry(key, value, encrypt);
		userPrefRepository.save();
	}

	//-----------------------------------------------------------------------
	private static void copyConnectionProfiles(String[] args)
	throws Exception
	{
		BufferedReader	in = null;
		BufferedWriter	out = null;
		String   		profileName = null;
		int    			posName = -1;
		StringBuffer	valueBuf = new StringBuffer();

		String			fromPluginId = null;
		String			fromRepositoryFile = null;
		String			toPluginId = null;
		String			toPluginName = null;
		String			toRepositoryFile = null;

		fromPluginId = args[1];
		fromRepositoryFile = args[2];
		toPluginId = args[3];
		toPluginName = args[4];
		toRepositoryFile = args[5];

		in = new BufferedReader(new FileReader(fromRepositoryFile));
		try
		{
			// Append mode keeps the target's existing contents, so copied profiles go at the end;
			// if this open throws FileNotFoundException, a second attempt is made without append.
			out = new BufferedWriter(new FileWriter(toRepositoryFile, true));
		}
		catch(FileNotFoundException fnfe)
		{
			out = new BufferedWriter(new FileWriter(toRepositoryFile));
		}

		String line = in.readLine();
		String nextLine = null;
		// The source is scanned one line at a time. profileName holds the profile being copied and
		// is cleared by any line without the ConnectionProfiles/ prefix, so Data lines are copied
		// only inside an unbroken run of profile lines that began with a Name line.
		while(line != null)
		{
			if(line.startsWith(CONNECTION_PROFILES))
			{
				// A Name line starts a new profile. Example: ConnectionProfiles/p1/Name=Sales sets
				// profileName to Sales and writes #, ConnectionProfiles/Sales/Name=Sales,
				// ConnectionProfiles/Sales/ProviderId=<to id> and
				// ConnectionProfiles/Sales/Provider=<to name>, so the key segment becomes the
				// profile's name and the source provider lines are replaced.
				posName = line.indexOf(NAME);
				if(posName >= 0)
				{
					profileName = line.substring(posName + NAME.length());

					out.write(SEPARATOR);
					out.newLine();

					valueBuf.setLength(0);
					valueBuf.append(CONNECTION_PROFILES).append(profileName).append(NAME).append(profileName);
					out.write(valueBuf.toString());
					out.newLine();

					valueBuf.setLength(0);
					valueBuf.append(CONNECTION_PROFILES).append(profileName).append(PROVIDER_ID).append(toPluginId);
					out.write(valueBuf.toString());
					out.newLine();

					valueBuf.setLength(0);
					valueBuf.append(CONNECTION_PROFILES).append(profileName).append(PROVIDER).append(toPluginName);
					out.write(valueBuf.toString());
					out.newLine();
				}
				else if(profileName != null && line.indexOf(DATA) >= 0)
				{
					valueBuf.setLength(0);
					valueBuf.append(CONNECTION_PROFILES).append(profileName).append(DATA).
							 append(line.substring(line.indexOf(DATA)+DATA.length()));
					out.write(valueBuf.toString());
					out.newLine();
				}
			}
			else
				profileName = null;

			line = in.readLine();
		}

		// Closing out flushes whatever the BufferedWriter still holds to the target file.
		in.close();
		out.close();
	}

	//-----------------------------------------------------------------------
	private static void usage()
	{
		// Prints the accepted options and the JPR keys, then exits with status 0, so every call to
		// usage() ends the process here.
		System.out.println("\nUsage: java com.sybase.central.viewer.Register <options>");
		System.out.println("Options:");
		System.out.println("\t-p <Sybase Central repository file location> <plug-in JPR file>");
		System.out.println("\t-pu <Sybase Central repository file location> <plug-in id>");
		System.out.println("\t-r[e] <Sybase Central repository file location> <key> <value>");
		System.out.println("\t-u[e] <key> <value>");
        System.out.println("\t-ccp <from plug-in id> <from fully-qualified repository file name>");
        System.out.println("        <to plug-in id> <to plug-in name> <to repository fully-qualified file name>");
		System.out.println("\tWhere options include:");
		System.out.println("       'p'   indicates a plug-in registration.");
		System.out.println("       'pu'  indicates a plug-in unregistration.");
		System.out.println("       'r'   indicates making an entry in the repository file.");
		System.out.println("       'u'   indicates making an entry in the user repository file.");
		System.out.println("       'e'   indicates the entry's value should be encrypted.");
        System.out.println("       'ccp' indicates copying all connection profiles with the 'from");
        System.out.println("       \t  plug-in id' from one repository file to another repository file");
        System.out.println("       \t  using the 'to plug-in id' and 'to plug-in name'");
		System.out.println("Note:");
		System.out.println("\t'-p' will not register the plug-in if it has already been registered");
		System.out.println("\t'-r' or '-u' will overwrite an existing entry value with the same key");
		System.out.println("\tThe JPR file must contain the following entries:");
		System.out.println("\t\t" + PLUGIN_NAME		  + "=<name of the plug-in>");
		System.out.println("\t\t" + PLUGIN_ID			  + "=<id of the plug-in>");
		System.out.println("\t\t" + PLUGIN_CLASS		  + "=<startup class for the plug-in - ie. com.isql.Isql>");
		System.out.println("\t\t" + PLUGIN_FILE		  + "=<JAR file for the plug-in>");
		System.out.println("\t\tAdditionalClassPath=<additional classpath of the plug-in or blank if none>");
		System.out.println("\t\t" + CLASSLOADER_ID		  + "=<the classloader id if sharing the classloader - optional>");
		System.out.println("\t\t" + GRANT_STATEMENTS	  + "=<the GRANT statement(s) for Java security - optional>");
		System.out.println("\t\t" + INITIAL_LOAD_ORDER   + "=<a number specifying the initial load order for the plug-in - optional>");
		System.exit(0);
	}
}
