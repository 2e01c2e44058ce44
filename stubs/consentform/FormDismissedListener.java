package consentform;

import consenterror.FormIssue;

/** Stand-in for the consent SDK's form-dismissed listener; the issue is null when the form closed well. */
public interface FormDismissedListener {
    void onFormDismissed(FormIssue issue);
}
