/*
 * Supplies the German text for a user interface that manages Windows services and the files and
 * dialogs around them, as a table of key/value pairs that the standard java.util.ResourceBundle
 * lookup reads. Each row of the static two-column array pairs a string key with its translated
 * text. Keys are grouped by prefixes such as TBLC_, FILEFILTER_ or SERVICE_WIZ_, and the same key
 * names are expected in the bundles for the other locales. ResourceBundle.getBundle picks this
 * class for a German locale through its _de suffix. Each row is then read through getContents, and
 * a key missing here is looked up in the parent bundle for the base name. Some values hold
 * numbered placeholders such as {0}, which the caller has to fill in before the text is shown.
 */
package com.sybase.sqlanywhere.lang;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle builds its key-to-value map from getContents the first time a key is looked
 * up, and it throws NullPointerException if any row has a null key or a null value. Each row must
 * therefore hold a non-null String key in column 0 and a non-null value in column 1. The class
 * relies on the implicit public no-argument constructor, which getBundle needs in order to create
 * the bundle. It must also stay public and keep the exact base name plus the _de suffix, or the
 * German lookup will fall back to another bundle.
 */
public class SQLAnyResourceBundle_de extends ListResourceBundle 
{
    /**
     * Get the list of resource strings for this locale.
     */
    @Override
    public Object[][] getContents()
    {
        // This returns the shared static array itself rather than a copy, so every instance of the
        // bundle sees the same rows. The base class reads the array to build its lookup map on the
        // first key request. Any change made to the array's elements after that point is not seen
        // by lookups through an instance whose map is already built.
        return  contents;
    }

    //
    // The actual translations to the German locale.
    //
    static final Object[][] contents =
    {
    //
    // ----------------------------------------------------------------------
    // Start of German strings.
    //
        { "BTTN_OK",                        "OK"                                },
        { "BTTN_CANCEL",                    "Abbrechen"                         },
        { "BTTN_CLOSE",                     "Schließen"                         },
        { "BTTN_TOOLS",                     "Extras"                            },
            
        { "LABC_SERVICE_GROUP",             "Dienstgruppe:"                     },
        { "LABC_TASK",                      "Task:"                             },
        { "LABC_TYPE",                      "Typ:"                              },
        { "LABC_SERVICE_TYPE",              "Diensttyp:"                        },
        { "LABC_STATUS",                    "Status:"                           },
        { "LABC_STARTUP_TYPE",              "Startart:"                         },
            
        { "LABL_YES",                       "Ja"                                },
        { "LABL_NO",                        "Nein"                              },
        { "LABL_UNKNOWN_PARENTHESIZED",     "(unbekannt)"                       },
        { "LABL_CONTINUE_PENDING",          "Fortsetzen laufender Vorgänge"                              },
        { "LABL_DELETE",                    "Löschen"                           },
        { "LABL_DELETE_PENDING",            "Löschvorgang ausstehend"                        },
        { "LABL_PAUSED",                    "Pausiert"                          },
        { "LABL_PAUSE_PENDING",             "Pause laufender Vorgänge"                           },
        { "LABL_SERVICE",                   "Dienst"                            },
        { "LABL_STOPPED",                   "Gestoppt"                          },
        { "LABL_STOP_PENDING",              "Stoppen laufender Vorgänge"                         },
        { "LABL_RUNNING",                   "Läuft"                             },
        { "LABL_STARTED",                   "Gestartet"                          },
        { "LABL_START_PENDING",             "Start laufender Vorgänge"           },
        { "LABL_NONE_PARENTHESIZED",        "(keine)"                           },
            
        { "MHNT_DELETE",                    "Löscht die markierten Elemente."   },
        { "MHNT_PROPERTIES",                "Zeigt die Eigenschaften der markierten Elemente." },
            
        { "TABP_SERVICES",                  "Dienste"                           },
        { "TABP_POLLING",                   "Abruf"                             },
        { "TABP_DEPENDENCIES",              "Abhängigkeiten"                    },
        { "TABP_ACCOUNT",                   "Konto"                             },
        { "TABP_CONFIGURATION",             "Konfiguration"                     },
        { "TABP_GENERAL",                   "Allgemein"                         },
            
        { "TBLC_YES",                       "Ja"                                },
        { "TBLC_NO",                        "Nein"                              },
        { "TBLC_UNKNOWN_PARENTHESIZED",     "(unbekannt)"                       },
        { "TBLC_AUTOMATIC",                 "Automatisch"                       },
        { "TBLC_MANUAL",                    "Manuell"                           },
        { "TBLC_DISABLED",                  "Deaktiviert"                          },
        { "TBLC_CONTINUE_PENDING",          "Fortsetzen laufender Vorgänge"                              },
        { "TBLC_DELETE",                    "Löschen"                           },
        { "TBLC_DELETE_PENDING",            "Löschvorgang ausstehend"                        },
        { "TBLC_PAUSED",                    "Pausiert"                          },
        { "TBLC_PAUSE_PENDING",             "Pause laufender Vorgänge"                           },
        { "TBLC_SERVICE",                   "Dienst"                            },
        { "TBLC_SERVICE_GROUP",             "Dienstgruppe"                      },
        { "TBLC_STOPPED",                   "Gestoppt"                          },
        { "TBLC_STOP_PENDING",              "Stoppen laufender Vorgänge"                         },
        { "TBLC_RUNNING",                   "Läuft"                             },
        { "TBLC_STARTED",                   "Gestartet"                          },
        { "TBLC_START_PENDING",             "Start laufender Vorgänge"           },
            
        { "TBLH_NAME",                      "Name"                              },
        { "TBLH_NAME_TTIP",                 ""                                  },
        { "TBLH_TYPE",                      "Typ"                               },
        { "TBLH_TYPE_TTIP",                 ""                                  },
        { "TBLH_STATUS",                    "Status"                            },
        { "TBLH_STATUS_TTIP",               ""                                  },
        { "TBLH_STARTUP",                   "Startart"                          },
        { "TBLH_STARTUP_TTIP",              ""                                  },
            
        { "ERRM_UNKNOWN_ERROR",             "Ein unbekannter Fehler ist aufgetreten."                                          },
        { "ERRM_PASTE_FAILED",              "Ein Objekt konnte nicht aus der Zwischenablage eingefügt werden."                                           },
        { "ERRM_INTERNAL_ERROR",            "Unerwarteter interner Fehler aufgetreten."                                           },
        { "ERRM_ISQL_NOT_IN_PATH",          "Interactive SQL konnte nicht gestartet werden. Ändern Sie die Plug-In-Eigenschaften und fügen Sie die Datei isql.jar in den Pfad ein."                                  },
        { "ERRM_SHOWING_HELP",              "Die angeforderte Hilfe konnte nicht angezeigt werden. Entweder sind die Hilfedateien für diese Sprache nicht installiert, oder sie sind nicht richtig konfiguriert."                               },
        { "ERRM_PASSWORD_CONFIRM_FAILED",   "Das Kennwort wurde nicht richtig bestätigt. Die beiden eingegebenen Kennwörter müssen identisch sein."                                },
        { "ERRM_FILE_DOES_NOT_EXIST",       "Die Datei '{0}' existiert nicht. Sie müssen eine vorhandene Datei angeben."   },
            
        { "FILEFILTER_BATCH_FILES",                     "Batch-Dateien"             },
        { "FILEFILTER_COMMAND_FILES",                   "Befehlsdateien"            },
        { "FILEFILTER_SHELL_SCRIPT_FILES",              "Shell-Skriptdateien"       },
        { "FILEFILTER_EXE_FILES",                       "Programmdateien"           },
        { "FILEFILTER_TXT_FILES",                       "Textdateien"               },
        { "FILEFILTER_XML_FILES",                       "XML-Dateien"               },
        { "FILEFILTER_SQL_FILES",                       "SQL-Dateien"               },
        { "FILEFILTER_JAVA_FILES",                      "Java-Dateien"              },
        { "FILEFILTER_CLASS_FILES",                     "Klassendateien"            },
        { "FILEFILTER_JAR_FILES",                       "JAR-Dateien"               },
        { "FILEFILTER_ZIP_FILES",                       "Zip-Dateien"               },
        { "FILEFILTER_ARCHIVE_FILES",                   "Archivdateien"             },
        { "FILEFILTER_CERTIFICATE_FILES",               "Zertifikatdateien"         },
        { "FILEFILTER_BATCH_AND_COMMAND_FILES",         "Batch- oder Befehlsdateien"           },
        { "FILEFILTER_SA_ALL_DATABASE_OR_WRITE_FILES",  "Alle Datenbankdateien oder Write-Dateien" },
        { "FILEFILTER_SA_ALL_DATABASE_FILES",           "Alle Datenbankdateien"     },
        { "FILEFILTER_SA_DATABASE_OR_WRITE_FILES",      "Datenbankdateien oder Write-Dateien"     },
        { "FILEFILTER_SA_DATABASE_FILES",               "Datenbankdateien"          },
        { "FILEFILTER_SA_COMPRESSED_DATABASE_FILES",    "Dateien mit komprimierten Datenbanken"  },
        { "FILEFILTER_SA_WRITE_FILES",                  "Write-Dateien"             },
        { "FILEFILTER_SA_LOG_FILES",                    "Logdateien"                },
        { "FILEFILTER_SA_WRITE_LOG_FILES",              "Write-Logdateien"          },
        { "FILEFILTER_SA_MIRROR_LOG_FILES",             "Spiegellogdateien"         },
        { "FILEFILTER_SA_MIRROR_WRITE_LOG_FILES",       "Write-Logdateien spiegeln"        },
        { "FILEFILTER_SA_COLLATION_FILES",              "Kollatierungsdateien"      },
        { "FILEFILTER_SA_ANALYSIS_FILES",               "Analysedateien"            },
        { "FILEFILTER_SA_ANALYSIS_DATABASE_FILES",      "Analyse-Datenbankdateien"  },
        { "FILEFILTER_SA_REQUEST_LOG_FILES",            "Anforderungs-Logdateien"   },
        { "FILEFILTER_SA_PROFILE_LOG_FILES",            "Profil-Logdateien"         },
        { "FILEFILTER_SA_REMOTE_ID_FILES",              "Entfernte-ID-Dateien"      },
        { "FILEFILTER_UL_ALL_DATABASE_FILES",           "Alle UltraLite-Datenbankdateien"        },
        { "FILEFILTER_UL_DATABASE_FILES",               "UltraLite-Datenbankdateien"             },
        { "FILEFILTER_UL_PALM_DATABASE_FILES",          "UltraLite Palm-Datenbankdateien" },
        { "FILEFILTER_UL_CPP_API_FILES",                "UlApiGen-Anweisungsdateien"  },
        { "FILEFILTER_UL_PALM_EXECUTABLE_FILES",        "Palm OS-Programmdateien"           },
        { "FILEFILTER_UL_SCHEMA_FILES",                 "UltraLite-Schemadateien"   },
        { "FILEFILTER_ML_SYNCMODEL_FILES",              "Synchronisationsmodelldateien"   },
        { "FILEFILTER_QA_AGENT_CONFIGURATION_FILES",    "QAnywhere Agent-Befehlsdateien"         },
        { "FILEFILTER_QA_AGENT_RULE_FILES",             "QAnywhere Agent-Regeldateien"           },
        { "FILEFILTER_QA_ALL_AGENT_FILES",              "QAnywhere Agent-Dateien"       },

        { "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_SERVER",             "Hinweis: Dieser Dateiname bezieht sich auf den Servercomputer." },
        { "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_SERVER",              "Hinweis: Dieser Verzeichnisname bezieht sich auf den Servercomputer." },
        { "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_SERVER",           "Hinweis: Dieser Gerätename bezieht sich auf den Servercomputer." },
        { "FILENAMEEDIT_NOTE_FILE_NAME_RELATIVE_TO_WINDOWS_CE",         "Hinweis: Dieser Dateiname ist relativ zu Ihrem Windows CE-Gerät." },
        { "FILENAMEEDIT_NOTE_DIR_NAME_RELATIVE_TO_WINDOWS_CE",          "Hinweis: Dieser Verzeichnisname ist relativ zu Ihrem Windows CE-Gerät." },
        { "FILENAMEEDIT_NOTE_DEVICE_NAME_RELATIVE_TO_WINDOWS_CE",       "Hinweis: Dieser Gerätename ist relativ zu Ihrem Windows CE-Gerät." },

        { "FILECHOOSER_DLG_WINT_BROWSE",                "Durchsuchen"           },
        { "FILECHOOSER_DLG_TTIP_OK",                    "Markierte Datei auswählen"         },
        { "FILECHOOSER_DLG_SENT_DIRECTORY_BROWSER",     "Ordner auswählen."   },
            
        { "DELETE_OBJECTS_DLG_WINT_DELETE",             "Löschen bestätigen"                },
        { "DELETE_OBJECTS_DLG_WINT_CUT",                "Ausschneiden bestätigen"                   },
        { "DELETE_OBJECTS_DLG_QUES_CONFIRM_DELETE",     "Wollen Sie die folgenden Objekte wirklich löschen?"    },
        { "DELETE_OBJECTS_DLG_QUES_CONFIRM_CUT",        "Sind Sie sicher, dass Sie die folgenden Objekte in die Zwischenablage kopieren und danach löschen wollen?"           },
        { "DELETE_OBJECTS_DLG_BTTN_YES",                "&Ja"                               },
        { "DELETE_OBJECTS_DLG_BTTN_NO",                 "&Nein"                             },
        { "DONT_SHOW_DLG_CHKB_DO_NOT_ASK_AGAIN",        "&Diese Frage nicht mehr stellen"            },
        { "DONT_SHOW_DLG_CHKB_DO_NOT_SHOW_AGAIN",        "&Diese Meldung nicht mehr anzeigen"            },
        { "DONT_SHOW_DLG_BTTN_YES",                     "&Ja"                               },
        { "DONT_SHOW_DLG_BTTN_NO",                      "&Nein"                             },
        { "PRINTING_DLG_SENT_STARTING_PRINT_JOB",       "Druckauftrag wird gestartet"       },
        { "PRINTING_DLG_SENT_PRINTING_PAGE",            "Seite {0} wird gedruckt"
    },
            
    //
    // menus in the service dialog tab.
    //
        { "SERVICE_TABP_CREA_MENE_SERVICE",             "&Dienst..."                   },
        { "CREA_MHNT_NEW_SERVICE",                      "Erstellt einen neuen SQL Anywhere-Dienst."             },
        { "CREA_TTIP_NEW_SERVICE",                      "Neuer Dienst"                           },
            
        { "SERVICE_CTXT_MENU_START",                    "&Start"                            },
        { "SERVICE_CTXT_MHNT_START",                    "Startet die ausgewählten Dienste." },
        { "SERVICE_CTXT_MENU_STOP",                     "S&topp"                            },
        { "SERVICE_CTXT_MHNT_STOP",                     "Stoppt die ausgewählten Dienste." },
        { "SERVICE_CTXT_MENU_PAUSE",                    "&Pause"                            },
        { "SERVICE_CTXT_MHNT_PAUSE",                    "Versetzt die ausgewählten Dienste in den Pausenstatus."                       },
        { "SERVICE_CTXT_MENU_CONTINUE",                 "&Fortsetzen"                            },
        { "SERVICE_CTXT_MHNT_CONTINUE",                 "Setzt die ausgewählten Dienste fort."                       },
        { "SERVICE_CTXT_MENU_DELETE",                   "&Löschen"            },
        { "SERVICE_CTXT_MENU_PROPERTIES",               "E&igenschaften"                                       },
            
    //
    // Service types we know about so far.
    //
        { "SERVICE_TYPE_NAME_SERVER",                   "Netzwerk-Datenbankserver" },
        { "SERVICE_TYPE_DESC_SERVER",                   "Ein Netzwerk-Datenbankserver, der Client/Server-Kommunikation über ein Netzwerk unterstützt.",            },
        { "SERVICE_TYPE_NAME_ENGINE",                   "Personal Datenbankserver" },
        { "SERVICE_TYPE_DESC_ENGINE",                   "Ein Personal Datenbankserver für einen einzelnen Benutzer auf einem Arbeitsplatzrechner.",            },
        { "SERVICE_TYPE_NAME_REMOTE",                   "SQL Remote Nachrichtenagent" },
        { "SERVICE_TYPE_DESC_REMOTE",                   "Die Anwendung, die Replikationsnachrichten zwischen einer konsolidierten Datenbank und entfernten Datenbanken transportiert.\n\nDer Agent einer konsolidierten Datenbank läuft normalerweise immer, während der Agent der entfernten Datenbank bei Bedarf Replikationsnachrichten absetzt und abruft.", },
        { "SERVICE_TYPE_NAME_REPLICATION",              "Agent für den Replication Server"                                            },
        { "SERVICE_TYPE_DESC_REPLICATION",              "Wird auch Log Transfer Manager (LTM) genannt. Benutzt das Open Server Gateway, um SQL Anywhere-Datenbanken die Teilnahme an Replikationssystemen mit dem Replication Server zu ermöglichen.\n\nDer Agent wird von SQL Anywhere-Datenbanken als Primärdatenbanken benötigt, nicht aber von Replikatdatenbanken.", },
        { "SERVICE_TYPE_NAME_SAMPLE",                   "Beispielanwendung"         },
        { "SERVICE_TYPE_DESC_SAMPLE",                   "Eine Beispielanwendung, die zeigt, wie Client-Anwendungen als Dienste programmiert werden können.\n\nDie Anwendung selbst kann aus C-Beispielcode erstellt werden, der mit SQL Anywhere mitgeliefert wird.", },
        { "SERVICE_TYPE_NAME_DBMLSYNC",                 "SQL Anywhere MobiLink-Client"               },
        { "SERVICE_TYPE_DESC_DBMLSYNC",                 "Der SQL Anywhere MobiLink-Client, der Daten zwischen einem MobiLink-Server und einer SQL Anywhere-Datenbank hin und her transportiert.", },
        { "SERVICE_TYPE_NAME_ML_SERVER",                "MobiLink-Server"           },
        { "SERVICE_TYPE_DESC_ML_SERVER",                "Mit dem MobiLink-Server können Sie entfernte Datenbanken oder Anwendungen mit einer ODBC-kompatiblen konsolidierten Datenbank synchronisieren.",    },
            
        { "SERVICE_ERRM_CREATE_FAILED",     "Der Dienst konnte nicht erstellt werden."},
        { "SERVICE_ERRM_MODIFY_FAILED",     "Der Dienst konnte nicht geändert werden."},
        { "SERVICE_ERRM_DELETE_FAILED",     "Der Dienst konnte nicht gelöscht werden."},
        { "SERVICE_ERRM_NAME_EXISTS",       "Ein Dienst mit dem angegebenen Namen ist auf diesem Rechner bereits vorhanden."                },
        { "SERVICE_ERRM_NAME_INVALID",      "Der Dienstname ist ungültig. Dienstnamen dürfen keine Leerschritte, Schrägstriche oder Rückstriche enthalten."         },
            
    //
    // Service error messages.
    //

        { "SERVICE_ERRM_ACCESS_DENIED",                                     "Zugriff auf den Dienst '{0}' ist nicht möglich." },
        { "SERVICE_ERRM_CIRCULAR_DEPENDENCY",                               "Der Dienst '{0}' ist in einer Schleifenschaltung von Diensten abhängig, die laufen müssen, bevor dieser Dienst gestartet wird." },
        { "SERVICE_ERRM_EXCEPTION_IN_SERVICE",                              "Der Dienst '{0}' hat eine Ausnahmebedingung verursacht, während die Steuerungsanforderung verarbeitet wurde." },
        { "SERVICE_ERRM_INVALID_HANDLE",                                    "Der Dienst '{0}' hat einen ungültigen Handle." },
        { "SERVICE_ERRM_INVALID_NAME",                                      "Der Dienst '{0}' hat einen ungültigen Namen." },
        { "SERVICE_ERRM_INVALID_PARAMETER",                                 "Der Dienst '{0}' hat einen ungültigen Parameter." },
        { "SERVICE_ERRM_INVALID_SERVICE_ACCOUNT",                           "Der Dienst '{0}' hat einen ungültigen Kontonamen, das Konto existiert nicht, oder das Kennwort für das angegebene Konto ist ungültig." },
        { "SERVICE_ERRM_INVALID_SERVICE_CONTROL",                           "Der Dienst '{0}' kann auf die angegebene Steuerungsanforderung nicht antworten, weil sie für diesen Dienst nicht gültig ist." },
        { "SERVICE_ERRM_NO_SUCH_USER",                                      "Der Dienst '{0}' kann nicht gestartet werden, weil der angegebene Benutzer nicht existiert." },
        { "SERVICE_ERRM_PATH_NOT_FOUND",                                    "Der Dienst '{0}' kann nicht gestartet werden, weil das System den angegebenen Pfad zum Programm nicht finden kann." },
        { "SERVICE_ERRM_SERVICE_ALREADY_RUNNING",                           "Der Dienst '{0}' läuft bereits." },
        { "SERVICE_ERRM_SERVICE_DATABASE_LOCKED",                           "Auf den Dienst '{0}' kann nicht zugegriffen werden, weil die Dienstdatenbank gesperrt ist." },
        { "SERVICE_ERRM_SERVICE_DEPENDENCY_FAIL",                           "Der Dienst '{0}' kann nicht gestartet werden, weil ein dafür erforderlicher übergeordneter Dienst oder eine Dienstgruppe nicht gestartet werden konnten." },
        { "SERVICE_ERRM_SERVICE_DISABLED",                                  "Der Dienst '{0}' kann nicht gestartet werden, weil er deaktiviert ist oder weil ihm keine aktivierten Devices zugeordnet wurden." },
        { "SERVICE_ERRM_SERVICE_DOES_NOT_EXIST",                            "Der Dienst '{0}' existiert nicht." },
        { "SERVICE_ERRM_SERVICE_EXISTS",                                    "Der Dienst '{0}' existiert bereits." },
        { "SERVICE_ERRM_SERVICE_LOGON_FAILED",                              "Der Dienst '{0}' kann wegen eines Fehlers bei der Systemanmeldung nicht gestartet werden. Prüfen Sie, ob für das Konto die Option \"Als Dienst anmelden\" aktiviert und das Kennwort richtig eingegeben wurde." },
        { "SERVICE_ERRM_SERVICE_MARKED_FOR_DELETE",                         "Der Dienst '{0}' wurde zum Löschen markiert." },
        { "SERVICE_ERRM_SERVICE_NOT_ACTIVE",                                "Der Dienst '{0}' wurde nicht gestartet." },
        { "SERVICE_ERRM_SERVICE_REQUEST_TIMEOUT",                           "Der Dienst '{0}' hat nicht rechtzeitig auf eine Steuerungsanforderung reagiert." },
        { "SERVICE_ERRM_UNKNOWN_ERROR",                                     "Der Dienst '{0}' hat einen unbekannten Fehler generiert." },
        { "SERVICE_ERRM_GRANT_FAILED",                                      "Fehler beim Erteilen der Berechtigung \"Als Dienst anmelden\". Prüfen Sie über die Benutzerverwaltung von NT, ob diese Berechtigung erteilt wurde." },
        { "SERVICE_ERRM_SERVICE_GROUP_EMPTY",                               "Sie müssen eine Dienstgruppe angeben." },
            
    //
    // Service Creation Wizard.
    //
        { "SERVICE_WIZ_WINT",                           "Assistent zum Erstellen eines neuen Dienstes" },
            
        { "SERVICE_WIZ_WIZT_NAME",                      "Willkommen"                    },
        { "SERVICE_WIZ_WIZD_NAME",                      "Willkommen beim Assistenten zur Erstellung eines Dienstes. Mit diesem Assistenten können Sie einen neuen SQL Anywhere-Dienst erstellen."                 },
        { "SERVICE_WIZ_SENT_INTRO",                     "Die Installation von SQL Anywhere-Diensten hat mehrere Vorteile. Windows registriert Dienste in einer eigenen Systemdatenbank und startet sie gegebenenfalls automatisch. Dienste können auch dann laufen, wenn kein Benutzer angemeldet ist.\n\nDie Sicherheit kann unter Windows erweitert werden, indem bestimmte SQL Anywhere-Dienste (z.B. Netzwerkserver) unter bestimmten Konten ausgeführt werden."},
        { "SERVICE_WIZ_QUEM_NAME",                      "W&ie lautet der Name des neuen Dienstes?"                },
            
        { "SERVICE_WIZ_WIZT_SERVICE_TYPE",              "Typ auswählen"            },
        { "SERVICE_WIZ_WIZD_SERVICE_TYPE",              "Wählen Sie aus der Liste den Diensttyp aus, den Sie erstellen wollen."   },
        { "SERVICE_WIZ_QUEM_SERVICE_TYPE",              "W&elchen Diensttyp wollen Sie erstellen?"     },
        { "SERVICE_WIZ_LBCM_DESCRIPTION",               "&Beschreibung:"                        },
            
        { "SERVICE_WIZ_WIZT_EXECUTABLE",                "Programmdatei angeben"            },
        { "SERVICE_WIZ_WIZD_EXECUTABLE",                "Geben Sie den vollständigen Pfad und Dateinamen der Programmdatei für diesen Dienst an."   },
        { "SERVICE_WIZ_SENT_EXECUTABLE",                "Die Standardauswahl ist in der Regel geeignet, Sie können aber auch eine andere Programmdatei angeben."     },
        { "SERVICE_WIZ_QUEM_FILE_NAME",                 "W&elche Programmdatei soll für diesen Dienst verwendet werden?"                   },
        { "SERVICE_WIZ_BTTE_BROWSE",                    "&Durchsuchen..."                      },
        { "SERVICE_WIZ_BTTN_GET_SYSTEM_DEFAULT",        "&Systemstandardwert abrufen"                               },
        { "SERVICE_WIZ_BTTN_GET_CUSTOM_DEFAULT",        "&Benutzerdefinierten Standardwert abrufen"                             },
        { "SERVICE_WIZ_CHKB_SAVE_AS_CUSTOM_DEFAULT",    "Diese &Programmdatei als benutzerdefinierten Standardwert speichern"            },
            
        { "SERVICE_WIZ_WIZT_PARAMETERS",                "Parameter angeben"            },
        { "SERVICE_WIZ_WIZD_PARAMETERS",                "Geben Sie Parameter für die Programmdatei an, wie etwa Optionen oder Dateinamen."   },
        { "SERVICE_WIZ_QUEM_PARAMETERS",                "W&elche Parameter wollen Sie für diesen Dienst verwenden?"         },
            
        { "SERVICE_WIZ_WIZT_ACCOUNT",                   "Konto auswählen"         },
        { "SERVICE_WIZ_WIZD_ACCOUNT",                   "Unter welchem Konto soll dieser Dienst ausgeführt werden?"  },
        { "SERVICE_WIZ_SENT_ACCOUNT",                   "Sie können diesen Dienst unter dem lokalen Systemkonto oder einem beliebigen anderen Benutzerkonto ausführen."    },
        { "SERVICE_WIZ_RADB_LOCAL",                     "&Lokales Systemkonto (LocalSystem)"        },
        { "SERVICE_WIZ_CHKB_ALLOW_TO_INTERACT",         "&Interaktive Beziehung mit Desktop erlauben"           },
        { "SERVICE_WIZ_RADC_OTHER",                     "&Anderes Konto:"                       },
        { "SERVICE_WIZ_LBCM_PASSWORD",                  "&Kennwort:"                   },
        { "SERVICE_WIZ_LBCM_CONFIRM_PASSWORD",          "Kennwort &bestätigen:"            },
            
        { "SERVICE_WIZ_WIZT_STARTUP_TYPE",              "Starttyp auswählen"    },
        { "SERVICE_WIZ_WIZD_STARTUP_TYPE",              "Legen Sie mit einer von drei Optionen fest, wie der Dienst gestartet wird."                            },
        { "SERVICE_WIZ_QUES_STARTUP_TYPE",              "Welchen Starttyp möchten Sie für diesen Dienst festlegen?"          },
        { "SERVICE_WIZ_RADB_AUTOMATIC",                 "&Automatisch"             },
        { "SERVICE_WIZ_SENT_AUTOMATIC",                 "Der Dienst startet automatisch mit dem System."  },
        { "SERVICE_WIZ_RADB_MANUAL",                    "&Manuell"},
        { "SERVICE_WIZ_SENT_MANUAL",                    "Der Dienst startet nur, wenn ein Benutzer ihn manuell startet oder wenn ein von ihm abhängiger Dienst startet."              },
        { "SERVICE_WIZ_RADB_DISABLED",                  "&Deaktiviert"              },
        { "SERVICE_WIZ_SENT_DISABLED",                  "Verhindert, dass der Dienst vom System, einem Benutzer oder einem abhängigen Dienst gestartet werden kann."    },
            
        { "SERVICE_WIZ_WIZT_START_NOW",                 "Dienst starten"                },
        { "SERVICE_WIZ_WIZD_START_NOW",                 "Soll der Dienst jetzt gestartet werden?"             },
        { "SERVICE_WIZ_SENT_START_NOW",                 "Sie können wählen, ob dieser Dienst gestartet wird, sobald dieser Assistent abgeschlossen ist."  },
        { "SERVICE_WIZ_CHKB_START_NOW",                 "&Dienst nach Erstellung starten"                   },
            
        { "SERVICE_WIZ_SENT_FINISH",                    "Klicken Sie auf 'Fertig stellen', um den neuen Dienst zu erstellen."          },

    //
    // Service Properties Dialog.
    //
        { "SERVICE_PROP_WINT",                          "{0} Diensteigenschaften"                                 },
        { "SERVICE_PROP_RADB_AUTOMATIC",                "&Automatisch"                         },
        { "SERVICE_PROP_RADB_MANUAL",                   "&Manuell"                                              },
        { "SERVICE_PROP_RADB_DISABLED",                 "&Deaktiviert"                                             },
            
        { "SERVICE_PROP_SENC_EXECUTABLE",               "Dieser Dienst führt folgendes Programm aus:"      },
        { "SERVICE_PROP_LBCM_FILE_NAME",                "&Dateiname:"                                      },
        { "SERVICE_PROP_BTTE_BROWSE",                   "Durch&suchen..."                                   },
        { "SERVICE_PROP_LBCM_PARAMETERS",               "&Parameter:"                                    },
            
        { "SERVICE_PROP_SENC_ACCOUNT",                  "Dieser Dienst läuft unter folgendem Konto:" },
        { "SERVICE_PROP_RADB_LOCAL",                    "&Lokales Systemkonto (LocalSystem)"                           },
        { "SERVICE_PROP_CHKB_ALLOW_TO_INTERACT",        "&Interaktive Beziehung mit Desktop erlauben"                               },
        { "SERVICE_PROP_RADC_OTHER",                    "&Anderes Konto:"                                          },
        { "SERVICE_PROP_LBCM_PASSWORD",                 "&Kennwort:"                                      },
        { "SERVICE_PROP_LBCM_CONFIRM_PASSWORD",         "Kennwort &bestätigen:"                            },
        { "SERVICE_PROP_QUES_GRANT_PRIVILEGE",          "Das gewählte Konto hat keine Berechtigung \"Als Dienst anmelden\", die für die Diensteinrichtung erforderlich ist. Wollen Sie diese Berechtigung beim Installieren dieses Dienstes erteilen?"  },
            
        { "SERVICE_PROP_TPNL_SERVICE_GROUP",            "Dienstgruppe"                   },
        { "SERVICE_PROP_SENT_SERVICE_GROUP",            "Sie können diesen Dienst zum Mitglied einer Dienstgruppe machen, damit Windows Ihre Dienste in der richtigen Reihenfolge startet."         },
        { "SERVICE_PROP_CHKB_ENABLE_SERVICE_GROUP",     "&Dieser Dienst gehört zu einer Dienstgruppe"                        },
        { "SERVICE_PROP_BTTE_CHANGE",                   "Ä&ndern..."                                      },
            
        { "SERVICE_PROP_SENT_DEPENDENCIES",             "Windows stellt sicher, dass alle folgenden Dienste und mindestens ein Mitglied der folgenden Dienstgruppen vor diesem Dienst gestartet werden."  },
        { "SERVICE_PROP_BTTE_ADD_SERVICES",             "Dienste &hinzufügen..."                               },
        { "SERVICE_PROP_BTTE_ADD_SERVICE_GROUPS",       "Dienst&gruppen hinzufügen..."                         },
        { "SERVICE_PROP_BTTN_REMOVE",                   "&Entfernen"                                          },

        { "SERVICE_PROP_SENT_POLLING",                  "Der Ordner \"Dienste\" kann den aktuellen Status der einzelnen Dienste im System abfragen." },
        { "SERVICE_PROP_CHKB_ENABLE_POLLING",           "&Systemabruf aktivieren"                                 },
        { "SERVICE_PROP_LBLM_POLL_EVERY",               "&Abruf alle"                                     },
        { "SERVICE_PROP_LABL_SECONDS",                  "Sekunden"                                                },
        { "SERVICE_PROP_NOTE_POLLING_VALUE_GLOBAL",     "Hinweis: Der Abrufwert gilt für alle Dienste. Wenn er zu gering angesetzt wird, beeinträchtigt er die Performance dieser Anwendung."                 },
            
        { "SERVICE_SET_GROUP_DLG_WINT",                 "Dienstgruppe festlegen"                                              },
        { "SERVICE_SET_GROUP_DLG_SENC_GROUPS",          "Geben Sie einen neuen Dienstgruppennamen ein oder wählen Sie eine vorhandene Dienstgruppe aus der Liste."        },
        { "SERVICE_SET_GROUP_DLG_RADB_NEW",             "&Neue Dienstgruppe"                                   },
        { "SERVICE_SET_GROUP_DLG_LBCM_SERVICE_GROUP_NAME",     "&Dienstgruppenname:"                                  },
        { "SERVICE_SET_GROUP_DLG_RADC_EXISTING",           "&Vorhandene Dienstgruppe:"                                },
            
        { "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICES",         "Dienstabhängigkeiten hinzufügen"      },
        { "SERVICE_ADD_DEPENDENCIES_DLG_WINT_SERVICE_GROUPS",   "Dienstgruppenabhängigkeiten hinzufügen"           },
        { "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICES",         "&Wählen Sie einen oder mehrere Dienste aus der Liste:"         },
        { "SERVICE_ADD_DEPENDENCIES_DLG_SNCM_SERVICE_GROUPS",   "&Wählen Sie eine oder mehrere Dienstgruppen aus der Liste:"   },
            
        { "SUBT_PERCENTAGE",                            "{0} %"                },
            
        { "TASKDIALOG_SENE_WORKING",                    "Vorgang läuft. . ."            },
        { "TASKDIALOG_SENT_COMPLETED",                  "Abgeschlossen."        },
        { "TASKDIALOG_SENT_FAILED",                     "Fehlgeschlagen."              },
        { "TASKDIALOG_MESSAGES_CHKB_CLOSE_WHEN_COMPLETED",      "&Dieses Fenster schließen, wenn der Vorgang abgeschlossen ist"         },
        { "TASKDIALOG_MESSAGES_DLG_LBCM_MESSAGES",     "&Meldungen:"                                  },
    //
    // End of German strings.
    // ----------------------------------------------------------------------
    //
    };
}
