package c.b.a.b.b.a;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.d_2;
import com.google.android.gms.common.api.f_2;

/**
 * Stand-in for Play services' shrunk Auth entry point (a sign-in service, not served): {@code e} names the
 * sign-in API, {@code f} makes the sign-in Intent for the device's account picker and reads its result,
 * whose extra "account" is a Bundle with the chosen account.
 */
public class a_2 {
    public static final String e = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInApi f = new SignInApi();

    public static class SignInApi {
        public Intent a(f_2 client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").putExtra("clientId", client.options.clientId);
        }

        public d_2 b(Intent data) {
            Bundle account = data == null ? null : data.getBundleExtra("account");
            return new d_2(account == null ? null : new GoogleSignInAccount(account));
        }
    }
}
