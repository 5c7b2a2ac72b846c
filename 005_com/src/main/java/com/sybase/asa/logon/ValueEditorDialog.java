package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.NumericTextField;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;
import com.sybase.util.SybMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * Dialog for viewing or editing a name and port pair.
 */
class ValueEditorDialog extends SybModalDialog
                          implements ActionListener
{
    /**
     * key used by Swing to implement escape key action command name
     */
    private final String ESCAPE_KEY_COMMAND = "EscapeKey";

    /**
     * return code from the dialog
     */
    private boolean _retcode = false;

    /**
     * resulting name
     */
    private String  _newName = null;

    /**
     * resulting port
     */
    private int     _newPort = 0;

    /**
     * name text field
     */
    private JTextField _name = null;

    /**
     * port text field
     */
    private NumericTextField _port = null;

    /**
     * OK button
     */
    private SybButton _ok = null;

    /**
     * Cancel button
     */
    private SybButton _cancel = null;


    /**
     * Create the dialog.
     *
     * @param parent parent of the dialog
     * @param title title of the dialog
     */
    ValueEditorDialog(JDialog parent,
                      String  title)
    {
        super(parent, title);
    }


    /**
     * Create content
     *
     * @param cmt comments to display
     * @param name name to display
     * @param editable true if the user can edit the name
     * @param port port to display
     *
     * @return true if user selected OK
     */
    boolean create(String  cmt,
                   String  name,
                   boolean editable,
                   Integer port)
    {
        // All labels come from LogonResourcesBase; PROXY_NAME_LABEL, PROXY_PORT_LABEL, OK and
        // Cancel must exist in that bundle.
        LogonResourcesBase res = LogonResourcesBase.getBundle();

        // create panel
        final JPanel Pcontent = new JPanel(new GridBagLayout());
        Pcontent.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        GridBagConstraints gc = new GridBagConstraints();
        // Every component shares this one GridBagConstraints object, so each setting stays in
        // force until changed. The 5-pixel right and bottom gaps apply to every row until the
        // button row resets them.
        gc.anchor = GridBagConstraints.FIRST_LINE_START;
        gc.insets.right = 5;
        gc.insets.bottom = 5;
        int nextRow = 0;


        // comments label
        if (cmt != null) {
            // The comment spans the whole row (REMAINDER). nextRow advances only when a comment is
            // shown, so with a null cmt the name row becomes row 0.
            JComponent font = new SybMultiLineLabel(cmt);
            gc.gridx = 0;
            gc.gridy = nextRow;
            gc.gridwidth = GridBagConstraints.REMAINDER;
            gc.fill = GridBagConstraints.HORIZONTAL;
            Pcontent.add(font, gc);
            ++nextRow;
        }


        // name label
        SybLabel LnameLabel = new SybLabel(res.get("PROXY_NAME_LABEL"));
        gc.gridx = 0;
        gc.gridy = nextRow;
        gc.gridwidth = 1;
        gc.fill = GridBagConstraints.NONE;
        Pcontent.add(LnameLabel, gc);

        // name input field
        _name = new JTextField(32);
        // A null name leaves the field empty; getNewName then returns whatever the user typed.
        if (name != null)
            _name.setText(name);

        _name.setEditable(editable);
        _name.setFocusable(editable); // otherwise a non-editable field can receive focus and look editable
        gc.gridx = 1;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        Pcontent.add(_name, gc);
        LnameLabel.setLabelFor(_name);

        // The name row is complete; the port label and field go on the next grid row.
        ++nextRow;


        // port label
        SybLabel LportLabel = new SybLabel(res.get("PROXY_PORT_LABEL"));
        gc.gridx = 0;
        gc.gridy = nextRow;
        gc.gridwidth = 1;
        gc.fill = GridBagConstraints.NONE;
        Pcontent.add(LportLabel, gc);

        // port input field
        int digitLimit = 32;

        _port = new NumericTextField(digitLimit);
        LportLabel.setLabelFor(_port);

        // A null port leaves the field blank; no default value is put in.
        if (port != null)
            _port.setIntValue(port.intValue());

        gc.gridx = 1;
        gc.gridwidth = GridBagConstraints.REMAINDER;
        gc.fill = GridBagConstraints.HORIZONTAL;
        Pcontent.add(_port, gc);


        ++nextRow;


        // OK button
        _ok = new SybButton(res.get("OK"));
        _ok.addActionListener(this);

        // CANCEL button
        _cancel = new SybButton(res.get("Cancel"));
        _cancel.addActionListener(this);

        // adjust button widths
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _ok,
                                                               _cancel });

        // button place holder panel
        JPanel Pbuttons = new JPanel();
        Pbuttons.setLayout(new BoxLayout(Pbuttons, BoxLayout.X_AXIS));
        // The glue on both sides centers the button pair; the 5-pixel strut keeps the buttons
        // apart.
        Pbuttons.add(Box.createHorizontalGlue());
        Pbuttons.add(_ok);
        Pbuttons.add(Box.createHorizontalStrut(5));
        Pbuttons.add(_cancel);
        Pbuttons.add(Box.createHorizontalGlue());

        // add button place holder panel to content area
        gc.gridx = 0;
        gc.gridy = nextRow;
        // The button row spans both grid columns. The insets must be reset here because gc still
        // carries the 5-pixel gaps from the field rows; the top gap of 10 separates the buttons
        // from the fields.
        gc.gridwidth = 2;
        gc.weightx = 1;
        gc.weighty = 0;
        gc.insets.top = 10;
        gc.insets.right = 0;
        gc.insets.bottom = 0;
        gc.fill = GridBagConstraints.BOTH;
        Pcontent.add(Pbuttons, gc);

        ++nextRow;


        // add content to main frame and resize
        getRootPane().getContentPane().add(Pcontent);
        // Enter anywhere in the dialog fires OK, which copies the field values.
        getRootPane().setDefaultButton(_ok);
        // Escape reaches actionPerformed with the root pane as its source, not _ok, so it acts
        // like Cancel and _retcode stays false.
        getRootPane().registerKeyboardAction(this,
                                             ESCAPE_KEY_COMMAND,
                                             KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE,0,false),
                                             JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // pack() must run before setLocationRelativeTo, so the final size is known when the dialog
        // is centered.
        pack();
        setResizable(false);

        // only we know the proper size and location of the popup dialog.
        // so we set it before we make it visible
        setLocationRelativeTo(getParent());

        // modality
        setVisible(true);
        // block until visible == false
        // control returns here at this point

        return _retcode;
    }


    /**
     * contents of name field after user hits OK
     */
    String getNewName()
    {
        return _newName;
    }


    /**
     * contents of port field after user hits OK
     */
    int getNewPort()
    {
        return _newPort;
    }


    /**
     * release resources
     */
    void releaseResources()
    {
        // Call only after create() and at most once. _ok and _cancel are null before create() and
        // after this runs.
        _ok.removeActionListener(this);
        _ok       = null;

        _cancel.removeActionListener(this);
        _cancel   = null;

        _port     = null;

        // Clears the root pane's reference to the OK button before the components are removed.
        getRootPane().setDefaultButton(null);

        DialogUtils.removeComponents(this);
    }


    /**
     * handle button events
     */
    public void actionPerformed(ActionEvent e)
    {
        // Only OK stores results. Cancel and Escape leave _retcode false and leave
        // _newName/_newPort at their earlier values.
        if (e.getSource() == _ok) {
            _retcode = true;
            _newName = _name.getText();
            _newPort = _port.getIntValue();
        }

        // Hiding the dialog ends the modal setVisible(true) call in create(), which then returns
        // _retcode.
        setVisible(false);
    }
}
