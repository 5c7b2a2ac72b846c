package welredex.ml.design.auth;

/**
 * Stand-in for the synchronization design library class AuthType.
 */
public enum AuthType {
	IMAP, LDAP, POP3;
}
