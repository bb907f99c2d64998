/*
 * Serves the given fragments as ViewPager2 pages: createFragment returns the instance stored at
 * that position, and getItemCount is the list's size.
 */
package com.briridex.app.yincai.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager2, one fragment each, in the order of the list.
 */
public class SectionsPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, so changes to the caller's list change the pages the adapter reports.
     */
    private final ArrayList<Fragment> fragments;

    public SectionsPagerAdapter(@NonNull FragmentActivity fragmentActivity, ArrayList<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
