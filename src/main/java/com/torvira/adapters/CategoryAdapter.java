/*
 * Binds a list of CategoryPojo items to rows that show a name and an image loaded by Picasso. A
 * tap saves the item's course id through PreferenceUtils and then opens SubCategory in a cleared
 * task, so the chosen id reaches the next screen through preferences, not through the Intent.
 */
package com.torvira.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.squareup.picasso.Picasso;
import com.torvira.R;
import com.torvira.SubCategory;
import com.torvira.pojo.CategoryPojo;
import com.torvira.utils.PreferenceUtils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyviewHolder>
{
    private Context context;
    private static final String TAG = CategoryAdapter.class.getSimpleName();
    ArrayList<CategoryPojo> earningList;
    /**
     * Static, so all adapter instances share it; each bind replaces it, and the click handler
     * reads whichever one was set last.
     */
    public static PreferenceUtils pref;


    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        PorterShapeImageView i_cate_image;
        TextView t_cate_name;
        RelativeLayout R_Cat;


        public MyviewHolder(View view)
        {
            super(view);

            i_cate_image = view.findViewById(R.id.i_cate_image);
            t_cate_name = view.findViewById(R.id.t_cate_name);
            R_Cat = view.findViewById(R.id.R_Cat);
        }
    }


    public CategoryAdapter(Context context, ArrayList<CategoryPojo> mArrayUri)
    {
        this.context = context;
        this.earningList = mArrayUri;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with no parent; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_main_category, null);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        final CategoryPojo details = earningList.get(position);
        pref = new PreferenceUtils(context);

        holder.t_cate_name.setText(details.getCourse_name());


        // Spaces become %20, so "a b.png" loads as "a%20b.png", and a failed load shows the logo.
        // getImage() must not be null, since replace is called on it.
        Picasso.with(context)
                .load(details.getImage().replace(" ","%20"))
                .error(R.drawable.logo)
                .into(holder.i_cate_image);

        holder.R_Cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // The id is stored before startActivity because preferences are the only channel
               // this code uses to hand the choice on.
               pref.setCourseId(details.getCourse_id());
                Intent intent = new Intent(context, SubCategory.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK together with NEW_TASK empties the current task first, so Back does
                // not return to this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);



            }
        });


    }


    @Override
    public int getItemCount() {
        return earningList.size();
    }
}
