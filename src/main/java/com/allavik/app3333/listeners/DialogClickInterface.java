/*
 * Callback with one method for each of three dialog buttons.
 */
package com.allavik.app3333.listeners;

public interface DialogClickInterface {
    void onPositiveButtonClick();

    void onNutralButtonClick();

    void onNegativeButtonClick();
}
