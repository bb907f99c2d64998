/*
 * Shows the concise page for the subject passed in the "subject" extra, in a full-screen WebView.
 * The title is the subject's name and the back area closes the screen. The address comes from
 * EnglishConciseFragment.url, so this screen and the concise pane load the same page.
 */
package com.briridex.app.yincai.ui.english;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.EnglishConciseActivityBinding;

/**
 * 精讲 on a screen of its own (extra subject): the concise page with its loading progress.
 */
public class EnglishConciseActivity extends BaseActivity {

    private EnglishConciseActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = EnglishConciseActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        Subjects.Subject subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        binding.titleLayout.titleText.setText(subject.name + "·精讲");
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again whenever a new load reports less.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.webView.loadUrl(EnglishConciseFragment.url(subject));
    }
}
