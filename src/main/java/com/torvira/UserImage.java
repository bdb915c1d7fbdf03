/*
 * Shows one image full-screen from the URL in the "mock" extra, which UpdateProfile sends when the
 * avatar is tapped, and lets the user pan and zoom it through ImageMatrixTouchHandler.
 */
package com.torvira;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.torvira.handlr.ImageMatrixTouchHandler;

public class UserImage extends AppCompatActivity {
    String imock;
    ImageView I_mock;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_image);

        imock=getIntent().getStringExtra("mock");
        I_mock=findViewById(R.id.I_mock);

        // The circle drawable shows while loading and replaces an image that fails to load.
        Picasso.with(this.getApplicationContext()).load(imock)
                .placeholder(R.drawable.ic_baseline_circle_24)   // optional
                .error(R.drawable.ic_baseline_circle_24)      // optional
                .into(I_mock);

        I_mock.setOnTouchListener(new ImageMatrixTouchHandler(I_mock.getContext()));
    }
}
