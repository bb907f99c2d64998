/*
 * Wraps one inflated english_fragment view tree and exposes its radio buttons, radio group, text
 * view and container layouts as typed final fields. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an existing tree straight
 * to bind. bind looks up every required child by id and calls the private constructor only once
 * all thirteen are found. The first absent one aborts with an exception instead. getRoot then
 * returns the top FrameLayout for the caller to place on screen.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class EnglishFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, whose return type is narrowed from View to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RadioButton conciseRadio;

    @NonNull
    public final LinearLayout constraintLayout;

    @NonNull
    public final LinearLayout dictationLayout;

    @NonNull
    public final FrameLayout englishConciseLayout;

    @NonNull
    public final FrameLayout englishStudyLayout;

    @NonNull
    public final FrameLayout englishTrainLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final LinearLayout learnLayout;

    @NonNull
    public final LinearLayout mockLayout;

    @NonNull
    public final TextView qumText;

    @NonNull
    public final RadioButton studyRadio;

    @NonNull
    public final RadioGroup studyRadioGroup;

    @NonNull
    public final RadioButton trainRadio;

    /**
     * Private so that instances only come out of bind, which has already checked every argument
     * for null; the constructor does no checks of its own.
     */
    private EnglishFragmentBinding(@NonNull FrameLayout rootView, @NonNull RadioButton conciseRadio,
            @NonNull LinearLayout constraintLayout, @NonNull LinearLayout dictationLayout,
            @NonNull FrameLayout englishConciseLayout, @NonNull FrameLayout englishStudyLayout,
            @NonNull FrameLayout englishTrainLayout, @NonNull LinearLayout errorLayout,
            @NonNull LinearLayout learnLayout, @NonNull LinearLayout mockLayout,
            @NonNull TextView qumText, @NonNull RadioButton studyRadio,
            @NonNull RadioGroup studyRadioGroup, @NonNull RadioButton trainRadio) {
        this.rootView = rootView;
        this.conciseRadio = conciseRadio;
        this.constraintLayout = constraintLayout;
        this.dictationLayout = dictationLayout;
        this.englishConciseLayout = englishConciseLayout;
        this.englishStudyLayout = englishStudyLayout;
        this.englishTrainLayout = englishTrainLayout;
        this.errorLayout = errorLayout;
        this.learnLayout = learnLayout;
        this.mockLayout = mockLayout;
        this.qumText = qumText;
        this.studyRadio = studyRadio;
        this.studyRadioGroup = studyRadioGroup;
        this.trainRadio = trainRadio;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnglishFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so the root is built without parent layout params and left
        // unattached; the caller must add getRoot() to a container itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EnglishFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true. Giving the parent still lets
        // the inflater create matching layout params, while attaching by hand keeps the inflated
        // root as the value passed to bind, since LayoutInflater returns the parent rather than
        // the new view when it attaches.
        View root = layoutInflater.inflate(R.layout.english_fragment, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup, otherwise addView is called on null
        // and a NullPointerException is thrown.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each findChildViewById call searches the descendants of view for one id, and the nested ifs
     * stop at the first one that is absent. id is reassigned before every lookup, so on falling
     * out of the nest it still holds the id that failed. For example, if conciseRadio and
     * constraintLayout are found but dictationLayout is not, the message names dictationLayout and
     * no later id is tried.
     */
    @NonNull
    public static EnglishFragmentBinding bind(@NonNull View view) {
        int id = R.id.conciseRadio;
        RadioButton conciseRadio = ViewBindings.findChildViewById(view, id);
        if (conciseRadio != null) {
            id = R.id.constraintLayout;
            LinearLayout constraintLayout = ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.dictationLayout;
                LinearLayout dictationLayout = ViewBindings.findChildViewById(view, id);
                if (dictationLayout != null) {
                    id = R.id.englishConciseLayout;
                    FrameLayout englishConciseLayout = ViewBindings.findChildViewById(view, id);
                    if (englishConciseLayout != null) {
                        id = R.id.englishStudyLayout;
                        FrameLayout englishStudyLayout = ViewBindings.findChildViewById(view, id);
                        if (englishStudyLayout != null) {
                            id = R.id.englishTrainLayout;
                            FrameLayout englishTrainLayout = ViewBindings.findChildViewById(view, id);
                            if (englishTrainLayout != null) {
                                id = R.id.errorLayout;
                                LinearLayout errorLayout = ViewBindings.findChildViewById(view, id);
                                if (errorLayout != null) {
                                    id = R.id.learnLayout;
                                    LinearLayout learnLayout = ViewBindings.findChildViewById(view, id);
                                    if (learnLayout != null) {
                                        id = R.id.mockLayout;
                                        LinearLayout mockLayout = ViewBindings.findChildViewById(view, id);
                                        if (mockLayout != null) {
                                            id = R.id.qumText;
                                            TextView qumText = ViewBindings.findChildViewById(view, id);
                                            if (qumText != null) {
                                                id = R.id.studyRadio;
                                                RadioButton studyRadio = ViewBindings.findChildViewById(view, id);
                                                if (studyRadio != null) {
                                                    id = R.id.studyRadioGroup;
                                                    RadioGroup studyRadioGroup = ViewBindings.findChildViewById(view, id);
                                                    if (studyRadioGroup != null) {
                                                        id = R.id.trainRadio;
                                                        RadioButton trainRadio = ViewBindings.findChildViewById(view, id);
                                                        if (trainRadio != null) {
                                                            // Reached only after all thirteen lookups succeed;
                                                            // the root of the given tree must itself be a
                                                            // FrameLayout for this cast to pass.
                                                            return new EnglishFragmentBinding((FrameLayout) view, conciseRadio, constraintLayout, dictationLayout, englishConciseLayout, englishStudyLayout, englishTrainLayout, errorLayout, learnLayout, mockLayout, qumText, studyRadio, studyRadioGroup, trainRadio);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its full package:type/name form so the
        // message shows which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
