// Stand-in for ZFile (com.kathline.library, not served): ZFileAsync.
package com.kathline.library.Ilil;

import com.kathline.library.content.ZFileBean;

import java.util.List;

public class IL1Iii_2 {
    // the loader's callback
    public interface ILil_2 {
        void invoke(List<ZFileBean> files);
    }
}
