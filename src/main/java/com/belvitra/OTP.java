/*
 * Collects a one-time code for the user id passed in the "userid" extra and sends both to the
 * verify endpoint when Send is tapped. The code and the id go out as JSON numbers in a POST body.
 * The reply or error message is shown as a toast, and no screen change follows.
 */
package com.belvitra;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belvitra.Bean.RelatedColorBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OTP extends AppCompatActivity {
    EditText otp;
    Button send;
    String otptext;
    RelatedColorBean relatedColorBean;
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp);
        relatedColorBean=new RelatedColorBean(this);
        // Read once here; it must be numeric text, since sendOtp parses it as an int on every tap.
        otptext=getIntent().getExtras().getString("userid");
        otp=(EditText)findViewById(R.id.otp);
        otp.setHint(getResources().getString(R.string.input_enter_otp));
        send=(Button)findViewById(R.id.send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });
    }
    public void sendOtp()
    {
        // Rebuilt on each tap, so a corrected entry replaces the fields sent before.
        JSONObject parameters = new JSONObject();
        try {
            // parseInt throws NumberFormatException on empty or non-numeric input; the fields from
            // there on are left out and the server refuses the code. Sent as a number, leading
            // zeros are lost, so "0123" goes out as 123.
            parameters.put("otp",Integer.parseInt(otp.getText().toString()));
            // Runs after the code is parsed, so when the code fails to parse this id is not added
            // either.
            parameters.put("user_id", Integer.parseInt(otptext));
        } catch(JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        // The queue is made on the first tap and reused afterwards.
        if (queue == null) {
            queue = Volley.newRequestQueue(getApplicationContext());
        }
        String url = "https://belvitra.com/api/user/verifyOtp";
        // With a non-null body, this two-argument constructor sends the request as POST.
        JsonObjectRequest request = new JsonObjectRequest(url,parameters,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The whole JSON reply is shown as text; whether the code was accepted is
                        // not checked here.
                        Toast.makeText(OTP.this,response.toString(),Toast.LENGTH_LONG).show();
                    }
                },
                new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(OTP.this,error.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }){
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type","application/json");
                headers.put("X-Requested-With","XMLHttpRequest");
                return headers;
            }
        };
        queue.add(request);
    }
}
