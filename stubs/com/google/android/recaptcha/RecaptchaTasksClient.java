// Stand-in for reCAPTCHA's RecaptchaTasksClient; plain: no client ships here, callers supply one.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
