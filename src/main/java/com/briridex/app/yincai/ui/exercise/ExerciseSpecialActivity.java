/*
 * Runs special training over a question list that arrives whole in the intent, under the chosen
 * section and, when given, minutia. The base counter current serves as the index of the next
 * question to show. Each answer is saved with save_user_answer. After a true reply, the page is
 * locked and either the next list item is added or, after the last one, the batch report is
 * fetched. After that, nextText reads 查看报告 and reopens the report.
 */
package com.briridex.app.yincai.ui.exercise;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.AnswerParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.Logg;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 专项训练：the questions of a training list, passed in the intent, answered one after the other
 * under the chosen section (minutia may be absent: English passes none), then the report.
 */
public class ExerciseSpecialActivity extends ExerciseBaseActivity {

    /**
     * The full list. Because addQuestionUI raises current after adding, current is 1 once item 0
     * is shown.
     */
    private ArrayList<Question> questions_All;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section = (Grade.Section) getIntent().getSerializableExtra("section");
        minutia = (Grade.Section.Minutia) getIntent().getSerializableExtra("minutia");
        questions_All = (ArrayList<Question>) getIntent().getSerializableExtra("questions");
        binding.titleLayout.titleText.setText(subject.name + "·专项训练");
        binding.titleLayout.backLayout.setOnClickListener(v -> onBackPressed());
        // A missing or empty list ends the screen before any page exists. The return keeps
        // addQuestionUI from running.
        if (questions_All == null || questions_All.isEmpty()) {
            ToastUtil.makeText(context, "没有题目");
            finish();
            return;
        }
        // current is still 0 here, so the first item is shown.
        addQuestionUI(questions_All.get(current));
    }

    @Override
    public void nextOnclick(QuestionStemFragment stemFragment) {
        pushAnswer(stemFragment);
    }

    @Override
    public void nextOnclickAnswer(QuestionStemAnswerFragment stemFragment) {

    }

    @Override
    public void getAnswerReportSucceed(AnswerReport data) {
        binding.nextText.setText("查看报告");
    }

    @Override
    public boolean isLast(Fragment stem) {
        // With three questions, adding the third makes current 3, so this returns true and the
        // button reads 提交.
        return current >= questions_All.size();
    }

    private void pushAnswer(QuestionStemFragment stemFragment) {
        showLoadingLayout(R.drawable.loading_question, "正在提交答案...");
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
        // The finer minutia code is used when present; otherwise the section's code is sent.
        parameter.chapterCode = minutia != null ? minutia.code : section.code;
        parameter.solvingMethod = stemFragment.question.solvingMethod;//解题方法
        parameter.thinkingMethod = stemFragment.question.thinkingMethod;//思考方法
        parameter.questionCatagory = stemFragment.question.questionCatagory;//题目分类
        parameter.addWrongBook = stemFragment.question.addWrongBook;//是否加入错题本
        if (!TextUtils.isEmpty(stemFragment.question.wrongReason)) {//错误原因
            parameter.wrongReason = stemFragment.question.wrongReason;
        }
        parameter.duration = String.valueOf((int) ((System.currentTimeMillis() - stemFragment.startTime) / 1000));
        // Only an answer whose result isn't "100" names the section as its source in the error
        // book.
        if (!"100".equals(parameter.result)) {
            parameter.sourceName = section.name;
        }
        parameter.answer = stemFragment.question.answer;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {

            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decryptedData = decrypt(data);
                if (decryptedData == null) {
                    return;
                }
                Logg.debug("save_user_answer 请求结果，解密=" + decryptedData);
                // Only a reply reading true, in any letter case, moves on. Otherwise the page
                // stays editable.
                if (Boolean.parseBoolean(decryptedData)) {
                    stemFragment.disabled();
                    // current already counts the page just answered, so it is the index of the
                    // next item. With three questions, current 2 adds item 2, and current 3
                    // fetches the report.
                    if (current < questions_All.size()) {
                        addQuestionUI(questions_All.get(current));
                    } else {
                        // The report is requested for the batch of the last answered question.
                        getAnswerReport(stemFragment.question.batchId);
                    }
                }
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "提交答案失败：" + resMessage);
            }
        };
        AppApi.api().save_user_answer(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
}
