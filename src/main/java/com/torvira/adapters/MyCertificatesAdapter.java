/*
 * Lists certificates by name, with an icon that shows whether a URL exists: pdf_d when getUrl() is
 * empty and pdf_e otherwise. Tapping a row repeats the same empty check and either shows a "No PDF
 * available" toast or opens UserImage with the URL under the "mock" extra. Both checks read the
 * same item, so the icon and the click behaviour agree.
 */
package com.torvira.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.R;
import com.torvira.UserImage;
import com.torvira.pojo.MyCoursesPojo;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.util.ArrayList;

public class MyCertificatesAdapter extends RecyclerView.Adapter<MyCertificatesAdapter.MyviewHolder>
{
    private Context context;
    private static final String TAG = MyCertificatesAdapter.class.getSimpleName();
    /**
     * Held by reference from the constructor, so changes to the caller's list appear once the
     * adapter is notified.
     */
    ArrayList<MyCoursesPojo> earningList;
    public static PreferenceUtils pref;


    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        ImageView i_cate_image;
        TextView t_cate_name,t_bg;
        RelativeLayout R_Cat;


        public MyviewHolder(View view)
        {
            super(view);

            i_cate_image = view.findViewById(R.id.i_cate_image);
            t_cate_name = view.findViewById(R.id.t_cate_name);
            R_Cat = view.findViewById(R.id.R_Cat);
            t_bg = view.findViewById(R.id.t_bg);
        }
    }


    public MyCertificatesAdapter(Context context, ArrayList<MyCoursesPojo> mArrayUri)
    {
        this.context = context;
        this.earningList = mArrayUri;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_certificate, null);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        final MyCoursesPojo details = earningList.get(position);
        pref = new PreferenceUtils(context);

        holder.t_cate_name.setText(details.getName());

        // Both branches set an icon because holders are recycled; setting it in only one branch
        // would leave a stale icon from an earlier row.
        if(details.getUrl().isEmpty())
        {
            holder.i_cate_image.setImageResource(R.drawable.pdf_d);
        }
        else
        {
            holder.i_cate_image.setImageResource(R.drawable.pdf_e);
        }

        holder.R_Cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked again at click time against the captured item; for example, a row whose
                // url is "" shows the toast and starts nothing.
                if(details.getUrl().isEmpty())
                {
                    GlobalMethods.globalToast(context,"No PDF available");
                }
                else
                {
                    Intent i = new Intent(context, UserImage.class);
                    // The URL travels under the key "mock", and the receiving activity must look
                    // it up by that name.
                    i.putExtra("mock",details.getUrl());
                    context.startActivity(i);
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return earningList.size();
    }
}
