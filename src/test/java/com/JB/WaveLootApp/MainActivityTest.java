/*
 * Drives MainActivity under Robolectric. Each test signs a user in through FirebaseAuth, builds
 * the activity, switches the pager to a page, and then polls until socket or network results reach
 * a list. The helpers keep the last built controller and activity in fields, so they always act on
 * the most recent signedIn call. Rows are read through findViewHolderForAdapterPosition, which
 * gives only rows that are bound and laid out, so the waits check for a non-null holder as well as
 * the item count.
 */
package com.JB.WaveLootApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;

import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The four pages of the main screen, for a signed-in user; the stand-in servers of stubs/ are up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * createUserWithEmailAndPassword fails for an e-mail that is already registered, so the
     * following sign-in makes that user current either way. The same e-mail keeps the same uid,
     * which lets a test sign in twice and find its earlier data.
     */
    private MainActivity signedIn(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return activity = controller.get();
    }

    /**
     * Switching without animation and then idling the main looper runs the queued fragment work,
     * so the page's views exist before the test looks them up.
     */
    private void page(int page) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each round sleeps 50 ms so background threads can deliver, then advances the looper clock by
     * 50 ms to run what they posted. A condition that is already true returns at once. The
     * assertion fails when i reaches 200, after about 10 s of waiting.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 200);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Throws NullPointerException when the row is not laid out, which is why every wait also
     * checks for the holder.
     */
    private String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void chatMessageComesBackInTheList() throws Exception {
        signedIn("chat@example.com");
        RecyclerView messages = list(R.id.chatMessages);
        // Row 0 is a greeting that the list shows before any server message arrives.
        assertEquals("Hello, here you can write with our Community", row(messages, 0, R.id.message));
        TextView input = activity.findViewById(R.id.MessageInput);
        input.setText("Hello everyone");
        activity.findViewById(R.id.sendMessageButton).performClick();
        // The input being cleared shows that the message was accepted for sending.
        assertEquals("", input.getText().toString());
        waitFor(() -> messages.getAdapter().getItemCount() == 2 && messages.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Hello everyone", row(messages, 1, R.id.message));
        // The username column of the user's own message shows their uid.
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), row(messages, 1, R.id.username));

        // A second socket client on the same server sends a message. It reaches the activity only
        // if the server relays it, and it appears as row 2 with the sender's owner value as the
        // username.
        Socket otherApp = IO.socket("http://backend.example:8081").connect();
        otherApp.emit("sendMessage", new JSONObject().put("owner", "other-uid").put("message", "Hi from another app"));
        waitFor(() -> messages.getAdapter().getItemCount() == 3 && messages.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Hi from another app", row(messages, 2, R.id.message));
        assertEquals("other-uid", row(messages, 2, R.id.username));
    }

    /**
     * Reads the private field named socket by reflection. A missing field fails the test with
     * AssertionError, and a null socket throws NullPointerException.
     */
    private static boolean connected(Object fragment) {
        try {
            Field socket = fragment.getClass().getDeclaredField("socket");
            socket.setAccessible(true);
            return ((Socket) socket.get(fragment)).connected();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void leavingTheMainScreenDisconnectsChatAndHistory() throws Exception {
        signedIn("leave@example.com");
        // With page 0 shown, the pager's default offscreen limit of 1 means pages 0 and 1 are
        // already created, and the test takes the first two fragments as chat and history.
        Object chat = activity.getSupportFragmentManager().getFragments().get(0);
        Object history = activity.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> connected(chat) && connected(history));
        // Takes the activity through pause, stop and destroy. The fragments' teardown must close
        // both sockets for the second wait to end.
        controller.pause().stop().destroy();
        waitFor(() -> !connected(chat) && !connected(history));
    }

    @Test
    public void shortChatMessageIsNotSent() throws Exception {
        signedIn("chat@example.com");
        TextView input = activity.findViewById(R.id.MessageInput);
        // "Hi!!!" has exactly 5 characters. It is refused, and the text stays in the input, so a
        // message must be longer than 5 characters.
        input.setText("Hi!!!");
        activity.findViewById(R.id.sendMessageButton).performClick();
        assertEquals("Your Message needs to be longer then 5 character", ShadowToast.getTextOfLatestToast());
        assertEquals("Hi!!!", input.getText().toString());
    }

    @Test
    public void historyListsTheUsersTransactions() throws Exception {
        signedIn("history@example.com");
        page(1);
        RecyclerView history = list(R.id.historyboard);
        // Waits for both rows. The row order follows the server's data, with the payout first.
        waitFor(() -> history.getAdapter().getItemCount() == 2 && history.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Payout", row(history, 0, R.id.title));
        assertEquals("Gift card sent", row(history, 0, R.id.message));
        assertEquals("done", row(history, 0, R.id.status));
        assertEquals("-500", row(history, 0, R.id.amount));
        assertEquals("Reward", row(history, 1, R.id.title));
    }

    @Test
    public void historySkipsEntriesThatAreNoObjectsAndIsEmptyWithoutData() throws Exception {
        signedIn("mixed@example.com");
        page(1);
        HistoryAdapter mixed = (HistoryAdapter) list(R.id.historyboard).getAdapter();
        waitFor(() -> mixed.getItemCount() > 0);
        // Only one of this user's stored history entries is an object, so exactly one row remains
        // after the others are skipped.
        assertEquals(1, mixed.getItemCount());

        signedIn("nohistory@example.com");
        page(1);
        // waitFor cannot be used here, because a count of 0 is already true before any reply
        // arrives. A fixed second gives the request time to finish before the main looper is
        // idled.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list(R.id.historyboard).getAdapter().getItemCount());
    }

    @Test
    public void payoutsListTheCountrysMethodsThenTheWorldwideOnes() throws Exception {
        signedIn("payouts@example.com");
        page(2);
        RecyclerView payouts = list(R.id.PayoutBoard);
        // With the default locale the country's method comes first and the worldwide gift card
        // second. The options text contains the amounts, in no fixed order.
        waitFor(() -> payouts.getAdapter().getItemCount() == 2 && payouts.findViewHolderForAdapterPosition(1) != null);
        assertEquals("US bank transfer", row(payouts, 0, R.id.title));
        assertEquals("Paid to a US bank account", row(payouts, 0, R.id.text));
        assertTrue(row(payouts, 0, R.id.options).contains("25 USD"));
        assertEquals("Gift card", row(payouts, 1, R.id.title));
        assertEquals("5 EUR", row(payouts, 1, R.id.options));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void countryWithoutMethodsListsOnlyWorldwideOnes() throws Exception {
        signedIn("payouts@example.com");
        page(2);
        RecyclerView payouts = list(R.id.PayoutBoard);
        waitFor(() -> payouts.getAdapter().getItemCount() > 0 && payouts.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, payouts.getAdapter().getItemCount());
        assertEquals("Gift card", row(payouts, 0, R.id.title));
    }

    @Test
    public void settingsSaveTheDisplayName() {
        signedIn("settings@example.com");
        page(3);
        ((TextView) activity.findViewById(R.id.editTextTextPersonName)).setText("New Display Name");
        activity.findViewById(R.id.saveButton).performClick();
        // Signing in again rebuilds the activity, so the name field is loaded fresh from the
        // profile. This shows that the save stored the name rather than leaving the text in the
        // view.
        signedIn("settings@example.com");
        page(3);
        assertEquals("New Display Name", ((TextView) activity.findViewById(R.id.editTextTextPersonName)).getText().toString());
    }

    @Test
    public void signedOutPagesShowAnErrorInsteadOfCrashing() throws Exception {
        Field currentUser = FirebaseAuth.class.getDeclaredField("currentUser");
        currentUser.setAccessible(true);
        // Clears the signed-in user by reflection so that getCurrentUser returns null for every
        // page.
        currentUser.set(FirebaseAuth.getInstance(), null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(3);
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.editTextTextPersonName)).setText("New Display Name");
        // The test has no assertion after this click; it passes as long as saving without a user
        // does not throw.
        activity.findViewById(R.id.saveButton).performClick();
    }

    @Test
    public void shortDisplayNameIsRefusedAndSupportOpensTheChat() {
        signedIn("support@example.com");
        page(3);
        ((TextView) activity.findViewById(R.id.editTextTextPersonName)).setText("Bobby");
        // "Bobby" has exactly 5 letters and is refused. The display name stays null because no
        // profile update ran.
        activity.findViewById(R.id.saveButton).performClick();
        assertEquals("Your Displayname needs to be longer than 5 lettes", ShadowToast.getTextOfLatestToast());
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser().getDisplayName());

        activity.findViewById(R.id.Supportbutton).performClick();
        // The support button starts a browser view of the support chat address.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://tawk.to/chat/TAWK_PROPERTY_ID/default", browser.getDataString());
    }
}
