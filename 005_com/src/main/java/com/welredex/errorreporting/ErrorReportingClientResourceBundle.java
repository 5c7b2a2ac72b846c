/*
 * Maps keys to the English texts of the error-reporting dialogs: the problem notice, the
 * report-contents view, the reporting policy, the further-help links, the progress and completion
 * labels, and the resume-or-exit prompt. {0} and {1} are placeholders for the caller to fill;
 * RESUME_INSTRUCTIONS takes both, while the other texts take at most {0}. An ampersand marks a
 * button's mnemonic letter. Some texts hold HTML line breaks, and REPORTING_POLICY uses blank
 * lines to split its paragraphs.
 */
package com.welredex.errorreporting;

import java.util.ListResourceBundle;

/**
 * English strings for the error-reporting dialogs: the base bundle the language
 * bundles fall back to. The HREF tokens in the texts are read by the dialogs
 * and stay untranslated.
 */
public class ErrorReportingClientResourceBundle extends ListResourceBundle {

    /**
     * Returns the shared static array itself rather than a copy. The field is already initialised
     * when the class loads, so it is set even though it is declared further down.
     */
    public Object[][] getContents() { return contents; }

    /**
     * Key and value pairs. The keys, including the spelling SUBMITTION_IDS, are what the dialogs
     * look up, so renaming a key here also means changing every lookup of it and the same key in
     * each language bundle.
     */
    static final Object[][] contents = {
        { "INTERNAL_ERROR", "Internal Error" },
        { "HAS_ENCOUNTERED_A_PROBLEM", "{0} has encountered a problem and may need to close. We are sorry for the inconvenience." },
        { "INFORMATION_MIGHT_BE_LOST", "The information you were working on might be lost." },
        { "TELL_US", "Please tell {0} about this problem." },
        { "WE_HAVE_CREATED_AN_ERROR_REPORT", "We have created an error report that you can send to help us improve {0}.<br/>We will treat this report as confidential and anonymous." },
        { "TO_SEE_DATA", "To see the data this error report contains and how it is used: <A HREF=\"REPORT_CONTENTS\">{0}</A>." },
        { "CLICK_HERE", "Click here" },
        { "SEND_ERROR_REPORT_BUTTON", "&Send Error Report" },
        { "DONT_SEND_ERROR_REPORT_BUTTON", "&Don't Send" },
        { "ERROR_REPORT_CONTENTS", "Error Report Contents" },
        { "INFORMATION_REPORTED", "The following &information about your process will be reported:" },
        { "FILES_INCLUDED", "The following &files will be included in this error report:" },
        { "CLOSE_BUTTON", "Close" },
        { "REPORTING_POLICY_LABEL", "Reporting Policy" },
        { "REPORTING_POLICY", "The information in this report is used only to help us identify and fix a problem in the program. Neither the report nor the information it contains is used for marketing purposes. The report you send goes to a secure, dedicated server with restricted access.\n\nThis error report contains the following information about {0} and its operating environment at the time the problem occurred: (a) the state of {0}; (b) the operating system; and (c) the computer hardware in use. We do not intend to collect personally identifiable information (such as names, addresses or e-mail addresses), but the report may contain such information unintentionally. Such information is treated as confidential and used only as far as needed to diagnose the program and try to fix the problem.\n\nWhen we have further information about the problem, it is made available to you when you send your report." },
        { "COPY_TO_CLIPBOARD_BUTTON", "&Copy to Clipboard" },
        { "DATA_COLLECTION_POLICY", "To see our data collection policy on the web: <A HREF=\"COLLECTION_POLICY\">{0}</A>." },
        { "COLLECTION_POLICY_LINK", "Click here" },
        { "UPDATE_SUPPORT_TITLE", "Further Help" },
        { "CHECK_FOR_UPDATE_LABEL", "The problem you encountered may be fixed in a recent update.<br/>To check for updates: <A HREF=\"CHECK_FOR_UPDATE\">{0}</A>." },
        { "CHECK_FOR_UPDATE_LINK", "Click here" },
        { "TECHNICAL_SUPPORT_LABEL", "You may want to tell technical support about this problem.<br/>For more information: <A HREF=\"TECHNICAL_SUPPORT\">{0}</A>." },
        { "TECHNICAL_SUPPORT_LINK", "Click here" },
        { "ERROR_REPORT_TITLE", "Error Report" },
        { "OK_BUTTON", "OK" },
        { "ERROR_REPORTING_TITLE", "Error Reporting" },
        { "PREPARING_REPORT_LABEL", "Preparing error report" },
        { "CONNECTING_LABEL", "Connecting to the server" },
        { "REPORTING_COMPLETED_LABEL", "Error reporting completed" },
        { "SUBMITTION_IDS", "Submission &IDs:" },
        { "CONNECT_ERROR", "An error occurred while sending the error report. The error report will be included in a later report." },
        { "RESUME_APPLICATION_TITLE", "Resume Application" },
        { "RESUME_INSTRUCTIONS", "You can resume or exit {0}. Resuming may let you save your work. Exiting ends {1} immediately." },
        { "RESUME_BUTTON", "&Resume" },
        { "EXIT_BUTTON", "E&xit" }
    };
}
