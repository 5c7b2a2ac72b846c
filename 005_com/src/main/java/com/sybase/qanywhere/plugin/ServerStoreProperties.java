/*
 * Reads four settings from the business object's ServerStore, shows them in a ValueEditorDialog
 * with a validator, and writes back only the ones that changed. A QAException while reading or
 * writing shows an error and returns false, as does a false result from the dialog's create. The
 * private constructor leaves showDialog as the only entry point.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.QAException;
import com.sybase.qanywhere.ServerStore;
import com.sybase.sqlanywhere.util.MessageText;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Edits the server-wide settings of a server message store: the rules evaluation period, the
 * schedule date and time formats and the management request address.
 */
class ServerStoreProperties {

    private ServerStoreProperties() {
    }

    /**
     * Shows the settings of the store; on OK the changed ones are written to the store.
     */
    static boolean showDialog(Window owner, ServerStoreBO bo) {
        ServerStore store = bo.getServerStore();
        String[] values;
        try {
            // The values read here are kept, so that after the dialog each new value can be
            // compared with its old one.
            values = new String[] {
                Long.toString(store.getRulesEvaluationPeriod()),
                store.getScheduleDateFormat(),
                store.getScheduleTimeFormat(),
                store.getManagementRequestAddress()
            };
        } catch (QAException e) {
            Support.showQAException(owner, e, Support.getString("SRVR_STORE_PROP_MSG_ERRM"));
            return false;
        }

        String title = MessageText.format(Support.getString("PROPERTIES_WINT"), new Object[] { bo.getDisplayName() });
        // The owner must be a JDialog or a JFrame; any other Window fails the cast.
        ValueEditorDialog dialog = owner instanceof JDialog
            ? new ValueEditorDialog((JDialog) owner, title)
            : new ValueEditorDialog((JFrame) owner, title);
        ValueEditorDialog.FieldType S = ValueEditorDialog.FieldType.SINGLE_LINE;
        ValueEditorDialog.Validator validator = new ValueEditorDialog.Validator() {
            // Returns 0 when every field passes, else the 1-based number of the first failing
            // field. The checks stop at the first failure, so only one message is shown: a period
            // of "0" parses to 0 and "abc" to -1, and both give field 1.
            public int validateValueEditorDialogContents(ValueEditorDialog d, String[] v) {
                String error = null;
                int field = 0;
                if (parsePeriod(v[0]) < 1) {
                    error = "SRVR_STORE_PS_BAD_RULE_EVAL_PERIOD_ERRM";
                    field = 1;
                } else if (v[1].trim().length() == 0) {
                    error = "SRVR_STORE_PS_EMPTY_DATE_FORMAT_ERRM";
                    field = 2;
                } else if (v[2].trim().length() == 0) {
                    error = "SRVR_STORE_PS_EMPTY_TIME_FORMAT_ERRM";
                    field = 3;
                } else if (v[3].trim().length() == 0) {
                    error = "SRVR_STORE_PS_EMPTY_MGMT_ADDR_ERRM";
                    field = 4;
                }
                if (error != null) {
                    Support.getViewerSupport().messageBoxString(d, Support.getString(error), 2);
                }
                return field;
            }
        };

        if (!dialog.create(Support.getString("SRVR_STORE_PROP_LABL"),
                new String[] {
                    Support.getString("SRVR_STORE_PROP_EVAL_PERIOD_LBCM"),
                    Support.getString("SRVR_STORE_PROP_DATE_FORMAT_LBCM"),
                    Support.getString("SRVR_STORE_PROP_TIME_FORMAT_LBCM"),
                    Support.getString("SRVR_STORE_PROP_MANAGEMENT_ADDRESS_LBCM") },
                values,
                new ValueEditorDialog.FieldType[] { S, S, S, S },
                validator)) {
            return false;
        }

        try {
            // The validator has already required a period of at least 1, so parsing succeeds here.
            // The new value is compared with the store's current period, which is read again.
            long period = parsePeriod(dialog.getNewValue(0));
            if (period != store.getRulesEvaluationPeriod())
                store.setRulesEvaluationPeriod(period);
            // Each trimmed text is compared with the value read before the dialog. The writes run
            // in order, so if a later one fails, the earlier ones stay written and false is
            // returned.
            if (Support.areValuesDifferent(values[1], dialog.getNewValue(1).trim()))
                store.setScheduleDateFormat(dialog.getNewValue(1).trim());
            if (Support.areValuesDifferent(values[2], dialog.getNewValue(2).trim()))
                store.setScheduleTimeFormat(dialog.getNewValue(2).trim());
            if (Support.areValuesDifferent(values[3], dialog.getNewValue(3).trim()))
                store.setManagementRequestAddress(dialog.getNewValue(3).trim());
        } catch (QAException e) {
            Support.showQAException(owner, e, Support.getString("SRVR_STORE_PS_CANT_UPDATE_PROPS_ERRM"));
            return false;
        }
        return true;
    }

    /**
     * Surrounding blanks are allowed, so " 30 " gives 30. Any text that is not a number, or is too
     * large for a long, gives -1, which the validator rejects.
     */
    private static long parsePeriod(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
