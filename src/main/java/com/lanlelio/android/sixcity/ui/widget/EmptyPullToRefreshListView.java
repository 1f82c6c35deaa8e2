/*
 * Pull-to-refresh list with one inflated empty-state view that shows either an error prompt or a
 * plain "nothing here" prompt. setErrorView and setNullView restyle the same TextView, record
 * which state is shown in showingError, attach the view as the list's empty view and allow pulling
 * from the start only. Both do nothing once the inner list has more children than the given limit.
 * Static and instance accessors expose showingError and the stored error callback.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.R;

import unnamed.RefreshCallback;
import unnamed.RefreshClickListener;

public class EmptyPullToRefreshListView extends PullToRefreshListView {
    private View emptyView;
    private TextView emptyText;
    /**
     * Starts true before either state has been shown.
     */
    private boolean showingError = true;
    private RefreshCallback errorClickListener;

    public EmptyPullToRefreshListView(final Context context) {
        super(context);
        // A fully transparent selector, so pressed rows show no highlight.
        getRefreshableView().setSelector(new ColorDrawable(0));
        initEmptyView();
    }

    public void setErrorClickListenr(RefreshCallback listenr) {
        errorClickListener = listenr;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Item clicks go straight to the inner ListView.
        getRefreshableView().setOnItemClickListener(listener);
    }

    @SuppressLint("InflateParams")
    private void initEmptyView() {
        // Inflated with no parent, so it stays detached until setEmptyView attaches it.
        emptyView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_empty_list, null);
        emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
        // One click listener is bound once and serves both states; only emptyText's enabled flag
        // differs between them.
        emptyView.setOnClickListener(new RefreshClickListener(this));
    }

    public boolean isShowingError() {
        return showingError;
    }

    public RefreshCallback getErrorClickListener() {
        return errorClickListener;
    }

    /**
     * Static equivalents of the instance getters; they return the same fields.
     */
    public static boolean isShowingError(EmptyPullToRefreshListView listView) {
        return listView.showingError;
    }

    public static RefreshCallback getErrorClickListener(EmptyPullToRefreshListView listView) {
        return listView.errorClickListener;
    }

    public void showErrorView() {
        // Example: with a limit of 2, the error view appears for 0 to 2 children, while 3 visible
        // rows make the call return without changes.
        setErrorView(2);
    }

    /**
     * 
     * @param maxChildCount the view is only shown while the list has at most this many children
     */
    public void setErrorView(int maxChildCount) {
        // An early return leaves the previous text, state and mode untouched.
        if (emptyView == null || getRefreshableView().getChildCount() > maxChildCount) {
            return;
        }
        showingError = true;
        emptyText.setTextColor(Color.parseColor("#828282"));
        emptyText.setText(R.string.haveNothing);
        // Sets only the top drawable, placing the icon above the text.
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0,
                R.drawable.perfession, 0, 0);
        emptyText.setEnabled(true);
        emptyText.setVisibility(View.VISIBLE);
        setEmptyView(emptyView);
        // Both states end in pull-from-start only, which turns off pulling from the end.
        setMode(Mode.PULL_FROM_START);
    }

    public void showNullView() {
        setNullView(2);
    }

    /**
     * 
     * @param maxChildCount the view is only shown while the list has at most this many children
     */
    public void setNullView(int maxChildCount) {
        if (emptyView == null || getRefreshableView().getChildCount() > maxChildCount) {
            return;
        }
        showingError = false;
        emptyText.setText(R.string.empty_promote);
        emptyText.setTextColor(Color.parseColor("#333333"));
        // All zeros remove every compound drawable, including the error icon.
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        emptyText.setEnabled(false);
        emptyText.setVisibility(View.VISIBLE);
        setEmptyView(emptyView);
        setMode(Mode.PULL_FROM_START);
    }

}
