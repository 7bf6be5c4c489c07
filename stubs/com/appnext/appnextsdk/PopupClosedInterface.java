package com.appnext.appnextsdk;

/**
 * Stand-in for the Appnext SDK's callback on the closing of the ad popup.
 */
public interface PopupClosedInterface {
    void popupClosed();
}
