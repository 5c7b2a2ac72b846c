package com.sybase.util.win32;

import com.sybase.util.DLLLoader;

/**
 * The Windows common file dialogs (open, save, browse for folder) through
 * JNI. "isInstalled()" should be called before the other methods to verify
 * that the requisite DLL is installed.
 */
public class FileDlg
{
    /**
     * Parameter block of a dialog: the inputs are set before the call, and
     * fileName and filterIndex hold the result after it.
     */
    public static class PB
    {
        /** window title */
        public String title;
        /** pairs of "display text\0patterns\0", closed by one more '\0' */
        public String filter;
        /** one-based index of the filter selected when the dialog opens */
        public int initialFilterIndex;
        public String initialFileName;
        public String initialDirectory;
        /** OFN_ flags of the Windows dialog */
        public int options;
        /** extension added to a name typed without one */
        public String defaultExtension;
        /** text of the approve button */
        public String buttonText;
        /** text above the folder tree of the folder browser */
        public String directoryBrowserText;
        /** the chosen file or folder; null if the dialog was cancelled */
        public String fileName;
        /** one-based index of the filter selected when the dialog closed */
        public int filterIndex;
    }

    public static boolean isInstalled()
    {
        return DLLLoader.isInstalled();
    }

    public static native void getOpenFileName(PB pb);

    public static native void getSaveFileName(PB pb);

    public static native void browseForDirectory(PB pb);
}
