package com.torvira.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the screens that upload pictures. The picked image is copied into the app's own storage,
 * and that copy's path is kept in userImage or aadharImage, by the kind the picker was opened for.
 */
public class BaseActivity extends AppCompatActivity {
    private static final int PICK_IMAGE = 101;
    public String userImage = "";
    public String aadharImage = "";
    ImageView pickedImageView;
    String pickedKind = "";

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system image picker; the result is shown in imageView and stored under kind
     * ("user" or "aadhar").
     */
    public void selectUserImage(String count, ImageView imageView, RecyclerView recyclerView, String kind) {
        pickedImageView = imageView;
        pickedKind = kind;
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    public void selectUserImageAp(String count, ImageView imageView, RecyclerView recyclerView, String kind) {
        selectUserImage(count, imageView, recyclerView, kind);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A new name for each pick, so that a new pick is never a cached one.
        File file = new File(getFilesDir(), pickedKind + "_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            AppHelper.copy(in, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (pickedKind.equals("aadhar")) {
            aadharImage = file.getAbsolutePath();
        } else {
            userImage = file.getAbsolutePath();
        }
        Glide.with(this).load(file).into(pickedImageView);
    }
}
