// Stand-in for the list of running tasks of the obfuscated downloader com.liulishuo.filedownloader.
package com.liulishuo.filedownloader;

public class j {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    /** The task with this id while it is queued or downloading (until its last event has run), else null. */
    public a_2.b b(int id) {
        final a_2 task = v.a().task(id);
        if (task == null || !task.listed) {
            return null;
        }
        return new a_2.b() {
            @Override
            public a_2 A() {
                return task;
            }
        };
    }
}
