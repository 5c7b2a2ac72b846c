/*
 * Swing action that, when fired, hands control to the dialog's window-closing handler.
 */
package welredex.updateService;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class UpdateServiceClient$1 extends AbstractAction
{
    private final UpdateServiceClient.CheckingForUpdatesDialog dialog;

    UpdateServiceClient$1(UpdateServiceClient.CheckingForUpdatesDialog _dialog)
    {
        dialog = _dialog;
    }

    public void actionPerformed(ActionEvent ev)
    {
        // The dialog receives a null event, so its handler must not rely on the event.
        dialog.windowClosing(null);
    }
}
