package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents a Web service of the database.
 */
public class WebService extends DatabaseObject {
    /**
     * Types of web services
     */
    public static final byte RAW = 0; // RAW web service typ
    public static final byte XML = 1; // XML web service typ
    public static final byte HTML = 2; // HTML web service typ
    public static final byte SOAP = 3; // SOAP web service typ
    public static final byte DISH = 4; // DISH web service typ
    /**
     * Type strings
     */
    public static final String STR_RAW = "RAW"; // RAW web service typ
    public static final String STR_XML = "XML"; // XML web service typ
    public static final String STR_HTML = "HTML"; // HTML web service typ
    public static final String STR_SOAP = "SOAP"; // SOAP web service typ
    public static final String STR_DISH = "DISH"; // DISH web service typ
    /**
     * Types of on/off/elements
     */
    public static final byte OFF = 0; // OFF
    public static final byte ON = 1; // ON
    public static final byte ELEMENTS = 2; // ELEMENTS
    /**
     * Formatting types
     */
    public static final byte FORMAT_DEFAULT = 0; // DEFAULT
    public static final byte FORMAT_DNET = 1; // DNET
    public static final byte FORMAT_CONCRETE = 2; // CONCRETE
    public static final byte FORMAT_XML = 3; // XML
    /**
     * Format strings
     */
    public static final String STR_FORMAT_DNET = "DNET"; // DNET
    public static final String STR_FORMAT_CONCRETE = "CONCRETE"; // CONCRETE
    public static final String STR_FORMAT_XML = "XML"; // XML
    /**
     * Data Type types
     */
    public static final byte DATATYPE_OFF = 0; // DATATYPE OFF
    public static final byte DATATYPE_ON = 1; // DATATYPE ON
    public static final byte DATATYPE_IN = 2; // DATATYPE IN
    public static final byte DATATYPE_OUT = 3; // DATATYPE OUT
    /**
     * Datatype strings
     */
    public static final String STR_DATATYPE_OFF = "OFF";
    public static final String STR_DATATYPE_ON = "ON";
    public static final String STR_DATATYPE_IN = "IN";
    public static final String STR_DATATYPE_OUT = "OUT";
    /**
     * Regex pattern for parameter properties of a services
     */
    private static final Pattern PATTERN_PARAMETER = Pattern
            .compile("(?:([^=;]+))=(?:([^=;]+))");
    /* key strings */
    private static final String STR_FORMAT = "FORMAT";
    private static final String STR_DATATYPE = "DATATYPE";
    private static final String STR_GROUP = "GROUP";
    private static final String STR_NULL = "NULL";
    /*
     * attribute fields
     */
    private long _id;
    private BigDecimal _objectId;
    private String _name;
    private String _displayType; // type string delivered by query.
    private byte _type;
    private boolean _isAuthorizationRequired;
    private boolean _isSecurityRequired;
    private String _user;
    private byte _urlPath;
    private byte _format;
    private byte _dataType;
    private String _serviceNamePrefix;
    private String _sqlStatement;
    private String _comment;
    /**
     * cache fields
     */
    private byte _typeCache;
    private boolean _isAuthorizationRequiredCache;
    private boolean _isSecurityRequiredCache;
    private String _userCache;
    private byte _urlPathCache;
    private byte _formatCache;
    private byte _dataTypeCache;
    private String _serviceNamePrefixCache;
    private String _sqlStatementCache;
    private String _commentCache;

    /**
     * Constructor
     * 
     * @param database
     */
    public WebService(Database database) {
        super(database);
    }

    /**
     * Returns the ID of the Web service.
     * 
     * @return the ID of the Web service.
     */
    public long getId() {
        if (!_isLoaded) {
            return 0;
        }

        return _id;
    }

    /**
     * Returns the object ID of the Web service.
     * 
     * @return the object ID of the Web service.
     */
    public BigDecimal getObjectId() {
        if (!_isLoaded) {
            return BigDecimal.ZERO;
        }

        return _objectId;
    }

    /**
     * Returns the name of this Web service.
     * 
     * @return the name of this Web service.
     */
    public String getName() {
        return _name;
    }

    /**
     * Sets the name of this Web service.
     * 
     * @param name the new name.
     */
    public void setName(String name) {
        // Once loaded, the name identifies the service in ALTER, COMMENT and DROP statements, so
        // it is fixed and later calls are ignored.
        if (_isLoaded) {
            // Name can not be changed.
            return;
        }

        _name = name;
    }

    /**
     * Returns the Web service type.
     * 
     * @return the Web service type.
     */
    public String getDisplayType() {
        return _displayType;
    }

    /**
     * Returns the Web service type.
     * 
     * @return the Web service type.
     */
    public byte getType() {
        return _type;
    }

    /**
     * Sets the Web service type.
     * 
     * @param type the new type.
     */
    public void setType(byte type) {
        _type = type;
    }

    /**
     * Returns true if authorization is required for this Web service.
     * 
     * @return true if authorization is required for this Web service.
     */
    public boolean isAuthorizationRequired() {
        return _isAuthorizationRequired;
    }

    /**
     * Sets if authorization is required for this Web service.
     * 
     * @param required the new authorization requirement.
     */
    public void setAuthorizationRequired(boolean required) {
        _isAuthorizationRequired = required;
    }

    /**
     * Returns true if security is required for this Web service.
     * 
     * @return true if security is required for this Web service.
     */
    public boolean isSecurityRequired() {
        return _isSecurityRequired;
    }

    /**
     * Sets if security is required for this Web service.
     * 
     * @param required the new security requirement.
     */
    public void setSecurityRequired(boolean required) {
        _isSecurityRequired = required;
    }

    /**
     * Returns the user name for authorization.
     * 
     * @return the user name for authorization.
     */
    public String getUser() {
        return _user;
    }

    /**
     * Sets the user name for authorization.
     * 
     * @param user the user name to use.
     */
    public void setUser(String user) {
        _user = user;
    }

    /**
     * Returns the URL path indicator for this Web service.
     * 
     * @return the URL path indicator for this Web service.
     */
    public byte getURLPath() {
        return _urlPath;
    }

    /**
     * Sets the URL path indicator for this Web service.
     * 
     * @param urlPath the new URL path indicator.
     */
    public void setURLPath(byte urlPath) {
        _urlPath = urlPath;
    }

    /**
     * Returns the return type format for this Web service.
     * 
     * @return the return type format for this Web service.
     */
    public byte getFormat() {
        return _format;
    }

    /**
     * Sets the return type format for this Web service.
     * 
     * @param format the new return type format.
     */
    public void setFormat(byte format) {
        _format = format;
    }

    /**
     * Returns the data type indicator for this Web service.
     * 
     * @return the data type indicator for this Web service.
     */
    public byte getDataType() {
        return _dataType;
    }

    /**
     * Sets the data type indicator for this Web service.
     * 
     * @param dataType the new data type format.
     */
    public void setDataType(byte dataType) {
        _dataType = dataType;
    }

    /**
     * Returns the service name prefix for this Web service.
     * 
     * @return the service name prefix for this Web service.
     */
    public String getServiceNamePrefix() {
        return _serviceNamePrefix;
    }

    /**
     * Sets the service name prefix for this Web service.
     * 
     * @param prefix the new service name prefix.
     */
    public void setServiceNamePrefix(String prefix) {
        _serviceNamePrefix = prefix;
    }

    /**
     * Returns the SQL statement of this Web service.
     * 
     * @return the SQL statement of this Web service.
     */
    public String getSQLStatement() {
        return _sqlStatement;
    }

    /**
     * Sets the SQL statement of this Web service.
     * 
     * @param statement the new SQL statement.
     */
    public void setSQLStatement(String statement) {
        _sqlStatement = statement;
    }

    /**
     * Returns the comment of this Web service.
     * 
     * @return the comment of this Web service.
     */
    public String getComment() {
        return _comment;
    }

    /**
     * Sets the comment of this Web service.
     * 
     * @param comment the new comment.
     */
    public void setComment(String comment) {
        _comment = comment;
    }


    @Override
    public void load() throws SAException {
        SQLQuery query = createQuery();

        try {
            // The row is selected by the current _name, so the name must be set before loading.
            // The result of next() is not checked before the row is read.
            query.open(WebServiceSet.getQueryStatement(_database, _name));
            query.next();
            load(query);
        } finally {
            query.close();
        }
    }


    @Override
    public void load(SQLQuery query) throws SAException {
        _id = query.getLong(WebServiceSet.RSC_ID);
        _objectId = query.getBigDecimal(WebServiceSet.RSC_OBJECT_ID);
        _name = query.getString(WebServiceSet.RSC_NAME);
        // The raw type string is kept for display; _type is derived from it further down.
        _displayType = query.getString(WebServiceSet.RSC_TYPE);
        _isAuthorizationRequired = query
                .isYes(WebServiceSet.RSC_AUTH);
        _isSecurityRequired = query.isYes(WebServiceSet.RSC_SECURE);
        _user = query.getString(WebServiceSet.RSC_USER);
        final char urlChar = query.getChar(WebServiceSet.RSC_URL_PATH);
        final String parameter = query
                .getString(WebServiceSet.RSC_PARAMETER);
        _sqlStatement = query.getString(WebServiceSet.RSC_SQL_STMT);
        _comment = query.getString(WebServiceSet.RSC_COMMENT);
        // _type must be set before _parseParameter, which only reads the parameter column for SOAP
        // and DISH services.
        _type = _getTypeId(_displayType);
        _urlPath = _getURLPathId(urlChar);
        _parseParameter(parameter);
        // Set last, so getId and getObjectId keep returning 0 until every field has been read.
        _isLoaded = true;
    }

    @Override
    public void create() throws SAException {
        // Creation order: CREATE SERVICE, then COMMENT ON only when a comment is set. The reload
        // then fills the ID, the object ID, the display type and the loaded flag.
        _executeCreateWebService();
        _executeSetComment(false);
        // reload Webservice
        load();
    }


    @Override
    public void beginModify() {
        // Snapshot taken before editing. _executeAlterWebService and _getSetCommentStatement
        // compare against it to build only the changed clauses. The name is not cached because it
        // cannot change after load.
        _typeCache = _type;
        _isAuthorizationRequiredCache = _isAuthorizationRequired;
        _isSecurityRequiredCache = _isSecurityRequired;
        _userCache = _user;
        _urlPathCache = _urlPath;
        _formatCache = _format;
        _dataTypeCache = _dataType;
        _serviceNamePrefixCache = _serviceNamePrefix;
        _sqlStatementCache = _sqlStatement;
        _commentCache = _comment;
    }


    @Override
    public boolean doModify() throws SAException {
        // The non-short-circuit & runs both the ALTER and the COMMENT step, so a comment-only or
        // statement-only change is still written. The method returns false only when neither step
        // had anything to send, and reloads after any change.
        if (!_executeAlterWebService() & !_executeSetComment(true)) {
            return false;
        }
        load();
        return true;
    }


    @Override
    public void cancelModify() {
        // Restores the snapshot from beginModify. Without a prior beginModify, the fields revert
        // to the cache defaults.
        _type = _typeCache;
        _isAuthorizationRequired = _isAuthorizationRequiredCache;
        _isSecurityRequired = _isSecurityRequiredCache;
        _user = _userCache;
        _urlPath = _urlPathCache;
        _format = _formatCache;
        _dataType = _dataTypeCache;
        _serviceNamePrefix = _serviceNamePrefixCache;
        _sqlStatement = _sqlStatementCache;
        _comment = _commentCache;
    }

    @Override
    public void delete() throws SAException {
        _executeDropWebService();
    }


    @Override
    public WebService duplicate() throws SAException {
        // The copy is unloaded, so setName takes effect. ID, object ID and display type are not
        // copied; the copy exists only in memory until create() is called.
        WebService service = new WebService(_database);
        service.setName(_name);
        service.setType(_type);
        service.setAuthorizationRequired(_isAuthorizationRequired);
        service.setSecurityRequired(_isSecurityRequired);
        service.setUser(_user);
        service.setURLPath(_urlPath);
        service.setFormat(_format);
        service.setDataType(_dataType);
        service.setServiceNamePrefix(_serviceNamePrefix);
        service.setSQLStatement(_sqlStatement);
        service.setComment(_comment);
        return service;
    }

    @Override
    public String getScript() throws SAException {
        // Produces the same statements that create() executes; the comment statement is left out
        // when the comment is empty.
        return SQLAnyUtils.buildScript(new String[] {
                _getCreateWebServiceStatement(), _getSetCommentStatement(false) });
    }


    /**
     * Returns the type ID of the passed Web service type String.
     * 
     * @param typeName the Web service type String.
     * @return the type ID of the passed Web service type String.
     */
    private byte _getTypeId(String typeName) {
        // Matching is case-insensitive, and any unrecognised type string maps to RAW.
        if (typeName.equalsIgnoreCase(STR_RAW)) {
            return RAW;
        }
        if (typeName.equalsIgnoreCase(STR_XML)) {
            return XML;
        }
        if (typeName.equalsIgnoreCase(STR_HTML)) {
            return HTML;
        }
        if (typeName.equalsIgnoreCase(STR_SOAP)) {
            return SOAP;
        }
        if (typeName.equalsIgnoreCase(STR_DISH)) {
            return DISH;
        }
        return RAW;
    }


    /**
     * Returns the SQL String for the type of the Web service.
     * 
     * @return the SQL String for the type of the Web service.
     */
    private String _getTypeSQL() {
        // An out-of-range _type is written as RAW.
        switch (_type) {
            case RAW:
                return STR_RAW;
            case XML:
                return STR_XML;
            case HTML:
                return STR_HTML;
            case SOAP:
                return STR_SOAP;
            case DISH:
                return STR_DISH;
        }
        return STR_RAW;
    }


    /**
     * Returns the ID representing the passed Character of the URL path info
     * settings.
     * 
     * @return Character representing the passed Character of the URL path info
     *         settings.
     */
    private byte _getURLPathId(char urlPathChar) {
        // The catalog stores the URL path setting as 'Y', 'E' or 'N'. Any other character maps to
        // OFF.
        switch (urlPathChar) {
            case 'Y':
                return ON;
            case 'E':
                return ELEMENTS;
            case 'N':
                return OFF;
        }
        return OFF;
    }


    /**
     * Returns the SQL String for the URL Path parameter value.
     * 
     * @return the SQL String for the URL Path parameter value.
     */
    private String _getURLPathSQL() {
        switch (_urlPath) {
            case OFF:
                return "OFF";
            case ON:
                return "ON";
            case ELEMENTS:
                return "ELEMENTS";
        }
        return "OFF";
    }


    /**
     * Parses the parameter property fields.
     * 
     * @param parameter the String of the parameter properties as delivered
     *        from the DBMS.
     */
    private void _parseParameter(String parameter) {
        switch (_type) {
            case SOAP:
            case DISH:
                break;
            default:
                return;
        }
        // An empty or blank parameter column leaves format, data type and prefix unchanged.
        if (parameter == null || parameter.trim().length() <= 0) {
            return;
        }
        // A DISH parameter without '=' is the whole group prefix, e.g. "abc" sets
        // _serviceNamePrefix to "abc".
        if (_type == DISH && parameter.indexOf('=') == -1) {
            _serviceNamePrefix = parameter;
            return;
        }
        // Each match is one key=value pair, where neither side contains '=' or ';'. For example,
        // "FORMAT=DNET;DATATYPE=IN" gives FORMAT/DNET and then DATATYPE/IN. Keys and values are
        // compared exactly, and unknown keys are skipped.
        final Matcher matcher = PATTERN_PARAMETER.matcher(parameter);
        while (matcher.find()) {
            final String key = matcher.group(1);
            final String value = matcher.group(2);
            if (key.equals(STR_FORMAT)) {
                if (value.equals(STR_FORMAT_DNET)) {
                    _format = FORMAT_DNET;
                    continue;
                } else if (value.equals(STR_FORMAT_CONCRETE)) {
                    _format = FORMAT_CONCRETE;
                    continue;
                } else if (value.equals(STR_FORMAT_XML)) {
                    _format = FORMAT_XML;
                    continue;
                }
                // An unrecognised FORMAT value falls back to FORMAT_DEFAULT.
                _format = FORMAT_DEFAULT;
                continue;
            } else if (key.equals(STR_DATATYPE)) {
                if (value.equals(STR_DATATYPE_OFF)) {
                    _dataType = DATATYPE_OFF;
                    continue;
                }
                if (value.equals(STR_DATATYPE_ON)) {
                    _dataType = DATATYPE_ON;
                    continue;
                }
                if (value.equals(STR_DATATYPE_IN)) {
                    _dataType = DATATYPE_IN;
                    continue;
                }
                if (value.equals(STR_DATATYPE_OUT)) {
                    _dataType = DATATYPE_OUT;
                    continue;
                }
                // An unrecognised DATATYPE value falls back to DATATYPE_OFF.
                _dataType = DATATYPE_OFF;
                continue;
            } else if (key.equals(STR_GROUP)) {
                _serviceNamePrefix = value;
                continue;
            }
        }
    }


    /**
     * Returns the SQL String for the format.
     * 
     * @return the SQL String for the format.
     */
    private String _getFormatSQL() {
        // FORMAT_DEFAULT is written as the bare NULL keyword; the other formats become quoted
        // strings, e.g. FORMAT 'DNET'.
        switch (_format) {
            case FORMAT_DEFAULT:
                return STR_NULL;
            case FORMAT_DNET:
                return quoteString(STR_FORMAT_DNET);
            case FORMAT_CONCRETE:
                return quoteString(STR_FORMAT_CONCRETE);
            case FORMAT_XML:
                return quoteString(STR_FORMAT_XML);
        }
        return STR_NULL;
    }


    /**
     * Returns the SQL String for the data type.
     * 
     * @return the SQL String for the data type.
     */
    private String _getDataTypeSQL() {
        // Data types are written as bare keywords, e.g. DATATYPE IN; an out-of-range value becomes
        // NULL.
        switch (_dataType) {
            case DATATYPE_OFF:
                return "OFF";
            case DATATYPE_ON:
                return "ON";
            case DATATYPE_IN:
                return "IN";
            case DATATYPE_OUT:
                return "OUT";
        }
        return STR_NULL;
    }


    /**
     * Creates a Web service.
     */
    private void _executeCreateWebService() throws SAException {
        execute(_getCreateWebServiceStatement());
    }


    /**
     * Create the Create Web Service statement.
     * 
     * @return the CREATE SERVICE statement.
     */
    private String _getCreateWebServiceStatement() {
        // CREATE SERVICE
        final StringBuilder statement = new StringBuilder(128);
        statement.append("CREATE SERVICE ");
        statement.append(quoteIdentifier(_name));
        statement.append(" TYPE ");
        statement.append(quoteString(_getTypeSQL()));
        // Authorization
        if (!_isAuthorizationRequired) {
            // Only the non-default settings are written: AUTHORIZATION appears only when it is
            // off, and SECURE only when it is on.
            statement.append(" AUTHORIZATION OFF");
        }
        // Secure
        if (_isSecurityRequired) {
            statement.append(" SECURE ON");
        }
        // User
        if (_user != null && _user.length() > 0) {
            statement.append(" USER ");
            statement.append(quoteIdentifier(_user));
        }
        // URL Path
        if (_urlPath != OFF) {
            statement.append(" URL ");
            statement.append(_getURLPathSQL());
        }
        // Format
        if (_database.getServer()
                .areWebServiceFormatAndGroupKeywordsSupported()) {
            if ((_type == SOAP || _type == DISH)
                    && _format != FORMAT_DEFAULT) {
                statement.append(" FORMAT ");
                statement.append(_getFormatSQL());
            }
        }
        // Datatype
        if (!_database.isLegacy()) {
            if (_type == SOAP && _dataType != DATATYPE_OFF) {
                statement.append(" DATATYPE ");
                statement.append(_getDataTypeSQL());
            }
        }
        // Group
        if (_type == DISH) {
            if (_serviceNamePrefix != null
                    && _serviceNamePrefix.length() > 0) {
                // The group prefix uses GROUP where the server supports it, and USING otherwise.
                if (_database.getServer()
                        .areWebServiceFormatAndGroupKeywordsSupported()) {
                    statement.append(" GROUP ");
                } else {
                    statement.append(" USING ");
                }
                statement.append(quoteIdentifier(_serviceNamePrefix));
            }
        }
        // Statement
        if (_sqlStatement != null && _sqlStatement.length() > 0) {
            // The SQL statement is appended as given, without quoting.
            statement.append(" AS ");
            statement.append(_sqlStatement);
        }
        return statement.toString();
    }


    /**
     * Alters a Web service.
     * 
     * @return true if Web service was modified.
     */
    private boolean _executeAlterWebService() throws SAException {
        // TYPE
        final boolean isType = (_type != _typeCache);
        // AUTHORIZATION
        final boolean isAuthorizationRequired = (_isAuthorizationRequired != _isAuthorizationRequiredCache);
        // SECURE
        final boolean isSecurityRequired = (_isSecurityRequired != _isSecurityRequiredCache);
        // USER
        final boolean isUser = !SQLAnyUtils.equals(_user, _userCache);
        // URL
        final boolean isURLPath = (_urlPath != _urlPathCache);
        // FORMAT
        final boolean isFormat = (_format != _formatCache);
        // DATATYPE
        final boolean isDataType = (_dataType != _dataTypeCache);
        // GROUP/USING
        final boolean isServiceNamePrefix = !SQLAnyUtils.equals(
                _serviceNamePrefix, _serviceNamePrefixCache);
        // Statement
        final boolean isSQLStatement = !SQLAnyUtils.equals(_sqlStatement,
                _sqlStatementCache);
        // When nothing differs from the snapshot, no ALTER is sent and false is returned.
        if (!isType && !isAuthorizationRequired && !isSecurityRequired
                && !isUser && !isURLPath && !isFormat && !isDataType
                && !isServiceNamePrefix && !isSQLStatement) {
            return false;
        }
        final StringBuilder statement = new StringBuilder(128);
        statement.append("ALTER SERVICE ");
        statement.append(quoteIdentifier(_name));
        if (isType) {
            statement.append(" TYPE ");
            statement.append(quoteString(_getTypeSQL()));
        }
        if (isAuthorizationRequired) {
            statement.append(" AUTHORIZATION ");
            statement.append((_isAuthorizationRequired) ? "ON" : "OFF");
        }
        if (isSecurityRequired) {
            statement.append(" SECURE ");
            statement.append((_isSecurityRequired) ? "ON" : "OFF");
        }
        if (isUser) {
            statement.append(" USER ");
            // A cleared user is written as USER NULL.
            statement.append((_user != null && _user.length() > 0) ? quoteIdentifier(_user) : STR_NULL);
        }
        if (isURLPath) {
            statement.append(" URL ");
            statement.append(_getURLPathSQL());
        }
        // Unlike CREATE, ALTER sends FORMAT and DATATYPE whenever they changed, regardless of
        // service type, server support or legacy mode.
        if (isFormat) {
            statement.append(" FORMAT ");
            statement.append(_getFormatSQL());
        }
        if (isDataType) {
            statement.append(" DATATYPE ");
            statement.append(_getDataTypeSQL());
        }
        if (isServiceNamePrefix) {
            if (_database.getServer()
                    .areWebServiceFormatAndGroupKeywordsSupported()) {
                statement.append(" GROUP ");
            } else {
                statement.append(" USING ");
            }
            // A cleared group prefix is written as NULL.
            statement.append((_serviceNamePrefix != null && _serviceNamePrefix
                    .length() > 0) ? quoteIdentifier(_serviceNamePrefix) : STR_NULL);
        }
        if (isSQLStatement) {
            statement.append(" AS ");
            statement
                    .append((_sqlStatement != null && _sqlStatement.length() > 0) ? _sqlStatement
                            : STR_NULL);
        }
        // The caches are refreshed only after the statement succeeds, so a repeated doModify sends
        // nothing new. If execute throws, the caches keep the old values and the change is sent
        // again next time. The comment cache is handled by _executeSetComment.
        execute(statement.toString());
        // Set cache again
        _typeCache = _type;
        _isAuthorizationRequiredCache = _isAuthorizationRequired;
        _isSecurityRequiredCache = _isSecurityRequired;
        _userCache = _user;
        _urlPathCache = _urlPath;
        _formatCache = _format;
        _dataTypeCache = _dataType;
        _serviceNamePrefixCache = _serviceNamePrefix;
        _sqlStatementCache = _sqlStatement;
        return true;
    }


    /**
     * Set the comment of the Web service.
     * 
     * @return true if comment was changed successfully.
     */
    private boolean _executeSetComment(boolean isModify) throws SAException {
        final String statement = _getSetCommentStatement(isModify);
        if (statement == null) {
            return false;
        }
        execute(statement);
        // Only modify mode tracks the comment cache; create does not use it.
        if (isModify) {
            _commentCache = _comment;
        }
        return true;
    }


    /**
     * Creates the SET COMMENT statement.
     * 
     * @return the SET COMMENT statement or null if not necessary.
     */
    private String _getSetCommentStatement(boolean isModify) {
        // In create mode, nothing is sent for an empty comment. In modify mode, nothing is sent
        // when the comment equals the snapshot.
        if ((!isModify && (_comment == null || _comment.length() == 0))
                || (isModify && SQLAnyUtils.equals(_comment, _commentCache))) {
            return null;
        }
        final StringBuilder statement = new StringBuilder(128);
        statement.append("COMMENT ON SERVICE ");
        statement.append(quoteIdentifier(_name));
        statement.append(" IS ");
        // An empty or null comment is written as IS NULL, which clears an existing comment.
        if (_comment == null || _comment.length() == 0) {
            statement.append(STR_NULL);
        } else {
            statement.append(quoteString(_comment));
        }
        return statement.toString();
    }


    private void _executeDropWebService() throws SAException {
        final StringBuilder statement = new StringBuilder(128);
        statement.append("DROP SERVICE ");
        statement.append(quoteIdentifier(_name));
        execute(statement.toString());
    }
}
