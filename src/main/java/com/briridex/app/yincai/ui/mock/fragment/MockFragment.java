/*
 * Shows a subject's grades and, for the selected grade, its mock-exam paper types; tapping a type
 * opens that type's paper list. Grades come from DataHelper's cache, keyed by account and subject,
 * or, when that is empty, from chapter_by_book_version, whose decrypted JSON tree is parsed,
 * cached and shown. Choosing a grade, at start or from the popup, calls getPaperType, which fills
 * up to seven slots, and tapping a slot calls getPaperList. All three requests check the response
 * the same way, sending a null body, a rescode other than 10000, null data or empty respData to
 * onFailed, and otherwise SM2-decrypt respData before parsing it. gradeSelected and paperTypes are
 * shared state that the click listeners read only when clicked.
 */
package com.briridex.app.yincai.ui.mock.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.SizeUtil;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.bean.mock.PaperType;
import com.briridex.app.yincai.databinding.MockFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.GradeParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.mock.BookParameter;
import com.briridex.app.yincai.net.request.mock.PaperListParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PopupUtils;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * subject must arrive through newInstance before initView runs, since initView and getGradeData
 * read subject.code with no null check.
 */
public class MockFragment extends BaseFragment {

    private MockFragmentBinding binding;
    /**
     * Either a copy of the cached list or a freshly parsed one; it is replaced as a whole on each
     * load, and the grade popup is given this list.
     */
    private ArrayList<Grade> grades;// 用于显示
    /**
     * Read at click time by the record and paper-slot listeners, so they always act on the latest
     * selection.
     */
    private Grade gradeSelected;// 当前页面显示选中的
    private Subjects.Subject subject;// 从上一层传递过来
    /**
     * Final and reused: cleared and refilled on each non-empty paper_type result, while slot
     * listeners index into it by position when clicked.
     */
    private final ArrayList<PaperType> paperTypes = new ArrayList<>();

    /**
     * Puts subject in the arguments bundle under "subject" so onCreate can read it back, including
     * after the framework recreates the fragment.
     */
    public static MockFragment newInstance(Subjects.Subject subject) {
        MockFragment fragment = new MockFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subject = (Subjects.Subject) getArguments().getSerializable("subject");
        }
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment host attaches the returned root view
        // itself.
        binding = MockFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        ArrayList<Grade> gradesTemp;
        // A null or empty cache result falls through to getGradeData, which fetches, caches and
        // then does the same selection and paper-type load.
        gradesTemp = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (gradesTemp != null && gradesTemp.size() > 0) {
            grades = new ArrayList<>(gradesTemp);
            initGradeUI();
            binding.grade.setText(gradeSelected.name);
            getPaperType(gradeSelected.code);
        } else {
            getGradeData(subject);
        }
    }

    /**
     * Selects the first grade flagged isSelect, else the first grade: for A, B(isSelect), C it
     * picks B, and with none flagged it picks A. An empty grades list makes grades.get(0) throw.
     */
    private void initGradeUI() {
        gradeSelected = null;
        for (Grade grade : grades) {
            if (grade.isSelect) {
                gradeSelected = grade;
                break;
            }
        }
        if (gradeSelected == null) {
            gradeSelected = grades.get(0);
        }
        binding.grade.setText(gradeSelected.name);
        // The popup sits 4dp to the left of the grade label; choosing a grade updates the
        // selection and label and reloads the paper types for its code.
        binding.grade.setOnClickListener(v -> PopupUtils.showPopupBook(context, binding.grade, grades, -SizeUtil.dp2px(context, 4.0F), 0, grade -> {
            gradeSelected = grade;
            binding.grade.setText(gradeSelected.name);
            getPaperType(gradeSelected.code);
        }));
        binding.recordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whichever grade is selected at the moment of the click.
                IntentHelper.startMockRecordListActivity(context, subject, gradeSelected);
            }
        });
    }

    private void getGradeData(final Subjects.Subject subject) {
        // The book version comes from the cache, keyed by account, subject code and the user's
        // period code; without one a toast is shown and no request is sent.
        PeriodGradeSubject.Subject.BookVersions bookVersion = DataHelper.getBookVersionBySubject(context, AppApplication.getInstance().login.account, subject.code, AppApplication.getInstance().user.periodCode);
        if (bookVersion == null) {
            ToastUtil.makeText(context, "教材版本加载失败");
            return;
        }
        final String sm2_secret = "YOUR_SM2_PRIVATE_KEY";
        GradeParameter parameter = new GradeParameter();
        parameter.subjectCode = subject.code;
        parameter.versionCode = bookVersion.code;
        // Unlike getPaperType and getPaperList, this request shows no loading layout, so neither
        // callback hides one.
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                // 对返回的数据，进行解密，然后进行json解析
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                } else {
                    // Any rescode other than 10000 is passed to onFailed together with the
                    // server's resmsg.
                    if (responseJsonResponse.body().rescode != 10000)
                        onFailed(responseJsonResponse.body().resmsg);
                    else {
                        ResponseParameter parameter = responseJsonResponse.body().data;
                        if (parameter == null) {
                            onFailed("返回数据为空");
                        } else {
                            if (TextUtils.isEmpty(parameter.respData)) {
                                onFailed("返回数据为空");
                            } else {
                                // Only a non-empty respData reaches decryption; the decrypted text
                                // is then parsed as the grade tree.
                                String decrypt = SM2Util.decrypt(parameter.respData, sm2_secret);
                                Logg.debug("chapter_by_book_version 请求结果，解密=" + decrypt);
                                getGradeDataSucceed(decrypt, subject);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().chapter_by_book_version(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * Expects a JSON array of grades, each with a "childs" array of sections, each section with a
     * "childs" array of minutiae. optString gives "" for a missing code or name.
     */
    private void getGradeDataSucceed(String decrypt, final Subjects.Subject subject) {
        // 解析json
        try {
            JSONArray gradeArray = new JSONArray(decrypt);
            grades = new ArrayList<>();
            for (int i = 0; i < gradeArray.length(); i++) {
                JSONObject gradeObject = gradeArray.getJSONObject(i);
                Grade grade = new Grade();
                grade.code = gradeObject.optString("code");
                grade.name = gradeObject.optString("name");
                grade.childs = new ArrayList<>();

                JSONArray sectionArray = gradeObject.optJSONArray("childs");
                // A grade without a "childs" array throws here. The catch then skips caching and
                // initGradeUI, leaving the grade selector unset, and says so in a toast.
                for (int j = 0; j < Objects.requireNonNull(sectionArray).length(); j++) {
                    JSONObject sectionObject = sectionArray.getJSONObject(j);
                    Grade.Section section = new Grade.Section();
                    section.code = sectionObject.optString("code");
                    section.name = sectionObject.optString("name");
                    section.childs = new ArrayList<>();

                    JSONArray minutiaArray = sectionObject.optJSONArray("childs");
                    // Same rule one level down: a section without a "childs" array throws and ends
                    // in the catch below.
                    for (int k = 0; k < Objects.requireNonNull(minutiaArray).length(); k++) {
                        JSONObject minutiaObject = minutiaArray.getJSONObject(k);
                        Grade.Section.Minutia minutia = new Grade.Section.Minutia();
                        minutia.code = minutiaObject.optString("code");
                        minutia.name = minutiaObject.optString("name");
                        section.childs.add(minutia);
                    }
                    grade.childs.add(section);
                }
                grades.add(grade);
            }
            // 存储数据
            DataHelper.putGrades_all(context, AppApplication.getInstance().login.account, new Gson().toJson(grades), subject.code);
            initGradeUI();
            getPaperType(gradeSelected.code);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.makeText(context, "教材加载失败");
        }
    }

    /**
     * Shows the loading layout before the request; both callbacks hide it, onSucceed doing so
     * first so that every branch below clears it.
     */
    private void getPaperType(String bookCode) {
        final String sm2_secret = "YOUR_SM2_PRIVATE_KEY";
        BookParameter parameter = new BookParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.bookCode = bookCode;
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                // 对返回的数据，进行解密，然后进行json解析
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                } else {
                    if (responseJsonResponse.body().rescode != 10000)
                        onFailed(responseJsonResponse.body().resmsg);
                    else {
                        ResponseParameter parameter = responseJsonResponse.body().data;
                        if (parameter == null) {
                            onFailed("返回数据为空");
                        } else {
                            if (TextUtils.isEmpty(parameter.respData)) {
                                onFailed("返回数据为空");
                            } else {
                                String decrypt = SM2Util.decrypt(parameter.respData, sm2_secret);
                                Logg.debug("paper_type 请求结果，解密=" + decrypt);
                                // 解析json
                                if (!TextUtils.isEmpty(decrypt)) {
                                    try {
                                        JSONArray jsonArray = new JSONArray(decrypt);
                                        // An empty array is reported and returns before clearing,
                                        // so the previous types and labels stay in place.
                                        if (jsonArray.length() <= 0) {
                                            onFailed("返回数据为空");
                                            return;
                                        }
                                        paperTypes.clear();
                                        Gson gson = new Gson();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            // optJSONObject returns null for an entry that is not
                                            // an object, so toString throws and the catch reports
                                            // "试卷类型加载失败".
                                            PaperType paperType = gson.fromJson(jsonArray.optJSONObject(i).toString(), PaperType.class);
                                            paperTypes.add(paperType);
                                        }
                                        // 更新ui，前面4个和后面3个
                                        RelativeLayout relativeLayout;
                                        // The first four paper types fill the four slots of
                                        // stageLayout in order, the next three those of
                                        // schoolLayout. A slot with no type of its own is hidden
                                        // and gets no listener; a later reload shows it again.
                                        for (int i = 0; i < 4; i++) {
                                            relativeLayout = (RelativeLayout) binding.stageLayout.getChildAt(i);
                                            relativeLayout.setVisibility(i < paperTypes.size() ? View.VISIBLE : View.GONE);
                                            if (i >= paperTypes.size()) continue;
                                            int finalI = i;
                                            // paperTypes.get(finalI) and gradeSelected.code are
                                            // evaluated on click, not when the listener is set, so
                                            // a later reload changes what an existing listener
                                            // sends.
                                            relativeLayout.setOnClickListener(v -> getPaperList(gradeSelected.code, paperTypes.get(finalI)));
                                            String name = paperTypes.get(i).name;
                                            final TextView textView = (TextView) relativeLayout.getChildAt(0);
                                            textView.setText(name);
                                        }
                                        // 校考
                                        for (int i = 4; i < 7; i++) {
                                            // Index i-4 maps types 4 to 6 onto school slots 0 to
                                            // 2. With five types, stage slots 0 to 3 show types 0
                                            // to 3, school slot 0 shows type 4, and school slots 1
                                            // and 2 are hidden.
                                            relativeLayout = (RelativeLayout) binding.schoolLayout.getChildAt(i - 4);
                                            relativeLayout.setVisibility(i < paperTypes.size() ? View.VISIBLE : View.GONE);
                                            if (i >= paperTypes.size()) continue;
                                            int finalI = i;
                                            relativeLayout.setOnClickListener(v -> getPaperList(gradeSelected.code, paperTypes.get(finalI)));
                                            String name = paperTypes.get(i).name;
                                            final TextView textView = (TextView) relativeLayout.getChildAt(0);
                                            textView.setText(name);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        onFailed("试卷类型加载失败");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().paper_type(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * bookCode is the grade code captured at click time, and the request adds the type's code; the
     * same loading-layout pairing as getPaperType applies.
     */
    private void getPaperList(String bookCode, PaperType paperType) {
        final String sm2_secret = "YOUR_SM2_PRIVATE_KEY";
        PaperListParameter parameter = new PaperListParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.bookCode = bookCode;
        parameter.paperType = paperType.code;
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                // 对返回的数据，进行解密，然后进行json解析
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                } else {
                    if (responseJsonResponse.body().rescode != 10000)
                        onFailed(responseJsonResponse.body().resmsg);
                    else {
                        ResponseParameter parameter = responseJsonResponse.body().data;
                        if (parameter == null) {
                            onFailed("返回数据为空");
                        } else {
                            if (TextUtils.isEmpty(parameter.respData)) {
                                onFailed("返回数据为空");
                            } else {
                                String decrypt = SM2Util.decrypt(parameter.respData, sm2_secret);
                                Logg.debug("paper_list 请求结果，解密=" + decrypt);
                                // 解析json
                                if (!TextUtils.isEmpty(decrypt)) {
                                    Gson gson = new Gson();
                                    // The decrypted text is parsed as a single PaperList object,
                                    // which is handed on with the current subject, selected grade
                                    // and chosen type.
                                    PaperList paperList = gson.fromJson(decrypt, PaperList.class);
                                    // 跳转到下层试卷列表界面
                                    IntentHelper.startMockPaperListActivity(context, subject, gradeSelected, paperType, paperList);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().paper_list(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
}
