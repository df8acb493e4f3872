/*
 * Robolectric tests of activities that talk to the campus API through the ProxyServer rule. They
 * cover the categories grid and the intents its tiles start, the department and course lists built
 * from JSON replies, and the Repository's null delivery when no reply comes. They also cover
 * downloading and opening the college list, and the web view screen. Each test stores replies by
 * host and path before the screen asks, then polls with waitUntil until the asynchronous result
 * reaches the views.
 */
package com.melvelin.vnsgu;

import static com.melvelin.vnsgu.ProxyServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.melvelin.vnsgu.activities.CategoriesActivity;
import com.melvelin.vnsgu.activities.CollageActivity;
import com.melvelin.vnsgu.activities.CoursesActivity;
import com.melvelin.vnsgu.activities.DepartmentActivity;
import com.melvelin.vnsgu.activities.WebviewActivity;
import com.melvelin.vnsgu.models.depatments.Department;
import com.melvelin.vnsgu.retrofit.Repository;
import com.melvelin.vnsgu.utility.AppShared;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiActivitiesTest {

    /**
     * Host and path prefix; each test appends an endpoint name such as departmentlist.
     */
    static final String API = "app.campus.example/api/";

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    /**
     * Clicks a grid tile by position, passing the position as the id too, and returns the intent
     * of the activity that click started.
     */
    private static Intent tap(CategoriesActivity activity, int tile) {
        GridView grid = activity.findViewById(R.id.catGrid);
        grid.performItemClick(null, tile, tile);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryTilesStartTheirScreens() {
        // Master links are stored before the screen starts, so the admission tile can find its URL
        // in AppShared.
        new AppShared(RuntimeEnvironment.getApplication())
                .addMasterData("{\"admission\":\"http://university.example/admission.php\"}");
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListAdapter tiles = ((GridView) activity.findViewById(R.id.catGrid)).getAdapter();

        assertEquals(16, tiles.getCount());
        TextView last = tiles.getView(15, null, activity.findViewById(R.id.catGrid)).findViewById(R.id.catTitle);
        assertEquals("Other Information", last.getText());
        assertEquals(DepartmentActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
        assertEquals(CollageActivity.class.getName(), tap(activity, 1).getComponent().getClassName());
        assertEquals(CoursesActivity.class.getName(), tap(activity, 2).getComponent().getClassName());
        Intent admission = tap(activity, 3);
        assertEquals(WebviewActivity.class.getName(), admission.getComponent().getClassName());
        assertEquals("http://university.example/admission.php", admission.getStringExtra("URL"));
        assertEquals("Admission", admission.getStringExtra("TITLE"));
        // Tile 4's intent carries no URL extra, while tile 9 carries a fixed address that does not
        // come from the stored master data.
        assertNull(tap(activity, 4).getStringExtra("URL"));
        assertEquals("https://www.portal.example/", tap(activity, 9).getStringExtra("URL"));
    }

    @Test
    public void departmentsListWithImagesOrShowToast() throws Exception {
        proxy.reply(API + "departmentlist", "{\"result\":\"true\",\"data\":[{\"name\":\"Department of Law\",\"image\":\"law.png\"}]}");
        DepartmentActivity activity = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvDepartment);
        // Polls until the screen has given the list an adapter from the asynchronous reply.
        waitUntil(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.txtListDeptName);
        assertEquals("Department of Law", name.getText());
        // The row's image name is requested under the public images folder on the same host.
        proxy.asked("app.campus.example/public/assets/images/law.png");

        // With a result of false, a second DepartmentActivity shows a toast instead of a list.
        proxy.reply(API + "departmentlist", "{\"result\":\"false\"}");
        Robolectric.buildActivity(DepartmentActivity.class).setup();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please CHeck your Internet Conection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repositoryHandsOnNullWhenNoReply() throws Exception {
        // With the proxy stopped the department request fails, and the LiveData is expected to
        // deliver null rather than stay silent.
        proxy.shutdown();
        LiveData<Department> departments = new Repository().getDepartmentRepo();
        boolean[] delivered = {false};
        // The flag turns true only when the delivered value is null, so a non-null delivery keeps
        // the wait going.
        departments.observeForever(value -> delivered[0] = value == null);
        waitUntil(() -> delivered[0]);
        assertTrue(delivered[0]);
    }

    @Test
    public void collegeSavesLinksDownloadsListAndOpensIt() throws Exception {
        // As on a device, the public folders lie inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // The masterlinks reply names the college file, and a second reply serves that file's
        // bytes from the portal's files folder.
        proxy.reply(API + "masterlinks", "{\"data\":{\"dwn\":\"college-list.csv\",\"forms\":\"http://university.example/forms.php\"}}")
                .reply("app.portal.example/public/assets/files/college-list.csv", "College,Town\n");
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btnDown);
        AppShared shared = new AppShared(activity);
        // The screen saves the master links into AppShared; once the dwn field is there, they have
        // arrived.
        waitUntil(() -> "college-list.csv".equals(shared.getMasterResponse().getDwn()));

        assertEquals("http://university.example/forms.php", shared.getMasterResponse().getForms());
        assertEquals("DOWNLOAD", button.getText().toString());
        // The first click downloads, and the label changes to OPEN once the file is saved.
        button.performClick();
        waitUntil(() -> button.getText().toString().equals("OPEN"));
        assertEquals("OPEN", button.getText().toString());
        assertNotNull(proxy.asked("app.portal.example/public/assets/files/college-list.csv").getHandshake());
        // The file lands in download/VNSGU under its own name, the same folder and naming that
        // DownloadTask uses.
        File saved = new File(Environment.getExternalStoragePublicDirectory("download"), "VNSGU/college-list.csv");
        assertEquals("College,Town\n", new String(Files.readAllBytes(saved.toPath())));

        // Once the file exists, the click opens it through the app's file provider, with a content
        // URI and a read grant.
        button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://com.melvelin.vnsgu.provider/external_files/download/VNSGU/college-list.csv", open.getDataString());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void coursesShowGroupsAndCourses() throws Exception {
        proxy.reply(API + "categorylist", "{\"data\":[{\"title\":\"Law\",\"subcategory\":[{\"course_name\":\"LL.B.\"}]}]}");
        CoursesActivity activity = Robolectric.buildActivity(CoursesActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.lvCourse);
        // Waits until the expandable adapter exists, then reads the first group's first child
        // straight from the adapter.
        waitUntil(() -> list.getExpandableListAdapter() != null);

        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        TextView course = list.getExpandableListAdapter().getChildView(0, 0, true, null, list).findViewById(R.id.listCourseSubtitle);
        assertEquals("LL.B.", course.getText());
    }

    @Test
    public void webviewLoadsUrlUnderTitle() {
        // Starts the web view screen with the same URL and TITLE extras that the category tiles
        // send.
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, new Intent()
                .putExtra("URL", "http://university.example/forms.php").putExtra("TITLE", "Forms")).setup().get();

        assertEquals("Forms", activity.getSupportActionBar().getTitle());
        // The WebView is found as the first child of the content frame, by position and not by id.
        WebView web = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://university.example/forms.php", shadowOf(web).getLastLoadedUrl());
        // A RoboMenuItem with the home id stands for the action bar's up button, and selecting it
        // finishes the screen.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }
}
