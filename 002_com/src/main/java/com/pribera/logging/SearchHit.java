package com.pribera.logging;

/**
 * A place where searched text was found: the operation it was found in.
 */
class SearchHit
{
	/** Index of the operation in its Operations. */
	final int operationIndex;

	SearchHit(int operationIndex)
	{
		this.operationIndex = operationIndex;
	}
}
