package com.appnext.appnextsdk;

/**
 * Stand-in for the Appnext SDK's callback on the click on the ad popup.
 */
public interface PopupClickedInterface {
    void popupClicked();
}
