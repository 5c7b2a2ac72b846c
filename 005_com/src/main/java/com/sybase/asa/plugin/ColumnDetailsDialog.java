/*
 * Shows a modal, read-only summary of one column in a single-page dialog that has only an OK
 * button. The column is either a base or proxy table column or a view column. Each static
 * showDialog passes exactly one of the two column objects to the private constructor and leaves
 * the other null. The page controller builds its grid from whichever object is set, and the null
 * test on the table column decides which rows exist. Pressing OK closes the dialog with true and
 * releases its resources, and render's result is returned to the caller.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.ViewColumn;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSeparator;

/**
 * Dialog to show column details.
**/
class ColumnDetailsDialog extends SQLAnyBaseDialogController {

    /**
     * Left-column captions get 5 pixels of right inset to separate them from their values; value
     * cells get none.
     */
    private static final Insets INSETS_LEFT = new Insets(0, 0, 0, 5);
    private static final Insets INSETS_RIGHT = new Insets(0, 0, 0, 0);
    /**
     * Separators get 5 pixels above and below; the OK row gets 10 above to set it off from the
     * comment area.
     */
    private static final Insets INSETS_SEP = new Insets(5, 0, 5, 0);
    private static final Insets INSETS_OK = new Insets(10, 0, 5, 0);

    /**
     * Displays the Column Details dialog (for columns of base/proxy tables).
    **/
    static boolean showDialog(Window parent, Column column) {

        // The dialog is built in a fixed order: support object, then controller, then title and
        // window flags, and only then render, which shows the modal dialog and returns its result.
        // Here the view column argument is null, so the page builds every table-column row.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        ColumnDetailsDialog dialog = new ColumnDetailsDialog(
                dialogSupport, column, null);
        dialogSupport.setDialogController(dialog);
        dialogSupport.setTitle(Support.getString("COLUMN_DETAILS_DLG_WINT"));

        dialogSupport.setResizable(true);
        // Standard buttons are turned off because the page adds its own OK button.
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Displays the Column Details dialog (for view columns).
    **/
    static boolean showDialog(Window parent, ViewColumn column) {

        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        // Passing a null table column makes the page skip the default, computed, primary key,
        // unique and check constraint rows and read from the view column instead.
        ColumnDetailsDialog dialog = new ColumnDetailsDialog(
                dialogSupport, null, column);
        dialogSupport.setDialogController(dialog);
        dialogSupport.setTitle(Support.getString("COLUMN_DETAILS_DLG_WINT"));

        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(false);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Exactly one of these two is non-null, as set by the showDialog overloads; the page tests
     * _column for null to decide everything it builds and reads.
     */
    private Column _column;
    private ViewColumn _viewColumn;

    private ColumnDetailsDialog(SCDialogSupport dialogSupport, Column column,
            ViewColumn viewColumn) {

        // The base controller receives a one-slot page array that is filled just below.
        super(dialogSupport, new SCPageController[1]);

        // These fields must be set before the page is constructed in the next step, because the
        // page constructor reads _column to decide which rows to create.
        _column = column;
        _viewColumn = viewColumn;

        // UI Pages
        _pageControllers[0] = new ColumnDetailsDialogPage(dialogSupport);
    }

    /**
     * Drops the column references before the base release so the dialog holds no model objects
     * after closing.
     */
    public void releaseResources() {
        _column = null;
        _viewColumn = null;

        super.releaseResources();
    }

    /**
     * Lays out caption and value pairs in a grid of two columns and rows 0 to 11, then fills the
     * values from the column in _init. Rows that only a table column has are created only when
     * _column is non-null, so for a view column those fields stay null and every later use is
     * guarded by the same test.
     */
    private class ColumnDetailsDialogPage extends SQLAnyBasePageController
            implements ActionListener {

        private SybLabel nameTextLabel;
        private SybLabel nameLabel;
        private SybLabel typeTextLabel;
        private SybLabel typeLabel;
        private SybLabel defaultValueTextLabel;
        private SQLAnyTextField defaultValueTextField;
        private SybLabel computedValueTextLabel;
        private SQLAnyTextArea computedValueTextArea;
        private SybLabel primaryKeyTextLabel;
        private SybLabel primaryKeyLabel;
        private SybLabel uniqueTextLabel;
        private SybLabel uniqueLabel;
        private SybLabel allowsNullTextLabel;
        private SybLabel allowsNullLabel;
        private SybLabel checkConstraintTextLabel;
        private SQLAnyTextArea checkConstraintTextArea;
        private SybLabel commentTextLabel;
        private SQLAnyTextArea commentTextArea;
        private SybButton okButton;

        /**
         * Background colour of a plain label, copied onto the read-only text fields and areas so
         * they read as labels rather than input boxes.
         */
        private Color labelBackground;

        private ColumnDetailsDialogPage(SCDialogSupport dialogSupport) {

            super(dialogSupport);

            nameTextLabel = new SybLabel(Support.getString("LABC_NAME"));
            nameLabel = new SybLabel();
            // Grid arguments are gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
            // fill, insets, ipadx and ipady; captions sit in column 0 and values in column 1.
            _panel.add(nameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_LEFT, 0, 0);
            _panel.add(nameLabel, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_RIGHT, 0, 0);

            typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            typeLabel = new SybLabel();
            _panel.add(typeTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_LEFT, 0, 0);
            _panel.add(typeLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, INSETS_RIGHT, 0, 0);

            // Default value on row 2 and computed value on row 3 exist only for table columns;
            // _init later hides whichever does not apply.
            if (_column != null) {

                defaultValueTextLabel = new SybLabel(
                        Support.getString("LABC_DEFAULT_VALUE"));
                defaultValueTextField = new SQLAnyTextField();
                defaultValueTextField.setEditable(false);
                defaultValueTextField.setPreferredWidth(150);
                _panel.add(defaultValueTextLabel, 0, 2, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        INSETS_LEFT, 0, 0);
                // A horizontal weight of 1.0 lets the field take the extra width when the dialog
                // is resized.
                _panel.add(defaultValueTextField, 1, 2, 1, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        INSETS_RIGHT, 0, 0);

                computedValueTextLabel = new SybLabel(
                        Support.getString("LABC_COMPUTED_VALUE"));
                computedValueTextArea = new SQLAnyTextArea();
                computedValueTextArea.setEditable(false);
                computedValueTextArea.getScrollPane().setPreferredSize(
                        new Dimension(150, 55));
                _panel.add(computedValueTextLabel, 0, 3, 1, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        INSETS_LEFT, 0, 0);
                // The scroll pane, not the text area, goes into the grid, and it is also what
                // _init hides. Its 0.33 vertical weight matches the check constraint and comment
                // areas, so when all three are shown they share extra height equally.
                _panel.add(computedValueTextArea.getScrollPane(), 1, 3, 1, 1,
                        1.0, 0.33, GridBagConstraints.WEST,
                        GridBagConstraints.BOTH, INSETS_RIGHT, 0, 0);
            }

            // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the separator spans both
            // columns.
            _panel.add(new JSeparator(), 0, 4, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    INSETS_SEP, 0, 0);

            // Primary key on row 5 and unique on row 6 exist only for table columns.
            if (_column != null) {

                primaryKeyTextLabel = new SybLabel(
                        Support.getString("LABC_PRIMARY_KEY"));
                primaryKeyLabel = new SybLabel();
                _panel.add(primaryKeyTextLabel, 0, 5, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        INSETS_LEFT, 0, 0);
                _panel.add(primaryKeyLabel, 1, 5, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        INSETS_RIGHT, 0, 0);

                uniqueTextLabel = new SybLabel(Support.getString("LABC_UNIQUE"));
                uniqueLabel = new SybLabel();
                _panel.add(uniqueTextLabel, 0, 6, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        INSETS_LEFT, 0, 0);
                _panel.add(uniqueLabel, 1, 6, 1, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE,
                        INSETS_RIGHT, 0, 0);
            }

            // The allows-null row 7 is built for both kinds of column.
            allowsNullTextLabel = new SybLabel(
                    Support.getString("LABC_ALLOWS_NULL"));
            allowsNullLabel = new SybLabel();
            _panel.add(allowsNullTextLabel, 0, 7, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    INSETS_LEFT, 0, 0);
            _panel.add(allowsNullLabel, 1, 7, 1, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    INSETS_RIGHT, 0, 0);

            // The check constraint area on row 8 exists only for table columns and is hidden in
            // _init when the column has none.
            if (_column != null) {

                checkConstraintTextLabel = new SybLabel(
                        Support.getString("LABC_CHECK_CONSTRAINT"));
                checkConstraintTextArea = new SQLAnyTextArea();
                checkConstraintTextArea.setEditable(false);
                checkConstraintTextArea.getScrollPane().setPreferredSize(
                        new Dimension(150, 55));
                _panel.add(checkConstraintTextLabel, 0, 8, 1, 1, 0.0, 0.0,
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        INSETS_LEFT, 0, 0);
                _panel.add(checkConstraintTextArea.getScrollPane(), 1, 8, 1, 1,
                        1.0, 0.33, GridBagConstraints.WEST,
                        GridBagConstraints.BOTH, INSETS_RIGHT, 0, 0);
            }

            _panel.add(new JSeparator(), 0, 9, 0, 1, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    INSETS_SEP, 0, 0);

            commentTextLabel = new SybLabel(Support.getString("LABC_COMMENT"));
            commentTextArea = new SQLAnyTextArea();
            commentTextArea.setEditable(false);
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(
                    150, 55));
            _panel.add(commentTextLabel, 0, 10, 1, 1, 0.0, 0.0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    INSETS_LEFT, 0, 0);
            _panel.add(commentTextArea.getScrollPane(), 1, 10, 1, 1, 1.0, 0.33,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    INSETS_RIGHT, 0, 0);

            okButton = new SybButton(Support.getString("BTTN_OK"));
            // A width of 0 (REMAINDER) with a CENTER anchor centres the button across both columns
            // on the last row.
            _panel.add(okButton, 0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, INSETS_OK, 0, 0);

            // The components coloured inside the test exist only for table columns, so the same
            // null test keeps this code from touching fields that were never created.
            labelBackground = nameTextLabel.getBackground();
            if (_column != null) {
                defaultValueTextField.setBackground(labelBackground);
                computedValueTextArea.setBackground(labelBackground);
                checkConstraintTextArea.setBackground(labelBackground);
            }
            commentTextArea.setBackground(labelBackground);

            // _init runs last because it fills and hides components that must all exist by now.
            _init();
        }

        /**
         * Fills values from whichever column object is set and wires the OK button. GridBagLayout
         * skips invisible children, so rows hidden here collapse instead of leaving gaps.
         */
        private void _init() {

            int valueType;
            String value, checkConstraintText;

            if (_column != null) {

                nameLabel.setText(_column.getName());
                typeLabel.setText(_column.getDisplayDataType());

                // Initialize default/computed values.
                valueType = _column.getValueType();
                // The value type picks which of the default and computed rows stays. A value of 0
                // hides both, 1 and 2 show the default text, and 3 shows the computed expression.
                // Any other value hides nothing and leaves both rows visible and empty.
                switch (valueType) {
                case 0:
                    defaultValueTextLabel.setVisible(false);
                    defaultValueTextField.setVisible(false);
                    computedValueTextLabel.setVisible(false);
                    computedValueTextArea.getScrollPane().setVisible(false);
                    break;
    
                case 1:

                    value = _column.getValue();
                    // Whitespace is compressed before display and the caret is moved to 0, so a
                    // long expression shows from its start rather than its end.
                    defaultValueTextField.setText(
                            SQLAnyUtils.compressWhitespace(value));
                    defaultValueTextField.setCaretPosition(0);

                    computedValueTextLabel.setVisible(false);
                    computedValueTextArea.getScrollPane().setVisible(false);
                    break;

                case 2:
                    value = _column.getValue();
                    defaultValueTextField.setText(
                            SQLAnyUtils.compressWhitespace(value));
                    defaultValueTextField.setCaretPosition(0);

                    computedValueTextLabel.setVisible(false);
                    computedValueTextArea.getScrollPane().setVisible(false);
                    break;
                case 3:

                    // A computed value goes in the multi-line area on row 3 while the default row
                    // is hidden.
                    defaultValueTextLabel.setVisible(false);
                    defaultValueTextField.setVisible(false);

                    value = _column.getValue();

                    computedValueTextArea.setText(
                            SQLAnyUtils.compressWhitespace(value));
                    computedValueTextArea.setCaretPosition(0);
                    break;
                }

                // Yes/no flags are turned into display strings by Support.getYesNoLabelString.
                primaryKeyLabel.setText(Support.getYesNoLabelString(
                        _column.isInPrimaryKey()));

                // Uniqueness is not shown for columns of proxy tables.
                if (!_column.getTable().isProxy()) {
                    // For a proxy table this branch is skipped, and the unique label keeps the
                    // empty text it was given at construction.
                    uniqueLabel.setText(Support.getYesNoLabelString(
                            _column.isUnique()));
                }

                allowsNullLabel.setText(Support.getYesNoLabelString(
                        _column.isNullAllowed()));

                // Initialize check constraint.
                if ((checkConstraintText = _column.getCheckConstraint())
                        != null && checkConstraintText.length() > 0) {
                    // A null or empty check constraint hides the row; otherwise the compressed
                    // text is shown from its start.
                    checkConstraintText = SQLAnyUtils.compressWhitespace(
                            checkConstraintText);
                    checkConstraintTextArea.setText(checkConstraintText);
                    checkConstraintTextArea.setCaretPosition(0);
                } else {
                    checkConstraintTextLabel.setVisible(false);
                    checkConstraintTextArea.getScrollPane().setVisible(false);
                }

                // Initialize comment.
                commentTextArea.setText(_column.getComment());
                // Setting the caret to 0 keeps the top of a multi-line comment in view.
                commentTextArea.setCaretPosition(0);
            } else {

                // In the view column branch only name, type, allows-null and comment are filled,
                // which matches the rows built when _column is null.
                nameLabel.setText(_viewColumn.getName());
                typeLabel.setText(_viewColumn.getDisplayDataType());

                allowsNullLabel.setText(Support.getYesNoLabelString(
                        _viewColumn.isNullAllowed()));

                commentTextArea.setText(_viewColumn.getComment());
                commentTextArea.setCaretPosition(0);
            }

            // The listener is added only after all values are set, and releaseResources removes it
            // again.
            okButton.addActionListener(this);
        }

        public void onInitDialog() {

            super.onInitDialog();
            // Making OK the root pane's default button lets Enter close the dialog; this needs the
            // JDialog, which exists by the time onInitDialog runs.
            _dialogSupport.getJDialog().getRootPane().setDefaultButton(
                    okButton);
        }

        public boolean onSetActive() {

            // Focus goes to OK each time the page becomes active, since nothing else on the page
            // takes input.
            okButton.requestFocusInWindow();
            return super.onSetActive();
        }

        public void releaseResources() {

            // Undoes the addActionListener from _init before the base release.
            okButton.removeActionListener(this);
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent e) {
            // Closes the dialog with true, then releases the dialog support's resources, since
            // nothing more is done with the dialog after OK.
            _dialogSupport.closeDialog(true);
            _dialogSupport.releaseResources();
        }
    }
}
