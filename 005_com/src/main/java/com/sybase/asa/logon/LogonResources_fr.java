package com.sybase.asa.logon;

/** ************************************************************************
 *  Logon resources for the French locale (fr).
 */
public class LogonResources_fr extends LogonResourcesBase {

    /**
     * Each row pairs a lookup key with its French text and must hold exactly two elements. The
     * CE_PROXY_EXPLANATION text is two literals joined by +, which the compiler folds into one
     * constant. The space before the first closing quote is what separates "suivants" from the
     * next word. Keys match exactly, so "CE_PROXY_PORTS_TITLE " and "CE_PROXY_EXPLANATION " keep
     * their trailing space. "Name" occurs twice, both times with the value "Nom". Tabs and the
     * placeholders {0} and {1} carry over unchanged, as "\tError code={0}" becomes "\tCode
     * d'erreur={0}", with the argument still at index 0.
     */
    static final Object[][] _contents = {
        {"ADAPTIVE_SERVER_ANYWHERE", "SQL Anywhere"},
        {"Tools", "Ou&tils"},
        {"OK", "OK"},
        {"Cancel", "Annuler"},
        {"Help", "Aide"},
        {"Connect", "Connexion"},
        {"&Browse...", "Pa&rcourir..."},
        {"Identification", "Identification"},
        {"The following values are used to identify yourself to the database", "Les valeurs suivantes servent \u00e0 vous identifier aupr\u00e8s de la base de donn\u00e9es"},
        {"SupplyUIDAndPWD", "Indi&quer l'ID utilisateur et le mot de passe"},
        {"User:", "ID &utilisateur :"},
        {"Password:", "&Mot de passe :"},
        {"UseIntegratedLogin", "Utiliser le login int\u00e9&gr\u00e9"},
        {"You can use default connection values stored in a profile.", "Vous pouvez utiliser les valeurs de connexion par d\u00e9faut stock\u00e9es dans un profil"},
        {"None", "Au&cun"},
        {"ODBC Data Source Name", "&Nom de la source de donn\u00e9es ODBC"},
        {"FDSN_PROFILE", "Fichier de source de &donn\u00e9es ODBC"},
        {"ODBCAdminToolTip", "Ouvrir l'Administrateur de source de donn\u00e9es"},
        {"Database", "Base de donn\u00e9es"},
        {"The following information identifies the database server", "Les informations suivantes identifient le serveur de base de donn\u00e9es"},
        {"Server name:", "Nom du s&erveur :"},
        {"Find...", "Re&chercher..."},
        {"Start line:", "&Ligne de d\u00e9marrage :"},
        {"Search network for database servers", "Rec&hercher les serveurs de base de donn\u00e9es sur le r\u00e9seau"},
        {"The following information identifies the database", "Les informations suivantes identifient la base de donn\u00e9es"},
        {"Database name:", "Nom de la &base de donn\u00e9es :"},
        {"Database file:", "&Fichier de base de donn\u00e9es :"},
        {"Database key:", "Cl\u00e9 de cr&yptage :"},
        {"Start database automatically", "&D\u00e9marrer la base de donn\u00e9es automatiquement"},
        {"Stop database after last disconnect", "Fermer la base de do&nn\u00e9es \u00e0 la derni\u00e8re d\u00e9connexion"},
        {"ODBC Data Source File", "Fichier de source de donn\u00e9es ODBC"},
        {"Database File", "Fichier de base de donn\u00e9es"},
        {"Database Files (*.db)", "Fichiers de base de donn\u00e9es"},
        {"Advanced", "Avanc\u00e9"},
        {"Connection name:", "Nom de la conne&xion :"},
        {"Enter connection parameters, one per line, in the form \"name=value\"", "&Saisissez les param\u00e8tres de connexion, un par ligne, sous la forme \"nom=valeur\""},
        {"Data Source Names", "Noms des sources de donn\u00e9es"},
        {"Name", "Nom"},
        {"Driver", "Pilote"},
        {"ShowAllDataSources", "&Afficher toutes les sources de donn\u00e9es"},
        {"Find Servers", "Rechercher les serveurs"},
        {"Looking for servers...", "Recherche des serveurs en cours..."},
        {"Name", "Nom"},
        {"Address", "Adresse"},
        {"Port", "Port"},
        {"CE_PROXY_PORTS_TITLE ", "Ports proxy de Windows CE"},
        {"CE_PROXY_EXPLANATION ", "Windows transf\u00e8re les demandes TCP/IP envoy\u00e9es aux ports suivants "
        + "\u00e0 votre p\u00e9riph\u00e9rique Windows CE."},
        {"CE_PROXY_NEW", "&Nouveau..."},
        {"CE_PROXY_EDIT", "&Modifier..."},
        {"CE_PROXY_DELETE", "&Supprimer"},
        {"NEW_PROXY_PORT_TITLE", "Nouveau port proxy"},
        {"EDIT_PROXY_PORT_TITLE", "Modifier le port proxy"},
        {"DELETE_PROXY_PORT_TITLE", "Confirmer"},
        {"DELETE_PROXY_PORT_TEXT", "\u00cates-vous certain de vouloir supprimer le port proxy s\u00e9lectionn\u00e9 ?"},
        {"PROXY_PORT_COLUMN_HEADING", "Port proxy"},
        {"PROXY_NAME_COLUMN_HEADING", "Nom"},
        {"PROXY_NAME_LABEL", "&Nom :"},
        {"PROXY_PORT_LABEL", "&Port :"},
        {"TestConnection", "Tester la &connexion"},
        {"CreateCEProxyPort", "Configurer le &port proxy de Windows CE"},
        {"TestConnectionWindowTitle", "Tester la connexion"},
        {"ConnectionSucceeded", "Connexion r\u00e9ussie."},
        {"ConnectionFailed", "Echec de la connexion."},
        {"ULTRALITE_DISPLAY_NAME", "UltraLite"},
        {"ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION", "Tous les fichiers de la base de donn\u00e9es UltraLite"},
        {"ULTRALITE_DATABASE_FILE_DESCRIPTION", "Fichiers de la base de donn\u00e9es UltraLite"},
        {"ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION", "Fichiers de la base de donn\u00e9es UltraLite Palm"},
        {"GENERIC_ODBC_DATABASE", "Base de donn\u00e9es ODBC g\u00e9n\u00e9rique"},
        {"GENERIC_DATABASE_INSTRUCTIONS", "S\u00e9lectionnez une source de donn\u00e9es ODBC :"},

        // Errors
        {"Error", "Erreur"},
        {"Not enough information was given to identify the database server.", "Informations insuffisantes pour se connecter \u00e0 la base de donn\u00e9es ou la d\u00e9marrer"},

        {"Missing JDBC driver", "Pilote JDBC manquant"},
        {"Classpath", "Chemin d'acc\u00e8s aux classes"},
        {"The JDBC driver could not be loaded.", "Le pilote JDBC welreDex n'a pas pu \u00eatre charg\u00e9."},

        {"Could not connect to the database", "Impossible de se connecter \u00e0 la base de donn\u00e9es."},
        {"NoServerAddressRemedy", "Pour vous connecter \u00e0 un serveur, entrez le nom ou l'adresse r\u00e9seau du serveur dans le champ \"Nom du serveur\".  Si vous vous connectez \u00e0 un serveur local, vous pouvez laisser ce champ vide, mais vous devez sp\u00e9cifier un fichier de base de donn\u00e9es ou d'abord d\u00e9marrer le serveur vous-m\u00eame."},
        {"NoServerAddressODBCRemedy", "La source de donn\u00e9es que vous avez s\u00e9lectionn\u00e9e ne contient pas de nom de serveur. Entrez le nom ou l'adresse r\u00e9seau du serveur dans le champ \"Nom du serveur\".  Si vous vous connectez \u00e0 un serveur local, vous pouvez laisser ce champ vide, mais vous devez sp\u00e9cifier un fichier de base de donn\u00e9es ou d'abord d\u00e9marrer le serveur vous-m\u00eame."},
        {"ErrServerNotFound", "Le serveur de base de donn\u00e9es est introuvable."},
        {"ErrServerNotFoundRemedy", "V\u00e9rifiez que le nom dans le champ \"Nom du serveur\" a \u00e9t\u00e9 saisi correctement et que le serveur de base de donn\u00e9es a d\u00e9marr\u00e9."},
        {"ErrServerNotFoundODBCRemedy", "V\u00e9rifiez que la source de donn\u00e9es ODBC du nom de serveur ou que le fichier de source de donn\u00e9es ont \u00e9t\u00e9 saisis correctement. Si la source de donn\u00e9es ODBC ne contient pas un nom de serveur, vous devrez en fournir un dans le champ \"Nom du serveur\"."},

        {"Could not start the database engine", "Impossible de d\u00e9marrer un moteur de base de donn\u00e9es"},
        {"CouldNotStartDatabaseEngineRemedy", "Si vous vous connectez \u00e0 une base de donn\u00e9es d\u00e9j\u00e0 d\u00e9marr\u00e9e, v\u00e9rifiez que le nom dans le champ \"Nom de la base de donn\u00e9es\" a \u00e9t\u00e9 saisi correctement. Si vous d\u00e9marrez une nouvelle base de donn\u00e9es, v\u00e9rifiez que dans le champ \"Fichier de base de donn\u00e9es\" le nom de fichier et le chemin d'acc\u00e8s sont corrects."},
        {"CouldNotStartDatabaseRemedy", "Soit le serveur n'a pas pu trouver le fichier sp\u00e9cifi\u00e9, soit ce n'est pas un fichier de base de donn\u00e9es, soit il est corrompu, soit il est dans un ancien format. N'oubliez pas que les chemins de fichier doivent \u00eatre corrects sur la machine o\u00f9 le serveur est ex\u00e9cut\u00e9."},
        {"RequestStartStopDenied", "Vous n'avez pas l'autorisation de d\u00e9marrer ou d'interrompre une base de donn\u00e9es sur le serveur. L'autorisation requise est d\u00e9termin\u00e9e sur la ligne de commande du serveur. Si la base de donn\u00e9es est en cours d'ex\u00e9cution, vous avez peut-\u00eatre mal saisi le nom de la base de donn\u00e9es."},

        {"You must give a user name.", "Vous devez fournir un nom d'utilisateur."},
        {"Connection refused.", "Connexion refus\u00e9e."},
        {"IntegrateLoginsNotAllowedRemedy", "La source de donn\u00e9es que vous avez sp\u00e9cifi\u00e9e est configur\u00e9e pour utiliser l'ID utilisateur de Windows pour se connecter \u00e0 la base de donn\u00e9es.  Cela n'est pas support\u00e9. S\u00e9lectionnez une source de donn\u00e9es qui n'utilise pas de logins int\u00e9gr\u00e9s et essayez \u00e0 nouveau."},

        {"UnknownODBCDataSource", "La routine de gestion du pilote ODBC n'a pas pu trouver la source de donn\u00e9es."},
        {"UnknownODBCDataSourceRemedy", "V\u00e9rifiez que le nom de source de donn\u00e9es (ou nom du fichier de source de donn\u00e9es) a \u00e9t\u00e9 confirm\u00e9 correctement."},

        {"DamagedInstall", "Cette erreur peut se produire si votre logiciel de base de donn\u00e9es n'a pas \u00e9t\u00e9 install\u00e9 correctement ou s'il est corrompu."},

        {"\tError code={0}", "\tCode d'erreur={0}"},
        {"\tSQL state={0}", "\tEtat SQL={0}"},
        {"\tUser={0}", "\tUtilisateur={0}"},
        {"\tPassword={0}", "\tMot de passe={0}"},
        {"\t{0}={1}", "\t{0}={1}"},

        {"Connection parameters:", "Param\u00e8tres de connexion :"},
        {"Invalid user ID or password.", "Le mot de passe ou l'ID utilisateur est incorrect."},
        {"Help could not be displayed.", "Impossible d'afficher l'aide."},

        {"ErrMustGiveDSNOrFDSN", "Vous devez indiquer un nom de source de donn\u00e9es ou un fichier de source de donn\u00e9es lorsque vous utilisez le pilote JDBC welreDex."},
        {"The ODBC data source file could not be found.", "Impossible de trouver le fichier de source de donn\u00e9es ODBC."},
        {"CouldNotOpenODBCAdmin", "Impossible d'ouvrir l'Administrateur de source de donn\u00e9es ODBC.\n{0}"},
        {"CouldNotLoadDBLIB", "Erreur ! Impossible de charger la biblioth\u00e8que DBLIB.\n\nCette erreur peut se produire si l'installation d'Adaptive Server Anywhere est corrompue.\nVous ne pouvez pas rechercher les serveurs de base de donn\u00e9es."},
        {"CouldNotTestConnection", "Erreur ! Impossible de tester la connexion.\n{0}"},

    }; // end of _contents definition

    /**
     * Overrides the table accessor declared by LogonResourcesBase. When this subclass is the one
     * in use, code that asks the base class for its contents gets this French table. Its key set
     * should match the other locale tables, so that a key found for one language is also found
     * here.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy, so every call gets the same object. The
        // final modifier fixes only the reference, so replacing an element of a row here would
        // change the French text for every caller afterwards.
        return _contents;
    }

}
