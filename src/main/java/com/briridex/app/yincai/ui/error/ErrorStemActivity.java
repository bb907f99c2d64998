/*
 * Loads and shows the detail of one wrong question from the error book. The list filters from the
 * intent (book, knowledge codes, wrong reason, source and revisal time type) are kept and sent
 * unchanged with every detail request. Each response carries nextWrongId. Each successful response
 * replaces the content with a new ErrorStemFragment and sets whether nextText is visible. Tapping
 * nextText repeats the request with that id, so the user walks the filtered list one question at a
 * time.
 */
package com.briridex.app.yincai.ui.error;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.ErrorDetail;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.ErrorStemActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.ErrorStemParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.error.fragment.ErrorStemFragment;
import com.briridex.app.yincai.utils.Logg;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 错题详情: one wrong question with its answer, analysis and reason; nextText goes on to the next
 * one in the list as filtered on the error book page.
 */
public class ErrorStemActivity extends BaseActivity {

    private ErrorStemActivityBinding binding;
    public Subjects.Subject subject;
    /**
     * Filters copied once from the intent. Each detail request resends them, so the next question
     * comes from the same filtered list.
     */
    private String bookCode, wrongReason, source, revisalTimeType;
    private ArrayList<String> knowledgeCodes;
    /**
     * The question on screen. It is null until the first response arrives, and nextText's listener
     * reads nextWrongId from it.
     */
    private ErrorDetail detail;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = ErrorStemActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        bookCode = getIntent().getStringExtra("bookCode");
        knowledgeCodes = (ArrayList<String>) getIntent().getSerializableExtra("knowledgeCodes");
        wrongReason = getIntent().getStringExtra("wrongReason");
        source = getIntent().getStringExtra("source");
        revisalTimeType = getIntent().getStringExtra("revisalTimeType");

        binding.titleLayout.titleText.setText("错题详情");
        binding.titleLayout.backLayout.setOnClickListener(view -> finish());
        // nextWrongId 0 means this is the last question; the button is hidden then.
        binding.nextText.setOnClickListener(view -> getWrongQuestionDetail(String.valueOf(detail.nextWrongId)));

        // The first question comes from the "wrongId" extra. Every later one comes from nextText.
        getWrongQuestionDetail(getIntent().getStringExtra("wrongId"));
    }

    /**
     * 错题详情
     *
     * @param wrongId 错题id
     */
    private void getWrongQuestionDetail(String wrongId) {
        ErrorStemParameter parameter = new ErrorStemParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.wrongId = wrongId;
        parameter.bookCode = bookCode;
        parameter.knowledgeCodes = knowledgeCodes;
        parameter.wrongReason = wrongReason;
        parameter.source = source;
        parameter.revisalTimeType = revisalTimeType;
        // Both callbacks hide the loading layout again, so it never stays up after the request
        // ends.
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                // A null result ends the callback with nothing shown. An empty string also shows
                // nothing, so the previous question stays on screen.
                String decrypt = decrypt(responseJsonResponse);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("wrong_question_detail 请求结果，解密=" + decrypt);
                if (!TextUtils.isEmpty(decrypt)) {
                    getWrongQuestionDetailSucceed(new Gson().fromJson(decrypt, ErrorDetail.class));
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().wrong_question_detail(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * detail is stored before anything else, so the nextText listener already uses this question's
     * nextWrongId.
     */
    private void getWrongQuestionDetailSucceed(ErrorDetail detail) {
        this.detail = detail;
        // The fragment is created before isShowPaint is set on it and before it is committed.
        ErrorStemFragment fragment = ErrorStemFragment.newInstance(detail);
        // As on the exercise pages, a question with neither sub-questions nor options is answered
        // by drawing, so the drawn answer is shown.
        Question question = detail.quesInfoDto;
        // For example, a question with no children and an empty option list gets isShowPaint true,
        // while one with four options gets false. question.context is read without a null check,
        // so the response must carry it.
        fragment.isShowPaint = (question.children == null || question.children.isEmpty())
                && (question.context.options == null || question.context.options.isEmpty());
        // replace, not add, keeps only one question fragment in contentLayout as the user moves
        // on.
        getSupportFragmentManager().beginTransaction().replace(binding.contentLayout.getId(), fragment).commit();
        // A nextWrongId of 0 hides the button. Any other value shows it.
        binding.nextText.setVisibility(detail.nextWrongId != 0 ? View.VISIBLE : View.GONE);
    }
}
