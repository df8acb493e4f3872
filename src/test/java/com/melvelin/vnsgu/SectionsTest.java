/*
 * Exercises HomeActivity's sections under Robolectric. Each test hands openFragment a SectionItem,
 * idles the main looper so the fragment transaction commits, and then inspects the fragment in
 * content_frame. Checks go through that fragment's views and through shadows of the dialogs,
 * started intents, DownloadManager requests, WebView calls and log lines that the section
 * produces.
 */
package com.melvelin.vnsgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import com.melvelin.vnsgu.activity.HomeActivity;
import com.melvelin.vnsgu.fragments.AboutFragment;
import com.melvelin.vnsgu.fragments.BrowserFragment;
import com.melvelin.vnsgu.fragments.CollegeFragment;
import com.melvelin.vnsgu.fragments.ContactFragment;
import com.melvelin.vnsgu.fragments.CourseFragment;
import com.melvelin.vnsgu.fragments.DepartmentFragment;
import com.melvelin.vnsgu.fragments.RulesFragment;
import com.melvelin.vnsgu.model.SectionItem;
import com.melvelin.vnsgu.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * JUnit makes a new instance for every test method, so each test starts from its own activity.
     */
    private final HomeActivity activity = HomeActivityTest.start();

    /**
     * In these tests the tag picks the screen, while an empty tag leads to a BrowserFragment for a
     * web page or to an options dialog for a .pdf URL.
     */
    private Fragment open(String title, String url, String tag) {
        activity.openFragment(new SectionItem(title, url, R.drawable.forms_icon, tag));
        return shown();
    }

    private Fragment shown() {
        // Fragment transactions commit on the main looper, so without this idle findFragmentById
        // would still give the fragment shown before.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static String title(Fragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.txtLayoutTitle)).getText().toString();
    }

    private static ListView dialogList() {
        // The cast expects the newest dialog to be an android.app.AlertDialog, whose list holds
        // the options the section offers.
        return ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
    }

    private static void choose(int row) {
        ListView list = dialogList();
        // The row view is built from the adapter and passed with the row as both position and id,
        // as a tap would reach the item click listener; the idle then runs whatever the click
        // posted.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reports the page's progress, then gives the shown child of the flipper once it has settled. */
    private static int flipped(Fragment fragment, WebView web, int progress) {
        // The chrome client gets a progress percentage directly; the tests expect 40 to keep child
        // 0 shown, 100 to show child 1, or child 2 after a load error.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, progress);
        // The flipper settles only after delayed work, so 600 ms of the paused clock run before
        // the displayed child is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ((ViewFlipper) fragment.getView().findViewById(R.id.vf)).getDisplayedChild();
    }

    @Test
    public void departmentListsIconsAlternatingSides() throws InterruptedException {
        Fragment fragment = open("Department", "department", "department");
        ListView list = fragment.getView().findViewById(R.id.lvDepartment);

        assertTrue(fragment instanceof DepartmentFragment);
        // Rows alternate by index: row 0 shows its icon on the left (imgListDept) and row 1 on the
        // right (imgListDeptRight), with the other image GONE.
        assertEquals(27, list.getAdapter().getCount());
        View even = list.getAdapter().getView(0, null, list);
        View odd = list.getAdapter().getView(1, null, list);
        assertEquals("DEPARTMENT OF AQUATIC BIOLOGY", ((TextView) even.findViewById(R.id.txtListDeptName)).getText());
        assertEquals(View.VISIBLE, even.findViewById(R.id.imgListDept).getVisibility());
        assertEquals(View.GONE, even.findViewById(R.id.imgListDeptRight).getVisibility());
        assertEquals(View.GONE, odd.findViewById(R.id.imgListDept).getVisibility());
        assertEquals(View.VISIBLE, odd.findViewById(R.id.imgListDeptRight).getVisibility());

        android.widget.ImageView icon = even.findViewById(R.id.imgListDept);
        // The icon is set some time after the row is built, so the loop sleeps real time and idles
        // the looper, up to 100 rounds of 50 ms, until the drawable is an InsetDrawable.
        for (int i = 0; i < 100 && !(icon.getDrawable() instanceof InsetDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(icon.getDrawable() instanceof InsetDrawable);
    }

    @Test
    public void coursesShowGroupsFromRawJson() {
        Fragment fragment = open("Courses ", "http://university.example/AutoIndex-2.2.4/index.php", "courses");
        ExpandableListView list = fragment.getView().findViewById(R.id.lvCourse);

        assertTrue(fragment instanceof CourseFragment);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(0));
        View child = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("B.Sc. Physics", ((TextView) child.findViewById(R.id.listCourseSubtitle)).getText());
    }

    @Test
    public void examRulesRowsOpenPdfOptions() {
        Fragment fragment = open("Exam Rules", "http://university.example/exam/form/cir/CBCSLAW.pdf", "rules");
        assertTrue(fragment instanceof RulesFragment);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // The UG/PG row's dialog has three entries; entry 0 views UGPG.pdf through an ACTION_VIEW
        // intent rather than the section's own URL.
        fragment.getView().findViewById(R.id.llRulesUGPG).performClick();
        assertEquals(3, dialogList().getAdapter().getCount());
        choose(0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://university.example/exam/form/cir/UGPG.pdf", view.getDataString());

        fragment.getView().findViewById(R.id.llRuleLaw).performClick();
        // Entry 1 downloads instead: one DownloadManager request for CBCSLAW.pdf saved under
        // /Download/CBCSLAW.pdf.
        choose(1);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("http://university.example/exam/form/cir/CBCSLAW.pdf", shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Download/CBCSLAW.pdf"));

        fragment.getView().findViewById(R.id.llRuleLaw).performClick();
        // Entry 2 only closes the dialog: the earlier intent was already taken by the first
        // getNextStartedActivity, so null means nothing new started, and the download count stays
        // 1.
        choose(2);
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void aboutShowsStaticScreenAndReportsIt() {
        Fragment fragment = open("About", "", "about");

        assertTrue(fragment instanceof AboutFragment);
        assertEquals("About", title(fragment));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.imgRefresh).getVisibility());
        // The Tracker class in stubs writes each screen hit to the log under the tag "Analytics",
        // which is what this reads.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("screen=About Screen")));
    }

    @Test
    public void webSectionLoadsUrlRefreshesAndGoesBack() {
        Fragment fragment = open("Forms", "http://university.example/exam/forms.php", "");
        WebView web = fragment.getView().findViewById(R.id.webView1);

        assertTrue(fragment instanceof BrowserFragment);
        assertEquals("Forms", title(fragment));
        assertEquals("http://university.example/exam/forms.php", shadowOf(web).getLastLoadedUrl());
        assertEquals(0, flipped(fragment, web, 40));
        // At 40 percent the progress bar is visible; at 100 it is hidden and the page child is
        // shown.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.pb).getVisibility());
        assertEquals(1, flipped(fragment, web, 100));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.pb).getVisibility());

        fragment.getView().findViewById(R.id.imgRefresh).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        shadowOf(web).setCanGoBack(true);
        // Back goes back inside the WebView while it can and keeps the browser on screen; once it
        // cannot, the same click leaves the BrowserFragment.
        fragment.getView().findViewById(R.id.imgBack).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(shown() instanceof BrowserFragment);

        shadowOf(web).setCanGoBack(false);
        fragment.getView().findViewById(R.id.imgBack).performClick();
        assertFalse(shown() instanceof BrowserFragment);
    }

    @Test
    public void webSectionErrorTexts() {
        Fragment fragment = open("Result", "http://university.example/exam/result.php", "");
        WebView web = fragment.getView().findViewById(R.id.webView1);
        TextView error = fragment.getView().findViewById(R.id.txtError);

        // Error -14 is WebViewClient.ERROR_FILE_NOT_FOUND and gives the maintenance text; -2 is
        // ERROR_HOST_LOOKUP and gives the connection text.
        shadowOf(web).getWebViewClient().onReceivedError(web, -14, "not found", "http://university.example/exam/result.php");
        assertEquals("This section is under maintenance mode. Please try after sometime.", error.getText());
        // After an error, progress 100 shows child 2, the error view, instead of the page child 1.
        assertEquals(2, flipped(fragment, web, 100));
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://university.example/exam/result.php");
        assertTrue(error.getText().toString().startsWith("Unable to connect server."));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same -2 error gives the Wifi or mobile data text, so here the
        // missing network, not the code, picks the message.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "http://university.example/exam/result.php");
        assertEquals("Please connect to active Wifi or mobile data connection", error.getText());
    }

    @Test
    public void pdfSectionOpensPdfOptionsAndZipLinkZipOptions() {
        // A .pdf URL with an empty tag opens no BrowserFragment but the same three-option dialog
        // as the Exam Rules rows.
        assertFalse(open("RA/RC", "http://university.example/exam/form/cir/ranoti.pdf", "") instanceof BrowserFragment);
        assertEquals(3, dialogList().getAdapter().getCount());

        Fragment fragment = open("Forms", "http://university.example/exam/forms.php", "");
        WebView web = fragment.getView().findViewById(R.id.webView1);
        // True means the WebView does not load the .zip link itself; a two-option dialog appears,
        // and option 0 enqueues a download of that exact URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://university.example/exam/forms.zip"));
        assertEquals(2, dialogList().getAdapter().getCount());
        choose(0);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://university.example/exam/forms.zip", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void collegesRowsOpenBundledPages() {
        Fragment fragment = open("Colleges", "", "colleges");
        assertTrue(fragment instanceof CollegeFragment);

        fragment.getView().findViewById(R.id.llCollegeSelfFin).performClick();
        Fragment browser = shown();
        assertEquals("Self-Finance Affiliated Colleges", title(browser));
        assertEquals("file:///android_res/raw/sf.html",
                shadowOf((WebView) browser.getView().findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void contactShowsContactPage() {
        Fragment fragment = open("Contact Us", "", "contact");

        assertTrue(fragment instanceof ContactFragment);
        // The contact page is loaded with loadData, so the data handed to the WebView is compared
        // with Constant's HTML string.
        assertEquals(new Constant().html,
                shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadData().data);
    }
}
