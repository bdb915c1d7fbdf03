/*
 * Groups notifications by date. Each outer row shows a date and hosts its own RecyclerView, filled
 * by a NotificationAdapter over that date's sub-list. The inner list is set up once per holder and
 * gets a fresh adapter on every bind.
 */
package com.torvira.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.R;
import com.torvira.pojo.NotificationDatePojo;
import com.torvira.utils.PreferenceUtils;

import java.util.List;

public class NotificationDateAdapter extends RecyclerView.Adapter<NotificationDateAdapter.MyviewHolder>
{

    private Context context;
    private static final String TAG = NotificationDateAdapter.class.getSimpleName();
    private List<NotificationDatePojo> earningList;
    public static PreferenceUtils pref;
    ProgressDialog progressDialog;


    /**
     * An inner, non-static class, so its constructor can read the adapter's context for the layout
     * manager.
     */
    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        TextView t_date;
        RecyclerView recycler_noti_sub_details;


        public MyviewHolder(View view)
        {
            super(view);

            t_date = view.findViewById(R.id.t_date);
            recycler_noti_sub_details = view.findViewById(R.id.recycler_noti_sub_details);

            // A grid with a single span lays the items out like a vertical list.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 1);
            recycler_noti_sub_details.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the inner list does not scroll on its own; the
            // outer list scrolls the whole page.
            recycler_noti_sub_details.setNestedScrollingEnabled(false);

        }
    }


    public NotificationDateAdapter(Context context, List<NotificationDatePojo> arrayList)
    {
        this.context = context;
        this.earningList = arrayList;

        pref = new PreferenceUtils(context);
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_notifications_date, null);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        final NotificationDatePojo details = earningList.get(position);


        holder.t_date.setText(details.getDate());

        // A new adapter on each bind replaces whatever the recycled holder showed for an earlier
        // date.
        holder.recycler_noti_sub_details.setAdapter(new NotificationAdapter(context, details.getNotisublistpojo()));

    }

    @Override
    public int getItemCount() {
        return earningList.size();
    }
}
