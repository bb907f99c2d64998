package com.briridex.app.yincai.ui.mathematics;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.MathematicsStudyActivityBinding;
import com.briridex.app.yincai.databinding.MathematicsStudyFragmentBinding;

/**
 * The synchronous-study pane of a subject on a screen of its own (extras subject, bookVersion).
 * The screen's layout holds the pane's views, and MathematicsStudyFragment runs them.
 */
public class MathematicsStudyActivity extends BaseActivity {

    private MathematicsStudyActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = MathematicsStudyActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        Subjects.Subject subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        PeriodGradeSubject.Subject.BookVersions bookVersion = (PeriodGradeSubject.Subject.BookVersions) getIntent().getSerializableExtra("bookVersion");

        binding.titleLayout.titleText.setText(subject.name + "·同步学习");
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());

        // Added without a container: the fragment takes the views already on this screen.
        MathematicsStudyFragment fragment = MathematicsStudyFragment.newInstance(subject, bookVersion);
        fragment.binding = MathematicsStudyFragmentBinding.bind(findViewById(R.id.studyPane));
        getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
    }
}
