/*
 * Provides the French texts for the logon dialog under the ASEResourcesBase keys. getBundle
 * returns an instance of this class when the default locale's language is French. Lookups of keys
 * it lacks fall through to the English ASEResources parent.
 */
package com.sybase.ase.logon;

public class ASEResources_fr extends ASEResourcesBase {
	/**
	 * Several French texts contain apostrophes, which MessageFormat would read as quote marks, so
	 * getFormatted runs them through doubleUpSQ first. For ABOUT_SERVER_NAME, the lone quote in
	 * "d'hôte" becomes "d''hôte", and formatting with "dbhost" gives back "d'hôte" with {0}
	 * replaced by "dbhost". Without that doubling, the text after the apostrophe would be taken as
	 * quoted and {0} left unfilled. Texts read through plain get skip that step and keep their
	 * single quotes as written.
	 */
	static final Object[][] _contents = {
		{OK, "OK"},
		{CANCEL, "Annuler"},
		{HELP, "Aide"},
		{CONNECT, "Connecter"},
		{ADAPTIVE_SERVER_ENTERPRISE, "Adaptive Server Enterprise"},

		{IDENTIFICATION, "Identification"},
		{ABOUT_USERID, "Les valeurs suivantes permettent au serveur de vous identifier."},
		{USER, "ID &utilisateur :"},
		{PASSWORD, "Mot de &passe :"},

		{ABOUT_SERVER_INFO, "Indiquez la façon dont vous voulez vous connecter au serveur."},
		{ABOUT_SERVER_NAME, "Sélectionnez un nom de serveur ou entrez un nom d'hôte et un numéro de port en les séparant par le signe \":\" ; par exemple, \"{0}:5001\"."},
		{ABOUT_CHAR_LANG, "Vous pouvez éventuellement indiquer le jeu de caractères et la langue utilisés par cette connexion."},
		{SERVER_NAME, "Nom du &serveur :"},
		{FIND, "Rec&hercher..."},

		{FIND_SERVERS,"Rechercher des serveurs"},
		{FINDING_SERVERS, "Recherche de serveurs..."},
		{TABLE_NAME_LABEL, "Nom"},
		{TABLE_HOST_LABEL, "Hôte"},
		{TABLE_PORT_LABEL, "Port"},
		{TABLE_STATUS_LABEL, "Etat"},
		{TABLE_VERSION_LABEL, "Version"},

		{HOST_NAME, " Nom de l'hôte : "},
		{PORT_NUMBER, " Numéro du port : "},

		{CHARACTER_SET, "Jeu de &caractères :"},
		{LANGUAGE, "&Langue :"},

		{ADVANCED, "Avancé"},
		{ADVANCED_TEXT, "&Entrez les paramètres de connexion, un par ligne, sous la forme \"nom=valeur\""},
		{DEFAULT_LANG, "(Par défaut)"},
		{CHINESE, "Chinois"},
		{FRENCH, "Français"},
		{GERMAN, "Allemand"},
		{JAPANESE, "Japonais"},
		{KOREAN, "Coréen"},
		{POLISH, "Polonais"},
		{PORTUGESE, "Portugais"},
		{SPANISH, "Espagnol"},
		{THAI, "Thaï"},
		{ENGLISH, "Anglais"},
		{DEFAULT_CODEPAGE, "(Par défaut)"},

		{ERR_ERROR, "Erreur"},
		{ERR_NOT_ENOUGH_INFO_TO_CONNECT, "Les informations fournies sont insuffisantes pour vous connecter au serveur."},
		{ERR_MISSING_JDBC_DRIVER, "Il manque le pilote JDBC"},
		{ERR_CLASSPATH, "Chemin d'accès aux classes :"},
		{ERR_COULD_NOT_LOAD_JDBC_DRIVER, "Impossible de charger le pilote JDBC."},
		{ERR_COULD_NOT_CONNECT, "Connexion au serveur impossible."},
		{ERR_NO_SERVER_ADDRESS_REMEDY, "Pour vous connecter au serveur, entrez le nom ou l'adresse réseau du serveur dans le champ \"Nom du serveur\"."},
		{ERR_SERVER_NOT_FOUND, "Le serveur est introuvable."},
		{ERR_SERVER_NOT_FOUND_REMEDY, "Vérifiez que le nom indiqué dans le champ \"Nom du serveur\" est correct et que le serveur est actif."},
		{ERR_NO_USERID, "Vous devez indiquer un nom d'utilisateur."},
		{ERR_CONNECTION_REFUSED, "Connexion refusée."},
		{ERR_DAMAGED_INSTALL, "Cette erreur peut survenir si votre logiciel de base de données n'est pas installé correctement ou s'il est endommagé."},
		{ERR_DETAILS_ERROR_CODE, "\tCode d'erreur={0}"},
		{ERR_DETAILS_SQL_STATE, "\tEtat SQL={0}"},
		{ERR_DETAILS_USER, "\tUtilisateur={0}"},
		{ERR_DETAILS_PASSWORD, "\tMot de passe={0}"},
		{ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}"},
		{ERR_DETAILS_CONNECTION_PARMS, "Paramètres de connexion :"},
		{ERR_INVALID_UID_OR_PWD, "Mot de passe ou ID utilisateur incorrect."},
		{ERR_HELP_NOT_INITIALIZED, "Impossible d'afficher l'aide."},
	};

	/**
	 * ListResourceBundle reads this array to build its lookup. A key left out here is looked up in
	 * the parent English bundle, and get returns the key itself only when neither bundle has it.
	 */
	public Object[][] getContents() {
		return _contents;
	}
}
