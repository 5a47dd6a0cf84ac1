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
        nextsetpage page = this.page;
        Calendar calendar = page.calendar;
        // Hour (11) and minute (12) go onto the calendar already set by DatePickListener. Seconds
        // are left untouched.
        calendar.set(11, hourOfDay);
        calendar.set(12, minute);
        page.updateDateText();
    }
}
