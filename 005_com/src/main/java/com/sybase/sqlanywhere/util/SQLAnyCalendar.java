package com.sybase.sqlanywhere.util;

import com.sybase.datechooser.DateChangeEvent;
import com.sybase.datechooser.DateChangeListener;
import com.sybase.datechooser.SybDateChooser;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * A date field: the date, shown in the medium format of the locale, and a
 * button that opens a SybDateChooser to pick another one. Picking a date
 * tells the SQLAnyCalendarChangeListeners.
 */
public class SQLAnyCalendar extends JPanel implements ActionListener, DateChangeListener {

  private SQLAnyTextField _textField;
  private JButton _button;
  private GregorianCalendar _calendar;
  private DateFormat _format = DateFormat.getDateInstance(DateFormat.MEDIUM);
  private EventListenerList _listeners = new EventListenerList();

  public SQLAnyCalendar() {
    super(new BorderLayout(4, 0));
    _textField = new SQLAnyTextField();
    _textField.setEditable(false);
    _button = new JButton("...");
    _button.setMargin(new java.awt.Insets(0, 4, 0, 4));
    _button.addActionListener(this);
    add(_textField, BorderLayout.CENTER);
    add(_button, BorderLayout.EAST);
    setCalendar(new GregorianCalendar());
    _textField.setPreferredWidthToFit(_format.format(new GregorianCalendar(2000, 8, 30).getTime()) + "MM");
  }

  /**
   * Returns the field the date is shown in, for example to label it.
   */
  public SQLAnyTextField getTextField() {
    return _textField;
  }

  /**
   * Returns a copy of the date shown.
   */
  public GregorianCalendar getCalendar() {
    return (GregorianCalendar)_calendar.clone();
  }

  /**
   * Shows a date; this does not tell the listeners.
   */
  public void setCalendar(GregorianCalendar calendar) {
    _calendar = (GregorianCalendar)calendar.clone();
    _textField.setText(_format.format(_calendar.getTime()));
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    _textField.setEnabled(enabled);
    _button.setEnabled(enabled);
  }

  public void addCalendarChangeListener(SQLAnyCalendarChangeListener l) {
    _listeners.add(SQLAnyCalendarChangeListener.class, l);
  }

  public void removeCalendarChangeListener(SQLAnyCalendarChangeListener l) {
    _listeners.remove(SQLAnyCalendarChangeListener.class, l);
  }

  protected void fireValueChanged() {
    Object[] listeners = _listeners.getListenerList();
    SQLAnyCalendarChangeEvent e = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == SQLAnyCalendarChangeListener.class) {
        if (e == null) {
          e = new SQLAnyCalendarChangeEvent(this, getCalendar());
        }
        ((SQLAnyCalendarChangeListener)listeners[i + 1]).valueChanged(e);
      }
    }
  }

  /**
   * Opens the date chooser under the field.
   */
  public void actionPerformed(ActionEvent e) {
    SybDateChooser chooser = SybDateChooser.getDialog(_textField, null, _calendar.getTime());
    if (chooser == null) {
      return;
    }
    chooser.addDateChangeListener(this);
    chooser.setVisible(true);
  }

  /**
   * The user picked a date in the chooser.
   */
  public void dateChanged(DateChangeEvent e) {
    Date date = e.getDate();
    if (date == null) {
      return;
    }
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.setTime(date);
    setCalendar(calendar);
    fireValueChanged();
  }

  public void destroy() {
    _button.removeActionListener(this);
    _listeners = new EventListenerList();
  }
}
