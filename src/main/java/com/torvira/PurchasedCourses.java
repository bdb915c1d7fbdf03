/*
 * Shows the user's purchased courses in a two-column grid. On creation it checks connectivity
 * through GlobalMethods, then either shows a no-internet dialog or shows a progress dialog and
 * starts GetCategoriesTask. That task posts the stored user id as a multipart form to the
 * purchased-courses endpoint on a background thread. It reduces the outcome to the response body
 * or to one of the status strings "server error", "No Internet" or "time out". onPostExecute then
 * runs on the main thread, dismisses the dialog and passes JSON results to Category, which builds
 * CategoryPojo items and binds them through MyCoursesAdapter.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.adapters.MyCoursesAdapter;
import com.torvira.pojo.CategoryPojo;
import com.torvira.utils.GlobalMethods;
import com.torvira.utils.PreferenceUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.json.JSONArray;
import org.json.JSONObject;

public class PurchasedCourses extends AppCompatActivity {
    ProgressDialog progressDialog;
    /**
     * Written by the background task and returned from it, so it holds either the raw response
     * body or a status string from the last run.
     */
    String respRegData;
    PreferenceUtils pref;
    ImageView img_nodata;
    ImageView img_back;
    RecyclerView list_category;

    private GestureDetector mGestureDetector;
    /**
     * Category replaces this list with a new one, and the adapter is given that instance.
     */
    ArrayList<CategoryPojo> MaincoursesPojoList= new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_courses);
        pref=new PreferenceUtils(this);
        progressDialog = new ProgressDialog(getApplicationContext());
        img_nodata = findViewById(R.id.img_nodata);
        img_back = findViewById(R.id.img_back);
        // Only starts Dashboard and does not finish this activity, whereas the back key also calls
        // super.onBackPressed first.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Dashboard.class);
                startActivity(i);
            }
        });
        mGestureDetector = new GestureDetector(PurchasedCourses.this, simpleOnGestureListener);
        list_category=findViewById(R.id.list_category);
        // Span count 2, so the adapter's items fill the grid two per row.
        RecyclerView.LayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        list_category.setLayoutManager(layoutManager1);
        list_category.setNestedScrollingEnabled(false);
        // A true result from checkInterNet shows the no-internet dialog and sends no request, so
        // only the false branch fetches.
        if (GlobalMethods.checkInterNet(this))

        {
            GlobalMethods.noInternetdialog(this);
        }
        else {
            // This dialog stays up until onPostExecute dismisses it. Every path of doInBackground
            // returns a string, so onPostExecute runs whatever the request's outcome.
            progressDialog = GlobalMethods.createProgressDialog(this);
            progressDialog.show();
            new GetCategoriesTask().execute();
        }

    }
    /**
     * Needs no execute arguments; the user id comes from pref when doInBackground runs.
     */
    public class GetCategoriesTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            PostMethod filePost = null;
            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://courses-api.example/api-purchased-courses");
                filePost = new PostMethod("https://courses-api.example/api-purchased-courses");
                // The form has a single field, user_id, read from PreferenceUtils at the moment
                // the task runs.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId())
                };
                System.out.println("user_id========== :" + pref.getUserId());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("X-Requested-With", "XMLHttpRequest");
                // Starts at 0, so an IOException swallowed by the inner catch leaves code 0. That
                // value matches no HttpStatus constant below and ends in the final else as "No
                // Internet".
                int reponseCode = 0;
                try {
                    reponseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response categorys: " + reponseCode);
                // Only 200 keeps the body. Codes 400, 403, 404 and 500 all become "server error",
                // and any other code, for example 302 or 0, becomes "No Internet".
                if (reponseCode == HttpStatus.SC_OK) {
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp result "
                            + filePost.getResponseBodyAsString());

                } else if (reponseCode == HttpStatus.SC_BAD_REQUEST ||
                        reponseCode == HttpStatus.SC_FORBIDDEN ||
                        reponseCode == HttpStatus.SC_NOT_FOUND) {
                    respRegData = "server error";
                } else if (reponseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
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

            // Only reached after an exception; respRegData holds the matching status string.
            return respRegData;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismisses the dialog before parsing, so it closes even when the body cannot be read.
            // A screen destroyed meanwhile (rotated or left) has lost the dialog's window already,
            // and dismissing it then would crash.
            if (!isDestroyed()) progressDialog.dismiss();
            // Any result that is not a JSON object, including the status strings such as
            // "server error", makes this constructor throw. The catch below then swallows it, so
            // the list and the no-data image keep their layout state.
            Log.e("Category===Response",""+ result);
            try {
                JSONObject jobj = new JSONObject(result);
                Category(result);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
    /**
     * Reads the envelope: status and message are only logged. "data" must be an array, or
     * getJSONArray throws and the catch leaves every view unchanged. Each element's fields are
     * read with optString, so a missing key yields an empty string rather than an exception.
     */
    private void Category(String result) {

        try {
            JSONObject jObject12 = new JSONObject(result);
            String status = jObject12.optString("status");
            String statusMsg = jObject12.optString("message");
            System.out.println("status1 : " + status);
            System.out.println("statusMsg2 : " + statusMsg);
            JSONArray jarray = jObject12.getJSONArray("data");
            // An empty data array skips this whole block, so neither the grid's nor the no-data
            // image's visibility is touched.
            if (jarray.length() > 0) {
                // A fresh list, so a repeated call does not append to items from an earlier
                // response.
                MaincoursesPojoList = new ArrayList<CategoryPojo>();
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jObject1 = jarray.getJSONObject(i);

                    CategoryPojo categoryPojo=new CategoryPojo();
                    categoryPojo.setUser_course_id(jObject1.optString("user_course_id"));
                    categoryPojo.setCourse_id(jObject1.optString("course_id"));
                    categoryPojo.setCourse_name(jObject1.optString("course_name"));
                    categoryPojo.setPayment_status(jObject1.optString("payment_status"));
                    categoryPojo.setPayment_status_text(jObject1.optString("payment_status_text"));
                    categoryPojo.setRoll_no(jObject1.optString("roll_no"));
                    categoryPojo.setAdmission_no(jObject1.optString("admission_no"));
                    categoryPojo.setCourse_image(jObject1.optString("course_image"));
                    MaincoursesPojoList.add(categoryPojo);
                }


                // Shows the grid, hides the no-data image and gives the adapter this activity as
                // its context.
                if (MaincoursesPojoList.size() != 0) {
                    list_category.setVisibility(View.VISIBLE);
                    img_nodata.setVisibility(View.GONE);
                    list_category.setAdapter(new MyCoursesAdapter(this, MaincoursesPojoList));
                }
                else
                {
                    img_nodata.setVisibility(View.VISIBLE);
                    list_category.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returning true from onSingleTapUp tells the detector built in onCreate that a single tap has
     * been handled.
     */
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    };

    /**
     * super.onBackPressed normally finishes this activity, and a new Dashboard is then started, so
     * the back key lands on Dashboard just as the back arrow does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), Dashboard.class);
        startActivity(i);

    }
}
