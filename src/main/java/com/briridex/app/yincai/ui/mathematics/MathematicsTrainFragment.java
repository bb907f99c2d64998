/*
 * Shows a subject's training categories in three switchable grids and opens a training screen when
 * a category is tapped. On every resume, loadData asks the server for category types 1, 2 and 3.
 * Each response is checked, decrypted with SM2, parsed into Train objects and copied into the
 * matching list behind its adapter. A tap records the position and confirms through isSelected
 * that a grade, section and minutia are stored as selected. It then requests questions for that
 * category and hands the selection, questions, all three lists, type and position to IntentHelper.
 */
package com.briridex.app.yincai.ui.mathematics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Train;
import com.briridex.app.yincai.databinding.MathematicsTrainFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.ExercisePointParameter;
import com.briridex.app.yincai.net.request.ExerciseTypeParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.mathematics.adapter.TrainListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

/**
 * 数学专项训练
 */
public class MathematicsTrainFragment extends BaseFragment {

    /**
     * Assigned in getFragmentLayout and read by initView and the radio listener.
     */
    private MathematicsTrainFragmentBinding binding;
    /**
     * Read back from the arguments in onCreate; its code goes into every request and into the
     * local grade lookup.
     */
    public Subjects.Subject subject;
    /**
     * The fragment owns these lists and its adapters hold the same instances. Updates therefore
     * clear and refill them in place rather than replacing them, and all three are passed whole to
     * the training screen.
     */
    private final ArrayList<Train> trains1 = new ArrayList<>();
    private final ArrayList<Train> trains2 = new ArrayList<>();
    private final ArrayList<Train> trains3 = new ArrayList<>();
    private TrainListAdapter trainListAdapter1;
    private TrainListAdapter trainListAdapter2;
    private TrainListAdapter trainListAdapter3;
    /**
     * These three fields are filled level by level inside isSelected, and getQuestion only reads
     * them after it returns true.
     */
    private Grade gradeSelected;//选择的年级
    private Grade.Section sectionSelected;//选择的部分
    private Grade.Section.Minutia minutiaSelected;//选择的细目
    /**
     * One field shared by all three grids: it holds the last tapped position whichever grid it
     * came from, and is sent alongside type.
     */
    private int trainsIndex;//点击的item位置，暂存

    /**
     * Stores the subject under the key "subject", the same key onCreate reads.
     */
    public static MathematicsTrainFragment newInstance(Subjects.Subject subject) {
        MathematicsTrainFragment fragment = new MathematicsTrainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments, rather than through newInstance, fails here
        // instead of later on a null subject.
        if (getArguments() == null) {
            throw new AssertionError();
        }
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the three grids are fetched again each time the fragment comes
        // back into view.
        loadData();
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        binding = MathematicsTrainFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();

        //单选按钮
        RadioGroup trainGroup = binding.trainGroup;
        // Exactly one grid layout is visible per checked button; any other checkedId leaves
        // visibility as it was.
        trainGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.train1Radio) {
                binding.train1Layout.setVisibility(View.VISIBLE);
                binding.train2Layout.setVisibility(View.GONE);
                binding.train3Layout.setVisibility(View.GONE);
            } else if (checkedId == R.id.train2Radio) {
                binding.train1Layout.setVisibility(View.GONE);
                binding.train2Layout.setVisibility(View.VISIBLE);
                binding.train3Layout.setVisibility(View.GONE);
            } else if (checkedId == R.id.train3Radio) {
                binding.train1Layout.setVisibility(View.GONE);
                binding.train2Layout.setVisibility(View.GONE);
                binding.train3Layout.setVisibility(View.VISIBLE);
            }
        });

        //适配器
        this.trainListAdapter1 = new TrainListAdapter(1, this.trains1);
        // Four columns per row in each grid.
        binding.recycler1.setLayoutManager(new GridLayoutManager(this.context, 4));
        binding.recycler1.setAdapter(this.trainListAdapter1);

        this.trainListAdapter2 = new TrainListAdapter(2, this.trains2);
        binding.recycler2.setLayoutManager(new GridLayoutManager(this.context, 4));
        binding.recycler2.setAdapter(this.trainListAdapter2);

        this.trainListAdapter3 = new TrainListAdapter(3, this.trains3);
        binding.recycler3.setLayoutManager(new GridLayoutManager(this.context, 4));
        binding.recycler3.setAdapter(this.trainListAdapter3);

        // The position is stored before getQuestion because the asynchronous callback reads
        // trainsIndex later, when it opens the training screen.
        this.trainListAdapter1.setOnItemClickListener((adapter, view, position) -> {
            this.trainsIndex = position;
            Train train = trainListAdapter1.getItem(position);
            getQuestion(1, train);
        });

        this.trainListAdapter2.setOnItemClickListener((adapter, view, position) -> {
            this.trainsIndex = position;
            Train train = trainListAdapter2.getItem(position);
            getQuestion(2, train);
        });

        this.trainListAdapter3.setOnItemClickListener((adapter, view, position) -> {
            this.trainsIndex = position;
            Train train = trainListAdapter3.getItem(position);
            getQuestion(3, train);
        });
    }

    private void loadData() {
        // Three independent requests that may complete in any order; each response writes only the
        // list for its own type.
        getExerciseType(subject.code, 1);
        getExerciseType(subject.code, 2);
        getExerciseType(subject.code, 3);
    }

    /**
     * 加载题目类型列表
     */
    private void getExerciseType(String subjectCode, int type) {
        ExerciseTypeParameter request = new ExerciseTypeParameter();
        // Reads the token from the current login, so a logged-in user is required before loading.
        request.userToken = AppApplication.getInstance().login.authToken;
        request.subjectCode = subjectCode;
        // The type is sent as text, for example 2 becomes "2".
        request.type = String.valueOf(type);
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                // Checks run in order: missing body, rescode other than 10000, missing data, then
                // empty respData. Each failure goes to onFailed, so the user sees one toast and
                // the current list stays unchanged.
                if (data.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (data.body().rescode != 10000) {
                    onFailed(data.body().resmsg);
                    return;
                }
                ResponseParameter results = data.body().data;
                if (results == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(results.respData)) {
                    onFailed("返回数据为空");
                } else {
                    // The decrypted text is expected to be a JSON array of category objects.
                    String decrypt = SM2Util.decrypt(results.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                    Logg.debug("user_exercise_type 请求结果，解密=" + decrypt);

                    getExerciseTypeSucceed(decrypt, type);
                }
            }

            @Override
            public void onFailed(String message) {
                // Failure only shows a toast; the grid keeps whatever it showed before.
                ToastUtil.makeText(context, message);
            }
        };
        AppApi.api().user_exercise_type(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * Parses into a temporary list first. A parse error midway therefore jumps to the catch before
     * any clear, leaving the shown list intact. For example, an array of two objects with type 2
     * replaces trains2 with those two Trains.
     */
    private void getExerciseTypeSucceed(String decrypt, int type) {
        ArrayList<Train> trains = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(decrypt);
            for (int i = 0; i < jsonArray.length(); i++) {
                Gson gson = new Gson();
                Train train = gson.fromJson(jsonArray.getJSONObject(i).toString(), Train.class);
                trains.add(train);
            }

            // A type outside 1 to 3 is parsed but its result is discarded.
            if (type == 1) {
                this.trains1.clear();
                this.trains1.addAll(trains);
                this.trainListAdapter1.notifyDataSetChanged();
            }
            if (type == 2) {
                this.trains2.clear();
                this.trains2.addAll(trains);
                this.trainListAdapter2.notifyDataSetChanged();
            }
            if (type == 3) {
                this.trains3.clear();
                this.trains3.addAll(trains);
                this.trainListAdapter3.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSelected() {
        // Grades are read from local storage keyed by account and subject code; a null result
        // counts as no selection.
        ArrayList<Grade> grades_all = DataHelper.getGrades_all(this.context, AppApplication.getInstance().login.account, this.subject.code);
        if (grades_all == null) {
            return false;
        }
        Grade selectedGrade = null;
        // The first grade flagged isSelect is taken; any later flagged grades are ignored.
        for (Grade grade : grades_all) {
            if (grade.isSelect) {
                selectedGrade = grade;
                break;
            }
        }
        if (selectedGrade == null) {
            return false;
        }
        this.gradeSelected = selectedGrade;

        Grade.Section selectedSection = null;
        // The same first-match rule applies to sections, but only within the chosen grade.
        for (Grade.Section section : selectedGrade.childs) {
            if (section.isSelect) {
                selectedSection = section;
                break;
            }
        }
        if (selectedSection == null) {
            return false;
        }
        this.sectionSelected = selectedSection;

        Grade.Section.Minutia selectedMinutia = null;
        // The same rule applies to minutiae, within the chosen section.
        for (Grade.Section.Minutia minutia : selectedSection.childs) {
            if (minutia.isSelect) {
                selectedMinutia = minutia;
                break;
            }
        }
        if (selectedMinutia == null) {
            return false;
        }
        this.minutiaSelected = selectedMinutia;

        return true;
    }

    private void getQuestion(int type, Train train) {
        // isSelected stores the grade, section and minutia one level at a time and stops at the
        // first level where nothing is flagged. The check below decides from the returned boolean,
        // so fields left from an earlier tap are not used.
        if (!isSelected()) {
            ToastUtil.makeText(this.context, "请先到同步学习模块选择章节");
        } else {
            // The loading layout shown here is hidden again in both onSucceed and onFailed.
            showLoadingLayout();

            ExercisePointParameter request = new ExercisePointParameter();
            request.userToken = AppApplication.getInstance().login.authToken;
            request.subjectCode = this.subject.code;
            // Only the grade's code is sent as bookCode; the section and minutia are not part of
            // the request and only travel to the next screen.
            request.bookCode = this.gradeSelected.code;
            // Exactly one code field is filled, chosen by the grid: a tap in grid 2 sets
            // thinkingMethodCode to train.code and leaves the other two unset.
            if (type == 1) {
                request.solvingMethodCode = train.code;
            }
            if (type == 2) {
                request.thinkingMethodCode = train.code;
            }
            if (type == 3) {
                request.quesCatagoryCode = train.code;
            }
            DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
                @Override
                public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                    // Hidden before any check, so every exit path, including the early failures,
                    // clears the loading layout.
                    hideLoadingLayout();
                    if (data.body() == null) {
                        onFailed("请求服务器失败");
                        return;
                    }
                    if (data.body().rescode != 10000) {
                        onFailed(data.body().resmsg);
                        return;
                    }
                    ResponseParameter results = data.body().data;
                    if (results == null) {
                        onFailed("返回数据为空");
                        return;
                    }
                    if (TextUtils.isEmpty(results.respData)) {
                        onFailed("返回数据为空");
                    } else {
                        String decrypt = SM2Util.decrypt(results.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                        Logg.debug("exercise_type_ques 请求结果，解密=" + decrypt);

                        try {
                            // Each array element becomes one Question. An empty array still opens
                            // the training screen, with an empty question list.
                            JSONArray jsonArray = new JSONArray(decrypt);
                            ArrayList<Question> questions = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Gson gson = new Gson();
                                Question question = gson.fromJson(jsonArray.getJSONObject(i).toString(), Question.class);
                                questions.add(question);
                            }

                            //跳转到数学训练界面
                            IntentHelper.startMathematicsTrainActivity(context, subject, gradeSelected, sectionSelected, minutiaSelected, questions, trains1, trains2, trains3, type, trainsIndex);

                        } catch (JSONException e) {
                            // A malformed array becomes an unchecked exception thrown from inside
                            // the success callback, not a toast.
                            throw new RuntimeException(e);
                        }
                    }
                }

                @Override
                public void onFailed(String message) {
                    hideLoadingLayout();
                    ToastUtil.makeText(context, message);
                }
            };

            // Uses the exercise_type_ques endpoint with the same RxHelper composition as the
            // category requests.
            AppApi.api().exercise_type_ques(new RequestParameter<>(request))
                    .compose(RxHelper.io_main())
                    .compose(RxHelper.start_finish(observer))
                    .subscribe(observer);
        }
    }
}
