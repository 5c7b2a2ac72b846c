/*
 * Builds a modal query window that runs SQL on one connection through a Debugger and shows the
 * outcome. showDialog stores the dialog support in a static field, builds this page and renders
 * it, and createUI lays out a SQL editor, a result table and Execute, Plan and Close buttons. A
 * document listener on the editor keeps Execute and Plan enabled only while the text is non-blank.
 * handleExecute puts rows in the table through a QueryTableModel, and handlePlan wraps the text in
 * a graphical_plan query and shows the result in a GraphicalPlanDialog. Failures beep and show the
 * debugger's error text.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.Debugger;
import com.sybase.central.DefaultSCDialogController;
import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.SCEditor;
import com.sybase.central.editor.WsqlParser;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;

/*
 * This class provides dialog to submit queries.
 */
class QueryDialog
	extends DefaultSCPageController
	implements ActionListener, DocumentListener
{

	/**
	 * Assigned by showDialog on each call and cleared in releaseResources; onInitDialog and every
	 * handler reach the JDialog through this static field rather than through the constructor
	 * argument.
	 */
	private static SCDialogSupport _dialogSupport = null;

	private Debugger _debugger = null;

	/**
	 * Passed unchanged to every Debugger call, so all statements, results and error lookups refer
	 * to this one connection.
	 */
	private int _connectionID;

	private SCEditor _sql = null;

	private JTable _table = null;

	private JButton _execute = null;

	private JButton _plan = null;

	private JButton _close = null;


	static void showDialog(JFrame parent, DatabaseDebugger dd, int connectionID)
	{
		// Must be assigned before the page is built, because the page's handlers and onInitDialog
		// read the static field.
		_dialogSupport = Support.createDialogSupport(parent);

		//create dialog
		QueryDialog queryDialog = new QueryDialog(parent, _dialogSupport, dd, connectionID);

		// create standard dialog controller
		DefaultSCDialogController d = new DefaultSCDialogController(_dialogSupport,
																	new SCPageController[] { queryDialog },
																	0);
		// add it to the dialog support
		_dialogSupport.setDialogController(d);

		// set properties
		String title = Support.getString("WINT_QUERY_WINDOW");
		_dialogSupport.setTitle(title);
		_dialogSupport.setModal(true);
		_dialogSupport.setResizable(true);
		// Standard buttons are turned off because the page supplies its own Execute, Plan and
		// Close buttons.
		_dialogSupport.setStandardButtons(false);

		// render and show the dialog.
		_dialogSupport.render();
	}

	/**
	 * Creates the query dialog page.
	 *
	 * @param parent Parent window of our dialog.
	 */
	private QueryDialog(Component parent, SCDialogSupport dialogSupport, DatabaseDebugger dd, int connectionID)
	{
		// This empty panel becomes the page body that createUI fetches with getJPanel and fills.
		super(dialogSupport, new JPanel());
		_debugger = dd.getDebugger();
		_connectionID = connectionID;

		// create the user interface
		createUI();
	}


	/**
	 * Create the user interface.
	 */
	private void createUI()
	{
		// set layout manager
		JPanel queryDialogPanel = getJPanel();
		queryDialogPanel.setLayout(new BoxLayout(queryDialogPanel, BoxLayout.Y_AXIS));
		queryDialogPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		JLabel l;
		// create SQL panel
		_sql = new SCEditor();
		_sql.setEditorType(WsqlParser.getInstance());
		// Every edit re-runs enableButtons, which keeps Execute and Plan in step with whether the
		// text is blank.
		_sql.getDocument().addDocumentListener(this);

		JScrollPane p = new JScrollPane(_sql);
		p.setAlignmentX(Component.LEFT_ALIGNMENT);
		// An 8-row, 64-column text area serves only as a size model for the editor's scroll pane.
		JTextArea exampleComponent = new JTextArea(8, 64);
		Insets insets = _sql.getInsets();
		Dimension d1 = exampleComponent.getPreferredSize();
		// A scroll pane that has not been laid out yet reports a 0 by 0 size, so the max normally
		// picks the model's size.
		Dimension d2 = p.getSize();
		// Insets are added on top of the chosen size; with insets of 2 on each side, a model
		// height of 136 gives 140.
		d2.height = insets.top + insets.bottom + Math.max(d1.height, d2.height);
		d2.width = insets.left + insets.right + Math.max(d1.width, d2.width);
		p.setPreferredSize(d2);
		l = new SybLabel(Support.getString("LABC_QUERY_WINDOW_SQL_STATEMENT"));
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		l.setLabelFor(_sql);
		queryDialogPanel.add(l);
		queryDialogPanel.add(Box.createVerticalStrut(4));
		queryDialogPanel.add(p);
		queryDialogPanel.add(Box.createVerticalStrut(8));

		// create results panel
		_table = new QueryTable();
		_table.setAlignmentX(Component.LEFT_ALIGNMENT);
		InputMap map = _table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		// Enter and Escape are bound to an action name with no action, which turns off the table's
		// own handling of these keys.
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "none");
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "none");
		l = new SybLabel(Support.getString("LABC_QUERY_WINDOW_RESULTS"));
		l.setAlignmentX(Component.LEFT_ALIGNMENT);
		l.setLabelFor(_table);
		queryDialogPanel.add(l);
		queryDialogPanel.add(Box.createVerticalStrut(4));
		p = new JScrollPane(_table);
		p.setAlignmentX(Component.LEFT_ALIGNMENT);
		queryDialogPanel.add(p);

		// create dialog buttons
		_execute = new SybButton(Support.getString("BTTN_QUERY_WINDOW_EXECUTE"));
		_execute.addActionListener(this);
		_plan = new SybButton(Support.getString("BTTN_QUERY_WINDOW_PLAN"));
		_plan.addActionListener(this);
		_close = new SybButton(Support.getString("BTTN_QUERY_WINDOW_CLOSE"));
		_close.addActionListener(this);

		// add buttons
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
		buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(_execute);
		buttonPanel.add(Box.createHorizontalStrut(4));
		buttonPanel.add(_plan);
		buttonPanel.add(Box.createHorizontalStrut(4));
		buttonPanel.add(_close);
		buttonPanel.add(Box.createHorizontalGlue());
		// Gives all three buttons the same width.
		DialogUtils.makeComponentsSameWidth(new JComponent[] { _execute, _plan, _close } );

		queryDialogPanel.add(buttonPanel);

		// update buttons state
		enableButtons();
	}

	/** is called before the dialog is displayed for the first time. */
	public void onInitDialog()
	{
		super.onInitDialog();
		// Window-wide bindings let F5 run the statement and Shift+F5 show its plan from any
		// focused component.
		JRootPane rootPane = _dialogSupport.getJDialog().getRootPane();
		InputMap map = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		// These keys fire even while the buttons are disabled; the handlers then beep on blank
		// text and stop there.
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), "executeQuery");
		rootPane.getActionMap().put("executeQuery", new AbstractAction()
		{
			public void actionPerformed(ActionEvent ae)
			{
				handleExecute();
			}
		});
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_F5, InputEvent.SHIFT_MASK), "getPlan");
		rootPane.getActionMap().put("getPlan", new AbstractAction()
		{
			public void actionPerformed(ActionEvent ae)
			{
				handlePlan();
			}
		});
	}

	/**
	 * Nothing is validated, so OK always lets the dialog close.
	 */
	public boolean onOk()
	{
		return true;
	}

	/** gets rid of all the resources this dialog has reserved */
	public void releaseResources()
	{
		// Listeners are removed before the fields are nulled, so this page is no longer held by
		// the buttons or the editor's document.
		if (_execute != null)
		{
			_execute.removeActionListener(this);
			_execute = null;
		}
		if (_plan != null)
		{
			_plan.removeActionListener(this);
			_plan = null;
		}
		if (_close != null)
		{
			_close.removeActionListener(this);
			_close = null;
		}
		if (_sql != null)
		{
			_sql.getDocument().removeDocumentListener(this);
			_sql = null;
		}
		_table = null;
		_dialogSupport = null;

		_debugger = null;

		super.releaseResources();
	}

	/** handle execute option */
	private void handleExecute()
	{
		boolean result = false;
		String error = null;
		String sql = _sql.getText();
		// A null or all-blank statement, such as three spaces, only beeps and sends nothing to the
		// debugger.
		if (sql == null)
		{
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		sql = sql.trim();
		if (sql.length() == 0)
		{
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		try
		{
			// When the debugger returns true, the new model reads the last query's results for
			// this connection from the debugger.
			result = _debugger.evaluateQuery(sql, _connectionID);
			if (result)
			{
				QueryTableModel qtm = new QueryTableModel(_debugger, _connectionID);
				_table.setModel(qtm);
			}
		}
		catch (DebugException ex)
		{
			result = false;
			error = ex.getLocalizedMessage();
		}
		if (!result)
		{
			// On failure the table is emptied so results from an earlier statement are not left on
			// screen.
			_table.setModel(new DefaultTableModel());
			try
			{
				// Text from the debugger replaces the exception message; the exception's own
				// message is used only when this lookup fails and no text was set before.
				error = _debugger.getErrorForLastQuery(_connectionID);
			}
			catch (DebugException ex)
			{
				if (error == null)
				{
					error = ex.getMessage();
				}
			}
			Toolkit.getDefaultToolkit().beep();
			SybOptionPane.showMessageDialog(_dialogSupport.getJDialog(), error, _dialogSupport.getJDialog().getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}

	/** handle plan option */
	private void handlePlan()
	{
		String error = null;
		boolean result = false;
		String sql = _sql.getText();
		if (sql == null)
		{
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		sql = sql.trim();
		if (sql.length() == 0)
		{
			Toolkit.getDefaultToolkit().beep();
			return;
		}

		// The extra 50 characters leave room for the wrapper and for doubled quotes.
		StringBuilder sb = new StringBuilder(sql.length() + 50);
		sb.append("SELECT graphical_plan('");
		int len = sql.length();
		// Each single quote is doubled so the statement fits inside a string literal; for example
		// SELECT 'a' becomes SELECT graphical_plan('SELECT ''a''').
		for (int i = 0; i < len; i++)
		{
			char c = sql.charAt(i);
			if (c == '\'')
			{
				sb.append(c);
				// double the quote to escape it inside the string literal
			}
			sb.append(c);
		}
		sb.append("')");
		try
		{
			result = _debugger.evaluateQuery(sb.toString(), _connectionID);
			if (result)
			{
				// The plan text is read from column 0 of the wrapper query's result.
				String plan = _debugger.getColumnLongValueForLastQuery(0, _connectionID);

				// temporary change the cursor
				Cursor initialCursor = _dialogSupport.getJDialog().getCursor();
				// The wait cursor covers only the building of the plan dialog and is put back
				// before that dialog is shown.
				_dialogSupport.getJDialog().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				GraphicalPlanDialog gpd = new GraphicalPlanDialog(_dialogSupport.getJDialog(), plan);

				// restore the cursor
				_dialogSupport.getJDialog().setCursor(initialCursor);

				UIUtils.ensureWindowIsVisible(gpd);

				gpd.setVisible(true);
				// The plan dialog's resources are released right after the setVisible call.
				gpd.releaseResources();
			}
			// A false result takes its message from the debugger, while a DebugException below
			// takes the exception's localized message.
			if (!result)
			{
				error = _debugger.getErrorForLastQuery(_connectionID);
			}
		}
		catch (DebugException ex)
		{
			error = ex.getLocalizedMessage();
			result = false;
		}
		if (!result)
		{
			Toolkit.getDefaultToolkit().beep();
			SybOptionPane.showMessageDialog(_dialogSupport.getJDialog(), error, _dialogSupport.getJDialog().getTitle(), JOptionPane.ERROR_MESSAGE);
		}
	}


	/** responds to the <CLOSE> button from this dialog */
	private void handleClose()
	{
		// The dialog is closed first and its support released after that.
		_dialogSupport.closeDialog(true);
		_dialogSupport.releaseResources();
	}

	/** When a button is pressed - make the corresponding response */
	public void actionPerformed(ActionEvent ev)
	{
		// The button is found by identity against the three fields.
		Object source = ev.getSource();
		if (source == _execute)
		{
			handleExecute();
		}
		else if (source == _plan)
		{
			handlePlan();
		}
		else if (source == _close)
		{
			handleClose();
		}
	}

	/**
	 * All three kinds of document change re-check the text the same way.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		enableButtons();
	}

	public void insertUpdate(DocumentEvent e)
	{
		enableButtons();
	}

	public void removeUpdate(DocumentEvent e)
	{
		enableButtons();
	}

	/** enable buttons when text has been entered on sql panel */
	private void enableButtons()
	{
		// f becomes true only for text that is non-blank once trimmed, and the null checks cover
		// calls made while fields are unset or already released.
		boolean f = false;
		if (_sql != null)
		{
			String text = _sql.getText();
			if ((text != null) && (text.trim().length() != 0))
			{
				f = true;
			}
		}
		if (_execute != null)
		{
			// setEnabled is called only when the state changes, so unchanged edits cost nothing.
			if (_execute.isEnabled() != f)
			{
				_execute.setEnabled(f);
			}
		}
		if (_plan != null)
		{
			if (_plan.isEnabled() != f)
			{
				_plan.setEnabled(f);
			}
		}
	}

	/** debugging support is always disabled */
	private boolean dbgEnabled() 
	{
		return false;
	}

}
