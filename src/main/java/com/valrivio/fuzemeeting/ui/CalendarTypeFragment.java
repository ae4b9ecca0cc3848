/*
 * Lets the user choose between the device calendar and the Fuze calendar. The caller sets the
 * starting type and a delegate before the view is built; initUi checks the matching radio button
 * and keeps mCalendarType in step with the user's choice. Tapping the back view hands the current
 * type to the delegate and then pops this fragment from the navigation fragment.
 */
package com.valrivio.fuzemeeting.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valrivio.fuzemeeting.R;

public class CalendarTypeFragment  extends BaseNavigationalFragment implements View.OnClickListener {

    protected enum CalendarType
    {
        Device,
        Fuze
    }

    public interface Delegate
    {
        void onCalendarTypeSelected(CalendarType calendarType);
    }

    private Delegate mDelegate;
    private CalendarType mCalendarType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View fragmentView = inflater.inflate(R.layout.calendar_type, container, false);

        initUi(fragmentView);

        return fragmentView;
    }

    @Override
    protected void initUi(View view) {
        View backView = view.findViewById(R.id.schedule_meeting_back);
        backView.setOnClickListener(this);

        RadioGroup calendarGroup = (RadioGroup) view.findViewById(R.id.calendar_radio_group);
        // A preselection appears only if setCalendarType ran before the view was created; a null
        // type makes getCheckedButton return 0.
        calendarGroup.check(getCheckedButton());


        // Registered after the first check, so the preselection does not pass through this
        // listener.
        calendarGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.default_calendar_radio_button) {
                    mCalendarType = CalendarType.Device;
                } else if (checkedId == R.id.fuze_calendar_radio_button) {
                    mCalendarType = CalendarType.Fuze;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.schedule_meeting_back) {
            onBackEvent();
        }
    }

    private void onBackEvent() {
        // setDelegate must have run before the tap; the delegate receives null if no type was set
        // or chosen.
        mDelegate.onCalendarTypeSelected(mCalendarType);

        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Also serves system back, popping by class name inclusively, so this entry and anything
        // pushed above it are removed.
        getNavigationFragment().popFragment(CalendarTypeFragment.this);
        return false;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setCalendarType(CalendarType calendarType) {
        mCalendarType = calendarType;
    }

    private int getCheckedButton() {
        if (mCalendarType == null) {
            return 0;
        }

        switch(mCalendarType) {
            case Device:
                return R.id.default_calendar_radio_button;
            case Fuze:
                return R.id.fuze_calendar_radio_button;
        }
        // Reached only if the switch matches no constant.
        return R.id.default_calendar_radio_button;
    }
}
