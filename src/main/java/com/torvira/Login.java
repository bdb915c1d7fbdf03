/*
 * Signs a user in with an email or mobile number and a password, and links to the sign-up and
 * forgot-password screens. The login button checks both fields and connectivity, shows a progress
 * dialog and starts LoginwithEmailTask. That task posts both values as a multipart form and
 * returns either the response body or the sentinel No Internet, server error or time out. On a
 * JSON body whose status is true, getProfileResponce copies the user fields of the nested data
 * object into PreferenceUtils and opens Dashboard. The window is marked secure, so its content
 * cannot be captured.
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
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

public class Login extends AppCompatActivity {

    TextView t_login, register,txt_forgotPassword;
    EditText e_email, e_password;
    PreferenceUtils pref;
    /**
     * Replaced by a dialog from GlobalMethods.createProgressDialog before each request. The task's
     * onPostExecute dismisses that instance.
     */
    ProgressDialog progressDialog;
    /**
     * Written by the background task with the response body or a sentinel string, which is also
     * its return value.
     */
    String respRegData;
    /**
     * Toggles whether the password field shows its characters.
     */
    CheckBox mCbShowPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Set before setContentView, so the window is secure from its first frame. Screenshots
            // and screen recording are then blocked and the recent-apps preview is blank.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            // Lets the layout extend under the status and navigation bars, with stable insets so
            // the content does not jump when those bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_login);
        pref = new PreferenceUtils(this);
        progressDialog = new ProgressDialog(getApplicationContext());
        e_email = findViewById(R.id.e_email);
        e_password = findViewById(R.id.e_password);
        t_login = findViewById(R.id.t_login);
        t_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email field is checked before the password field, so with both empty the
                // user only sees the email prompt.
                if (e_email.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Login.this, getResources().getString(R.string.enteremailormob));
                } else if (e_password.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Login.this, getResources().getString(R.string.enterpassword));
                } else {
                    // A true result from checkInterNet shows the no-internet dialog and sends
                    // nothing. Only the false branch starts the task.
                    if(GlobalMethods.checkInterNet(Login.this)){
                        GlobalMethods.noInternetdialog(Login.this);

                    }else{

                        // The dialog is shown before execute, so it covers the whole request until
                        // onPostExecute dismisses it.
                        progressDialog=GlobalMethods.createProgressDialog(Login.this);
                        progressDialog.show();
                        new LoginwithEmailTask().execute();
                    }
                }
            }
        });
        register=findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signup and ForgotPassword are started on top of this screen without finishing
                // it.
                Intent i = new Intent(getApplicationContext(), Signup.class);
                startActivity(i);
            }
        });
        txt_forgotPassword=findViewById(R.id.forgotPassword);
        txt_forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ForgotPassword.class);
                startActivity(i);
            }
        });
        mCbShowPwd = findViewById(R.id.cbShowPwd);
        mCbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When unchecked, PasswordTransformationMethod masks the characters. When checked,
                // HideReturnsTransformationMethod shows them as typed.
                if (!isChecked) {
                    e_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    e_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

            }
        });

    }

    /**
     * Does the login call off the main thread and hands the outcome string to onPostExecute on the
     * main thread.
     */
    public class LoginwithEmailTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onCancelled() {
        }

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://app-backend.example/api-login");
                PostMethod filePost = new PostMethod("https://app-backend.example/api-login");
                // The form sends email_or_mobile and password, both read from the text boxes when
                // the task runs.
                Part[] parts = {
                        new StringPart("email_or_mobile", e_email.getText().toString()),
                        new StringPart("password", e_password.getText().toString())
                };
                System.out.println("email_or_mobile  " + e_email.getText().toString());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // Starts at 0, so an IOException swallowed just below leaves 0. That value reaches
                // the default branch and becomes No Internet.
                int responsecode = 0;
                try {
                    responsecode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responsecode);
                // For example, 200 keeps the body, 403 or 500 becomes server error, and 0 or any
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
                // The normal path returns here. The final return only runs after a catch below has
                // set respRegData.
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
            // screen has gone.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                // The sentinels are compared first. Any other text is parsed as JSON.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(Login.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(Login.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    String statusCode = jObject1.optString("statusCode");
                    String statusMsg = jObject1.optString("message");

                    System.out.println("status : " + status);
                    System.out.println("statusCode : " + statusCode);
                    System.out.println("statusMsg : " + statusMsg);

                    // Only a status that prints as exactly true passes the whole body on to
                    // getProfileResponce. Otherwise the server message is shown.
                    if (jObject1.optString("status").equals("true")) {
                        getProfileResponce(result);
                    } else {
                        GlobalMethods.globalToast(getApplicationContext(), jObject1.optString("message"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects the body to contain a data object. optJSONObject returns null when data is missing
     * or is not an object, so the first optString throws. The catch then prints the error, nothing
     * is stored and Dashboard is not opened.
     */
    private void getProfileResponce(String s) {
        try {
            JSONObject jobj = new JSONObject(s).optJSONObject("data");
                pref.setUserId(jobj.optString("user_id"));

            // A key missing from data makes optString return an empty string. That empty string is
            // stored anyway and overwrites the previous value.
            pref.setFullName(jobj.optString("name"));
            pref.setEmailId(jobj.optString("email"));
            pref.setMobileNo(jobj.optString("mobile"));
            pref.setImage(jobj.optString("image"));
            // Dashboard starts only after all five values are saved, and this screen stays on the
            // back stack.
            Intent intent=new Intent(getApplicationContext(),Dashboard.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
