// Stand-in for the Matisse library (com.zhihu.matisse), written for this app: only what it calls.
package com.zhihu.matisse.filter;

/**
 * 选图过滤条件的基类
 */
public abstract class Filter {

    /** 1K 字节 */
    public static final int K = 1024;
}
