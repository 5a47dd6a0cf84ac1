package photo;

import android.app.TimePickerDialog;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.fennofen.zhizhushou.zhibo.nextsetpage;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * After a date is picked, copies it into the page calendar and then opens a 24-hour time picker.
 */
public final class DatePickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final nextsetpage page;

    public DatePickListener(nextsetpage page) {
        this.page = page;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        Long dateInMillis = (Long) selection;
        int requestCode = nextsetpage.defaultFlag;
        nextsetpage page = this.page;
        page.getClass();
        // The material date picker returns UTC midnight millis. Reading the fields in UTC keeps
        // the day from shifting in negative time zones.
        Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utcCalendar.setTimeInMillis(dateInMillis);
        int year = utcCalendar.get(1);
        Calendar calendar = page.calendar;
        // Only year (1), month (2) and day (5) are replaced. The existing hour and minute are kept
        // as the picker's defaults.
        calendar.set(1, year);
        calendar.set(2, utcCalendar.get(2));
        calendar.set(5, utcCalendar.get(5));
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        TimeSetListener listener = new TimeSetListener(page);
        // The last argument true selects 24-hour mode.
        TimePickerDialog timePicker = new TimePickerDialog(page, listener, hour, minute, true);
        timePicker.setTitle("请选择时间");
        timePicker.show();
    }
}
