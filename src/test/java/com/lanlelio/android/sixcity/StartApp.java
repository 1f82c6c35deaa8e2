package com.lanlelio.android.sixcity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

/**
 * The start command of the README (not one of the tests): launches the app as a user does, against the stand-in
 * server, and prints what the tab screen shows once the launch screen has handed over to it.
 * {@code mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        FragmentTabActivity tabs = AppDriver.launch(null);
        // every request of the screen answered
        AppDriver.answered();
        System.out.println("== " + tabs.getClass().getSimpleName() + " ==\n" + AppDriver.screenText(tabs));
    }
}
