package com.sybase.util.win32;

import com.sybase.util.DLLLoader;

import java.awt.Frame;
import java.awt.Rectangle;

/**
 * This class requires a DLL -- use isInstalled() to verify before calling
 * any of the other methods.
 */
public class Win32Util
{
    /**
     * Returns the native window handle (HWND) for this window.
     * DOES NOT WORK IF DLL IS NOT LOADED.
     */
    public static long getHWND(Frame f)
    {
        // The handle is looked up from the frame's current screen bounds and title. A frame that
        // has moved or been retitled is searched for with the new values.
        return getHWND(
            f.getX(),
            f.getY(),
            f.getWidth(),
            f.getHeight(),
            f.getTitle());
    }

    private static native long getHWND(
        int screenX,
        int screenY,
        int width,
        int height,
        String title);

    /**
     * Tell the native window it should have the focus.
     */
    public static native void setForegroundWindow(long hwnd, boolean alsoMax);

    /**
     * Allow the given window to be set as the foreground window.
     */
    public static native boolean allowSetForegroundWindow(long hwnd);

    /**
     * Return the ID of the current process.
     */
    public static native long getCurrentProcessID();

    /**
     * Return the filename for the image of this process. For example, it
     * might be "C:\Program Files\Internet Explorer\IEXPLORE.EXE".  This is
     * the Win32 way of determining the full path of the current executable
     */
    public static native String getCurrentProcessFileName();

    /**
     * Returns the size and position of the work area of the monitor corresponding
     * to the input screen location.
     */
    public static native Rectangle getWorkArea(int x, int y);

    public static native String getPersonalDocumentsFolder();

    public static native int shellExecute(String fileName);

    /** the code page of the console, 0 if not known */
    public static native int getConsoleCodePage();

    /** the Java charset name of a Windows code page */
    public static native String getCharsetNameForCodePage(int codePage);

    public static native void setCurrentWorkingDirectory(String dir);

    /**
     * The check is made through the shared DLL loader. Call it before any native method in this
     * class, since none of them can run without the DLL.
     */
    public static boolean isInstalled()
    {
        return DLLLoader.isInstalled();
    }
}
