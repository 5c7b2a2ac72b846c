package com.sybase.central.viewer;

import com.sybase.central.SCContainer;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider;
import com.sybase.central.SCProviderLoader;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 *  One registered plug-in: its settings in the {@link SCRepository} key
 *  "Providers/&lt;keyName&gt;", and while it is loaded, the provider object, its
 *  class loader and the components it gave the viewer.
 */
class ProviderEntry
{
    /**
     *  Value names in the provider's repository key.
     */
    static final String PROVIDER_ID = "ProviderId";
    static final String CLASS_NAME = "ClassName";
    static final String NAME = "Name";
    static final String VERSION = "Version";
    static final String CLASSPATH = "Classpath";
    static final String ADDITIONAL_CLASSPATH = "AdditionalClasspath";
    static final String CLASSLOADER_ID = "ClassloaderId";
    static final String GRANT_STATEMENTS = "GrantStatements";
    static final String INITIAL_LOAD_ORDER = "InitialLoadOrder";
    static final String USE_CLASSLOADER = "UseClassloader";

    private Providers _providers;
    private String _keyName;
    private RepositoryKey _key;
    private RepositoryKey _profilesKey;

    /*  set while the provider is loaded */
    private SCProvider _provider;
    private SCClassLoader _loader;
    private Vector<SCContainer> _topLevelContainers = new Vector<SCContainer>();
    private JComponent[] _toolBarJComponents;
    private JMenu[] _topLevelJMenus;
    private JComponent _statusBarJComponent;
    private JComponent _bottomJComponent;
    private String _bottomJComponentMenuName;
    private String _bottomJComponentMenuHint;
    private boolean _bottomJComponentVisible;

    /**
     *  @param  providers   the collection this entry belongs to
     *  @param  keyName     name of the provider's key under rootKey
     *  @param  rootKey     the "Providers" key of the SC repository
     *  @param  profilesKey the "Profiles" key of the user repository
     */
    ProviderEntry(Providers providers, String keyName, RepositoryKey rootKey,
        RepositoryKey profilesKey)
    {
        _providers = providers;
        _keyName = keyName;
        _key = rootKey.openKey(keyName, false);
        _profilesKey = profilesKey;
    }

    void releaseResources()
    {
        if (isLoaded())
            unloadProvider();
        _providers = null;
        _key = null;
        _profilesKey = null;
    }

    String getKeyName()
    {
        return _keyName;
    }

    /**
     *  Creates the provider object. With its own class loader the provider
     *  class is looked up on the classpath and additional classpath (an applet
     *  always uses the viewer's loader); a class that cannot be found or made
     *  throws, and the entry stays unloaded.
     */
    void loadProvider(boolean isApplet) throws Exception
    {
        if (isLoaded())
            return;

        SCClassLoader loader;
        if (isClassloaderUsed() && !isApplet)
        {
            String classpath = getClasspath();
            String additional = getAdditionalClasspath();
            if (additional.length() > 0)
                classpath = classpath.length() > 0 ? classpath + File.pathSeparator + additional : additional;
            loader = _providers.getClassloader(classpath, getClassloaderId(), getProviderId());
        }
        else
        {
            loader = new SCClassLoader(getClass().getClassLoader());
        }

        Class cls = loader.loadClass(getClassName());
        _provider = (SCProvider) cls.newInstance();
        _loader = loader;
    }

    /**
     *  Marks the entry loaded with a provider object that was made and
     *  initialized elsewhere, as the Register Plug-in wizard does.
     */
    void setProviderLoaded(SCProvider provider, SCClassLoader loader)
    {
        _provider = provider;
        _loader = loader;
    }

    /**
     *  Drops the provider object and what it gave the viewer, and lets the
     *  Providers collection release the class loader.
     */
    void unloadProvider()
    {
        SCClassLoader loader = _loader;

        _provider = null;
        _loader = null;
        _topLevelContainers.removeAllElements();
        _toolBarJComponents = null;
        _topLevelJMenus = null;
        _statusBarJComponent = null;
        _bottomJComponent = null;
        _bottomJComponentMenuName = null;
        _bottomJComponentMenuHint = null;
        _bottomJComponentVisible = false;

        if (loader != null && _providers != null)
            _providers.providerUnloaded(getProviderId(), getClassloaderId(), loader);
    }

    boolean isLoaded()
    {
        return _provider != null;
    }

    SCProvider getProvider()
    {
        return _provider;
    }

    SCProviderLoader getProviderLoader()
    {
        return _loader;
    }

    /**
     *  The provider's own settings, in the user repository key
     *  "Profiles/&lt;provider id&gt;".
     */
    SCProfile getProviderProfile()
    {
        return new ProfilesKey(_profilesKey, getProviderId());
    }

    /*  repository values */

    String getProviderId()
    {
        String id = _key.getStringValue(PROVIDER_ID);
        return id == null ? _keyName : id;
    }

    void setProviderId(String id)
    {
        _key.setStringValue(PROVIDER_ID, id);
    }

    String getClassName()
    {
        return _key.getStringValue(CLASS_NAME);
    }

    void setClassName(String className)
    {
        _key.setStringValue(CLASS_NAME, className);
    }

    String getName()
    {
        String name = _key.getStringValue(NAME);
        return name == null ? _keyName : name;
    }

    void setName(String name)
    {
        _key.setStringValue(NAME, name);
    }

    String getVersion()
    {
        String version = _key.getStringValue(VERSION);
        return version == null ? "" : version;
    }

    void setVersion(String version)
    {
        _key.setStringValue(VERSION, version);
    }

    String getClasspath()
    {
        String classpath = _key.getStringValue(CLASSPATH);
        return classpath == null ? "" : classpath;
    }

    void setClasspath(String classpath)
    {
        _key.setStringValue(CLASSPATH, classpath);
    }

    String getAdditionalClasspath()
    {
        String classpath = _key.getStringValue(ADDITIONAL_CLASSPATH);
        return classpath == null ? "" : classpath;
    }

    void setAdditionalClasspath(String classpath)
    {
        _key.setStringValue(ADDITIONAL_CLASSPATH, classpath);
    }

    String getClassloaderId()
    {
        return _key.getStringValue(CLASSLOADER_ID);
    }

    void setClassloaderId(String id)
    {
        _key.setStringValue(CLASSLOADER_ID, id);
    }

    String getGrantStatements()
    {
        return _key.getStringValue(GRANT_STATEMENTS);
    }

    void setGrantStatements(String grants)
    {
        _key.setStringValue(GRANT_STATEMENTS, grants);
    }

    /**
     *  Entries without a load order come last.
     */
    int getInitialLoadOrder()
    {
        Integer order = _key.getIntegerValue(INITIAL_LOAD_ORDER);
        return order == null ? Integer.MAX_VALUE : order.intValue();
    }

    void setInitialLoadOrder(int order)
    {
        _key.setIntegerValue(INITIAL_LOAD_ORDER, order);
    }

    /**
     *  True when the provider is loaded by its own SCClassLoader from its
     *  classpath (the default).
     */
    boolean isClassloaderUsed()
    {
        Boolean used = _key.getBooleanValue(USE_CLASSLOADER);
        return used == null || used.booleanValue();
    }

    void setClassloaderUsed(boolean used)
    {
        _key.setBooleanValue(USE_CLASSLOADER, used);
    }

    /*  components of the loaded provider */

    void addTopLevelContainer(SCContainer container)
    {
        _topLevelContainers.addElement(container);
    }

    void removeTopLevelContainer(SCContainer container)
    {
        _topLevelContainers.removeElement(container);
    }

    Enumeration getTopLevelContainers()
    {
        return ((Vector) _topLevelContainers.clone()).elements();
    }

    /**
     *  True when the container is one of the provider's top-level containers.
     */
    boolean isContainerOwnedByProvider(SCContainer container)
    {
        return _topLevelContainers.contains(container);
    }

    JComponent[] getToolBarJComponents()
    {
        return _toolBarJComponents;
    }

    void setToolBarJComponents(JComponent[] components)
    {
        _toolBarJComponents = components;
    }

    JMenu[] getTopLevelJMenus()
    {
        return _topLevelJMenus;
    }

    void setTopLevelJMenus(JMenu[] menus)
    {
        _topLevelJMenus = menus;
    }

    JComponent getStatusBarJComponent()
    {
        return _statusBarJComponent;
    }

    void setStatusBarJComponent(JComponent component)
    {
        _statusBarJComponent = component;
    }

    JComponent getBottomJComponent()
    {
        return _bottomJComponent;
    }

    String getBottomJComponentMenuName()
    {
        return _bottomJComponentMenuName;
    }

    String getBottomJComponentMenuHint()
    {
        return _bottomJComponentMenuHint;
    }

    void setBottomJComponent(JComponent component, String menuName, String menuHint)
    {
        _bottomJComponent = component;
        _bottomJComponentMenuName = menuName;
        _bottomJComponentMenuHint = menuHint;
    }

    boolean isBottomJComponentVisible()
    {
        return _bottomJComponentVisible;
    }

    void setBottomJComponentVisible(boolean visible)
    {
        _bottomJComponentVisible = visible;
    }
}
