/*
 * Shows three query editor preferences as check boxes on a customization page, backed by the
 * static settings in QueryEditorProperties. initialize copies the stored values into the boxes.
 * validateChanges writes all three back and persists them with one store call. itemStateChanged
 * writes back and stores only the box that changed. Title and help topic text come from
 * QueryEditor's message and help methods.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.customization.CustomizationPage;
import com.sybase.util.SybCheckBox;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class QueryEditorCustomizationPage extends JPanel implements CustomizationPage {
	public QueryEditorCustomizationPage() {
		GridBagLayout gbl = new GridBagLayout();
		setLayout(gbl);
		add(fullyQualifyNames);
		add(quoteNames);
		add(getListOfTablesOnStartup);
		// Check states are loaded before the labels and layout constraints are set; neither step
		// depends on the other.
		initialize();

		fullyQualifyNames.setText(QueryEditor.getI18NMessage("customizer.fullyQualifyNames"));
		fullyQualifyNames.setToolTipText(QueryEditor.getI18NMessage("customizer.fullyQualifyNamesTip"));
		quoteNames.setText(QueryEditor.getI18NMessage("customizer.quoteNames"));
		quoteNames.setToolTipText(QueryEditor.getI18NMessage("customizer.quoteNamesTip"));
		getListOfTablesOnStartup.setText(QueryEditor.getI18NMessage("customizer.getListOfTablesOnStartup"));
		getListOfTablesOnStartup.setToolTipText(QueryEditor.getI18NMessage("customizer.getListOfTablesOnStartupTip"));

		// The components were added without constraints, which GridBagLayout accepts; the
		// constraints set below take effect at the next layout. setConstraints copies the object,
		// so reusing one gbc for all three rows is fine.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0;
		gbc.gridy = 0;
		// 5 pixels above and to the left of each box, none below or to the right.
		gbc.insets = new Insets(5, 5, 0, 0);
		gbc.weightx = 1;
		gbl.setConstraints(fullyQualifyNames, gbc);
		gbc.gridy = 1;
		gbl.setConstraints(quoteNames, gbc);
		gbc.gridy = 2;
		gbc.weightx = 1;
		// Only the last row takes extra vertical space, so with NORTHWEST anchoring the three
		// boxes stay stacked at the top of a taller page.
		gbc.weighty = 1;
		gbl.setConstraints(getListOfTablesOnStartup, gbc);
	}

	/**
	 * Each change is persisted at once, one property per event; events from any other source are
	 * ignored.
	 */
	public void itemStateChanged(ItemEvent e) {
		Object source = e.getSource();
		if (source == fullyQualifyNames) {
			QueryEditorProperties.setFullyQualifyNames(fullyQualifyNames.isSelected());
			QueryEditorProperties.store();
		} else if (source == quoteNames) {
			QueryEditorProperties.setQuoteNames(quoteNames.isSelected());
			QueryEditorProperties.store();
		} else if (source == getListOfTablesOnStartup) {
			QueryEditorProperties.setListOfTablesOnStartup(getListOfTablesOnStartup.isSelected());
			QueryEditorProperties.store();
		}
	}

	public void destroy() {
		;
	}

	public void initialize() {
		fullyQualifyNames.setSelected(QueryEditorProperties.getFullyQualifyNames());
		quoteNames.setSelected(QueryEditorProperties.getQuoteNames());
		getListOfTablesOnStartup.setSelected(QueryEditorProperties.getListOfTablesOnStartup());
	}

	/**
	 * Always returns true, so this page never blocks the customization dialog from accepting.
	 */
	public boolean validateChanges() {
		QueryEditorProperties.setFullyQualifyNames(fullyQualifyNames.isSelected());
		QueryEditorProperties.setQuoteNames(quoteNames.isSelected());
		QueryEditorProperties.setListOfTablesOnStartup(getListOfTablesOnStartup.isSelected());
		QueryEditorProperties.store();
		return true;
	}

	public String getTitle() {
		return QueryEditor.getI18NMessage("queryeditor.customizationGroupTitle");
	}

	public void showHelp() {
		// windowForComponent supplies the enclosing window as the help owner; it is null while the
		// page is not inside a window.
		QueryEditor.showHelp("HELP_QUERY_EDITOR_CUSTOMIZATION", SwingUtilities.windowForComponent(this));
	}

	public void updateHelp() {
		QueryEditor.showHelpSilent("HELP_QUERY_EDITOR_CUSTOMIZATION", SwingUtilities.windowForComponent(this));
	}

	public Component getComponent() {
		return this;
	}

    public void onActivation() {
    	;
    }

	SybCheckBox fullyQualifyNames = new SybCheckBox();
	SybCheckBox quoteNames = new SybCheckBox();
	SybCheckBox getListOfTablesOnStartup = new SybCheckBox();
}
