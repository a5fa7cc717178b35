// Stand-in for the registration callback of the Umeng push SDK (com.umeng.message).
package com.umeng.message;

public interface IUmengRegisterCallback {
    /** Push is enabled; deviceToken identifies this installation. */
    void onRegistered(String deviceToken);
}
