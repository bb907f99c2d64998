/*
 * Opens one knowledge item. initView reads subject, grade, section and studyBean from the intent
 * extras, shows the item's name as the title and loads its contentUrl picture with Glide. The
 * start button runs getQuestion, which sends a QuestionKnowledgePointParameter to
 * knowledge_point_ques. It decrypts the reply into a question list and opens the knowledge
 * practice screen with it. A loading layout covers the wait and is hidden on both success and
 * failure.
 */
package com.briridex.app.yincai.ui.english;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.englist.StudyBean;
import com.briridex.app.yincai.databinding.EnglishStudyActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.QuestionKnowledgePointParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * One knowledge item of a unit (extras subject, grade, section, studyBean): its content picture,
 * and the practice of its questions.
 */
public class EnglishStudyActivity extends BaseActivity {

    private EnglishStudyActivityBinding binding;
    private Subjects.Subject subject;
    private Grade grade;
    private Grade.Section section;
    private StudyBean studyBean;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = EnglishStudyActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        // All four extras must be present: getQuestion reads a code from each, and the title and
        // picture come from studyBean.
        subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        grade = (Grade) getIntent().getSerializableExtra("grade");
        section = (Grade.Section) getIntent().getSerializableExtra("section");
        studyBean = (StudyBean) getIntent().getSerializableExtra("studyBean");

        binding.titleLayout.titleText.setText(studyBean.name);
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());
        Glide.with(this).load(studyBean.contentUrl).into(binding.contentUrlImage);
        binding.startLayout.setOnClickListener(v -> getQuestion());
    }

    /**
     * 知识点练习: the item's questions, then the practice screen.
     */
    private void getQuestion() {
        // Shown before the request. Both callbacks hide it first, so it is cleared whatever the
        // outcome.
        showLoadingLayout();
        QuestionKnowledgePointParameter parameter = new QuestionKnowledgePointParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.subjectCode = subject.code;
        // The grade's code goes in as the book code, the section's code as the chapter code, and
        // the item's code as the knowledge point.
        parameter.bookCode = grade.code;
        parameter.chapterCode = section.code;
        parameter.knowledgePoint = studyBean.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decrypt = decrypt(data);
                // A null decrypt result ends the callback with the loading layout already hidden
                // and nothing shown here.
                if (decrypt == null) {
                    return;
                }
                Logg.debug("knowledge_point_ques 请求结果，解密=" + decrypt);
                ArrayList<Question> questions = new Gson().fromJson(decrypt, new TypeToken<ArrayList<Question>>() {
                }.getType());
                // A null or empty list only shows a toast, and the user stays on this screen.
                if (questions == null || questions.isEmpty()) {
                    ToastUtil.makeText(context, "没有题目了");
                    return;
                }
                // The item's name and code go along, so the practice screen needs no other lookup.
                IntentHelper.startExerciseKnowledgeActivity(context, subject, grade, studyBean.name, studyBean.code, "1", questions);
            }

            @Override
            public void onFailed(String message) {
                hideLoadingLayout();
                ToastUtil.makeText(context, message);
            }
        };
        // The same observer is handed to start_finish and then subscribed.
        AppApi.api().knowledge_point_ques(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
