/* Stand-in for PictureSelector v2 (com.github.LuckSiege:PictureSelector, JitPack only): receives the picked files, or the cancel. */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
