package com.sybase.qanywhere;

/**
 * <p>
 * The connection configuration data for a MobiLink server to which a QAnywhere database can
 * connect.
 * </p>
 */
public class MobiLinkServerConfiguration
{
	
	/**
	 * This enumeration defines the protocols supported by MobiLink for a QAnywhere database to
	 * connect to a MobiLink server.
	 */
	public enum Protocol {
	    
	    /** TCP/IP protocol */
	    TCPIP,
	    /** HTTP protocol */
	    HTTP,
	    /** HTTPS protocol */
	    HTTPS,
	    /** TLS protocol */
	    TLS;
	    
	    /**
	     * Converts the value of the enumeration to a {@link String} in the locale language.
	     */
	    public String toLocalizedString()
	    {
	        // TLS has no resource key and is returned as a fixed label.
	        String st = "";
	        switch (this) {
	            case TCPIP: st = SOSupport.getString("TCPIP_LABL"); break;
	            case HTTP: st = SOSupport.getString("HTTP_LABL"); break;
	            case HTTPS: st = SOSupport.getString("HTTPS_LABL"); break;
	            case TLS: st = "TLS"; break;
	        }
	        return st;
	    }
	};
    
	/**
	 * This enumeration defines the cipher types that can be used by MobiLink
	 * to encrypt a connection with a MobiLink server.
	 */
	public enum Cipher
	{
	    
	    /**
	     * Do not encrypt the connection.
	     */
	    NONE,
	    /**
	     * Use RSA cipher encryption.
	     */
	    RSA,
	    /**
	     * Use FIPS-approved RSA cipher encryption.
	     */
	    RSA_FIPS,
	    /**
	     * Use ECC cipher encryption.
	     */
	    ECC;
	    
	    /**
	     * Converts the value of the enumeration to a {@link String} in the locale language.
	     */
	    public String toLocalizedString()	    {
	        String st = "";
	        switch (this) {
	            case NONE: st = SOSupport.getString("NONE_LABL"); break;
	            case RSA: st = SOSupport.getString("RSA_LABL"); break;
	            case RSA_FIPS: st = SOSupport.getString("FIPS_LABL"); break;
	            case ECC: st = SOSupport.getString("ECC_LABL"); break;
	        }
	        return st;
	    }
	};
	  
	/**
	 * Defaults give tcpip(host=localhost;port=2439) from toCommandLineOption.
	 */
	private String _host = "localhost";
	private int _port = 2439;
	private Protocol _protocol = Protocol.TCPIP;
	private Cipher _cipher = Cipher.NONE;
	private String _certificate = null;
	private String _otherProtocolParms = null;
	private String _certificatePassword = null;
	private String _otherConnectionParms = null;

	/**
	 * Returns the value of the {@link #setHost(String) host} property.
	 */
	public String getHost()	{
		return this._host;
	}
  
	/**
	 * <p>The TCP/IP name or IP address for the MobiLink server to which a QAnywhere
	 * database is to connect. The default is <i>localhost</i>.</p>
	 * 
	 * <p>When the client database and the MobiLink server are on <i>separate</i> computers,
	 * specify the IP address or host name of the computer on which the MobiLink server is running.</p>
	 */
	public void setHost(String host) {
		this._host = host;
	}
  
	/**
	 * Returns the value of the {@link #setPort(int) port} number property.
	 */
	public int getPort() {
		return this._port;
	}
	
	/**
	 * The MobiLink server TCP/IP port on which a QAnywhere database is to connect.
	 * The default value is <code>2439</code>.
	 */
	public void setPort(int port) {
		this._port = port;
	}
  
	/**
	 * Retrieves the value of this property.
	 */
	public Protocol getProtocol() {
		return this._protocol;
	}
	
	/**
	 * <p>The protocol to be used when a QAnywhere database connects to a MobiLink
	 * server. The default is {@link Protocol#TCPIP}.</p>
	 * 
	 * <p>The choices for the protocol property are {@link Protocol#TCPIP}, 
     * {@link Protocol#HTTP}, {@link Protocol#HTTPS}, and {@link Protocol#TLS}.</p>
	 */
	public void setProtocol(Protocol protocol) {
		this._protocol = protocol;
	}
  
	/**
	 * Returns the value of the {@link #setCipher(Cipher) cipher} property.
	 */
	public Cipher getCipher() {
		return this._cipher;
	}

	/**
	 * <p>The cipher type to be used by MobiLink to encrypt a connection
	 * to a MobiLink server. The default is {@link Cipher#NONE}.</p>
	 * 
	 * <p>The choices for the cipher property are {@link Cipher#NONE}, {@link Cipher#RSA},
	 * {@link Cipher#RSA_FIPS}, and {@link Cipher#ECC}.</p>
	 */
	public void setCipher(Cipher cipher)
	{
		this._cipher = cipher;
	}
  
	/**
	 * Returns the value of the {@link #setCertificate(String) certificate} property.
	 */
	public String getCertificate()	{
		return this._certificate;
	}
	
	/**
	 * <p>The trusted certificate passed to MobiLink for HTTPS and TLS connections.</p>
     */
	public void setCertificate(String certificate)
	{
		this._certificate = certificate;
	}
  
	/**
	 * Returns the value of the {@link #setOtherProtocolParms(String) other protocol parameters}
	 * property.
	 */
	public String getOtherProtocolParms()
	{
		return this._otherProtocolParms;
	}
	
	/**
	 * In addition to the protocol property, use any valid protocol option.
	 */
	public void setOtherProtocolParms(String otherProtocolParms)
	{
		this._otherProtocolParms = otherProtocolParms;
	}
  
	/**
	 * Returns the certificate password.
	 */
	public String getCertificatePassword()
	{
		return this._certificatePassword;
	}
	
	/**
	 * The password required to access the certificate file.
	 */
	public void setCertificatePassword(String certificatePassword)
	{
		this._certificatePassword = certificatePassword;
	}
  
	/**
	 * Returns the value of the {@link #setOtherConnectionParms(String) other connection parameters}
	 * property.
	 */
	public String getOtherConnectionParms()
	{
		return this._otherConnectionParms;
	}
	
	/**
	 * Specify any other connection parameters that are allowed in MobiLink.
	 */
	public void setOtherConnectionParms(String otherConnectionParms)
	{
		this._otherConnectionParms = otherConnectionParms;
	}

	/**
	 * Creates a new QAnywhere MobiLink server configuration object with default property values.
	 */
	public MobiLinkServerConfiguration()
	{
	}

	/**
	 * A copy constructor.
	 * 
	 * @param source the source MobiLinkServerConfiguration object to be copied.
	 */
	public MobiLinkServerConfiguration(MobiLinkServerConfiguration source)
	{
		// Every field is a string, an int or an enum constant, so the copy shares nothing mutable
		// with the source.
		this._host = source._host;
		this._port = source._port;
		this._protocol = source._protocol;
		this._cipher = source._cipher;
		this._certificate = source._certificate;
		this._otherProtocolParms = source._otherProtocolParms;
		this._certificatePassword = source._certificatePassword;
		this._otherConnectionParms = source._otherConnectionParms;
	}

	/**
	 * Example: HTTPS with RSA and certificate c.crt gives
	 * https(host=localhost;port=2439;tls_type=rsa;trusted_certificates=c.crt). Cipher, certificate
	 * and other protocol parameters are written only for HTTPS and TLS. The certificate password
	 * and other connection parameters are never written here.
	 */
	String toCommandLineOption() {
		StringBuilder str = new StringBuilder();
		
		// A null protocol throws NullPointerException at this switch.
		switch (this._protocol) {
			case TCPIP: {
				str.append("tcpip(");
				addHostAndPort(str);
				break;
			}
			case HTTP: {
				str.append("http(");
				addHostAndPort(str);
				break;
			}
			case HTTPS: {
				str.append("https(");
				addHostAndPort(str);
				addCipher(str);
				break;
			}
			case TLS: {
				str.append("tls(");
				addHostAndPort(str);
				addCipher(str);
				break;
			}
		}
		str.append(')');
		
		return str.toString();
	}
	
	/**
	 * Puts a semicolon only between options, never straight after the opening parenthesis or into
	 * an empty builder.
	 */
	private void addSemicolonIfNeeded(StringBuilder str) {
		int len = str.length();
		if (len > 0 && str.charAt(len-1) != '(') {
			str.append(';');
		}
	}
	
	private void addHostAndPort(StringBuilder str) {
		// A null or empty host leaves out host=, so port= becomes the first option. The port is
		// always written.
		if (this._host != null && this._host.length() > 0) {
			addSemicolonIfNeeded(str);
			str.append("host=");
			str.append(this._host);
		}
		addSemicolonIfNeeded(str);
		str.append("port=");
		str.append(this._port);
	}
	
	private void addCipher(StringBuilder str) {
		addSemicolonIfNeeded(str);
		// With NONE the key is written with an empty value, for example tls(port=2439;tls_type=).
		str.append("tls_type=");
		switch (this._cipher) {
			case NONE:
				// NOP
				break;
			case RSA:
				str.append("rsa");
				break;
			case RSA_FIPS:
				// FIPS adds a second option, fips=yes, after rsa.
				str.append("rsa;fips=yes");
				break;
			case ECC:
				str.append("ecc");
				break;
		}
		if (this._certificate != null && this._certificate.length() > 0) {
			addSemicolonIfNeeded(str);
			str.append("trusted_certificates=");
			str.append(this._certificate);
		}
		if (this._otherProtocolParms != null && this._otherProtocolParms.length() > 0) {
			addSemicolonIfNeeded(str);
			// Appended verbatim with no escaping, so it has to follow the same key=value;key=value
			// form.
			str.append(this._otherProtocolParms);
		}
	}
	
}
