/*
 * Shows an undecorated, centred splash window holding an image, optional wrapped message lines and
 * an optional status label that can be updated, and pulls the window back to the front when it
 * loses activation. The constructor stores itself, its image and its status label in static
 * fields, so only the most recently built splash is tracked. The static close() tears that splash
 * down and clears the fields, and setStatusMessage works through the shared label.
 */
package com.sybase.util;

import com.sybase.util.win32.Win32Util;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A simple splash screen.
 */
public class SplashScreen extends JFrame implements WindowListener
{

    /** The bitmap splash screen. */
    private static SplashScreen _splashScreen = null;
    /**
     * Image of the current splash; close() flushes it to free its loaded image data and then
     * clears the reference.
     */
    private static Image _splashImage = null;
    /**
     * Status label of the most recent splash, or null when that splash had no status message;
     * setStatusMessage edits this shared label.
     */
    private static JLabel _messageLabel;

    /** Close the splash screen. */
    public static void close()
    {
        // The listener is removed first, so hiding the window cannot trigger windowDeactivated's
        // toFront; repeated calls are harmless because every field is cleared to null.
        if ( _splashScreen != null )
        {
            _splashScreen.removeWindowListener( _splashScreen );
            _splashScreen.setVisible( false );
            _splashScreen.dispose();
            _splashScreen = null;
        }
        if ( _splashImage != null )
        {
            _splashImage.flush();
            _splashImage = null;
        }
        _splashImage = null;
        _messageLabel = null;
    }


    public SplashScreen( Image image )
    {
        this( image, null, null );
    }

    public SplashScreen( Image image, String message, String statusMessage )
    {
        super();
        GridBagConstraints gbc;
        JLabel jlbl;
        JComponent jcomp = null;
        Container contentPane = getContentPane();
        int j;
        Toolkit toolkit;

        // Must be called before the frame becomes displayable, which pack() below brings about.
        setUndecorated( true );

        _splashScreen = this;
        _splashImage = image;
        MediaTracker mt = new MediaTracker( this );
        mt.addImage( _splashImage , 0);
        try
        {
            // Blocks until the image has loaded or failed, so pack() sizes the window from its
            // real dimensions; an interrupt is ignored and layout continues.
            mt.waitForID( 0 );
        }
        catch ( InterruptedException ignored )
        {
        }
        contentPane.setLayout( new GridBagLayout() );
        contentPane.setForeground( Color.black );
        contentPane.setBackground( Color.black );

        // Add a border if we can (all Swing components should be able to so do this)
        if ( contentPane instanceof JComponent )
        {
            ((JComponent) contentPane).setBorder(
                BorderFactory.createLineBorder( new Color( 0, 52, 75 ), 2 ) );
        }

        // j is the next free grid row: the image takes row 0, the wrapped message lines follow,
        // and the status label comes last.
        j = 0;

        // The image
        contentPane.add( new JLabel( new ImageIcon( _splashImage ) ),
                   new GridBagConstraints( 0, j++, GridBagConstraints.REMAINDER, 1,
                                           1, 1, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL,
                                           new Insets( 2, 2, 0, 2 ), 0, 0 ) );

        // The message.
        if ( message != null )
        {
            gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.gridx = 0;
            gbc.anchor = GridBagConstraints.NORTH;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets( 0, 0, 0, 0 );
            gbc.weightx = 1;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.ipadx = 6;
            gbc.ipady = 4;

            // Newlines become spaces and the ends are trimmed before LineSplitter breaks the text
            // with a limit of 80.
            message = message.replace( '\n', ' ' ).trim();

            LineSplitter ls = new LineSplitter( message, 80 );

            while ( ls.hasMoreLines() )
            {
                String tokenStr = ls.nextLine();
                jlbl = new JLabel( tokenStr, JLabel.CENTER );
                jlbl.setOpaque( true );
                jlbl.setForeground( Color.white );
                jlbl.setBackground( Color.black );
                // Each message line gets its own row; reusing gbc works because GridBagLayout
                // copies the constraints when a component is added.
                gbc.gridy = j++;
                contentPane.add( jlbl, gbc );
            }

        }

        // Status message.
        if ( statusMessage != null )
        {
            // The status row has zero vertical weight, so extra height goes to the image row; the
            // else branch clears any label left by an earlier splash.
            _messageLabel = new JLabel( statusMessage, JLabel.CENTER );
            _messageLabel.setOpaque( true );
            _messageLabel.setForeground( Color.white );
            _messageLabel.setBackground( Color.black );
            contentPane.add( _messageLabel,
                       new GridBagConstraints( 0, j++, GridBagConstraints.REMAINDER, 1,
                                               1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                               new Insets( 0, 0, 0, 0 ), 6, 6 ) );
        }
        else
            _messageLabel = null;


        // Align ourselves in the centre of the primary monitor.
        pack();

        int fWidth = (int) getPreferredSize().getWidth();
        int fHeight = (int) getPreferredSize().getHeight();

        Rectangle primaryMonitor = null;
        String s = System.getProperty( "os.name" );
        // Its own os.name test, with null and empty guards; it does not use the Platform caches.
        boolean isWin = ( ( s != null )
                        &&( s.length() > 0 )
                        && ( s.indexOf( "Windows" ) != - 1 ) );
        if ( isWin && DLLLoader.isInstalled() )
        {
            // With native support the Win32 work area is used; otherwise the full default screen
            // size from Toolkit is used, starting at 0,0.
            primaryMonitor = Win32Util.getWorkArea( 0, 0 );
        }
        else
        {
            toolkit = Toolkit.getDefaultToolkit();
            Dimension screenSize = toolkit.getScreenSize();
            primaryMonitor = new Rectangle( 0, 0, screenSize.width, screenSize.height );
        }
        // Centres the window in the chosen rectangle: for example, a 1920x1040 area at the origin
        // with a 400x300 window gives x 760 and y 370, and a window larger than the area gets a
        // negative offset.
        setBounds( primaryMonitor.x + ( ( primaryMonitor.width - fWidth ) / 2 ),
                   primaryMonitor.y + ( ( primaryMonitor.height - fHeight ) / 2 ),
                   fWidth,
                   fHeight );

        setVisible( true );

        // Do the drawing in 1 gulp.
        if ( contentPane instanceof JComponent )
        {

            // If we already appear to be in the event dispatch thread,
            // then just call paintImmediately.
            jcomp = (JComponent)contentPane;
	        final int fWidth1 = fWidth;
	        final int fHeight1 = fHeight;
            // paintImmediately belongs on the event thread, so other threads queue it with
            // invokeLater; fWidth1 and fHeight1 are final copies that the Runnable can capture.
            if ( SwingUtilities.isEventDispatchThread() )
            {
                jcomp.paintImmediately( 0, 0, fWidth1, fHeight1 );
            }
            else
            {
                final JComponent fjcomp = jcomp;
                SwingUtilities.invokeLater(
                    new Runnable()
                    {
                        public final void run()
                        {
                            fjcomp.paintImmediately( 0, 0, fWidth1, fHeight1 );
                        }
                    }
                );
            }

        }

        // Registers this frame for its own window events; close() removes the listener again.
        addWindowListener( this );
    }

    /** Change the status message. */
    public void setStatusMessage( String message )
    {
        // Does nothing when the tracked splash was built without a status message.
        if ( _messageLabel != null )
        {
            _messageLabel.setText( message );
            repaint();
        }
    }

    /**
     * Respond to activation events.
     * If we lose activation to a dialog, bring our window back to the top
     * once that dialog loses activation; otherwise bring it back right away.
     */
    public void windowDeactivated( WindowEvent e )
    {
        // The opposite window may be null, for instance when focus leaves the application; that
        // case takes the immediate toFront branch.
        Window oppositeWindow = e.getOppositeWindow();
        if ( oppositeWindow instanceof JDialog )
        {
            // Wait for the opposite window to lose activation, then bring
            // ourselves to the top.
            final Window finalOpposite = oppositeWindow;
            // A one-shot adapter: on the dialog's first deactivation it unregisters itself and
            // then raises the splash, so the dialog stays usable in the meantime.
            oppositeWindow.addWindowListener(
                new WindowAdapter()
                {
                    public final void windowDeactivated( WindowEvent e )
                    {
                        finalOpposite.removeWindowListener( this );
                        toFront();
                    }
                }
            );
        }
        else
        {
            toFront();
        }
    }

    public void windowActivated( WindowEvent e )
    {}
    public void windowClosed( WindowEvent e )
    {}
    public void windowClosing( WindowEvent e )
    {}
    public void windowDeiconified( WindowEvent e )
    {}
    public void windowIconified( WindowEvent e )
    {}
    public void windowOpened( WindowEvent e )
    {}
}
