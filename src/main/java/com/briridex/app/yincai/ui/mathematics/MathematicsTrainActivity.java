/*
 * Shows a question list for one subject and book, filtered by up to three optional codes (solving
 * method, thinking method, question category) kept in one shared ExercisePointParameter. onCreate
 * reads the starting selections and option lists from the intent, fills the one slot named by
 * "type", and wires the add and delete buttons. Each add goes through showPopup and each delete
 * through screeningDelete, and both then call getQuestion. getQuestion empties the list when no
 * code is set; otherwise it refreshes the chapter selection through isSelected, requests
 * questions, decrypts the reply with SM2Util and replaces the contents of the list given to
 * TrainQuestionAdapter.
 */
package com.briridex.app.yincai.ui.mathematics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Train;
import com.briridex.app.yincai.databinding.MathematicsTrainActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.SectionEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.ExercisePointParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.mathematics.adapter.TrainPopupAdapter;
import com.briridex.app.yincai.ui.mathematics.adapter.TrainQuestionAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PopupUtils;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class MathematicsTrainActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding; onCreate uses it right after super.onCreate, so it relies on
     * getViewBinding having run by then.
     */
    private MathematicsTrainActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = MathematicsTrainActivityBinding.inflate(inflater);
        return binding;
    }

    /**
     * Option lists for the three filter slots: slot 1 sets solvingMethodCode, slot 2
     * thinkingMethodCode, slot 3 quesCatagoryCode.
     */
    private ArrayList<Train> trains1;
    private ArrayList<Train> trains2;
    private ArrayList<Train> trains3;

    /**
     * Position of the current pick in the matching trains list; reset to 0 when that slot is
     * deleted.
     */
    private int trainsIndex1;
    private int trainsIndex2;
    private int trainsIndex3;

    /**
     * Request body shared by every getQuestion call; a null code means that slot does not filter.
     * userToken, subjectCode and bookCode are set once in onCreate.
     */
    private final ExercisePointParameter parameter = new ExercisePointParameter();

    private TrainQuestionAdapter trainQuestionAdapter;
    /**
     * Comes from the intent and is changed in place by getQuestion, so the adapter and the go
     * button both see the latest results.
     */
    private ArrayList<Question> questions;

    private Subjects.Subject subject;
    private Grade gradeSelected;
    private Grade.Section sectionSelected;
    private Grade.Section.Minutia minutiaSelected;

    /**
     * Filled once in onCreate from stored grades; the grade popup works on this list, and it is
     * written back to storage after each pick.
     */
    private final ArrayList<Grade> grades = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // subject and gradeSelected must be present, because their codes are read below without
        // null checks.
        subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        gradeSelected = (Grade) getIntent().getSerializableExtra("grade");
        sectionSelected = (Grade.Section) getIntent().getSerializableExtra("section");
        minutiaSelected = (Grade.Section.Minutia) getIntent().getSerializableExtra("minutia");

        trains1 = (ArrayList<Train>) getIntent().getSerializableExtra("trains1");
        trains2 = (ArrayList<Train>) getIntent().getSerializableExtra("trains2");
        trains3 = (ArrayList<Train>) getIntent().getSerializableExtra("trains3");

        questions = (ArrayList<Question>) getIntent().getSerializableExtra("questions");

        // A null or empty stored result leaves grades empty rather than failing.
        ArrayList<Grade> temp = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (temp != null && !temp.isEmpty()) {
            grades.addAll(temp);
        }

        // With the default of -1 no slot is filled, so all three show only their add button and no
        // code is set.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            trainsIndex1 = getIntent().getIntExtra("trainsIndex", 0);
        } else if (type == 2) {
            trainsIndex2 = getIntent().getIntExtra("trainsIndex", 0);
        } else if (type == 3) {
            trainsIndex3 = getIntent().getIntExtra("trainsIndex", 0);
        }

        // Expects a logged-in user; login is dereferenced directly.
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.subjectCode = subject.code;
        parameter.bookCode = gradeSelected.code;

        // Only the slot named by "type" has a filter on entry. The other slots leave their code
        // unset and show only the add button.
        if (type == 1) {
            // trainsIndex from the intent must be a valid position in trains1, or get throws.
            binding.text1.setText(trains1.get(trainsIndex1).name);

            binding.text1.setVisibility(View.VISIBLE);
            binding.delete1.setVisibility(View.VISIBLE);
            binding.add1.setVisibility(View.GONE);

            parameter.solvingMethodCode = trains1.get(trainsIndex1).code;
        } else {
            binding.text1.setVisibility(View.GONE);
            binding.delete1.setVisibility(View.GONE);
            binding.add1.setVisibility(View.VISIBLE);
        }

        if (type == 2) {
            binding.text2.setText(trains2.get(trainsIndex2).name);

            binding.text2.setVisibility(View.VISIBLE);
            binding.delete2.setVisibility(View.VISIBLE);
            binding.add2.setVisibility(View.GONE);

            parameter.thinkingMethodCode = trains2.get(trainsIndex2).code;
        } else {
            binding.text2.setVisibility(View.GONE);
            binding.delete2.setVisibility(View.GONE);
            binding.add2.setVisibility(View.VISIBLE);
        }

        if (type == 3) {
            binding.text3.setText(trains3.get(trainsIndex3).name);

            binding.text3.setVisibility(View.VISIBLE);
            binding.delete3.setVisibility(View.VISIBLE);
            binding.add3.setVisibility(View.GONE);

            parameter.quesCatagoryCode = trains3.get(trainsIndex3).code;
        } else {
            binding.text3.setVisibility(View.GONE);
            binding.delete3.setVisibility(View.GONE);
            binding.add3.setVisibility(View.VISIBLE);
        }

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        binding.titleLayout.titleText.setText(subject.name + "·专项训练");

        binding.titleLayout.backLayout.setOnClickListener(v -> {
            finish();
        });

        // The adapter gets the same list object that getQuestion later clears and refills before
        // calling notifyDataSetChanged.
        trainQuestionAdapter = new TrainQuestionAdapter(questions);
        binding.list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.list.setAdapter(trainQuestionAdapter);

        binding.go.setOnClickListener(v -> {
            // Passes on the current questions and chapter selection, so it starts from whatever
            // the last query produced.
            IntentHelper.startExerciseSpecialActivity(context, subject, gradeSelected, sectionSelected, minutiaSelected, "5", questions);
        });

        binding.add1.setOnClickListener(v -> {
            showPopup(binding.add1, trains1);
        });
        binding.add2.setOnClickListener(v -> {
            showPopup(binding.add2, trains2);
        });
        binding.add3.setOnClickListener(v -> {
            showPopup(binding.add3, trains3);
        });

        // Clearing the code before getQuestion means the query uses only the slots still set, or
        // empties the list when none is left.
        binding.delete1.setOnClickListener(v -> {
            trainsIndex1 = 0;
            parameter.solvingMethodCode = null;

            screeningDelete(binding.text1, binding.add1, binding.delete1);

            getQuestion();
        });

        binding.delete2.setOnClickListener(v -> {
            trainsIndex2 = 0;
            parameter.thinkingMethodCode = null;

            screeningDelete(binding.text2, binding.add2, binding.delete2);

            getQuestion();
        });

        binding.delete3.setOnClickListener(v -> {
            trainsIndex3 = 0;
            parameter.quesCatagoryCode = null;

            screeningDelete(binding.text3, binding.add3, binding.delete3);

            getQuestion();
        });

        binding.screening.setOnClickListener(v -> {
            // The callback stores the picked section and minutia, queries again, then saves the
            // possibly changed grades as JSON under the account and subject code and posts a
            // SectionEvent.
            PopupUtils.showPopupGrade(context, binding.screening, subject, grades, (section, minutia) -> {
                sectionSelected = section;
                minutiaSelected = minutia;

                getQuestion();

                Gson gson = new Gson();
                String json = gson.toJson(grades);
                DataHelper.putGrades_all(context, AppApplication.getInstance().login.account, json, subject.code);
                EventBus.getDefault().post(new SectionEvent());
            });
        });
    }

    /**
     * Shows the chosen name and the delete button in place of the add button; screeningDelete does
     * the reverse.
     */
    private void screeningAdd(String name, TextView text, ImageView add, ImageView delete) {
        text.setText(name);

        text.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        add.setVisibility(View.GONE);
    }

    private void screeningDelete(TextView text, ImageView add, ImageView delete) {
        text.setText("");

        text.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        add.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a dropdown list of trains anchored to the add button; the anchor also decides which
     * slot a pick fills.
     */
    private void showPopup(View view, ArrayList<Train> trains) {
        View outerView = LayoutInflater.from(context).inflate(R.layout.mathematics_train_popup, null);

        TrainPopupAdapter adapter = new TrainPopupAdapter(trains);
        RecyclerView recyclerView = outerView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Width is fixed at 146dp; focusable plus outside-touchable lets a tap outside the popup
        // dismiss it.
        PopupWindow popupWindow = new PopupWindow(outerView, SizeUtil.dp2px(context, 146f), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {

        });

        // Shifted 66.4dp to the left of the anchor and 2 pixels down.
        popupWindow.showAsDropDown(view, -SizeUtil.dp2px(context, 66.4f), 2);

        // position indexes the same trains list the popup shows, so trains.get(position) is the
        // item tapped.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            popupWindow.dismiss();

            // Besides the code, the slot's index is stored here. It follows the list position.
            if (view == binding.add1) {
                parameter.solvingMethodCode = trains.get(position).code;
                trainsIndex1 = position;
                screeningAdd(trains.get(position).name, binding.text1, binding.add1, binding.delete1);
            } else if (view == binding.add2) {
                parameter.thinkingMethodCode = trains.get(position).code;
                trainsIndex2 = position;
                screeningAdd(trains.get(position).name, binding.text2, binding.add2, binding.delete2);
            } else if (view == binding.add3) {
                parameter.quesCatagoryCode = trains.get(position).code;
                trainsIndex3 = position;
                screeningAdd(trains.get(position).name, binding.text3, binding.add3, binding.delete3);
            }

            getQuestion();
        });
    }

    /**
     * Walks the stored grades: the first grade with isSelect, then the first selected section in
     * its childs, then the first selected minutia. Each level found is assigned at once, so a
     * partial chain updates some fields and returns false. For example, a selected grade with no
     * selected section updates gradeSelected, leaves sectionSelected and minutiaSelected as they
     * were, and returns false.
     */
    private boolean isSelected() {
        ArrayList<Grade> grades = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (grades == null) return false;
        Grade grade = null;
        for (Grade g1 : grades) {
            if (g1.isSelect) {
                grade = g1;
                break;
            }
        }
        if (grade == null) return false;
        gradeSelected = grade;

        Grade.Section section = null;
        for (Grade.Section s1 : grade.childs) {
            if (s1.isSelect) {
                section = s1;
                break;
            }
        }
        if (section == null) return false;
        sectionSelected = section;

        Grade.Section.Minutia minutia = null;
        for (Grade.Section.Minutia m1 : section.childs) {
            if (m1.isSelect) {
                minutia = m1;
                break;
            }
        }
        if (minutia == null) return false;
        minutiaSelected = minutia;

        return true;
    }

    /**
     * Only the three filter codes decide whether to query; bookCode and subjectCode stay as set in
     * onCreate.
     */
    private void getQuestion() {
        // With no filter at all, the list is emptied locally and no request is made.
        if (parameter.quesCatagoryCode == null && parameter.thinkingMethodCode == null && parameter.solvingMethodCode == null) {
            questions.clear();
            trainQuestionAdapter.notifyDataSetChanged();
            return;
        }

        // getQuestion checks the fields rather than this result, so values from the intent or the
        // grade popup stay in force for any level not found in storage.
        isSelected();
        // Shows a toast asking the user to pick a chapter first, and stops before any request.
        if (gradeSelected == null || sectionSelected == null || minutiaSelected == null) {
            ToastUtil.makeText(context, "请先到同步学习模块选择章节");
            return;
        }

        // Both onSucceed and onFailed hide the loading layout, so every outcome ends with it
        // hidden.
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {
                hideLoadingLayout();
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                // rescode 10000 marks success; any other code shows the server's resmsg.
                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }
                ResponseParameter data = response.body().data;
                if (data == null) {
                    onFailed("返回数据为空");
                    return;
                }
                // respData carries the encrypted payload; an empty string is reported the same way
                // as missing data.
                if (TextUtils.isEmpty(data.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                // The decrypted text is expected to be a JSON array of question objects.
                String decrypt = SM2Util.decrypt(data.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("exercise_type_ques 请求结果，解密=" + decrypt);
                try {
                    // Results are parsed into a separate list first, so the shown list is replaced
                    // only after the whole array has been read.
                    JSONArray jsonArray = new JSONArray(decrypt);
                    ArrayList<Question> parsedQuestions = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Gson gson = new Gson();
                        // Each array element is turned back into a string so Gson can map it onto
                        // Question.
                        Question question = gson.fromJson(jsonArray.getJSONObject(i).toString(), Question.class);
                        parsedQuestions.add(question);
                    }

                    questions.clear();
                    questions.addAll(parsedQuestions);
                    trainQuestionAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A payload that is not a valid JSON array goes up as a RuntimeException
                    // instead of through onFailed.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        // Sends the current parameter; the same observer is given to start_finish and to
        // subscribe.
        AppApi.api().exercise_type_ques(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
