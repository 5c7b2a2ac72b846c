package welredex.updateService;

import java.util.EventObject;

/**
 * Tells an <code>UpdateServiceClientListener</code> how a check for updates ended.
 */
public class UpdateServiceClientEvent extends EventObject {

    public UpdateServiceClientEvent(Object source, int status) {
        super(source);
        _status = status;
    }

    /**
     * Returns one of UpdateServiceClient.UPDATES, NO_UPDATES, CANCELLED or ERROR.
     */
    public int getStatus() {
        return _status;
    }

    private int _status;
}
