package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * DetailsErrorDialog is a modal dialog that contains an Error message as well
 * as an Error message Details section. I.e. it resembles the standard error
 * JOptionPane dialog but with a more detailed error message
 * section that is hidden by default and can be shown by clicking on a button.
 */
public class DetailsErrorDialog
    extends SybModalDialog
    implements WindowListener, ActionListener, DetailsErrDlgResConstants {
    /**
     * Notified when the Help button or F1 is pressed
     */
    private DetailsErrorDialogHelpListener _helpListener = null;
    /**
     * _jlabel_icon is used for the icon
     */
    private JLabel _jlabel_icon = new SybLabel();
    /**
     * _jtexta_error is used for the main error message in a text area so it will
     * wrap text as needed.
     */
    private ErrorTextArea _jtexta_error = new ErrorTextArea();
    /**
     * _jscrollp_detailsError is used for details error message display in a
     * scroll pane so it will have scrollbars if required. Initial visibility set
     * to false so details error message is not initially shown.
     */
    private JScrollPane _jscrollp_detailsError = new JScrollPane();
    /**
     * _jtexta_detailsError is used for the details error message in a scroll pane
     * so it will have scrollbars if required.
     */
    private ErrorTextArea _jtexta_detailsError = new ErrorTextArea();
    /**
     * _jpanel holds the buttons
     */
    private JPanel _jpanel = new JPanel();
    /**
     * _jcb_details is the show/hide details button
     */
    private JButton _jcb_details = new SybButton();
    /**
     * _jcb_copyToClipboard is the Copy To Clipboard button
     */
    private JButton _jcb_copyToClipboard = new SybButton();
    /**
     * _jcb_ok is the OK button
     */
    private JButton _jcb_ok = new SybButton();
    /**
     * _jcb_help is the Help button
     */
    private JButton _jcb_help = new SybButton();
    /**
     * _filler is used to take up space when details error message is hidden
     */
    private JLabel _filler = new SybLabel();
    /**
     * Window that originated this dialog
     */
    private Container _parent = null;
    /**
     * Error message
     */
    private String _errorMessage = null;
    /**
     * Details of Error message.
     */
    private String _detailsErrorMessage = null;
    /**
     * Custom icon.
     */
    private Icon _icon = null;
    /**
     * Localized text for _jcb_details's show details button
     */
    private String _showDetailsBtnString = null;
    /**
     * Localized text for _jcb_details's hide details button
     */
    private String _hideDetailsBtnString = null;
    /**
     * resource bundle name
     */
    private static final String BUNDLE_NAME = "com.sybase.util.DetailsErrDlgResources";  //$NON-NLS-1$
    /**
     * Action command used when Escape is pressed. Key bindings registered on the root pane deliver
     * this string instead of a button as the event source, so actionPerformed matches on it.
     */
    private static final String ESCAPE_KEY_PRESS = "ESCAPE_KEY_PRESS";  //$NON-NLS-1$
    /**
     * Action command used when F1 is pressed. It is bound only when a help listener is supplied.
     */
    private static final String F1_KEY_PRESS     = "F1_KEY_PRESS";      //$NON-NLS-1$

    /**
     * Displays the error dialog
     *
     * @param parent                Component the creating object's Component (OwnerFrame)
     * @param title                 String
     * @param errorMessage          String String to be diplayed in main section of dialog. Can handle newline characters.
     * @param detailsErrorMessage   String details error message (hidden by default)
     */
    public static void showDialog(Component  parent,
                                  String     title,
                                  String     errorMessage,
                                  String     detailsErrorMessage,
                                  DetailsErrorDialogHelpListener helpListener) {

        // A null icon keeps the default error icon that create() installs.
        showDialog(parent, title, null, errorMessage, detailsErrorMessage, helpListener);
    }

    /**
     * Displays the error dialog
     *
     * @param parent       Component         the creating object's Component (OwnerFrame)
     * @param title        String
     * @param icon         Icon
     * @param errorMessage String String to be diplayed in main section of dialog. Can handle newline characters.
     * @param detailsErrorMessage   String details error message (hidden by default)
     */
    public static void showDialog(Component  parent,
                                  String     title,
                                  Icon       icon,
                                  String     errorMessage,
                                  String     detailsErrorMessage,
                                  DetailsErrorDialogHelpListener helpListener) {

        Window dlgParent = null;
        DetailsErrorDialog dialog = null;

        // A null parent leaves dlgParent null, and the dialog is then created with no owner.
        if (parent != null) {
            if (parent instanceof Window) {
                dlgParent = (Window)parent;
            } else {
                // This is null when the component is not inside a window, which also gives an
                // unowned dialog.
                dlgParent = SwingUtilities.getWindowAncestor(parent);
            }
        }

        // Any owner that is not a Frame is cast to Dialog, so a non-null owner must be a Frame or
        // a Dialog. A null owner takes the Frame branch.
        if (dlgParent != null && !(dlgParent instanceof Frame)) {
            dialog = new DetailsErrorDialog((Dialog)dlgParent, title, errorMessage, detailsErrorMessage, helpListener);
        } else {
            dialog = new DetailsErrorDialog((Frame)dlgParent, title, errorMessage, detailsErrorMessage, helpListener);
        }
        // The icon is applied after construction, replacing the default icon that create() already
        // set on the label.
        if (null != icon) {
            dialog.setIcon(icon);
        }
        dialog.setVisible(true);
    }

    /**
     * showDetailsErrorDialog creates a DetailsErrorDialog and shows it.
     *
     * @param parent                Frame   window that originated this dialog
     * @param title                 String
     * @param errorMessage          String  Error message
     * @param detailsErrorMessage   String  Details of Error message.
     * @param helpListener          DetailsErrorDialogHelpListener
     */
    public static void showDetailsErrorDialog(Frame                           parent,
                                              String                          title,
                                              String                          errorMessage,
                                              String                          detailsErrorMessage,
                                              DetailsErrorDialogHelpListener  helpListener) {

        DetailsErrorDialog dialog = null;

        dialog = new DetailsErrorDialog(parent, title, errorMessage, detailsErrorMessage, helpListener);
        dialog.setVisible(true);
    }

    /**
     * showDetailsErrorDialog creates a DetailsErrorDialog and shows it.
     *
     * @param parent                Dialog  window that originated this dialog
     * @param title                 String
     * @param errorMessage          String  Error message
     * @param detailsErrorMessage   String  Details of Error message.
     * @param helpListener          DetailsErrorDialogHelpListener
     */
    public static void showDetailsErrorDialog(Dialog                          parent,
                                              String                          title,
                                              String                          errorMessage,
                                              String                          detailsErrorMessage,
                                              DetailsErrorDialogHelpListener  helpListener) {

        DetailsErrorDialog dialog = null;

        dialog = new DetailsErrorDialog(parent, title, errorMessage, detailsErrorMessage, helpListener);
        dialog.setVisible(true);
    }

    /**
     * showDetailsErrorDialog creates a DetailsErrorDialog and shows it.
     *
     * @param parent                Frame   window that originated this dialog
     * @param title                 String
     * @param errorMessage          String  Error message
     * @param throwable             Throwable
     * @param helpListener          DetailsErrorDialogHelpListener
     */
    public static void showDetailsErrorDialog(Frame                           parent,
                                              String                          title,
                                              String                          errorMessage,
                                              Throwable                       throwable,
                                              DetailsErrorDialogHelpListener  helpListener) {

        DetailsErrorDialog dialog = null;

        dialog = new DetailsErrorDialog(parent, title, errorMessage, throwable, helpListener);
        dialog.setVisible(true);
    }

    /**
     * showDetailsErrorDialog creates a DetailsErrorDialog and shows it.
     *
     * @param parent                Dialog  window that originated this dialog
     * @param title                 String
     * @param errorMessage          String  Error message
     * @param throwable             Throwable
     * @param helpListener          DetailsErrorDialogHelpListener
     */
    public static void showDetailsErrorDialog(Dialog                          parent,
                                              String                          title,
                                              String                          errorMessage,
                                              Throwable                       throwable,
                                              DetailsErrorDialogHelpListener  helpListener) {

        DetailsErrorDialog dialog = null;

        dialog = new DetailsErrorDialog(parent, title, errorMessage, throwable, helpListener);
        dialog.setVisible(true);
    }

    /**
     * Constructor
     *
     * @param frame                 Frame
     * @param title                 String  title for errorMessage
     * @param errorMessage          String  error message
     * @param detailsErrorMessage   String  Details of Error message.
     * @param helpListener          DetailsErrorDialogHelpListener
     */
    DetailsErrorDialog(Frame                           frame,
                       String                          title,
                       String                          errorMessage,
                       String                          detailsErrorMessage,
                       DetailsErrorDialogHelpListener  helpListener) {
        super(frame, title);
        _parent = frame;
        _errorMessage = errorMessage;
        _detailsErrorMessage = detailsErrorMessage;
        _helpListener = helpListener;

        create();
    }

    /**
     * Constructor
     *
     * @param dialog                Dialog
     * @param title                 String  title for errorMessage
     * @param errorMessage          String  error message
     * @param detailsErrorMessage   String  Details of Error message.
     * @param helpListener          DetailsErrorDialogHelpListener
     */
    DetailsErrorDialog(Dialog                          dialog,
                       String                          title,
                       String                          errorMessage,
                       String                          detailsErrorMessage,
                       DetailsErrorDialogHelpListener  helpListener) {
        super(dialog, title);
        _parent = dialog;
        _errorMessage = errorMessage;
        _detailsErrorMessage = detailsErrorMessage;
        _helpListener = helpListener;

        create();
    }

    /**
     * Constructor
     *
     * Creates a details error dialog to display the stack trace of the specified throwable.
     *
     * @param frame               Frame
     * @param title               String      title for errorMessage
     * @param errorMessage        String      error message
     * @param throwable           Throwable
     * @param helpListener        DetailsErrorDialogHelpListener
     */
    DetailsErrorDialog(Frame                           frame,
                       String                          title,
                       String                          errorMessage,
                       Throwable                       throwable,
                       DetailsErrorDialogHelpListener  helpListener) {
        super(frame, title);
        _parent = frame;
        _errorMessage = errorMessage;
        // The throwable must be non-null, because getStackTraceString calls printStackTrace on it.
        _detailsErrorMessage = getStackTraceString(throwable);
        _helpListener = helpListener;

        create();
    }

    /**
     * Constructor
     *
     * Creates a details error dialog to display the stack trace of the specified throwable.
     *
     * @param dialog              Dialog
     * @param title               String      title for errorMessage
     * @param errorMessage        String      error message
     * @param throwable           Throwable
     * @param helpListener        DetailsErrorDialogHelpListener
     */
    DetailsErrorDialog(Dialog                          dialog,
                       String                          title,
                       String                          errorMessage,
                       Throwable                       throwable,
                       DetailsErrorDialogHelpListener  helpListener) {
        super(dialog, title);
        _parent = dialog;
        _errorMessage = errorMessage;
        _detailsErrorMessage = getStackTraceString(throwable);
        _helpListener = helpListener;

        create();
    }

    /**
     * Custom icon.
     * @param icon Icon
     */
    void setIcon(Icon icon) {
        _icon = icon;
        _jlabel_icon.setIcon(icon);
    }

    /**
     * Gets the specifed throwable's stack trace into a string.
     *
     * @param   throwable   Throwable
     * @return              String
     */
    String getStackTraceString(Throwable throwable) {
        // An empty string is returned if writing the trace fails.
        String stackTrace = "";  //$NON-NLS-1$

        try{
            // The 8 KB is only the starting capacity. The buffer grows for longer traces.
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream(8 * 1024);
            PrintStream           ps          = new PrintStream(byteArrayOS);

            throwable.printStackTrace(ps);
            ps.flush();
            ps.close();
            byteArrayOS.flush();
            // This decodes with the platform default charset, the same encoding PrintStream used
            // to write the bytes.
            stackTrace = byteArrayOS.toString();
        } catch (IOException e) {
            // leave stackTrace set to an empty string
        }
        return stackTrace;
    }

    /**
     * Builds the dialog's components and layout.
     */
    private void create() {

        // WHEN_IN_FOCUSED_WINDOW makes Escape close the dialog whichever child has focus. close()
        // unregisters this binding.
        getRootPane().registerKeyboardAction (this, ESCAPE_KEY_PRESS, KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // This must run before the button sizing below, which measures the show and hide texts. A
        // missing bundle or key throws MissingResourceException here.
        setButtonStrings();
        setResizable(true);

        GridBagLayout mainLayout;

        mainLayout = new GridBagLayout();

        Container main = getContentPane();
        main.setLayout(mainLayout);

        // Components are added first and given constraints later. GridBagLayout reads constraints
        // at layout time, so the order only matters before pack().
        main.add(_jlabel_icon);
        main.add(_jtexta_error);
        main.add(_filler);
        main.add(_jscrollp_detailsError);
        _jscrollp_detailsError.getViewport().add(_jtexta_detailsError);

        FlowLayout panelLayout = new FlowLayout();
        _jpanel.setLayout(panelLayout);
        panelLayout.setAlignment(FlowLayout.RIGHT);
        panelLayout.setHgap(5);
        panelLayout.setVgap(5);
        main.add(_jpanel);

        _jpanel.add(_jcb_details);
        _jpanel.add(_jcb_copyToClipboard);
        _jpanel.add(_jcb_ok);

        _jcb_details.addActionListener(this);
        _jcb_copyToClipboard.addActionListener(this);
        _jcb_ok.addActionListener(this);
        _jcb_help.addActionListener(this);

        this.addWindowListener(this);

        // _icon is always null at this point, because every constructor runs create() before
        // setIcon can be called.
        if (null == _icon)
        {
            // set default icon:
            _jlabel_icon.setIcon (UIManager.getIcon("OptionPane.errorIcon"));  //$NON-NLS-1$
        }
        else
        {
            _jlabel_icon.setIcon(_icon);
        }

        _jtexta_error.setText(_errorMessage);
        // The 48 columns set the message area's preferred width and so the dialog's starting
        // width.
        _jtexta_error.setColumns(48);

        _jtexta_error.setBackground(SystemColor.control);
        _jtexta_error.setDisabledTextColor(SystemColor.windowText);
        // Disabling the area keeps it from being edited or focused. The colors set above make it
        // look like normal label text rather than greyed text.
        _jtexta_error.setEnabled(false);

        // On macOS the vertical scrollbar is always shown. Elsewhere it appears only when the
        // details overflow.
        if (Platform.isMacOS())
        {
            _jscrollp_detailsError.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        }
        else
        {
            _jscrollp_detailsError.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        }
        // Details start hidden. GridBagLayout gives no space to invisible components, so the
        // filler row takes the room instead.
        _jscrollp_detailsError.setVisible(false);

        _jtexta_detailsError.setTabSize(4);
        // Ten rows set the preferred height of the details area once it is shown.
        _jtexta_detailsError.setRows(10);
        _jtexta_detailsError.setText(_detailsErrorMessage);
        _jtexta_detailsError.setEditable(false);

        _jcb_details.setText(_showDetailsBtnString);

        // Enter activates OK.
        getRootPane().setDefaultButton(_jcb_ok);
        // The help button and F1 are wired only when a listener exists. close() unregisters F1
        // under the same condition.
        if (null != _helpListener)
        {
            _jpanel.add(_jcb_help);
            getRootPane().registerKeyboardAction (this, F1_KEY_PRESS, KeyStroke.getKeyStroke (KeyEvent.VK_F1, 0, false), JComponent.WHEN_IN_FOCUSED_WINDOW);
        }

        // The help button is sized with the others even when it is not added to the panel.
        JComponent[] comps = {_jcb_details, _jcb_copyToClipboard, _jcb_ok, _jcb_help};

        // Size the buttons using the wider of the show/hide texts
        if (_jcb_details.getFontMetrics(_jcb_details.getFont()).stringWidth(_hideDetailsBtnString) >
            _jcb_details.getFontMetrics(_jcb_details.getFont()).stringWidth(_showDetailsBtnString))
        {
            // The longer hide text is set briefly so the measured width fits both labels. Toggling
            // then never resizes the button. The show text is restored right after.
            _jcb_details.setText(_hideDetailsBtnString);
            // This fixes minimum, preferred and maximum sizes, so later text changes do not change
            // the button widths.
            DialogUtils.makeComponentsSameWidth(comps);
            _jcb_details.setText(_showDetailsBtnString);
        }
        else
        {
            DialogUtils.makeComponentsSameWidth(comps);
        }

        // Rows: 0 = icon and error message, 1 = filler, 2 = buttons, 3 = details
        GridBagConstraints c;

        c = new GridBagConstraints();
        // Row 0: the icon sits top-left, and the message fills the rest of the row.
        c.anchor = GridBagConstraints.NORTHWEST;
        c.gridx = 0;
        c.gridy = 0;
        c.insets = new Insets(5, 5, 5, 5);
        mainLayout.setConstraints(_jlabel_icon, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 1;
        c.gridy = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        mainLayout.setConstraints(_jtexta_error, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridx = 0;
        c.gridy = 1;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 1.0;
        // While details are hidden, the filler takes all extra space, so resizing the dialog keeps
        // the buttons at the bottom.
        c.weighty = 1.0;
        mainLayout.setConstraints(_filler, c);

        c = new GridBagConstraints();
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 2;
        // REMAINDER height lets the button panel take the last row while the details are
        // invisible.
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = GridBagConstraints.REMAINDER;
        mainLayout.setConstraints(_jpanel, c);

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 3;
        c.gridheight = GridBagConstraints.REMAINDER;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(5, 5, 5, 5);
        c.weightx = 1.0;
        // Once shown, the details area gets the extra space. actionPerformed moves the weight off
        // the filler.
        c.weighty = 1.0;
        mainLayout.setConstraints(_jscrollp_detailsError, c);

        // The second pack() recomputes sizes from the first layout pass. Wrapped message text can
        // change its preferred height once a width is known.
        pack();
        pack();
        // With a null parent this centers the dialog on the screen.
        setLocationRelativeTo(_parent);
    }

    /////////////////////////////////////////////////////////////////////////////
    // Private Methods
    //
    /**
     * Initialize our button strings from the resource bundle
     */
    private void setButtonStrings()
    {
        // Uses the default locale. Every key read below must exist in the bundle.
        ResourceBundle bundle = ResourceBundle.getBundle ( BUNDLE_NAME );

        _jcb_copyToClipboard.setText (bundle.getString("COPY_TO_CLIPBOARD_BTN"));  //$NON-NLS-1$
        _jcb_ok             .setText (bundle.getString("OK_BTN"));  //$NON-NLS-1$
        _jcb_help           .setText (bundle.getString("HELP_BTN"));  //$NON-NLS-1$

        _showDetailsBtnString = bundle.getString("SHOW_DETAILS_BTN");  //$NON-NLS-1$
        _hideDetailsBtnString = bundle.getString("HIDE_DETAILS_BTN");  //$NON-NLS-1$
    }

    private void close() {
        // Both keyboard bindings are removed before disposal, so Escape or F1 cannot call back
        // into a torn-down dialog.
        getRootPane().unregisterKeyboardAction (KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0, false));
        if (null != _helpListener)
        {
            getRootPane().unregisterKeyboardAction (KeyStroke.getKeyStroke (KeyEvent.VK_F1, 0, false));
        }

        dispose();
        setVisible(false);

        // Listeners are detached so the buttons and window hold no reference back to this dialog.
        _jcb_details        .removeActionListener(this);
        _jcb_copyToClipboard.removeActionListener(this);
        _jcb_ok             .removeActionListener(this);
        _jcb_help           .removeActionListener(this);
        this                .removeWindowListener(this);

        // Fields are cleared after disposal. The dialog cannot be shown or used again after
        // close().
        _helpListener = null;
        _jlabel_icon = null;
        _jtexta_error = null;
        _jscrollp_detailsError = null;
        _jtexta_detailsError = null;
        _jpanel = null;
        _jcb_details = null;
        _jcb_copyToClipboard = null;
        _jcb_ok = null;
        _jcb_help = null;
        _filler = null;
        _errorMessage = null;
        _detailsErrorMessage = null;
        _icon = null;
        _showDetailsBtnString = null;
        _hideDetailsBtnString = null;

        // Empties the whole component tree and disposes the window.
        DialogUtils.removeComponents(this);
    }

    /**
     * Loads an Image from a file in the current LookAndFeel's folder.
     */
    private Image loadImage(String filename)
    {
        // The one-element array just holds the current buffer. It starts as the read buffer and is
        // replaced by the full image bytes.
        byte[][] data = new byte[1][];

        try
        {
            // The file is looked up relative to the current look and feel class.
            Class<?>  c  = UIManager.getLookAndFeel().getClass();
            InputStream  is = c.getResourceAsStream(filename);

            // A missing resource returns null, as do empty data and any exception.
            if (is == null)
                return null;

            BufferedInputStream  bis = new BufferedInputStream(is);
            ByteArrayOutputStream  baos = new ByteArrayOutputStream(1024);

            data[0] = new byte[1024];
            int  read;

            // A read returns -1 at end of stream, which stops the loop. Each chunk is appended in
            // 1024-byte pieces at most.
            while ((read = bis.read(data[0])) > 0)
                baos.write(data[0],0,read);

            bis.close();
            baos.flush();
            data[0] = baos.toByteArray();

            if (data[0] == null || data[0].length == 0)
                return null;
            else
                return getToolkit().createImage(data[0]);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // WindowListener Methods
    //
    public void windowClosing(WindowEvent e) { close(); }
    /**
     * Focus starts on OK, so Enter or Space dismisses the dialog right away.
     */
    public void windowOpened(WindowEvent e) { _jcb_ok.requestFocus(); }

    public void windowIconified(WindowEvent e   ) {}
    public void windowDeiconified(WindowEvent e ) {}
    public void windowClosed(WindowEvent e      ) {}
    public void windowActivated(WindowEvent e   ) {}
    public void windowDeactivated(WindowEvent e ) {}

    public void actionPerformed(ActionEvent e)
    {
        GridBagConstraints c = null;

        if ( e.getSource() == _jcb_details )
        {
            // The constraints changed below must stay consistent with the rows built in create().
            GridBagLayout mainLayout = (GridBagLayout)getContentPane().getLayout();
            // Showing details: the filler loses its weight and the panel loses its REMAINDER
            // height, so row 3 receives the extra space.
            if (!_jscrollp_detailsError.isVisible())
            {
                _jcb_details.setText(_hideDetailsBtnString);
                c = new GridBagConstraints();
                c.fill = GridBagConstraints.HORIZONTAL;
                c.gridx = 1;
                c.gridy = 1;
                c.gridwidth = GridBagConstraints.REMAINDER;
                c.insets = new Insets(5, 5, 5, 5);
                mainLayout.setConstraints(_filler, c);

                c = new GridBagConstraints();
                c.fill = GridBagConstraints.BOTH;
                c.gridx = 0;
                c.gridy = 2;
                c.gridwidth = GridBagConstraints.REMAINDER;
                mainLayout.setConstraints(_jpanel, c);
            }
            else
            {
                // Hiding details: weight returns to the filler and REMAINDER height returns to the
                // panel, as in create().
                _jcb_details.setText(_showDetailsBtnString);
                c = new GridBagConstraints();
                c.fill = GridBagConstraints.HORIZONTAL;
                c.gridx = 1;
                c.gridy = 1;
                c.gridwidth = GridBagConstraints.REMAINDER;
                c.insets = new Insets(5, 5, 5, 5);
                c.weightx = 1.0;
                c.weighty = 1.0;
                mainLayout.setConstraints(_filler, c);

                c = new GridBagConstraints();
                c.fill = GridBagConstraints.BOTH;
                c.gridx = 0;
                c.gridy = 2;
                c.gridheight = GridBagConstraints.REMAINDER;
                c.gridwidth = GridBagConstraints.REMAINDER;
                mainLayout.setConstraints(_jpanel, c);
            }

            // Visibility flips only after the constraints match the new state. pack() then grows
            // or shrinks the window to fit.
            _jscrollp_detailsError.setVisible(!_jscrollp_detailsError.isVisible());
            pack();
        }
        else if (e.getSource() == _jcb_copyToClipboard)
        {
            // The copied text is the message, a newline, then the details. It is copied even while
            // the details are hidden.
            StringSelection ss = new StringSelection(_jtexta_error.getText() + "\n" + _jtexta_detailsError.getText() );  //$NON-NLS-1$
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
        }
        else if ( (e.getSource() == _jcb_ok) || e.getActionCommand().equals(ESCAPE_KEY_PRESS) )
        {
            close();
        }
        else if ( (e.getSource() == _jcb_help) || e.getActionCommand().equals(F1_KEY_PRESS) )
        {
            // The listener is null after close(), and when none was supplied.
            if (null != _helpListener)
            {
                _helpListener.helpButtonPressed();
            }
        }
    }
}
