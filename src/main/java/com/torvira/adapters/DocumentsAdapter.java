/*
 * Lists documents by title. Tapping a row opens WebviewActivity with the document URL and title as
 * extras, or shows a "No PDF available" toast when the document string is empty. Unlike the
 * category adapters, it passes its data through the Intent rather than through preferences.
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

import com.torvira.R;
import com.torvira.WebviewActivity;
import com.torvira.pojo.MyCoursesPojo;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.util.ArrayList;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.MyviewHolder>
{
    private Context context;
    private static final String TAG = DocumentsAdapter.class.getSimpleName();
    ArrayList<MyCoursesPojo> earningList;
    public static PreferenceUtils pref;


    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        TextView t_cate_name;
        RelativeLayout R_Cat;


        public MyviewHolder(View view)
        {
            super(view);

            t_cate_name = view.findViewById(R.id.t_cate_name);
            R_Cat = view.findViewById(R.id.R_Cat);
        }
    }


    public DocumentsAdapter(Context context, ArrayList<MyCoursesPojo> mArrayUri)
    {
        this.context = context;
        this.earningList = mArrayUri;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated without a parent; RecyclerView attaches the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_document, null);

        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position)
    {
        // Final so that the click listener created below captures this row's item instead of
        // looking up the position later.
        final MyCoursesPojo details = earningList.get(position);
        pref = new PreferenceUtils(context);

        holder.t_cate_name.setText(details.getTitle());

        holder.R_Cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getDocument() must be non-null; an empty string means there is no file, so
                // nothing is launched.
                if(details.getDocument().isEmpty())
                {
                    GlobalMethods.globalToast(context,"No PDF available");
                }
                else
                {
                    Intent i = new Intent(context, WebviewActivity.class);
                    // The keys "attach_url" and "tName" must match the ones the receiving activity
                    // looks up.
                    i.putExtra("attach_url",details.getDocument());
                    i.putExtra("tName",details.getTitle());
                    context.startActivity(i);
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        // Reads the live list, so a null list would throw here.
        return earningList.size();
    }
}
