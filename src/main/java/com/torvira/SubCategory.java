/*
 * Shows one course's details and routes the user to the purchase step that matches the course's
 * state. onCreate binds the views, wires the chat button and the back arrow, and, when a
 * connection exists, shows a progress dialog and starts InfoTask. InfoTask posts the saved user id
 * and course id and turns the HTTP status or exception into the body or a marker string.
 * onPostExecute hands a successful body to getCourseResponce, which fills the views and gives the
 * action button a label and target chosen by "purchase_type". Each target relies on course fields
 * that the button saves to preferences just before it opens the next screen.
 */
package com.torvira;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.squareup.picasso.Picasso;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONObject;

public class SubCategory extends AppCompatActivity {
    /**
     * Carries the outcome from doInBackground to onPostExecute; branches that do not assign it
     * keep the value from an earlier run.
     */
    String respRegData;
    ProgressDialog progressDialog;
    PreferenceUtils pref;
    FloatingActionButton fab_add;
    ImageView back;
    ImageView i_course_image;
    /**
     * t_buynow is the action button whose label and click target are set only after the course
     * data arrives.
     */
    TextView t_course_name, t_course_type, t_courses_fees,t_courses_validity,t_course_req,t_about,t_buynow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        pref = new PreferenceUtils(this);
        // Only a placeholder; the online path replaces it with the dialog from
        // createProgressDialog before showing it.
        progressDialog = new ProgressDialog(getApplicationContext());
        fab_add = findViewById(R.id.fab_add);
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the messaging link built in openWhatsApp.
                openWhatsApp();

            }
        });

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow starts a new Dashboard instead of finishing this screen, so this
                // activity stays on the back stack.
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);

            }
        });
        i_course_image=findViewById(R.id.i_course_image);
        t_course_name=findViewById(R.id.t_course_name);
        t_course_type=findViewById(R.id.t_course_type);
        t_courses_fees=findViewById(R.id.t_courses_fees);
        t_courses_validity=findViewById(R.id.t_courses_validity);
        t_course_req=findViewById(R.id.t_courses_req);
        t_about=findViewById(R.id.t_about);
        t_buynow=findViewById(R.id.t_buynow);

        // checkInterNet returns true when there is no connection
        if (GlobalMethods.checkInterNet(SubCategory.this)) {
            GlobalMethods.noInternetdialog(this);
        } else {
            // The dialog is shown only when a request is actually started, and
            // InfoTask.onPostExecute dismisses it.
            progressDialog = GlobalMethods.createProgressDialog(this);
            progressDialog.show();
            new InfoTask().execute();
        }
    }

    private void openWhatsApp() {
        String smsNumber = "9000000000"; //without '+'
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        try {
            // The text parameter is an encoded empty string, so the chat opens with no prefilled
            // message. The catch below handles the checked exception that URLEncoder.encode
            // declares.
            String url = "https://api.whatsapp.com/send?phone=+91 " + smsNumber + "&text=" + URLEncoder.encode("", "UTF-8");
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        } catch (UnsupportedEncodingException e) {
            Log.d("notSupport", "thrown by encoder");
        }
    }
    /**
     * Expects the full response body and reads the course fields from its "data" object. If "data"
     * is absent, optJSONObject returns null and the first setText throws, which the catch absorbs,
     * leaving the views as the layout set them.
     */
    private void getCourseResponce(String result) {
        try {
            JSONObject jobj = new JSONObject(result).optJSONObject("data");

            t_course_name.setText(jobj.optString("course_name"));
            t_course_type.setText(jobj.optString("course_type"));
            t_courses_fees.setText(jobj.optString("admission_fees"));
            t_courses_validity.setText(jobj.optString("course_length"));
            t_course_req.setText(jobj.optString("admission_requirement"));
            t_about.setText(jobj.optString("course_about"));

            // Spaces in the image URL are replaced with %20 so the request is valid; if loading
            // fails, the app logo is shown instead.
            Picasso.with(this).load(jobj.optString("image").replace(" ", "%20"))
                    .error(R.drawable.logo)
                    .into(i_course_image);
            // "purchase_type" selects the button: "0" opens the application form, "1" payment
            // confirmation, "2" pending status and "3" purchased courses. Any other value leaves
            // t_buynow with its layout text and no listener.
            if(jobj.optString("purchase_type").equalsIgnoreCase("0")) {
                t_buynow.setText("Subscribe Now");
                // The listener captures jobj, so the click uses the values from this response even
                // if the activity later reloads.
                t_buynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), ApplicationForm.class);
                        // Type, fees, validity and requirement are saved before startActivity so
                        // the next screen can read them from preferences; each of the four
                        // branches saves the same fields.
                        pref.setCourseType(jobj.optString("course_type"));
                        pref.setCourseFees(jobj.optString("admission_fees"));
                        pref.setCourseValidity(jobj.optString("course_length"));
                        pref.setCourseReq(jobj.optString("admission_requirement"));

                        startActivity(i);
                    }
                });
            }else  if(jobj.optString("purchase_type").equalsIgnoreCase("1")) {
                t_buynow.setText("Pay Now");
                t_buynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), Confirmation.class);
                        pref.setCourseType(jobj.optString("course_type"));
                        pref.setCourseFees(jobj.optString("admission_fees"));
                        pref.setCourseValidity(jobj.optString("course_length"));
                        pref.setCourseReq(jobj.optString("admission_requirement"));
                        startActivity(i);
                    }
                });
            }else  if(jobj.optString("purchase_type").equalsIgnoreCase("2")) {
                t_buynow.setText("Check Status");
                t_buynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), PendingFromAdmin.class);
                        pref.setCourseType(jobj.optString("course_type"));
                        pref.setCourseFees(jobj.optString("admission_fees"));
                        pref.setCourseValidity(jobj.optString("course_length"));
                        pref.setCourseReq(jobj.optString("admission_requirement"));
                        startActivity(i);
                    }
                });
            }else  if(jobj.optString("purchase_type").equalsIgnoreCase("3")) {
                t_buynow.setText("View Purchased Courses");
                t_buynow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), PurchasedCourses.class);
                        pref.setCourseType(jobj.optString("course_type"));
                        pref.setCourseFees(jobj.optString("admission_fees"));
                        pref.setCourseValidity(jobj.optString("course_length"));
                        pref.setCourseReq(jobj.optString("admission_requirement"));
                        startActivity(i);
                    }
                });
            }

        }  catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then a fresh Dashboard is started, mirroring the back
        // arrow.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), Dashboard.class);
        startActivity(i);
    }

    public class InfoTask extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {

            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://backend.example/api-course-details");
                PostMethod filePost = new PostMethod("https://backend.example/api-course-details");

                // The two multipart text fields come from preferences, so a course id must have
                // been saved before this screen opens.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                        new StringPart("course_id", pref.getCourseId()),

                };
                System.out.println("user_id========== :"+pref.getUserId());
                System.out.println("course_id========== :"+pref.getCourseId());
                filePost.setRequestEntity( new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");
                // Stays 0 if executeMethod throws, which the switch maps to "No Internet".
                int responseCode = 0;

                try {
                    // Request failures are caught right here, so an unknown host or timeout during
                    // the call arrives as code 0 instead of reaching the specific catches below.
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);
                // Example: 200 returns the body, 500 gives "server error", 0 gives "No Internet",
                // and 400, 403 and 404 open Login from the background thread without setting
                // respRegData.
                switch (responseCode) {
                    case 200:
                        respRegData = filePost.getResponseBodyAsString();
                        System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                        break;
                    case 400:
                        Intent intent1 = new Intent(getApplicationContext(), Login.class);
                        startActivity(intent1);
                        break;
                    case 403:
                        Intent intent = new Intent(getApplicationContext(), Login.class);
                        startActivity(intent);
                        break;
                    case 404:
                        Intent i12 = new Intent(getApplicationContext(), Login.class);
                        startActivity(i12);
                        break;
                    case 500:
                        respRegData = "server error";
                        break;
                    default:
                        respRegData = "No Internet";
                        break;
                }
                return respRegData;

            } catch (@SuppressLint("NewApi") ClientProtocolException | FileNotFoundException e) {
                respRegData = "server error";
            } catch (@SuppressLint("NewApi") UnknownHostException e) {
                respRegData = "No Internet";
            } catch (@SuppressLint("NewApi") SocketTimeoutException e) {
                respRegData = "time out";
            } catch (@SuppressLint("NewApi") NullPointerException e) {
                respRegData = "server error";
            } catch (@SuppressLint("NewApi") HttpException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (@SuppressLint("NewApi") IOException e) {
                e.printStackTrace();
                respRegData = "server error";
            } catch (@SuppressLint("NewApi") Exception e) {
                respRegData = "server error";
            }
            return respRegData;
        }


        @SuppressLint("SetTextI18n")
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The dialog is dismissed only if the activity is still alive, because the task can
            // finish after the user has left the screen.
            if (!isDestroyed()) progressDialog.dismiss();

            Log.e("Response==========", "" + result);

            try {
                // Marker strings are screened out first; a null result, left by the 400, 403 and
                // 404 branches on a first run, throws on this equals and ends in the catch.
                if (!result.equals("No Internet")) {

                    if (!result.equals("server error")) {
                        if (!result.equals("time out")) {
                            JSONObject jObject1 = new JSONObject(result);

                            String status = jObject1.optString("status");
                            String statusCode = jObject1.optString("statusCode");
                            String statusMsg = jObject1.optString("message");

                            System.out.println("status : " + status);
                            System.out.println("statusCode : " + statusCode);
                            System.out.println("statusMsg : " + statusMsg);

                            // The check is case-sensitive, unlike the splash screen, so only the
                            // exact string "true" loads the course; anything else shows the
                            // server's "message" as a toast.
                            if (jObject1.optString("status").equals("true")) {
                                // The whole body is passed on and parsed again there to reach its
                                // "data" object.
                                getCourseResponce(result);
                            } else {
                                GlobalMethods.globalToast(getApplicationContext(), jObject1.optString("message"));
                            }


                        } else {
                            Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A server error shows the same no-connection dialog as the "No Internet"
                        // branch, plus its own toast; a timeout shows only a toast.
                        GlobalMethods.noInternetdialog(SubCategory.this);
                        Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GlobalMethods.noInternetdialog(SubCategory.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                // JSON parse errors and null results end here with only a stack trace, so the
                // screen keeps its empty layout values.
                e.printStackTrace();
            }

        }

        @Override
        protected void onCancelled() {
        }
    }


}
