/*
 * Loads the signed-in user's dashboard and lets them move to the other screens. onCreate sets up
 * three lists and the menu rows, then, if GlobalMethods.checkInterNet returns false, shows a
 * progress dialog and starts DashboardTask. The task posts the stored user id on a background
 * thread and leaves either the raw reply body or one of three marker strings in respRegData.
 * onPostExecute runs on the UI thread: it dismisses the dialog and then either reports the marker
 * or parses the JSON, handing it to dashboardResponce, which builds a fresh adapter for each list.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.buildtools.reloc.org.apache.http.client.ClientProtocolException;
import com.torvira.adapters.CategoryAdapter;
import com.torvira.adapters.NotificationDateAdapter;
import com.torvira.adapters.TeachersAdapter;
import com.torvira.pojo.CategoryPojo;
import com.torvira.pojo.Global;
import com.torvira.pojo.NotificationDatePojo;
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

/**
 * The hub after sign-in: posts the stored user id to the dashboard endpoint and fills the course
 * grid, the teachers and the notices grouped by date. Each menu entry opens its screen; logout
 * clears the stored user and opens Login.
 */
public class Dashboard extends AppCompatActivity {
    /**
     * Created in onCreate just before the task starts and dismissed in onPostExecute; it stays
     * null when the request is never started.
     */
    ProgressDialog progressDialog;
    /**
     * Written by doInBackground and returned as the task's result: either the reply body or
     * "server error", "No Internet" or "time out".
     */
    String respRegData;
    PreferenceUtils pref;
    RecyclerView list_category, list_teachers, recycler_notificationdates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        pref = new PreferenceUtils(this);

        list_category = findViewById(R.id.list_category);
        // Courses fill a two-column grid; the other two lists use a span of 1, so they lay out as
        // single vertical columns.
        list_category.setLayoutManager(new GridLayoutManager(this, 2));
        // Nested scrolling is turned off on each list, so none of them sends nested-scroll events
        // to a parent.
        list_category.setNestedScrollingEnabled(false);
        list_teachers = findViewById(R.id.list_teachers);
        list_teachers.setLayoutManager(new GridLayoutManager(this, 1));
        list_teachers.setNestedScrollingEnabled(false);
        recycler_notificationdates = findViewById(R.id.recycler_notificationdates);
        recycler_notificationdates.setLayoutManager(new GridLayoutManager(this, 1));
        recycler_notificationdates.setNestedScrollingEnabled(false);

        // Dashboard is not finished here, so Back from any of these screens returns to it.
        openOnClick(R.id.profile_layout, Profile.class);
        openOnClick(R.id.purchased_layout, PurchasedCourses.class);
        openOnClick(R.id.bible_layout, BibleRead.class);
        openOnClick(R.id.donations_layout, Donations.class);
        openOnClick(R.id.contact_layout, Contactus.class);
        openOnClick(R.id.joining_layout, JoiningLetter.class);
        findViewById(R.id.logout_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user is cleared before Login opens, and finish() removes Dashboard so
                // Back cannot return to it.
                pref.remove_data();
                Intent i = new Intent(getApplicationContext(), Login.class);
                startActivity(i);
                finish();
            }
        });

        // A true result shows the no-internet dialog and sends nothing; only the false branch
        // creates the progress dialog and runs the task.
        if (GlobalMethods.checkInterNet(this)) {
            GlobalMethods.noInternetdialog(this);
        } else {
            progressDialog = GlobalMethods.createProgressDialog(this);
            progressDialog.show();
            new DashboardTask().execute();
        }
    }

    /**
     * The target class is captured by the listener, and each tap starts it with no extras.
     */
    private void openOnClick(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), screen);
                startActivity(i);
            }
        });
    }

    /**
     * An inner class, so it reads the activity's pref and writes its respRegData; execute() passes
     * no parameters and none are read.
     */
    public class DashboardTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();

            try {
                System.out.println("URL========== :https://backend.example/api-dashboard");
                PostMethod filePost = new PostMethod("https://backend.example/api-dashboard");
                // The request carries a single multipart text part, user_id, taken from the stored
                // preferences.
                Part[] parts = {
                        new StringPart("user_id", pref.getUserId())
                };
                System.out.println("user_id========== :" + pref.getUserId());
                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_API_KEY");
                // An IOException from executeMethod is caught and printed right here, so
                // reponseCode stays 0 and is mapped by the last branch to "No Internet", not by
                // the outer catches.
                int reponseCode = 0;
                try {
                    reponseCode = httpclient.executeMethod(filePost);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                System.out.println("Response dashboard: " + reponseCode);
                // Only 200 keeps the body; 400, 403, 404 and 500 become "server error"; any other
                // code becomes "No Internet", for example 401, or 0 when the call failed.
                if (reponseCode == HttpStatus.SC_OK) {
                    respRegData = filePost.getResponseBodyAsString();
                    System.out.println("response data after otp result " + respRegData);
                } else if (reponseCode == HttpStatus.SC_BAD_REQUEST ||
                        reponseCode == HttpStatus.SC_FORBIDDEN ||
                        reponseCode == HttpStatus.SC_NOT_FOUND ||
                        reponseCode == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                    respRegData = "server error";
                } else {
                    respRegData = "No Internet";
                }
            } catch (ClientProtocolException | FileNotFoundException e) {
                respRegData = "server error";
            } catch (UnknownHostException e) {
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
            Log.e("Dashboard===Response", "" + result);
            // JSON parse errors, and the exception dashboardResponce throws for a missing array,
            // are only printed, so no message is shown for them.
            try {
                if (result.equals("No Internet")) {
                    GlobalMethods.noInternetdialog(Dashboard.this);
                    Toast.makeText(getApplicationContext(), "No internet", Toast.LENGTH_SHORT).show();
                } else if (result.equals("server error")) {
                    GlobalMethods.noInternetdialog(Dashboard.this);
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                } else if (result.equals("time out")) {
                    Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jObject1 = new JSONObject(result);
                    // optString turns a JSON boolean true into "true", so both true and "true"
                    // pass. A missing status gives "", which shows the reply's message, or an
                    // empty toast when there is no message.
                    if (jObject1.optString("status").equals("true")) {
                        dashboardResponce(jObject1);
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
     * Fills the three lists from "courses", "teachers" and "notifications" (each date with its own
     * "list"). A missing array throws, and the caller only prints it.
     */
    private void dashboardResponce(JSONObject jobj) throws Exception {
        // getJSONArray throws if the key is missing or not an array. The lists are filled in
        // order, so if "teachers" is missing, the course grid is already set but the teachers and
        // notices lists keep their old adapters.
        JSONArray courses = jobj.getJSONArray("courses");
        ArrayList<CategoryPojo> MaincoursesPojoList = new ArrayList<>();
        for (int i = 0; i < courses.length(); i++) {
            JSONObject course = courses.getJSONObject(i);
            CategoryPojo categoryPojo = new CategoryPojo();
            // optString gives "" for any missing field, so no card field is null.
            categoryPojo.setCourse_id(course.optString("course_id"));
            categoryPojo.setCourse_name(course.optString("course_name"));
            categoryPojo.setImage(course.optString("image"));
            MaincoursesPojoList.add(categoryPojo);
        }
        list_category.setAdapter(new CategoryAdapter(this, MaincoursesPojoList));

        JSONArray teachers = jobj.getJSONArray("teachers");
        ArrayList<CategoryPojo> TeachersPojoList = new ArrayList<>();
        for (int i = 0; i < teachers.length(); i++) {
            JSONObject teacher = teachers.getJSONObject(i);
            CategoryPojo categoryPojo = new CategoryPojo();
            categoryPojo.setName(teacher.optString("name"));
            categoryPojo.setDesignation(teacher.optString("designation"));
            categoryPojo.setAbout(teacher.optString("about"));
            // The teacher's image goes into imaget, the field that CategoryPojo keeps for
            // teachers, not into the course image field.
            categoryPojo.setImaget(teacher.optString("image"));
            TeachersPojoList.add(categoryPojo);
        }
        list_teachers.setAdapter(new TeachersAdapter(this, TeachersPojoList));

        JSONArray notifications = jobj.getJSONArray("notifications");
        ArrayList<NotificationDatePojo> NotificationDatePojoList = new ArrayList<>();
        for (int i = 0; i < notifications.length(); i++) {
            JSONObject day = notifications.getJSONObject(i);
            // Each entry of notifications must hold a "list" array. For example, [{date:d1,
            // list:[a,b]}, {date:d2, list:[]}] gives two date groups, the second with no notices.
            JSONArray list = day.getJSONArray("list");
            ArrayList<Global> notices = new ArrayList<>();
            for (int j = 0; j < list.length(); j++) {
                JSONObject notice = list.getJSONObject(j);
                Global global = new Global();
                global.setTitle(notice.optString("title"));
                global.setName(notice.optString("name"));
                global.setSc_time(notice.optString("sc_time"));
                notices.add(global);
            }
            NotificationDatePojo notificationDatePojo = new NotificationDatePojo();
            notificationDatePojo.setDate(day.optString("date"));
            notificationDatePojo.setNotisublistpojo(notices);
            NotificationDatePojoList.add(notificationDatePojo);
        }
        // Each call sets new adapters with new lists, replacing any set before.
        recycler_notificationdates.setAdapter(new NotificationDateAdapter(this, NotificationDatePojoList));
    }
}
