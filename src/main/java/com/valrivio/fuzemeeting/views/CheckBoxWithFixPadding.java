/*
 * Widens the left compound padding of a check box by the width of a checked-box drawable on
 * platforms before API 17, so the text is laid out clear of the button image. Each constructor
 * loads that drawable for the padding override to read.
 */
package com.valrivio.fuzemeeting.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.valrivio.fuzemeeting.R;

public class CheckBoxWithFixPadding extends CheckBox
{
	/**
	 * Only its intrinsic width is used; this class never draws it.
	 */
	private Drawable mButtonDrawable = null;
	
	public CheckBoxWithFixPadding(Context context) 
	{
		super(context);
		mButtonDrawable = context.getResources().getDrawable(R.drawable.btn_checkbox_on);
	}
	
	public CheckBoxWithFixPadding(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		mButtonDrawable = context.getResources().getDrawable(R.drawable.btn_checkbox_on);
	}

	public CheckBoxWithFixPadding(Context context, AttributeSet attrs,
			int defStyle) 
	{
		super(context, attrs, defStyle);
		mButtonDrawable = context.getResources().getDrawable(R.drawable.btn_checkbox_on);
	}
	
	@Override
	public int getCompoundPaddingLeft() 
	{
		// Older platforms do not include the button drawable width in the left padding
		int padding = super.getCompoundPaddingLeft();
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
			padding += mButtonDrawable.getIntrinsicWidth();
		return padding;
	}

}
