/*
 * Builds one selectable row for a meeting content item: an icon chosen from the item's file
 * extension, the file name and a checkbox. A tap on the row flips the checkbox and then reports. A
 * tap on the checkbox reports the state the box has already taken. In both cases the delegate gets
 * the item and its current checked state. The constructor subscribes a sink to the item. That sink
 * forwards MeetingsCollectionChanged to the delegate until onDetachedFromWindow unsubscribes and
 * releases the item.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.contentLocker.CContentItemEvent;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.Utils;

public class MeetingContentItemView extends FrameLayout implements View.OnClickListener {
	
	private static final String TAG = MeetingContentItemView.class.getName();
	
	private ContentItem mContentItem;
	/**
	 * Must be set before the first click or item event, since both paths call it without a null
	 * check.
	 */
	private Delegate mDelegate;
	private Activity mActivity;
	private CheckBox mCheckBox;
	
	public interface Delegate {
		public void onMeetingsCollectionChanged();
		public void onMeetingContentItemSelected(ContentItem contentItem, boolean isSelected);
	}

	public void setDelegate(Delegate delegate) {
		mDelegate = delegate;
	}

	/**
	 * Sink registered on the content item; it drops the data argument and passes the rest to
	 * onContentItemEvent.
	 */
	EventSink mContentItemSink = new EventSink() {
		@Override
		public void onEvent(long event, int type, long properties, int action, long errorCode, Object data) {
			onContentItemEvent(event, type, properties, action, errorCode);
		}
	};

	public MeetingContentItemView(Activity activity, ContentItem contentItem, boolean isChecked) {
		super(activity);
		mActivity = activity;
		mContentItem = contentItem;
		// Paired with the unsubscribe in onDetachedFromWindow, so events reach this row from
		// construction until detach.
		mContentItem.subscribeForEvents(mContentItemSink);
		
		// attachToRoot is false, so the cell is attached explicitly by addView at the end, once
		// its children are filled in.
		View view =  mActivity.getLayoutInflater().inflate(R.layout.content_cell, this, false);
	    view.findViewById(R.id.content_containter).setOnClickListener(this);

	    
	    String extension = contentItem.getFileExtension();
	    
	    Bitmap contentBmp = BitmapUtils.getFileBmpByType(mActivity.getResources(), extension);
	    ImageView contentView = (ImageView)view.findViewById(R.id.contnet_imageview);
	    contentView.setImageBitmap(contentBmp);
	    
	    String fileName = mContentItem.getFileName();
	    TextView contentName = (TextView)view.findViewById(R.id.content_name);
	    contentName.setText(fileName);
	    
	    mCheckBox = (CheckBox) view.findViewById(R.id.content_delete_checkbox);
	    mCheckBox.setOnClickListener(this);
	    // The initial state is set before the change listener exists, so it does not run that
	    // listener's drawable swap.
	    mCheckBox.setChecked(isChecked);
	    mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked selects chebox_on_selector and unchecked selects chebox_selector; the
				// listener runs for both user taps and the setChecked call in onClick.
				int drawableId = isChecked ? R.drawable.chebox_on_selector: R.drawable.chebox_selector;
				mCheckBox.setButtonDrawable(drawableId);
			}
		});
	    addView(view);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.content_containter) {
			// A programmatic setChecked fires the change listener but not the click listener, so
			// the selection must be reported explicitly.
			mCheckBox.setChecked(!mCheckBox.isChecked());
			onContentItemClick();
		} else if(v.getId() == R.id.content_delete_checkbox) {
			// By the time a CheckBox click arrives, the box has already toggled itself, so only
			// the report is needed.
			onContentItemClick();
		}
	}
	
	
	private void onContentItemClick() {
		mDelegate.onMeetingContentItemSelected(mContentItem, mCheckBox.isChecked());
	}

	private void onContentItemEvent(long event, int type, long properties,
			int action, long errorCode) {
		 Utils.logEventMsg(TAG, "onContentItemEvent", event, type, properties, action, errorCode);
		    // Only MeetingsCollectionChanged is acted on; every other type is logged above and
		    // otherwise ignored.
		    switch (CContentItemEvent.Type.swigToEnum(type)) {
			case MeetingsCollectionChanged:
				mDelegate.onMeetingsCollectionChanged();
				break;
			default:
				break;
		}
	    }
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Unsubscribes only while the native item still reports itself valid; release follows in
		// either case.
		if(mContentItem != null && mContentItem.isValid()) {
			mContentItem.unsubscribeForEvents(mContentItemSink);
		}
		mContentItem.release();
	}
}
