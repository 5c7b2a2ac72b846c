/*
 * Gives ResourceBundle the Japanese texts of the update-service client, keyed the same way as the
 * German and French bundles and chosen by getBundle for a Japanese locale through the _ja suffix.
 * ListResourceBundle loads the pairs from getContents into its lookup table on first use. Any key
 * missing here is resolved through the parent chain instead.
 */
package welredex.updateService;

import java.util.ListResourceBundle;

@SuppressWarnings("serial")
public class UpdateServiceClientResourceBundle_ja extends ListResourceBundle {

    /**
     * ListResourceBundle reads this array once when it first needs its table, so later changes to
     * the array would not show up in lookups already made.
     */
    @Override
    public Object[][] getContents() {
        // The static array is returned directly, not copied.
        return contents;
    }

    /**
     * Each row pairs a key with text written entirely as backslash-u escapes, which the compiler
     * turns into Japanese characters. Most values begin with a space that is returned as part of
     * the string, while CANCEL_BUTTON, YES_BUTTON and NO_BUTTON start directly with text. In
     * button and label texts the & and its Latin letter sit in parentheses after the word, as in
     * YES_BUTTON, rather than inside the word as in the German and French bundles. OK_BUTTON stays
     * plain ASCII. The connection error is three literals joined with +, with a double newline
     * after the first part and HTTP written in ASCII within the Japanese text.
     */
    static final Object[][] contents = {
          {"ANALYZING_INSTALLED_COMPONENTS",
             " \u30A4\u30f3\u30B9\u30C8\u30fC\u30EB\u3055\u308c\u3066\u3044\u308b\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u5206\u6790\u3057\u3066\u3044\u307E\u3059"},
          {"CONTACTING_THE_UPDATE_SERVER",
             " \u66F4\u65B0\u30B5\u30FC\u30D0\u306B\u63A5\u7D9A\u3057\u3066\u3044\u307E\u3059"},
          {"UPDATES_ARE_AVAILABLE_TITLE",
             " \u66F4\u65B0\u3092\u5229\u7528\u3067\u304D\u307E\u3059"          },
          {"MAINT_RELEASE_IS_AVAILABLE_MSG" , 
           "[\u65e5-There has been a minor release of the software.]"},

          {"EBF_IS_AVAILABLE_MSG" , 
           " \u304A\u4F7F\u3044\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306E\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u3067\u306F\u3001\u30D0\u30B0\u30D5\u30A3\u30C3\u30AF\u30B9\u304C\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002"},
          {"INFO_IS_AVAILABLE_MSG" , 
           " \u304A\u4F7F\u3044\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306E\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306B\u95A2\u3059\u308B\u901A\u77E5\u304C\u3042\u308A\u307E\u3059\u3002"},
          {"VIEW_UPDATES_NOW_MSG" , 
           " \u3053\u308C\u3089\u306E\u66F4\u65B0\u306B\u3064\u3044\u3066\u306E\u8A73\u7D30\u3092\u8AAD\u307F\u307E\u3059\u304B ?"},
          {"YOU_ARE_UP_TO_DATE_TITLE",
           " \u6700\u65B0\u306E\u72B6\u614B\u3067\u3059"},
          {"YOU_ARE_UP_TO_DATE_MSG",
           " \u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u308B\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u7528\u306E\u66F4\u65B0\u306F\u3042\u308A\u307E\u305B\u3093\u3002"},
          {"CHECKING_FOR_UPDATES_TITLE",
           " \u66F4\u65B0\u306E\u30C1\u30A7\u30C3\u30AF"},
          {"CHECKING_FOR_UPDATES",
             " \u66F4\u65B0\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u3066\u3044\u307E\u3059"},
            
         {"ERROR_MALFORMED_URL",
          " \u3053\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306E\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306F\u3001\u66F4\u65B0\u30B5\u30FC\u30D0\u3067\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\n"+
          "\u30C6\u30AF\u30CB\u30AB\u30EB\u30B5\u30DD\u30FC\u30C8\u306B\u5831\u544A\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

         {"ERROR_COULD_NOT_ESTABLISH_CONNECTION",
          " \u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u306e\u554f\u984c\u304c\u3042\u308b\u305f\u3081\u3001\u66f4\u65b0\u30b5\u30fc\u30d0\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3002\n\n"+
          "\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u3067\u30a4\u30f3\u30bf\u30fc\u30cd\u30c3\u30c8\u306b\u63a5\u7d9a\u3059\u308b\u305f\u3081\u306b "+
          "HTTP \u30d7\u30ed\u30ad\u30b7\u304c\u5fc5\u8981\u306a\u5834\u5408\u3001\u73fe\u5728\u306e\u30b7\u30b9\u30c6\u30e0\u306e HTTP \u30d7\u30ed\u30ad\u30b7\u306e\u8a2d\u5b9a\u304c\u6b63\u3057\u3044\u304b\u3069\u3046\u304b\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},

         {"BROWSER_TITLE",
          " \u66F4\u65B0\u30B5\u30FC\u30D3\u30B9"},
          {"CANCEL_BUTTON" , "\u30AD\u30E3\u30F3\u30BB\u30EB"},
          {"OK_BUTTON" , "OK"},
          {"YES_BUTTON" , "\u306F\u3044(&Y)"},
          {"NO_BUTTON" , "\u3044\u3044\u3048(&N)"},
          {"DETAILS_LABEL" , " \u8A73\u7D30"},
          {"ERR_UNEXPECTED_RESPONSE",
              " \u66F4\u65B0\u30B5\u30FC\u30D0\u304C\u4E88\u671F\u3057\u306A\u3044\u5FDC\u7B54\u3092\u8FD4\u3057\u307E\u3057\u305F\u3002"},
          {"COULD_NOT_CHECK_FOR_UPDATES",
              " \u66F4\u65B0\u3092\u30C1\u30A7\u30C3\u30AF\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F"}

       ,{"CUSTOMIZER_TITLE",
                " \u30B5\u30DD\u30FC\u30C8"}
       ,{"CUSTOMIZER_CHECK_FOR_UPDATES_TITLE",
                " \u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u66F4\u65B0\u3068\u901A\u77E5"}
       ,{"CUSTOMIZER_CHECK_FOR_UPDATES_CB",
                " \u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u66F4\u65B0\u3068\u901A\u77E5\u306E\u30C1\u30A7\u30C3\u30AF(&C)"}
       ,{"CUSTOMIZER_FREQUENCY_LABEL",
                " \u983B\u5ea6(&F) :"}
       ,{"CUSTOMIZER_ON_STARTUP",
                " \u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306E\u8D77\u52D5\u6642"}
       ,{"CUSTOMIZER_DAILY",
                " \u6BCE\u65E5"}
       ,{"CUSTOMIZER_WEEKLY",
                " \u6BCE\u9031"}
       ,{"CUSTOMIZER_MONTHLY",
                " \u6BCE\u6708"}
       ,{"CUSTOMIZER_CHECK_FOR_LABEL",
                " \u30C1\u30A7\u30C3\u30AF(&H) :"}
       ,{"CUSTOMIZER_EXPRESS_BUG_FIX",
                " \u30D0\u30B0\u30D5\u30A3\u30C3\u30AF\u30B9(&B)"}
       ,{"CUSTOMIZER_MAINTENANCE_RELEASE",
                "[\u65e5-&Minor releases]"}
       ,{"CUSTOMIZER_NOTICES",
                " \u305D\u306E\u4ED6\u306E\u901A\u77E5 (\u88FD\u54C1\u3084\u305D\u306E\u4ED6\u306E\u304A\u77E5\u3089\u305B\u306A\u3069)(&O)"}
       ,{"CUSTOMIZER_PERFORMANCE_DATA_TITLE",
                " \u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u30C7\u30FC\u30BF"}
       ,{"CUSTOMIZER_SEND_PERFORMANCE_DATA_CB",
                " \u30D1\u30D5\u30A9\u30FC\u30DE\u30F3\u30B9\u30C7\u30FC\u30BF\u306E\u9001\u4FE1"}
       ,{"CUSTOMIZER_SHARED_PREFERENCES_LABEL",
                " \u6CE8\u610F : \u3053\u306E\u30DA\u30FC\u30B8\u306E\u30AA\u30D7\u30B7\u30e7\u30F3\u306F Sybase Central\u3001Interactive SQL\u3001SQL Anywhere Console \u30E6\u30FC\u30C6\u30A3\u30EA\u30C6\u30A3\u306B\u3088\u3063\u3066\u5171\u6709\u3055\u308C\u307E\u3059\u3002"}
    };
}
