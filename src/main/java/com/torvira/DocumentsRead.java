/*
 * Loads the course documents and certificates for the stored user and course, and shows them in
 * two lists. onCreate sets up both RecyclerViews. When GlobalMethods.checkInterNet returns false,
 * it shows the shared progress dialog and starts CheckDocumentsTask. The task posts the two ids as
 * a multipart form on a background thread and passes on either the response body or a sentinel
 * string ("No Internet", "server error", "time out"). On the UI thread, onPostExecute dismisses
 * the dialog and, for a JSON body whose status is "true", hands it to Category to fill the
 * adapters. Both the back arrow and the system back key open PurchasedCourses.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.adapters.DocumentsAdapter;
import com.torvira.adapters.MyCertificatesAdapter;
import com.torvira.pojo.MyCoursesPojo;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONArray;
import org.json.JSONObject;

public class DocumentsRead extends AppCompatActivity {
    ImageView img_back;
    PreferenceUtils pref;
    /**
     * Built in onCreate from simpleOnGestureListener, whose only override reports single taps as
     * handled.
     */
    private GestureDetector mGestureDetector;
    RecyclerView list_certificates,list_documents;
    /**
     * Written and returned by doInBackground and then read by onPostExecute. If the status code
     * assigns nothing here (400, 403, 404), the task returns whatever value the field held before,
     * which is null on the first run.
     */
    String respRegData;
    /**
     * Category replaces both lists with new ArrayList instances rather than clearing them, so an
     * adapter created earlier keeps pointing at the old list object.
     */
    ArrayList<MyCoursesPojo> MyDocumentsPojoList = new ArrayList<>();
    ArrayList<MyCoursesPojo> MyCertificatesPojoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents_read);
        pref = new PreferenceUtils(this);
        mGestureDetector = new GestureDetector(DocumentsRead.this, simpleOnGestureListener);

        list_documents = findViewById(R.id.list_documents);
        // One column makes the documents grid behave as a plain vertical list, while the
        // certificates grid below uses two columns.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(DocumentsRead.this, 1);
        list_documents.setLayoutManager(layoutManager);
        list_documents.setNestedScrollingEnabled(false);

        list_certificates = findViewById(R.id.list_certificates);
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(DocumentsRead.this, 2);
        list_certificates.setLayoutManager(layoutManager1);
        list_certificates.setNestedScrollingEnabled(false);

        // When checkInterNet returns true, only the no-internet dialog is shown and no request is
        // started; the progress dialog and task run only in the other branch.
        if (GlobalMethods.checkInterNet(DocumentsRead.this)) {
            GlobalMethods.noInternetdialog(DocumentsRead.this);
        } else {
            // Assigned before execute(), so onPostExecute has a progress dialog to dismiss.
            progressDialog = GlobalMethods.createProgressDialog(DocumentsRead.this);
            progressDialog.show();
            new CheckDocumentsTask().execute();
        }

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts PurchasedCourses without calling finish(), so this activity stays on the
                // back stack beneath it.
                Intent i = new Intent(getApplicationContext(), PurchasedCourses.class);
                startActivity(i);
            }
        });

    }
    /**
     * Shared with CheckDocumentsTask, which dismisses it when the result arrives.
     */
    ProgressDialog progressDialog;
    /**
     * A non-static inner task, so it reads pref and respRegData and calls Category and
     * startActivity on the enclosing activity.
     */
    public class CheckDocumentsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            HttpClient httpclient = new HttpClient();
            // Stays 0 if executeMethod throws. Since 0 matches none of the handled codes, the
            // result ends as "No Internet".
            int res = 0;
            try {
                System.out.println("URL========== :https://college.example/api-course-document");
                PostMethod httppost = new PostMethod("https://college.example/api-course-document");
                // Both ids are read from PreferenceUtils when the request is built and sent as
                // plain form fields.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId()),
                        new StringPart("user_course_id", pref.getUserCourseId()),
                };
                System.out.println("user_id========== :" + pref.getUserId());
                System.out.println("user_course_id========== :" + pref.getUserCourseId());

                MultipartRequestEntity mre = new MultipartRequestEntity(parts, httppost.getParams());
                httppost.setRequestEntity(mre);
                httppost.setRequestHeader("Authorization", "key=YOUR_API_KEY");

                // I/O failures from executeMethod, including unknown host and socket timeout, are
                // caught here instead of by the outer catches. They leave res at 0 and therefore
                // yield "No Internet" rather than "time out".
                try {
                    res = httpclient.executeMethod(httppost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response : " + res);
                // Only 200 stores the raw body, which onPostExecute later parses as JSON. For
                // example, a 500 reply sets "server error", while a 302 falls through to "No
                // Internet".
                if (res == 200) {
                    respRegData = httppost.getResponseBodyAsString();
                    System.out.println("response data after otp " + httppost.getResponseBodyAsString());
                } else {
                    // For these codes, Login is started from the background thread and respRegData
                    // is left unchanged.
                    if (res == 400 || res == 403 || res == 404) {
                        Intent intent = new Intent(getApplicationContext(), Login.class);
                        startActivity(intent);
                    } else if (res == 500) {
                        respRegData = "server error";
                    } else {
                        respRegData = "No Internet";
                    }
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
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Skipped once the activity is destroyed, because the dialog's window belongs to that
            // activity.
            if (!isDestroyed()) progressDialog.dismiss();
            Log.e("Response==========", "" + result);
            try {
                // The three sentinel strings are checked first, and anything else is treated as
                // JSON. A null result throws here and is caught below, so no dialog, toast or list
                // update follows.
                if (!result.equals("No Internet")) {
                    if (!result.equals("server error")) {
                        if (!result.equals("time out")) {
                            JSONObject obj = new JSONObject(result);

                            String status = obj.optString("status");
                            String rCode = obj.optString("statusCode");
                            String statusMsg = obj.optString("message");
                            System.out.println("status : " + status);
                            System.out.println("rCode : " + rCode);
                            System.out.println("statusMsg : " + statusMsg);
                            // Status is compared case-insensitively, so "true" and "TRUE" both
                            // fill the lists. Any other value, or a missing status key, leaves the
                            // screen unchanged.
                            if (status.equalsIgnoreCase("true")) {
                                Category(result);
                            } else if (status.equalsIgnoreCase("false")) {
                                Toast.makeText(DocumentsRead.this, statusMsg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A server error shows the same no-internet dialog as a lost connection,
                        // plus a distinct toast.
                        GlobalMethods.noInternetdialog(DocumentsRead.this);
                        Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    GlobalMethods.noInternetdialog(DocumentsRead.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Cancellation does nothing here. AsyncTask skips onPostExecute after a cancel, so the
         * progress dialog would stay up.
         */
        @Override
        protected void onCancelled() {
        }
    }

    /**
     * Parses the response a second time and builds one MyCoursesPojo per array entry: documents
     * from "learning_content" (title, document) and certificates from "certificates" (title, url).
     * getJSONArray throws when a key is missing or not an array, and the single catch then ends
     * the method. A missing "learning_content" therefore also skips the certificates. An empty
     * array leaves that list's adapter as it was.
     */
    private void Category(String result) {
        try {
            JSONObject obj = new JSONObject(result);
            String status = obj.optString("status");
            String statusMsg = obj.optString("message");

            System.out.println("status1 : " + status);
            System.out.println("statusMsg2 : " + statusMsg);

            JSONArray jsonArray = obj.getJSONArray("learning_content");
            if (jsonArray.length() > 0) {
                // A new list on each call, handed straight to the new DocumentsAdapter.
                MyDocumentsPojoList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MyCoursesPojo mpojo = new MyCoursesPojo();
                    mpojo.setTitle(jsonObject.optString("title"));
                    mpojo.setDocument(jsonObject.optString("document"));
                    MyDocumentsPojoList.add(mpojo);
                }
                if (MyDocumentsPojoList.size() != 0) {
                    list_documents.setAdapter(new DocumentsAdapter(DocumentsRead.this, MyDocumentsPojoList));
                } else {
                    list_documents.setVisibility(View.GONE);
                }
            }

            JSONArray jsonArray1 = obj.getJSONArray("certificates");
            if (jsonArray1.length() > 0) {
                MyCertificatesPojoList = new ArrayList<>();
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject = jsonArray1.getJSONObject(i);
                    MyCoursesPojo mpojo1 = new MyCoursesPojo();
                    // The certificate title is stored through setName, whereas documents store
                    // theirs through setTitle.
                    mpojo1.setName(jsonObject.optString("title"));
                    mpojo1.setUrl(jsonObject.optString("url"));
                    MyCertificatesPojoList.add(mpojo1);
                }
                if (MyCertificatesPojoList.size() != 0) {
                    list_certificates.setAdapter(new MyCertificatesAdapter(DocumentsRead.this, MyCertificatesPojoList));
                } else {
                    list_certificates.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true reports the single tap as consumed to mGestureDetector.
     */
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    };

    /**
     * Runs the default back handling first and then also starts PurchasedCourses, matching the
     * img_back behaviour.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), PurchasedCourses.class);
        startActivity(i);
    }
}
