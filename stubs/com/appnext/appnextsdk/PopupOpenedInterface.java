package com.appnext.appnextsdk;

/**
 * Stand-in for the Appnext SDK's callback on the opening of the ad popup.
 */
public interface PopupOpenedInterface {
    void popupOpened();
}
