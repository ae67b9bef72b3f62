/*
 * Runs the sign-in screen with two paths into Firebase Auth, both ending by starting MainActivity
 * and finishing this activity. The Google path goes from the sign-in button through
 * startActivityForResult, onActivityResult and handleSignInResult to signInWithCredential, which
 * exchanges the Google ID token for a Firebase session. The email path validates input live
 * through LoginViewModel, whose LoginFormState updates enable the login button. Pressing that
 * button first tries to register the account and, if that fails, signs in with the same email and
 * password. Links open the privacy policy, rules and terms pages in a browser.
 */
package com.JB.WaveLootApp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.JB.WaveLootApp.MainActivity;
import com.JB.WaveLootApp.R;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends androidx.appcompat.app.AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Scoped to this activity through ViewModelProvider; created in onCreate with
     * LoginViewModelFactory.
     */
    private LoginViewModel viewModel;
    private FirebaseAuth auth;
    /**
     * Built in onCreate with auto-management, so its connection follows this activity's lifecycle.
     */
    private GoogleApiClient googleApiClient;
    private SignInButton signInButton;
    // Needed for google login
    String idToken;

    // Get received data from auth call
    private void signInWithCredential(final AuthCredential credential) {
        // The overload that takes an activity removes the listener when this activity stops.
        auth.signInWithCredential(credential).addOnCompleteListener(this,
                new OnCompleteListener<Object>() {
                    @Override
                    public void onComplete(Task<Object> task) {
                        Log.d(TAG, "signInWithCredential:onComplete:" + task.isSuccessful());

                        // On success MainActivity is started and finish() takes the login screen
                        // off the back stack, so Back does not return here.
                        if (task.isSuccessful()) {
                            Toast.makeText(getApplicationContext(), "Successfully Loggedin", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                            startActivity(intent);
                            finish();
                        } else {
                            Log.w(TAG, "signInWithCredential" + task.getException().getMessage());
                            task.getException().printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error at Loggedin", Toast.LENGTH_SHORT).show();
                        }

                    }

                }

        );
    }

    // Return of the result for google login
    private void handleSignInResult(GoogleSignInResult result) {
        // An unsuccessful result covers both a cancelled flow and an error; the status is logged
        // and only a short toast is shown.
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            idToken = acct.getIdToken();
            String displayName = acct.getDisplayName();
            String displayPhoto = acct.k();
            // The ID token exists only because gso requested it with requestIdToken; the access
            // token argument is null because Firebase needs only the ID token for Google.
            AuthCredential authCredential = GoogleAuthProvider.getCredential(idToken, null);
            signInWithCredential(authCredential);
        } else {
            Log.e(TAG,"Login Unsuccessful. "+result.getStatus());
            Toast.makeText(this,"Login Unsuccessful",Toast.LENGTH_SHORT).show();

        }
    }

    private static final String TAG = "MainActivity";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must match the request code used in the sign-in button's click handler, otherwise the
        // result is never handled.
        int RC_SIGN_IN = 1;
        if (requestCode == RC_SIGN_IN) {
            // Turns the returned Intent into a GoogleSignInResult; resultCode is not checked, so
            // success or failure is read from the result itself.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

       // The factory is needed because LoginViewModel's constructor takes a ServiceProvider;
       // ViewModelProvider returns the same instance across configuration changes.
       viewModel = new ViewModelProvider(this, new LoginViewModelFactory())
                .get(LoginViewModel.class);

        auth = FirebaseAuth.getInstance();

        // The username field holds the email passed to Firebase; its text is read when the button
        // is clicked, not cached.
        final EditText usernameEditText = findViewById(R.id.username);
        final EditText passwordEditText = findViewById(R.id.password);
        final Button loginButton = findViewById(R.id.login);
        final ProgressBar loadingProgressBar = findViewById(R.id.loading);

        // Google Login
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage connects and disconnects the client along with this activity and routes
        // unresolved connection failures to onConnectionFailed; the options above request an ID
        // token for the web client id, which handleSignInResult needs.
        GoogleApiClient.Builder gacBuilder = new GoogleApiClient.Builder(this);
        gacBuilder.enableAutoManage(this,this);
        gacBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = gacBuilder.build();

        signInButton = findViewById(R.id.loginwithgoogle);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int RC_SIGN_IN = 1;
                // Launches Google's account picker; its result comes back to onActivityResult
                // under request code 1.
                Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
                startActivityForResult(intent, RC_SIGN_IN);
            }
        });


        // The three links below open external pages in whatever app handles ACTION_VIEW for a web
        // address.
        findViewById(R.id.PP).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/privacy-policy/"));
                startActivity(browserIntent);
            }
        });

        findViewById(R.id.rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/rules/"));
                startActivity(browserIntent);
            }
        });

        findViewById(R.id.ToS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/terms-of-service/"));
                startActivity(browserIntent);
            }
        });



        // Fires on every LoginFormState that loginDataChanged posts; the button is enabled only
        // for a valid form, and each error is a string resource id resolved with getString.
        viewModel.getLoginFormState().observe(this, new Observer<LoginFormState>() {
            @Override
            public void onChanged(LoginFormState loginFormState) {
                if (loginFormState == null) {
                    return;
                }
                loginButton.setEnabled(loginFormState.isDataValid());
                if (loginFormState.getUsernameError() != null) {
                    usernameEditText.setError(getString(loginFormState.getUsernameError()));
                }
                if (loginFormState.getPasswordError() != null) {
                    passwordEditText.setError(getString(loginFormState.getPasswordError()));
                }
            }
        });

        // Ignores null; for an error-only result it hides the spinner, toasts the error resource,
        // sets RESULT_OK and finishes the activity.
        viewModel.getLoginResult().observe(this, new Observer<LoginResult>() {
            @Override
            public void onChanged(LoginResult loginResult) {
                if (loginResult == null) {
                    return;
                }
                loadingProgressBar.setVisibility(View.GONE);
                if (loginResult.getError() != null) {
                    showToast(loginResult.getError());
                }
                if (loginResult.getSuccess() != null) {
                    showWelcome(loginResult.getSuccess());
                }
                setResult(Activity.RESULT_OK);

                //Complete and destroy login activity
                finish();
            }
        });

        // One watcher serves both fields and always sends both current texts, so the form state is
        // recomputed from the full input after every edit.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.loginDataChanged(usernameEditText.getText().toString(),
                        passwordEditText.getText().toString());
            }
        };
        usernameEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the keyboard action to its default handling; it does not
                // press the login button.
                return false;
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingProgressBar.setVisibility(View.VISIBLE);


                FirebaseAuth auth = FirebaseAuth.getInstance();
                // Registration is tried first, with the username field as the email; any failure,
                // such as an address already in use, falls through to a plain sign-in with the
                // same credentials.
                auth.createUserWithEmailAndPassword(usernameEditText.getText().toString(), passwordEditText.getText().toString())
                        .addOnCompleteListener(new OnCompleteListener<Object>() {
                            @Override
                            public void onComplete(Task<Object> task) {
                                if (task.isSuccessful()) {
                                    Toast.makeText(getApplicationContext(), "Successfully Registered", Toast.LENGTH_LONG).show();

                                    //Your Success  Login and Registeration
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    // Success after registration leads to MainActivity the same
                                    // way as a Google sign-in.
                                    startActivity(intent);
                                    finish();
                                } else {

                                    (auth.signInWithEmailAndPassword(usernameEditText.getText().toString(), passwordEditText.getText().toString()))
                                            .addOnCompleteListener(new OnCompleteListener<Object>() {
                                                @Override
                                                public void onComplete(Task<Object> task) {
                                                    if (task.isSuccessful()) {
                                                        Toast.makeText(getApplicationContext(), "Successfully Loggedin", Toast.LENGTH_LONG).show();

                                                        //Your Success Login
                                                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        // Only the sign-in error reaches the user; the
                                                        // message from the failed registration is not shown.
                                                        Toast.makeText(getApplicationContext(), task.getException().getMessage(), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            });


                                    System.out.println();

                                }
                            }
                        });
            }
        });
    }
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }


    private void showWelcome(WelcomeMessage success) {
        String welcome = getString(R.string.welcome);

        String welcomeMessage = welcome + success.getText();

        throw new NullPointerException();
    }

    /**
     * Integer unboxes to the int overload of makeText, so error is treated as a string resource
     * id, not as text.
     */
    private void showToast(Integer error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
    }
}
