/*
 * Callback for an ad's load success, load failure and close events.
 */
package com.allavik.app3333.listeners;

public interface AdOptionListener {
    void onAdLoaded();
    void onAdFailLoaded();
    void onAdClose();
}
