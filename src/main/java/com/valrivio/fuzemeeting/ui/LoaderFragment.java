/*
 * Shows a looping frame animation with a message line and a cancel link that is visible only while
 * a delegate is set, and a tap on it is passed on to that delegate. The message text can come from
 * three places: the argument set by newInstance, text set before the view exists (buffered in
 * mTextToSet and preferred by initUi), or a string resource ID that is applied once the fragment
 * is attached. setText and setDelegate update the view directly when it exists and otherwise leave
 * values for initUi or onActivityCreated to apply.
 */
package com.valrivio.fuzemeeting.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrivio.fuzemeeting.R;

public class LoaderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle key for the message; newInstance writes under it and initUi reads it back.
     */
    private static final String MESSAGE = "";
    String mTextToSet;
    /**
     * Zero means no string resource was requested through setText(int).
     */
    int mMsgId = 0;

    public interface Delegate {
        public void onCancel(LoaderFragment loaderFragment);
    }

    private Delegate mDelegate = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.loader_animation, container, false);
        initUi(fragmentView);
        return fragmentView;
    }

    protected static LoaderFragment newInstance(String message) {
        LoaderFragment loader = new LoaderFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        loader.setArguments(args);
        return loader;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A setText(int) made before attachment only stores the ID, because isAdded is false then,
        // so the text is applied here.
        if(mMsgId != 0) {
            setText(mMsgId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
        // Without a view the visibility is set later by initUi, which reads mDelegate.
        View root = getView();
        if (root != null) {
            TextView cancel = (TextView) root.findViewById(R.id.cancel_loader);
            cancel.setVisibility(mDelegate == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initUi(View v) {
        ImageView loaderImage = (ImageView) v.findViewById(R.id.loader_image);
        loaderImage.setBackgroundResource(R.anim.loader);


        TextView description = (TextView) v.findViewById(R.id.loader_description);

        TextView cancel = (TextView) v.findViewById(R.id.cancel_loader);
        cancel.setVisibility(mDelegate == null ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(this);

        Bundle args = getArguments();
        String msg = "";
        if(args != null) {
            msg = args.getString(MESSAGE);
        }
        // Text buffered through setText(String) wins over the argument message.
        if (mTextToSet != null){
            description.setText(mTextToSet);
        } else {
            description.setText(msg);
        }
        // The style check uses the argument message, not buffered text; a case-insensitive match
        // with the loading-meetings string gives grey cancel and description colours and a blurred
        // white background.
        if(msg.equalsIgnoreCase(getString(R.string.lkid_loading_meetings))) {
            cancel.setTextColor(getResources().getColor(R.color.fuzeGrey));
            description.setBackgroundColor(getResources().getColor(R.color.fuzeGrey));
            v.setBackgroundColor(getResources().getColor(R.color.trueWhiteBlur3));

        }
        // Get the background, which has been compiled to an AnimationDrawable object.
        AnimationDrawable frameAnimation = (AnimationDrawable) loaderImage.getBackground();
        // Start the animation (looped playback by default).
        frameAnimation.start();

    }

    public void setText(int msgId) {
        mMsgId = msgId;
        // getResources needs an attached fragment, so before attachment the ID is only stored for
        // onActivityCreated.
        if(isAdded()) {
            setText(getResources().getText(msgId).toString());
        }
    }

    public void setText(String text) {
        // Without a view the text is stored, and initUi shows it instead of the argument message.
        if (getView() == null) {
            mTextToSet = text;
        } else {
            TextView description = (TextView) getView().findViewById(R.id.loader_description);
            description.setText(text);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.cancel_loader: {
                // setDelegate(null) can clear the delegate, so a tap then does nothing.
                if (mDelegate != null) {
                    mDelegate.onCancel(this);
                }
                break;
            }
        }
    }
}
