/*
 * Callback that receives a wrapped response together with the tag of the request it answers.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.ResponseBase;

public interface ResponseCallback {

    public void onResult(ResponseBase responseBase, String tag);
}
