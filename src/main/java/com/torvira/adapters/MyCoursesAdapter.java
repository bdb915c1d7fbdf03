/*
 * Shows the user's enrolled courses as rows with a name and a course image loaded by Picasso. A
 * tap stores the item's user course id through PreferenceUtils and opens DocumentsRead in a
 * cleared task, so the id reaches that screen through preferences rather than through the Intent.
 * It mirrors the category list but uses a different layout, image getter, stored id and target
 * screen.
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
import com.torvira.DocumentsRead;
import com.torvira.R;
import com.torvira.pojo.CategoryPojo;
import com.torvira.utils.PreferenceUtils;

import java.util.ArrayList;

public class MyCoursesAdapter extends RecyclerView.Adapter<MyCoursesAdapter.MyviewHolder>
{
    private Context context;
    private static final String TAG = MyCoursesAdapter.class.getSimpleName();
    ArrayList<CategoryPojo> earningList;
    /**
     * Static and shared across instances; it is reassigned on each bind and used by the click
     * handler.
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


    public MyCoursesAdapter(Context context, ArrayList<CategoryPojo> mArrayUri)
    {
        this.context = context;
        this.earningList = mArrayUri;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycustom_main_category, null);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        final CategoryPojo details = earningList.get(position);
        pref = new PreferenceUtils(context);

        holder.t_cate_name.setText(details.getCourse_name());


        // Spaces in the course image URL become %20, and the logo drawable is shown if loading
        // fails. getCourse_image() must not be null.
        Picasso.with(context)
                .load(details.getCourse_image().replace(" ","%20"))
                .error(R.drawable.logo)
                .into(holder.i_cate_image);

        holder.R_Cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Written before startActivity because this is the only channel that carries the
               // chosen course forward.
               pref.setUserCourseId(details.getUser_course_id());

                Intent intent = new Intent(context, DocumentsRead.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK needs NEW_TASK and removes the existing activities in the task, so
                // Back does not come back here.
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
