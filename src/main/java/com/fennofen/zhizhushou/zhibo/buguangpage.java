/*
 * Fills the screen with a top-to-bottom gradient whose two end colours arrive as six RGB intent
 * extras. The extra keys match the ones buguangsetpage puts. Insets pad the sides and bottom but
 * not the top, so the gradient reaches under the status bar. Only the close button ends the page.
 */
package com.fennofen.zhizhushou.zhibo;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

public class buguangpage extends zhiyabasepage {
    /**
     * Component values 0 to 255 read from the intent. The end blue stays a local variable because
     * nothing else reads it.
     */
    public int startRed, startGreen, startBlue;
    public int endRed, endGreen;
    public View gradientBackground;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show2);

        // 设置窗口 insets，关闭顶部填充
        View rootView = findViewById(R.id.main);
        // Top padding is forced to 0, unlike the settings page, so the background draws behind the
        // status bar.
        ViewCompat.setOnApplyWindowInsetsListener(rootView,
                (v, insets) -> {
                    Insets systemBars =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(systemBars.left,
                            0,
                            systemBars.right,
                            systemBars.bottom);
                    return insets;
                });

        // 初始化关闭按钮
        Button closeButton = findViewById(R.id.finsh);
        closeButton.setOnClickListener(this);

        // 获取渐变背景视图
        gradientBackground = findViewById(R.id.gradient_background);
        gradientBackground.setOnClickListener(this);

        // 从 Intent 中获取颜色值
        Intent intent = getIntent();
        // Absent extras default to 0, so a missing component contributes nothing and all-missing
        // extras give black.
        startRed = intent.getIntExtra("startint_red", 0);
        startGreen = intent.getIntExtra("startint_green", 0);
        startBlue = intent.getIntExtra("startint_blue", 0);
        endRed = intent.getIntExtra("endint_red", 0);
        endGreen = intent.getIntExtra("endint_green", 0);
        int endBlue = intent.getIntExtra("endint_blue", 0);

        // 设置渐变背景（从上至下）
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
                new int[]{startColor, endColor}
        );
        gradientBackground.setBackground(gradient);
    }

    @Override
    public void onClick(View v) {
        // The gradient view is also registered but matches no branch, so tapping it does nothing.
        if (v.getId() == R.id.finsh) {
            finish();
        }
    }
}
