/*
 * Builds and runs a dialog of options for saving a log. Six check boxes choose the columns to
 * include, and a filter area chooses event types, a source, short-message and description text,
 * and a from/to range of date and time. create() must run first: createTheForm builds the nested
 * GridBag panels, sets localized text from the ScjSession and registers this object as window,
 * action, item and change listener. showDialog then stores the range bounds, resets every control
 * through restore(), refills the source list, applies the caller's values, shows the dialog and
 * returns _returnValue, which only the OK button sets to 0. Callers then read the choices through
 * the is/get accessors, which query the widgets directly, while each DateButton holds one range
 * bound whose time of day its paired spinner edits.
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
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One instance listens to its own window events, its three buttons, the two range-type combo boxes
 * and the two time spinners; each handler tells sources apart by comparing them with the stored
 * fields.
 */
class SaveOptionsDialog extends SybModalDialog
        implements WindowListener, ItemListener, ActionListener, ChangeListener {

    /**
     * Button whose label is its date in the short locale format; a click opens a date chooser
     * seeded with that date and listens to it, so a date picked there becomes the button's date,
     * label and a "date" property change.
     */
    static class DateButton extends JButton implements DateChangeListener {
        DateButton(Date date) {
            // The label is formatted from the argument, so this constructor and setDate both need
            // a non-null date; DateFormat fails when formatting null.
            super(DATE_FORMAT.format(date));
            _date = date;
        }
        DateButton() {
            // Starts at the current moment, so both range buttons show today until restore() gives
            // them the dialog's bounds.
            this(new Date());
        }
        Date getDate() {
            return _date;
        }
        void setDate(Date date) {
            // The old value is kept so "date" listeners see both; firePropertyChange sends nothing
            // when old and new are equal and non-null.
            final Date oldDate = _date;
            _date = date;
            setText(DATE_FORMAT.format(_date));
            firePropertyChange("date", oldDate, _date);
        }
        /**
         * Runs on every click before the ordinary action listeners: it detaches from the previous
         * click's chooser, gets a chooser seeded with the current date, registers as its listener
         * and shows it, and only then calls super so registered ActionListeners still fire.
         */
        protected void fireActionPerformed(ActionEvent actionEvent) {
            // Without this removal the earlier chooser would keep this button registered and could
            // still push dates into it.
            if(_dateChooser != null) {
                _dateChooser.removeDateChangeListener(this);
            }
            _dateChooser = SybDateChooser.getDialog(this, null, _date);
            _dateChooser.addDateChangeListener(this);
            _dateChooser.setVisible(true);
            super.fireActionPerformed(actionEvent);
        }
        public void dateChanged(DateChangeEvent dateChangeEvent) {
            setDate(dateChangeEvent.getDate());
        }

        /**
         * Called from the dialog's destroy() so the last chooser no longer refers to this button;
         * does nothing if the button was never clicked.
         */
        void destroy() {
            if(_dateChooser != null) {
                _dateChooser.removeDateChangeListener(this);
            }
        }

        /**
         * Shared by every DateButton; SHORT gives the locale's compact date form with no time
         * part.
         */
        private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.SHORT);

        private Date _date;
        /**
         * Chooser from the latest click, or null before the first; kept only so the listener can
         * be removed again.
         */
        private SybDateChooser _dateChooser;
    }

    /**
     * Converts dialog units to pixels from the current font: one horizontal unit is a quarter of
     * the average letter width, one vertical unit an eighth of the font height. Example: if the 52
     * letters measure 364 pixels and the font is 16 high, xUnit is 7 and yUnit is 8, so x=20 gives
     * round(140/4)=35, y=95 gives round(760/4)=190 and width=254 gives round(1778/4)=445, since
     * 444.5 rounds up.
     */
    public Rectangle DURectangle(int x, int y, int width, int height) {
        double xUnit;
        double yUnit;
        final String alphaNumericChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontMetrics = getFontMetrics(getFont());

        // stringWidth and length are both ints, so the average is truncated before it becomes a
        // double: 370/52 gives 7, not 7.1. Without font metrics both units are 0 and the result is
        // an empty rectangle at the origin.
        xUnit = fontMetrics != null? fontMetrics.stringWidth(alphaNumericChars) /
          alphaNumericChars.length() : 0;
        yUnit = fontMetrics != null? fontMetrics.getHeight() / 2.0 : 0;

        return new Rectangle((int)Math.round((xUnit * x) / 4.0),
                  (int)Math.round((yUnit * y) / 4.0),
                  (int)Math.round((xUnit * width) / 4.0),
                  (int)Math.round((yUnit * height) / 4.0));
    }

    /**
     * Places a component at a rectangle given in dialog units. A child is shifted right and down
     * by the left and top insets; the dialog itself keeps its origin but grows by the bottom inset
     * when that is positive. With null insets the plain converted rectangle is used.
     */
    public void DUPositionComponent(Component component, int x, int y, int width, int height,
      Insets insets) {
        Rectangle rectangle = DURectangle(x, y, width, height);

        if (component != this && insets != null) {
            rectangle.x = rectangle.x + insets.left;
            rectangle.y = rectangle.y + insets.top;
        }
        if (component == this && insets != null) {
            if (insets.bottom > 0) {
                rectangle.height = rectangle.height + insets.bottom;
            }
        }

        component.setBounds(rectangle);
    }

    /**
     * Only stores the owner frame and session; no text, layout or listener exists until create()
     * runs createTheForm. The frame must be a LogViewer, since createTheForm casts it to fetch the
     * type icons.
     */
    SaveOptionsDialog(Frame frame, ScjSession session) {
        super(frame);
        _parent = frame;
        _session = session;
    }

    /**
     * Builds the whole form: the content pane's grid holds the include panel in row 0, the filter
     * panel in row 1, the restore button in row 3, a separator in row 4 and the OK/Cancel panel in
     * row 5; the filter panel nests the type panel, the source/text panel and the range panel.
     * Components are added first and get their constraints afterwards, which GridBagLayout allows
     * because it reads them at layout time. Always returns true.
     */
    private boolean createTheForm() {
        AbstractAction szActionAction = null;
        int nKeyCode;
        int nModifiers;
        KeyStroke keyStroke;
        // Escape runs the same code as Cancel, hiding the dialog without touching _returnValue, so
        // showDialog still returns -1.
        szActionAction = new AbstractAction() {
            public void actionPerformed(ActionEvent evt) {
                _cancelButton_actionPerformed();
            }
        };
        nKeyCode = KeyEvent.VK_ESCAPE;
        nModifiers  = 0;
        keyStroke = KeyStroke.getKeyStroke(nKeyCode, nModifiers);

        // Every visible string below comes from the session by key, except the fixed "Filter" and
        // "Type" panel titles.
        setTitle(_session.getString("STR_LOGVIEWER_SAVEOPTIONS"));

        setResizable(true);

        Container container = getContentPane();
        // Makes the dialog displayable before the content pane's insets are read for
        // DUPositionComponent.
        addNotify();

        // Cloned so the position math works on a private copy of the pane's insets.
        Insets insets = (Insets) (container.getInsets().clone());
        GridBagLayout gridBagLayout = new GridBagLayout();
        container.setLayout(gridBagLayout);
        GridBagConstraints gridBagConstraints;

        JPanel container4 = new JPanel();
        GridBagLayout gridBagLayout1 = new GridBagLayout();
        container4.setLayout(gridBagLayout1);
        container.add(container4);

        container4.add(_okButton);
        container4.add(_cancelButton);

        JPanel container5 = new JPanel();
        GridBagLayout gridBagLayout2 = new GridBagLayout();
        container5.setLayout(gridBagLayout2);
        container.add(container5);

        container5.add(_includeType);
        container5.add(_includeDate);
        container5.add(_includeTime);
        container5.add(_includeSource);
        container5.add(_includeShortMessage);
        container5.add(_includeMessage);

        JPanel container6 = new JPanel();
        GridBagLayout gridBagLayout3 = new GridBagLayout();
        container6.setLayout(gridBagLayout3);
        container.add(container6);

        JPanel container7 = new JPanel();
        GridBagLayout gridBagLayout4 = new GridBagLayout();
        container7.setLayout(gridBagLayout4);
        container6.add(container7);

        container7.add(_showInformation);
        container7.add(_showWarning);
        container7.add(_showError);

        JPanel container8 = new JPanel();
        GridBagLayout gridBagLayout5 = new GridBagLayout();
        container8.setLayout(gridBagLayout5);
        container6.add(container8);

        SCLabel label1 = new SCLabel();
        label1.setLabelFor(_sourceSelection);
        container8.add(label1);
        container8.add(_sourceSelection);

        SCLabel label2 = new SCLabel();
        container8.add(label2);
        container8.add(_shortMessage);

        SCLabel label3 = new SCLabel();
        container8.add(label3);
        container8.add(_description);

        label2.setText(_session.getString("STR_LOGVIEWER_SHORTMESSAGE"));
        label2.setLabelFor(_shortMessage);

        label3.setText(_session.getString("STR_LOGVIEWER_DESCRIPTION"));
        label3.setLabelFor(_description);

        container.add(_restoreButton);

        // Gives an initial size from dialog units using the font and insets read above; showDialog
        // later calls pack(), which replaces it with the preferred size.
        DUPositionComponent(this, 20, 95, 254, 194, insets);

        // SaveOptionsDialog
        addWindowListener(this);

        // _okButton
        _okButton.addActionListener(this);
        _okButton.setText(_session.getString("STR_LOGVIEWER_OK"));

        // _cancelButton
        _cancelButton.addActionListener(this);
        _cancelButton.setText(_session.getString("STR_LOGVIEWER_CANCEL"));

        // _restoreButton
        _restoreButton.addActionListener(this);
        _restoreButton.setText(_session.getString("STR_LOGVIEWER_RESTORE_DEFAULTS"));

        container5.setBorder(BorderFactory.createTitledBorder(
          new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight,
                    SystemColor.controlDkShadow), _session.getString("STR_LOGVIEWER_INCLUDE"), TitledBorder.LEFT,
                    TitledBorder.TOP,
                    new Font("Dialog", Font.PLAIN, 12), SystemColor.windowText
        ));

        _includeType.setText(
          _session.getString("STR_LOGVIEWER_TYPE"));
        // Every include box starts checked, and restore() checks them all again on each showDialog
        // call.
        _includeType.setSelected(true);

        _includeDate.setText(
          _session.getString("STR_LOGVIEWER_DATE"));
        _includeDate.setSelected(true);

        _includeTime.setText(
          _session.getString("STR_LOGVIEWER_TIME"));
        _includeTime.setSelected(true);

        _includeSource.setText(
          _session.getString("STR_LOGVIEWER_INCLUDE_SOURCE"));
        _includeSource.setSelected(true);

        _includeShortMessage.setText(_session.getString("STR_LOGVIEWER_SHORTMESSAGE_INCLUDE"));
        _includeShortMessage.setSelected(true);

        _includeMessage.setText(_session.getString("STR_LOGVIEWER_MESSAGE"));
        _includeMessage.setSelected(true);

        container6.setBorder(BorderFactory.createTitledBorder(
          new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight,
                    SystemColor.controlDkShadow), "Filter", TitledBorder.LEFT,
                    TitledBorder.TOP,
                    new Font("Dialog", Font.PLAIN, 12), SystemColor.windowText
        ));

        container7.setBorder(BorderFactory.createTitledBorder(
          new EtchedBorder(EtchedBorder.LOWERED, SystemColor.controlLtHighlight,
                    SystemColor.controlDkShadow), "Type", TitledBorder.LEFT,
                    TitledBorder.TOP,
                    new Font("Dialog", Font.PLAIN, 12), SystemColor.windowText
        ));

        // _showInformation
        _showInformation.setText(_session.getString("STR_LOGVIEWER_INFORMATION_MC"));
        _showInformation.setSelected(true);

        // _showWarning
        _showWarning.setText(_session.getString("STR_LOGVIEWER_WARNING_MC"));
        _showWarning.setSelected(true);

        // _showError
        _showError.setText(_session.getString("STR_LOGVIEWER_ERROR_MC"));
        _showError.setSelected(true);

        // _sourceSelection
        label1.setText(_session.getString("STR_LOGVIEWER_SOURCE"));

        // Editable so a source not in the list can still be typed or preselected; the first item
        // added to the empty model, the localized "all" string, becomes the selection.
        _sourceSelection.setEditable(true);
        _sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));

        JPanel container8_1 = new JPanel();
        GridBagLayout gridBagLayout8 = new GridBagLayout();
        container8_1.setLayout(gridBagLayout8);

        SybLabel from = new SybLabel(_session.getString("STR_LOGVIEWER_FROM"));
        from.setLabelFor(_fromEventType);
        // Item order matters: index 0 is the open-ended choice and is selected by default, which
        // is why the date button and spinner start disabled; itemStateChanged enables them only
        // for the other item.
        _fromEventType.addItem(_session.getString("STR_LOGVIEWER_FIRST_EVENT"));
        _fromEventType.addItem(_session.getString("STR_LOGVIEWER_EVENT_ON"));
        _fromEventType.addItemListener(this);
        _fromDate.setEnabled(false);
        // stateChanged copies this spinner's time of day into _fromDate; the spinner model starts
        // at the current moment.
        _fromTime.addChangeListener(this);
        _fromTime.setEnabled(false);
        // Both spinners show times in the locale's MEDIUM time pattern; the cast assumes
        // getTimeInstance yields a SimpleDateFormat, which toPattern needs.
        SimpleDateFormat tmp = (SimpleDateFormat)SimpleDateFormat.getTimeInstance(DateFormat.MEDIUM);
        _fromTime.setEditor(new JSpinner.DateEditor(_fromTime, tmp.toPattern()));

        container8_1.add(from);
        container8_1.add(_fromEventType);
        container8_1.add(_fromDate);
        container8_1.add(_fromTime);

        SybLabel to = new SybLabel(_session.getString("STR_LOGVIEWER_TO"));
        to.setLabelFor(_toEventType);
        _toEventType.addItem(_session.getString("STR_LOGVIEWER_LAST_EVENT"));
        _toEventType.addItem(_session.getString("STR_LOGVIEWER_EVENT_ON"));
        _toEventType.addItemListener(this);
        _toDate.setEnabled(false);
        _toTime.setEnabled(false);
        _toTime.addChangeListener(this);
        _toTime.setEditor(new JSpinner.DateEditor(_toTime, tmp.toPattern()));

        container8_1.add(to);
        container8_1.add(_toEventType);
        container8_1.add(_toDate);
        container8_1.add(_toTime);

        container6.add(container8_1);

        // Two rows of four cells, label, range-type combo, date button and time spinner, with
        // "from" in row 0 and "to" in row 1; weightx 1 on every cell shares extra width equally.
        GridBagConstraints fromGbc = new GridBagConstraints();
        fromGbc.gridx = 0;
        fromGbc.gridy = 0;
        fromGbc.anchor = GridBagConstraints.WEST;
        fromGbc.fill = GridBagConstraints.HORIZONTAL;
        fromGbc.weightx = 1;
        fromGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(from, fromGbc);

        // Reusing fromGbc is harmless because GridBagLayout.setConstraints stores a copy of the
        // constraints it is given.
        fromGbc.gridx = 1;
        fromGbc.gridy = 0;
        fromGbc.anchor = GridBagConstraints.WEST;
        fromGbc.fill = GridBagConstraints.HORIZONTAL;
        fromGbc.weightx = 1;
        fromGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(_fromEventType, fromGbc);

        fromGbc.gridx = 2;
        fromGbc.gridy = 0;
        fromGbc.anchor = GridBagConstraints.WEST;
        fromGbc.fill = GridBagConstraints.HORIZONTAL;
        fromGbc.weightx = 1;
        fromGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(_fromDate, fromGbc);

        fromGbc.gridx = 3;
        fromGbc.gridy = 0;
        fromGbc.anchor = GridBagConstraints.WEST;
        fromGbc.fill = GridBagConstraints.HORIZONTAL;
        fromGbc.weightx = 1;
        fromGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(_fromTime, fromGbc);

        GridBagConstraints toGbc = new GridBagConstraints();
        toGbc.gridx = 0;
        toGbc.gridy = 1;
        toGbc.anchor = GridBagConstraints.WEST;
        toGbc.fill = GridBagConstraints.HORIZONTAL;
        toGbc.weightx = 1;
        toGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(to, toGbc);

        toGbc.gridx = 1;
        toGbc.gridy = 1;
        toGbc.anchor = GridBagConstraints.WEST;
        toGbc.fill = GridBagConstraints.HORIZONTAL;
        toGbc.weightx = 1;
        toGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(_toEventType, toGbc);

        toGbc.gridx = 2;
        toGbc.gridy = 1;
        toGbc.anchor = GridBagConstraints.WEST;
        toGbc.fill = GridBagConstraints.HORIZONTAL;
        toGbc.weightx = 1;
        toGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(_toDate, toGbc);

        toGbc.gridx = 3;
        toGbc.gridy = 1;
        toGbc.anchor = GridBagConstraints.WEST;
        toGbc.fill = GridBagConstraints.HORIZONTAL;
        toGbc.weightx = 1;
        toGbc.insets = new Insets(5, 5, 5, 5);
        gridBagLayout8.setConstraints(_toTime, toGbc);

        // GridBagConstraints for component _restoreButton
        gridBagConstraints = new GridBagConstraints();
        // Restore sits right-aligned in row 3; no component uses row 2 of the content pane, and
        // GridBagLayout gives an empty row no height.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);

        // Add component _restoreButton to layout with GridBagConstraints
        gridBagLayout.setConstraints(_restoreButton, gridBagConstraints);

        // The separator fills its row horizontally between the restore button and the OK/Cancel
        // panel.
        JSeparator separator = new JSeparator();

        container.add(separator);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        gridBagLayout.setConstraints(separator, gridBagConstraints);

        // GridBagConstraints for the button panel container4
        gridBagConstraints = new GridBagConstraints();
        // Anchored east without fill, so OK and Cancel stay right-aligned at their preferred
        // widths.
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout.setConstraints(container4, gridBagConstraints);

        // GridBagConstraints for the OK and Cancel buttons
        gridBagConstraints = new GridBagConstraints();
        // OK in column 0 and Cancel in column 1 share this object; only gridx changes between the
        // two calls.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout1.setConstraints(_okButton, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout1.setConstraints(_cancelButton, gridBagConstraints);

        // GridBagConstraints for the include panel container5
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        // The include panel stretches across the content pane; inside it, column 0 holds type and
        // date, column 1 time and source, column 2 short message and message, two rows each.
        gridBagLayout.setConstraints(container5, gridBagConstraints);

        // GridBagConstraints for component _includeType
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout2.setConstraints(_includeType, gridBagConstraints);

        // GridBagConstraints for component _includeDate
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout2.setConstraints(_includeDate, gridBagConstraints);

        // GridBagConstraints for component _includeTime
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout2.setConstraints(_includeTime, gridBagConstraints);

        // GridBagConstraints for component _includeSource
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout2.setConstraints(_includeSource, gridBagConstraints);

        // GridBagConstraints for component _includeShortMessage
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout2.setConstraints(_includeShortMessage, gridBagConstraints);

        // GridBagConstraints for component _includeMessage
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout2.setConstraints(_includeMessage, gridBagConstraints);

        // GridBagConstraints for the filter panel container6
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        // Apart from position and insets the filter panel uses default constraints, so it keeps
        // its preferred width and is centered in row 1.
        gridBagLayout.setConstraints(container6, gridBagConstraints);

        // Give the three type check boxes the same width
        Dimension checkBox1 = _showInformation.getPreferredSize();
        Dimension checkBox2 = _showWarning.getPreferredSize();
        Dimension checkBox3 = _showError.getPreferredSize();
        int maxWidth = checkBox1.width > checkBox2.width? checkBox1.width : checkBox2.width;
        if (checkBox3.width > maxWidth) {
            maxWidth = checkBox3.width;
        }
        // Example: preferred widths 80, 95 and 70 give 95, so each box becomes 111 pixels wide
        // with the first box's height. The sizes are measured before
        // SaveOptionsDialog_objectCreated sets the icons, and once set a preferred size is no
        // longer recomputed.
        Dimension newDimension = new Dimension(maxWidth + 16, checkBox1.height);

        _showInformation.setPreferredSize(newDimension);
        _showWarning.setPreferredSize(newDimension);
        _showError.setPreferredSize(newDimension);

        // GridBagConstraints for the type panel container7
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout3.setConstraints(container7, gridBagConstraints);

        // GridBagConstraints for component _showInformation
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // Each type box gets a third of the type panel's extra width; the same object serves all
        // three, only gridx moving from 0 to 2.
        gridBagConstraints.weightx = 0.33;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout4.setConstraints(_showInformation, gridBagConstraints);

        // GridBagConstraints for component _showWarning
        gridBagConstraints.gridx = 1;

        gridBagLayout4.setConstraints(_showWarning, gridBagConstraints);

        // GridBagConstraints for component _showError
        gridBagConstraints.gridx = 2;

        gridBagLayout4.setConstraints(_showError, gridBagConstraints);

        // GridBagConstraints for the date range panel container8_1
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        // The range panel is row 2 of the filter panel, under the type panel in row 0 and the
        // source/text panel in row 1.
        gridBagLayout3.setConstraints(container8_1, gridBagConstraints);

        // GridBagConstraints for the text filter panel container8
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout3.setConstraints(container8, gridBagConstraints);

        // GridBagConstraints for component Source Selection
        gridBagConstraints = new GridBagConstraints();
        // Two columns, labels in column 0 at natural width and fields in column 1 taking all extra
        // width; fill and weightx are switched back and forth because one constraints object
        // serves all six cells.
        gridBagConstraints.anchor = GridBagConstraints.WEST;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;

        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagLayout5.setConstraints(label1, gridBagConstraints);

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 1;
        gridBagLayout5.setConstraints(_sourceSelection, gridBagConstraints);

        // GridBagConstraints for component Short message
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;

        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout5.setConstraints(label2, gridBagConstraints);

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 1;
        gridBagLayout5.setConstraints(_shortMessage, gridBagConstraints);

        // GridBagConstraints for component Description
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.weightx = 0;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;

        gridBagConstraints.insets = new Insets(5, 5, 5, 5);

        gridBagLayout5.setConstraints(label3, gridBagConstraints);

        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1;
        gridBagConstraints.gridx = 1;
        gridBagLayout5.setConstraints(_description, gridBagConstraints);

        // Escape closes the dialog like the Cancel button
        InputMap inputMap = _cancelButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = _cancelButton.getActionMap();

        // The binding lives in the Cancel button's window-wide input map, so Escape works
        // whichever component has focus; the null check skips the binding if either map is
        // missing.
        if (inputMap != null && actionMap != null) {
            inputMap.put(keyStroke, "cancel");

            actionMap.put("cancel", szActionAction);
        }

        // Adds the type icons from the owning LogViewer once the form exists; its return value is
        // not used.
        SaveOptionsDialog_objectCreated();
        setResizable(true);

        return true;
    }

    /**
     * Builds the form, then shows or hides it according to the flag. Showing it this way skips
     * restore(), so the range bounds still hold the current moment from the DateButton
     * constructor.
     */
    public boolean create(boolean show) {
        boolean ok = createTheForm();
        setVisible(show);

        return ok;
    }

    public boolean create() {
        return create(true);
    }

    /**
     * Detaches both date buttons from their choosers, then disposes the dialog; windowClosing
     * calls it, and the owner may too.
     */
    public synchronized boolean destroy() {
        _fromDate.destroy();
        _toDate.destroy();
        dispose();
        return true;
    }

    public void windowClosed(WindowEvent even) {
    }

    public void windowOpened(WindowEvent even) {
    }

    /**
     * Closing through the window frame hides and then disposes the dialog, whereas Cancel only
     * hides it; _returnValue stays -1 either way.
     */
    public void windowClosing(WindowEvent even) {
        if (even.getSource() == SaveOptionsDialog.this)
            SaveOptionsDialog_windowClosing();
    }

    public void windowIconified(WindowEvent even) {
    }

    public void windowActivated(WindowEvent even) {
    }

    public void windowDeiconified(WindowEvent even) {
    }

    public void windowDeactivated(WindowEvent even) {
    }

    /**
     * Dispatches by comparing the event source with the three button fields; any other source is
     * ignored.
     */
    public void actionPerformed(ActionEvent even) {

        Object oeveSource;

        oeveSource = even.getSource();

        if (oeveSource == _okButton)
            _okButton_actionPerformed();
        else if (oeveSource == _cancelButton)
            _cancelButton_actionPerformed();
        else if (oeveSource == _restoreButton)
            restore();
    }

    /**
     * Runs for both the deselected and the selected item of a change; it reads the current
     * selection, so both calls reach the same state. A bound's date button and spinner are enabled
     * only while its combo shows something other than the open-ended choice, compared by localized
     * string, so the session must return the same text here as when the combo was filled.
     */
    public void itemStateChanged(ItemEvent even) {
        Object oeveSource = even.getSource();
        if(oeveSource == _fromEventType) {
            if (_fromEventType.getSelectedItem().toString().equals(_session.getString("STR_LOGVIEWER_FIRST_EVENT"))) {
                _fromDate.setEnabled(false);
                _fromTime.setEnabled(false);
            } else {
                _fromDate.setEnabled(true);
                _fromTime.setEnabled(true);
            }
        } else if (oeveSource == _toEventType) {
            if (_toEventType.getSelectedItem().toString().equals(_session.getString("STR_LOGVIEWER_LAST_EVENT"))) {
                _toDate.setEnabled(false);
                _toTime.setEnabled(false);
            } else {
                _toDate.setEnabled(true);
                _toTime.setEnabled(true);
            }
        }
    }

    /**
     * Merges a spinner's time of day into its paired date button. Example: if _fromDate holds some
     * day at 00:00:00.250 and the spinner moves to 14:30:15, hour, minute and second are copied,
     * giving that day at 14:30:15.250; day and milliseconds come from the button, only the time
     * from the spinner.
     */
    public void stateChanged(ChangeEvent e) {
        Calendar timeValue, dateValue;
        Object oeveSource = e.getSource();

        if (oeveSource == _fromTime) {
            timeValue = Calendar.getInstance();
            timeValue.setTime(((SpinnerDateModel)_fromTime.getModel()).getDate());
            dateValue = Calendar.getInstance();
            dateValue.setTime(_fromDate.getDate());
            dateValue.set(Calendar.HOUR_OF_DAY, timeValue.get(Calendar.HOUR_OF_DAY));
            dateValue.set(Calendar.MINUTE, timeValue.get(Calendar.MINUTE));
            dateValue.set(Calendar.SECOND, timeValue.get(Calendar.SECOND));
            // setDate also relabels the button, but the short format shows only the date part, so
            // a time change leaves the label as it was.
            _fromDate.setDate(dateValue.getTime());
            if (dateValue.getTime().compareTo(_fromDate.getDate()) != 0) {
                _fromTime.removeChangeListener(this);
                _fromTime.getModel().setValue(_fromDate.getDate());
                _fromTime.addChangeListener(this);
            }
        } else if (oeveSource == _toTime) {
            timeValue = Calendar.getInstance();
            timeValue.setTime(((SpinnerDateModel)_toTime.getModel()).getDate());
            dateValue = Calendar.getInstance();
            dateValue.setTime(_toDate.getDate());
            dateValue.set(Calendar.HOUR_OF_DAY, timeValue.get(Calendar.HOUR_OF_DAY));
            dateValue.set(Calendar.MINUTE, timeValue.get(Calendar.MINUTE));
            dateValue.set(Calendar.SECOND, timeValue.get(Calendar.SECOND));
            _toDate.setDate(dateValue.getTime());
            if (dateValue.getTime().compareTo(_toDate.getDate()) != 0) {
                _toTime.removeChangeListener(this);
                _toTime.getModel().setValue(_toDate.getDate());
                _toTime.addChangeListener(this);
            }
        }
    }

    /**
     * The cast requires the owner frame to be a LogViewer; each type box shows that viewer's
     * matching icon with a painted border.
     */
    private boolean SaveOptionsDialog_objectCreated(){
        _showInformation.setIcon(((LogViewer)_parent).getInformationIcon());
        _showInformation.setBorderPainted(true);
        _showWarning.setIcon(((LogViewer)_parent).getWarningIcon());
        _showWarning.setBorderPainted(true);
        _showError.setIcon(((LogViewer)_parent).getErrorIcon());
        _showError.setBorderPainted(true);

        return false;
    }


    /**
     * Hides, then releases the date choosers and disposes the dialog; the false result is ignored
     * by windowClosing.
     */
    private boolean SaveOptionsDialog_windowClosing()
    {
        setVisible(false);
        destroy();

        return false;
    }

    /**
     * 0 marks acceptance; showDialog returns this value once its setVisible(true) call has
     * returned.
     */
    private void _okButton_actionPerformed()
    {
        _returnValue = 0;
        setVisible(false);
    }

    /**
     * Only hides, leaving _returnValue at the -1 that showDialog set.
     */
    private void _cancelButton_actionPerformed()
    {
        setVisible(false);
    }

    /**
     * Puts every control back to its default: all include and type boxes checked, source set to
     * the localized "all", both text fields empty, range types open-ended and bounds at _minDate
     * and _maxDate. Choosing the open-ended items fires itemStateChanged when the selection
     * changes, which disables the date buttons and spinners.
     */
    private void restore() {
        _includeType.setSelected(true);
        _includeDate.setSelected(true);
        _includeTime.setSelected(true);
        _includeSource.setSelected(true);
        _includeShortMessage.setSelected(true);
        _includeMessage.setSelected(true);

        _showInformation.setSelected(true);
        _showWarning.setSelected(true);
        _showError.setSelected(true);

        _sourceSelection.setSelectedItem(_session.getString("STR_LOGVIEWER_ALL"));
        _shortMessage.setText("");
        _description.setText("");

        _fromEventType.setSelectedItem(_session.getString("STR_LOGVIEWER_FIRST_EVENT"));
        _toEventType.setSelectedItem(_session.getString("STR_LOGVIEWER_LAST_EVENT"));

        // The buttons are set before the spinners, so the stateChanged fired by a changed spinner
        // value copies an equal time of day back and leaves the dates as they are. Both bounds
        // must be non-null: the buttons format them and SpinnerDateModel.setValue rejects null.
        _fromDate.setDate(_minDate);
        _toDate.setDate(_maxDate);
        SpinnerDateModel tmp = (SpinnerDateModel)_fromTime.getModel();
        tmp.setValue(_minDate);
        // The calendar field sets the unit SpinnerDateModel steps by for next and previous values,
        // here the millisecond.
        tmp.setCalendarField(Calendar.MILLISECOND);
        tmp = (SpinnerDateModel)_toTime.getModel();
        tmp.setValue(_maxDate);
        tmp.setCalendarField(Calendar.MILLISECOND);
    }

    /**
     * Shows every type, source "all" and empty text filters; the include boxes and range bounds
     * come from restore().
     */
    public int showDialog(Collection sourceList, Date minDate, Date maxDate) {
        return showDialog(sourceList, minDate, maxDate, true, true, true,
          _session.getString("STR_LOGVIEWER_ALL"), "", "", null, null);
    }

    /**
     * Resets the dialog, loads it with the caller's values and shows it, returning 0 if OK was
     * pressed and -1 otherwise. sourceList must not be null, and minDate and maxDate become the
     * default range bounds.
     */
    public int showDialog(Collection sourceList, Date minDate, Date maxDate, boolean showInformation, boolean showWarning, boolean showError, String source, String shortMessage, String description, Date fromTimestamp, Date toTimestamp) {
        // Reset first so showing the dialog again does not report an earlier OK.
        _returnValue = -1;
        _minDate = minDate;
        _maxDate = maxDate;

        restore();
        // Rebuilt on every call, with the localized "all" entry first and then each element of
        // sourceList in iteration order, duplicates kept; the cast needs the DefaultComboBoxModel
        // that JComboBox() creates.
        DefaultComboBoxModel model = (DefaultComboBoxModel)(_sourceSelection.getModel());
        model.removeAllElements();
        _sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));
        Iterator it = sourceList.iterator();
        while(it.hasNext()) model.addElement(it.next());

        // A null source falls back to "all"; because the combo is editable, a source missing from
        // the list is still shown as the selection.
        if (source == null) {
            source = _session.getString("STR_LOGVIEWER_ALL");
        }
        _sourceSelection.setSelectedItem(source);

        _showInformation.setSelected(showInformation);
        _showWarning.setSelected(showWarning);
        _showError.setSelected(showError);

        _shortMessage.setText(shortMessage);
        _description.setText(description);

        // Sizes the dialog to its content after the list and values are in place, then centers it
        // on the owner frame.
        pack();
        setLocationRelativeTo(_parent);
        UIUtils.ensureWindowIsVisible(this);
        setVisible(true);

        // Read after setVisible(true) returns; only _okButton_actionPerformed sets it to 0.
        return _returnValue;
    }

    /**
     * These accessors read the widgets at call time, so they give whatever the user left, whether
     * OK, Cancel or Escape closed the dialog.
     */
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
     * Text of the selected item, which in this editable combo may be a value not in the list, such
     * as one preselected by showDialog.
     */
    public String getSource() {
        return _sourceSelection.getSelectedItem().toString();
    }

    public boolean isIncludingType() {
        return _includeType.isSelected();
    }

    public boolean isIncludingDate() {
        return _includeDate.isSelected();
    }

    public boolean isIncludingTime() {
        return _includeTime.isSelected();
    }

    public boolean isIncludingSource() {
        return _includeSource.isSelected();
    }

    public boolean isIncludingShortMessage() {
        return _includeShortMessage.isSelected();
    }
    public boolean isIncludingMessage() {
        return _includeMessage.isSelected();
    }

    public String getShortMessage() {
        return _shortMessage.getText();
    }

    public String getDescription() {
        return _description.getText();
    }


    /**
     * Date of the lower bound, with the spinner's time of day once it has changed, returned
     * whether or not the range type enables the button.
     */
    Date getFromDate() {
        return _fromDate.getDate();
    }

    /**
     * Date and merged time of the upper bound, returned whether or not the range type enables the
     * button.
     */
    Date getToDate() {
        return _toDate.getDate();
    }

    /**
     * Created with the dialog; createTheForm sets their text and listeners.
     */
    protected SCButton _okButton = new SCButton();
    protected SCButton _cancelButton = new SCButton();
    protected SCButton _restoreButton = new SCButton();


    protected SCCheckBox _includeType = new SCCheckBox();
    protected SCCheckBox _includeDate = new SCCheckBox();
    protected SCCheckBox _includeTime = new SCCheckBox();
    protected SCCheckBox _includeSource = new SCCheckBox();
    protected SCCheckBox _includeShortMessage = new SCCheckBox();
    protected SCCheckBox _includeMessage = new SCCheckBox();

    protected SCCheckBox _showInformation = new SCCheckBox();
    protected SCCheckBox _showWarning = new SCCheckBox();
    protected SCCheckBox _showError = new SCCheckBox();

    protected JComboBox _sourceSelection = new JComboBox();
    protected JTextField _shortMessage = new JTextField();
    protected JTextField _description = new JTextField();

    protected JComboBox _fromEventType = new JComboBox();
    /**
     * Lower bound: the button holds the full date and time, the spinner edits only its time of
     * day.
     */
    protected DateButton _fromDate = new DateButton();
    protected JSpinner _fromTime = new JSpinner(new SpinnerDateModel());

    protected JComboBox _toEventType = new JComboBox();
    protected DateButton _toDate = new DateButton();
    protected JSpinner _toTime = new JSpinner(new SpinnerDateModel());

    /**
     * Owner frame, used to center the dialog and, cast to LogViewer, to fetch the type icons.
     */
    Frame _parent = null;

    /**
     * -1 until OK is pressed during the current showDialog call, then 0.
     */
    int _returnValue = -1;
    private ScjSession _session = null;
    /**
     * Bounds given to showDialog; restore() resets the range buttons and spinners to them.
     */
    private Date _minDate;
    private Date _maxDate;

    public static final int ALL = 0;
    public static final int FIRST = 1;
    public static final int LAST = 2;

}
