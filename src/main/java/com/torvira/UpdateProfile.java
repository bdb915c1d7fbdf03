/*
 * Shows an editable profile screen that loads the current user's details from a server and sends
 * edits back as a multipart POST. On create it requests the listed permissions if any is missing,
 * wires the click handlers and, unless the connectivity check fails, shows a progress dialog and
 * starts GetProfileTask. That task's JSON reply goes through prodata, which fills the name,
 * date-of-birth, phone and email fields and the circular avatar. The register button checks the
 * picture path and three text fields, then starts UpdateProfileTask, which opens Dashboard on a
 * true status. Both tasks share respRegData and progressDialog, and report failures as marker
 * strings that onPostExecute tests before parsing JSON.
 */
package com.torvira;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.utils.AppHelper;
import com.torvira.utils.BaseActivity;
import com.torvira.utils.CustomEditText;
import com.torvira.utils.DataPart;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONObject;

public class UpdateProfile extends BaseActivity {
    TextView upload_t_logo, t_dob;
    ImageView img_back, imgimg;
    /**
     * Shared by both tasks: it is created and shown before either task starts and dismissed in
     * that task's onPostExecute.
     */
    ProgressDialog progressDialog;
    DatePickerDialog datePickerDialog;

    /**
     * Read when validating on the main thread, and read again by UpdateProfileTask from its
     * background thread to build the request.
     */
    EditText e_first_name, e_phone_no, e_email_id;
    TextView t_register;

    /**
     * Seeds the date picker; each open resets all three to today, so the dialog starts on the
     * current date, not on the last date chosen.
     */
    int mYear = 0, mMonth = 0, mDay = 0;
    /**
     * Result slot shared by both tasks: it holds either the raw JSON body or one of the marker
     * strings "server error", "No Internet" or "time out".
     */
    String respRegData;
    /**
     * Multipart body built by UpdateProfileTask; GetProfileTask builds its own local array
     * instead.
     */
    Part[] parts = null;
    ImageView img_templelogo;
    PreferenceUtils pref;
    RecyclerView shopimages;

    public int counter;
    int PERMISSION_ALL = 1;

    /**
     * Requested together in onCreate with request code PERMISSION_ALL, but only when
     * hasPermissions reports that not all of them are granted.
     */
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES,

    };
    CustomEditText e_password;
    CustomEditText e_re_enterpassword;

    /**
     * Picture path used at submit time; it stays empty until the register button copies userImage
     * into it, so the server avatar still loads on first open.
     */
    String filePath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);

        // Supplies the stored user id sent by both requests.
        pref = new PreferenceUtils(this);

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        img_templelogo = findViewById(R.id.img_templelogo);

        upload_t_logo = findViewById(R.id.upload_t_logo);
        upload_t_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectUserImageAp("1", img_templelogo, shopimages,"user");
            }
        });

        e_first_name = findViewById(R.id.e_first_name);
        e_phone_no = findViewById(R.id.e_phone_no);
        e_email_id = findViewById(R.id.e_email_id);

        t_dob = findViewById(R.id.t_dob);
        t_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                datePickerDialog = new DatePickerDialog(UpdateProfile.this, android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so adding 1 makes day 9 with
                                // monthOfYear 0 show as "9-1-" followed by the year.
                                t_dob.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Caps selection at the current moment, so a birth date cannot lie in the future.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        imgimg = findViewById(R.id.imgimg);
        // The icon opens the same picker as tapping the date text and writes to the same t_dob
        // field.
        imgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                datePickerDialog = new DatePickerDialog(UpdateProfile.this, android.R.style.Theme_Holo_Light_Dialog,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                t_dob.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        t_register = findViewById(R.id.t_register);
        t_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                 // Copies userImage into filePath; the nested branch only logs when the path is
                 // empty and leaves the value unchanged.
                 filePath = userImage;
                if (userImage.isEmpty()) {
                    filePath = userImage;
                    Log.d("File Info", "File Path: " + filePath);
                }

                // Checks run in the order picture, name, phone, email; the first empty one shows
                // its toast and stops the submit. The date of birth is not required.
                if (filePath.isEmpty()) {
                    GlobalMethods.globalToast(UpdateProfile.this, getResources().getString(R.string.uploadprofile));

                } else if (e_first_name.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(UpdateProfile.this, getResources().getString(R.string.enter_fullname));
                } else if (e_phone_no.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(UpdateProfile.this, getResources().getString(R.string.enter_mobile));
                } else if (e_email_id.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(UpdateProfile.this, getResources().getString(R.string.enter_email));
                } else {
                    // A true result from checkInterNet is treated as no connection, so the dialog
                    // is shown instead of sending the request.
                    if (GlobalMethods.checkInterNet(UpdateProfile.this)) {
                        GlobalMethods.noInternetdialog(UpdateProfile.this);
                    } else {
                        progressDialog = GlobalMethods.createProgressDialog(UpdateProfile.this);
                        progressDialog.show();
                        new UpdateProfileTask().execute();
                    }
                }
            }
        });
        // The profile fetch starts as soon as the screen is created, under the same connectivity
        // rule as submission.
        if (GlobalMethods.checkInterNet(UpdateProfile.this)) {
            GlobalMethods.noInternetdialog(UpdateProfile.this);
        } else {
            progressDialog = GlobalMethods.createProgressDialog(UpdateProfile.this);
            progressDialog.show();
            new GetProfileTask().execute();
        }
    }

    /**
     * Copies the nested data object of a successful get-profile reply into the form; it is called
     * only from GetProfileTask.onPostExecute after status is true. A JSON failure, such as a
     * missing data object, is printed, and fields already set stay set.
     */
    private void prodata(String result) {
        try {

            JSONObject jObject12 = new JSONObject(result);
            String status = jObject12.optString("status");
            String statusMsg = jObject12.optString("statusCode");
            String statususer = jObject12.optString("data");

            System.out.println("status1 : " + status);
            System.out.println("statusMsg2 : " + statusMsg);
            System.out.println("statususer3 : " + statususer);




            // Runs once per top-level key, and each pass reads the same nested data object, so the
            // form ends up as after a single pass; an empty object skips it.
            if (jObject12.length() > 0) {
                for (int i = 0; i < jObject12.length(); i++) {
                    final JSONObject jObject1 = jObject12.getJSONObject("data");

                    e_first_name.setText(jObject1.optString("name"));
                    t_dob.setText(jObject1.optString("dob"));
                    e_phone_no.setText(jObject1.optString("phone_no"));
                    e_email_id.setText(jObject1.optString("email"));
                    String serverImageUrl = jObject1.optString("profile_pic");

// Load the image depending on whether it's from the server or a local file
                    if (filePath.isEmpty() && !serverImageUrl.isEmpty()) {
                        // Example: on first open filePath is still empty, so a non-empty
                        // profile_pic URL is drawn cropped to a circle; once a register tap has
                        // set filePath, a later reply leaves the avatar as it is.
                        Glide.with(this)
                                .load(serverImageUrl)
                                .apply(new RequestOptions().circleCrop())
                                .into(img_templelogo);
                    }


                    // Tapping the avatar opens UserImage with the server URL in the "mock" extra,
                    // even when a local picture has been picked.
                    img_templelogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(getApplicationContext(), UserImage.class);
                            i.putExtra("mock",jObject1.optString("profile_pic"));
                            startActivity(i);
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Posts user_id and returns the raw body on HTTP 200, or one of the marker strings "server
     * error", "No Internet" or "time out". A thrown exception gives the marker its catch sets.
     */
    public class GetProfileTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {

                System.out.println("URL========== :https://college.example/api-get-profile");

                PostMethod filePost = new PostMethod("https://college.example/api-get-profile");

                // A one-field body carrying only the stored user id.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                };
                System.out.println("user_id========== :" + pref.getUserId());

                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));

                filePost.setRequestHeader("Authorization",
                        "key=YOUR_API_KEY");

                int responseCode = 0;
                // An IOException here is swallowed and leaves responseCode at 0, which falls
                // through to the last else and yields "No Internet".
                try {
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);

                if (responseCode == 200) {
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                } else if (responseCode == 400 | responseCode == 403 | responseCode == 404) {
                    Intent intent = new Intent(getApplicationContext(), Login.class);
                    startActivity(intent);

                } else if (responseCode == 500) {
                    respRegData = "server error";
                } else {

                    respRegData = "No Internet";

                }
                // Each branch of the status checks leaves through here with respRegData.
                return respRegData;
            } catch (ClientProtocolException | FileNotFoundException e) {
                respRegData = "server error";
            } catch (UnknownHostException e) {
                respRegData = "No Internet";
            } catch (SocketTimeoutException e) {
                respRegData = "time out";
            } catch (NullPointerException e) {
                respRegData = "server error";
            } catch (HttpException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (IOException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (Exception e) {
                respRegData = "server error";
            }
            // Reached only through a catch, which set the marker.
            return respRegData;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The isDestroyed check skips the dismiss when the reply arrives after the activity
            // has been torn down.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                // Marker strings are matched before any JSON parsing; anything else is taken as a
                // reply body, and a parse failure is caught and only printed.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(UpdateProfile.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(UpdateProfile.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();

                } else {
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    String rCode = jObject1.optString("statusCode");
                    String statusMsg = jObject1.optString("message");

                    System.out.println("status : " + status);
                    System.out.println("rCode : " + rCode);
                    System.out.println("statusMsg : " + statusMsg);

                    // Only status "true", in any letter case, fills the form; "false" shows the
                    // server message, and any other value does nothing.
                    if (status.equalsIgnoreCase("true")) {

                        prodata(result);

                    } else if (status.equalsIgnoreCase("false")) {
                        Toast.makeText(UpdateProfile.this, statusMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Sends the edited form as a multipart POST, returning the raw body on HTTP 200 or a marker
     * string otherwise; onPostExecute then opens Dashboard on a true status.
     */
    public class UpdateProfileTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {

                System.out.println("URL========== :https://college.example/api-update-profile");

                PostMethod filePost = new PostMethod("https://college.example/api-update-profile");
                System.out.println("name" + e_first_name.getText().toString());
                System.out.println("mobile" + e_phone_no.getText().toString());
                System.out.println("email" + e_email_id.getText().toString());
                System.out.println("dob" + t_dob.getText().toString());
                System.out.println("profile_pic" + filePath);
                System.out.println("user_id========== :" + pref.getUserId());

                // imageFile only decides whether the file part is added; the part itself wraps a
                // new File for the same path.
                File imageFile = new File(filePath);



                // Six parts with the picture when the path names an existing file, else five text
                // parts. Since submission needs a non-empty path, the text-only body goes out when
                // that path is not on disk.
                if (!filePath.isEmpty() && imageFile.exists()) {
                    parts =new Part[]{
                            new StringPart("user_id", pref.getUserId()),
                            new StringPart("name", e_first_name.getText().toString()),
                            new StringPart("mobile", e_phone_no.getText().toString()),
                            new StringPart("email", e_email_id.getText().toString()),
                            new StringPart("dob", t_dob.getText().toString()),
                            new FilePart("profile_pic", new File(filePath))
                    };
                } else {

                    parts =new Part[]{
                            new StringPart("user_id", pref.getUserId()),
                            new StringPart("name", e_first_name.getText().toString()),
                            new StringPart("mobile", e_phone_no.getText().toString()),
                            new StringPart("email", e_email_id.getText().toString()),
                            new StringPart("dob", t_dob.getText().toString())
                    };
                }



                // Prints the array's identity string, not the parts it holds.
                System.out.println("parts :" +parts.toString());
                Log.i("Parts", parts.toString());

                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));

                filePost.setRequestHeader("Authorization",
                        "key=YOUR_API_KEY");

                int responseCode = 0;
                try {
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);

                // Unlike GetProfileTask, codes 400, 403 and 404 become "server error" instead of
                // opening Login; any other code, including the 0 left by a failed execute, becomes
                // "No Internet".
                if (responseCode == 200) {
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                } else if (responseCode == 400 | responseCode == 403 | responseCode == 404) {
                    respRegData = "server error";
                } else if (responseCode == 500) {
                    respRegData = "server error";
                } else {

                    respRegData = "No Internet";

                }
                return respRegData;
            } catch (ClientProtocolException | FileNotFoundException e) {
                respRegData = "server error";
            } catch (UnknownHostException e) {
                respRegData = "No Internet";
            } catch (SocketTimeoutException e) {
                respRegData = "time out";
            } catch (NullPointerException e) {
                respRegData = "server error";
            } catch (HttpException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (IOException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (Exception e) {
                respRegData = "server error";
            }
            // Reached only through a catch, which has already set the marker.
            return respRegData;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(UpdateProfile.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(UpdateProfile.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();

                } else {
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    // rCode and user_id are only logged; nothing else reads them.
                    String statusCode = jObject1.optString("rCode");
                    String statusMsg = jObject1.optString("message");
                    String statusUserID = jObject1.optString("user_id");

                    System.out.println("status : " + status);
                    System.out.println("statusCode : " + statusCode);
                    System.out.println("statusMsg : " + statusMsg);
                    System.out.println("statusUserID : " + statusUserID);


                    if (status.equalsIgnoreCase("true")) {
                        Toast.makeText(UpdateProfile.this, statusMsg, Toast.LENGTH_SHORT).show();

                        // On success Dashboard starts with FLAG_ACTIVITY_NEW_TASK; this activity
                        // does not call finish here.
                        Intent i = new Intent(getApplicationContext(), Dashboard.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);

                    } else if (status.equalsIgnoreCase("false")) {
                        Toast.makeText(UpdateProfile.this, statusMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onCancelled() {

        }
    }

    /**
     * Reads the bytes at the userImage path and returns them under the key "image", labelled
     * image/jpeg whatever the file's format. It also writes a copy of those bytes via
     * saveByteArrayToFile, with userImage serving as both the source path and the target name.
     */
    protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> params = new HashMap<>();

        byte[] fileData = AppHelper.getFileDataFromPath(getBaseContext(),userImage);
        params.put("image", new DataPart(userImage , fileData, "image/jpeg"));
        saveByteArrayToFile(fileData, userImage);
        return params;
    }

    /**
     * Writes data to fileName under the app-specific external files directory, replacing any
     * existing file. Try-with-resources closes the stream, and a write failure is printed and not
     * rethrown.
     */
    private void saveByteArrayToFile(byte[] data, String fileName) {
        File file = new File(getExternalFilesDir(null), fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
