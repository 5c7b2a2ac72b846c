/*
 * Models one candidate or existing index on a table: its ordered column elements, its size, its
 * clustered and virtual flags, and the configurations that credit it with benefit. Benefit is
 * summed over those configurations, reduced by an update penalty built up in addDUIPenalty, and
 * scaled to a 1 to 10 relative score against maxima held by the driver's current phase.
 * getCommonOrder merges two indexes' element lists into one order both can serve.
 * genCreateStatement and generateName turn an index into SQL text and a name, and the nested
 * comparators either sort by size or benefit or act as 0/1 match tests.
 */
package com.sybase.indexConsultant;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

public class IxtIndex {

    /**
     * Multiplied by the update weight and the natural log of the size in addDUIPenalty.
     */
    static final double UPDATE_COST = 5E7;
    static final int CLUSTERED_UPDATE_PENALTY = 4;
    static final double SIZE_PENALTY_EXPONENT = 0.6;

    long     _id;
    IxtTable _table;
    long     _size;
    boolean  _virtual;
    String   _name;
    boolean  _is_clustered;
    double   _cluster_score;
    boolean  _disabled;
    /**
     * Ordered elements, read by position in getCommonOrder, generateName and genCreateStatement;
     * generateName needs at least one.
     */
    Vector   _elements;
    /**
     * getConfigurations returns this live vector, while clearConfigurations puts a new one in its
     * place, so references taken earlier keep the old contents.
     */
    Vector   _configurations;
    /**
     * Starts at 0.0 and changes only in addDUIPenalty.
     */
    double   _duipenalty;
    boolean  _is_key;
    Vector   _reported;    // the row an analysis reported for this index, as its tables show it

    public IxtIndex(long id,
		    IxtTable table,
		    long size,
		    boolean virttab,
		    String name,
		    boolean is_key) {
	_id = id;
	_table = table;
	_size = size;
	_virtual = virttab;
	_name = name;
	_is_key = is_key;
	_disabled = false;
	_elements = new Vector();
	_configurations = new Vector();
    }

    public IxtTable getTable() {
	return _table;
    }

    public long getID() {
	return _id;
    }

    public boolean isKey() {
	return _is_key;
    }

    public void setID(long id) {
	_id = id;
    }

    public boolean isClustered() {
	return _is_clustered;
    }

    public IxtElement getElement(int i) {
	return (IxtElement)_elements.elementAt(i);
    }

    public int getNumElements() {
	return _elements.size();
    }

    public Iterator getElementIterator() {
	return _elements.iterator();
    }

    /**
     * Keeps the given vector itself, so later changes to that vector change this index's elements.
     */
    public void setElements( Vector index_structure){
	_elements = index_structure;
    }

    public void disable() {
	_disabled = true;
    }

    public void setIsClustered(boolean flag) {
	_is_clustered = flag;
    }
    
    public void setSize(long size) {
	_size = size;
    }

    public double getClusterScore() {
	return _cluster_score;
    }

    public void setClusterScore(double cs) {
	_cluster_score = cs;
    }

    public void addElement(IxtElement ie) {
	_elements.add(ie);
    }
    
    IxtElement getIndexElement(int location) {
	return (IxtElement) _elements.elementAt(location);
    }


    public void addConfiguration(IxtConfiguration conf) {
	_configurations.add(conf);
    }

    public Vector getConfigurations() {
	return _configurations;
    }

    public void appendConfigurations(Vector vc) {
	_configurations.addAll(vc);
    }

    public void clearConfigurations() {
	_configurations = new Vector();
    }

    public Iterator getConfigurationIterator() {
	return _configurations.iterator();
    }

    public boolean isVirtual() {
	return _virtual;
    }

    public void setIsVirtual(boolean v) {
	_virtual = v;
    }

    public boolean isDisabled() {
	return _disabled;
    }

    /**
     * Strings of 32 characters or fewer come back unchanged; longer ones are cut to their first
     * 32.
     */
    public static String identifierSubstring(String s) {
	return s.substring(0, Math.min(s.length(), 32));
    }

    /**
     * Example: a clustered index on table orders with first column id and id 5 gives
     * _cl$orders$id4294967290; larger ids give smaller suffixes, and an index without elements
     * throws.
     */
    public String generateName(long id) {
	StringBuffer sb = new StringBuffer();

	sb.append("_");
	if (_is_clustered)
	    sb.append("cl");
	sb.append("$" + identifierSubstring(_table.getName()));
	sb.append("$" + identifierSubstring(getElement(0).getColumn().getName()));
	sb.append(Long.toString(4294967295L - id));
	return new String(sb);
    }

    /**
     * An explicit name wins; otherwise a name is generated from the current _id, so it changes
     * after setID.
     */
    public String getName() {
	if (_name == null)
	    return generateName(_id);
	return _name;
    }

    public void setName(String s) {
	_name = s;
    }

    public long getSize() {
	return _size;
    }

    /**
     * The name is this index's own name, then suggestedName, then Virtual plus the id. Only column
     * names are written, not directions. Example: physical, clustered, unnamed, id 7, on dba.t
     * over columns a and b gives create  clustered index Virtual7 on dba.t (a, b); with the
     * doubled space the fragments produce.
     */
    public String genCreateStatement(boolean generate_physical,
				     String suggestedName) {
	StringBuffer sb = new StringBuffer();

	sb.append("create ");
	if (generate_physical == false)
	    sb.append(" virtual ");
	if (_is_clustered)
	    sb.append(" clustered ");


	sb.append("index ");
	if (_name != null) {
	    sb.append(_name);
	} else if (suggestedName != null) {
	    sb.append(suggestedName);
	} else {
	    sb.append("Virtual");
	    sb.append(_id);
	}

	sb.append(" on ");
	sb.append(_table.getCreator() + "." + _table.getName());
	sb.append(" (");

	for (int i = 0; i < _elements.size(); i++) {
	    if (i > 0)
		sb.append(", ");
	    sb.append( getIndexElement(i).getColumn().getName());
	}

	sb.append(");");

	return new String(sb);
    }
  
    // Always returns null; see getCommonOrder for the working version.
    public IxtElement[] GetCommonOrder(IxtIndex ix) {
        return null;
    }

    public double getDUIPenalty() {
	return _duipenalty;
    }

    public double getBenefitSum() {
	double result = 0.0;

	for (Iterator i = _configurations.iterator();
	     i.hasNext(); ) {
	    IxtConfiguration conf = (IxtConfiguration)i.next();
	    result += conf.getBenefit();
	}
	return result;
    }

    /**
     * Example: configuration benefits of 300 and 200 with a penalty of 150 give 350; with no
     * configurations the result is just the negated penalty.
     */
    public double getTotalBenefit() {
	return getBenefitSum() - _duipenalty;
    }

    /**
     * Requires the driver to have a current phase. The benefit, configuration-count and penalty
     * terms each count 0 when the phase's maximum for them is zero.
     */
    public double getRelativeBenefit() {
	double result = 0.0;
	double spaceScore = 0.0;
	IxtPhase cp = IxtDriver.getCurrentPhase();
	
	double duiScore = 0.0;
	if (cp.getMaxDUIPenalty() > 0.0)
	    duiScore = -20.0 * _duipenalty / cp.getMaxDUIPenalty();
	    
	double numQueriesScore = 0.0;
	if (cp.getMaxNumConfigs() > 0)
	    numQueriesScore = 20.0 * _configurations.size() / cp.getMaxNumConfigs();

	spaceScore = 40.0 * _table.getSize() / 
	    cp.getInstance().getMaxTableSize();

	double configBenefitSum = 0.0;
	if (cp.getMaxBenefitSum() > 0.0)
	    configBenefitSum = 35.0 * getBenefitSum() / 
		cp.getMaxBenefitSum();
	    
	// Example: a table at half the largest size gives 20, an unclustered index 1, a benefit sum at
	// the maximum 35, a configuration count at the maximum 20 and no penalty; 76 / 13.5 is about
	// 5.63, within the 1 to 10 clamp.
	result = ( spaceScore +
		   ( _is_clustered ? 20.0 : 1.0 ) +
		   configBenefitSum +
		   ( duiScore + numQueriesScore ) ) / 13.5;
	if (result < 1.0)
	    result = 1.0;
	if (result > 10.0)
	    result = 10.0;
	    
	return result;
    }

    /**
     * The row of the recommended indexes table: creator, table, columns, clustered, type,
     * pages, relative benefit, total benefit, update cost and total cost benefit.
     */
    public Vector convertToFullIDXVector() {
	// Copies at most the first ten values into a new vector, so the caller can change the result
	// without touching _reported; a shorter row is copied whole.
	return new Vector(_reported.subList(0, Math.min(10, _reported.size())));
    }

    /**
     * The row of the indexes a query uses: creator, table, columns, clustered and type.
     */
    public Vector convertToIndexesUsedVector() {
	// The same copy, limited to the first five values.
	return new Vector(_reported.subList(0, Math.min(5, _reported.size())));
    }

    /**
     * The row of the unused indexes table: table and index name.
     */
    public Vector convertToUselessIDXVector() {
	Vector v = new Vector();
	v.add(_table.getName());
	v.add(getName());
	return v;
    }

    public boolean isOnTable(IxtTable table) {
	return _table == table;
    }

    public boolean containsColumn(IxtColumn column) {
	// Columns on another table are rejected at once; otherwise column objects are compared by
	// reference.
	if (_table != column.getTable())
	    return false;
	for (Iterator i = _elements.iterator();
	     i.hasNext(); ) {
	    IxtElement element = (IxtElement)i.next();
	    if (element.getColumn() == column)
		return true;
	}
	return false;
    }

    public void addDUIPenalty(double updateWeight) {
	// Example: weight 0.1 on size 1000 adds 0.1 * 5E7 * ln 1000, about 3.45E7, and size 1 adds
	// nothing. For a clustered index the whole accumulated penalty, not only this addition, is
	// multiplied by 4 on each call.
	_duipenalty += updateWeight * UPDATE_COST * Math.log((double)_size);

	if (_is_clustered)
	    _duipenalty *= CLUSTERED_UPDATE_PENALTY;
    }

    /**
     * Match test: 0 when both tables have the same ID and the same column objects sit in the same
     * positions, ignoring directions; 1 otherwise.
     */
    static class ExactComparator implements Comparator {

	public int compare(Object o1, Object o2) {
	    IxtIndex i1 = (IxtIndex)o1;
	    IxtIndex i2 = (IxtIndex)o2;

	    if (i1._table.getID() != i2._table.getID() ||
		i1._elements.size() != i2._elements.size())
		return 1;

	    for (int i = 0; i < i1._elements.size(); i++) {
		if (i1.getIndexElement(i).getColumn() !=
		    i2.getIndexElement(i).getColumn())
		    return 1;
	    }

		return 0;
	}

	public boolean equals(Object o) {
	    return false;
	}
    }

    /* Create a vector of index elements that are common to this index
     * and the passed index.  The columns must be the same in the same
     * order.  If ASC or DESC is specified, this is used as the
     * direction for each column in the order.  If INSENSITIVE is
     * specified, the directions can be mixed according to the rules
     * of comparability.  Returns null if there is no common order.
     */

    public Vector getCommonOrder(IxtIndex i2) {
	// Example: this index (a, b, c ASC) and i2 (a, b ASC), with a and b insensitive. a matches
	// exactly, b pairs with the leftover b and takes ASC, and c ASC is appended, giving (a, b ASC,
	// c ASC).
	Vector i1b = new Vector();
	Vector i2b = new Vector();
	Vector i1c = new Vector();
	Vector i2c = new Vector();
	// Each remainder flag turns to 1 at the first directed element, so a b-list holds only the
	// leading run of insensitive elements and a c-list holds everything after it, later
	// insensitive ones included.
	int remainder1 = 0;
	int commondirection = IxtElement.INSENSITIVE;
	Vector result_vec = new Vector();
	int newdirection = IxtElement.INSENSITIVE;

	/* Divide both indexes into two parts:
	 * [1] insensitive columns at the beginning of the index
	 * [2] the remaining columns
	 */
	
	for (Iterator i1_iter = getElementIterator();
	     i1_iter.hasNext(); ) {
	    IxtElement e1 = (IxtElement)i1_iter.next();
	    if (remainder1 == 0 &&
		e1.getDirection() == IxtElement.INSENSITIVE)
		i1b.add(e1);
	    else {
		remainder1 = 1;
		i1c.add(e1);
	    }
	}

	int remainder2 = 0;
	for (Iterator i2_iter = i2.getElementIterator();
	     i2_iter.hasNext(); ) {
	    IxtElement e2 = (IxtElement)i2_iter.next();
	    if (remainder2 == 0 &&
		e2.getDirection() == IxtElement.INSENSITIVE)
		i2b.add(e2);
	    else {
		remainder2 = 1;
		i2c.add(e2);
	    }
	}


	/* Swap vectors so i1b is not shorter than i2b
	 */

	if (i1b.size() < i2b.size()) {
	    // The c-lists are swapped along with the b-lists, so each pair still comes from the same
	    // index.
	    Vector tmp = i1b;
	    i1b = i2b;
	    i2b = tmp;
	    tmp = i1c;
	    i1c = i2c;
	    i2c = tmp;
	}

	/* Check exactly matched columns 
	 */

	for (Iterator i2b_iter = i2b.iterator();
	     i2b_iter.hasNext(); ) {
	    // Each element of the shorter insensitive prefix must match the current head of the longer
	    // one by column, or there is no common order; because i1b is at least as long, it cannot
	    // run out here.
	    IxtElement i2b_element = (IxtElement)i2b_iter.next();
	    Iterator i1b_iter = i1b.iterator();
	    if (!i1b_iter.hasNext())
		continue;
	    IxtElement i1b_element = (IxtElement)i1b_iter.next();

	    if ((new IxtElement.ExactComparator(IxtElement.INSENSITIVE)).compare(i2b_element,
										 i1b_element) != 0)
		return null;
	    result_vec.add( new IxtElement(i1b_element.getColumn(),
					   IxtElement.INSENSITIVE));
	    i1b_iter.remove();
	}
	/* Check columns which only have to be compatible (feasible)
	 */

	for (Iterator i2c_iter = i2c.iterator();
	     i2c_iter.hasNext(); ) {
	    IxtElement i2c_element = (IxtElement)i2c_iter.next();
	    // Leftover insensitive elements of the longer prefix are paired in turn with the other
	    // index's directed elements, which must match roughly and take the dominant direction.
	    if (i1b.size() > 0) {
		Iterator i1b_iter = i1b.iterator();
		if (!i1b_iter.hasNext())
		    continue;
		IxtElement i1b_element = (IxtElement)i1b_iter.next();
		if ((new IxtElement.RoughComparator()).compare(i2c_element,
							       i1b_element) == 0) {
		    newdirection = i1b_element.getDominantDirection(i2c_element);
		    result_vec.add( new IxtElement(i2c_element.getColumn(),
						   newdirection));
		    i1b_iter.remove();
		    continue;
		}
		return null;
	    }
	    // The first exact match against the head of i1c fixes commondirection to ASC or DESC;
	    // later elements are tested with that flip. A rough match takes the dominant direction,
	    // and anything else means no common order.
	    if (i1c.size() > 0) {
		IxtElement i1c_element = (IxtElement)i1c.elementAt(0);
		newdirection = i2c_element.getDirection();
		if (commondirection == IxtElement.INSENSITIVE &&
		    (new IxtElement.ExactComparator(IxtElement.ASC)).compare(i2c_element,
									     i1c_element) == 0) {
		    commondirection = IxtElement.ASC;
		} else if (commondirection == IxtElement.INSENSITIVE &&
			   (new IxtElement.ExactComparator(IxtElement.DESC)).compare(i2c_element,
										     i1c_element) == 0) {
		    commondirection = IxtElement.DESC;
		} else if ((new IxtElement.ExactComparator(commondirection)).compare(i2c_element,
										     i1c_element) == 0) {
		    continue;
		} else if ((new IxtElement.RoughComparator()).compare(i2c_element,
								      i1c_element) == 0) {
		    newdirection = i2c_element.getDominantDirection(i1c_element);
		} else {
		    return null;
		}
		continue;
	    }
	    result_vec.add( new IxtElement(i2c_element.getColumn(), 
					   newdirection));
	}

	/* Insert remaining unmatched elements from i1c 
	 */

	if (i1c.size() > 0) {
	    // The longer-prefix index's directed elements are appended with their own directions.
	    for (Iterator i1c_iter = i1c.iterator();
		 i1c_iter.hasNext(); ) {
		IxtElement i1c_element = (IxtElement)i1c_iter.next();
		result_vec.add( new IxtElement(i1c_element.getColumn(), i1c_element.getDirection()));
	    }
	}

	/* If the common direction was descending, flip all directions 
	 */

	if (commondirection == IxtElement.DESC) {
	    for (Iterator r_iter = result_vec.iterator();
		 r_iter.hasNext(); ) {
		IxtElement r_element = (IxtElement)r_iter.next();
		// Multiplying by DESC swaps ASC and DESC and leaves INSENSITIVE at 0.
		r_element.setDirection(r_element.getDirection() * IxtElement.DESC);
	    }
	}
	return result_vec;
    }

    /**
     * Orders by size, smallest first.
     */
    static class SizeComparator implements Comparator {
	
	public SizeComparator() {
	    return;
	}

	public int compare(Object o1, Object o2) {
	    IxtIndex i1 = (IxtIndex)o1;
	    IxtIndex i2 = (IxtIndex)o2;

	    return (new Long(i1._size)).compareTo(new Long(i2._size));
	}
	
	public boolean equals(Object o) {
	    return false;
	}
    }

    /**
     * Match test: 0 for the same table object, 1 otherwise.
     */
    static class TableComparator implements Comparator {

	public TableComparator() {
	    return;
	}

	public int compare(Object o1, Object o2) {
	    IxtIndex i1 = (IxtIndex)o1;
	    IxtIndex i2 = (IxtIndex)o2;

	    if (i1._table == i2._table)
		return 0;
	    return 1;
	}

	public boolean equals(Object o) {
	    return false;
	}
    }

    /**
     * Orders by total benefit, lowest first.
     */
    static class TotalBenefitComparator implements Comparator {

	public int compare(Object o1, Object o2) {
	    IxtIndex i1 = (IxtIndex)o1;
	    IxtIndex i2 = (IxtIndex)o2;

	    return Double.compare(i1.getTotalBenefit(),
				  i2.getTotalBenefit());
	}

	public boolean equals(Object o) {
	    return false;
	}
    }

    /**
     * Orders by relative benefit, lowest first; both scores are recomputed on each comparison from
     * the driver's current phase.
     */
    static class RelativeBenefitComparator implements Comparator {

	public int compare(Object o1, Object o2) {
	    IxtIndex i1 = (IxtIndex)o1;
	    IxtIndex i2 = (IxtIndex)o2;

	    return Double.compare(i1.getRelativeBenefit(),
				  i2.getRelativeBenefit());
	}

	public boolean equals(Object o) {
	    return false;
	}
    }
}
