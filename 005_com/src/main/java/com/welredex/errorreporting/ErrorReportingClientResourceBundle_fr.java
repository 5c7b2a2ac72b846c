/*
 * Provides the French texts for the same 35 keys as a ListResourceBundle. ResourceBundle.getBundle
 * picks it for a French locale through the _fr suffix, reads the contents table via getContents,
 * and falls back to the parent bundle for any key not found here. The values are plain texts,
 * texts with {0} or {1} placeholders, and HTML fragments whose anchors use a bare word such as
 * REPORT_CONTENTS as HREF rather than a web address.
 */
package com.welredex.errorreporting;

import java.util.ListResourceBundle;

/**
 * Needs to be public and instantiable without arguments, since bundle classes are created
 * reflectively during lookup.
 */
public class ErrorReportingClientResourceBundle_fr extends ListResourceBundle {
    /**
     * The key constants repeat their names as their values, matching the German bundle, so one key
     * string finds the corresponding text in either language.
     */
    static final String INTERNAL_ERROR = "INTERNAL_ERROR";
    static final String HAS_ENCOUNTERED_A_PROBLEM = "HAS_ENCOUNTERED_A_PROBLEM";
    static final String INFORMATION_MIGHT_BE_LOST = "INFORMATION_MIGHT_BE_LOST";
    static final String TELL_US = "TELL_US";
    static final String WE_HAVE_CREATED_AN_ERROR_REPORT = "WE_HAVE_CREATED_AN_ERROR_REPORT";
    static final String TO_SEE_DATA = "TO_SEE_DATA";
    /**
     * Filling the {0} of TO_SEE_DATA with this value puts a link reading cliquez ici after the
     * comma in that sentence, which is why the value starts in lowercase there.
     */
    static final String CLICK_HERE = "CLICK_HERE";
    static final String SEND_ERROR_REPORT_BUTTON = "SEND_ERROR_REPORT_BUTTON";
    static final String DONT_SEND_ERROR_REPORT_BUTTON = "DONT_SEND_ERROR_REPORT_BUTTON";
    static final String ERROR_REPORT_CONTENTS = "ERROR_REPORT_CONTENTS";
    static final String REPORTING_POLICY_LABEL = "REPORTING_POLICY_LABEL";
    /**
     * REPORTING_POLICY uses {0} twice and separates its paragraphs with \n\n, so formatting it
     * with MessageFormat puts the same first argument in both places.
     */
    static final String REPORTING_POLICY = "REPORTING_POLICY";
    static final String INFORMATION_REPORTED = "INFORMATION_REPORTED";
    static final String FILES_INCLUDED = "FILES_INCLUDED";
    static final String CLOSE_BUTTON = "CLOSE_BUTTON";
    static final String DATA_COLLECTION_POLICY = "DATA_COLLECTION_POLICY";
    static final String COLLECTION_POLICY_LINK = "COLLECTION_POLICY_LINK";
    static final String UPDATE_SUPPORT_TITLE = "UPDATE_SUPPORT_TITLE";
    static final String CHECK_FOR_UPDATE_LABEL = "CHECK_FOR_UPDATE_LABEL";
    static final String CHECK_FOR_UPDATE_LINK = "CHECK_FOR_UPDATE_LINK";
    static final String TECHNICAL_SUPPORT_LABEL = "TECHNICAL_SUPPORT_LABEL";
    static final String TECHNICAL_SUPPORT_LINK = "TECHNICAL_SUPPORT_LINK";
    static final String ERROR_REPORT_TITLE = "ERROR_REPORT_TITLE";
    static final String OK_BUTTON = "OK_BUTTON";
    static final String ERROR_REPORTING_TITLE = "ERROR_REPORTING_TITLE";
    static final String PREPARING_REPORT_LABEL = "PREPARING_REPORT_LABEL";
    static final String CONNECTING_LABEL = "CONNECTING_LABEL";
    static final String REPORTING_COMPLETED_LABEL = "REPORTING_COMPLETED_LABEL";
    static final String CONNECT_ERROR = "CONNECT_ERROR";
    static final String SUBMITTION_IDS = "SUBMITTION_IDS";
    static final String RESUME_APPLICATION_TITLE = "RESUME_APPLICATION_TITLE";
    /**
     * RESUME_INSTRUCTIONS takes two arguments: {0} follows "quitter" and {1} follows "met
     * immédiatement fin à". For example, "App" and "App" make its first sentence "Vous pouvez
     * reprendre ou quitter App."
     */
    static final String RESUME_INSTRUCTIONS = "RESUME_INSTRUCTIONS";
    static final String RESUME_BUTTON = "RESUME_BUTTON";
    static final String EXIT_BUTTON = "EXIT_BUTTON";
    static final String COPY_TO_CLIPBOARD_BUTTON = "COPY_TO_CLIPBOARD_BUTTON";


/**
 * Hands back the shared static array without copying it. The array is read once into a cached map
 * at the first lookup and is not consulted again after that.
 */
public Object[][] getContents() { return contents; }

/**
 * Rows may appear in any order and need not follow the order of the constants, as with
 * REPORTING_POLICY_LABEL placed after CLOSE_BUTTON. What counts is that each key appears once and
 * no key or value is null. The & in texts such as "&Quitter" stays part of the returned string.
 */
static final Object[][] contents = {
	{ INTERNAL_ERROR , "Erreur interne" },
	{ HAS_ENCOUNTERED_A_PROBLEM, "{0} a rencontré un problème et risque de devoir s'interrompre. Veuillez nous excuser pour ce désagrément." },
	{ INFORMATION_MIGHT_BE_LOST, "Les informations sur lesquelles vous travaillez risquent d'êtres perdues." },
	{ TELL_US, "Merci de signaler ce problème à {0}." },
	{ WE_HAVE_CREATED_AN_ERROR_REPORT, "Vous avez créé un rapport d'erreur que vous pouvez nous communiquer pour nous permettre d'améliorer {0}.<br>Il demeurera confidentiel et anonyme." },
	{ TO_SEE_DATA, "Pour afficher le contenu de ce rapport d'erreur et connaître son mode de traitement, <A HREF=\"REPORT_CONTENTS\">{0}</A>." },
	{ CLICK_HERE, "cliquez ici" },
	{ SEND_ERROR_REPORT_BUTTON, "&Envoyer le rapport d'erreur" },
	{ DONT_SEND_ERROR_REPORT_BUTTON, "&Ne pas envoyer" },
	{ ERROR_REPORT_CONTENTS, "Contenu du rapport d'erreur" },
	{ INFORMATION_REPORTED, "Les &informations suivantes concernant votre processus seront communiquées :" },
	{ FILES_INCLUDED, "Les &fichiers suivants seront inclus dans ce rapport d'erreur :" },
	{ CLOSE_BUTTON, "Fermer" },
	{ REPORTING_POLICY_LABEL, "Politique de notification des problèmes" },
	{ REPORTING_POLICY, "Les informations de ce rapport d'erreur serviront uniquement à l'identification et à la résolution des problèmes d'utilisation du logiciel. Ce rapport ou son contenu ne pourra en aucun cas être exploité à des fins commerciales. Il sera transmis à un serveur dédié sécurisé et à accès limité.\n\nIl comprend les informations suivantes sur {0} et l'environnement d'exploitation utilisé lors de l'apparition du problème : (a) la condition de {0}, (b) le système d'exploitation et (c) le matériel informatique utilisé. Nous n'avons pas pour intention de recueillir des données personnelles (nom, adresse, adresse e-mail, etc.). Cependant, le rapport d'erreur peut par inadvertance contenir de telles informations, qui demeureront alors confidentielles et ne seront exploitées que dans la mesure où elles permettront de diagnostiquer et de corriger le problème.\n\nSi nous disposons d'informations supplémentaires sur ce problème, nous vous les communiquerons lors de l'envoi de votre rapport d'erreur." },
	{ COPY_TO_CLIPBOARD_BUTTON, "&Copier dans le Presse-papiers" },
	{ DATA_COLLECTION_POLICY, "Pour prendre connaissance de notre politique en matière de collecte des données sur le Web, <A HREF=\"COLLECTION_POLICY\">{0}</A>." },
	{ COLLECTION_POLICY_LINK, "cliquez ici" },
	{ UPDATE_SUPPORT_TITLE, "Assistance supplémentaire" },
	{ CHECK_FOR_UPDATE_LABEL, "Il se peut que le problème rencontré ait été corrigé dans une récente mise à jour.<br>Pour les mises à jour disponibles, <A HREF=\"CHECK_FOR_UPDATE\">{0}</A>." },
	{ CHECK_FOR_UPDATE_LINK, "cliquez ici" },
	{ TECHNICAL_SUPPORT_LABEL, "Vous souhaitez peut-être également en informer le support technique.<br>Pour plus d'informations, <A HREF=\"TECHNICAL_SUPPORT\">{0}</A>." },
	{ TECHNICAL_SUPPORT_LINK, "cliquez ici" },
	{ ERROR_REPORT_TITLE, "Rapport d'erreur" },
	{ OK_BUTTON, "OK" },
	{ ERROR_REPORTING_TITLE, "Notification des erreurs" },
	{ PREPARING_REPORT_LABEL, "Préparation du rapport d'erreur" },
	{ CONNECTING_LABEL, "Connexion au serveur" },
	{ REPORTING_COMPLETED_LABEL, "Fin de la notification des erreurs" },
	{ SUBMITTION_IDS, "Identificateurs de so&umission :" },
	{ CONNECT_ERROR, "Une erreur s'est produite lors de l'envoi du rapport d'erreur. Ce dernier sera inclus dans un rapport ultérieur." },
	{ RESUME_APPLICATION_TITLE, "Reprendre l'application" },
	{ RESUME_INSTRUCTIONS, "Vous pouvez reprendre ou quitter {0}. Reprendre peut vous permettre d'enregistrer votre travail. Quitter met immédiatement fin à {1}." },
	{ RESUME_BUTTON, "&Reprendre" },
	{ EXIT_BUTTON, "&Quitter" }
 
};

}
