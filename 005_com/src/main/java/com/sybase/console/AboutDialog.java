package com.sybase.console;

import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybModalDialog;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

class AboutDialog extends SybModalDialog implements WindowListener, ActionListener {

  //----------------------------------------------------------------------
  public AboutDialog(DBConsoleFrame frame) {
    super(frame);
    _parent = frame;

    setTitle(DBConsole.getI18NMessage("aboutdialog.title"));

    // Concatenates the parts with dots, giving "10.0.0.2465", the same number DBConsole prints
    // with its command-line help.
    String version = new StringBuilder()
        .append(Integer.toString(10)).append(".")
        .append(Integer.toString(0)).append(".")
        .append(Integer.toString(0)).append(".")
        .append(2465).toString();

    SybLabel versionPane = 
        new SybLabel(DBConsole.getI18NMessage("aboutdialog.version") + version);
    
    // A text area rather than a label so the long trademark text wraps at word boundaries. The
    // steps below copy the version label's font and colours so it looks like a label.
    JTextArea trademarkPane = new JTextArea(DBConsole.getI18NMessage("aboutdialog.trademark"));
    trademarkPane.setLineWrap(true);
    trademarkPane.setWrapStyleWord(true);
    trademarkPane.setOpaque(true);
    trademarkPane.setFont(versionPane.getFont());
    trademarkPane.setEditable(false);
    trademarkPane.setBackground(versionPane.getBackground());
    trademarkPane.setForeground(versionPane.getForeground());
    // Disabled so it cannot be edited or focused. The disabled text colour is then set to the
    // label foreground so disabling does not grey the text out.
    trademarkPane.setEnabled(false);
    trademarkPane.setDisabledTextColor(versionPane.getForeground());
    // Each label names the same trademark area as the component it describes, for accessibility
    // tools.
    versionPane.setLabelFor(trademarkPane);

    SybLabel copyrightPane1 =
        new SybLabel(DBConsole.getI18NMessage("aboutdialog.copyright1"));
    SybLabel copyrightPane2 =
        new SybLabel(DBConsole.getI18NMessage("aboutdialog.copyright2"));
    SybLabel addressPane =
        new SybLabel(DBConsole.getI18NMessage("aboutdialog.address"));
    copyrightPane1.setLabelFor(trademarkPane);
    copyrightPane2.setLabelFor(trademarkPane);
    addressPane.setLabelFor(trademarkPane);

    // The dialog itself listens, so OK and the Escape binding below share actionPerformed.
    _okButton.addActionListener(this);
    _okButton.setText(DBConsole.getI18NMessage("OK Button"));
    _okButton.setRequestFocusEnabled(true);
    _okButton.getAccessibleContext().setAccessibleDescription(DBConsole.getI18NMessage("OK description"));

    Container cp = getContentPane();
    GridBagLayout gbl = new GridBagLayout();
    cp.setLayout(gbl);

    cp.add(versionPane);
    cp.add(trademarkPane);
    cp.add(copyrightPane1);
    cp.add(copyrightPane2);
    cp.add(addressPane);
    cp.add(_okButton);

    addWindowListener(this);

    // One constraints object is mutated and reused. Each setConstraints call stores a copy, so
    // every change carries forward to the later components unless it is reset.
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets( 15, 15, 15, 15 );
    // Only the first row sets weightx 1.0. The single column then takes any extra width, and the
    // rows below use fill to stretch across it.
    c.weightx = 1.0;

    gbl.setConstraints( versionPane, c );

    c.fill = GridBagConstraints.BOTH;
    c.weightx = 0.0;
    c.gridy = 1;

    gbl.setConstraints( trademarkPane, c );

    c.gridy = 2;
    c.insets = new Insets( 15, 15, 0, 15 );

    gbl.setConstraints( copyrightPane1, c );

    c.gridy = 3;
    c.insets = new Insets( 0, 15, 15, 15 );

    gbl.setConstraints( copyrightPane2, c );

    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridy = 4;
    c.insets = new Insets( 15, 15, 15, 15 );

    gbl.setConstraints( addressPane, c );

    c.anchor = GridBagConstraints.CENTER;
    c.gridx = 0;
    // Row 5 is left empty, so the button simply follows the address row. Fill NONE with anchor
    // CENTER keeps the button at its own size, centred, and ipadx widens it beyond its minimum
    // width.
    c.gridy = 6;
    c.insets = new Insets( 15, 15, 15, 15 );
    c.ipadx = 40;
    c.fill = GridBagConstraints.NONE;
    gbl.setConstraints( _okButton, c );

    pack();
    pack();
    // Fixed at the packed size and centred on the console frame.
    setResizable(false);
    setLocationRelativeTo(frame);

    // Make sure that ESC closes the dialog.
    JRootPane root = getRootPane();
    DBConsoleFrame parentFrame = _parent;
    // Bound on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so Escape fires while focus
    // is anywhere in the dialog. actionPerformed ignores the "EscapeKey" command string.
    root.registerKeyboardAction(
       this,
       "EscapeKey",
       KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0, false),
       JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT );

    // and that ENTER closes the dialog.
    root.setDefaultButton(_okButton);
    _okButton.requestFocus();
  }

  //----------------------------------------------------------------------
  // Empty methods and methods to close the box.
  //----------------------------------------------------------------------
  public void windowClosed(WindowEvent we) {
  }
  public void windowOpened(WindowEvent we) {
  }
  public void windowClosing(WindowEvent we) {
    // Hides rather than disposes, and only for events whose source is this dialog.
    if( we.getSource() == this )
      setVisible(false);
  }
  public void windowIconified(WindowEvent we) {
  }
  public void windowActivated(WindowEvent we) {
  }
  public void windowDeiconified(WindowEvent we) {
  }
  public void windowDeactivated(WindowEvent we) {
  }

  //----------------------------------------------------------------------
  public void actionPerformed(ActionEvent ae) {
    // Every action, whether OK, Enter or Escape, just hides the dialog.
    setVisible(false);
  }

  //----------------------------------------------------------------------
  DBConsoleFrame _parent;
  /**
   * Field initialisers run right after super(frame) and before the rest of the constructor body,
   * so the button already exists when the constructor configures it.
   */
  SybButton _okButton = new SybButton();
}
