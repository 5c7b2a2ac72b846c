package com.sybase.central.viewer;

import com.welredex.errorreporting.ExceptionHandler;
import com.sybase.central.SCProvider2;
import com.sybase.util.JNIUtil;
import com.sybase.util.Platform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.security.Policy;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  Manages the collection of plug-in providers known to this Sybase Central session.
 */
class Providers
{ 
    /**
     *  {@link SCRepository} in which Providers and their properties are located.
     */
    private SCRepository _scRepository;

    /**
     *  {@link UserPrefRepository} in which Profiles are located.
     */
    private UserPrefRepository _upRepository;

    /**
     *  User-Preference information
     */
    private UserPrefRepositoryInfo _upRepositoryInfo;

    /**
     *  Our collection of {@link ProviderEntry ProviderEntries}.
     */
    private java.util.Vector<ProviderEntry> _provList = new java.util.Vector<ProviderEntry>( 30);  

    /**
     *  Holds Providers in our collection which are loaded and implement SCProvider2.
     */
    private java.util.Vector<ProviderEntry> _provExtensionList = new java.util.Vector<ProviderEntry>( 30);  

    /**
     *  True if {@link #_provList _provList} is filled, or attempted to be filled.
     */
    private boolean _listFilled = false;

    /**
     *  {@link SCClassLoader SCClassLoaders} that can be shared between mutiple plug-in's.
     */
    private Hashtable<String, SCClassLoader> _sharedClassLoaders;

    /**
     *  Name of Providers key in the {@link #_scRepository}.
     */
    public static final String PROVIDERS_KEY = "Providers";

    /**
     *  Name of Profiles key in the {@link #_upRepository}.
     */
    final static String PROFILES_KEY = "Profiles";

    /**
     *  Name of the Java security policy file used by Sybase Central.  
     */
    static public final String SC_POLICY_FILE = "sc.policy";
    /**
     * GRANT1 + root + GRANT2 forms one policy entry. The trailing "-" in a codeBase URL covers
     * every file below that directory, recursively. For the root C:\ the entry reads grant
     * codeBase "file:/C:/-" { permission java.security.AllPermission; }; and with an empty root it
     * covers file:/-.
     */
    final static String GRANT1 = "grant codeBase \"file:/";
    final static String GRANT2 = "-\" { permission java.security.AllPermission; }; ";

    /**
     *  Creates a Providers object and initializes several variables.
     *
     *  @param  scRepository   {@link #_scRepository}
     *  @param  upRepository    {@link #_upRepository}
     *  @param  upRepositoryInfo    {@link #_upRepositoryInfo}
     */
    Providers(
        SCRepository scRepository,
        UserPrefRepository upRepository,
        UserPrefRepositoryInfo upRepositoryInfo)
    {
        _sharedClassLoaders = new Hashtable<String, SCClassLoader>();
        _scRepository = scRepository;
        _upRepository = upRepository;
        _upRepositoryInfo = upRepositoryInfo;
    }
   
    /**
     *  Releases resources find in our Providers collection.
     */
    void releaseResources()
    {
        // getProviderList fills the collection first if needed, so releasing can read the
        // repository. Every entry is released before the list is dropped. Afterwards _provList and
        // _sharedClassLoaders are null, and any further use of this object throws
        // NullPointerException.
        Enumeration providerList = getProviderList();
        ProviderEntry provEntry;

        while( providerList.hasMoreElements() )
        {
            provEntry = (ProviderEntry)providerList.nextElement();
            provEntry.releaseResources();
        }
        _provList.removeAllElements();
        _provList = null;

        if( _sharedClassLoaders.size() > 0 )
            _sharedClassLoaders.clear();
        _sharedClassLoaders = null;

        _scRepository = null;
        _upRepository = null;        
        _upRepositoryInfo = null;
    }

    /**
     *   Returns the appropriate {@link SCClassLoader} depending on whether the 
     *   Provider is sharing an SCClassLoader.
     *
     *   @param   classpath  Provider's classpath
     *   @param  classloaderId   Id used for identifying a {@link SCClassLoader} which may be used by several
     *                                       Providers.
     *   @param  additionalClasspath Additional classpath
     *   @return a new or already existing {@link SCClassLoader}
     */
    SCClassLoader getClassloader(String classpath, String classloaderId, 
    String additionalClasspath) 
    {
        SCClassLoader classLoader = null;

        // A null or empty id gets a private loader that is never stored in _sharedClassLoaders.
        if(classloaderId == null || classloaderId.length() == 0) 
        {            
            // create new non-shared classloader
            classLoader = new SCClassLoader(classpath, additionalClasspath);
            return classLoader;
        }

        // The first provider with a given id creates the loader. Each later one appends its
        // classpath to that same loader.
        classLoader = (SCClassLoader)_sharedClassLoaders.get(classloaderId);

        // if shared classloader is not present then create new 
        // shared classloaders and add to a map
        if(classLoader == null) 
        {
            classLoader = new SCClassLoader(classpath, additionalClasspath); 
            _sharedClassLoaders.put(classloaderId, classLoader);
        } else 
        {
            // another plug-in is already using this classloader so add
            // the new classpath to existing classloader
            classLoader.addToClasspath(classpath, additionalClasspath);
        }
        return classLoader;
    }
 
    /**
     *   Callback from a Provider when it is unloaded.  Clears any shared {@link SCClassLoader}
     *   instances.
     *   
     *   @param  providerId  the symbolic name of the provider
     *   @param  classloaderId   Id used for identifying a {@link SCClassLoader} which may be used by 
     *                                        several Providers.
     *   @param  scClassloader   SCClassLoader
     */
    void providerUnloaded(String providerId, String classloaderId, 
    SCClassLoader scClassloader) 
    {
        if(classloaderId == null || classloaderId.length() == 0) 
        {
            unloadJNILibraries(scClassloader);
            scClassloader.releaseResources();
            return;
        }
        // The map entry is removed on the first unload for this id. A later getClassloader call
        // with the same id creates a new loader.
        _sharedClassLoaders.remove(classloaderId);
           
        unloadJNILibraries(scClassloader);

        if (scClassloader != null) 
        {
            scClassloader.releaseResources();
        }
    }

    /**
     * Causes any loaded native libraries to be unloaded.
     * 
     * @param scClassloader SCClassLoader that likely loaded libraries.
     */
    private void unloadJNILibraries(SCClassLoader scClassloader) 
    {
        if (scClassloader == null) return;

        // Reads the loader's nativeLibraries field by name, with JNI type signature
        // Ljava/util/Vector;. Clearing it drops the loader's references to its native libraries.
        // If the field cannot be read or is not a Vector, nothing is cleared. The vector itself is
        // locked while it is cleared.
        Object libFields = JNIUtil.getObjectField(scClassloader, 
            "nativeLibraries", "Ljava/util/Vector;");
        if (libFields != null && libFields instanceof Vector) 
        {
            synchronized(libFields) 
            {
                ((Vector)libFields).clear();
            }
        }

        // Both calls are only requests to the JVM to collect and finalize.
        System.gc();
        System.runFinalization();
    }
    
    /**
     *   Updates the collection of Providers that are extensions to Sybase Central,
     *   i.e. loaded Providers that implement SCProvider2.
     */
    void updateProviderExtensionList() 
    {
        
        Enumeration providerList = getProviderList();
        ProviderEntry thisProvider;

        // Rebuilt from scratch on each call. The result is a snapshot and does not follow later
        // loads or unloads until this is called again.
        _provExtensionList.clear();

        while( providerList.hasMoreElements() )
        {
            thisProvider = (ProviderEntry)providerList.nextElement();
            if (thisProvider.isLoaded() && 
                    thisProvider.getProvider() instanceof 
                    SCProvider2) 
            {
                _provExtensionList.addElement(thisProvider);
            } 
        }
    } // updateProviderExtensionList()

    /**
     *   Returns an enumeration of just those loaded Providers that also implement SCProvider2
     *
     *   @return an enumeration of just those loaded Providers that also implement SCProvider2
     */
    Enumeration getProviderExtensionList() 
    {
        return _provExtensionList.elements();
    }
     
    /**
     *  Returns enumeration of all Providers in our collection, filling the collection if we have not yet done
     *  so before. 
     *
     *  @return enumeration of all Providers in our collection
     */
    Enumeration getProviderList()
    {
        // The list is filled lazily on first use. _listFilled then stays true, so the repository
        // is not reread; createProviderEntry and removeProviderEntry edit the list directly.
        if( !_listFilled )
            fillProviderList();
        return _provList.elements();
    }

    /**
     *  Returns a {@link ProviderEntry ProviderEntry} instance based on index in parent collection.  This method
     *  does not auto-load the collection if it has yet to be filled.
     *
     *  @param  index   index in collection which contains an object of type <code>ProviderEntry</code>
     *  @return a {@link ProviderEntry ProviderEntry} object or <code>null</code> if <code>index</code> is
     *  out of range
     */
    ProviderEntry getProviderEntry( int index )
    {
        // Unlike the count methods, this never fills the list. Before the first fill every index
        // returns null.
        if( (index < 0) || (index >= _provList.size()) )
            return null;
        return( (ProviderEntry)_provList.elementAt( index) );
    }     

    /**
     *  Returns the number of Providers in our collection.
     *
     *  @return the number of Providers in our collection
     */
    int getProviderCount()
    {
        if( !_listFilled )	/*  list is not loaded yet */
            fillProviderList();

        return _provList.size();
    } // getProviderCount()

    /**
     *   Returns the number of loaded Providers in our collection.
     *
     *   @return the number of loaded Providers in our collection
     */
    int getLoadedProviderCount() 
    {
        if( !_listFilled )	/*  list is not loaded yet */
            fillProviderList();

        Enumeration providerList = getProviderList();
        int number = 0;  
        while( providerList.hasMoreElements() )
        {
            if (((ProviderEntry)providerList.nextElement()).isLoaded()) 
            {
                number++;
            }
        }

        return number;
    } // getLoadedProviderCount()

    /**
     *  Populates the collection of {@link ProviderEntry ProviderEntries}.
     */
    private void fillProviderList()
    {        
        RepositoryKey rootKey;
        Enumeration rootKeys = null;

        rootKey = _scRepository.openKey( PROVIDERS_KEY, true );
        if( rootKey != null )
        {
            rootKeys = rootKey.getKeyNames();
            RepositoryKey profilesKey = _upRepository.openKey(PROFILES_KEY, false);
            while( rootKeys.hasMoreElements() )
            {
                ProviderEntry pe = new ProviderEntry( this, 
                    (String)rootKeys.nextElement(), rootKey, profilesKey );
                boolean inserted = false;

               
                // Insertion by initial load order: a new entry goes before the first entry with a
                // strictly larger order, so equal orders keep repository order. For example, with
                // existing orders 5, 10 and 20, a new 10 lands between the 10 and the 20.
                for( int i = 0; i < _provList.size(); i ++ )	// insert new provider's in correct order to main provider list
                {
                    ProviderEntry pe2 = (ProviderEntry)_provList.elementAt( i );
                    
                    if( pe.getInitialLoadOrder() < pe2.getInitialLoadOrder() )
                    {
                        _provList.insertElementAt( pe , i );
                        inserted = true;
                        break;
                    }
                }

                if( !inserted  )
                    _provList.add( pe );	
            } 
        }
        // This is set even when the Providers key could not be opened, so no second attempt is
        // made.
        _listFilled = true;
    } // fillProviderList()

    /**
     *  Creates a {@link ProviderEntry} in our collection and the parent repository.
     *
     *  @param  providerId  id of the provider, also its repository key name
     *  @param  className   provider class name
     *  @param  name    provider name
     *  @param  version provider version
     *  @param  primaryClasspath    provider classpath
     *  @param  secondaryClasspath  additional classpath
     *  @param  classloaderId   id of a shared classloader
     *  @param  grantStatements security policy grant statements
     *  @param  loadOrder   initial load order
     *  @param  separateClasspath   whether the provider uses its own classloader
     *  @param  autoload    <code>true</code> if this provider should be loaded at next startup
     *  @return a newly-created {@link ProviderEntry} or <code>null</code> if there was a problem creating
     *  the new Provider
     */
    ProviderEntry createProviderEntry(String providerId,
    String className,
    String name,
    String version,
    String primaryClasspath,
    String secondaryClasspath,
    String classloaderId,
    String grantStatements,
    String loadOrder,
    boolean separateClasspath,
    boolean autoload)
    {
        // Negative or unparsable load orders fall back to Integer.MAX_VALUE, which sorts last on a
        // fill. A null loadOrder leaves setInitialLoadOrder uncalled.
        int ld = Integer.MAX_VALUE;
        RepositoryKey rootKey = _scRepository.openKey( PROVIDERS_KEY, false );
        RepositoryKey profilesKey = _upRepository.openKey( PROFILES_KEY, false);
		
        // If the provider's key opens here, null is returned before anything is written to the
        // repository or the collection.
        if( _scRepository.openKey( PROVIDERS_KEY + "/" +
		providerId, true ) != null )
        {
            return null;	
        }

        /*  create entry in repository */
		
        _scRepository.openKey( PROVIDERS_KEY + "/" + providerId, false );
        ProviderEntry pe = new ProviderEntry(this, providerId, rootKey, profilesKey );

        /*  add additional values to ProviderEntry */		
			
        pe.setClassName( className );
        pe.setProviderId( providerId );
        pe.setName( name );
        pe.setVersion( version );

        pe.setClasspath( primaryClasspath );

        /*  save optional settings */
			
        if( secondaryClasspath != null )
        {
            pe.setAdditionalClasspath( secondaryClasspath );
        }
	
        if( classloaderId != null ) 
        {
            // The id is trimmed so that surrounding spaces do not select a different shared
            // loader.
            pe.setClassloaderId( classloaderId.trim() );
        }

        if( grantStatements != null )
        {
            pe.setGrantStatements( grantStatements );
        }

        if( loadOrder != null )
        {
            try 
            {
                // For example, "7" gives 7, "-1" gives Integer.MAX_VALUE, and "x" keeps the
                // initial Integer.MAX_VALUE.
                ld = Integer.parseInt( loadOrder );
                if( ld < 0 )
                    ld = Integer.MAX_VALUE;			
            }
            catch( NumberFormatException nfe )
            {
            }			

            pe.setInitialLoadOrder( ld );
        }

        /*  add to provider collection */
        pe.setClassloaderUsed( separateClasspath );

        // The entry is appended at the end regardless of its load order; only fillProviderList
        // sorts.
        _provList.addElement( pe );

        /*  save settings */
        _upRepositoryInfo.setProviderAutoload( providerId, autoload );

        // This runs after the entry is in the collection, so its grant statements appear in the
        // rebuilt file.
        updatePolicyFileAndSecurityManager();

        return pe;
    } // createProviderEntry()

    /**
     *  Removes {@link ProviderEntry ProviderEntry} from collection and repository and creates a new Java
     *  Security policy.
     *
     *  @param  pe  {@link ProviderEntry}
     */
    void removeProviderEntry( ProviderEntry pe )
    {
        /*  remove from Repository */
        _scRepository.openKey( PROVIDERS_KEY, true ).removeKey( pe.getKeyName() );
		
        /*  remove from collection */
        _provList.removeElement( pe );

        /*  rebuild policy file */
        updatePolicyFileAndSecurityManager();
    }

    /**
     *   Rebuilds the JRE's security policy for any changes in the Providers collection.
     */
    private void updatePolicyFileAndSecurityManager() 
    {
        
        ArrayList<String> policyFileList = new ArrayList<String>();
        Enumeration providerList = getProviderList();
        ProviderEntry pe = null;
            
        /* file where we'll write the policy info */
        FileOutputStream fos = null;	
        PrintWriter pw = null;
        String policyFilename = null;
	
        /*  if policy file existed before */
        policyFilename = _scRepository.getLocation() + SC_POLICY_FILE;
        File policyFile = new File( policyFilename );
            
        // The old file is always deleted first. When no provider has grant statements, nothing is
        // written and the file stays absent.
        policyFile.delete();

        /*  fill collection of strings for new policy file */
        while( providerList.hasMoreElements() )
        {
            pe = (ProviderEntry)providerList.nextElement();
                
            /*  get grant statements */
            String grants = pe.getGrantStatements();

            if( ( grants != null ) && ( grants.length() > 0 ) )
            {
                /*  add comment for name of provider */
                policyFileList.add( 0, "// " + pe.getName() );

                policyFileList.add( grants );
            }
        }

        /*  write security file if we have grants */
        if( policyFileList.size() > 0 )
        {
            // On Windows each file system root gets its own grant, inserted at the front in root
            // order. Other platforms get a single grant for file:/-.
            if( Platform.isWindows() )
            {
                File[] roots = File.listRoots();
                for (int i=0; i<roots.length; i++)
                    policyFileList.add(i,
                        GRANT1 + roots[i].getPath().replace('\\', '/') + GRANT2);
            }
            else
                policyFileList.add( 0, GRANT1 + GRANT2 );
            
            // Inserted last at index 0, so this header becomes the first line of the file.
            policyFileList.add( 0, "// Sybase Central" );
            try 
            {
                fos =  new FileOutputStream( policyFilename );
                pw = new PrintWriter( new OutputStreamWriter( fos ) );
                for( String currentString : policyFileList )
                {
                    pw.println( currentString );
                }
            }
            catch( IOException ioe )
            {
            }
            finally
            {    
                if( pw != null )
                    pw.close();
                if( fos != null )
                {
                    try
                    {
                        fos.close();
                    }
                    catch( IOException ioe )
                    {
                    }
                }
            }

            /* save prop to use it when security mgr installed. */
            policyFile = new File( policyFilename );
            try 
            {
                // The property must be set before the first SecurityManager is installed so the
                // default Policy reads this file. When a manager already exists, refresh makes the
                // current Policy reload.
                SecurityManager secMgr = System.getSecurityManager();
                if( secMgr == null )
                {
                    System.setProperty( "java.security.policy", 
                    policyFile.getCanonicalPath() );
					
                    System.setSecurityManager( new SecurityManager() );
                }
                else
                {
                    System.setProperty( "java.security.policy", 
                    policyFile.getCanonicalPath() );
					
                    Policy policy = Policy.getPolicy();				
                    policy.refresh();
                }
            }
            catch( Throwable t )
            {
                // Throwable is caught so that any failure, including a SecurityException from
                // installing the manager or reaching the policy, is reported rather than passed to
                // the caller.
                ExceptionHandler.handleException( t );	/*  we can't blow up over a policy change */
            }
        }
    } // updatePolicyFileAndSecurityManager() 
}
