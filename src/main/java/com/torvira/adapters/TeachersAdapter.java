/*
 * Displays teachers as rows with a name, a designation, about text and a photo loaded by Picasso;
 * the rows have no click handling.
 */
package com.torvira.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torvira.R;
import com.torvira.pojo.CategoryPojo;
import com.torvira.utils.PreferenceUtils;

import java.util.ArrayList;

public class TeachersAdapter extends RecyclerView.Adapter<TeachersAdapter.MyviewHolder>
{
    private Context context;
    private static final String TAG = TeachersAdapter.class.getSimpleName();
    /**
     * The same list object the caller passed in; the adapter does not copy it.
     */
    ArrayList<CategoryPojo> earningList;
    public static PreferenceUtils pref;


    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        ImageView i_cate_image;
        TextView t_cate_name,t_desig_name,t_about_name;


        public MyviewHolder(View view)
        {
            super(view);

            // The holder looks up each view once, so each bind only sets values.
            i_cate_image = view.findViewById(R.id.i_cate_image);
            t_cate_name = view.findViewById(R.id.t_cate_name);
            t_desig_name = view.findViewById(R.id.t_desig_name);
            t_about_name = view.findViewById(R.id.t_about_name);
        }
    }


    public TeachersAdapter(Context context, ArrayList<CategoryPojo> mArrayUri)
    {
        this.context = context;
        this.earningList = mArrayUri;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated without a parent; RecyclerView adds the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_teachers, null);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        final CategoryPojo details = earningList.get(position);
        pref = new PreferenceUtils(context);

        // All four values are set on every bind, which replaces any data left from a recycled row.
        holder.t_cate_name.setText(details.getName());
        holder.t_desig_name.setText(details.getDesignation());
        holder.t_about_name.setText(details.getAbout());
        // getImaget() must be non-null because replace is called on it. Spaces become %20, so "x
        // y.jpg" becomes "x%20y.jpg", and a failed load falls back to logo_trans.
        Picasso.with(context)
                .load(details.getImaget().replace(" ","%20"))
                .error(R.drawable.logo_trans)
                .into(holder.i_cate_image);


    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no teachers.
        return earningList.size();
    }
}
