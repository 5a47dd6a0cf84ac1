package com.fennofen.zhizhushou.zhichuanshan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.fennofen.zhizhushou.R;
import com.fennofen.zhizhushou.zhiyabasepage;

import ads.ExitDialogClickListener;
import ads.FirstStartConfirmListener;
import ads.PolicyLinkSpan;
import app.storage.AppPrefs;

/**
 * Launcher. The first start asks for consent to the user agreement and the privacy policy; later
 * starts go straight on.
 */
public class zhiyastartpage extends zhiyabasepage {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhiyalogo);
        SharedPreferences prefs = AppPrefs.getInstance(this).prefs;
        if (!prefs.getBoolean("FIRST_START", true)) {
            enterApp();
            finish();
            return;
        }
        SpannableString text = new SpannableString("欢迎使用！请阅读《用户协议》和《隐私政策》，同意后开始使用。");
        // Type 0 opens the user agreement, type 1 the privacy policy.
        for (int type = 0; type < 2; type++) {
            int start = text.toString().indexOf(type == 0 ? "《用户协议》" : "《隐私政策》");
            text.setSpan(new PolicyLinkSpan(this, this, type), start, start + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户协议和隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", new FirstStartConfirmListener(this, prefs))
                .setNegativeButton("退出", new ExitDialogClickListener(this))
                .show();
        // Without a movement method the two links would not take taps.
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Goes on to the splash page. */
    public void enterApp() {
        startActivity(new Intent(this, zhiyakaipage.class));
    }
}
