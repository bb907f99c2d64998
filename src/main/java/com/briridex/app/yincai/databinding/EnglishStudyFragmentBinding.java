/*
 * Wraps one inflated english_study_fragment view tree and gives typed access to its twenty-four
 * required children: layouts, images, text views, a button, two AutoFlowLayout containers and
 * three RecyclerViews. The two inflate methods create the tree and pass it to bind, and bind can
 * also be called directly on an existing tree. bind checks the ids one after another in the same
 * order as the fields and builds the binding only when every one is found, so a caller never holds
 * a binding with a null field. The root must be a FrameLayout.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.briridex.app.yincai.R;

/**
 * All fields are final and public, so callers read views straight off the binding. Nothing here
 * configures them, so text, visibility, adapters and listeners are all left to the code that owns
 * the binding.
 */
public final class EnglishStudyFragmentBinding implements ViewBinding {
    /**
     * The tree's top view, distinct from the child found under the scrollView id, since that
     * lookup searches only below the root; exposed only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout catalogueLayout;

    /**
     * Typed as NestedScrollView, which holds a single direct child; if the view under choiceBook
     * is of another type, the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollView choiceBook;

    @NonNull
    public final ImageView contentUrlImage;

    @NonNull
    public final ImageView cutGradeImage;

    @NonNull
    public final LinearLayout cutGradeLayout;

    @NonNull
    public final TextView cutGradeText;

    /**
     * gradeFlow and sectionFlow share the AutoFlowLayout type and are looked up independently;
     * filling them with child views is left to the owner of the binding.
     */
    @NonNull
    public final AutoFlowLayout gradeFlow;

    @NonNull
    public final LinearLayout gradeLayout;

    /**
     * One of three RecyclerViews here, along with recyclerView and sectionList. None gets a layout
     * manager or adapter in this class, and a RecyclerView shows no items until both are set.
     */
    @NonNull
    public final RecyclerView gradeList;

    @NonNull
    public final RelativeLayout haveBook;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final FrameLayout notBook;

    @NonNull
    public final Button openButton;

    @NonNull
    public final ImageView openImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout reportLayout;

    /**
     * Despite its name, declared as FrameLayout, so only FrameLayout methods are reachable through
     * this field.
     */
    @NonNull
    public final FrameLayout scrollView;

    @NonNull
    public final AutoFlowLayout sectionFlow;

    @NonNull
    public final LinearLayout sectionLayout;

    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final TextView sectionText;

    @NonNull
    public final LinearLayout startLayout;

    @NonNull
    public final TextView studyBack;

    @NonNull
    public final TextView studyFull;

    /**
     * Private, so only bind creates instances and every argument has already passed its null
     * check. The argument order must match the call in bind. Several parameters share a type,
     * seven LinearLayouts and four TextViews among them, so swapping two would still compile but
     * store the wrong view.
     */
    private EnglishStudyFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout catalogueLayout,
            @NonNull NestedScrollView choiceBook, @NonNull ImageView contentUrlImage,
            @NonNull ImageView cutGradeImage, @NonNull LinearLayout cutGradeLayout,
            @NonNull TextView cutGradeText, @NonNull AutoFlowLayout gradeFlow,
            @NonNull LinearLayout gradeLayout, @NonNull RecyclerView gradeList,
            @NonNull RelativeLayout haveBook, @NonNull LinearLayout menuLayout,
            @NonNull FrameLayout notBook, @NonNull Button openButton, @NonNull ImageView openImage,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout reportLayout,
            @NonNull FrameLayout scrollView, @NonNull AutoFlowLayout sectionFlow,
            @NonNull LinearLayout sectionLayout, @NonNull RecyclerView sectionList,
            @NonNull TextView sectionText, @NonNull LinearLayout startLayout,
            @NonNull TextView studyBack, @NonNull TextView studyFull) {
        this.rootView = rootView;
        this.catalogueLayout = catalogueLayout;
        this.choiceBook = choiceBook;
        this.contentUrlImage = contentUrlImage;
        this.cutGradeImage = cutGradeImage;
        this.cutGradeLayout = cutGradeLayout;
        this.cutGradeText = cutGradeText;
        this.gradeFlow = gradeFlow;
        this.gradeLayout = gradeLayout;
        this.gradeList = gradeList;
        this.haveBook = haveBook;
        this.menuLayout = menuLayout;
        this.notBook = notBook;
        this.openButton = openButton;
        this.openImage = openImage;
        this.recyclerView = recyclerView;
        this.reportLayout = reportLayout;
        this.scrollView = scrollView;
        this.sectionFlow = sectionFlow;
        this.sectionLayout = sectionLayout;
        this.sectionList = sectionList;
        this.sectionText = sectionText;
        this.startLayout = startLayout;
        this.studyBack = studyBack;
        this.studyFull = studyFull;
    }

    /**
     * Returns the same FrameLayout passed to bind, unchanged; ViewBinding declares View, and the
     * narrower return type saves callers a cast.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnglishStudyFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the root gets no layout params from a container and is not attached;
        // the caller must place getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EnglishStudyFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns this layout's root, not the
        // parent. The parent, if given, still supplies layout params, and attaching is then done
        // by hand below.
        View root = layoutInflater.inflate(R.layout.english_study_fragment, viewGroup, false);
        // With attachToParent true, viewGroup must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of the twenty-four lookups searches only the descendants of view, so the root cannot
     * satisfy any of them, and the nested ifs fall through to the throw at the first null. Because
     * id is updated before every lookup, it names the one that failed. For example, with
     * catalogueLayout through gradeList all present but haveBook absent, the exception reports
     * haveBook and the fourteen ids after it are never searched.
     */
    @NonNull
    public static EnglishStudyFragmentBinding bind(@NonNull View view) {
        int id = R.id.catalogueLayout;
        LinearLayout catalogueLayout = ViewBindings.findChildViewById(view, id);
        if (catalogueLayout != null) {
            id = R.id.choiceBook;
            // Assignment casts the generic result to the declared type, so a view found under an
            // id but of another type stops bind with ClassCastException, not the missing-view
            // message; this holds for every lookup here.
            NestedScrollView choiceBook = ViewBindings.findChildViewById(view, id);
            if (choiceBook != null) {
                id = R.id.contentUrlImage;
                // R.id values are shared across the whole app, so the contentUrlImage, scrollView,
                // startLayout and recyclerView ids also appear in other bindings. Each lookup is
                // scoped to the tree passed in, so they do not collide.
                ImageView contentUrlImage = ViewBindings.findChildViewById(view, id);
                if (contentUrlImage != null) {
                    id = R.id.cutGradeImage;
                    ImageView cutGradeImage = ViewBindings.findChildViewById(view, id);
                    if (cutGradeImage != null) {
                        id = R.id.cutGradeLayout;
                        LinearLayout cutGradeLayout = ViewBindings.findChildViewById(view, id);
                        if (cutGradeLayout != null) {
                            id = R.id.cutGradeText;
                            TextView cutGradeText = ViewBindings.findChildViewById(view, id);
                            if (cutGradeText != null) {
                                id = R.id.gradeFlow;
                                AutoFlowLayout gradeFlow = ViewBindings.findChildViewById(view, id);
                                if (gradeFlow != null) {
                                    id = R.id.gradeLayout;
                                    LinearLayout gradeLayout = ViewBindings.findChildViewById(view, id);
                                    if (gradeLayout != null) {
                                        id = R.id.gradeList;
                                        RecyclerView gradeList = ViewBindings.findChildViewById(view, id);
                                        if (gradeList != null) {
                                            id = R.id.haveBook;
                                            RelativeLayout haveBook = ViewBindings.findChildViewById(view, id);
                                            if (haveBook != null) {
                                                id = R.id.menuLayout;
                                                LinearLayout menuLayout = ViewBindings.findChildViewById(view, id);
                                                if (menuLayout != null) {
                                                    id = R.id.notBook;
                                                    FrameLayout notBook = ViewBindings.findChildViewById(view, id);
                                                    if (notBook != null) {
                                                        id = R.id.openButton;
                                                        Button openButton = ViewBindings.findChildViewById(view, id);
                                                        if (openButton != null) {
                                                            id = R.id.openImage;
                                                            ImageView openImage = ViewBindings.findChildViewById(view, id);
                                                            if (openImage != null) {
                                                                id = R.id.recyclerView;
                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                                                if (recyclerView != null) {
                                                                    id = R.id.reportLayout;
                                                                    LinearLayout reportLayout = ViewBindings.findChildViewById(view, id);
                                                                    if (reportLayout != null) {
                                                                        id = R.id.scrollView;
                                                                        // The variable is typed FrameLayout, so the view
                                                                        // under scrollView must be a FrameLayout or a
                                                                        // subclass. EnglishStudyActivityBinding reads the
                                                                        // same id as a NestedScrollView, which also extends
                                                                        // FrameLayout; each binding checks only the tree it
                                                                        // is given.
                                                                        FrameLayout scrollView = ViewBindings.findChildViewById(view, id);
                                                                        if (scrollView != null) {
                                                                            id = R.id.sectionFlow;
                                                                            AutoFlowLayout sectionFlow = ViewBindings.findChildViewById(view, id);
                                                                            if (sectionFlow != null) {
                                                                                id = R.id.sectionLayout;
                                                                                LinearLayout sectionLayout = ViewBindings.findChildViewById(view, id);
                                                                                if (sectionLayout != null) {
                                                                                    id = R.id.sectionList;
                                                                                    RecyclerView sectionList = ViewBindings.findChildViewById(view, id);
                                                                                    if (sectionList != null) {
                                                                                        id = R.id.sectionText;
                                                                                        TextView sectionText = ViewBindings.findChildViewById(view, id);
                                                                                        if (sectionText != null) {
                                                                                            id = R.id.startLayout;
                                                                                            LinearLayout startLayout = ViewBindings.findChildViewById(view, id);
                                                                                            if (startLayout != null) {
                                                                                                id = R.id.studyBack;
                                                                                                TextView studyBack = ViewBindings.findChildViewById(view, id);
                                                                                                if (studyBack != null) {
                                                                                                    id = R.id.studyFull;
                                                                                                    TextView studyFull = ViewBindings.findChildViewById(view, id);
                                                                                                    if (studyFull != null) {
                                                                                                        // Reached only when all twenty-four children are
                                                                                                        // non-null; the cast then requires the root itself
                                                                                                        // to be a FrameLayout.
                                                                                                        return new EnglishStudyFragmentBinding((FrameLayout) view, catalogueLayout, choiceBook, contentUrlImage, cutGradeImage, cutGradeLayout, cutGradeText, gradeFlow, gradeLayout, gradeList, haveBook, menuLayout, notBook, openButton, openImage, recyclerView, reportLayout, scrollView, sectionFlow, sectionLayout, sectionList, sectionText, startLayout, studyBack, studyFull);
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
        // Only reached after a failed lookup, so id holds that lookup's id, and getResourceName
        // renders it as a full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
