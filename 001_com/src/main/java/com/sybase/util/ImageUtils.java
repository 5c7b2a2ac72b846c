package com.sybase.util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 *
 * <p>A convenience class for loading usable Image objects.</p>
 *
 */
public class ImageUtils {


    /**
     * The lookup uses the runtime class of caller, so a Class object passed with static type
     * Object is looked up against java.lang.Class.
     */
    public static Image loadImage(Object caller, String name) {

        if (caller == null) {
            throw new IllegalArgumentException("Caller class can't be null");
        }

        return loadImage(caller.getClass(), name);
    }

    /**
     *
     * <p>Loads an image from the classpath using the specified name.
     * Various paths are tried in order.  The basic name is tried first.
     * Then the name is tried using a / convenience method.  Then the name
     * is tried using the Package prefix.  Lastly, the name is tried
     * using the Package prefix and / convenience method.</p>
     *
     * @param caller Class used to load the package-based resource.
     * @param name Filename to load package based resource.
     * @returns An Image object or null if the resource cannot be
     * found/loaded.
     */
    public static Image loadImage(Class caller, String name) {

        if (caller == null) {
            throw new IllegalArgumentException("Caller class can't be null");
        }

        if (name == null) {
            throw new IllegalArgumentException("Resource filename can't be null");
        }

        Image image = null;
        String packageName = null;
        URL url = null;
        String packagePath = null;

        try {
            // Any failure while deriving the package leaves packagePath null.
            if (caller.getPackage() != null) {
                packageName = caller.getPackage().getName();
            }

            if (packageName == null) {
                String callerName = caller.toString();
                packageName = callerName.substring(0, callerName.lastIndexOf('.'));
            }
            packagePath = packageName.replaceAll("\\.", "/");
        } catch (Exception ignored) {
        }

        // For caller a.b.C and name "x.gif", the candidates in order are "a/b/x.gif" relative to
        // the class, "x.gif" from the classpath root, "a/b/a/b/x.gif", then "a/b/x.gif" from the
        // root. A name starting with "/" is already absolute in the first attempt.
        url = caller.getResource(name);

        if (url == null) {
            url = caller.getResource("/" + name);
        }

        if (url == null) {
            url = caller.getResource(packagePath + "/" + name);
        }

        if (url == null) {
            url = caller.getResource("/" + packagePath + "/" + name);
        }

        if (url != null) {
            // The image is created from the URL without waiting for it to load, so a resource that
            // cannot be decoded still yields a non-null Image.
            return Toolkit.getDefaultToolkit().createImage(url);
        } else {
            byte[] data = null;
            try {

                // ClassLoader resources always resolve from the classpath root, so this finds only
                // names given as full paths.
                InputStream inputStream = caller.getClassLoader().getResourceAsStream(name);
                if (inputStream != null) {

                    int total = 0;
                    int amountRead = 0;
                    // The buffer is sized from available(); reading ends once that many bytes have
                    // arrived or at end of stream.
                    int expectedTotal = inputStream.available();
                    data = new byte[expectedTotal];
                    while ((amountRead = inputStream.read(data, total,
                            (expectedTotal - total))) != -1) {

                        total += amountRead;
                        if (total == expectedTotal) {
                            break;
                        }
                    }
                    inputStream.close();
                    image = Toolkit.getDefaultToolkit().createImage(data);
                    if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageUtils")) {
                        ("Loaded " + name).toString();
                    }
                } else if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageUtils")) {
                    ("Could not find " + name).toString();
                }
            } catch (IOException e) {
                if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageUtils")) {
                    ("Could not load " + name).toString();
                }
            }

            // If we still don't have an image and the name has no '/'s,
            // try loading it relative to the caller class's package path.
            if ((image == null) && (name.indexOf('/') == -1)) {

                // Do conversion for the caller class
                String callerName = caller.getName();
                // A class in the default package has no dot, so no further attempt is made.
                int lastIndex = callerName.lastIndexOf('.');
                if (lastIndex != -1) {

                    StringBuffer sb = new StringBuffer(callerName.length() + name.length());
                    // Builds the package path by hand; for example, caller a.b.C and "x.gif" give
                    // "a/b/x.gif".
                    for (int i = 0; i < lastIndex; i++) {

                        char c = callerName.charAt(i);
                        if (c == '.') {
                            sb.append('/');
                        } else {
                            sb.append(c);
                        }
                    }
                    sb.append('/');
                    sb.append(name);
                    callerName = sb.toString();

                    data = null;
                    try {
                        InputStream inputStream = caller.getClassLoader().getResourceAsStream(callerName);
                        if (inputStream != null) {

                            int total = 0;
                            int amountRead = 0;
                            int expectedTotal = inputStream.available();
                            data = new byte[expectedTotal];
                            while ((amountRead = inputStream.read(data, total,
                                    (expectedTotal - total))) != -1) {

                                total += amountRead;
                                if (total == expectedTotal) {
                                    break;
                                }
                            }
                            inputStream.close();
                            image = Toolkit.getDefaultToolkit().createImage(data);
                            if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageUtils")) {
                                ("Loaded " + callerName).toString();
                            }
                        } else if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageUtils")) {
                            ("Could not find " + callerName).toString();
                        }
                    } catch (IOException e) {
                        if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageUtils")) {
                            ("Could not load " + callerName).toString();
                        }
                    }
                }
            }
        }

        return image;
    }

    /**
     * The look and feel's error icon, scaled to size x size pixels.
     */
    public static Icon getErrorIcon(int size) {
        return getScaledIcon(UIManager.getIcon("OptionPane.errorIcon"), size);
    }

    /**
     * The look and feel's warning icon, scaled to size x size pixels.
     */
    public static Icon getWarningIcon(int size) {
        return getScaledIcon(UIManager.getIcon("OptionPane.warningIcon"), size);
    }

    private static Icon getScaledIcon(Icon icon, int size) {
        if (icon == null || icon.getIconWidth() <= 0 || icon.getIconHeight() <= 0) {
            return icon;
        }
        BufferedImage full = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                                               BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = full.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(full.getScaledInstance(size, size, Image.SCALE_SMOOTH));
    }
}
