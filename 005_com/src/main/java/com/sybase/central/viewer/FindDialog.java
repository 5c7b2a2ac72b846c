/*
 * Builds and runs a dialog that collects log-search criteria: message types, source, short-message
 * and description text, and search direction. create() lays out four GridBag panels, localizes
 * every label through the session, and binds Escape to hiding the dialog. showDialog() resets the
 * fields, refills the source list from a collection and shows the dialog. Find Next passes the
 * current criteria to the parent LogViewer's find(), so the parent frame must be a LogViewer.
 */
package com.sybase.central.viewer;

import com.sybase.util.SybModalDialog;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

class FindDialog extends SybModalDialog implements WindowListener, ActionListener {

    /**
     * Converts dialog units to pixels. The horizontal unit is a quarter of the average letter
     * width, the vertical unit a quarter of half the font height. Example: alphabet width 364 and
     * height 16 give dX 7 and dY 8, so (11, 95, 207, 162) becomes (19, 190, 362, 324). Without
     * font metrics both factors stay 0 and every value is 0.
     */
    public Rectangle DURectangle(int x, int y, int width, int height) {
        final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        double dX = 0.0;
        double dY = 0.0;
        FontMetrics fontMetrics = getFontMetrics(getFont());
        if (fontMetrics != null) {
            // Both operands are ints, so the average width is truncated before it is stored as a
            // double.
            dX = fontMetrics.stringWidth(alphabet) / alphabet.length();
        }
        if (fontMetrics != null) {
            dY = fontMetrics.getHeight() / 2.0;
        }
        return new Rectangle(
                (int) Math.round(dX * (double) x / 4.0),
                (int) Math.round(dY * (double) y / 4.0),
                (int) Math.round(dX * (double) width / 4.0),
                (int) Math.round(dY * (double) height / 4.0));
    }

    /**
     * Sets the component's bounds from dialog units. A child component is shifted by the left and
     * top insets. The dialog itself instead gains the bottom inset in height, which leaves room
     * for its frame.
     */
    public void DUPositionComponent(Component component, int x, int y,
            int width, int height, Insets cloneInsets) {
        Rectangle use = DURectangle(x, y, width, height);

        if (component != this && cloneInsets != null) {
            use.x += cloneInsets.left;
            use.y += cloneInsets.top;
        }
        if (component == this && cloneInsets != null) {
            if (cloneInsets.bottom > 0) {
                use.height += cloneInsets.bottom;
            }
        }
        component.setBounds(use);
    }

    /**
     * The UIUtils call runs only when showing, so hiding never moves or changes the window.
     */
    public void setVisible(boolean b) {
        if (b) {
            UIUtils.ensureWindowIsVisible(this);
        }
        super.setVisible(b);
    }

    /**
     * Must run once before showDialog, because it adds the components to their panels and sets
     * their text, layout constraints and icons. The result is always true, and failures surface
     * only as exceptions.
     */
    public boolean create(boolean visible) throws Exception {
        AbstractAction cancelAction;
        KeyStroke ks;
        boolean success = true;
        cancelAction = new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                setVisible(false);
            }
        };
        // Escape with no modifiers; bound below to cancelAction, which hides the dialog.
        ks = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        this.setTitle(_session.getString("STR_LOGVIEWER_FIND_HEADER"));
        this.setResizable(true);
        Container cp = getContentPane();
        // Creates the native peer so that the content pane insets are real before they are cloned
        // for positioning.
        addNotify();
        Insets insets = (Insets) cp.getInsets().clone();
        cp.setBackground(SystemColor.control);
        cp.setForeground(SystemColor.controlText);
        GridBagLayout gbLay0 = new GridBagLayout();
        cp.setLayout(gbLay0);
        GridBagLayout gbLay1 = new GridBagLayout();
        typePanel.setLayout(gbLay1);
        cp.add(typePanel);
        typePanel.add(findInformation);
        typePanel.add(findWarning);
        typePanel.add(findError);
        GridBagLayout gbLay2 = new GridBagLayout();
        sourcePanel.setLayout(gbLay2);
        cp.add(sourcePanel);
        sourcePanel.add(sourceLabel);
        sourcePanel.add(sourceSelection);
        sourcePanel.add(shortMessageLabel);
        sourcePanel.add(shortMessage);
        sourcePanel.add(descriptionLabel);
        sourcePanel.add(description);
        GridBagLayout gbLay3 = new GridBagLayout();
        buttonPanel.setLayout(gbLay3);
        cp.add(buttonPanel);
        buttonPanel.add(closeButton);
        buttonPanel.add(restoreButton);
        GridBagLayout gbLay4 = new GridBagLayout();
        directionPanel.setLayout(gbLay4);
        cp.add(directionPanel);
        directionPanel.add(upDirection);
        directionPanel.add(downDirection);
        directionPanel.add(findButton);
        // Sizes the dialog itself in dialog units. showDialog later calls pack(), which replaces
        // this size.
        DUPositionComponent(this, 11, 95, 207, 162, insets);
        this.addWindowListener(this);
        typePanel.setBorder(BorderFactory.createTitledBorder(_session.getString("STR_LOGVIEWER_TYPE_HEADER")));
        findInformation.setText(_session.getString("STR_LOGVIEWER_INFORMATION_MC"));
        findInformation.setSelected(true);
        findWarning.setText(_session.getString("STR_LOGVIEWER_WARNING_MC"));
        findWarning.setSelected(true);
        findError.setText(_session.getString("STR_LOGVIEWER_ERROR_MC"));
        findError.setSelected(true);
        sourceLabel.setText(_session.getString("STR_LOGVIEWER_SOURCE"));
        sourceLabel.setLabelFor(sourceSelection);
        sourceSelection.setEditable(true);
        // Placeholder entry; showDialog rebuilds the list with this entry first.
        sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));
        shortMessageLabel.setText(_session.getString("STR_LOGVIEWER_SHORTMESSAGE"));
        shortMessageLabel.setLabelFor(shortMessage);
        descriptionLabel.setText(_session.getString("STR_LOGVIEWER_DESCRIPTION"));
        descriptionLabel.setLabelFor(description);
        findButton.addActionListener(this);
        findButton.setText(_session.getString("STR_LOGVIEWER_FINDNEXT"));
        // Pressing Enter anywhere in the dialog triggers Find Next.
        this.getRootPane().setDefaultButton(findButton);
        closeButton.addActionListener(this);
        closeButton.setText(_session.getString("STR_LOGVIEWER_CLOSE"));
        restoreButton.addActionListener(this);
        restoreButton.setText(_session.getString("STR_LOGVIEWER_RESTORE_DEFAULTS"));
        directionPanel.setBorder(BorderFactory.createTitledBorder(_session.getString("STR_LOGVIEWER_DIRECTION")));
        // The button group makes Up and Down mutually exclusive; Down is the default.
        directionPanel_directionGroup.add(upDirection);
        upDirection.setText(_session.getString("STR_LOGVIEWER_UP"));
        upDirection.setMargin(new Insets(2, 2, 2, 2));
        directionPanel_directionGroup.add(downDirection);
        downDirection.setText(_session.getString("STR_LOGVIEWER_DOWN"));
        downDirection.setSelected(true);
        downDirection.setMargin(new Insets(2, 2, 2, 2));
        // Gives all three type check boxes the widest preferred width plus 16 pixels, so the
        // columns match. Example: widths 80, 72 and 60 become 96 each, using the first box's
        // height.
        Dimension newSize1 = findInformation.getPreferredSize();
        Dimension newSize2 = findWarning.getPreferredSize();
        Dimension newSize3 = findError.getPreferredSize();
        int maxWidth = Math.max(Math.max(newSize1.width, newSize2.width), newSize3.width);
        Dimension maxSize = new Dimension(maxWidth + 16, newSize1.height);
        findInformation.setPreferredSize(maxSize);
        findWarning.setPreferredSize(maxSize);
        findError.setPreferredSize(maxSize);
        GridBagConstraints c0 = new GridBagConstraints();
        // Fill 2 is HORIZONTAL. The content pane rows are 0 type, 2 source, 3 direction, 4
        // buttons.
        c0.fill = 2;
        c0.gridx = 0;
        c0.gridy = 0;
        c0.insets = new Insets(5, 5, 5, 5);
        gbLay0.setConstraints(typePanel, c0);
        GridBagConstraints c1 = new GridBagConstraints();
        c1.fill = 2;
        c1.weightx = 0.33;
        c1.gridx = 0;
        c1.gridy = 0;
        c1.insets = new Insets(5, 5, 5, 5);
        gbLay1.setConstraints(findInformation, c1);
        // c1 is reused for the three check boxes, placing them in columns 0, 1 and 2 with equal
        // weight.
        c1.gridx++;
        gbLay1.setConstraints(findWarning, c1);
        c1.gridx++;
        gbLay1.setConstraints(findError, c1);
        GridBagConstraints c2 = new GridBagConstraints();
        // Anchor 17 is WEST, so the source panel hugs the left edge.
        c2.anchor = 17;
        c2.fill = 2;
        c2.weightx = 1.0;
        c2.gridx = 0;
        c2.gridy = 2;
        c2.insets = new Insets(5, 5, 5, 5);
        gbLay0.setConstraints(sourcePanel, c2);
        GridBagConstraints c3 = new GridBagConstraints();
        c3.anchor = 17;
        c3.gridx = 0;
        c3.gridy = 0;
        c3.insets = new Insets(5, 5, 5, 5);
        gbLay2.setConstraints(sourceLabel, c3);
        c3.anchor = 17;
        c3.fill = 2;
        c3.weightx = 1.0;
        // c3 carries its values between calls, so fill and weight are reset for each label and set
        // again for each field. Labels stay at natural width, and the fields take the extra space.
        c3.gridx++;
        gbLay2.setConstraints(sourceSelection, c3);
        c3.fill = 0;
        c3.weightx = 0.0;
        c3.gridx = 0;
        c3.gridy++;
        gbLay2.setConstraints(shortMessageLabel, c3);
        c3.fill = 2;
        c3.weightx = 1.0;
        c3.gridx++;
        gbLay2.setConstraints(shortMessage, c3);
        c3.fill = 0;
        c3.weightx = 0.0;
        c3.gridx = 0;
        c3.gridy++;
        gbLay2.setConstraints(descriptionLabel, c3);
        c3.fill = 2;
        c3.weightx = 1.0;
        c3.gridx++;
        gbLay2.setConstraints(description, c3);
        GridBagConstraints c4 = new GridBagConstraints();
        c4.fill = 2;
        // Anchor 13 is EAST.
        c4.anchor = 13;
        c4.weightx = 1.0;
        c4.gridx = 0;
        c4.gridy = 4;
        c4.insets = new Insets(5, 5, 5, 5);
        gbLay0.setConstraints(buttonPanel, c4);
        GridBagConstraints c5 = new GridBagConstraints();
        c5.fill = 2;
        c5.anchor = 13;
        // Close goes in column 2 and Restore Defaults in column 1, leaving column 0 for the
        // spacer.
        c5.gridx = 2;
        c5.gridy = 0;
        c5.insets = new Insets(5, 5, 5, 5);
        gbLay3.setConstraints(closeButton, c5);
        c5.gridx--;
        gbLay3.setConstraints(restoreButton, c5);
        // The blank label in column 0 has weight 1, so it absorbs the extra width and pushes the
        // two buttons to the right.
        JLabel blank = new JLabel(" ");
        buttonPanel.add(blank);
        c5.weightx = 1.0;
        c5.gridx = 0;
        gbLay3.setConstraints(blank, c5);
        GridBagConstraints c6 = new GridBagConstraints();
        c6.fill = 2;
        c6.gridx = 0;
        c6.gridy = 3;
        c6.insets = new Insets(5, 5, 5, 5);
        gbLay0.setConstraints(directionPanel, c6);
        GridBagConstraints c7 = new GridBagConstraints();
        c7.fill = 2;
        c6.anchor = 17;
        c7.gridx = 0;
        c7.gridy = 0;
        c7.insets = new Insets(5, 5, 5, 5);
        gbLay4.setConstraints(upDirection, c7);
        c7.anchor = 17;
        c7.fill = 2;
        c7.weightx = 1.0;
        c7.gridx++;
        gbLay4.setConstraints(downDirection, c7);
        GridBagConstraints c8 = new GridBagConstraints();
        c8.insets = new Insets(5, 5, 5, 5);
        c8.anchor = 13;
        // Column 2 puts Find Next to the right of the two radio buttons in the direction panel.
        c8.gridx = 2;
        gbLay4.setConstraints(findButton, c8);
        // Map 2 is WHEN_IN_FOCUSED_WINDOW, so Escape works while any component in the dialog has
        // focus.
        InputMap inputMap = closeButton.getInputMap(2);
        ActionMap actionMap = closeButton.getActionMap();

        if (inputMap != null && actionMap != null) {
            inputMap.put(ks, "cancel");
            actionMap.put("cancel", cancelAction);
        }
        // These casts throw ClassCastException if the parent frame is not a LogViewer.
        findInformation.setIcon(((LogViewer) (_parent)).getInformationIcon());
        findInformation.setBorderPainted(true);
        findWarning.setIcon(((LogViewer) (_parent)).getWarningIcon());
        findWarning.setBorderPainted(true);
        findError.setIcon(((LogViewer) (_parent)).getErrorIcon());
        findError.setBorderPainted(true);

        // Finally, set host object visibility state and return
        this.setResizable(true);
        // The frame is resizable and fully built before it is shown. With visible false the dialog
        // stays hidden until showDialog.
        this.setVisible(visible);
        return (success);
    }

    /**
     * Builds the dialog and shows it at once.
     */
    public boolean create() throws Exception {
        return create(true);
    }

    /**
     * Disposes the window, releasing native resources. It always returns true.
     */
    public synchronized boolean destroy() {
        dispose();
        return true;
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowOpened(WindowEvent e) {
    }

    /**
     * Closing from the title bar hides and then disposes the dialog. The Close button and Escape
     * only hide it, so it can be shown again.
     */
    public void windowClosing(WindowEvent e) {
        if (e.getSource() == this) {
            setVisible(false);
            destroy();
        }
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * Find Next passes, in order: direction, the three type flags, source, short message and
     * description. Restore Defaults only resets the fields and leaves the dialog open.
     */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        if (source == findButton) {
            ((LogViewer) _parent).find(isFindDown(), isFindingInformation(),
                    isFindingWarning(), isFindingError(), getSource(),
                    getShortMessage(), getDescription());
        } else if (source == closeButton) {
            setVisible(false);
        } else if (source == restoreButton) {
            restore();
        }
    }

    /**
     * The instance initializer has already created every component by the time this body runs. The
     * frame is kept for positioning and for the LogViewer calls.
     */
    FindDialog(Frame parent, ScjSession session) {
        super(parent);
        _parent = parent;
        _session = session;
    }

    /**
     * Resets the criteria to their defaults: all types checked, downward direction, the All source
     * and empty text filters. It does not rebuild the source list.
     */
    void restore() {
        findInformation.setSelected(true);
        findWarning.setSelected(true);
        findError.setSelected(true);
        downDirection.setSelected(true);
        sourceSelection.setSelectedItem(_session.getString("STR_LOGVIEWER_ALL"));
        shortMessage.setText("");
        description.setText("");
    }

    /**
     * Clears the source list and inserts the All entry first, then each element of the collection
     * in iteration order. A collection element equal to the All string shows up twice. The dialog
     * is packed and centered on the parent before it is shown. The return value is the -1 set on
     * entry unless something changes it while the dialog is open.
     */
    public int showDialog(Collection collection) {
        _returnValue = -1;
        restore();
        Iterator iterator;
        DefaultComboBoxModel comboModel =
                (DefaultComboBoxModel) sourceSelection.getModel();
        comboModel.removeAllElements();
        sourceSelection.addItem(_session.getString("STR_LOGVIEWER_ALL"));

        for (iterator = collection.iterator(); iterator.hasNext();) {
            comboModel.addElement(iterator.next());
        }
        sourceSelection.setSelectedItem(_session.getString("STR_LOGVIEWER_ALL"));
        // pack() sizes the dialog to its content again, including the new source entries.
        pack();
        setLocationRelativeTo(_parent);
        setVisible(true);
        return _returnValue;
    }

    /**
     * True means search downward.
     */
    public boolean isFindDown() {
        return downDirection.isSelected();
    }

    public boolean isFindingInformation() {
        return findInformation.isSelected();
    }

    public boolean isFindingWarning() {
        return findWarning.isSelected();
    }

    public boolean isFindingError() {
        return findError.isSelected();
    }

    /**
     * The combo box is editable, so the value may be text the user typed instead of a listed
     * source.
     */
    public String getSource() {
        return sourceSelection.getSelectedItem().toString();
    }

    public String getShortMessage() {
        return shortMessage.getText();
    }

    public String getDescription() {
        return description.getText();
    }

    /**
     * Components are created by the instance initializer and wired and positioned by create().
     */
    protected ButtonGroup directionPanel_directionGroup;
    protected JPanel typePanel;
    protected SCCheckBox findInformation;
    protected SCCheckBox findWarning;
    protected SCCheckBox findError;
    protected JPanel sourcePanel;
    protected SCLabel sourceLabel;
    protected JComboBox sourceSelection;
    protected SCLabel shortMessageLabel;
    protected JTextField shortMessage;
    protected SCLabel descriptionLabel;
    protected JTextField description;
    protected JPanel buttonPanel;
    protected SCButton findButton;
    protected SCButton closeButton;
    protected SCButton restoreButton;
    protected JPanel directionPanel;
    protected SCRadioButton upDirection;
    protected SCRadioButton downDirection;
    Frame _parent = null;
    /**
     * Reset to -1 on each showDialog call.
     */
    int _returnValue = -1;
    private ScjSession _session = null;

    {
        // Runs after the superclass constructor and before the constructor body, so create() can
        // use every field.
        directionPanel_directionGroup = new ButtonGroup();
        typePanel = new JPanel();
        findInformation = new SCCheckBox();
        findWarning = new SCCheckBox();
        findError = new SCCheckBox();
        sourcePanel = new JPanel();
        sourceLabel = new SCLabel();
        sourceSelection = new JComboBox();
        shortMessageLabel = new SCLabel();
        shortMessage = new JTextField();
        descriptionLabel = new SCLabel();
        description = new JTextField();
        buttonPanel = new JPanel();
        findButton = new SCButton();
        closeButton = new SCButton();
        restoreButton = new SCButton();
        directionPanel = new JPanel();
        upDirection = new SCRadioButton();
        downDirection = new SCRadioButton();
    }
}
