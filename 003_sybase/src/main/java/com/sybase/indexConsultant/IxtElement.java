/*
 * Pairs a column with a sort direction (ASC 1, INSENSITIVE 0, DESC -1). The nested comparators are
 * the match tests that IxtIndex.getCommonOrder uses: each returns 0 for a match and 1 otherwise,
 * and compares columns by reference.
 */
package com.sybase.indexConsultant;

import java.util.Comparator;

public class IxtElement {

    static final int ASC = 1;
    static final int INSENSITIVE = 0;
    static final int DESC = -1;

    IxtColumn _column;
    int _direction;

    public IxtElement(IxtColumn column, int direction) {
	_column = column;
	_direction = direction;
    }

    public IxtColumn getColumn() {
	return _column;
    }

    public int getDirection() {
	return _direction;
    }
    public void setDirection(int d) {
	_direction = d;
    }

    /**
     * Adds the two directions and clamps to -1..1: ASC with INSENSITIVE gives ASC, ASC with ASC
     * gives 2, clamped to ASC, and ASC with DESC gives 0, INSENSITIVE.
     */
    public int getDominantDirection(IxtElement e) {
	int dircheck = _direction + e.getDirection();

	if (dircheck > ASC)
	    dircheck = ASC;
	else if (dircheck < DESC)
	    dircheck = DESC;
	return dircheck;
    }

    /**
     * Directions match when both are INSENSITIVE, or when their product times flip is 1: flip ASC
     * needs equal nonzero directions, flip DESC needs opposite ones, and flip INSENSITIVE accepts
     * only two insensitive elements.
     */
    static class ExactComparator implements Comparator {

	int _flip;

	public ExactComparator(int flip) {
	    _flip = flip;
	}

	public int compare(Object o1, Object o2) {
	    IxtElement ie1 = (IxtElement)o1;
	    IxtElement ie2 = (IxtElement)o2;

	    if (ie1._column == ie2._column &&
		((ie1._direction == INSENSITIVE &&
		  ie2._direction == INSENSITIVE) ||
		 ie1._direction * ie2._direction * _flip == ASC))
		return 0;
	    else
		return 1;
	}

	public boolean equals(Object o) {
	    return false;
	}
    }

    static class RoughComparator implements Comparator {

	public RoughComparator() {
	}

	/* Returns 0 if the columns are the same and the directions are
	 * compatible (one is insensitive or they are the same)
	 * Returns 1 otherwise
	 */

	public int compare(Object o1, Object o2) {
	    IxtElement ie1 = (IxtElement)o1;
	    IxtElement ie2 = (IxtElement)o2;

	    if (ie1._column == ie2._column &&
		ie1._direction * ie2._direction >= 0)
		return 0;
	    else
		return 1;
	}

	public boolean equals(Object o) {
	    return false;
	}
    }
}
