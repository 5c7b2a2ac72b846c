package welredex.message.repository;

import welredex.message.MessageBean;
import welredex.objrepos.ObjectRepositoryException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Set;

/**
 * Stand-in for the messaging server's repository of message properties. Conditions read message
 * properties from the property table; add() writes there those of the named properties that the
 * message record holds, so that a condition naming them sees their current values.
 */
public class MessagePropertyRepository {

    private final MessageEnvironment _env;

    MessagePropertyRepository(MessageEnvironment env) {
        _env = env;
    }

    public void add(MessageBean bean, Set<?> names, Object[] unused) throws ObjectRepositoryException {
        if (names == null || names.isEmpty()) {
            return;
        }
        Connection c = _env.connect();
        try {
            for (Object name : names) {
                Object value = bean.getProperties().get(name);
                if (value != null) {
                    _env.getMessageRepository().writeProperty(c, bean.getMsgId(), name.toString(), value);
                }
            }
        } catch (SQLException e) {
            throw new ObjectRepositoryException("Storing message properties failed: " + e.getMessage(), e);
        } finally {
            MessageEnvironment.close(c);
        }
    }
}
