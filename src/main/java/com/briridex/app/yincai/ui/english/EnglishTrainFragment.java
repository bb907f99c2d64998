/*
 * Shows one subject's question types as a grid and opens a special exercise for the tapped type.
 * The subject arrives as an argument set by newInstance and read in onCreate, and each onResume
 * requests the type list again, rebuilding the grid. Both requests share one chain of checks: no
 * body, a rescode other than 10000, no data or empty respData each end in onFailed and a toast;
 * otherwise respData is decrypted with SM2Util and parsed as a JSON array. A tap runs isSelected,
 * which caches the chosen grade and section in fields that getQuestion then sends and passes on.
 */
package com.briridex.app.yincai.ui.english;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Train;
import com.briridex.app.yincai.databinding.EnglishTrainFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.ExercisePointParameter;
import com.briridex.app.yincai.net.request.ExerciseTypeParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.english.adapter.TrainListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

/**
 * 英语-专项训练
 */
public class EnglishTrainFragment extends BaseFragment {

    private static final String ARG_SECTION_NUMBER = "section_number";

    private EnglishTrainFragmentBinding binding;

    /**
     * Set from the "subject" argument in onCreate; loadData reads subject.code, so the fragment
     * must be built through newInstance with a non-null subject.
     */
    public Subjects.Subject subject;

    /**
     * Written only by isSelected. getQuestion reads these fields after its own isSelected check,
     * so they hold the grade and section chosen at the time of the tap.
     */
    private Grade gradeSelected;
    private Grade.Section sectionSelected;

    public EnglishTrainFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the subject under the key "subject", the same key onCreate reads back.
     */
    public static EnglishTrainFragment newInstance(Subjects.Subject subject) {
        EnglishTrainFragment fragment = new EnglishTrainFragment();
        Bundle args = new Bundle();
        args.putSerializable("subject", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment created without arguments fails here at once, instead of later on a null
        // subject.
        if (getArguments() == null)
            throw new AssertionError();

        this.subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so coming back from the exercise screen
        // reloads the types and their correct rates.
        loadData();
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept so getExerciseTypeSucceed can reach recyclerView later.
        return this.binding = EnglishTrainFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

    }
    private void loadData(){
        getExerciseType(subject.code);
    }

    /**
     * 获取题型
     * @param subjectCode
     */
    private void getExerciseType(String subjectCode){
        ExerciseTypeParameter requestParameter = new ExerciseTypeParameter();
        requestParameter.userToken = AppApplication.getInstance().login.authToken;
        requestParameter.subjectCode = subjectCode;
        requestParameter.type = "3";

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> subscriber = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> value) {
                // The checks go from transport to payload: no body, then a rescode other than
                // 10000, then no data, then empty respData. The first one that holds passes its
                // message to onFailed and stops the handler.
                if (value.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (value.body().rescode != 10000) {
                    onFailed(value.body().resmsg);
                    return;
                }

                ResponseParameter datas = value.body().data;
                if (datas == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(datas.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                // respData arrives encrypted; the decrypted text is expected to be a JSON array of
                // type records.
                String respData = SM2Util.decrypt(datas.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("user_exercise_type 请求结果，解密="+respData);

                getExerciseTypeSucceed(respData);
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.makeText(context, error);
            }
        };
        AppApi.api().user_exercise_type(new RequestParameter<>(requestParameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(subscriber)).subscribe(subscriber);
    }

    /**
     * Converts each element of the JSON array to a Train with Gson, then installs a new adapter
     * and click listener, replacing those from any earlier load. If the text is not a valid JSON
     * array, the exception is printed and the grid keeps what it showed before.
     */
    private void getExerciseTypeSucceed(String json){
        try {
            JSONArray result = new JSONArray(json);

            ArrayList<Train> list = new ArrayList<>();
            for (int i = 0; i < result.length(); i++) {
                Gson gson = new Gson();
                Train record = gson.fromJson(result.getJSONObject(i).toString(), Train.class);
                list.add(record);
            }

            TrainListAdapter adapter = new TrainListAdapter(subject, list);
            // A tap with no selected grade and section shows this toast and sends no request.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (!isSelected()) {
                    ToastUtil.makeText(context, "请先到英语-同步学习模块选择章节" );
                    return;
                }

                Train record = adapter.getItem(position);

                // 获取专项训练的题型列表
                getQuestion(record);
            });
            // Four columns, so for example nine types fill two full rows and one cell of a third.
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            binding.recyclerView.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every stored grade for the logged-in account and subject, takes the first grade with
     * isSelect set, then the first of its sections with isSelect set. Returns false when the list
     * is null, no grade is selected, or that grade has no selected section. A selected grade is
     * cached even when the section check then fails, and in that case sectionSelected keeps its
     * previous value.
     */
    private boolean isSelected(){
        ArrayList<Grade> grades = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (grades == null) {
            return false;
        }

        Grade gradeSelected = null;
        for (Grade grade : grades) {
            if (grade.isSelect) {
                gradeSelected = grade;
                break;
            }
        }

        if (gradeSelected == null) {
            return false;
        } else {
            this.gradeSelected = gradeSelected;
        }

        Grade.Section sectionSelected = null;
        // childs is iterated without a null check, so a selected grade must carry its section
        // list.
        for (Grade.Section section : gradeSelected.childs) {
            if (section.isSelect) {
                sectionSelected = section;
                break;
            }
        }

        if (sectionSelected == null) {
            return false;
        } else {
            this.sectionSelected = sectionSelected;
        }

        return true;
    }

    /**
     * 获取专项训练的题型列表，点击事件
     * @param record
     */
    private void getQuestion(Train record) {
        // getQuestion repeats the selection check so that it sets gradeSelected and
        // sectionSelected itself instead of depending on an earlier call.
        if (!isSelected()) {
            ToastUtil.makeText(context, "请先到同步学习模块选择章节");
            return;
        }

        // onSucceed hides this layout before any check and onFailed hides it too, so each outcome
        // handled here clears it.
        showLoadingLayout();

        ExercisePointParameter request = new ExercisePointParameter();
        request.userToken = AppApplication.getInstance().login.authToken;
        request.subjectCode = subject.code;
        // The grade's code is sent as the book code. The section is not sent; it is only passed on
        // to the exercise screen.
        request.bookCode = gradeSelected.code;
        request.quesCatagoryCode = record.code;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> subscriber = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> value) {
                hideLoadingLayout();

                if (value.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (value.body().rescode != 10000) {
                    onFailed(value.body().resmsg);
                    return;
                }

                ResponseParameter datas = value.body().data;
                if (datas == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(datas.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                String respData = SM2Util.decrypt(datas.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("exercise_type_ques 请求结果，解密="+respData);

                try {
                    JSONArray result = new JSONArray(respData);

                    ArrayList<Question> list = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        Gson gson = new Gson();
                        Question question = gson.fromJson(result.getJSONObject(i).toString(), Question.class);
                        list.add(question);
                    }

                    // The parsed questions go to the exercise screen with the subject, grade and
                    // section. An empty array still opens the screen, with an empty list.
                    IntentHelper.startExerciseSpecialActivity(context, subject, gradeSelected, sectionSelected, null, "5", list);

                } catch (JSONException e) {
                    // Unlike the type list, where the error is only printed, a malformed question
                    // array is rethrown as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailed(String error) {
                hideLoadingLayout();
                ToastUtil.makeText(context, error);
            }
        };
        AppApi.api().exercise_type_ques(new RequestParameter<>(request))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(subscriber)).subscribe(subscriber);
    }
}
