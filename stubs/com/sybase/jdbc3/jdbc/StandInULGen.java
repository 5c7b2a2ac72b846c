package com.sybase.jdbc3.jdbc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import com.sybase.asa.ultralite.DatabaseDriver;
import com.sybase.asa.ultralite.ULGlobalDefs;

/**
 * Stands in for the server's UltraLite generator utility. Like the server, it runs the project's
 * generator, com.sybase.asa.ultralite.DatabaseDriver, inside the database on the database's own
 * connection (the default connection of SybDriver), for the statements ULExtract entered for a
 * project: it plans them with ulplan() (StandInPlanner) and leaves its source in ul_code and its
 * messages in ul_error. Then it writes the source to a file, after a package line when one is
 * given, and prints the messages. Java source gets, as from the server's utility, the imports of
 * java.sql and the UltraLite runtime (the stand-in com.sybase.asa.ultralite.runtime) and the class
 * <tt>&lt;class&gt;_DefaultCollation</tt> whose init() gives the database's collation, here the
 * runtime stand-in's plain Collation.
 * <p>
 * usage: StandInULGen [-c | -j] [-p package] server database project class file
 */
public class StandInULGen {

    public static void main(String[] args) throws Exception {
        System.exit(generate(args));
    }

    /** Does the work of main; returns its exit status: 0 done, 1 errors, 2 usage. */
    public static int generate(String[] args) throws Exception {
        String language = "c";
        String packageName = null;
        int i = 0;
        for (; i < args.length && args[i].startsWith("-"); i++) {
            if (args[i].equals("-j")) {
                language = "java";
            } else if (args[i].equals("-c")) {
                language = "c";
            } else if (args[i].equals("-p") && i + 1 < args.length) {
                packageName = args[++i];
            } else {
                break;
            }
        }
        if (args.length - i != 5) {
            System.err.println("usage: StandInULGen [-c | -j] [-p package] server database project class file");
            return 2;
        }
        Connection c = StandInServer.connect(args[i], args[i + 1], StandInServer.DBA, StandInServer.DBA_PASSWORD);
        boolean ok;
        try {
            Statement s = c.createStatement();
            for (String table : new String[] { "ul_code", "ul_error", "ul_referenced_table", "ul_referenced_column" }) {
                s.execute("DELETE FROM DBO." + table);
            }
            s.close();
            c.commit();

            StandInServer.setDefaultConnection(c);
            try {
                Class.forName(SybDriver.class.getName());
                DatabaseDriver generator = new DatabaseDriver();
                generator.setTargetLanguage(language);
                generator.setClassName(args[i + 3]);
                if (packageName != null) {
                    generator.setPackageName(packageName);
                }
                generator.addProject(args[i + 2]);
                ok = generator.loadSchema() && generator.loadSQLStatements() && generator.parseULPlans()
                        && generator.genULPlans() && generator.genTableDataCode() && generator.saveCodeInDB();
            } finally {
                StandInServer.setDefaultConnection(null);
            }
            ok &= printMessages(c);
            if (ok) {
                writeCode(c, new File(args[i + 4]), packageName, language.equals("java") ? args[i + 3] : null);
            }
        } finally {
            c.close();
        }
        return ok ? 0 : 1;
    }

    /** Prints the generator's messages; false if one was an error. */
    private static boolean printMessages(Connection c) throws SQLException {
        boolean ok = true;
        Statement s = c.createStatement();
        try {
            ResultSet rs = s.executeQuery("SELECT msg_code, severity, file_id, line, parm FROM DBO.ul_error");
            while (rs.next()) {
                int severity = rs.getInt(2);
                String where = rs.getObject(3) == null ? "" : "file: " + rs.getInt(3) + " line: " + rs.getInt(4) + "; ";
                String parm = rs.getString(5);
                System.out.println(where + ULGlobalDefs.ulSeverityText[severity] + ": "
                        + ULGlobalDefs.ulErrorText[rs.getInt(1)] + (parm == null ? "" : " (" + parm + ")"));
                ok &= severity > 1;
            }
        } finally {
            s.close();
        }
        return ok;
    }

    /** Writes the source; javaClass is the class name for Java source, else null. */
    private static void writeCode(Connection c, File file, String packageName, String javaClass) throws Exception {
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        Statement s = c.createStatement();
        try {
            if (packageName != null) {
                out.write("package " + packageName + ";\n");
            }
            if (javaClass != null) {
                out.write("import java.sql.*;\nimport com.sybase.asa.ultralite.runtime.*;\n");
            }
            ResultSet rs = s.executeQuery("SELECT code FROM DBO.ul_code ORDER BY code_seq");
            char[] buffer = new char[8192];
            while (rs.next()) {
                Reader code = rs.getCharacterStream(1);
                for (int n; code != null && (n = code.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                out.write('\n');
            }
            if (javaClass != null) {
                out.write("class " + javaClass + "_DefaultCollation {\n"
                        + "    static Collation init() { return new Collation(); }\n}\n");
            }
        } finally {
            s.close();
            out.close();
        }
    }
}
