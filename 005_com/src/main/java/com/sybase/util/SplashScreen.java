package com.sybase.util;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * SplashScreen displays an image in a window until the image is dismissed.
 */
public class SplashScreen
    extends JFrame
    implements ActionListener, MouseListener, WindowListener
{
    /**
     * Weak references to every splash screen built since the last close(), so the static close()
     * can reach them all without keeping them alive. This is null until the first constructor
     * runs, and again after close().
     */
    private static ArrayList<WeakReference<SplashScreen>> _splashScreens = null;
    private Image _splashImage = null;
    private JLabel _messageLabel;
    private Timer _timer = null; // Used to poll for a dialog to appear
    private boolean _closed = false;

    /************************************************************************/
    /***************************  Static Methods  ***************************/
    /************************************************************************/
    public static void close() {
        // Closes every live splash screen, not just one. Entries whose screen has already been
        // collected are skipped. The list is then dropped, so the next constructor starts a fresh
        // one.
        if (_splashScreens != null) {
            for (int i = _splashScreens.size() - 1; i >= 0; i--) {
                SplashScreen ss = (SplashScreen) ((WeakReference<?>) _splashScreens.get(i)).get();
                if (ss != null) {
                    ss.releaseResources();
                }
            }
            _splashScreens.clear();
            _splashScreens = null;
        }
    }

    /**
     * Tears down one splash screen. setVisible(false) must run before _closed is set, because once
     * _closed is true the overridden setVisible ignores every call.
     */
    private void releaseResources()
    {
        removeWindowListener(this);
        removeMouseListener(this);
        setVisible(false);
        if (_timer != null) {
            _timer.stop();
            _timer.removeActionListener(this);
            _timer = null;
        }
        // The stored reference is the caller's own Image, so the caller's instance is flushed as
        // well.
        if (_splashImage != null) {
            _splashImage.flush();
            _splashImage = null;
        }
        _messageLabel = null;   // No longer need the label since we've closed
        _closed = true;
        dispose();
    }

    /************************************************************************/
    /****************************  Constructors  ****************************/
    /************************************************************************/

    public SplashScreen(Image splashImage)
    {
        this(splashImage, null, null);
    }

    public SplashScreen(Image splashImage, String aboutText, String status)
    {
        this(splashImage, aboutText, status, null, null);
    }

    public SplashScreen(Image splashImage,
                        String aboutText,
                        String status,
                        Image iconImage,
                        String title)
    {
        // Ensure we have a valid list to put the weakref into
        if (_splashScreens == null) {
            _splashScreens = new ArrayList<WeakReference<SplashScreen>>();
        }

        // Each new splash screen joins the list, so close() disposes of it together with any
        // others.
        _splashScreens.add(new WeakReference<SplashScreen>(this));

        Container container = getContentPane();
        int row = 0;
        setUndecorated(true);
        this._splashImage = splashImage;

        if (title != null) {
            setTitle(title);
        }

        if (iconImage != null) {
            setIconImage(iconImage);
        }

        // Ensure that the image is ready to be drawn
        final MediaTracker tracker = new MediaTracker(this);
        // waitForID blocks until the image is loaded, so its width is known for the label and its
        // size is known for pack() below. If the wait is interrupted, construction carries on with
        // whatever has loaded.
        tracker.addImage(_splashImage, 0);
        try {
            tracker.waitForID(0);
        } catch (InterruptedException ignored) {
        }

        // Now let's put together all the grid bag panels for our image
        container.setLayout(new GridBagLayout());
        container.setForeground(Color.black);
        container.setBackground(Color.black);
        if (container instanceof JComponent) {
            ((JComponent)container).setBorder(BorderFactory.createLineBorder(
                new Color(0, 0x34, 0x4b), 2));
        }

        // The splash picture
        container.add(new JLabel(new ImageIcon(_splashImage)),
                      new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1,
                                             1.0, 1.0, GridBagConstraints.NORTH,
                                             GridBagConstraints.BOTH,
                                             new Insets(0, 0, 0, 0),
                                             0, 0));

        // The splash text
        if (aboutText != null) {
            // Newlines become spaces and the ends are trimmed, so the text reaches the label as
            // one run of words.
            aboutText = aboutText.replace('\n', ' ').trim();
            // The label width is pinned to the image width, so the text does not widen the window
            // past the picture.
            final SybMultiLineLabel aboutLabel = new FixedWidthMultiLineLabel(aboutText,
                                                                              _splashImage.getWidth(null));

            aboutLabel.setForeground(Color.white);
            aboutLabel.setBackground(Color.black);

            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.gridx = 0;
            gbc.anchor = GridBagConstraints.NORTH;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 0, 0, 0);
            gbc.weightx = 1.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.ipadx = 0;
            gbc.ipady = 0;
            // This replaces the gridy set above. With the image in row 0, the text lands in row 1.
            gbc.gridy = row++;
            container.add(aboutLabel, gbc);
        }

        // The splash status
        if (status != null) {
            _messageLabel = new JLabel(status, JLabel.CENTER);
            _messageLabel.setOpaque(true);
            _messageLabel.setForeground(Color.white);
            _messageLabel.setBackground(Color.black);
            // weighty 0 leaves all spare height to the image row. ipadx and ipady of 6 add 6
            // pixels to the label's width and height.
            container.add(_messageLabel,
                          new GridBagConstraints(0, row++, GridBagConstraints.REMAINDER, 1,
                                                 1.0, 0.0, GridBagConstraints.NORTH,
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(0, 0, 0, 0),
                                                 6, 6));
        } else {
            _messageLabel = null;
        }

        // pack() lays out every row first, so the preferred size read below covers the image, text
        // and status.
        pack();

        // Get the size information we need in order to position the window
        final int fWidth = (int) getPreferredSize().getWidth();
        final int fHeight = (int)getPreferredSize().getHeight();

        // Center it on the screen intelligently
        Rectangle r = UIUtils.getWorkArea();
        // The window is centred in the work area. For example, an area of (0,0,1920,1040) and a
        // 600x400 window give x=660, y=320. A window larger than the area gets a negative offset.
        setBounds(r.x + (r.width - fWidth) / 2,
                  r.y + (r.height - fHeight) / 2,
                  fWidth, fHeight);

        // Display the splash
        JComponent conPane;
        setVisible(true);

        // Ensure the splash is rendered
        if (container instanceof JComponent) {

            // paintImmediately is called directly only on the event dispatch thread. From any
            // other thread the paint is queued there with invokeLater, so the splash may show
            // blank until it runs.
            if (SwingUtilities.isEventDispatchThread()) {
                ((JComponent)container).paintImmediately(0, 0, fWidth, fHeight);
            } else {
                conPane = (JComponent)container;
                SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            conPane.paintImmediately(0, 0, fWidth, fHeight);
                        }
                    });
            }
        }

        // Set the splash to listen for window/mouse events so that we can
        // be sure to close ourselves at the appropriate times.
        addMouseListener(this);
        addWindowListener(this);

        // And we also need to make sure we close as soon as we detect a
        // dialog being displayed.
        _timer = new Timer(250, this);
        // This is a Swing Timer, so each 250 ms check runs on the event dispatch thread. It keeps
        // running until releaseResources stops it.
        _timer.start();
    }

    /**
     * Polling handler. Only ticks from this screen's own timer are acted on.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == _timer) {

            // Check to see if there is an open, visible dialog
            boolean foundDialog = false;
            Frame[] frames = Frame.getFrames();
            find:
            for (int i = 0; i < frames.length; i++) {
                // Only visible Dialogs owned by a visible frame other than this splash count.
                // Dialogs without an owning frame are never found here.
                if (frames[i] != this && frames[i].isVisible()) {
                    Window windows[] = frames[i].getOwnedWindows();
                    if (windows != null) {
                        for (int j = 0; j < windows.length; j++) {
                            Window window = windows[j];
                            if (window.isVisible() &&
                                window instanceof Dialog) {
                                foundDialog = true;
                                break find;
                            }
                        }
                    }
                }
            }

            // If we found such a dialog, dismiss ourself
            if (foundDialog) {
                // close() is static and disposes of every registered splash screen, not only this
                // one.
                close();
            }
            return;
        }
    }

    /**
     * Update the message in the status bar
     */
    public void setStatusMessage(final String message)
    {
        // Change the message being displayed
        if (_messageLabel != null) {
            // This does nothing when the screen was built without a status, or after it has been
            // closed.
            _messageLabel.setText(message);
            repaint();
        }
    }

    /**
     * Display the splash screen
     * @param display whether the splash screen should be visible
     */
    public void setVisible(boolean display)
    {
        // After releaseResources, every call is ignored, so nothing, including windowDeactivated,
        // can show the window again.
        if (!_closed) {
            super.setVisible(display);
        }
    }

    /**
     * This is used to ensure that we keep the splash screen in front to hide
     * unseemly details from the user. If we've deactivated to a backing
     * app or desktop, jump back to the top. If we've deactivated due to the
     * display of a dialog, hide the splash so the dialog is not covered.
     */
    public void windowDeactivated(WindowEvent event)
    {
        // The opposite window is the one gaining focus. A JDialog hides the splash without closing
        // it, and the timer keeps running. Any other window of this application gets the splash
        // raised above it. A null opposite window, as when focus leaves the application, changes
        // nothing.
        Window window = event.getOppositeWindow();
        if (window instanceof JDialog) {
            setVisible(false);
        } else if (window != null) {
            toFront();
        }
    }

    /**
     * The following methods are not used, they are just the
     * WindowListener interface hooks
     */
    public void windowActivated(WindowEvent event)   {}
    public void windowClosed(WindowEvent event)      {}
    public void windowClosing(WindowEvent event)     {}
    public void windowDeiconified(WindowEvent event) {}
    public void windowIconified(WindowEvent event)   {}
    public void windowOpened(WindowEvent event)      {}

    /**
    * FixedWidthMultiLineLabel is used so the window size is
    * based on image width, not the label's, so the splash screen
    * is as wide as the image.
    *
    * This assumes that whenever the label's size is requested, the
    * full "real" image size is already known.
    */
    class FixedWidthMultiLineLabel extends SybMultiLineLabel
    {
        /**
         * Fixed at construction to the image width. getWidth returns it whatever bounds the label
         * actually has.
         */
        private int _maxWidth;

        FixedWidthMultiLineLabel(String data, int maxWidth)
        {
            // We set justifyFactor to only center between the edges, not
            // across the width of the Frame
            super(data, 0.5f);
            _maxWidth = maxWidth;
        }

        public int getWidth()
        {
            return _maxWidth;
        }

        public Dimension getMaximumSize()
        {
            Dimension d = super.getMaximumSize();
            // The maximum width never drops below the image width.
            d.width = Math.max(d.width, _maxWidth);
            return d;
        }
    }

    /**
     * This is used to ensure that we close the splash if the user
     * clicks on it.
     */
    public void mouseClicked(MouseEvent event)
    {
        // A click anywhere on the splash closes all splash screens.
        close();
    }

    public void mouseEntered(MouseEvent event)  {}
    public void mouseExited(MouseEvent event)   {}
    public void mousePressed(MouseEvent event)  {}
    public void mouseReleased(MouseEvent event) {}

    /************************************************************************/
}
