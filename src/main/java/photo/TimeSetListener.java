package photo;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.fennofen.zhizhushou.zhibo.nextsetpage;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final nextsetpage page;

    public TimeSetListener(nextsetpage page) {
        this.page = page;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = page.calendar;
        // Hour and minute go onto the calendar already set by DatePickListener. Seconds are left
        // untouched.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        page.updateDateText();
    }
}
