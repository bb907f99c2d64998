/*
 * Runs the synchronized-study pane: the chosen volume and unit, a catalogue of the volume's units,
 * and the unit's knowledge items with their mastery. The volume list comes from the account's
 * cache or, when that is empty, from chapter_by_book_version. showSelection then resolves the
 * choice from the isSelect flags, saves the flagged list back and fetches the unit's items. A unit
 * tap, a volume picked in the popup and each onResume all lead back into this path. Without a
 * textbook version only the no-book view is shown.
 */
package com.briridex.app.yincai.ui.english;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.englist.StudyBean;
import com.briridex.app.yincai.databinding.EnglishStudyFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.GradeParameter;
import com.briridex.app.yincai.net.request.GraspParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.english.adapter.StudyListAdapter;
import com.briridex.app.yincai.ui.english.adapter.StudySectionListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PopupUtils;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 英语（语文）-同步学习: the volume and unit being studied and the unit's knowledge items with
 * their mastery. The choice is stored through the isSelect flags (DataHelper.putGrades_all), where
 * the training screen reads it.
 */
public class EnglishStudyFragment extends BaseFragment {

    private EnglishStudyFragmentBinding binding;
    private Subjects.Subject subject;
    private PeriodGradeSubject.Subject.BookVersions bookVersion;
    /**
     * Starts empty and is replaced only by a non-empty list from the cache or the server before
     * showSelection runs. The volume popup works on this same list.
     */
    private ArrayList<Grade> grades = new ArrayList<>();
    private Grade gradeSelected;
    /**
     * Stays null until showSelection first runs, which keeps onResume from fetching before a unit
     * is known.
     */
    private Grade.Section sectionSelected;

    public static EnglishStudyFragment newInstance(Subjects.Subject subject, PeriodGradeSubject.Subject.BookVersions bookVersion) {
        EnglishStudyFragment fragment = new EnglishStudyFragment();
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

    /**
     * The rates change after practice, so the items are fetched again whenever the pane is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // EnglishFragment also calls this directly when the study radio is picked, so the list
        // refreshes on each switch to this pane as well.
        if (sectionSelected != null) {
            getStudyList();
        }
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = EnglishStudyFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        if (bookVersion == null) {
            // With no textbook the pane shows only the no-book view, whose button opens the user
            // profile. The catalogue and volume controls are not wired up, and grades stays empty.
            binding.haveBook.setVisibility(View.GONE);
            binding.notBook.setVisibility(View.VISIBLE);
            binding.openButton.setOnClickListener(v -> IntentHelper.startUserProfileActivity(context));
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.sectionList.setLayoutManager(new LinearLayoutManager(context));
        binding.catalogueLayout.setOnClickListener(v -> showMenu(binding.menuLayout.getVisibility() != View.VISIBLE));
        // The popup's callback ignores the grade it is given and reruns showSelection, which reads
        // the isSelect flags of this same list.
        binding.cutGradeLayout.setOnClickListener(v -> PopupUtils.showPopupBook(context, binding.cutGradeLayout, grades, 0, 0, grade -> showSelection()));

        // The cache is keyed by account and subject, and the server is asked only when it holds
        // nothing.
        ArrayList<Grade> temp = DataHelper.getGrades_all(context, AppApplication.getInstance().login.account, subject.code);
        if (temp != null && !temp.isEmpty()) {
            grades = temp;
            showSelection();
        } else {
            getGradeData();
        }
    }

    private void showMenu(boolean show) {
        binding.menuLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.openImage.setImageResource(show ? R.mipmap.ic_menu_expand_on : R.mipmap.ic_menu_expand_off);
    }

    /**
     * Shows the flagged volume and unit. A level with nothing flagged takes its first entry, and
     * the choice is stored.
     */
    private void showSelection() {
        // The volume list and the chosen volume's units must each be non-empty for get(0). For
        // example, flags false, true, false pick the second volume, and no flag at all picks the
        // first. The unit is chosen the same way inside that volume.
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
        // Flagging the defaults and saving the whole list as JSON under the same account and
        // subject key makes the choice the one read back from the cache on the next start.
        gradeSelected.isSelect = true;
        sectionSelected.isSelect = true;
        DataHelper.putGrades_all(context, AppApplication.getInstance().login.account, new Gson().toJson(grades), subject.code);

        binding.cutGradeText.setText(gradeSelected.name);
        binding.sectionText.setText(sectionSelected.name);
        StudySectionListAdapter adapter = new StudySectionListAdapter(gradeSelected.childs);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Every unit of the volume is cleared before the tapped one is flagged, so the rerun
            // of showSelection finds exactly that unit. For example, tapping position 2 flags
            // childs[2], closes the menu, redraws and refetches.
            for (Grade.Section section : gradeSelected.childs) {
                section.isSelect = false;
            }
            gradeSelected.childs.get(position).isSelect = true;
            showMenu(false);
            showSelection();
        });
        binding.sectionList.setAdapter(adapter);
        // Each showSelection ends by loading the chosen unit's items.
        getStudyList();
    }

    /**
     * 获取教材的册、单元
     */
    private void getGradeData() {
        GradeParameter parameter = new GradeParameter();
        parameter.subjectCode = subject.code;
        // bookVersion is non-null here, because initView returns early without one and never
        // reaches getGradeData.
        parameter.versionCode = bookVersion.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                String decrypt = decrypt(data);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("chapter_by_book_version 请求结果，解密=" + decrypt);
                ArrayList<Grade> temp = new Gson().fromJson(decrypt, new TypeToken<ArrayList<Grade>>() {
                }.getType());
                // A null or empty reply leaves the pane with no selection and no list.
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
     * The unit's knowledge items with their mastery (user_section_grasp); a tap opens the item.
     */
    private void getStudyList() {
        GraspParameter parameter = new GraspParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.chapterCode = sectionSelected.code;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                String decrypt = decrypt(data);
                if (decrypt == null) {
                    return;
                }
                Logg.debug("user_section_grasp 请求结果，解密=" + decrypt);
                ArrayList<StudyBean> list = new Gson().fromJson(decrypt, new TypeToken<ArrayList<StudyBean>>() {
                }.getType());
                // A null list keeps the previous adapter, while an empty list replaces it with an
                // empty one.
                if (list == null) {
                    return;
                }
                StudyListAdapter adapter = new StudyListAdapter(subject, list);
                // position indexes the list built for this adapter. The chosen volume and unit are
                // read at tap time.
                adapter.setOnItemClickListener((adapter1, view, position) ->
                        IntentHelper.startEnglishStudyActivity(context, subject, gradeSelected, sectionSelected, list.get(position)));
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.makeText(context, message);
            }
        };
        AppApi.api().user_section_grasp(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
