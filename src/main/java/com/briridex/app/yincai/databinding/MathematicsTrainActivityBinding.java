/*
 * Wraps the view tree of the mathematics_train_activity layout and holds direct references to
 * thirteen child views plus the RelativeLayout root, so callers do not repeat findViewById calls.
 * Both inflate overloads end in bind, and bind can also be called on a tree the caller already
 * has. bind looks up each required id in a fixed order and stops at the first one that is missing,
 * so an instance exists only when every view was found. The title area is exposed as its own
 * TitleLayout3Binding, built from the included view.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MathematicsTrainActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every view field is final and set once by the constructor from bind's lookups. bind never
     * passes null for any of them, so callers can use them without null checks.
     */
    @NonNull
    public final ImageView add1;

    @NonNull
    public final ImageView add2;

    @NonNull
    public final ImageView add3;

    @NonNull
    public final ImageView delete1;

    @NonNull
    public final ImageView delete2;

    @NonNull
    public final ImageView delete3;

    @NonNull
    public final LinearLayout go;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView screening;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    /**
     * Holds a nested binding object built from the view with id titleLayout, not that View itself.
     */
    @NonNull
    public final TitleLayout3Binding titleLayout;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private MathematicsTrainActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add1,
            @NonNull ImageView add2, @NonNull ImageView add3, @NonNull ImageView delete1,
            @NonNull ImageView delete2, @NonNull ImageView delete3, @NonNull LinearLayout go,
            @NonNull RecyclerView list, @NonNull TextView screening, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3, @NonNull TitleLayout3Binding titleLayout) {
        this.rootView = rootView;
        this.add1 = add1;
        this.add2 = add2;
        this.add3 = add3;
        this.delete1 = delete1;
        this.delete2 = delete2;
        this.delete3 = delete3;
        this.go = go;
        this.list = list;
        this.screening = screening;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static MathematicsTrainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MathematicsTrainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets it build the root's
        // layout params from that parent, and attaching is done by addView below instead.
        View root = inflater.inflate(R.layout.mathematics_train_activity, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding over an existing tree, such as a view inflated elsewhere. It throws if any
     * required id is absent.
     */
    @NonNull
    public static MathematicsTrainActivityBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Labeled block: any missing view breaks out to the throw below, and reaching the return
        // means all thirteen were found.
        missingId: {
            id = R.id.add1;
            ImageView add1 = ViewBindings.findChildViewById(rootView, id);
            if (add1 == null) {
                break missingId;
            }

            id = R.id.add2;
            ImageView add2 = ViewBindings.findChildViewById(rootView, id);
            if (add2 == null) {
                break missingId;
            }

            id = R.id.add3;
            ImageView add3 = ViewBindings.findChildViewById(rootView, id);
            if (add3 == null) {
                break missingId;
            }

            id = R.id.delete1;
            ImageView delete1 = ViewBindings.findChildViewById(rootView, id);
            if (delete1 == null) {
                break missingId;
            }

            id = R.id.delete2;
            ImageView delete2 = ViewBindings.findChildViewById(rootView, id);
            if (delete2 == null) {
                break missingId;
            }

            id = R.id.delete3;
            ImageView delete3 = ViewBindings.findChildViewById(rootView, id);
            if (delete3 == null) {
                break missingId;
            }

            id = R.id.go;
            LinearLayout go = ViewBindings.findChildViewById(rootView, id);
            if (go == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.screening;
            TextView screening = ViewBindings.findChildViewById(rootView, id);
            if (screening == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The included title view is handed to TitleLayout3Binding.bind, which builds the
            // nested binding from it.
            TitleLayout3Binding binding_titleLayout = TitleLayout3Binding.bind(titleLayout);

            // The cast throws ClassCastException if the root view is not a RelativeLayout.
            return new MathematicsTrainActivityBinding((RelativeLayout) rootView, add1, add2, add3,
                    delete1, delete2, delete3, go, list, screening, text1, text2, text3,
                    binding_titleLayout);
        }
        // Example: if add1 through list are found but screening is not, id equals R.id.screening.
        // getResourceName then yields a name of the form package:id/screening, so the message
        // reads Missing required view with ID: package:id/screening.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
