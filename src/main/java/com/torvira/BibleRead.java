/*
 * Shows one document in a WebView. On start it checks connectivity, then GetBibleTask posts the
 * stored user id as a multipart form to the backend on a background thread and reads a bible_url
 * field from the JSON reply. Addresses ending in .pdf are wrapped in the Google Drive embedded
 * viewer and others load directly, and MyBrowser applies the same rule to links followed inside
 * the page. Failures reach the UI thread as one of the sentinel strings "No Internet", "server
 * error" or "time out", which onPostExecute tests before any JSON parsing.
 */
package com.torvira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

public class BibleRead extends AppCompatActivity {
    /**
     * Supplies the user id sent as the only form field of the request.
     */
    PreferenceUtils pref;
    /**
     * Overwritten in checkLogin with a dialog bound to this activity before it is shown;
     * onPostExecute dismisses whichever instance is current.
     */
    ProgressDialog progressDialog;
    TextView t_text;
    /**
     * Holds either the raw reply body or one sentinel string; doInBackground writes it and returns
     * it as the task result.
     */
    String respRegData;
    ImageView img_back;
    private String TAG = BibleRead.class.getSimpleName();
    private WebView view;
    /**
     * Starts empty and is assigned only in onPostExecute, from the reply's bible_url field.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_read);


        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        pref = new PreferenceUtils(BibleRead.this);
        // This instance is never shown: checkLogin replaces it before calling show.
        progressDialog = new ProgressDialog(getApplicationContext());
        // The request starts before the WebView below is configured, but onPostExecute runs on the
        // main thread only after onCreate has returned, so view is assigned by the time the reply
        // is used.
        checkLogin();

        view = findViewById(R.id.webView);
        // Enables JavaScript, file access, plugins, autoplay without a user gesture, zoom controls
        // and multiple windows for whatever page the reply points to.
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.getSettings().setAllowFileAccess(true);
        view.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        view.getSettings().setPluginState(WebSettings.PluginState.ON);
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setSupportMultipleWindows(true);
        view.setWebViewClient(new MyBrowser());
        view.setWebChromeClient(new WebChromeClient());

        // url is still the empty string here, because the task fills it in later.
        System.out.println("urlllllll?? " + url);
    }

    /**
     * When GlobalMethods.checkInterNet returns true, only the no-internet dialog is shown and no
     * request is made; otherwise a progress dialog is shown and GetBibleTask starts.
     */
    private void checkLogin() {
        if (GlobalMethods.checkInterNet(BibleRead.this)) {
            GlobalMethods.noInternetdialog(BibleRead.this);
        } else {
            progressDialog = GlobalMethods.createProgressDialog(BibleRead.this);
            progressDialog.show();
            new GetBibleTask().execute();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // PDF files are shown through the embedded Google Drive viewer
            if (url.endsWith(".pdf")) {
                view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView not to load the link itself; the loadUrl call above
            // has already started the chosen address.
            return true;
        }
    }

    /**
     * Takes no arguments, since the request body comes from pref; its result is the reply body on
     * HTTP 200 or a sentinel string.
     */
    public class GetBibleTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            HttpClient httpclient = new HttpClient();
            try {
                System.out.println("URL========== :https://app-backend.example/api-get-bible");
                PostMethod filePost = new PostMethod("https://app-backend.example/api-get-bible");
                Part[] parts = new Part[1];

                parts[0] = new StringPart("user_id", pref.getUserId());

                System.out.println("user_id========== :" + pref.getUserId());

                filePost.setRequestEntity(new MultipartRequestEntity(parts, filePost.getParams()));
                filePost.setRequestHeader("Authorization", "key=YOUR_SERVER_KEY");
                // If executeMethod throws IOException, status stays 0, matches none of the checks
                // below, and the result becomes "No Internet".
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
                    // On 400, 403 or 404 the login screen is started from the background thread,
                    // and respRegData is not reassigned, so the field's earlier value is returned.
                    Intent intent = new Intent(getApplicationContext(), Login.class);
                    startActivity(intent);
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
                // Only a real reply body reaches the JSON parser; each sentinel gets its own
                // toast, and "server error" also shows the no-internet dialog.
                if (!respRegData.equals("No Internet")) {
                    if (!respRegData.equals("server error")) {
                        if (!respRegData.equals("time out")) {
                            JSONObject jObject1 = new JSONObject(respRegData);
                            String Update_message = jObject1.optString("bible_url");
                            String status = jObject1.optString("status");
                            String rCode = jObject1.optString("statusCode");
                            String statusMsg = jObject1.optString("message");
                            url = jObject1.optString("bible_url");
                            System.out.println("Update_message : " + Update_message);
                            System.out.println("url : " + url);
                            System.out.println("status : " + status);
                            System.out.println("rCode : " + rCode);
                            System.out.println("statusMsg : " + statusMsg);
                            // A case-insensitive string comparison: "true" loads the document,
                            // "false" opens the login screen, and any other value, including the
                            // "" that optString returns for a missing field, does nothing.
                            if (status.equalsIgnoreCase("true")) {
                                url = jObject1.optString("bible_url");
                                // Same rule as MyBrowser: a bible_url ending in .pdf is
                                // percent-encoded with Uri.encode and appended as the viewer's url
                                // parameter; anything else goes to loadUrl unchanged.
                                if (url.endsWith(".pdf")) {
                                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
                                } else {
                                    view.loadUrl(url);
                                }


                            } else if (status.equalsIgnoreCase("false")) {
                                Intent intent = new Intent(getApplicationContext(), Login.class);
                                startActivity(intent);
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Time out", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        GlobalMethods.noInternetdialog(BibleRead.this);
                        Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    GlobalMethods.noInternetdialog(BibleRead.this);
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
