// Stand-in for the publisher's SDK, which no registry serves: the answer to its privacy dialog.
package com.pgame.sdkall.listener;

public interface PrivacyCallback {

    void Agree(int code, String agreement, String privacy);

    void disAgree();
}
