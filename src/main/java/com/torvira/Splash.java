/*
 * Runs the launch screen that asks the backend whether the stored user is still valid, then routes
 * to the dashboard or the login screen. onCreate reads the saved token and, when a connection
 * exists, starts CheckSplashTask. The task posts the stored user id off the main thread and turns
 * the HTTP status or exception into either the response body or one of three marker strings.
 * onPostExecute compares against those markers, shows a dialog and toast for failures, and
 * otherwise parses the JSON and starts the next activity based on its "status" field.
 */
package com.torvira;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class Splash extends AppCompatActivity {

    /**
     * Shared result slot written by doInBackground and returned to onPostExecute; branches that do
     * not assign it leave the value from an earlier run, which is null on the first run.
     */
    String respRegData;
    ImageView imgLogo;
    ProgressDialog progressDialog;
    PreferenceUtils pref;
    /**
     * Read from preferences in onCreate and written back unchanged after a successful parse in
     * onPostExecute.
     */
    String token="";
    String versionCode="";
    String versionName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the splash layout draw behind the status and navigation bars, so the
        // content fills the whole window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        pref = new PreferenceUtils(this);
        token = pref.getUserToken();
        // Nothing in this class calls show on this dialog; it is only dismissed when the task
        // finishes.
        progressDialog = new ProgressDialog(getApplicationContext());
        // checkLogin may start the background task before the next two assignments run, because
        // execute returns at once.
        checkLogin();
        versionCode=String.valueOf(-1);
        // The field initializer and this line both set versionName to "", so the version printed
        // in the request log is empty.
        versionName="";
    }


    private void checkLogin() {
        // checkInterNet returns true when there is no connection
        if (GlobalMethods.checkInterNet(Splash.this)) {
            GlobalMethods.noInternetdialog(this);
        } else {
            // The network call runs in doInBackground, and its return value reaches onPostExecute
            // on the main thread.
            new CheckSplashTask().execute();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes every activity in this task below the splash, and System.exit then
        // ends the process, so back leaves the app completely.
        finishAffinity();
        System.exit(0);
    }

    public class CheckSplashTask extends AsyncTask<String, Void, String> {
        protected String doInBackground(String... params) {

            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://backend.example/api-splash");
                PostMethod filePost = new PostMethod("https://backend.example/api-splash");

                // The request body is multipart form data with one text field holding the saved
                // user id.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                };
                System.out.println("user_id========== :" + pref.getUserId());
                System.out.println("fcm_token========== :" + pref.getUserToken());
                System.out.println("version========== :" + versionName);
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");
                // Zero is the value left if executeMethod fails, and it falls through to the
                // default branch below.
                int responseCode = 0;

                try {
                    // An IOException from the request is swallowed here, so network failures such
                    // as an unknown host reach the switch as code 0 rather than the outer catches.
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);
                // Example: status 200 returns the raw body; 500 returns "server error"; 0 or 302
                // returns "No Internet"; 400, 403 and 404 open Login without assigning
                // respRegData.
                switch (responseCode) {
                    case 200:
                        respRegData = filePost.getResponseBodyAsString();
                        System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                        break;
                    case 400:
                        // This starts Login from the background thread; the returned value is then
                        // whatever respRegData already held.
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

        /**
         * Runs on the main thread with the string from doInBackground; a null result makes the
         * first equals call throw, which the catch at the end absorbs.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            progressDialog.dismiss();
            String Update_title, Update_message, Update_status;

            Log.e("Response==========", "" + result);

            try {
                // The three nested checks filter out the marker strings; anything else is treated
                // as a JSON response body.
                if (!result.equals("No Internet")) {
                    if (!result.equals("server error")) {
                        if (!result.equals("time out")) {
                            // A body that is not a JSON object throws here and skips all
                            // navigation through the catch below.
                            JSONObject jObject1 = new JSONObject(result);
                            Update_status = jObject1.optString("update_status");
                            Update_message = jObject1.optString("update_message");
                            Update_title = jObject1.optString("update_title");

                            String status = jObject1.optString("status");
                            String rCode = jObject1.optString("rcode");
                            String statusMsg = jObject1.optString("message");
                            System.out.println("Update_status : " + Update_status);
                            System.out.println("Update_message : " + Update_message);
                            System.out.println("Update_title : " + Update_title);
                            System.out.println("status : " + status);
                            System.out.println("rCode : " + rCode);
                            System.out.println("statusMsg : " + statusMsg);
                            pref.setUserToken(token);

                            // Only "true" or "false", in any letter case, lead anywhere; a missing
                            // or other status leaves the user on the splash screen.
                            if (status.equalsIgnoreCase("true")) {
                                Intent intent = new Intent(getApplicationContext(), Dashboard.class);
                                startActivity(intent);
                            } else if (status.equalsIgnoreCase("false")) {
                                Intent intent = new Intent(getApplicationContext(), Login.class);
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Server errors show the same no-connection dialog as the "No Internet"
                        // branch, plus a distinguishing toast; a timeout shows only a toast.
                        GlobalMethods.noInternetdialog(Splash.this);
                        Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GlobalMethods.noInternetdialog(Splash.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onCancelled() {
        }
    }

}
