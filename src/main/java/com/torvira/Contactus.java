/*
 * Collects a subject and message and sends them as an enquiry, together with the user id, name and
 * email from preferences. The submit handler checks that both fields are non-empty and that the
 * network check passes, then shows a progress dialog and starts AddEnquiryTask. The task posts
 * multipart text fields off the main thread and reduces the HTTP result to the body or one of
 * three fixed strings. onPostExecute turns that string into an error message or, when the JSON
 * status is true, a success dialog whose button returns to Dashboard.
 */
package com.torvira;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.utils.BaseActivity;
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

public class Contactus extends BaseActivity {
    EditText e_subj, e_desc, e_email_id;
    ImageView img_back;
    TextView t_submit;
    PreferenceUtils pref;
    ProgressDialog progressDialog;
    /**
     * Holds the last task outcome: the raw response body or one of the exact strings "server
     * error", "No Internet" or "time out" that onPostExecute matches.
     */
    String respRegData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus);
        pref = new PreferenceUtils(Contactus.this);

        e_subj = findViewById(R.id.e_subj);
        e_desc = findViewById(R.id.e_desc);

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back starts a new Dashboard instead of finishing, so this screen stays on the
                // back stack beneath it.
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);
            }
        });

        t_submit = findViewById(R.id.t_submit);
        t_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subject is checked before description, so only the first empty field is
                // reported. Whitespace-only text passes, since only isEmpty is tested.
                if (e_subj.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Contactus.this, getResources().getString(R.string.enter_subj));
                } else if (e_desc.getText().toString().isEmpty()) {
                    GlobalMethods.globalToast(Contactus.this, getResources().getString(R.string.enter_feed));
                } else {
                    // A true result from checkInterNet is handled as offline: the dialog is shown
                    // and no request is sent.
                    if (GlobalMethods.checkInterNet(Contactus.this)) {
                        GlobalMethods.noInternetdialog(Contactus.this);
                    } else {
                        progressDialog = GlobalMethods.createProgressDialog(Contactus.this);
                        progressDialog.show();

                        new AddEnquiryTask().execute();

                    }
                }
            }
        });
    }

    /**
     * Sends only text parts, with no file. The subject and message are read from the EditTexts
     * inside doInBackground, not captured before execute.
     */
    public class AddEnquiryTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {

            HttpClient httpclient = new HttpClient();
            try {

                System.out.println("URL========== :https://learning.example/api-add-enquiry");

                PostMethod filePost = new PostMethod("https://learning.example/api-add-enquiry");

                System.out.println("name" + pref.getFullName());
                System.out.println("email" + pref.getEmailId());
                System.out.println("subject" + e_subj.getText().toString());
                System.out.println("message" + e_desc.getText().toString());

                // Name and email come from preferences rather than from an input field, so the
                // enquiry carries whatever profile values are stored there.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                        new StringPart("name", pref.getFullName()),
                        new StringPart("email", pref.getEmailId()),
                        new StringPart("subject", e_subj.getText().toString()),
                        new StringPart("message", e_desc.getText().toString())
                };
                System.out.println("parts :" + parts.toString());
                Log.i("Parts", parts.toString());

                filePost.setRequestEntity(new MultipartRequestEntity(
                        parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // Starts at 0, so an IOException swallowed by the inner catch leaves 0 and is
                // reported as "No Internet" by the final else.
                int responseCode = 0;
                try {
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);
                // 200 returns the body; 400, 403, 404 and 500 become "server error"; any other
                // code, such as 302, becomes "No Internet".
                if (responseCode == 200) {
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp "
                            + filePost.getResponseBodyAsString());

                } else if (responseCode == 400 || responseCode == 403
                        || responseCode == 404) {
                    respRegData = "server error";

                } else if (responseCode == 500) {
                    respRegData = "server error";
                } else {
                    respRegData = "No Internet";
                }

                return respRegData;
            } catch (ClientProtocolException e) {
                respRegData = "server error";

            } catch (UnknownHostException u) {
                respRegData = "No Internet";

            } catch (SocketTimeoutException s) {
                respRegData = "time out";

            } catch (NullPointerException e) {
                respRegData = "server error";

            } catch (FileNotFoundException fn) {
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
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            // Dismisses only while the activity is alive; the result is handled even if it was
            // destroyed.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);

            try {
                // Fixed strings are matched first. Any other text goes to the JSON parser, and a
                // parse failure is swallowed by the final catch with no message shown.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(Contactus.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(Contactus.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jObject1 = new JSONObject(result);
                    String status = jObject1.optString("status");
                    // This endpoint's code is read from "rcode" rather than "statusCode"; it is
                    // only logged.
                    String statusCode = jObject1.optString("rcode");
                    String statusMsg = jObject1.optString("message");
                    System.out.println("status : " + status);
                    System.out.println("statusCode : " + statusCode);
                    System.out.println("statusMsg : " + statusMsg);

                    // Text comparison accepts a JSON boolean or string "true". A missing status
                    // gives "" and shows nothing.
                    if (status.equalsIgnoreCase("true")) {
                        Dialog dialog2 = new Dialog(Contactus.this);
                        dialog2.setContentView(R.layout.check_created_success);
                        // The dialog cannot be closed by touching outside it, which leaves the
                        // proceed button as the path back to Dashboard.
                        dialog2.setCanceledOnTouchOutside(false);
                        LinearLayout layout = dialog2.findViewById(R.id.layout_root);

                        // A transparent window background keeps the default dialog background from
                        // showing behind the layout.
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        TextView t_status1 = dialog2.findViewById(R.id.t_status);
                        t_status1.setText("Your feedback\nsubmitted successfully!");
                        TextView btn_proceed = dialog2.findViewById(R.id.btn_proceed);
                        // The wrapped background is set back on the button; DrawableCompat.wrap
                        // returns a drawable that DrawableCompat tint calls can act on across API
                        // levels.
                        Drawable wrapDrawable = DrawableCompat.wrap(btn_proceed.getBackground());
                        btn_proceed.setBackgroundDrawable(wrapDrawable);
                        btn_proceed.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens Dashboard and finishes this screen, unlike the back arrow,
                                // which leaves it on the stack.
                                Intent iaa = new Intent(getApplicationContext(), Dashboard.class);
                                startActivity(iaa);
                                finish();
                            }
                        });
                        dialog2.show();
                    }else {
                        if (status.equalsIgnoreCase("false")) {
                            // On failure the server's message is toasted and the success dialog is
                            // not built.
                            Toast.makeText(Contactus.this, statusMsg, Toast.LENGTH_SHORT).show();
                        }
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
}
