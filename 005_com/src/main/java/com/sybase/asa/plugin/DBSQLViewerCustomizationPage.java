/*
 * Builds the settings page shown in the SQL viewer's customize dialog. The logging and word-wrap
 * checkboxes are read from the viewer when the page is built, and the options reach the viewer
 * only when the dialog host calls acceptChanges. The save and clear buttons instead act on the
 * viewer at once through actionPerformed. The timestamp checkbox is enabled only while logging is
 * checked, and destroy drops references when the page is discarded.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.central.editor.SCEditor;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DialogUtils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

class DBSQLViewerCustomizationPage extends JPanel implements CustomizationPage, Customizable, ActionListener, ASAResourceConstants {

    DBSQLViewer _viewer;
    CustomizerHost _host = null;
    private ASACheckBox _wordWrapCheckBox = null;
    private ASACheckBox _addTimestampCheckBox = null;
    private ASACheckBox _enableLogging = null;
    private ASAButton _saveButton = null;
    private ASAButton _clearButton = null;


    DBSQLViewerCustomizationPage(DBSQLViewer v) {
	_viewer = v;

	createUI();
    }



    /**
     * Stacks the controls vertically inside an 8-pixel margin. The timestamp checkbox gets a
     * 16-pixel left border that indents it under the logging checkbox it depends on, and the
     * trailing vertical glue keeps the controls at the top when the page is taller.
     */
    private void createUI() {
	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

        _enableLogging = new ASACheckBox(Support.getString("SQLVIEWER_CHKB_ENABLE_LOGGING"));
	_enableLogging.setSelected(_viewer.isTracing());
	_enableLogging.addActionListener(this);
	add(_enableLogging);

	Border emptyBorder = BorderFactory.createEmptyBorder( 0, 16, 0, 0 );
	_addTimestampCheckBox = new ASACheckBox(Support.getString("SQLVIEWER_CHKB_ADD_DATE_AND_TIME"));
	_addTimestampCheckBox.setBorder( emptyBorder );
        add(_addTimestampCheckBox);

	_wordWrapCheckBox = new ASACheckBox(Support.getString("SQLVIEWER_CHKB_WRAP_TEXT"));
	_wordWrapCheckBox.setSelected( _viewer.getWordWrap() );

	add(Box.createVerticalStrut(4));
	add(_wordWrapCheckBox);
	add(Box.createVerticalStrut(8));

	add(new JSeparator());

	add(Box.createVerticalStrut(8));

	JPanel savebuttonpane = new JPanel();
	savebuttonpane.setLayout(new BoxLayout(savebuttonpane, BoxLayout.X_AXIS));

	_saveButton = new ASAButton(Support.getString("SQLVIEWER_BTTE_SAVE"));
	_saveButton.addActionListener(this);

	_clearButton = new ASAButton(Support.getString("SQLVIEWER_BTTN_CLEAR"));
	_clearButton.addActionListener(this);
	DialogUtils.makeComponentsSameWidth(new JComponent[]{_saveButton, _clearButton});


	savebuttonpane.add(_saveButton);
	savebuttonpane.add(Box.createHorizontalStrut(4));
	savebuttonpane.add(_clearButton);


	savebuttonpane.setAlignmentX(Component.LEFT_ALIGNMENT);
	add(savebuttonpane);

	// Runs after the logging checkbox state is set, so the timestamp checkbox starts with the
	// matching enabled state.
	enableControls();

	add(Box.createVerticalGlue());
    }

    private void enableControls() {
	boolean enabled = _enableLogging.isSelected();
	_addTimestampCheckBox.setEnabled( enabled );
    }



    /**
     * Dispatches by source identity. This listener is registered only on the logging checkbox and
     * the save and clear buttons, so the word-wrap and timestamp checkboxes have no immediate
     * effect.
     */
    public void actionPerformed( ActionEvent e ) {
	Object source = e.getSource();
	if (source == _saveButton) {
	    _viewer.save();
	} else if (source == _enableLogging) {
	    enableControls();
	} else if (source == _clearButton) {
	    _viewer.clear();
	}
    }



    /**
     * The page serves as both the Customizable and its single page.
     */
    public CustomizationPage[] getCustomizationPages() {
	return new CustomizationPage[] {
	    this
	};
    }

    /**
     * Takes the icon from the viewer's editor, so the viewer must not yet have released its
     * resources.
     */
    public Icon getCustomizationGroupIcon() {
	return ((SCEditor)_viewer._editor).getCustomizationGroupIcon();
    }

    public String getCustomizationGroupTitle() {
	return Support.getString("SQLVIEWER_LABL_LOGGING");
    }



    /**
     * With logging checked, the wrap and timestamp settings are applied before startTracing, which
     * does nothing if tracing is already on. With it unchecked, only tracing stops, and the wrap
     * and timestamp settings stay as they were.
     */
    public void acceptChanges() {
	if (_enableLogging.isSelected()) {

	    _viewer.setWordWrap( _wordWrapCheckBox.isSelected() );
	    boolean addTimeStamp = _addTimestampCheckBox.isSelected();
	    _viewer.setAddTimestamp( addTimeStamp );
	    _viewer.startTracing();
	} else {
	    _viewer.stopTracing();
	}
    }

    public void rejectChanges() {}

    public CustomizerHost getCustomizerHost() {
	return _host;
    }

    public void setCustomizerHost(CustomizerHost host) {
	_host = host;
    }

    public void initialize() {}

    public boolean validateChanges() {return true;}

    public String getTitle() {
	return Support.getString("SQLVIEWER_LABL_LOGGING");
    }

    /**
     * Drops the references to the viewer and controls, and removes this listener from each control
     * that is still set; after this, _viewer is null and the other methods of the page can no
     * longer reach the viewer.
     */
    public void destroy() {
	_viewer = null;
	_addTimestampCheckBox = null;
	if (_wordWrapCheckBox != null) {
	    _wordWrapCheckBox.removeActionListener(this);
	    _wordWrapCheckBox = null;
	}
	if (_saveButton != null) {
	    _saveButton.removeActionListener(this);
	    _saveButton = null;
	}
	if (_enableLogging != null) {
	    _enableLogging.removeActionListener(this);
	    _enableLogging = null;
	}
    }

    /**
     * Both help methods open the same help topic from the enclosing JDialog and differ only in the
     * final flag passed to Support.showHelpIndex.
     */
    public void showHelp(){
        Support.showHelpIndex("HELP_SQL_VIEWER", (JDialog) SwingUtilities.getAncestorOfClass(javax.swing.JDialog.class, DBSQLViewerCustomizationPage.this), true);
    }

    public void updateHelp(){
        Support.showHelpIndex("HELP_SQL_VIEWER", (JDialog) SwingUtilities.getAncestorOfClass(javax.swing.JDialog.class, DBSQLViewerCustomizationPage.this), false);
    }
    

    public Component getComponent() {
        return this;
    }

}
