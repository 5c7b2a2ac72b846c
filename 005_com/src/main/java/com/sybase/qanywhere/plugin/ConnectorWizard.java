/*
 * Runs a wizard of ValueEditorDialog pages that collects a new connector's settings into a
 * Connector.CreationParameters and passes it to the server store of the given ServerStoreBO. The
 * first page takes a name and a type, and the chosen type decides which second page is shown; a
 * web service connector adds a third page. If any page's create call returns false, the wizard
 * returns false before anything is created. Blank text fields become null through value, and blank
 * or non-numeric number fields become 0 through number.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.Connector;
import com.sybase.qanywhere.QAException;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Creates a connector in a server store in two steps: its name and type, then the settings
 * of that type (JMS names and factories, the web service URL, timeout and HTTP user, or the
 * class of a custom connector); a web service then takes its proxy and security settings.
 */
class ConnectorWizard {

    private ConnectorWizard() {
    }

    /**
     * Asks for the new connector and creates it; returns true if it was created.
     */
    static boolean showDialog(Window owner, final ServerStoreBO bo) {
        // Display names parallel to the types array: the entry at index i is the label for
        // types[i]. The type list returns the chosen label, and the loop after the first page maps
        // it back to a type by this index.
        final String[] typeNames = new String[] {
            Support.getString("CONNECTOR_WIZ_TYPE_JMS"),
            Support.getString("LABL_WEB_SERVICE"),
            Support.getString("CONNECTOR_WIZ_TYPE_CUSTOM")
        };
        // The same order as typeNames; types[0] (JMS) is also the fallback when the chosen label
        // matches no entry.
        final Connector.Type[] types = new Connector.Type[] {
            Connector.Type.JMS, Connector.Type.WEB_SERVICE, Connector.Type.CUSTOM
        };
        String title = Support.getString("CONNECTOR_WIZ_TITLE");
        // Short aliases so the long field-type arrays below stay readable.
        ValueEditorDialog.FieldType S = ValueEditorDialog.FieldType.SINGLE_LINE;
        ValueEditorDialog.FieldType P = ValueEditorDialog.FieldType.PASSWORD;

        // First page: a name text field and a type list preset to the JMS label. The validator
        // trims the name before checking it, so a name of only spaces is rejected.
        ValueEditorDialog first = create(owner, title);
        if (!first.create(Support.getString("CONNECTOR_WIZ_NAME_CONN_NAME_SENT"),
                new String[] { Support.getString("CONNECTOR_WIZ_NAME_LABEL"), Support.getString("CONNECTOR_WIZ_TYPE_LABEL") },
                new String[] { "", typeNames[0] },
                new ValueEditorDialog.FieldType[] { S, ValueEditorDialog.FieldType.CLIENT_LIST },
                new ValueEditorDialog.Validator() {
                    // Returns 0 to accept. Otherwise it shows the error and returns 1, the number
                    // of the name field, which is the first field.
                    public int validateValueEditorDialogContents(ValueEditorDialog d, String[] v) {
                        String error = null;
                        if (v[0] == null || v[0].trim().length() == 0) {
                            error = Support.getString("CONNECTOR_WIZ_CONN_NAME_ERRM");
                        } else if (bo.isNameInUse(v[0].trim()) != null) {
                            error = Support.getString(bo.isNameInUse(v[0].trim()));
                        }
                        if (error != null) {
                            Support.getViewerSupport().messageBoxString(d, error, 2);
                            return 1;
                        }
                        return 0;
                    }
                },
                typeNames)) {
            // Nothing has been created yet, so returning here leaves the store unchanged.
            return false;
        }

        // The name is trimmed the same way the validator checked it, so "  conn  " is stored as
        // "conn".
        String name = first.getNewValue(0).trim();
        Connector.Type type = types[0];
        // The loop does not stop at the first match, but the labels differ, so at most one entry
        // matches.
        for (int i = 0; i < typeNames.length; i++) {
            if (typeNames[i].equals(first.getNewValue(1))) {
                type = types[i];
            }
        }
        Connector.CreationParameters data = new Connector.CreationParameters(name, type);

        // The second page is built only after the type is known, because its fields depend on the
        // type.
        ValueEditorDialog second = create(owner, title);
        switch (type) {
            case JMS:
                // The JMS page starts with every field empty. Indexes 4, 7 and 10 are password
                // fields, and the setters below read the fields by these same indexes, so the
                // labels, the field types and the reads must be kept in step.
                if (!second.create(Support.getString("CONNECTOR_WIZ_JNDI_CONN_WIZD"),
                        new String[] {
                            Support.getString("CONNECTOR_WIZ_RECEIVER_DESTINATION_LABEL"),
                            Support.getString("CONNECTOR_WIZ_JNDI_FACTORY_LABEL"),
                            Support.getString("CONNECTOR_WIZ_JNDI_URL_LABEL"),
                            Support.getString("CONNECTOR_WIZ_JNDI_AUTHENTICATION_NAME_LABEL"),
                            Support.getString("CONNECTOR_WIZ_JNDI_AUTHENTICATION_PASSWORD_LABEL"),
                            Support.getString("CONNECTOR_WIZ_QUEUE_FACTORY_LABEL"),
                            Support.getString("CONNECTOR_WIZ_QUEUE_CONNECTION_USER_NAME_LABEL"),
                            Support.getString("CONNECTOR_WIZ_QUEUE_CONNECTION_PASSWORD_LABEL"),
                            Support.getString("CONNECTOR_WIZ_TOPIC_FACTORY_LABEL"),
                            Support.getString("CONNECTOR_WIZ_TOPIC_CONNECTION_USER_NAME_LABEL"),
                            Support.getString("CONNECTOR_WIZ_TOPIC_CONNECTION_PASSWORD_LABEL") },
                        null,
                        new ValueEditorDialog.FieldType[] { S, S, S, S, P, S, S, P, S, S, P })) {
                    return false;
                }
                // value turns a blank field into null, so unset JMS settings are passed as null
                // rather than as empty strings.
                data.setReceiverQueueName(value(second, 0));
                data.setJNDIFactory(value(second, 1));
                data.setJNDIURL(value(second, 2));
                data.setJNDIUserName(value(second, 3));
                data.setJNDIPassword(value(second, 4));
                data.setQueueFactory(value(second, 5));
                data.setQueueUserName(value(second, 6));
                data.setQueuePassword(value(second, 7));
                data.setTopicFactory(value(second, 8));
                data.setTopicUserName(value(second, 9));
                data.setTopicPassword(value(second, 10));
                break;

            case WEB_SERVICE:
                // Only the URL is required on this page; the timeout and the HTTP credentials may
                // stay blank.
                if (!second.create(Support.getString("CONNECTOR_WIZ_URL_PARAMS_WIZD"),
                        new String[] {
                            Support.getString("CONNECTOR_WIZ_URL_LABC"),
                            Support.getString("CONNECTOR_WIZ_URL_TIMEOUT_LABC"),
                            Support.getString("CONNECTOR_WIZ_HTTP_UN_LABC"),
                            Support.getString("CONNECTOR_WIZ_HTTP_PASS_LABC") },
                        null,
                        new ValueEditorDialog.FieldType[] { S, S, S, P },
                        new ValueEditorDialog.Validator() {
                            // Rejects a missing or blank URL by showing the message and returning
                            // 1, the URL's field number; otherwise returns 0.
                            public int validateValueEditorDialogContents(ValueEditorDialog d, String[] v) {
                                if (v[0] == null || v[0].trim().length() == 0) {
                                    Support.getViewerSupport().messageBoxString(d, Support.getString("CONNECTOR_WIZ_URL_WEB_ERRM"), 2);
                                    return 1;
                                }
                                return 0;
                            }
                        })) {
                    return false;
                }
                data.url = value(second, 0);
                // A blank or non-numeric timeout such as "30s" becomes 0.
                data.httpTimeout = number(second, 1);
                data.httpUserName = value(second, 2);
                data.httpPassword = value(second, 3);

                // the proxy and transport layer security settings
                String[] yesNo = new String[] { Support.getString("LABL_NO"), Support.getString("LABL_YES") };
                // The third page is shown only for web service connectors. Its FIPS field is a
                // list preset to the "No" label.
                ValueEditorDialog third = create(owner, title);
                if (!third.create(Support.getString("CONNECTOR_WIZ_SECURITY_WIZD"),
                        new String[] {
                            Support.getString("CONNECTOR_WIZ_HTTP_HN_LABC"),
                            Support.getString("CONNECTOR_WIZ_HTTP_PORT_LABC"),
                            Support.getString("CONNECTOR_WIZ_HTTP_PROXY_UN_LABC"),
                            Support.getString("CONNECTOR_WIZ_HTTP_PROXY_PASS_LABC"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_USE_FIPS"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_TRUST_LABC"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_COMP_LABC"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_UNIT_LABC"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_NAME_LABC"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_FILE_LABC"),
                            Support.getString("CONNECTOR_WIZ_SECURITY_PWD_LABC") },
                        new String[] { "", "", "", "", yesNo[0], "", "", "", "", "", "" },
                        new ValueEditorDialog.FieldType[] { S, S, S, P, ValueEditorDialog.FieldType.CLIENT_LIST, S, S, S, S, S, P },
                        null,
                        yesNo)) {
                    return false;
                }
                data.httpProxyHost = value(third, 0);
                data.httpProxyPort = number(third, 1);
                data.httpProxyUserName = value(third, 2);
                data.httpProxyPassword = value(third, 3);
                // FIPS is on only when the chosen label equals the "Yes" label; any other value,
                // including the preset "No", leaves it off.
                data.useFIPS = yesNo[1].equals(third.getNewValue(4));
                data.trustedCertificatesFile = value(third, 5);
                data.certificateCompany = value(third, 6);
                data.certificateUnit = value(third, 7);
                data.certificateName = value(third, 8);
                data.certificateFile = value(third, 9);
                data.certificatePassword = value(third, 10);
                break;

            // Reached for CUSTOM, the only type left in the types array. The single field names
            // the connector class.
            default:
                if (!second.create(Support.getString("CONNECTOR_WIZ_CONNECTOR_CONN_WIZD"),
                        new String[] { Support.getString("CONNECTOR_WIZ_CONNECTOR_CLASS_LABEL") },
                        null,
                        new ValueEditorDialog.FieldType[] { S })) {
                    return false;
                }
                data.setCustomConnectorClassName(value(second, 0));
                break;
        }

        try {
            // The only step that changes the store. Every page must have been accepted before this
            // call is reached.
            bo.getServerStore().createConnector(data);
        } catch (QAException e) {
            // The failure is shown to the user and reported to the caller as false, not thrown.
            Support.showQAException(owner, e, Support.getString("CONNECTOR_WIZ_CREATE_CONN_ERRM"));
            return false;
        }
        return true;
    }

    /**
     * Builds each page with the owner's own constructor. Any owner that is not a JDialog is cast
     * to JFrame.
     */
    private static ValueEditorDialog create(Window owner, String title) {
        return owner instanceof JDialog
            ? new ValueEditorDialog((JDialog) owner, title)
            : new ValueEditorDialog((JFrame) owner, title);
    }

    /** The entered number, or 0 (not stored) when the field is empty or not a number. */
    private static int number(ValueEditorDialog dialog, int field) {
        // A blank field reaches Integer.parseInt as null, and parseInt throws
        // NumberFormatException for null. So both blank and malformed input, such as "abc", return
        // 0 here.
        try {
            return Integer.parseInt(value(dialog, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The entered value, or null when the field was left empty (null values are not stored). */
    private static String value(ValueEditorDialog dialog, int field) {
        String s = dialog.getNewValue(field);
        // Surrounding spaces are stripped, so "  host  " yields "host" and "   " yields null.
        return s == null || s.trim().length() == 0 ? null : s.trim();
    }
}
