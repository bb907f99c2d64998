/*
 * Shows the server's error-report page in a WebView, with the login token, the "subjectCode" extra
 * and the "bookCode" extra passed as query parameters. A progress bar follows the page load, and
 * the back button closes the activity.
 */
package com.briridex.app.yincai.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.databinding.WebActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.utils.Settings;

/**
 * 错题分析: the server's page of the error book of one subject, for one volume ("0" = all).
 */
public class ErrorBookReportActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding. onCreate reads it right after super.onCreate, so the view must
     * be inflated by then.
     */
    private WebActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = WebActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        String subjectCode = getIntent().getStringExtra("subjectCode");
        String bookCode = getIntent().getStringExtra("bookCode");

        binding.titleLayout.titleText.setText("错题分析");
        binding.titleLayout.backLayout.setOnClickListener(view -> finish());

        // JavaScript is enabled for the page's scripts. Setting a plain WebViewClient makes links
        // load inside this WebView rather than in another app.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar stays visible for any progress below 100, for example 40, and is hidden
                // once the page reports 100.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // The base address comes from the Settings key "base_url", with the release address as
        // fallback. The values are appended as they are, so a missing extra becomes the text
        // "null" in the query.
        binding.webView.loadUrl(Settings.get("base_url", AppApi.BASE_URL_RELEASE) + "/h5/error_report?token=" + AppApplication.getInstance().login.authToken
                + "&subjectCode=" + subjectCode + "&bookCode=" + bookCode);
    }
}
