/*
 * Runs a correction session over a user's wrong questions, one at a time, on top of the question
 * UI in ExerciseBaseActivity. The intent supplies the first question and the current and next
 * wrong ids. Pressing next submits the answer for wrongId through save_user_answer. On a true
 * result the question is locked and push_wrong_question fetches the question for nextWrongId. Each
 * fetch moves both ids one step forward, so together they act as a cursor over a chain the server
 * returns, and the session ends when no next id is left. Both requests check the reply the same
 * way: non-null body, rescode 10000, non-empty respData, then SM2 decryption.
 */
package com.briridex.app.yincai.ui.exercise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.event.ErrorRefreshEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.WrongQuestionParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 错题订正页面
 */
public class ExerciseWrongActivity extends ExerciseBaseActivity {

    /**
     * Id of the record being answered now, sent as AnswerParameter.wrongId; while it is empty,
     * pressing next does nothing.
     */
    private String wrongId;
    /**
     * Id of the record to fetch after a successful submit; empty means the current record is the
     * last one.
     */
    private String nextWrongId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        wrongId = getIntent().getStringExtra("wrongId");
        nextWrongId = getIntent().getStringExtra("nextWrongId");

        // The first question comes serialized in the intent, so no request is needed to show it;
        // later questions come from getWrongQuestion.
        Question question = (Question) getIntent().getSerializableExtra("question");
        binding.titleLayout.titleText.setText("错题订正");
        binding.titleLayout.backLayout.setOnClickListener(view -> {
            onBackPressed();
        });

        addQuestionUI(question);
    }

    /**
     * Submits only while a wrongId is held; with an empty one the click is ignored and no message
     * is shown.
     */
    @Override
    public void nextOnclick(QuestionStemFragment stemFragment) {
        if (!TextUtils.isEmpty(wrongId)) {
            pushAnswer(wrongId, stemFragment);
        }
    }

    /**
     * Clicks from the answer-view fragment do nothing on this page; only QuestionStemFragment
     * clicks submit.
     */
    @Override
    public void nextOnclickAnswer(QuestionStemAnswerFragment stemFragment) {

    }

    /**
     * The report only relabels the next button here; the session state is left unchanged.
     */
    @Override
    public void getAnswerReportSucceed(AnswerReport report) {
        binding.nextText.setText("查看报告");
    }

    /**
     * This page never marks a question as last; the end is decided in pushAnswer by an empty
     * nextWrongId.
     */
    @Override
    public boolean isLast(Fragment stemFragment) {
        return false;
    }

    private void pushAnswer(String wrongId, QuestionStemFragment stemFragment) {
        showLoadingLayout(R.drawable.loading_question, "正在提交答案...");
        AnswerParameter parameter = new AnswerParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.batchId = stemFragment.question.batchId;
        parameter.answer = stemFragment.question.answer;
        parameter.answerType = stemFragment.question.answerType;
        parameter.result = stemFragment.question.result;
        parameter.wrongId = wrongId;
        long nowTime = System.currentTimeMillis();
        // Whole seconds since the fragment's startTime, truncated by integer division; for
        // example, 95,400 ms elapsed gives 95.
        int answerTime = (int) ((nowTime - stemFragment.startTime) / 1000);
        parameter.duration = String.valueOf(answerTime);

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                // The checks run in a fixed order (body, rescode, data, respData), and each
                // failure goes through onFailed, which hides the loading layout and shows a toast
                // with the message.
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter dataEncodeParameter = responseJsonResponse.body().data;
                if (dataEncodeParameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(dataEncodeParameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                // The decrypted payload is read as a boolean. Boolean.parseBoolean returns true
                // only for "true" in any case, so any other text, or null, skips the rest; only
                // the loading layout has been hidden.
                String resultJson = SM2Util.decrypt(dataEncodeParameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("save_user_answer 请求结果，解密=" + resultJson);
                boolean isSucceed = Boolean.parseBoolean(resultJson);
                if (isSucceed) {
                    //提交成功，判题
                    stemFragment.disabled();
                    // An empty nextWrongId ends the session: the next button is hidden, isFinish
                    // is set and the error book hears of this last correction.
                    if (!TextUtils.isEmpty(nextWrongId)) {
                        // Passes the submitted question's batchId and the activity's subject code,
                        // so the next question is requested in the same batch and subject.
                        getWrongQuestion(nextWrongId, stemFragment.question.batchId, subject.code);
                    } else {
                        EventBus.getDefault().post(new ErrorRefreshEvent(subject));
                        binding.nextText.setVisibility(View.GONE);
                        isFinish = true;
                        ToastUtil.makeText(context, "已做完全部题目");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "提交答案失败：" + msg);
            }
        };
        AppApi.api().save_user_answer(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * Loads the question for nextWrongId and moves the id cursor forward; it is called only after
     * a successful submit.
     */
    private void getWrongQuestion(String nextWrongId, String batchId, String subjectCode) {
        WrongQuestionParameter wrongQuestionParameter = new WrongQuestionParameter();
        wrongQuestionParameter.userToken = AppApplication.getInstance().login.authToken;
        wrongQuestionParameter.wrongId = nextWrongId;
        wrongQuestionParameter.subjectCode = subjectCode;
        // An empty batchId is not copied, so that field keeps its default value in the request.
        if (!TextUtils.isEmpty(batchId)) {
            wrongQuestionParameter.batchId = batchId;
        }

        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }

                ResponseParameter dataEncodeParameter = responseJsonResponse.body().data;
                if (dataEncodeParameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(dataEncodeParameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String resultJson = SM2Util.decrypt(dataEncodeParameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("push_wrong_question 请求结果，解密=" + resultJson);
                // An empty decrypted result leaves both ids and the shown question unchanged.
                if (!TextUtils.isEmpty(resultJson)) {
                    // Posted before parsing, so the error book refreshes even if the payload later
                    // fails to parse.
                    EventBus.getDefault().post(new ErrorRefreshEvent(subject));
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = new JSONObject(resultJson);
                        // Shifts the cursor. With wrongId A and nextWrongId B, after the fetch
                        // wrongId is B and nextWrongId is the server's new value. optString
                        // returns "" for a missing key, which makes the next submit end the
                        // session.
                        wrongId = ExerciseWrongActivity.this.nextWrongId;
                        ExerciseWrongActivity.this.nextWrongId = jsonObject.optString("nextWrongId");
                        // quesInfoDto is read as a string and parsed again by Gson into a
                        // Question, which addQuestionUI then shows.
                        Question question = gson.fromJson(jsonObject.optString("quesInfoDto"), Question.class);
                        Logg.debug("wrongId==" + wrongId);
                        addQuestionUI(question);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }

                }

            }

            // A failed fetch only hides the loading layout; no toast is shown and the ids are not
            // moved.
            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
            }
        };
        AppApi.api().push_wrong_question(new RequestParameter<>(wrongQuestionParameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
