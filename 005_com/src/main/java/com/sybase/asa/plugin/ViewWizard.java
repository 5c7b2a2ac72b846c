/*
 * Runs a modal wizard that collects the settings for a new database view or materialized view and
 * then creates it. showDialog builds the dialog, and the private constructor fills a
 * page-controller array with four or six pages. Every page writes into one shared View object and
 * into the outer fields _createTemplate and _selectStatement. The outer deploy assembles the view
 * source text from that state, creates the view and hands the resulting ViewBO back to showDialog
 * through an ObjectRef. showDialog then selects the new item and puts the cursor on its SQL.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Dbspace;
import com.sybase.asa.QueryEditor.DefaultQueryModel;
import com.sybase.asa.QueryEditor.ParseException;
import com.sybase.asa.QueryEditor.QueryEditor;
import com.sybase.asa.QueryEditor.QueryEditorDialog;
import com.sybase.asa.SAException;
import com.sybase.asa.View;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextCompleterClient;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog controller that owns the shared View being built and the page controllers that fill it
 * in. It is only built through showDialog, which passes the page count the constructor relies on.
 */
class ViewWizard    extends SQLAnyBaseWizardDialogController
{

    /**
     * Wizard header icon for plain views, passed to every page's base constructor when
     * _createMaterializedView is false.
     */
    private static final Icon ICON_VIEW_WIZ
            = SQLAnyImageLoader.getImageIcon("viewwiz",
                                             1005);

    /**
     * Header icon for materialized views; the dbspace and percent-free pages always use it because
     * they only exist in that mode.
     */
    private static final Icon ICON_MATVIEW_WIZ
            = SQLAnyImageLoader.getImageIcon("matviewwiz",
                                             1005);

    /**
     * Localized hint wrapped in an SQL block comment, so it can sit inside the template body
     * without changing what the SQL means.
     */
    private final static String STR_TYPE_SELECT_STATEMENT_COMMENT
            = "/* " + Support.getString("VIEW_SUBT_TYPE_SELECT_STATEMENT")
              + " */";

    /**
     * Template body used when the user picks the template method: the hint comment followed by a
     * trivial SELECT. showDialog searches for this exact text afterwards, so both places must keep
     * using this constant.
     */
    private final static String SQL_TEMPLATE_SELECT_STATEMENT
            = STR_TYPE_SELECT_STATEMENT_COMMENT + "\nSELECT 1";

    /**
     * Statement pattern used only for the syntax check on the SELECT page; {0} is the owner, {1}
     * the view name and {2} the user's SELECT text.
     */
    private final static String SQL_CHECK_SYNTAX
            = "CREATE VIEW \"{0}\".\"{1}\" AS {2}";



    /**
     * Set the new view is added to after creation; addToAll returns the ViewBO that is passed back
     * to showDialog.
     */
    private ViewSetBO _viewSetBO;

    /**
     * Chooses between the four-page and the six-page flow and sets the View's type byte (1 when
     * true, 0 when false).
     */
    private boolean _createMaterializedView;

    private DatabaseBO _databaseBO;

    private Database _database;

    /**
     * Read once in the constructor; the dbspace page compares it against 0, 1 and 2 to decide how
     * the encryption checkbox behaves.
     */
    private byte _encryptionScope;

    /**
     * Single View object that every page's deploy writes into and that the outer deploy finally
     * creates.
     */
    private View _view;

    /**
     * Out-parameter shared with showDialog; it is set only after a successful create, so a null
     * object there means nothing was created.
     */
    private ObjectRef _newItem;

    /**
     * Set by the name page's verify; when true, the SELECT page skips its syntax check, the
     * comment page skips storing a comment and _buildSource uses the template body.
     */
    private boolean _createTemplate;

    /**
     * Trimmed SELECT text kept by the SELECT page's verify after it passes the syntax check;
     * _buildSource reads it when no template is used.
     */
    private String _selectStatement;



    /**
     * Shows the wizard and returns what render returned. When a view was created, it also selects
     * the new item and focuses its SQL editor on the template text. It returns false early without
     * showing anything if building the pages throws SQLAnyException.
     */
    static boolean showDialog( final Window window,
                               final ViewSetBO viewSetBO,
                               final boolean createMatView )
    {
        final SCDialogSupport dialogSupp = Support.createDialogSupport(window);
        // The count must equal the number of pages the constructor adds: name, SELECT, enable and
        // comment (4), plus dbspace and percent free for materialized views (6). Too small an
        // array would overflow in the constructor, and too large would leave null entries.
        final int pageCount = createMatView ? 6 : 4;
        // Empty holder the wizard's deploy fills with the new ViewBO.
        final ObjectRef newItem = new ObjectRef();

        try
        {
            dialogSupp.setDialogController(new ViewWizard(dialogSupp,
                                                          viewSetBO,
                                                          createMatView,
                                                          pageCount,
                                                          newItem));
        }
        catch ( SQLAnyException e )
        {
            Support.handleSQLAnyException(window, e);

            return false;
        }

        final String titleKey = createMatView
                                ? "VIEW_WIZ_WINT_MATVIEW" : "VIEW_WIZ_WINT_VIEW";
        dialogSupp.setTitle(Support.getString(titleKey));
        dialogSupp.setResizable(true);
        dialogSupp.setStandardButtons(true);
        dialogSupp.setHelpButton(false);
        dialogSupp.setModal(true);

        // render blocks because the dialog is modal, so everything after this line runs once the
        // wizard has closed.
        final boolean renderRc = dialogSupp.render();

        // Both checks are needed: render may succeed without deploy storing an item, and the cast
        // below needs a real object.
        if ( renderRc && (newItem.object != null) )
        {
            final ViewBO newItemBO = (ViewBO)newItem.object;

            newItemBO.select((byte) 1);
            // Switches the details area to the SQL tab so the editor fetched next is the visible
            // one.
            Support.setSelectedDetailsTab(Support.getString("TABP_SQL"));

            final SQLAnyEditor endPoint
                    = newItemBO.getCodeDetailsPanel().getEditor();

            endPoint.requestFocusInWindow();

            // Searches the new view's SQL for the template body, so a template-built view opens
            // with the placeholder highlighted for editing. A view built from the user's own
            // SELECT does not contain this text.
            endPoint.find(SQL_TEMPLATE_SELECT_STATEMENT, true, false, false, true);
        }

        return renderRc;
    }

    /**
     * Copies the shared state from the view set, creates the empty View with its type set, and
     * then adds the pages in display order. Pages are built after the fields are assigned because
     * their constructors read _database, _databaseBO and _createMaterializedView.
     */
    private ViewWizard( final SCDialogSupport dialogSupp,
                        final ViewSetBO viewSetBO,
                        final boolean createMatView,
                        final int pageCount,
                        final ObjectRef newItem )
            throws SQLAnyException
    {
        super(dialogSupp, new SCPageController[pageCount]);

        int pageIndex = 0;

        _viewSetBO = viewSetBO;
        _createMaterializedView = createMatView;
        _newItem = newItem;
        _databaseBO = viewSetBO.getDatabaseBO();
        _database = viewSetBO.getViews().getDatabase();
        // Cached here because the dbspace page reads it in _init, enableComponents and deploy.
        _encryptionScope = _database.getEncryptionScope();
        _view = new View(_database);
        _view.setType(_createMaterializedView
                      ? (byte) 1
                      : (byte) 0);

        _pageControllers[pageIndex++] = new ViewWizNamePage(dialogSupp);
        _pageControllers[pageIndex++] = new ViewWizSelectStatementPage(dialogSupp);
        
        // Only materialized views get the dbspace and percent-free pages, which matches the page
        // count of 6 chosen in showDialog.
        if ( _createMaterializedView )
        {
            _pageControllers[pageIndex++] = new ViewWizDbspacePage(dialogSupp);
            _pageControllers[pageIndex++] = new ViewWizPercentFreePage(dialogSupp);
        }
        
        _pageControllers[pageIndex++] = new ViewWizEnablePage(dialogSupp);
        _pageControllers[pageIndex++] = new ViewWizCommentPage(dialogSupp);
    }



    /**
     * Builds the final source from the shared state, creates the view in the database, registers
     * it in the view set and stores the resulting ViewBO for showDialog. It reads the dbspace that
     * the dbspace page's deploy put on _view, so that value must already be there. An SAException
     * is shown to the user and yields false, leaving _newItem.object null.
     */
    public boolean deploy()
    {
        try
        {
            _view.setSource(_buildSource());
            _view.create();

            // Registration happens only after create succeeds, so a failed create never adds an
            // entry to the view set.
            final ViewBO viewBO = _viewSetBO.addToAll(_view);

            _newItem.object = viewBO;

            return true;
        }
        catch ( final SAException e )
        {
            Support.showSAException(getJDialog(),
                                    e,
                                    Support.getString("VIEW_ERRM_CREATE_FAILED"));
        }

        return false;
    }



    /**
     * Assembles the text after the view name: a column-list placeholder comment, an optional IN
     * clause, AS and the body. Example: dbspace "user_data" with statement "SELECT * FROM t" gives
     * the placeholder line, then IN with the quoted dbspace name, then "AS", then "SELECT * FROM
     * t" and a trailing newline.
     */
    private String _buildSource()
    {
        // 128 is only the starting capacity; the builder grows for longer statements.
        final StringBuilder builder = new StringBuilder(128);
        final String dbspaceName = _view.getDbspace();

        builder.append("( /* ");
        builder.append(Support.getString("VIEW_SUBT_VIEW_COLUMN_NAME"));
        builder.append(", ... */ )\n");

        // An IN clause is written only for a non-empty dbspace other than SYSTEM. The name is
        // compared ignoring case, so "system" is left out too. A plain view never has its dbspace
        // set by these pages, and the null check covers that case.
        if ( (dbspaceName != null) && (dbspaceName.length() > 0)
             && !dbspaceName.equalsIgnoreCase("SYSTEM") )
        {
            builder.append("IN ");
            builder.append(_database.quoteIdentifier(dbspaceName));
            builder.append(' ');
        }

        builder.append("AS\n");
        // The template flag wins over any stored statement, because the SELECT page's verify
        // returns before storing anything when the template is chosen.
        builder.append((_createTemplate ? SQL_TEMPLATE_SELECT_STATEMENT
                        : _selectStatement));
        builder.append('\n');

        return builder.toString();
    }



    /**
     * Drops the outer references before the base class releases the page controllers and the
     * dialog.
     */
    public void releaseResources()
    {
        _viewSetBO = null;
        _databaseBO = null;
        _database = null;
        _view = null;
        _newItem = null;
        _selectStatement = null;
        super.releaseResources();
    }




    /**
     * First page: asks for the view name, the owner and whether to continue through the wizard or
     * finish at once with a template. Its verify rejects a name/owner pair that already exists and
     * records the method in _createTemplate.
     */
    private class ViewWizNamePage    extends SQLAnyBaseWizardPageController
            implements DocumentListener, ItemListener
    {
        private SQLAnyTextField nameTextField;
        private SQLAnyComboBox ownerComboBox;
        private SybRadioButton wizardRadioButton;
        private SybRadioButton templateRadioButton;
        private SybLabel finishTextLabel;
        /**
         * Created in the field initializer, so it already exists when the constructor places it in
         * the first row.
         */
        private SybMultiLineLabel introTextMultiLineLabel
                = new SybMultiLineLabel(Support.getString("VIEW_WIZ_SENT_INTRO"));
        private SybLabel nameTextLabel;
        private SybLabel ownerTextLabel;
        private SybLabel methodTextLabel;
        
        private ViewWizNamePage( final SCDialogSupport dialogSupp )
                throws SQLAnyException
        {
            super(dialogSupp,
                  (_createMaterializedView ? ICON_MATVIEW_WIZ : ICON_VIEW_WIZ),
                  Support.getString("VIEW_WIZ_WIZT_NAME"),
                  Support.getString("VIEW_WIZ_WIZD_NAME"),
                  16777312);

            // Rows start at 1, and each add is followed by an increment, so every component takes
            // its own row in order.
            int rowIndex = 1;

            _panel.add(introTextMultiLineLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;

            nameTextField = new SQLAnyTextField();
            nameTextField.setPreferredWidth(500);
            nameTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_QUEM_NAME"));
            nameTextLabel.setLabelFor(nameTextField);
            _panel.add(nameTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            _panel.add(nameTextField,
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;

            ownerComboBox = new SQLAnyComboBox();
            ownerTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_QUEM_OWNER"));
            ownerTextLabel.setLabelFor(ownerComboBox);
            _panel.add(ownerTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            _panel.add(ownerComboBox,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            methodTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_QUES_METHOD"));
            _panel.add(methodTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;

            wizardRadioButton
                    = new SybRadioButton(Support.getString("VIEW_WIZ_RADB_WIZARD"));
            _panel.add(wizardRadioButton,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_FIRST);
            rowIndex++;
            
            templateRadioButton
                    = new SybRadioButton(Support.getString("VIEW_WIZ_RADB_TEMPLATE"));
            
            // Groups the two method buttons so that selecting one deselects the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
                {
                    wizardRadioButton, templateRadioButton
                });
            _panel.add(templateRadioButton,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST);
            rowIndex++;
            
            // Glue with vertical weight 1.0 takes up the spare height, pushing the finish label to
            // the bottom of the page.
            _panel.add(Box.createGlue(),
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE);
            rowIndex++;
            
            finishTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH);

            // Runs after all components exist because it attaches listeners to them and loads the
            // owner list.
            _init();
        }

        /**
         * Loads the owner choices from the database's user set, preselects the current user, and
         * only then registers the listeners, so the setup itself does not trigger enableComponents
         * through them.
         */
        private void _init()
                throws SQLAnyException
        {
            ownerComboBox.setModel(new DefaultComboBoxModel<>(_databaseBO
                                                                  .getUserSetBO()
                                                                  .getIconTextUserDataItems()));
            ownerComboBox.setSelectedItem(_database.getCurrentUser());
            
            nameTextField.getDocument().addDocumentListener(this);
            wizardRadioButton.addItemListener(this);
            templateRadioButton.addItemListener(this);
        }
        
        

        /**
         * Called on every name edit and on every change of the method buttons. It shows the finish
         * hint and switches the proceed-button mask when the wizard button is not selected, and
         * allows proceeding only when the trimmed name is non-empty and an owner is selected.
         */
        @Override
        public void enableComponents()
        {
            final boolean wizardEnabled = wizardRadioButton.isSelected();

            finishTextLabel.setVisible(!wizardEnabled);
            // The mask passed here when the template method is chosen is the same value the
            // comment page (the last page) passes to its base constructor.
            setProceedButtonMask(wizardEnabled
                                 ? 32 : 16777280);

            final boolean enableProceed
                    = (nameTextField.getText().trim().length() > 0)
                      && (ownerComboBox.getSelectedIndex() != -1);

            setProceedButtonsEnabled(enableProceed);
        }

        /**
         * Rejects a name/owner pair that already exists in the view set and sends focus back to
         * the name field. On success it stores the trimmed name, the owner and the chosen method
         * for the later pages and for _buildSource.
         */
        public boolean verify()
        {
            final String name = nameTextField.getText().trim();
            final String owner = ownerComboBox.getSelectedString();

            try
            {
                // The lookup key is the display name built from both parts, so the same name under
                // a different owner is not treated as a duplicate.
                if ( _viewSetBO.getItem(ViewBO.getDisplayName(name, owner)) != null )
                {
                    Support.showError(getJDialog(),
                                      Support.getString("VIEW_ERRM_NAME_AND_OWNER_EXISTS"));
                    nameTextField.requestFocusInWindow();

                    return false;
                }
            }
            catch ( final SQLAnyException e )
            {
                Support.showSQLAnyException(getJDialog(), e);

                return false;
            }

            _view.setName(name);
            _view.setOwner(owner);
            // Must be set here because the next page's verify and the comment page's deploy both
            // read this flag.
            _createTemplate = templateRadioButton.isSelected();

            return true;
        }

        
        
        /**
         * Removes the listeners that _init added before the base class releases the page.
         */
        public void releaseResources()
        {
            nameTextField.getDocument().removeDocumentListener(this);
            wizardRadioButton.removeItemListener(this);
            templateRadioButton.removeItemListener(this);

            super.releaseResources();
        }
        
        
        
        /**
         * All three document callbacks re-evaluate the page, so typing, deleting and attribute
         * changes all keep the proceed state current.
         */
        public void changedUpdate( DocumentEvent e )
        {
            enableComponents();
        }

        public void insertUpdate( DocumentEvent e )
        {
            enableComponents();
        }

        public void removeUpdate( DocumentEvent e )
        {
            enableComponents();
        }

        
        
        public void itemStateChanged( ItemEvent e )
        {
            enableComponents();
        }
    }


    /**
     * Second page: an SQL editor for the SELECT, plus a button that opens the graphical query
     * editor. Its verify has the database check a CREATE VIEW built from the text and keeps the
     * statement only when that check returns no error.
     */
    private class ViewWizSelectStatementPage    extends SQLAnyBaseWizardPageController
            implements DocumentListener, ActionListener
    {
        private SQLAnyEditor selectStatementEditor = new SQLAnyEditor();
        private SybButton queryEditorButton;
        private SybLabel selectStatementTextLabel;
        
        private ViewWizSelectStatementPage( final SCDialogSupport dialogSupp )
        {
            super(dialogSupp,
                  (_createMaterializedView ? ICON_MATVIEW_WIZ : ICON_VIEW_WIZ),
                  Support.getString("VIEW_WIZ_WIZT_SELECT_STATEMENT"),
                  Support.getString("VIEW_WIZ_WIZD_SELECT_STATEMENT"),
                  16777312);
            
            // The completer uses the same connection as the database object, so suggestions
            // reflect that database's schema.
            selectStatementEditor
                    .setTextCompleterClient(new SQLAnyTextCompleterClient(_database
                            .getSAConnection()
                            .getConnection()));
            selectStatementEditor.getScrollPane()
                    .setPreferredSize(new Dimension(500, 100));
            
            selectStatementTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_SNTM_SELECT_STATEMENT"));
            selectStatementTextLabel.setLabelFor(selectStatementEditor);
            _panel.add(selectStatementTextLabel,
                       1,
                       0,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            
            _panel.add(selectStatementEditor.getScrollPane(),
                       1,
                       1,
                       1,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS);
            
            queryEditorButton
                    = new SybButton(Support.getString("VIEW_WIZ_BTTN_QUERY_EDITOR"),
                                    QueryEditorAction.ICON_QUERY_EDITOR);
            _panel.add(queryEditorButton,
                       1,
                       2,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.EAST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            
            // Runs after the editor and button exist, since it attaches this page to both.
            _init();
        }
        
        private void _init()
        {
            selectStatementEditor.getDocument().addDocumentListener(this);
            queryEditorButton.addActionListener(this);
        }
        
        

        /**
         * Allows proceeding as soon as the editor holds any non-blank text; real validation waits
         * for verify.
         */
        @Override
        public void enableComponents()
        {
            setProceedButtonsEnabled(selectStatementEditor.getText().trim().length() > 0);
        }

        /**
         * Opens the query editor seeded with the current text. If that text does not parse, it
         * asks whether to start over with an empty query, and only a reply of 0 continues. When
         * the editor returns 0, the generated SQL replaces the editor contents.
         */
        private void _openQueryEditor()
        {
            final Connection connection = _database.getSAConnection().getConnection();
            DefaultQueryModel defaultModel = null;

            try
            {
                defaultModel
                        = new DefaultQueryModel(selectStatementEditor.getText().trim());
            }
            catch ( ParseException pe )
            {
                // The user may choose to start over with an empty query
                if ( Support.showQuestionYesNo(getJDialog(),
                                               Support.getString("ERRM_QUERY_PARSE_FAILED")) != 0 )
                {
                    return;
                }

                defaultModel = new DefaultQueryModel();
            }

            final QueryEditorDialog queryEditor = new QueryEditorDialog(getJDialog(),
                                                                        connection,
                                                                        false,
                                                                        "");
            QueryEditor.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
                                      SQLAnyHelpManager.getHelpPrefix(),
                                      SQLAnyHelpManager.getHelpSuffix());
            queryEditor.setModel(defaultModel);

            final int ok = queryEditor.open();

            if ( ok == 0 )
            {
                // Overwrites the editor text, which fires the document listener and so updates the
                // proceed button.
                selectStatementEditor.setText(queryEditor.getModel()
                                                      .getSQLQuery());
            }
        }

        /**
         * Skips the check entirely for templates. Otherwise it builds, for example, CREATE VIEW
         * "DBA"."v1" AS SELECT 1 from the prepared owner and name and the trimmed text. A non-null
         * result from checkSyntax is treated as the error text to show, and the page stays open.
         */
        public boolean verify()
        {
            if ( _createTemplate )
            {
                return true;
            }

            final String selectStatement = selectStatementEditor.getText().trim();
            // Owner and name come from _view, which the name page's verify set before this page
            // can be verified.
            final String checkSyntaxSQL = MessageText.format(SQL_CHECK_SYNTAX,
                                                             new Object[] {
                                                                 _database.prepareIdentifier(_view.getOwner()),
                                                                 _database.prepareIdentifier(_view.getName()),
                                                                 selectStatement
                                                             });
            final String errorMessage = _database.checkSyntax(checkSyntaxSQL);

            if ( errorMessage != null )
            {
                Support.showError( getJDialog(), errorMessage );
                selectStatementEditor.requestFocusInWindow();

                return false;
            }

            // Stored trimmed, so leading or trailing whitespace never reaches _buildSource.
            _selectStatement = selectStatement;

            return true;
        }

        
        
        /**
         * Detaches the listeners and then calls destroy on the editor before the base release.
         */
        public void releaseResources()
        {
            selectStatementEditor.getDocument().removeDocumentListener(this);
            queryEditorButton.removeActionListener(this);
            selectStatementEditor.destroy();

            super.releaseResources();
        }
        
        
        
        public void changedUpdate( DocumentEvent e )
        {
            enableComponents();
        }

        public void insertUpdate( DocumentEvent e )
        {
            enableComponents();
        }

        public void removeUpdate( DocumentEvent e )
        {
            enableComponents();
        }

        
        
        /**
         * Reacts only to clicks whose source is the query editor button.
         */
        public void actionPerformed( ActionEvent e )
        {
            if ( e.getSource() == queryEditorButton )
            {
                _openQueryEditor();
            }
        }
    }


    /**
     * Materialized-view page that picks the dbspace from a single-selection table and, depending
     * on the database's encryption settings, whether the view is encrypted. Its deploy copies the
     * chosen name, and the encryption flag when allowed, onto _view.
     */
    private class ViewWizDbspacePage    extends SQLAnyBaseWizardPageController
            implements ListSelectionListener
    {
        private SybLabel dbspaceTextLabel;
        /**
         * Two columns: column 0 holds an icon, the dbspace name and its DbspaceBO, and column 1
         * holds the file name. deploy reads the name text from column 0.
         */
        private SQLAnyTable dbspaceTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
            {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                          Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_FILE"),
                                          Support.getString("TBLH_FILE_TTIP"))
            });
        private SybMultiLineLabel encryptTextMultiLineLabel;
        private SybCheckBox encryptCheckBox;
        private SybMultiLineLabel encryptNoteMultiLineLabel;

        private ViewWizDbspacePage( final SCDialogSupport dialogSupp )
                throws SQLAnyException
        {
            super(dialogSupp,
                  ICON_MATVIEW_WIZ,
                  Support.getString("VIEW_WIZ_WIZT_DBSPACE"),
                  Support.getString("VIEW_WIZ_WIZD_DBSPACE"),
                  16777312);

            int rowIndex = 1;

            // Single selection guarantees that getSelectedRow identifies exactly one dbspace for
            // deploy.
            dbspaceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            dbspaceTable.getScrollPane().setPreferredSize(new Dimension(500,
                                                                        150));
            
            dbspaceTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_QUEM_DBSPACE"));
            dbspaceTextLabel.setLabelFor(dbspaceTable);
            _panel.add(dbspaceTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            _panel.add(dbspaceTable.getScrollPane(),
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            encryptTextMultiLineLabel
                    = new SybMultiLineLabel(Support.getString("VIEW_WIZ_QUES_ENCRYPT"));
            
            encryptCheckBox
                    = new SybCheckBox(Support.getString("VIEW_WIZ_CHKB_ENCRYPT"));
            
            encryptNoteMultiLineLabel = new SybMultiLineLabel();

            _panel.add(encryptTextMultiLineLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            _panel.add(encryptCheckBox,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            _panel.add(encryptNoteMultiLineLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            _panel.add(Box.createGlue(),
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE);
            
            // Called last, after the table and the encryption components have been placed.
            _init();
        }
        
        /**
         * Fills the table from the dbspace set, preselects SYSTEM when it is present, and sets the
         * encryption checkbox and note. The selection listener is added last, so neither the
         * initial rows nor the preselection call back into enableComponents.
         */
        private void _init()
                throws SQLAnyException
        {
            for ( final Iterator iter
                          = _databaseBO.getDbspaceSetBO().getItems(1);
                  iter.hasNext(); )
            {
                final DbspaceBO dbspaceBO = (DbspaceBO)iter.next();
                final Dbspace dbspace = dbspaceBO.getDbspace();

                dbspaceTable.addRow(new Object[]
                    {
                        new SQLAnyIconTextUserData(dbspaceBO.getImage(),
                                                   dbspace.getName(),
                                                   dbspaceBO),
                        dbspace.getFileName()
                    });
            }

            // Finds the row whose text is "SYSTEM"; -1 means there is none and nothing is
            // preselected. _buildSource later omits the IN clause for this choice.
            final int systemRow = dbspaceTable.findRow("SYSTEM");

            if ( systemRow != -1 )
            {
                dbspaceTable.selectRow(systemRow);
            }

            // Legacy databases decide the checkbox from the encryption type: type 0 leaves it
            // unticked with the off note, and any other type ticks it with the on note.
            if ( _database.isLegacy() )
            {
                if ( _database.getEncryptionType() == 0 )
                {
                    encryptNoteMultiLineLabel.setText(Support.getString("VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_OFF"));
                }
                else
                {
                    encryptCheckBox.setSelected(true);
                    encryptNoteMultiLineLabel.setText(Support.getString("VIEW_WIZ_NOTE_LEGACY_ENCRYPTION_ON"));
                }
            }
            else
            {
                // Scope 0 shows only a note, scope 2 ticks the box and shows a different note, and
                // any other scope (1 included) leaves the box unticked with no note.
                switch ( _encryptionScope )
                {
                    case 0:
                    {
                        encryptNoteMultiLineLabel.setText(Support.getString("VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_NONE"));

                        break;
                    }

                    case 2:
                    {
                        encryptCheckBox.setSelected(true);
                        encryptNoteMultiLineLabel.setText(Support.getString("VIEW_WIZ_NOTE_ENCRYPTION_SCOPE_DATABASE"));

                        break;
                    }

                    default:
                    {
                        break;
                    }
                }
            }
            
            dbspaceTable.addListSelectionListener(this);
        }

        

        /**
         * Enables the encryption question and checkbox only for scope 1, so the values set in
         * _init for other scopes stay fixed. It allows proceeding only while a dbspace row is
         * selected.
         */
        @Override
        public void enableComponents()
        {
            // Encryption can only be chosen per view when the scope is 1
            final boolean encryptionEnabled
                    = (_encryptionScope == 1);

            encryptTextMultiLineLabel.setEnabled(encryptionEnabled);
            encryptCheckBox.setEnabled(encryptionEnabled);

            setProceedButtonsEnabled(dbspaceTable.getSelectedRow() != -1);
        }

        /**
         * Stores the name from column 0 of the selected row. The encryption choice is copied only
         * for scope 1, so for any other scope the checkbox state never reaches _view.
         */
        public boolean deploy()
        {
            final int selectedRow = dbspaceTable.getSelectedRow();

            _view.setDbspace(dbspaceTable.getTextAt(selectedRow, 0));

            if ( _encryptionScope == 1 )
            {
                _view.setEncrypted(encryptCheckBox.isSelected());
            }

            return true;
        }
        
        

        /**
         * Only the selection listener was registered, so only that one is removed here.
         */
        public void releaseResources()
        {
            dbspaceTable.removeListSelectionListener(this);
            
            super.releaseResources();
        }
        


        /**
         * Each selection change re-evaluates whether the page may proceed.
         */
        public void valueChanged( final ListSelectionEvent e )
        {
            enableComponents();
        }
    }


    /**
     * Materialized-view page for the free space to leave on each page, either the default or a
     * percentage from a spinner. A label shows the bytes per page for the current choice, and
     * deploy stores the percentage or -1.
     */
    private class ViewWizPercentFreePage    extends SQLAnyBaseWizardPageController
            implements ItemListener, ChangeListener
    {
        private SybRadioButton freeSpaceDefaultRadioButton;
        private SybRadioButton freeSpacePercentageRadioButton;
        private SQLAnyIntegerSpinner freeSpacePercentageSpinner;
        private SybLabel freeSpaceBytesLabel;
        private SybMultiLineLabel freeSpaceMultiLineLabel
                = new SybMultiLineLabel(Support.getString("VIEW_WIZ_SENT_PCTFREE"));
        private SybLabel freeSpaceTextLabel
                = new SybLabel(Support.getString("VIEW_WIZ_QUEM_PCTFREE"));
        
        private ViewWizPercentFreePage( final SCDialogSupport dialogSupp )
        {
            super(dialogSupp,
                  ICON_MATVIEW_WIZ,
                  Support.getString("VIEW_WIZ_WIZT_PERCENT_FREE"),
                  Support.getString("VIEW_WIZ_WIZD_PERCENT_FREE"),
                  16777312);

            int rowIndex = 0;

            freeSpaceDefaultRadioButton
                    = new SybRadioButton(Support.getString("VIEW_WIZ_RADB_PCTFREE_DEFAULT"));
            freeSpacePercentageRadioButton
                    = new SybRadioButton(Support.getString("VIEW_WIZ_RABC_PCTFREE_PERCENTAGE"));
            // Groups the default and percentage buttons so that only one is selected at a time.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
                {
                    freeSpaceDefaultRadioButton, freeSpacePercentageRadioButton
                });
            freeSpacePercentageSpinner = new SQLAnyIntegerSpinner(0, 0, 100);
            freeSpaceBytesLabel = new SybLabel();
            
            _panel.add(freeSpaceMultiLineLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            _panel.add(freeSpaceTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            // The two buttons and the spinner share one row in grid columns 1, 2 and 3, so the
            // spinner appears next to the percentage choice.
            _panel.add(freeSpaceDefaultRadioButton,
                       1,
                       rowIndex,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            
            _panel.add(freeSpacePercentageRadioButton,
                       2,
                       rowIndex,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            
            _panel.add(freeSpacePercentageSpinner,
                       3,
                       rowIndex,
                       1,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            _panel.add(freeSpaceBytesLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_LAST);
            rowIndex++;
            
            _panel.add(Box.createGlue(),
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE);

            _init();
        }
        
        /**
         * Sets the spinner to 10 and fills the bytes label before any listener is attached, then
         * wires both buttons and the spinner so later changes refresh the label.
         */
        private void _init()
        {
            freeSpacePercentageSpinner.setValue(10);
            _refreshFreeSpaceBytes();
            
            freeSpaceDefaultRadioButton.addItemListener(this);
            freeSpacePercentageRadioButton.addItemListener(this);
            freeSpacePercentageSpinner.addChangeListener(this);
        }
        
        /**
         * Computes the bytes-per-page figure. The default button gives a fixed 200; otherwise it
         * is page size times percentage divided by 100 in integer arithmetic. Example: 4096-byte
         * pages at 10 percent give 40960 / 100 = 409, with the fraction dropped.
         */
        private void _refreshFreeSpaceBytes()
        {
            final int rcInt;
            
            if ( freeSpaceDefaultRadioButton.isSelected() )
            {
                rcInt = 200;
            }
            else
            {
                final int percentage = freeSpacePercentageSpinner.getIntValue();
                
                // The multiplication happens before the division, so small percentages still give
                // a non-zero result. Example: 4096 at 1 percent gives 40, where 1 / 100 first
                // would give 0.
                rcInt = (_database.getPageSize() * percentage) / 100;
            }
            
            freeSpaceBytesLabel
                    .setText(MessageText.format(Support.getString("VIEW_WIZ_LABL_BYTES_PER_PAGE"),
                                                new Object[] { String.valueOf(rcInt) }));
        }
        
        

        /**
         * The spinner can be changed only while the percentage button is selected.
         */
        @Override
        public void enableComponents()
        {
            freeSpacePercentageSpinner.setEnabled(freeSpacePercentageRadioButton.isSelected());
        }

        /**
         * Stores the spinner value only when the percentage button is selected. In every other
         * case, including when neither button is selected, it stores -1.
         */
        public boolean deploy()
        {
            if ( freeSpacePercentageRadioButton.isSelected() )
            {
                _view.setPercentFree(freeSpacePercentageSpinner.getIntValue());
            }
            else
            {
                // -1 leaves the percent free at its default
                _view.setPercentFree(-1);
            }

            return true;
        }

        

        public void releaseResources()
        {
            freeSpaceDefaultRadioButton.removeItemListener(this);
            freeSpacePercentageRadioButton.removeItemListener(this);
            freeSpacePercentageSpinner.removeChangeListener(this);

            super.releaseResources();
        }
        
        
        
        /**
         * A button change can switch between the fixed 200 and the computed figure, so the label
         * is refreshed before the spinner's enabled state is updated.
         */
        public void itemStateChanged( ItemEvent e )
        {
            _refreshFreeSpaceBytes();
            
            enableComponents();
        }
        
        
        
        /**
         * Spinner changes only affect the computed figure, so just the label is refreshed.
         */
        public void stateChanged( ChangeEvent e )
        {
            _refreshFreeSpaceBytes();
        }
    }


    /**
     * Asks whether the new view starts enabled and, for materialized views only, whether the
     * optimizer may use it. Both checkboxes start ticked, and deploy copies them onto _view.
     */
    private class ViewWizEnablePage    extends SQLAnyBaseWizardPageController
    {
        private SybMultiLineLabel enableTextMultiLineLabel
                = new SybMultiLineLabel(Support.getString("VIEW_WIZ_QUES_ENABLE"));
        private SybCheckBox enableCheckBox
                = new SybCheckBox(Support.getString("VIEW_WIZ_CHKB_ENABLE"));
        private SybMultiLineLabel enableUseInOptTextMultiLineLabel;
        private SybCheckBox enableUseInOptCheckBox;
        
        private ViewWizEnablePage( final SCDialogSupport dialogSupp )
        {
            super(dialogSupp,
                  (_createMaterializedView ? ICON_MATVIEW_WIZ : ICON_VIEW_WIZ),
                  Support.getString("VIEW_WIZ_WIZT_ENABLE"),
                  Support.getString("VIEW_WIZ_WIZD_ENABLE"),
                  16777312);

            int rowIndex = 0;

            _panel.add(enableTextMultiLineLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            _panel.add(enableCheckBox,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            // The optimization question exists only for materialized views, so these two fields
            // stay null otherwise and every later use is guarded by the same flag.
            if ( _createMaterializedView )
            {
                enableUseInOptTextMultiLineLabel
                        = new SybMultiLineLabel(Support.getString("VIEW_WIZ_QUES_ENABLE_USE_IN_OPTIMIZATION"));
                enableUseInOptCheckBox
                        = new SybCheckBox(Support.getString("VIEW_WIZ_CHKB_ENABLE_USE_IN_OPTIMIZATION"));
                
                _panel.add(enableUseInOptTextMultiLineLabel,
                           1,
                           rowIndex,
                           0,
                           1,
                           1.0,
                           0.0,
                           GridBagConstraints.WEST,
                           GridBagConstraints.HORIZONTAL,
                           SQLAnyPanelConstants.INSETS);
                rowIndex++;
                
                _panel.add(enableUseInOptCheckBox,
                           1,
                           rowIndex,
                           0,
                           1,
                           0.0,
                           0.0,
                           GridBagConstraints.WEST,
                           GridBagConstraints.NONE,
                           SQLAnyPanelConstants.INSETS);
            }
            
            // The glue sits at fixed row 4, below the last row either mode uses (row 1 or row 3).
            // GridBagLayout gives the empty rows between no height.
            _panel.add(Box.createGlue(),
                       1,
                       4,
                       0,
                       1,
                       0.0,
                       1.0,
                       GridBagConstraints.CENTER,
                       GridBagConstraints.VERTICAL,
                       SQLAnyPanelConstants.INSETS_NONE);
            
            _init();
        }
        
        /**
         * Both options default to ticked, so finishing without touching this page creates an
         * enabled view and, for a materialized view, one used in optimization.
         */
        private void _init()
        {
            enableCheckBox.setSelected(true);

            if ( _createMaterializedView )
            {
                enableUseInOptCheckBox.setSelected(true);
            }
        }
        
        

        /**
         * A ticked enable box stores status 1, and an unticked one stores 4.
         */
        public boolean deploy()
        {
            _view.setStatus(enableCheckBox.isSelected()
                            ? (byte) 1 : (byte) 4);

            if ( _createMaterializedView )
            {
                _view.setUsedInOptimization(enableUseInOptCheckBox.isSelected());
            }

            return true;
        }

        

        /**
         * Only delegates, because this page registers no listeners of its own.
         */
        public void releaseResources()
        {
            super.releaseResources();
        }
    }


    /**
     * Last page in both flows: takes an optional comment and shows the finish hint. Its deploy
     * writes the comment onto _view unless the template method was chosen.
     */
    private class ViewWizCommentPage    extends SQLAnyBaseWizardPageController
    {
        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();
        private SybLabel finishTextLabel;
        private SybLabel commentTextLabel;
        
        private ViewWizCommentPage( final SCDialogSupport dialogSupp )
        {
            // This mask differs from the one the other pages pass; it matches the value the name
            // page uses when the template method is chosen.
            super(dialogSupp,
                  (_createMaterializedView ? ICON_MATVIEW_WIZ : ICON_VIEW_WIZ),
                  Support.getString("VIEW_WIZ_WIZT_COMMENT"),
                  Support.getString("VIEW_WIZ_WIZD_COMMENT"),
                  16777280);

            int rowIndex = 0;

            commentTextArea.getScrollPane().setPreferredSize(new Dimension(500,
                                                                           100));
            
            commentTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_SNTM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);
            _panel.add(commentTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            _panel.add(commentTextArea.getScrollPane(),
                       1,
                       rowIndex,
                       0,
                       1,
                       1.0,
                       1.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS);
            rowIndex++;
            
            finishTextLabel
                    = new SybLabel(Support.getString("VIEW_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel,
                       1,
                       rowIndex,
                       0,
                       1,
                       0.0,
                       0.0,
                       GridBagConstraints.WEST,
                       GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
        }
        
        

        /**
         * For templates it returns at once and leaves the comment unset. Otherwise it stores the
         * text exactly as typed, so an empty area stores an empty string.
         */
        public boolean deploy()
        {
            if ( _createTemplate )
            {
                return true;
            }

            final String comment = commentTextArea.getText();

            _view.setComment(comment);

            return true;
        }
        
        

        /**
         * Only delegates, because this page registers no listeners of its own.
         */
        public void releaseResources()
        {
            super.releaseResources();
        }
    }
}
