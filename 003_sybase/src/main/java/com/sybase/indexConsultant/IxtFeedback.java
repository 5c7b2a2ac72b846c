package com.sybase.indexConsultant;

import java.text.DecimalFormat;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the progress of a tuning run: status and substatus text, a progress bar, and a row
 * per phase in a summary table. Without widgets it shows nothing.
 */
public class IxtFeedback {

    /**
     * A number shown with two decimals and sorted by value.
     */
    public static class IxtDecimal implements Comparable {
	private static final DecimalFormat FORMAT = new DecimalFormat("#,##0.00");
	double _value;

	public IxtDecimal(double value) {
	    _value = value;
	}

	public double doubleValue() {
	    return _value;
	}

	public int compareTo(Object o) {
	    return Double.compare(_value, ((IxtDecimal) o)._value);
	}

	public boolean equals(Object o) {
	    return o instanceof IxtDecimal && ((IxtDecimal) o)._value == _value;
	}

	public int hashCode() {
	    return Double.valueOf(_value).hashCode();
	}

	public String toString() {
	    return FORMAT.format(_value);
	}
    }

    JProgressBar _progress;
    JLabel _status;
    JLabel _substatus;
    DefaultTableModel _phaseSummary;

    public IxtFeedback() {
    }

    public IxtFeedback(JProgressBar progress, JLabel status, JLabel substatus,
		       DefaultTableModel phaseSummary) {
	_progress = progress;
	_status = status;
	_substatus = substatus;
	_phaseSummary = phaseSummary;
    }

    private static void later(Runnable r) {
	if (SwingUtilities.isEventDispatchThread())
	    r.run();
	else
	    SwingUtilities.invokeLater(r);
    }

    public void showStatus(final String message) {
	if (_status != null)
	    later(new Runnable() { public void run() { _status.setText(message); } });
    }

    public void showSubstatus(final String message) {
	if (_substatus != null)
	    later(new Runnable() { public void run() { _substatus.setText(message); } });
    }

    public void setProgressRestart() {
	if (_progress != null)
	    later(new Runnable() { public void run() {
		_progress.setIndeterminate(true);
		_progress.setValue(_progress.getMinimum());
	    } });
    }

    public void setProgressComplete() {
	if (_progress != null)
	    later(new Runnable() { public void run() {
		_progress.setIndeterminate(false);
		_progress.setValue(_progress.getMaximum());
	    } });
    }

    /**
     * Adds the phase to the summary: its number, the workload's cost with its indexes, the
     * space they take (pages), the average improvement in percent and the time.
     */
    public void showResults(int phaseNumber, IxtPhase phase) {
	if (_phaseSummary == null)
	    return;
	final Vector row = new Vector();
	row.add(Integer.valueOf(phaseNumber));
	row.add(new IxtDecimal(phase.getTotalCost()));
	row.add(Long.valueOf(phase.getTotalSize()));
	row.add(new IxtDecimal(phase.getAverageImprovement()));
	row.add(DateFormat.getTimeInstance().format(new Date()));
	later(new Runnable() { public void run() { _phaseSummary.addRow(row); } });
    }
}
