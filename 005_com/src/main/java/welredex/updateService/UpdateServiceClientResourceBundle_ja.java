/*
 * Provides the Japanese texts for the update-service client through the ListResourceBundle
 * mechanism. When getBundle is called with a Japanese locale it instantiates this class, reads the
 * key/value rows from getContents on the first lookup, and answers getString from them; keys
 * missing here are looked up in the parent bundle for the base name. The key set matches the
 * German and French classes here, so the same calls work unchanged whichever language is active.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

/**
 * Matched by the language suffix _ja, so both ja and ja_JP locales end up here when no more
 * specific class exists.
 */
public class UpdateServiceClientResourceBundle_ja extends ListResourceBundle
{
    /**
     * Returns the same static array on every call; the base class builds its lookup map from it
     * once.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    static final Object[][] contents = 
    {
        {"THERE_ARE_NO_UPDATES_AVAILABLE_AT_THIS_TIME", 
            "\u73fe\u6642\u70b9\u3067\u4f7f\u7528\u53ef\u80fd\u306a\u66f4\u65b0\u306f\u3042\u308a\u307e\u305b\u3093"},
        {"UNABLE_TO_CONTACT_UPDATE_SERVER_QUITING", 
            "\u66f4\u65b0\u30b5\u30fc\u30d0\u3068\u4ea4\u4fe1\u3067\u304d\u307e\u305b\u3093\u3002\u7d42\u4e86\u3057\u307e\u3059"},
        {"CHECKING_FOR_UPDATES_TITLE", "\u66f4\u65b0\u3092\u30c1\u30a7\u30c3\u30af\u3057\u3066\u3044\u307e\u3059"},
        {"CHECKING_FOR_UPDATES", "\u66f4\u65b0\u3092\u30c1\u30a7\u30c3\u30af\u3057\u3066\u3044\u307e\u3059"},
        {"CONTACTING_SERVER", "\u30b5\u30fc\u30d0\u3068\u4ea4\u4fe1\u3057\u3066\u3044\u307e\u3059"},
        {"CHECKING_FOR_LATEST_VERSIONS", "\u6700\u65b0\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u30c1\u30a7\u30c3\u30af\u3057\u3066\u3044\u307e\u3059"},
        {"ERROR_MALFORMED_URL", "\u30a8\u30e9\u30fc :\u4e0d\u6b63\u306a URL :"},
        {"ERROR_COULD_NOT_ESTABLISH_CONNECTION", 
            "\u30a8\u30e9\u30fc :\u6b21\u306b\u5bfe\u3057\u3066\u63a5\u7d9a\u3092\u78ba\u7acb\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f :"},
        {"FETCHING_UPDATE_MESSAGE", "\u66f4\u65b0\u30e1\u30c3\u30bb\u30fc\u30b8\u3092\u30d5\u30a7\u30c3\u30c1\u3057\u3066\u3044\u307e\u3059"},
        {"BROWSER_TITLE", "\u66f4\u65b0\u30b5\u30fc\u30d3\u30b9"},
        {"CANCEL_BUTTON", "\u30ad\u30e3\u30f3\u30bb\u30eb"},
        {"OK_BUTTON", "OK"},
        {"DETAILS_LABEL", "\u8a73\u7d30"},
        {"CUSTOMIZER_TITLE", "\u66f4\u65b0\u306e\u30c1\u30a7\u30c3\u30af"},
        {"CUSTOMIZER_WHEN_TO_CHECK", 
            "\u66f4\u65b0\u3092\u30c1\u30a7\u30c3\u30af\u3059\u308b\u983b\u5ea6\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"CUSTOMIZER_ON_APPLICATION_STARTUP", "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u8d77\u52d5\u6642(&O)"},
        {"CUSTOMIZER_DAILY", "\u6bce\u65e5(&D)"},
        {"CUSTOMIZER_WEEKLY", "\u9031 1 \u56de(&W)"},
        {"CUSTOMIZER_MONTHLY", "\u6708 1 \u56de(&M)"},
        {"CUSTOMIZER_NEVER", "\u30c1\u30a7\u30c3\u30af\u3057\u306a\u3044(&N)"},
        {"CUSTOMIZER_WHAT_TO_CHECK_FOR", "\u30c1\u30a7\u30c3\u30af\u3059\u308b\u9805\u76ee\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},
        {"CUSTOMIZER_EXPRESS_BUG_FIX", "Express Bug Fix(&E)"},
        {"CUSTOMIZER_MAINTENANCE_RELEASE", "\u30e1\u30f3\u30c6\u30ca\u30f3\u30b9\u30fb\u30ea\u30ea\u30fc\u30b9(&R)"},
        {"CUSTOMIZER_OTHER_INFORMATION", 
            "\u305d\u306e\u4ed6\u306e\u60c5\u5831 (\u88fd\u54c1\u3084\u305d\u306e\u4ed6\u306e\u304a\u77e5\u3089\u305b\u306a\u3069)(&I)"}
    };
}
