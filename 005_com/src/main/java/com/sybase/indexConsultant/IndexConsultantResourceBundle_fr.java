/*
 * French text for the same index consultant interface: a constant array of key and translation
 * pairs that ResourceBundle supplies when a French locale is asked for. The entries span tuning
 * progress steps, wizard buttons, error and warning dialogs, explanations of the tuning options,
 * and headings for the summary, recommended index, update, unused index and log views. The keys
 * and their order match the German table, numbered 0 to 100, so both bundles answer the same 101
 * lookups. ListResourceBundle reads the array through getContents the first time it needs a key,
 * and all later lookups go through its cached map.
 */
package com.sybase.indexConsultant;

import java.util.ListResourceBundle;

/**
 * The loader picks this class because of the _fr name suffix. A request for a locale such as fr_FR
 * or fr_CA, when no more specific class exists, also ends up here. Keys absent from this table
 * fall through to the parent bundle.
 */
public class IndexConsultantResourceBundle_fr extends ListResourceBundle {

    /**
     * Implements the single abstract method of ListResourceBundle. The pairs it returns are the
     * bundle's only data, and every key must be a String with a non-null value for the lookup
     * table to be built.
     */
    public Object[][] getContents() {
        // Returns the class-wide array directly, so every caller of this method receives the same
        // object.
        return contents;
    }

   /**
    * Each row is {key, French text}. The values hold characters that the bundle itself does not
    * interpret: an & before a letter in labels such as "&Suivant >" or "E&xécuter le script", the
    * {0} slot in OVERWRITE_FILE that stays literal unless the caller formats it, and the trailing
    * newline in ERROR_COULD_NOT_SAVE. The long messages are written as concatenated literals,
    * which the compiler joins into one constant string per key. Changing a key here without
    * changing it in the German table and at every lookup site would make that key resolve
    * differently depending on the locale.
    */
   static final Object[][] contents = {
       {"GOT_NEW_MASTER_ID", "Nouvel ID de master :"}, //0
       {"GENERATING_INDEXES", "Génération d'index candidats"}, //1
       {"GENERATING_STRUCTURES", "Génération de structures d'instance"}, //2
       {"GETTING_PHASE_ONE", "Obtention de structures de phase 1"}, //3
       {"FOLDING_INDEXES", "Index disparus"}, //4
       {"SUBSUMING_INDEXES", "Subsomption des index associés"}, //5
       {"GENERATING_NEW_PHASE", "Génération de la nouvelle phase intermédiaire"}, //6
       {"ELIM_DUP", "Elimination des doublons"}, //7
       {"ACCOUNTING_FOR_UPDATES", "Représentant les mises à jour de données"}, //8
       {"TRIMMING_EXCESS", "Elagage des index superflus"}, //9
       {"GENERATING_SUMMARY", "Génération de la phase de résumé"}, //10
       {"WRITING_REPORT", "Création du rapport"}, //11
 {"GETTING_CONFIGURATIONS", "Obtention des configurations"}, //12
       {"GETTING_CONFIGURATION", "Obtention des configurations pour une requête unique"}, //13
       {"GETTING_VIRT_INDEXES", "Obtention des index virtuels"}, //14
       {"GETTING_VIRT_INDEX", "Obtention de l'index virtuel"}, //15
       {"ACCOUNTING_FOR_UPDATE", "Représentant les requêtes de mise à jour pour une requête unique"}, //16
       {"INDEX_PHYSICAL", "PHYSIQUE"}, //17
       {"INDEX_VIRTUAL", "VIRTUEL"}, //18
       {"DBA_PERMISSION_REQUIRED", "Vous devez disposer des droits DBA pour exécuter l'assistant de paramétrage d'index."}, //19
       {"TITLE", "Assistant de paramétrage d'index"}, //20 
       {"OK", "OK"},   //21       
       {"CANCEL", "Annuler"}, //22
       {"HELP", "Aide"},      //23
       {"NEXT", "&Suivant >"}, //24
       {"BACK", "< &Précédent"}, //25
       {"CLOSE", "Fermer"},  //26
       {"YES", "Oui"}, //27
       {"NO", "Non"}, //28
      {"ERROR_ONLY_SEL_UPD_DEL_ALLOWED",   //29
       "Une instruction SELECT, UPDATE ou DELETE n'a pas pu être détectée " + 
       "par l'assistant de paramétrage d'index. Veuillez écrire une seule instruction " +
       "sans commentaires dans le volet \"Instructions SQL\" avant de ré-exécuter " +
       "l'assistant de paramétrage d'index."}, 
       {"ERROR_ONLY_SINGLE_QUERY_ALLOWED",   //30
        "L'assistant de paramétrage d'index ne peut analyser correctement " +
        "qu'une seule requête SQL à la fois. Veuillez vous assurer que le volet " +
        "\"Instructions SQL \" ne contienne qu'une seule instruction."},
       {"ERROR_WHILE_TUNING", "Une erreur s'est produite lors de l'optimisation. "}, //31
       {"ERROR_NO_RESULTS", "Aucun résultat d'index n'est disponible. Aucun résumé n'est généré."}, //32
       {"ERROR_QUERIES_DISCARDED",   //33
        "La requête n'a pas pu être analysée en raison d'erreurs de l'analyseur/de " +
        "l'optimiseur. Assurez-vous que le volet \"Instructions SQL\" ne contient " +
        "qu'une seule instruction et qu'elle est correcte. Les fonctions suivantes " +
	"ne sont pas gérées : plan, graphical_plan, explanation."},
       {"WARNING_INDEX_WIZARD",  "Avertissement de l'assistant de paramétrage d'index"},   //34
       {"ERROR_INDEX_WIZARD", "Erreur de l'assistant de paramétrage d'index"},    //35
       {"ERROR_PLAN_OBTAINABLE", "Erreur : impossible d'obtenir le plan."}, //36    
       
       {"ERROR_INDEX_TABLES_NOT_FOUND",   //37
        "Impossible de trouver les tables nécessaires à l'exécution de l'assistant " +
	"de paramétrage d'index. Mettez la base de données à jour avant de poursuivre."},
       {"ERROR_COULD_NOT_SAVE", "Impossible d'enregistrer la requête.\n"}, //38
       {"CLUSTERED_DESCRIPTION",   //39
        "Les index clusterisés peuvent nettement améliorer les performances de " +
	"certains types de lecture d'index mais requièrent la réorganisation " +
	"des tables pour fonctionner ; cette opération augmentera la durée de " +
	"mise en oeuvre des index recommandés."},
       {"RECOMMEND_CLUSTERED_INDEX", "&Recommander les index clusterisés"}, //40
       {"KEEP_2ND_INDEX_DESCRIPTION",   //41
	"Vous pouvez choisir de conserver les index secondaires existants. " + 
	"Cette option permet de s'assurer que les index utilisés par d'autres " +
	"requêtes ne seront pas supprimés."},
       {"KEEP_2ND_INDEX", "&Conserver les index secondaires existants"}, //42
       {"LIMIT_INDEX_SIZE_DESCRIPTION",    //43
        "Vous pouvez limiter la taille des index pris en compte. Une limite " +
	"inférieure ralentit le paramétrage des index. Elle réduit également " +
	"l'optimisation potentielle des performances par l'assistant. Cette " +
	"limite n'inclut pas les index physiques, clés et contraintes qui " +
	"existent déjà dans la base de données."}, 
       {"LIMIT_INDEX_SIZE_TO", "&Limiter la taille des index recommandés"}, //44
       {"MEGABYTES", "&méga-octets"},    //45
       {"MEGABYTES_CURRENT", "méga-octets"},    //46
       {"PERCENT_OF_TABLE", "% des pages de &table courantes"},    //47   
       {"PERCENT_OF_TABLE_CURRENT", "% des pages de table courantes"},    //48       
       {"CURRENT_SIZE_OF_INDEX", "Taille courante des index physiques"},     //49
       {"TUNING_RESULTS", "Les résultats de l'analyse de paramétrage des index sont les suivants"},    //50
       {"SUMMARY", "Résumé"},     //51
       {"VIRTUAL_INDEXES", "Index recommandés"},    //52
       {"UPDATES", "Mises à jour"},     //53
       {"UNUSED", "Index inutilisés"},     //54
       {"LOG", "Journal"},     //55
       {"PLAN_VIEW", "Option d'affichage du plan :"},     //56
       {"SHOW_PLAN_WITH_INDEX", "Afficher le &plan"},     //57
       {"SHOW_PLAN_WITHOUT_INDEX", "&Afficher le plan"},     //58
       {"WITHOUT_VIRTUAL_INDEX", "sans index virtuel"},   //59
       {"WITH_VIRTUAL_INDEX", "avec index virtuel"},   //60
       {"ID", "ID"},  //61
       {"ATTRIBUTE", "Attribut"},  //62
       {"VALUE", "Valeur"},  //63
       {"TOTAL_RECOMMENDED_INDEXES", "Nombre total d'index recommandés"},  //64
       {"SPACE_REQUIREMENTS", "Taille d'index supplémentaire requise (pages)"},  //65
       {"MAINTENANCE_COSTS", "Coût total de maintenance de tous les index recommandés"},  //66
       {"TOTAL_BENEFITS", "Avantages totaux des index recommandés"},  //67
       {"RI_CREATOR", "Créateur"},  //68
       {"RI_TABLE", "Table"},  //69
       {"RI_COLUMNS", "Colonnes"},  //70
       {"RI_CLUSTERED", "Clusterisé"},  //71 
	{"RI_TYPES", "Type"}, //72
       {"RI_PAGES", "Pages"}, //73
       {"RI_RELATIVE_BENEFIT", "Avantage relatif"}, //74
       {"RI_TOTAL_BENEFIT", "Avantage total"}, //75
       {"RI_UPDATE_COST", "Coût de mise à jour"}, //76
       {"RI_TOTAL_COST_BENEFIT", "Avantages des coûts totaux"}, //77
       {"UI_TABLE", "Table"}, //78
       {"UI_SECONDARY_INDEX", "Index secondaire"}, //79
       {"L_TIME", "Heure"}, //80
       {"L_MESSAGE_TYPE", "Type de message"}, //81
       {"L_MESSAGE", "Message"}, //82
       {"U_QUERY_TYPE", "Type de requête"}, //83
       {"U_ROWS_AFFECT", "Lignes concernées estimées"}, //84
       {"U_TABLES", "Tables"}, //85
       {"U_COLUMNS", "Colonnes"}, //86
       {"PRESENT_SRCRIPT", "Script fondé sur les résultats du paramétrage d'index"}, //87
  {"USE_SCRIPT", "E&xécuter le script"}, //88      
       {"WARNING_BEFORE_ADDING_SCIRPT",   //89
	"Vous n'avez pas encore attribué de nom descriptif à vos index. " + 
	"Voulez-vous continuer ?"},
       {"SAVE_SCRIPT", "&Enregistrer..."}, //90
       {"SAVE_QUERY", "Enregistrer la requête"},  //91
       {"OVERWRITE_FILE", "Etes-vous sûr de vouloir remplacer {0}?"},  //92
{"SCRIPT_PREVIOUSLY_EXECUTED", "Ce script a déjà été exécuté. Etes-vous sûr de vouloir l'exécuter de nouveau ?"}, //93   
    {"PLAN_VIEWER", "Fenêtre d'affichage du plan"}, //94
       {"WORKING", "Traitement en cours..."}, //95
       {"LOADING_PLAN", "Chargement du plan en cours - veuillez patienter..."}, //96
       {"REMOVE_VIRT_INDEX", "&Supprimer l'index virtuel"}, //97
       {"SHOW_VIRT_INDEX", "&Afficher l'index virtuel"}, //98
       {"SQL_FILE_DESCRIPTION", "Instructions SQL"}, //99  
{"ONLINE_HELP_IS_NOT_INSTALLED", "L'aide en ligne n'est pas installée."}, //100 
 
  };
}
