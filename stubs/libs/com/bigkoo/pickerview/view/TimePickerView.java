package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (not served by a registry): instead of wheels it shows a
 * DatePickerDialog (limited to the range, if one was given) starting at today; confirming calls
 * {@code onTimeSelect(date, null)} with the picked day at 00:00.
 */
public class TimePickerView {

    private final Context context;
    private final String title;
    private final Calendar startDate;
    private final Calendar endDate;
    private final OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, String title, Calendar startDate, Calendar endDate,
                          OnTimeSelectListener timeSelectListener) {
        this.context = context;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                timeSelectListener.onTimeSelect(picked.getTime(), null);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
        if (title != null) {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
