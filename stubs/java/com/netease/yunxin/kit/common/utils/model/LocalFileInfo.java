// Stand-in for the kit common library's LocalFileInfo (no registry serves it): a picked local file.
package com.netease.yunxin.kit.common.utils.model;

public class LocalFileInfo {
    public String path;
    public String mimeType;
}
