package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's error codes, with the two that the custom events report.
 */
public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR,
    NETWORK_NO_FILL
}
