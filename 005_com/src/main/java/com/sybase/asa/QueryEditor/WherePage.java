/*
 * Builds the WHERE-criteria page of the query editor: a labelled text editor in a scroll pane,
 * plus a button that opens the parent form's expression editor. create must run first. It stores
 * the parent form, picks the editor component, lays out the three children and registers this page
 * as the button's listener. actionPerformed then passes the editor's selection, if any, to the
 * expression editor and writes the confirmed expression back. destroy removes the listener, tears
 * down the richer editor if one was made and drops the parent reference.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.DialogUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

class WherePage extends JPanel implements ActionListener
{
    /**
     * Creates the WherePage Components
     */
    void create(QueryEditor parentForm)
    {
        __parentForm = parentForm;
        
        // Tries the QESCEditor first; if its construction throws any Error, the page falls back to
        // a plain QETextArea, and the flag records which one is live so destroy knows whether to
        // call its destroy.
        try
        {
            _criteria = new QESCEditor();
            _usingQESCEditor = true;
        }
        catch(Error e)
        {
            _criteria = new QETextArea();
        }
        // Whichever editor variant was chosen gets the parent's connection for text completion.
        _criteria.setTextCompleterConnection(parentForm.getConnection());
        _criteria.setAccessibleName(QueryEditor.getI18NMessage("wherepage.editor_description"));
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);

        add(_criteriaLabel);
        add(_criteriaScrollPane);
        // The editor is cast to Component here and below, so every TextEditor assigned to
        // _criteria must also be a Swing component.
        _criteriaScrollPane.getViewport().add((Component) _criteria);
        add(_insertButton);

        _criteriaLabel.setText(QueryEditor.getI18NMessage("wherepage.criteria"));
        _criteriaLabel.setLabelFor((Component) _criteria);
        // On macOS both scroll bars are shown at all times; elsewhere they appear only when the
        // content overflows.
        if(Platform.isMacOS())
        {
            _criteriaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            _criteriaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        }
        else
        {
            _criteriaScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            _criteriaScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        }
        _insertButton.addActionListener(this);

        // Set the button icons.
        _insertButton.setRolloverIcon(QueryEditor.COMPUTED_ROLLOVER_ICON);
        // The mnemonic is the first character of the localized string.
        _insertButton.setMnemonic(QueryEditor.getI18NMessage("wherepage.insert_button_mnemonic").charAt(0));
        _insertButton.setToolTipText(QueryEditor.toHTML(QueryEditor.getI18NMessage("wherepage.build_where_expression")));
        _insertButton.getAccessibleContext().setAccessibleDescription(QueryEditor.getI18NMessage("wherepage.build_where_expression"));

        GridBagConstraints constraints = new GridBagConstraints();

        // Grid: label in row 3 column 0, scroll pane in rows 4 to 7 across columns 0 and 1, button
        // in row 8 column 1; each block overwrites only the fields it needs on the shared
        // constraints object, so the order of these blocks matters.
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.insets = QueryEditor._insets_5_5_0_5;
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.weightx = 1.0D;
        constraints.weighty = 0.0D;
        layout.setConstraints(_criteriaLabel, constraints);

        constraints.fill = GridBagConstraints.BOTH;
        constraints.gridy = 4;
        constraints.gridheight = 4;
        constraints.gridwidth = 2;
        constraints.insets = QueryEditor._insets_0_5_5_5;
        // The 200 by 100 internal padding enlarges the scroll pane's minimum and preferred size,
        // and weighty 1.0 gives it all spare height.
        constraints.ipadx = 200;
        constraints.ipady = 100;
        constraints.weighty = 1.0D;
        layout.setConstraints(_criteriaScrollPane, constraints);

        // Every field changed for the scroll pane is reset here, so the button keeps its natural
        // size in the lower right of its cell.
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        constraints.fill = GridBagConstraints.NONE;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.gridx = 1;
        constraints.gridy = 8;
        constraints.insets = QueryEditor._insets_5_5_5_5;
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.weightx = 1.0D;
        constraints.weighty = 0.0D;
        layout.setConstraints(_insertButton, constraints);
    }

    void destroy()
    {
        _insertButton.removeActionListener(this);
        // Only the QESCEditor gets an explicit destroy call; the text area fallback has none here.
        if(_usingQESCEditor)
        {
            ((QESCEditor) _criteria).destroy();
        }
        DialogUtils.removeComponents(this);
        __parentForm = null;
    }

    /**
     * Handle ActionEvents
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == _insertButton)
        {
            // A non-empty selection is handed to the expression editor as starting text; otherwise
            // it opens without starting text.
            boolean usedSelectedText = false;
            int result;
            String selectedText = _criteria.getSelectedText();
            if(selectedText != null && selectedText.length() > 0)
            {
                usedSelectedText = true;
                result = __parentForm.getExpressionEditor().showExpressionEditor(QueryEditor.getI18NMessage("queryeditor.where"), selectedText);
            }
            else
            {
                result = __parentForm.getExpressionEditor().showExpressionEditor(QueryEditor.getI18NMessage("queryeditor.where"));
            }
            // 1 means the expression editor was confirmed
            if(result == 1)
            {
                // With a selection, the expression replaces exactly the selected text; without one
                // it is appended on a new line: for "a = 1" a newline is appended first and then
                // the expression, while empty text or text already ending in a newline gets no
                // extra newline.
                if(usedSelectedText)
                {
                    _criteria.replaceSelection(__parentForm.getExpressionEditor().getExpression());
                }
                else
                {
                    // assert (if we have text): the last character is a newline
                    if(_criteria.getText().length() == 0 || _criteria.getText().endsWith("\n"))
                    {
                    }
                    else
                    {
                        // text exists; last char isn't a newline
                        _criteria.append("\n");
                    }
                    _criteria.append(__parentForm.getExpressionEditor().getExpression());
                }
            }
        }
    }

    /**
     * Set by create and cleared by destroy; actionPerformed reads it to reach the expression
     * editor.
     */
    private QueryEditor __parentForm = null;
    private SybLabel _criteriaLabel = new SybLabel();
    private JScrollPane _criteriaScrollPane = new JScrollPane();
    /**
     * create replaces this initial instance with the editor actually used.
     */
    TextEditor _criteria = new QETextArea();
    private SybButton _insertButton = new SybButton(QueryEditor.COMPUTED_ICON);
    /**
     * True only when QESCEditor construction succeeded in create.
     */
    private boolean _usingQESCEditor = false;
}
