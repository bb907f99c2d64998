/*
 * Lists the subjects of the user's period as cards, taken from DataHelper or, when none are
 * cached, just the subject passed in. The passed subject's card is marked. One ErrorBookFragment
 * per subject goes into the same container, and every page but the marked one is hidden.
 * switchingSubject moves the marks and visibility, and updateSum copies a page's count onto its
 * card. The subjects and fragments lists share indices.
 */
package com.briridex.app.yincai.ui.error;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.ErrorBookActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.error.adapter.ErrorSubjectListAdapter;
import com.briridex.app.yincai.ui.error.fragment.ErrorBookFragment;

import java.util.ArrayList;

/**
 * 错题本: one card per subject of the pupil's period beside that subject's error list. Every
 * subject's page is added at the start and the chosen one shown, so each page loads its list and
 * reports its count through updateSum.
 */
public class ErrorBookActivity extends BaseActivity {

    private ErrorBookActivityBinding binding;
    private ArrayList<Subjects.Subject> subjects;
    /**
     * Entry i is the page for subjects entry i. Both are built in the same loop, and
     * switchingSubject relies on that.
     */
    private final ArrayList<ErrorBookFragment> fragments = new ArrayList<>();
    private ErrorSubjectListAdapter adapter;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        return binding = ErrorBookActivityBinding.inflate(inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setDarkMode(this);

        binding.titleLayout.titleText.setText("错题本");
        binding.titleLayout.backLayout.setOnClickListener(view -> finish());

        Subjects.Subject subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        // Cached per account and period.
        subjects = DataHelper.getSubjects(context, AppApplication.getInstance().login.account, AppApplication.getInstance().user.periodCode);
        // Without cached subjects only the subject asked for is listed.
        if (subjects == null) {
            subjects = new ArrayList<>();
            subjects.add(subject);
        }
        int index = 0;
        for (int i = 0; i < subjects.size(); i++) {
            // Subjects are matched by code. If the passed subject is not in the cached list, no
            // card is marked and index stays 0, so the first subject's page is the one shown.
            subjects.get(i).isSelect = subjects.get(i).code.equals(subject.code);
            if (subjects.get(i).isSelect) {
                index = i;
            }
        }

        adapter = new ErrorSubjectListAdapter(subjects);
        adapter.setOnItemClickListener((adapter1, view, position) -> switchingSubject(position));
        binding.subjectList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.subjectList.setAdapter(adapter);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < subjects.size(); i++) {
            ErrorBookFragment fragment = ErrorBookFragment.newInstance(subjects.get(i));
            fragments.add(fragment);
            // All pages share stemLayout and stay added, so each keeps its loaded state and only
            // show and hide change which one is visible.
            transaction.add(binding.stemLayout.getId(), fragment);
            if (i != index) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Marks the card and shows its subject's page.
     */
    private void switchingSubject(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < subjects.size(); i++) {
            // The adapter position indexes both lists directly.
            subjects.get(i).isSelect = i == position;
            if (i == position) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        // All cards are redrawn because the flags of two of them changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * A page's new count for its subject, shown on that subject's card.
     */
    public void updateSum(Subjects.Subject subject) {
        for (int i = 0; i < subjects.size(); i++) {
            // Matched by code, and only errorSum is copied. A subject that has no card changes
            // nothing.
            if (subjects.get(i).code.equals(subject.code)) {
                subjects.get(i).errorSum = subject.errorSum;
                adapter.notifyItemChanged(i);
            }
        }
    }
}
