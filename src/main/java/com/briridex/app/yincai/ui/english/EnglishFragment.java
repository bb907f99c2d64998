/*
 * Builds the English subject page. It reads the textbook version for the subject and the user's
 * period from DataHelper, then puts the study, concise and train panes into their own containers
 * through the child fragment manager. The radio group only toggles container visibility and calls
 * the chosen pane's onResume directly. Because the panes never leave the resumed state, that
 * direct call is the only refresh a switch gives them. The page also wires the error book and mock
 * buttons, asks HomeActivity for the question count, and leaves two buttons on a placeholder
 * toast.
 */
package com.briridex.app.yincai.ui.english;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.EnglishFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.utils.IntentHelper;

import java.util.ArrayList;

/**
 * English page: the study, concise and train panes stay attached, and the radio group only
 * switches which one is visible.
 */
public class EnglishFragment extends BaseFragment {

    private EnglishFragmentBinding binding;

    /**
     * 学科信息
     **/
    private Subjects.Subject subject;
    /**
     * Null when no textbook version is stored. The study and concise panes then show their no-book
     * views, while the train pane does not receive it.
     */
    private PeriodGradeSubject.Subject.BookVersions bookVersion;
    /**
     * The order is fixed: 0 study, 1 concise, 2 train. It matches the three containers and the
     * radio branches below.
     */
    private ArrayList<Fragment> fragments;

    public static EnglishFragment newInstance(Subjects.Subject subject) {
        EnglishFragment englishFragment = new EnglishFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        englishFragment.setArguments(bundle);

        return englishFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            throw new AssertionError();
        }
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = EnglishFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        bookVersion = DataHelper.getBookVersionBySubject(context, AppApplication.getInstance().login.account, subject.code, AppApplication.getInstance().user.periodCode);

        fragments = new ArrayList<>();
        fragments.add(EnglishStudyFragment.newInstance(subject, bookVersion));
        fragments.add(EnglishConciseFragment.newInstance(subject, bookVersion));
        fragments.add(EnglishTrainFragment.newInstance(subject));

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace clears any fragment a container already holds, so each container ends up with
        // exactly its own pane.
        ft.replace(R.id.englishStudyLayout, fragments.get(0));
        ft.replace(R.id.englishConciseLayout, fragments.get(1));
        ft.replace(R.id.englishTrainLayout, fragments.get(2));
        // commit is asynchronous, so the panes attach after initView returns.
        ft.commit();

        RadioGroup studyRadioGroup = binding.studyRadioGroup;
        studyRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.studyRadio) {
                binding.englishStudyLayout.setVisibility(View.VISIBLE);
                binding.englishConciseLayout.setVisibility(View.GONE);
                binding.englishTrainLayout.setVisibility(View.GONE);

                // This calls the pane's onResume method directly, outside the fragment lifecycle.
                // It reruns that pane's refresh, such as the study list fetch or the concise page
                // load.
                fragments.get(0).onResume();
            } else if (checkedId == R.id.conciseRadio) {
                binding.englishStudyLayout.setVisibility(View.GONE);
                binding.englishConciseLayout.setVisibility(View.VISIBLE);
                binding.englishTrainLayout.setVisibility(View.GONE);

                fragments.get(1).onResume();
            } else if (checkedId == R.id.trainRadio) {
                binding.englishStudyLayout.setVisibility(View.GONE);
                binding.englishConciseLayout.setVisibility(View.GONE);
                binding.englishTrainLayout.setVisibility(View.VISIBLE);
                fragments.get(2).onResume();
            }
        });

        binding.errorLayout.setOnClickListener(v -> IntentHelper.startErrorBookActivity(context, subject));
        binding.mockLayout.setOnClickListener(v -> IntentHelper.startMockActivity(context, subject));

        // The count is filled in only when the host is HomeActivity. Elsewhere qumText keeps what
        // the layout gives it.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).quesNum(subject, binding.qumText);
        }

        binding.learnLayout.setOnClickListener(v -> ToastUtil.makeText(context, "敬请期待"));
        binding.dictationLayout.setOnClickListener(v -> ToastUtil.makeText(context, "敬请期待"));
    }
}
