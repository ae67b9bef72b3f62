/*
 * Lists transaction entries. onCreateViewHolder inflates item_history rows, and the ViewHolder
 * looks up their four text views once. onBindViewHolder copies the entry at a position into those
 * views. Binding and getItemCount both read the entries list on every call, so a caller that
 * changes or replaces the list must call one of the adapter's notify methods before the screen
 * shows it.
 */
package com.JB.WaveLootApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * Public and not final, so the owner can fill or swap the list. An empty list shows no rows,
     * and a null one makes getItemCount throw.
     */
    public List<TransactionEntry> entries;
    private final Context context;

    public HistoryAdapter(List<TransactionEntry> entries, Context context) {
        this.entries = entries;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView status;
        final TextView amount;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            message = view.findViewById(R.id.message);
            status = view.findViewById(R.id.status);
            amount = view.findViewById(R.id.amount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it. RecyclerView attaches the row itself, and it would fail on a view that
        // already has a parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransactionEntry entry = entries.get(position);
        holder.title.setText(entry.title);
        holder.message.setText(entry.message);
        holder.status.setText(entry.status);
        holder.amount.setText(entry.amount);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
