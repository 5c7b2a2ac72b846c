/*
 * Supplies Japanese display text for the result-set table's menus, cell editors, value viewers,
 * chart and find dialogs, printing and error messages as a fixed table of key and text pairs. The
 * class adds nothing but that table: a static two-column array is built once when the class is
 * initialized, and the overridden getContents hands it to the base class. Lookups depend on the
 * keys matching the ones used elsewhere in the package exactly, including case, since keys mix
 * upper snake case such as COPY_CAPTION with mixed-case names such as Edit or CancelButton.
 */
package com.sybase.resultSetTable;

/**
 * Holds no instance state of its own, so every instance serves the same static table. Changing or
 * adding text means editing only the array below, keeping each key string unchanged so existing
 * lookups still resolve.
 */
public class ResultSetTableResources_ja extends ResultSetTableResourcesBase {

    static final Object[][] _contents = {
        {"COPY_CAPTION", "コピー"},
        {"Copy Data", "データのコピー(&C)"},
        {"CHART_SELECTION", "チャート(&T)..."  },
        {"GENERATE", "生成(&G)"},

        {"Edit", "ローの編集(&E)"},
        {"Insert", "ローの追加(&A)"},
        {"Delete", "ローの削除(&D)"},

        {"SIZE_COLUMNS_TO_DATA", "カラムのサイズをデータに合わせる(&S)"},
        {"SIZE_COLUMNS_TO_WINDOW", "カラムのサイズをウィンドウに合わせる(&W)"},

        {"COPY_CELLS", "セル(&C)"},
        {"COPY_ROW", "ロー(&R)"},
        {"COPY_COLUMN", "カラム(&O)"},

        {"GENERATE_INSERT", "INSERT 文(&I)"},
        {"GENERATE_DELETE", "DELETE 文(&D)"},
        {"GENERATE_UPDATE", "UPDATE 文(&U)"},

        {"Update", "更新(&U)"},
        {"Cancel", "キャンセル(&N)"},

        {"DataType", "データ型 :"},
        {"AllowsNulls", "NULL 入力可 :"},
        {"Default", "デフォルト :"},
        {"Yes", "はい"},
        {"No", "いいえ"},
        {"Unknown", "不明"},

        {"OK", "OK"},
        {"CancelButton", "キャンセル"},
        {"ChangeButton", "変更"},

        {"FILE_DISPLAY_STRING", "(ファイル : {0})"},
        {"IMAGE_DISPLAY_STRING", "(イメージ)"},

        {"TimeEditorTime", "時刻(&T)"},
        {"TimeEditorNull", "NULL(&N)"},
        {"TimeEditorDefault", "デフォルト(&D) :"},

        {"TimestampEditorTimestamp", "タイムスタンプ(&T)"},
        {"TimestampEditorTime", "時刻(&I) :"},
        {"TimestampEditorDate", "日付(&A)"},
        {"TimestampEditorNull", "NULL(&N)"},
        {"TimestampEditorDefault", "デフォルト(&D) :"},

        /* chart resources */
        {"CHART_DIALOG_TITLE", "チャートの結果"},
        {"CHART_TYPE_LABEL", "チャートの種類(&T) : "},
        {"SERIES_PANEL_TITLE", "系列"},
        {"X_AXIS_LABEL", "X 軸(&X) : "},
        {"CHKBX_GRID_LINES", "グリッド線(&L)"},
        {"CHART_CLOSE_BUTTON", "閉じる"},
        {"CHART_NAME_AREA", "面"},
        {"CHART_NAME_LINE", "行"},
        {"CHART_NAME_SCATTER_PLOT", "散布図"},

        /* viewer resources */
        {"SIZE_LABEL", "サイズ :"},
        {"ENCODING_LABEL", "エンコード :"},
        {"IMAGE_TYPE_LABEL", "イメージフォーマット :"},
        {"IMAGE_DIMENSIONS_LABEL", "寸法 :"},
        {"IMAGE_TOO_BIG_MESSAGE", "プレビューを使用できません : イメージが大きすぎます。"},
        {"IMAGE_INVALID_MESSAGE", "プレビューを使用できません : イメージが無効です。"},
        {"FORMAT_BUTTON", "フォーマット(&F)"},
        {"COPY_TO_CLIPBOARD_BUTTON", "コピー(&C)"},
        {"SAVE_TO_FILE_BUTTON", "ファイルに保存(&S)"},
        {"SAVE_IMAGE_BUTTON","イメージの保存(&G)"},
        {"SAVE_IMAGE_DIALOG_TITLE", "イメージの保存"},
        {"VIEWER_SAVE_IMAGE_TOOLTIP", "イメージの保存 ({0})"},
        {"VIEWER_SRS_LABEL", "空間参照系(&R) :"},
        {"VIEWER_ZOOM_OUT_TOOLTIP", "ズームアウト ({0})"},
        {"VIEWER_ZOOM_IN_TOOLTIP", "ズームイン ({0})"},
        {"VIEWER_RESET_VIEW_TOOLTIP", "ビューのリセット ({0})"},
        {"OPEN_KML_BUTTON", "KML ビューアで開く(&K)"},
        {"OPEN_IN_BROWSER_BUTTON", "ブラウザで開く (&O)"},

        {"BINARY_TRUNCATION_WARNING", "この値は長すぎるため、表示できません。最初の {0} バイトのみが表示されています。"},
        {"TEXT_TRUNCATION_WARNING", "この値は長すぎるため、表示できません。最初の {0} 文字のみが表示されています。"},
        {"GENERAL_TRUNCATION_WARNING", "この値は長すぎるため、表示できません。"},

        {"GENERAL_LOADING_MESSAGE", "ロードしています..."},
        {"SVG_LOADING_MESSAGE", "ドキュメントをロードしています..."},
        {"SVG_RENDERING_MESSAGE", "レンダリングしています..."},

        {"WORD_WRAP", "単語をラップ(&W)"},
        {"TEXT_TAB", "テキスト"},
        {"HTML_PREVIEW_TAB", "HTML プレビュー"},
        {"SPATIAL_PREVIEW_TAB", "空間プレビュー"},
        {"SVG_PREVIEW_TAB", "SVG プレビュー"},
        {"XML_TAB", "XML"},
        {"XML_OUTLINE_TAB", "XML アウトライン"},
        {"IMAGE_PREVIEW_TAB", "イメージプレビュー"},
        {"BINARY_TAB", "バイナリ"},
        {"LOADING_IMAGE_LABEL", "プレビューを生成しています..."},
        {"TEXT_LENGTH_INDICATOR", "{0} 文字"},
        {"TRUNCATED_TEXT_LENGTH_INDICATOR", "最初の {0} 文字"},

        {"NEED_FULL_VALUE", "すべての値を利用できないため、値を表示できません。"},

        {"PREVIOUS_ROW", "前のロー(&P)"},
        {"NEXT_ROW", "次のロー(&N)"},
        {"PREVIOUS_COLUMN", " 前のカラム(&V)"},
        {"NEXT_COLUMN", " 次のカラム(&E)"},

        {"OPEN_BUTTON", "開く"},
        {"OPEN_DIALOG_TITLE", "開く"},
        {"SAVE_BUTTON", "保存"},
        {"SAVE_DIALOG_TITLE", "保存"},
        {"UPDATE_BUTTON", "更新(&U)"},

        {"FILE_DIALOG_ENCODING_LABEL", "エンコード(&E) :"},
        {"SYSTEM_DEFAULT_ENCODING", "システムデフォルト"},
        {"USE_XML_ENCODING", "XML から自動判別"},

        {"SELECT_TEXT_FORMAT_TITLE", "改行フォーマットを選択"},
        {"SELECT_TEXT_FORMAT_LABEL", "テキストに使用する改行フォーマットを選択します :"},
        {"WINDOWS_NEWLINE_FORMAT", "Windows フォーマット (CR と LF)(&W)"},
        {"UNIX_NEWLINE_FORMAT", "UNIX フォーマット (LF)(&U)"},
        {"MAC_NEWLINE_FORMAT", "Macintosh フォーマット (CR)(&M)"},

        {"SELECT_FILE_FORMAT_TITLE", "改行フォーマットを変換"},
        {"SELECT_FILE_FORMAT_LABEL", "ロードしようとしているファイルは、データベースのテキストと異なる改行フォーマットを使用している可能性があります。\nデータベースの他のフォーマットと同じになるように、ファイルの改行フォーマットを変換できます。\nオプションを選択してください :"},
        {"PRESERVE_NEWLINE_FORMAT", "ファイルフォーマットを保持(&P)"},
        {"CONVERT_WINDOWS_NEWLINE_FORMAT", "Windows フォーマットに変換 (CR と LF)(&W)"},
        {"CONVERT_UNIX_NEWLINE_FORMAT", "UNIX フォーマットに変換 (LF)(&U)"},
        {"CONVERT_MAC_NEWLINE_FORMAT", "Macintosh フォーマットに変換 (CR)(&M)"},

        // file extension names
        {"BMP_FILE_DESCRIPTION", "BMP ファイル"},
        {"GIF_FILE_DESCRIPTION", "GIF ファイル"},
        {"GML_FILE_DESCRIPTION", "GML ファイル"},
        {"GZIP_FILE_DESCRIPTION", "GZIP ファイル"},
        {"HTML_FILE_DESCRIPTION", "HTML ファイル"},
        {"JPEG_FILE_DESCRIPTION", "JPEG ファイル"},
        {"KML_FILE_DESCRIPTION", "KML ファイル"},
        {"PNG_FILE_DESCRIPTION", "PNG ファイル"},
        {"SVG_FILE_DESCRIPTION", "SVG ファイル"},
        {"TEXT_FILE_DESCRIPTION", "テキストファイル"},
        {"TIFF_FILE_DESCRIPTION", "TIFF ファイル"},
        {"XML_FILE_DESCRIPTION", "XML ファイル"},
        {"ZIP_FILE_DESCRIPTION", "ZIP ファイル"},

        {"FILE_SIZE_BYTES", "%d バイト"},
        {"FILE_SIZE_KILOBYTES", "%.2f KB"},
        {"FILE_SIZE_MEGABYTES", "%.2f MB"},
        {"FILE_SIZE_GIGABYTES", "%.2f GB"},

        {"WaitForRowsText","残りのローを取得するまでお待ちください。"},
        {"WaitForRowsCancel","キャンセル"},

        {"INSERT_STATEMENT_GENERATED", "{0} 件の INSERT 文がクリップボードに生成されました"},
        {"UPDATE_STATEMENT_GENERATED", "{0} 件の UPDATE 文がクリップボードに生成されました"},
        {"DELETE_STATEMENT_GENERATED", "{0} 件の DELETE 文がクリップボードに生成されました"},
        {"FIND_WHAT", "検索対象(&N) :"},
        {"MATCH_CASE", "大文字小文字が一致(&C)"},
        {"MATCH_WHOLE_WORD", "単語全体が一致(&W)"},
        {"SEARCH_UP", "上方向へ検索(&U)"},
        {"USE_REGULAR_EXPRESSIONS", "正規表現の使用(&R)"},
        {"FIND", "検索(&F)"},
        {"CLOSE", "閉じる(&L)"},
        {"FIND_IN_RESULTS", "結果内で検索" },
        {"SEARCH_HAS_COMPLETED", "検索が完了しました。"},
        {"SEARCH_HAS_COMPLETED_NOTHING_FOUND", "検索が完了しました。検索アイテムが見つかりませんでした。"},
        {"BAD_REGEXP", "正規表現が無効です。\n{0}"},

        {"InvalidValueForColumn", "カラム {0} の値が無効です。"},
        {"CantDeleteRowUnknownTable", "ソーステーブルが不明なため、ローを削除できません。"},
        {"CantUpdateRowUnknownTable", "ソーステーブルが不明なため、ローを更新できません。"},
        {"CantInsertRowUnknownTable", "ソーステーブルが不明なため、ローを挿入できません。"},
        {"OutOfMemory", "メモリ不足です。"},
        {"JavaObject", "(Java オブジェクト)"},
        {"RefreshTableBeforeDeleting", "このテーブルを再表示してから、ローを削除する必要があります。"},
        {"INSERT_ROW_TITLE", "ローの挿入"},
        {"DELETE_ROW_TITLE", "ローの削除"},
        {"UPDATE_ROW_TITLE", "ローの更新"},
        {"EDIT_COLUMN_VALUE_WINDOW_TITLE", "カラム \"{0}\" の値の編集"},
        {"COLUMN_VALUE_WINDOW_TITLE", "カラム \"{0}\" の値"},

        {"REFETCH_LONG_VALUE_TITLE", "長い値を表示"},
        {"WARNING_NO_ROWS_AFFECTED", "データベース要求は正常に完了しましたが、影響を受けたローはありませんでした。"},
        {"WARNING_MULTIPLE_ROWS_AFFECTED_WITH_PROMPT", "データベース要求は正常に完了し、{0} ローが影響を受けました。\n変更を保存しますか ?"},
        {"WARNING_MULTIPLE_ROWS_AFFECTED", "データベース要求は正常に完了し、{0} ローが影響を受けました。"},
        {"UL_WARNING_MULTIPLE_ROWS_AFFECTED", "データベース要求は正常に完了し、{0} ローが影響を受けました。"},
        {"COULD_NOT_DELETE_ROW", "選択したローを削除できませんでした。\n{0}"},
        {"COULD_NOT_DELETE_ROWS", "選択したローの一部またはすべてを削除できませんでした。\n{0}"},
        {"COULD_NOT_INSERT_ROW", "ローを挿入できませんでした。\n{0}\nカラム値を変更するか、挿入をキャンセルしますか ?"},
        {"COULD_NOT_UPDATE_ROW", "ローを更新できませんでした。\n{0}\nカラム値を変更するか、更新をキャンセルしますか ?"},

        {"REFETCH_AFTER_INSERT_REQUIRED", "ローは挿入されましたが、値をデーターベースから取得できませんでした。\nこれは、結果セットにプライマリキー全体が含まれていなかったか、テーブルにプライマリキーがないか、プライマリキーカラムが計算された場合に発生することがあります。\n{0}\n文を再実行して、表示内容を再表示してください。"},
        {"REFETCH_AFTER_UPDATE_REQUIRED", "ローは更新されましたが、値をデーターベースから取得できませんでした。\nこれは、結果セットにプライマリキー全体が含まれていなかったか、テーブルにプライマリキーがないか、プライマリキーカラムが計算された場合に発生することがあります。\n{0}\n文を再実行して、表示内容を再表示してください。"},
        {"REFETCH_LONG_VALUE_FAILED", "完全なカラム値を取得できませんでした。\n{0}"},
        {"CANT_COMPOSE_REFETCH_AFTER_INSERT", "ローは挿入されましたが、値をデーターベースから取得できませんでした。\nこれは、ローを一意に識別するために必要なカラムの 1 つ (プライマリキーカラムなど) にファイルや長い値が挿入されている場合に発生することがあります。\n文を再実行して、表示内容を再表示してください。"},
        {"CANT_COMPOSE_REFETCH_AFTER_UPDATE", "ローは更新されましたが、値をデーターベースから取得できませんでした。\nこれは、ローを一意に識別するために必要なカラムの 1 つ (プライマリキーカラムなど) が、ファイルまたは長い値で更新された場合に発生することがあります。\n文を再実行して、表示内容を再表示してください。"},
	{"SAVE_CHANGES_PROMPT", "この値への変更を保存しますか ?"},

        {"CANT_SAVE_TO_FILE", "ファイルへの保存中にエラーが発生しました :\n{0}"},
        {"OPEN_FILE_SECURITY_ERROR", "ファイルを開くのに必要なセキュリティ権限がありません。"},
        {"NO_REGISTERED_KML_APPLICATION", "KML ビューアが見つからないか、ビューアを起動できませんでした。\nKML ファイルを表示できるアプリケーションがすべにインストールされていることを確認してください。"},
        {"CANT_CREATE_PREVIEW_FILE", "プレビューの作成中に問題が発生しました。"},
        {"CANT_CREATE_XML_OUTLINE", "XML ツリーの作成中にエラーが発生しました :\n{0}"},
        {"CANT_FORMAT_TEXT", "ドキュメントをフォーマットできません :\n{0}"},

        {"FILE_NOT_ENTERED","ロードするファイルを選択してください。"},
        {"FILE_DOES_NOT_EXIST","ファイル '{0}' は存在しません。\n既存のファイルを選択してください。"},
        {"FILE_IS_A_DIRECTORY","ファイル '{0}' はディレクトリです。\nディレクトリではないファイルを選択してください。"},
        {"FILE_IS_INVALID","ファイル '{0}' は無効です。\n有効なファイルを選択してください。"},

        {"ERR_CANT_GET_LONG_VALUE", "このエラーは、基本となるテーブルの 1 つまたは複数のカラムの名前を変更するビューからカラムを選択した場合に発生することがあります。"},

        {"GENERATE_INSERT_STATEMENT_CAPTION","INSERT 文の生成"},
        {"GENERATE_UPDATE_STATEMENT_CAPTION","UPDATE 文の生成"},
        {"GENERATE_DELETE_STATEMENT_CAPTION","DELETE 文の生成"},
        {"ERR_COULD_NOT_GENERATE_INSERT_STATEMENT","INSERT 文を生成できませんでした。\n{0}"},
        {"ERR_COULD_NOT_GENERATE_UPDATE_STATEMENT","UPDATE 文を生成できませんでした。\n{0}"},
        {"ERR_COULD_NOT_GENERATE_DELETE_STATEMENT","DELETE 文を生成できませんでした。\n{0}"},
        {"ERR_COULD_NOT_GENERATE_NO_TABLE","結果は、複数のテーブルから取得されたか、計算カラムのみが含まれます。"},

        {"ERR_COULD_NOT_UPDATE","データベースにローを保存できませんでした。\n{0}"},
        {"ERR_COULD_NOT_FETCH_COLUMN_VALUE","データベースからカラム {0} のすべての値を読み込めませんでした。"},
        {"ERR_DB_ERR_PREVENTS_COLUMN_EDITING","データベースエラーが発生したため、このカラムを編集できません。\n{0}"},
        {"ERR_NOT_ENOUGH_MEMORY_TO_COPY","選択した値をコピーするために必要なメモリが不足しています。"},

        {"ERR_SQLEXCEPTION", "{0}\nエラーコード ={1}、SQL ステータス ={2}"},
        {"ERR_CANT_READ_LONG_VALUE", "この値の詳細を表示できません。完全な値がキャッシュされていませんでした。\n完全な値を取得するには、トランケーションの長さのオプションにもっと大きな値を指定するか、クエリにプライマリキーカラムを含めるかして、クエリを実行し直してみてください。\n値の先頭部分を表示しますか ?"},
        {"ERR_CANT_READ_LONG_VALUE_NO_PROMPT", "この値の詳細を表示できません。完全な値がキャッシュされていませんでした。\n完全な値を取得するには、トランケーションの長さのオプションにもっと大きな値を指定するか、クエリにプライマリキーカラムを含めるかして、クエリを実行し直してみてください。"},

        {"PRINT_CAPTION", "印刷"},
        {"PRINT_ERROR", "エラー ! 印刷に失敗しました。\n{0}"},
        {"PRINTING_COMPLETED", "印刷が完了しました。"},
        {"PRINTING_CANCELLED", " 印刷がキャンセルされました。"},
        {"PRINT_FOOTER", "{0} ページ"},
        {"PRINT_OPTIONS", "オプション"},
        {"PRINT_SCALE_WIDTH", "ページ幅に合わせてテーブルを拡大／縮小(&S)"},
        {"PRINT_PAGE_NUMBERS", "ページ番号を印刷(&N)"},

        {"LONG_VALUE_MENU_EDIT", "ウィンドウで編集(&E)"},
        {"LONG_VALUE_MENU_SET_TO_NULL", "NULL に設定(&N)"},
        {"LONG_VALUE_MENU_SET_TO_DEFAULT", "デフォルトに設定(&D)"},
        {"LONG_VALUE_MENU_LOAD_FROM_FILE", "ファイルからロード(&L)..."},
        {"LONG_VALUE_MENU_VIEW", "ウィンドウで表示(&V)"},
        {"LONG_VALUE_MENU_SAVE_TO_FILE", "ファイルに保存(&S)..."},
        {"EDITING_WINDOW_TITLE", "編集"},
        {"LONG_VALUE_BUTTON_TOOLTIP", "<html>クリックしてメニューを表示<br><font size='2'>(Ctrl+Shift+F10)</font></html>"},
        {"WINT_ERROR", "エラー"},

        {"ULTRALITE_COLUMN_NAME", " (カラム {0})"},
    };

    /**
     * Returns the static array itself rather than a copy, so each call yields the same reference
     * and the same mutable rows. Any caller that writes into a row changes the text seen by every
     * later caller of this class.
     */
    @Override
    public Object[][] getContents() { return _contents; }
}
