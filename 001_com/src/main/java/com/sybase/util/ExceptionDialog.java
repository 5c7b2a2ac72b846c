/*
 * Modal error dialog that shows error text in a read-only monospaced area, with buttons to close
 * it, save the text to a file, copy it to the system clipboard, or end the whole program. create
 * takes the title, default file name and optional contact line from an ExceptionHandlerClient, and
 * each falls back to a default when the client or its value is null. The dialog blocks in
 * setVisible until it is hidden. actionPerformed serves all four buttons and tells them apart by
 * event source.
 */
package com.sybase.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class ExceptionDialog
	extends JDialog
	implements ActionListener
{
	/**
	 * client may be null, in which case the title is "Internal Error".
	 */
	public static void
	create(JFrame parent, ExceptionHandlerClient client, String errorText)
	{
		/* Title! */
		String dialogTitle = null;
		if(client != null)
			dialogTitle = client.getDialogTitle();
		if(dialogTitle == null)
			dialogTitle = "Internal Error";

		ExceptionDialog dialog = new ExceptionDialog(client, parent,
							dialogTitle, errorText);
		// Because the dialog is modal, this call returns only after the dialog is hidden.
		dialog.setVisible(true);
	}

	private JButton _ok;
	private JButton _save;
	private JButton _copyToClipboard;
	private JButton _exit;
	private JTextArea _textField;
	private String _defaultFileName;
    
    public void
    actionPerformed(ActionEvent e)
    {
	// Buttons are matched by identity against the fields set in the constructor.
	Object source = e.getSource();

	if(source == _ok)
        {
	    /* Hide the dialog */
	    setVisible(false);
        }
        else if (source == _save)
        {
            /* Save */
            // chooser parent is a ExceptionDialog
            ExceptionDialog chooserParent = this;
            String file = null;

            SybFileChooser chooser = new SybFileChooser(18);
            SybFileFilter filters[] = new SybFileFilter[1];
            filters[0] = new SybFileFilter("txt", "Text Files");

            chooser.setFilters(filters, 0);
            chooser.setDefaultExtension("txt");

	    // The chooser opens on the default file name; if the user cancels, file stays null and
	    // nothing is written.
	    if (chooser.showDialog(chooserParent, null,
						new File(_defaultFileName)))
	    {
		file = chooser.getSelectedFile().getAbsolutePath();
	    }
    
            if(file != null)
            {
                try
                {
                    FileOutputStream fos = null;
                    OutputStreamWriter w = null;
                    // Writes the text plus one trailing newline in the platform default encoding;
                    // an IOException is shown in an error box that carries this dialog's title.
                    fos = new FileOutputStream(file);
                    w = new OutputStreamWriter(fos);
                    w.write(_textField.getText());
                    w.write("\n");
                    w.flush();
                    w.close();
                }
                catch (IOException excp)
                {
                    /* Display error message */
                    JOptionPane.showMessageDialog(
                        this,
                        "Could not save file.\n" + excp.getMessage(),
                        this.getTitle(),
                        JOptionPane.ERROR_MESSAGE);
                }


            }

        }
	else if(source == _copyToClipboard)
	{
	    Clipboard clp =
		Toolkit.getDefaultToolkit().getSystemClipboard();
	    String str = _textField.getText();
	    // CRLF line breaks become plain newlines before the text goes to the clipboard.
	    str = str.replaceAll("\r\n", "\n");
	    StringSelection ss = new StringSelection(str);
	    int sleeps = 0;
	    // Makes up to three attempts and sleeps half a second after each IllegalStateException; if
	    // all three fail, nothing is copied and no message is shown.
	    for(; sleeps < 3; sleeps++)
	    {
		try
		{
		    clp.setContents(ss, null);
		    break;
		}
		/* On some platforms there is a chance we will get an
		** exception if someone else happens to be waiting
		** for the system clipboard
		*/
		/* We'll just sleep for a bit and try again. */
		catch(IllegalStateException ise)
		{
		    try
		    {
			Thread.sleep(500,0);
		    }
		    catch(InterruptedException ite)
		    {
		    }
		}
	    }
	 }
	 else if(source == _exit)
	 {
	     // Terminates the whole JVM with status -1 rather than just closing the dialog.
	     System.exit(-1);
	 }
    }
    
    ExceptionDialog
    (ExceptionHandlerClient client,
    JFrame parent, String title, String errorText)
    {
	// true makes the dialog modal.
	super(parent, title, true);
	if(client != null)
	    _defaultFileName = client.getDefaultFileName();
	// "errors.txt" is used when there is no client or the client supplies no name.
	if(_defaultFileName == null)
	    _defaultFileName = "errors.txt";
	JPanel contents = new JPanel();
	contents.setLayout(new BoxLayout(contents, BoxLayout.Y_AXIS));
	contents.setBorder
	    (BorderFactory.createEmptyBorder(10, 10, 10, 10));
	contents.add(new JLabel(
	    "This program encountered an internal error. Details are in the" +
	    " text field below."));

	contents.add(Box.createRigidArea(new Dimension(0,5)));

	/* Add a contact information string if they want us to. */
	if(client != null)
	{
	    String contact = client.getContactInformation();
	    if(contact != null)
	    {
		JLabel contactLabel = new JLabel
						(contact);
		Font f = contactLabel.getFont();
		// Adds bold to the label's existing style and keeps its face and size.
		f = new Font(f.getFontName(),f.getStyle() | Font.BOLD,f.getSize());
		contactLabel.setFont(f);
		contactLabel.setForeground(Color.red.darker());
		contents.add(contactLabel);
		contents.add(Box.createRigidArea(new Dimension(0,5)));
	    }
	}

	// 15 rows by 80 columns sets the text area's preferred size inside the scroll pane.
	_textField = new JTextArea(errorText,15,80);
	_textField.setEditable(false);
	/* Use monospaced font */
	Font font = new Font("Monospaced", Font.PLAIN, 12);

	_textField.setFont (font);

	/* Put the cursor at the beginning of the text */
	_textField.setCaretPosition(0);

	JScrollPane textPane = new JScrollPane(_textField);
	textPane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);

	contents.add(textPane);
	contents.add(Box.createRigidArea(new Dimension(0,5)));

	/* Button Panel */
	JPanel buttons = new JPanel();
	buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
	buttons.add(Box.createHorizontalGlue());
	_ok = new JButton("");     
        _ok.setMnemonic('O');
	_ok.addActionListener(this);
	buttons.add(_ok);
	_save = new JButton("Save To File...");     
        _save.setMnemonic('S');
	_save.addActionListener(this);
	buttons.add(Box.createRigidArea(new Dimension(5,0)));
	buttons.add(_save);
	buttons.setAlignmentX(Component.LEFT_ALIGNMENT);
	_copyToClipboard = new JButton("Copy To Clipboard");     
        _copyToClipboard.setMnemonic('C');
	_copyToClipboard.addActionListener(this);
	buttons.add(Box.createRigidArea(new Dimension(5,0)));
	buttons.add(_copyToClipboard);
	_exit = new JButton("Exit");     
        _exit.setMnemonic('E');
	_exit.addActionListener(this);
	buttons.add(Box.createRigidArea(new Dimension(5,0)));
	buttons.add(_exit);

	// Applies the same width rule as DialogUtils.makeComponentsSameWidth: each button gets the
	// widest preferred width as its minimum, preferred and maximum size, and keeps its own height.
	JButton buttonsArray [] = {_ok, _save, _copyToClipboard, _exit};
	    
	    
	// Make the buttons the same width
	Dimension[] sizes = new Dimension[buttonsArray.length];
	for(int i = 0; i < sizes.length; i++)
	    sizes[i] = buttonsArray[i].getPreferredSize();

	int maxWidth = 0;
	    
	for(int i = 0; i < sizes.length; i++)
	    if(sizes[i].width > maxWidth)
		maxWidth = sizes[i].width;

	for(int i = 0; i < sizes.length; i++)
	{
	   sizes[i].width = maxWidth;
	   buttonsArray[i].setMinimumSize(sizes[i]);
	   buttonsArray[i].setPreferredSize(sizes[i]);
	   buttonsArray[i].setMaximumSize(sizes[i]);
	}

	buttons.setAlignmentX(Component.LEFT_ALIGNMENT);
	contents.add(buttons);

        getContentPane().add(contents);
	// pack sizes the dialog from the preferred sizes set above, so it must run after the button
	// widths are fixed; the centering on parent then uses that size.
	pack();
	setLocationRelativeTo(parent);
    }
}
