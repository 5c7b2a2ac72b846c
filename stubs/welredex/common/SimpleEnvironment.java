package welredex.common;

import java.util.Properties;

import javax.sql.DataSource;

/**
 * Stand-in for the messaging server's execution environment: a logger, a data source and the
 * configuration properties.
 */
public class SimpleEnvironment {

    private final Logger _logger;
    private final DataSource _dataSource;
    private final Properties _properties;

    public SimpleEnvironment(Logger logger, DataSource dataSource, Properties properties) {
        _logger = logger;
        _dataSource = dataSource;
        _properties = properties;
    }

    public Logger getLogger() {
        return _logger;
    }

    public DataSource getDataSource() {
        return _dataSource;
    }

    public Properties getProperties() {
        return _properties;
    }
}
