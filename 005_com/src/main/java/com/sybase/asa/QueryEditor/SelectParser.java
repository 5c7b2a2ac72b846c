/*
 * Reads the whole statement text, splits it into tokens with comments set aside, then walks the
 * tokens with a cursor in a fixed clause order, storing each clause in the QueryModel. The parse
 * methods share the token list, the cursor _pos and the model; input must run first since it
 * builds the tokens and sets the model. Clause bodies are captured by collect, which rebuilds text
 * from tokens up to a stop word or comma at parenthesis depth zero, and select list and grouping
 * items are then classed as plain or computed columns.
 */
package com.sybase.asa.QueryEditor;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a SELECT statement apart into a QueryModel:
 * <pre>
 * SELECT [ALL | DISTINCT] [FIRST | TOP n [START AT m]] select-list [INTO variables]
 * [FROM table-expression [, ...]] [WHERE condition]
 * [GROUP BY [ALL] (item | ROLLUP (..) | CUBE (..) | GROUPING SETS ((..), ..)) [, ...]]
 * [HAVING condition] [ORDER BY item [ASC | DESC] [, ...]] [;]
 * </pre>
 * A select list item that is a (qualified) column name or * is a plain column, anything else
 * is computed. Conditions and expressions are kept as text. Comments go to the query's
 * comments.
 */
class SelectParser
{
  // Token kinds
  private static final int EOF = 0;
  private static final int WORD = 1;     // keyword or plain identifier
  private static final int QUOTED = 2;   // "name" or [name]
  private static final int STRING = 3;   // 'text'
  private static final int NUMBER = 4;
  private static final int SYMBOL = 5;

  /**
   * Text keeps quotes and brackets as written; is() matches words ignoring case while isSymbol()
   * is exact.
   */
  private static class Token
  {
    int kind;
    String text;

    Token(int kind, String text)
    {
      this.kind = kind;
      this.text = text;
    }

    boolean is(String word)
    {
      return kind == WORD && text.equalsIgnoreCase(word);
    }

    boolean isSymbol(String s)
    {
      return kind == SYMBOL && text.equals(s);
    }
  }

  /**
   * Stop words for collect and words tableReference refuses as an alias; UNION and the like are
   * listed so collect halts there and input then rejects the rest as unexpected text.
   */
  private static final String[] CLAUSE_WORDS =
    { "INTO", "FROM", "WHERE", "GROUP", "HAVING", "ORDER", "UNION", "EXCEPT", "INTERSECT", "FOR", "OPTION" };

  private final String _text;
  private List<Token> _tokens;
  /**
   * Cursor into _tokens; next and accept never move it past the final EOF token.
   */
  private int _pos;
  /**
   * Comments removed by tokenize, joined with newlines and handed to the model only after a
   * complete parse.
   */
  private final StringBuffer _comments = new StringBuffer();
  private QueryModel _model;

  /**
   * Reads the entire reader into _text here; tokenizing and parsing wait for input.
   */
  SelectParser(Reader reader)
  {
    StringBuffer buf = new StringBuffer();
    char[] chunk = new char[1024];
    try
    {
      for (int n; (n = reader.read(chunk)) != -1; )
      {
        buf.append(chunk, 0, n);
      }
    }
    catch (IOException e)
    {
      // a string reader does not fail
    }
    _text = buf.toString();
  }

  // - tokens ----------------------------------------------------------------

  private List<Token> tokenize(String s)
  {
    List<Token> tokens = new ArrayList<Token>();
    int i = 0;
    int n = s.length();
    while (i < n)
    {
      char c = s.charAt(i);
      if (Character.isWhitespace(c))
      {
        i++;
      }
      else if ((c == '-' && s.startsWith("--", i)) || (c == '/' && s.startsWith("//", i)))
      {
        // A line comment runs to the newline, which is left for the whitespace branch, or to the
        // end of the text.
        int end = s.indexOf('\n', i);
        end = end == -1 ? n : end;
        addComment(s.substring(i, end));
        i = end;
      }
      else if (c == '/' && s.startsWith("/*", i))
      {
        int end = s.indexOf("*/", i + 2);
        if (end == -1)
        {
          // TokenMgrError leaves tokenize, which declares no exceptions, so callers of input get
          // it besides ParseException.
          throw new TokenMgrError("Unterminated comment");
        }
        addComment(s.substring(i, end + 2));
        i = end + 2;
      }
      else if (c == '\'' || c == '"' || c == '[')
      {
        // Strings use single quotes, names use double quotes or brackets; the token keeps its
        // delimiters.
        char close = c == '[' ? ']' : c;
        int j = i + 1;
        while (true)
        {
          if (j >= n)
          {
            throw new TokenMgrError("Unterminated " + (c == '\'' ? "string" : "quoted name"));
          }
          if (s.charAt(j) == close)
          {
            // a doubled quote stands for itself
            if (close != ']' && j + 1 < n && s.charAt(j + 1) == close)
            {
              // E.g. 'it''s' skips the inner pair and ends at the last quote; brackets have no
              // doubling, so the first ] closes.
              j += 2;
              continue;
            }
            break;
          }
          j++;
        }
        tokens.add(new Token(c == '\'' ? STRING : QUOTED, s.substring(i, j + 1)));
        i = j + 1;
      }
      else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1))))
      {
        int j = i;
        // A number runs on over letters, digits and dots, so 1.5 and .5 are single tokens and so
        // is 12abc.
        while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || s.charAt(j) == '.'))
        {
          j++;
        }
        tokens.add(new Token(NUMBER, s.substring(i, j)));
        i = j;
      }
      else if (Character.isLetter(c) || c == '_' || c == '@' || c == '#' || c == '$')
      {
        int j = i;
        while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || "_@#$".indexOf(s.charAt(j)) != -1))
        {
          j++;
        }
        tokens.add(new Token(WORD, s.substring(i, j)));
        i = j;
      }
      else
      {
        // Two-character operators are tried first, so <= is one token rather than < then =; at the
        // last character two is empty and matches none.
        String two = i + 1 < n ? s.substring(i, i + 2) : "";
        if (two.equals("<=") || two.equals(">=") || two.equals("<>") || two.equals("!=")
            || two.equals("||") || two.equals("!<") || two.equals("!>"))
        {
          tokens.add(new Token(SYMBOL, two));
          i += 2;
        }
        else
        {
          tokens.add(new Token(SYMBOL, String.valueOf(c)));
          i++;
        }
      }
    }
    // The EOF sentinel lets peek, accept and next look ahead without bounds checks.
    tokens.add(new Token(EOF, ""));
    return tokens;
  }

  private void addComment(String comment)
  {
    if (_comments.length() > 0)
    {
      _comments.append("\n");
    }
    _comments.append(comment);
  }

  private Token peek()
  {
    return _tokens.get(_pos);
  }

  private Token peek(int ahead)
  {
    // Clamps to the EOF token, so peek(1) at the end returns EOF instead of failing.
    return _tokens.get(Math.min(_pos + ahead, _tokens.size() - 1));
  }

  private Token next()
  {
    Token t = _tokens.get(_pos);
    // Staying on EOF means repeated next calls keep returning it.
    if (t.kind != EOF)
    {
      _pos++;
    }
    return t;
  }

  private boolean accept(String word)
  {
    if (peek().is(word))
    {
      _pos++;
      return true;
    }
    return false;
  }

  private boolean acceptSymbol(String symbol)
  {
    if (peek().isSymbol(symbol))
    {
      _pos++;
      return true;
    }
    return false;
  }

  private void expect(String word) throws ParseException
  {
    if (!accept(word))
    {
      throw error("Expecting " + word);
    }
  }

  private void expectSymbol(String symbol) throws ParseException
  {
    if (!acceptSymbol(symbol))
    {
      throw error("Expecting \"" + symbol + "\"");
    }
  }

  private ParseException error(String message)
  {
    Token t = peek();
    // E.g. Expecting BY near "x", or Expecting BY at end of statement.
    return new ParseException(message + (t.kind == EOF ? " at end of statement" : " near \"" + t.text + "\""));
  }

  private boolean atClauseEnd(String[] stopWords)
  {
    Token t = peek();
    // A ) here ends the body, which lets items inside ROLLUP, CUBE and GROUPING SETS stop before
    // their closing parenthesis.
    if (t.kind == EOF || t.isSymbol(";") || t.isSymbol(")"))
    {
      return true;
    }
    for (String w : stopWords)
    {
      if (t.is(w))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * The text of the tokens up to a comma (if commaEnds), one of the stop words or the end of the
   * clause, at parenthesis depth 0.
   */
  private String collect(String[] stopWords, boolean commaEnds)
  {
    StringBuffer buf = new StringBuffer();
    // Depth keeps commas and stop words inside parentheses, as in COUNT(a, b), part of the text; a
    // ) at depth zero ends the body first, so depth never goes negative.
    int depth = 0;
    Token prev = null;
    while (true)
    {
      Token t = peek();
      if (t.kind == EOF)
      {
        break;
      }
      if (depth == 0 && (atClauseEnd(stopWords) || (commaEnds && t.isSymbol(","))))
      {
        break;
      }
      if (t.isSymbol("("))
      {
        depth++;
      }
      else if (t.isSymbol(")"))
      {
        depth--;
      }
      // Original spacing is lost and tokens are rejoined by needsSpace: COUNT ( a , b ) becomes
      // COUNT(a, b).
      if (prev != null && needsSpace(prev, t))
      {
        buf.append(' ');
      }
      buf.append(t.text);
      prev = t;
      next();
    }
    return buf.toString();
  }

  private static boolean needsSpace(Token prev, Token t)
  {
    if (t.isSymbol(".") || prev.isSymbol(".") || t.isSymbol(",") || t.isSymbol(")") || prev.isSymbol("("))
    {
      return false;
    }
    // A name or quoted name directly before ( gets no space, so f(x) and IN(1, 2) read joined.
    if (t.isSymbol("(") && (prev.kind == WORD || prev.kind == QUOTED))
    {
      return false;
    }
    return true;
  }

  // - statement -------------------------------------------------------------

  /**
   * Parses the statement into the model.
   */
  void input(QueryModel model) throws ParseException
  {
    _model = model;
    _tokens = tokenize(_text);
    _pos = 0;

    // Clauses are read in this fixed order; one written out of order, such as WHERE before FROM,
    // is left unconsumed and reported as unexpected text.
    expect("SELECT");
    if (accept("DISTINCT"))
    {
      model.setDistinct(true);
    }
    else
    {
      accept("ALL");
    }
    if (accept("FIRST"))
    {
      model.setTopRows(0);
    }
    else if (accept("TOP"))
    {
      model.setTopRows(number());
      // START AT is recognised only after TOP n.
      if (accept("START"))
      {
        expect("AT");
        model.setStartAtRow(number());
      }
    }
    selectList();
    if (accept("INTO"))
    {
      List<String> into = new ArrayList<String>();
      do
      {
        // Each INTO item is text up to a comma or clause word.
        into.add(collect(CLAUSE_WORDS, true));
      }
      while (acceptSymbol(","));
      model.setIntoList(into);
    }
    if (accept("FROM"))
    {
      fromClause();
    }
    if (accept("WHERE"))
    {
      model.setWhereClause(collect(CLAUSE_WORDS, false));
    }
    if (accept("GROUP"))
    {
      expect("BY");
      groupBy();
    }
    if (accept("HAVING"))
    {
      model.setHavingClause(collect(CLAUSE_WORDS, false));
    }
    if (accept("ORDER"))
    {
      expect("BY");
      orderBy();
    }
    acceptSymbol(";");
    // Anything after the optional semicolon, e.g. a UNION, fails the whole parse.
    if (peek().kind != EOF)
    {
      throw error("Unexpected text");
    }
    if (_comments.length() > 0)
    {
      model.setComments(_comments.toString());
    }
  }

  private int number() throws ParseException
  {
    Token t = next();
    if (t.kind != NUMBER)
    {
      _pos--;
      throw error("Expecting a number");
    }
    try
    {
      // TOP 1.5 tokenizes as a NUMBER but fails here as not a whole number.
      return Integer.parseInt(t.text);
    }
    catch (NumberFormatException e)
    {
      throw new ParseException("Not a whole number: " + t.text);
    }
  }

  // - select list -------------------------------------------------------------

  private void selectList() throws ParseException
  {
    List<ColumnModel> columns = new ArrayList<ColumnModel>();
    do
    {
      // The item's first token is recorded so splitAlias and the name checks can look back over
      // it.
      int start = _pos;
      String text = collect(CLAUSE_WORDS, true);
      if (text.length() == 0)
      {
        throw error("Expecting a select list item");
      }
      String alias = splitAlias(start);
      if (alias != null)
      {
        // With an alias the text is rebuilt without it: t.c AS x gives t.c and alias x, a + b
        // total gives a + b and total.
        text = textBetween(start, _pos - aliasTokens(start));
      }
      // End excludes the alias tokens so classification sees only the expression.
      int end = _pos - (alias != null ? aliasTokens(start) : 0);
      ColumnModel cm = isColumnReference(start, end)
          ? _model.newColumnModel(null, text, nameParts(start, end), false)
          : _model.newColumnModel(null, text, true);
      if (alias != null)
      {
        // Quoted aliases lose one pair of delimiters, e.g. "Total" becomes Total.
        cm.setAlias(unquote(alias));
      }
      columns.add(cm);
    }
    while (acceptSymbol(","));
    _model.setColumns(columns);
  }

  /**
   * The alias ending the item that starts at token start and ends before the current token:
   * [AS] name after an expression. Null when there is none.
   */
  private String splitAlias(int start)
  {
    int end = _pos;
    // A single-token item never has an alias.
    if (end - start < 2)
    {
      return null;
    }
    Token last = _tokens.get(end - 1);
    Token before = _tokens.get(end - 2);
    // The alias may be a word, a quoted name or a string literal.
    if (last.kind != WORD && last.kind != QUOTED && last.kind != STRING)
    {
      return null;
    }
    if (before.is("AS"))
    {
      // AS needs an expression before it, so an item of just AS x gets no alias.
      return end - 2 > start ? last.text : null;
    }
    // expression followed directly by a name: the name is an alias unless it is part of a
    // dotted name or an operator's operand
    if (before.isSymbol(".") || before.kind == SYMBOL && !before.isSymbol(")"))
    {
      // E.g. a.b or a - b: the last name belongs to the expression; after ) a name is still an
      // alias, as in COUNT(*) n.
      return null;
    }
    if (before.kind == WORD && isOperatorWord(before.text))
    {
      // E.g. x IS NULL keeps NULL as the operand.
      return null;
    }
    return last.text;
  }

  private int aliasTokens(int start)
  {
    // Counts the alias tokens just before the cursor: two when AS precedes the name, otherwise
    // one; it reads _pos, not start.
    return _tokens.get(_pos - 2).is("AS") ? 2 : 1;
  }

  private static boolean isOperatorWord(String w)
  {
    String[] words = { "AND", "OR", "NOT", "LIKE", "IN", "IS", "BETWEEN", "CASE", "WHEN", "THEN", "ELSE", "END", "NULL" };
    for (String word : words)
    {
      if (word.equalsIgnoreCase(w))
      {
        return true;
      }
    }
    return false;
  }

  private String textBetween(int start, int end)
  {
    StringBuffer buf = new StringBuffer();
    Token prev = null;
    // Rebuilds tokens start up to but not including end with the same spacing rules as collect.
    for (int i = start; i < end; i++)
    {
      Token t = _tokens.get(i);
      if (prev != null && needsSpace(prev, t))
      {
        buf.append(' ');
      }
      buf.append(t.text);
      prev = t;
    }
    return buf.toString();
  }

  /**
   * True for tokens name(.name)* with an optional final .* , or a lone *.
   */
  private boolean isColumnReference(int start, int end)
  {
    if (end - start == 1 && _tokens.get(start).isSymbol("*"))
    {
      return true;
    }
    boolean expectName = true;
    for (int i = start; i < end; i++)
    {
      Token t = _tokens.get(i);
      if (expectName)
      {
        // Names and dots must alternate; * counts as a name only as the last token after a dot, as
        // in t.*.
        boolean star = t.isSymbol("*") && i == end - 1 && i > start;
        if (!star && !(t.kind == QUOTED || (t.kind == WORD && !isOperatorWord(t.text))))
        {
          return false;
        }
      }
      else if (!t.isSymbol("."))
      {
        return false;
      }
      expectName = !expectName;
    }
    // The range must end on a name: t.c passes, t. fails, and an empty range fails.
    return !expectName;
  }

  /**
   * The unquoted names of a column reference, e.g. owner, table, column.
   */
  private List<String> nameParts(int start, int end)
  {
    List<String> parts = new ArrayList<String>();
    // Steps by two to skip the dots: t.c gives [t, c].
    for (int i = start; i < end; i += 2)
    {
      parts.add(unquote(_tokens.get(i).text));
    }
    return parts;
  }

  private static String unquote(String name)
  {
    // Strips one pair of matching delimiters; anything else is returned unchanged.
    if (name.length() >= 2 && ((name.startsWith("\"") && name.endsWith("\""))
                               || (name.startsWith("[") && name.endsWith("]"))
                               || (name.startsWith("'") && name.endsWith("'"))))
    {
      return name.substring(1, name.length() - 1);
    }
    return name;
  }

  // - FROM ------------------------------------------------------------------

  private static final String[] JOIN_WORDS =
    { "JOIN", "INNER", "LEFT", "RIGHT", "FULL", "CROSS", "NATURAL", "KEY", "ON", "OUTER" };

  private void fromClause() throws ParseException
  {
    do
    {
      // Each comma-separated item starts a new top-level join entry with its first table; join
      // operators then chain more tables onto it.
      TableModel first = tableReference();
      addToJoin(first, true, "", "");
      while (true)
      {
        String joinType = joinOperator();
        if (joinType == null)
        {
          break;
        }
        TableModel right = tableReference();
        // Without ON the condition stays empty, as for CROSS or NATURAL joins.
        String condition = "";
        if (accept("ON"))
        {
          // JOIN words end the condition so the next join starts cleanly; a comma or clause word
          // also ends it.
          String[] stops = concat(CLAUSE_WORDS, JOIN_WORDS);
          condition = collect(stops, true);
        }
        addToJoin(right, false, joinType, condition);
      }
    }
    while (acceptSymbol(","));
  }

  private static String[] concat(String[] a, String[] b)
  {
    String[] r = new String[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /**
   * The join operator at the current token, spelled as written in the query, or null.
   */
  private String joinOperator()
  {
    int start = _pos;
    StringBuffer op = new StringBuffer();
    while (true)
    {
      Token t = peek();
      if (t.is("NATURAL") || t.is("KEY") || t.is("INNER") || t.is("LEFT") || t.is("RIGHT")
          || t.is("FULL") || t.is("OUTER") || t.is("CROSS"))
      {
        // Modifiers are upper-cased and spaced, so left outer join becomes LEFT OUTER JOIN.
        op.append(t.text.toUpperCase()).append(' ');
        next();
      }
      else if (t.is("JOIN"))
      {
        next();
        return op.append("JOIN").toString();
      }
      else
      {
        // Without a following JOIN the cursor is restored and the words are left unconsumed.
        _pos = start;
        return null;
      }
    }
  }

  private TableModel tableReference() throws ParseException
  {
    TableModel tm;
    if (peek().isSymbol("("))
    {
      // derived table: ( SELECT ... ) [AS] alias
      int start = _pos;
      // Consumes through the matching parenthesis, e.g. all of (SELECT a FROM t), keeping its
      // rebuilt text for the table; EOF first is an error.
      int depth = 0;
      do
      {
        Token t = next();
        if (t.kind == EOF)
        {
          throw error("Expecting \")\"");
        }
        if (t.isSymbol("("))
        {
          depth++;
        }
        else if (t.isSymbol(")"))
        {
          depth--;
        }
      }
      while (depth > 0);
      tm = new DefaultTableModel(textBetween(start, _pos), true);
    }
    else
    {
      List<String> parts = new ArrayList<String>();
      parts.add(name());
      while (acceptSymbol("."))
      {
        parts.add(name());
      }
      // A dotted name gives the last part as the table name and all parts as the list.
      tm = _model.newTableModel(parts.get(parts.size() - 1), parts);
    }
    accept("AS");
    Token t = peek();
    // Only a non-reserved word or quoted name becomes an alias, so in t WHERE or t LEFT JOIN the
    // table stays without one.
    if ((t.kind == WORD && !isReserved(t.text)) || t.kind == QUOTED)
    {
      next();
      tm.setAlias(unquote(t.text));
    }
    // Every table is added to the model before it is placed in the join tree.
    _model.addTable(tm);
    return tm;
  }

  private boolean isReserved(String w)
  {
    for (String s : CLAUSE_WORDS)
    {
      if (s.equalsIgnoreCase(w))
      {
        return true;
      }
    }
    for (String s : JOIN_WORDS)
    {
      if (s.equalsIgnoreCase(w))
      {
        return true;
      }
    }
    return false;
  }

  private String name() throws ParseException
  {
    Token t = next();
    if (t.kind == WORD)
    {
      return t.text;
    }
    if (t.kind == QUOTED)
    {
      return unquote(t.text);
    }
    _pos--;
    throw error("Expecting a name");
  }

  /**
   * Adds a table to the join tree: the first table of a FROM item starts a new top-level item,
   * the others join onto it.
   */
  private void addToJoin(TableModel table, boolean startsItem, String joinType, String condition)
  {
    JoinModel jm = _model.getJoinModel();
    // With a DefaultJoinModel the first table of an item becomes a new last child of the root.
    if (startsItem && jm instanceof DefaultJoinModel)
    {
      DefaultJoinModel djm = (DefaultJoinModel) jm;
      JoinNode node = new JoinNode(djm, table, 0, new DefaultTableModel(""), 0, "", "");
      djm.insertNodeInto(node, null, djm.getChildCount(djm.getRoot()));
    }
    else
    {
      // Later tables, and any table when the join model is another kind, go through appendTable
      // with the operator and condition.
      jm.appendTable(table, 0, joinType, condition);
    }
  }

  // - GROUP BY --------------------------------------------------------------

  private void groupBy() throws ParseException
  {
    if (accept("ALL"))
    {
      _model.setGroupByAll(true);
    }
    List<GroupByModel> items = new ArrayList<GroupByModel>();
    // The two-token lookahead keeps a column named GROUPING usable as a plain item.
    if (peek().is("GROUPING") && peek(1).is("SETS"))
    {
      next();
      next();
      _model.setGroupingSets(true);
      expectSymbol("(");
      do
      {
        // A parenthesised group becomes one set item; anything else is a single-column item.
        if (peek().isSymbol("("))
        {
          next();
          items.add(new SetGroupByModel(columnList()));
          expectSymbol(")");
        }
        else
        {
          items.add(new SimpleGroupByModel(column(collect(CLAUSE_WORDS, true))));
        }
      }
      while (acceptSymbol(","));
      expectSymbol(")");
    }
    else
    {
      do
      {
        // ROLLUP and CUBE count as keywords only when ( follows, so columns with those names stay
        // plain.
        if (peek().is("ROLLUP") && peek(1).isSymbol("("))
        {
          next();
          next();
          items.add(new RollupGroupByModel(columnList()));
          expectSymbol(")");
        }
        else if (peek().is("CUBE") && peek(1).isSymbol("("))
        {
          next();
          next();
          items.add(new CubeGroupByModel(columnList()));
          expectSymbol(")");
        }
        else
        {
          String text = collect(CLAUSE_WORDS, true);
          if (text.length() == 0)
          {
            throw error("Expecting a GROUP BY item");
          }
          items.add(new SimpleGroupByModel(column(text)));
        }
      }
      while (acceptSymbol(","));
    }
    _model.setGroupBy(items);
  }

  private List<ColumnModel> columnList()
  {
    List<ColumnModel> columns = new ArrayList<ColumnModel>();
    // An empty pair () gives an empty column list.
    if (peek().isSymbol(")"))
    {
      return columns;
    }
    do
    {
      columns.add(column(collect(CLAUSE_WORDS, true)));
    }
    while (acceptSymbol(","));
    return columns;
  }

  /**
   * A plain column for a column name, a computed one for any other expression.
   */
  private ColumnModel column(String text)
  {
    // isColumnReference and nameParts read _tokens, so the item's own tokens are swapped in and
    // both fields restored for the outer parse; end excludes the EOF token.
    List<Token> saved = _tokens;
    int savedPos = _pos;
    _tokens = tokenize(text);
    int end = _tokens.size() - 1;
    ColumnModel cm = isColumnReference(0, end)
        ? _model.newColumnModel(null, text, nameParts(0, end), false)
        : _model.newColumnModel(null, text, true);
    _tokens = saved;
    _pos = savedPos;
    return cm;
  }

  // - ORDER BY --------------------------------------------------------------

  private void orderBy() throws ParseException
  {
    List<OrderModel> items = new ArrayList<OrderModel>();
    // ASC and DESC end the item so the direction stays out of its text.
    String[] stops = concat(CLAUSE_WORDS, new String[] { "ASC", "DESC" });
    do
    {
      String text = collect(stops, true);
      if (text.length() == 0)
      {
        throw error("Expecting an ORDER BY item");
      }
      boolean asc = true;
      if (accept("DESC"))
      {
        asc = false;
      }
      else
      {
        accept("ASC");
      }
      OrderModel om;
      try
      {
        // A whole-number item is a select list position: ORDER BY 2 DESC gives newOrderModel(2,
        // false); any other text becomes a column.
        om = _model.newOrderModel(Integer.parseInt(text), asc);
      }
      catch (NumberFormatException e)
      {
        om = _model.newOrderModel(column(text), asc);
      }
      items.add(om);
    }
    while (acceptSymbol(","));
    _model.setOrderColumns(items);
  }
}
