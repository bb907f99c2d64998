/*
 * Runs a mock exam paper on top of ExerciseBaseActivity, starting from the question passed in the
 * intent. Each answer is saved with save_user_answer_paper. After a true reply, the page is locked
 * and nextQuestion either fetches quesIndex + 1 with paper_ques_detail or, once the paper's
 * totalCount is reached, hands the paper in with submit_paper. A "null" question reply also leads
 * to handing in. The result appears in ExercisePaperFinishDialog, whose callback closes the
 * activity.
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
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.mock.PaperFinish;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.bean.mock.PaperType;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.mock.MockAnswerParameter;
import com.briridex.app.yincai.net.request.mock.PaperDetailParameter;
import com.briridex.app.yincai.net.request.mock.PaperReportParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.dialog.ExercisePaperFinishDialog;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.Logg;

import retrofit2.Response;

/**
 * 模考答题：a paper answered question by question. Each answer is saved with the paper, the next
 * question is fetched by its index, and after the last one the paper is handed in and its result
 * shown in ExercisePaperFinishDialog.
 */
public class ExerciseMockActivity extends ExerciseBaseActivity {

    /**
     * The chosen paper. paperId is used to save answers and paperIdEnc to fetch questions and hand
     * in. totalCount is parsed as an int on each use, so it must hold numeric text.
     */
    private PaperList.Item item;
    /**
     * Its type is sent as examType when the next question is fetched.
     */
    private PaperType paperType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = (PaperList.Item) getIntent().getSerializableExtra("item");
        paperType = (PaperType) getIntent().getSerializableExtra("paperType");
        // The first question comes ready in the intent. Only the later ones are fetched.
        Question question = (Question) getIntent().getSerializableExtra("question");
        binding.titleLayout.titleText.setText(item.paperName);
        binding.titleLayout.backLayout.setOnClickListener(v -> onBackPressed());
        addQuestionUI(question);
    }

    @Override
    public void nextOnclick(QuestionStemFragment stemFragment) {
        pushAnswer(stemFragment);
    }

    /**
     * The answer is saved already: go on from there.
     */
    @Override
    public void nextOnclickAnswer(QuestionStemAnswerFragment stemFragment) {
        // The answer was saved before the answer page replaced the question, so nothing is sent
        // again. next() guarantees the last question is the page in hand.
        nextQuestion(questions.get(questions.size() - 1));
    }

    @Override
    public void getAnswerReportSucceed(AnswerReport report) {

    }

    /**
     * The question shown last is the paper's last one: its index reaches the paper's totalCount.
     */
    @Override
    public boolean isLast(Fragment stemFragment) {
        // The last question shown is checked, not the page passed in. With totalCount "20",
        // quesIndex 20 gives true and the button reads 提交, while 19 gives 下一题.
        return questions.get(questions.size() - 1).quesIndex >= Integer.parseInt(item.totalCount);
    }

    private void nextQuestion(Question question) {
        // Same boundary as isLast. With totalCount "20", quesIndex 19 fetches question 20, and
        // quesIndex 20 hands the paper in.
        if (question.quesIndex >= Integer.parseInt(item.totalCount)) {
            submitPaper();
        } else {
            getQuestion(question.quesIndex + 1);
        }
    }

    private void pushAnswer(QuestionStemFragment stemFragment) {
        showLoadingLayout(R.drawable.loading_question, "正在提交答案...");
        MockAnswerParameter parameter = new MockAnswerParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        // grade comes from the base class's "grade" extra.
        parameter.bookCode = grade.code;
        parameter.subjectCode = subject.code;
        parameter.paperId = item.paperId;
        parameter.batchId = stemFragment.question.batchId;
        parameter.quesIndex = String.valueOf(stemFragment.question.quesIndex);
        parameter.source = item.source;
        parameter.answer = stemFragment.question.answer;
        parameter.answerType = stemFragment.question.answerType;
        parameter.result = stemFragment.question.result;
        parameter.addWrongBook = stemFragment.question.addWrongBook;
        // An empty wrong reason is not sent, so the field keeps its default.
        if (!TextUtils.isEmpty(stemFragment.question.wrongReason)) {
            parameter.wrongReason = stemFragment.question.wrongReason;
        }
        // The paper's name is the source of a wrong answer in the error book.
        if (!"100".equals(parameter.result)) {
            parameter.sourceName = item.paperName;
        }
        // Whole seconds since the page started, truncated. For example, 65,900 ms gives "65".
        parameter.duration = String.valueOf((int) ((System.currentTimeMillis() - stemFragment.startTime) / 1000));
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decryptedData = decrypt(data);
                if (decryptedData == null) {
                    return;
                }
                Logg.debug("paper save_user_answer 请求结果，解密=" + decryptedData);
                // Only a reply reading true, in any letter case, moves on. Any other text, such as
                // "false", leaves the page editable with no message.
                if (Boolean.parseBoolean(decryptedData)) {
                    // The page is locked before the flow moves on, so the saved answer can't be
                    // changed.
                    stemFragment.disabled();
                    nextQuestion(stemFragment.question);
                }
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "提交答案失败：" + resMessage);
            }
        };
        AppApi.api().save_user_answer_paper(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * The paper's question at quesIndex; "null" past the last one hands the paper in.
     */
    private void getQuestion(int quesIndex) {
        showLoadingLayout(R.drawable.loading_question, "题目加载中...");
        PaperDetailParameter parameter = new PaperDetailParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.bookCode = grade.code;
        parameter.paperIdEnc = item.paperIdEnc;
        parameter.examType = String.valueOf(paperType.type);
        parameter.quesIndex = quesIndex;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decryptedData = decrypt(data);
                if (decryptedData == null) {
                    return;
                }
                Logg.debug("paper_ques_detail 请求结果，解密=" + decryptedData);
                // The text "null" means there is no question at this index, so the paper is handed
                // in instead.
                if ("null".equals(decryptedData)) {
                    submitPaper();
                } else {
                    // Adding the page also refreshes the button text through isLast.
                    addQuestionUI(new Gson().fromJson(decryptedData, Question.class));
                }
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "获取题目失败：" + resMessage);
            }
        };
        AppApi.api().paper_ques_detail(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * 交卷：the result goes to ExercisePaperFinishDialog, whose button closes the paper.
     */
    private void submitPaper() {
        showLoadingLayout(R.drawable.loading_question, "正在交卷...");
        PaperReportParameter parameter = new PaperReportParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.paperIdEnc = item.paperIdEnc;
        parameter.subjectCode = subject.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decryptedData = decrypt(data);
                if (decryptedData == null) {
                    return;
                }
                Logg.debug("submit_paper 请求结果，解密=" + decryptedData);
                PaperFinish paperFinish = new Gson().fromJson(decryptedData, PaperFinish.class);
                // Stops the timer at its next tick.
                isFinish = true;
                // Closing the dialog's button ends the activity.
                new ExercisePaperFinishDialog(context, paperFinish, () -> finish()).show();
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "交卷失败：" + resMessage);
            }
        };
        AppApi.api().submit_paper(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
}
