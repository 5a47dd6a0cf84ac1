/*
 * Lets the user pick a start and end colour with six RGB seek bars, previews them as a rounded
 * top-to-bottom gradient, and opens buguangpage with the chosen values. The bars and the int
 * fields start from the same defaults. The colour button sends whatever the six fields hold at
 * click time. One shared ColorSeekListener built with this activity receives every bar change.
 */
package com.fennofen.zhizhushou.zhibo;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import photo.ColorSeekListener;

public class buguangsetpage extends zhiyabasepage {
    public SeekBar startRedBar, startGreenBar, startBlueBar;
    public SeekBar endRedBar, endGreenBar, endBlueBar;
    public View gradientPreview;

    /**
     * Both ends start at 255, 192, 203, so the first preview is a single flat colour, 0xFFFFC0CB.
     */
    public int startRed   = 255, startGreen  = 192, startBlue   = 203;
    public int endRed     = 255, endGreen    = 192, endBlue     = 203;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session2);

        // Handle window insets with a lambda
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                (v, insets) -> {
                    Insets systemBars = insets.getInsets(
                            WindowInsetsCompat.Type.systemBars());
                    // Unlike buguangpage, all four sides, top included, are padded by the system
                    // bar insets.
                    v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            systemBars.bottom
                    );
                    return insets;
                }
        );

        // Initialize buttons
        Button btnFinish = findViewById(R.id.backButton);
        Button btnColorWall = findViewById(R.id.colorwall);

        btnFinish.setOnClickListener(this);
        btnColorWall.setOnClickListener(this);

        // Gradient preview
        gradientPreview = findViewById(R.id.gradien);

        // Initialize SeekBars
        startRedBar   = findViewById(R.id.start_color_red);
        startGreenBar = findViewById(R.id.start_color_green);
        startBlueBar  = findViewById(R.id.start_color_blue);

        endRedBar   = findViewById(R.id.end_color_red);
        endGreenBar = findViewById(R.id.end_color_green);
        endBlueBar  = findViewById(R.id.end_color_blue);

        // Progress is set before any listener is attached below, so these initial values trigger
        // no change callback.
        startRedBar.setProgress(startRed);
        startGreenBar.setProgress(startGreen);
        startBlueBar.setProgress(startBlue);
        endRedBar.setProgress(endRed);
        endGreenBar.setProgress(endGreen);
        endBlueBar.setProgress(endBlue);

        bottomMenu = findViewById(R.id.bottomMenu);

        // Update preview with current colors
        int startColor = 0xFF000000
                | (startRed << 16)
                | (startGreen << 8)
                | startBlue;
        int endColor = 0xFF000000
                | (endRed << 16)
                | (endGreen << 8)
                | endBlue;

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, endColor});
        // A 10-pixel radius rounds only the preview's background.
        gradient.setCornerRadius(10f);
        gradientPreview.setBackground(gradient);

        // Set listeners
        ColorSeekListener colorListener = new ColorSeekListener(this);
        startRedBar.setOnSeekBarChangeListener(colorListener);
        startGreenBar.setOnSeekBarChangeListener(colorListener);
        startBlueBar.setOnSeekBarChangeListener(colorListener);
        endRedBar.setOnSeekBarChangeListener(colorListener);
        endGreenBar.setOnSeekBarChangeListener(colorListener);
        endBlueBar.setOnSeekBarChangeListener(colorListener);

        // Runs after bottomMenu and every view and listener are set up.
        initPage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.colorwall) {
            // The extra keys must match the names buguangpage reads; a mismatch silently becomes 0
            // there.
            Intent intent = new Intent(
                    buguangsetpage.this,
                    buguangpage.class);
            intent.putExtra("startint_red", startRed);
            intent.putExtra("startint_green", startGreen);
            intent.putExtra("startint_blue", startBlue);
            intent.putExtra("endint_red", endRed);
            intent.putExtra("endint_green", endGreen);
            intent.putExtra("endint_blue", endBlue);
            startActivity(intent);
        } else if (id == R.id.backButton) {
            finish();
        }
    }
}
