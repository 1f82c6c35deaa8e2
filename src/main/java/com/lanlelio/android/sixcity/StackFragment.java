/*
 * Fragment base whose view is built ahead of time. A subclass calls inflateLayout or
 * attachContentView, optionally wrapping the page in the shared base layout with a title bar, and
 * onCreateView hands back that same contentView every time. Resume and pause are reported to
 * PageTracker under pageName. redirectToLoginIfNeeded opens LoginActivity through the host
 * activity, using the request code that BaseActivity checks.
 */
package com.lanlelio.android.sixcity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelio.android.sixcity.ui.login.LoginActivity;
import com.lanlelio.android.sixcity.widget.titlebar.LanlelioTitleBar;

import unnamed.PageTracker;
import unnamed.PrefsCache;

public class StackFragment extends Fragment {
    public ViewGroup contentView;
    /**
     * Set by the subclass and passed unchanged to PageTracker on resume and pause.
     */
    public String pageName;
    protected View inflatedView;
    public LanlelioTitleBar titleBar;
    private String title;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView must already be built or this throws. A view can have only one parent, so
        // detaching it from the old one lets the same view be returned again when the fragment's
        // view is recreated.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null)
            parent.removeView(contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPagePause(pageName);
    }

    public void setTitleText(String title) {
        if (titleBar != null) titleBar.setTitleText(title);
        // The stored copy turns a null title into the string "null".
        this.title = String.valueOf(title);
    }

    public void hideTitleBar() {
        // Needs contentView built with hasTitleBar true; otherwise titleBar is null.
        // setLeftTitleText has the same requirement.
        titleBar.setVisibility(View.GONE);
    }

    public View findViewInContent(int id) {
        return contentView.findViewById(id);
    }

    public void inflateLayout(int layoutId, boolean hasTitleBar) {
        inflatedView = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        attachContentView(inflatedView, hasTitleBar);
    }

    @SuppressLint("InflateParams")
    public void attachContentView(View view, boolean hasTitleBar) {
        // Only the first call builds contentView; later calls are ignored, even when they pass a
        // different view.
        if (contentView == null) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            if (hasTitleBar) {
                contentView = (ViewGroup) inflater.inflate(R.layout.layout_base, null);
                titleBar = (LanlelioTitleBar) contentView.findViewById(R.id.base_title_bar);
                // The page fills the space below the title bar (inflated without a parent, it has no size of its own).
                contentView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Without a title bar the page itself becomes contentView, so it must be a
                // ViewGroup.
                contentView = (ViewGroup) view;
            }
        }
    }

    public void setLeftTitleText(String text) {
        titleBar.setLeftTitleText(text);
    }

    public boolean redirectToLoginIfNeeded(Activity activity) {
        boolean result = false;
        if (PrefsCache.getUser() == null) {
            // The activity starts LoginActivity, so the result reaches the host activity's
            // onActivityResult, where BaseActivity handles 1201, and not this fragment's; the
            // activity argument is used only as the Intent's context.
            getActivity().startActivityForResult(new Intent(activity, LoginActivity.class), 1201);
            getActivity().overridePendingTransition(R.anim.trans_from_bottom_in, 0);
            result = true;
        }
        return result;
    }
}
