/*
 * Lists payout methods. Each item_payout row shows a PayoutItem's title and text, and a third view
 * lists the amounts of its payout options joined by commas. The public payouts list is read on
 * every bind and count, so changes to it need a notify call on the adapter.
 */
package com.JB.WaveLootApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PayoutAdapter extends RecyclerView.Adapter<PayoutAdapter.ViewHolder> {
    public List<PayoutItem> payouts;
    private final Context context;

    public PayoutAdapter(List<PayoutItem> payouts, Context context, String userId) {
        this.payouts = payouts;
        this.context = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;
        final TextView options;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
            options = view.findViewById(R.id.options);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayoutItem item = payouts.get(position);
        holder.title.setText(item.title);
        holder.text.setText(item.text);
        // Built fresh on each bind from a HashSet, so the order of the amounts is not fixed:
        // options "25 USD" and "50 USD" may show as "25 USD, 50 USD" or the reverse. An empty set
        // gives an empty text, and a null set throws NullPointerException in the loop.
        List<String> amounts = new ArrayList<>();
        for (PayoutOption option : item.payoutOptions) {
            amounts.add(option.amount);
        }
        holder.options.setText(String.join(", ", amounts));
    }

    @Override
    public int getItemCount() {
        return payouts.size();
    }
}
