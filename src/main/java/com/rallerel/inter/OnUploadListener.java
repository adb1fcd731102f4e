/*
 * Callback that receives one UploadFileModel describing an upload.
 */
package com.rallerel.inter;

import com.rallerel.model.UploadFileModel;

public interface OnUploadListener {
    void call(UploadFileModel upload);
}
