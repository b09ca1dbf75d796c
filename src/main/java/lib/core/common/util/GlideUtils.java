/*
 * ROOT_PATH is ImageLoader.LOCAL_MARK under another name.
 */
package lib.core.common.util;

import app.util.ImageLoader;

/**
 * 图片地址：含有本机存储根目录的是本地文件
 */
public class GlideUtils {
    public static final String ROOT_PATH = ImageLoader.LOCAL_MARK;
}
