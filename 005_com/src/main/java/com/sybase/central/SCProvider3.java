package com.sybase.central;

/**
 * A plug-in with a copyright message for the About dialog.
 */
public interface SCProvider3 extends SCProvider2 {

    String getCopyrightMessage();
}
