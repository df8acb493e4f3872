/*
 * Robolectric tests of the announcements flow. The bell opens a listing fragment whose ViewFlipper
 * shows a list, a no-records screen or an error, depending on what the ProxyServer rule answers. A
 * row opens the detail activity, and a GCM push posts a notification that opens the same detail.
 * Requests are answered by host and path and are recorded, so tests can check the method, the TLS
 * handshake and the form body.
 */
package com.melvelin.vnsgu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.melvelin.vnsgu.activity.HomeActivity;
import com.melvelin.vnsgu.activity.NotificationDetailActivity;
import com.melvelin.vnsgu.common.pushnotification.GcmIntentService;
import com.melvelin.vnsgu.fragments.NotificationListingFragment;
import com.melvelin.vnsgu.model.NotificationsModel;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    /**
     * One announcement in the server's JSON shape, used both as the list reply and as the push
     * message.
     */
    static final String ITEM = "{\"id\":\"7\",\"title\":\"Exams\",\"content\":\"Exams begin Monday.\","
            + "\"submitted_by\":\"Exam Section\",\"date\":\"2026-12-01\",\"location\":\"Campus\",\"status\":\"1\"}";

    /**
     * Host and path under which the proxy answers the announcements API.
     */
    static final String API = "annualreport.example/app/api.php";

    /**
     * JUnit builds a new instance for each test, so each test gets its own ProxyServer with its
     * own replies, recorded requests and shutdown state.
     */
    @Rule
    public final ProxyServer proxy = new ProxyServer();

    /** Taps the bell and waits for the listing's flipper to leave its loading child. */
    private Fragment openAnnouncements(HomeActivity activity) throws InterruptedException {
        activity.findViewById(R.id.imgHomeSlideNotification).performClick();
        // Runs the queued main-thread work so the click's fragment transaction has committed
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        waitForResult(fragment);
        return fragment;
    }

    private static void waitForResult(Fragment fragment) throws InterruptedException {
        // Returns as soon as the flipper shows any child other than 0, so it cannot tell the list,
        // no-records and error screens apart.
        ProxyServer.waitUntil(() -> shownChild(fragment) != 0);
    }

    private static int shownChild(Fragment fragment) {
        return ((ViewFlipper) fragment.getView().findViewById(R.id.vf)).getDisplayedChild();
    }

    @Test
    public void bellListsAnnouncementsAndRowOpensDetail() throws Exception {
        proxy.reply(API, "{\"is_success\":\"1\",\"announcements\":[" + ITEM + "]}");
        HomeActivity activity = HomeActivityTest.start();
        Fragment fragment = openAnnouncements(activity);

        assertTrue(fragment instanceof NotificationListingFragment);
        RecordedRequest request = proxy.asked(API);
        assertEquals("POST", request.getMethod());
        // A non-null handshake means the request reached the proxy over TLS.
        assertNotNull(request.getHandshake());
        String body = request.getBody().readUtf8();
        // The body is form-encoded, and the device identifier between imei= and &os is not fixed
        // by the test, so only the two ends are checked.
        assertTrue(body, body.startsWith("action=listannouncements&imei=") && body.endsWith("&os=android"));

        ListView list = fragment.getView().findViewById(R.id.lvNotificationListing);
        // Child 1 is the list, shown because the reply held one announcement.
        assertEquals(1, shownChild(fragment));
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's model travels as a Serializable extra named item.
        assertEquals("Exams", ((NotificationsModel) detail.getSerializableExtra("item")).getTitle());

        // An empty announcements array on refresh switches to child 2, the no-records screen,
        // after exactly two requests in all.
        proxy.reply(API, "{\"is_success\":\"1\",\"announcements\":[]}");
        fragment.getView().findViewById(R.id.imgRefresh).performClick();
        waitForResult(fragment);
        assertEquals(2, proxy.requests.size());
        assertEquals(2, shownChild(fragment));
    }

    @Test
    public void failuresShowTheirScreens() throws Exception {
        HomeActivity activity = HomeActivityTest.start();
        // A body that is not JSON ends on no-records child 2, not on the error child.
        proxy.reply(API, "not json");
        Fragment fragment = openAnnouncements(activity);
        TextView noRecords = fragment.getView().findViewById(R.id.txtErrorNoAccountFound);
        TextView error = fragment.getView().findViewById(R.id.txtError);
        assertEquals(2, shownChild(fragment));

        // Puts a bare MockResponse into the replies map to answer with status 500; this also lands
        // on child 2 with the no-records text.
        proxy.replies.put(API, new MockResponse().setResponseCode(500));
        fragment.getView().findViewById(R.id.imgRefresh).performClick();
        waitForResult(fragment);
        assertEquals(2, shownChild(fragment));
        assertEquals("Sorry, No notification found.", noRecords.getText());

        // With the proxy stopped the request cannot connect, which gives error child 3 and the
        // connection message.
        proxy.shutdown();
        fragment.getView().findViewById(R.id.imgRefresh).performClick();
        waitForResult(fragment);
        assertEquals(3, shownChild(fragment));
        assertTrue(error.getText().toString().startsWith("Unable to connect server."));

        // With no active network the listing reports that there is no connection; clearing the
        // text first proves this refresh wrote the message.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        error.setText("");
        fragment.getView().findViewById(R.id.imgRefresh).performClick();
        waitForResult(fragment);
        assertEquals("Please connect to active Wifi or mobile data connection", error.getText());
    }

    @Test
    public void detailShowsTheItem() {
        NotificationsModel item = new NotificationsModel();
        item.setTitle("Exams");
        item.setDescription("Exams begin Monday.");
        item.setMessageBy("Exam Section");
        item.setDate("2026-12-01");
        // Builds the detail activity straight from an intent carrying the item extra, with no
        // listing or network involved.
        NotificationDetailActivity activity = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent().putExtra("item", item)).setup().get();

        assertEquals("Exams", ((TextView) activity.findViewById(R.id.txtListNotificationTitle)).getText());
        assertEquals("Exams begin Monday.", ((TextView) activity.findViewById(R.id.txtListNotificationDesc)).getText());
        assertEquals("Exam Section", ((TextView) activity.findViewById(R.id.txtListNotificationBy)).getText());
        assertEquals("2026-12-01", ((TextView) activity.findViewById(R.id.txtListNotificationDate)).getText());
    }

    /** Delivers a GCM intent to the receiver, then runs the service it started. */
    private static Notification push(String type, String message) {
        // cancelAll below clears earlier notifications, so the single-notification check counts
        // only this push.
        Context context = RuntimeEnvironment.getApplication();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type).putExtra("message", message);
        // An ordered broadcast limited to this package must start GcmIntentService, and idling the
        // main looper lets the receiver run.
        context.sendOrderedBroadcast(gcm.setPackage(context.getPackageName()), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // Runs the started intent service's work at once on the test thread.
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        List<Notification> all = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void pushPostsNotificationThatOpensDetail() {
        // An announcement push uses the item's title and content as the notification's title and
        // text, and tapping it opens the detail with the item.
        Notification announcement = push("announcement", ITEM);
        assertEquals("Exams", shadowOf(announcement).getContentTitle());
        assertEquals("Exams begin Monday.", shadowOf(announcement).getContentText());
        Intent tap = shadowOf(announcement.contentIntent).getSavedIntent();
        assertEquals(NotificationDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Exam Section", ((NotificationsModel) tap.getSerializableExtra("item")).getMessageBy());

        // A custom push with the same message is titled VNSGU instead of the item's title.
        assertEquals("VNSGU", shadowOf(push("custom", ITEM)).getContentTitle());
    }
}
