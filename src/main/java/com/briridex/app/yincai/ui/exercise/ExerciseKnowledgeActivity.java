/*
 * Runs practice over a fixed list of questions for one knowledge point, all handed over in the
 * launching intent. Each tap on next posts the answer to save_user_answer. When the decrypted
 * reply is "true", the answered fragment is disabled and the question at index current is shown,
 * or, once current reaches the list size, the base class fetches the answer report. The inherited
 * counter current indexes questions_All, and subject, grade, source and the loading layout also
 * come from ExerciseBaseActivity.
 */
package com.briridex.app.yincai.ui.exercise;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import retrofit2.Response;

public class ExerciseKnowledgeActivity extends ExerciseBaseActivity {

    /**
     * knowledgeName is the title and the sourceName for answers not marked "100"; knowledgeCode is
     * sent as chapterCode.
     */
    private String knowledgeName,knowledgeCode;
    /**
     * Read once from the "questions" extra and never fetched again. It must hold an element at
     * index current when onCreate runs, or get throws IndexOutOfBoundsException.
     */
    private ArrayList<Question> questions_All;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        knowledgeName = getIntent().getStringExtra("knowledgeName");
        knowledgeCode = getIntent().getStringExtra("knowledgeCode");
        questions_All = (ArrayList<Question>) getIntent().getSerializableExtra("questions");
        binding.titleLayout.titleText.setText(knowledgeName);
        binding.titleLayout.backLayout.setOnClickListener(v -> onBackPressed());
        addQuestionUI(questions_All.get(current));
    }

    @Override
    public void nextOnclick(QuestionStemFragment stemFragment) {
        // No section or minutia is involved here; the knowledge code and name take their places in
        // the request.
        pushAnswer(subject,grade,stemFragment);
    }
    @Override
    public void nextOnclickAnswer(QuestionStemAnswerFragment stemFragment) {

    }

    @Override
    public void getAnswerReportSucceed(AnswerReport data) {
        // After the report loads, the next button is hidden rather than relabelled.
        binding.nextText.setVisibility(View.GONE);
    }

    @Override
    public boolean isLast(Fragment stem) {
        // True once the list's last question is shown: with 5 questions, current 5.
        return current>=questions_All.size();
    }

    private void pushAnswer(Subjects.Subject subject, Grade grade, QuestionStemFragment stemFragment){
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
        parameter.chapterCode  = knowledgeCode;
        parameter.solvingMethod = stemFragment.question.solvingMethod;//解题方法
        parameter.thinkingMethod = stemFragment.question.thinkingMethod;//思考方法
        parameter.questionCatagory = stemFragment.question.questionCatagory;//题目分类
        parameter.addWrongBook = stemFragment.question.addWrongBook;//是否加入错题本
        if(!TextUtils.isEmpty(stemFragment.question.wrongReason)){//错误原因
            parameter.wrongReason = stemFragment.question.wrongReason;
        }
        // Whole seconds since the fragment's startTime, truncated: 7,900 ms elapsed gives 7.
        long nowTime = System.currentTimeMillis();
        int answerTime = (int)((nowTime-stemFragment.startTime)/1000);
        parameter.duration = String.valueOf(answerTime);

        // Any result other than "100", null included, carries knowledgeName as sourceName.
        if(!"100".equals(parameter.result)){
            parameter.sourceName = knowledgeName;
        }
        parameter.answer = stemFragment.question.answer;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {

            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                // Every rejection below goes to onFailed, which hides the overlay and toasts the
                // reason.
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
                // Only "true" in any letter case counts; any other reply leaves the fragment
                // enabled and shows no toast.
                boolean isSucceed = Boolean.parseBoolean(decryptedData);
                if(isSucceed){
                    stemFragment.disabled();
                    // The end is decided by list length, not by quesIndex. With 5 questions,
                    // current 3 shows questions_All.get(3) and current 5 fetches the report for
                    // the answered question's batch.
                    if(current<questions_All.size()){
                        addQuestionUI(questions_All.get(current));
                    }else{
                        getAnswerReport(stemFragment.question.batchId);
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

}
