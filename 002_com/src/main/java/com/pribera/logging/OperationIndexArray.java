package com.pribera.logging;

import java.util.Arrays;

/**
 * A growable list of operation indexes kept as plain ints.
 */
class OperationIndexArray
{
	private int[] _indexes = new int[8];
	private int _size;

	void add(int operationIndex)
	{
		if (_size == _indexes.length)
			_indexes = Arrays.copyOf(_indexes, _size * 2);
		_indexes[_size++] = operationIndex;
	}

	int get(int i)
	{
		if (i >= _size)
			throw new IndexOutOfBoundsException(Integer.toString(i));
		return _indexes[i];
	}

	int size()
	{
		return _size;
	}
}
