/*
 * Wraps a native conversations manager. Its subscription, unsubscription and dialing are native
 * methods on this object itself, and none of them is passed a handle from the Java side.
 */
package com.valrivio.fuzemeeting.applayer.model;

import com.valrivio.fuzemeeting.applayer.EventObjectBase;
import com.valrivio.fuzemeeting.dispatch.EventSink;

public class ConversationsManager extends EventObjectBase {

    public ConversationsManager(long handle) {
        super(handle);
    }


    /**
     * Delegates to the one-argument native overload, discarding the tag.
     */
    @Override
    protected long subscribeForEvents_(EventSink eventSink, Object tag) {
        return subscribeForEvents_(eventSink);
    }


    protected native long subscribeForEvents_(EventSink eventSink);


    /**
     * @member 呼叫
     * @brief 依電話號碼呼叫單方聯絡人
     * @param PhoneNumber -
     */
    public native long dial(String PhoneNumber);


    //--------------------------------------------------------------------------
    //AppLayberApi
    //--------------------------------------------------------------------------
    @Override
    protected native void unsubscribeForEvents(long sinkNativeHandle);
}
