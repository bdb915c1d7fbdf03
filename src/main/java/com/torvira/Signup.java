/*
 * Registers a new account. A tap on register checks the five fields in a fixed order and stops at
 * the first failure; only after every check passes, and GlobalMethods.checkInterNet returns false,
 * does it start RegisterTask. The task posts name, email, mobile and password on a background
 * thread and leaves either the reply body or a marker string in respRegData. onPostExecute
 * dismisses the dialog, reports a marker or toasts the server's message, and on status "true"
 * replaces this screen with Login.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.utils.GlobalMethods;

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

/**
 * Registration: checks the fields in order, posts them to the register endpoint and, when the
 * server accepts them, opens Login so the new account can sign in.
 */
public class Signup extends AppCompatActivity {

    /**
     * The second password field is only compared with the first; its text is never sent.
     */
    EditText e_name, e_email_id, e_phone_no, e_password, e_re_enterpassword;
    TextView t_register;
    ProgressDialog progressDialog;
    /**
     * Set by doInBackground to either the reply body or "server error", "No Internet" or "time
     * out", and returned as the task's result.
     */
    String respRegData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        e_name = findViewById(R.id.e_name);
        e_email_id = findViewById(R.id.e_email_id);
        e_phone_no = findViewById(R.id.e_phone_no);
        e_password = findViewById(R.id.e_password);
        e_re_enterpassword = findViewById(R.id.e_re_enterpassword);
        t_register = findViewById(R.id.t_register);
        t_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing field is reported per tap.
                if (e_name.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Signup.this, getResources().getString(R.string.enter_fullname));
                } else if (e_email_id.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Signup.this, getResources().getString(R.string.enter_email));
                } else if (e_phone_no.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Signup.this, getResources().getString(R.string.enter_mobile));
                } else if (e_password.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Signup.this, getResources().getString(R.string.enterpassword));
                } else if (e_re_enterpassword.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Signup.this, getResources().getString(R.string.enter_repassword));
                } else if (!e_password.getText().toString().equals(e_re_enterpassword.getText().toString())) {
                    GlobalMethods.globalToast(Signup.this, getResources().getString(R.string.passwordnotmatched));
                } else if (GlobalMethods.checkInterNet(Signup.this)) {
                    GlobalMethods.noInternetdialog(Signup.this);
                } else {
                    // Each tap that passes every check creates its own dialog and its own task.
                    progressDialog = GlobalMethods.createProgressDialog(Signup.this);
                    progressDialog.show();
                    new RegisterTask().execute();
                }
            }
        });
    }

    /**
     * An inner class, so it reads the form's fields and writes the activity's respRegData and
     * progressDialog.
     */
    public class RegisterTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://app-backend.example/api-register");
                PostMethod filePost = new PostMethod("https://app-backend.example/api-register");
                // The values are read from the fields when doInBackground runs, not when the tap
                // was checked.
                Part[] parts = {
                        new StringPart("name", e_name.getText().toString()),
                        new StringPart("email", e_email_id.getText().toString()),
                        new StringPart("mobile", e_phone_no.getText().toString()),
                        new StringPart("password", e_password.getText().toString())
                };
                System.out.println("email  " + e_email_id.getText().toString());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // If executeMethod throws IOException, it is printed here and the code stays 0,
                // which the switch's default maps to "No Internet".
                int responsecode = 0;
                try {
                    responsecode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responsecode);
                // Only 200 keeps the body; 400, 403, 404 and 500 become "server error"; any other
                // code, such as 401, becomes "No Internet".
                switch (responsecode) {
                    case 200:
                        respRegData = filePost.getResponseBodyAsString();
                        System.out.println("response data after otp " + filePost.getResponseBodyAsString());
                        break;
                    case 400:
                    case 403:
                    case 404:
                    case 500:
                        respRegData = "server error";
                        break;
                    default:
                        respRegData = "No Internet";
                        break;
                }
            } catch (ClientProtocolException | FileNotFoundException e) {
                respRegData = "server error";
            } catch (UnknownHostException exc) {
                respRegData = "No Internet";
            } catch (SocketTimeoutException e) {
                respRegData = "time out";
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

            // isDestroyed() keeps the dialog from being dismissed after the activity is gone.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(Signup.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    // A server error shows the no-internet dialog as well as its own toast.
                    GlobalMethods.noInternetdialog(Signup.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {
                    // optString gives "" for a missing status or message, so a reply with no
                    // status is treated as a failure.
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    String statusMsg = jObject1.optString("message");
                    System.out.println("status : " + status);
                    System.out.println("statusMsg : " + statusMsg);

                    // The server's message is shown in both cases; on failure the user stays on
                    // the form with the text still entered.
                    GlobalMethods.globalToast(getApplicationContext(), statusMsg);
                    // On success Login opens and finish() removes the form, so Back does not
                    // return to it.
                    if (status.equals("true")) {
                        Intent intent = new Intent(getApplicationContext(), Login.class);
                        startActivity(intent);
                        finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
