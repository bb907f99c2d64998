/*
 * Holds the concise pane of the English page. onCreate reads the subject and bookVersion
 * arguments. If there is no bookVersion, initView shows the empty view. Otherwise it builds a
 * WebView in code and adds it into the layout's webView container. onResume loads url each time,
 * and url is shared with EnglishConciseActivity.
 */
package com.briridex.app.yincai.ui.english;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.EnglishConciseFragmentBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.utils.Settings;

/**
 * 精讲: the subject's concise notes, a web page of the server. Without a textbook the empty view
 * shows instead.
 */
public class EnglishConciseFragment extends BaseFragment {

    private EnglishConciseFragmentBinding binding;
    private Subjects.Subject subject;
    private PeriodGradeSubject.Subject.BookVersions bookVersion;
    /**
     * Stays null when there is no textbook, which is what makes onResume skip loading.
     */
    private WebView webView;

    public static EnglishConciseFragment newInstance(Subjects.Subject subject, PeriodGradeSubject.Subject.BookVersions bookVersion) {
        EnglishConciseFragment fragment = new EnglishConciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        bundle.putSerializable("bookVersion", bookVersion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always sets the arguments, so a fragment created another way fails here at
        // once.
        if (getArguments() == null) throw new AssertionError();
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
        bookVersion = (PeriodGradeSubject.Subject.BookVersions) getArguments().getSerializable("bookVersion");
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = EnglishConciseFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        if (bookVersion == null) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            return;
        }
        // Created from the fragment's context and placed inside binding.webView, which serves here
        // as the container that receives addView.
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        binding.webView.addView(webView);
    }

    /**
     * The page is loaded again each time the pane is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // EnglishFragment also calls onResume directly when the concise radio is picked, so the
        // page reloads on every switch to this pane.
        if (webView != null) {
            webView.loadUrl(url(subject));
        }
    }

    /**
     * The address is the base_url setting, or AppApi.BASE_URL_RELEASE when that is not set, plus
     * "/h5/concise?token=" with the auth token and "&subjectCode=" with the subject code. The
     * values are appended as they are, without URL encoding. The method is package-private so the
     * activity in this package can reuse it.
     */
    static String url(Subjects.Subject subject) {
        return Settings.get("base_url", AppApi.BASE_URL_RELEASE) + "/h5/concise?token="
                + AppApplication.getInstance().login.authToken + "&subjectCode=" + subject.code;
    }
}
