/*
 * Builds a cell panel that shows a value in a bordered label with a "..." button at its right
 * edge. The caller fills the label through getLabel. Pressing the button asks the table editor to
 * open the column properties at page index 2. destroy unhooks the listener and drops all
 * references.
 */
package com.sybase.asa.plugin;

import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class ASATableEditorValueEditor extends JPanel implements ActionListener
{
    private static final String STR_ELLIPSES    = "..."; //$NON-NLS-1$

    private ASATableEditor _tableEditor;
    private SybLabel _label;
    private SybButton _button;

    ASATableEditorValueEditor(ASATableEditor tableEditor)
    {
        _tableEditor    = tableEditor;
        _label          = new SybLabel();
        _button         = new SybButton(STR_ELLIPSES);
        _button.setFocusable(false);
        _button.setMargin(new Insets(2, 2, 2, 2));
        if (Platform.isMacOS())
        {
            // Only on macOS does the table editor change the button width.
            _tableEditor.overrideEllipsisButtonWidth(_button, 8);
        }

        // The border colour is taken once from the label's foreground, so later foreground changes
        // do not update it.
        _label.setBorder(BorderFactory.createLineBorder(_label.getForeground()));

        setLayout(new BorderLayout());
        add(_label, BorderLayout.CENTER);
        add(_button, BorderLayout.EAST);

        _button.addActionListener(this);
    }

    void destroy()
    {
        // The listener is removed before _tableEditor is nulled, because actionPerformed calls
        // through that field.
        _button.removeActionListener(this);
        _tableEditor = null;
        _label = null;
        _button = null;
    }

    SybLabel getLabel()
    {
        return _label;
    }

    SybButton getButton()
    {
        return _button;
    }

    // javadoc inherited
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _button)
        {
            // Open the column properties on the value page.
            _tableEditor.showColumnProperties(Support.getViewerFrame(), 2);
        }
    }
}
