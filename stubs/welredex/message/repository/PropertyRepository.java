package welredex.message.repository;

import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the messaging server's repository of client properties, stored in the global
 * property table (client, name, modifiers, value) over JDBC.
 */
public class PropertyRepository {

    private final MessageEnvironment _env;

    PropertyRepository(MessageEnvironment env) {
        _env = env;
    }

    private String table() {
        return _env.table("welredex.qa.db.repository.globalprop", "ml_qa_global_props");
    }

    /** The named property of the client, or null when it has none. */
    public PropertyBean getByName(String client, String name) throws ObjectRepositoryException {
        PropertyBean[] beans = query("client = ? AND name = ?", client, name);
        return beans == null ? null : beans[0];
    }

    /** All properties held for the client, or null when there are none. */
    public PropertyBean[] getByClient(String client) throws ObjectRepositoryException {
        return query("client = ?", client);
    }

    /** The property of the given name for every client that has one, or null when none has. */
    public PropertyBean[] getByValue(String name) throws ObjectRepositoryException {
        return query("name = ?", name);
    }

    /** The property of the given name holding the given value, for every client; null if none. */
    public PropertyBean[] getByValue(String name, String value) throws ObjectRepositoryException {
        return query("name = ? AND prop_value = ?", name, value);
    }

    /** The client's properties whose names start with the prefix, or null when there are none. */
    public PropertyBean[] getByNamesBeginningWith(String client, String prefix)
        throws ObjectRepositoryException
    {
        return query("client = ? AND name LIKE ? ESCAPE '!'", client,
                     prefix.replace("!", "!!").replace("%", "!%").replace("_", "!_") + "%");
    }

    public void add(PropertyBean bean) throws ObjectRepositoryException {
        update("INSERT INTO " + table() + " (client, name, modifiers, prop_value) VALUES (?, ?, ?, ?)",
               bean.getClient(), bean.getName(), Integer.valueOf(bean.getModifiers()), bean.getValue());
    }

    /** Stores the bean's value and modifiers; the property must exist. */
    public void update(PropertyBean bean) throws ObjectRepositoryException {
        int n = update("UPDATE " + table() + " SET modifiers = ?, prop_value = ? WHERE client = ? AND name = ?",
                       Integer.valueOf(bean.getModifiers()), bean.getValue(), bean.getClient(), bean.getName());
        if (n == 0) {
            throw new ObjectNotInRepositoryException("No property " + bean.getName() + " for " + bean.getClient());
        }
    }

    /** Removes the property; it must exist. */
    public void remove(PropertyBean bean) throws ObjectRepositoryException {
        int n = update("DELETE FROM " + table() + " WHERE client = ? AND name = ?",
                       bean.getClient(), bean.getName());
        if (n == 0) {
            throw new ObjectNotInRepositoryException("No property " + bean.getName() + " for " + bean.getClient());
        }
    }

    /** Removes every property of the client. */
    public void removeByClient(String client) throws ObjectRepositoryException {
        update("DELETE FROM " + table() + " WHERE client = ?", client);
    }

    private PropertyBean[] query(String where, Object... args) throws ObjectRepositoryException {
        Connection c = _env.connect();
        try {
            PreparedStatement ps = c.prepareStatement(
                "SELECT client, name, modifiers, prop_value FROM " + table() + " WHERE " + where
                + " ORDER BY client, name");
            try {
                for (int i = 0; i < args.length; i++) {
                    ps.setObject(i + 1, args[i]);
                }
                List<PropertyBean> list = new ArrayList<PropertyBean>();
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    PropertyBean bean = new PropertyBean();
                    bean.setClient(rs.getString(1));
                    bean.setName(rs.getString(2));
                    bean.setModifiers(rs.getInt(3));
                    bean.setValue(rs.getString(4));
                    list.add(bean);
                }
                rs.close();
                return list.isEmpty() ? null : list.toArray(new PropertyBean[list.size()]);
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Reading properties failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }

    private int update(String sql, Object... args) throws ObjectRepositoryException {
        Connection c = _env.connect();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    ps.setObject(i + 1, args[i]);
                }
                return ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Writing properties failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }
}
