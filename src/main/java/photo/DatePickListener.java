/*
 * Handles confirmation in the date picker for nextsetpage, then chains straight into a time
 * picker. The selection is read as UTC milliseconds, and its year, month and day are copied onto
 * page.calendar. TimeSetListener later sets the hour and minute on that same calendar.
 */
package photo;

import android.app.TimePickerDialog;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.fennofen.zhizhushou.zhibo.nextsetpage;

import java.util.Calendar;
import java.util.TimeZone;

public final class DatePickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final nextsetpage page;

    public DatePickListener(nextsetpage page) {
        this.page = page;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        Long dateInMillis = (Long) selection;
        // Reading the value in UTC keeps the picked day, because midnight UTC read in a zone
        // behind UTC would fall on the previous day.
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTimeInMillis(dateInMillis);
        int year = utcCalendar.get(Calendar.YEAR);
        Calendar calendar = page.calendar;
        // Only year, month and day are replaced. The existing hour and minute are kept as the
        // picker's defaults.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, utcCalendar.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, utcCalendar.get(Calendar.DAY_OF_MONTH));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimeSetListener listener = new TimeSetListener(page);
        // The dialog is in 24-hour mode and opens at the calendar's current hour and minute.
        TimePickerDialog timePicker = new TimePickerDialog(page, listener, hour, minute, true);
        timePicker.setTitle("请选择时间");
        timePicker.show();
    }
}
