package com.sybase.sqlanywhere.plugin;

import com.sybase.util.SwingFileFilter;
import com.sybase.util.SybFileFilter;

import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * File filters for the SQL Anywhere plug-in.
 */
public class SQLAnyFileFilter {

    /**
     * The value used to denote all file types.
     */
    public static final long ALL_FILES = 0;
    /**
     * The value used to denote batch files.
     */
    public static final long BATCH_FILES = 1;
    /**
     * The value used to denote command files.
     */
    public static final long COMMAND_FILES = 1 << 1;
    /**
     * The value used to denote shell script files.
     */
    public static final long SHELL_SCRIPT_FILES = 1 << 2;
    /**
     * The value used to denote executable files.
     */
    public static final long EXE_FILES = 1 << 3;
    /**
     * The value used to denote text files.
     */
    public static final long TXT_FILES = 1 << 4;
    /**
     * The value used to denote XML files.
     */
    public static final long XML_FILES = 1 << 5;
    /**
     * The value used to denote SQL files.
     */
    public static final long SQL_FILES = 1 << 6;
    /**
     * The value used to denote Java files.
     */
    public static final long JAVA_FILES = 1 << 7;
    /**
     * The value used to denote CLASS files.
     */
    public static final long CLASS_FILES = 1 << 8;
    /**
     * The value used to denote JAR files.
     */
    public static final long JAR_FILES = 1 << 9;
    /**
     * The value used to denote ZIP files.
     */
    public static final long ZIP_FILES = 1 << 10;
    /**
     * The value used to denote archive files, which include JAR and ZIP files.
     */
    public static final long ARCHIVE_FILES = 1 << 11;
    /**
     * The value used to denote certificate files.
     */
    public static final long CERTIFICATE_FILES = 1 << 12;
    /**
     * The value used to denote batch and command files.
     */
    public static final long BATCH_AND_COMMAND_FILES = 1 << 13;
    /**
     * The value used to denote all SQL Anywhere database (*.db, *.cdb) or write
     * file (*.wrt) types.
     */
    public static final long SA_ALL_DATABASE_OR_WRITE_FILES = (long)1 << 32;
    /**
     * The value used to denote all SQL Anywhere database files (*.db, *.cdb).
     */
    public static final long SA_ALL_DATABASE_FILES = (long)1 << 33;
    /**
     * The value used to denote all SQL Anywhere database (*.db) or write file
     * (*.wrt) types.
     */
    public static final long SA_DATABASE_OR_WRITE_FILES = (long)1 << 34;
    /**
     * The value used to denote SQL Anywhere database files.
     */
    public static final long SA_DATABASE_FILES = (long)1 << 35;
    /**
     * The value used to denote SQL Anywhere compressed database files.
     */
    public static final long SA_COMPRESSED_DATABASE_FILES = (long)1 << 36;
    /**
     * The value used to denote SQL Anywhere write files.
     */
    public static final long SA_WRITE_FILES = (long)1 << 37;
    /**
     * The value used to denote SQL Anywhere transaction log files.
     */
    public static final long SA_LOG_FILES = (long)1 << 38;
    /**
     * The value used to denote SQL Anywhere transaction log mirror files.
     */
    public static final long SA_MIRROR_LOG_FILES = (long)1 << 39;
    /**
     * The value used to denote SQL Anywhere transaction write log files.
     */
    public static final long SA_WRITE_LOG_FILES = (long)1 << 40;
    /**
     * The value used to denote SQL Anywhere transaction write log mirror files.
     */
    public static final long SA_MIRROR_WRITE_LOG_FILES = (long)1 << 41;
    /**
     * The value used to denote SQL Anywhere collation files.
     */
    public static final long SA_COLLATION_FILES = (long)1 << 42;
    /**
     * The value used to denote SQL Anywhere transaction analysis files.
     */
    public static final long SA_ANALYSIS_FILES = (long)1 << 43;
    /**
     * The value used to denote SQL Anywhere transaction analysis database
     * files.
     */
    public static final long SA_ANALYSIS_DATABASE_FILES = (long)1 << 44;
    /**
     * The value used to denote SQL Anywhere request log files.
     */
    public static final long SA_REQUEST_LOG_FILES = (long)1 << 45;
    /**
     * The value used to denote SQL Anywhere profile log files.
     */
    public static final long SA_PROFILE_LOG_FILES = (long)1 << 46;

    /**
     * The value used to denote all UltraLite database files.
     */
    public static final long UL_ALL_DATABASE_FILES = (long)1 << 48;
    /**
     * The value used to denote UltraLite database files.
     */
    public static final long UL_DATABASE_FILES = (long)1 << 49;
    /**
     * The value used to denote UltraLite Palm database files.
     */
    public static final long UL_PALM_DATABASE_FILES = (long)1 << 50;
    /**
     * The value used to denote UltraLite C/C++ API source files.
     */
    public static final long UL_CPP_API_FILES = (long)1 << 51;
    /**
     * The value used to denote UltraLite Palm-executable files.
     */
    public static final long UL_PALM_EXECUTABLE_FILES = (long)1 << 52;
    /**
     * The value used to denote UltraLite schema files.
     */
    public static final long UL_SCHEMA_FILES = (long)1 << 53;

    /**
     * The value used to denote MobiLink synchronization model files.
     */
    public static final long ML_SYNCMODEL_FILES = (long)1 << 54;

    /**
     * The value used to denote all QA agent files.
     */
    public static final long QA_ALL_AGENT_FILES = (long)1 << 55;
    /**
     * The value used to denote QA agent configuration files.
     */
    public static final long QA_AGENT_CONFIGURATION_FILES = (long)1 << 56;
    /**
     * The value used to denote QA agent rule files.
     */
    public static final long QA_AGENT_RULE_FILES = (long)1 << 57;

    /**
     * The extension used for batch files.
     */
    public static final String EXT_BATCH_FILES = "bat";
    /**
     * The extension used for command files.
     */
    public static final String EXT_COMMAND_FILES = "cmd";
    /**
     * The extension used for shell script files.
     */
    public static final String EXT_SHELL_SCRIPT_FILES = "sh";
    /**
     * The extension used for executable files.
     */
    public static final String EXT_EXE_FILES = "exe";
    /**
     * The extension used for text files.
     */
    public static final String EXT_TXT_FILES = "txt";
    /**
     * The extension used for XML files.
     */
    public static final String EXT_XML_FILES = "xml";
    /**
     * The extension used for SQL files.
     */
    public static final String EXT_SQL_FILES = "sql";
    /**
     * The extension used for Java files.
     */
    public static final String EXT_JAVA_FILES = "java";
    /**
     * The extension used for CLASS files.
     */
    public static final String EXT_CLASS_FILES = "class";
    /**
     * The extension used for JAR files.
     */
    public static final String EXT_JAR_FILES = "jar";
    /**
     * The extension used for ZIP files.
     */
    public static final String EXT_ZIP_FILES = "zip";
    /**
     * The extension used for CER files.
     */
    public static final String EXT_CER_FILES = "cer";
    /**
     * The extension used for CRT files.
     */
    public static final String EXT_CRT_FILES = "crt";
    /**
     * The extension used for SQL Anywhere database files.
     */
    public static final String EXT_SA_DATABASE_FILES = "db";
    /**
     * The extension used for SQL Anywhere compressed database files.
     */
    public static final String EXT_SA_COMPRESSED_DATABASE_FILES = "cdb";
    /**
     * The extension used for SQL Anywhere write files.
     */
    public static final String EXT_SA_WRITE_FILES = "wrt";
    /**
     * The extension used for SQL Anywhere transaction log files.
     */
    public static final String EXT_SA_LOG_FILES = "log";
    /**
     * The extension used for SQL Anywhere transaction log mirror files.
     */
    public static final String EXT_SA_MIRROR_LOG_FILES = "mlg";
    /**
     * The extension used for SQL Anywhere transaction write log files.
     */
    public static final String EXT_SA_WRITE_LOG_FILES = "wlg";
    /**
     * The extension used for SQL Anywhere transaction write log mirror files.
     */
    public static final String EXT_SA_MIRROR_WRITE_LOG_FILES = "mlw";
    /**
     * The extension used for SQL Anywhere collation files.
     */
    public static final String EXT_SA_COLLATION_FILES = "col";
    /**
     * The extension used for SQL Anywhere transaction analysis files.
     */
    public static final String EXT_SA_ANALYSIS_FILES = "alg";
    /**
     * The extension used for SQL Anywhere transaction analysis database files.
     */
    public static final String EXT_SA_ANALYSIS_DATABASE_FILES = "adb";
    /**
     * The extension used for SQL Anywhere request log files.
     */
    public static final String EXT_SA_REQUEST_LOG_FILES = "rlg";
    /**
     * The extension used for SQL Anywhere profile log files.
     */
    public static final String EXT_SA_PROFILE_LOG_FILES = "plg";

    /**
     * The extension used for UltraLite database files.
     */
    public static final String EXT_UL_DATABASE_FILES = "udb";
    /**
     * The extension used for UltraLite Palm database files.
     */
    public static final String EXT_UL_PALM_DATABASE_FILES = "pdb";
    /**
     * The extension used for UltraLite C/C++ API source files.
     */
    public static final String EXT_UL_CPP_API_FILES = "uag";
    /**
     * The extension used for UltraLite palm-executable files.
     */
    public static final String EXT_UL_PALM_EXECUTABLE_FILES = "prc";
    /**
     * The extension used for UltraLite schema files.
     */
    public static final String EXT_UL_SCHEMA_FILES = "usm";

    /**
     * The extension used for MobiLink synchronization model files.
     */
    public static final String EXT_ML_SYNCMODEL_FILES = "mlsm";

    /**
     * The extension used for QA agent configuration files.
     */
    public static final String EXT_QA_AGENT_CONFIGURATION_FILES = "qaa";
    /**
     * The extension used for QA agent rule files.
     */
    public static final String EXT_QA_AGENT_RULE_FILES = "qar";

    // The file filter information.
    private static final FileFilterInfo[] FILTERS = new FileFilterInfo[] {
            new FileFilterInfo(BATCH_FILES, EXT_BATCH_FILES,
                "FILEFILTER_BATCH_FILES"),
            new FileFilterInfo(COMMAND_FILES, EXT_COMMAND_FILES,
                "FILEFILTER_COMMAND_FILES"),
            new FileFilterInfo(SHELL_SCRIPT_FILES, EXT_SHELL_SCRIPT_FILES,
                "FILEFILTER_SHELL_SCRIPT_FILES"),
            new FileFilterInfo(EXE_FILES, EXT_EXE_FILES,
                "FILEFILTER_EXE_FILES"),
            new FileFilterInfo(TXT_FILES, EXT_TXT_FILES,
                "FILEFILTER_TXT_FILES"),
            new FileFilterInfo(XML_FILES, EXT_XML_FILES,
                "FILEFILTER_XML_FILES"),
            new FileFilterInfo(SQL_FILES, EXT_SQL_FILES,
                "FILEFILTER_SQL_FILES"),
            new FileFilterInfo(JAVA_FILES, EXT_JAVA_FILES,
                "FILEFILTER_JAVA_FILES"),
            new FileFilterInfo(CLASS_FILES, EXT_CLASS_FILES,
                "FILEFILTER_CLASS_FILES"),
            new FileFilterInfo(JAR_FILES, EXT_JAR_FILES,
                "FILEFILTER_JAR_FILES"),
            new FileFilterInfo(ZIP_FILES, EXT_ZIP_FILES,
                "FILEFILTER_ZIP_FILES"),
            new FileFilterInfo(ARCHIVE_FILES,
                new String[] { EXT_JAR_FILES, EXT_ZIP_FILES },
                "FILEFILTER_ARCHIVE_FILES"),
            new FileFilterInfo(CERTIFICATE_FILES,
                new String[] { EXT_CER_FILES, EXT_CRT_FILES },
                "FILEFILTER_CERTIFICATE_FILES"),
            new FileFilterInfo(BATCH_AND_COMMAND_FILES,
                new String[] { EXT_BATCH_FILES, EXT_COMMAND_FILES },
                "FILEFILTER_BATCH_AND_COMMAND_FILES"),
            new FileFilterInfo(SA_ALL_DATABASE_OR_WRITE_FILES,
                new String[] { EXT_SA_DATABASE_FILES,
                    EXT_SA_COMPRESSED_DATABASE_FILES, EXT_SA_WRITE_FILES },
                    "FILEFILTER_SA_ALL_DATABASE_OR_WRITE_FILES"),
            new FileFilterInfo(SA_ALL_DATABASE_FILES,
                new String[] { EXT_SA_DATABASE_FILES,
                    EXT_SA_COMPRESSED_DATABASE_FILES },
                "FILEFILTER_SA_ALL_DATABASE_FILES"),
            new FileFilterInfo(SA_DATABASE_OR_WRITE_FILES,
                new String[] { EXT_SA_DATABASE_FILES, EXT_SA_WRITE_FILES },
                "FILEFILTER_SA_DATABASE_OR_WRITE_FILES"),
            new FileFilterInfo(SA_DATABASE_FILES, EXT_SA_DATABASE_FILES,
                "FILEFILTER_SA_DATABASE_FILES"),
            new FileFilterInfo(SA_COMPRESSED_DATABASE_FILES,
                EXT_SA_COMPRESSED_DATABASE_FILES,
                "FILEFILTER_SA_COMPRESSED_DATABASE_FILES"),
            new FileFilterInfo(SA_WRITE_FILES, EXT_SA_WRITE_FILES,
                "FILEFILTER_SA_WRITE_FILES"),
            new FileFilterInfo(SA_LOG_FILES, EXT_SA_LOG_FILES,
                "FILEFILTER_SA_LOG_FILES"),
            new FileFilterInfo(SA_MIRROR_LOG_FILES, EXT_SA_MIRROR_LOG_FILES,
                "FILEFILTER_SA_MIRROR_LOG_FILES"),
            new FileFilterInfo(SA_WRITE_LOG_FILES, EXT_SA_WRITE_LOG_FILES,
                "FILEFILTER_SA_WRITE_LOG_FILES"),
            new FileFilterInfo(SA_MIRROR_WRITE_LOG_FILES,
                EXT_SA_MIRROR_WRITE_LOG_FILES,
                "FILEFILTER_SA_MIRROR_WRITE_LOG_FILES"),
            new FileFilterInfo(SA_COLLATION_FILES, EXT_SA_COLLATION_FILES,
                "FILEFILTER_SA_COLLATION_FILES"),
            new FileFilterInfo(SA_ANALYSIS_FILES, EXT_SA_ANALYSIS_FILES,
                "FILEFILTER_SA_ANALYSIS_FILES"),
            new FileFilterInfo(SA_ANALYSIS_DATABASE_FILES,
                EXT_SA_ANALYSIS_DATABASE_FILES,
                "FILEFILTER_SA_ANALYSIS_DATABASE_FILES"),
            new FileFilterInfo(SA_REQUEST_LOG_FILES, EXT_SA_REQUEST_LOG_FILES,
                "FILEFILTER_SA_REQUEST_LOG_FILES"),
            new FileFilterInfo(SA_PROFILE_LOG_FILES, EXT_SA_PROFILE_LOG_FILES,
                "FILEFILTER_SA_PROFILE_LOG_FILES"),

            new FileFilterInfo(UL_ALL_DATABASE_FILES,
                new String[] { EXT_UL_DATABASE_FILES, EXT_UL_PALM_DATABASE_FILES },
                "FILEFILTER_UL_ALL_DATABASE_FILES"),
            new FileFilterInfo(UL_DATABASE_FILES,
                EXT_UL_DATABASE_FILES,
                "FILEFILTER_UL_DATABASE_FILES"),
            new FileFilterInfo(UL_PALM_DATABASE_FILES,
                EXT_UL_PALM_DATABASE_FILES,
                "FILEFILTER_UL_PALM_DATABASE_FILES"),
            new FileFilterInfo(UL_CPP_API_FILES,
                EXT_UL_CPP_API_FILES,
                "FILEFILTER_UL_CPP_API_FILES"),
            new FileFilterInfo(UL_PALM_EXECUTABLE_FILES,
                EXT_UL_PALM_EXECUTABLE_FILES,
                "FILEFILTER_UL_PALM_EXECUTABLE_FILES"),
            new FileFilterInfo(UL_SCHEMA_FILES,
                EXT_UL_SCHEMA_FILES,
                "FILEFILTER_UL_SCHEMA_FILES"),

            new FileFilterInfo(ML_SYNCMODEL_FILES,
                EXT_ML_SYNCMODEL_FILES,
                "FILEFILTER_ML_SYNCMODEL_FILES"),

            new FileFilterInfo(QA_ALL_AGENT_FILES,
                new String[] { EXT_QA_AGENT_CONFIGURATION_FILES, EXT_QA_AGENT_RULE_FILES },
                "FILEFILTER_QA_ALL_AGENT_FILES"),
            new FileFilterInfo(QA_AGENT_CONFIGURATION_FILES,
                EXT_QA_AGENT_CONFIGURATION_FILES,
                "FILEFILTER_QA_AGENT_CONFIGURATION_FILES"),
            new FileFilterInfo(QA_AGENT_RULE_FILES,
                EXT_QA_AGENT_RULE_FILES,
                "FILEFILTER_QA_AGENT_RULE_FILES")
    };

    /**
     * Creates and returns an array of SybFileFilter's supporting the given
     * file types.
     *
     *  @param  types  flags indicating the file types supported in the
     *                 file filters.
     */
    public static SybFileFilter[] createSybFileFilters(long types) {

        // Walks FILTERS in table order, so the returned filters follow the table and not the bit
        // order of types. Each entry whose bit is set in types yields one filter. The all-files
        // filter is always appended last, so the result always has at least one element. For
        // example, SA_LOG_FILES | SA_DATABASE_FILES gives the database filter, then the log
        // filter, then all files: three elements, because SA_DATABASE_FILES comes earlier in the
        // table. ALL_FILES is 0, matches no entry, and yields only the all-files filter. Bits with
        // no table entry, such as 1 << 14 or 1 << 47, are ignored.
        ArrayList fileFilters = new ArrayList();
        FileFilterInfo fileFilterInfo;

        // Add specified file filters.
        for (int i = 0; i < FILTERS.length; i++) {
            // Entries are matched independently. A set bit for a combined type such as
            // ARCHIVE_FILES adds its own combined filter, not the separate JAR and ZIP filters.
            fileFilterInfo = FILTERS[i];
            if (_includesType(types, fileFilterInfo.type)) {
                // The same table-owned extensions array is passed on every call. The label is
                // looked up from the resource key each time rather than cached.
                fileFilters.add(new SybFileFilter(fileFilterInfo.extensions,
                    SQLAnySupport.getString(fileFilterInfo.resource), null));
            }
        }

        // Add all file filter.
        fileFilters.add(SybFileFilter.getAllFilesFilter());

        // The list is raw, so the typed array must be supplied and the result cast. Sizing the
        // array to the list lets toArray fill it directly.
        return ((SybFileFilter[])fileFilters.toArray(
            new SybFileFilter[fileFilters.size()]));
    }

    /**
     * Creates and returns an array of FileFilter's supporting the given file
     * types.
     *
     *  @param  types  flags indicating the file types supported in the
     *                 file filters.
     */
    public static FileFilter[] createFileFilters(long types) {

        // Each SybFileFilter is wrapped one for one in a SwingFileFilter at the same position, so
        // the all-files filter stays last here too.
        SybFileFilter sybFileFilters[] = createSybFileFilters(types);
        FileFilter fileFilters[];
        int numFileFilters;
        int i;

        if (sybFileFilters != null) {
            numFileFilters = sybFileFilters.length;
            fileFilters = new FileFilter[numFileFilters];
            for (i = 0; i < numFileFilters; i++) {
                fileFilters[i] = new SwingFileFilter(sybFileFilters[i]);
            }
        } else {
            fileFilters = null;
        }

        return (fileFilters);
    }

    // Indicates if the given types include at least one of the filter
    // types indicated by the given filter.
    private static boolean _includesType(long types, long filter) {
        // Any overlap counts as a match. Both arguments are long because table bits run from 0 to
        // 57. An int cannot hold bits 32 and up, so SA_, UL_, ML_ and QA_ types must be combined
        // as long values. For example, JAR_FILES | ZIP_FILES (0x600) matches two entries and gives
        // two filters, while ARCHIVE_FILES (0x800) matches one entry holding both extensions.
        return ((types & filter) != 0);
    }

    // A structure containing file filter information.
    private static class FileFilterInfo {

        // Construct from a single extension.
        FileFilterInfo(long type, String extension, String resource) {
            // Wraps the single extension in a one-element array, so every entry exposes its
            // extensions the same way.
            this(type, new String[] { extension }, resource);
        }

        // Construct from an array of extensions.
        FileFilterInfo(long type, String[] extensions, String resource) {
            // Every type in the table is a single bit, so each entry is selected on its own.
            this.type = type;
            // Keeps the given array reference without copying it; each FILTERS entry owns its
            // literal array.
            this.extensions = extensions;
            this.resource = resource;
        }

        // The file filter type.
        long type;
        // The array of file extensions.
        String[] extensions;
        // The resource key of the file filter label text.
        String resource;
    }
}
