/*
 * Holds the product version as major, minor, patch and build numbers, with a separate beta word,
 * all compile-time constants.
 */
package welredex.util;

public class ASAVersion
{
    public static final int ASA_MAJOR     = 9;
    public static final int ASA_MINOR     = 0;
    public static final int ASA_PATCH     = 2;
    public static final int ASA_BUILD_NUM = 3951;

    public static final String ASA_BETA_WORD = "";
}
