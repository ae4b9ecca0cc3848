/*
 * Builds one list row for a content item: title, type icon, a subtitle of size, date and
 * extension, and a checkbox. A tap on the row's front layout or on the checkbox reports the
 * resulting checked state to the Delegate through onRowClick. The row is a horizontal scroll view
 * whose front layout is sized to the screen width, with its delete view hidden and its touches
 * swallowed so it never scrolls sideways. The constructor does all inflation, so the delegate is
 * set afterwards and must be in place before the first tap.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.util.BitmapUtils;
import com.valrivio.fuzemeeting.util.DateUtils;
import com.valrivio.fuzemeeting.util.Utils;

import java.util.Locale;

public class ContentLockerFragmentListRow extends FrameLayout implements View.OnClickListener {

    private Delegate mDelegate;
    /**
     * Used for inflation, resources and the display metrics that size the row.
     */
    private Activity mActivity;
    private CheckBox mCheckBox;
    private TextView mSubtitle;
    private ContentItem mContentItem;

    public interface Delegate {
        void onContentLockerRowSelected(ContentLockerFragmentListRow row, boolean selected);
    }


    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ContentItem getContentItem() {
        return mContentItem;
    }

    public ContentLockerFragmentListRow(Activity activity, ContentItem contentItem, boolean selected) {
        super(activity);
        mActivity = activity;
        mContentItem = contentItem;
        initUi(contentItem, selected);
    }

    /**
     * Returns the full display width in pixels rather than the parent's width, so the front layout
     * spans the whole screen.
     */
    private int getLayoutWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private void initUi(ContentItem contentItem, boolean selected) {

        // Reads the field, not the contentItem parameter; both are the same object because the
        // constructor assigns the field first.
        String fileName = mContentItem.getFileName();
        View inflatedView = mActivity.getLayoutInflater().inflate(R.layout.content_fragment_list_row, this, false);

        TextView title = (TextView) inflatedView.findViewById(R.id.add_content_row_title);
        title.setText(fileName);

        // Derives the icon key from the text after the last dot; e.g. "notes.final.pdf" gives
        // "pdf". An index of 0 (a name like ".pdf") or -1 (no dot) leaves the whole name as the
        // key.
        int index = fileName.lastIndexOf(".");
        if (index > 0) {
            fileName = fileName.substring(index + 1);
        }

        Bitmap contentBmp = BitmapUtils.getFileBmpByType(mActivity.getResources(), fileName);
        ImageView contentIcon = (ImageView) inflatedView.findViewById(R.id.add_contnet_row_icon);
        contentIcon.setImageBitmap(contentBmp);

        mSubtitle = (TextView) inflatedView.findViewById(R.id.add_content_row_subtitle);
        updateSubtitle();

        mCheckBox = (CheckBox) inflatedView.findViewById(R.id.add_content_row_select);
        mCheckBox.setChecked(selected);

        LinearLayout contentLayout = (LinearLayout) inflatedView.findViewById(R.id.add_content_row_front_layout);
        contentLayout.setOnClickListener(this);
        // Setting the width to the display width makes the front layout fill the visible row
        // inside the horizontal scroll view.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(getLayoutWidth(), LinearLayout.LayoutParams.FILL_PARENT));


        // This row is used for selection only, so the delete control is hidden and the checkbox
        // shown and made clickable.
        inflatedView.findViewById(R.id.add_content_row_delete).setVisibility(View.GONE);
        mCheckBox.setVisibility(View.VISIBLE);
        mCheckBox.setOnClickListener(this);

        HorizontalScrollView contentRow = (HorizontalScrollView) inflatedView.findViewById(R.id.add_content_row);
        // Swallow touches so the row cannot be scrolled horizontally
        contentRow.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        contentRow.setHorizontalScrollBarEnabled(false);

        // The view was inflated with attachToRoot false, so it is attached here explicitly.
        addView(inflatedView);
    }

    private void updateSubtitle() {
        long size = mContentItem.getSize();
        long fileDate = mContentItem.getTimestamp();
        // The subtitle joins file size, month/day/year date and upper-cased extension with a comma
        // and a space between each.
        String fileDateStr = DateUtils.formatedDateFromUnitTimestamp("MM/dd/yyyy", fileDate);
        String fileExtension = mContentItem.getFileExtension();
        // Upper-casing uses the device's default locale, so the result can differ between locales,
        // e.g. for the letter i in Turkish.
        String fileExtensionUpperCase = fileExtension.toUpperCase(Locale.getDefault());
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(Utils.getFileSize(size)).append(", ");
        stringBuffer.append(fileDateStr).append(", ");
        stringBuffer.append(fileExtensionUpperCase);
        mSubtitle.setText(stringBuffer.toString());
    }

    @Override
    public void onClick(View v) {
        // A tap on the front layout must toggle the checkbox itself before reporting; a tap on the
        // checkbox has already toggled it by the time onClick runs, so it only reports.
        if (v.getId() == R.id.add_content_row_front_layout) {
            mCheckBox.setChecked(!mCheckBox.isChecked());
            onRowClick();
        } else if (v.getId() == R.id.add_content_row_select) {
            onRowClick();
        }
    }

    private void onRowClick() {
        // Reads the checkbox after any toggle, so the delegate always receives the new state.
        mDelegate.onContentLockerRowSelected(this, mCheckBox.isChecked());
    }
}
