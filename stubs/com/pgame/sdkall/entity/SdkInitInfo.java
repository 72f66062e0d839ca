// Stand-in for the publisher's SDK, which no registry serves: what init is given.
package com.pgame.sdkall.entity;

import android.content.Context;

public class SdkInitInfo {

    public Context mCtx;

    public void setmCtx(Context mCtx) { this.mCtx = mCtx; }
}
