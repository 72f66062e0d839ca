// Stand-in for the publisher's SDK, which no registry serves: how it answers its calls.
package com.pgame.sdkall.listener;

public interface SDKListener {

    void onInit(int statusCode);

    void onLogin(Object obj, int statusCode);

    void onLogout(int statusCode);

    void onExit(int statusCode);

    void onPay(int statusCode);
}
