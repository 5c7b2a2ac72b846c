/*
 * Runs a modal multi-page wizard that gathers the name, owner, SQL dialect, return details and
 * comment for a new stored procedure or function, then generates skeleton SQL source and creates
 * the object in the database. showDialog sizes the page array, and the private constructor fills
 * it with inner page controllers. Each page writes its answers into shared fields of the enclosing
 * wizard (_createTemplate, _dialect, _returnType, _returnName, _isDeterministic) or straight onto
 * the Procedure being built. The name page has to run first because it sets _createTemplate, which
 * the later pages check in order to skip their own input. When the wizard finishes, deploy calls
 * _buildSource to assemble the body from those fields, creates the procedure, registers a
 * ProcedureBO for it and hands that object back through an ObjectRef, so showDialog can select its
 * source and find the statements marker.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Database;
import com.sybase.asa.Procedure;
import com.sybase.asa.SAException;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// A dialog used to create a new procedure.  The dialog provides a wizard
// containing several pages used to collect information from the user.
// The data for the procedure is stored within the dialog.
//
class ProcedureWizard
extends SQLAnyBaseWizardDialogController
{ //=================================================================================

// Constants ===================================================================================

    // Text used as a special marker.
    public static final String STR_TYPE_PROCEDURE_STATEMENTS_COMMENT
        = "/* " + Support.getString("PROC_SUBT_TYPE_PROCEDURE_STATEMENTS") + " */";
    //
    public static final String STR_TYPE_FUNCTION_STATEMENTS_COMMENT
        = "/* " + Support.getString("PROC_SUBT_TYPE_FUNCTION_STATEMENTS") + " */";

    /**
     * Each page picks one of these two icons from _createFunction, so every page of one run shows
     * the same icon.
     */
    private static final Icon ICON_PROC_WIZ = SQLAnyImageLoader.getImageIcon("procwiz", 1005);
    private static final Icon ICON_FUNC_WIZ = SQLAnyImageLoader.getImageIcon("funcwiz", 1005);

// Members =====================================================================================

    // The procedure set BO which owns this wizard dialog.
    private ProcedureSetBO _procedureSetBO;
    // The database BO which owns this wizard dialog.
    private DatabaseBO _databaseBO;
    // The database which owns the procedure being created.
    private Database _database;
    // The builtin types for the database which owns the procedure being created.
    private BuiltinTypes _builtinTypes;
    // The procedure being created.
    private Procedure _procedure;
    // True if a function is being created; false if a procedure is being created.
    private boolean _createFunction;
    // Used to store the new procedure BO created.
    private ObjectRef _newItem;
    // Indicates whether or not the function deterministic keyword is supported.
    private boolean _isDeterministicKeywordSupported;
    // Indicates whether or not a template source will be used instead of the wizard.
    private boolean _createTemplate;
    // The procedure return type.
    private String _returnType;
    // The procedure return variable name.
    private String _returnName;
    // Used to indicate whether or not the procedure function is deterministic.
    private boolean _isDeterministic;
    // The procedure dialect: 1 for Watcom SQL, 2 for Transact-SQL.
    private byte _dialect;
    // The index of the procedure return page.
    private int _returnPageIndex;
    // The index of the procedure comment page.
    private int _commentPageIndex;

// Methods =====================================================================================

    // Opens the dialog and returns whether or not the user created a procedure.
    // Once the dialog is closed, the procedure text will automatically be selected
    // in the SQL Anywhere detail set.
    static boolean showDialog(Window w, ProcedureSetBO procSetBO, boolean createFunction)
    { //=============================================================================

        // Delegates with selectSource set to true and a fresh ObjectRef that this caller never
        // reads, so the created BO is used only to select its source.
        return showDialog(w, procSetBO, createFunction, true, new ObjectRef());
    }

    // Opens the dialog and returns whether or not the user created a procedure.
    // If 'selectSource' is true, then the procedure text will be selected
    // in the SQL Anywhere detail set once the dialog is closed.
    // The new procedure is returned in 'newProcBO'.
    static boolean showDialog(Window w, ProcedureSetBO procSetBO, boolean createFunction, boolean selectSource, ObjectRef newProcBO)
    { //=============================================================================

        // This count must equal the number of pages the constructor stores. A procedure gets the
        // name, dialect and comment pages (3). A function adds the return page (4), plus the
        // deterministic page when the server accepts that keyword (5). Both places test the same
        // server flag, so the array is filled exactly.
        int numOfPages;
        SCDialogSupport dialog;

        dialog = Support.createDialogSupport(w);

        // Create the dialog's controller.
        if (createFunction) {
            // Make sure the deterministic keyword is supported before
            // requiring the additional wizard page.
            if (procSetBO.getProcedures().getDatabase().getServer().isFunctionDeterministicKeywordSupported())
                numOfPages = 5;
            else
                numOfPages = 4;
        } else
            numOfPages = 3;
        // A SQLAnyException thrown while the pages are built, for example while the name page
        // loads the owner list, is reported against the parent window, and no dialog is shown.
        try {
            dialog.setDialogController(new ProcedureWizard(dialog, procSetBO, createFunction, numOfPages, newProcBO));
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(w, ex);
            return false;
        }

        // Setup the dialog.
        dialog.setTitle(Support.getString(createFunction ? "PROC_WIZ_WINT_FUNCTION" : "PROC_WIZ_WINT_PROCEDURE"));
        dialog.setResizable(true);
        dialog.setStandardButtons(true);
        dialog.setHelpButton(false);

        // Show the dialog.
        dialog.setModal(true);
        // Because the dialog is modal, render returns only once it closes; a false result ends the
        // call without selecting anything.
        if (!dialog.render())
            return false;

        // newProcBO.object is assigned in deploy only after create succeeds, so the non-null check
        // limits the selection to a procedure that was actually created.
        if (selectSource)
            if (newProcBO.object != null) {
                // Select the source of the procedure.
                ProcedureBO procBO = (ProcedureBO) newProcBO.object;
                procBO.select((byte) 1);
                // Make sure the sql source detail panel/set is selected.
                Support.setSelectedDetailsTab(Support.getString("TABP_SQL"));
                SQLAnyEditor sourceEditor = procBO.getCodeDetailsPanel().getEditor();
                // The find call searches for the same marker constant that _buildSource wrote into
                // the body, so the editor selection lands on the placeholder statements; changing
                // the marker text in only one of those places makes the search miss.
                sourceEditor.requestFocusInWindow();
                // Locate the source code block.
                if (createFunction)
                    sourceEditor.find(STR_TYPE_FUNCTION_STATEMENTS_COMMENT, true, false, false, true);
                else
                    sourceEditor.find(STR_TYPE_PROCEDURE_STATEMENTS_COMMENT, true, false, false, true);
            }

        return true;
    }

    /**
     * The shared database objects are gathered before any page is built, because the page
     * constructors read _createFunction, _database and _databaseBO through the enclosing instance.
     * If these assignments moved below page creation, the pages would see null references and a
     * false _createFunction.
     */
    private ProcedureWizard(SCDialogSupport dialogSupport, ProcedureSetBO procSetBO, boolean createFunction, int numOfPages, ObjectRef newProcBO)
        throws SQLAnyException
    { //=============================================================================

        // The array length chosen by showDialog is fixed here; the code below fills its slots in
        // order, one per page.
        super(dialogSupport, new SCPageController[numOfPages]);

        int page;

        _procedureSetBO = procSetBO;
        _databaseBO = procSetBO.getDatabaseBO();
        _database = procSetBO.getProcedures().getDatabase();
        _builtinTypes = _database.getBuiltinTypes();
        _procedure = new Procedure(_database);
        // Type 1 is used for a function and 0 for a procedure; the name page's duplicate check
        // reads the same type codes from existing procedures.
        _procedure.setType(createFunction ? (byte) 1 : (byte) 0);
        _createFunction = createFunction;
        _newItem = newProcBO;
        // Cached for _buildSource, which writes a determinism clause only when this is true and
        // the dialect is Watcom SQL.
        _isDeterministicKeywordSupported = _database.getServer().isFunctionDeterministicKeywordSupported();

        // Create the pages.
        page = 0;
        ((Object[]) _pageControllers)[page++] = new ProcedureWizNamePage(dialogSupport);
        ((Object[]) _pageControllers)[page++] = new ProcedureWizDialectPage(dialogSupport);
        // The page order is fixed: name, dialect, then for functions the return page and, if
        // supported, the deterministic page, and always the comment page last.
        if (_createFunction) {
            ((Object[]) _pageControllers)[page++] = new ProcedureWizReturnPage(dialogSupport);
            _returnPageIndex = page;
            // Deterministic page.
            if (_database.getServer().isFunctionDeterministicKeywordSupported())
                ((Object[]) _pageControllers)[page++] = new ProcedureWizDeterministicPage(dialogSupport);
        }
        ((Object[]) _pageControllers)[page++] = new ProcedureWizCommentPage(dialogSupport);
        _commentPageIndex = page;
    }

    /**
     * Runs after the pages have stored their answers. It builds the source from the shared fields,
     * creates the object in the database, then wraps it in a ProcedureBO that is added to the set
     * and returned through _newItem. Any SAException from setSource or create is shown with a
     * create-failed message, and false is returned.
     */
    public boolean deploy()
    { //=====

        try {
            // setSource must come before create, so that the generated body is part of the object
            // that gets created.
            _procedure.setSource(_buildSource());
            _procedure.create();

            // Use the newly created procedure to create the procedure BO.
            ProcedureBO newProcedureBO = new ProcedureBO(_procedureSetBO, _procedure);
            // Show the newly created procedure in the right side.
            _procedureSetBO.addItem(newProcedureBO, true);
            // Assigned last, so the caller only ever sees a BO that was created and is already
            // added to the set.
            _newItem.object = newProcedureBO;

            return true;
        } catch (SAException ex) {
            Support.showSAException(getJDialog(), ex, Support.getString("PROC_ERRM_CREATE_FAILED"));
            return false;
        }
    }

    // Creates the source for the new procedure/function.
    private String _buildSource()
    { //===========================

        // Produces only the text from the parameter list down to END; name, owner and comment
        // travel separately on _procedure. For example, a Watcom SQL function with _returnType T,
        // _returnName r, deterministic supported and the box cleared gives these lines: the
        // parameter hint with [IN] and [DEFAULT ...], 'RETURNS T', 'NOT DETERMINISTIC', 'BEGIN', a
        // tab then 'DECLARE r T;', a tab then the function marker, a tab then 'RETURN r;', and
        // 'END'.
        StringBuilder buffer = new StringBuilder(128);

        // Dialect 2 writes the Transact-SQL parameter hint, with an @ prefix and '= default'. Any
        // other value, including the initial 0, takes the Watcom SQL branch below.
        if (_dialect == 2) {
            buffer.append("( /* @");
            buffer.append(Support.getString("PROC_SUBT_PARAMETER_NAME"));
            buffer.append(' ');
            buffer.append(Support.getString("PROC_SUBT_PARAMETER_TYPE"));
            buffer.append(" [= ");
            buffer.append(Support.getString("PROC_SUBT_DEFAULT_VALUE"));
            buffer.append(']');
            // The OUTPUT hint appears only for procedures; function parameter hints never carry
            // it.
            if (!_createFunction) {
                buffer.append(" [OUTPUT]");
            }
            buffer.append(", ... */ )\n");
        } else {
            // If creating a function, omit the OUT/INOUT.
            if (_createFunction) {
                buffer.append("( /* [IN] ");
            } else {
                buffer.append("( /* [IN | OUT | INOUT] ");
            }
            buffer.append(Support.getString("PROC_SUBT_PARAMETER_NAME"));
            buffer.append(' ');
            buffer.append(Support.getString("PROC_SUBT_PARAMETER_TYPE"));
            buffer.append(" [DEFAULT ");
            buffer.append(Support.getString("PROC_SUBT_DEFAULT_VALUE"));
            buffer.append("], ... */ )\n");
        }

        // The return section
        if (_createFunction) {
            buffer.append("RETURNS ");
            // In template mode the return type is always INTEGER, because the return page's deploy
            // returned early and left _returnType unset.
            buffer.append(_createTemplate ?
                          "INTEGER" :
                          _returnType);
            buffer.append('\n');
            // The determinism clause is written only for Watcom SQL, and only when the server
            // accepts the keyword. A template always gets DETERMINISTIC without the check box
            // being consulted.
            if (_dialect == 1 && _isDeterministicKeywordSupported) {
                if (_createTemplate) {
                    buffer.append("DETERMINISTIC");
                } else {
                    buffer.append(_isDeterministic ?
                                  "DETERMINISTIC" :
                                  "NOT DETERMINISTIC");
                }
                buffer.append('\n');
            }
        } else {
            // The RESULT hint is only a comment, and a Transact-SQL procedure gets none at all.
            if (_dialect == 1) {
                // Include comment about the RESULT section.
                buffer.append("/* RESULT( ");
                buffer.append(Support.getString("PROC_SUBT_COLUMN_NAME"));
                buffer.append(' ');
                buffer.append(Support.getString("PROC_SUBT_COLUMN_TYPE"));
                buffer.append(", ... ) */\n");
            }
        }

        // Transact-SQL needs an AS statement before the BEGIN.
        if (_dialect == 2)
            buffer.append("AS\n");

        buffer.append("BEGIN\n");

        // If a function is being created, include a variable definition for the return type.
        if (_createFunction) {
            buffer.append("\tDECLARE ");
            // Transact-SQL variables are prefixed with '@'.
            if (_dialect == 2)
                buffer.append('@');
            // Template mode uses the localized default return name, to match the INTEGER type
            // written above, because _returnName is unset in that mode.
            buffer.append(_createTemplate ?
                          Support.getString("PROC_SUBT_RETURN_NAME") :
                          _returnName);
            buffer.append(' ');
            buffer.append(_createTemplate ?
                          "INTEGER" :
                          _returnType);
            // Watcom SQL statements end with a semicolon, while Transact-SQL ones end at the
            // newline only.
            buffer.append(_dialect == 1 ?
                             ";\n" :
                             "\n");
        }

        // Include a comment with the special string.
        buffer.append('\t');
        // showDialog later searches the editor for exactly this marker, so it must stay equal to
        // the public constants.
        buffer.append(_createFunction ?
                      STR_TYPE_FUNCTION_STATEMENTS_COMMENT :
                      STR_TYPE_PROCEDURE_STATEMENTS_COMMENT);
        buffer.append('\n');

        // Include a return statement if a function is being created.
        if (_createFunction) {
            buffer.append("\tRETURN ");
            // Transact-SQL variables are prefixed with '@'.
            if (_dialect == 2) 
                buffer.append('@');
            // Returns the same variable that the DECLARE above introduced, so the two name choices
            // (template name or _returnName) must stay in step.
            buffer.append(_createTemplate ?
                          Support.getString("PROC_SUBT_RETURN_NAME") :
                          _returnName);
            buffer.append(_dialect == 1 ?
                             ";\n" :
                             "\n");
        }

        buffer.append("END\n");

        return buffer.toString();
    }

    /**
     * Drops the wizard's references to the business objects, the database and the procedure before
     * the base class releases the pages. After this call, deploy and _buildSource can no longer be
     * used.
     */
    public void releaseResources()
    { //============================

        _procedureSetBO = null;
        _databaseBO = null;
        _database = null;
        _procedure = null;

        super.releaseResources();
    }

//==============================================================================
// CLASS ProcedureWizNamePage
//==============================================================================

    private class ProcedureWizNamePage // Private by ProcedureWizard
    extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener
    { //=================================================================================

        private SQLAnyTextField nameTextField; // The name of the procedure/function.
        private SQLAnyComboBox ownerComboBox; // The owner of the procedure/function.
        private SybLabel nameTextLabel;
        private SybLabel ownerTextLabel;
        private SybLabel methodTextLabel;
        private SybLabel finishTextLabel;
        private SybRadioButton wizardRadioButton;
        private SybRadioButton templateRadioButton;

        /**
         * Lays out the name field, the owner list, the creation-method radio pair and a finish
         * hint on the grid, then fills in data and listeners in _init. _init can throw because
         * filling the owner list reads the database's user set.
         */
        private ProcedureWizNamePage(SCDialogSupport dialogSupport)
            throws SQLAnyException
        { //=================================================================================

            super(dialogSupport, _createFunction ? ICON_FUNC_WIZ : ICON_PROC_WIZ, 
                  Support.getString("PROC_WIZ_WIZT_NAME"),
                  Support.getString(_createFunction ? "PROC_WIZ_WIZD_NAME_FUNCTION" :
                                                      "PROC_WIZ_WIZD_NAME_PROCEDURE"),
                  16777312);

            nameTextField = new SQLAnyTextField();
            nameTextField.setPreferredWidth(500);
            nameTextLabel = new SybLabel();
            nameTextLabel.setLabelFor(nameTextField);
            _panel.add(nameTextLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(nameTextField, 1, 3, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            ownerComboBox = new SQLAnyComboBox();
            ownerTextLabel = new SybLabel();
            ownerTextLabel.setLabelFor(ownerComboBox);
            _panel.add(ownerTextLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(ownerComboBox, 1, 5, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            methodTextLabel = new SybLabel();
            wizardRadioButton = new SybRadioButton(Support.getString("PROC_WIZ_RADB_WIZARD"));
            templateRadioButton = new SybRadioButton(Support.getString("PROC_WIZ_RADB_TEMPLATE"));
            // Grouping makes the two radio buttons exclusive; verify reads only
            // templateRadioButton, so any state that leaves it unselected counts as the wizard
            // path.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {wizardRadioButton, templateRadioButton});
            _panel.add(methodTextLabel, 1, 6, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(wizardRadioButton, 1, 7, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(templateRadioButton, 1, 8, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Glue to eat up any extra space.
            _panel.add(Box.createGlue(), 1, 9, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            finishTextLabel = new SybLabel();
            _panel.add(finishTextLabel, 1, 10, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        /**
         * Loads the owners, sets the wording for a function or a procedure, and defaults the owner
         * to the current user. The listeners are attached last, once the model and default owner
         * are in place, and releaseResources removes exactly these three.
         */
        private void _init()
            throws SQLAnyException
        { //===============

            // Populate the dynamic combo-boxes based on the database.
            ownerComboBox.setModel(new DefaultComboBoxModel<>(_databaseBO.getUserSetBO().getIconTextUserDataItems()));

            // Set text.
            if (_createFunction) {
                nameTextLabel.setText(Support.getString("PROC_WIZ_QUEM_NAME_FUNCTION"));
                ownerTextLabel.setText(Support.getString("PROC_WIZ_QUEM_OWNER_FUNCTION"));
                methodTextLabel.setText(Support.getString("PROC_WIZ_QUES_METHOD_FUNCTION"));
                finishTextLabel.setText(Support.getString("PROC_WIZ_SENT_FINISH_FUNCTION"));
            } else {
                nameTextLabel.setText(Support.getString("PROC_WIZ_QUEM_NAME_PROCEDURE"));
                ownerTextLabel.setText(Support.getString("PROC_WIZ_QUEM_OWNER_PROCEDURE"));
                methodTextLabel.setText(Support.getString("PROC_WIZ_QUES_METHOD_PROCEDURE"));
                finishTextLabel.setText(Support.getString("PROC_WIZ_SENT_FINISH_PROCEDURE"));
            }

            // Default the owner to be the current user.
            ownerComboBox.setSelectedItem(_database.getCurrentUser());

            nameTextField.getDocument().addDocumentListener(this);
            wizardRadioButton.addItemListener(this);
            templateRadioButton.addItemListener(this);
        }

        /**
         * Runs on every edit of the name and every radio change. The finish text shows only for
         * the template path, and the proceed mask switches with the radios. Proceeding needs a
         * name that is non-blank after trimming and a selected owner: a name of three spaces, or
         * an owner index of -1, keeps the buttons disabled.
         */
        public void enableComponents()
        { //============================

            boolean usingWizard = wizardRadioButton.isSelected();

            finishTextLabel.setVisible(!usingWizard);
            setProceedButtonMask(usingWizard ? 32 : 16777280);
            setProceedButtonsEnabled(nameTextField.getText().trim().length() > 0
                                     && ownerComboBox.getSelectedIndex() != -1);
        }

        /**
         * Rejects a name and owner pair that already identifies an item in the procedure set, then
         * stores the name and owner on _procedure and records the template choice. The trimmed
         * name is used both for the lookup and for setName, so leading or trailing blanks never
         * reach the procedure.
         */
        public boolean verify()
        { //=================

            String procName;
            String procOwner;
            ProcedureBO existingProcBO;

            procName = nameTextField.getText().trim();
            procOwner = ownerComboBox.getSelectedString();

            // Check for duplicate names.
            try {
                // The set is searched by the display name built from the trimmed name and the
                // selected owner; a null result means there is no clash.
                existingProcBO = (ProcedureBO) _procedureSetBO.getItem(ProcedureBO.getDisplayName(procName, procOwner));
                if (existingProcBO != null) {
                    String errMsgKey;
                    // The object exists so the user cannot create a duplicate name.
                    // Generate the error message based on the existing object's type.
                    switch (existingProcBO.getProcedure().getType()) {
                        case 1 : errMsgKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION"; break;
                        case 0 : errMsgKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE"; break;
                        case 2 : errMsgKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE"; break;
                        // An unrecognised type code falls back to the procedure message instead of
                        // failing.
                        default: errMsgKey = "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE"; break;
                    }
                    Support.showError(getJDialog(), Support.getString(errMsgKey));
                    // Focus returns to the name field so the user can change it, and false reports
                    // the check as failed.
                    nameTextField.requestFocusInWindow();
                    return false;
                }
            } catch (SQLAnyException ex) {
                Support.showSQLAnyException(getJDialog(), ex);
                return false;
            }

            // Save the name and owner with the procedure object.
            _procedure.setName(procName);
            _procedure.setOwner(procOwner);

            // Read only after the duplicate check passes; the dialect, return, deterministic and
            // comment pages and _buildSource all branch on this flag.
            _createTemplate = templateRadioButton.isSelected();

            return true;
        }

        public int onWizardNext()
        { //===================

            int nextPage;

            // Do verification and deployment.
            nextPage = super.onWizardNext();
            // A -1 from the base class means verify or deploy failed, and it is passed back
            // unchanged so that no page change is requested.
            if (nextPage == -1)
                return nextPage;

            // Functions jump to the return page when the server does not support
            // Transact-SQL functions; otherwise go on to the next page.
            if (_createFunction
                && !_database.getServer().areTransactSQLFunctionsSupported())
                nextPage = _returnPageIndex;
            else
                nextPage = 0;

            return nextPage;
        }

        /**
         * Removes the three listeners _init added before the base class releases the page.
         */
        public void releaseResources()
        { //============================

            nameTextField.getDocument().removeDocumentListener(this);
            wizardRadioButton.removeItemListener(this);
            templateRadioButton.removeItemListener(this);

            super.releaseResources();
        }

        // DocumentListener methods.

        public void changedUpdate(DocumentEvent e) { enableComponents(); } //=====================================================================================
        public void insertUpdate(DocumentEvent e) { enableComponents(); } //=======================================================================================
        public void removeUpdate(DocumentEvent e) { enableComponents(); } //=======================================================================================

        // ItemListener methods.

        public void itemStateChanged(ItemEvent e) { enableComponents(); } //=======================================================================================

    } // End of ProcedureWizNamePage

//==============================================================================
// CLASS ProcedureWizDialectPage
//==============================================================================

    private class ProcedureWizDialectPage // Private by ProcedureWizard
    extends SQLAnyBaseWizardPageController
    { //=================================================================================

        private SybRadioButton watcomSQLRadioButton;
        private SybRadioButton transactSQLRadioButton;
        private SybMultiLineLabel dialectTextMultiLineLabel;
        private SybLabel watcomSQLTextLabel;
        private SybLabel transactSQLTextLabel;

        /**
         * Has no listeners and no enable logic; the radio pair is read only in verify.
         */
        private ProcedureWizDialectPage(SCDialogSupport dialogSupport)
        { //========================================================

            super(dialogSupport, _createFunction ? ICON_FUNC_WIZ : ICON_PROC_WIZ,
                  Support.getString("PROC_WIZ_WIZT_DIALECT"), Support.getString("PROC_WIZ_WIZD_DIALECT"),
                  (_createFunction ? 32 : 16777312));

            // Dialect text area.
            dialectTextMultiLineLabel = new SybMultiLineLabel(Support.getString("PROC_WIZ_QUES_DIALECT"));
            _panel.add(dialectTextMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Dialect source options.
            watcomSQLRadioButton = new SybRadioButton(Support.getString("PROC_WIZ_RADB_WATCOM_SQL"));
            watcomSQLTextLabel = new SybLabel(Support.getString("PROC_WIZ_LABL_WATCOM_SQL"));
            transactSQLRadioButton = new SybRadioButton(Support.getString("PROC_WIZ_RADB_TRANSACT_SQL"));
            transactSQLTextLabel = new SybLabel(Support.getString("PROC_WIZ_LABL_TRANSACT_SQL"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {watcomSQLRadioButton, transactSQLRadioButton});
            _panel.add(watcomSQLRadioButton, 1, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(watcomSQLTextLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(transactSQLRadioButton, 1, 3, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(transactSQLTextLabel, 1, 4, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Glue to eat up any extra space.
            _panel.add(Box.createGlue(), 1, 5, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }

        /**
         * A template is always generated as Watcom SQL, whatever the radios show. Otherwise Watcom
         * SQL maps to 1, and anything else, including no selection, maps to 2. _buildSource and
         * the return page's onWizardNext read this value.
         */
        public boolean verify()
        { //=================

            if (_createTemplate)
                _dialect = 1;
            else
                _dialect = watcomSQLRadioButton.isSelected() ?
                        (byte) 1 :
                        (byte) 2;

            return true;
        }

        public void releaseResources()
        { //============================

            super.releaseResources();
        }

    } // End of ProcedureWizDialectPage

//==============================================================================
// CLASS ProcedureWizReturnPage
//==============================================================================

    private class ProcedureWizReturnPage // Private by ProcedureWizard
    extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener, ChangeListener
    { //=================================================================================

        private SybLabel returnTypeTextLabel;
        private SQLAnyComboBox returnTypeComboBox; // The return type.
        private SybLabel sizeTextLabel;
        private SQLAnyIntegerSpinner sizeSpinner; // The width/precision.
        private SybLabel scaleTextLabel;
        private SQLAnyIntegerSpinner scaleSpinner; // The scale/binary length.
        private SybLabel variableNameTextLabel;
        private SQLAnyTextField variableNameTextField;

        /**
         * Collects the return type, an optional width and scale, and the return variable name. The
         * width and scale spinners share one grid row, to the right of a horizontal glue cell, and
         * are enabled according to the selected type.
         */
        private ProcedureWizReturnPage(SCDialogSupport dialogSupport)
        { //=========================================================

            super(dialogSupport, _createFunction ? ICON_FUNC_WIZ : ICON_PROC_WIZ, 
                  Support.getString("PROC_WIZ_WIZT_RETURN"), Support.getString("PROC_WIZ_WIZD_RETURN"),
                  16777312);

            returnTypeComboBox = new SQLAnyComboBox();
            returnTypeTextLabel = new SybLabel(Support.getString("PROC_WIZ_QUEM_RETURN_TYPE"));
            returnTypeTextLabel.setLabelFor(returnTypeComboBox);
            _panel.add(returnTypeTextLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(returnTypeComboBox, 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue to eat up any extra space.
            _panel.add(Box.createGlue(), 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Width/precision.
            sizeSpinner = new SQLAnyIntegerSpinner(1, 1, 32767);
            sizeTextLabel = new SybLabel(Support.getString("PROC_WIZ_LBCM_SIZE"));
            sizeTextLabel.setLabelFor(sizeSpinner);
            _panel.add(sizeTextLabel, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(sizeSpinner, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Scale/binary length.
            scaleSpinner = new SQLAnyIntegerSpinner(0, 0, 32767);
            scaleTextLabel = new SybLabel(Support.getString("PROC_WIZ_LBCM_SCALE"));
            scaleTextLabel.setLabelFor(scaleSpinner);
            _panel.add(scaleTextLabel, 4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(scaleSpinner, 5, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Name for the return value variable.
            variableNameTextField = new SQLAnyTextField();
            variableNameTextField.setPreferredWidth(500);
            variableNameTextLabel = new SybLabel(Support.getString("PROC_WIZ_QUEM_VARIABLE_NAME"));
            variableNameTextLabel.setLabelFor(variableNameTextField);
            _panel.add(variableNameTextLabel, 1, 3, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(variableNameTextField, 1, 4, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue to eat up any extra space.
            _panel.add(Box.createGlue(), 1, 5, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init()
        { //===============

            // The combo lists type names from the database's builtin types. The item listener
            // keeps spinner ranges and enabled states in step with the selection, and the size
            // spinner's change listener caps the scale. No range update runs here, so the spinners
            // keep their constructor ranges until the selection changes.
            returnTypeComboBox.setModel(new DefaultComboBoxModel<>(_database.getBuiltinTypes().getTypeNames(true)));
            // Add the listeners.
            returnTypeComboBox.addItemListener(this);
            variableNameTextField.getDocument().addDocumentListener(this);
            sizeSpinner.addChangeListener(this);
        }

        /**
         * The width and scale controls are enabled only when the selected builtin type has them.
         * Proceeding requires only a non-blank variable name; the spinner values are checked later
         * in verify.
         */
        public void enableComponents()
        { //============================

            String typeName;
            boolean hasSize;
            boolean hasScale;

            typeName = returnTypeComboBox.getSelectedString();
            hasSize = _builtinTypes.hasWidth(typeName);
            hasScale = _builtinTypes.hasScale(typeName);
            sizeTextLabel.setEnabled(hasSize);
            sizeSpinner.setEnabled(hasSize);
            scaleTextLabel.setEnabled(hasScale);
            scaleSpinner.setEnabled(hasScale);

            setProceedButtonsEnabled(variableNameTextField.getText().trim().length() > 0);
        }

        /**
         * Applies the selected type's width range and, for types with a scale, caps the scale at
         * the smaller of the type's maximum and the current width. For example, a maximum scale of
         * 30 with width 10 gives a scale range up to 10. For a type without width, both spinners
         * keep their previous ranges.
         */
        private void _updateSpinners()
        { //=====================

            String typeName;

            typeName = returnTypeComboBox.getSelectedString();
            if (_builtinTypes.hasWidth(typeName)) {
                sizeSpinner.setRange(_builtinTypes.getMinimumWidth(typeName),
                                          _builtinTypes.getMaximumWidth(typeName));
                if (_builtinTypes.hasScale(typeName))
                    scaleSpinner.setRange(_builtinTypes.getMinimumScale(typeName),
                                          Math.min(_builtinTypes.getMaximumScale(typeName),
                                                   sizeSpinner.getIntValue()));
            }
        }

        /**
         * Runs on every width change so that the scale maximum tracks the width. With a type
         * maximum of 30, raising the width from 5 to 8 lifts the scale maximum from 5 to 8, while
         * any width above 30 leaves it at 30.
         */
        private void _updateScaleSpinnerMaximum()
        { //===================================

            String typeName;

            typeName = returnTypeComboBox.getSelectedString();
            if (_builtinTypes.hasScale(typeName))
                scaleSpinner.setMaximum(Math.min(_builtinTypes.getMaximumScale(typeName),
                                                 sizeSpinner.getIntValue()));
        }

        /**
         * Template mode skips every check, since no return type is used. For types with a width, a
         * width of 0 is rejected, and so is a scale larger than the width: width 5 with scale 7
         * fails. Focus then moves to the text field of the offending spinner.
         */
        public boolean verify()
        { //=================

            int width;
            String typeName;

            if (_createTemplate)
                return true;

            typeName = returnTypeComboBox.getSelectedString();
            if (_builtinTypes.hasWidth(typeName)) {
                width = sizeSpinner.getIntValue();
                if (width == 0) {
                    Support.showError(getJDialog(), Support.getString("ERRM_DATATYPE_SIZE_INVALID"));
                    sizeSpinner.getTextField().requestFocusInWindow();
                    return false;
                }
                if (_builtinTypes.hasScale(typeName)) {
                    int scale = scaleSpinner.getIntValue();
                    if (scale > width) {
                        Support.showError(getJDialog(), Support.getString("ERRM_DATATYPE_SCALE_INVALID"));
                        scaleSpinner.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
            }

            return true;
        }

        public boolean deploy()
        { //=================

            if (_createTemplate)
                return true;

            // Turns the type name, width and scale into the display form stored in _returnType,
            // which _buildSource writes in both RETURNS and DECLARE; the scale is narrowed to
            // short for the call. Template mode returned above, leaving _returnType and
            // _returnName unset, which _buildSource allows for.
            _returnType = _builtinTypes.getDisplayTypeName(returnTypeComboBox.getSelectedString(),
                                                           sizeSpinner.getIntValue(),
                                                           (short)scaleSpinner.getIntValue());

            // Trimmed like the name on the first page, and written unchanged after DECLARE and
            // RETURN, with @ prepended for Transact-SQL.
            _returnName = variableNameTextField.getText().trim();

            return true;
        }

        public int onWizardNext()
        { //===================

            int nextPage;

            // Do verification and deployment.
            nextPage = super.onWizardNext();
            if (nextPage == -1)
                return nextPage;

            // Transact-SQL functions jump straight to the comment page.
            // All other dialects go on to the next page.
            if (_dialect != 2)
                nextPage = 0;
            else
                nextPage = _commentPageIndex;

            return nextPage;
        }

        /**
         * Detaches the three listeners that _init attached, before the base class releases the
         * page.
         */
        public void releaseResources()
        { //============================

            returnTypeComboBox.removeItemListener(this);
            variableNameTextField.getDocument().removeDocumentListener(this);
            sizeSpinner.removeChangeListener(this);

            super.releaseResources();
        }

        // ItemListener methods.

        public void itemStateChanged(ItemEvent e) //================================
        { //====================

            // Update the values in the spinners.
            _updateSpinners();
            // The ranges are updated before the enabling, so a spinner that becomes enabled
            // already carries the new type's limits.
            enableComponents();
        }

        // DocumentListener methods.

        public void changedUpdate(DocumentEvent e) { enableComponents(); } //=====================================================================================
        public void insertUpdate(DocumentEvent e) { enableComponents(); } //=======================================================================================
        public void removeUpdate(DocumentEvent e) { enableComponents(); } //=======================================================================================

        // ChangeListener methods.

        public void stateChanged(ChangeEvent e) { _updateScaleSpinnerMaximum(); } //

    } // End of ProcedureWizReturnPage

//==============================================================================
// CLASS ProcedureWizDeterministicPage
//==============================================================================

    private class ProcedureWizDeterministicPage // Private by ProcedureWizard
    extends SQLAnyBaseWizardPageController
    { //=================================================================================

        private SybMultiLineLabel deterministicTextMultiLineLabel;
        private SybCheckBox deterministicCheckBox;

        /**
         * Holds one check box, which _init presets to checked, so a function is marked
         * deterministic unless the user clears it.
         */
        private ProcedureWizDeterministicPage(SCDialogSupport dialogSupport)
        { //==============================================================

            super(dialogSupport, _createFunction ? ICON_FUNC_WIZ : ICON_PROC_WIZ,
                  Support.getString("PROC_WIZ_WIZT_DETERMINISTIC"), Support.getString("PROC_WIZ_WIZD_DETERMINISTIC"),
                  16777312);

            // Text area.
            deterministicTextMultiLineLabel = new SybMultiLineLabel(Support.getString("PROC_WIZ_SENT_DETERMINISTIC"));
            _panel.add(deterministicTextMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // Options
            deterministicCheckBox = new SybCheckBox(Support.getString("PROC_WIZ_CHKB_DETERMINISTIC"));
            _panel.add(deterministicCheckBox, 1, 1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue to eat up any extra space.
            _panel.add(Box.createGlue(), 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init()
        { //===============

            deterministicCheckBox.setSelected(true);
        }

        public boolean deploy()
        { //=================

            // Template mode leaves _isDeterministic unset, because _buildSource writes
            // DETERMINISTIC for templates regardless of the box.
            if (_createTemplate)
                return true;

            _isDeterministic = deterministicCheckBox.isSelected();

            return true;
        }

        public void releaseResources()
        { //============================

            super.releaseResources();
        }

    } // End of ProcedureWizDeterministicPage

//==============================================================================
// CLASS ProcedureWizCommentPage
//==============================================================================

    private class ProcedureWizCommentPage // Private by ProcedureWizard
    extends SQLAnyBaseWizardPageController
    { //=================================================================================

        private SybLabel commentTextLabel;
        private SQLAnyTextArea commentTextArea; // The comment text.
        private SybLabel finishTextLabel;

        /**
         * The last page; its label and finish wording depend on _createFunction.
         */
        private ProcedureWizCommentPage(SCDialogSupport dialogSupport)
        { //========================================================

            super(dialogSupport, _createFunction ? ICON_FUNC_WIZ : ICON_PROC_WIZ, 
                  Support.getString("PROC_WIZ_WIZT_COMMENT"), Support.getString("PROC_WIZ_WIZD_COMMENT"),
                  16777280);

            commentTextArea = new SQLAnyTextArea();
            // Resize the scroll pane so that the size of the dialog is not affected
            // by the amount of text written in the text area.
            commentTextArea.getScrollPane().setPreferredSize(new Dimension(500, 100));
            commentTextLabel = new SybLabel();
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(commentTextLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(commentTextArea.getScrollPane() , 1, 1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            finishTextLabel = new SybLabel();
            _panel.add(finishTextLabel, 1, 2, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        private void _init()
        { //===============

            // Set text.
            if (_createFunction) {
                commentTextLabel.setText(Support.getString("PROC_WIZ_SNTM_COMMENT_FUNCTION"));
                finishTextLabel.setText(Support.getString("PROC_WIZ_SENT_FINISH_FUNCTION"));
            } else {
                commentTextLabel.setText(Support.getString("PROC_WIZ_SNTM_COMMENT_PROCEDURE"));
                finishTextLabel.setText(Support.getString("PROC_WIZ_SENT_FINISH_PROCEDURE"));
            }
        }

        /**
         * Outside template mode, the comment text goes straight onto _procedure, untrimmed and
         * possibly empty. In template mode nothing is set here.
         */
        public boolean deploy()
        { //=================

            if (_createTemplate)
                return true;

            _procedure.setComment(commentTextArea.getText());

            return true;
        }

        public void releaseResources()
        { //============================

            super.releaseResources();
        }

    } // End of ProcedureWizCommentPage

} // End of ProcedureWizard
