/*
 * Takes a prompt text from the user, checks it, and opens shouchitanpage with it under the extra
 * key zhiyatici. This page stays open underneath, and the back button closes it.
 */
package com.fennofen.zhizhushou.zhibo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import util.ListProvider;

public class shouchisetpage extends zhiyabasepage {
    public EditText inputEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show5);

        bottomMenu = findViewById(R.id.bottomMenu);

        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        Button nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);

        inputEdit = findViewById(R.id.et_text_input);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButton) {
            finish();
        } else if (id == R.id.btn_next) {
            String inputText = inputEdit.getText().toString();

            // Accepts 1 to 30 characters, with spaces counted. For example, 31 characters shows
            // the "too long" message and launches nothing.
            if (inputText.isEmpty()) {
                ListProvider.show(this, "提词文字呢？", 3);
            } else if (inputText.length() > 30) {
                // Check if text is too long
                ListProvider.show(this, "提示文字太多了哦！", 3);
            } else {
                // Create intent and pass input to shouchitanpage
                Intent intent = new Intent(
                        shouchisetpage.this,
                        shouchitanpage.class
                );
                // The key must match what shouchitanpage reads with getStringExtra.
                intent.putExtra("zhiyatici", inputText);
                startActivity(intent);
            }
        }
    }
}
