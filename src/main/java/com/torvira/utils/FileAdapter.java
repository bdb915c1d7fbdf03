/*
 * Binds a list of File objects to RecyclerView rows. onCreateViewHolder inflates gv_item and
 * caches its ivGallery image, and onBindViewHolder has Glide load the file at that position into
 * that image. The list is held by reference, so after changing it the caller must use the
 * adapter's notify methods for the rows to refresh.
 */
package com.torvira.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvira.R;

import java.io.File;
import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.MyviewHolder> {

    public static String ProcedureLocation;
    private static final String TAG = FileAdapter.class.getSimpleName();
    public String addString = "";
    public int row_index = 0;
    ArrayList<File> earningList;
    private Context context;
    private int pos;
    private LayoutInflater inflater;
    private ArrayList<String> item_disabilities;

    /**
     * Keeps mArrayUri itself, not a copy; it must be non-null because getItemCount dereferences
     * it.
     */
    public FileAdapter(Context context, ArrayList<File> mArrayUri) {
        this.context = context;
        this.earningList = mArrayUri;
    }

    @Override
    public FileAdapter.MyviewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With a null root, the layout_ attributes on gv_item's top view are not applied, so the
        // row's size comes from default layout params supplied by the RecyclerView's layout
        // manager.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.gv_item, null);
        FileAdapter.MyviewHolder myviewHolder = new FileAdapter.MyviewHolder(itemView);
        return myviewHolder;

    }

    @Override
    public void onBindViewHolder(final FileAdapter.MyviewHolder holder, final int position) {


        // Glide first shows a half-size thumbnail and falls back to the document drawable when
        // loading fails, for example on a file that is not a decodable image; both the source and
        // the resized result are cached on disk.
        Glide.with(context)
                .load(earningList.get(position))
                .thumbnail(0.5f)
                .error(R.drawable.document)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivGallery);


    }

    @Override
    public int getItemCount() {
        return earningList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout viewLayout;
        TextView showItem1;
        ImageView ivGallery;

        public MyviewHolder(View view) {
            super(view);
            ivGallery = view.findViewById(R.id.ivGallery);


        }
    }
}
