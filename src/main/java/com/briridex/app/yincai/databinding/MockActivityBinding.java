/*
 * Binds the mock_activity layout: a LinearLayout root with a TabLayout, an included title area and
 * a ViewPager2. Both inflate overloads inflate the layout and then call bind. bind looks up
 * tabLayout, then titleLayout, then viewPager, and throws a NullPointerException naming the first
 * id it cannot find. The title area is exposed as a TitleLayout2Binding built from the included
 * view, not as a raw View.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.briridex.app.yincai.R;

public final class MockActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A nested binding object built from the view with id titleLayout.
     */
    @NonNull
    public final TitleLayout2Binding titleLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance comes from bind, after all three lookups succeeded.
     */
    private MockActivityBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull TitleLayout2Binding titleLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MockActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MockActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.mock_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MockActivityBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the throw below can name the missing one.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // TitleLayout2Binding.bind runs here, before viewPager is looked up, so it is called
            // even when viewPager later turns out to be missing.
            TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new MockActivityBinding((LinearLayout) rootView, tabLayout, binding_titleLayout,
                    viewPager);
        }
        // Example: if tabLayout and titleLayout are found but viewPager is not, id equals
        // R.id.viewPager and the message ends in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
