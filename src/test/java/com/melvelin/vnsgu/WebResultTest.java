/*
 * Tests WebResultActivity with the ProxyServer rule answering the portal's Service.asmx calls.
 * Each test sets replies, starts the activity with RESULT, TID and MID extras, waits through
 * waitUntil, which also runs the main looper, and then checks the request sent, the title, toasts,
 * dialogs and started intents. Replies are keyed by host and path, so SERVICE plus a call name
 * matches what ProxyServer.target gives.
 */
package com.melvelin.vnsgu;

import static com.melvelin.vnsgu.ProxyServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.melvelin.vnsgu.activities.WebResultActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebResultTest {

    static final String SERVICE = "www.portal.example/Service.asmx/";

    @Rule
    public final ProxyServer proxy = new ProxyServer();

    /**
     * RESULT 1 asks GetHallTicket under the title "E-Hall Ticket" and 2 asks GetResult under
     * "Result"; TID goes out as pid and MID as mobile in the JSON body.
     */
    private static WebResultActivity start(int result) {
        return Robolectric.buildActivity(WebResultActivity.class, new Intent()
                .putExtra("RESULT", result).putExtra("TID", "1001").putExtra("MID", "9876543210")).setup().get();
    }

    @Test
    public void hallTicketOpensDownloadLink() throws Exception {
        // The reply's "d" is a string holding a JSON array, hence the escaped inner quotes; the
        // activity opens that array's DownloadLink.
        proxy.reply(SERVICE + "GetHallTicket", "{\"d\":\"[{\\\"DownloadLink\\\":\\\"http://www.portal.example/records/hallticket-1001.pdf\\\"}]\"}");
        WebResultActivity activity = start(1);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("E-Hall Ticket", activity.getTitle());
        String sent = proxy.asked(SERVICE + "GetHallTicket").getBody().readUtf8();
        assertTrue(sent, sent.contains("\"mobile\":\"9876543210\"") && sent.contains("\"pid\":\"1001\""));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.portal.example/records/hallticket-1001.pdf", view.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownHallTicketAsksToCheckMobileAndClosesWait() throws Exception {
        // An empty "[]" array gives a toast asking to check the mobile number, and the wait dialog
        // still closes.
        proxy.reply(SERVICE + "GetHallTicket", "{\"d\":\"[]\"}");
        start(1);
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("please check your mobile number", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resultLoadsResultPage() throws Exception {
        proxy.reply(SERVICE + "GetResult", "{\"d\":\"[{\\\"LinkToHtmlResultFile\\\":\\\"http://www.portal.example/records/result-1001.html\\\"}]\"}");
        WebResultActivity activity = start(2);
        WebView web = activity.findViewById(R.id.web);
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        assertEquals("Result", activity.getTitle());
        assertEquals("http://www.portal.example/records/result-1001.html", shadowOf(web).getLastLoadedUrl());
        // getShownDialogs().get(0) is this test's first dialog, the wait dialog of the first
        // activity; the second start adds its own.
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

        proxy.reply(SERVICE + "GetResult", "{\"d\":\"[]\"}");
        start(2);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("please check your mobile number", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadSavesPdfAndOffersToView() throws Exception {
        // GetHallTicket answers an empty array, so the activity starts nothing itself, and the
        // 8-byte body "%PDF-1.4" is served for the file download() is then called with.
        proxy.reply(SERVICE + "GetHallTicket", "{\"d\":\"[]\"}")
                .reply("www.portal.example/records/hallticket-1001.pdf", "%PDF-1.4");
        WebResultActivity activity = start(1);
        // Back closes the wait dialog, so the AlertDialog waited for next is the one download()
        // shows.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.download("http://www.portal.example/records/hallticket-1001.pdf");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        File folder = new File(Environment.getExternalStoragePublicDirectory("download"), "VNSGU");
        // The saved file is the first one in the public download folder's VNSGU subfolder; its
        // length, 8, equals the served body.
        File saved = folder.listFiles()[0];
        assertTrue(saved.getName().endsWith("-HALLTICKET.pdf"));
        assertEquals(8, saved.length());
        // The positive button views the saved file as application/pdf.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals(saved.getPath(), view.getData().getPath());
    }
}
