package com.sybase.util;

import java.awt.Image;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

/**
 *
 * <p>A centralized location for dealing with images of different
 * types needed by the widget library.  Helps manage grouping them all
 * in one package, dealing with Platform differences, Debug image support,
 * etc.</p>
 *
 */
public class ImageLoader {

    public static final int TYPE_TOOLBAR = 1000;
    public static final int TYPE_PUSH_BUTTON = 1001;
    public static final int TYPE_PROPERTY_SHEET = 1002;
    public static final int TYPE_MENU = 1003;
    public static final int TYPE_MISC = 1004;
    /** Wizard graphics: the name with ".gif". */
    public static final int TYPE_WIZARD = 1005;
    /** The name as given, with ".gif" when it carries no extension. */
    public static final int TYPE_NAME = 1006;

    public static final String BACK = "back";
    public static final String BLANK = "blank";
    public static final String CONNECT = "connect";
    public static final String CONNECTION_PROFILE = "connprofile";
    public static final String COPY = "copy";
    public static final String CUT = "cut";
    public static final String DELETE = "delete";
    public static final String DISCONNECT = "disconnect";
    public static final String FIND = "find";
    public static final String FIND_IN_FILES = "findinfiles";
    public static final String FORWARD = "forward";
    public static final String NEW = "new";
    public static final String OPEN = "open";
    public static final String PASTE = "paste";
    public static final String PRINT = "print";
    public static final String PRINT_ANIMATION1 = "printanimation1_";
    public static final String PRINT_ANIMATION2 = "printanimation2_";
    public static final String PROPERTIES = "properties";
    public static final String REDO = "redo";
    public static final String REFRESH_FOLDER = "refreshfolder";
    public static final String SAVE = "save";
    public static final String SAVE_ALL = "saveall";
    public static final String UNDO = "undo";
    public static final String UP = "up";
    public static final String WINDOWS = "windows";

    static Hashtable cachedImageIcons = new Hashtable();

    private static Class objectClass = null;
    private static Class stringClass = null;

    /**
     *
     * <p>Loads the specified image or icon appropriate for the specified type.
     * If an image for the specified type is not found then the search
     * continues with the class's superclasses.</p>
     *
     * <p>On MacOS, if an image of type <CODE>TYPE_MENU</CODE> is being
     * loaded the result will be <CODE>null</CODE>.</p>
     *
     * @param type Use 1 of the <CODE>TYPE_</CODE> constants
     */
    public static ImageIcon getImageIcon(Class clazz, String imageName,
            int type) {
        Image image = null;
        ImageIcon imageIcon = null;
        // The key joins class name, image name and type with no separator; for example, class
        // "a.B", image "up" and TYPE_TOOLBAR give "a.Bup1000". It uses the requested class, so an
        // image inherited from a superclass is cached separately for each subclass that asks for
        // it.
        String cacheKey = clazz.getName() + imageName + type;
        imageIcon = (ImageIcon) cachedImageIcons.get(cacheKey);
        if (imageIcon != null) {
            return imageIcon;
        }

        /*
         * Loop through this class and all superclasses, searching for the
         * image.  Images can then be inherited.
         */
        Class savedClazz = clazz;
        clazz = null;
        image = loadImage(savedClazz, imageName, type);
        // The search stops at the first image found, when there is no superclass, or when the
        // superclass is java.lang.Object, so Object itself is never searched. The Object class is
        // resolved once and kept in objectClass.
        while ((image == null) &&
                ((clazz = savedClazz.getSuperclass()) != null) &&
                (clazz != ((objectClass != null) ? objectClass :
                (objectClass = classForName("java.lang.Object"))))
                ) {

            /*
             * Not found for this class?  Go down the inheritance chain.
             */
            savedClazz = clazz;
            clazz = null;

            image = loadImage(savedClazz, imageName, type);
        }

        if (image != null) {
            imageIcon = new ImageIcon(image);
            // Only icons of at most 32 by 32 pixels are cached; larger ones are returned but
            // loaded again on every call. A miss is never cached, so a missing image is searched
            // for again each time.
            if (((imageIcon.getIconHeight() <= 32) &&
                    (imageIcon.getIconWidth() <= 32))) {
                cachedImageIcons.put(cacheKey, imageIcon);
            }
            return imageIcon;
        }
        return null;
    }

    /**
     *
     * <p>Loads the specified image appropriate for the specified type.  If an
     * image for the specified type is not found then the search continues
     * with the class's superclasses.</p>
     *
     * <p>On MacOS, if an image of type <CODE>TYPE_MENU</CODE> is being
     * loaded the result will be <CODE>null</CODE>.</p>
     *
     * @param type Use 1 of the <CODE>TYPE_</CODE> constants
     */
    public static Image getImage(Class clazz, String imageName, int type) {
        Class superClazz = null;
        Image image = null;

        // Unlike getImageIcon, a null class is accepted here and gives null.
        if (clazz == null) {
            return null;
        }
        image = loadImage(clazz, imageName, type);
        /*
         * Loop through this class and all superclasses, searching for the
         * image.  Images can then be inherited.
         */
        if (image == null) {
            superClazz = clazz;
            clazz = null;
            // This is the same walk as in getImageIcon: each superclass below java.lang.Object,
            // stopping at the first image found.
            while (((clazz = superClazz.getSuperclass()) !=
                    ((objectClass != null) ? objectClass :
                    (objectClass = classForName("java.lang.Object"))))
                    && (clazz != null)) {
                /*
                 * Not found for this class?  Go down the inheritance chain.
                 */
                superClazz = clazz;
                clazz = null;

                image = loadImage(superClazz, imageName, type);
                if (image != null) {
                    return image;
                }
            }
        }
        return image;
    }

    /**
     *
     * <p>Attempts to load all the images defined in the specified class
     * (which should be typed as public static final String values).  If
     * anything cannot be loaded, a <CODE>MissingResourceException</CODE> is
     * thrown listing those resource names.</p>
     *
     * <p>This is only a test method.</p>
     */
    public static void validateImages(Class clazz) {

        StringBuffer sb = new StringBuffer(256);

        // The do-while always checks the given class itself, then each superclass up to but not
        // including java.lang.Object. Failures from the whole hierarchy collect in one buffer.
        do {
            validateImages2(clazz, sb);
            clazz = clazz.getSuperclass();
        } while (clazz != ((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object"))) && (clazz != null));

        // Thrown once, after every class was scanned, so the message lists all missing images
        // together.
        if (sb.length() > 0) {
            sb.insert(0, "The following image files could not be loaded:\n");

            throw new MissingResourceException(sb.toString(), clazz.getName(), "");
        }
    }

    private static Image loadImage(Class caller, String imageName, int type) {

        // On macOS, names without the "nm_" prefix are tried first. Toolbar and property sheet
        // images use the 32 suffix, push buttons use 16, and misc images use none. Menu images and
        // unknown types always give null on macOS, with no fallback.
        boolean nm = Platform.isMacOS();

        Image image = null;

        if (nm || false && Dbg.isMessageTypeEnabled("com.sybase.util.+macos")) {

            String mac_image_name;

            switch (type) {

                case TYPE_TOOLBAR:
                case TYPE_PROPERTY_SHEET:

                    mac_image_name = imageName + "32" + ".gif";
                    image = ImageUtils.loadImage(caller, mac_image_name);
                    break;
                case TYPE_PUSH_BUTTON:

                    mac_image_name = imageName + "16" + ".gif";
                    image = ImageUtils.loadImage(caller, mac_image_name);
                    break;
                case TYPE_MENU:

                    return null;
                case TYPE_WIZARD:
                case TYPE_NAME:

                    break;
                case TYPE_MISC:

                    mac_image_name = imageName + ".gif";
                    image = ImageUtils.loadImage(caller, mac_image_name);
                    break;
                default:

                    if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageLoader")) { // NO MSG
                        ("Unknown image type " + type + ", can't load " + imageName).toString();
                    }
                    return null;
            }

            if (image == null) {
                if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageLoader")) { // NO MSG
                    ("Warning! Mac image for this image name not found: " + mac_image_name + "\nImage type: " + type + "\nLoading class: " + caller.toString()).toString();
                }
            }
        }

        if (image == null) {

            // Each type first tries an "nm_" name, then the plain one. For SAVE, toolbar, push
            // button and menu types try "nm_save16.gif" then "save16.gif". Property sheet images
            // use the 32 suffix instead, and misc images use "nm_save.gif" then "save.gif".
            switch (type) {
                case TYPE_TOOLBAR:
                case TYPE_PUSH_BUTTON:
                case TYPE_MENU:

                    image = ImageUtils.loadImage(caller, "nm_" + imageName + "16" + ".gif");
                    if (image == null) {
                        image = ImageUtils.loadImage(caller, imageName + "16" + ".gif");
                    }
                    break;

                case TYPE_PROPERTY_SHEET:

                    image = ImageUtils.loadImage(caller, "nm_" + imageName + "32" + ".gif");
                    if (image == null) {
                        image = ImageUtils.loadImage(caller, imageName + "32" + ".gif");
                    }
                    break;
                case TYPE_MISC:

                    image = ImageUtils.loadImage(caller, "nm_" + imageName + ".gif");
                    if (image == null) {
                        image = ImageUtils.loadImage(caller, imageName + ".gif");
                    }
                    break;
                case TYPE_WIZARD:

                    image = ImageUtils.loadImage(caller, imageName + ".gif");
                    break;
                case TYPE_NAME:

                    image = ImageUtils.loadImage(caller, imageName.indexOf('.') < 0 ? imageName + ".gif" : imageName);
                    break;
                default:

                    if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageLoader")) {
                        ("Unknown image type " + type + ", can't load " + imageName).toString();
                    }
                    image = null;
                    break;
            }

        }

        if (image == null && false && // NO MSG
                Dbg.isMessageTypeEnabled("com.sybase.util.ImageLoader")) {
            ("Error! Could not load " + imageName + "\nImage type: " + type + "\nLoading class: " + caller.toString()).toString();
        }

        return image;
    }

    private static void validateImages2(Class clazz, StringBuffer sb) {

        Field fields[] = null;

        // An access or security failure ends the scan of this class's remaining fields without
        // recording them.
        try {
            fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {

                // The modifiers must be exactly public static final; a field with any further
                // modifier, such as transient, is skipped.
                if (fields[i].getModifiers() != (Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL)) {
                    continue;
                }

                /*
                 * Grab only <String> fields for names of images.
                 */
                if (fields[i].getType() != ((stringClass != null) ? stringClass :
                    (stringClass = classForName("java.lang.String")))) {

                    continue;
                }

                Object value = fields[i].get(null);
                Image image = null;

                // Each name is tried as a toolbar, then a property sheet, then a misc image; push
                // button and menu types are not tried here. getImage also searches superclasses.
                image = getImage(clazz, (value.toString()), TYPE_TOOLBAR);

                if (image == null) {
                    image = getImage(clazz, (value.toString()), TYPE_PROPERTY_SHEET);
                }

                if (image == null) {
                    image = getImage(clazz, (value.toString()), TYPE_MISC);
                }

                if (image == null) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append("  Could not load image ");
                    sb.append(clazz.getName());
                    sb.append(".");
                    sb.append(fields[i].getName());
                } else {
                    if (false && Dbg.isMessageTypeEnabled("com.sybase.util.ImageLoader")) { // NO MSG
                        ("Self-test loaded " + clazz.getName() + "."
                                + fields[i].getName()).toString();
                    }
                }
            }

        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        } catch (SecurityException e) {
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the lookup can be used inside the
     * loop conditions above.
     */
    private static Class classForName(String name) {

        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {

            String s = e.getMessage();
            throw new NoClassDefFoundError(s);
        }
    }
}
