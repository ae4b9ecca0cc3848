/*
 * Adds event subscription to a native handle. Subclasses supply the native subscribe and
 * unsubscribe calls, and this class stores the returned sink handle inside the EventSink so the
 * subscription can be found and removed later.
 */
package com.valrivio.fuzemeeting.applayer;

import com.valrivio.fuzemeeting.dispatch.EventSink;

public abstract class EventObjectBase extends AppLayerHandle {

	protected abstract void unsubscribeForEvents(long eventSinkHandle);
	protected abstract long subscribeForEvents_(EventSink eventSink, Object subscribeRef);
	
	public EventObjectBase() {
		super();
	}
	
	public EventObjectBase(long handle) {
		super(handle);
	}
	
	public void subscribeForEvents(EventSink eventSink) {
		subscribeForEvents(eventSink, null);
	}
	
	public long subscribeForEvents(EventSink eventSink, Object subscribeRef) {
		// Dropping any earlier subscription of this sink first means re-subscribing replaces the
		// old registration instead of adding a second one.
		unsubscribeForEvents(eventSink);
		
		long eventSinkHandle = subscribeForEvents_(eventSink, subscribeRef);
		eventSink.setSinkNativeHandle(eventSinkHandle);
		return eventSinkHandle;
	}
	
	public void unsubscribeForEvents(EventSink eventSink) {
		long eventSinkHandle = eventSink.getSinkNativeHandle();
		// A zero handle means the sink is not subscribed, so nothing is sent to native code.
		if (eventSinkHandle != 0) {
			unsubscribeForEvents(eventSinkHandle);
			eventSink.setSinkNativeHandle(0);
		}
	}

}
