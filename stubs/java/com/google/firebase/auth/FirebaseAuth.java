package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (a sign-in service, not served): accounts kept in memory.
 * Creating an existing e-mail fails, signing in needs the account's password, and a uid is derived
 * from the account (the name-based UUID of "email:ADDRESS" or "google:ID_TOKEN"), so it is stable.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * The real sign-in methods return Task<AuthResult>; these return Task<Object> with a null
     * result.
     */
    public Task<Object> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        passwords.put(email, password);
        return signIn("email:" + email);
    }

    public Task<Object> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new Exception("The password is invalid or the user does not exist."));
        }
        return signIn("email:" + email);
    }

    public Task<Object> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null) {
            return Tasks.forException(new Exception("The credential has no id token."));
        }
        return signIn("google:" + credential.idToken);
    }

    private Task<Object> signIn(String account) {
        currentUser = users.computeIfAbsent(account,
                key -> new FirebaseUser(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString()));
        return Tasks.forResult(null);
    }
}
