/*
 * Robolectric tests of the fragments HomeActivity hosts and of Repository calls, all fed by the
 * ProxyServer rule. A fragment is added to the content frame with commitNow. The test then polls
 * with waitUntil until the reply reaches the views, checks the rows and the intents that clicks
 * start, and sends the app's broadcasts to make the fragment load again. One test checks that
 * removing the fragments leaves no lifecycle observer or receiver behind.
 */
package com.melvelin.vnsgu;

import static com.melvelin.vnsgu.ProxyServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melvelin.vnsgu.activities.CategoriesActivity;
import com.melvelin.vnsgu.activities.DepartmentActivity;
import com.melvelin.vnsgu.activities.NewsActivity;
import com.melvelin.vnsgu.activity.HomeActivity;
import com.melvelin.vnsgu.fragments.HomeFragment;
import com.melvelin.vnsgu.fragments.NotificationsFragment;
import com.melvelin.vnsgu.fragments.SocialFragment;
import com.melvelin.vnsgu.models.Desponce;
import com.melvelin.vnsgu.models.notemodel.DataItem;
import com.melvelin.vnsgu.models.otpdata.Oresponce;
import com.melvelin.vnsgu.retrofit.Repository;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApiFragmentsTest {

    /**
     * Prefix of the API endpoints; tests append names such as live_video.
     */
    static final String API = "app.campus.example/api/";
    /**
     * Two news items and a base url for their images: the first item is complete with an image,
     * and the second has only a title and an empty image name.
     */
    static final String NEWS = "{\"result\":\"true\",\"url\":\"http://app.campus.example/public/assets/images/news/\","
            + "\"data\":[{\"title\":\"Exams\",\"msg\":\"Exams begin Monday.\",\"department\":\"Exam Section\","
            + "\"create_at\":\"2026-12-01\",\"img\":\"exams.png\"},{\"title\":\"Sports\",\"img\":\"\"}]}";

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    /**
     * Created with each test instance, so every test hosts its fragments in a fresh HomeActivity.
     */
    private final HomeActivity activity = HomeActivityTest.start();

    private View show(Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commitNow();
        return fragment.getView();
    }

    /**
     * Builds the tile's view from the adapter, as for an off-screen row, and returns its title
     * text.
     */
    private static String tile(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.catTitle)).getText().toString();
    }

    @Test
    public void homeShowsPlayerBannersAndTiles() throws Exception {
        // The wait below needs both replies handled: the pager must have its adapter and the
        // player must be visible.
        proxy.reply(API + "live_video", "{\"data\":{\"link\":\"aBcDeFgHiJk\",\"is_active\":\"1\"}}")
                .reply(API + "bannerlist", "{\"data\":[{\"banner\":\"campus.png\"},{\"banner\":\"library.png\"}]}");
        View home = show(new HomeFragment());
        ViewPager pager = home.findViewById(R.id.imgPager);
        GridView grid = home.findViewById(R.id.catGrid);
        waitUntil(() -> pager.getAdapter() != null && home.findViewById(R.id.youTube).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, home.findViewById(R.id.youTube).getVisibility());
        // No dialog that was shown is still open once loading ends.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(2, pager.getAdapter().getCount());
        // Two banners give two pages and one tab for each page.
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tabview)).getTabCount());
        // Banner images are fetched from the banner folder under the public images path.
        proxy.asked("app.campus.example/public/assets/images/banner/campus.png");

        // The home grid shows six tiles ending with Old Paper, and tile 0 and the all button start
        // the department and categories screens.
        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Old Paper", tile(grid, 5));
        grid.performItemClick(null, 0, 0);
        assertEquals(DepartmentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btnAll).performClick();
        assertEquals(CategoriesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Sending the YOUTUBE LIVE broadcast makes the fragment ask again, and the inactive reply
        // hides the player.
        proxy.reply(API + "live_video", "{\"data\":{\"link\":\"\",\"is_active\":\"0\"}}");
        activity.sendBroadcast(new Intent("YOUTUBE LIVE").setPackage(activity.getPackageName()));
        waitUntil(() -> home.findViewById(R.id.youTube).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.youTube).getVisibility());
    }

    @Test
    public void notificationsListNewsThatOpenNewsScreen() throws Exception {
        proxy.reply(API + "notification-list", NEWS);
        // Serves a real image file from the stubs folder, so the loader has image bytes to decode.
        proxy.replies.put("app.campus.example/public/assets/images/news/exams.png",
                new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("stubs/data/images/news/exams.png")))));
        View view = show(new NotificationsFragment());
        RecyclerView list = view.findViewById(R.id.noteList);
        waitUntil(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        // Creates and binds one row by hand, outside layout, to check the binding for each
        // position.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        ImageView image = row.itemView.findViewById(R.id.imageNews);
        list.getAdapter().onBindViewHolder(row, 0);
        assertEquals("Exams", ((TextView) row.itemView.findViewById(R.id.textViewTitle)).getText());
        // The image arrives asynchronously, so the test waits for the drawable.
        waitUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // Rebinding the same holder to the item with an empty image name clears the image left
        // from row 0.
        list.getAdapter().onBindViewHolder(row, 1);
        assertNull(image.getDrawable());
        list.getAdapter().onBindViewHolder(row, 0);
        row.itemView.performClick();
        // Clicking the row opens NewsActivity with the reply's image base url in the IMAGE extra.
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("http://app.campus.example/public/assets/images/news/", news.getStringExtra("IMAGE"));

        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class, news).setup().get();
        assertEquals("Exams begin Monday.", ((TextView) screen.findViewById(R.id.textViewContain)).getText());
        assertEquals("Exam Section", ((TextView) screen.findViewById(R.id.textViewType)).getText());
        // The date is shown followed by three spaces.
        assertEquals("2026-12-01   ", ((TextView) screen.findViewById(R.id.date)).getText());

        proxy.reply(API + "notification-list", "{\"result\":\"false\",\"responseMsg\":\"No news yet\"}");
        // A RELOAD broadcast reloads the list, and a false result shows its responseMsg as a
        // toast.
        activity.sendBroadcast(new Intent("RELOAD"));
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No news yet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void socialShowsSixLinksThatOpen() throws Exception {
        proxy.reply(API + "sociallinks", "{\"data\":{\"facebook\":\"https://facebook.example/u\",\"instagram\":\"https://instagram.example/u\","
                + "\"youtube\":\"https://youtube.example/u\",\"linkedin\":\"https://linkedin.example/u\","
                + "\"twitter\":\"https://twitter.example/u\",\"telegram\":\"https://telegram.example/u\"}}");
        GridView grid = show(new SocialFragment()).findViewById(R.id.socialGrid);
        waitUntil(() -> grid.getAdapter() != null);

        assertEquals(6, grid.getAdapter().getCount());
        assertEquals("Telegram", tile(grid, 5));
        // Position 2 opens the address from the youtube field as an ACTION_VIEW intent.
        grid.performItemClick(null, 2, 2);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://youtube.example/u", link.getDataString());
    }

    @Test
    public void fragmentsLeaveNoObserverOrReceiverOnTheActivityWhenTheirViewGoes() {
        LifecycleRegistry lifecycle = (LifecycleRegistry) activity.getLifecycle();
        // Counting observers before any fragment is added means the final count proves each
        // fragment removed what it added to the activity's lifecycle.
        int observers = lifecycle.getObserverCount();
        for (Fragment fragment : new Fragment[] {new HomeFragment(), new NotificationsFragment(), new SocialFragment()}) {
            show(fragment);
            // Removing the fragment destroys its view; the checks below expect that to unregister
            // its YOUTUBE LIVE and RELOAD receivers.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }

        assertEquals(observers, lifecycle.getObserverCount());
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("YOUTUBE LIVE")));
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("RELOAD")));
    }

    /**
     * Observes the LiveData forever and polls until a non-null value arrives; a null delivery
     * keeps it waiting.
     */
    private static <T> T value(LiveData<T> data) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        waitUntil(() -> value.get() != null);
        return value.get();
    }

    @Test
    public void deviceAndOtpCallsSendTheirRequestsAndParseReplies() throws Exception {
        proxy.reply(API + "device_token", "{\"result\":\"true\",\"responseMsg\":\"1\"}")
                .reply(API + "sendotp", "{\"result\":\"true\",\"responseMsg\":\"OTP sent\"}");

        // The device-token call goes out as POST, and its responseMsg is parsed into Desponce.
        Desponce device = value(new Repository().getDeviceId());
        assertEquals("POST", proxy.asked(API + "device_token").getMethod());
        assertEquals("1", device.getResponseMsg());

        Oresponce otp = value(new Repository().getOtpToPhone(Collections.singletonMap("mobile", "9876543210")));
        // The OTP map becomes a form-encoded body with a single mobile field.
        assertEquals("mobile=9876543210", proxy.asked(API + "sendotp").getBody().readUtf8());
        assertEquals("true", otp.getResult());
    }
}
