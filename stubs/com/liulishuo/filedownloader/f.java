// Stand-in for the connect listener of the obfuscated downloader com.liulishuo.filedownloader.
// There is no separate download service here: v.b() "binds" at once and reports a() on the main
// looper.
package com.liulishuo.filedownloader;

public abstract class f {
    /** The downloader is ready (v.c() is true). */
    public abstract void a();

    /** The downloader went away; not reported by this stand-in, which never unbinds. */
    public abstract void b();
}
