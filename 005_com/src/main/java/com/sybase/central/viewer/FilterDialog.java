/*
 * Collects log-viewer filter criteria in a dialog: three event-type check boxes, an editable
 * source combo, short-message and description text fields, and a from/to range where each end is
 * either the first/last event or a date button plus a time spinner. createTheForm, called through
 * create, builds and lays out the controls once and registers the dialog itself as the listener
 * for items, actions, spinner changes and text edits; showDialog must come after it and resets
 * through restore, loads the sources and earlier values, then shows the window. Any edit
 * re-enables Apply, which pushes the current values to the parent's filterEvents while the dialog
 * stays open; OK sets the return value to 0 and hides it. The parent frame is cast to LogViewer
 * for icons and filtering, so it must be one.
 */
package com.sybase.central.viewer;

import com.sybase.datechooser.DateChangeEvent;
import com.sybase.datechooser.DateChangeListener;
import com.sybase.datechooser.SybDateChooser;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class FilterDialog extends SybModalDialog implements WindowListener, ItemListener, ActionListener, ChangeListener, DocumentListener { 

    /**
     * Earliest event date passed to showDialog; restore resets the start date button and spinner
     * to it, and showDialog compares a passed-in start against it to decide whether to select the
     * specific-date option.
     */
    private Date _minDate;

    /**
     * Latest event date passed to showDialog; used like _minDate for the end of the range.
     */
    private Date _maxDate;

    // converts dialog units (1/4 of the average character width / 1/8 of the font height) to pixels
      public Rectangle DURectangle( int x
	, int y
	, int cx
	, int cy
	)
      {
		// The average character width is the pixel width of these 52 letters divided by 52 with
		// integer division, so it is truncated before becoming a double; a horizontal unit is a
		// quarter of it and a vertical unit a quarter of half the height. Example: 364 px of
		// letters gives 7, so x=33 becomes round(7*33/4)=58; a 16 px height gives 8, so y=121
		// becomes 242. Without FontMetrics every value is 0.
		String characterSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontMetrics = getFontMetrics(getFont());
		double charWidth = (fontMetrics != null) ? fontMetrics.stringWidth(characterSet) / characterSet.length() : 0;
		double heightDiv2 = (fontMetrics != null) ? fontMetrics.getHeight() / 2.0 : 0;
		return new Rectangle((int) Math.round(charWidth * x / 4),
			(int) Math.round(heightDiv2 * y / 4),
			(int) Math.round(charWidth * cx / 4),
			(int) Math.round(heightDiv2 * cy / 4));
      }

      public void DUPositionComponent( Component c
	, int x
	, int y
	, int cx
	, int cy
	,Insets insets
	)
      {
		// Child components are shifted by the left and top insets so dialog-unit coordinates start
		// inside the border; for the dialog itself only the bottom inset is added to the height,
		// leaving x and y unchanged.
		Rectangle rect = DURectangle(x, y, cx, cy);
		if (c != this && insets != null) {
			rect.x += insets.left;
			rect.y += insets.top;
		}
		if (c == this && insets != null && insets.bottom > 0)
			rect.height += insets.bottom;
		c.setBounds(rect);
    }


    private boolean createTheForm() throws Exception {

        // action that hides the dialog
        AbstractAction cancelAction = new AbstractAction() {
            // Bound to Escape further down; it only hides the dialog, so _returnValue keeps -1
            // just as with Cancel.
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        };
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        // The title and every label below are looked up by key in the session, so the displayed
        // text depends on its strings.
        setTitle(_session.getString("STR_LOGVIEWER_FILTER"));
        setResizable(true);
        Container c;
        GridBagConstraints gbc;
        c = getContentPane();
        // Always true; it becomes the result of createTheForm and create.
        boolean sc_rc=true;
        // Makes the dialog displayable before the content pane's insets are copied for
        // DUPositionComponent.
        addNotify();
        Insets insets = (Insets) c.getInsets().clone();
        GridBagLayout gbl = new GridBagLayout();
        c.setLayout(gbl);

        // Top section: the three event-type check boxes in one row.
        JPanel JPanel1 = new JPanel();
        GridBagLayout gbl1 = new GridBagLayout();
        JPanel1.setLayout(gbl1);
        c.add(JPanel1);
        JPanel1.add(_showInformation);
        JPanel1.add(_showWarning);
        JPanel1.add(_showError);

        // Middle section: label and field pairs for source, short message and description; the
        // labels get their text and targets below.
        JPanel JPanel2 = new JPanel();
        GridBagLayout gbl2 = new GridBagLayout();
        JPanel2.setLayout(gbl2);
        c.add(JPanel2);

        SCLabel label = new SCLabel();
        JPanel2.add(label);
        JPanel2.add(_sourceSelection);

        SCLabel label1 = new SCLabel();
        JPanel2.add(label1);
        JPanel2.add(_shortMessage);

        SCLabel label2 = new SCLabel();
        JPanel2.add(label2);
        JPanel2.add(_description);

        // Row for OK, Cancel and Apply; Restore Defaults sits alone in the content pane above the
        // separator.
        JPanel _JPanel3 = new JPanel();
        GridBagLayout gbl3 = new GridBagLayout();
        _JPanel3.setLayout(gbl3);
        c.add(_JPanel3);
        _JPanel3.add(_okButton);
        _JPanel3.add(_cancelButton);
        _JPanel3.add(_applyButton);
        
        {            
            c.add(_restoreButton);
        }
        
        // Gives the dialog an initial bound of 33,121 by 179x168 dialog units; showDialog later
        // calls pack, which replaces this size with the layout's preferred size.
        DUPositionComponent(this, 33, 121, 179, 168, insets);

        addWindowListener(this);

        {   // type panel
            JPanel1.setBorder(BorderFactory.createTitledBorder(_session.getString("STR_LOGVIEWER_TYPE_HEADER")));
            
            _showInformation.setText(_session.getString("STR_LOGVIEWER_INFORMATION_MC"));
            // All three start checked; restore and showDialog set them again each time the dialog
            // is shown.
            _showInformation.setSelected(true);
            _showInformation.addItemListener(this);
            
            _showWarning.setText(_session.getString("STR_LOGVIEWER_WARNING_MC"));
            _showWarning.setSelected(true);
            _showWarning.addItemListener(this);
            
            _showError.setText(_session.getString("STR_LOGVIEWER_ERROR_MC"));
            _showError.setSelected(true);
            _showError.addItemListener(this);
        }

        {
            label.setText(_session.getString("STR_LOGVIEWER_SOURCE"));
            
            // Editable, so a source not in the list can be typed and getSource returns that text.
            // The 'all' entry added here is replaced when showDialog rebuilds the list.
            _sourceSelection.setEditable(true);
            _sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));
            // The label targets the editor component rather than the combo, tying it to the text
            // field of the editable combo.
            label.setLabelFor(((Component) _sourceSelection.getEditor().getEditorComponent()));
            _sourceSelection.addItemListener(this);

            label1.setText(_session.getString("STR_LOGVIEWER_SHORTMESSAGE"));
            label1.setLabelFor(_shortMessage);
            // Edits in either text field reach insertUpdate, removeUpdate or changedUpdate, which
            // only re-enable Apply.
            _shortMessage.getDocument().addDocumentListener(this);
            
            label2.setText(_session.getString("STR_LOGVIEWER_DESCRIPTION"));
            label2.setLabelFor(_description);
            _description.getDocument().addDocumentListener(this);
        }


        {
            _okButton.addActionListener(this);
            _okButton.setText(_session.getString("STR_LOGVIEWER_OK"));

            _cancelButton.addActionListener(this);
            _cancelButton.setText(_session.getString("STR_LOGVIEWER_CANCEL"));
            
            _applyButton.addActionListener(this);            
            _applyButton.setText(_session.getString("STR_LOGVIEWER_APPLY"));
        }
        
        {
            _restoreButton.addActionListener(this);
            _restoreButton.setText(_session.getString("STR_LOGVIEWER_RESTORE_DEFAULTS"));
        }

            // time panel
            JPanel panel = new JPanel();

            // The time panel is a two-row grid, the start range on row 0 and the end range on row
            // 1.
            GridBagLayout panelGridBag = new GridBagLayout();
            panel.setLayout(panelGridBag);

            SybLabel fromLabel = new SybLabel(_session.getString("STR_LOGVIEWER_FROM"));
            fromLabel.setLabelFor(_fromEventType);

            // The first entry means the range starts at the first event; itemStateChanged compares
            // against its text and enables the date button and spinner for any other selection.
            _fromEventType.addItem(_session.getString("STR_LOGVIEWER_FIRST_EVENT"));
            _fromEventType.addItem(_session.getString("STR_LOGVIEWER_EVENT_ON"));
            _fromEventType.addItemListener(this);

            // Date button and time spinner stay disabled until the specific-date option is
            // selected.
            _fromDate.setEnabled(false);

            _fromTime.addChangeListener(this);
            _fromTime.setEnabled(false);

            // Medium time pattern of the default locale, shared by both spinners so they show only
            // the time of day; the day itself lives in the date button.
            SimpleDateFormat timeFormatter = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM);
            JSpinner.DateEditor fromEditor = new JSpinner.DateEditor(_fromTime, timeFormatter.toPattern());
            _fromTime.setEditor(fromEditor);

            panel.add(fromLabel);
            panel.add(_fromEventType);
            panel.add(_fromDate);
            panel.add(_fromTime);

            SybLabel toLabel = new SybLabel(_session.getString("STR_LOGVIEWER_TO"));
            toLabel.setLabelFor(_toEventType);

            // Mirrors the start combo: the first entry means the last event, the second enables
            // _toDate and _toTime.
            _toEventType.addItem(_session.getString("STR_LOGVIEWER_LAST_EVENT"));
            _toEventType.addItem(_session.getString("STR_LOGVIEWER_EVENT_ON"));
            _toEventType.addItemListener(this);

            _toDate.setEnabled(false);
            _toTime.setEnabled(false);
            _toTime.addChangeListener(this);

            JSpinner.DateEditor toEditor = new JSpinner.DateEditor(_toTime, timeFormatter.toPattern());
            _toTime.setEditor(toEditor);

            panel.add(toLabel);
            panel.add(_toEventType);
            panel.add(_toDate);
            panel.add(_toTime);

            c.add(panel);

            // layout time panel
            GridBagConstraints panelConstraints = new GridBagConstraints();
            // Every cell uses the same constraints apart from gridx and gridy: columns 0 to 3 hold
            // label, event type, date button and time spinner, each filling horizontally with
            // equal weight.
            panelConstraints.gridx = 0;
            panelConstraints.gridy = 0;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(fromLabel, panelConstraints);

            panelConstraints.gridx = 1;
            panelConstraints.gridy = 0;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(_fromEventType, panelConstraints);

            panelConstraints.gridx = 2;
            panelConstraints.gridy = 0;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(_fromDate, panelConstraints);

            panelConstraints.gridx = 3;
            panelConstraints.gridy = 0;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(_fromTime, panelConstraints);

            panelConstraints.gridx = 0;
            panelConstraints.gridy = 1;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(toLabel, panelConstraints);

            panelConstraints.gridx = 1;
            panelConstraints.gridy = 1;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(_toEventType, panelConstraints);

            panelConstraints.gridx = 2;
            panelConstraints.gridy = 1;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(_toDate, panelConstraints);

            panelConstraints.gridx = 3;
            panelConstraints.gridy = 1;
            panelConstraints.anchor = GridBagConstraints.WEST;
            panelConstraints.fill = GridBagConstraints.HORIZONTAL;
            panelConstraints.weightx = 1.0;
            panelConstraints.insets = new Insets(5, 5, 5, 5);
            panelGridBag.setConstraints(_toTime, panelConstraints);

        // give the three type check boxes a common width
        Dimension d1 = _showInformation.getPreferredSize();
        Dimension d2 = _showWarning.getPreferredSize();
        Dimension d3 = _showError.getPreferredSize();
        // Example: preferred widths 80, 95 and 70 give 95, so each box gets width 111 and the
        // first box's height, keeping the three columns even.
        int maxWidth = Math.max(Math.max(d1.width, d2.width), d3.width);
        Dimension myPreferredDimension = new Dimension(maxWidth + 16, d1.height);
        _showInformation.setPreferredSize(myPreferredDimension);
        _showWarning.setPreferredSize(myPreferredDimension);
        _showError.setPreferredSize(myPreferredDimension);

        // layout the form
        // 1
        gbc = new GridBagConstraints();
        // Content pane rows: 0 type panel, 1 source and text panel, 2 time panel, 3 Restore
        // Defaults, 4 separator, 5 OK, Cancel and Apply.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.insets = new Insets(5,5,5,5);
        gbl.setConstraints(JPanel1, gbc);

        // 1.1
        GridBagConstraints gbc1 = new GridBagConstraints();
        gbc1.fill = GridBagConstraints.HORIZONTAL;
        // Equal weights share extra width evenly among the three boxes; only gridx changes between
        // them.
        gbc1.weightx = 0.33;
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.insets = new Insets(5,5,5,5);
        gbl1.setConstraints(_showInformation, gbc1);
        gbc1.gridx = 1;
        gbl1.setConstraints(_showWarning, gbc1);
        gbc1.gridx = 2;
        gbl1.setConstraints(_showError, gbc1);
        
        // 2
        gbc = new GridBagConstraints();
        // Weight 1.0 gives this panel the extra width when the dialog is resized.
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        gbc.insets = new Insets(5,5,5,5);
        gbl.setConstraints(JPanel2, gbc);

        // 2.1
        GridBagConstraints gbc2 = new GridBagConstraints();
        // Labels keep natural size with weight 0 in column 0, while fields in column 1 fill
        // horizontally with weight 1, so resizing widens only the fields. Reusing gbc2 between
        // calls works because GridBagLayout.setConstraints stores a copy.
        gbc2.anchor = GridBagConstraints.WEST;
        gbc2.gridx = 0;
        gbc2.gridy = 0;
        gbc2.insets = new Insets(5,5,5,5);
        gbl2.setConstraints(label, gbc2);
        gbc2.weightx = 1.0;
        gbc2.anchor = GridBagConstraints.WEST;
        gbc2.fill = GridBagConstraints.HORIZONTAL;
        gbc2.gridx  = 1;
        gbl2.setConstraints(_sourceSelection, gbc2);
        gbc2.fill = GridBagConstraints.NONE;
        gbc2.weightx = 0.0;        
        gbc2.gridx = 0;
        gbc2.gridy  = 1;        
        gbl2.setConstraints(label1, gbc2);
        gbc2.fill = GridBagConstraints.HORIZONTAL;
        gbc2.weightx = 1.0;
        gbc2.gridx  = 1;
        gbl2.setConstraints(_shortMessage, gbc2);
        gbc2.fill = GridBagConstraints.NONE;
        gbc2.weightx = 0.0;        
        gbc2.gridx = 0;
        gbc2.gridy  = 2;        
        gbl2.setConstraints(label2, gbc2);
        gbc2.fill = GridBagConstraints.HORIZONTAL;
        gbc2.weightx = 1.0;
        gbc2.gridx  = 1;
        gbl2.setConstraints(_description, gbc2);
        
        // 3
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        gbc.insets = new Insets(5,5,5,5);
        gbl.setConstraints(panel, gbc);
        
        // 4
        gbc = new GridBagConstraints();
        // Anchored east with a wider right inset so Restore Defaults sits at the right of its row.
        gbc.anchor = GridBagConstraints.EAST;        
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.insets = new Insets(5,5,5,10);
        gbl.setConstraints(_restoreButton, gbc);        

        // 5
        JSeparator separator = new JSeparator();
        // The separator fills row 4 horizontally, splitting Restore Defaults from the closing
        // buttons.
        c.add(separator);
        
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.insets = new Insets(5,10,5,10);
        gbl.setConstraints(separator, gbc);        
        
        // 6        
        gbc = new GridBagConstraints();            
        // Anchored east, the button panel keeps its preferred size at the right edge.
        gbc.anchor = GridBagConstraints.EAST;        
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.insets = new Insets(5,5,5,5);
        gbl.setConstraints(_JPanel3, gbc);

            
            // layout button panel
            gbc1 = new GridBagConstraints();
            // OK, Cancel and Apply occupy columns 0 to 2 of one row with identical insets.
            gbc1.fill = GridBagConstraints.HORIZONTAL;
            gbc1.gridx = 0;
            gbc1.gridy = 0;
            gbc1.insets = new Insets(5, 5, 5, 5);
            gbl3.setConstraints(_okButton, gbc1);
            gbc1.gridx = 1;
            gbl3.setConstraints(_cancelButton, gbc1);
            gbc1.gridx = 2;
            gbl3.setConstraints(_applyButton, gbc1);

            // hide the dialog when ESCAPE is pressed
            InputMap inputs = _cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
            // WHEN_IN_FOCUSED_WINDOW makes Escape run cancelAction from whichever component has
            // focus in the dialog, not only from the Cancel button.
            ActionMap actions = _cancelButton.getActionMap();
            if (inputs != null && actions != null) {
                inputs.put(escape, "cancel"); 
                actions.put("cancel", cancelAction);
            }            
            
            // The parent is cast to LogViewer here, so any other Frame type throws
            // ClassCastException; the icons for the three boxes come from the viewer.
            _showInformation.setIcon(((LogViewer) _parent).getInformationIcon());
            _showInformation.setBorderPainted(true);
            _showWarning.setIcon(((LogViewer) _parent).getWarningIcon());
            _showWarning.setBorderPainted(true);
            _showError.setIcon(((LogViewer) _parent).getErrorIcon());
            _showError.setBorderPainted(true);
            
            setResizable(true);
            
            return sc_rc;
    }

    /**
     * Builds the form, then shows or hides it; create(false) builds without showing, which suits a
     * later showDialog call.
     */
    public boolean create(boolean visible) throws Exception {
        boolean result = createTheForm();
        setVisible(visible);
        return result;
    }

    public boolean create() throws Exception {
        return create(true);
    }

    /**
     * Returns every control to the default filter: all types shown, the 'all' source, empty texts,
     * start at first event and end at last event, with date buttons and spinners set to _minDate
     * and _maxDate. Changing the combo selections fires itemStateChanged, which disables the date
     * controls again. Setting the spinner values fires stateChanged. The default button makes
     * Enter act as OK.
     */
    void restore() {
       getRootPane().setDefaultButton(_okButton);
       _showInformation.setSelected(true);
       _showWarning.setSelected(true);
       _showError.setSelected(true);
       _sourceSelection.setSelectedItem(_session.getString("STR_LOGVIEWER_ALL"));
       _shortMessage.setText("");
       _description.setText("");
       _fromEventType.setSelectedItem(_session.getString("STR_LOGVIEWER_FIRST_EVENT"));
       _toEventType.setSelectedItem(_session.getString("STR_LOGVIEWER_LAST_EVENT"));
       _fromDate.setDate(_minDate);
       _toDate.setDate(_maxDate);
       SpinnerDateModel model = (SpinnerDateModel) _fromTime.getModel();
       model.setValue(_minDate);
       model.setCalendarField(Calendar.MILLISECOND);
       model = (SpinnerDateModel) _toTime.getModel();
       model.setValue(_maxDate);
       model.setCalendarField(Calendar.MILLISECOND);
    }

    /**
     * Detaches both date buttons from any open date chooser before disposing the window; the
     * result is always true.
     */
    public synchronized boolean destroy() {
        _fromDate.destroy();
        _toDate.destroy();
        dispose();
        return true;
    }

    // WindowListener methods
    public void windowClosed(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    /**
     * Closing through the window frame hides and also disposes the dialog, unlike Cancel and
     * Escape which only hide it; _returnValue stays -1.
     */
    public void windowClosing(WindowEvent e) {
        if (e.getSource() == this) {
            setVisible(false);
            destroy();
        }
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    // ItemListener methods
    public void itemStateChanged(ItemEvent e) {       
        // Any item change, including those caused by restore or showDialog, enables Apply;
        // showDialog disables it again afterwards. For the two range combos the date and time
        // controls are enabled exactly when the selected text differs from the first-event or
        // last-event string.
        _applyButton.setEnabled(true);         
        Object source = e.getSource();
        if (source == _fromEventType) {
            if (_fromEventType.getSelectedItem().toString().equals(_session.getString("STR_LOGVIEWER_FIRST_EVENT"))) {
                _fromDate.setEnabled(false);
                _fromTime.setEnabled(false);
            } else {
                _fromDate.setEnabled(true);
                _fromTime.setEnabled(true);
            }
        } else if (source == _toEventType) {
            if (_toEventType.getSelectedItem().toString().equals(_session.getString("STR_LOGVIEWER_LAST_EVENT"))) {
                _toDate.setEnabled(false);
                _toTime.setEnabled(false);
            } else {
                _toDate.setEnabled(true);
                _toTime.setEnabled(true);
            }
        }                       
    }

    // ActionListener methods
    public void actionPerformed(ActionEvent e) {
        // OK stores 0 and hides, so showDialog returns 0; Cancel only hides, leaving -1; Restore
        // resets the controls without filtering. Apply passes the current values to the parent
        // LogViewer's filterEvents and keeps the dialog open, using the date-button values for the
        // range whichever event type is selected.
        Object source = e.getSource();        
        if (source == _okButton) {
            _returnValue = 0;
            setVisible(false);            
        } else if (source == _cancelButton) {
            setVisible(false);            
        } else if (source == _restoreButton) {
            restore();            
        } else if (source == _applyButton) {             
            ((LogViewer)_parent).filterEvents(isShowingInformation(), isShowingWarning(), isShowingError(), getSource(), getShortMessage(), getDescription(), getFromDate(), getToDate());                                    
        }        
    }

    /**
     * Only stores the parent and session; the controls are built later by create.
     */
    FilterDialog(Frame parent, ScjSession session) {
        super(parent);
        _parent = parent;
        _session = session;
    }

    public void stateChanged(ChangeEvent e) {
        // Any spinner change enables Apply. The spinner's hour, minute and second replace those of
        // the matching date button's date, while day and millisecond come from the button.
        // Example: spinner 14:30:05 and a button date at 09:00:00 give the same day at 14:30:05,
        // written back with setDate.
        _applyButton.setEnabled(true);
        Object source = e.getSource();        
        if (source == _fromTime) {
            // apply the spinner's time of day to the date
            Calendar time = Calendar.getInstance();
            time.setTime(((SpinnerDateModel) _fromTime.getModel()).getDate());
            Calendar date = Calendar.getInstance();
            date.setTime(_fromDate.getDate());
            date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            date.set(Calendar.SECOND, time.get(Calendar.SECOND));
            _fromDate.setDate(date.getTime());
            if (date.getTime().compareTo(_fromDate.getDate()) != 0) {
                // The listener is removed while the spinner value is set, so the write does not
                // re-enter stateChanged.
                _fromTime.removeChangeListener(this);
                SpinnerDateModel model = (SpinnerDateModel) _fromTime.getModel();
                model.setValue(_fromDate.getDate());
                _fromTime.addChangeListener(this);
            }
        } else if (source == _toTime) {
            // apply the spinner's time of day to the date
            Calendar time = Calendar.getInstance();
            // Same merge as above for the end of the range, between _toTime and _toDate.
            time.setTime(((SpinnerDateModel) _toTime.getModel()).getDate());
            Calendar date = Calendar.getInstance();
            date.setTime(_toDate.getDate());
            date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            date.set(Calendar.SECOND, time.get(Calendar.SECOND));
            _toDate.setDate(date.getTime());
            if (date.getTime().compareTo(_toDate.getDate()) != 0) {
                _toTime.removeChangeListener(this);
                SpinnerDateModel model = (SpinnerDateModel) _toTime.getModel();
                model.setValue(_toDate.getDate());
                _toTime.addChangeListener(this);
            }
        }        
    }

    /**
     * Text edits only re-enable Apply; the field contents are read when Apply or the getters run.
     */
    public void insertUpdate(DocumentEvent e) {
        _applyButton.setEnabled(true);
    }

    public void removeUpdate(DocumentEvent e) {
        _applyButton.setEnabled(true);
    }

    public void changedUpdate(DocumentEvent e) {
        _applyButton.setEnabled(true);
    }    
        
    /**
     * Shows the dialog with the default filter: all three types, the 'all' source, empty texts and
     * a range from first to last event.
     */
    public int showDialog(Collection sources, Date minDate, Date maxDate) {
        return showDialog(sources, minDate, maxDate, true, true, true, _session.getString("STR_LOGVIEWER_ALL"), "", "", null, null);
    }
    
    
    public int showDialog(Collection sources, Date minDate, Date maxDate, boolean showInformation, boolean showWarning, boolean showError, String source, String shortMessage, String description, Date from, Date to) {
        
        // Reset to -1 on each call so an earlier OK does not carry over; the dates are stored
        // before restore because restore reads them.
        _returnValue = -1;
        _minDate = minDate;
        _maxDate = maxDate;
        
        // restore dialog to initial state
        restore();
        
        // set the passed in values for the dialog
        DefaultComboBoxModel sourcesModel = (DefaultComboBoxModel) _sourceSelection.getModel();
        // The list is rebuilt on each call: the 'all' entry first, then each source in iteration
        // order; addItem and addElement write to this same model.
        sourcesModel.removeAllElements();        
        _sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));
        Iterator iter = sources.iterator();
        while (iter.hasNext()) {            
            sourcesModel.addElement(iter.next());
        }        
        // A null source falls back to the 'all' entry; because the combo is editable, a source
        // missing from the list is still shown as the selection.
        if (source == null) source = _session.getString("STR_LOGVIEWER_ALL");
        _sourceSelection.setSelectedItem(source);
        _showInformation.setSelected(showInformation);
        _showWarning.setSelected(showWarning);
        _showError.setSelected(showError);        
        _shortMessage.setText(shortMessage);
        _description.setText(description);
        // A start that is null or equal to minDate keeps the first-event option; any other start
        // selects the specific-date option and loads it into both the date button and the spinner.
        if (from != null && !from.equals(minDate)) {        
            _fromEventType.setSelectedItem(_session.getString("STR_LOGVIEWER_EVENT_ON"));
            _fromDate.setDate(from);
            SpinnerDateModel model = (SpinnerDateModel) _fromTime.getModel();
            model.setValue(from);
            model.setCalendarField(Calendar.MILLISECOND);
        }
        // Same rule for the end of the range, compared against maxDate.
        if (to != null && !to.equals(maxDate)) {
            _toEventType.setSelectedItem(_session.getString("STR_LOGVIEWER_EVENT_ON"));
            _toDate.setDate(to);
            SpinnerDateModel model = (SpinnerDateModel) _toTime.getModel();
            model.setValue(to);            
            model.setCalendarField(Calendar.MILLISECOND);
        }
        // Must follow all the setters above, since their item, change and document events each
        // enable Apply.
        _applyButton.setEnabled(false);
        
        // pack replaces the initial dialog-unit size with the preferred size; the window is then
        // centred on the parent and kept on screen by UIUtils.
        pack();
        
        // center dialog on parent
        setLocationRelativeTo(_parent);
        
        // make sure the dialog is on screen
        UIUtils.ensureWindowIsVisible(this);

        // show dialog
        setVisible(true);        
        // 0 when OK hid the dialog, otherwise -1, read once setVisible(true) returns.
        return _returnValue;
    }

    public boolean isShowingInformation() {
        return _showInformation.isSelected();
    }

    public boolean isShowingWarning() {
        return _showWarning.isSelected();
    }

    public boolean isShowingError() {
        return _showError.isSelected();
    }

    /**
     * The selection may be a listed source, the 'all' string or text typed into the editable
     * combo; it is converted with toString.
     */
    public String getSource() {        
        return _sourceSelection.getSelectedItem().toString();
    }

    public String getShortMessage() {
        return _shortMessage.getText();
    }

    public String getDescription() {
        return _description.getText();
    }

    /**
     * The date button's value, which restore sets to _minDate and the start spinner updates; it
     * does not depend on the selected event type.
     */
    Date getFromDate() {
        return _fromDate.getDate();
    }

    Date getToDate() {
        return _toDate.getDate();
    }

    /**
     * Button showing its date in the default locale's short format; clicking opens a date chooser
     * seeded with that date, and a chosen date replaces it and fires a "date" property change.
     */
    static class DateButton extends JButton implements DateChangeListener {

        private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.SHORT);

        private Date _date;

        private SybDateChooser _dateChooser;

        DateButton(Date date) {
            super(DATE_FORMAT.format(date));
            _date = date;
        }

        DateButton() {
            this(new Date());
        }

        Date getDate() {
            return _date;
        }

        /**
         * The text is rebuilt from the new date, so a null date makes DATE_FORMAT.format throw;
         * listeners receive both old and new values.
         */
        void setDate(Date date) {
            Date oldDate = _date;
            _date = date;

            setText(DATE_FORMAT.format(_date));
            firePropertyChange("date", oldDate, _date);
        }

        protected void fireActionPerformed(ActionEvent e) {
            if (_dateChooser != null)
                _dateChooser.removeDateChangeListener(this);
            _dateChooser = SybDateChooser.getDialog(this, null, _date);
            _dateChooser.addDateChangeListener(this);
            _dateChooser.setVisible(true);
            // Ordinary action listeners are still notified after the chooser is shown.
            super.fireActionPerformed(e);
        }

        /**
         * Called by the chooser; going through setDate keeps the text and property change in step.
         */
        public void dateChanged(DateChangeEvent e) {
            setDate(e.getDate());
        }

        /**
         * Detaches from the last chooser; FilterDialog.destroy calls it for both date buttons.
         */
        void destroy() {
            if(_dateChooser != null)
                _dateChooser.removeDateChangeListener(this);
        }

    }

    /**
     * The three type check boxes are read by isShowingInformation, isShowingWarning and
     * isShowingError and passed to filterEvents on Apply.
     */
    protected SCCheckBox _showInformation = new SCCheckBox();

    protected SCCheckBox _showWarning = new SCCheckBox();

    protected SCCheckBox _showError = new SCCheckBox();

    protected JComboBox _sourceSelection = new JComboBox();

    protected SCButton _okButton = new SCButton();

    protected SCButton _cancelButton = new SCButton();

    protected SCButton _restoreButton = new SCButton();

    protected SCButton _applyButton = new SCButton();

    protected JTextField _shortMessage = new JTextField();

    protected JTextField _description = new JTextField();

    /**
     * The first entry means the range starts at the first event; the other enables _fromDate and
     * _fromTime.
     */
    protected JComboBox _fromEventType = new JComboBox();

    protected DateButton _fromDate = new DateButton();

    /**
     * Time-of-day editor for the start; stateChanged merges its value into _fromDate.
     */
    protected JSpinner _fromTime = new JSpinner(new SpinnerDateModel());

    protected JComboBox _toEventType = new JComboBox();

    protected DateButton _toDate = new DateButton();

    protected JSpinner _toTime = new JSpinner(new SpinnerDateModel());    

    /**
     * Must be a LogViewer: createTheForm and the Apply handler both cast it.
     */
    Frame _parent = null;

    /**
     * -1 until OK sets 0; showDialog resets and returns it.
     */
    int _returnValue = -1;

    /**
     * Supplies every displayed string by key; the same strings are compared against combo
     * selections in itemStateChanged.
     */
    private ScjSession _session = null;
    
    public final static int ALL = 0;

    public final static int FIRST = 1;

    public final static int LAST = 2;


}
