/*
 * Holds a free-text notes value on the navigation stack. Before showing it, the caller supplies
 * the starting text with setNotes and a receiver with setDelegate. When the service reports a
 * fresh start, the text is put into the edit field. Tapping the back control hands the current
 * text to the delegate, hides the keyboard and pops the fragment.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valrivio.fuzemeeting.R;

public class NotesFragment extends BaseNavigationalFragment implements View.OnClickListener {

	/**
	 * Receives the edited text when the user leaves through the on-screen back control.
	 */
	public interface Delegate {
		void onNotesReady(final String notes);
	}

	private Delegate mDelegate;
	private String mNotes;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View fragmentView = inflater.inflate(R.layout.notes, container, false);
		initUi(fragmentView);
		return fragmentView;
	}

	@Override
	protected void initUi(View view) {
		View backView = view.findViewById(R.id.schedule_meeting_back);
		backView.setOnClickListener(this);
	}

	@Override
	protected void serviceStarted(boolean freshStart) {
		super.serviceStarted(freshStart);
		// Only a fresh start fills the field from mNotes, so other calls leave whatever the user
		// has typed.
		if (freshStart) {
			EditText notesText = (EditText) getView().findViewById(R.id.schedule_meeting_notes);
			notesText.setText(mNotes);
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.schedule_meeting_back) {
			onBackEvent();
		}
	}

	private void onBackEvent() {
		EditText notesText = (EditText) getView().findViewById(R.id.schedule_meeting_notes);
		// mDelegate must be set through setDelegate before this runs. The delegate gets the text
		// before the fragment pops itself.
		mDelegate.onNotesReady(notesText.getText().toString());
		onBackPressed(); // dismiss the fragment
	}

	@Override
	public boolean onBackPressed() {
		getMainActivity().hideKeyboard(); // if keyboard is up, dismiss it
		getNavigationFragment().popFragment(this);
		return false;
	}

	public void setDelegate(Delegate delegate) {
		mDelegate = delegate;
	}
	
	public void setNotes(final String notes) {
		mNotes = notes;
	}
}
