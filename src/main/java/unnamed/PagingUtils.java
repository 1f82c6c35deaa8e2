/*
 * Adds a Page entry to the given map and returns that same map; pageIndex 2 and pageSize 20 give
 * Page={PageIndex=2, PageSize=20}, replacing any earlier Page.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页设置
 */
public class PagingUtils {
	public static Map<String, Object> addPagination(Map<String, Object> map,
			int pageIndex, int pageSize) {
		Map<String, Object> paging = new HashMap<String, Object>();
		paging.put("PageIndex", pageIndex);
		paging.put("PageSize", pageSize);
		map.put("Page", paging);
		return map;
	}

}
