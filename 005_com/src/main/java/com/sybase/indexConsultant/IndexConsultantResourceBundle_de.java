/*
 * German text for the index consultant's user interface, held as a fixed table of key and
 * translation pairs that Java's resource bundle machinery reads when a German locale is requested.
 * The keys cover progress messages for each tuning phase, button and dialog labels, error and
 * warning texts, option descriptions and the column headings of the result views. Nothing is
 * computed here. ListResourceBundle calls getContents, builds its lookup map from the pairs once,
 * and later getString calls on the bundle read from that map. The trailing numbers on the entries
 * count the pairs from 0 to 100, so the table holds 101 entries.
 */
package com.sybase.indexConsultant;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _de suffix on its name, for locales whose
 * language is German. A key missing from this table is looked up in the parent bundle for the same
 * base name, and if no bundle has it, getString throws MissingResourceException. The class has
 * only the implicit public no-argument constructor, which the bundle loader needs in order to
 * instantiate it by reflection.
 */
public class IndexConsultantResourceBundle_de extends ListResourceBundle {

    /**
     * ListResourceBundle calls this, not application code. Each element must be a two-element
     * array whose first item is a String key and whose second item is the value. A null key or
     * value makes the bundle fail when it builds its lookup table.
     */
    public Object[][] getContents() {
        // Hands back the static table itself rather than a copy, so every call and every instance
        // of this class see the same array object.
        return contents;
    }

   /**
    * Keys are the identifiers a caller passes to getString and are matched exactly, so a key
    * renamed here must be renamed wherever it is looked up. Values come back verbatim. The &
    * inside labels such as "&Weiter >", the trailing space after the ERROR_WHILE_TUNING text, the
    * "\n" ending ERROR_COULD_NOT_SAVE and the {0} placeholder in OVERWRITE_FILE all reach the
    * caller unchanged. The {0} is filled only if the caller passes the text through a formatter
    * such as MessageFormat. Literals joined with + form a single constant value per key.
    */
   static final Object[][] contents = {
       {"GOT_NEW_MASTER_ID", "Neue Master-ID erhalten"}, //0
       {"GENERATING_INDEXES", "Mögliche Indizes werden erzeugt"}, //1
       {"GENERATING_STRUCTURES", "Instanzenstrukturen werden erzeugt"}, //2
       {"GETTING_PHASE_ONE", "Strukturen der Phase 1 werden abgerufen"}, //3
       {"FOLDING_INDEXES", "Indizes werden gefaltet"}, //4
       {"SUBSUMING_INDEXES", "Zusammenhängende Indizes werden einander untergeordnet"}, //5
       {"GENERATING_NEW_PHASE", "Neue Zwischenphase wird erzeugt"}, //6
       {"ELIM_DUP", "Duplikate werden eliminiert"}, //7
       {"ACCOUNTING_FOR_UPDATES", "Datenaktualisierungen werden berücksichtigt"}, //8
       {"TRIMMING_EXCESS", "Indexüberhänge werden gekürzt"}, //9
       {"GENERATING_SUMMARY", "Zusammenfassungsphase wird erzeugt"}, //10
       {"WRITING_REPORT", "Bericht wird geschrieben"}, //11
 {"GETTING_CONFIGURATIONS", "Konfigurationen werden abgerufen"}, //12
       {"GETTING_CONFIGURATION", "Konfiguration für einmalige Abfrage wird abgerufen"}, //13
       {"GETTING_VIRT_INDEXES", "Virtuelle Indizes werden abgerufen"}, //14
       {"GETTING_VIRT_INDEX", "Virtueller Index wird abgerufen"}, //15
       {"ACCOUNTING_FOR_UPDATE", "Aktualisierungsabfragen für einmalige Abfrage wird berücksichtigt"}, //16
       {"INDEX_PHYSICAL", "PHYSISCH"}, //17
       {"INDEX_VIRTUAL", "VIRTUELL"}, //18
       {"DBA_PERMISSION_REQUIRED", "Sie brauchen die DBA-Berechtigung, um den Indexberater auszuführen"}, //19
       {"TITLE", "Indexberater"}, //20 
       {"OK", "OK"},   //21       
       {"CANCEL", "Abbrechen"}, //22
       {"HELP", "Hilfe"},      //23
       {"NEXT", "&Weiter >"}, //24
       {"BACK", "< &Zurück"}, //25
       {"CLOSE", "Schließen"},  //26
       {"YES", "Ja"}, //27
       {"NO", "Nein"}, //28
      {"ERROR_ONLY_SEL_UPD_DEL_ALLOWED",   //29
       "Es konnte keine SELECT-, UPDATE- oder DELETE-Anweisung vom " + 
       "Indexberater gefunden werden. Geben Sie eine einzige Anweisung ohne " +
       "Kommentare im Ausschnitt \"SQL-Anweisungen\" ein, bevor Sie den " +
       "Indexberater nochmals ausführen."}, 
       {"ERROR_ONLY_SINGLE_QUERY_ALLOWED",   //30
        "Der Indexberater kann jeweils nur eine SQL-Abfrage gleichzeitig " +
        "analysieren. Achten Sie darauf, dass der Ausschnitt \"SQL-Anweisungen\" " +
        "nur eine Anweisung enthält."},
       {"ERROR_WHILE_TUNING", "Beim Optimieren ist ein Fehler aufgetreten "}, //31
       {"ERROR_NO_RESULTS", "Keine Indexergebnisse verfügbar. Übersicht wird nicht erstellt."}, //32
       {"ERROR_QUERIES_DISCARDED",   //33
        "Die Abfrage konnte auf Grund von Fehlern der syntaktischen Analyse oder " +
        "des Optimierers nicht abgeschlossen werden. Achten Sie darauf, dass der " +
        "Fensterausschnitt \"SQL-Anweisung\"" +
        "nur eine Anweisung enthält, und prüfen Sie, ob diese Anweisung " +
        "fehlerlos ist. Die folgenden Funktionen werden nicht unterstützt: " +
        "plan, graphical_plan, explanation."},
       {"WARNING_INDEX_WIZARD",  "Warnung des Indexberaters"},   //34
       {"ERROR_INDEX_WIZARD", "Fehlermeldung des Indexberaters"},    //35
       {"ERROR_PLAN_OBTAINABLE", "Fehler: Plan konnte nicht bezogen werden."}, //36    
       
       {"ERROR_INDEX_TABLES_NOT_FOUND",   //37
       "Die für das Ausführen des Indexberaters erforderlichen Tabellen wurden " +
       "nicht gefunden. Aktualisieren Sie die Datenbank, bevor Sie fortsetzen."},
       {"ERROR_COULD_NOT_SAVE", "Abfrage konnte nicht gespeichert werden\n"}, //38
       {"CLUSTERED_DESCRIPTION",   //39
        "Clustered-Indizes können die Performance bestimmter Arten von " +
        "Index Scans stark verbessern, benötigen aber eine Tabellenreorganisation, " +
        "um wirksam zu sein. Dadurch verlängert sich die erforderliche Zeit für " +
        "die Umsetzung der empfohlenen Indizes."},
       {"RECOMMEND_CLUSTERED_INDEX", "&Clustered-Indizes empfehlen"}, //40
       {"KEEP_2ND_INDEX_DESCRIPTION",   //41
        "Sie können entscheiden, bestehende Sekundärindizes beizubehalten. Wenn " + 
        "Sie diese Option wählen, stellen Sie sicher, dass von anderen Abfragen " +
        "benutzte Indizes nicht entfernt werden."},
       {"KEEP_2ND_INDEX", "&Bestehende Sekundärindizes beibehalten"}, //42
       {"LIMIT_INDEX_SIZE_DESCRIPTION",    //43
        "Sie können die Größe der herangezogenen Indizes begrenzen. " + 
        "Ein niedriges Limit verlängert in der Regel die Arbeitszeit des " + 
        "Indexoptimierers. Niedrige Limits reduzieren auch die potenzielle " + 
        "Performancesteigerung durch den Indexberater. " + 
        "Diese Einschränkung bezieht sich aber nicht auf physische Indizes, " +
        "Schlüssel und Integritätsregeln, die in der Datenbank bereits existieren."}, 
       {"LIMIT_INDEX_SIZE_TO", "&Größe der empfohlenen Indizes beschränken auf"}, //44
       {"MEGABYTES", "&Megabyte"},    //45
       {"MEGABYTES_CURRENT", "Megabyte"},    //46
       {"PERCENT_OF_TABLE", "% der a&ktuellen Tabellenseiten"},    //47   
       {"PERCENT_OF_TABLE_CURRENT", "% der aktuellen Tabellenseiten"},    //48       
       {"CURRENT_SIZE_OF_INDEX", "Aktuelle Größe der physischen Indizes"},     //49
       {"TUNING_RESULTS", "Ergebnisse der Indexoptimierungsanalyse"},    //50
       {"SUMMARY", "Zusammenfassung"},     //51
       {"VIRTUAL_INDEXES", "Empfohlene Indizes"},    //52
       {"UPDATES", "Aktualisierungen"},     //53
       {"UNUSED", "Nicht benutzte Indizes"},     //54
       {"LOG", "Log"},     //55
       {"PLAN_VIEW", "Option für die Planansicht:"},     //56
       {"SHOW_PLAN_WITH_INDEX", "&Plan anzeigen"},     //57
       {"SHOW_PLAN_WITHOUT_INDEX", "P&lan anzeigen"},     //58
       {"WITHOUT_VIRTUAL_INDEX", "ohne virtuellen Index"},   //59
       {"WITH_VIRTUAL_INDEX", "mit virtuellem Index"},   //60
       {"ID", "ID"},  //61
       {"ATTRIBUTE", "Attribut"},  //62
       {"VALUE", "Wert"},  //63
       {"TOTAL_RECOMMENDED_INDEXES", "Gesamtanzahl der empfohlenen Indizes"},  //64
       {"SPACE_REQUIREMENTS", "Zusätzlicher Speicherbedarf für die Indizes (Seiten)"},  //65
       {"MAINTENANCE_COSTS", "Gesamtwartungskosten aller empfohlenen Indizes"},  //66
       {"TOTAL_BENEFITS", "Gesamtvorteil der empfohlenen Indizes"},  //67
       {"RI_CREATOR", "Ersteller"},  //68
       {"RI_TABLE", "Tabelle"},  //69
       {"RI_COLUMNS", "Spalten"},  //70
       {"RI_CLUSTERED", "Clustered"},  //71
 {"RI_TYPES", "Typ"}, //72
       {"RI_PAGES", "Seiten"}, //73
       {"RI_RELATIVE_BENEFIT", "Relativer Vorteil"}, //74
       {"RI_TOTAL_BENEFIT", "Gesamtvorteil"}, //75
       {"RI_UPDATE_COST", "Aktualisierungskosten"}, //76
       {"RI_TOTAL_COST_BENEFIT", "Kostenvorteile insgesamt"}, //77
       {"UI_TABLE", "Tabelle"}, //78
       {"UI_SECONDARY_INDEX", "Sekundärindex"}, //79
       {"L_TIME", "Uhrzeit"}, //80
       {"L_MESSAGE_TYPE", "Meldungstyp"}, //81
       {"L_MESSAGE", "Meldung"}, //82
       {"U_QUERY_TYPE", "Abfragetyp"}, //83
       {"U_ROWS_AFFECT", "Geschätzte Anzahl betroffener Zeilen"}, //84
       {"U_TABLES", "Tabellen"}, //85
       {"U_COLUMNS", "Spalten"}, //86
       {"PRESENT_SRCRIPT", "Skript basiert auf den Ergebnissen der Indexoptimierung"}, //87
  {"USE_SCRIPT", "S&kript ausführen"}, //88      
       {"WARNING_BEFORE_ADDING_SCIRPT",   //89
        "Sie haben Ihren Indizes keine sinnvollen Namen gegeben. Wollen Sie " +
        "dennoch fortsetzen?"},
       {"SAVE_SCRIPT", "&Speichern..."}, //90
       {"SAVE_QUERY", "Abfrage speichern"},  //91
       {"OVERWRITE_FILE", "Wollen Sie {0} wirklich überschreiben?"},  //92
       {"SCRIPT_PREVIOUSLY_EXECUTED",   //93  
        "Dieses Skript wurde bereits ausgeführt. Wollen Sie es wirklich nochmals " +
        "ausführen?"},
{"PLAN_VIEWER", "Plananzeige"}, //94
       {"WORKING", "Vorgang läuft..."}, //95
       {"LOADING_PLAN", "Plan wird geladen - bitte warten"}, //96
       {"REMOVE_VIRT_INDEX", "&Virtuellen Index entfernen"}, //97
       {"SHOW_VIRT_INDEX", "&Virtuellen Index anzeigen"}, //98
       {"SQL_FILE_DESCRIPTION", "SQL-Anweisungen"}, // 99
{"ONLINE_HELP_IS_NOT_INSTALLED", "Online-Hilfe ist nicht installiert."}, // 100     
 
  };
}
