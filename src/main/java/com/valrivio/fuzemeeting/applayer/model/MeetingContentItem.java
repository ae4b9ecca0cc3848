/*
 * MeetingContentItem wraps one native content item handle and forwards each public getter and
 * action to a native method that receives handle() first. Values come back as plain Java types,
 * except the upload state, which is decoded from a native long into an
 * IMeetingContentItem.UploadStates enum. Event subscription goes through the two overridden base
 * hooks, which call native overloads of the same names with the handle added.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.meetings.IMeetingContentItem;

public class MeetingContentItem extends EventObjectBase {

	public MeetingContentItem() {
	}

	public MeetingContentItem(long handle) {
		super(handle);
	}

	/**
	 * The tag is dropped, so only the handle and the sink reach native code.
	 */
	@Override
	protected long subscribeForEvents_(EventSink eventSink, Object tag) {
		return subscribeForEvents(handle(), eventSink);
	}

	@Override
	protected void unsubscribeForEvents(long eventSinkHandle) {
		unsubscribeForEvents(handle(), eventSinkHandle);
	}

	public String getId() {
		return getId(handle());
	}

	public String getInitializationString() {
		return getInitializationString(handle());
	}

	public String getFileName() {
		return getFileName(handle());
	}

	public String getType() {
		return getType(handle());
	}

	public int getSize() {
		return getSize(handle());
	}

	public String[] getVCards() {
		return getVCards(handle());
	}

	/**
	 * The data string is passed unchanged, and nothing is returned to report the outcome.
	 */
	public void sendVCard(String data) {
		sendVCard(handle(), data);
	}

	/**
	 * addEditMarkup and deleteMarkup both forward the event string and return the native long
	 * unchanged.
	 */
	public long addEditMarkup(String event) {
		return addEditMarkup(handle(), event);
	}

	public long deleteMarkup(String event) {
		return deleteMarkup(handle(), event);
	}

	public boolean getIsInitialized() {
		return getIsInitialized(handle());
	}

	public int getProgress() {
		return getProgress(handle());
	}

	/**
	 * The native long code is decoded with swigToEnum.
	 */
	public IMeetingContentItem.UploadStates getUploadState() {
		long uploadState = getUploadState(handle());
		return IMeetingContentItem.UploadStates.swigToEnum(uploadState);
	}

	protected native long subscribeForEvents(long handle, EventSink eventSink);

	protected native void unsubscribeForEvents(long handle, long eventSinkHandle);

	protected native String getId(long handle);

	protected native String getInitializationString(long handle);

	protected native String getFileName(long handle);

	protected native String getType(long handle);

	protected native int getSize(long handle);

	protected native String[] getVCards(long handle);

	protected native void sendVCard(long handle, String data);

	protected native long addEditMarkup(long handle, String event);

	protected native long deleteMarkup(long handle, String event);

	protected native boolean getIsInitialized(long handle);

	protected native int getProgress(long handle);

	protected native long getUploadState(long handle);

}
