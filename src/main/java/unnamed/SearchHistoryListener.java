/*
 * Callback receiving the keyword string of a chosen search history row.
 */
package unnamed;

//搜索历史经记录
public interface SearchHistoryListener {
	public void onHistoryItemSelected(String keyword);
}
