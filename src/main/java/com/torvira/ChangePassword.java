/*
 * Lets a user set a new password. The submit handler checks that both fields are non-empty, then
 * ChangePasswordTask posts the user id, new password and confirmation as a multipart form on a
 * background thread. The reply's JSON status field decides between a success toast followed by the
 * login screen and a toast of the server's message. Network and HTTP failures reach onPostExecute
 * as the sentinel strings "No Internet", "server error" and "time out". A checkbox toggles whether
 * both password fields show their text.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ChangePassword extends AppCompatActivity {
    TextView t_submit;
    EditText e_password, e_cpassword;
    /**
     * Holds either the raw reply body or a sentinel string; doInBackground writes it and returns
     * it as the task result.
     */
    String respRegData;
    PreferenceUtils pref;
    /**
     * Replaced with an activity-bound dialog in the submit handler before it is shown.
     */
    ProgressDialog progressDialog;
    ImageView img_back;
    CheckBox mCbShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        pref = new PreferenceUtils(ChangePassword.this);
        // This instance is never shown: the submit handler replaces it before calling show.
        progressDialog = new ProgressDialog(getApplicationContext());

        e_password = findViewById(R.id.e_password);
        e_cpassword = findViewById(R.id.e_cpassword);
        t_submit = findViewById(R.id.t_submit);
        t_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked on the device; both values are sent to the server as
                // new_password and confirm_password.
                if (e_password.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(ChangePassword.this, getResources().getString(
                            R.string.enterpassword));
                } else if (e_cpassword.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(ChangePassword.this, getResources().getString(
                            R.string.entercpassword));
                }
                else {
                    // When GlobalMethods.checkInterNet returns true, only the no-internet dialog
                    // is shown and nothing is sent.
                    if (GlobalMethods.checkInterNet(ChangePassword.this)) {
                        GlobalMethods.noInternetdialog(ChangePassword.this);
                    } else {
                        progressDialog = GlobalMethods.createProgressDialog(ChangePassword.this);
                        progressDialog.show();
                        // The task reads both EditText values in doInBackground, so it sends
                        // whatever they hold when the request is built, not when submit was
                        // tapped.
                        new ChangePasswordTask().execute();
                    }
                }


            }
        });

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCbShowPwd = findViewById(R.id.cbShowPwd);

        mCbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked applies the password mask to both fields; checked swaps in
                // HideReturnsTransformationMethod, which shows the characters as typed.
                if(!isChecked){
                    e_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    e_cpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                else{
                    e_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    e_cpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                }

            }
        });

    }

    /**
     * Takes no arguments: the user id comes from pref and the passwords from the two EditText
     * fields. The result is the reply body on HTTP 200 or a sentinel string.
     */
    public class ChangePasswordTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();
            try {
                System.out.println("URL========== :https://app-backend.example/api-change-password");
                PostMethod filePost = new PostMethod("https://app-backend.example/api-change-password");
                Part[] parts = new Part[3];
                parts[0] = new StringPart("user_id", pref.getUserId());
                parts[1] = new StringPart("new_password", e_password.getText().toString());
                parts[2] = new StringPart("confirm_password", e_cpassword.getText().toString());

                System.out.println("user_id  " + pref.getUserId());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_SERVER_KEY");
                // If executeMethod throws IOException, status stays 0 and falls through to the
                // final else, giving "No Internet".
                int status = 0;
                try {
                    status = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + status);
                if (status == 200) {
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                } else if (status == 400 || status == 403 || status == 404) {
                    respRegData = "server error";
                } else if (status == 500) {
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
            return respRegData;
        }

        @Override
        protected void onPostExecute(String respRegData) {
            super.onPostExecute(respRegData);
            // Skips dismissing when the activity has already been destroyed.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + respRegData);
            try {
                // Only a real reply body reaches the JSON parser; "server error" shows both the
                // no-internet dialog and a toast.
                if (!respRegData.equals("No Internet")) {
                    if (!respRegData.equals("server error")) {
                        if (!respRegData.equals("time out")) {
                            JSONObject jObject1 = new JSONObject(respRegData);
                            String status = jObject1.optString("status");
                            // Reads "rcode", not the "statusCode" key BibleRead uses; the value is
                            // only printed.
                            String statusCode = jObject1.optString("rcode");
                            String statusMsg = jObject1.optString("message");
                            System.out.println("status : " + status);
                            System.out.println("statusCode : " + statusCode);
                            System.out.println("statusMsg : " + statusMsg);
                            // Exact, case-sensitive match on "true". Any other value, including ""
                            // for a missing field, shows the server's message, which is itself ""
                            // when absent.
                            if (jObject1.optString("status").equals("true")) {
                                GlobalMethods.globalToast(getApplicationContext(), "Password changed successfully");
                                Intent i = new Intent(getApplicationContext(), Login.class);
                                startActivity(i);
                            } else {
                                GlobalMethods.globalToast(getApplicationContext(), jObject1.optString("message"));
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        GlobalMethods.noInternetdialog(ChangePassword.this);
                        Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    GlobalMethods.noInternetdialog(ChangePassword.this);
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
