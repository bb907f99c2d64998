/*
 * Wraps one inflated english_study_activity tree, giving typed access to an image, a
 * NestedScrollView, a LinearLayout and a nested title section whose own views are reached through
 * a TitleLayoutBinding. inflate builds the tree and hands it to bind, which fails with the name of
 * the first absent id; the root must be a LinearLayout.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class EnglishStudyActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView contentUrlImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout startLayout;

    /**
     * Built by TitleLayoutBinding.bind on the view found under the titleLayout id, so that view
     * must be the root TitleLayoutBinding expects.
     */
    @NonNull
    public final TitleLayoutBinding titleLayout;

    private EnglishStudyActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView contentUrlImage,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout startLayout,
            @NonNull TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.contentUrlImage = contentUrlImage;
        this.scrollView = scrollView;
        this.startLayout = startLayout;
        this.titleLayout = titleLayout;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnglishStudyActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EnglishStudyActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's root; when attachToParent is
        // true, viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.english_study_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnglishStudyActivityBinding bind(@NonNull View view) {
        View titleLayoutView;
        int id = R.id.contentUrlImage;
        ImageView contentUrlImage = ViewBindings.findChildViewById(view, id);
        if (contentUrlImage != null) {
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView != null) {
                id = R.id.startLayout;
                LinearLayout startLayout = ViewBindings.findChildViewById(view, id);
                // The assignment to id sits inside the condition after the startLayout check, so
                // short-circuit evaluation keeps the message accurate. If startLayout is null, id
                // still names startLayout and titleLayout is never searched. If startLayout is
                // found but titleLayout is not, id has already moved to titleLayout.
                if (startLayout != null && (titleLayoutView = ViewBindings.findChildViewById(view, (id = R.id.titleLayout))) != null) {
                    return new EnglishStudyActivityBinding((LinearLayout) view, contentUrlImage, scrollView, startLayout, TitleLayoutBinding.bind(titleLayoutView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
