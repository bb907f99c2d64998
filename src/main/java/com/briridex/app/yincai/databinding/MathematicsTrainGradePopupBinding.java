/*
 * Binds the mathematics_train_grade_popup layout, exposing its FrameLayout root and one
 * ExpandableListView. Either inflate overload inflates the layout and passes it to bind. bind
 * looks up sectionList and throws a NullPointerException naming that id if it is absent.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MathematicsTrainGradePopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExpandableListView sectionList;

    /**
     * Private, so sectionList is never null in any instance, because bind checks it first.
     */
    private MathematicsTrainGradePopupBinding(@NonNull FrameLayout rootView,
            @NonNull ExpandableListView sectionList) {
        this.rootView = rootView;
        this.sectionList = sectionList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MathematicsTrainGradePopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root carries no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathematicsTrainGradePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.mathematics_train_grade_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MathematicsTrainGradePopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.sectionList;
            ExpandableListView sectionList = ViewBindings.findChildViewById(rootView, id);
            if (sectionList == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a FrameLayout.
            return new MathematicsTrainGradePopupBinding((FrameLayout) rootView, sectionList);
        }
        // Reached only when sectionList is missing. id still holds R.id.sectionList, so the
        // message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
