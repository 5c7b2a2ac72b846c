/*
 * Parses and evaluates a debugger expression string in a single recursive-descent pass, so each
 * parse method computes DebugValue results as it consumes tokens and no tree is built. nextToken
 * turns the raw StringTokenizer pieces into token types, and it joins two- and three-character
 * operators using one token of push-back. eval reads the first token and then calls down the
 * precedence chain: assignment, ternary, logical, bitwise, equality, relational, shift, additive,
 * multiplicative, unary and primary. Each level reads the shared current token and moves past what
 * it uses. Locals, members, static fields and array elements are resolved through the IJavaDebug
 * instance.
 */
package com.sybase.asa.debugger;

import java.util.StringTokenizer;
import java.util.Vector;

public class DebugExpression implements IDebugConstants {

    private StringTokenizer _t;
    /**
     * Text of the current token; for a string literal this is its contents without the quotes, and
     * for a character constant the text between the quotes.
     */
    private String _token;
    /**
     * Type of the current token as one of the T_ constants; the parse methods read it through
     * currToken().
     */
    private int _iToken;
    /**
     * At most one raw token read ahead by checkNextDelim that did not complete an operator;
     * nextToken takes it before asking the tokenizer again.
     */
    private String _pushedBackToken;
    /**
     * Supplies local variables, classes, static fields, member values and array elements to the
     * name, dot and array parse steps.
     */
    private IJavaDebug _debugger;
    private int _startIndex;
    private int _endIndex;
    private boolean _isArrayRange;

    // Token types:
    private final static int T_None = 0;
    private final static int T_Eq = 1;
    private final static int T_Ne = 2;
    private final static int T_Ge = 3;
    private final static int T_Gt = 4;
    private final static int T_Le = 5;
    private final static int T_Lt = 6;
    private final static int T_Assign = 7;
    private final static int T_ArrayStart = 8;
    private final static int T_ArrayEnd = 9;
    private final static int T_Dot = 10;
    private final static int T_String = 11;
    private final static int T_Id = 12;
    private final static int T_Plus = 13;
    private final static int T_Minus = 14;
    private final static int T_Tilde = 15;
    private final static int T_Times = 16;
    private final static int T_Div = 17;
    private final static int T_Mod = 18;
    private final static int T_Rsh = 19;
    private final static int T_Lsh = 20;
    private final static int T_Not = 21;
    private final static int T_AndAnd = 22;
    private final static int T_And = 23;
    private final static int T_OrOr = 24;
    private final static int T_Or = 25;
    private final static int T_Hat = 26;
    private final static int T_Question = 27;
    private final static int T_Colon = 28;
    private final static int T_Number = 29;
    private final static int T_OpenParen = 30;
    private final static int T_CloseParen = 31;
    private final static int T_URsh = 32;
    private final static int T_CharConst = 33;
    private final static int T_Comma = 34;
    private final static int T_Last = 35;
    /**
     * The tokenizer returns each of these characters as a token of its own, so "a<=b" arrives as
     * "a", "<", "=", "b". Characters not listed, such as '^' or a tab, stay inside the surrounding
     * token, so '^' is seen as T_Hat only when delimiters such as spaces set it apart.
     */
    private static String _delimiters = " ,()?:+-~*/%&|.[]=!><\"'";
    private static String _tokenString[] = new String[T_Last];

    // Static initializer
    static {
        // Indexed by token type; it gives the text used in "expecting" errors and in the dumpToken
        // trace, and value-like types get a resource message naming the kind of token instead of
        // literal text.
        _tokenString[T_None] = Util
                .rs("ErrorEndOfExpression");
        _tokenString[T_Eq] = "=";
        _tokenString[T_Ne] = "!=";
        _tokenString[T_Ge] = ">=";
        _tokenString[T_Gt] = ">";
        _tokenString[T_Le] = "<=";
        _tokenString[T_Lt] = "<";
        _tokenString[T_Assign] = "=";
        _tokenString[T_ArrayStart] = "[";
        _tokenString[T_ArrayEnd] = "]";
        _tokenString[T_Dot] = ".";
        _tokenString[T_String] = Util.rs("ErrorString");
        _tokenString[T_Id] = Util.rs("ErrorIdentifier");
        _tokenString[T_Number] = Util.rs("ErrorNumber");
        _tokenString[T_CharConst] = Util.rs("ErrorCharConst");
        _tokenString[T_OpenParen] = "(";
        _tokenString[T_CloseParen] = ")";
        _tokenString[T_URsh] = ">>>";
        _tokenString[T_Rsh] = ">>";
        _tokenString[T_Lsh] = "<<";
        _tokenString[T_Plus] = "+";
        _tokenString[T_Minus] = "-";
        _tokenString[T_Times] = "*";
        _tokenString[T_Div] = "/";
        _tokenString[T_Mod] = "%";
        _tokenString[T_Not] = "!";
        _tokenString[T_Tilde] = "~";
        _tokenString[T_Comma] = ",";
        _tokenString[T_AndAnd] = "&&";
        _tokenString[T_And] = "&";
        _tokenString[T_OrOr] = "||";
        _tokenString[T_Or] = "|";
        _tokenString[T_Hat] = "^";
        _tokenString[T_Question] = "?";
        _tokenString[T_Colon] = ":";
    }

    // Constructor
    public DebugExpression(IJavaDebug debug, String str) {
        // Initialize the tokenizer with a string of the undecoded expression
        _t = new StringTokenizer(str, _delimiters, true);
        // No token is read here; eval() reads the first one, and the parse methods rely on _token
        // and _iToken having been set that way.
        _debugger = debug;
    } // constructor

    // Finish checking a two char delimiter,
    // given matchC is next char in token and
    // non-match leaves it stashed away in pushedBackToken
    private int checkNextDelim(char matchC, char tryThis, int match,
            int tryThisVal, int nomatch) {

        // Get the next token from tokenizer
        this._token = this._t.nextToken();

        // If it matches, consume it and return match value
        if (this._token.charAt(0) == matchC) {
            // The raw token is taken straight from the tokenizer, and only its first character is
            // compared; e.g. after '<' the token "=" gives T_Le and "<" gives T_Lsh.
            return (match);
        }

        // If it matches alternative, consume it and return
        // tryThis value
        if (this._token.charAt(0) == tryThis) {
            return (tryThisVal);
        }

        // Otherwise stash token and return nomatch
        this._pushedBackToken = this._token;
        // The unmatched token is stashed so that the next nextToken call returns it; e.g. "<a"
        // yields T_Lt now and the identifier "a" next.
        return (nomatch);
    }

    // Finish checking a two char delimiter,
    // given matchC is next char in token and
    // non-match leaves it stashed away in pushedBackToken
    private int checkNextDelim(char matchC, int match, int nomatch) {

        // Get the next token from tokenizer
        this._token = this._t.nextToken();

        // If it matches, consume it and return match value
        if (this._token.charAt(0) == matchC) {
            // Single-alternative form, used for "&&", "||", "!=", "==" and the third '>' of ">>>".
            return (match);
        }

        // Otherwise stash token and return nomatch
        this._pushedBackToken = this._token;
        return (nomatch);
    }

    // Return the type of the current token
    private int currToken() {
        return (this._iToken);
    } // currToken

    // Parse the next token from tokenizer
    private int nextToken() throws DebugException {
        // The loop repeats only to drop single-space tokens; every other case leaves through break
        // scan with _iToken set, and the token is then traced and its type returned.
        scan: while (true) {
            // If there's a pushed back token, use it
            if (this._pushedBackToken != null) {
                this._token = this._pushedBackToken;
                this._pushedBackToken = null;
            } else {
                // Otherwise, get next token from tokenizer
                if (!this._t.hasMoreTokens()) {
                    // At end of input the type becomes T_None while _token keeps the last text
                    // read, so an error raised at the end still names the final token.
                    this._iToken = T_None;
                    break scan;
                }
                this._token = this._t.nextToken();
            }

            // Discard whitespace
            switch (this._token.charAt(0)) {
            case ' ':
                continue;
            case '<':
                this._iToken = checkNextDelim('=', '<', T_Le, T_Lsh,
                        T_Lt);
                break scan;
            case '>':
                // '>' is resolved in two steps: ">=" stops at T_Ge, while a second '>' gives
                // T_Rsh, which then checks for a third '>'; e.g. ">>>" goes T_Rsh then T_URsh, and
                // ">>2" stays T_Rsh with "2" pushed back.
                this._iToken = checkNextDelim('=', '>', T_Ge, T_Rsh, T_Gt);
                if (this._iToken == T_Rsh) {
                    this._iToken = checkNextDelim('>', T_URsh, T_Rsh);
                }
                break scan;
            case ']':
                this._iToken = T_ArrayEnd;
                break scan;
            case '[':
                this._iToken = T_ArrayStart;
                break scan;
            case ',':
                this._iToken = T_Comma;
                break scan;
            case '(':
                this._iToken = T_OpenParen;
                break scan;
            case ')':
                this._iToken = T_CloseParen;
                break scan;
            case '/':
                this._iToken = T_Div;
                break scan;
            case '*':
                this._iToken = T_Times;
                break scan;
            case '+':
                this._iToken = T_Plus;
                break scan;
            case '-':
                this._iToken = T_Minus;
                break scan;
            case '~':
                this._iToken = T_Tilde;
                break scan;
            case ':':
                this._iToken = T_Colon;
                break scan;
            case '?':
                this._iToken = T_Question;
                break scan;
            case '%':
                this._iToken = T_Mod;
                break scan;
            case '^':
                this._iToken = T_Hat;
                break scan;
            case '.':
                this._iToken = T_Dot;
                break scan;
            case '&':
                this._iToken = checkNextDelim('&', T_AndAnd, T_And);
                break scan;
            case '|':
                this._iToken = checkNextDelim('|', T_OrOr, T_Or);
                break scan;
            case '!':
                this._iToken = checkNextDelim('=', T_Ne, T_Not);
                break scan;
            case '=':
                this._iToken = checkNextDelim('=', T_Eq, T_Assign);
                break scan;
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                // A token starting with a digit covers everything up to the next delimiter, so
                // letters that follow the digits stay in the same token; numberExpression joins
                // the parts around a '.' into one number.
                this._iToken = T_Number;
                break scan;
            case '"':
                String str = "";
                // Raw tokens, including spaces and other delimiters, are joined until a lone quote
                // token arrives, so the input "a b" in quotes gives _token "a b".
                while (this._t.hasMoreTokens()) {
                    this._token = this._t.nextToken();
                    if (this._token.equals("\"")) {
                        this._token = str;
                        this._iToken = T_String;
                        break scan;
                    } else {
                        str += this._token;
                    }
                }
                // Input ended before the closing quote; oops throws, so control never falls into
                // the next case.
                oops(Util.rs("ErrorUnfinishedLiteral"));
            case '\'':
                try {
                    // A character constant must be exactly quote, content, quote as three raw
                    // tokens, and _token keeps the middle one. A missing token throws from the
                    // tokenizer, is caught, and ends in ErrorBadCharConst.
                    this._token = this._t.nextToken();
                    if (this._t.nextToken().equals("'")) {
                        this._iToken = T_CharConst;
                        break scan;
                    }
                } catch (Exception e) {
                }
                oops(Util.rs("ErrorBadCharConst"));

            default:
                // Any other token is an identifier, including the words true and false, which
                // primaryExpression checks by text.
                this._iToken = T_Id;
                break scan;
            } // end switch for whitespace characters
        } // main while for discarding whitespace
        dumpToken();
        return (this._iToken);
    } // nextToken

    // Handle error for unexpected token
    private void expecting(int tokenType) throws DebugException {
        // The message names the expected token using its _tokenString entry, and oops then adds
        // the current token.
        String msg = Util.Subst1(
                Util.rs("ErrorExpectingToken"),
                _tokenString[tokenType]);
        oops(msg);
    } // expecting

    // Throw if not expected token type
    private void mustHave(int tokenType) throws DebugException {
        // Checks the current token without consuming it; requireToken below first advances and
        // then checks.
        if (this.currToken() != tokenType) {
            expecting(tokenType);
        }
    } // mustHave

    // Throw if not expected token type
    private void requireToken(int tokenType) throws DebugException {
        if (tokenType != this.nextToken()) {
            expecting(tokenType);
        }
    } // requireToken

    // Throw an error near the current token
    private void oops(String msg) throws DebugException {
        // The error always quotes the current _token, so callers must raise it before advancing if
        // the message should point at the offending token.
        String s = Util.Subst2(Util.rs("ErrorErrorNear"), msg, this._token);
        throw new DebugException(s);
    } // oops

    // dumpToken - diagnostics
    void dumpToken() {
        Util.debugln("\"" + this._token + "\" " + _tokenString[this._iToken]);
    }

    // Evaluate this debug expression
    public DebugValue eval() throws DebugException {
        // Reads the first token so that the parse levels can start from currToken().
        this.nextToken();
        DebugValue retVal = expression();
        // The whole input must be used up: any token left over, e.g. the second name in "a b",
        // raises an error.
        this.mustHave(T_None);
        return (retVal);
    } // DebugValue eval

    public DebugValue expression() throws DebugException {
        Util.debugln("Expression " + this._token);
        return assignExpression();
    } // DebugValue expression()

    DebugValue assignExpression() throws DebugException {
        Util.debugln("AssignExpression " + this._token);
        DebugValue qVal = questionExpression();
        if (this.currToken() != T_Assign) {
            return (qVal);
        }
        // Right recursion makes assignment group from the right, so in "a = b = c" the value of c
        // is assigned to b and then b to a.
        this.nextToken();
        DebugValue aVal = this.assignExpression();

        // Assign changes qVal itself, and that same value is returned as the result of the
        // assignment.
        qVal.Assign(aVal);
        return (qVal);
    } // DebugValue assignExpression()

    DebugValue questionExpression() throws DebugException {
        Util.debugln("QuestionExpression " + this._token);
        DebugValue oVal = orOrExpression();
        if (this.currToken() != T_Question) {
            return (oVal);
        }
        this.nextToken();
        // The middle branch accepts a full expression, assignments included, and the last branch
        // recurses to allow nested ternaries on the right.
        DebugValue eVal = expression();
        this.mustHave(T_Colon);
        this.nextToken();
        DebugValue qVal = questionExpression();
        // Both branches have already been parsed and evaluated before the condition is tested, so
        // calls or assignments in either branch take effect. The condition counts as true when it
        // does not compare equal to 0.
        if (oVal.Compare(new DebugValue(0)) != 0) {
            return (eVal);
        } else {
            return (qVal);
        }
    } // DebugValue questionExpression()

    DebugValue orOrExpression() throws DebugException {
        Util.debugln("OrOrExpression " + this._token);
        DebugValue retVal = andAndExpression();
        while (this.currToken() == T_OrOr) {
            this.nextToken();
            DebugValue nextValue = andAndExpression();
            // Both operands are always evaluated; the result is a new boolean DebugValue built
            // from GetBoolean of each side, and the loop groups "a || b || c" from the left.
            DebugValue v = new DebugValue(retVal.GetBoolean()
                    || nextValue.GetBoolean());
            retVal = v;
        }
        return (retVal);
    } // DebugValue orOrExpression()

    DebugValue andAndExpression() throws DebugException {
        Util.debugln("AndAndExpression " + this._token);
        DebugValue retVal = iOrExpression();
        while (this.currToken() == T_AndAnd) {
            this.nextToken();
            DebugValue nextValue = this.iOrExpression();
            // Like the "||" level: both sides are evaluated and combined into a fresh boolean
            // DebugValue.
            DebugValue v = new DebugValue(retVal.GetBoolean()
                    && nextValue.GetBoolean());
            retVal = v;
        }
        return (retVal);
    } // DebugValue andAndExpression()

    DebugValue iOrExpression() throws DebugException {
        Util.debugln("IOrExpression " + this._token);
        DebugValue retVal = eOrExpression();
        while (this.currToken() == T_Or) {
            this.nextToken();
            // The bitwise levels change the left value in place through Or, EOr and And, and keep
            // looping for chains such as "a | b | c".
            retVal.Or(this.eOrExpression());
        }
        return (retVal);
    } // DebugValue iOrExpression()

    DebugValue eOrExpression() throws DebugException {
        Util.debugln("EOrExpression " + this._token);
        DebugValue retVal = andExpression();
        while (this.currToken() == T_Hat) {
            this.nextToken();
            retVal.EOr(this.andExpression());
        }
        return (retVal);
    } // DebugValue eOrExpression()

    DebugValue andExpression() throws DebugException {
        Util.debugln("AndExpression " + this._token);
        DebugValue retVal = eqExpression();
        while (this.currToken() == T_And) {
            this.nextToken();
            retVal.And(this.eqExpression());
        }
        return (retVal);
    } // DebugValue andExpression()

    DebugValue eqExpression() throws DebugException {
        Util.debugln("EqExpression " + this._token);
        DebugValue lVal = relationalExpression();
        switch (this.currToken()) {
        case T_Eq:
            this.nextToken();
            // Only one comparison is taken at this level; in "a == b == c" the second "==" is left
            // as the current token and later fails the end-of-input check in eval.
            return new DebugValue(lVal.Compare(relationalExpression()) == 0);
        case T_Ne:
            this.nextToken();
            return new DebugValue(lVal.Compare(relationalExpression()) != 0);
        default:
            return (lVal);
        }
    } // DebugValue eqExpression()

    DebugValue relationalExpression() throws DebugException {
        Util.debugln("RelationalExpression " + this._token);
        DebugValue lVal = shiftExpression();
        switch (this.currToken()) {
        // As with equality, one relational operator at most is applied, giving a new boolean
        // DebugValue from Compare's sign.
        case T_Ge:
            this.nextToken();
            return new DebugValue(lVal.Compare(shiftExpression()) >= 0);
        case T_Gt:
            this.nextToken();
            return new DebugValue(lVal.Compare(shiftExpression()) > 0);
        case T_Le:
            this.nextToken();
            return new DebugValue(lVal.Compare(shiftExpression()) <= 0);
        case T_Lt:
            this.nextToken();
            return new DebugValue(lVal.Compare(shiftExpression()) < 0);
        default:
            return (lVal);
        }
    } // DebugValue relationalExpression()

    DebugValue shiftExpression() throws DebugException {
        Util.debugln("ShiftExpression " + this._token);
        DebugValue lVal = addExpression();
        while (true) {
            switch (this.currToken()) {
            // Shifts loop and change lVal in place, so "x << 1 << 2" shifts by 1 and then by 2.
            case T_Rsh:
                this.nextToken();
                lVal.Rsh(this.addExpression());
                break;
            case T_URsh:
                this.nextToken();
                lVal.URsh(this.addExpression());
                break;
            case T_Lsh:
                this.nextToken();
                lVal.Lsh(this.addExpression());
                break;
            default:
                return (lVal);
            } // end switch
        }// end while
    } // DebugValue shiftExpression()

    DebugValue addExpression() throws DebugException {
        Util.debugln("AddExpression " + this._token);
        DebugValue lVal = mulExpression();
        while (true) {
            switch (this.currToken()) {
            // Grouping is from the left with lVal updated in place, e.g. "10 - 3 - 2" gives 7
            // after the first pass and 5 after the second.
            case T_Plus:
                this.nextToken();
                lVal.Add(this.mulExpression());
                break;
            case T_Minus:
                this.nextToken();
                lVal.Sub(this.mulExpression());
                break;
            default:
                return (lVal);
            } // end switch
        } // end while
    } // DebugValue addExpression()

    DebugValue mulExpression() throws DebugException {
        Util.debugln("MulExpression " + this._token);
        DebugValue lVal = unaryExpression();
        while (true) {
            switch (this.currToken()) {
            // Same left-to-right loop as addition, so "8 / 2 * 3" gives 12.
            case T_Times:
                this.nextToken();
                lVal.Mul(this.unaryExpression());
                break;
            case T_Div:
                this.nextToken();
                lVal.Div(this.unaryExpression());
                break;
            case T_Mod:
                this.nextToken();
                lVal.Mod(this.unaryExpression());
                break;
            default:
                return (lVal);
            } // end switch
        } // end while
    } // DebugValue mulExpression()

    // --- handle unary expressions
    DebugValue unaryExpression() throws DebugException {
        Util.debugln("UnaryExpression " + this._token);
        switch (this.currToken()) {
        case T_Minus: {
            this.nextToken();
            // The operand is parsed by primaryExpression, not by this method, so only one prefix
            // operator is allowed; "- -x" fails because the second '-' is not a valid primary.
            DebugValue retVal = primaryExpression();
            retVal.Neg();
            return retVal;
        }
        case T_Plus:
            this.nextToken();
            return primaryExpression();
        case T_Not: {
            this.nextToken();
            DebugValue retVal = primaryExpression();
            // '!' gives true exactly when the operand compares equal to 0, and false otherwise.
            return new DebugValue(retVal.Compare(new DebugValue(0)) == 0);
        }
        case T_Tilde: {
            this.nextToken();
            DebugValue retVal = primaryExpression();
            retVal.Not();
            return retVal;
        }
        default:
            return (primaryExpression());
        }
    } // DebugValue unaryExpression()

    DebugValue callExpression(DebugValue leftValue) throws DebugException {
        // Called with the token after '(' as current; each argument is evaluated by expression()
        // in order and collected, and the list ends at ')'.
        Vector argList = new Vector();
        // Empty argument list
        if (this.currToken() == T_CloseParen) {
            this.nextToken();
            return (null);
        } else {
            while (true) {
                DebugValue arg = expression();
                argList.addElement(arg);
                switch (this.currToken()) {
                case T_CloseParen:
                    this.nextToken();
                    return (null);
                case T_Comma:
                    this.nextToken();
                    break;
                default:
                    // After an argument only ',' or ')' may follow; anything else stops the call
                    // with ErrorBadCall.
                    oops(Util.rs("ErrorBadCall"));
                    break;
                }
            }
        }
    } // DebugValue callExpression(DebugValue leftValue)

    // --- numbers, strings, chars and id's
    DebugValue primaryExpression() throws DebugException {
        Util.debugln("PrimaryExpression " + this._token);
        DebugValue retVal;

        // Recognize character constant:
        if (this.currToken() == T_CharConst) {
            // Only the first character of the constant's text becomes the value.
            retVal = new DebugValue(this._token.charAt(0));
            nextToken();
            return (retVal);
        }

        // Recognize number by first digit or leading dot...
        if ((this.currToken() == T_Number) || (this.currToken() == T_Dot)) {
            // A leading '.' is also sent to numberExpression, so ".5" is read as 0.5.
            return numberExpression();
        }

        // Recognize literal string...
        if (this.currToken() == T_String) {
            retVal = new DebugValue(this._token);
            nextToken();
            return (retVal);
        }

        // parenthesized expression
        if (this.currToken() == T_OpenParen) {
            // The parentheses reset precedence: the inner expression is parsed fully, and the ')'
            // must be current before it is consumed.
            nextToken();
            retVal = expression();
            mustHave(T_CloseParen);
            nextToken();
            return (retVal);
        }

        // else ID: could be special literal value
        mustHave(T_Id);
        // true and false are matched by text before any name lookup, so a local variable with
        // either name cannot be reached.
        if (this._token.equals("true")) {
            nextToken();
            return (new DebugValue(true));
        }
        if (this._token.equals("false")) {
            nextToken();
            return (new DebugValue(false));
        }

        // else
        retVal = nameExpression();

        // Postfix member access, calls and indexing loop from left to right, e.g. "a.b[2].c"
        // resolves a, then b on it, then element 2, then c.
        while (true) {
            switch (this.currToken()) {
            case T_Dot:
                this.nextToken();
                // The member name is the token after '.', and dotExpression consumes it after the
                // lookup.
                retVal = dotExpression(retVal, this._token);
                break;
            case T_OpenParen:
                this.nextToken();
                retVal = callExpression(retVal);
                break;
            case T_ArrayStart:
                this.nextToken();
                retVal = arrayExpression(retVal);
                break;
            default:
                return (retVal);
            }
        }// end while
    } // DebugValue primaryExpression()

    // Handle a debug expression that looks like a number to us
    DebugValue numberExpression() throws DebugException {
        Util.debugln("NumberExpression " + this._token);
        boolean isDouble = false; // so far
        String numStr = "";

        // check next token
        if (this.currToken() == T_Number) {
            numStr += this._token;
            this.nextToken();
        }
        if (numStr.equals("0")) {
            if (this._token.equals("x")) {
                this.nextToken();
            }
        }

        // Possible decimal point:
        if (this.currToken() == T_Dot) {
            // A '.' marks the value as a double and is joined to the digits, e.g. "3", ".", "25"
            // build "3.25".
            isDouble = true;
            numStr += this._token;
            this.nextToken();
        }

        // check next token
        if (this.currToken() == T_Number) {
            numStr += this._token;
            this.nextToken();
        }

        // Possible identifier:
        if (this.currToken() == T_Id) {
            // An identifier right after the number, e.g. the "e" in "1.e+3", is taken as an
            // exponent part together with an optional sign and digits, and forces a double.
            isDouble = true;
            numStr += this._token;
            this.nextToken();
            if ((this.currToken() == T_Plus) || (this.currToken() == T_Minus)) {
                numStr += this._token;
                this.nextToken();
            }
            // check next token
            if (this.currToken() == T_Number) {
                numStr += this._token;
                this.nextToken();
            }
        }

        try {
            if (isDouble) {
                double d = Double.valueOf(numStr).doubleValue();
                return new DebugValue(d);
            } else {
                // Without a '.' or exponent part the text is read as a long, e.g. "42" gives 42.
                long l = Long.valueOf(numStr).longValue();
                return new DebugValue(l);
            }
        } catch (Exception e) {
            // Text that Double or Long cannot parse does not raise a DebugException; the
            // exception's text becomes a string-valued result.
            return new DebugValue(e.toString());
        }
    } // DebugValue numberExpression()

    DebugValue nameExpression() throws DebugException {
        Util.debugln("NameExpression (local?) " + this._token);
        // Is it a local name?
        DebugValue loc = _debugger.getLocalVariableValue(this._token);
        if (loc != null) {
            this.nextToken();
            return (loc);
        }

        // Is it member of this?
        Util.debugln("NameExpression (this?) " + this._token);
        DebugValue _this = _debugger.getLocalVariableValue("this");
        if (_this != null) {
            try {
                // dotExpression throws before it advances, so a failed member lookup leaves the
                // name as the current token for the static search below.
                DebugValue retVal = dotExpression(_this, this._token);
                return (retVal);
            } catch (DebugException e) {
            }
        }

        // Assume static, then
        Util.debugln("NameExpression (static?) " + this._token);
        String id = this._token;
        IDebugClass clazz;
        while (true) {
            // Each pass demands a '.' after the name built so far and tries it as a class, first
            // as written and then under java.lang. If neither is found, the next name is appended
            // and the loop repeats; e.g. "Integer.MAX_VALUE" finds java.lang.Integer in the first
            // pass.
            this.requireToken(T_Dot);
            clazz = _debugger.getIDebugClass(id);
            if (clazz != null) {
                break;
            }
            // else try java.lang version
            clazz = _debugger.getIDebugClass("java.lang." + id);
            if (clazz != null) {
                break;
            }
            this.nextToken();
            id += "." + this._token;
        }

        // Steps onto the field name after the '.', reads the static field of the class that was
        // found, then moves past that name.
        this.nextToken();
        DebugValue retVal = _debugger.getStaticFieldValue(clazz, this._token);
        this.nextToken();
        return (retVal);
    }

    DebugValue dotExpression(DebugValue lVal, String id)
            throws DebugException {
        // The left value must be an address whose class Classify() reports as 9 or 10; anything
        // else stops with ErrorNotDottable.
        Util.debugln("dotExpression " + this._token);
        // Only classes (9) and interfaces (10) can be dotted
        if (!lVal.isAddress()
                || ((lVal.getDebugClass().Classify() != 9) && (lVal
                        .getDebugClass().Classify() != 10))) {
            oops(Util.rs("ErrorNotDottable"));
        }
        DebugValue retVal = _debugger.getDotValue(lVal, id);
        // Consumes the member name only after a successful lookup, so the caller sees the next
        // postfix token.
        this.nextToken();
        return (retVal);
    } // DebugValue dotExpression(DebugValue lVal, String tokenString)

    // Process array index expression
    DebugValue arrayExpression(DebugValue lVal) throws DebugException {
        Util.debugln("ArrayExpression " + this._token);
        // Make sure it is an array type (8)
        if (lVal.getDebugClass().Classify() != 8) {
            // Only values that Classify() reports as 8 can be indexed.
            oops(Util.rs("ErrorNotSubscriptable"));
        }

        // Get the index
        DebugValue rVal = this.expression();
        // A single index makes start and end equal; they differ only when a ':' range follows.
        int start = rVal.GetInt();
        int end = start;
        boolean isRange = false;

        // Check for range expression
        switch (this.currToken()) {
        case T_ArrayEnd:
            break;
        default:
            // After the first index, anything but ']' must be ':' followed by an end index and
            // ']'. The end must be greater than the start, so "a[2:5]" passes and "a[5:5]" is
            // rejected.
            this.mustHave(T_Colon);
            isRange = true;
            this.nextToken();
            rVal = this.expression();
            end = rVal.GetInt();
            if (end <= start) {
                oops(Util.rs("ErrorBadIndexRange"));
            }
            this.mustHave(T_ArrayEnd);
        }
        // Consumes the closing ']' in both the single and the range case.
        this.nextToken();

        if (isRange) {
            // A range changes the array value itself through SetArrayRange and returns it, while a
            // single index asks the debugger for that one element.
            lVal.SetArrayRange(start, end);
            return (lVal);
        } else {
            return _debugger.arrayIndex(lVal, start);
        }
    } // DebugValue arrayExpression(DebugValue lVal)

}// end DebugExpression
