/*
 * Builds the chemistry subject page by reusing the mathematics study and train fragments as two
 * child panes and switching between them with a radio group. It also wires shortcuts to the error
 * book and mock exams, and shows the question count. onCreate takes the subject from the arguments
 * bundle, and initView depends on that subject to look up the book version before creating the
 * children.
 */
package com.briridex.app.yincai.ui.chemistry;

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
import com.briridex.app.yincai.databinding.ChemistryFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsStudyFragment;
import com.briridex.app.yincai.ui.mathematics.MathematicsTrainFragment;
import com.briridex.app.yincai.utils.IntentHelper;

import java.util.ArrayList;

public class ChemistryFragment extends BaseFragment {

    /**
     * Book version for this subject, looked up in initView from the logged-in account, the subject
     * code and the user's period code; it is null until initView sets it.
     */
    public PeriodGradeSubject.Subject.BookVersions bookVersion;

    /**
     * 学科信息
     **/
    public Subjects.Subject subject;

    private ChemistryFragmentBinding binding;

    /**
     * Stores the subject under the key "subject", the same key onCreate reads, so instances must
     * be created here rather than with the bare constructor.
     */
    public static ChemistryFragment newInstance(Subjects.Subject subject){
        ChemistryFragment chemistryFragment = new ChemistryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        chemistryFragment.setArguments(bundle);

        return chemistryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取Fragment中的Argument
        if (getArguments() == null) {
            // No arguments means the fragment was not built through newInstance; failing here
            // avoids a missing subject later in initView.
            throw new AssertionError();
        }
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = ChemistryFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

        bookVersion = DataHelper.getBookVersionBySubject(context, AppApplication.getInstance().login.account, subject.code, AppApplication.getInstance().user.periodCode);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MathematicsStudyFragment.newInstance(subject, bookVersion));
        fragments.add(MathematicsTrainFragment.newInstance(subject));

        // Both children are added in one transaction and stay attached, so switching tabs only
        // changes container visibility rather than replacing fragments.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.chemistryStudyLayout, fragments.get(0));
        ft.replace(R.id.chemistryTrainLayout, fragments.get(1));
        ft.commit();

        RadioGroup studyRadioGroup = binding.studyRadioGroup;
        studyRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            // Checked ids other than these two leave both containers as they are.
            if (checkedId == R.id.studyRadio){
                binding.chemistryStudyLayout.setVisibility(View.VISIBLE);
                binding.chemistryTrainLayout.setVisibility(View.GONE);
            }else if (checkedId == R.id.trainRadio){
                binding.chemistryStudyLayout.setVisibility(View.GONE);
                binding.chemistryTrainLayout.setVisibility(View.VISIBLE);
            }
        });

        binding.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startErrorBookActivity(context, subject);
            }
        });

        // The question count is filled in only when the host is HomeActivity; any other host
        // leaves qumText untouched.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).quesNum(subject, binding.qumText);
        }

        binding.mockLayout.setOnClickListener(v -> IntentHelper.startMockActivity(context, subject));
        binding.learnLayout.setOnClickListener(v -> ToastUtil.makeText(context, "敬请期待"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no reference to a destroyed view; getFragmentLayout
        // assigns it again when a new view is inflated.
        binding = null;
    }
}
