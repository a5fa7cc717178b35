// Stand-in for the download listener with empty callbacks of the obfuscated downloader com.liulishuo.filedownloader.
package com.liulishuo.filedownloader;

/**
 * A listener whose callbacks do nothing; subclasses override the ones they need.
 */
public class q extends l {
    @Override
    protected void a(a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void a(a_2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void b(a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void a(a_2 task, Throwable e) {
    }

    @Override
    protected void c(a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    protected void a(a_2 task) {
    }
}
