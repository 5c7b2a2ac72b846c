package com.sybase.customization;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Closes the customize dialog.
 */
final class CloseAction extends AbstractAction {

	private final CustomizeDialog dialog;

	/**
	 * Hides the dialog as if its window were being closed.
	 */
	public final void actionPerformed(final ActionEvent actionevent) {
		// Escape only hides the dialog; no component is told to accept or reject its changes.
		dialog.windowClosing(null);
	}

	/**
	 * Construct the CloseAction for the specified dialog.
	 */
	CloseAction(final CustomizeDialog dialog) {
		this.dialog = dialog;
	}
}
