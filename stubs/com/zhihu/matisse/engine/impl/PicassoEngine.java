// Stand-in for the Matisse library (com.zhihu.matisse), written for this app: only what it calls.
package com.zhihu.matisse.engine.impl;

/**
 * 图片加载引擎。替身打开系统的选图界面，缩略图由系统界面自己加载，所以这里没有内容。
 */
public class PicassoEngine {
}
