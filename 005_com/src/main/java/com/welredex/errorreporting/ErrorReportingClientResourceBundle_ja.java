/*
 * Supplies the Japanese text for the error reporting dialogs as a ListResourceBundle. Each key
 * constant is a string equal to its own name, and getContents returns a fixed table pairing each
 * of the 35 keys with its message. The _ja suffix is what lets ResourceBundle.getBundle pick this
 * class for a Japanese locale. Several messages hold {0} or {1} placeholders and HTML fragments
 * that the displaying code must fill in and render.
 */
package com.welredex.errorreporting;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. ListResourceBundle loads the returned pairs into its own map on
 * first lookup, so row order does not matter. A repeated key would keep only its last value, and a
 * null key or value would make that load throw NullPointerException.
 */
public class ErrorReportingClientResourceBundle_ja extends ListResourceBundle {

    /**
     * Lookups compare these string values. A key with no row here falls through to any parent
     * bundle and then ends in a MissingResourceException carrying that same name.
     */
    static final String INTERNAL_ERROR = "INTERNAL_ERROR";
    static final String HAS_ENCOUNTERED_A_PROBLEM = "HAS_ENCOUNTERED_A_PROBLEM";
    static final String INFORMATION_MIGHT_BE_LOST = "INFORMATION_MIGHT_BE_LOST";
    static final String TELL_US = "TELL_US";
    static final String WE_HAVE_CREATED_AN_ERROR_REPORT = "WE_HAVE_CREATED_AN_ERROR_REPORT";
    static final String TO_SEE_DATA = "TO_SEE_DATA";
    static final String CLICK_HERE = "CLICK_HERE";
    static final String SEND_ERROR_REPORT_BUTTON = "SEND_ERROR_REPORT_BUTTON";
    static final String DONT_SEND_ERROR_REPORT_BUTTON = "DONT_SEND_ERROR_REPORT_BUTTON";
    static final String ERROR_REPORT_CONTENTS = "ERROR_REPORT_CONTENTS";

    static final String REPORTING_POLICY_LABEL = "REPORTING_POLICY_LABEL";
    /**
     * REPORTING_POLICY maps to a multi-paragraph text joined with \n breaks that repeats {0}
     * several times, so the one argument fills every occurrence.
     */
    static final String REPORTING_POLICY = "REPORTING_POLICY";
    static final String INFORMATION_REPORTED = "INFORMATION_REPORTED";
    static final String FILES_INCLUDED = "FILES_INCLUDED";
    static final String CLOSE_BUTTON = "CLOSE_BUTTON";
    static final String DATA_COLLECTION_POLICY = "DATA_COLLECTION_POLICY";
    static final String COLLECTION_POLICY_LINK = "COLLECTION_POLICY_LINK";
        
    /**
     * The two *_LABEL entries in this group embed an HTML anchor whose text is {0} and whose HREF
     * is the bare token CHECK_FOR_UPDATE or TECHNICAL_SUPPORT, not an address.
     */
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
     * RESUME_INSTRUCTIONS is the only entry that uses two placeholders, {0} and {1}, so formatting
     * it needs two arguments.
     */
    static final String RESUME_INSTRUCTIONS = "RESUME_INSTRUCTIONS";
    static final String RESUME_BUTTON = "RESUME_BUTTON";
    static final String EXIT_BUTTON = "EXIT_BUTTON";
    static final String COPY_TO_CLIPBOARD_BUTTON = "COPY_TO_CLIPBOARD_BUTTON";


    /**
     * Returns the shared static array itself, so altering its rows at runtime would change what a
     * later first load sees. Every constant declared above has exactly one row in it.
     */
    public Object[][] getContents() {
	return contents;
    }

    // **** Enter resources below this line ***********************

    static final Object[][] contents = {
        { INTERNAL_ERROR, "内部エラー" },
        { HAS_ENCOUNTERED_A_PROBLEM, "問題が発生したため、{0} を終了します。  ご不便をおかけして申し訳ありません。" },
        { INFORMATION_MIGHT_BE_LOST, "作業中の情報は失われた可能性があります。" },
        { TELL_US, "この問題を {0} に報告してください。" },
        { WE_HAVE_CREATED_AN_ERROR_REPORT, "{0} のエラー報告が作成されました。弊社では、この報告を製品の改善に役立てるとともに、<br>匿名の機密情報として扱います。" },
        { TO_SEE_DATA, "エラー報告に含まれるデータとその用途を参照するには、<A HREF=\"REPORT_CONTENTS\">{0}</A>。" },
        { CLICK_HERE, "ここをクリックしてください" },
        { SEND_ERROR_REPORT_BUTTON, "エラー報告を送信する(&S)" },
        { DONT_SEND_ERROR_REPORT_BUTTON, "送信しない(&D)" },
        { ERROR_REPORT_CONTENTS, "エラー報告の内容" },
        { INFORMATION_REPORTED, "プロセスに関して次の情報が報告されます(&I) :" },
        { FILES_INCLUDED, "このエラー報告には以下のファイルが含まれます(&F) :" },
        { CLOSE_BUTTON, "閉じる" },

        { REPORTING_POLICY_LABEL, "エラー報告ポリシー" },
        { REPORTING_POLICY,
"弊社では、エラー報告に含まれる情報を、プログラムの問題を特定 " +
"したり修正したりするために使用します。エラー報告またはそのいかなる情報も、マーケティング目的で " +
"使用することはありません。送信していただいたエラー報告は、セキュリティで保護され、アクセスが制限された専用サーバに送信されます。\n" +
"\n" +
"このエラー報告には、問題の発生時における {0} とオペレーティング環境に関する " +
"次の情報が含まれます : (a) {0} の状態、(b) オペレーティング・システム、(c) 使用中のコンピュータ・ " +
"ハードウェア。個人を特定できるような情報 (氏名、住所、電子メールアドレスなど) を故意に収集することはありませんが、 " +
"場合によってはエラー報告に個人情報が含まれてしまうことがあります。このような情報は、 " +
"機密扱いされ、プログラムの問題の診断と修正のために必要な " +
"範囲内で使用されます。\n" +
"\n" +
"問題に関する追加情報がある場合、エラー報告が送信されたときに " +
"その情報にアクセスできるようになります。" },
        { COPY_TO_CLIPBOARD_BUTTON, "クリップボードにコピー(&C)" },
        { DATA_COLLECTION_POLICY, "弊社のデータ収集ポリシーを参照するには、<A HREF=\"COLLECTION_POLICY\">{0}</A>。" },
        { COLLECTION_POLICY_LINK, "ここをクリックしてください" },

        { UPDATE_SUPPORT_TITLE, "追加のヘルプ" },
        { CHECK_FOR_UPDATE_LABEL, "発生した問題は、最新の更新で修正されている可能性があります。<br>更新を確認するには、<A HREF=\"CHECK_FOR_UPDATE\">{0}</A>。" },
        { CHECK_FOR_UPDATE_LINK, "ここをクリックしてください" },
        { TECHNICAL_SUPPORT_LABEL, "テクニカル・サポートに連絡してこの問題を報告することもできます。<br>詳細については、<A HREF=\"TECHNICAL_SUPPORT\">{0}</A>。" },
        { TECHNICAL_SUPPORT_LINK, "ここをクリックしてください" },

        { ERROR_REPORT_TITLE, "エラー報告" },

        { OK_BUTTON, "OK" },
        { ERROR_REPORTING_TITLE,"エラー報告" },
        { PREPARING_REPORT_LABEL,"エラー報告を準備しています" },
        { CONNECTING_LABEL,"サーバに接続しています" },
        { REPORTING_COMPLETED_LABEL,"エラー報告が完了しました" },
        { SUBMITTION_IDS,"送信識別子(&U)" },
       { CONNECT_ERROR,"エラー報告の送信中にエラーが発生しました。このエラー報告は、後続の報告に含まれます。" },

        { RESUME_APPLICATION_TITLE, "アプリケーションの再開" },
        { RESUME_INSTRUCTIONS, "{0} を再開または終了できます。再開すると、作業中の内容を保存できます。終了すると、{1} が直ちに終了されます。" },
        { RESUME_BUTTON, "再開(&R)" },
        { EXIT_BUTTON, "終了(&X)" },

    };
    // ***** This is the end of the resource list ********************

}
