package com.sybase.asa.ultralite.automata;

import com.sybase.asa.ultralite.Code;
import com.sybase.asa.ultralite.OutputSupport;
import com.sybase.asa.ultralite.Parser;
import com.sybase.asa.ultralite.schema.Column;
import com.sybase.asa.ultralite.schema.Table;

import java.util.Vector;

public class Cursor extends Parser.ParsedObject 
    implements OutputSupport.Defs 
{
    // TRUE if the SQL statement is read_only
    private boolean	_is_readonly;
    // Next state to assign an expression that can be reset in xact end
    private int _state;
    // How many states preserved across xact rollback
    private int _queries_with_state = -1;

    // List of host variables used in the statement
    protected Expr[] _host;	
    // Set of output expressions for the results
    protected Expr[] _fetch;
    // list of values to send to the database
    protected Expr[] _todb;
    // Root query for the retrieval: projection and selection
    protected Query _query;		

    // List of all queries forming part of this retrieval
    private	Query[] _q_list;	
    private	Statement _statement;		

    // Normalized of the statement, without spaces
    private	String	_statement_type;	
    // Name of the cursor
    protected	String	_name;
    // Name of the cursor structurer
    private	String	_type_name;	
    // Set if the cursor only uses one table
    private	TableUse _one_table;	
    //
    // Data in the cursor structure
    //
    OutputSupport.Unit	_code_data;
    //
    // Code specific to this cursor
    //
    OutputSupport.Unit	_code;
    // Stuff included in the session header
    private OutputSupport.Unit	_header;
    // Stuff included in the API header
    private OutputSupport.Unit	_apiHeader;
    // Stuff included in the session source
    private OutputSupport.Unit	_source;

    public Locals _locals;

    /**
     * Post-increment: hands out 1, 2, 3 and so on after genAllQueries resets the counter.
     */
    int getNextState(){
	return _state++;
    }

    public TableUse getOneTable(final String form){
	// Reports message 26 only when a form name is given, and returns null either way.
	if (_one_table == null && form != null){
	    getSession().emitMessage(26, 
				     new StringBuffer("unsupported form of ").
				     append(form).toString());
	}
	return(_one_table);
    }

    void
    setName(String name){
	_name = name;
	_type_name = Code.gen.cursorType(name);
    }

    boolean
    anySubqueries(){
	// More than one query in the list means the statement has subqueries.
	if (_q_list.length <= 1){
	    return false;
	}
	return true;
    }

    public String
    getName(){ return(_name); }

    public Exec
    getSimpleExecute(){
	return null;
    }

    void
    setStatement(Statement statement)
    { _statement = statement; }

    String
    addCounter(DomainUse type){
	return Code.gen.allocCursorVar(this, type, "counter", 0);
    }

    public void
    genAllQueries()
    {
	Query[] q_list = _q_list;
	if (q_list != null){
	    int len = q_list.length;
	    for (int i = 0 ; i < len ; i++){
		// The state numbering restarts at 1 for each query.
		_state = 1;
		q_list[i].gen();
	    }
	}
    }
    public void
    queryUses(Query.TableUses tuses){
	Query[] q_list = _q_list;
	if (q_list != null){
	    Query[] qQueries =  q_list;
	    for (int i = 0, len = qQueries.length; i<len; i++) {
		Query curr_query = qQueries[i];
		tuses.walk(curr_query);
	    }
	}
    }

    public void
    genQueryComputedColumns(OutputSupport.Unit ux){
	Query[] q_list = _q_list;
	if (q_list != null){
	    Query[] qQueries =  q_list;
	    for (int i = 0, len = qQueries.length; i<len; i++) {
		Query curr_query = qQueries[i];
		curr_query.genQueryComputedColumns(this, ux);
	    }
	}
    }

    protected void
    startUnits(){
	// Setup the output units for everybody
	OutputSupport.Unit source = Code.gen.startSource(_name);
	OutputSupport.Unit header  = Code.gen.startHeader(source, _name);
	OutputSupport.Unit apiHeader  = Code.gen.startAPIHeader(source, _name);
	OutputSupport.Unit code_data  = source.openNestedUnit();
	OutputSupport.Unit code  = source.openNestedUnit();

	_source = source;
	_header = header;
	_apiHeader = apiHeader;
	_code_data = code_data;
	_code = code;
	Code.gen.genCodeStart(code,
				     getStatement().getSegmentId());
    }
    protected void
    endUnits(){
	// Finalize all the units
	OutputSupport.Unit header     = Code.gen.endHeader(_header);
	OutputSupport.Unit apiHeader  = Code.gen.endAPIHeader(_apiHeader);
	Code.gen.endSource(_source);
	Analyzer sessionHeader= getSession();
	// The end calls' results only decide whether each header is added; the units stored at start
	// are what get added.
	if (header != null) sessionHeader.addQuery(_header);
	if (apiHeader != null) sessionHeader.addQuery(_apiHeader);
	sessionHeader.addQuery(_source);
    }
    public OutputSupport.Unit        getHeader(){ return(_header); }
    public OutputSupport.Unit     getAPIHeader(){ return(_apiHeader); }
    public OutputSupport.Unit	        getCode(){ return(_code); }
    /**
     * Each push must be matched by popCode, which detaches the nested unit and makes its parent
     * current again.
     */
    public OutputSupport.Unit 
    pushCode(){
	OutputSupport.Unit        code = _code.openNestedUnit();
	_code = code;
	return(code);
    }
    public OutputSupport.Unit 
    popCode() {
	// Get the current code output unit       
	OutputSupport.Unit  code = _code;
	OutputSupport.Unit  saved = code.detachFromParent();
	_code = saved;
	return(saved);
    }
    
    public int 
    getNumberOfQueriesWithRetainedState(){
	// Still -1 before gen() runs, reported as 0.
	int result = _queries_with_state;
	if (result <= 0) result = 0;
	return result;
    }

    void 
    gen(){

	// Column metadata is recorded before any units are started.
	storeMetaDataInfo();
	int		i,len;

	startUnits();
	_locals = Code.gen.Locals();
	Cursor cursor = this;
	boolean 	did_fixup;
	Query[]	        q_list = cursor._q_list;
	len = q_list.length;
	did_fixup = false;

	// Eliminate any queries with no table uses.  These will
	// be queries that survived from some constant literal expression
	// that was eliminated.  We can just toss them.
	for (i = 0 ; i < len ; i++){
	    Query q = q_list[i];
	    boolean orphan = q.isOrphan();
	    if (orphan) {
		// Nulled in place first; the array is only rebuilt when at least one query was dropped.
		q_list[i] = null;
		did_fixup = true;
	    }
	}
	
	// If we eliminated any, filter out nulls
	if (did_fixup) {
	    Vector out = new Vector();
	    for (i = 0 ; i < len ; i++){
		Query q = q_list[i];
		if ( q != null) {
		    out.addElement(q);
		}
	    }
	    Query[] clean_up = new Query[out.size()];
	    out.copyInto(clean_up);
	    cursor._q_list = clean_up;
	}


	// Propagate uni directionality
	cursor = this;
	Statement	stmt = cursor._statement;
	Query		_query = cursor._query;

	
	// Forward-only fetches mark the root true and backward-only fetches mark it false; both or
	// neither leave it unmarked.
	if (stmt.doesForwardFetch()) {
	    if (! stmt.doesBackwardFetch()) {
		_query.markUniDirectional(true);
	    }
	} else if (stmt.doesBackwardFetch()){
	    _query.markUniDirectional(false);
	}

	boolean change = false;
	q_list = cursor._q_list;

	len = q_list.length;
	// Repeats until no query reports a change, so the direction spreads through chains of queries.
	do {
	    change = false;
	    for (i = 0 ; i < len ; i++){
		Query q = q_list[i];
		if (q.propagateUniDirection()) change = true;
	    }
	} while (change);
	// Now continue with code generation.
	cursor = this;
	Query rootQuery = cursor._query;
	rootQuery.setQueryName(cursor._name);
	q_list = cursor._q_list;
	// Taken from the cleaned list, so dropped orphan queries get no cursor or index.
	len = cursor._q_list.length;
	// attach every query to this cursor and number them;
	// only the root query keeps a name
	int lastQueryIndex = 0;
	for (i = 0; i < len; i++) {
	    Query q = q_list[i];
	    q.setCursor(cursor);
	    // setQueryIndex returns the next free index, so the final value counts the queries with
	    // retained state.
	    lastQueryIndex = q.setQueryIndex(lastQueryIndex);
	    if (q != rootQuery) {
		q.setQueryName(null);
	    }
	}
	_queries_with_state = lastQueryIndex;
	// Runs only after orphans are dropped, direction is propagated and queries are numbered.
	Code.gen.gen(this);
	endUnits();
    }

    Expr getDefaultExpr(){
	// Only the first fetch expression is considered; anything but a host output yields null.
	if (_fetch[0] != null && 
	    _fetch[0] instanceof ExprHostOutput){
	    return( ((ExprHostOutput)_fetch[0]).getValue() );
	}
	return(null);
    }

    Analyzer
    getSession()
    { return(_statement._session); }

    public
    String getTypeName() { return _type_name; }

    public Statement
    getStatement(){ return _statement; }

    public Query getQuery() { return _query; }
    public Expr[] getTODB()	{ return _todb; }
    public Expr[] getFROMDB()	{ return _fetch; }
    public Expr[] getHostExprs(){ return _host; }

    public boolean
    anyInputHostVarsBLOBs(){
	// A statement without host variables has no BLOB inputs.
	if (_host == null){
	    return false;
	}
	for (int i = 0, len = _host.length ; i < len ; i++){
	    Expr the_expr = _host[i];
	    if (the_expr.getDomain().isBLOB()){
		return true;
	    }
	}
	return false;
    }

    public boolean needsStruct() { return(true); }
    public void    dump(OutputSupport.Unit uy, Vector seen){

	// Already did ?
	if( seen.contains(this) ) return;
	seen.addElement(this);
	// Dump the current node
	uy.outObj(this);
	uy.outNL();
		
	uy.pushDepth();
	uy.outLine(new StringBuffer("_is_read_only[").append(_is_readonly)
		   .append("]").toString());
	uy.outLine(new StringBuffer("_query[").append(_query)
		   .append("]").toString());
	uy.outArray("_host", _host);    
	uy.outArray("_q_list", _q_list);
	uy.outArray("_fetch", _fetch);
	uy.outArray("_todb", _todb);
	uy.popDepth();

	// Bring the query along
	if( _query != null ) _query.dump(uy, seen);
	Expr[] host = this._host;
	Expr[] fetch = this._fetch;
	Expr[] todb = this._todb;
	// Bring the queries along
	Query[] q_list = this._q_list;
	if( q_list != null ){
	    int i,len;
	    for( i = 0, len = q_list.length ; i < len ; i++ ){
		if( q_list[i] != null ){
		    q_list[i].dump(uy, seen);
		}
	    }
	}
    }
    void 
    dump(){
	OutputSupport.Unit uzz = Code.gen.startSource("automata");
	this.dump(uzz, new Vector());
	Analyzer sess = getSession();
	sess._schema.dumpSchema();
	Code.gen.endSource(uzz);
    }
    public void
    parseInit(Object[] ap)
    {
	String			statement_type;
	boolean			is_readonly;
	Expr[]			host;	// local host variables
	Query[]			q_list;	// queries forming simple selects
	Query			query;	// The outer query
	TableUse		one_table;
	Expr[]			fetch;	// list of select expressions
	Expr[]			todb;
	Analyzer		sess;

        // Expected layout: statement type, read-only flag, host expressions, query list, root
        // query, single table, fetch list, values to send, session.
        statement_type  = (String)   ap[0];
	is_readonly = ((Boolean)ap[1]).booleanValue();
	host 	    = (Expr[])  ap[2];
	q_list      = (Query[])ap[3];
	query       = (Query)  ap[4];
	one_table   = (TableUse)ap[5];
	fetch    = (Expr[])ap[6];
	todb     = (Expr[])ap[7];
	sess       = (Analyzer) ap[8];

	this._statement_type = statement_type;
	this._is_readonly = is_readonly;
	this._host = host;
	this._q_list = q_list;
	this._query =  query;
	this._one_table = one_table;
	this._fetch = fetch;
	this._todb = todb;
	_query.makeRootQuery(statement_type, sess.getStatement());

	// An update needs its single table in ap[5]; updating its primary key raises message 30.
	if (query.isUpdate()){
	    TableUse table = one_table;
	    if (table.isUpdatingPrimaryKey()){
		sess.emitMessage(30);
	    }
	}

    }

    public void
    storeMetaDataInfo() { //Need to store the name, source table information for every out column
	// Only Java output records column and table names.
	if (!Code.generateJava)
	    return;

	Expr[] finalFetches = _fetch;
	Expr currentFetchParam;
	Expr value;
	Column column;
	Table table;

	if (finalFetches == null || finalFetches.length == 0) 
	    return;

	// Results are indexed by fetch position; slots for fetches that are not plain columns are left
	// as they were.
	for (int i=0; i<finalFetches.length; i++) {
	    currentFetchParam = (Expr) finalFetches[i];
	    if (currentFetchParam instanceof ExprHostOutput) { // only HostOutput's can be mapped to database columns
		value = ((ExprHostOutput) currentFetchParam).getValue();
		if (value instanceof ExprColumn) { // only ExprColumn's can be mapped to database columns
		    column = ((ExprColumn) value).getColumn();
		    table = ((ExprColumn) value).getTableUse().getTable();
		    _statement._column_names_out[i] = column.getOriginalName();
		    _statement._table_names_out[i] = table.getOriginalName();
		}
	    }
	}
    }

    public abstract static class Locals {
        public abstract int getNextLocalNullIndex();

        public abstract String allocLocalVar(DomainUse type,
                                             String prefix,
                                             int suffix);

        public abstract  void scheduleBeforeReturnOutput(OutputSupport.Unit unit);

	public abstract  void outLocalVar(String term, String term2);
	public abstract  void initLocalVar(DomainUse type, String prefix);

        public abstract boolean initLocalVar(DomainUse type,
                                             String prefix,
                                             int suffix);

        public abstract void detachLocalsUnit();
    }
}
