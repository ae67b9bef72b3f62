/*
 * Shows the user's transaction history, received over a Socket.IO connection. The constructor
 * creates the socket and reads the uid. onAttach re-reads the uid and emits "getData", then
 * onCreate registers the "UpdateData" listener, connects and emits "authenticate". onCreateView
 * starts an empty list and requests the data again. Each "UpdateData" payload replaces the
 * adapter's entries as a whole on the UI thread, and onDestroy disconnects.
 */
package com.JB.WaveLootApp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryFragment extends Fragment {
    private static final String ARG_PAGE = "ARG_PAGE";
    private HistoryAdapter historyAdapter;
    private Socket socket;
    private FirebaseAuth auth;
    private String uid;

    /**
     * Every key under "tx" whose value is a JSONObject becomes a TransactionEntry; other values
     * are skipped. For example, {"tx":{"a":{...},"count":2}} yields one entry. Parsing runs on the
     * socket thread and only the adapter swap is posted to the UI thread.
     */
    private Emitter.Listener listener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                JSONObject data = (JSONObject) args[0];
                try {
                    JSONObject transactions = data.getJSONObject("tx");
                    Iterator<String> objectIterator = transactions.keys();
                    List<TransactionEntry> newEntries = new ArrayList<>();
                    while (objectIterator.hasNext()) {

                        String key = objectIterator.next();
                        if(transactions.get(key) instanceof JSONObject) {
                            JSONObject currentElement = transactions.getJSONObject(key);
                            // getString throws JSONException when any of the four fields is
                            // missing, and the whole update is then dropped, so the previous list
                            // stays shown.
                            newEntries.add(new TransactionEntry(currentElement.getString("title"), currentElement.getString("message"), currentElement.getString("status"), currentElement.getString("amount")));
                        }

                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Swaps in the new list reference instead of merging, so each update
                            // fully replaces what was shown.
                            historyAdapter.entries= newEntries;
                            historyAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (JSONException | NullPointerException e) {

                }
            }
        };
    /**
     * The socket is built here rather than in onCreate because onAttach already emits on it, and
     * onAttach runs before onCreate.
     */
    public HistoryFragment() {
        try {
            this.socket = IO.socket("http://backend.example:8082");
        } catch(URISyntaxException ex){
        }
        auth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = auth.getCurrentUser();
        if(currentUser != null){
            this.uid = currentUser.getUid();
        }
        else if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again",
                    Toast.LENGTH_LONG).show();
        }
    }
    public static HistoryFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Refreshes the uid in case the user signed in after construction; with no user, the
        // earlier value is kept and a toast is shown.
        FirebaseUser currentUser = auth.getCurrentUser();
        if(currentUser != null){
            this.uid = currentUser.getUid();
        }
        else{
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again",
                    Toast.LENGTH_LONG).show();
        }
        // Runs before onCreate has registered the listener or called connect().
        this.socket.emit("getData", uid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mPage = getArguments().getInt(ARG_PAGE);
        socket.on("UpdateData", listener);
        this.socket.connect();
        // Sent right after connect() with the same uid used for "getData".
        socket.emit("authenticate", this.uid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.historyboard);
        // starts empty, filled by the server's "UpdateData" events
        ArrayList<TransactionEntry> entries = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdapter(entries, getContext());
        recyclerView.setAdapter(historyAdapter);
        // Asked again on every view creation, because the new adapter starts empty and only the
        // next "UpdateData" fills it.
        this.socket.emit("getData", this.uid);

        return view;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        socket.disconnect();
    }
}
