/*
 * Callback pair for a yes/no dialog, with one method for each answer.
 */
package com.garrilin.paintmyplace;

public interface DialogResponseListener {
    void onYes();

    void onNo();
}
