package com.sybase.qanywhere;

import welredex.message.repository.MessageEnvironment;
import welredex.message.repository.PropertyBean;
import welredex.message.repository.PropertyRepository;
import welredex.objrepos.ObjectRepositoryException;

/**
 * A connector of a server store: a client through which the server passes messages to and
 * from another messaging system. Its settings are the properties held for its name.
 */
public class Connector {

    /**
     * The running state of a connector, as the server last recorded it.
     */
    public enum State {
        UNKNOWN,
        OPENED,
        PAUSED,
        CLOSED
    };

    /**
     * The kind of messaging system a connector links to.
     */
    public enum Type {
        JMS,
        WEB_SERVICE,
        CUSTOM
    };

    /**
     * The connector class the server runs for a JMS connector.
     */
    public static final String JMS_CLASS_NAME = "welredex.message.connector.jms.JMSConnector";

    /**
     * The connector class the server runs for a web service connector.
     */
    public static final String WEB_SERVICE_CLASS_NAME = "welredex.message.connector.webservice.WSConnector";

    /**
     * What ServerStore.createConnector stores for a new connector. Values left null are not
     * stored; the web service settings are set directly on the fields.
     */
    public static class CreationParameters {

        private String _connectorName;
        private Type _type;
        private String _customConnectorClassName;
        private String _receiverQueueName;
        private String _jndiFactory;
        private String _jndiURL;
        private String _jndiUserName;
        private String _jndiPassword;
        private String _queueFactory;
        private String _queueUserName;
        private String _queuePassword;
        private String _topicFactory;
        private String _topicUserName;
        private String _topicPassword;

        public String url;
        public String httpUserName;
        public String httpPassword;
        public int httpTimeout;
        public boolean useFIPS;
        public String httpProxyHost;
        public int httpProxyPort;
        public String httpProxyUserName;
        public String httpProxyPassword;
        public String trustedCertificatesFile;
        public String certificateCompany;
        public String certificateUnit;
        public String certificateName;
        public String certificateFile;
        public String certificatePassword;

        /** Creates the parameters of a connector with the given name and type */
        public CreationParameters(String connectorName, Type type) {
            _connectorName = connectorName;
            _type = type;
        }

        public String getConnectorName() { return _connectorName; }
        public Type getType() { return _type; }

        public String getCustomConnectorClassName() { return _customConnectorClassName; }
        public void setCustomConnectorClassName(String name) { _customConnectorClassName = name; }

        public String getReceiverQueueName() { return _receiverQueueName; }
        public void setReceiverQueueName(String name) { _receiverQueueName = name; }

        public String getJNDIFactory() { return _jndiFactory; }
        public void setJNDIFactory(String factory) { _jndiFactory = factory; }

        public String getJNDIURL() { return _jndiURL; }
        public void setJNDIURL(String url) { _jndiURL = url; }

        public String getJNDIUserName() { return _jndiUserName; }
        public void setJNDIUserName(String name) { _jndiUserName = name; }

        public String getJNDIPassword() { return _jndiPassword; }
        public void setJNDIPassword(String password) { _jndiPassword = password; }

        public String getQueueFactory() { return _queueFactory; }
        public void setQueueFactory(String factory) { _queueFactory = factory; }

        public String getQueueUserName() { return _queueUserName; }
        public void setQueueUserName(String name) { _queueUserName = name; }

        public String getQueuePassword() { return _queuePassword; }
        public void setQueuePassword(String password) { _queuePassword = password; }

        public String getTopicFactory() { return _topicFactory; }
        public void setTopicFactory(String factory) { _topicFactory = factory; }

        public String getTopicUserName() { return _topicUserName; }
        public void setTopicUserName(String name) { _topicUserName = name; }

        public String getTopicPassword() { return _topicPassword; }
        public void setTopicPassword(String password) { _topicPassword = password; }
    }

    private ServerStore _store;
    private String _name;
    private MessageEnvironment _env;

    /** Creates a new instance for the named connector of the store */
    Connector(ServerStore store, String name, MessageEnvironment env) {
        _store = store;
        _name = name;
        _env = env;
    }

    /** Retrieves the connector name */
    public String getName() {
        return _name;
    }

    /** Retrieves the server store holding the connector */
    public ServerStore getServerStore() {
        return _store;
    }

    /**
     * Retrieves the connector type from the class named in its native connection property:
     * the JMS or web service connector class, else a custom one.
     */
    public Type getType() throws QAException {
        String value = getProperty("welredex.connector.nativeConnection");
        if (JMS_CLASS_NAME.equals(value)) {
            return Type.JMS;
        }
        if (WEB_SERVICE_CLASS_NAME.equals(value)) {
            return Type.WEB_SERVICE;
        }
        return Type.CUSTOM;
    }

    /**
     * Retrieves the state the server recorded in the connector's state property ("running",
     * "paused" or "closed"); UNKNOWN when it recorded none.
     */
    public State getState() throws QAException {
        String value = getProperty("welredex.connector.state");
        if ("running".equalsIgnoreCase(value)) {
            return State.OPENED;
        }
        if ("paused".equalsIgnoreCase(value)) {
            return State.PAUSED;
        }
        if ("closed".equalsIgnoreCase(value)) {
            return State.CLOSED;
        }
        return State.UNKNOWN;
    }

    private String getProperty(String name) throws QAException {
        try {
            PropertyRepository propertyrep = _env.getPropertyRepository();
            PropertyBean bean = propertyrep.getByName(_name, name);
            return bean == null ? null : bean.getValue();
        } catch (ObjectRepositoryException e) {
            throw new QAException(_store, e);
        }
    }
}
