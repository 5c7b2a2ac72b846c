/*
 * Supplies French text for the same keys as the default console bundle. The _fr suffix lets
 * ResourceBundle.getBundle load this class for French locales, with the default class as its
 * parent. A request for Locale.FRANCE first tries the fr_FR name and, when no such class is found,
 * uses this one.
 */
package com.sybase.console;

import java.util.ListResourceBundle;

/**
 * French localization for database console.
 */
public class DBConsoleResourceBundle_fr extends ListResourceBundle {
    /**
     * Called by ListResourceBundle once to build its map for French. After that, lookups go
     * through the map rather than through this array, and a null key or value in any row makes the
     * load throw NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the single static array rather than a fresh copy each time.
        return contents;
    }

    static final Object[][] contents = {
    // LOCALIZE THIS
    {"dbconsole.console", "Console"},

    {"commandLineHelp", 
     "Syntaxe : DBConsole [options]\n" +
     "    @<data> prend la valeur <data> de la variable d'environnement <data> ou du fichier <data>\n" +
     "    Options de connexion :\n" +
     "        -c \"Cha\u00EEneConnexion\"\n" +
     "        -dataSource NomSourceDonn\u00E9esODBC\n" +
     "        -host NomMachineServeurBasededonn\u00E9es\n" +
     "        -port Num\u00E9roPort\n" +
     "\n"
    },
    {"Error Message Title", "Erreur" },

    // text for the aboutdialog
    {"aboutdialog.title", "A propos de la console SQL Anywhere"},
    {"aboutdialog.version", "Version de la console SQL Anywhere "},
    {"aboutdialog.trademark", "Copyright \u00A9 1989-2006, Acme Data Co. Copyright partiel 2001-2006, Orchard Software Co. Tous droits r\u00E9serv\u00E9s. Tous droits non publi\u00E9s r\u00E9serv\u00E9s. " +
     "Ce logiciel contient des informations confidentielles et des secrets de fabrication d'Orchard Software Co. Use, duplication, or disclosure of the software and documentation by the U.S. Government is subject to restrictions set forth in a license agreement between the Government and Orchard Software Co. or other written agreement specifying the Government's rights to use the software and any applicable FAR provisions, for example, FAR 52.227-19. \n\n" +
     "Ce produit contient du code soumis au contrat de licence de RSA Security, Inc. Certaines parties sous licence IBM sont disponibles sur le site http://oss.software.ibm.com/icu4j/."
    },
    {"aboutdialog.copyright1", ""},
    {"aboutdialog.copyright2", ""},
    {"aboutdialog.address", "Orchard Software Co., 100 Example Road, Springfield, ST 00000"},
    {"OK Button", "OK"},
    {"OK description", "Traite les donn\u00E9es saisies et effectue n'importe quelle action par d\u00E9faut, telle que la fermeture d'une bo\u00EEte de dialogue"},

    {"dbconsoleframe.title", "Console SQL Anywhere"},
    {"dbconsoleframe.connections", "Connexions :"},
    {"dbconsoleframe.messages", "Messages :"},
    {"dbconsoleframe.Properties", "Propri\u00E9t\u00E9s :"},
    {"dbconsoleframe.errorAddendum", "La mise \u00E0 jour automatique des informations s'est interrompue, utilisez la fonction d'actualisation (F5) pour relancer la mise \u00E0 jour automatique."},

    {"dbconsoleframe.fileMenu", "&Fichier"},
    {"dbconsoleframe.customizeMenuItem", "&Options..."},
    {"dbconsoleframe.exitMenuItem", "&Quitter"},

    {"dbconsoleframe.commandMenu", "Co&mmande"},
    {"dbconsoleframe.refreshMenuItem", "Actua&liser"},
    {"dbconsoleframe.refreshToolTip", "Actualise l'affichage"},
    {"dbconsoleframe.connectMenuItem", "&Connecter..."},
    {"dbconsoleframe.connectTip", "Se connecter \u00E0 un serveur ASA"},
    // disconnect menu item and toolbar item
    {"dbconsoleframe.disconnectMenuItem", "&D\u00E9connecter"},
    {"dbconsoleframe.disconnectTip", "Se d\u00E9connecter du serveur ASA"},

    {"dbconsoleframe.helpMenu", "&Aide"},
    {"dbconsoleframe.helpMenuItem", "&Rubriques d'aide"},
    {"dbconsoleframe.checkForUpdates", "&Mises \u00E0 jour disponibles"},
    {"dbconsoleframe.aboutMenuItem", "&A propos de la console SQL Anywhere"},
    {"dbconsoleframe.aboutToolTip", "A propos de la console SQL Anywhere"},

    {"configure.disableNewConnection", "&D\u00E9sactiver les nouvelles connexions"},
    {"configure.requestLevelLogging", "&Activer la journalisation des demandes"},
    {"configure.rememberLastStatement", "M\u00E9moriser la derni\u00E8re &instruction"},
    {"configure.shutdownTime", "&Temps d'arr\u00EAt du client inactif (secondes) :"},
    {"configure.quittingTime", "&Heure de fin"},
    {"configure.currentTime", "Heure courante :"},
    {"configure.defaultQuittingTime", "aucune"},

    {"customizer.property.error", "Impossible d'\u00E9crire dans le fichier :\n{0}\n\nLes modifications de propri\u00E9t\u00E9s ne seront pas enregistr\u00E9es."},
    {"customizer.property.error.title", "Erreur lors de l'enregistrement des propri\u00E9t\u00E9s"},

    {"logfileoptions.title", "Options du journal"},
    {"logfileoptions.logMessages", "Consi&gner les messages dans un fichier"},
    {"logfileoptions.browse", "Pa&rcourir..."},
    {"logfileoptions.selectNewLogFile", "S\u00E9lectionner un nouveau journal"},

    {"errorReporting.title", "Erreur interne"},
    {"errorReporting.productName", "SQL Anywhere"}
    };
}
