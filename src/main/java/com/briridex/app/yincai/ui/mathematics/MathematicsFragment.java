/*
 * Builds one subject's page from a serialized Subjects.Subject argument: newInstance stores it in
 * the bundle and onCreate reads it back. initView then looks up the user's book version for that
 * subject and puts a study child and a train child into two containers, which a radio group shows
 * one at a time. Other tiles open the error-book and mock screens, and when the host is
 * HomeActivity it fills in the question-count text. The binding is created in getFragmentLayout
 * and set to null in onDestroyView.
 */
package com.briridex.app.yincai.ui.mathematics;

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
import com.briridex.app.yincai.databinding.MathematicsFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.utils.IntentHelper;

import java.util.ArrayList;

public class MathematicsFragment extends BaseFragment {

    public MathematicsFragmentBinding binding;
    public Subjects.Subject subject;
    public PeriodGradeSubject.Subject.BookVersions bookVersion;

    public static MathematicsFragment newInstance(Subjects.Subject subject) {
        MathematicsFragment fragment = new MathematicsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance. Without them the
        // fragment fails here instead of at the first use of subject.
        if (getArguments() == null) throw new AssertionError();
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        binding = MathematicsFragmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        // This dereferences login and user on the application object, so both must be set before
        // the view is built, or a NullPointerException is thrown.
        bookVersion = DataHelper.getBookVersionBySubject(context,
                AppApplication.getInstance().login.account,
                subject.code,
                AppApplication.getInstance().user.periodCode);
        // Index 0 is the study fragment and index 1 the train fragment, matching the two replace
        // calls below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MathematicsStudyFragment.newInstance(subject, bookVersion));
        fragments.add(MathematicsTrainFragment.newInstance(subject));
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Using replace rather than add means a recreated view puts fresh children into the
        // containers instead of stacking a second copy.
        ft.replace(R.id.mathStudyLayout, fragments.get(0));
        ft.replace(R.id.mathTrainLayout, fragments.get(1));
        ft.commit();

        RadioGroup studyRadioGroup = binding.studyRadioGroup;
        // Only visibility changes, so both children stay attached and keep their state while
        // hidden.
        studyRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.studyRadio) {
                binding.mathStudyLayout.setVisibility(View.VISIBLE);
                binding.mathTrainLayout.setVisibility(View.GONE);
            } else if (checkedId == R.id.trainRadio) {
                binding.mathStudyLayout.setVisibility(View.GONE);
                binding.mathTrainLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startErrorBookActivity(context, subject);
            }
        });
        // The instanceof check lets the fragment sit in another activity without a
        // ClassCastException. In that case the question count is simply not filled.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).quesNum(subject, binding.qumText);
        }
        binding.mockLayout.setOnClickListener(v -> IntentHelper.startMockActivity(context, subject));

        // This tile only shows a fixed toast message and opens no screen.
        binding.learnLayout.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the reference is dropped to avoid holding the
        // destroyed view hierarchy.
        binding = null;
    }
}
