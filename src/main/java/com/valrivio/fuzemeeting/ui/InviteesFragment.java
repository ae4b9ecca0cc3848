/*
 * Lets the user edit a meeting's invitee list through a SearchContactView built over a completion
 * field and a progress bar. The caller sets a delegate and optional starting invitees; when the
 * service starts on a fresh creation, those invitees are added to the search view. The on-screen
 * back button reports the search view's current invitees to the delegate, then pops the fragment.
 * onDestroy unregisters the search view.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.data.InviteContact;
import com.valrivio.fuzemeeting.views.ContactsCompletionView;

public class InviteesFragment extends BaseNavigationalFragment implements View.OnClickListener,
        SearchContactView.Delegate {

    public interface Delegate {
        public void onInviteesSelected(InviteContact[] invitees);
    }

    private Delegate mDelegate;
    private InviteContact[] mInvitees;
    private SearchContactView mSearchContactView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.invitees, container, false);
        initUi(view);
        return view;
    }

    @Override
    protected void initUi(View view) {
        View backButton = view.findViewById(R.id.schedule_meeting_back);
        backButton.setOnClickListener(this);

        ContactsCompletionView searchView = (ContactsCompletionView) view
                .findViewById(R.id.searchView);

        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.search_progress);
        // Created in initUi, so serviceStarted and onDestroy depend on onCreateView having run
        // first.
        mSearchContactView = new SearchContactView(getMainActivity(), searchView, progressBar);
        mSearchContactView.setDelegate(this);

    }

    @Override
    protected void serviceStarted(boolean freshCreate) {
        super.serviceStarted(freshCreate);

        mSearchContactView.refresh();

        // Starting invitees are added only on a fresh create; when freshCreate is false, the
        // search view's existing elements are left as they are.
        if (freshCreate) {
            addElements();
        }
    }

    private void addElements() {
        // Does nothing if the view is gone or setInvitees was never called.
        if (getView() != null) {
            if (mInvitees != null) {
                for (int i = 0; i < mInvitees.length; i++) {
                    mSearchContactView.addElement(mInvitees[i]);
                }
            }
        }
    }

    @Override
    public void onSearchResult(boolean hasText) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.schedule_meeting_back) {
            onBackEvent();
        }
    }

    private void onBackEvent() {
        // Invitees are reported before popping, so the delegate receives them while this fragment
        // is still on the navigation stack.
        mDelegate.onInviteesSelected(mSearchContactView.getInvitees());
        onBackPressed();
    }

    /**
     * Pops without reporting invitees; only onBackEvent reports them before calling this.
     */
    @Override
    public boolean onBackPressed() {
        getMainActivity().hideKeyboard();
        getNavigationFragment().popFragment(this);
        return false;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setInvitees(InviteContact[] invitees) {
        mInvitees = invitees;
    }

    @Override
    public void onDestroy() {
        mSearchContactView.unregister();
        super.onDestroy();
        getMainActivity().hideKeyboard();
    }
}
