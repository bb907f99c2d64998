/*
 * Shows one exercise question and collects the pupil's answer in one of three ways: a list of
 * sub-questions, a single-choice list, or a drawing canvas (or photo) that the pupil then marks.
 * onCreate reads the question from the arguments and decides whether the canvas mode applies.
 * initView builds the tags, the stem page and the answer controls for that mode. Before sending,
 * the caller runs checkAnswer, which fills in the question's answer, result and status. After
 * sending, disabled locks every control and asks the host activity to show the answer page. The
 * choice listener and checkAnswer both write their results into the same Question object.
 */
package com.briridex.app.yincai.ui.exercise.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;
import com.briridex.app.yincai.databinding.ExerciseQuestionStemFangmentBinding;
import com.briridex.app.yincai.ui.exercise.ExerciseBaseActivity;
import com.briridex.app.yincai.ui.exercise.adatper.ChoiceListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.StemChildListAdapter;

import java.util.ArrayList;

/*
答题界面：选择题点选答案，有子题的逐题点选，没有选项的在画布上书写或拍照作答后自评
 */

public class QuestionStemFragment extends BaseFragment {

    /**
     * Assigned in getFragmentLayout. checkAnswer, disabled and accuracy read it, so they only work
     * once the view has been created.
     */
    public ExerciseQuestionStemFangmentBinding binding;
    /**
     * Read from the arguments in onCreate. The choice listener and checkAnswer write answer,
     * answerType, result and status into this object in place.
     */
    public Question question;
    public long startTime;
    /** A question without options is answered on the canvas (or by a photo) and marked by the pupil. */
    public boolean isShowPaint;
    /**
     * Only created in canvas mode and null otherwise; checkAnswer reads it only inside its
     * isShowPaint branch.
     */
    public PaintFragment paintFragment;

    /**
     * The question travels in the arguments as a Serializable under the key "question", which
     * onCreate reads back.
     */
    public static QuestionStemFragment newInstance(Question question) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        QuestionStemFragment fragment = new QuestionStemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the argument set by newInstance; the lines after this use question and
        // question.context without a null check.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
        startTime = System.currentTimeMillis();
        // Canvas mode needs both no sub-questions and no options. For example, empty children with
        // null options gives true, but a single option gives false.
        isShowPaint = (question.children == null || question.children.isEmpty())
                && (question.context.options == null || question.context.options.isEmpty());
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        binding = ExerciseQuestionStemFangmentBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    protected void initView() {
        super.initView();
        //标签：题型、难度、考点
        ArrayList<String> flowData = new ArrayList<>();
        // Tag order is question type, then difficulty, then knowledge point; each must be non-null
        // for setText to show it.
        flowData.add(question.quesType.name);
        flowData.add(question.difficulty.name);
        flowData.add(question.pushKpName);
        AutoFlowLayout flowLayout = binding.flowLayout;
        flowLayout.setAdapter(new FlowAdapter<String>(flowData) {
            @Override
            public View getView(int position) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.exercise_detail_flow_item, null);
                TextView textView = view.findViewById(R.id.textView);
                textView.setText(flowData.get(position));
                return view;
            }
        });
        // Only one tag can be checked at a time.
        flowLayout.setMultiChecked(false);

        //题干
        WebSettings webSettings = binding.stemWeb.getSettings();
        // JavaScript, overview mode and wide viewport let the stem HTML render and fit the view's
        // width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        binding.stemWeb.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The stem HTML goes inside a page whose viewport is fixed at device width and scale 1,
        // prefixed with the index. For example, index 3 gives "3." followed by the stem markup.
        String stemContent = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head> \n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\" charset=\"utf-8\">\n" +
                "</head>\n" +
                "<body>\n" +
                question.quesIndex + "." + question.context.stem + "\n" +
                "</body>\n" +
                "</html>";
        // With a null base URL, relative links in the stem have nothing to resolve against.
        binding.stemWeb.loadDataWithBaseURL(null, stemContent, "text/html", "UTF-8", null);

        // Sub-questions take precedence: a question with children never shows its own options,
        // even if it has some.
        if (question.children != null && question.children.size() > 0) {
            //有子题：每个子题单选
            for (Question child : question.children) {
                // Each child gets ChoiceBean rows built from its option strings;
                // StemChildListAdapter works on these rows and on the children themselves.
                child.context.options2 = choices(child.context.options);
            }
            binding.stemChildrenList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.stemChildrenList.setAdapter(new StemChildListAdapter(question.children));
            binding.stemChildrenList.setVisibility(View.VISIBLE);
            binding.choiceList.setVisibility(View.GONE);
        } else if (!isShowPaint) {
            //选择题：单选
            question.context.options2 = choices(question.context.options);
            ChoiceListAdapter choiceAdapter = new ChoiceListAdapter(question.context.options2);
            // Single-select: every row except the tapped one is unchecked, and the answer becomes
            // the string ChoiceBean.getNumberString gives for that position. checkAnswer later
            // compares this string with rightAnswer().
            choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
                for (int i = 0; i < question.context.options2.size(); i++) {
                    question.context.options2.get(i).isChecked = i == position;
                }
                choiceAdapter.notifyDataSetChanged();
                question.answer = question.context.options2.get(position).getNumberString(position);
                question.answerType = "1";//用户答案类型，0：绘图题，1选择题
            });
            binding.choiceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            binding.choiceList.setAdapter(choiceAdapter);
            binding.stemChildrenList.setVisibility(View.GONE);
            binding.choiceList.setVisibility(View.VISIBLE);
        } else {
            binding.stemChildrenList.setVisibility(View.GONE);
            binding.choiceList.setVisibility(View.GONE);
        }

        //书写作答与自评
        if (isShowPaint) {
            // The child fragment goes into drawingLayout. commit() runs asynchronously, so
            // paintFragment's own views may not exist straight after this.
            paintFragment = PaintFragment.newInstance();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.drawingLayout, paintFragment);
            transaction.commit();
            binding.drawingLayout.setVisibility(View.VISIBLE);
            binding.menuLayout.setVisibility(View.VISIBLE);
        } else {
            binding.drawingLayout.setVisibility(View.GONE);
            binding.menuLayout.setVisibility(View.GONE);
        }
        // The percentage controls start hidden and appear only while the "partially" radio is the
        // checked one.
        binding.accuracyLayout.setVisibility(View.GONE);
        binding.menuGroup.setOnCheckedChangeListener((group, checkedId) ->
                binding.accuracyLayout.setVisibility(checkedId == R.id.partiallyRadio ? View.VISIBLE : View.GONE));
        // The percentage text follows every rating change. The line after sets it once, so it is
        // correct before the pupil touches the bar.
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) ->
                binding.ratingText.setText(accuracy() + "%"));
        binding.ratingText.setText(accuracy() + "%");

        //答案和解析在提交后的答案页显示
        binding.explainLayout.setVisibility(View.GONE);
    }

    /**
     * A null list gives an empty list. Each option string becomes one ChoiceBean holding that
     * string, in the same order.
     */
    private ArrayList<ChoiceBean> choices(ArrayList<String> options) {
        ArrayList<ChoiceBean> choices = new ArrayList<>();
        if (options != null) {
            for (String option : options) {
                ChoiceBean bean = new ChoiceBean();
                bean.contentString = option;
                choices.add(bean);
            }
        }
        return choices;
    }

    /** The part right as the pupil rates it: each of the stars is an equal share. */
    private int accuracy() {
        // Float arithmetic cut to int. For example, 3 of 5 stars gives 3*100/5 = 60, and 3.5 of 6
        // gives 58.33, which becomes 58.
        return (int) (binding.ratingBar.getRating() * 100 / binding.ratingBar.getNumStars());
    }

    /**
     * Fills in the answer before it is sent. A written answer is the drawing saved at path or,
     * without one, the photo taken, and its result is the pupil's mark (right "100", partly the
     * rated percentage, otherwise or with no answer "0"). A choice is compared with the first right answer; for
     * sub-questions the result is the percentage of them right and the answer their letters, joined
     * with commas (an empty place for a part left blank). The status is what the number
     * strip shows: 1 right, 2 wrong, 3 partly right, 4 not answered.
     */
    public void checkAnswer(String path) {
        // Decides status 4. In canvas mode it depends on the stored answer, not on the mark the
        // pupil gave.
        boolean answered;
        if (isShowPaint) {
            // An empty path falls back to the photo the canvas fragment took.
            if (TextUtils.isEmpty(path)) {
                path = paintFragment.currentPhotoPath;
            }
            // With neither a drawing nor a photo, any earlier answer on the question is kept and
            // still counts as answered.
            if (!TextUtils.isEmpty(path)) {
                question.answer = path;
                question.answerType = "0";
            }
            answered = !TextUtils.isEmpty(question.answer);
            if (!answered) {
                question.result = "0";
            } else if (binding.rightRadio.isChecked()) {
                question.result = "100";
            } else if (binding.partiallyRadio.isChecked()) {
                question.result = String.valueOf(accuracy());
            } else {
                question.result = "0";
            }
        } else if (question.children != null && question.children.size() > 0) {
            answered = false;
            int rightSize = 0;
            ArrayList<String> letters = new ArrayList<>();
            for (Question child : question.children) {
                // One non-empty child answer is enough to count the whole question as answered.
                answered |= !TextUtils.isEmpty(child.answer);
                // Blanks keep their place. For example, answers A, none and C give "A,,C".
                letters.add(TextUtils.isEmpty(child.answer) ? "" : child.answer);
                // rightAnswer() must not be null. A child with no answer counts as wrong.
                if (child.rightAnswer().equals(child.answer)) {
                    rightSize++;
                }
            }
            if (answered) {
                question.answer = TextUtils.join(",", letters);
                question.answerType = "1";
            }
            // Truncated percentage. For example, 2 of 3 right gives 66.67, stored as "66", which
            // later maps to status 3.
            question.result = String.valueOf((int) (((float) rightSize / question.children.size()) * 100));
        } else {
            answered = !TextUtils.isEmpty(question.answer);
            // Anything other than an exact string match, including no answer, scores "0".
            question.result = question.rightAnswer().equals(question.answer) ? "100" : "0";
        }
        // The status follows from the result string. For example, a sub-question set answered but
        // with none right gives "0" and status 2.
        if (!answered) {
            question.status = 4;
        } else if ("100".equals(question.result)) {
            question.status = 1;
        } else if ("0".equals(question.result)) {
            question.status = 2;
        } else {
            question.status = 3;
        }
    }

    /**
     * 禁用控件：答案已提交，不能再改；答得不全对的题目换成它的答案页
     */
    public void disabled() {
        binding.rightRadio.setEnabled(false);
        binding.partiallyRadio.setEnabled(false);
        binding.wrongRadio.setEnabled(false);
        // The rating bar still shows the pupil's stars but no longer takes input.
        binding.ratingBar.setIsIndicator(true);
        binding.reasonRadio.setEnabled(false);
        // Returning true from onInterceptTouchEvent hands the whole gesture to this listener,
        // which does nothing with it. As a result, the list items get no taps and the list no
        // longer scrolls by touch.
        RecyclerView.OnItemTouchListener locked = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
                return true;
            }
        };
        binding.choiceList.addOnItemTouchListener(locked);
        binding.stemChildrenList.addOnItemTouchListener(locked);
        // Only a host of type ExerciseBaseActivity is asked to show the answer page; any other
        // host just keeps the locked view.
        if (getActivity() instanceof ExerciseBaseActivity) {
            ((ExerciseBaseActivity) getActivity()).showAnswer(this);
        }
    }
}
