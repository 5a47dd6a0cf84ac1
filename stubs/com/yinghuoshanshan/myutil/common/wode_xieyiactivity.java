// Stand-in for the maker's user-agreement page (a library no registry serves): a plain titled page.
package com.yinghuoshanshan.myutil.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class wode_xieyiactivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("用户协议");
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
    }
}
