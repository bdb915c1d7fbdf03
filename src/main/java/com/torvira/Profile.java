/*
 * Shows the signed-in user's profile fetched from the backend. onCreate wires navigation to
 * Dashboard and UpdateProfile. When the connectivity check passes, it shows a progress dialog and
 * starts GetProfileTask, which posts the user_id stored in PreferenceUtils and returns the
 * response body or a sentinel string. onPostExecute passes a body whose status is true to prodata.
 * prodata fills the name, gender, phone, email and picture views from the nested data object, and
 * a tap on the picture opens UserImage. The back arrow and the system back button both start
 * Dashboard.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONObject;

public class Profile extends AppCompatActivity {

    /**
     * Assigned only when a request starts, so it stays null on the no-internet path.
     */
    ProgressDialog progressDialog;
    ImageView img_back, img_profile;
    PreferenceUtils pref;

    LinearLayout linear_edit;

    TextView t_name, t_email, t_mobile, t_gender;
    /**
     * Written by the background task with the response body or a sentinel string.
     */
    String respRegData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // PreferenceUtils is built on the application context and provides the user_id sent with
        // the request.
        pref = new PreferenceUtils(getApplicationContext());
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashboard starts as a new activity, and this one is left on the back stack.
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);
            }
        });


        t_name = findViewById(R.id.t_name);
        t_mobile = findViewById(R.id.t_mobile);
        t_email = findViewById(R.id.t_email);
        t_gender = findViewById(R.id.t_gender);
        img_profile = findViewById(R.id.img_profile);
        linear_edit = findViewById(R.id.linear_editProfile);
        linear_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UpdateProfile opens on top of this screen. The profile is fetched again only
                // when this activity is created again.
                Intent i = new Intent(getApplicationContext(), UpdateProfile.class);
                startActivity(i);
            }
        });

        // Runs each time the activity is created. A true result from checkInterNet shows the
        // no-internet dialog and nothing is fetched.
        if (GlobalMethods.checkInterNet(Profile.this)) {
            GlobalMethods.noInternetdialog(Profile.this);
        } else {
            progressDialog = GlobalMethods.createProgressDialog(Profile.this);
            progressDialog.show();
            new GetProfileTask().execute();
        }

    }

    /**
     * Fetches the profile off the main thread and returns the outcome string to onPostExecute on
     * the main thread.
     */
    public class GetProfileTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onCancelled() {
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://app-backend.example/api-get-profile");
                PostMethod filePost = new PostMethod("https://app-backend.example/api-get-profile");
                // The only form field is user_id, as stored in PreferenceUtils, for example by
                // Login after a successful sign-in.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId())

                };
                System.out.println("user_id========== :" + pref.getUserId());

                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // Starts at 0, so an IOException swallowed just below falls to the default branch
                // and becomes No Internet.
                int responsecode = 0;
                try {
                    responsecode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responsecode);
                // For example, 200 keeps the body, 400 or 500 becomes server error, and 0 or any
                // unlisted code becomes No Internet.
                switch (responsecode) {
                    case 200:
                        respRegData = filePost.getResponseBodyAsString();
                        System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                        break;
                    case 400:
                    case 403:
                    case 404:
                        respRegData = "server error";
                        break;
                    case 500:
                        respRegData = "server error";
                        break;
                    default:
                        respRegData = "No Internet";
                        break;
                }
                // The normal path returns here. The final return is reached only through a catch
                // below.
                return respRegData;
            } catch (ClientProtocolException e) {
                respRegData = "server error";
            } catch (FileNotFoundException fileNotFound) {
                respRegData = "server error";
            } catch (UnknownHostException exc) {
                respRegData = "No Internet";
            } catch (SocketTimeoutException e) {
                respRegData = "time out";
            } catch (NullPointerException eq) {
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
            return respRegData;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Dismisses only while the activity is alive, because the request can outlast this
            // screen.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                // The sentinels are compared first. Any other text is parsed as JSON.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(Profile.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(Profile.this);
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



                    // Status is compared ignoring case. A value that is neither true nor false
                    // does nothing beyond dismissing the dialog.
                    if (status.equalsIgnoreCase("true")) {
                        prodata(result);
                    } else if (status.equalsIgnoreCase("false")) {
                        Toast.makeText(Profile.this, statusMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*set profile data from the response*/
    private void prodata(String s) {
        try {
            // Parses the whole body again. status, statusCode and data are read here only to be
            // printed.
            JSONObject jObject12 = new JSONObject(s);
            String status = jObject12.optString("status");
            String statusMsg = jObject12.optString("statusCode");
            String statususer = jObject12.optString("data");
            System.out.println("status1 : " + status);
            System.out.println("statusMsg2 : " + statusMsg);
            System.out.println("statususer3 : " + statususer);
            if (jObject12.length() > 0) {
                for (int i = 0; i < jObject12.length(); i++) {
                    // getJSONObject throws when data is missing or is not an object. The catch
                    // below then prints the error and the views stay unchanged.
                    JSONObject jObject1 = jObject12.getJSONObject("data");

                    t_name.setText(jObject1.optString("name"));
                    t_gender.setText(jObject1.optString("gender"));
                    // The phone number is read from the phone_no key of this response.
                    t_mobile.setText(jObject1.optString("phone_no"));
                    t_email.setText(jObject1.optString("email"));

                    // Glide loads the profile_pic URL in the background, crops the image to a
                    // circle and binds the request to this activity's lifecycle.
                    Glide.with(Profile.this).load(jObject1.optString("profile_pic")).
                            apply(new RequestOptions().circleCrop()).into(img_profile);
                    // The listener keeps jObject1, so a tap sends the same profile_pic URL that
                    // was loaded to UserImage under the extra key mock.
                    img_profile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(getApplicationContext(), UserImage.class);
                            i.putExtra("mock", jObject1.optString("profile_pic"));
                            startActivity(i);
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), Dashboard.class);
        startActivity(i);
    }
}
