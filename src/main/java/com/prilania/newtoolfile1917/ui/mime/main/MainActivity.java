/*
 * Builds the four tab fragments once and adds them all to one container. Tabs are switched by
 * showing one fragment and hiding the rest rather than replacing them, so each keeps its state.
 * Clicks reach onClickCallback through BaseActivity.onClick, and the clicked view's position in
 * the tab bar picks the fragment to show.
 */
package com.prilania.newtoolfile1917.ui.mime.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gysh.jldtcs.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.newtoolfile1917.databinding.ActivityMainBinding;
import com.prilania.newtoolfile1917.ui.mime.main.fra.MyMainFragment;
import com.prilania.newtoolfile1917.ui.mime.main.fra.OneMainFragment;
import com.prilania.newtoolfile1917.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.newtoolfile1917.ui.mime.main.fra.TwoMainFragment;

/**
 * The main screen: four tabs (home, files, compress, mine) switched from the bottom bar, whose
 * n-th child shows the n-th fragment.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Null until initView runs; showTab depends on it being set.
     */
    private Fragment[] fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // no restored state: initView adds the four tabs afresh, restored copies would pile up
        super.onCreate(null);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // The order here fixes each tab's index: 0 home, 1 files, 2 compress, 3 mine.
        fragments = new Fragment[]{OneMainFragment.newInstance(), TwoMainFragment.newInstance(),
                ThreeMainFragment.newInstance(), MyMainFragment.newInstance()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow adds the fragments synchronously, so showTab can hide them in the very next
        // transaction.
        transaction.commitNow();
        // Starts on the first tab.
        showTab(0);
    }

    @Override
    public void bindEvent() {
        // Gives this activity to the binding as its click listener; the layout decides which views
        // use it.
        binding.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        // indexOfChild gives the clicked view's position, e.g. the third child gives 2 and shows
        // ThreeMainFragment; a view that is not a direct child of llTab gives -1, which hides
        // every tab and selects none.
        showTab(binding.llTab.indexOfChild(v));
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Runs over fragments.length, so llTab needs at least that many children or getChildAt
            // returns null; the selected flag lets the tab's look follow the shown fragment.
            binding.llTab.getChildAt(i).setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // Committed synchronously so the switch is done before the click handler returns.
        transaction.commitNow();
    }
}
