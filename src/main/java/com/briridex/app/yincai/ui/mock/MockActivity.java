/*
 * Builds one MockFragment for each stored subject of the pupil's period and pages them in a
 * ViewPager2 with tabs named after the subjects. When no subjects are stored, the single subject
 * from the intent becomes the only tab. The pager opens on the tab whose code matches the intent's
 * subject.
 */
package com.briridex.app.yincai.ui.mock;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.kent.base.base.BaseActivity;
import com.google.android.material.tabs.TabLayoutMediator;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.MockActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.mock.fragment.MockFragment;

import java.util.ArrayList;

/**
 * 模拟考试：one tab per subject of the pupil's period, each a MockFragment; it opens on the
 * subject of the extra "subject".
 */
public class MockActivity extends BaseActivity {
    private MockActivityBinding binding;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = MockActivityBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        Subjects.Subject subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        binding.titleLayout.titleText.setText("模拟考试");
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());

        // Subjects are read for the login account and the user's period code.
        ArrayList<Subjects.Subject> subjects = DataHelper.getSubjects(context, AppApplication.getInstance().login.account, AppApplication.getInstance().user.periodCode);
        if (subjects == null || subjects.isEmpty()) {
            subjects = new ArrayList<>();
            subjects.add(subject);
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        int current = 0;
        // If no code matches, current stays 0 and the first tab opens; if codes repeat, the last
        // match wins.
        for (int i = 0; i < subjects.size(); i++) {
            fragments.add(MockFragment.newInstance(subjects.get(i)));
            if (subjects.get(i).code.equals(subject.code)) {
                current = i;
            }
        }
        // The fragments are built up front, and createFragment hands out those same instances by
        // position.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // subjects is reassigned above, so the lambda needs this copy of the reference, which is
        // never changed.
        ArrayList<Subjects.Subject> tabs = subjects;
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> tab.setText(tabs.get(position).name)).attach();
        // Passing false jumps to the tab without a scroll animation.
        binding.viewPager.setCurrentItem(current, false);
    }
}
