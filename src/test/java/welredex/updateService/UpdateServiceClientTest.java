/*
 * Checks the update service client against UpdateServiceStandIn, an HTTP server started locally
 * for each test. clientFor starts the server with the offered version and message, puts its URL
 * into the factory's system property, and asks the factory for a client. awaitStatus registers a
 * listener that queues each status, starts a check, and waits for the first status. After each
 * test the server is stopped and the property cleared, so one test's URL cannot reach the next.
 */
package welredex.updateService;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import updateservice.UpdateServiceStandIn;

public class UpdateServiceClientTest
{
    private HttpServer _server;

    @After
    public void stop()
    {
        if ( _server != null )
            _server.stop( 0 );
        System.clearProperty( ASAUpdateServiceClientFactory.URL_PROPERTY );
    }

    private UpdateServiceClient clientFor( String offered, boolean nogui ) throws Exception
    {
        // Port 0 leaves the choice of port to the system. The port actually bound is read back
        // from the server's address when the URL is built.
        _server = UpdateServiceStandIn.start( 0, offered, "Update " + offered + " is available" );
        System.setProperty( ASAUpdateServiceClientFactory.URL_PROPERTY,
            "http://localhost:" + _server.getAddress().getPort() + UpdateServiceStandIn.PATH );
        return ASAUpdateServiceClientFactory.getInstance( "UpdateServiceClientTest", nogui );
    }

    private static int awaitStatus( UpdateServiceClient client ) throws Exception
    {
        // The queue holds four statuses; a fifth would make add throw on the listener's thread.
        // Only the first status is taken, waiting up to 20 seconds, and none at all fails the test
        // with "no answer".
        BlockingQueue<Integer> status = new ArrayBlockingQueue<Integer>( 4 );
        client.addUpdateServiceClientListener( e -> status.add( e.getStatus() ) );
        client.checkForUpdates( true );
        Integer s = status.poll( 20, TimeUnit.SECONDS );
        assertNotNull( "no answer", s );
        return s;
    }

    /**
     * Asked for an older version, the server says it has messages; from the command line
     * the client prints what the server offers and reports updates.
     */
    @Test
    public void newerVersionOfferedIsReportedAndPrinted() throws Exception
    {
        UpdateServiceClient client = clientFor( "10.0.1.3000", true );
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.out goes to a buffer while the check runs and is restored in finally, so the
        // offer's message can be searched afterwards even if the wait fails.
        System.setOut( new PrintStream( out, true ) );
        int status;
        try {
            status = awaitStatus( client );
        } finally {
            System.setOut( old );
        }
        assertEquals( UpdateServiceClient.UPDATES, status );
        assertTrue( out.toString().contains( "Update 10.0.1.3000 is available" ) );
    }

    @Test
    public void sameVersionMeansNoUpdates() throws Exception
    {
        // The server offers version 10.0.0.2465 with nogui false, and this test expects NO_UPDATES
        // for it.
        UpdateServiceClient client = clientFor( "10.0.0.2465", false );
        assertEquals( UpdateServiceClient.NO_UPDATES, awaitStatus( client ) );
    }
}
