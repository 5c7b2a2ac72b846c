package com.sybase.util;

/**
 * This is the English version of DLLLoaderResource.
 * Other languages should create a new DLLLoaderResource_XX.java.
 */
public class DLLLoaderResources extends DLLLoaderResourcesBase { 
    
    /**
      * The content of this resource bundle.
      */
    static final Object[][] _contents = {
        {"CANNOT_FIND_DLL_CONSOLE", " Error - Cannot find {0}. The software is not installed correctly. Reinstalling may fix the problem.\n\n{0} was expected in the following path:\n{1}"},
        {"CANNOT_FIND_DLL", "Cannot find {0}. The software is not installed correctly. Reinstalling may fix the problem.\n\n{0} was expected in the following path:\n{1}"},
        {"CANNOT_FIND_DLL_TITLE", "Library Not Found"},
    };

    /**
     * Return the content of this resource.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }
}
