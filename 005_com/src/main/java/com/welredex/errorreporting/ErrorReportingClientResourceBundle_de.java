/*
 * Supplies the German texts of the error-reporting dialogs as a ListResourceBundle. The key
 * constants name the entries, contents pairs each key with its German string, and getContents
 * hands that table to ResourceBundle. ResourceBundle.getBundle selects this class for a German
 * locale by its _de suffix, and a key absent here falls back to the parent bundle. Several texts
 * carry numbered placeholders like {0}, and some are HTML fragments with anchors.
 */
package com.welredex.errorreporting;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit no-argument constructor, because ResourceBundle.getBundle
 * creates bundle classes reflectively.
 */
public class ErrorReportingClientResourceBundle_de extends ListResourceBundle {
    /**
     * Each key constant holds its own name as its value, so getString("INTERNAL_ERROR") and
     * getString(INTERNAL_ERROR) reach the same entry. As compile-time constants they are inlined
     * into the classes that use them, so changing a value also means recompiling those classes.
     */
    static final String INTERNAL_ERROR = "INTERNAL_ERROR";
    static final String HAS_ENCOUNTERED_A_PROBLEM = "HAS_ENCOUNTERED_A_PROBLEM";
    static final String INFORMATION_MIGHT_BE_LOST = "INFORMATION_MIGHT_BE_LOST";
    static final String TELL_US = "TELL_US";
    static final String WE_HAVE_CREATED_AN_ERROR_REPORT = "WE_HAVE_CREATED_AN_ERROR_REPORT";
    static final String TO_SEE_DATA = "TO_SEE_DATA";
    /**
     * CLICK_HERE, COLLECTION_POLICY_LINK, CHECK_FOR_UPDATE_LINK and TECHNICAL_SUPPORT_LINK all map
     * to "Hier klicken" here, yet they remain separate keys, so one can be reworded without
     * changing the others.
     */
    static final String CLICK_HERE = "CLICK_HERE";
    static final String SEND_ERROR_REPORT_BUTTON = "SEND_ERROR_REPORT_BUTTON";
    static final String DONT_SEND_ERROR_REPORT_BUTTON = "DONT_SEND_ERROR_REPORT_BUTTON";
    static final String ERROR_REPORT_CONTENTS = "ERROR_REPORT_CONTENTS";
    static final String REPORTING_POLICY_LABEL = "REPORTING_POLICY_LABEL";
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
    /**
     * The key string must match exactly wherever it is looked up. Renaming it here alone would
     * make getString throw MissingResourceException for callers still asking for SUBMITTION_IDS,
     * unless the parent bundle supplies that key.
     */
    static final String SUBMITTION_IDS = "SUBMITTION_IDS";
    static final String RESUME_APPLICATION_TITLE = "RESUME_APPLICATION_TITLE";
    /**
     * RESUME_INSTRUCTIONS is the only text here with two placeholders. Formatted with
     * MessageFormat and the arguments "App" and "App", its German value ends "Ein Beenden beendet
     * App sofort."
     */
    static final String RESUME_INSTRUCTIONS = "RESUME_INSTRUCTIONS";
    static final String RESUME_BUTTON = "RESUME_BUTTON";
    static final String EXIT_BUTTON = "EXIT_BUTTON";
    static final String COPY_TO_CLIPBOARD_BUTTON = "COPY_TO_CLIPBOARD_BUTTON";


/**
 * Returns the static array itself rather than a copy. ListResourceBundle reads it on the first
 * lookup and caches the pairs in a map, so row order does not matter and a duplicated key would
 * keep its last value.
 */
public Object[][] getContents() { return contents; }

/**
 * Each row is a key followed by its German string, and a null in any row makes that first load
 * fail with NullPointerException. Every key constant above has exactly one row here.
 */
static final Object[][] contents = {
	{ INTERNAL_ERROR , "Interner Fehler" },
	{ HAS_ENCOUNTERED_A_PROBLEM, "{0} ist auf ein Problem gestoßen und muss möglicherweise geschlossen werden. Wir bedauern dies." },
	{ INFORMATION_MIGHT_BE_LOST, "Die von Ihnen bearbeiteten Informationen gehen möglicherweise verloren." },
	{ TELL_US, "Benachrichtigen Sie {0} von diesem Problem." },
	{ WE_HAVE_CREATED_AN_ERROR_REPORT, "Es wurde ein Fehlerbericht erstellt, den Sie an uns zur Verbesserung von {0} senden können.<br/>Dieser Bericht wird von uns vertraulich und anonym behandelt." },
	{ TO_SEE_DATA, "Zur Anzeige der Daten im Bericht und seiner zukünftigen Verwendung: <A HREF=\"REPORT_CONTENTS\">{0}</A>." },
	{ CLICK_HERE, "Hier klicken" },
	{ SEND_ERROR_REPORT_BUTTON, "Fehlerbericht &senden" },
	{ DONT_SEND_ERROR_REPORT_BUTTON, "&Nicht senden" },
	{ ERROR_REPORT_CONTENTS, "Fehlerbericht-Inhalt" },
	{ INFORMATION_REPORTED, "Die folgenden &Informationen über Ihren Prozess werden gemeldet:" },
	{ FILES_INCLUDED, "Die folgenden &Dateien werden in diesen Fehlerbericht aufgenommen:" },
	{ CLOSE_BUTTON, "Schließen" },
	{ REPORTING_POLICY_LABEL, "Berichterstellungsrichtlinien" },
	{ REPORTING_POLICY, "Die im Bericht enthaltenen Informationen werden ausschließlich dafür verwendet, uns bei der Identifizierung und Behebung eines Problems im Programm zu unterstützen. Weder der Bericht noch die darin enthaltenen Informationen werden für Marketingzwecke verwendet. Der von Ihnen gelieferte Bericht wird an einen sicheren und dedizierten Server mit beschränktem Zugriff gesendet.\n\nDieser Fehlerbericht enthält die folgenden Informationen über {0} und die Betriebsumgebung zum Zeitpunkt des Auftreten des Problems: (a) den Zustand von {0}; (b) das Betriebssystem; und (c) die verwendete Rechner-Hardware. Es ist nicht unsere Absicht, persönlich zuordnenbare Informationen (wie Namen, Adressen, E-Mail-Adressen usw.) zu sammeln, aber der Bericht kann unbeabsichtigterweise solche Informationen enthalten. Diese Informationen werden vertraulich behandelt und nur in dem Ausmaß verwendet, das zur Diagnose des Programms und für Problembehebungsversuche benötigt wird.\n\nSobald wir weiterführende Informationen zum Problem haben, werden wir diese Ihnen zur Verfügung stellen, wenn Sie Ihren Bericht einsenden." },
	{ COPY_TO_CLIPBOARD_BUTTON, "In &Zwischenablage kopieren" },
	{ DATA_COLLECTION_POLICY, "Zur Anzeige unserer Datensammlung-Richtlinien im Web: <A HREF=\"COLLECTION_POLICY\">{0}</A>." },
	{ COLLECTION_POLICY_LINK, "Hier klicken" },
	{ UPDATE_SUPPORT_TITLE, "Weitere Unterstützung" },
	{ CHECK_FOR_UPDATE_LABEL, "Das Problem, auf das Sie gestoßen sind, wurde möglicherweise in einem aktuellen Update behoben.<br/>Zur Suche nach Updates: <A HREF=\"CHECK_FOR_UPDATE\">{0}</A>." },
	{ CHECK_FOR_UPDATE_LINK, "Hier klicken" },
	{ TECHNICAL_SUPPORT_LABEL, "Möglicherweise sollten Sie den technischen Kundendienst informieren.<br/>Weitere Informationen: <A HREF=\"TECHNICAL_SUPPORT\">{0}</A>." },
	{ TECHNICAL_SUPPORT_LINK, "Hier klicken" },
	{ ERROR_REPORT_TITLE, "Fehlerbericht" },
	{ OK_BUTTON, "OK" },
	{ ERROR_REPORTING_TITLE, "Fehler-Berichterstellung" },
	{ PREPARING_REPORT_LABEL, "Fehlerbericht wird vorbereitet" },
	{ CONNECTING_LABEL, "Verbindung mit dem Server wird hergestellt" },
	{ REPORTING_COMPLETED_LABEL, "Fehler-Berichterstellung abgeschlossen" },
	{ SUBMITTION_IDS, "&Einsende-IDs:" },
	{ CONNECT_ERROR, "Bei der Einsendung des Fehlerberichts ist ein Fehler aufgetreten. Dieser Fehler wird in einen nachfolgenden Bericht aufgenommen." },
	{ RESUME_APPLICATION_TITLE, "Anwendung wieder aufnehmen" },
	{ RESUME_INSTRUCTIONS, "Sie können {0} wieder aufnehmen oder beenden. Eine Wiederaufnahme ermöglicht es Ihnen möglicherweise, Ihre Arbeit zu speichern. Ein Beenden beendet {1} sofort." },
	{ RESUME_BUTTON, "&Wieder aufnehmen" },
	{ EXIT_BUTTON, "&Beenden" }
 
};

}
