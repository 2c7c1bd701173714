/*
 * Drives the charge form through Robolectric by editing the amount and currency fields, clicking
 * the button, and checking either the start request sent for a result or the output text.
 * Payment-app replies are simulated with receiveResult on that same request, and the generated
 * view binding is checked for its lookups and its failure on a missing view.
 */
package com.lorvetor.softposintent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorvetor.softposintent.databinding.FragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per method, so each test starts with a freshly created and
     * resumed activity holding the default form values.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Takes the queued start request off the queue, so two taps give two separate requests;
     * receiveResult needs the returned intent to route a reply back.
     */
    private Intent tap() {
        view(R.id.button).performClick();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void opensTheFormPrefilled() {
        assertEquals("100.0", view(R.id.amount).getText().toString());
        assertEquals("HUF", view(R.id.currency).getText().toString());
    }

    @Test
    public void tapAsksForACharge() {
        view(R.id.amount).setText("12.5");
        view(R.id.currency).setText("EUR");
        Intent request = tap();
        assertEquals("com.lorvetor.charge.money", request.getAction());
        assertEquals(12.5f, request.getFloatExtra("amount", 0), 0);
        assertEquals("EUR", request.getStringExtra("currency"));
        // Two taps with the same inputs must still carry different transaction ids.
        assertNotEquals(request.getStringExtra("trxId"), tap().getStringExtra("trxId"));
    }

    @Test
    public void tapWithoutAnAmountOrAPaymentAppShowsTheError() {
        view(R.id.amount).setText("");
        view(R.id.button).performClick();
        // An empty amount fails before any start request is queued, and the failure's message goes
        // to the output view.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("error: empty String\n", view(R.id.textview).getText().toString());
        view(R.id.amount).setText("1");
        // With activity checking on, Robolectric rejects the start because nothing handles the
        // charge action, and the message names that action.
        shadowOf(activity.getApplication()).checkActivities(true);
        view(R.id.button).performClick();
        assertEquals("error: com.lorvetor.charge.money\n", view(R.id.textview).getText().toString());
    }

    @Test
    public void replyShowsResultAndExtras() {
        Intent reply = new Intent().putExtra("trxId", "t1").putExtra("status", "APPROVED")
                .putExtra("errorMessage", "none").putExtra("transactionId", "p9");
        // The output lists the result code's name, then each extra in a fixed order, one per line.
        shadowOf(activity).receiveResult(tap(), Activity.RESULT_OK, reply);
        assertEquals("result: RESULT_OK\ntrxId: t1\nstatus: APPROVED\nerrorMessage: none\n"
                + "transactionId: p9\n", view(R.id.textview).getText().toString());
    }

    @Test
    public void replyWithoutDataShowsResultAlone() {
        // A null reply skips the extras, leaving only the result line.
        shadowOf(activity).receiveResult(tap(), Activity.RESULT_CANCELED, null);
        assertEquals("result: RESULT_CANCELED\n", view(R.id.textview).getText().toString());
    }

    @Test
    public void bindingHandsBackTheFourViews() {
        FragmentBinding binding = FragmentBinding.inflate(activity.getLayoutInflater());
        assertSame(binding.amount, binding.getRoot().findViewById(R.id.amount));
        assertSame(binding.currency, binding.getRoot().findViewById(R.id.currency));
        assertSame(binding.button, binding.getRoot().findViewById(R.id.button));
        assertSame(binding.textview, binding.getRoot().findViewById(R.id.textview));
    }

    @Test
    public void bindingNamesAMissingView() {
        FragmentBinding binding = FragmentBinding.inflate(activity.getLayoutInflater());
        binding.getRoot().removeView(binding.textview);
        // bind throws, naming the missing view by its full resource name.
        Exception e = assertThrows(NullPointerException.class, () -> FragmentBinding.bind(binding.getRoot()));
        assertEquals("Missing required view with ID: com.lorvetor.softposintent:id/textview", e.getMessage());
    }
}
