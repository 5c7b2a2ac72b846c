package com.sybase.central.editor;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Colours SQL: keywords in any case, comments after -- or // and in slash-star blocks, strings in
 * single quotes and identifiers in double quotes or brackets.
 */
public class WsqlParser extends Parser {

    private static final String[] KEYWORDS = {
        "add", "all", "alter", "and", "any", "as", "asc", "attach", "backup", "begin",
        "between", "bigint", "binary", "bit", "bottom", "break", "by", "call", "capability",
        "cascade", "case", "cast", "char", "char_convert", "character", "check", "checkpoint",
        "close", "comment", "commit", "compressed", "conflict", "connect", "constraint",
        "contains", "continue", "convert", "create", "cross", "cube", "current", "current_timestamp",
        "current_user", "cursor", "date", "dbspace", "deallocate", "dec", "decimal", "declare",
        "default", "delete", "deleting", "desc", "detach", "distinct", "do", "double", "drop",
        "dynamic", "else", "elseif", "encrypted", "end", "endif", "escape", "except", "exception",
        "exec", "execute", "existing", "exists", "externlogin", "fetch", "first", "float", "for",
        "force", "foreign", "forward", "from", "full", "goto", "grant", "group", "having",
        "holdlock", "identified", "if", "in", "index", "index_lparen", "inner", "inout",
        "insensitive", "insert", "inserting", "install", "instead", "int", "integer",
        "integrated", "intersect", "into", "iq", "is", "isolation", "join", "key", "lateral",
        "left", "like", "lock", "login", "long", "match", "membership", "message", "mode",
        "modify", "natural", "new", "no", "noholdlock", "not", "notify", "null", "numeric", "of",
        "off", "on", "open", "option", "options", "or", "order", "others", "out", "outer", "over",
        "passthrough", "precision", "prepare", "primary", "print", "privileges", "proc",
        "procedure", "publication", "raiserror", "readtext", "real", "reference", "references",
        "release", "remote", "remove", "rename", "reorganize", "resource", "restore", "restrict",
        "return", "returns", "revoke", "right", "rollback", "rollup", "save", "savepoint",
        "scroll", "select", "sensitive", "session", "set", "setuser", "share", "smallint", "some",
        "sqlcode", "sqlstate", "start", "stop", "subtrans", "subtransaction", "synchronize",
        "syntax_error", "table", "temporary", "then", "time", "timestamp", "tinyint", "to",
        "top", "tran", "trigger", "truncate", "tsequal", "unbounded", "union", "unique",
        "uniqueidentifier", "unknown", "unsigned", "update", "updating", "user", "using",
        "validate", "values", "varbinary", "varchar", "variable", "varying", "view", "wait",
        "waitfor", "when", "where", "while", "window", "with", "with_cube", "with_lparen",
        "with_rollup", "within", "work", "writetext"
    };

    private static final Set<String> KEYWORD_SET = new HashSet<String>();

    static {
        for (String keyword : KEYWORDS) {
            KEYWORD_SET.add(keyword);
        }
    }

    private static WsqlParser _instance = null;

    /**
     * Returns the shared SQL parser.
     */
    public static synchronized WsqlParser getInstance() {
        if (_instance == null) {
            _instance = new WsqlParser();
        }
        return _instance;
    }

    public WsqlParser() {
    }

    protected String[] getLineCommentMarkers() {
        return new String[] {"--", "//"};
    }

    protected String getStringQuotes() {
        return "'";
    }

    protected String getIdentifierQuotes() {
        return "\"[";
    }

    protected boolean isKeyword(String word) {
        return KEYWORD_SET.contains(word.toLowerCase(Locale.ENGLISH));
    }
}
