/*
 * Modal dialog showing a message and a progress bar ranging from 0 to 100 while a background
 * thread runs the given task. The thread is started from the window-opened event, so the work
 * begins only once the dialog is on screen. setProgress moves the bar, and a value of exactly 100
 * hides the dialog.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

class LogProgressDialog extends SybModalDialog
{
    Thread _thread;

    WindowListener _windowListener;

    JProgressBar _progressBar;

    LogProgressDialog( JDialog parent, String message, Runnable runnable )
    {
        super( parent );
        _thread = new Thread( runnable, "Log Progress" ); //$NON-NLS-1$
        setTitle( Support.getString( "LOG_VIEWER_DLG_PRO_WINT" ) );

        _windowListener = new WindowAdapter()
        {
            @Override
            public void windowOpened( WindowEvent we )
            {
                // Starting here and not in the constructor keeps the task from running before the
                // dialog is shown.
                _thread.start();

                // we need to only do this once
                removeWindowListener( _windowListener );
                _windowListener = null;
            }
        };

        addWindowListener( _windowListener );

        createUI( parent, message );
    }

    void createUI( Window parent, String message )
    {
        JPanel panel = new JPanel();
        panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

        // Replaces the title set in the constructor, since createUI runs after it.
        setTitle( Support.getString( "LOG_VIEWER_DLG_EXP_WINT" ) );

        panel.add( new SybLabel( message ) );

        _progressBar = new JProgressBar( 0, 100 );
        _progressBar.setValue( 0 );
        _progressBar.setStringPainted( true );
        panel.add( _progressBar );

        getContentPane().add( panel );

        pack();
        setResizable( false );
        setLocationRelativeTo( parent );
    }

    void setProgress( int progress )
    {
        _progressBar.setValue( progress );

        // Only exactly 100 hides the dialog; a larger value fills the bar, because the bar's model
        // clamps it, but leaves the dialog visible.
        if( progress == 100 )
        {
            // we're done, so hide this window
            setVisible( false );
        }
    }
}
