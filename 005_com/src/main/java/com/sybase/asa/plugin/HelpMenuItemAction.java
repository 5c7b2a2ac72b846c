/*
 * Swing action for a help menu item that opens the help topic for a stored id. The static factory
 * splits text with an embedded mnemonic into a display name and mnemonic character. The
 * constructor stores these and both descriptions as action values.
 */
package com.sybase.asa.plugin;

import com.sybase.central.editor.EditorFrame;
import com.sybase.util.EmbeddedMnemonic;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

class HelpMenuItemAction
    extends AbstractAction
{

    /**
     * Parses mnemonicText once and passes the plain text and mnemonic character to the
     * constructor.
     */
    static HelpMenuItemAction createAction(EditorFrame editorFrame,
        String mnemonicText, String shortDescription, String longDescription,
        String helpId)
    {
        EmbeddedMnemonic mnemonic =
            EmbeddedMnemonic.getEmbeddedMnemonic(mnemonicText);

        return new HelpMenuItemAction(editorFrame,
            mnemonic.getTextWithoutMnemonic(), mnemonic.getMnemonic(),
            shortDescription, longDescription, helpId);
    }



    EditorFrame _editorFrame;
    String _helpId;

    HelpMenuItemAction(EditorFrame editorFrame, String name, char mnemonic,
        String shortDescription, String longDescription, String helpId)
    {
        super(name, null);
        // MNEMONIC_KEY is stored as an Integer holding the character's code.
        putValue(MNEMONIC_KEY, new Integer((int) mnemonic));
        putValue(SHORT_DESCRIPTION, shortDescription);
        putValue(LONG_DESCRIPTION, longDescription);

        _editorFrame = editorFrame;
        _helpId = helpId;
    }

    public void actionPerformed(ActionEvent event)
    {
        // The cast requires the stored editor frame to be a JFrame at run time, or it throws
        // ClassCastException; true asks for context help.
        Support.showHelpIndex(_helpId, (JFrame) _editorFrame, true);
    }

}
