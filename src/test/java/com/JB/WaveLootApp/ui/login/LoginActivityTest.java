/*
 * Checks LoginActivity under Robolectric: e-mail sign-up and sign-in, the input checks that enable
 * the login button, the legal links, and Google sign-in through an activity result. Clicks start
 * sign-in tasks whose listeners run only when the main looper is idled. After that, the tests read
 * the latest toast and the next started activity.
 */
package com.JB.WaveLootApp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.JB.WaveLootApp.MainActivity;
import com.JB.WaveLootApp.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets a fresh
     * LoginActivity. It is started with the app's launcher intent, as the launcher would start it.
     */
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
            RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.JB.WaveLootApp")).setup().get();

    private void type(String username, String password) {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
    }

    private void login(String username, String password) {
        type(username, password);
        activity.findViewById(R.id.login).performClick();
        // Without idling, the sign-in listeners would not have run yet, and no toast or started
        // activity could be checked.
        idle();
    }

    /** Lets the main thread deliver the finished sign-in tasks to their listeners. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertMainScreenOpened() {
        // getNextStartedActivity removes the intent it returns, so a second call in the same test
        // would give null. Login both starts MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newEmailRegistersAndOpensMainScreen() {
        assertTrue(activity.findViewById(R.id.username).isShown());
        // An unknown e-mail is registered rather than refused, and the user goes straight on to
        // the main screen.
        login("new@example.com", "secret1");
        assertTrue(ShadowToast.showedToast("Successfully Registered"));
        assertMainScreenOpened();
    }

    @Test
    public void loginIsEnabledOnlyForValidInput() {
        EditText username = activity.findViewById(R.id.username);
        EditText password = activity.findViewById(R.id.password);
        // "no-at@" gets the username error. A 5-character password gets the password error, and
        // with a valid e-mail a 6-character password enables login.
        type("no-at@", "secret1");
        assertEquals(activity.getString(R.string.invalid_username), String.valueOf(username.getError()));
        assertFalse(activity.findViewById(R.id.login).isEnabled());
        type("plainname", "12345");
        assertEquals(activity.getString(R.string.invalid_password), String.valueOf(password.getError()));
        assertFalse(activity.findViewById(R.id.login).isEnabled());
        type("user@example.com", "123456");
        assertTrue(activity.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void existingAccountSignsInOnlyWithItsPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("known@example.com", "secret1");
        login("known@example.com", "wrong12");
        // The toast shows the sign-in failure's message. No activity is started, and the login
        // screen stays open for another try.
        assertEquals("The password is invalid or the user does not exist.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        login("known@example.com", "secret1");
        assertTrue(ShadowToast.showedToast("Successfully Loggedin"));
        assertMainScreenOpened();
    }

    @Test
    public void legalLinksOpenTheirAddresses() {
        int[] links = {R.id.PP, R.id.rules, R.id.ToS};
        String[] addresses = {"https://legal.example/privacy-policy/", "https://legal.example/rules/", "https://legal.example/terms-of-service/"};
        // Each click queues one VIEW intent, and getNextStartedActivity takes them in order, one
        // per link.
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(addresses[i], browser.getDataString());
        }
    }

    private ShadowActivity.IntentForResult clickGoogleSignIn() {
        activity.findViewById(R.id.loginwithgoogle).performClick();
        // The Google button starts the picker for a result with request code 1. The intent carries
        // the web client id from resources as its clientId extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(activity.getString(R.string.web_client_id), started.intent.getStringExtra("clientId"));
        return started;
    }

    private Intent pickedAccount(String idToken) {
        // The result data is a Bundle under "account". A null idToken gives an account whose
        // credential is refused later.
        Bundle account = new Bundle();
        account.putString("idToken", idToken);
        account.putString("displayName", "Picked Account");
        account.putString("photoUrl", "https://photos.example/1.png");
        return new Intent().putExtra("account", account);
    }

    @Test
    public void googleAccountSignsInWithAStableUid() {
        ShadowActivity.IntentForResult started = clickGoogleSignIn();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, pickedAccount("google-token-1"));
        idle();
        assertTrue(ShadowToast.showedToast("Successfully Loggedin"));
        assertMainScreenOpened();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // Registering another e-mail makes a different user current. Picking the same Google token
        // in a new activity must then give the first uid again, because the uid depends only on
        // the token.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("other@example.com", "secret1");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.loginwithgoogle).performClick();
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedAccount("google-token-1"));
        idle();
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void cancelledPickerAndRefusedCredentialKeepLoginScreen() {
        // A cancelled result has no data and no account. The toast is checked without idling, so
        // it must be shown directly in the result handling.
        shadowOf(activity).receiveResult(clickGoogleSignIn().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Login Unsuccessful", ShadowToast.getTextOfLatestToast());

        // An account without an id token passes the picker step, but the credential sign-in fails,
        // so the error toast shows and the activity does not finish.
        shadowOf(activity).receiveResult(clickGoogleSignIn().intent, Activity.RESULT_OK, pickedAccount(null));
        idle();
        assertEquals("Error at Loggedin", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
