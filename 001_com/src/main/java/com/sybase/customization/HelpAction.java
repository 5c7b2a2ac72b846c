package com.sybase.customization;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class HelpAction extends AbstractAction {

	private final CustomizeDialog dialog;

	/**
	 * Shows help for the selected component
	 */
	public final void actionPerformed(final ActionEvent actionevent) {
		// Reached through F1 anywhere in the dialog; shows help for the visible page.
		dialog.showHelp();
	}

	/**
	 * Construct the HelpAction for the specified dialog.
	 */
	HelpAction(final CustomizeDialog dialog) {
		this.dialog = dialog;
	}
}
