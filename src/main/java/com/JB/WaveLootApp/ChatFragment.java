/*
 * Shows a community chat that runs over a Socket.IO connection. onCreate opens the socket, listens
 * for "newMessage" and emits a "registerDevice" payload with the device model, the user id, the
 * country and the stored push token. onCreateView builds the list with one greeting row and wires
 * the send button. Incoming messages are moved onto the UI thread, appended to the adapter's list
 * and scrolled into view. The uid is read once at construction and goes with every sent message,
 * and onDestroy closes the connection.
 */
package com.JB.WaveLootApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends Fragment {
    private MessageAdapter chatAdapter;
    private Socket socket;
    /**
     * Socket callbacks arrive off the main thread, so all adapter and view work is posted to the
     * UI thread. The handler expects args[0] to be a JSONObject with "username" and "message"
     * strings.
     */
    private Emitter.Listener listener = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JSONObject data = (JSONObject) args[0];
                    try {
                        String clientId = data.getString("username");
                        String message = data.getString("message");
                        chatAdapter.messages.add(new ChatMessage(message, clientId, "0"));
                        chatAdapter.notifyDataSetChanged();
                        // Scrolls to the last index. With the greeting plus three received
                        // messages, getItemCount() is 4 and position 3 is shown. getView() is null
                        // once the view is gone, and the catch absorbs that.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    RecyclerView rView = getView().findViewById(R.id.chatMessages);
                                    rView.scrollToPosition(chatAdapter.getItemCount() - 1);
                                    System.out.println("scroll");
                                } catch (NullPointerException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
                    } catch (JSONException | NullPointerException e) {
                    }
                }
            });
        }
    };
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    /**
     * Set only in the constructor, from the user signed in at that moment, and null when nobody is
     * signed in.
     */
    public String uid;

    private static final String ARG_PAGE = "ARG_PAGE";


    /**
     * Captures the signed-in user's id once, so a sign-in that happens later is not seen by this
     * instance.
     */
    public ChatFragment() {
        FirebaseUser currentUser = auth.getCurrentUser();
        if(currentUser != null){
            this.uid = currentUser.getUid();
        }
        else if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again",
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * onCreate reads ARG_PAGE from the arguments, so instances need to come from here for
     * getArguments() to be non-null.
     */
    public static ChatFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mPage = getArguments().getInt(ARG_PAGE);
        try {
            this.socket = IO.socket("http://backend.example:8081");
        } catch(URISyntaxException ex){
        }
        // The listener is registered before connect() so no "newMessage" event on the new
        // connection can be missed.
        this.socket.on("newMessage", listener);
        this.socket.connect();
        try {
            // The payload holds the model, the uid, the country code of the current locale and the
            // push token from preferences, or "undefined" when none is stored.
            SharedPreferences sharedPref = getActivity().getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("device", Build.MODEL);
            deviceInfo.put("uid", this.uid);
            deviceInfo.put("locale", getContext().getResources().getConfiguration().locale.getCountry());
            deviceInfo.put("firebasetoken", sharedPref.getString(getString(R.string.firebasetoken),"undefined"));
            socket.emit("registerDevice", deviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        List<ChatMessage> messages = new ArrayList<>();
        // add hello message and rest dynamically later on
        messages.add(new ChatMessage("Hello, here you can write with our Community", "WaveLoot","1"));


        RecyclerView listView = view.findViewById(R.id.chatMessages);
        // initializing list
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new list and adapter are made each time the view is built, so messages received
        // earlier do not carry over to a recreated view.
        chatAdapter = new MessageAdapter(messages);
        listView.setAdapter(chatAdapter);

        ImageButton sendButton = view.findViewById(R.id.sendMessageButton);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView MessageInput = view.findViewById(R.id.MessageInput);
                // Only text longer than 5 characters is sent: "abcde" is rejected and "abcdef" is
                // sent. The message is not added locally; rows appear only through "newMessage"
                // events.
                if (MessageInput.getText().length() > 5) {
                    try {
                        JSONObject outgoing = new JSONObject();
                        outgoing.put("owner", uid);
                        outgoing.put("message", MessageInput.getText().toString());
                        socket.emit("sendMessage", outgoing);
                        // The input is cleared only after the emit, so text that fails to build
                        // into JSON stays in the field.
                        MessageInput.setText("");
                        MessageInput.clearFocus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), "Your Message needs to be longer then 5 character", Toast.LENGTH_SHORT).show();
                }


            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes this fragment's connection; the socket is not reused after this.
        socket.disconnect();
    }

}
