package com.sybase.sqlanywhere.util;

import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spinner for an <code>int</code> between a minimum and a maximum.
 */
public class SQLAnyIntegerSpinner extends JSpinner {

  /**
   * @param value   the initial value
   * @param minimum the smallest value
   * @param maximum the largest value
   */
  public SQLAnyIntegerSpinner(int value, int minimum, int maximum) {
    super(new SpinnerNumberModel(value, minimum, maximum, 1));
    JSpinner.NumberEditor editor = new JSpinner.NumberEditor(this, "#");
    setEditor(editor);
  }

  private SpinnerNumberModel _model() {
    return (SpinnerNumberModel)getModel();
  }

  /**
   * Returns the text field of the spinner, for listeners and focus.
   */
  public JFormattedTextField getTextField() {
    return ((JSpinner.DefaultEditor)getEditor()).getTextField();
  }

  /**
   * Returns the value, taking text typed in the field if it is a valid
   * value; otherwise the last valid value.
   */
  public int getIntValue() {
    try {
      getTextField().commitEdit();
    } catch (ParseException e) {
      // the text is not a number in range; the last valid value stands
    }
    return ((Number)getValue()).intValue();
  }

  /**
   * Changes the range, moving the value into it.
   */
  public void setRange(int minimum, int maximum) {
    SpinnerNumberModel model = _model();
    int value = ((Number)model.getValue()).intValue();
    model.setMinimum(Integer.valueOf(minimum));
    model.setMaximum(Integer.valueOf(maximum));
    if (value < minimum) {
      model.setValue(Integer.valueOf(minimum));
    } else if (value > maximum) {
      model.setValue(Integer.valueOf(maximum));
    }
  }

  /**
   * Changes the largest value, moving the value down to it if needed.
   */
  public void setMaximum(int maximum) {
    setRange(getMinimum(), maximum);
  }

  public int getMinimum() {
    return ((Number)_model().getMinimum()).intValue();
  }
}
