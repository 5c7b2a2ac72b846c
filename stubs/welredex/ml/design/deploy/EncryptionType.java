package welredex.ml.design.deploy;

/**
 * Stand-in for the synchronization design library class EncryptionType.
 */
public enum EncryptionType {
	ECC, RSA, RSA_FIPS;
}
