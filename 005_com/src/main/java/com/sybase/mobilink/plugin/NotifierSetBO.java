/*
 * Lists the notifiers of a notification set's database as NotifierBO items, with name, status and
 * description columns. The constructor caches the database's NotifierSet. open populates once:
 * populate clears the items, walks the set between open and close, and marks the container opened,
 * so later calls return early. The three paste commands go to the notification set with this
 * class's pastable list; every other command is forwarded to the notification set unchanged.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCProfile;
import com.sybase.mobilink.Notifier;
import com.sybase.mobilink.NotifierSet;
import com.sybase.mobilink.MLException;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Lists the notifiers of the notification set's database, with name, status and description
 * columns.
 */
class NotifierSetBO extends SQLAnyBaseDetailsContainer {
    /**
     * Column ids for the header, starting at 1; NotifierBO items are presumably asked for their
     * cell text by these ids.
     */
    static final int COL_NAME = 1;
    static final int COL_STATUS = 2;
    static final int COL_DESCRIPTION = 3;

    /**
     * Only NotifierBO items are accepted when pasting into this container.
     */
    static final String[] PASTABLE_CLASS_NAMES = new String[] {
            "com.sybase.mobilink.plugin.NotifierBO"
    };

    /**
     * The parent notification set: it supplies the database and receives pastes and forwarded
     * commands.
     */
    private NotificationSetBO _notificationSetBO;
    private NotifierSet _notifiers;

    /**
     * Headers: name 150, status 100, description 300 wide; all three ids are listed in the second
     * array.
     */
    NotifierSetBO(NotificationSetBO notificationSetBO) {
        super(Support.getString("TABP_NOTIFIERS"), notificationSetBO);

        _notificationSetBO = notificationSetBO;
        // The notifier set is fetched once here and reused on every populate.
        _notifiers = _notificationSetBO.getDatabase().getNotifiers();

        // Setup the table headings:
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 150),
            new SQLAnyHeader(Support.getString("TBLH_STATUS"), Support.getString("TBLH_STATUS_TTIP"), COL_STATUS, 100),
            new SQLAnyHeader(Support.getString("TBLH_DESCRIPTION"),
                    Support.getString("TBLH_DESCRIPTION_TTIP"), COL_DESCRIPTION, 300)
        }, new int[] {COL_NAME, COL_STATUS, COL_DESCRIPTION}, 1);
    }

    NotificationSetBO getNotificationSetBO() {
        return _notificationSetBO;
    }

    NotifierSet getNotifiers() {
        return _notifiers;
    }

    public boolean open() {
        // Already populated: nothing is reloaded and the container counts as open.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            // A load failure is shown to the user and open returns false.
            return true;
        } catch (SQLAnyException e) {
            // This exception will already have been wrapped with a message:
            Support.showSQLAnyException(e);
        }

        return false;
    }

    public void populate() throws SQLAnyException {
        // Items are loaded only while the opened flag is clear, so repeated calls do not add
        // duplicates.
        if (isOpened()) {
            return;
        }

        clearItems(); // just to make sure it's completely empty
        try {
            // Each notifier becomes one NotifierBO item, in the order the set returns them.
            _notifiers.open();
            while (_notifiers.hasNext()) {
                Notifier notifier = (Notifier) _notifiers.next();
                addItem(new NotifierBO(this, notifier));
            }
            _notifiers.close();
        } catch (MLException e) {
            // The MLException is wrapped with the localized load-failed message; setOpened is
            // skipped, so a later open tries again.
            throw new SQLAnyException(Support.getString("NOTIFIER_ERRM_LOAD_SET_FAILED"), e);
        }
        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int itemCount) {
        switch (command) {
            // Commands 103 to 105 are pasting, limited to NotifierBO items.
            case 103:
            case 104:
            case 105:
                // Pasting is handled by the notification set.
                try {
                    _notificationSetBO.pasteItems(frame, items, PASTABLE_CLASS_NAMES);
                } catch (SQLAnyException e) {
                    Support.showSQLAnyException(frame, e);
                }
                break;
            default:
                // Any other command is forwarded unchanged to the notification set.
                _notificationSetBO.onCommand(frame, command, items, itemCount);
                break;
        }
    }

    @Override
    public void releaseResources() {
        // Drops the references before the base class releases its resources.
        _notificationSetBO = null;
        _notifiers = null;
        super.releaseResources();
    }
}
