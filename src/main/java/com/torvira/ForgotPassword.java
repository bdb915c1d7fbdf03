/*
 * Lets a user ask the backend to verify an email or mobile number before changing a password. The
 * submit listener checks the field and connectivity, shows a progress dialog and starts
 * VerifyMobileTask. That task posts the field value as a multipart form on a background thread and
 * returns either the raw response body or one of the sentinel strings No Internet, server error or
 * time out. Its onPostExecute runs on the main thread, turns each sentinel into a dialog or toast,
 * and otherwise parses the body as JSON, saving user_id in PreferenceUtils before opening
 * ChangePassword.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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

public class ForgotPassword extends AppCompatActivity {
    TextView t_submit;
    EditText e_email;
    PreferenceUtils pref;
    /**
     * Replaced by the dialog from GlobalMethods.createProgressDialog just before each request, and
     * that replacement is the instance onPostExecute dismisses.
     */
    ProgressDialog progressDialog;
    /**
     * Written by the background task with either the response body or a sentinel string, and also
     * returned to onPostExecute.
     */
    String respRegData;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        pref=new PreferenceUtils(this);
        progressDialog=new ProgressDialog(getApplicationContext());
        e_email=findViewById(R.id.e_email);
        t_submit=findViewById(R.id.t_submit);
        t_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field stops here with a toast. Text made only of spaces is not empty,
                // so it still goes to the server.
                if (e_email.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(ForgotPassword.this,getResources().getString(R.string.entercheck));
                }else {
                    // A true result from checkInterNet shows the no-internet dialog and sends
                    // nothing, so the request only starts on the false branch.
                    if(GlobalMethods.checkInterNet(ForgotPassword.this)){
                        GlobalMethods.noInternetdialog(ForgotPassword.this);

                    }else{

                        // The dialog is shown before execute, so it stays up for the whole request
                        // until onPostExecute dismisses it.
                        progressDialog=GlobalMethods.createProgressDialog(ForgotPassword.this);
                        progressDialog.show();
                        new VerifyMobileTask().execute();
                    }

                }
            }
        });
        img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is started as a new activity without finishing this one, so this screen
                // stays on the back stack below it.
                Intent i = new Intent(getApplicationContext(), Login.class);
                startActivity(i);
            }
        });
    }
    /**
     * The background step does the network call. The UI step interprets the returned String, which
     * is either a body or a sentinel that both steps must agree on.
     */
    public class VerifyMobileTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onCancelled() {
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://app-backend.example/api-verify-mobile");
                PostMethod filePost = new PostMethod("https://app-backend.example/api-verify-mobile");
                // The form has a single field, email_or_mobile, read from the text box when the
                // task runs.
                Part[] parts = {
                        new StringPart("email_or_mobile", e_email.getText().toString()),
                 };
                System.out.println("email_or_mobile  " + e_email.getText().toString());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // Starts at 0 so that an IOException swallowed just below leaves 0. That value
                // falls to the default branch and becomes No Internet.
                int responsecode = 0;
                try {
                    responsecode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responsecode);
                // Builds the string that onPostExecute expects. For example, 200 keeps the body,
                // 404 or 500 becomes server error, and 0 or 302 falls to default and becomes No
                // Internet.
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
                // The normal path returns here. The final return only runs after one of the
                // catches below has set respRegData.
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

            // Dismisses only while the activity is alive, because the task can finish after the
            // user has left this screen.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                // The three sentinels are tested first. Any other text is treated as a JSON body.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(ForgotPassword.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(ForgotPassword.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    String statusCode = jObject1.optString("rcode");
                    String statusMsg = jObject1.optString("message");
                    String statusUserID = jObject1.optString("user_id");

                    System.out.println("status : " + status);
                    System.out.println("statusCode : " + statusCode);
                    System.out.println("statusMsg : " + statusMsg);
                    System.out.println("statusUserID : " + statusUserID);

                    // Only a status that prints as exactly true goes on. Any other value shows the
                    // server message instead.
                    if (jObject1.optString("status").equals("true")) {
                        // user_id is stored before ChangePassword starts, so it is already in
                        // PreferenceUtils when that screen opens.
                        pref.setUserId(statusUserID);
                        Intent i = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(i);
                    } else {
                        GlobalMethods.globalToast(getApplicationContext(), jObject1.optString("message"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
