/*
 * Completes the plug-in registration wizard. onWizardFinish reads the choices from the three pages
 * and hands a JAR or class file to registerProvider, which checks it, loads its startup class
 * through a plug-in classloader, initializes it and records it as a provider entry. Registration
 * comes either from a JPR file, which may have an entry created up front when it has grant
 * statements, or from a chosen file whose details come from its manifest or class file. Failed
 * checks, loading or initialization show a message and return false, which keeps the dialog open,
 * but a provider that fails to start still counts as registered.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProvider;
import com.sybase.central.lang.ScjResourceConstants;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;

//-----------------------------------------------------------------------
class RegisterPlugInDialogController extends DefaultSCDialogController implements ScjResourceConstants
{
	/**
	 * _viewerSupport supplies message boxes, the viewer version and the Providers list kept in
	 * _providers; _session supplies localized strings and is told when a started provider's entry
	 * changes.
	 */
	private ScjViewerSupport		_viewerSupport = null;
	private ScjSession				_session = null;

	/**
	 * Only a few controls of the pages are read here: the JPR radio button and file fields of page
	 * 1, the load-on-startup check box of page 2 and the additional classpath of page 3.
	 */
	private RegisterPlugInWizardPage1	_page1 = null;
	private RegisterPlugInWizardPage2	_page2 = null;
	private RegisterPlugInWizardPage3	_page3 = null;

	private Providers				_providers = null;

	//-----------------------------------------------------------------------
	public RegisterPlugInDialogController(ScjViewerSupport viewerSupport,
										  SCPageController[] pageControllers, 
			                              SCDialogSupport dialogSupport,
										  ScjSession session)
	{
		super(dialogSupport, pageControllers, 1);

		_viewerSupport = viewerSupport;
		_session = session;
		_providers = _viewerSupport.getProviders();

		// pageControllers must hold Page1, Page2 and Page3 in that order, since each is cast by
		// index and any other order throws ClassCastException.
		_page1 = (RegisterPlugInWizardPage1)pageControllers[0];
		_page2 = (RegisterPlugInWizardPage2)pageControllers[1];
		_page3 = (RegisterPlugInWizardPage3)pageControllers[2];
	}

	//-----------------------------------------------------------------------
	public boolean onWizardFinish()
	{
		ProviderEntry entry = null;

		if(_page1._jradiob_regFile.isSelected())
		{
			try
			{
				// The JPR values come by position, with index 3 as the plug-in file; any exception
				// in this block, including a failed read, is reported in the catch below as
				// ERR_REG_FILE_BAD.
				String[] providerInfo = Utilities.readJPRFile(_page1._jtextf_regFile.getText());
				String name = providerInfo[0];
				String providerId = providerInfo[1];
				String startupClass = providerInfo[2];
				String jarFile = providerInfo[3];
				String pluginClasspath = providerInfo[4];
				String classloaderId = providerInfo[5];
				String grantStatements = providerInfo[6];
				String initialLoadOrder = providerInfo[7];
		
				// A JPR without a plug-in file is reported through the same catch as one that
				// can't be read.
				if(jarFile == null)
					throw new Exception();
		
				if(pluginClasspath == null)
					pluginClasspath = "";		

				String userClasspath = _page3.getAdditionalClasspath();
                    
				String actualClasspath = "";
				// The loading classpath joins the JPR classpath and the page 3 classpath with the
				// platform path separator and skips an empty side. For example, a.jar and b.jar
				// give a.jar;b.jar on Windows, while a.jar and an empty string give just a.jar.
				if(pluginClasspath.length() == 0)
					actualClasspath = userClasspath;
				else if(userClasspath.length() > 0)
					actualClasspath = pluginClasspath + File.pathSeparator + userClasspath;
				else
					actualClasspath = pluginClasspath;

				if(grantStatements != null)
				{
					// registerProvider creates entries with null grant statements, so an entry
					// that needs them is made here. It stores only the JPR classpath, not the page
					// 3 addition, and a null result is reported as an already registered plug-in.
					entry = _providers.createProviderEntry(providerId, startupClass, name, "",
														   jarFile, pluginClasspath, classloaderId, grantStatements, initialLoadOrder,
														   true, _page2._jcheckb_loadOnStartup.isSelected());

					if(entry == null)
					{
						_viewerSupport.messageBoxString(_dialogSupport.getJDialog(), 
														Utilities.formatMessage(_session.getString("ERR_PLUGIN_ALREADY_REG"), name),
														0); 
						return false; // stay on the dialog
					}
				}

				// registerProvider updates this pre-made entry, or creates one when it is still
				// null; this path returns that result directly and does not call
				// super.onWizardFinish.
				return registerProvider(jarFile.trim(), actualClasspath, classloaderId, providerId, entry, initialLoadOrder);
			}
			catch(Exception e)
			{
				_viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
													  _session.getString("ERR_REG_FILE_BAD"), 
													  e);
				return false; // stay on the dialog
			}
		}
    
		// On the direct file path there is no classloader id, provider id, entry or load order, so
		// registerProvider reads the ids from the JAR manifest when it can, and only page 3's
		// classpath is used.
		if(registerProvider(_page1._jtextf_jarFile.getText().trim(), _page3.getAdditionalClasspath(), null, null, null, null) == false)
			return false; // stay on the dialog
		
		// finish the wizard
		return super.onWizardFinish();
	}

	//-----------------------------------------------------------------------
	// Loads and initializes the plug-in from a JAR or class file and creates or updates its provider entry.
	private boolean registerProvider(String jarFileName, 
									 String actualClasspath,
									 String classloaderId, 
									 String providerId, 
									 ProviderEntry entry, 
									 String initialLoadOrder)
	{
		SCProvider provider = null;
		boolean success = false;
		// Read once here, this value decides both how a new entry is created and whether the
		// provider is started and kept loaded at the end.
		boolean providerLoadOnStartup = _page2._jcheckb_loadOnStartup.isSelected();
		String providerClass = "";
		String realJarFileName = "";
		SCClassLoader pluginClassloader = null;
		ProviderEntry newEntry = entry;

		if(jarFileName.toLowerCase().endsWith(".jar"))
		{
			// For a JAR, the version check and the startup class come from its manifest, an empty
			// classloader or provider id is filled from it, and the JAR itself becomes the head of
			// the classpath.
			realJarFileName = jarFileName;
			try
			{
				String providerViewer = JARManifestReader.getRequiredViewerVersionFromJARManifest(jarFileName);
				if(classloaderId == null || classloaderId.length() == 0)
					classloaderId = JARManifestReader.getClassloaderIdFromJARManifest(jarFileName);
				if(providerId == null || providerId.length() == 0)
					providerId = JARManifestReader.getPluginIdFromJARManifest(jarFileName);

				int requiredVersion = 0;

				try
				{
					// A missing or non-numeric required version leaves 0, which the code below
					// treats as unspecified.
					requiredVersion = Integer.valueOf(providerViewer).intValue();
				}
				catch(NumberFormatException nfe)
				{
				}

				// check against the version of this viewer to see if it's up-to-date
				if(requiredVersion != 0 && _viewerSupport.getVersion() < requiredVersion)
				{
					_viewerSupport.messageBoxString(_dialogSupport.getJDialog(), 
													_session.getString("ERR_VIEWER_TOO_OLD"), 
													0);
				}
				else
				{		

					// With no required version the user is asked to confirm; a reply of 1 abandons
					// registration and keeps the dialog open.
					if(requiredVersion == 0)
					{
						if(_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
														   Utilities.formatMessage(_session.getString("STR_VIEWER_NEWER"), 
																				   String.valueOf(Version.getShortVersionString())),
														   0, 
														   3) == 1)
							return false; // stay on the dialog
					}
					else if(_viewerSupport.getVersion() / 10L > requiredVersion / 10)
					{
						// This branch runs when the viewer is newer once the last digit is
						// dropped: viewer 412 against required 401 compares 41 > 40, while viewer
						// 405 gives 40 > 40 and skips the prompt. The required version is shown
						// with dots, so 401 becomes 4, then 0, then 1, giving 4.0.1.
						StringBuffer requiredVersionStr = new StringBuffer(String.valueOf(Math.abs(requiredVersion / 100)));
						requiredVersionStr.append('.').append(String.valueOf(requiredVersion).substring(1, 2));
						requiredVersionStr.append('.').append(String.valueOf(requiredVersion).substring(2));

						if(_viewerSupport.messageBoxString(_dialogSupport.getJDialog(),
														   Utilities.formatMessage(_session.getString("STR_VIEWER_NEWER_THAN_REQ"),
																				   String.valueOf(Version.getShortVersionString()),
																				   requiredVersionStr.toString()),
														   0, 
														   3) == 1)
							return false; // stay on the dialog
					}

					// read the startup class from the manifest
					providerClass = JARManifestReader.getStartupClassFromJARManifest(jarFileName);
					// An empty startup class leaves success false, so nothing is loaded.
					if(providerClass.length() == 0)
					{
						_viewerSupport.messageBoxString(_dialogSupport.getJDialog(), 
														_session.getString("ERR_PLUGIN_MANIFEST_ENTRY"), 
														0);
					}
					else
						// now check that the jar can be loaded
						success = true;
				}
			}
			catch(Exception e)
			{
				// Any exception while reading the manifest is reported here and leaves success
				// false.
				_viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
													  _session.getString("ERR_PLUGIN_MANIFEST"),
													  e);
			}
		}
		else if(jarFileName.toLowerCase().endsWith(".class"))
		{
			try
			{
				// For a class file, the loading root comes from its path by dropping the file name
				// and then one directory per package segment. Example: /p/classes/com/x/Foo.class
				// holding com.x.Foo gives /p/classes/com/x, then /p/classes/com, then /p/classes,
				// which becomes the classpath entry.
				providerClass = JavaClassFileReader.retrieveClassNameFromFile(jarFileName);
				String realFileName = jarFileName.substring(0, (jarFileName.lastIndexOf(File.separator) + 1));
				String buffer = providerClass;
				StringBuffer realFileNameBuf = new StringBuffer(realFileName.substring(0, realFileName.length()-1));
				int posDot = buffer.indexOf(".");
				while(posDot != -1)
				{
					// we found package information in the class name                
					buffer = buffer.substring(posDot+1);                
					posDot = buffer.indexOf(".");				    
					// move down one folder in the file name
					realFileNameBuf.setLength(realFileNameBuf.toString().lastIndexOf(File.separatorChar));
				}                
				realJarFileName = realFileNameBuf.toString();
				success = true;
			}
			catch(Exception e) // (from retrieveClassNameFromFile)
			{
				_viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
													  _session.getString("ERR_PLUGIN_BAD_FILE"),
													  e);
			}
		}
		else
			_viewerSupport.messageBoxString(_dialogSupport.getJDialog(), 
											_session.getString("ERR_PLUGIN_BAD_FILE"), 
											0);

		if(success)
		{
			try
			{
				// The plug-in root comes first, followed by the combined extra classpath when it
				// isn't empty; on the class file path the classloader and provider ids passed to
				// getClassloader may still be null.
				String realJarFileNameAndClasspath = realJarFileName;
				if(actualClasspath.length() > 0)
					realJarFileNameAndClasspath+= File.pathSeparator + actualClasspath;
				
				pluginClassloader = _providers.getClassloader(realJarFileNameAndClasspath, classloaderId, providerId);
				Class c = pluginClassloader.loadClass(providerClass);
				provider = (SCProvider)c.newInstance();
			}
			catch(Throwable e) // (from getClassloader, loadClass or newInstance)
			{
				// Catching Throwable means linkage errors, and a startup class that isn't an
				// SCProvider (a ClassCastException), are reported here rather than escaping the
				// dialog.
				_viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
													  _session.getString("ERR_LOADING_PROVIDER_CLASS_REG"),
													  e);
				success = false;
			}
		}

		if(success)
		{
			// now initialize the provider
			try
			{
				// initialize receives the frame two parents above the wizard dialog, so the
				// wizard's parent must be a JDialog owned by a JFrame; any other chain throws
				// ClassCastException, which the outer catch reports as an initialization error.
				if(provider.initialize((JFrame)((JDialog)_dialogSupport.getJDialog().getParent()).getParent(),
									   _viewerSupport) == false)
				{
					_viewerSupport.messageBoxString(_dialogSupport.getJDialog(), 
													_session.getString("ERR_PROVIDER_INIT_REG"), 
													0);
					success = false;
				}
				else
				{
					// Without an entry from the JPR path, a new one is created from the provider's
					// own id, name and version with no grant statements. A pre-made entry instead
					// takes the provider's id, name and version in place of the JPR values.
					if(newEntry == null)
						newEntry = _providers.createProviderEntry(provider.getId(), providerClass, provider.getDisplayName(), 
																  provider.getDisplayVersion(), realJarFileName, actualClasspath,
																  classloaderId, null, initialLoadOrder,
																  true, providerLoadOnStartup);
					else
					{
						newEntry.setProviderId(provider.getId());
						newEntry.setName(provider.getDisplayName());
						newEntry.setVersion(provider.getDisplayVersion());
					}

					// Only createProviderEntry can leave this null, and the code reports that case
					// as an already registered plug-in.
					if(newEntry == null)
					{
						_viewerSupport.messageBoxString(_dialogSupport.getJDialog(), 
														Utilities.formatMessage(_session.getString("ERR_PLUGIN_ALREADY_REG"), provider.getDisplayName()), 
														0);
						success = false;
					}
					else
					{
						if(providerLoadOnStartup)
						{
							// The entry is marked loaded with this instance and classloader before
							// startup is called with the entry's profile.
							newEntry.setProviderLoaded(provider, pluginClassloader);                    
							try
							{
								// A successful start notifies the session of the changed entry. A
								// false return or an exception unloads the provider and releases
								// its classloader but keeps success true, so registration is still
								// reported as successful.
								if(provider.startup((JFrame)((JDialog)_dialogSupport.getJDialog().getParent()).getParent(), 
													newEntry.getProviderProfile(), 
													pluginClassloader))
									_session.providerEntryChanged(newEntry);
								else
								{                                
									provider = null; // just get rid of the provider
									pluginClassloader.releaseResources(); // remove the classloader
									pluginClassloader = null;
									newEntry.unloadProvider();									
									success = true;
								}
							}
							catch(Throwable e) // (from provider startup)
							{
								// continue just as if the provider returned false
								_viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
																	  Utilities.formatMessage(_session.getString("ERR_PROVIDER_STARTUP"), 
																							  newEntry.getName()),
																	  e);
								provider = null; // just get rid of the provider
								pluginClassloader.releaseResources(); // remove the classloader
								pluginClassloader = null;
								newEntry.unloadProvider();
								success = true;
							}
						}
						else
						{
							// Without load on startup the instance only confirms that the plug-in
							// initializes; it is dropped and its classloader released, leaving the
							// entry registered but not loaded.
							provider = null; // just get rid of the provider
							pluginClassloader.releaseResources(); // remove the classloader
							pluginClassloader = null;
						}
					}
				}
			}
			catch(Throwable e) // (from provider initialize)
			{
				_viewerSupport.showDetailsErrorDialog(_dialogSupport.getJDialog(),
													  _session.getString("ERR_PROVIDER_INIT_REG"),
													  e);
				success = false;
			}
		}
		return success;
	}

	//-----------------------------------------------------------------------
	public void releaseResources()
	{
		// Drops the references this controller holds before the base class releases its own
		// resources.
		_viewerSupport = null;
		_session = null;
		_page1 = null;
		_page2 = null;
		_page3 = null;
		super.releaseResources();
	}
}
