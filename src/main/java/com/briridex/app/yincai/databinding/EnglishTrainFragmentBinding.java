/*
 * Wraps one inflated english_train_fragment tree whose LinearLayout root holds a RecyclerView;
 * inflate builds the tree and bind checks for the one required child.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class EnglishTrainFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, since bind assigns the root to both.
     */
    @NonNull
    public final LinearLayout constraintLayout;

    /**
     * No adapter or layout manager is set here; the RecyclerView stays empty until the owner of
     * the binding sets both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private EnglishTrainFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout constraintLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EnglishTrainFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static EnglishTrainFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.english_train_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnglishTrainFragmentBinding bind(@NonNull View view) {
        // The root is used directly because findChildViewById looks only below the view it is
        // given and could never return the root; the cast requires the root to be a LinearLayout.
        LinearLayout constraintLayout = (LinearLayout) view;
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            return new EnglishTrainFragmentBinding((LinearLayout) view, constraintLayout, recyclerView);
        }
        // Reached only when recyclerView is absent, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
