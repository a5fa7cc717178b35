/*
 * Runs on the ResponseHandler's Handler thread and passes the JSON object parsed by ResponseThread
 * to handleJson.
 */
package com.baidu.tryplaybox.net;

class ResponseRunnable implements Runnable {
    final ResponseThread thread;
    final Object json;

    ResponseRunnable(ResponseThread thread, Object json) {
        this.thread = thread;
        this.json = json;
    }

    @Override
    public void run() {
        this.thread.handler.handleJson(this.json);
    }
}
