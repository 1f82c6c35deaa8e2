package unnamed;

import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.EaseConstant;
import com.lanlelio.android.sixcity.R;

import java.util.List;

/**
 * Loads one page of older messages above the list for the chat fragment. It then updates
 * canLoadMore and always stops the refresh spinner.
 */
class RefreshRunnable implements Runnable {
	final RefreshListener parent;

	RefreshRunnable(RefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// It loads only at the top of the list, when no load is running and more history may
		// exist. Otherwise it shows a "no more messages" toast.
		if (parent.fragment.listView.getFirstVisiblePosition() == 0 && !parent.fragment.isLoading && parent.fragment.canLoadMore) {
			// 获取聊天记录
			List<EMMessage> messages = null;
			try {
				if (parent.fragment.chatType == EaseConstant.CHATTYPE_SINGLE) {
					// Loads up to pageSize messages older than the first message in the list.
					// Other chat types leave messages null.
					messages = parent.fragment.conversation.loadMoreMsgFromDB(parent.fragment.messageList.getItem(0).getMsgId(), parent.fragment.pageSize);
				}
			} catch (Exception e) {
				// On failure the spinner stops and the flags stay unchanged, so a later pull
				// retries.
				parent.fragment.swipeRefreshLayout.setRefreshing(false);
				return;
			}
			if (messages != null && messages.size() > 0) {
				// Seeks to the last newly loaded message, the one just above the old first row, so
				// the view stays where the user was.
				parent.fragment.messageList.refreshSeekTo(messages.size() - 1);
				// A short page means the history is used up. With pageSize 20, a load of 12 sets
				// canLoadMore false, while a load of exactly 20 leaves it true.
				if (messages.size() != parent.fragment.pageSize)
					parent.fragment.canLoadMore = false;
			} else {
				// A null or empty result also ends further loading.
				parent.fragment.canLoadMore = false;
			}
			parent.fragment.isLoading = false;
		} else {
			Toast.makeText(parent.fragment.getActivity(), parent.fragment.getResources().getString(R.string.no_more_messages), Toast.LENGTH_SHORT).show();
		}
		parent.fragment.swipeRefreshLayout.setRefreshing(false);
	}
}
