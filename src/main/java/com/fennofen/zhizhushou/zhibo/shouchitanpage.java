/*
 * Shows the prompt text received under zhiyatici in red. The back button is wired to a
 * FinishClickListener, and a PromptScrollTask is posted to the text view's queue.
 */
package com.fennofen.zhizhushou.zhibo;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import photo.FinishClickListener;
import photo.PromptScrollTask;

public class shouchitanpage extends zhiyabasepage {
    // View references for text content and header
    public TextView promptView;
    public TextView headerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show6);

        // Looked up with the same id as promptView below, so both fields refer to one TextView.
        headerView = findViewById(R.id.prompt_text);

        Button backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new FinishClickListener(1, this));

        promptView = findViewById(R.id.prompt_text);

        // Get prompt text from Intent extra
        String prompt = getIntent().getStringExtra("zhiyatici");
        promptView.setTextColor(Color.RED);
        promptView.setText(prompt);

        // Run once the view has been laid out
        headerView.post(new PromptScrollTask(3, this));
    }
}
