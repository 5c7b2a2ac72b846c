package welredex.updateService;

import java.util.EventListener;

/**
 * Notified when a check for updates started by an <code>UpdateServiceClient</code> ends.
 */
public interface UpdateServiceClientListener extends EventListener {

    void checkForUpdatesComplete(UpdateServiceClientEvent usce);
}
