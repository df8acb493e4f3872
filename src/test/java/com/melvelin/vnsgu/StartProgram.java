/*
 * Prints, as indented text, what HomeActivity's first screen shows: it builds the activity through
 * its full start, idles the main looper, prints the action bar title, walks the decor view with
 * print and, if the drawer is hidden, shows and prints it on its own.
 */
package com.melvelin.vnsgu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelin.vnsgu.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, run by the README's start command: Robolectric builds HomeActivity from
 * the project's manifest, Application and resources, and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getActionBar().getTitle() + " ==");
        print(activity.getWindow().getDecorView(), "");
        View drawer = activity.findViewById(R.id.left_drawer);
        // A hidden drawer would be cut off by print's visibility check, so the live view is made
        // visible before it is printed.
        if (drawer.getVisibility() != View.VISIBLE) {
            System.out.println("Drawer:");
            drawer.setVisibility(View.VISIBLE);
            print(drawer, "");
        }
    }

    /**
     * Hidden views end their branch. TextView and AdapterView are tested before ViewGroup, so each
     * adapter row is built and printed with "- " added to the indent; a WebView prints its loaded
     * data, else its URL, with tags turned to spaces, "<b>Hi</b>" giving "Hi".
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println(indent + "[image " + (id > 0 ? view.getResources().getResourceEntryName(id) : "") + "]");
        } else if (view instanceof WebView) {
            String page = shadowOf((WebView) view).getLastLoadData() == null ? ((WebView) view).getUrl()
                    : shadowOf((WebView) view).getLastLoadData().data;
            System.out.println(indent + "[web] " + String.valueOf(page).replaceAll("<[^>]*>", " ").trim());
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                print(row, indent + "- ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
