/*
 * Shows a subject's textbook as volume, chapter and section, keeps track of which of them is
 * chosen, shows the chapter's mastery and starts practice on the chosen section. initView either
 * shows the no-textbook pane or loads the chapter tree from DataHelper, falling back to the
 * chapter_by_book_version request. Every loading path then meets in showSelection, which resolves
 * the isSelect flags into gradeSelected, sectionSelected and minutiaSelected, writes the tree back
 * and asks for the mastery. The expandable menu, the volume popup and SectionEvent each change
 * flags and then call showSelection again, which is the only place the three selected fields are
 * set. getGrasp and getQuestion read those fields, so they depend on showSelection having run
 * first.
 */
package com.briridex.app.yincai.ui.mathematics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.ChapterGrasp;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.MathematicsStudyFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.SectionEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.GradeParameter;
import com.briridex.app.yincai.net.request.GraspParameter;
import com.briridex.app.yincai.net.request.QuestionParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.mathematics.adapter.MenuSectionListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PopupUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

/**
 * 同步学习: the volume, chapter and section being studied, the mastery of the chapter, and the
 * start of the synchronous practice of the section. The choice is stored through the isSelect
 * flags (DataHelper.putGrades_all), where the training, mock and error-book screens read it.
 */
public class MathematicsStudyFragment extends BaseFragment {

    // Set before the fragment is added when MathematicsStudyActivity runs it on its own views.
    MathematicsStudyFragmentBinding binding;
    /**
     * The subject's code keys the stored tree, together with the login account, and goes into the
     * requests; onCreate reads it from the arguments.
     */
    private Subjects.Subject subject;
    /**
     * Null when the pupil has no textbook set; initView then stops before any listener or request
     * is set up.
     */
    private PeriodGradeSubject.Subject.BookVersions bookVersion;
    /**
     * Starts empty and is only replaced by a non-empty list, so showSelection can take its first
     * entry.
     */
    private ArrayList<Grade> grades = new ArrayList<>();
    /**
     * The three chosen levels are written only by showSelection and stay null until it first runs;
     * onResume checks for this through sectionSelected.
     */
    private Grade gradeSelected;
    private Grade.Section sectionSelected;
    private Grade.Section.Minutia minutiaSelected;

    /**
     * onCreate reads its fields from the arguments set here and throws AssertionError when there
     * are none. bookVersion may be null.
     */
    public static MathematicsStudyFragment newInstance(Subjects.Subject subject, PeriodGradeSubject.Subject.BookVersions bookVersion) {
        MathematicsStudyFragment fragment = new MathematicsStudyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        bundle.putSerializable("bookVersion", bookVersion);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) throw new AssertionError();
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
        bookVersion = (PeriodGradeSubject.Subject.BookVersions) getArguments().getSerializable("bookVersion");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the mastery each time the fragment resumes after another screen. On the first
        // resume nothing may be chosen yet, because the tree can still be loading.
        if (sectionSelected != null) {
            getGrasp();
        }
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        // When MathematicsStudyActivity has already bound the pane on its own screen, that binding
        // is returned and nothing is inflated.
        if (binding == null) {
            binding = MathematicsStudyFragmentBinding.inflate(inflater, container, false);
        }
        return binding;
    }

    @Override
    public boolean isEventOpen() {
        return true;
    }

    /**
     * Another screen changed the stored chapter (the chapter popup of the training screen).
     */
    @Subscribe
    public void onEvent(SectionEvent event) {
        // Reads the tree the other screen stored rather than the copy held here, so flags set
        // there win. The binding check skips events that arrive before the views exist.
        ArrayList<Grade> temp = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (binding != null && temp != null && !temp.isEmpty()) {
            grades = temp;
            showSelection();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a textbook there are no chapters: the pane leads to the book settings.
        if (bookVersion == null) {
            binding.haveBook.setVisibility(View.GONE);
            binding.notBook.setVisibility(View.VISIBLE);
            binding.openButton.setOnClickListener(v -> IntentHelper.startUserProfileActivity(context));
            return;
        }
        binding.catalogueLayout.setOnClickListener(v -> showMenu(binding.menuLayout.getVisibility() != View.VISIBLE));
        // The popup flags the volume picked; its stored chapter, or its first, is shown.
        binding.cutGradeLayout.setOnClickListener(v -> PopupUtils.showPopupBook(context, binding.cutGradeLayout, grades, 0, 0, grade -> showSelection()));
        binding.sectionList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Only the current volume's flags are cleared. showSelection takes the first flagged
            // chapter and section, so an old flag left earlier in the list would win over the
            // tapped one.
            for (Grade.Section section : gradeSelected.childs) {
                section.isSelect = false;
                for (Grade.Section.Minutia minutia : section.childs) {
                    minutia.isSelect = false;
                }
            }
            // For example, tapping the third section under the second chapter flags childs[1] and
            // childs[1].childs[2]. showSelection then finds them, stores the tree and reloads the
            // mastery.
            gradeSelected.childs.get(groupPosition).isSelect = true;
            gradeSelected.childs.get(groupPosition).childs.get(childPosition).isSelect = true;
            showMenu(false);
            showSelection();
            // Returning true marks the click as handled by this listener.
            return true;
        });
        binding.startLayout.setOnClickListener(v -> getQuestion());

        // The stored tree is tried first; the request is made only when nothing is stored for this
        // account and subject.
        ArrayList<Grade> temp = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (temp != null && !temp.isEmpty()) {
            grades = temp;
            showSelection();
        } else {
            getGradeData();
        }
    }

    private void showMenu(boolean show) {
        // openImage mirrors the menu's state, so the catalogue click toggles both together.
        binding.menuLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.openImage.setImageResource(show ? R.mipmap.ic_menu_expand_on : R.mipmap.ic_menu_expand_off);
    }

    /**
     * Shows the flagged volume, chapter and section. A level with nothing flagged takes its first
     * entry, and the choice is stored.
     */
    private void showSelection() {
        // grades must be non-empty, which every caller checks first. Each chapter and section
        // level also needs at least one entry, because get(0) is taken before its flags are
        // searched.
        gradeSelected = grades.get(0);
        for (Grade grade : grades) {
            if (grade.isSelect) {
                gradeSelected = grade;
                break;
            }
        }
        sectionSelected = gradeSelected.childs.get(0);
        for (Grade.Section section : gradeSelected.childs) {
            if (section.isSelect) {
                sectionSelected = section;
                break;
            }
        }
        minutiaSelected = sectionSelected.childs.get(0);
        for (Grade.Section.Minutia minutia : sectionSelected.childs) {
            if (minutia.isSelect) {
                minutiaSelected = minutia;
                break;
            }
        }
        // The flags are set after the search so that a level that had none now records its first
        // entry. With the write below, that default becomes the stored choice for the other
        // screens.
        gradeSelected.isSelect = true;
        sectionSelected.isSelect = true;
        minutiaSelected.isSelect = true;
        DataHelper.putGrades_all(context, AppApplication.getInstance().login.account, new Gson().toJson(grades), subject.code);

        binding.cutGradeText.setText(gradeSelected.name);
        binding.sectionText.setText(sectionSelected.name);
        binding.minutiaText.setText(minutiaSelected.name);
        // A new adapter over gradeSelected.childs shows the changed flags, and it swaps the
        // chapters when the volume changes.
        binding.sectionList.setAdapter(new MenuSectionListAdapter(context, gradeSelected.childs));
        getGrasp();
    }

    /**
     * 获取教材的册、章、节
     */
    private void getGradeData() {
        // The tree depends on both the subject and the textbook version, so bookVersion must be
        // non-null here, as initView ensures.
        GradeParameter parameter = new GradeParameter();
        parameter.subjectCode = subject.code;
        parameter.versionCode = bookVersion.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                // A null result from decrypt ends the callback without any message.
                String decrypt = decrypt(data);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("chapter_by_book_version 请求结果，解密=" + decrypt);
                ArrayList<Grade> temp = new Gson().fromJson(decrypt, new TypeToken<ArrayList<Grade>>() {
                }.getType());
                // An empty or missing list leaves grades empty and the pane blank. The tree is
                // stored only once showSelection runs.
                if (temp != null && !temp.isEmpty()) {
                    grades = temp;
                    showSelection();
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.makeText(context, message);
            }
        };
        AppApi.api().chapter_by_book_version(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * 章节掌握度: the chapter's rate and the section's.
     */
    private void getGrasp() {
        GraspParameter parameter = new GraspParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        // The code sent is the chosen chapter's (sectionSelected). The reply lists chapters, with
        // their sections as children.
        parameter.chapterCode = sectionSelected.code;
        // The codes are captured when the request is made, so the reply is matched against the
        // chapter and section it was asked for, not against the fields as they are when it
        // arrives.
        String sectionCode = sectionSelected.code;
        String minutiaCode = minutiaSelected.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                String decrypt = decrypt(data);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("user_chapter_grasp 请求结果，解密=" + decrypt);
                ArrayList<ChapterGrasp> list = new Gson().fromJson(decrypt, new TypeToken<ArrayList<ChapterGrasp>>() {
                }.getType());
                if (list == null) {
                    return;
                }
                // For example, a chapter with graspRate 80 whose matching child has 65 gives
                // "本章掌握度 80%，本节 65%". With no matching child only the chapter part is shown, and
                // with no matching chapter the text stays as it was.
                for (ChapterGrasp chapter : list) {
                    if (sectionCode.equals(chapter.code)) {
                        String text = "本章掌握度 " + chapter.graspRate + "%";
                        if (chapter.children != null) {
                            for (ChapterGrasp child : chapter.children) {
                                if (minutiaCode.equals(child.code)) {
                                    text += "，本节 " + child.graspRate + "%";
                                }
                            }
                        }
                        binding.chapterGrasp.setText(text);
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.makeText(context, message);
            }
        };
        AppApi.api().user_chapter_grasp(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * 同步练习: the first question of the section, then the practice screen.
     */
    private void getQuestion() {
        // The loading layout is hidden in both callbacks, including when decrypt returns null.
        showLoadingLayout();
        QuestionParameter parameter = new QuestionParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.subjectCode = subject.code;
        // Unlike getGrasp, which sends the chapter's code, this request sends the section
        // (minutia) code as chapterCode.
        parameter.chapterCode = minutiaSelected.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decrypt = decrypt(data);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("firstQuestion 请求结果，解密=" + decrypt);
                try {
                    // The reply is read as a JSON array and only its first element is used. An
                    // empty array, or a reply that is not an array, throws JSONException and shows
                    // the "no questions left" toast.
                    Question question = new Gson().fromJson(new JSONArray(decrypt).getJSONObject(0).toString(), Question.class);
                    IntentHelper.startExerciseActivity(context, subject, gradeSelected, sectionSelected, minutiaSelected, question, "1");
                } catch (JSONException e) {
                    ToastUtil.makeText(context, "没有题目了");
                }
            }

            @Override
            public void onFailed(String message) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "获取题目失败：" + message);
            }
        };
        // As on the practice screen: "second" uses push_question_second, anything else firstQuestion.
        if ("second".equals(DataHelper.getFirstQuestion(context, AppApplication.getInstance().login.account, subject.code))) {
            AppApi.api().push_question_second(new RequestParameter<>(parameter))
                    .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
        } else {
            AppApi.api().firstQuestion(new RequestParameter<>(parameter))
                    .compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
        }
    }
}
