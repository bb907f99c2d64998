/*
 * Shows a page in an in-app WebView under a title bar, with a bar that tracks loading. The binding
 * is assigned in getViewBinding and first read after super.onCreate. The base class must therefore
 * have inflated it by then.
 */
package com.briridex.app.yincai.ui.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.databinding.WebActivityBinding;

/**
 * A web page: the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity {

    private WebActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        // The assignment both keeps the binding for onCreate and hands it to the base class.
        return binding = WebActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        // A missing "title" extra leaves the title empty.
        binding.titleLayout.titleText.setText(getIntent().getStringExtra("title"));
        // Back closes the screen rather than stepping back through the page history.
        binding.titleLayout.backLayout.setOnClickListener(view -> finish());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapped links would be handed to another app instead of loading
        // here.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later page reports less than 100.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
