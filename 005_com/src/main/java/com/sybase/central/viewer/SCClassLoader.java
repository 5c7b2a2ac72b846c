package com.sybase.central.viewer;

import com.sybase.central.SCProviderLoader2;
import com.sybase.util.SybOptionPane;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.security.SecureClassLoader;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The SCClassLoader class is the class loader for Sybase Central. It loads
 * plug-in classes from the set of paths specified by the classpath of a
 * plug-in. Each classpath entry may be a class file/directory on the file
 * system or a JAR/zip file. If successful, this class loader will load the
 * requested class and return it.
 * <p>
 * The default constructor is provided with a string representing a classpath
 * and this classpath is searched whenever Sybase Central attempts to load a
 * class or resource.
 * </p>
 */
class SCClassLoader extends SecureClassLoader implements SCProviderLoader2 {

    /**
     * The string constants below are shared by the jar-path checks and the package URLs that are
     * built further down.
     */
    static final String BLANK_STRING = "";
    static final String JAR_STRING = "jar";
    static final String JAR_SYNTAX_STRING = "!/";
    static final String JAR_EXT_STRING = ".jar";

    static final String CLASS_EXT_STRING = ".class";

    static final String JAR_TAG = "jar:"; //$NON-NLS-1$
    static final String FILE_TAG = "file:"; //$NON-NLS-1$

    static final int DIRECTORY = 1;
    static final int JAR = 2;

    /**
     * Holds every classpath string passed to addToClasspath, joined with File.pathSeparator.
     * Entries that checkPart rejects are still kept here.
     */
    private String _fullClasspath = "";
    /**
     * Search order for classes and resources: the part added first is searched first.
     */
    private Vector<ClasspathPart> _classpathParts = new Vector<ClasspathPart>(15);
    /**
     * Maps a provider id to the directory of the first entry in the classpath it registered.
     * Stored paths always end in File.separator.
     */
    private Hashtable<String, String> _providerDirectories = new Hashtable<String, String>();

    SCClassLoader(String classpath, String jdbcProviderId) {
        addToClasspath(classpath, jdbcProviderId);
    }

    /**
     * Starts with no classpath parts, because addToClasspath(null, null) does nothing.
     */
    SCClassLoader(ClassLoader parent) {
        super(parent);
        addToClasspath(null, null);
    }

    /**
     * StringTokenizer skips empty tokens, so an empty classpath adds no parts and leaves rootPath
     * as "". Example: "C:\p\a.jar;C:\p\b" with provider "x" adds both parts and maps "x" to
     * "C:\p\".
     */
    void addToClasspath(String classpath, String jdbcProviderId) {
        String rootPath = null;
        if (classpath != null) {
            if (_fullClasspath.equals(BLANK_STRING)) {
                _fullClasspath = classpath;
            } else {
                _fullClasspath += File.pathSeparator + classpath;
            }

            StringTokenizer parts = new StringTokenizer(classpath, File.pathSeparator, false);
            while (parts.hasMoreTokens()) {
                String curPart = parts.nextToken();
                // rootPath is taken before checkPart runs, so the first token counts even when it
                // is rejected as a duplicate.
                if (rootPath == null) {
                    rootPath = curPart;
                }
                if (checkPart(curPart, jdbcProviderId)) {
                    // always add on the end
                    ClasspathPart newPart = new ClasspathPart(curPart);
                    _classpathParts.add(newPart);
                }
            }

            if (rootPath == null) {
                rootPath = BLANK_STRING;
            }

            // A later call with the same provider id replaces its directory.
            if (jdbcProviderId != null && jdbcProviderId.length() > 0) {
                addProviderDirectory(jdbcProviderId, rootPath);
            }
        }
    }

    /**
     * Only entries ending in .jar (in any case) are compared; other entries are always accepted.
     * An exact repeat is dropped silently. The same jar name in another directory is dropped after
     * an error dialog. The name match needs a separator before the name, so an existing bare
     * "a.jar" never matches another entry by name.
     */
    private boolean checkPart(String path, String jdbcProviderId) {
        String tail = null;
        if (path.toLowerCase().endsWith(JAR_EXT_STRING)) {
            if (path.lastIndexOf(File.separator) > -1) {
                tail = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
            } else {
                tail = path;
            }
        }
        if (tail != null) {
            Enumeration e = _classpathParts.elements();
            while (e.hasMoreElements()) {
                ClasspathPart classpathPart = (ClasspathPart) e.nextElement();
                if (classpathPart.classpath.equals(path)) {
                    return false;
                }
                if (classpathPart.classpath.endsWith(File.separator + tail)) {
                    SybOptionPane.showMessageDialog(null,
                        "ERROR! The same JAR name with a different location is in the classpath twice (for the same classloader id).\n" + //$NON-NLS-1$
                            "Plug-in(s) were already loaded using this JAR: \n" + //$NON-NLS-1$
                            classpathPart.classpath + "\n" + //$NON-NLS-1$
                            "Plug-in id: '" + jdbcProviderId + //$NON-NLS-1$
                            "' wants to load in the same classloader and use this JAR:\n" + path, //$NON-NLS-1$
                        "Classpath ERROR", //$NON-NLS-1$
                        JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A jar path is reduced to its directory. A bare jar name with no separator registers nothing.
     * Example: "C:\p\a.jar" stores "C:\p\", and "C:\p\classes" stores "C:\p\classes\".
     */
    private void addProviderDirectory(String jdbcProviderId, String rootPath) {
        rootPath = rootPath.trim();
        if (rootPath.toLowerCase().endsWith(JAR_EXT_STRING)) {
            if (rootPath.lastIndexOf(File.separator) > -1) {
                rootPath = rootPath.substring(0, rootPath.lastIndexOf(File.separator));
            } else {
                return;
            }
        }
        if (!rootPath.endsWith(File.separator)) {
            rootPath += File.separator;
        }
        _providerDirectories.put(jdbcProviderId, rootPath);
    }

    Vector getClasspathParts() {
        return _classpathParts;
    }

    public ClassLoader getClassLoader() {
        return this;
    }

    /**
     * Applies the same reduction to the first classpath part, and returns "" for a bare jar name.
     * Throws NoSuchElementException when no part has been added.
     */
    public String getProviderDirectory() {
        String rootPath = null;

        ClasspathPart classpathPart = (ClasspathPart) _classpathParts.firstElement();
        rootPath = classpathPart.classpath.trim();
        if (rootPath.toLowerCase().endsWith(JAR_EXT_STRING)) {
            if (rootPath.lastIndexOf(File.separator) > -1) {
                rootPath = rootPath.substring(0, rootPath.lastIndexOf(File.separator));
            } else {
                return BLANK_STRING;
            }
        }
        if (!rootPath.endsWith(File.separator)) {
            rootPath += File.separator;
        }

        return rootPath;
    }

    public String getProviderClasspath() {
        return _fullClasspath;
    }

    /**
     * These SCProviderLoader2 setters ignore their arguments, and the matching getters return
     * fixed values. The classpath changes only through addToClasspath.
     */
    public void setProviderClasspath(String classpath) {
        // do nothing
    }

    public void setSystemPackages(String systemPackages) {
        // do nothing
    }

    public String getSystemPackages() {
        return BLANK_STRING;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    public void setCacheEnabled(boolean enableCache) {
        // do nothing
    }

    public boolean isSystemSearchedFirst() {
        return true;
    }

    public void setSystemSearchedFirst(boolean systemFirst) {
        // do nothing
    }

    public void flushCache() {
        // do nothing
    }

    /**
     * Always returns null, whatever the name.
     */
    public byte[] getResourceByteArray(String name) {
        return null;
    }

    // get the specific one for the provider name specified (or else default)
    public String getProviderDirectory(String jdbcProviderId) {
        // A null id throws NullPointerException from Hashtable.get.
        String provDir = (String) _providerDirectories.get(jdbcProviderId);
        if (provDir == null) {
            return getProviderDirectory();
        }
        return provDir;
    }

    /**
     * The plug-in parts are tried first, in order. The standard lookup runs only when none of them
     * has the resource.
     */
    public InputStream getResourceAsStream(String name) {
        InputStream is = null;
        Enumeration e = _classpathParts.elements();
        while (e.hasMoreElements()) {
            ClasspathPart classpathPart = (ClasspathPart) e.nextElement();
            is = classpathPart.getResourceAsStream(name);
            if (is != null) {
                return is;
            }
        }
        return super.getResourceAsStream(name);
    }

    /**
     * Reached after the parent loader fails. The first part that yields bytes wins. Any exception,
     * including one from defineClass, ends as ClassNotFoundException.
     */
    protected Class findClass(String className)
        throws ClassNotFoundException {
        byte classBytes[] = null;
        // binary representation of a Java class
        ClasspathPart selectedPart = null;
        classBytes = null;
        try {
            Enumeration e = _classpathParts.elements();

            // go through these in order
            while (e.hasMoreElements()) {
                ClasspathPart classpathPart = (ClasspathPart) e.nextElement();
                selectedPart = classpathPart;
                classBytes = classpathPart.getClassBytes(className);

                if (classBytes != null) {
                    break;
                }
            }
            if (classBytes != null) {
                // The package is defined before the class, so it carries the manifest data of this
                // part.
                definePackage(className, selectedPart);

                File f = new File(selectedPart.getClasspath());
                // The code source is the file or directory of the part, so each part gets its own
                // protection domain.
                CodeSource cs = new CodeSource(f.toURL(), (Certificate[]) null);
                return defineClass(className, classBytes, 0, classBytes.length, cs);
            }
        } catch (Exception e) {
            // any failure is reported as ClassNotFoundException below
        }

        throw new ClassNotFoundException(className);
    }

    protected URL findResource(String name) {
        URL u = null;
        try {
            Enumeration e = _classpathParts.elements();
            // return the first one found, skipping file URLs that do not exist;
            // if none is valid, the last value looked up is returned
            while (e.hasMoreElements()) {
                ClasspathPart classpathPart = (ClasspathPart) e.nextElement();
                u = classpathPart.getResource(name);
                if (u != null) {
                    if (u.getProtocol().equals("file")) { //$NON-NLS-1$
                        File f = new File(u.getFile());
                        if (f.exists()) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }

            return u;
        } catch (Exception e2) {
            // ignore and return what was found so far
        }
        return u;
    }

    /**
     * Finds all the resources with the given name. A resource is some
     * data (images, audio, text, etc) that can be accessed by class code
     * in a way that is independent of the location of the code. The name
     * of a resource is a "/"-separated path name that identifies the
     * resource. An enumeration of URLs that can find resources with the
     * specified name. The URLs are in the same order as the involved
     * classpath entries.
     *
     * @param name  The resource name
     *
     * @return An enumeration of <tt>URL</tt> objects for the resource. If no
     * resources could be found, the enumeration will be empty.
     *
     * @exception IOException if I/O errors occur
     */
    protected Enumeration<URL> findResources(String name) throws IOException {
        // Only this loader's parts are searched here. A part whose lookup throws ends the search,
        // and the URLs gathered before it are still returned.
        Vector<URL> v = new Vector<URL>(20);
        try {
            Enumeration e = _classpathParts.elements();
            while (e.hasMoreElements()) {
                ClasspathPart classpathPart = (ClasspathPart) e.nextElement();
                URL resource = classpathPart.getResource(name);
                if (resource != null) {
                    v.add(resource);
                }
            }
        } catch (Exception e) {
            // ignore and return what was found so far
        }
        return v.elements();
    }

    /**
     * The package name is the text before the last '.'; a class without a package uses its whole
     * name. Jar parts supply their manifest attributes and a jar: URL built from the path plus
     * "!/". Directory parts get empty strings and no URL. When the package already exists, the
     * IllegalArgumentException is swallowed, so the first class defines it.
     */
    private void definePackage(String className, ClasspathPart classpathPart) {
        // define the package associated with this class
        String packageName = className;
        int index = className.lastIndexOf('.');
        if (index != -1) {
            packageName = className.substring(0, index);
        }
        try {
            if (classpathPart.type == JAR) {
                // use the classpathPart's manifest info (if any)
                definePackage(packageName, classpathPart.specTitle, classpathPart.specVersion,
                    classpathPart.specVendor, classpathPart.implTitle, classpathPart.implVersion,
                    classpathPart.implVendor, new URL(JAR_STRING, BLANK_STRING,
                        classpathPart.classpath + JAR_SYNTAX_STRING));
            } else {
                definePackage(packageName, BLANK_STRING, BLANK_STRING, BLANK_STRING, BLANK_STRING, BLANK_STRING, BLANK_STRING, null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each part releases its own resources before the fields are set to null. After this call, any
     * lookup or addToClasspath throws NullPointerException.
     */
    void releaseResources() {
        if (_classpathParts != null) {
            Enumeration e = _classpathParts.elements();
            while (e.hasMoreElements()) {
                ClasspathPart classpathPart = (ClasspathPart) e.nextElement();
                classpathPart.releaseResources();
            }
            _classpathParts.clear();
        }
        _classpathParts = null;
        if (_providerDirectories != null) {
            _providerDirectories.clear();
        }
        _providerDirectories = null;
        _fullClasspath = null;
    }
}
