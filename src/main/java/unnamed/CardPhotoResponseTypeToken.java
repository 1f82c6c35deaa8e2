/*
 * Gson TypeToken capturing ResponseBase<CardPhoto, Object> to parse the upload reply in
 * CardPhotoUploadTask; keeps a reference to that task.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.CardPhoto;
import com.lanlelio.android.sixcity.model.ResponseBase;

class CardPhotoResponseTypeToken extends TypeToken<ResponseBase<CardPhoto, Object>> {

    final CardPhotoUploadTask task;

    CardPhotoResponseTypeToken(CardPhotoUploadTask task) {
        super();
        this.task = task;
    }

}
