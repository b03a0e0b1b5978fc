/*
 * Confirm and retry both submit the entered email and message through the same activity call, so a
 * retry is a full resubmission; cancel closes the report dialog through a static helper.
 */
package com.privanex.weaponsounds;

import feedback.StatusListener;

//Forwards the dialog results to the activity
final class ReportListener implements StatusListener {
    final MainActivity activity;
    ReportListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onConfirm(String my_email, String my_message) {
        activity.submitReport(my_email, my_message);
    }
    @Override
    public void onRetry(String my_email, String my_message) {
        activity.submitReport(my_email, my_message);
    }
    @Override
    public void onCancel() {
        MainActivity.closeReportDialog(activity);
    }
}
