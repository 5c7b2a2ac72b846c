package com.sybase.helpManager;

/**
 * One-slot handoff: storeID sets the ID and wakes waiters, retrieveID blocks until one arrives; a
 * second store before a retrieve overwrites the first.
 */
class IDMonitor 
{
private boolean request = false;
private String _theID =null;

synchronized String retrieveID()
{
	while (request == false) {
		try {
			wait();
		} catch (InterruptedException e) {
			//the request flag tells whether a request was really received,
			//so spurious wakeups are dealt with by the loop
		}
	}
	// Clearing the flag makes the next retrieveID wait for a new storeID.
	request = false;
		
	return _theID;
}

synchronized void storeID(String theID)
{
	_theID = theID;
	request = true;
	notifyAll();
}
}
