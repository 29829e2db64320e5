/*
 * Lists support tickets with title, message, creation date, ticket id and status. There is one
 * view type, 0, so onCreateViewHolder always builds a SupportViewHolder and onBindViewHolder casts
 * to it. Labels come from string resources and are joined directly to the ticket fields.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.SupportTicket;

import java.util.List;

public final class SupportAdapter
extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<SupportTicket> items;
    /**
     * Holds the most recently built holder, cleared at the start of each onCreateViewHolder.
     */
    public SupportViewHolder viewHolder = null;
    public Context context;

    public SupportAdapter(Context context, List<SupportTicket> list) {
        this.inflater = LayoutInflater.from((Context)context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int n) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        SupportViewHolder holder = (SupportViewHolder)viewHolder;
        // Kept out of the recycling pool, so a row's views are not reused for another ticket.
        holder.setIsRecyclable(false);
        SupportTicket ticket = this.items.get(n);
        holder.titleView.setText(ticket.getTitle());
        holder.messageView.setText(ticket.getMessage());
        // The create_date label is joined to the date with no separator beyond whatever the string
        // resource holds.
        holder.dateView.setText(holder.itemView.getContext().getString(R.string.create_date) + ticket.getDate());
        // The ticket id is appended in the same way, straight after the ticket_id label.
        holder.ticketView.setText(holder.itemView.getContext().getString(R.string.ticket_id) + ticket.getTicketId());
        // Status 1 shows in progress and 2 closed in green; other values show no status, as a new
        // row does.
        holder.statusView.setText("");
        // The default text colour is set back first, so that green appears only on a closed
        // ticket.
        holder.statusView.setTextColor(this.context.getResources().getColor(R.color.text));
        if (ticket.getStatus() == 1) {
            holder.statusView.setText(holder.itemView.getContext().getString(R.string.on_progress));
        } else if (ticket.getStatus() == 2) {
            holder.statusView.setText(holder.itemView.getContext().getString(R.string.closed));
            holder.statusView.setTextColor(this.context.getResources().getColor(R.color.green));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        this.viewHolder = null;
        if (n == 0) {
            View view = this.inflater.inflate(R.layout.item_support, parent, false);
            this.viewHolder = new SupportViewHolder(view);
        }
        return this.viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class SupportViewHolder
    extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView messageView;
        public TextView statusView;
        public TextView ticketView;
        public TextView titleView;

        public SupportViewHolder(View view) {
            super(view);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.messageView = (TextView)itemView.findViewById(R.id.tvmsg);
            this.dateView = (TextView)itemView.findViewById(R.id.date);
            this.ticketView = (TextView)itemView.findViewById(R.id.ticket);
            this.statusView = (TextView)itemView.findViewById(R.id.status);
        }
    }

}
