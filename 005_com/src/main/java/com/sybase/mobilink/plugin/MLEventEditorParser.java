package com.sybase.mobilink.plugin;

import com.sybase.central.editor.WsqlParser;

/**
 * Parser of the event editor: SQL highlighting, where the section headers are comments.
 */
class MLEventEditorParser extends WsqlParser {

    private static MLEventEditorParser _instance = null;

    public static synchronized MLEventEditorParser getInstance() {
        if (_instance == null) {
            _instance = new MLEventEditorParser();
        }
        return _instance;
    }
}
