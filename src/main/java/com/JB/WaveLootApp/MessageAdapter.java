/*
 * Lists chat messages. Each row inflates item_message, and onBindViewHolder puts the ChatMessage's
 * username and text into the row's two text views. The public messages list is read on every bind
 * and count, so the owner must add to it and then notify the adapter before a new message appears.
 */
package com.JB.WaveLootApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    public List<ChatMessage> messages;

    public MessageAdapter(List<ChatMessage> messages) {
        this.messages = messages;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView username;
        final TextView message;

        ViewHolder(View view) {
            super(view);
            username = view.findViewById(R.id.username);
            message = view.findViewById(R.id.message);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the inflater from the parent's context, so unlike the other adapters this one
        // needs no Context field.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatMessage chatMessage = messages.get(position);
        holder.username.setText(chatMessage.username);
        holder.message.setText(chatMessage.message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
