// Stand-in for OkGo 3's Progress (com.lzy.okgo.model), written for this app: download progress of a file.
package com.lzy.okgo.model;

public class Progress {
    public String filePath;
    public long totalSize;
    public long currentSize;
}
