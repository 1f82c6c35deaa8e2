/*
 * Null-tolerant helpers that turn lists and sets into arrays, join a string map's values and pick
 * a tiered price from a Value list. The empty checks here treat null and size zero alike.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.Value;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionUtils {

    public static boolean isListEmpty(List<? extends Object> list) {
        return list == null || list.size() == 0 ? true : false;
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.size() == 0 ? true : false;
    }

    /**
     * Integer类型有序列表转成int数组
     */
    public static int[] toIntArray(List<Integer> list) {
        // Null or empty input yields null, not an empty array, and a null element throws when it
        // is unboxed.
        int[] ret = null;
        if (!isListEmpty(list)) {
            int count = list.size();
            ret = new int[count];
            for (int i = 0; i < count; i++) {
                ret[i] = list.get(i).intValue();
            }
        }
        return ret;
    }

    public static Integer[] toIntegerArray(Set<Integer> set) {
        Integer[] result = null;
        if (set != null) {
            // Elements land in the set's own iteration order. An empty set gives an empty array
            // and a null set gives null.
            result = new Integer[set.size()];
            Iterator<Integer> iterator = set.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                result[i] = next;
                i++;
            }
        }
        return result;
    }

    /**
     * Values are joined in keySet iteration order, with ", " between them and none after the last.
     * For example, values "1" and "2" give "1, 2".
     */
    public static String joinValues(Map<String, String>某些尺寸) {
        StringBuilder sb = new StringBuilder();
        int total = 某些尺寸.keySet().size();
        int i = 0;
        for (String key : 某些尺寸.keySet()) {
            sb.append(某些尺寸.get(key));
            if (i < total - 1)
                sb.append(", ");
            i++;
        }
        return sb.toString();
    }

    /**
     * 从一组Value中，查找数量(number)大于等于指定数量(quantity)的第一个Value的价格
     * (price)，如果找不到则返回0。
     */
    public static double findPriceAtLeast(List<Value> priceList, int quantity) {
        double ret = 0.00;
        Value val = null;
        // The first match in list order wins. With numbers 10, 50 and 100 and quantity 30, the
        // price of the 50 entry is returned; with quantity 200 the result is 0.
        for (Value item : priceList) {
            if (item.getNumber() >= quantity) {
                val = item;
                break;
            }
        }
        if (val != null) {
            ret = val.getPrice();
        }
        return ret;
    }
}
