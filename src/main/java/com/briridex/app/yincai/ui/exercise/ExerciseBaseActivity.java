/*
 * Base of the exercise screens. Questions are appended one at a time as pages of a ViewPager2 with
 * swiping turned off. A horizontal number strip shares the same questions list and jumps between
 * pages. timingText counts seconds on the main looper until isFinish is set. nextText drives the
 * flow through next(): it returns to the newest page, saves a drawing, or checks the answer and
 * hands off to the subclass, which then calls addQuestionUI again or getAnswerReport. questions
 * and fragments stay index-aligned; showAnswer swaps a page for its answer page in place, and a
 * PaintPathEvent from the event bus completes a drawn answer.
 */
package com.briridex.app.yincai.ui.exercise;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.Grade;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.ExerciseActivityBinding;
import com.briridex.app.yincai.event.PaintPathEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.AnswerReportParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.dialog.ExerciseFinishDialog;
import com.briridex.app.yincai.ui.exercise.adatper.NumberListAdapter;
import com.briridex.app.yincai.ui.exercise.fragment.PaintFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemAnswerFragment;
import com.briridex.app.yincai.ui.exercise.fragment.QuestionStemFragment;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.TimeUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 答题页面的基类：题目一页一页地加入 viewPager，题号条 numberList 在已答的题目之间切换，timingText
 * 计时，nextText 提交当前题目。子类决定答案提交到哪里、下一题从哪里来；答完后 getAnswerReport
 * 取练习报告。
 * The extras "subject", "grade" and "source" are read here; current counts the questions shown.
 */
public abstract class ExerciseBaseActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognize the camera's reply.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    public ExerciseActivityBinding binding;
    public Subjects.Subject subject;
    public Grade grade;
    public Grade.Section section;
    public Grade.Section.Minutia minutia;
    public String source;
    /**
     * Counts the questions added so far, raised in addQuestionUI. ExerciseSpecialActivity uses it
     * as the index of the next question in its list.
     */
    public int current = 0;
    /** Set once the exercise is over; the timer stops. */
    public boolean isFinish = false;
    /**
     * Shared with NumberListAdapter, which gets this same list in its constructor. Entry i belongs
     * to page i of fragments.
     */
    public final ArrayList<Question> questions = new ArrayList<>();

    /**
     * Pages of the pager in question order. An entry may be replaced by its answer page, but never
     * removed.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentStateAdapter pagerAdapter;
    private NumberListAdapter numberListAdapter;
    /**
     * Stays null until getAnswerReport succeeds. After that, nextText only reopens the report.
     */
    private AnswerReport report;
    /**
     * Elapsed seconds. The timing runnable advances it, and the report dialog receives it.
     */
    private int seconds;
    /**
     * The canvas waiting for the camera. onActivityResult passes the outcome to it.
     */
    private PaintFragment pictureFragment;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick displays the count before raising it, then reposts itself after 1000 ms. The first
     * tick shows secondsToTime(0) and leaves seconds at 1. Once isFinish is true, the next tick
     * returns without reposting, so the count freezes.
     */
    private final Runnable timing = new Runnable() {
        @Override
        public void run() {
            if (isFinish) {
                return;
            }
            binding.timingText.setText(TimeUtil.secondsToTime(seconds));
            seconds++;
            handler.postDelayed(this, 1000);
        }
    };

    /** 下一题：提交题目页的答案 */
    public abstract void nextOnclick(QuestionStemFragment stemFragment);

    /** 下一题：当前是答案页 */
    public abstract void nextOnclickAnswer(QuestionStemAnswerFragment stemFragment);

    /** 练习报告已取到，已显示 */
    public abstract void getAnswerReportSucceed(AnswerReport report);

    /** Whether the page is the last question, which nextText then names. */
    public abstract boolean isLast(Fragment stemFragment);

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = ExerciseActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected boolean isEventBusOpen() {
        return true;
    }

    @Override
    protected void initView() {
        // Subclasses read subject and grade right after super.onCreate, so these extras must
        // already be read by then.
        subject = (Subjects.Subject) getIntent().getSerializableExtra("subject");
        grade = (Grade) getIntent().getSerializableExtra("grade");
        source = getIntent().getStringExtra("source");

        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }

            // A page whose question page gave way to its answer page gets a new id.
            @Override
            public long getItemId(int position) {
                // The id is tied to the fragment instance. When showAnswer puts an answer page at
                // a position, the id changes and the pager builds the new page instead of keeping
                // the old one.
                return System.identityHashCode(fragments.get(position));
            }

            @Override
            public boolean containsItem(long itemId) {
                // This must agree with getItemId. Only ids of fragments still in the list count,
                // so a replaced question page is dropped.
                for (Fragment fragment : fragments) {
                    if (System.identityHashCode(fragment) == itemId) {
                        return true;
                    }
                }
                return false;
            }
        };
        // With swiping off, the page changes only through the number strip, next() and
        // addQuestionUI.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Marks exactly the selected question as checked, so the strip highlights one
                // number.
                for (int i = 0; i < questions.size(); i++) {
                    questions.get(i).isChecked = i == position;
                }
                numberListAdapter.notifyDataSetChanged();
            }
        });

        //题号
        numberListAdapter = new NumberListAdapter(questions);
        // A tap on a number jumps straight to that page, without animation.
        numberListAdapter.setOnItemClickListener((adapter, view, position) -> binding.viewPager.setCurrentItem(position, false));
        binding.numberList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.numberList.setAdapter(numberListAdapter);

        binding.nextText.setOnClickListener(v -> next());
        // The timer starts as soon as the views are set up.
        handler.post(timing);
    }

    @Override
    protected void onDestroy() {
        // Stops the reposting, so no tick runs against a destroyed activity.
        handler.removeCallbacks(timing);
        super.onDestroy();
    }

    /**
     * Adds the question as the last page and shows it; current counts it.
     */
    public void addQuestionUI(Question question) {
        QuestionStemFragment stemFragment = QuestionStemFragment.newInstance(question);
        // Both lists grow before notifyItemInserted, so the adapter sees the new count and the new
        // fragment.
        questions.add(question);
        fragments.add(stemFragment);
        current++;
        pagerAdapter.notifyItemInserted(fragments.size() - 1);
        // The offscreen limit equals the page count, so every page stays alive and keeps what was
        // entered on it when the user goes back by number.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(fragments.size() - 1, false);
        binding.numberList.scrollToPosition(questions.size() - 1);
        // isLast runs after current++, so it sees the count including this question. With five
        // questions in ExerciseSpecialActivity, adding the fifth makes current 5 and the button
        // reads 提交.
        binding.nextText.setText(isLast(stemFragment) ? "提交" : "下一题");
    }

    /**
     * Called by a question page once its answer is saved: unless it was answered right, its answer
     * page (answer, explanation, the error book) takes its place.
     */
    public void showAnswer(QuestionStemFragment stemFragment) {
        // Fragment equality is identity, so the index is -1 if this page was already replaced.
        int position = fragments.indexOf(stemFragment);
        // The strip is refreshed even when no swap follows, so the answered state shows on every
        // path.
        numberListAdapter.notifyDataSetChanged();
        if (position < 0 || "100".equals(stemFragment.question.result)) {
            return;
        }
        QuestionStemAnswerFragment answerFragment = QuestionStemAnswerFragment.newInstance(stemFragment.question);
        answerFragment.setShowPaint(stemFragment.isShowPaint);
        // Only the fragment is replaced at its index, so the questions list stays aligned with the
        // pages.
        fragments.set(position, answerFragment);
        pagerAdapter.notifyItemChanged(position);
    }

    private void next() {
        //查看报告
        if (report != null) {
            showReport();
            return;
        }
        // From an earlier page the button goes back to the question in hand.
        int last = fragments.size() - 1;
        if (binding.viewPager.getCurrentItem() != last) {
            binding.viewPager.setCurrentItem(last, false);
            return;
        }
        Fragment fragment = fragments.get(last);
        // An answer page means the answer is already saved, so the subclass only decides what
        // comes next.
        if (fragment instanceof QuestionStemAnswerFragment) {
            nextOnclickAnswer((QuestionStemAnswerFragment) fragment);
        } else if (fragment instanceof QuestionStemFragment) {
            QuestionStemFragment stemFragment = (QuestionStemFragment) fragment;
            // A non-empty canvas must be saved before it can be checked. checkAnswer and
            // nextOnclick then run in onEvent instead of here.
            if (stemFragment.isShowPaint && !stemFragment.paintFragment.binding.paintView.isEmpty()) {
                // The saved drawing's path comes back as a PaintPathEvent.
                stemFragment.paintFragment.save();
                return;
            }
            // null means no drawing path. The path form is used only from onEvent.
            stemFragment.checkAnswer(null);
            nextOnclick(stemFragment);
        }
    }

    /** A drawing of the question in hand was saved: it is the answer. */
    @Subscribe
    public void onEvent(PaintPathEvent event) {
        // next() has already moved to the newest page before saving, so the current page is the
        // one that was drawn on. Any other page type ignores the event.
        Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
        if (fragment instanceof QuestionStemFragment) {
            ((QuestionStemFragment) fragment).checkAnswer(event.path);
            nextOnclick((QuestionStemFragment) fragment);
        }
    }

    /**
     * 练习报告：answer_report of the batch, shown in ExerciseFinishDialog.
     */
    public void getAnswerReport(String batchId) {
        showLoadingLayout();
        AnswerReportParameter parameter = new AnswerReportParameter();
        parameter.userToken = AppApplication.getInstance().login.authToken;
        parameter.batchId = batchId;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {

            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> data) {
                hideLoadingLayout();
                String decryptedData = decrypt(data);
                if (decryptedData == null) {
                    return;
                }
                Logg.debug("answer_report 请求结果，解密=" + decryptedData);
                // report and isFinish are set before the dialog opens. The timer stops at its next
                // tick, so reopening the report shows the same seconds. The subclass hook runs
                // last and may change the button.
                report = new Gson().fromJson(decryptedData, AnswerReport.class);
                isFinish = true;
                showReport();
                getAnswerReportSucceed(report);
            }

            @Override
            public void onFailed(String resMessage) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "获取报告失败：" + resMessage);
            }
        };
        AppApi.api().answer_report(new RequestParameter<>(parameter)).compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    private void showReport() {
        // The dialog gets the report, the frozen seconds and every question of the run.
        new ExerciseFinishDialog(context, report, seconds, questions, null).show();
    }

    /**
     * 拍照作答：the camera writes the photo to uri; the canvas then shows it.
     */
    public void takePictures(PaintFragment paintFragment, Uri uri) {
        // Remembered so onActivityResult can reach the canvas that asked for the photo.
        pictureFragment = paintFragment;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo into the given uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or no waiting canvas, is passed over. The field is not cleared
        // afterwards.
        if (requestCode == REQUEST_TAKE_PHOTO && pictureFragment != null) {
            if (resultCode == RESULT_OK) {
                pictureFragment.onActivityResult();
            } else {
                // No photo was taken: the empty file is no answer.
                pictureFragment.currentPhotoPath = null;
            }
        }
    }
}
