/*
 * Holds repositories built over itself and lends them configured table names, connections from the
 * data source, and a close step that commits any open work before closing. A server request is
 * refused for a non-server store; otherwise it is stored as a text message to the server's system
 * queue through the repository that keeps content.
 */
package welredex.message.repository;

import welredex.common.SimpleEnvironment;
import welredex.message.MessageBean;
import welredex.message.qa.QAMessageException;
import welredex.message.server.ServerRequestException;
import welredex.objrepos.ObjectRepositoryException;
import welredex.objrepos.ObjectRepositoryInitializationException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import javax.sql.DataSource;

/**
 * Stand-in for the messaging server's repository environment: the repositories of one message
 * store, reached through the environment's data source. Table names come from the properties
 * (<tt>welredex.qa.db.repository.*</tt>), with the stand-in schema's names as defaults.
 */
public class MessageEnvironment {

    private final SimpleEnvironment _env;
    private final boolean _isServerStore;
    private Object _serverAuthenticator;
    private final MessageBeanRepository _messageRepository;
    private final MessageBeanRepository _lightMessageRepository;
    private final MessagePropertyRepository _messagePropertyRepository;
    private final DeliveryBeanRepository _deliveryRepository;
    private final PropertyRepository _propertyRepository;

    public MessageEnvironment(SimpleEnvironment env, boolean isServerStore)
        throws ObjectRepositoryInitializationException
    {
        if (env.getDataSource() == null) {
            throw new ObjectRepositoryInitializationException("No data source for the repositories", null);
        }
        _env = env;
        _isServerStore = isServerStore;
        _messageRepository = new MessageBeanRepository(this, true);
        _lightMessageRepository = new MessageBeanRepository(this, false);
        _messagePropertyRepository = new MessagePropertyRepository(this);
        _deliveryRepository = new DeliveryBeanRepository(this);
        _propertyRepository = new PropertyRepository(this);
    }

    public void setServerAuthenticator(Object authenticator) {
        _serverAuthenticator = authenticator;
    }

    public DataSource getDataSource() {
        return _env.getDataSource();
    }

    public Properties getProperties() {
        return _env.getProperties();
    }

    public boolean isServerStore() {
        return _isServerStore;
    }

    /** Messages with their content. */
    public MessageBeanRepository getMessageRepository() {
        return _messageRepository;
    }

    /** Messages without their content, for searching and counting. */
    public MessageBeanRepository getLightMessageRepository() {
        return _lightMessageRepository;
    }

    public MessagePropertyRepository getMessagePropertyRepository() {
        return _messagePropertyRepository;
    }

    public DeliveryBeanRepository getDeliveryRepository() {
        return _deliveryRepository;
    }

    public PropertyRepository getPropertyRepository() {
        return _propertyRepository;
    }

    /**
     * Queues a system message for the server of this store, asking it to carry out the given
     * request (e.g. "RestartRules") for the given client or connector.
     */
    public void sendServerSystemMessage(String request, String argument)
        throws QAMessageException, ServerRequestException
    {
        if (!_isServerStore) {
            throw new ServerRequestException("Only a server store takes server requests", null);
        }
        MessageBean bean = new MessageBean();
        bean.setMsgId("ID:" + UUID.randomUUID());
        bean.setOriginator(getProperties().getProperty("welredex.qa.server.id", "welredex.server"));
        bean.setAddress(bean.getOriginator() + "\\system");
        bean.setKind(2);
        bean.setPriority(9);
        bean.setStatus(1);
        bean.setStatusTime(new Date());
        bean.getProperties().put("ias_Timestamp", Long.valueOf(bean.getStatusTime().getTime()));
        bean.getProperties().put("welredex.qa.server.request", request);
        if (argument != null) {
            bean.getProperties().put("welredex.qa.server.argument", argument);
        }
        try {
            _messageRepository.add(bean);
        } catch (ObjectRepositoryException e) {
            throw new QAMessageException("The server request cannot be queued", e);
        }
    }

    String table(String key, String defaultName) {
        return getProperties().getProperty(key, defaultName);
    }

    Connection connect() throws ObjectRepositoryException {
        try {
            return getDataSource().getConnection();
        } catch (SQLException e) {
            throw new ObjectRepositoryException("No connection to the message store", e);
        }
    }

    static void close(Connection connection) {
        try {
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
            connection.close();
        } catch (SQLException e) {
            // the repository call itself has completed
        }
    }
}
