/*
 * Each test creates the customer and sales_order tables in the ulgen database, runs ULExtract to
 * enter a class's statements under a project name, and then runs StandInULGen.generate. The first
 * test compiles the Java file the generator wrote, with the system compiler, on a classpath
 * holding only the runtime's Collation code. The second checks that a refused statement makes the
 * generator exit with 1 and leaves one row in ul_error.
 */
package com.sybase.asa.ultralite;

import static org.junit.Assert.*;

import com.sybase.asa.ultralite.runtime.Collation;
import com.sybase.jdbc3.jdbc.StandInULGen;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The database's generator utility runs DatabaseDriver on the statements ULExtract entered for a
 * project; the Java source it writes compiles against the UltraLite runtime.
 */
public class ULGenJavaTest {

    /**
     * Both the setup and ULExtract connect through this URL, so all of them see the same database.
     */
    private static final String URL = "jdbc:sybase:Tds:localhost:2638/ulgen";

    /** A statement whose function returns from inside its loop. */
    static class Updates {
        static final String SET_AMOUNT = "UPDATE sales_order SET amount = ? WHERE id = ?";
    }

    @Rule
    public TemporaryFolder _dir = new TemporaryFolder();

    /** An update of a primary key, which the generator refuses. */
    static class Renumber {
        static final String RENUMBER = "UPDATE customer SET id = ? WHERE id = ?";
    }

    @Before
    public void setUp() throws Exception {
        // A fresh subfolder for each test, set before the driver loads and connects. tearDown
        // clears the property so it does not leak into other tests.
        System.setProperty("sybase.standin.dir", _dir.newFolder().getPath());
        // Loading the driver class lets DriverManager find it for the URL.
        Class.forName("com.sybase.jdbc.SybDriver");
        Connection c = DriverManager.getConnection(URL, "dba", "sql");
        Statement s = c.createStatement();
        s.execute("CREATE TABLE customer ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40) NOT NULL, city VARCHAR(40) )");
        s.execute("CREATE TABLE sales_order ( id INTEGER NOT NULL PRIMARY KEY, cust_id INTEGER NOT NULL"
                + " REFERENCES customer ( id ), amount NUMERIC(10,2) )");
        // Committed so the tables are visible to ULExtract's own connection.
        c.commit();
        c.close();
    }

    @After
    public void tearDown() {
        System.clearProperty("sybase.standin.dir");
    }

    @Test
    public void javaOfAProjectCompiles() throws Exception {
        // Both classes are entered under the project "sales", so one generation covers both
        // statements.
        assertTrue(ULExtract.extract(URL, SalesStatements.class.getName(), "sales", false, false, false, false));
        assertTrue(ULExtract.extract(URL, Updates.class.getName(), "sales", false, false, false, false));

        File source = new File(_dir.getRoot(), "SalesData.java");
        // Exit code 0 means success. The last argument is the file the compiler reads below.
        assertEquals(0, StandInULGen.generate(new String[] { "-j", "-p", "sales", "ulgen", "ulgen", "sales",
                "SalesData", source.getPath() }));

        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();
        StandardJavaFileManager files = javac.getStandardFileManager(diagnostics, null, null);
        // The classpath entry is the jar or directory that Collation was loaded from. It is
        // converted through a URI so escaped characters in the path become a usable file name.
        String runtime = new File(Collation.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        boolean compiled = javac.getTask(null, files, diagnostics,
                Arrays.asList("-d", _dir.newFolder().getPath(), "-cp", runtime), null,
                files.getJavaFileObjects(source)).call();
        // Compared as text before the boolean, so a failing run shows the compiler's diagnostics
        // instead of just false.
        assertEquals("[]", diagnostics.getDiagnostics().toString());
        assertTrue(compiled);
    }

    @Test
    public void updatingAPrimaryKeyIsReportedAsAnError() throws Exception {
        assertTrue(ULExtract.extract(URL, Renumber.class.getName(), "renumber", false, false, false, false));
        // An exit code of 1 signals the refused statement. The error table is then read back on a
        // new connection.
        assertEquals(1, StandInULGen.generate(new String[] { "-j", "ulgen", "ulgen", "renumber", "RenumberData",
                new File(_dir.getRoot(), "RenumberData.java").getPath() }));
        Connection c = DriverManager.getConnection(URL, "dba", "sql");
        ResultSet rs = c.createStatement().executeQuery("SELECT msg_code, severity FROM ul_error");
        assertTrue(rs.next());
        // Expects message code 30 with error severity on the first row of ul_error.
        assertEquals(30, rs.getInt(1));
        assertEquals(ULGlobalDefs.ULA_SEVERITY_ERROR, rs.getInt(2));
        c.close();
    }
}
