// Stand-in for the publisher's SDK, which no registry serves: the login result QYSdk reads.
package com.pgame.sdkall.entity;

public class CallbackInfo {

    public String userId;
    public String platformUserId;
    public String platformId;
    public String sign;
    public long timestamp;
}
