// Stand-in for the easemob chat SDK 2.x (com.easemob.chat.ImageMessageBody), which is not served: a picture kept as a local file.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {
    private final String localUrl;

    public ImageMessageBody(File file) {
        this.localUrl = file.getAbsolutePath();
    }

    ImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
