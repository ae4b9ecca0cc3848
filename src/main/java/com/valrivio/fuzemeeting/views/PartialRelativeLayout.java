/*
 * A plain RelativeLayout subclass with no added behaviour; both constructors pass their arguments
 * straight to RelativeLayout.
 */
package com.valrivio.fuzemeeting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PartialRelativeLayout extends RelativeLayout {
    public PartialRelativeLayout(Context context) {
        super(context);
    }

    public PartialRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
