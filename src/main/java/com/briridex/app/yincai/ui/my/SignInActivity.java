/*
 * Shows the server's clock-in page in a web view under a title bar with a back button. onCreate
 * styles the status bar, enables JavaScript and loads the page for the signed-in user, while a
 * chrome client drives a loading bar; every view it touches comes from the binding that
 * getViewBinding must have set by then.
 */
package com.briridex.app.yincai.ui.my;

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
import com.briridex.app.yincai.databinding.MySignInActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.utils.Settings;

/**
 * 签到: the server's page of the user's clock-in days.
 */
public class SignInActivity extends BaseActivity {

    private MySignInActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = MySignInActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        binding.titleLayout.titleText.setText("签到");
        binding.titleLayout.backLayout.setOnClickListener(view -> finish());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar shows while a page loads and hides once progress reaches 100: 40 leaves
                // it visible, 100 hides it.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        // The base URL is the "base_url" system property, then settings.properties, then the
        // release address, with the path added directly after it; a login must already be stored
        // in AppApplication.
        binding.webView.loadUrl(Settings.get("base_url", AppApi.BASE_URL_RELEASE) + "/h5/sign_in?token=" + AppApplication.getInstance().login.authToken);
    }
}
