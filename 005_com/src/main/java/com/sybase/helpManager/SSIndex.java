package com.sybase.helpManager;

/**
 * Linear search with move-to-front, so repeated lookups of the same ID end after one comparison.
 */
class SSIndex
{
// search index that puts the last-found item first,
// to take advantage of look up locality
//
	private Object[] _items;
	private int		_max;
	private int		_nextFree;

/**
 * Capacity must be at least 1: doubling 0 stays 0 and addItem would write past the array.
 */
SSIndex(int i)
{
	// constructor
	_nextFree = 0;
	_items = new Object[i];
	_max = i;
}

void addItem(iUniqueID pitem)
{
	//add item, and increase _max if necessary
	if (_nextFree == _max) doubleInSize();
	_items[_nextFree++] = pitem;
}

iUniqueID getItem(String pstr) throws ItemNotFoundException
{
	// find item with pstring ID
	iUniqueID item = null;
	try
	{
		// Any exception during the scan, e.g. a null getID(), ends it and is reported as
		// ItemNotFoundException.
		for (int i=0; i < _nextFree; i++)
		{
			if (((iUniqueID) _items[i]).getID().equals(pstr))
			{
				item = (iUniqueID) _items[i];
				// Found at index 3: entries 0..2 shift to 1..3 and the match moves to 0.
				moveToTop(i);
				break;
			}
		}
	} catch (Exception e) {
		// nothing
	}
	if (item == null) throw new ItemNotFoundException(pstr);
	return item;
} // end of getItem

private void moveToTop(int pi)
{
	// shift the item to the top of the list i.e. position 0
	iUniqueID item;
	item = (iUniqueID) _items[pi];
	for (int i=pi; i >= 1; i--) _items[i] = _items[i-1];
	_items[0] = item;
}

private void doubleInSize()
{
// copy the items into an array of double size & empty the old one
	_max += _max;
	Object[] temparray = new Object[_max];
	for (int i=0; i < _nextFree; i++)
	{
		temparray[i] = _items[i];
		_items[i] = null;
	}
	_items = temparray;
}

}
