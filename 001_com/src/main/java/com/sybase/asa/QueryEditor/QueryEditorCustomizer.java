/*
 * Provides a JavaBeans customizer panel with three checkboxes that mirror the QueryEditor's
 * fully-qualify-names, quote-names and list-of-tables-on-startup settings. setObject supplies the
 * editor, and initialize copies its current settings into the checkboxes; setVisible(true) repeats
 * that copy so the panel shows fresh values each time it opens. Each checkbox toggle writes the
 * new value back to the editor, fires a property change to registered listeners and asks the
 * editor to store its properties. destroy detaches the item listeners.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.SybCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class QueryEditorCustomizer extends JPanel
		implements Customizer, ItemListener {

	/**
	 * Editor whose settings are shown here; it is assigned by setObject, read by initialize and
	 * written by itemStateChanged.
	 */
	protected QueryEditor _bean;

	/**
	 * Listeners registered through the Customizer methods receive events with this panel as their
	 * source.
	 */
	protected PropertyChangeSupport _listeners =
			new PropertyChangeSupport(this);

	SybCheckBox fullyQualifyNames = new SybCheckBox();

	SybCheckBox quoteNames = new SybCheckBox();

	SybCheckBox getListOfTablesOnStartup = new SybCheckBox();

	/**
	 * Creates a JavaBeans customizer for the QueryEditor settings.
	 */
	public QueryEditorCustomizer() {
		// The layout is kept as a local so constraints can be set after the components have been
		// added.
		GridBagLayout layout = new GridBagLayout();
		setLayout(layout);

		// Build main panel.
		add(fullyQualifyNames);
		add(quoteNames);
		add(getListOfTablesOnStartup);

		initialize();

		// Labels and tooltips are looked up by message key through the editor, so their wording
		// depends on its message resources.
		fullyQualifyNames.addItemListener(this);
		fullyQualifyNames.setText(QueryEditor
				.getI18NMessage("customizer.fullyQualifyNames"));
		fullyQualifyNames.setToolTipText(QueryEditor
				.getI18NMessage("customizer.fullyQualifyNamesTip"));
		quoteNames.addItemListener(this);
		quoteNames.setText(QueryEditor.getI18NMessage("customizer.quoteNames"));
		quoteNames.setToolTipText(QueryEditor
				.getI18NMessage("customizer.quoteNamesTip"));

		getListOfTablesOnStartup.addItemListener(this);
		getListOfTablesOnStartup.setText(QueryEditor
				.getI18NMessage("customizer.getListOfTablesOnStartup"));
		getListOfTablesOnStartup.setToolTipText(QueryEditor
				.getI18NMessage("customizer.getListOfTablesOnStartupTip"));

		// One constraints object is reused for every row; GridBagLayout.setConstraints stores a
		// clone, so changing gridy afterwards leaves earlier rows unchanged, giving rows 0, 1 and
		// 2 in a single column.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(5, 5, 0, 0);
		c.weightx = 1.0;
		layout.setConstraints(fullyQualifyNames, c);
		c.gridy = 1;
		layout.setConstraints(quoteNames, c);
		c.gridy = 2;
		c.weightx = 1.0;
		// Only the last row takes extra vertical space, and with the northwest anchor this keeps
		// all three checkboxes packed at the top.
		c.weighty = 1.0;
		layout.setConstraints(getListOfTablesOnStartup, c);

	}

	/**
	 * An ItemListener. Reacts to user changes of the state of the checkboxes.
	 * Fires property change events to notify any interested parties.
	 */
	public void itemStateChanged(ItemEvent e) {
		// The source is compared by identity to tell which checkbox changed.
		Object source = e.getSource();

		if (source == fullyQualifyNames) {
			_bean.setFullyQualifyNames(fullyQualifyNames.isSelected());
			if (_bean != null) {
				// The old value is taken as the negation of the new state, for example selected
				// gives old false and new true, so every event reports a real change.
				_listeners.firePropertyChange("fullyQualifyNames", !fullyQualifyNames
						.isSelected(), fullyQualifyNames.isSelected());
				// Properties are stored after every single toggle, not in a batch.
				_bean.storeProperties(); // Store properties
			}
		}

		else if (source == quoteNames) {
			_bean.setQuoteNames(quoteNames.isSelected());
			if (_bean != null) {
				_listeners.firePropertyChange("quoteNames", !quoteNames
						.isSelected(), quoteNames.isSelected());
				_bean.storeProperties(); // Store properties
			}
		}

		else if (source == getListOfTablesOnStartup) {
			_bean.setListOfTablesOnStartup(getListOfTablesOnStartup
					.isSelected());
			if (_bean != null) {
				_listeners.firePropertyChange("getListOfTablesOnStartup",
						!getListOfTablesOnStartup.isSelected(),
						getListOfTablesOnStartup.isSelected());
				_bean.storeProperties(); // Store properties
			}
		}
	}

	/**
	 * Helper method to wind up listeners.
	 */
	void destroy() {
		fullyQualifyNames.removeItemListener(this);
		quoteNames.removeItemListener(this);
		getListOfTablesOnStartup.removeItemListener(this);
	}

	public void addPropertyChangeListener(PropertyChangeListener l) {
		_listeners.addPropertyChangeListener(l);
	}

	public void removePropertyChangeListener(PropertyChangeListener l) {
		_listeners.removePropertyChangeListener(l);
	}

	public void setObject(Object object) {
		// Anything other than a QueryEditor throws ClassCastException here.
		_bean = (QueryEditor) object;
	}

	public void setVisible(boolean show) {
		if (show) {
			// The refresh comes before showing, so settings changed elsewhere since the last
			// display are picked up.
			initialize(); // Refresh checkbox states
		}
		super.setVisible(show);
	}

	/**
	 * Update check box state to reflect the current QueryEditor settings.
	 */
	void initialize() {
		fullyQualifyNames.setSelected(_bean.getFullyQualifyNames());
		quoteNames.setSelected(_bean.getQuoteNames());
		getListOfTablesOnStartup.setSelected(_bean.getListOfTablesOnStartup());
	}
}
