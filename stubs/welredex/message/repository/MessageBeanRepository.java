/*
 * Builds SQL text around a caller's condition and runs it on a connection taken from the
 * environment for each call, always closing it in a finally block. Reads first fill the message
 * records and then load each record's properties with one more query per message on the same
 * connection, turning the stored type codes back into Long, Integer, Double or Boolean values.
 * Writes insert the message row before its property rows, while removal deletes the property and
 * delivery rows before the message row. SQL failures become repository exceptions.
 */
package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectNotInRepositoryException;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the messaging server's message repository over JDBC. Conditions are SQL search
 * conditions over the message table under its correlation name (as SQLExpressionNodeUnparser
 * writes them); the optional parameters fill their '?' markers. The light repository leaves the
 * message content unread.
 */
public class MessageBeanRepository {

    private final MessageEnvironment _env;
    private final boolean _withContent;

    MessageBeanRepository(MessageEnvironment env, boolean withContent) {
        _env = env;
        _withContent = withContent;
    }

    String messageTable() {
        return _env.table("welredex.qa.db.repository.messages", "ml_qa_repository");
    }

    String correlationName() {
        return _env.table("welredex.qa.db.repository.messageCorrName", "ml_qa_messages");
    }

    String propertyTable() {
        return _env.table("welredex.qa.db.repository.msgprop", "ml_qa_repository_props");
    }

    private String from(String condition) {
        String sql = " FROM " + messageTable() + " " + correlationName();
        if (condition != null && condition.trim().length() > 0) {
            sql += " WHERE " + condition;
        }
        return sql;
    }

    /**
     * The messages meeting the condition (all for a null one) in sequence order, at most
     * maxRows of them unless maxRows is negative; null when there are none.
     */
    public MessageBean[] getByCondition(String condition, String orderBy, Object[] params, int maxRows)
        throws ObjectRepositoryException
    {
        String m = correlationName();
        String sql = "SELECT " + m + ".seqno, " + m + ".msgid, " + m + ".originator, " + m + ".address, "
                     + m + ".kind, " + m + ".priority, " + m + ".expires, " + m + ".status, "
                     + m + ".status_time, " + m + ".syncstatus"
                     + (_withContent ? ", " + m + ".content" : "")
                     + from(condition) + " ORDER BY "
                     + (orderBy != null ? orderBy : m + ".seqno");
        Connection c = _env.connect();
        try {
            List<MessageBean> list = new ArrayList<MessageBean>();
            PreparedStatement ps = c.prepareStatement(sql);
            try {
                setParameters(ps, params);
                if (maxRows >= 0) {
                    ps.setMaxRows(maxRows);
                }
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    MessageBean bean = new MessageBean();
                    bean.setSeqNo(rs.getInt(1));
                    bean.setMsgId(rs.getString(2));
                    bean.setOriginator(rs.getString(3));
                    bean.setAddress(rs.getString(4));
                    bean.setKind(rs.getInt(5));
                    bean.setPriority(rs.getInt(6));
                    bean.setExpires(toDate(rs.getTimestamp(7)));
                    bean.setStatus(rs.getInt(8));
                    bean.setStatusTime(toDate(rs.getTimestamp(9)));
                    bean.setSyncStatus(rs.getInt(10));
                    if (_withContent) {
                        bean.setContent(rs.getBytes(11));
                    }
                    list.add(bean);
                }
                rs.close();
            } finally {
                ps.close();
            }
            for (MessageBean bean : list) {
                readProperties(c, bean);
            }
            return list.isEmpty() ? null : list.toArray(new MessageBean[list.size()]);
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Reading messages failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }

    /** The number of messages meeting the condition. */
    public int countByCondition(String condition, Object[] params) throws ObjectRepositoryException {
        Connection c = _env.connect();
        try {
            PreparedStatement ps = c.prepareStatement("SELECT COUNT(*)" + from(condition));
            try {
                setParameters(ps, params);
                ResultSet rs = ps.executeQuery();
                rs.next();
                int n = rs.getInt(1);
                rs.close();
                return n;
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Counting messages failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }

    /**
     * The distinct values of the named message property among the messages meeting the
     * condition; null when there are none. The referenced property names are not needed here.
     */
    public Object[] getDistinctPropertyValuesByCondition(String property, String condition,
                                                         Object[] params, String[] referencedProperties)
        throws ObjectRepositoryException
    {
        String m = correlationName();
        String sql = "SELECT DISTINCT p.prop_value FROM " + propertyTable() + " p WHERE p.name = ? AND p.msgid IN "
                     + "(SELECT " + m + ".msgid" + from(condition) + ") ORDER BY p.prop_value";
        Connection c = _env.connect();
        try {
            PreparedStatement ps = c.prepareStatement(sql);
            try {
                ps.setString(1, property);
                if (params != null) {
                    for (int i = 0; i < params.length; i++) {
                        ps.setObject(i + 2, params[i]);
                    }
                }
                List<Object> list = new ArrayList<Object>();
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    if (rs.getString(1) != null) {
                        list.add(rs.getString(1));
                    }
                }
                rs.close();
                return list.isEmpty() ? null : list.toArray();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Reading message properties failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }

    /** Stores a new message with its properties; a message without sequence number gets the next. */
    public void add(MessageBean bean) throws ObjectRepositoryException {
        Connection c = _env.connect();
        try {
            if (bean.getSeqNo() == 0) {
                PreparedStatement ps = c.prepareStatement("SELECT COALESCE(MAX(seqno), 0) + 1 FROM " + messageTable());
                try {
                    ResultSet rs = ps.executeQuery();
                    rs.next();
                    bean.setSeqNo(rs.getInt(1));
                    rs.close();
                } finally {
                    ps.close();
                }
            }
            PreparedStatement ps = c.prepareStatement(
                "INSERT INTO " + messageTable() + " (seqno, msgid, originator, address, kind, priority, expires, "
                + "status, status_time, syncstatus, content) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            try {
                ps.setInt(1, bean.getSeqNo());
                ps.setString(2, bean.getMsgId());
                ps.setString(3, bean.getOriginator());
                ps.setString(4, bean.getAddress());
                ps.setInt(5, bean.getKind());
                ps.setInt(6, bean.getPriority());
                ps.setTimestamp(7, toTimestamp(bean.getExpires()));
                ps.setInt(8, bean.getStatus());
                ps.setTimestamp(9, toTimestamp(bean.getStatusTime()));
                ps.setInt(10, bean.getSyncStatus());
                ps.setBytes(11, bean.getContent());
                ps.executeUpdate();
            } finally {
                ps.close();
            }
            for (Map.Entry<String, Object> e : bean.getProperties().entrySet()) {
                writeProperty(c, bean.getMsgId(), e.getKey(), e.getValue());
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Storing the message failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }

    /** Removes the message, its properties and its delivery history; it must exist. */
    public void remove(MessageBean bean) throws ObjectRepositoryException {
        Connection c = _env.connect();
        try {
            String delivery = _env.table("welredex.qa.db.repository.delivery", "ml_qa_delivery");
            for (String table : new String[] { propertyTable(), delivery }) {
                PreparedStatement ps = c.prepareStatement("DELETE FROM " + table + " WHERE msgid = ?");
                try {
                    ps.setString(1, bean.getMsgId());
                    ps.executeUpdate();
                } finally {
                    ps.close();
                }
            }
            PreparedStatement ps = c.prepareStatement("DELETE FROM " + messageTable() + " WHERE msgid = ?");
            try {
                ps.setString(1, bean.getMsgId());
                if (ps.executeUpdate() == 0) {
                    throw new ObjectNotInRepositoryException("No message " + bean.getMsgId());
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Removing the message failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }

    private void readProperties(Connection c, MessageBean bean) throws SQLException {
        PreparedStatement ps = c.prepareStatement(
            "SELECT name, prop_type, prop_value FROM " + propertyTable() + " WHERE msgid = ? ORDER BY name");
        try {
            ps.setString(1, bean.getMsgId());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String value = rs.getString(3);
                if (value != null) {
                    bean.getProperties().put(rs.getString(1), decode(rs.getString(2), value));
                }
            }
            rs.close();
        } finally {
            ps.close();
        }
    }

    /** Writes (or replaces) one property of a message. */
    void writeProperty(Connection c, String msgId, String name, Object value) throws SQLException {
        PreparedStatement ps = c.prepareStatement("DELETE FROM " + propertyTable() + " WHERE msgid = ? AND name = ?");
        try {
            ps.setString(1, msgId);
            ps.setString(2, name);
            ps.executeUpdate();
        } finally {
            ps.close();
        }
        ps = c.prepareStatement("INSERT INTO " + propertyTable() + " (msgid, name, prop_type, prop_value) VALUES (?, ?, ?, ?)");
        try {
            ps.setString(1, msgId);
            ps.setString(2, name);
            ps.setString(3, typeOf(value));
            ps.setString(4, value == null ? null : value.toString());
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    private static String typeOf(Object value) {
        if (value instanceof Long) return "L";
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return "I";
        if (value instanceof Double || value instanceof Float) return "D";
        if (value instanceof Boolean) return "B";
        return "S";
    }

    private static Object decode(String type, String value) {
        if ("L".equals(type)) return Long.valueOf(value);
        if ("I".equals(type)) return Integer.valueOf(value);
        if ("D".equals(type)) return Double.valueOf(value);
        if ("B".equals(type)) return Boolean.valueOf(value);
        return value;
    }

    private static void setParameters(PreparedStatement ps, Object[] params) throws SQLException {
        if (params != null) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
        }
    }

    private static Date toDate(Timestamp ts) {
        return ts == null ? null : new Date(ts.getTime());
    }

    private static Timestamp toTimestamp(Date d) {
        return d == null ? null : new Timestamp(d.getTime());
    }
}
