/*
 * Uploads a new avatar file in the background. doInBackground calls FragmentMySixCity.uploadFace
 * when given code 104 and keeps the response JSON in a field. onPostExecute, on the UI thread,
 * deletes the file at the fragment's avatar path, hides the loading dialog and applies the
 * returned face URL to the user, PrefsCache and the view. An empty response or a parse error shows
 * the failure toast instead. Callers must pass 104 as the first execute argument.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

import java.io.File;

import org.json.JSONObject;

public class FaceUploadTask extends AsyncTask<Integer, Integer, Integer> {
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
     * background step; an empty value means no response came back.
     */
    String resultJson = "";
    final FragmentMySixCity fragment;
    File file;
    @Override
    protected Integer doInBackground(Integer... params) {
        return uploadInBackground(params);
    }
    @Override
    protected void onPostExecute(Integer result) {
        handleUploadResult(result);
    }

    public FaceUploadTask(FragmentMySixCity fragment,File file){
        this.fragment = fragment;
        this.file = file;
    }

    protected Integer uploadInBackground(Integer... params) {
        // params[0] must exist: calling execute() with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        int what = params[0];
        switch (what) {
            case 104:
                resultJson = FragmentMySixCity.uploadFace(fragment, file);
                return 104;
            // Any other code skips the upload, and -1 then matches no case in handleUploadResult,
            // so the UI does not change.
            default:
                return -1;
        }
    }

    protected void handleUploadResult(Integer result) {
        switch (result) {
            case 104:
                // Deletes the file at the fragment's avatar path, which is read at this point; the
                // uploaded File field is not what gets deleted.
                if (!TextUtils.isEmpty(FragmentMySixCity.getAvatarPath(fragment))) {
                    new File(FragmentMySixCity.getAvatarPath(fragment)).delete();
                }
                // The dialog is dismissed before parsing, so it closes on both the success and the
                // failure branch.
                LoadingDialogHelper.dismissLoading();
                if (!TextUtils.isEmpty(resultJson)) {
                    try {
                        // getJSONObject throws when Data is missing or is not an object; that
                        // exception lands in the catch and shows the failure toast.
                        JSONObject data = new JSONObject(resultJson).getJSONObject("Data");
                        if (data != null) {
                            AppUtils.showToastResource(R.string.toast_upload_face_success);
                            String storeUri = data.getString("Face");
                            // The user is updated first, then saved, then shown, so the cached
                            // user and the displayed avatar both use the server's returned Face
                            // URL.
                            FragmentMySixCity.getUser(fragment).setFace(storeUri);
                            PrefsCache.saveUser(FragmentMySixCity.getUser(fragment));
                            FragmentMySixCity.showAvatar(fragment, storeUri);


                        }
                    } catch (Exception e) {
                        AppUtils.showToastResource(R.string.toast_upload_face_fail);
                        e.printStackTrace();
                    }

                } else {
                    AppUtils.showToastResource(R.string.toast_upload_face_fail);
                }
                break;
        }
        super.onPostExecute(result);
    }
}
