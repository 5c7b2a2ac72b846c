/*
 * Reads a message's delivery rows ordered by status time into records, opening and closing a
 * connection for each call; SQL failures become repository exceptions.
 */
package welredex.message.repository;

import welredex.message.DeliveryBean;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the messaging server's repository of message status changes, over JDBC.
 */
public class DeliveryBeanRepository {

    private final MessageEnvironment _env;

    DeliveryBeanRepository(MessageEnvironment env) {
        _env = env;
    }

    /** The status changes of the message in time order, or null when it has none. */
    public DeliveryBean[] getByMessage(String msgId) throws ObjectRepositoryException {
        Connection c = _env.connect();
        try {
            PreparedStatement ps = c.prepareStatement(
                "SELECT status, syncstatus, status_time FROM "
                + _env.table("welredex.qa.db.repository.delivery", "ml_qa_delivery")
                + " WHERE msgid = ? ORDER BY status_time");
            try {
                ps.setString(1, msgId);
                List<DeliveryBean> list = new ArrayList<DeliveryBean>();
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    DeliveryBean bean = new DeliveryBean();
                    bean.setMsgId(msgId);
                    bean.setStatus(rs.getInt(1));
                    bean.setSyncStatus(rs.getInt(2));
                    Timestamp ts = rs.getTimestamp(3);
                    bean.setStatusTime(ts == null ? null : new Date(ts.getTime()));
                    list.add(bean);
                }
                rs.close();
                return list.isEmpty() ? null : list.toArray(new DeliveryBean[list.size()]);
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Reading the message history failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }
}
