/*
 * Binds the mathematics_train_item layout: a LinearLayout root with a name TextView and a
 * ProgressBar. The inflate overloads inflate the layout and call bind. bind looks up nameText and
 * then progressBar, and throws on the first one absent, naming its id.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MathematicsTrainItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private, so both fields are non-null in every instance, because bind checks them before
     * calling.
     */
    private MathematicsTrainItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nameText, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MathematicsTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathematicsTrainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.mathematics_train_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathematicsTrainItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw after the block names the one that failed.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only if nameText was found. If both views are missing, only nameText is
            // reported.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new MathematicsTrainItemBinding((LinearLayout) rootView, nameText, progressBar);
        }
        // Example: if nameText exists but progressBar does not, id is R.id.progressBar and the
        // message ends in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
