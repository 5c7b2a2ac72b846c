/*
 * Runs the Index Consultant on one statement as a modal wizard of four card pages: options,
 * running, results and script. create checks the statement text and the database's consultant
 * tables before it builds the dialog. Next on the options page calls tune, which builds an
 * IxtAnalysis and an IxtDriver on a background thread and hands the outcome to tuned on the event
 * thread; tuned fills the result tabs and the script. The current page lives in _page, which
 * showPage sets along with the button states. Closing cancels a running tuning and deletes the
 * analysis once nothing is running.
 */
package com.sybase.indexConsultant;

import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRadioButton;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * The Index Consultant for a single SQL statement: the options page, the tuning run, the
 * results of the analysis and the script that creates the recommended indexes.
 */
public class IndexWizard extends JDialog implements ActionListener {

    /**
     * Card names. _page only ever holds one of these constants, so showPage and actionPerformed
     * compare pages with ==.
     */
    private static final String OPTIONS = "OPTIONS";
    private static final String RUNNING = "RUNNING";
    private static final String RESULTS = "RESULTS";
    private static final String SCRIPT = "SCRIPT";

    Connection _conn;
    String _query;
    File _saveDirectory;
    String _javaPath;
    String _helpPrefix;
    String _helpSuffix;
    int _loggingSession;
    long _statementID;
    int _version;

    IxtAnalysis _analysis;
    IxtDriver _driver;
    String _page = OPTIONS;
    /**
     * Set after a successful script run, so that a second run first asks for confirmation.
     */
    boolean _scriptExecuted = false;

    CardLayout _cards = new CardLayout();
    JPanel _pages = new JPanel(_cards);
    SybButton _backButton = new SybButton(IxtDriver.getI18NMessage("BACK"));
    SybButton _nextButton = new SybButton(IxtDriver.getI18NMessage("NEXT"));
    SybButton _cancelButton = new SybButton(IxtDriver.getI18NMessage("CANCEL"));
    SybButton _helpButton = new SybButton(IxtDriver.getI18NMessage("HELP"));

    // options page
    SybCheckBox _clustered = new SybCheckBox(IxtDriver.getI18NMessage("RECOMMEND_CLUSTERED_INDEX"));
    SybCheckBox _keepExisting = new SybCheckBox(IxtDriver.getI18NMessage("KEEP_2ND_INDEX"));
    SybCheckBox _limitSize = new SybCheckBox(IxtDriver.getI18NMessage("LIMIT_INDEX_SIZE_TO"));
    /**
     * Starts at 100 with a minimum of 1; it is read as megabytes or as a percentage of the table
     * pages, depending on the selected radio button.
     */
    JSpinner _limit = new JSpinner(new SpinnerNumberModel(100, 1, Integer.MAX_VALUE, 1));
    SybRadioButton _megabytes = new SybRadioButton(IxtDriver.getI18NMessage("MEGABYTES"));
    SybRadioButton _percent = new SybRadioButton(IxtDriver.getI18NMessage("PERCENT_OF_TABLE"));

    // results and script pages
    JLabel _status = new JLabel(IxtDriver.getI18NMessage("WORKING"));
    JTabbedPane _results = new JTabbedPane();
    SybButton _planButton = new SybButton(IxtDriver.getI18NMessage("SHOW_PLAN_WITHOUT_INDEX"));
    SybButton _virtualPlanButton = new SybButton(IxtDriver.getI18NMessage("SHOW_PLAN_WITH_INDEX"));
    JTextArea _script = new JTextArea(15, 60);
    SybButton _runScriptButton = new SybButton(IxtDriver.getI18NMessage("USE_SCRIPT"));
    SybButton _saveScriptButton = new SybButton(IxtDriver.getI18NMessage("SAVE_SCRIPT"));

    /**
     * Opens the Index Consultant for the given statement, after checking that the statement is a
     * single SELECT, UPDATE or DELETE and that the database holds the Index Consultant's tables.
     *
     * @param owner          the window the wizard belongs to
     * @param conn           the connection to the database the statement runs against
     * @param query          the statement to tune
     * @param delimiter      the character that ends statements
     * @param saveDirectory  where the script is saved by default, or null
     * @param javaPath       the help directory
     * @param helpPrefix     the help file prefix
     * @param helpSuffix     the help file suffix
     * @param loggingSession the logging session the statement was recorded in, or 0
     * @param statementID    the statement's id in that session
     * @param version        the major version of the database server
     */
    public static void create(Frame owner, Connection conn, String query, char delimiter,
			      File saveDirectory, String javaPath, String helpPrefix,
			      String helpSuffix, int loggingSession, long statementID, int version) {
	// error holds a message key, and null means every check passed; an SQLException from the table
	// check is treated the same as tables that are not there.
	String error = checkStatement(query, delimiter);
	if (error == null) {
	    try {
		if (!IxtDB.runIndexConsultantTablesCheck(conn))
		    error = "ERROR_INDEX_TABLES_NOT_FOUND";
	    } catch (SQLException e) {
		error = "ERROR_INDEX_TABLES_NOT_FOUND";
	    }
	}
	if (error != null) {
	    SybOptionPane.showMessageDialog(owner, IxtDriver.getI18NMessage(error),
					    IxtDriver.getI18NMessage("ERROR_INDEX_WIZARD"), 0);
	    return;
	}
	// The wizard receives the statement with its trailing delimiters removed. The dialog is modal,
	// so setVisible returns only after it closes.
	IndexWizard wizard = new IndexWizard(owner, conn, statementOf(query, delimiter), saveDirectory,
					     javaPath, helpPrefix, helpSuffix, loggingSession,
					     statementID, version);
	wizard.setVisible(true);
    }

    /**
     * The key of the message that tells why the text cannot be tuned, or null when it is one
     * SELECT, UPDATE or DELETE statement. Delimiters inside quotes do not end a statement.
     */
    static String checkStatement(String query, char delimiter) {
	// text is true while the current statement has any non-whitespace, so a delimiter counts a
	// statement only if one came before it. With ';', "select 1;;" counts 1 and "select 1; select
	// 2" counts 2.
	int statements = 0;
	boolean text = false;
	char quote = 0;
	for (int i = 0; i < query.length(); i++) {
	    char c = query.charAt(i);
	    // Inside quotes only the matching quote ends the quoted part; the other quote character
	    // and the delimiter count as text, so "select ';' from t" is one statement.
	    if (quote != 0) {
		if (c == quote)
		    quote = 0;
	    } else if (c == '\'' || c == '"') {
		quote = c;
		text = true;
	    } else if (c == delimiter) {
		if (text)
		    statements++;
		text = false;
	    } else if (!Character.isWhitespace(c)) {
		text = true;
	    }
	}
	// Text after the last delimiter is a statement of its own.
	if (text)
	    statements++;
	if (statements > 1)
	    return "ERROR_ONLY_SINGLE_QUERY_ALLOWED";
	// The first word is compared without regard to case. Empty or blank input gives an empty first
	// word and the select/update/delete message; so does text that begins "(select".
	String first = query.trim().split("\\s+", 2)[0];
	if (!first.equalsIgnoreCase("select") && !first.equalsIgnoreCase("update")
	    && !first.equalsIgnoreCase("delete"))
	    return "ERROR_ONLY_SEL_UPD_DEL_ALLOWED";
	return null;
    }

    /**
     * The statement without the delimiter that ends it.
     */
    static String statementOf(String query, char delimiter) {
	String s = query.trim();
	// Removes every trailing delimiter together with the whitespace between them, so "select 1 ;
	// ;" becomes "select 1".
	while (s.length() > 0 && s.charAt(s.length() - 1) == delimiter)
	    s = s.substring(0, s.length() - 1).trim();
	return s;
    }

    IndexWizard(Frame owner, Connection conn, String query, File saveDirectory, String javaPath,
		String helpPrefix, String helpSuffix, int loggingSession, long statementID,
		int version) {
	super(owner, IxtDriver.getI18NMessage("TITLE"), true);
	_conn = conn;
	_query = query;
	_saveDirectory = saveDirectory;
	_javaPath = javaPath;
	_helpPrefix = helpPrefix;
	_helpSuffix = helpSuffix;
	_loggingSession = loggingSession;
	_statementID = statementID;
	_version = version;

	// Each card is added under the name showPage passes to the CardLayout.
	_pages.add(createOptionsPage(), OPTIONS);
	JPanel running = new JPanel(new BorderLayout());
	running.add(_status, BorderLayout.CENTER);
	_pages.add(running, RUNNING);
	JPanel results = new JPanel(new BorderLayout());
	results.add(new JLabel(IxtDriver.getI18NMessage("TUNING_RESULTS")), BorderLayout.NORTH);
	results.add(_results, BorderLayout.CENTER);
	JPanel plan = new JPanel(new FlowLayout(FlowLayout.LEFT));
	plan.add(new JLabel(IxtDriver.getI18NMessage("PLAN_VIEW")));
	plan.add(_planButton);
	plan.add(_virtualPlanButton);
	results.add(plan, BorderLayout.SOUTH);
	_pages.add(results, RESULTS);
	JPanel script = new JPanel(new BorderLayout());
	script.add(new JLabel(IxtDriver.getI18NMessage("PRESENT_SRCRIPT")), BorderLayout.NORTH);
	_script.setEditable(false);
	script.add(new JScrollPane(_script), BorderLayout.CENTER);
	JPanel scriptButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
	scriptButtons.add(_runScriptButton);
	scriptButtons.add(_saveScriptButton);
	script.add(scriptButtons, BorderLayout.SOUTH);
	_pages.add(script, SCRIPT);
	_pages.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	buttons.add(_backButton);
	buttons.add(_nextButton);
	buttons.add(_cancelButton);
	buttons.add(_helpButton);
	// One listener serves every button, and actionPerformed tells them apart by the event source.
	SybButton[] all = { _backButton, _nextButton, _cancelButton, _helpButton, _planButton,
			    _virtualPlanButton, _runScriptButton, _saveScriptButton };
	for (int i = 0; i < all.length; i++)
	    all[i].addActionListener(this);

	getContentPane().add(_pages, BorderLayout.CENTER);
	getContentPane().add(buttons, BorderLayout.SOUTH);
	// The close box must go through close(), so that a tuning run is cancelled and the analysis
	// deleted rather than the window only being hidden.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		close();
	    }
	});
	showPage(OPTIONS);
	pack();
	setLocationRelativeTo(owner);
    }

    private JPanel createOptionsPage() {
	JPanel p = new JPanel();
	p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
	p.add(description("CLUSTERED_DESCRIPTION"));
	p.add(_clustered);
	p.add(description("KEEP_2ND_INDEX_DESCRIPTION"));
	p.add(_keepExisting);
	p.add(description("LIMIT_INDEX_SIZE_DESCRIPTION"));
	JPanel limit = new JPanel(new FlowLayout(FlowLayout.LEFT));
	limit.add(_limitSize);
	limit.add(_limit);
	limit.add(_megabytes);
	limit.add(_percent);
	ButtonGroup group = new ButtonGroup();
	group.add(_megabytes);
	group.add(_percent);
	_megabytes.setSelected(true);
	p.add(limit);
	// If either size query fails, current stays empty and the label shows nothing.
	String current = "";
	try {
	    // The cast makes the multiplication happen in long. For example, 1000 index pages of 4096
	    // bytes give 4096000 bytes, which is 3.90625 megabytes.
	    long bytes = (long) IxtDB.getNumberPhysicalIndexPages(_conn) * IxtDB.getPageSize(_conn);
	    current = IxtDriver.getI18NMessage("CURRENT_SIZE_OF_INDEX") + ": "
		+ new IxtFeedback.IxtDecimal(bytes / (1024.0 * 1024.0)) + " "
		+ IxtDriver.getI18NMessage("MEGABYTES_CURRENT");
	} catch (SQLException e) {
	}
	p.add(new JLabel(current));
	// Every child added above is a JComponent. BoxLayout lines the children up by their X
	// alignment, so they all get the same one.
	for (int i = 0; i < p.getComponentCount(); i++)
	    ((javax.swing.JComponent) p.getComponent(i)).setAlignmentX(LEFT_ALIGNMENT);
	return p;
    }

    private JTextArea description(String key) {
	// Read-only, word-wrapped and not opaque, so the description reads like label text.
	JTextArea area = new JTextArea(IxtDriver.getI18NMessage(key), 3, 50);
	area.setLineWrap(true);
	area.setWrapStyleWord(true);
	area.setEditable(false);
	area.setOpaque(false);
	return area;
    }

    private void showPage(String page) {
	_page = page;
	_cards.show(_pages, page);
	// Back is on for results and script, Next for options and results, and neither while tuning
	// runs. Cancel reads Close on the script page.
	_backButton.setEnabled(page == RESULTS || page == SCRIPT);
	_nextButton.setEnabled(page == OPTIONS || page == RESULTS);
	_cancelButton.setText(page == SCRIPT ? IxtDriver.getI18NMessage("CLOSE")
			      : IxtDriver.getI18NMessage("CANCEL"));
    }

    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();
	if (source == _nextButton) {
	    // Next on the options page starts tuning; the only other page with Next enabled is
	    // results, which leads to the script page. Back goes from script to results and from
	    // results to options.
	    if (_page == OPTIONS)
		tune();
	    else
		showPage(SCRIPT);
	} else if (source == _backButton) {
	    showPage(_page == SCRIPT ? RESULTS : OPTIONS);
	} else if (source == _cancelButton) {
	    close();
	} else if (source == _helpButton) {
	    ICHelpManager.showHelpIndex(this, "TITLE", _javaPath, _helpPrefix, _helpSuffix);
	} else if (source == _planButton) {
	    showPlan(false);
	} else if (source == _virtualPlanButton) {
	    showPlan(true);
	} else if (source == _runScriptButton) {
	    runScript();
	} else if (source == _saveScriptButton) {
	    saveScript();
	}
    }

    /**
     * The size limit in pages: the chosen megabytes or percentage of the table pages, else no
     * limit.
     */
    private long getSizeConstraint() throws SQLException {
	// Without a limit, Long.MAX_VALUE gives no bound. With 100 megabytes and 4096 byte pages the
	// limit is 100*1024*1024/4096 = 25600 pages; with 10 percent of 5000 table pages it is 500.
	// Multiplying before dividing keeps the fraction.
	if (!_limitSize.isSelected())
	    return Long.MAX_VALUE;
	long limit = ((Number) _limit.getValue()).longValue();
	if (_megabytes.isSelected())
	    return limit * 1024 * 1024 / IxtDB.getPageSize(_conn);
	return limit * IxtDB.getNumberTablePages(_conn) / 100;
    }

    /**
     * Tunes the statement in a thread of its own; the results page follows when it is done.
     */
    private void tune() {
	showPage(RUNNING);
	_nextButton.setEnabled(false);
	_backButton.setEnabled(false);
	// Only an SQLException becomes an error message. The outcome is handed over through
	// invokeLater, so the wizard's components are touched only on the event thread.
	Thread t = new Thread(new Runnable() {
	    public void run() {
		String error = null;
		try {
		    _analysis = new IxtAnalysis(_conn, IxtDriver.getI18NMessage("TITLE"), 0L, null,
						_version);
		    _driver = new IxtDriver(_clustered.isSelected(), _keepExisting.isSelected(),
					    getSizeConstraint(), _analysis, _conn);
		    _analysis.populateAnalysisFromSingleQuery(_query);
		    _driver.tune();
		} catch (SQLException e) {
		    error = IxtDriver.getI18NMessage("ERROR_WHILE_TUNING") + e.getMessage();
		}
		// The anonymous Runnable can only use a final local, hence this copy of error.
		final String message = error;
		SwingUtilities.invokeLater(new Runnable() {
		    public void run() {
			tuned(message);
		    }
		});
	    }
	});
	t.start();
    }

    private void tuned(String error) {
	// If the wizard was closed and disposed while tuning ran, the result is dropped.
	if (!isDisplayable())
	    return;
	// After a tuning error the options page returns, so the user can change the options and try
	// again.
	if (error != null) {
	    SybOptionPane.showMessageDialog(this, error, IxtDriver.getI18NMessage("ERROR_INDEX_WIZARD"), 0);
	    showPage(OPTIONS);
	    return;
	}
	// If filling the results fails, the error is shown and the results page still follows, with
	// the tabs that were added before the failure.
	try {
	    fillResults();
	    _script.setText(_analysis.getUserScript(false));
	} catch (SQLException e) {
	    SybOptionPane.showMessageDialog(this, e.getMessage(),
					    IxtDriver.getI18NMessage("ERROR_INDEX_WIZARD"), 0);
	}
	showPage(RESULTS);
    }

    private void fillResults() throws SQLException {
	// Clearing the tabs first keeps a second tuning run from adding a duplicate set.
	_results.removeAll();
	Vector indexes = _analysis.getIndexResults();
	// At most one warning is shown, and discarded queries take precedence over having no
	// recommended indexes.
	if (_analysis.getDiscardedQueryResults().size() > 0)
	    SybOptionPane.showMessageDialog(this, IxtDriver.getI18NMessage("ERROR_QUERIES_DISCARDED"),
					    IxtDriver.getI18NMessage("WARNING_INDEX_WIZARD"), 2);
	else if (indexes.size() == 0)
	    SybOptionPane.showMessageDialog(this, IxtDriver.getI18NMessage("ERROR_NO_RESULTS"),
					    IxtDriver.getI18NMessage("WARNING_INDEX_WIZARD"), 2);

	// Pages and maintenance cost are summed over the recommended indexes. Benefit sums each
	// query's total benefit with negative values counted as 0, so 5.0 and -2.0 give 5.0.
	long pages = 0;
	double updateCost = 0.0;
	double benefit = 0.0;
	Vector rows = new Vector();
	for (Iterator i = indexes.iterator(); i.hasNext(); ) {
	    IxtIndex index = (IxtIndex) i.next();
	    pages += index.getSize();
	    updateCost += index.getDUIPenalty();
	    rows.add(index.convertToFullIDXVector());
	}
	for (Iterator i = _analysis.getQueryResults().iterator(); i.hasNext(); )
	    benefit += Math.max(0.0, ((IxtQuery) i.next()).getTotalBenefit());
	Vector summary = new Vector();
	summary.add(row("TOTAL_RECOMMENDED_INDEXES", new Integer(indexes.size())));
	summary.add(row("SPACE_REQUIREMENTS", new Long(pages)));
	summary.add(row("MAINTENANCE_COSTS", new IxtFeedback.IxtDecimal(updateCost)));
	summary.add(row("TOTAL_BENEFITS", new IxtFeedback.IxtDecimal(benefit)));
	// The tabs appear in order: summary, recommended virtual indexes, updates, unused indexes and
	// log.
	addTable("SUMMARY", summary, new String[] { "ATTRIBUTE", "VALUE" });
	addTable("VIRTUAL_INDEXES", rows, new String[] { "RI_CREATOR", "RI_TABLE", "RI_COLUMNS",
	    "RI_CLUSTERED", "RI_TYPES", "RI_PAGES", "RI_RELATIVE_BENEFIT", "RI_TOTAL_BENEFIT",
	    "RI_UPDATE_COST", "RI_TOTAL_COST_BENEFIT" });

	rows = new Vector();
	for (Iterator i = _analysis.getAffectedResults().iterator(); i.hasNext(); )
	    rows.add(((IxtQuery) i.next()).convertToAffectedResultsVector());
	addTable("UPDATES", rows, new String[] { "U_QUERY_TYPE", "U_ROWS_AFFECT", "SQL_FILE_DESCRIPTION",
	    "U_TABLES", "U_COLUMNS" });

	rows = new Vector();
	for (Iterator i = _analysis.getPhysicalResults().iterator(); i.hasNext(); )
	    rows.add(((IxtIndex) i.next()).convertToUselessIDXVector());
	addTable("UNUSED", rows, new String[] { "UI_TABLE", "UI_SECONDARY_INDEX" });

	rows = new Vector();
	for (Iterator i = _analysis.getLogResults(false).iterator(); i.hasNext(); ) {
	    Vector r = (Vector) i.next();
	    // time, message type and message; the workload id is the same for every line
	    Vector shown = new Vector();
	    shown.add(r.get(0));
	    shown.add(r.get(1));
	    shown.add(r.get(3));
	    rows.add(shown);
	}
	addTable("LOG", rows, new String[] { "L_TIME", "L_MESSAGE_TYPE", "L_MESSAGE" });
    }

    private static Vector row(String key, Object value) {
	Vector v = new Vector();
	v.add(IxtDriver.getI18NMessage(key));
	v.add(value);
	return v;
    }

    /**
     * Header keys are translated into column names, and the table's cells cannot be edited; each
     * table goes into its own scrolling tab with a translated title.
     */
    private void addTable(String title, Vector rows, String[] headerKeys) {
	Vector header = new Vector();
	for (int i = 0; i < headerKeys.length; i++)
	    header.add(IxtDriver.getI18NMessage(headerKeys[i]));
	JTable table = new JTable(new DefaultTableModel(rows, header) {
	    public boolean isCellEditable(int row, int column) {
		return false;
	    }
	});
	_results.addTab(IxtDriver.getI18NMessage(title), new JScrollPane(table));
    }

    /**
     * Shows the plan of the statement, with the virtual indexes the analysis recommends for it
     * in place if asked.
     */
    private void showPlan(boolean withVirtual) {
	// Only the indexes the statement uses that the analysis marks virtual are created, each with
	// type "CLUSTERED" or an empty string. drops stays null when the plan without them is asked
	// for.
	Vector drops = null;
	Vector plan = null;
	try {
	    if (withVirtual) {
		Vector used = _analysis.getIndexesUsed(_query);
		Vector virtual = new Vector();
		Vector types = new Vector();
		for (int i = 0; used != null && i < used.size(); i++) {
		    IxtIndex index = (IxtIndex) used.get(i);
		    if (index.isVirtual()) {
			virtual.add(index);
			types.add(index.isClustered() ? "CLUSTERED" : "");
		    }
		}
		drops = _analysis.createVirtualIndexes(virtual, types, 1);
	    }
	    // The plan is read after the virtual indexes exist, so the plan takes them into account.
	    // Any SQLException leaves plan null.
	    plan = _analysis.getPlan(_query, _loggingSession, _statementID);
	} catch (SQLException e) {
	}
	// The drop sits in a try of its own, so it runs whether or not reading the plan failed.
	try {
	    _analysis.dropVirtualIndexes(drops);
	} catch (SQLException e) {
	}
	if (plan == null) {
	    SybOptionPane.showMessageDialog(this, IxtDriver.getI18NMessage("ERROR_PLAN_OBTAINABLE"),
					    IxtDriver.getI18NMessage("PLAN_VIEWER"), 0);
	    return;
	}
	// The plan's lines are joined with newlines into one read-only text.
	StringBuffer text = new StringBuffer();
	for (int i = 0; i < plan.size(); i++) {
	    if (i > 0)
		text.append('\n');
	    text.append(plan.get(i));
	}
	JTextArea area = new JTextArea(text.toString(), 20, 70);
	area.setEditable(false);
	JDialog viewer = new JDialog(this, IxtDriver.getI18NMessage("PLAN_VIEWER")
				     + " - " + IxtDriver.getI18NMessage(withVirtual ? "WITH_VIRTUAL_INDEX"
									     : "WITHOUT_VIRTUAL_INDEX"), true);
	viewer.getContentPane().add(new JScrollPane(area));
	viewer.pack();
	viewer.setLocationRelativeTo(this);
	viewer.setVisible(true);
    }

    private void runScript() {
	// After a successful run, any answer but 0 to the confirmation leaves the script unrun.
	if (_scriptExecuted
	    && SybOptionPane.showConfirmDialog(this, IxtDriver.getI18NMessage("SCRIPT_PREVIOUSLY_EXECUTED"),
					       IxtDriver.getI18NMessage("TITLE"), 0) != 0)
	    return;
	try {
	    // _scriptExecuted is set only when the script runs without an SQLException.
	    IxtDB.runScript(_conn, _script.getText().trim());
	    _scriptExecuted = true;
	} catch (SQLException e) {
	    SybOptionPane.showMessageDialog(this, e.getMessage(), IxtDriver.getI18NMessage("ERROR_INDEX_WIZARD"), 0);
	}
    }

    private void saveScript() {
	// The chooser opens in _saveDirectory; a null directory lets JFileChooser pick its default.
	JFileChooser chooser = new JFileChooser(_saveDirectory);
	if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
	    return;
	File file = chooser.getSelectedFile();
	// Overwriting an existing file needs confirmation, with the file's path put into the message.
	if (file.exists()
	    && SybOptionPane.showConfirmDialog(this, MessageFormat.format(IxtDriver.getI18NMessage("OVERWRITE_FILE"),
									     new Object[] { file.getPath() }),
					       IxtDriver.getI18NMessage("TITLE"), 0) != 0)
	    return;
	try {
	    // The finally block closes the writer even when the write fails, and an IOException from
	    // either step is reported.
	    FileWriter w = new FileWriter(file);
	    try {
		w.write(_script.getText());
	    } finally {
		w.close();
	    }
	} catch (IOException e) {
	    SybOptionPane.showMessageDialog(this, IxtDriver.getI18NMessage("ERROR_COULD_NOT_SAVE") + e.getMessage(),
					    IxtDriver.getI18NMessage("ERROR_INDEX_WIZARD"), 0);
	}
    }

    /**
     * Stops a tuning run still going and removes the analysis, which only this wizard shows.
     */
    private void close() {
	// inProgress is checked again after cancel. The analysis is deleted only when it has a nonzero
	// id and no driver is still running; a failed delete is ignored, and the dialog is disposed in
	// every case.
	if (_driver != null && _driver.inProgress())
	    _driver.cancel();
	if (_analysis != null && _analysis.getID() != 0 && (_driver == null || !_driver.inProgress())) {
	    try {
		_analysis.delete();
	    } catch (SQLException e) {
	    }
	}
	dispose();
    }
}
