/*
 * Builds the Chinese subject page from three English child fragments, study, concise and train.
 * Each child sits in its own container, and a radio group shows one container at a time. onCreate
 * takes the subject from the arguments bundle. initView uses that subject to look up the book
 * version, create the children, and wire the error book, mock exam and question-count shortcuts.
 * The fragments list is kept as a field so the radio listener can reach each child by its fixed
 * index.
 */
package com.briridex.app.yincai.ui.chinese;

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
import com.briridex.app.yincai.databinding.ChineseFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.english.EnglishConciseFragment;
import com.briridex.app.yincai.ui.english.EnglishStudyFragment;
import com.briridex.app.yincai.ui.english.EnglishTrainFragment;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.utils.IntentHelper;

import java.util.ArrayList;

public class ChineseFragment extends BaseFragment {

    private ChineseFragmentBinding binding;

    /**
     * 学科信息
     **/
    private Subjects.Subject subject;
    /**
     * Looked up in initView from the logged-in account, the subject code and the user's period
     * code, then passed to the study and concise children.
     */
    private PeriodGradeSubject.Subject.BookVersions bookVersion;
    /**
     * Index 0 is study, 1 is concise and 2 is train; the transaction and the radio listener both
     * depend on this order.
     */
    private ArrayList<Fragment> fragments;

    public static ChineseFragment newInstance(Subjects.Subject subject){
        ChineseFragment chineseFragment = new ChineseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        chineseFragment.setArguments(bundle);

        return chineseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Fragment中的Argument
        if (getArguments() == null) {
            // Missing arguments mean newInstance was bypassed, so the subject that initView needs
            // would be absent.
            throw new AssertionError();
        }
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = ChineseFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        bookVersion = DataHelper.getBookVersionBySubject(context, AppApplication.getInstance().login.account, subject.code, AppApplication.getInstance().user.periodCode);

        fragments = new ArrayList<>();
        fragments.add(EnglishStudyFragment.newInstance(subject, bookVersion));
        fragments.add(EnglishConciseFragment.newInstance(subject, bookVersion));
        fragments.add(EnglishTrainFragment.newInstance(subject));

        // All three children are committed together and stay attached; tabs switch by container
        // visibility alone.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.englishStudyLayout, fragments.get(0));
        ft.replace(R.id.englishConciseLayout, fragments.get(1));
        ft.replace(R.id.englishTrainLayout, fragments.get(2));
        ft.commit();

        RadioGroup studyRadioGroup = binding.studyRadioGroup;
        studyRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.studyRadio){
                binding.englishStudyLayout.setVisibility(View.VISIBLE);
                binding.englishConciseLayout.setVisibility(View.GONE);
                binding.englishTrainLayout.setVisibility(View.GONE);

                // Changing visibility does not trigger the child's lifecycle callbacks, so
                // onResume is called directly and the child's resume code runs each time its tab
                // is selected.
                fragments.get(0).onResume();
            }else if (checkedId == R.id.conciseRadio){
                binding.englishStudyLayout.setVisibility(View.GONE);
                binding.englishConciseLayout.setVisibility(View.VISIBLE);
                binding.englishTrainLayout.setVisibility(View.GONE);

                fragments.get(1).onResume();
            }else if (checkedId == R.id.trainRadio){
                binding.englishStudyLayout.setVisibility(View.GONE);
                binding.englishConciseLayout.setVisibility(View.GONE);
                binding.englishTrainLayout.setVisibility(View.VISIBLE);
                fragments.get(2).onResume();
            }
        });

        binding.errorLayout.setOnClickListener(v -> IntentHelper.startErrorBookActivity(context, subject));
        binding.mockLayout.setOnClickListener(v -> IntentHelper.startMockActivity(context, subject));

        // Only a HomeActivity host fills qumText with the subject's question count.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).quesNum(subject, binding.qumText);
        }

        // The learn entry only shows a coming-soon toast and opens nothing.
        binding.learnLayout.setOnClickListener(v -> ToastUtil.makeText(context, "敬请期待"));
    }
}
