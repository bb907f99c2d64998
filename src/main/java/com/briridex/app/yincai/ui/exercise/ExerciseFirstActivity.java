/*
 * Runs a practice session for one minutia of a section. The first question arrives in the
 * launching intent, and each later one is fetched from the server after the previous answer is
 * saved. On next, pushAnswer posts the answer to save_user_answer. A decrypted "true" reply
 * disables the answered fragment and then either calls getQuestion for the following index or,
 * once the question's quesIndex reaches 10, asks the base class for the answer report. getQuestion
 * picks one of two endpoints from a per-account, per-subject value held by DataHelper, and falls
 * back to the report when no further question comes back. The counter current, the subject, grade,
 * source, binding and loading layout come from ExerciseBaseActivity.
 */
package com.briridex.app.yincai.ui.exercise;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.QuestionParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class ExerciseFirstActivity extends ExerciseBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry "section", "minutia" and "question". minutia.name is dereferenced
        // for the title, so a missing "minutia" extra throws NullPointerException.
        section = (Grade.Section) getIntent().getSerializableExtra("section");
        minutia = (Grade.Section.Minutia) getIntent().getSerializableExtra("minutia");
        Question question = (Question) getIntent().getSerializableExtra("question");
        binding.titleLayout.titleText.setText(minutia.name);
        binding.titleLayout.backLayout.setOnClickListener(v -> onBackPressed());
        // Only the first question comes from the intent; later ones in this class are loaded by
        // getQuestion after a successful save.
        addQuestionUI(question);
    }

    @Override
    public void nextOnclick(QuestionStemFragment stemFragment) {
        // The section and minutia read in onCreate go along, so the request carries the minutia
        // code as chapterCode and the section name as sourceName.
        pushAnswer(subject,grade,section,minutia,stemFragment);
    }
    @Override
    public void nextOnclickAnswer(QuestionStemAnswerFragment stemFragment) {

    }

    @Override
    public void getAnswerReportSucceed(AnswerReport data) {
        // Once the report has loaded, the next button is relabelled to view the report rather than
        // hidden.
        binding.nextText.setText("查看报告");
    }

    /**
     * True only once current exceeds 10: current 10 gives false and current 11 gives true. No
     * question list is consulted.
     */
    @Override
    public boolean isLast(Fragment stem) {
        return current>10;
    }

    private void pushAnswer(Subjects.Subject subject, Grade grade, Grade.Section section, Grade.Section.Minutia minutia, QuestionStemFragment stemFragment){
        // The overlay stays up until the observer's onSucceed or onFailed hides it.
        showLoadingLayout(R.drawable.loading_question,"正在提交答案...");
        AnswerParameter parameter = new AnswerParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.batchId = stemFragment.question.batchId;
        parameter.quesCode = stemFragment.question.questionId;
        parameter.answerType = stemFragment.question.answerType;
        parameter.bookCode = grade.code;
        parameter.subjectCode = subject.code;
        parameter.source = source;
        parameter.result = stemFragment.question.result;
        parameter.quesIndex = String.valueOf(stemFragment.question.quesIndex);
        parameter.chapterCode  = minutia.code;
        parameter.solvingMethod = stemFragment.question.solvingMethod;//解题方法
        parameter.thinkingMethod = stemFragment.question.thinkingMethod;//思考方法
        parameter.questionCatagory = stemFragment.question.questionCatagory;//题目分类
        parameter.addWrongBook = stemFragment.question.addWrongBook;//是否加入错题本
        if(!TextUtils.isEmpty(stemFragment.question.wrongReason)){//错误原因
            parameter.wrongReason = stemFragment.question.wrongReason;
        }
        // Duration is whole seconds since the fragment's startTime, truncated by integer division:
        // a startTime 12,800 ms earlier gives 12. startTime has to be a currentTimeMillis value
        // for this difference to hold.
        long nowTime = System.currentTimeMillis();
        int answerTime = (int)((nowTime-stemFragment.startTime)/1000);
        parameter.duration = String.valueOf(answerTime);
        // sourceName is sent for any result other than the string "100", including a null result;
        // "100" leaves it unset.
        if(!"100".equals(parameter.result)){
            parameter.sourceName = section.name;
        }

        parameter.answer = stemFragment.question.answer;
        // Each rejection in onSucceed (no body, rescode other than 10000, null data, empty
        // respData) is routed to onFailed, which hides the overlay and toasts the reason.
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {

            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                if (data.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (data.body().rescode != 10000) {
                    onFailed(data.body().resmsg);
                    return;
                }
                ResponseParameter d = data.body().data;
                if (d == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(d.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decryptedData = SM2Util.decrypt(d.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("save_user_answer 请求结果，解密=" + decryptedData);
                // parseBoolean is true only for "true" in any letter case. Any other text, or
                // null, skips the block below silently: the overlay is already hidden and no toast
                // appears.
                boolean isSucceed = Boolean.parseBoolean(decryptedData);
                if(isSucceed){
                    stemFragment.disabled();
                    // The question's own quesIndex decides the end, not current. With quesIndex 10
                    // or more the report is fetched, while quesIndex 9 still fetches another
                    // question.
                    if(stemFragment.question.quesIndex>=10){
                        getAnswerReport(stemFragment.question.batchId);
                    }else{
                        // current is passed as it stands now; getQuestion asks the server for
                        // index current+1.
                        getQuestion(minutia,stemFragment.question.batchId,current);
                    }
                }
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "提交答案失败："+resMessage);
            }
        };
        AppApi.api().save_user_answer(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
    /**
     * Fetches the next question of the minutia within the same batch; with current 3 the request
     * carries quesIndex "4". The decrypted reply goes to getQuestionSucceed. An empty or "null"
     * reply ends the session with getAnswerReport, as does a failure whose message contains the
     * no-questions-left phrase.
     */
    private void getQuestion(Grade.Section.Minutia minutia,String batchId,int current){
        showLoadingLayout(R.drawable.loading_question,"题目加载中...");
        QuestionParameter parameter = new QuestionParameter();
        parameter.chapterCode = minutia.code;
        parameter.subjectCode  = subject.code;
        parameter.batchId = batchId;
        parameter.quesIndex = String.valueOf(current+1);
        parameter.userToken =  AppApplication.getInstance().login.authToken;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {

            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                if (data.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (data.body().rescode != 10000) {
                    onFailed(data.body().resmsg);
                    return;
                }
                ResponseParameter d = data.body().data;
                if (d == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(d.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decryptedData = SM2Util.decrypt(d.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("push_question_second | firstQuestion 请求结果，解密=" + decryptedData);
                // The decrypted text is checked against the literal "null" as well as empty, and
                // either one leads to the report instead of a new question.
                if(!TextUtils.isEmpty(decryptedData)&&!"null".equals(decryptedData)){
                    getQuestionSucceed(decryptedData);
                }else{
                    getAnswerReport(batchId);
                }
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                // Matching is on message text, so a server resmsg containing this phrase, routed
                // here from onSucceed, also ends the session with the report instead of a toast.
                if(resMessage.contains("没有题目了")){
                    getAnswerReport(batchId);
                }else{
                    ToastUtil.makeText(context, "获取题目失败："+resMessage);
                }
            }
        };
        // This local source shadows the inherited source field only inside this method. A stored
        // value of exactly "second" selects push_question_second; anything else, including empty,
        // selects firstQuestion.
        String source  = DataHelper.getFirstQuestion(context,AppApplication.getInstance().login.account,subject.code);
        if(!TextUtils.isEmpty(source)&& "second".equals(source)){
            AppApi.api().push_question_second(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                    .compose(RxHelper.start_finish(observer)).subscribe(observer);
        }else{
            AppApi.api().firstQuestion(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                    .compose(RxHelper.start_finish(observer)).subscribe(observer);
        }
    }
    /**
     * Only the first element of the decrypted JSON array is mapped to a Question with Gson and
     * shown. An empty array makes getJSONObject(0) throw JSONException, which is only printed, so
     * no question is added.
     */
    private void getQuestionSucceed(String data){
        hideLoadingLayout();
        try {
            JSONArray jsonArr = new JSONArray(data);
            Gson gson = new Gson();
            Question  nextQuestion =  gson.fromJson(jsonArr.getJSONObject(0).toString(), Question.class);
            addQuestionUI(nextQuestion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
