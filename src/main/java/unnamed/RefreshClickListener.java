/*
 * Click handler for EmptyPullToRefreshListView that calls the error click listener's refresh only
 * while the list is showing its error state. Clicks at any other time, or with no listener
 * registered, do nothing.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.widget.EmptyPullToRefreshListView;

public class RefreshClickListener implements View.OnClickListener {

    final EmptyPullToRefreshListView refreshListView;

    public RefreshClickListener(EmptyPullToRefreshListView listView) {
        this.refreshListView = listView;
    }

    @Override
    public void onClick(View view) {
        if (EmptyPullToRefreshListView.isShowingError(refreshListView)) {
            if (EmptyPullToRefreshListView.getErrorClickListener(refreshListView) != null) {
                EmptyPullToRefreshListView.getErrorClickListener(refreshListView).refresh();
            }
        }
    }
}
