/*
 * Hosts a subject's study and training panes inside one fragment. The subject arrives serialized
 * in the arguments and is read in onCreate. initView uses it, together with the stored account and
 * period, to look up the book version, then places the study and train child fragments taken from
 * the mathematics screens into two containers at once. A radio group toggles which container is
 * visible, while other tiles open the error book or the mock exam. The question count label is
 * filled by the host activity only when that activity is HomeActivity.
 */
package com.briridex.app.yincai.ui.physics;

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
import com.briridex.app.yincai.databinding.PhysicsFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsStudyFragment;
import com.briridex.app.yincai.ui.mathematics.MathematicsTrainFragment;
import com.briridex.app.yincai.utils.IntentHelper;

import java.util.ArrayList;

public class PhysicsFragment extends BaseFragment {

    private PhysicsFragmentBinding binding;

    public Subjects.Subject subject;
    public PeriodGradeSubject.Subject.BookVersions bookVersion;

    /**
     * Callers must create the fragment through this factory, because onCreate requires the
     * arguments bundle and reads the subject from the "subject" key.
     */
    public static PhysicsFragment newInstance(Subjects.Subject subject) {
        PhysicsFragment fragment = new PhysicsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject",subject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the fragment fails at creation instead of later on a null subject.
        if (getArguments()==null) throw new AssertionError();
        subject = (Subjects.Subject) getArguments().getSerializable("subject");
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = PhysicsFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

        // This needs the login and user on AppApplication to be set before the view is built.
        bookVersion = DataHelper.getBookVersionBySubject(context,
                AppApplication.getInstance().login.account,
                subject.code,
                AppApplication.getInstance().user.periodCode);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MathematicsStudyFragment.newInstance(subject,bookVersion));
        fragments.add(MathematicsTrainFragment.newInstance(subject));
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Both children are added in one transaction and both stay attached. Switching tabs only
        // changes which container is visible, so each child keeps its own state.
        ft.replace(R.id.physicsStudyLayout, fragments.get(0));
        ft.replace(R.id.physicsTrainLayout, fragments.get(1));
        ft.commit();

        RadioGroup studyRadioGroup = binding.studyRadioGroup;
        // Checked ids other than the two radios leave both containers as they are.
        studyRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.studyRadio) {
                binding.physicsStudyLayout.setVisibility(View.VISIBLE);
                binding.physicsTrainLayout.setVisibility(View.GONE);
            }else if (checkedId == R.id.trainRadio) {
                binding.physicsStudyLayout.setVisibility(View.GONE);
                binding.physicsTrainLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.startErrorBookActivity(context, subject);
            }
        });
        // The question count label is filled only when the fragment is hosted by HomeActivity;
        // otherwise it keeps its layout text.
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity)getActivity()).quesNum(subject,binding.qumText);
        }

        binding.mockLayout.setOnClickListener(v -> IntentHelper.startMockActivity(context, subject));
        // The learn tile only shows a "stay tuned" (敬请期待) toast.
        binding.learnLayout.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy; the
        // next initView gets a fresh binding.
        binding = null;
    }
}
