/*
 * Collects a host name, a duration and a start time, then stores the three as strings in AppPrefs
 * and closes. The time comes from calendar, formatted by updateDateText into selectedTime and the
 * date button label. A Material date picker is shown with a DatePickListener built on this
 * activity. Saving happens only when all three values are present, and fields are checked in the
 * order host, duration, time.
 */
package com.fennofen.zhizhushou.zhibo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import util.ListProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import photo.DatePickListener;
import app.storage.AppPrefs;

public class nextsetpage extends zhiyabasepage {

    /**
     * Starts at the moment the page is created, so the button initially shows the current date and
     * time.
     */
    public final Calendar calendar = Calendar.getInstance();

    public EditText hostEdit;
    public EditText durationEdit;
    public Button dateButton;
    /**
     * Formatted text of calendar, filled by updateDateText. This is the value that gets saved.
     */
    public String selectedTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show1);
        bottomMenu = findViewById(R.id.bottomMenu);

        // Initialize views
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        dateButton = findViewById(R.id.btn_set_date);
        dateButton.setOnClickListener(this);

        Button nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        hostEdit = findViewById(R.id.et_host);
        durationEdit = findViewById(R.id.et_duration);

        // Set initial date and time
        updateDateText();
    }

    /**
     * Must run after dateButton is assigned, because it writes the button label. onCreate calls it
     * last for that reason.
     */
    public final void updateDateText() {
        // Pattern yyyy-MM-dd HH:mm uses a 24-hour clock with minute precision and the device
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        selectedTime = sdf.format(calendar.getTime());
        dateButton.setText(sdf.format(calendar.getTime()));
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.btn_set_date) {
            // Preselects today as UTC midnight milliseconds, the form MaterialDatePicker expects
            // for its selection.
            MaterialDatePicker<Long> datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText("请选择日期")
                    .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                    .build();
            datePicker.addOnPositiveButtonClickListener(new DatePickListener(this));
            datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
        } else if (id == R.id.btn_next) {
            String host = hostEdit.getText().toString();
            String duration = durationEdit.getText().toString();

            // The first empty field shows its message and returns, so only one message appears per
            // tap. Duration is stored as typed, not parsed.
            if (host.isEmpty()) {
                ListProvider.show(this, "主播人选未填写", 3);
                return;
            }
            if (duration.isEmpty()) {
                ListProvider.show(this, "直播时长未填写", 3);
                return;
            }
            if (selectedTime == null) {
                ListProvider.show(this, "直播时间未选择", 3);
                return;
            }

            // Save values
            AppPrefs
                    .getInstance(this)
                    .saveString("zhiyazhubost", host);
            AppPrefs
                    .getInstance(this)
                    .saveString("feneditorst", duration);
            AppPrefs
                    .getInstance(this)
                    .saveString("timest", selectedTime);

            // Finish activity when everything is saved correctly
            finish();
        }
    }
}
