/*
 * Shows the papers of one paper type and lets the pupil open, continue or review each one. The
 * first list comes from the intent extra; later lists come from paper_list, fetched when the
 * screen restarts and when the report dialog closes. Opening or continuing a paper asks
 * paper_ques_detail for one question index and starts the mock exercise screen with that question,
 * or turns into the report when the reply is "null". The report path calls submit_paper and shows
 * the result in ExercisePaperFinishDialog. All four extras are read in initView and used without
 * null checks, so each must be present.
 */
package com.briridex.app.yincai.ui.mock;

import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.mock.PaperFinish;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.bean.mock.PaperType;
import com.briridex.app.yincai.databinding.MockPaperListActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.mock.PaperDetailParameter;
import com.briridex.app.yincai.net.request.mock.PaperListParameter;
import com.briridex.app.yincai.net.request.mock.PaperReportParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.dialog.ExercisePaperFinishDialog;
import com.briridex.app.yincai.ui.mock.adapter.PaperListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;

import retrofit2.Response;

/**
 * 试卷列表：the papers of one paper type in the chosen grade. A paper not started opens at its first
 * question, continueText goes on after the last answered one, reportText shows a submitted
 * paper's result. Coming back from a paper reloads the list.
 */
public class MockPaperListActivity extends BaseActivity {
    private MockPaperListActivityBinding binding;
    private Subjects.Subject subject;
    /**
     * The grade's code is sent as bookCode in both the list request and the question request.
     */
    private Grade grade;
    /**
     * The paper type supplies the title, its code filters the list, and its type is sent as
     * examType.
     */
    private PaperType paperType;
    /**
     * Created once in initView; only its rows are replaced through setList, so the click listeners
     * set there keep working after reloads.
     */
    private PaperListAdapter adapter;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = MockPaperListActivityBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        grade = (Grade) getIntent().getSerializableExtra("grade");
        paperType = (PaperType) getIntent().getSerializableExtra("paperType");
        PaperList paperList = (PaperList) getIntent().getSerializableExtra("paperList");

        binding.titleLayout.titleText.setText(paperType.name);
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());

        // Starts with no data; showPaperList fills it at the end of initView.
        adapter = new PaperListAdapter(null);
        // Registering both ids routes taps on those views to the child-click listener rather than
        // to the row click.
        adapter.addChildClickViewIds(R.id.continueText, R.id.reportText);
        adapter.setOnItemClickListener((a, view, position) -> {
            PaperList.Item item = adapter.getItem(position);
            // 没答过：从第一题开始
            if (item.answered != 1) {
                // A row tap on a paper with answered equal to 1 is ignored; only its child views
                // act on it.
                getPaperDetail(item, 1);
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            PaperList.Item item = adapter.getItem(position);
            if (view.getId() == R.id.continueText) {
                // Question indexes start at 1, so a paper with answerNum 3 resumes at question 4.
                getPaperDetail(item, item.answerNum + 1);
            } else {
                // Any child click other than continueText is on reportText, the only other
                // registered id.
                getPaperReport(item);
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(context));
        binding.list.setAdapter(adapter);
        showPaperList(paperList);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 答题回来，刷新试卷的状态
        getPaperList();
    }

    private void showPaperList(PaperList paperList) {
        // setList replaces the rows. The count text uses the server's totalcount, not the size of
        // the list.
        adapter.setList(paperList.list);
        binding.totalCountText.setText("共" + paperList.totalcount + "套试卷");
    }

    private void getPaperList() {
        PaperListParameter parameter = new PaperListParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.bookCode = grade.code;
        parameter.paperType = paperType.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                String decrypt = decrypt(responseJsonResponse);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("paper_list 请求结果，解密=" + decrypt);
                // An empty reply leaves the current list on screen.
                if (!TextUtils.isEmpty(decrypt)) {
                    showPaperList(new Gson().fromJson(decrypt, PaperList.class));
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().paper_list(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * The question at quesIndex opens the paper. After the last one ("null") every question is
     * answered, and the paper is handed in.
     */
    private void getPaperDetail(PaperList.Item item, int quesIndex) {
        PaperDetailParameter parameter = new PaperDetailParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.bookCode = grade.code;
        parameter.paperIdEnc = item.paperIdEnc;
        parameter.examType = String.valueOf(paperType.type);
        // quesIndex is 1-based: 1 opens a fresh paper, and answerNum + 1 resumes one.
        parameter.quesIndex = quesIndex;
        showLoadingLayout(R.drawable.loading_question, "题目加载中...");
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                String decrypt = decrypt(responseJsonResponse);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("paper_ques_detail 请求结果，解密=" + decrypt);
                if (TextUtils.isEmpty(decrypt)) {
                    return;
                }
                // A literal "null" reply leads into getPaperReport instead of the exercise screen.
                // Any other non-empty reply is parsed as one Question.
                if ("null".equals(decrypt)) {
                    getPaperReport(item);
                } else {
                    Question question = new Gson().fromJson(decrypt, Question.class);
                    // The exercise screen is started with the same subject, grade, item and
                    // paperType that this list was opened with.
                    IntentHelper.startExerciseMockActivity(context, subject, grade, item, paperType, question);
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().paper_ques_detail(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * 试卷报告：submit_paper gives the paper's result, shown in ExercisePaperFinishDialog; the list
     * is reloaded when it is closed.
     */
    private void getPaperReport(PaperList.Item item) {
        PaperReportParameter parameter = new PaperReportParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.paperIdEnc = item.paperIdEnc;
        // The report request carries the paper id and the subject code but no grade.
        parameter.subjectCode = subject.code;
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                String decrypt = decrypt(responseJsonResponse);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("submit_paper 请求结果，解密=" + decrypt);
                // An empty reply shows no dialog and leaves the list as it is.
                if (!TextUtils.isEmpty(decrypt)) {
                    PaperFinish paperFinish = new Gson().fromJson(decrypt, PaperFinish.class);
                    new ExercisePaperFinishDialog(context, paperFinish, () -> getPaperList()).show();
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().submit_paper(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
}
