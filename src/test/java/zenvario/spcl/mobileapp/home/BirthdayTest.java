/*
 * Checks the birthday and work-anniversary screen: each tab lists only its own people, and the
 * greetings button on a birthday row leads through a bottom sheet to a mail chooser. The second
 * test recreates the activity while the anniversary tab is showing and checks that the birthday
 * list still sends birthday wishes.
 */
package zenvario.spcl.mobileapp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zenvario.spcl.mobileapp.AppDriver;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.birthday_anniversary.Birthday_Anniversary_Main_Activity;

/** Today's birthdays and work anniversaries, and wishes sent by mail. */
@RunWith(RobolectricTestRunner.class)
public class BirthdayTest {

    @Test
    public void todaysBirthdaysAnniversariesAndWishes() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Birthdays");
        app.waitForActivity(Birthday_Anniversary_Main_Activity.class, 10_000);
        // The birthday tab is shown first, without tapping it.
        Home.see(app, "Ravi Mason");
        assertTrue(app.texts().contains("Alice Engineer"));
        assertFalse(app.texts().contains("Meena Welder"));

        // Switching tabs swaps the lists: anniversaries appear and the birthday names are no
        // longer in the visible texts.
        app.click(R.id.linearLayoutJobAnniversaryTab);
        Home.see(app, "Meena Welder");
        assertTrue(app.texts().contains("Bob Manager"));
        assertFalse(app.texts().contains("Ravi Mason"));   // the birthday list stays in its hidden tab

        app.click(R.id.linearLayoutBirthdayTab);
        Home.see(app, "Ravi Mason");
        assertFalse(app.texts().contains("Meena Welder"));
        RecyclerView list = app.current.findViewById(R.id.birthday_fast_scroller_recycler);
        // The first row's greetings button opens a dialog whose send button starts the mail.
        list.getChildAt(0).findViewById(R.id.buttonGreetings).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.buttonBottomSendGreeting).performClick();
        // The started activity is a chooser, and the mail intent itself is inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        // The mailto address must carry the app.example domain.
        assertTrue(mail.getDataString().contains("@app.example"));
    }

    @Test
    public void c19_afterARotationOnTheAnniversaryTabTheBirthdayListSendsBirthdayWishes() {
        AppDriver app = Home.signInWithLookups();
        app.tap("Birthdays");
        app.waitForActivity(Birthday_Anniversary_Main_Activity.class, 10_000);
        app.click(R.id.linearLayoutJobAnniversaryTab);
        Home.see(app, "Meena Welder");
        // The activity is rebuilt while the anniversary tab is selected.
        app.recreate();
        // After recreation the birthday names are visible again.
        Home.see(app, "Ravi Mason");
        RecyclerView list = app.current.findViewById(R.id.birthday_fast_scroller_recycler);
        list.getChildAt(0).findViewById(R.id.buttonGreetings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonBottomSendGreeting).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject text is URL-encoded in the data string, with %20 for spaces; the data string
        // is also the failure message, so a wrong subject shows up.
        assertTrue(mail.getDataString(), mail.getDataString().contains("Best%20Wishes%20for%20Birthday"));
    }
}
