/*
 * Wraps one inflated english_study_item tree, exposing an image, a name label, a ProgressBar and a
 * progress label. inflate builds the tree and passes it to bind, which returns a binding only when
 * all four are present and the root is a FrameLayout. Otherwise it throws, naming the first absent
 * id.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class EnglishStudyItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dictationImage;

    @NonNull
    public final TextView nameText;

    /**
     * The binding does not touch its range or value. progressText is a separate TextView, so any
     * number shown there must be kept in step with this bar by the caller.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressText;

    private EnglishStudyItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView dictationImage,
            @NonNull TextView nameText, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
        this.rootView = rootView;
        this.dictationImage = dictationImage;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnglishStudyItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EnglishStudyItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, only supplies layout params, since attachToRoot is false. The
        // view is attached here only if attachToParent is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.english_study_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnglishStudyItemBinding bind(@NonNull View view) {
        // Lookups run in field order and stop at the first null: if dictationImage and nameText
        // exist but progressBar does not, id is left at progressBar and the message names it.
        int id = R.id.dictationImage;
        ImageView dictationImage = ViewBindings.findChildViewById(view, id);
        if (dictationImage != null) {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.progressText;
                    TextView progressText = ViewBindings.findChildViewById(view, id);
                    if (progressText != null) {
                        return new EnglishStudyItemBinding((FrameLayout) view, dictationImage, nameText, progressBar, progressText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
