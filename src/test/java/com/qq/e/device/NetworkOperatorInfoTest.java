/*
 * Sets the network operator that Robolectric's shadow TelephonyManager reports, and checks that
 * fetchNetworkOperator returns that same string.
 */
package com.qq.e.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkOperatorInfoTest {
	@Test
	public void fetchesTheOperatorTheTelephonyServiceReports() {
		Context context = RuntimeEnvironment.getApplication();
		// The shadow's value stands in for the telephony service's real reply.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("46000");
		assertEquals("46000", NetworkOperatorInfo.fetchNetworkOperator(context));
	}
}
