package welredex.util;

/**
 * Version numbers of the ASA build.
 */

public class ASAVersion {
    /**
     * Compile-time constants are copied into callers, so changing them requires recompiling those
     * callers.
     */
    public static final int ASA_MAJOR = 16;
    public static final int ASA_MINOR = 0;
    public static final int ASA_PATCH = 0;
    public static final int ASA_BUILD_NUM = 428;
    public static final String ASA_BETA_WORD = "";

}
