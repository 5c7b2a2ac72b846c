package com.sybase.qanywhere.plugin;

import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.Property;
import com.sybase.qanywhere.QAException;
import com.sybase.sqlanywhere.util.MessageText;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 *  A simple set of properties(based on Property interface).  This class wraps the properties
 *  that are passed to the constructor and provides methods to access, add, edit, and delete
 *  the properties.  The changes are committed to the database by the commit method.  This
 *  class is used to support the property properties dialog.
 *
 *  This class also filters the property set in various ways so the UI can display properties
 *  according to the current filter settings.
 */
class PropertySet {

    /** Wraps a property to support tracking the state. */
    private static class PropertyWrapper implements Property {
        /**
         * UNCHANGED becomes CHANGED on setValue. NEW stays NEW when edited. UNCHANGED and CHANGED
         * become DELETED on delete, and DELETED is never left.
         */
        enum State { UNCHANGED, CHANGED, NEW, DELETED };

        PropertyWrapper(Property property) {
            _property = property;
            _client = property.getClient();
            _name = property.getName();
            _value = property.getValue();
            _state = State.UNCHANGED;
        }

        PropertyWrapper(String client, String name, String value) {
            _property = null;
            _client = client;
            _name = name;
            _value = value;
            _state = State.NEW;
        }

        boolean isNew() {
            return _state == State.NEW;
        }

        /**
         * A NEW entry has no database row to delete, so its state is kept. PropertySet.delete
         * removes such entries from the list instead.
         */
        void delete() {
            if (!isNew())
                _state = State.DELETED;
        }

        boolean isDeleted() {
            return _state == State.DELETED;
        }

        boolean isChanged() {
            return _state == State.CHANGED;
        }

        // implement Property interface

        public String getClient() {
            return _client;
        }

        public String getName() {
            return _name;
        }

        public String getValue() {
            return _value;
        }

        void setValue(String value) {
            _value = value;

            // Only UNCHANGED moves to CHANGED. A NEW entry is still added on commit, just with the
            // latest value.
            if (_state == State.UNCHANGED)
                _state = State.CHANGED;
        }

        /**
         * The state is not reset after a successful write, so each commit on the same set repeats
         * these database calls.
         */
        void commit(Database db) throws QAException {
            switch (_state) {
            case CHANGED:
                db.editProperty(_property, _value);
                break;

            case NEW:
                db.addProperty(_client, _name, _value);
                break;

            case DELETED:
                db.deleteProperty(_property);
                break;

            case UNCHANGED:
                // no change
            }
        }

        private Property _property;
        private String _client;
        private String _name;
        private String _value;
        private State _state;
    };


    /** Constructor. */
    PropertySet(Property[] properties) {
        // Leaves room for 10 additions before the list has to grow.
        int capacity = (properties != null) ? properties.length + 10 : 10;
        _list = new ArrayList<PropertyWrapper>(capacity);
        if (properties != null) {
            for (int i = 0; i < properties.length; ++i)
                _list.add(new PropertyWrapper(properties[i]));
        }
    }

    /** Return sorted array of filtered properties. */
    Property[] getFilteredProperties(String clientFilter, String propertyFilter, boolean includeSystem) {
        // get the properties that match the criteria
        Object[] set = null;
        ArrayList<Property> list = new ArrayList<Property>();
        for (int i = 0, n = _list.size(); i < n; ++i) {
            PropertyWrapper pw = _list.get(i);
            // Deleted entries are always hidden. The client filter is an exact, case-insensitive
            // match. The property filter is a case-insensitive prefix, so "ab" matches "ABC" but
            // not "xab". A null filter accepts everything, and system properties appear only when
            // includeSystem is true.
            if (!pw.isDeleted())
                if ((clientFilter == null) || pw.getClient().equalsIgnoreCase(clientFilter))
                    if ((propertyFilter == null) ||
                        (pw.getName().length() >= propertyFilter.length() &&
                         pw.getName().regionMatches(true, 0, propertyFilter, 0, propertyFilter.length())))
                        if (includeSystem || !Support.isSystemProperty(pw.getName()))
                            list.add(pw);
        }

        // convert the list to an array and sort it
        Property[] props = new Property[list.size()];
        list.toArray(props);
        Arrays.sort(props, new Comparator<Property>() {
            public int compare(Property p1, Property p2) {
                // Uses locale-aware Collator order, which differs from the plain String order used
                // by PropertyEditorPanel.
                return Collator.getInstance().compare(p1.getName(), p2.getName());
            }
        }
        );

        return props;
    }

    /** Add a property to the set. */
    void add(String client, String name, String value) {
        // Duplicates are not checked. editProperty and delete act only on the first matching
        // entry.
        _list.add(new PropertyWrapper(client, name, value));
    }

    /** Edit a single property in the set. */
    void editProperty(String client, String name, String value) {
        // A null client matches any client. If the name is not found, nothing happens.
        for (int i = 0, n = _list.size(); i < n; ++i) {
            PropertyWrapper pw = _list.get(i);
            if (((client == null) || pw.getClient().equalsIgnoreCase(client)) &&
                pw.getName().equalsIgnoreCase(name)) {
                pw.setValue(value);
                break;
            }
        }
    }

    /** Delete a single property in the set. */
    void delete(String client, String name) {
        for (int i = 0; i < _list.size(); ++i) {
            PropertyWrapper pw = _list.get(i);
            if (((client == null) || pw.getClient().equalsIgnoreCase(client)) &&
                pw.getName().equalsIgnoreCase(name)) {
                // A NEW entry is dropped outright since the database never had it. The break that
                // follows keeps the removal from disturbing the loop.
                if (pw.isNew())
                    _list.remove(pw);
                else
                    pw.delete();
                break;
            }
        }
    }

    /** Commit all changes to the database. */
    void commit(Database db) {
        // Entries are written in list order. A failure is reported with the property's name, and
        // the loop goes on to the remaining entries.
        for (int i = 0; i < _list.size(); ++i) {
            PropertyWrapper pw = _list.get(i);
            try {
                pw.commit(db);
            }
            catch (QAException e) {
                Support.showQAException(e, MessageText.format(Support.getString("PROP_SET_ERRM"),
                                        new Object[] { pw.getName() }));
            }
        }
    }

    /** Array list to hold property set. */
    private ArrayList<PropertyWrapper> _list;
};
