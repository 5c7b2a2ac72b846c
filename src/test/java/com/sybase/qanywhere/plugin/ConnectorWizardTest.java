/*
 * Drives the modal ConnectorWizard from a background thread. While showDialog blocks, the answerer
 * polls the open windows, fills each newly shown ValueEditorDialog with the next row of answers on
 * the event thread, and presses its default button. Answers are matched to dialogs only by order
 * of appearance, and to fields only by their order in the component tree, so a reordered page or
 * field shifts every later value. Afterwards the connector's properties are read back from the
 * server store.
 */
package com.sybase.qanywhere.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.Property;
import com.sybase.qanywhere.QAConnection;
import com.sybase.qanywhere.ServerStore;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

/**
 * The connector wizard, answered step by step, creates a web service connector whose timeout,
 * proxy and security settings the server store keeps.
 */
public class ConnectorWizardTest {

    private ServerStore _store;

    @After
    public void tearDown() {
        if (_store != null) {
            _store.disconnect();
        }
    }

    /**
     * The timeout bounds the whole test in case a dialog is never answered and showDialog never
     * returns.
     */
    @Test(timeout = 60000)
    public void webServiceConnectorKeepsTimeoutProxyAndSecuritySettings() throws Exception {
        Connection connection = DriverManager.getConnection("jdbc:h2:mem:wizard;DB_CLOSE_DELAY=-1", "sa", "");
        Statement st = connection.createStatement();
        st.execute("CREATE TABLE ml_user (user_id INTEGER PRIMARY KEY, name VARCHAR(128))");
        st.close();
        // The cast relies on the ml_user table created above making the factory return a
        // ServerStore.
        _store = (ServerStore) QAConnection.createDatabaseFromConnection(connection, null);
        ServerStoreBO bo = new ServerStoreBO(null, _store);

        // One row per wizard page, in page order: name and type, then URL, socket timeout and HTTP
        // credentials, then proxy settings, the Yes choice and TLS settings. Labels come from
        // Support.getString so that they match the combo box items.
        final String[][] answers = {
            { "ws1", Support.getString("LABL_WEB_SERVICE") },
            { "http://host/ws", "30000", "webuser", "webpass" },
            { "proxy.local", "8080", "proxyuser", "proxypass", Support.getString("LABL_YES"),
              "trusted.crt", "Acme", "Dev", "ws1cert", "id.crt", "certpass" }
        };
        Thread answerer = new Thread() {
            public void run() {
                // Dialogs already answered; the list's size is also the index of the next answer
                // row, and the loop ends once every row has been used.
                List<Window> answered = new ArrayList<Window>();
                while (answered.size() < answers.length && !isInterrupted()) {
                    for (final Window w : Window.getWindows()) {
                        // isShowing skips dialogs not yet visible or already closed, and the
                        // contains check keeps a dialog that lingers after OK from taking a second
                        // row.
                        if (w instanceof ValueEditorDialog && w.isShowing() && !answered.contains(w)) {
                            final String[] values = answers[answered.size()];
                            // Recorded before the answer is sent, so the next poll skips this
                            // window.
                            answered.add(w);
                            try {
                                // invokeAndWait performs the field changes and the click on the
                                // event dispatch thread and waits for them, so the answerer never
                                // moves on mid-page.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        answer((ValueEditorDialog) w, values);
                                    }
                                });
                            } catch (Exception e) {
                                // Stops answering if the event-thread task fails or the wait is
                                // interrupted.
                                return;
                            }
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        // A daemon thread never keeps the JVM alive, even if it is stuck polling.
        answerer.setDaemon(true);
        answerer.start();
        // Blocks until the wizard closes; after all pages are answered its result is expected to
        // be true.
        boolean created = ConnectorWizard.showDialog((JFrame) null, bo);
        // Stops the poller in case the wizard closed before all rows were used.
        answerer.interrupt();

        assertTrue(created);
        Connector[] connectors = _store.getConnectors();
        assertEquals(1, connectors.length);
        assertEquals(Connector.Type.WEB_SERVICE, connectors[0].getType());
        Map<String, String> props = new HashMap<String, String>();
        for (Property p : _store.getProperties("ws1")) {
            props.put(p.getName(), p.getValue());
        }
        assertEquals("http://host/ws", props.get("webservice.url"));
        assertEquals("30000", props.get("webservice.socket.timeout"));
        assertEquals("webuser", props.get("webservice.http.authName"));
        assertEquals("proxy.local", props.get("webservice.http.proxy.host"));
        assertEquals("8080", props.get("webservice.http.proxy.port"));
        assertEquals("proxyuser", props.get("webservice.http.proxy.authName"));
        // Passwords are checked only by key: the stored names end in .e, and the values are not
        // compared with what was typed.
        assertTrue(props.containsKey("webservice.http.proxy.password.e"));
        // Choosing the localized Yes label is expected to store the literal YES.
        assertEquals("YES", props.get("webservice.tls.fips"));
        assertEquals("trusted.crt", props.get("webservice.tls.trustedCertificates"));
        assertEquals("Acme", props.get("webservice.tls.certificateCompany"));
        assertEquals("Dev", props.get("webservice.tls.certificateUnit"));
        assertEquals("ws1cert", props.get("webservice.tls.certificateName"));
        assertEquals("id.crt", props.get("webservice.tls.certificate"));
        assertTrue(props.containsKey("webservice.tls.certificatePassword.e"));
        // No JMS setting is expected on a web service connector.
        assertNull(props.get("xjms.receiveDestination"));
    }

    /** Fills the dialog's fields in order and presses its OK button. */
    private static void answer(ValueEditorDialog dialog, String[] values) {
        List<Component> fields = new ArrayList<Component>();
        collectFields(dialog.getContentPane(), fields);
        // Value i goes to the i-th collected field; more values than fields would throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            Component field = fields.get(i);
            if (field instanceof JComboBox) {
                ((JComboBox) field).setSelectedItem(values[i]);
            } else {
                ((JTextComponent) field).setText(values[i]);
            }
        }
        // Requires a default button on the dialog's root pane; without one this throws
        // NullPointerException.
        dialog.getRootPane().getDefaultButton().doClick();
    }

    private static void collectFields(Container c, List<Component> fields) {
        for (Component child : c.getComponents()) {
            // Only text components and combo boxes count as fields, in container order, and the
            // search descends only into JPanels, so a field inside a scroll pane is skipped.
            if (child instanceof JTextComponent || child instanceof JComboBox) {
                fields.add(child);
            } else if (child instanceof JPanel) {
                collectFields((Container) child, fields);
            }
        }
    }
}
