package welredex.ml.design.event;

/**
 * Stand-in for the synchronization design library's connection-level event.
 */
public class MLConnectionEvent extends MLEvent {

	public MLConnectionEvent(MLEventID eventID) {
		super(eventID);
	}
}
