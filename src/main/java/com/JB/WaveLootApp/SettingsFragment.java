/*
 * Settings screen where the signed-in user can change their display name and open an external
 * support chat in a browser. onCreateView pre-fills the name field from the current user's
 * profile. The save button sends a profile change through Firebase Auth when the entered name is
 * long enough. The constructor and onAttach only check for a signed-in user, and onAttach shows a
 * toast when there is none.
 */
package com.JB.WaveLootApp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

public class SettingsFragment extends Fragment {
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    private static final String ARG_PAGE = "ARG_PAGE";
    public SettingsFragment(){
        FirebaseUser currentUser = auth.getCurrentUser();
        if(currentUser != null){
            String uid = currentUser.getUid();
        }
        else if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again",
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * onCreate reads ARG_PAGE from the arguments, so instances need to be created through this
     * factory.
     */
    public static SettingsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The uid is looked up but not kept; only the no-user case has an effect, a toast.
        FirebaseUser currentUser = auth.getCurrentUser();
        if(currentUser != null){
            String uid = currentUser.getUid();
        }
        else{
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mPage = getArguments().getInt(ARG_PAGE);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_einstellungen, container, false);
        View supportbutton = view.findViewById(R.id.Supportbutton);
        supportbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // ACTION_VIEW on a web URI hands off to whatever app handles links; startActivity
                // throws ActivityNotFoundException when no such app exists.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://tawk.to/chat/TAWK_PROPERTY_ID/default"));
                startActivity(browserIntent);
            }
        });
        // Pre-fills only when a display name is set; otherwise the field keeps its layout default.
        if(auth.getCurrentUser() != null && auth.getCurrentUser().getDisplayName() != null){
            TextView userName  = view.findViewById(R.id.editTextTextPersonName);
            userName.setText(auth.getCurrentUser().getDisplayName());
        }
        View savebutton = view.findViewById(R.id.saveButton);
        savebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read through getView() at click time, which is the same view this method
                // returns.
                TextView userName = getView().findViewById(R.id.editTextTextPersonName);
                String username = userName.getText().toString();
                // Names longer than 5 characters are accepted: "abcde" is rejected and "abcdef" is
                // saved.
                if (username.length() > 5) {
                    UserProfileChangeRequest.Builder builder = new UserProfileChangeRequest.Builder();
                    builder.setDisplayName(username);
                    UserProfileChangeRequest profileUpdates = builder.build();
                    // updateProfile runs asynchronously and its Task is not observed here, so the
                    // screen shows no confirmation or error for the save.
                    if (auth.getCurrentUser() != null) auth.getCurrentUser().updateProfile(profileUpdates);
                } else {
                    Toast.makeText(getContext(), "Your Displayname needs to be longer than 5 lettes", Toast.LENGTH_SHORT).show();
                }
            }
            });
        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
