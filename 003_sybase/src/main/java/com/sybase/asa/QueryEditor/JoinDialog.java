/*
 * Builds a modal dialog that hosts a JoinPage for editing a nested join model, with OK and Cancel
 * buttons below a separator. The content pane is a one-column GridBag grid: the join page fills
 * row 0, the separator sits in row 1 and the button panel in row 2. Escape, bound on both the
 * Cancel button and the page's tree table, records CANCEL and hides the dialog just as the Cancel
 * button does. showJoinDialog blocks while the modal dialog is shown and then returns the recorded
 * result; destroy detaches listeners and releases the page once showing is over.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.UIUtils;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;

/**
 * Nested join dialog.
 *
 */
class JoinDialog extends JDialog implements WindowListener, ActionListener
{

    /**
     * Kept so the join page can be created against it and cleared again in destroy.
     */
    private QueryEditor __parentForm;

    JPanel _buttonPanel = new JPanel();
    SybButton _okButton = new SybButton();
    SybButton _cancelButton = new SybButton();
    SybLabel _dummyLabel = new SybLabel();

    JSeparator _separator = new JSeparator();
    JoinPage _joinPage = new JoinPage();
    /**
     * Result codes stored in _returnValue; CANCEL is 0, the int default, so a fresh dialog reports
     * CANCEL unless OK is pressed.
     */
    static final int CANCEL = 0;
    static final int OK = 1;
    /**
     * Not reset in showJoinDialog, so it keeps the value from an earlier showing if none of the
     * buttons or Escape set it again.
     */
    int _returnValue;

    /**
     * Create a join dialog using the default nested join model.
     */
    JoinDialog(Dialog parent, QueryEditor parentForm, DefaultJoinModel model)
    {
        super(parent);
        // Both constructors share this setup; only the owner type passed to JDialog differs.
        init(parent, parentForm, model);
    }

    /**
     * Create a join dialog using the default nested join model.
     */
    JoinDialog(Frame parent, QueryEditor parentForm, DefaultJoinModel model)
    {
        super(parent);
        init(parent, parentForm, model);
    }

    private void init(Window parent, QueryEditor parentForm,
                      DefaultJoinModel model)
    {
        __parentForm = parentForm;
        // Modal, so setVisible(true) in showJoinDialog does not return until the dialog is hidden.
        setModal(true);
        // showJoinDialog later replaces this title.
        setTitle(QueryEditor.getI18NMessage("expressioneditor.edit_expression"));


        // One action object is shared by the Cancel button's and the tree table's key bindings, so
        // both give the same result as the Cancel button.
        Action escapeAction = new AbstractAction()
        {
            public void actionPerformed(ActionEvent e)
            {
                _returnValue = CANCEL;
                setVisible(false);
            }
        };
        // Escape with no modifier keys (mask 0).
        KeyStroke keyStroke = KeyStroke.getKeyStroke(
                                  KeyEvent.VK_ESCAPE,
                                  0);


        Container contentPane = getContentPane();
        GridBagLayout contentPaneGridBagLayout = new GridBagLayout();
        contentPane.setLayout(contentPaneGridBagLayout);
        GridBagLayout buttonPanelGridBagLayout = new GridBagLayout();
        _buttonPanel.setLayout(buttonPanelGridBagLayout);
        contentPane.add(_buttonPanel);
        _buttonPanel.add(_okButton);
        _buttonPanel.add(_cancelButton);
        _buttonPanel.add(_dummyLabel);

        addWindowListener(this);
        _okButton.addActionListener(this);
        _okButton.setText(QueryEditor.getI18NMessage("customizedialog" + ".OK"));

        _cancelButton.addActionListener(this);
        _cancelButton.setText(QueryEditor.getI18NMessage("customizedialog" +
                ".Cancel"));

        // attach the "Escape" key to hit the "Cancel" button.
        InputMap im = _cancelButton
                      .getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap am = _cancelButton.getActionMap();
        // Bindings are only added when both maps exist.
        if (im != null && am != null)
        {
            im.put(keyStroke, "cancel");
            am.put("cancel", escapeAction);
        }

        // The blank text gives the label a height; with weightx 1 in column 0 it takes all spare
        // width and pushes OK and Cancel to the right edge.
        _dummyLabel.setText(" ");

        GridBagConstraints constraints;

        // _buttonPanel
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.EAST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.gridy = 2;
        contentPaneGridBagLayout.setConstraints(_buttonPanel, constraints);

        // _okButton
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.insets = QueryEditor._insets_5_5_5_5;
        // Adds 25 pixels to the OK button's width, which the Cancel button does not get.
        constraints.ipadx = 25;
        buttonPanelGridBagLayout.setConstraints(_okButton, constraints);

        // _cancelButton
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.insets = QueryEditor._insets_5_5_5_5;
        buttonPanelGridBagLayout.setConstraints(_cancelButton, constraints);

        // _dummyLabel
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0d;
        buttonPanelGridBagLayout.setConstraints(_dummyLabel, constraints);

        // create must run before the page's tree table is read below for the Escape binding.
        _joinPage.create(__parentForm, model);
        contentPane.add(_joinPage);
        contentPane.add(_separator);

        // Escape from the nested join dialog.
        im = _joinPage._treeTable.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        am = _joinPage._treeTable.getActionMap();
        if (im != null && am != null)
        {
            im.put(keyStroke, "cancel");
            am.put("cancel", escapeAction);
        }

        // _joinPage
        constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weightx = 1.0d;
        constraints.weighty = 1.0d;
        contentPaneGridBagLayout.setConstraints(_joinPage, constraints);

        // _separator
        constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridx = 0;
        constraints.gridy = 1;
        contentPaneGridBagLayout.setConstraints(_separator, constraints);

        // pack sizes the window from the overridden getPreferredSize, giving a fixed 550 by 440
        // dialog that the next call keeps from being resized.
        pack();
        setResizable(false);

        // Centres the dialog over the owner passed to the constructor.
        setLocationRelativeTo(parent);
    }



    /**
     * Only the OK and Cancel buttons register this listener; each stores its code and hides the
     * dialog, which releases the waiting showJoinDialog call.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        if (source == _okButton)
        {
            _returnValue = OK;
            this.setVisible(false);
        }
        else if (source == _cancelButton)
        {
            _returnValue = CANCEL;
            this.setVisible(false);
        }
    }

    public void windowClosed(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }

    public void windowClosing(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    /**
     * Show the join dialog.
     *
     * @return Either OK or CANCEL.
     */
    int showJoinDialog()
    {
        setTitle("Nested Join");

        UIUtils.ensureWindowIsVisible(this);

        // Blocks here until OK, Cancel or Escape hides the dialog.
        setVisible(true);

        return _returnValue;
    }


    /**
     * Same as the minimum, so layout and pack always see 550 by 440.
     */
    public Dimension getPreferredSize()
    {
        return getMinimumSize();
    }

    public Dimension getMinimumSize()
    {
        final Dimension value = new Dimension(550, 440);

        return value;
    }

    /**
     * Call only after showing is finished: listeners are removed first, then the page is
     * destroyed, then the fields are nulled, so later use of these fields would throw
     * NullPointerException.
     */
    void destroy()
    {
        _okButton.removeActionListener(this);
        _cancelButton.removeActionListener(this);

        removeWindowListener(this);


        _joinPage.destroy();
        __parentForm = null;

        _buttonPanel = null;
        _okButton = null;
        _cancelButton = null;
        _dummyLabel = null;
        _separator = null;
        _joinPage = null;
    }
}
