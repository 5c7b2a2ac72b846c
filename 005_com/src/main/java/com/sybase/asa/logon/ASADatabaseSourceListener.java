package com.sybase.asa.logon;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Event handler that watches for changes to the text fields the
 * end user types into.  On any change, the owner re-evaluates
 * whether the database key field should be enabled.
 */
class ASADatabaseSourceListener implements DocumentListener {

	final ASADatabaseSource owner;

	ASADatabaseSourceListener(ASADatabaseSource owner) {
		this.owner = owner;
	}

	/**
	 * All three document events lead to the same check, so attribute changes re-evaluate the key
	 * field as well as text edits do.
	 */
	public void changedUpdate(DocumentEvent e) {
		owner.enableDatabaseKeyField();
	}

	public void insertUpdate(DocumentEvent e) {
		owner.enableDatabaseKeyField();
	}

	public void removeUpdate(DocumentEvent e) {
		owner.enableDatabaseKeyField();
	}
}
