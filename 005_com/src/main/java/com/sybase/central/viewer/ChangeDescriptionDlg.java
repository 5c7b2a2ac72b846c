/*
 * Dialog page that shows a connection profile's name and lets the user edit its description,
 * writing the new text back to the profile only in onOk.
 */
package com.sybase.central.viewer;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.lang.ScjResourceConstants;

import java.awt.Dimension;

class ChangeDescriptionDlg
        extends DefaultSCPageController
        implements IConstants, ScjResourceConstants {

    private ScjSession _session;
    private ConnectionProfile _connectionProfile;

    private ChangeDescriptionDlgJPanel _panel = null;

    ChangeDescriptionDlg(SCDialogSupport dialog, ScjSession session,
            ConnectionProfile connectionProfile) {

        super(dialog, new ChangeDescriptionDlgJPanel());

        _session = session;
        _connectionProfile = connectionProfile;

        // The panel passed to super is read back and cast, so its fields can be filled here.
        _panel = (ChangeDescriptionDlgJPanel) getJPanel();

        // Changed name label
        _panel.jlabel_nameLabel.setText(
            session.getString("STR_CHANGE_NAME_LABEL")
            + _connectionProfile.getName());

        // Description label
        _panel.jlabel_descLabel.setLabelFor(_panel.jtexta_description);
        _panel.jlabel_descLabel.setText(
            session.getString("STR_CHANGE_DESC_LABEL"));

        _panel.jtexta_description.setText(
            connectionProfile.getDescription());

        _panel.jsp_scrollPane.setPreferredSize(new Dimension(300, 80));
    }

    public void onInitDialog() {

        // Focus goes to the text area when the dialog opens, so typing edits the description at
        // once.
        _panel.jtexta_description.requestFocusInWindow();
    }
	public boolean onOk() {
		// The text is copied as typed, with no check, and the method always returns true.
		_connectionProfile.setDescription(_panel.jtexta_description.getText());
		return true;
	}
    /**
     * References are dropped before the superclass releases its own resources.
     */
    public void releaseResources() {
        _session = null;
        _connectionProfile = null;
        _panel = null;
        super.releaseResources();
    }
}
