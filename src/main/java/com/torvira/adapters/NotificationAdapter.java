/*
 * Binds one day's notifications to rows showing the title, the time and the item's name as the
 * description. NotificationDateAdapter uses it as the inner list of each date row, and it has no
 * click handling.
 */
package com.torvira.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.R;
import com.torvira.pojo.Global;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyviewHolder>
{

    /**
     * Static, so creating any instance replaces the context that every instance sees.
     */
    public static Context context;
    private static final String TAG = NotificationAdapter.class.getSimpleName();
    private List<Global> earningList;


    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        ImageView post_banner;
        TextView title,post_description,t_time;


        public MyviewHolder(View view)
        {
            super(view);

            title = view.findViewById(R.id.title);
            post_banner = view.findViewById(R.id.post_banner);
            post_description = view.findViewById(R.id.post_description);
            t_time = view.findViewById(R.id.t_time);

        }
    }


    /**
     * Keeps the list reference; NotificationDateAdapter passes each date's sub-list here.
     */
    public NotificationAdapter(Context context, List<Global> arrayList)
    {
        this.context = context;
        this.earningList = arrayList;

    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_notifications, null);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        // Each bind overwrites all three texts, so a recycled holder shows no leftover data.
        final Global details = earningList.get(position);

        holder.title.setText(details.getTitle());
        holder.t_time.setText(details.getSc_time());
        // The description view shows getName(), not a separate description field.
        holder.post_description.setText(details.getName());

    }

    @Override
    public int getItemCount() {
        // Zero for an empty sub-list, in which case the date row shows only its heading.
        return earningList.size();
    }
}
