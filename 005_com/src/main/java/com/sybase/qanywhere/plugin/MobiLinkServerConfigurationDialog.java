/*
 * Edits a MobiLinkServerConfiguration in place through one ValueEditorDialog page. The current
 * settings are turned into strings, a validator checks host, port, protocol and cipher in the
 * entered text, and the accepted strings are parsed back and written with the server's setters.
 * Protocol and cipher names are matched against their enum constants ignoring case, and blank
 * optional text is stored as null.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.MobiLinkServerConfiguration;

import javax.swing.JDialog;

/**
 * Edits the network settings of one MobiLink server of an agent configuration: host, port,
 * protocol, cipher, certificate and the additional parameters.
 */
class MobiLinkServerConfigurationDialog {

    private MobiLinkServerConfigurationDialog() {
    }

    /**
     * Shows the settings of server; on OK they are written back into server and true is
     * returned. Protocol and cipher are entered by name (e.g. TCPIP, HTTPS; NONE, RSA).
     */
    static boolean showDialog(JDialog owner, final MobiLinkServerConfiguration server) {
        ValueEditorDialog dialog = new ValueEditorDialog(owner, Support.getString("ML_SRVR_CONFIG_DLG_WINT"));
        String[] names = new String[] {
            Support.getString("ML_SRVR_CONFIG_DLG_HOST_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_PORT_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_PROT_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_CIPHER_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_CERT_FILE_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_CERT_PASS_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_ADD_SEC_LABC"),
            Support.getString("ML_SRVR_CONFIG_DLG_ADD_CONN_LABC")
        };
        // Initial field texts in the order of names. A port of 0 and a null protocol or cipher
        // show as empty fields.
        String[] values = new String[] {
            nonNull(server.getHost()),
            server.getPort() == 0 ? "" : Integer.toString(server.getPort()),
            server.getProtocol() == null ? "" : server.getProtocol().name(),
            server.getCipher() == null ? "" : server.getCipher().name(),
            nonNull(server.getCertificate()),
            nonNull(server.getCertificatePassword()),
            nonNull(server.getOtherProtocolParms()),
            nonNull(server.getOtherConnectionParms())
        };
        ValueEditorDialog.FieldType S = ValueEditorDialog.FieldType.SINGLE_LINE;
        ValueEditorDialog.FieldType[] types = new ValueEditorDialog.FieldType[] {
            S, S, S, S, S, ValueEditorDialog.FieldType.PASSWORD, S, S
        };

        // Checks the fields in order and stops at the first failure. It returns that field's
        // 1-based number (host 1, port 2, protocol 3, cipher 4) after showing a message, or 0 when
        // all checks pass.
        ValueEditorDialog.Validator validator = new ValueEditorDialog.Validator() {
            public int validateValueEditorDialogContents(ValueEditorDialog d, String[] v) {
                String error = null;
                int field = 0;
                if (v[0].trim().length() == 0) {
                    error = Support.getString("ML_SRVR_CONFIG_DLG_HOST_ERRM");
                    field = 1;
                } else if (parsePort(v[1]) <= 0) {
                    error = Support.getString("ML_SRVR_CONFIG_DLG_PORT_ERRM");
                    field = 2;
                } else if (v[2].trim().length() > 0 && protocol(v[2]) == null) {
                    error = Support.getString("ML_SRVR_CONFIG_DLG_PROT_LABC") + " " + v[2];
                    field = 3;
                } else if (v[3].trim().length() > 0 && cipher(v[3]) == null) {
                    error = Support.getString("ML_SRVR_CONFIG_DLG_CIPHER_LABC") + " " + v[3];
                    field = 4;
                }
                if (error != null) {
                    Support.getViewerSupport().messageBoxString(d, error, 2);
                }
                return field;
            }
        };

        if (!dialog.create(Support.getString("ML_SRVR_CONFIG_DLG_SEMI_SENT"), names, values, types, validator)) {
            return false;
        }

        // The validator has already passed, so the host is non-blank and the port parses to a
        // positive number.
        server.setHost(dialog.getNewValue(0).trim());
        server.setPort(parsePort(dialog.getNewValue(1)));
        // A blank protocol field leaves the server's existing protocol unchanged rather than
        // clearing it; the cipher below is handled the same way.
        if (dialog.getNewValue(2).trim().length() > 0) {
            server.setProtocol(protocol(dialog.getNewValue(2)));
        }
        if (dialog.getNewValue(3).trim().length() > 0) {
            server.setCipher(cipher(dialog.getNewValue(3)));
        }
        // Blank optional fields clear these settings by storing null.
        server.setCertificate(nullIfEmpty(dialog.getNewValue(4)));
        server.setCertificatePassword(nullIfEmpty(dialog.getNewValue(5)));
        server.setOtherProtocolParms(nullIfEmpty(dialog.getNewValue(6)));
        server.setOtherConnectionParms(nullIfEmpty(dialog.getNewValue(7)));
        return true;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static String nullIfEmpty(String s) {
        return s == null || s.trim().length() == 0 ? null : s.trim();
    }

    private static int parsePort(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static MobiLinkServerConfiguration.Protocol protocol(String s) {
        for (MobiLinkServerConfiguration.Protocol p : MobiLinkServerConfiguration.Protocol.values()) {
            // Slashes are removed before the case-insensitive comparison, so "tcp/ip" matches a
            // constant named TCPIP.
            if (p.name().equalsIgnoreCase(s.trim().replace("/", ""))) {
                return p;
            }
        }
        return null;
    }

    private static MobiLinkServerConfiguration.Cipher cipher(String s) {
        for (MobiLinkServerConfiguration.Cipher c : MobiLinkServerConfiguration.Cipher.values()) {
            if (c.name().equalsIgnoreCase(s.trim())) {
                return c;
            }
        }
        return null;
    }
}
