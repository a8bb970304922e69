// Stand-in for ZFile (com.kathline.library, not served): ZFileAsync.
package com.kathline.library.async;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public class ZFileAsync {
    // the loader's callback
    public interface CallBack {
        void invoke(List<ZFileBean> files);
    }
}
