/*
 * Shows one course document in a WebView, titled by the "tName" extra. A URL ending in ".pdf" is
 * opened through an external embedded document viewer, and any other URL loads directly.
 */
package com.torvira;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one course document: its name from the "tName" extra and its page from "attach_url". A PDF
 * is shown through the same embedded viewer BibleRead uses.
 */
public class WebviewActivity extends AppCompatActivity {
    ImageView img_back;
    TextView title;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // The extra must be present, since endsWith is called on it without a null check.
        String url = getIntent().getStringExtra("attach_url");

        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("tName"));

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // A plain WebViewClient keeps pages that the user follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // The suffix check is case-sensitive, so ".PDF" loads directly. Uri.encode escapes the
        // document URL so its own ? and & stay inside the viewer's url parameter.
        if (url.endsWith(".pdf")) {
            webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url));
        } else {
            webView.loadUrl(url);
        }
    }
}
