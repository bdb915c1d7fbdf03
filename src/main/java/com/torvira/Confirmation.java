/*
 * Lets the user attach an image as a payment receipt and submit it for the course held in
 * preferences. onCreate requests camera and storage permissions and wires the upload label to the
 * inherited image picker. Submit copies the inherited userImage path into filePath. If that path
 * is non-empty and the network check passes, it shows a progress dialog and starts
 * PurchaseCourseTask, which posts the user id, course id and file as multipart form data off the
 * main thread. The task reduces the HTTP outcome to the response body or one of three fixed
 * strings, and onPostExecute branches on that string to show an error or parse the JSON status.
 */
package com.torvira;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.utils.AppHelper;
import com.torvira.utils.BaseActivity;
import com.torvira.utils.DataPart;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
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

public class Confirmation extends BaseActivity {
    TextView t_submit, upload_t_logo;
    RecyclerView shopimages;
    ImageView img_templelogo, img_back;

    PreferenceUtils pref;
    final int UPI_PAYMENT = 0;
    /**
     * Created on each submit just before the task starts and dismissed only in onPostExecute, so
     * it is the state shared between the click handler and the task's result callback.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the last task outcome: either the raw response body or one of the exact strings
     * "server error", "No Internet" or "time out" that onPostExecute compares against.
     */
    String respRegData;
    int PERMISSION_ALL = 1;
    String filePath = "";

    /**
     * All five are requested together under request code PERMISSION_ALL whenever the inherited
     * hasPermissions check returns false; nothing in this class reacts to the user's answer.
     */
    String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_MEDIA_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);

        pref = new PreferenceUtils(Confirmation.this);

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }

        img_templelogo = findViewById(R.id.img_templelogo);
        upload_t_logo = findViewById(R.id.upload_t_logo);
        upload_t_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectUserImage("1",img_templelogo,shopimages,"user");
            }
        });

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        t_submit = findViewById(R.id.t_submit);
        t_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the inherited userImage at click time, so the empty check below sees
                // whatever path is current when the button is pressed.
                filePath = userImage;

                Log.d("File Info", "File Path: " + filePath);

                if (filePath.isEmpty()) {
                    GlobalMethods.globalToast(Confirmation.this, getResources().getString(R.string.uploadpayment));
                }
                else {
                    // A true result from checkInterNet is handled as offline here: the no-internet
                    // dialog is shown and no request is sent.
                    if (GlobalMethods.checkInterNet(Confirmation.this)) {
                        GlobalMethods.noInternetdialog(Confirmation.this);
                    } else {
                        // The dialog is shown before execute so it covers the whole background
                        // run; it stays up until onPostExecute dismisses it.
                        progressDialog = GlobalMethods.createProgressDialog(Confirmation.this);
                        progressDialog.show();

                        new PurchaseCourseTask().execute();

                    }
                }
            }

        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Builds a one-entry map keyed "image" holding the bytes read from userImage, always labelled
     * image/jpeg whatever the file holds. As a side effect it writes the same bytes to a file
     * named after userImage in the app's external files directory.
     */
    protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> params = new HashMap<>();
        byte[] data = AppHelper.getFileDataFromPath(getBaseContext(), userImage);

        params.put("image", new DataPart(userImage, data, "image/jpeg"));

        saveByteArrayToFile(data, userImage);

        return params;
    }

    /**
     * Targets getExternalFilesDir(null), the app-specific external folder. Try-with-resources
     * closes the stream on success and failure alike, and an IOException is only printed, so the
     * caller cannot tell whether the write happened.
     */
    private void saveByteArrayToFile(byte[] data, String fileName) {
        File file = new File(getExternalFilesDir(null), fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the receipt upload on the AsyncTask background thread and hands one string to
     * onPostExecute on the main thread. The String varargs are ignored; all input comes from
     * preferences and userImage.
     */
    public class PurchaseCourseTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {

            HttpClient httpclient = new HttpClient();
            try {

                // Re-reads userImage on the background thread so the uploaded file matches the
                // path current when the task runs.
                filePath = userImage;

                Log.d("File Info", "File Path: " + filePath);
                System.out.println("URL========== :https://learning.example/api-purchase-course");

                PostMethod filePost = new PostMethod("https://learning.example/api-purchase-course");

                System.out.println("user_id" + pref.getUserId());
                System.out.println("course_id" + pref.getCourseId());
                System.out.println("payment_reciept" + filePath);

                // A path that does not name a readable file makes the FilePart construction throw.
                // That exception lands in one of the outer catches below and is reported as
                // "server error".
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                        new StringPart("course_id", pref.getCourseId()),
                        new FilePart("payment_reciept", new File(filePath))
                };
                System.out.println("parts :" + parts.toString());
                Log.i("Parts", parts.toString());

                filePost.setRequestEntity(new MultipartRequestEntity(
                        parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // Starts at 0 so that an IOException from executeMethod, caught here and not
                // rethrown, leaves 0 and falls to the final else. It is then reported as "No
                // Internet" rather than "server error".
                int responseCode = 0;
                try {
                    responseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + responseCode);
                // Only 200 returns the body. 400, 403, 404 and 500 all become "server error", and
                // any other code, such as 201 or 302, becomes "No Internet".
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
            // The isDestroyed guard skips the dismiss when the activity was closed while the
            // request ran; the result is still processed either way.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);

            try {
                // The three fixed strings are matched before any JSON parsing. Any other text is
                // treated as JSON, and a parse failure is swallowed by the catch at the end,
                // showing nothing.
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(Confirmation.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(Confirmation.this);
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

                    // status is compared as text, so both a JSON boolean true and the string
                    // "true" match. A missing status yields "" from optString, so neither branch
                    // runs and nothing is shown.
                    if (status.equalsIgnoreCase("true")) {
                        Toast.makeText(Confirmation.this, statusMsg, Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(getApplicationContext(), PendingFromAdmin.class);
                        // This activity is not finished, so it stays on the back stack beneath
                        // PendingFromAdmin.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);

                    }else {
                        if (status.equalsIgnoreCase("false")) {
                            Toast.makeText(Confirmation.this, statusMsg, Toast.LENGTH_SHORT).show();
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
