/*
 * Shows one subject's wrong-question list and lets the user narrow it with three mutually
 * exclusive panels: grade, knowledge points and four chip filters for source, reason, correction
 * state and time. Every filter change writes into the shared ErrorListParameter and calls
 * getErrorList. getErrorList sends the request, decrypts the reply with SM2Util and rebuilds the
 * list adapter. Grade and knowledge-point data come from the DataHelper cache first. On a cache
 * miss they are fetched, decrypted, parsed with org.json or Gson, and cached. initView must build
 * the chip lists before the grade panel, because setting up the grade panel triggers the first
 * list load, which reads those chips.
 */
package com.briridex.app.yincai.ui.error.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.ChapterGrasp;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Screening;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.ErrorBookFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.ErrorRefreshEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.GradeParameter;
import com.briridex.app.yincai.net.request.KnowledgeParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.error.AccurateQuestionParameter;
import com.briridex.app.yincai.net.request.error.ErrorListParameter;
import com.briridex.app.yincai.net.request.error.RelationQuestionParameter;
import com.briridex.app.yincai.net.request.error.WrongQuestionParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.error.ErrorBookActivity;
import com.briridex.app.yincai.ui.error.adapter.ChapterGraspListAdapter;
import com.briridex.app.yincai.ui.error.adapter.ErrorStemListAdapter;
import com.briridex.app.yincai.ui.mathematics.adapter.MenuGradeListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorBookFragment extends BaseFragment {

    /**
     * Read back from the arguments in onCreate; almost every method dereferences subject.code, so
     * the fragment has to be built through newInstance with a non-null subject.
     * getErrorListSucceed also writes errorSum on this object.
     */
    public Subjects.Subject subject;
    private ErrorBookFragmentBinding binding;
    /**
     * Server grades from cache or network; initGradeUI inserts a synthetic all-grades entry with
     * code "0" at index 0, so adapter positions index this list directly.
     */
    private ArrayList<Grade> grades;
    /**
     * Each chip list holds one option per chip; setFlow keeps exactly one entry selected, and the
     * leading entry with code "" stands for no filter.
     */
    private final ArrayList<Screening> sourceList = new ArrayList<>();
    private final ArrayList<Screening> reasonList = new ArrayList<>();
    private final ArrayList<Screening> correctionList = new ArrayList<>();
    private final ArrayList<Screening> timeList = new ArrayList<>();
    /**
     * One request object reused by every ques_list call, so filter values persist between loads;
     * its knowledgeCodes list is edited in place by the knowledge panel and handed by reference to
     * other screens and requests.
     */
    private final ErrorListParameter parameter = new ErrorListParameter();
    public PeriodGradeSubject.Subject.BookVersions bookVersion;
    /**
     * Stays null until initGradeUI or a grade click picks an entry; code "0" means all grades, and
     * both null and "0" clear the book filter in getErrorList.
     */
    private Grade gradeSelected;

    public static ErrorBookFragment newInstance(Subjects.Subject subject) {
        ErrorBookFragment fragment = new ErrorBookFragment();
        Bundle bundle = new Bundle();
        // Stored under the "subject" key that onCreate reads back, so the Subject type must be
        // Serializable.
        bundle.putSerializable("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments subject stays null.
        if (getArguments() != null) {
            subject = (Subjects.Subject) getArguments().getSerializable("subject");
        }
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        // The root is inflated detached from container and handed back as the binding for the base
        // class.
        binding = ErrorBookFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        // With no grade chosen the report opens with "0", the same value the synthetic all-grades
        // entry carries.
        binding.analysis.setOnClickListener(v -> IntentHelper.startErrorBookReportActivity(context, subject.code, gradeSelected == null ? "0" : gradeSelected.code));
        // Book code comes from the chosen grade, then from the first cached grade flagged
        // isSelect, and is otherwise "0". The live knowledgeCodes list is passed along, so the
        // request uses whatever knowledge points are ticked at tap time.
        binding.promotion.setOnClickListener(v -> {
            String bookCode = "0";
            if (gradeSelected != null) {
                bookCode = gradeSelected.code;
            } else {
                ArrayList<Grade> tempGrades = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
                if (tempGrades != null && tempGrades.size() > 0) {
                    for (int j = 0; j < tempGrades.size(); j++) {
                        Grade grade = tempGrades.get(j);
                        if (grade.isSelect) {
                            bookCode = grade.code;
                            break;
                        }
                    }
                }
            }
            getAccurateQuestion(subject.code, bookCode, parameter.knowledgeCodes);
        });
        // Opening one panel always hides the other two; when grades have not loaded yet the tap
        // only hides those two.
        binding.grade.setOnClickListener(v -> {
            binding.knowledgeLayout.setVisibility(View.GONE);
            binding.screeningLayout.setVisibility(View.GONE);
            if (grades == null || grades.size() == 0) {
                return;
            }
            if (binding.gradeLayout.getVisibility() == View.GONE) {
                binding.gradeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.gradeLayout.setVisibility(View.GONE);
            }
        });
        binding.knowledge.setOnClickListener(v -> {
            binding.gradeLayout.setVisibility(View.GONE);
            binding.screeningLayout.setVisibility(View.GONE);
            if (binding.knowledgeLayout.getVisibility() == View.GONE) {
                binding.knowledgeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.knowledgeLayout.setVisibility(View.GONE);
            }
        });
        binding.screening.setOnClickListener(v -> {
            binding.gradeLayout.setVisibility(View.GONE);
            binding.knowledgeLayout.setVisibility(View.GONE);
            if (binding.screeningLayout.getVisibility() == View.GONE) {
                binding.screeningLayout.setVisibility(View.VISIBLE);
            } else {
                binding.screeningLayout.setVisibility(View.GONE);
            }
        });
        // Knowledge points are cached per subject as decrypted JSON text; a cache hit skips the
        // network, and the network path writes the cache after a successful parse.
        String decrypt = DataHelper.getKnowledgePoint(context, subject.code);
        if (!TextUtils.isEmpty(decrypt)) {
            getKnowledgePointBySubjectSucceed(decrypt);
            Logg.debug("knowledge_point_by_subject 本地知识点数据：" + decrypt);
        } else {
            getKnowledgePointBySubject(subject);
        }
        // Must come before grade setup: initGradeUI ends in switchingGrade, which calls
        // getErrorList, and that reads the selected chip in each list.
        initScreeningUI();
        // On a cache miss getGradeData fetches asynchronously and calls initGradeUI itself once
        // the grades are parsed and cached.
        grades = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (grades != null && grades.size() > 0) {
            initGradeUI();
        } else {
            getGradeData(subject);
        }
    }

    /**
     * position includes the synthetic entry at 0, so position 0 selects all grades; the panel is
     * closed before the list reloads.
     */
    private void switchingGrade(int position) {
        binding.gradeLayout.setVisibility(View.GONE);
        binding.grade.setText(grades.get(position).name);
        gradeSelected = grades.get(position);
        getErrorList();
    }

    @Override
    public boolean isEventOpen() {
        return true;
    }

    /**
     * Each subject has its own fragment, so events for a different subject code are ignored and
     * only the matching list reloads.
     */
    @Subscribe
    public void onEvent(ErrorRefreshEvent event) {
        if (event == null || event.subject == null) {
            return;
        }
        if (subject.code.equals(event.subject.code)) {
            getErrorList();
        }
    }

    /**
     * Example: cached grades [A, B] with B flagged isSelect become [all, A, B]; the loop stops at
     * index 2 and B is shown. If nothing is flagged, index stays 0 and the synthetic entry is
     * marked instead.
     */
    private void initGradeUI() {
        binding.gradeLayout.setVisibility(View.GONE);
        int index = 0;
        Grade grade = new Grade();
        grade.code = "0";
        grade.name = "全部";
        grades.add(0, grade);
        for (int i = 0; i < grades.size(); i++) {
            Grade g = grades.get(i);
            if (g.isSelect) {
                gradeSelected = g;
                index = i;
                break;
            }
        }
        // gradeSelected is still null here; the following switchingGrade(0) assigns the synthetic
        // entry to it.
        if (gradeSelected == null) {
            grade.isSelect = true;
        }
        MenuGradeListAdapter menuGradeListAdapter = new MenuGradeListAdapter(grades);
        // Every flag is cleared first, so the toggle below always leaves exactly the clicked grade
        // selected.
        menuGradeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (Grade grade1 : grades) {
                grade1.isSelect = false;
            }
            grades.get(position).isSelect = !grades.get(position).isSelect;
            menuGradeListAdapter.notifyDataSetChanged();
            switchingGrade(position);
        });
        binding.gradeList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.gradeList.setAdapter(menuGradeListAdapter);
        // This initial call starts the first error-list load.
        switchingGrade(index);
    }

    /**
     * Codes are sent to the server as written; the correction list uses "1" for corrected and "0"
     * for uncorrected, and each list starts with its "" entry selected.
     */
    private void initScreeningUI() {
        binding.screeningLayout.setVisibility(View.GONE);
        sourceList.add(new Screening("", "全部", true));
        sourceList.add(new Screening("1", "同步教学", false));
        sourceList.add(new Screening("2", "阶段测试", false));
        sourceList.add(new Screening("3", "升学备考", false));
        sourceList.add(new Screening("4", "其他", false));
        setFlow(binding.sourceFlow, sourceList);

        reasonList.add(new Screening("", "全部", true));
        reasonList.add(new Screening("1", "粗心大意", false));
        reasonList.add(new Screening("2", "概念模糊", false));
        reasonList.add(new Screening("3", "审题错误", false));
        reasonList.add(new Screening("4", "思路错误", false));
        reasonList.add(new Screening("5", "其他", false));
        setFlow(binding.causeFlow, reasonList);

        correctionList.add(new Screening("", "全部", true));
        correctionList.add(new Screening("1", "已订正", false));
        correctionList.add(new Screening("0", "未订正", false));
        setFlow(binding.correctionFlow, correctionList);

        timeList.add(new Screening("", "全部", true));
        timeList.add(new Screening("1", "近一周", false));
        timeList.add(new Screening("2", "近一个月", false));
        timeList.add(new Screening("3", "近三个月", false));
        setFlow(binding.timeFlow, timeList);
    }

    /**
     * Item views are inflated once and kept in views, and the adapter returns those same
     * instances, so the click handler can flip the selected state on them directly. Tapping the
     * chip that is already selected only reapplies its state and does not reload the list.
     */
    private void setFlow(AutoFlowLayout layout, ArrayList<Screening> list) {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Screening screening = list.get(i);
            // Inflating with a null parent drops the item root's layout attributes, so the flow
            // layout decides the size.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.grade_flow_item, null);
            TextView textView = item.findViewById(R.id.textView);
            textView.setText(screening.name);
            textView.setSelected(screening.isSelect);
            views.add(item);
        }
        FlowAdapter<Screening> adapter = new FlowAdapter<Screening>(list) {
            @Override
            public View getView(int i) {
                return views.get(i);
            }
        };
        layout.setAdapter(adapter);
        layout.setMultiChecked(false);
        layout.setOnItemClickListener((i, view) -> {
            Screening screening = list.get(i);
            if (screening.isSelect) {
                View item = adapter.getView(i);
                TextView textView = item.findViewById(R.id.textView);
                textView.setSelected(screening.isSelect);
            } else {
                // Every chip is cleared before the tapped one is set, which keeps the
                // single-selection rule that getErrorList relies on when it picks the first
                // selected entry.
                for (int j = 0; j < list.size(); j++) {
                    Screening s = list.get(j);
                    s.isSelect = false;
                    View item = adapter.getView(j);
                    TextView textView = item.findViewById(R.id.textView);
                    textView.setSelected(s.isSelect);
                }
                screening.isSelect = true;
                View item = adapter.getView(i);
                TextView textView = item.findViewById(R.id.textView);
                textView.setSelected(screening.isSelect);
                getErrorList();
            }
        });
    }

    /**
     * 按科目获取知识点
     *
     * @param subject
     */
    private void getKnowledgePointBySubject(Subjects.Subject subject) {
        // A fresh KnowledgeParameter is used here; the local name hides the shared filter field,
        // which this request leaves untouched.
        KnowledgeParameter parameter = new KnowledgeParameter();
        parameter.subjectCode = subject.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                // Replies are checked in order: missing body, rescode other than 10000, missing
                // data, then empty respData. Each case goes to onFailed, which shows the message
                // as a toast.
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }
                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                // respData is decrypted with SM2Util into JSON text; an empty result is dropped
                // without a toast, and nothing is cached.
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("knowledge_point_by_subject 请求结果，解密=" + decrypt);
                if (!TextUtils.isEmpty(decrypt)) {
                    getKnowledgePointBySubjectSucceed(decrypt);
                    // The cache is written only after the panel is built from the same text, so
                    // the next initView can use it.
                    DataHelper.putKnowledgePoint(context, subject.code, decrypt);
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().knowledge_point_by_subject(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * An empty array leaves the knowledge list without an adapter or listeners. The chapterGrasps
     * list captured by the listeners below is the only record of which points are ticked.
     */
    private void getKnowledgePointBySubjectSucceed(String decrypt) {
        try {
            JSONArray jsonArray = new JSONArray(decrypt);
            if (jsonArray.length() > 0) {
                ArrayList<ChapterGrasp> chapterGrasps = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ChapterGrasp chapterGrasp = gson.fromJson(jsonArray.optJSONObject(i).toString(), ChapterGrasp.class);
                    chapterGrasps.add(chapterGrasp);
                }
                ChapterGraspListAdapter adapter = new ChapterGraspListAdapter(context, chapterGrasps);
                binding.knowledgeList.setAdapter(adapter);
                // Expand and collapse are done by hand and the handler returns true, which
                // consumes the click so the list's own toggle does not run as well and undo it.
                binding.knowledgeList.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {
                    ImageView imageView = view.findViewById(R.id.imageView);
                    if (expandableListView.isGroupExpanded(groupPosition)) {
                        expandableListView.collapseGroup(groupPosition);
                        imageView.setImageResource(R.mipmap.ic_menu_expand_off);
                    } else {
                        expandableListView.expandGroup(groupPosition);
                        imageView.setImageResource(R.mipmap.ic_menu_expand_on);
                    }
                    return true;
                });
                binding.knowledgeList.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {
                    // Only the tapped child is toggled. knowledgeCodes is then cleared in place
                    // and rebuilt from every ticked child, so codes follow chapter order rather
                    // than tap order, and every holder of that list sees the change.
                    chapterGrasps.get(groupPosition).children.get(childPosition).isSelect = !chapterGrasps.get(groupPosition).children.get(childPosition).isSelect;
                    adapter.notifyDataSetChanged();
                    parameter.knowledgeCodes.clear();
                    for (ChapterGrasp chapterGrasp : chapterGrasps) {
                        for (ChapterGrasp chapterGraspChild : chapterGrasp.children) {
                            if (chapterGraspChild.isSelect) {
                                parameter.knowledgeCodes.add(chapterGraspChild.code);
                            }
                        }
                    }
                    getErrorList();
                    return true;
                });
                // The flag sits in a one-element array because the lambda can only capture an
                // effectively final local. It starts false, so the first tap ticks every chapter
                // and child. It does not follow single-child taps, so each tap simply flips the
                // stored value.
                boolean[] isAll = {false};
                binding.allGraspLayout.setOnClickListener(view -> {
                    isAll[0] = !isAll[0];
                    for (ChapterGrasp chapterGrasp : chapterGrasps) {
                        chapterGrasp.isSelect = isAll[0];
                        for (ChapterGrasp chapterGraspChild : chapterGrasp.children) {
                            chapterGraspChild.isSelect = isAll[0];
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (isAll[0]) {
                        binding.allImage.setImageResource(R.mipmap.ic_menu_grade_on);
                    } else {
                        binding.allImage.setImageResource(R.mipmap.ic_menu_grade_off);
                    }
                    // Rebuilt the same way as in the child handler, so after select-all the list
                    // holds every child code in chapter order.
                    parameter.knowledgeCodes.clear();
                    for (ChapterGrasp chapterGrasp : chapterGrasps) {
                        for (ChapterGrasp chapterGraspChild : chapterGrasp.children) {
                            if (chapterGraspChild.isSelect) {
                                parameter.knowledgeCodes.add(chapterGraspChild.code);
                            }
                        }
                    }
                    getErrorList();
                });
            }
        } catch (Exception e) {
            // Any parse failure, including cached text that is not a JSON array, is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取年级数据
     *
     * @param subject
     */
    private void getGradeData(Subjects.Subject subject) {
        // The grade request needs the book version for this account, subject and the user's
        // period; without one no request is sent.
        PeriodGradeSubject.Subject.BookVersions bookVersion = DataHelper.getBookVersionBySubject(context, AppApplication.getInstance().login.account, subject.code, AppApplication.getInstance().user.periodCode);
        if (bookVersion == null) {
            ToastUtil.makeText(context, "教材版本加载失败");
            return;
        }
        GradeParameter parameter = new GradeParameter();
        parameter.subjectCode = subject.code;
        parameter.versionCode = bookVersion.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }
                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("chapter_by_book_version 请求结果，解密=" + decrypt);
                // Unlike the knowledge path, empty text is passed on as well; it fails to parse
                // and getGradeDataSucceed shows its failure toast.
                getGradeDataSucceed(decrypt, subject);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().chapter_by_book_version(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * Builds a three-level tree by hand: grade, then section, then minutia. isSelect is not set
     * here, so freshly fetched grades rely on its default.
     */
    private void getGradeDataSucceed(String decrypt, Subjects.Subject subject) {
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
                // requireNonNull throws when a grade or section lacks a "childs" array, which the
                // catch below turns into a failure toast, so every level has to carry that array,
                // even if empty.
                for (int j = 0; j < Objects.requireNonNull(sectionArray).length(); j++) {
                    JSONObject sectionObject = sectionArray.getJSONObject(j);
                    Grade.Section section = new Grade.Section();
                    section.code = sectionObject.optString("code");
                    section.name = sectionObject.optString("name");
                    section.childs = new ArrayList<>();
                    JSONArray minutiaArray = sectionObject.optJSONArray("childs");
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
            // The cache is written before initGradeUI inserts the synthetic entry, so the stored
            // copy holds only server grades and the entry is added again on each load.
            DataHelper.putGrades_all(context, AppApplication.getInstance().login.account, new Gson().toJson(grades), subject.code);
            initGradeUI();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.makeText(context, "获取年级失败");
        }
    }

    /**
     * 错题列表
     */
    public void getErrorList() {
        if (subject == null) {
            ToastUtil.makeText(context, "科目为空");
            return;
        }
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.subjectCode = subject.code;
        // Both the synthetic "0" entry and no selection send a null bookCode, so the list is not
        // filtered by book.
        if (gradeSelected != null && !"0".equals(gradeSelected.code)) {
            parameter.bookCode = gradeSelected.code;
        } else {
            parameter.bookCode = null;
        }
        // Both observer callbacks hide this layout again.
        showLoadingLayout(R.drawable.loading_error, "错题本加载中…");
        Screening sourceScreening = null;
        for (Screening screening : sourceList) {
            if (screening.isSelect) {
                sourceScreening = screening;
                break;
            }
        }
        // The selected "" entry sends an empty string rather than null. If no entry were selected,
        // the value from the previous load would stay on parameter; the same holds for the three
        // filters below.
        if (sourceScreening != null) {
            parameter.source = sourceScreening.code;
        }
        Screening reasonScreening = null;
        for (Screening screening : reasonList) {
            if (screening.isSelect) {
                reasonScreening = screening;
                break;
            }
        }
        if (reasonScreening != null) {
            parameter.wrongReason = reasonScreening.code;
        }
        Screening correctionScreening = null;
        for (Screening screening : correctionList) {
            if (screening.isSelect) {
                correctionScreening = screening;
                break;
            }
        }
        if (correctionScreening != null) {
            parameter.state = correctionScreening.code;
        }
        Screening timeScreening = null;
        for (Screening screening : timeList) {
            if (screening.isSelect) {
                timeScreening = screening;
                break;
            }
        }
        if (timeScreening != null) {
            parameter.revisalTimeType = timeScreening.code;
        }
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {

            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                // Hidden before validation, so each early return still removes the loading layout.
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }
                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("ques_list 请求结果，解密=" + decrypt);
                if (!TextUtils.isEmpty(decrypt)) {
                    getErrorListSucceed(decrypt);
                }
            }

            // Failures here only hide the loading layout and show no toast.
            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
            }
        };
        AppApi.api().ques_list(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    private void getErrorListSucceed(String decrypt) {
        Gson gson = new Gson();
        com.briridex.app.yincai.bean.Error error = gson.fromJson(decrypt, com.briridex.app.yincai.bean.Error.class);
        // totalcount is parsed as an integer, so a non-numeric value throws. The new count is
        // pushed to the host only when that host is an ErrorBookActivity.
        if (!TextUtils.isEmpty(error.totalcount)) {
            subject.errorSum = Integer.parseInt(error.totalcount);
            Activity activity = getActivity();
            if (activity instanceof ErrorBookActivity) {
                ((ErrorBookActivity) activity).updateSum(subject);
            }
        }
        // A new adapter replaces the previous one on every load, and the listener captures this
        // load's error.list, so clicked positions index the current items.
        ErrorStemListAdapter adapter = new ErrorStemListAdapter(error.list);
        binding.questionList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.questionList.setAdapter(adapter);
        // Only these three child views are routed to the child click listener below.
        adapter.addChildClickViewIds(R.id.stateText, R.id.similarText, R.id.answerText);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            com.briridex.app.yincai.bean.Error.Item item = error.list.get(position);
            switch (view.getId()) {
                case R.id.answerText:
                    // The current filter values are taken from parameter at tap time and passed
                    // with the wrong id.
                    IntentHelper.startErrorStemActivity(context, subject, item.wrongId, parameter.bookCode, parameter.knowledgeCodes, parameter.wrongReason, parameter.source, parameter.revisalTimeType);
                    break;
                case R.id.similarText:
                    getRelationQuestion(item.wrongId);
                    break;
                case R.id.stateText:
                    // Only items in state "0", the uncorrected code in the correction filter,
                    // start a retry. An empty batchId means getWrongQuestion leaves that field
                    // unset.
                    if ("0".equals(item.state)) {
                        getWrongQuestion(item.wrongId, "", subject.code, item.sourceName);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 根据错题id获取相似题推荐
     *
     * @param quesRelId
     */
    private void getRelationQuestion(String quesRelId) {
        // Uses its own request object; the local name hides the shared filter field, so the list
        // filters are not changed.
        RelationQuestionParameter parameter = new RelationQuestionParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.wrongId = quesRelId;
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }
                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("relation_question 请求结果，解密=" + decrypt);
                if (!TextUtils.isEmpty(decrypt)) {
                    try {
                        JSONArray jsonArray = new JSONArray(decrypt);
                        ArrayList<Question> questions = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            Question question = gson.fromJson(jsonArray.getJSONObject(i).toString(), Question.class);
                            questions.add(question);
                        }
                        // An empty array and a parse error both end in the same toast, and no
                        // screen is opened.
                        if (questions.isEmpty()) {
                            ToastUtil.makeText(context, "没有相似的错题了");
                            return;
                        }
                        IntentHelper.startExerciseKnowledgeActivity(context, subject, gradeSelected, "相似题推荐", "", "4", questions);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.makeText(context, "没有相似的错题了");
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };
        AppApi.api().relation_question(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * 根据id获取个性化推送下一题
     *
     * @param wrongId     当前错题id
     * @param batchId     当前批次id
     * @param subjectCode 科目号
     */
    private void getWrongQuestion(String wrongId, String batchId, String subjectCode, String source) {
        // batchId is set only when non-empty; the only caller here passes "".
        WrongQuestionParameter parameter = new WrongQuestionParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.wrongId = wrongId;
        parameter.subjectCode = subjectCode;
        if (!TextUtils.isEmpty(batchId)) {
            parameter.batchId = batchId;
        }
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }
                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("push_wrong_question 请求结果，解密=" + decrypt);
                if (!TextUtils.isEmpty(decrypt)) {
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = new JSONObject(decrypt);
                        // optString returns "" when a key is absent, so a missing nextWrongId
                        // reaches the exercise screen as an empty string.
                        String nextWrongId = jsonObject.optString("nextWrongId");
                        Question question = gson.fromJson(jsonObject.optString("quesInfoDto"), Question.class);
                        IntentHelper.startExerciseWrongActivity(context, subject, gradeSelected, wrongId, nextWrongId, question, source);
                    } catch (JSONException e) {
                        // A malformed reply is rethrown unchecked instead of being reported
                        // through onFailed.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
            }
        };
        AppApi.api().push_wrong_question(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    /**
     * 精准推题
     *
     * @param subjectCode 科目号
     * @param bookCode    教材编号
     */
    private void getAccurateQuestion(String subjectCode, String bookCode, ArrayList<String> knowledgeCodes) {
        // When the promotion button calls this, the fragment's live knowledgeCodes list is
        // assigned as-is. An empty list leaves the request's own default in place.
        AccurateQuestionParameter parameter = new AccurateQuestionParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.subjectCode = subjectCode;
        parameter.bookCode = bookCode;
        if (knowledgeCodes != null && knowledgeCodes.size() > 0) {
            parameter.knowledgeCodes = knowledgeCodes;
        }
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                if (responseJsonResponse.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (responseJsonResponse.body().rescode != 10000) {
                    onFailed(responseJsonResponse.body().resmsg);
                    return;
                }
                ResponseParameter parameter = responseJsonResponse.body().data;
                if (parameter == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(parameter.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decrypt = SM2Util.decrypt(parameter.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("push_wrong_question 请求结果，解密=" + decrypt);
                if (!TextUtils.isEmpty(decrypt)) {
                    try {
                        JSONArray jsonArray = new JSONArray(decrypt);
                        ArrayList<Question> questions = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            Question question = gson.fromJson(jsonArray.optJSONObject(i).toString(), Question.class);
                            questions.add(question);
                        }
                        // An empty array shows a toast. A JSON error is only logged, so the user
                        // gets no message in that case.
                        if (questions.isEmpty()) {
                            ToastUtil.makeText(context, "没有可练习的题目");
                            return;
                        }
                        IntentHelper.startExerciseKnowledgeActivity(context, subject, gradeSelected, "精准提升", "", "4", questions);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                // Failures only hide the loading layout.
                hideLoadingLayout();
            }
        };
        AppApi.api().push_ques_accurate(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }
}
