/*
 * Shows the list of payout methods. The view builds a RecyclerView with an empty PayoutAdapter,
 * then a background task downloads a JSON document, turns it into PayoutItem objects and swaps
 * them into the adapter on the UI thread. The signed-in Firebase user's uid is captured in the
 * constructor and again in onAttach, and is handed to the adapter; the fragment lifecycle runs
 * onAttach before onCreateView, so the adapter gets that uid. Methods for the device's country are
 * listed first, followed by the worldwide ones.
 */
package com.JB.WaveLootApp;

import android.content.Context;
import android.os.AsyncTask;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayoutFragment extends Fragment {

    /**
     * Stores the page number in the arguments Bundle, which Android keeps when the fragment is
     * recreated; onCreate reads it back.
     */
    public static PayoutFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PayoutFragment fragment = new PayoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in onCreateView with an empty list; the load task later replaces its payouts list
     * and notifies it.
     */
    private PayoutAdapter adapter;

    public PayoutFragment() {
        // auth is already set here because Java runs field initialisers before the constructor
        // body, even though its declaration comes further down.
        FirebaseUser firebaseUser = auth.getCurrentUser();
        if (firebaseUser != null) {
            userId = firebaseUser.getUid();
        } else if (getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_LONG).show();
        }
    }

    private FirebaseAuth auth = FirebaseAuth.getInstance();
    private String userId;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reads userId again at attach time, so the adapter built in onCreateView gets the uid of
        // whoever is signed in now rather than at construction.
        FirebaseUser firebaseUser = auth.getCurrentUser();
        if (firebaseUser != null) {
            userId = firebaseUser.getUid();
        } else {
            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong please try again", Toast.LENGTH_LONG).show();
        }
    }


    private static final String ARG_PAGE = "ARG_PAGE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the page argument is read but not used
        getArguments().getInt(ARG_PAGE);
    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id PayoutBoard; it starts empty and fills
        // once the task posts its results.
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.PayoutBoard);

        ArrayList<PayoutItem> payouts = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PayoutAdapter(payouts, getContext(), userId);
        recyclerView.setAdapter(adapter);

        // Each new view starts a fresh download; the results land in whichever adapter this field
        // holds when the task finishes.
        new PayoutLoadTask().execute();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does all its work in doInBackground, including posting to the UI thread itself, so
     * onPostExecute only calls super.
     */
    private class PayoutLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL loadUrl = new URL("http://payout-server.example:8080/payouts");
                // Reads the whole response and joins the lines with no separator, which leaves
                // JSON intact because line breaks there are only whitespace between tokens.
                BufferedReader reader = new BufferedReader(new InputStreamReader(loadUrl.openStream()));
                String jsonString = "";
                for (String currentLine; (currentLine = reader.readLine()) != null; ) jsonString = String.format("%s%s", jsonString, currentLine);
                reader.close();
                System.out.println(jsonString);
                JSONObject jsonroot = new JSONObject(jsonString);
                try {
                    List<PayoutItem> payouts = new ArrayList<>();
                    try {
                        System.out.println("payoutMethods received");
                        // Looks up the block keyed by the locale's country code, e.g. "DE"; if it
                        // is absent, getJSONObject throws and the catch below moves on to the
                        // worldwide block. Example: a root with two DE methods and three WW
                        // methods yields five items, DE ones first.
                        JSONObject payoutMethods = jsonroot.getJSONObject(getContext().getResources().getConfiguration().locale.getCountry());
                        System.out.println("payoutMethods " + payoutMethods.toString());
                        for (Iterator<String> it = payoutMethods.keys(); it.hasNext();) {
                            String key = it.next();
                            // Entries that are not objects, such as plain strings or numbers at
                            // this level, are skipped instead of failing the whole block.
                            if (!(payoutMethods.get(key) instanceof JSONObject)) continue;
                            JSONObject payoutMethodJSONobject = payoutMethods.getJSONObject(key);
                            System.out.println("payoutMethods " + payoutMethodJSONobject.toString());
                            // PayoutOption defines no equals or hashCode, so the set keeps every
                            // option object, and its iteration order is not the array order.
                            HashSet<PayoutOption> payoutOptions = new HashSet<>();
                            for (int i = 0; i < payoutMethodJSONobject.getJSONArray("payoutOptions").length(); i++) {
                                JSONObject payoutOptionJSONObject = payoutMethodJSONobject.getJSONArray("payoutOptions").getJSONObject(i);
                                // A missing amount, costs or id, or any missing string field
                                // below, throws JSONException, which ends this block's loop; items
                                // added before that stay in the list.
                                String amount = payoutOptionJSONObject.getString("amount");
                                int costs = payoutOptionJSONObject.getInt("costs");
                                int id = payoutOptionJSONObject.getInt("id");
                                payoutOptions.add(new PayoutOption(amount, costs, id));
                            }
                            String payoutMethodsName = payoutMethodJSONobject.getString("title");
                            String payoutImageLink = payoutMethodJSONobject.getString("imageSRC");
                            String payoutAvailableValues = payoutMethodJSONobject.getString("availableValues");
                            String payoutText = payoutMethodJSONobject.getString("text");
                            String payoutRequiredValue = payoutMethodJSONobject.getString("requiredValue");
                            payouts.add(new PayoutItem(payoutMethodsName,payoutImageLink,payoutAvailableValues,payoutText,payoutRequiredValue,payoutOptions));
                        }
                    } catch (JSONException localJSONExceptionError) {
                        // continue with the worldwide ("WW") payout methods
                    }
                    // Runs after the country block whether or not that block threw JSONException,
                    // so worldwide methods are still offered.
                    try {
                        JSONObject payoutMethods = jsonroot.getJSONObject("WW");
                        System.out.println("payoutMethods " + payoutMethods.toString());
                        for (Iterator<String> it = payoutMethods.keys(); it.hasNext();) {
                            String key = it.next();
                            if (!(payoutMethods.get(key) instanceof JSONObject)) continue;
                            JSONObject payoutMethodJSONobject = payoutMethods.getJSONObject(key);
                            System.out.println("payoutMethods " + payoutMethodJSONobject.toString());
                            HashSet<PayoutOption> payoutOptions = new HashSet<>();
                            for (int i = 0; i < payoutMethodJSONobject.getJSONArray("payoutOptions").length(); i++) {
                                JSONObject payoutOptionJSONObject = payoutMethodJSONobject.getJSONArray("payoutOptions").getJSONObject(i);
                                String amount = payoutOptionJSONObject.getString("amount");
                                int costs = payoutOptionJSONObject.getInt("costs");
                                int id = payoutOptionJSONObject.getInt("id");
                                payoutOptions.add(new PayoutOption(amount, costs, id));
                            }
                            String payoutMethodsName = payoutMethodJSONobject.getString("title");
                            String payoutImageLink = payoutMethodJSONobject.getString("imageSRC");
                            String payoutAvailableValues = payoutMethodJSONobject.getString("availableValues");
                            String payoutText = payoutMethodJSONobject.getString("text");
                            String payoutRequiredValue = payoutMethodJSONobject.getString("requiredValue");
                            payouts.add(new PayoutItem(payoutMethodsName,payoutImageLink,payoutAvailableValues,payoutText,payoutRequiredValue,payoutOptions));
                        }
                    } catch (JSONException localJSONExceptionError) {
                        // keep what was parsed so far
                    }
                    // Adapter changes must happen on the main thread. getActivity() is null if the
                    // fragment was detached during the download, and the resulting
                    // NullPointerException is caught below, so the results are dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.payouts = payouts;
                            adapter.notifyDataSetChanged();
                        }
                    });
                }catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
