/*
 * Checks that OTP posts the entered code for the "userid" extra to the backend rule and shows the
 * raw JSON reply as a toast. send() parses that toast so the test can read success and msg. A
 * correct code is verified, while a wrong code or an empty field comes back as "Invalid OTP".
 */
package com.belvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OTPTest {
    @Rule
    public final Api.Backend backend = new Api.Backend();

    private static JSONObject send(String code) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTP.class).putExtra("userid", "7");
        OTP activity = Robolectric.buildActivity(OTP.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.otp)).setText(code);
        // Clearing earlier toasts makes the wait below hold until this click's reply arrives.
        // Otherwise it would return at once on the previous send's toast.
        ShadowToast.reset();
        activity.findViewById(R.id.send).performClick();
        Api.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return new JSONObject(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRightOtpIsVerifiedAndAWrongOneRefused() throws Exception {
        JSONObject verified = send("4821");
        assertTrue(verified.getBoolean("success"));
        assertEquals("OTP verified", verified.getString("msg"));
        JSONObject refused = send("1111");
        assertEquals(false, refused.getBoolean("success"));
        assertEquals("Invalid OTP", refused.getString("msg"));
        // An empty field still yields a parsed JSON reply, so the screen sends it rather than
        // blocking it locally.
        assertEquals("Invalid OTP", send("").getString("msg"));
    }
}
