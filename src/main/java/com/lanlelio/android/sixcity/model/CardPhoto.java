/*
 * Holds the file address that an image upload returns, read through getFile.
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

/**
 * 上传图片返回的文件
 */
public class CardPhoto implements Serializable {

    private String File;    // 文件地址

    public String getFile() {
        return File;
    }
}
