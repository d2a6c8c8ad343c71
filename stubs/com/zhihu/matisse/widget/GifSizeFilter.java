// Stand-in for the Matisse library (com.zhihu.matisse), written for this app: only what it calls.
package com.zhihu.matisse.widget;

import com.zhihu.matisse.filter.Filter;

/**
 * GIF 尺寸过滤：宽高下限和字节数上限。
 * 替身用的系统选图界面不接受过滤条件，所以这些界限没有地方使用。
 */
public class GifSizeFilter extends Filter {

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
    }
}
