/*
 * Modal dialog that asks for a new password twice and, once both entries match, builds a grant
 * connect statement for the caller to execute. The constructor lays out the fields and buttons.
 * open shows the dialog, blocks until actionPerformed hides it, then tears down the GUI and
 * reports whether a password was accepted. OK compares the two fields and either stores the
 * password or shows an error and refocuses the first field; Cancel or Escape clears the password.
 * getGrantStatement reads the stored password, so it is meaningful only after open returned true.
 */
package com.sybase.asa.common;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybPasswordField;
import com.sybase.util.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/** A simple dialog that prompts the user for a new password, confirms it,
 *  and then returns the grant statement, which can then be executed.
 */
public class ChangePasswordDialog  extends SybModalDialog implements ActionListener
{
    /**
     * Resolved by ResourceBundle to CommonResourceBundle or a locale variant of it for the default
     * locale.
     */
    private final static ResourceBundle BUNDLE =
            ResourceBundle.getBundle (CommonResourceBundle.class.getName());
    /**
     * Action command tied to the Escape keystroke, so actionPerformed can tell it apart from
     * button clicks.
     */
    private final static String ESCAPE_KEY_COMMAND = "EscapeKey";

    private String _title;

    private SybButton _ok;
    private SybButton _cancel;
    private SybPasswordField _passwordField;
    private SybPasswordField _confirmField;

    /** If dialog was cancelled, this will be null */
    private String _password = null;

    /**
     *  Opens the dialog, and blocks until it is closed.
     *  @return False if the dialog was cancelled.
     */
    public boolean open()
    {
        // setVisible returns once actionPerformed hides the dialog; destroyGUI then removes the
        // components and disposes the window, so each instance is opened once.
        UIUtils.ensureWindowIsVisible(this);
        setVisible(true);

        destroyGUI();

        return (_password != null);
    }


    /**
     * Precondition: open returned true, otherwise _password is null. Single quotes are doubled for
     * the SQL string literal: for user1 and it's the result is grant connect to [user1] identified
     * by 'it''s'.
     */
    public String getGrantStatement(String userName)
    {
        StringBuilder sb = new StringBuilder();

        sb.append("grant connect to [");
        sb.append(userName);
        sb.append("] identified by '");
        for(int i = 0; i < _password.length(); ++i)
        {
            char c = _password.charAt(i);
            sb.append(c);
            if(c == '\'')
            {
                sb.append(c);
            }
        }
        sb.append("'");
        return sb.toString();
    }


    /** Creates a password dialog */
    public ChangePasswordDialog(JFrame parent, String title)
    {
        super(parent);
        _title = title;

        createGUI(parent);
    }


    /**
     * Two label and field rows in a grid, then a centred button row spanning both columns. gc is
     * reused, so each cell resets gridx and the left inset; the bottom inset of 5 separates rows
     * and is zeroed for the button row, which gets a top inset of 10 instead.
     */
    private void createGUI(JFrame parent)
    {
        JPanel contents = new JPanel();
        contents.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        contents.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.anchor = GridBagConstraints.LINE_START;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.gridx = 0;
        gc.gridy = 0;

        gc.insets.bottom = 5;

        _passwordField = new SybPasswordField(20);
        SybLabel label = new SybLabel(BUNDLE.getString("NEW_PWD_LABEL"));
        label.setLabelFor(_passwordField);
        gc.gridx = 0;
        gc.insets.left = 0;
        contents.add(label, gc);
        gc.gridx = 1;
        gc.insets.left = 5;
        contents.add(_passwordField, gc);

        ++gc.gridy;

        _confirmField = new SybPasswordField(20);
        label = new SybLabel(BUNDLE.getString("CONFIRM_PWD_LABEL"));
        label.setLabelFor(_confirmField);
        gc.gridx = 0;
        gc.insets.left = 0;
        contents.add(label, gc);
        gc.gridx = 1;
        gc.insets.left = 5;
        contents.add(_confirmField, gc);

        ++gc.gridy;

        _ok = new SybButton(BUNDLE.getString("BTTN_OK"));
        _ok.addActionListener(this);

        _cancel = new SybButton(BUNDLE.getString("BTTN_CANCEL"));
        _cancel.addActionListener(this);

        // Equal widths keep the pair balanced, and the glue on both sides centres it.
        DialogUtils.makeComponentsSameWidth( new JComponent[] { _ok, _cancel });

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(_ok);
        buttonPanel.add(Box.createHorizontalStrut(5));
        buttonPanel.add(_cancel);
        buttonPanel.add(Box.createHorizontalGlue());

        gc.gridx = 0;
        gc.gridwidth = 2;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets.left = 0;
        gc.insets.bottom = 0;
        gc.insets.top = 10;
        contents.add(buttonPanel, gc);

        // Escape anywhere in the dialog reaches actionPerformed with ESCAPE_KEY_COMMAND, and Enter
        // triggers OK through the default button.
        getRootPane().registerKeyboardAction(this,
                ESCAPE_KEY_COMMAND,
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        getRootPane().setDefaultButton(_ok);
        _ok.requestFocusInWindow();

        getContentPane().add(contents);
        setTitle(_title);
        pack();
        setResizable(false);

        setLocationRelativeTo(parent);
    }


    private void destroyGUI()
    {
        // Reverses the keystroke and default-button registrations made in createGUI before the
        // components are removed and the window disposed.
        getRootPane().unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        getRootPane().setDefaultButton(null);

        _ok.removeActionListener(this);
        _ok = null;

        DialogUtils.removeComponents(this);
        
        dispose();
    }


    @Override
    public void actionPerformed(ActionEvent e)
    {
        final Object source = e.getSource();

        if(source == _ok)
        {
            // Arrays.equals compares the length and every character, so two empty fields also
            // match and yield an empty password.
            char[] pwd1 = _passwordField.getPassword();
            char[] pwd2 = _confirmField.getPassword();
            if(Arrays.equals(pwd1, pwd2))                
            {
                _password = new String(pwd1);
                setVisible(false);
            }
            else
            {
                SybOptionPane.showMessageDialog(ChangePasswordDialog.this,
                        BUNDLE.getString("PASSWORDS_DONT_MATCH"),
                        getTitle(), JOptionPane.ERROR_MESSAGE);

                // Focus is requested after pending events, including the message dialog's closing,
                // have been handled, so the first field regains it.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        _passwordField.requestFocusInWindow();
                    } });
            }
        }
        else if(source == _cancel || e.getActionCommand().equals(ESCAPE_KEY_COMMAND))
        {
            // A null password makes open return false.
            _password = null;
            setVisible(false);
        }
    }
}
