/*
 * Shows a modal, resizable properties dialog for one view column and saves an edited comment back
 * to it. showDialog builds the dialog support and installs a controller whose single page is the
 * General page. It then renders the dialog and returns the result of rendering. The page shows the
 * column's name, view, data type and nullability as fixed labels, and only the comment area can be
 * edited; any edit marks the page modified. The page's deploy copies the comment into the shared
 * ViewColumn, the controller's deploy calls doModify on it, and cancel calls cancelModify instead.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.ViewColumn;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class ViewColumnProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Column business object and the ViewColumn it wraps. The inner page reads and writes both,
     * and releaseResources sets both to null.
     */
    private ViewColumnBO    _columnBO;
    private ViewColumn      _column;

    static boolean showDialog(Window parent, ViewColumnBO columnBO) {
	SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
	dialogSupport
	    .setDialogController(new ViewColumnProperties(dialogSupport,
		columnBO));
	// The title is a formatted message whose single argument is the column's display name.
	dialogSupport.setTitle(MessageText.format(Support
	    .getString("VIEWCOL_PROP_WINT"),
	    new Object[] { columnBO.getDisplayName() }));
	dialogSupport.setResizable(true);
	dialogSupport.setStandardButtons(true);
	dialogSupport.setModal(true);
	return dialogSupport.render();
    }

    private ViewColumnProperties(SCDialogSupport dialogSupport,
	ViewColumnBO columnBO) {
	// One-slot page array. The slot is filled only after _column is assigned, because the page
	// constructor calls _init, which reads _column at once.
	super(dialogSupport, new SCPageController[1]);

	_columnBO = columnBO;
	_column = _columnBO.getColumn();
	_pageControllers[0] = new ViewColumnPropGeneralPage(
	    dialogSupport);
    }

    public boolean deploy() {
	try {
	    // doModify's result only decides whether the business object is redisplayed; the modified
	    // flag is cleared and true returned in both cases.
	    boolean commit = _column.doModify();
	    if (commit) {
		_columnBO.redisplay();
	    }
	    clearModified();
	    return true;
	}
	catch (SAException e) {
	    // On failure the error is shown over this dialog, clearModified is skipped and false is
	    // returned.
	    Support.showSAException(getJDialog(), e, Support
		.getString("VIEWCOL_ERRM_MODIFY_FAILED"));
	    return false;
	}
    }

    /**
     * Discards pending changes on the column and always returns true.
     */
    public boolean cancel() {
	_column.cancelModify();
	return true;
    }

    public void releaseResources() {
	// Drops both references before the base release; deploy and cancel dereference _column, so
	// neither may run after this.
	_columnBO = null;
	_column = null;
	super.releaseResources();
    }

    /**
     * General tab laid out as a grid with captions in column 0 and values in column 1. Separators
     * span whole rows, and the comment area fills the space that remains.
     */
    private class ViewColumnPropGeneralPage extends
	SQLAnyBasePropertiesPageController implements DocumentListener {

	private SybLabel	columnNameLabel;

	private SybLabel	viewLabel;

	private SybLabel	dataTypeLabel;

	private SybLabel	allowsNullLabel;

	/**
	 * The large column icon is created when the field is initialised, before the constructor body
	 * adds it at grid cell 0,0.
	 */
	private SybLabel	columnIconLabel	= new SybLabel(
						    ColumnBO.ICON_COLUMN_L);

	private SybLabel	typeLabel;
	private SybLabel	typeTextLabel;
	private SybLabel	viewTextLabel;
	private SybLabel	dataTypeTextLabel;
	private SybLabel	allowsNullTextLabel;
	private SQLAnyTextArea	commentTextArea;
	private SybLabel	commentTextLabel;

	private ViewColumnPropGeneralPage(
	    SCDialogSupport support) {
	    super(support, Support.getString("TABP_GENERAL"));

	    columnNameLabel = new SybLabel();
	    _panel.add(columnIconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(columnNameLabel, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    // A gridwidth of 0 is GridBagConstraints.REMAINDER, so each separator runs to the end of
	    // its row.
	    _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	    typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
	    typeLabel = new SybLabel(Support.getString("LABL_COLUMN"));
	    _panel.add(typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(typeLabel, 1, 2, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    viewTextLabel = new SybLabel(Support.getString("LABC_VIEW"));
	    viewLabel = new SybLabel();
	    _panel.add(viewTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(viewLabel, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(new JSeparator(), 0, 4, 0, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	    dataTypeTextLabel = new SybLabel(Support.getString("LABC_DATA_TYPE"));
	    dataTypeLabel = new SybLabel();
	    _panel.add(dataTypeTextLabel, 0, 5, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(dataTypeLabel, 1, 5, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    allowsNullTextLabel = new SybLabel(Support.getString("LABC_ALLOWS_NULL"));
	    allowsNullLabel = new SybLabel();
	    _panel.add(allowsNullTextLabel, 0, 6, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(allowsNullLabel, 1, 6, 1, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    _panel.add(new JSeparator(), 0, 7, 0, 1, 0, 0, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

	    commentTextArea = new SQLAnyTextArea();
	    commentTextArea.getScrollPane().setPreferredSize(new Dimension(350, 100));
	    commentTextLabel = new SybLabel(Support
		.getString("VIEWCOL_PROP_LBCM_COMMENT"));
	    commentTextLabel.setLabelFor(commentTextArea);
	    _panel.add(commentTextLabel, 0, 8, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
	    // Weights of 1,1 with BOTH fill let the comment scroll pane take any extra width and
	    // height when the dialog is resized.
	    _panel.add(commentTextArea.getScrollPane(), 1, 8, 0, 1, 1, 1,
		GridBagConstraints.WEST, GridBagConstraints.BOTH,
		SQLAnyPanelConstants.INSETS, 0, 0);

	    _init();
	}

	/**
	 * Fills every value label from the column and loads the current comment before adding the
	 * listener. Setting that text therefore does not mark the page modified.
	 */
	private void _init() {
	    columnNameLabel.setText(_column.getName());
	    viewLabel.setText(ViewBO.getDisplayName(_column.getView()));
	    dataTypeLabel.setText(_column.getDisplayDataType());
	    allowsNullLabel.setText(Support.getYesNoLabelString(_column.isNullAllowed()));
	    commentTextArea.setText(_column.getComment());
	    commentTextArea.getDocument().addDocumentListener(this);
	}

	public boolean deploy() {
	    // Only stores the text on the column; the database change happens later, in the
	    // controller's doModify.
	    _column.setComment(commentTextArea.getText());
	    return true;
	}

	public void showHelp(boolean modal) {
	    Support.showHelpIndex("HELP_SA_VIEWCOL_PROP_GENERAL", _dialogSupport,
		modal);
	}

	public void releaseResources() {
	    super.releaseResources();
	}

	/**
	 * Every kind of document change, including attribute changes, marks the page modified.
	 */
	public void changedUpdate(DocumentEvent event) {
	    setModified(true);
	}

	public void insertUpdate(DocumentEvent event) {
	    setModified(true);
	}

	public void removeUpdate(DocumentEvent event) {
	    setModified(true);
	}
    }

}
