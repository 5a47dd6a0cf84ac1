/*
 * Drives the launcher page through consent and the splash page under Robolectric, printing the
 * visible view tree of each screen it reaches. start builds the start page, prints and accepts the
 * latest alert dialog, then passes each page to next. next builds the activity named by the Intent
 * that page started, drains the main looper and prints it. The print overloads walk the hierarchy
 * depth first. The steps must run in this order, because each page is reachable only through the
 * Intent its predecessor recorded.
 */
package com.fennofen.zhizhushou;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennofen.zhizhushou.zhichuanshan.zhiyakaipage;
import com.fennofen.zhizhushou.zhichuanshan.zhiyastartpage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: opens the launcher under Robolectric, agrees on first start, passes
 * the splash and prints each screen on the way. Left out of the test run; started alone with
 * -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity page = Robolectric.buildActivity(zhiyastartpage.class).setup().get();
        // The consent dialog is taken as the most recently shown alert dialog, so setup() must
        // already have shown it; if it did not, this is null and the next line throws.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        print("consent dialog", consent.getWindow().getDecorView());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click only posts work, so idling the main looper lets the resulting start happen
        // before next reads it.
        shadowOf(getMainLooper()).idle();
        page = next(page);
        ((zhiyakaipage) page).splashContainer.getChildAt(0).performClick();
        next(page);
    }

    /** Opens the page that the given one started and prints it. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the recorded Intent, so a second call for the same page
        // without a new start returns null and fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = intent.getComponent().getClassName();
        System.out.println("-> " + name);
        // Building with the captured Intent hands its extras to the new page, and loading the
        // class by name lets any Activity subclass follow.
        Activity page = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        shadowOf(getMainLooper()).idle();
        print("page " + page.getClass().getSimpleName(), page.getWindow().getDecorView());
        return page;
    }

    static void print(String what, View root) {
        System.out.println("== " + what);
        print(root, "");
    }

    private static void print(View view, String indent) {
        // Returning here also drops every descendant, so INVISIBLE and GONE subtrees are both left
        // out of the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only ids above 0x7f000000 are looked up by entry name; NO_ID and smaller ids print the
        // class name alone.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        // Views with empty text print without a quoted string, so only labelled views show their
        // text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so a grandchild of the decor view is printed with
                // four.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
