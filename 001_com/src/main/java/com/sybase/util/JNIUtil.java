package com.sybase.util;

public class JNIUtil {

    /**
     * Reads the named field of the object through native code.
     *
     * @return the field value, or null if the native library is not installed
     */
    public static Object getObjectField(Object object, String fieldName, String returnType) {

        if (object == null) {
            throw new IllegalArgumentException("object cannot be null");
        }
        if (fieldName == null || fieldName.length() == 0) {
            throw new IllegalArgumentException("fieldName cannot be null or empty");
        }
        // Null is also returned when the library is missing, so a null result cannot tell a null
        // field apart from an uninstalled library.
        if (DLLLoader.isInstalled()) {
            return getObjectField2(object.getClass(), object, fieldName, returnType);
        } else {
            return null;
        }
    }

    public static boolean isInstalled() {
        return DLLLoader.isInstalled();
    }

    private static native Object getObjectField2(Class<?> clazz, Object object, String fieldName, String returnType);

}
