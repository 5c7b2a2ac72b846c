/*
 * Shows a one-month calendar grid under a month and year header, with a "today" line at the
 * bottom, and keeps the chosen date in a single GregorianCalendar. Arrow buttons, the month popup,
 * key bindings, clicks on date cells and clicks on the today labels all change that calendar. They
 * then call update, which refills the 7-by-7 label grid and moves the highlight through selectDay.
 * Changes reach registered DateChangeListeners through fireDateChanged, and some paths notify more
 * than once per step. Focus changes and setEnabled switch the key actions and mouse listeners on
 * and off as a group, and destroy removes the listeners again.
 */
package com.sybase.datechooser;

import com.sybase.util.SybMenuItem;
import com.sybase.util.UIUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EventObject;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.EventListenerList;

/**
 * The SybDateChooserPanel displays a calendar, which defaults to the current
 * month and year of the system.  User can pick a day, change the month and year.
 */
public class SybDateChooserPanel extends JPanel implements MouseListener, ActionListener, FocusListener {
    /**
     * Starts on the current system date.
     */
    public SybDateChooserPanel() {
        this(new Date());
    }

    /**
     * init must run first, because setSelectedDate writes into the calendar and labels that init
     * creates; the date-changed events fired during construction reach no listener, since none can
     * be added before the constructor returns.
     */
    public SybDateChooserPanel(Date date) {

        init();

        setSelectedDate(date);
    }

    /**
     * Set Today's date ("Today is [today's date]").
     * @param today today's date
     */
    public void setTodaysDate(Date today) {
        // Only the text label changes here; the bordered today cell in the grid is recomputed from
        // _today the next time update runs, for example on month navigation.
        _today = today;
        _todayLabel.setText(_todayDateFormat.format(_today));
    }


    private void init() {
        this.setFocusable(true);

        // Starts at the current time with the default locale's first day of week; every later view
        // and selection is read from this one instance.
        _calendar =  new GregorianCalendar();

        // initialize key actions and register as key bindings

        // go forward one month when page-down is hit
        _previousMonthKeyAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                _calendar.add(Calendar.MONTH, 1);
                update();
            }
        };
        KeyStroke previousMonthKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);
        ActionMap actionMap = getActionMap();
        // Bindings use WHEN_FOCUSED, so these keys act only while the panel itself holds focus,
        // which is why init makes it focusable.
        InputMap inputMap = getInputMap(WHEN_FOCUSED);
        if (inputMap != null && actionMap != null) {
            inputMap.put(previousMonthKS, "previousMonth");
            actionMap.put("previousMonth", _previousMonthKeyAction);
        }

        // go back one month when page-up is hit
        _nextMonthKeyAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                _calendar.add(Calendar.MONTH, -1);
                update();
            }
        };
        KeyStroke nextMonthKS = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
        if (inputMap != null && actionMap != null) {
            inputMap.put(nextMonthKS, "nextMonth");
            actionMap.put("nextMonth", _nextMonthKeyAction);
        }

        // When control-G is hit go to today
        _goToTodayAction = new AbstractAction(getI18NMessage("GO_TO_TODAY")) {
            public void actionPerformed(ActionEvent e) {
                goToToday();
                // Focus returns to the panel so the key bindings keep working, whether the action
                // came from Ctrl-G or from the context menu item built on the same action.
                requestFocusInWindow();
            }
        };

        KeyStroke goToTodayKS = KeyStroke.getKeyStroke(KeyEvent.VK_G, KeyEvent.CTRL_MASK);
        if (inputMap != null && actionMap != null) {
            inputMap.put(goToTodayKS, "goToToday");
            actionMap.put("goToToday", _goToTodayAction);
        }

        // previous day
        _previousDayAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                int day = getSelectedDay();
                // Moves stay inside the displayed month: day 1 stays put instead of moving into
                // the previous month, and a missing or blank selection gives -1, which also fails
                // the test.
                if (day > 1)
                    selectDay(day-1);
            }
        };
        KeyStroke previousDayKS = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        if (inputMap != null && actionMap != null) {
            inputMap.put(previousDayKS, "previousDay");
            actionMap.put("previousDay", _previousDayAction);
        }

        // next day
        _nextDayAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                int day = getSelectedDay();
                // Stops at the month's last day, for example 30 in a 30-day month.
                if (day < _calendar.getActualMaximum(Calendar.DATE))
                    selectDay(day+1);
            }
        };
        KeyStroke nextDayKS = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        if (inputMap != null && actionMap != null) {
            inputMap.put(nextDayKS, "nextDay");
            actionMap.put("nextDay", _nextDayAction);
        }

        // previous week
        _previousWeekAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                int day = getSelectedDay();
                // Only days 8 and later can move up a row; day 5 stays where it is.
                if (day > 7)
                    selectDay(day-7);
            }
        };
        KeyStroke previousWeekKS = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
        if (inputMap != null && actionMap != null) {
            inputMap.put(previousWeekKS, "previousWeek");
            actionMap.put("previousWeek", _previousWeekAction);
        }

        // next week
        _nextWeekAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                int day = getSelectedDay();
                // Example for a 30-day month: day 23 moves to 30, while day 24 does nothing
                // because 24 is greater than 30 - 7.
                if (day <= _calendar.getActualMaximum(Calendar.DATE) - 7)
                    selectDay(day+7);
            }
        };
        KeyStroke nextWeekKS = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
        if (inputMap != null && actionMap != null) {
            inputMap.put(nextWeekKS, "nextWeek");
            actionMap.put("nextWeek", _nextWeekAction);
        }
        
        DateFormatSymbols symbols = new DateFormatSymbols();

        _monthPopupMenu = new JPopupMenu();

        // getMonths is indexed like Calendar.MONTH, so item i sets month i, and only entries 0 to
        // 11 are used; mouseClicked relies on this item order when it preselects the current
        // month.
        String[] months = symbols.getMonths();
        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[0]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(0);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[1]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(1);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[2]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(2);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[3]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(3);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[4]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(4);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[5]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(5);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[6]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(6);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[7]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(7);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[8]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(8);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[9]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(9);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[10]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(10);
            }
        }));

        _monthPopupMenu.add(new SybMenuItem(new AbstractAction(months[11]) {
            public void actionPerformed(ActionEvent e) {
                updateMonthDisplay(11);
            }
        }));

        _popupMenu = new JPopupMenu();
        _popupMenu.add(new SybMenuItem(_goToTodayAction));

        _yearDateFormat = new SimpleDateFormat("yyyy");
        _monthDateFormat = new SimpleDateFormat("MMMM");

        String[] shortWeekdays = symbols.getShortWeekdays();
        int firstDayOfWeek = _calendar.getFirstDayOfWeek();

        // Row 0 holds weekday headings and rows 1 to 6 hold date cells; six rows are enough for a
        // 31-day month that starts in the last column.
        _days = new JLabel[7][7];
        for (int x = 0; x < 7; x++) {
            // getShortWeekdays is indexed by Calendar.SUNDAY (1) through SATURDAY (7), so once x
            // plus the start day passes the end, the start is moved back by length minus one,
            // which skips index 0. With Monday (2) first, x 0 to 5 read indices 2 to 7; at x 6 the
            // start becomes 2 + 1 - 8 = -5, and index 1, Sunday, fills the last column.
            if (x + firstDayOfWeek >= shortWeekdays.length)
                firstDayOfWeek = firstDayOfWeek + 1 - shortWeekdays.length;
            _days[0][x] = new JLabel(shortWeekdays[x + firstDayOfWeek], SwingConstants.RIGHT);
            _days[0][x].setForeground(SystemColor.textText);
            _days[0][x].setBorder(UNDERLINE_BORDER);
        }

        for (int y = 1; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                _days[y][x] = new JLabel(" ", SwingConstants.RIGHT);
                _days[y][x].setForeground(SystemColor.textText);
                // This background shows only on the selected cell, because selectDay makes just
                // that label opaque.
                _days[y][x].setBackground(SystemColor.textHighlight);
                _days[y][x].setBorder(EMPTY_BORDER);
            }
        }

        // Runs before _daysGrid exists, so selectDay returns without marking a cell; only the text
        // and borders of the labels are filled here.
        update();

        // Each button gets a dark arrow for normal use and a grey arrow for its disabled state;
        // neither button takes focus, so keyboard focus stays with the panel.
        _previousMonth = new JButton(new DirectionIcon(true, true));
        _previousMonth.setDisabledIcon(new DirectionIcon(true, false));
        _previousMonth.setFocusable(false);
        _nextMonth = new JButton(new DirectionIcon(false, true));
        _nextMonth.setDisabledIcon(new DirectionIcon(false, false));
        _nextMonth.setFocusable(false);
        _monthYearPanel = new JPanel();
        _monthYearPanel.setForeground(SystemColor.textHighlightText);
        _monthYearPanel.setBackground(SystemColor.textHighlight);
        _displayMonth.setForeground(SystemColor.textHighlightText);
        _displayMonth.setBackground(SystemColor.textHighlight);
        _displayMonth.setHorizontalAlignment(SwingConstants.RIGHT);
        _displayMonth.setHorizontalTextPosition(SwingConstants.RIGHT);
        _displayYear.setForeground(SystemColor.textHighlightText);
        _displayYear.setBackground(SystemColor.textHighlight);
        _displayYear.setHorizontalAlignment(SwingConstants.LEFT);
        _displayYear.setHorizontalTextPosition(SwingConstants.LEFT);
        _monthYearPanel.add(_previousMonth);
        _monthYearPanel.add(_displayMonth);
        _monthYearPanel.add(_displayYear);
        _monthYearPanel.add(_nextMonth);

        // The arrows sit in columns 0 and 3 and get no extra width; month and year split any spare
        // width evenly and are aligned toward each other, so the header text stays centered
        // between the buttons.
        GridBagLayout gbLayout = new GridBagLayout();
        _monthYearPanel.setLayout(gbLayout);
        GridBagConstraints gbConstraints = new GridBagConstraints();
        gbConstraints.fill = GridBagConstraints.NONE;
        gbConstraints.anchor = GridBagConstraints.EAST;
        gbConstraints.gridx = 0;
        gbConstraints.gridy = 0;
        gbConstraints.insets = new Insets(5, 5, 5, 5);
        gbLayout.setConstraints(_previousMonth, gbConstraints);
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints.anchor = GridBagConstraints.EAST;
        gbConstraints.gridx = 1;
        gbConstraints.weightx = 0.5;
        gbLayout.setConstraints(_displayMonth, gbConstraints);
        gbConstraints.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints.anchor = GridBagConstraints.WEST;
        gbConstraints.gridx = 2;
        gbConstraints.weightx = 0.5;
        gbLayout.setConstraints(_displayYear, gbConstraints);
        gbConstraints.fill = GridBagConstraints.NONE;
        gbConstraints.anchor = GridBagConstraints.WEST;
        gbConstraints.gridx = 3;
        gbConstraints.weightx = 0.0;
        gbLayout.setConstraints(_nextMonth, gbConstraints);

        // narrow horizontal margins for the arrow buttons
        Insets insets = _previousMonth.getMargin();
        insets.left = 2;
        insets.right = 2;
        _previousMonth.setMargin(insets);
        _nextMonth.setMargin(insets);

        // Seven rows of seven cells, with a 5-pixel gap between columns and none between rows;
        // labels are added row by row, so the grid order matches _days[y][x].
        _daysGrid = new JPanel(new GridLayout(7, 7, 5, 0));
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                _daysGrid.add(_days[y][x]);
            }
        }
        _daysGrid.setBackground(SystemColor.text);
        // Keep the days grid at its preferred size, but center it in the panel
        JPanel centeringPanel = new JPanel();
        centeringPanel.setBackground(SystemColor.text);
        centeringPanel.add(_daysGrid);
        
        setTodaysDate(new Date());

        JPanel todayPanel = new JPanel();
        todayPanel.setBackground(SystemColor.text);
        _todaySampleDate = new JLabel("   ");
        _todaysDateLabel = new JLabel(getI18NMessage(TODAY));
        _todaySampleDate.setBorder(TODAY_BORDER);
        todayPanel.add(_todaySampleDate);
        todayPanel.add(_todaysDateLabel);
        todayPanel.add(_todayLabel);
        // The sample box and the caption keep their natural width, while the date label in column
        // 2 takes all the spare width.
        GridBagLayout gbLayout2 = new GridBagLayout();
        todayPanel.setLayout(gbLayout2);
        GridBagConstraints gbConstraints2 = new GridBagConstraints();
        gbConstraints2.fill = GridBagConstraints.NONE;
        gbConstraints2.anchor = GridBagConstraints.EAST;
        gbConstraints2.gridx = 0;
        gbConstraints2.gridy = 0;
        gbConstraints2.insets = new Insets(0, 5, 5, 0);
        gbLayout2.setConstraints(_todaySampleDate, gbConstraints2);
        gbConstraints2.gridx = 1;
        gbLayout2.setConstraints(_todaysDateLabel, gbConstraints2);
        gbConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gbConstraints2.gridx = 2;
        gbConstraints2.weightx = 1.0;
        gbLayout2.setConstraints(_todayLabel, gbConstraints2);

        // put a border around this panel
        setBorder(BorderFactory.createLineBorder(SystemColor.textText, 1));

        setLayout(new BorderLayout());
        add(BorderLayout.NORTH, _monthYearPanel);
        add(BorderLayout.CENTER, centeringPanel);
        add(BorderLayout.SOUTH, todayPanel);
        setBackground(SystemColor.text);

        // Listeners are attached only after every component they need has been created.
        enableListeners();
    }

    // paints a 3D edge and, while this component has the focus,
    // a dotted focus rectangle inside it
    protected void paintBorder(Graphics g) {
        // Only the width and height of the bounds are used, because drawing happens in the panel's
        // own coordinates.
        Rectangle r = new Rectangle();
        r.setBounds(getBounds());
        // Dark top and left edges with light right and bottom edges give the panel a sunken look.
        g.setColor(SystemColor.controlShadow);
        g.drawLine(0, 0, r.width - 1, 0);
        g.drawLine(0, 0, 0, r.height - 1);
        g.setColor(SystemColor.controlHighlight);
        g.drawLine(r.width - 1, 0, r.width - 1, r.height - 1);
        g.drawLine(0, r.height - 1, r.width - 1, r.height - 1);

        // The focus mark is made of 2-pixel dashes every 3 pixels, drawn 2 pixels inside the edge;
        // with width 100, the top and bottom dashes start at x = 2, 5, ..., 95.
        if (hasFocus()){
            g.setColor(SystemColor.textText);
            // --- draw dotted focus rectangle ----------
            for (int i = 2; i < r.width - 4; i += 3) {
                g.drawLine(i, 2, i + 1, 2);
                g.drawLine(i, r.height - 3, i + 1, r.height - 3);
            }
            for (int j = 2; j < r.height - 4; j += 3) {
                g.drawLine(2, j, 2, j + 1);
                g.drawLine(r.width - 3, j, r.width - 3, j + 1);
            }
        } else {
            // Without focus, the same rectangle is drawn solid in the background color, which
            // paints over any dotted mark left from the earlier focused state.
            g.setColor(getBackground());
            // --- no dotted rectangle caption ---
            g.drawRect(2, 2, r.width - 5, r.height - 5);
        }
    }

    /**
     * A fixed 4-pixel inset on every side keeps the child panels clear of the edge and of the
     * focus mark drawn 2 pixels in.
     */
    public Insets getInsets() {
        return new Insets(4, 4, 4, 4);
    }

    /**
     * Select today's date in the calendar view.
     */
    public void goToToday() {
        // setSelectedDate already redraws and notifies; update then runs again, and its selectDay
        // call notifies listeners one more time.
        setSelectedDate(new Date());
        update();
    }

    private int getSelectedDay() {
        // Returns -1 both before any cell is selected and when the selected label is blank, so
        // callers treat -1 as no selection.
        if (_selectedDay == null)
            return -1;

        try {
            return Integer.parseInt(_selectedDay.getText());
        }
        catch (NumberFormatException e) {
            return -1;
        }
    }

    private void selectDay(int day) {
        int maxday = _calendar.getActualMaximum(Calendar.DATE);
        // A day past the month's end is clamped, for example 31 in April becomes 30. With -1 the
        // calendar is left alone, and only the highlight is redrawn for the calendar's current
        // date.
        if (day  != -1) {
            if (day > maxday)
                day = maxday;
            _calendar.set(Calendar.DATE, day);
            // Every accepted day is announced here without a trigger event, including days chosen
            // by keys and by update.
            fireDateChanged(_calendar.getTime(), null);
        }

        // The column is the weekday counted from the first day of the week, wrapped into 0 to 6
        // the same way as in getOffset; the row comes from WEEK_OF_MONTH, so week 1 lands in grid
        // row 1 under the headings.
        int i = _calendar.get(Calendar.DAY_OF_WEEK) - 
            _calendar.getFirstDayOfWeek();
        if (i < 0)
            i += 7;
        selectDay( _days[_calendar.get(Calendar.WEEK_OF_MONTH)][i] );
    }

    private void selectDay(JLabel day) {
        // Ignores calls made while init is still building, before the grid exists.
        if (_daysGrid == null)
            return;

        Calendar today = Calendar.getInstance();
        today.setTime(_today);

        // The previous cell goes back to plain text, and it gets its today border back if it shows
        // today's date in the displayed month and year; a blank cell fails to parse and keeps the
        // empty border.
        if (_selectedDay != null) {
            _selectedDay.setForeground(SystemColor.textText);
            _selectedDay.setOpaque(false);
            _selectedDay.setBorder(EMPTY_BORDER);
            try {
                if (today.get(Calendar.YEAR) == _calendar.get(Calendar.YEAR) &&
                    today.get(Calendar.MONTH) == _calendar.get(Calendar.MONTH) &&
                    today.get(Calendar.DATE) == Integer.parseInt(_selectedDay.getText()))
                        _selectedDay.setBorder(TODAY_BORDER);
            } catch (NumberFormatException e) {}
        }

        // Making the label opaque reveals the textHighlight background set in init, so only this
        // cell appears filled.
        _selectedDay = day;
        _selectedDay.setForeground(SystemColor.textHighlightText);
        _selectedDay.setOpaque(true);

        if (_daysGrid.hasFocus()){
            // ---- Highlight the day with focus -------------
            _selectedDay.setBorder(DAY_FOCUSED_BORDER);
        }
        // When the selected cell is today, the today border replaces the focus border.
        try {
            if (today.get(Calendar.YEAR) == _calendar.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == _calendar.get(Calendar.MONTH) &&
                today.get(Calendar.DATE) == Integer.parseInt(_selectedDay.getText()))
                    _selectedDay.setBorder(TODAY_BORDER);
        } catch (NumberFormatException e) {}
    }

    private void update() {
        int day = 1;
        int offset = 0;

        // Rows 2 to 4 are always fully rewritten below, since every month has at least 28 days;
        // only rows 1, 5 and 6, which can contain blanks, are cleared first.
        for (int x = 0; x < 7; x++) {
            _days[1][x].setText(" ");
            _days[5][x].setText(" ");
            _days[6][x].setText(" ");
            _days[1][x].setBorder(EMPTY_BORDER);
            _days[5][x].setBorder(EMPTY_BORDER);
            _days[6][x].setBorder(EMPTY_BORDER);
        }

        offset = getOffset();
        int maxday = _calendar.getActualMaximum(Calendar.DATE);

        Calendar today = Calendar.getInstance();
        today.setTime(_today);

        for (int d = 0; d < maxday; d++) {
            day = d + 1;
            // Day d + 1 sits at position d + offset, counted from the start of row 1. Example: in
            // a 31-day month whose 1st is in column 5, day 1 goes to row 1 column 5, and day 31
            // goes to position 35, which is row 6 column 0.
            int monthRow = (d + offset) / 7 + 1;
            int monthCol = (d + offset) % 7;
            _days[monthRow][monthCol].setText(String.valueOf(day));
            // Only the cell matching _today in the same month and year gets the today border; all
            // other cells are reset, so a border from the previous month cannot remain.
            if (today.get(Calendar.YEAR) == _calendar.get(Calendar.YEAR) &&
                today.get(Calendar.MONTH) == _calendar.get(Calendar.MONTH) &&
                today.get(Calendar.DATE) == day)
                    _days[monthRow][monthCol].setBorder(TODAY_BORDER);
            else
                _days[monthRow][monthCol].setBorder(EMPTY_BORDER);
        }
        // Redraws the highlight for the calendar's current date, which also notifies listeners.
        day = _calendar.get(Calendar.DATE);
        selectDay(day);

        StringBuffer sb = new StringBuffer();
        // This format overload appends into sb and returns it; the FieldPosition only reports
        // where a year field landed, and its result is not read.
        FieldPosition fp = new FieldPosition(DateFormat.YEAR_FIELD);
        _displayMonth.setText(_monthDateFormat.format(_calendar.getTime(), sb, fp).toString());

        // The buffer is emptied so that the year text does not start with the month name.
        sb.setLength(0);
        fp = new FieldPosition(DateFormat.YEAR_FIELD);
        _displayYear.setText(_yearDateFormat.format(_calendar.getTime(), sb, fp).toString());
    }

    private int getOffset() {
        // A fresh default calendar is moved to day 1 of the displayed month and year to learn that
        // day's weekday. With Sunday (1) first and the 1st on a Wednesday (4), the offset is 3;
        // with Monday (2) first and the 1st on a Sunday (1), the result -1 wraps to 6.
        Calendar cal = Calendar.getInstance();
        cal.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), 1);

        // column of the first day of the month, relative to the first day of the week
        int offset = cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek();

        if (offset < 0)
            offset += 7;

        return offset;
    }

    /**
     * Calendar.add keeps the day of month when it fits and otherwise clamps it, so January 31
     * becomes the last day of February; focus then returns to the panel so the key bindings keep
     * working after a click.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _previousMonth) {
            _calendar.add(Calendar.MONTH, -1);
            update();
            requestFocusInWindow();
        }
        else if (e.getSource() == _nextMonth) {
            _calendar.add(Calendar.MONTH, 1);
            update();
            requestFocusInWindow();
        }
    }

    public void mouseClicked(MouseEvent e) {
        // A click that follows a popup-trigger press or release is ignored once, so opening the
        // context menu does not also pick a day.
        if (_popupTrigger) {
            _popupTrigger = false;
            return;
        }
        
        // Any of the three today-line labels reselects _today, which can differ from the system
        // date after setTodaysDate.
        if (e.getSource() == _todayLabel || e.getSource() == _todaysDateLabel || e.getSource() == _todaySampleDate) {
            setSelectedDate(_today);
            requestFocusInWindow();
        } else if (e.getSource() == _displayMonth) {
            // Menu items were added in month order, so the item at index Calendar.MONTH is the
            // current month.
            _monthPopupMenu.setSelected(_monthPopupMenu.getComponent(_calendar.get(Calendar.MONTH)));
            UIUtils.showJPopupMenu(_monthPopupMenu,(JComponent)e.getComponent(), new Point(e.getX(), e.getY()));
        } else {
            // The only other sources with this listener are the date cells in rows 1 to 6; blank
            // cells are skipped.
            JLabel d = (JLabel)e.getSource();
            if (!d.getText().equals(" ")) {
                try {
                    // selectDay notifies without a trigger, and the next line notifies again with
                    // the mouse event, so listeners receive a click twice.
                    selectDay(Integer.parseInt(d.getText()));
                    fireDateChanged(getSelectedDate(), e);
                }
                catch (NumberFormatException x) {}
            }
        }
    }

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    /**
     * Platforms differ on whether the popup trigger comes with the press or the release, so both
     * handlers check for it; each one first clears the flag, so only the latest event decides.
     */
    public void mousePressed(MouseEvent e) {
        _popupTrigger = false;
        if (e.isPopupTrigger()) {
            UIUtils.showJPopupMenu(_popupMenu,(JComponent)e.getComponent(), new Point(e.getX(), e.getY()));
            _popupTrigger = true;
            requestFocusInWindow();
        }
    }

    public void mouseReleased(MouseEvent e) {
        _popupTrigger = false;
        if (e.isPopupTrigger()) {
            UIUtils.showJPopupMenu(_popupMenu,(JComponent)e.getComponent(), new Point(e.getX(), e.getY()));
            _popupTrigger = true;
            requestFocusInWindow();
        }
    }

    public void focusGained(FocusEvent e) {
        // The border is repainted at once so the dotted focus mark follows the focus change, and
        // the key actions are switched to match.
        paintBorder(getGraphics());
        enableActions();
    }

    public void focusLost(FocusEvent e) {
        paintBorder(getGraphics());
        disableActions();
    }

    private void enableActions() {
        _previousMonthKeyAction.setEnabled(true);
        _nextMonthKeyAction.setEnabled(true);
        _goToTodayAction.setEnabled(true);
        _previousDayAction.setEnabled(true);
        _nextDayAction.setEnabled(true);
        _previousWeekAction.setEnabled(true);
        _nextWeekAction.setEnabled(true);
    }

    private void disableActions() {
        _previousMonthKeyAction.setEnabled(false);
        _nextMonthKeyAction.setEnabled(false);
        _goToTodayAction.setEnabled(false);
        _previousDayAction.setEnabled(false);
        _nextDayAction.setEnabled(false);
        _previousWeekAction.setEnabled(false);
        _nextWeekAction.setEnabled(false);

    }

    /**
     * Header cells in row 0 get no mouse listener, so only date cells react to clicks; calling
     * this twice registers each listener twice.
     */
    private void enableListeners() {
        
        addFocusListener(this);
                
        _previousMonth.addActionListener(this);
        _nextMonth.addActionListener(this);
        _displayMonth.addMouseListener(this);
        _todayLabel.addMouseListener(this);
        _todaySampleDate.addMouseListener(this);
        _todaysDateLabel.addMouseListener(this);
        for (int y = 1; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                _days[y][x].addMouseListener(this);
            }
        }
    }

    /**
     * Undoes enableListeners one for one; removing a listener that is not registered has no
     * effect.
     */
    private void disableListeners() {
        
        removeFocusListener(this);
        
        _previousMonth.removeActionListener(this);
        _nextMonth.removeActionListener(this);
        _displayMonth.removeMouseListener(this);
        _todayLabel.removeMouseListener(this);
        _todaySampleDate.removeMouseListener(this);
        _todaysDateLabel.removeMouseListener(this);
        for (int y = 1; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                _days[y][x].removeMouseListener(this);
            }
        }
    }

    /**
     * Set the selected date in the calendar view to today's date.
     */
    public void setSelectedDate() {
        setSelectedDate(new Date());
    }

    /**
     * Set the selected date in the calendar view.
     * @param date the Date to be selected in the calendar view.
     */
    public void setSelectedDate(Date date) {
        // Listeners hear of this change three times: from this selectDay, from the selectDay
        // inside update, and finally with the given date. The grid is redrawn for the new month
        // only in update, after the first selectDay call.
        _calendar.setTime(date);
        selectDay(_calendar.get(Calendar.DAY_OF_MONTH));
        update();
        fireDateChanged(date, null);
    }

    /**
     * Retrieve the selected date in the calendar view.
     * @return The currently selected date in the calendar view.
     */
    public Date getSelectedDate() {
        // Returns the calendar's full time, including the time of day it was set with, not only
        // the date.
        return (_calendar == null) ? null : _calendar.getTime();
    }

    /**
     * Enables/Disables the SybDateChooserPanel component.
     */
    public void setEnabled(boolean enable) {
        // Needs _selectedDay to be set, which the constructors ensure through setSelectedDate;
        // colors switch between highlight and inactive-caption system colors, and key actions,
        // listeners, focusability and every child's enabled state follow the flag.
        if (enable) {
            // enable the components.
            _displayMonth.setForeground(SystemColor.textHighlightText);
            _displayYear.setForeground(SystemColor.textHighlightText);
            _selectedDay.setForeground(SystemColor.textHighlightText);
            _monthYearPanel.setForeground(SystemColor.textHighlightText);
            
            _displayMonth.setBackground(SystemColor.textHighlight);
            _displayYear.setBackground(SystemColor.textHighlight);
            _selectedDay.setBackground(SystemColor.textHighlight);
            _monthYearPanel.setBackground(SystemColor.textHighlight);
            
            // enable actions
            enableActions();
            
            // enable listeners, without registering them twice
            disableListeners();
            enableListeners();
        } else {
            // disable the components.
            _displayMonth.setForeground(SystemColor.inactiveCaptionText);
            _displayYear.setForeground(SystemColor.inactiveCaptionText);            
            _selectedDay.setForeground(SystemColor.inactiveCaptionText);
            _monthYearPanel.setForeground(SystemColor.inactiveCaptionText);
            
            _displayMonth.setBackground(SystemColor.inactiveCaption);
            _displayYear.setBackground(SystemColor.inactiveCaption);
            _selectedDay.setBackground(SystemColor.inactiveCaption);
            _monthYearPanel.setBackground(SystemColor.inactiveCaption);
            
            // disable actions
            disableActions();
            
            // disable listeners
            disableListeners();
        }
        
        setFocusable(enable);
        
        _daysGrid.setEnabled(enable);
        _previousMonth.setEnabled(enable);
        _nextMonth.setEnabled(enable);
        _selectedDay.setEnabled(enable);
        _todaysDateLabel.setEnabled(enable);
        _todaySampleDate.setEnabled(enable);
        _todayLabel.setEnabled(enable);
        _displayMonth.setEnabled(enable);
        _displayYear.setEnabled(enable);
        for (int y = 0; y < 7; y++) {
            for (int x = 0; x < 7; x++) {
                _days[y][x].setEnabled(enable);
            }
        }

        super.setEnabled(enable);
    }
    
    private void updateMonthDisplay(int month) {
        // Only the month field changes; update then rebuilds the grid and the labels for the
        // chosen month.
        _calendar.set(Calendar.MONTH, month);
        StringBuffer sb = new StringBuffer();
        FieldPosition fp = new FieldPosition(DateFormat.YEAR_FIELD);
        _displayMonth.setText(_monthDateFormat.format(_calendar.getTime(), sb, fp).toString());

        update();
    }

    // ---------------------------- inner class ---------------------------------
    static class DirectionIcon implements Icon {
        /**
         * A triangle needs three corners.
         */
        private static final int POINTS = 3;

        private boolean _previous;
        private boolean _enabled;
        /**
         * Size reported before the first paint; paintIcon replaces it with a size derived from the
         * font.
         */
        private int _widthAndHeight = 10;

        DirectionIcon(boolean previous, boolean enabled) {
            _previous = previous;
            _enabled = enabled;
        }

        public int getIconWidth() {
            return _widthAndHeight;
        }

        public int getIconHeight() {
            return _widthAndHeight;
        }

        /**
         * Example with ascent 12: size is 10 and (size - 1)/2 is 4, so the previous arrow has
         * corners (x+1, y+5), (x+9, y+1) and (x+9, y+9), pointing left, while the next arrow
         * mirrors it with its tip at (x+9, y+5).
         */
        public void paintIcon(Component c, Graphics g, int x, int y) {
            int px[] = new int[POINTS];
            int py[] = new int[POINTS];

            // size the arrow to the current font
            FontMetrics fm = g.getFontMetrics();
            int size = fm.getAscent() - 2;
            _widthAndHeight = size;
            // The square is filled first so that an earlier arrow does not show through the new
            // one.
            g.setColor(SystemColor.control);
            g.fillRect(x, y, _widthAndHeight, _widthAndHeight);

            if (_previous) {
                px[0] = x + 1;
                py[0] = y + 1 + (size - 1)/2;
                px[1] = x + size - 1;
                py[1] = y + 1;
                px[2] = x + size - 1;
                py[2] = y + size - 1;

                g.setColor((_enabled) ? SystemColor.controlText : SystemColor.textInactiveText);
                g.fillPolygon(px, py, POINTS);
            }
            else {
                px[0] = x + 1;
                py[0] = y + 1;
                px[1] = x + size - 1;
                py[1] = y + 1 + (size - 1)/2;
                px[2] = x + 1;
                py[2] = y + size - 1;

                g.setColor((_enabled) ? SystemColor.controlText : SystemColor.textInactiveText);
                g.fillPolygon(px, py, POINTS);
            }
        }
    }

    /**
     * Do cleanup for the component: empties the popup menu and removes
     * the listeners this panel registered.
     */
    public void destroy() {
        // Items are removed from last to first, so each index stays valid while the count shrinks.
        if (_popupMenu != null) {
            for (int i = _popupMenu.getComponentCount() -1; i >= 0; i--) {
                _popupMenu.remove(i);
            }
            _popupMenu = null;
        }

        // Key bindings and DateChangeListeners stay registered; only the component listeners are
        // removed.
        disableListeners();
    }

    private static final ResourceBundle getResourceBundle() {
        ResourceBundle rb = null;

        // The language and country system properties take precedence over user.language and
        // user.region, and both must be non-null for that locale to be tried.
        String language = System.getProperty("language", System.getProperty("user.language", null));
        String country = System.getProperty("country", System.getProperty("user.region", null));

        // Three attempts, from most to least specific: the chosen locale, the default locale, then
        // getBundle's own default lookup. Each failure is swallowed, and the next attempt runs
        // only while rb is still null.
        try {
            if (language != null && country != null)
                rb = ResourceBundle.getBundle("com.sybase.datechooser.SybDateChooserResourceBundle",
                    new Locale(language, country), (ClassLoader)null);
        }
        catch (Exception e) {}

        try {
            if (rb == null)
                rb = ResourceBundle.getBundle("com.sybase.datechooser.SybDateChooserResourceBundle", Locale.getDefault(), (ClassLoader)null);
        }
        catch (Exception e2){}

        try {
            if (rb == null)
                rb = ResourceBundle.getBundle("com.sybase.datechooser.SybDateChooserResourceBundle");
        }
        catch (Exception e3){}

        // Callers see a MissingResourceException only when all three attempts have failed.
        if (rb == null)
            throw new MissingResourceException("Can't find resource for base name com.sybase.datechooser.SybDateChooserResourceBundle", "", "");

        return rb;
    }

    // for reading the messages out of an i18n resource bundle
    static final String getI18NMessage(String key) {
        // The bundle is looked up again on every call; a missing bundle or key prints the stack
        // trace and returns the initial value instead of throwing, so init still gets a label.
        String s = "";
        try {
            s = (String)getResourceBundle().getObject(key);
        }
        catch (MissingResourceException mre) {
            mre.printStackTrace();
        }
        return s;
    }



    /**
     * Same 1-pixel thickness as the line borders, so switching a cell between plain, today and
     * focused borders never changes its size.
     */
    private static final Border EMPTY_BORDER =
              BorderFactory.createEmptyBorder(1, 1, 1, 1);
    private static final Border DAY_FOCUSED_BORDER =
              BorderFactory.createLineBorder(SystemColor.activeCaptionBorder, 1);
    private static final Border TODAY_BORDER = 
              BorderFactory.createLineBorder(SystemColor.windowBorder, 1);
    /**
     * A line only along the bottom edge, underlining the weekday headings.
     */
    private static final Border UNDERLINE_BORDER = 
              BorderFactory.createMatteBorder(0, 0, 1, 0, SystemColor.textText);
    private static final Border FOCUS_BORDER = new LineBorder(SystemColor.textText, 3, true);
    
    private Action _previousMonthKeyAction;
    private Action _nextMonthKeyAction;
    private Action _goToTodayAction;
    private Action _previousDayAction;
    private Action _nextDayAction;
    private Action _previousWeekAction;
    private Action _nextWeekAction;
    /**
     * Single source for the displayed month and the selected date; navigation edits it and update
     * redraws from it.
     */
    private GregorianCalendar _calendar;
    /**
     * Indexed as [row][column]: row 0 holds headings and rows 1 to 6 hold weeks.
     */
    private JLabel _days[][];
    private JPanel _daysGrid;
    private JButton _previousMonth;
    private JButton _nextMonth;
    /**
     * The highlighted cell, or null until the first selection made after the grid exists.
     */
    private JLabel _selectedDay;
    private JLabel _todaysDateLabel;
    private JLabel _todaySampleDate;
    /**
     * The date that gets the today border and that clicks on the today line select; setTodaysDate
     * replaces it.
     */
    private Date _today = new Date();
    private DateFormat _todayDateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    private JLabel _todayLabel = new JLabel();
    private JLabel _displayMonth = new JLabel();
    private JLabel _displayYear = new JLabel();
    private JPanel _monthYearPanel;
    private SimpleDateFormat _yearDateFormat;
    private SimpleDateFormat _monthDateFormat;
    private JPopupMenu _popupMenu;
    /**
     * Set when a press or release opened the context menu, so that the following click is ignored.
     */
    private boolean _popupTrigger = false;
    private JPopupMenu _monthPopupMenu;
    /**
     * Stores DateChangeListener registrations as class and listener pairs, which fireDateChanged
     * reads.
     */
    private EventListenerList _listenerList = new EventListenerList();

    // for internalization
    static final String TODAY = "TODAY";
    static final String GO_TO_TODAY = "GO_TO_TODAY";

    //-------------------------------------------------------------------------
    // Method: addDateChangeListener
    //
    /**
     * Registers a <code>DateChangeListener</code>.  The listener
     * is called whenever a date selection event is occurred.
     * @param listener The DateChangeListener to add.
     * @see #removeDateChangeListener(com.sybase.datechooser.DateChangeListener)
     */
    public void addDateChangeListener( DateChangeListener listener )
    {
        _listenerList.add( DateChangeListener.class, listener );
    }


    //-------------------------------------------------------------------------
    // Method: removeDateChangeListener
    //
    /**
     * Unregisters a <code>DateChangeListener</code>.
     * @param listener The DateChangeListener to remove.
     * @see #addDateChangeListener(com.sybase.datechooser.DateChangeListener)
     */
    public void removeDateChangeListener( DateChangeListener listener )
    {
        _listenerList.remove( DateChangeListener.class, listener );
    }

    //-------------------------------------------------------------------------
    // Method: fireDateChanged
    //
    /**
     * Fires the <code>dateChanged</code> event for all registered listeners.
     * This method is called whenever a date changes.
     * @param date Selected <code>java.util.Date</code>.
     * @param triggerEvent The source <code>java.util.EventObject</code>.
     * @see #addDateChangeListener(com.sybase.datechooser.DateChangeListener)
     * @see #removeDateChangeListener(com.sybase.datechooser.DateChangeListener)
     */
    void fireDateChanged( Date date, EventObject triggerEvent )
    {
        int i;
        Object[] listeners;
        DateChangeEvent evt = null;

        // The array alternates class and listener, so stepping back by two from the end visits
        // each pair, last registered first; the event is created once, at the first match, and the
        // same instance goes to every listener.
        listeners = _listenerList.getListenerList();
        for ( i = listeners.length - 2; i >= 0; i -= 2 ) {
            if ( listeners[i] == DateChangeListener.class ) {
                if ( evt == null )
                    evt = new DateChangeEvent( this, date, triggerEvent );

                ( (DateChangeListener) listeners[i + 1] ).dateChanged( evt );
            }
        }
    }
}
