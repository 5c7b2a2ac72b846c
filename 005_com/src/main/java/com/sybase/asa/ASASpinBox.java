/*
 * Wraps a JSpinner over a SpinnerNumberModel that steps by one, and re-sends each of the spinner's
 * change events to its own listeners as an ASASpinBoxChangeEvent whose source is the spin box.
 * Listeners are kept in a Vector until releaseResources detaches the spin box from the spinner and
 * forgets them.
 */
package com.sybase.asa;

import java.util.Vector;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;

/**
 * A field for a whole number with arrows that step it up and down, within a minimum and a maximum.
 */
public class ASASpinBox extends JPanel implements ChangeListener
{
    private JSpinner _spinner;
    private SpinnerNumberModel _model;
    private Vector<ASASpinBoxChangeListener> _listeners = new Vector<ASASpinBoxChangeListener>();

    public ASASpinBox()
    {
        // The default range is 0 to Integer.MAX_VALUE, starting at 0.
        this( 0, 0, Integer.MAX_VALUE );
    }

    public ASASpinBox( int value, int minimum, int maximum )
    {
        super( new BorderLayout() );
        // SpinnerNumberModel throws IllegalArgumentException unless minimum <= value <= maximum,
        // so an out-of-range start value fails here.
        _model = new SpinnerNumberModel( value, minimum, maximum, 1 );
        _spinner = new JSpinner( _model );
        add( _spinner, BorderLayout.CENTER );
        _spinner.addChangeListener( this );
    }

    public JFormattedTextField getTextField()
    {
        // The cast holds for the number editor JSpinner builds for this model; a different editor
        // set on the spinner would throw ClassCastException.
        return ((JSpinner.DefaultEditor)_spinner.getEditor()).getTextField();
    }

    public int getValue()
    {
        return _model.getNumber().intValue();
    }

    public void setValue( int value )
    {
        _model.setValue( Integer.valueOf( value ) );
    }

    /**
     * A value below the new minimum is raised to it.
     */
    public void setMinimum( int minimum )
    {
        _model.setMinimum( Integer.valueOf( minimum ) );
        if( getValue() < minimum ) {
            setValue( minimum );
        }
    }

    /**
     * Makes the field wide enough for that many digits.
     */
    public void setPreferredWidthToDigits( int digits )
    {
        getTextField().setColumns( digits );
        revalidate();
    }

    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        _spinner.setEnabled( enabled );
    }

    public boolean requestFocusInWindow()
    {
        return getTextField().requestFocusInWindow();
    }

    public void addSpinBoxChangeListener( ASASpinBoxChangeListener listener )
    {
        _listeners.add( listener );
    }

    public void removeSpinBoxChangeListener( ASASpinBoxChangeListener listener )
    {
        _listeners.remove( listener );
    }

    public void stateChanged( ChangeEvent e )
    {
        ASASpinBoxChangeEvent event = new ASASpinBoxChangeEvent( this );
        // Dispatching from an array copy lets a listener add or remove listeners during the loop
        // without disturbing it.
        for( ASASpinBoxChangeListener listener : _listeners.toArray( new ASASpinBoxChangeListener[ 0 ] ) ) {
            listener.valueChanged( event );
        }
    }

    public void releaseResources()
    {
        _spinner.removeChangeListener( this );
        _listeners.clear();
    }
}
