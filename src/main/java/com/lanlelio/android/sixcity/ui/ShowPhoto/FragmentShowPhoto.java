/*
 * Builds a screen titled 晒单 on top of StackFragment. onCreateView inflates the layout once, sets
 * the title on every call and then hands back whatever the parent's onCreateView returns.
 */
package com.lanlelio.android.sixcity.ui.ShowPhoto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.StackFragment;

/**
 * 晒单
 */
public class FragmentShowPhoto extends StackFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is kept between calls, so the layout is inflated and pageName set only the
        // first time; later calls reuse the same view.
        if (contentView == null) {
            pageName = "FragmentShowPhoto";
            inflateLayout(R.layout.fm_showphoto, true);
        }

        initTitle();
        initEmptyViews();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitle() {
        setTitleText("晒单");
    }


    private void initEmptyViews() {

    }

}
