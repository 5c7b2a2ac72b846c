/*
 * Supplies Japanese text for the same keys as the default console bundle. The _ja suffix lets
 * ResourceBundle.getBundle select this class for Japanese locales, with the default class as its
 * parent. For example, a request for Locale.JAPAN tries the ja_JP name first and, when that class
 * is not found, loads this _ja class. Any key missing here is still answered from the default
 * table.
 */
package com.sybase.console;

import java.util.ListResourceBundle;

/**
 * Japanese localization for database console.
 */
public class DBConsoleResourceBundle_ja extends ListResourceBundle {
    /**
     * ListResourceBundle invokes this once to populate its lookup map for the Japanese locale.
     * Each row must have a non-null key and value, or that load throws NullPointerException.
     */
    public Object[][] getContents() {
        // Gives back the shared static array itself, not a copy.
        return contents;
    }

    static final Object[][] contents = {
    // LOCALIZE THIS
    {"dbconsole.console", "\u30B3\u30F3\u30BD\u30FC\u30EB"},

    {"commandLineHelp", 
     "\u4F7F\u7528\u6CD5 : DBConsole [\u30AA\u30D7\u30B7\u30E7\u30F3]\n" +
     "    @<data> \u306F <data> \u3092\u74B0\u5883\u5909\u6570 <data> \u307E\u305F\u306F\u30D5\u30A1\u30A4\u30EB <data> \u304B\u3089\u62E1\u5F35\u3057\u307E\u3059\u3002\n" +
     "\n    \u63A5\u7D9A\u30AA\u30D7\u30B7\u30E7\u30F3 :\n" +
     "        -c \"connectionString\"\n" +
     "        -dataSource odbcDataSourceName\n" +
     "        -host databaseServerMachineName\n" +
     "        -port portNumber\n" +
     "\n"
    },
    {"Error Message Title", "\u30a8\u30e9\u30fc" },

    // text for the aboutdialog
    {"aboutdialog.title", "SQL Anywhere \u30B3\u30F3\u30BD\u30FC\u30EB \u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831"},
    {"aboutdialog.version", "SQL Anywhere \u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3 "},
    {"aboutdialog.trademark", "Copyright \u00A9 1989-2006, Acme Data Co. Portions Copyrighted 2001-2006," +
     "Orchard Software Co." +
     "All rights reserved. All unpublished rights" +
     "reserved.This software contains confidential and trade secret information of Orchard Software Co. " +
     "Use, duplication, or disclosure of the softwareand documentation by the U.S. Government is subject to restrictions setforth in a license agreement between the Government and Orchard Software Co.or other written agreement specifying the Government's rights to use" +
     "the software and any applicable FAR provisions, for example, FAR 52.227-19.\n\n" +
     "This product includes code licensed from RSA Security, Inc. " +
     "Some portions licensed from" +
     "IBM are available at http://oss.software.ibm.com/icu4j/."
    },
    {"aboutdialog.copyright1", ""},
    {"aboutdialog.copyright2", ""},
    {"aboutdialog.address", "Orchard Software Co., 100 Example Road, Springfield, ST 00000"},
    {"OK Button", "OK"},
    {"OK description", "\u5165\u529B\u5185\u5BB9\u3092\u51E6\u7406\u3057\u3001\u30C0\u30A4\u30A2\u30ED\u30B0\u3092\u9589\u3058\u308B\u306A\u3069\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u30A2\u30AF\u30B7\u30E7\u30F3\u3092\u884C\u3046"},

    {"dbconsoleframe.title", "SQL Anywhere \u30B3\u30F3\u30BD\u30FC\u30EB"},
    {"dbconsoleframe.connections", "\u63A5\u7D9A :"},
    {"dbconsoleframe.messages", "\u30E1\u30C3\u30BB\u30FC\u30B8 :"},
    {"dbconsoleframe.Properties", "\u30D7\u30ED\u30D1\u30C6\u30A3 :"},
    {"dbconsoleframe.errorAddendum", "\u60C5\u5831\u306e\u81EA\u52D5\u66F4\u65B0\u304C\u505C\u6B62\u3057\u307E\u3057\u305F\u3002\u81EA\u52D5\u66F4\u65B0\u3092\u518D\u958B\u3059\u308B\u306B\u306F\u518D\u8868\u793A (F5) \u3092\u4F7F\u7528\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},

    {"dbconsoleframe.fileMenu", "\u30D5\u30A1\u30A4\u30EB(&F)"},
    {"dbconsoleframe.customizeMenuItem", "\u30AA\u30D7\u30B7\u30E7\u30F3(&O)..."},
    {"dbconsoleframe.exitMenuItem", "\u7D42\u4E86(&X)"},

    {"dbconsoleframe.commandMenu", "\u30B3\u30DE\u30F3\u30C9(&C)"},
    {"dbconsoleframe.refreshMenuItem", "\u518D\u8868\u793A(&R)"},
    {"dbconsoleframe.refreshToolTip", "\u8868\u793A\u5185\u5BB9\u306E\u518D\u8868\u793A"},
    {"dbconsoleframe.connectMenuItem", "\u63A5\u7D9A(&C)..."},
    {"dbconsoleframe.connectTip", "ASA \u30B5\u30FC\u30D0\u306B\u63A5\u7D9A"},
    // disconnect menu item and toolbar item
    {"dbconsoleframe.disconnectMenuItem", "\u5207\u65AD(&D)"},
    {"dbconsoleframe.disconnectTip", "ASA \u30B5\u30FC\u30D0\u304B\u3089\u5207\u65AD"},

    {"dbconsoleframe.helpMenu", "\u30D8\u30EB\u30D7(&H)"},
    {"dbconsoleframe.helpMenuItem", "\u30D8\u30EB\u30D7\u30FB\u30C8\u30D4\u30C3\u30AF(&T)"},
    {"dbconsoleframe.checkForUpdates", "\u66F4\u65B0\u306E\u30C1\u30A7\u30C3\u30AF(&C)"},
    {"dbconsoleframe.aboutMenuItem", "SQL Anywhere \u30B3\u30F3\u30BD\u30FC\u30EB\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831(&A)"},
    {"dbconsoleframe.aboutToolTip", "SQL Anywhere \u30B3\u30F3\u30BD\u30FC\u30EB \u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831"},

    {"configure.disableNewConnection", "\u65B0\u3057\u3044\u63A5\u7D9A\u3092\u7981\u6B62(&D)"},
    {"configure.requestLevelLogging", "\u8981\u6C42\u306E\u30ED\u30AE\u30F3\u30B0\u3092\u53EF\u80FD\u306B\u3059\u308B(&R)"},
    {"configure.rememberLastStatement", "\u6700\u5F8C\u306E\u6587\u3092\u8A18\u61B6(&L)"},
    {"configure.shutdownTime", "\u30A2\u30A4\u30C9\u30EB\u30FB\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u30B7\u30E3\u30C3\u30C8\u30C0\u30A6\u30F3\u6642\u9593 (\u79D2)(&I) :"},
    {"configure.quittingTime", "\u7D42\u4E86\u6642\u9593(&Q)"},
    {"configure.currentTime", "\u73FE\u5728\u306E\u6642\u523B :"},
    {"configure.defaultQuittingTime", "\u306A\u3057"},

    {"customizer.property.error", "\u30D5\u30A1\u30A4\u30EB\u306B\u66F8\u304D\u8FBC\u3081\u307E\u305B\u3093 : \n{0}\n\n\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u5909\u66F4\u306F\u4FDD\u5B58\u3055\u308C\u307E\u305B\u3093\u3002"},
    {"customizer.property.error.title", "\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u4FDD\u5B58\u30A8\u30E9\u30FC"},

    {"logfileoptions.title", "\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u30AA\u30D7\u30B7\u30E7\u30F3"},
    {"logfileoptions.logMessages", "\u30E1\u30C3\u30BB\u30FC\u30B8\u3092\u30D5\u30A1\u30A4\u30EB\u3078\u30ED\u30B0(&O)"},
    {"logfileoptions.browse", "\u53C2\u7167(&B)..."},
    {"logfileoptions.selectNewLogFile", "\u65B0\u3057\u3044\u30ED\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u9078\u629E"},

    {"errorReporting.title", "\u5185\u90E8\u30A8\u30E9\u30FC"},
    {"errorReporting.productName", "SQL Anywhere"}
    };
}
