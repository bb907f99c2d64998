/*
 * Holds typed references into the mathematics_train_fragment layout: three RecyclerViews, three
 * train layouts, three radio buttons and the radio group, plus the LinearLayout root. Both inflate
 * overloads inflate that layout and pass it to bind, which checks each required id in turn and
 * throws on the first one absent. The root also serves as the constraintLayout field, so those two
 * references point at the same view.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MathematicsTrainFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView. bind assigns it by casting the root, not by an id lookup.
     */
    @NonNull
    public final LinearLayout constraintLayout;

    /**
     * This field and those below are set only in the constructor and are never null once bind
     * returns.
     */
    @NonNull
    public final RecyclerView recycler1;

    @NonNull
    public final RecyclerView recycler2;

    @NonNull
    public final RecyclerView recycler3;

    @NonNull
    public final LinearLayout train1Layout;

    @NonNull
    public final RadioButton train1Radio;

    @NonNull
    public final LinearLayout train2Layout;

    @NonNull
    public final RadioButton train2Radio;

    @NonNull
    public final LinearLayout train3Layout;

    @NonNull
    public final RadioButton train3Radio;

    @NonNull
    public final RadioGroup trainGroup;

    /**
     * Private, so every instance passes through bind's lookups first.
     */
    private MathematicsTrainFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout constraintLayout, @NonNull RecyclerView recycler1,
            @NonNull RecyclerView recycler2, @NonNull RecyclerView recycler3,
            @NonNull LinearLayout train1Layout, @NonNull RadioButton train1Radio,
            @NonNull LinearLayout train2Layout, @NonNull RadioButton train2Radio,
            @NonNull LinearLayout train3Layout, @NonNull RadioButton train3Radio,
            @NonNull RadioGroup trainGroup) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.recycler1 = recycler1;
        this.recycler2 = recycler2;
        this.recycler3 = recycler3;
        this.train1Layout = train1Layout;
        this.train1Radio = train1Radio;
        this.train2Layout = train2Layout;
        this.train2Radio = train2Radio;
        this.train3Layout = train3Layout;
        this.train3Radio = train3Radio;
        this.trainGroup = trainGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MathematicsTrainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathematicsTrainFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below. Passing parent only lets the inflater create the
        // root's layout params from it.
        View root = inflater.inflate(R.layout.mathematics_train_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a LinearLayout containing every required id. It throws
     * otherwise.
     */
    @NonNull
    public static MathematicsTrainFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the throw after the block can name the missing one.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any missing-id check happens.
            LinearLayout constraintLayout = (LinearLayout) rootView;

            // Lookups run in order: recycler1, recycler2, recycler3, then each layout and radio
            // pair, then trainGroup. Only the first absent view is reported.
            id = R.id.recycler1;
            RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
            if (recycler1 == null) {
                break missingId;
            }

            id = R.id.recycler2;
            RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
            if (recycler2 == null) {
                break missingId;
            }

            id = R.id.recycler3;
            RecyclerView recycler3 = ViewBindings.findChildViewById(rootView, id);
            if (recycler3 == null) {
                break missingId;
            }

            id = R.id.train1Layout;
            LinearLayout train1Layout = ViewBindings.findChildViewById(rootView, id);
            if (train1Layout == null) {
                break missingId;
            }

            id = R.id.train1Radio;
            RadioButton train1Radio = ViewBindings.findChildViewById(rootView, id);
            if (train1Radio == null) {
                break missingId;
            }

            id = R.id.train2Layout;
            LinearLayout train2Layout = ViewBindings.findChildViewById(rootView, id);
            if (train2Layout == null) {
                break missingId;
            }

            id = R.id.train2Radio;
            RadioButton train2Radio = ViewBindings.findChildViewById(rootView, id);
            if (train2Radio == null) {
                break missingId;
            }

            id = R.id.train3Layout;
            LinearLayout train3Layout = ViewBindings.findChildViewById(rootView, id);
            if (train3Layout == null) {
                break missingId;
            }

            id = R.id.train3Radio;
            RadioButton train3Radio = ViewBindings.findChildViewById(rootView, id);
            if (train3Radio == null) {
                break missingId;
            }

            id = R.id.trainGroup;
            RadioGroup trainGroup = ViewBindings.findChildViewById(rootView, id);
            if (trainGroup == null) {
                break missingId;
            }

            // rootView is passed twice: once as the root and once as constraintLayout.
            return new MathematicsTrainFragmentBinding((LinearLayout) rootView, constraintLayout,
                    recycler1, recycler2, recycler3, train1Layout, train1Radio, train2Layout,
                    train2Radio, train3Layout, train3Radio, trainGroup);
        }
        // Example: if every view up to train2Radio is found but train3Layout is not, id holds
        // R.id.train3Layout and the exception message ends in id/train3Layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
