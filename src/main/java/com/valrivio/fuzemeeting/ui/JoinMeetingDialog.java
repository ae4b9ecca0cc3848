/*
 * Shows a non-cancelable dialog that collects a meeting ID and hands it to a Delegate when Join is
 * pressed. A key listener limits typing to digits, and Join is enabled only while the trimmed text
 * is non-empty. After each edit, once AppLayer is initialized, the text goes through
 * Application.fetchFormattedMeeting, except while it spells out a prefix of "call:". A long press
 * on Cancel puts that prefix into the field. setDelegate must be called before the view is
 * created, because onCreateView casts the delegate to a Fragment to read screen metrics.
 */
package com.valrivio.fuzemeeting.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.Application;

public class JoinMeetingDialog extends DialogFragment {

    public interface Delegate {
        public void onFinishJoinMeetingDialog(String meetingId);
    }

    private EditText mJoinMeetingEditText;
    private InputMethodManager mImm;
    private Delegate mDelegate = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.join_meeting_dialog, container);
        mJoinMeetingEditText = (EditText) view.findViewById(R.id.meeting_id_input);

        mImm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        mJoinMeetingEditText.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Clamps the field width to the smaller of the screen width and jm_width: for example, a
        // 720 px screen with jm_width at 600 px gives 600.
        int DIALOG_MAX_WIDTH = (int) getResources().getDimension(R.dimen.jm_width);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Fragment) mDelegate).getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mJoinMeetingEditText.setWidth(metrics.widthPixels <= DIALOG_MAX_WIDTH ? metrics.widthPixels : DIALOG_MAX_WIDTH);

        final Button joinButton = (Button) view.findViewById(R.id.join_button);
        Button cancelButton = (Button) view.findViewById(R.id.cancel_join_button);

        // Accept only numbers
        DigitsKeyListener myDigitListener = new DigitsKeyListener(false, false);
        // DigitsKeyListener(false, false) allows no sign and no decimal point, so only digits can
        // be typed from the keyboard; setText calls, like the long press below, still insert
        // letters.
        mJoinMeetingEditText.setKeyListener(myDigitListener);
        mJoinMeetingEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty and keeps Join disabled.
                if (mJoinMeetingEditText.getText().toString().trim().equals("")) {
                    joinButton.setEnabled(false);
                } else {
                    joinButton.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the watcher itself so the formatting step can detach it while rewriting
                // the text.
                JoinMeetingDialog.this.afterTextChangedForMeetingId(this, s);
            }
        });

        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text reaches the delegate before dismissal; dismissDialog then
                // clears the field only if it starts with call:.
                String joinId = mJoinMeetingEditText.getText().toString().trim();
                mDelegate.onFinishJoinMeetingDialog(joinId);
                dismissDialog();
            }
        });

        // Fills in call: and places the cursor after its five characters, going around the
        // digit-only key listener.
        cancelButton.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                mJoinMeetingEditText.setText("call:");
                mJoinMeetingEditText.setSelection(5, 5);
                return true;
            }

        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissDialog();
            }

        });

        return view;
    }

    /**
     * Clears a call: entry, hides the soft keyboard using the view's window token, then dismisses;
     * getView must still be non-null here.
     */
    private void dismissDialog() {
        clearJoinMeetingId();
        mImm.hideSoftInputFromWindow(JoinMeetingDialog.this.getView().getWindowToken(), 0);
        JoinMeetingDialog.this.getDialog().dismiss();
    }

    private void clearJoinMeetingId() {
        if (mJoinMeetingEditText.getText().toString().trim().startsWith("call:")) {
            mJoinMeetingEditText.setText("");
        }
    }

    /**
     * Text is left unformatted while AppLayer is not initialized, while it equals c, ca, cal or
     * call in any letter case, or while it starts with lower-case call:.
     */
    protected void afterTextChangedForMeetingId(TextWatcher watcher, Editable s) {
        boolean applyChange = false;

        String before = s.toString();
        String after = before;

        if (AppLayer.getInstance().isInitialized()) {

            if ((before.length() == 1) && (before.compareToIgnoreCase("c") == 0))
                return;
            if ((before.length() == 2) && (before.compareToIgnoreCase("ca") == 0))
                return;
            if ((before.length() == 3) && (before.compareToIgnoreCase("cal") == 0))
                return;
            if ((before.length() == 4) && (before.compareToIgnoreCase("call") == 0))
                return;
            if ((before.length() >= 5) && (before.startsWith("call:")))
                return;

            Application app = new Application();
            after = app.fetchFormattedMeeting(before);
            // The cursor jumps to the end only when formatting lengthened the text, for example 9
            // characters returned as 11; otherwise setTextKeepState keeps the current selection.
            if ((after.length() > before.length())) { // new Formatting
                applyChange = true;
            }

            // The watcher is removed around the rewrite so setTextKeepState does not trigger
            // afterTextChanged again and recurse.
            mJoinMeetingEditText.removeTextChangedListener(watcher);
            mJoinMeetingEditText.setTextKeepState(after);
            if (applyChange) {
                mJoinMeetingEditText.setSelection(after.length(), after.length());
            }
            mJoinMeetingEditText.addTextChangedListener(watcher);
        }

    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

}
