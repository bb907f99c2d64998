/*
 * Builds the "My" tab from locally stored subjects and semesters plus two server calls. initView
 * loads both lists, picks the starting semester, wires the adapter, buttons and filter panel, and
 * then starts getWeekReport and getSubjectsReport. The report cards sit in one list shared with
 * SubjectReportListAdapter, and getSubjectsReport refills it in place each time the semester
 * arrows move semesterIndex. The shortcut buttons open their screens for the first stored subject
 * and do nothing when no subject is stored.
 */
package com.briridex.app.yincai.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Semester;
import com.briridex.app.yincai.bean.SubjectReport;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.WeekReport;
import com.briridex.app.yincai.databinding.MyFragmentBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SubjectReportParameter;
import com.briridex.app.yincai.net.request.WeekReportParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.my.adapter.SubjectReportListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * "My" tab: this week's summary, the error-book total, one report card per subject from the start
 * of the chosen semester, and the shortcuts to the error book, mock exams, learning report and
 * sign-in.
 */
public class MyFragment extends BaseFragment {

    private MyFragmentBinding binding;

    /**
     * Not null after initView. Its order decides which subject the shortcuts open (index 0) and
     * the order of the codes sent in the report request.
     */
    private ArrayList<Subjects.Subject> subjects;
    private ArrayList<Semester> semesters;
    /** The semester whose start the report cards count from. */
    private int semesterIndex;
    /**
     * Handed to the adapter once and never replaced. It is only cleared and refilled, so the
     * adapter keeps seeing the current cards.
     */
    private final ArrayList<SubjectReport> reports = new ArrayList<>();
    private SubjectReportListAdapter adapter;

    /**
     * The arguments bundle is empty; the fragment takes everything it shows from AppApplication
     * and stored data.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = MyFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        String account = AppApplication.getInstance().login.account;
        // Subjects are read for this account and the user's periodCode. A null result becomes an
        // empty list, so later size() and isEmpty() calls need no null check.
        subjects = DataHelper.getSubjects(context, account, AppApplication.getInstance().user.periodCode);
        if (subjects == null) subjects = new ArrayList<>();

        // The latest semester that has begun; the list comes in time order.
        semesters = DataHelper.getSemesterList(context, account);
        if (semesters == null) semesters = new ArrayList<>();
        long now = System.currentTimeMillis();
        // Keeps the last index whose start is not later than now. For example, starts 100, 200,
        // 300 with now at 250 give index 1. If no semester has started, or the list is empty,
        // semesterIndex stays at its default of 0.
        for (int i = 0; i < semesters.size(); i++) {
            if (semesters.get(i).startTime <= now) semesterIndex = i;
        }

        adapter = new SubjectReportListAdapter(reports);
        binding.reportList.setLayoutManager(new LinearLayoutManager(context));
        binding.reportList.setAdapter(adapter);

        // The arrows keep semesterIndex within 0..size-1 and refetch only when it actually moves.
        // With an empty semester list neither arrow does anything, because 0 < -1 is false.
        binding.lastImage.setOnClickListener(v -> {
            if (semesterIndex > 0) {
                semesterIndex--;
                getSubjectsReport();
            }
        });
        binding.nextImage.setOnClickListener(v -> {
            if (semesterIndex < semesters.size() - 1) {
                semesterIndex++;
                getSubjectsReport();
            }
        });

        // Toggles the filter panel. The radio group below chooses which of its two checkbox groups
        // is visible.
        binding.editImage.setOnClickListener(v -> binding.editLayout.setVisibility(binding.editLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.editRadio.setOnCheckedChangeListener((group, checkedId) -> {
            binding.checkLayout1.setVisibility(checkedId == R.id.radioButton1 ? View.VISIBLE : View.GONE);
            binding.checkLayout2.setVisibility(checkedId == R.id.radioButton2 ? View.VISIBLE : View.GONE);
        });
        // The checkboxes are read only when OK is pressed, so ticking boxes alone changes nothing.
        // The panel closes after the adapter has been told to redraw.
        binding.okButton.setOnClickListener(v -> {
            // Maths, physics and chemistry cards show rows 1-6 as checked; the other subjects rows 3-6.
            adapter.setIsShow_math(new boolean[]{binding.checkbox1.isChecked(), binding.checkbox2.isChecked(), binding.checkbox3.isChecked(),
                    binding.checkbox4.isChecked(), binding.checkbox5.isChecked(), binding.checkbox6.isChecked()});
            // The two leading false entries keep this array at six entries, so its positions line
            // up with the first array's.
            adapter.setIsShow_english(new boolean[]{false, false, binding.checkbox7.isChecked(), binding.checkbox8.isChecked(),
                    binding.checkbox9.isChecked(), binding.checkbox10.isChecked()});
            adapter.notifyDataSetChanged();
            binding.editLayout.setVisibility(View.GONE);
        });

        // Like the mock and report shortcuts below, this passes subjects.get(0) and does nothing
        // when no subjects are stored.
        binding.errorLayout.setOnClickListener(v -> {
            if (!subjects.isEmpty()) IntentHelper.startErrorBookActivity(context, subjects.get(0));
        });
        binding.mockLayout.setOnClickListener(v -> {
            if (!subjects.isEmpty()) IntentHelper.startMockActivity(context, subjects.get(0));
        });
        binding.learnLayout.setOnClickListener(v -> {
            // type "1": this week, as the summary above it.
            if (!subjects.isEmpty()) IntentHelper.startLearningReportActivity(context, "1", subjects.get(0).code);
        });
        binding.medalImage.setOnClickListener(v -> IntentHelper.startSignInActivity(context));

        // Only a HomeActivity host is handed qumText to fill. Under any other host the text keeps
        // its layout value.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).quesNumAll(binding.qumText);
        }
        // Both requests start after the adapter and views are set up, because their callbacks
        // write to them.
        getWeekReport();
        getSubjectsReport();
    }

    /**
     * 本周学习情况
     */
    private void getWeekReport() {
        WeekReportParameter parameter = new WeekReportParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                String respDataJson = decrypt(responseJsonResponse);
                Logg.debug("user_thisweek_report 请求结果，解密=" + respDataJson);
                // decrypt turns the response into JSON text. A null or empty result leaves the
                // summary fields as they were.
                if (!TextUtils.isEmpty(respDataJson)) {
                    WeekReport report = new Gson().fromJson(respDataJson, WeekReport.class);
                    binding.dayText.setText(report.useDayNum + "天");
                    binding.knowText.setText(report.knowPointNum + "个");
                    binding.quesText.setText(report.quesNum + "道");
                    // totalDuration goes to secondsToHoursMinutes, so it is treated as a count of
                    // seconds.
                    binding.durationText.setText(TimeUtil.secondsToHoursMinutes(report.totalDuration));
                    binding.exceedText.setText(report.exceedRate + "%");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, msg);
            }
        };

        // The observer is both passed to start_finish and subscribed, so the same object sees the
        // start, finish and result of the call.
        AppApi.api().user_thisweek_report(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * 各科学习报告，从所选学期开始
     */
    private void getSubjectsReport() {
        SubjectReportParameter parameter = new SubjectReportParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        // Codes are sent in stored-subject order. With no subjects the array is empty.
        parameter.subjectCodes = new String[subjects.size()];
        for (int i = 0; i < subjects.size(); i++) {
            parameter.subjectCodes[i] = subjects.get(i).code;
        }
        // The chosen semester's startTime is sent as a decimal string. With no semesters, "0" is
        // sent.
        parameter.startTime = String.valueOf(semesters.isEmpty() ? 0 : semesters.get(semesterIndex).startTime);

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                String respDataJson = decrypt(responseJsonResponse);
                Logg.debug("subjects_report_brief 请求结果，解密=" + respDataJson);
                // Only null stops here. An empty string parses to null in Gson, which then clears
                // the cards and shows the empty view.
                if (respDataJson == null) return;
                ArrayList<SubjectReport> list = new Gson().fromJson(respDataJson, new TypeToken<ArrayList<SubjectReport>>() {
                }.getType());
                reports.clear();
                if (list != null) reports.addAll(list);
                adapter.notifyDataSetChanged();
                // Exactly one of the empty view and the card list is visible at any time.
                binding.reportEmpty.setVisibility(reports.isEmpty() ? View.VISIBLE : View.GONE);
                binding.reportList.setVisibility(reports.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, msg);
            }
        };

        AppApi.api().subjects_report_brief(new RequestParameter<>(parameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
